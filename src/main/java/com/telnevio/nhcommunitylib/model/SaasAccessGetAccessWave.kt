/*
 * Decodes a response string into NHAccessInfo using the shared JSON codec, returning its nullable
 * result unchanged.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

//getAccessWave
internal object SaasAccessGetAccessWave :
    (String) -> NHAccessInfo? {
    override fun invoke(subStr: String): NHAccessInfo? {
        return AppConstants.JSON_CODEC.decodeNHAccessInfo(subStr)
    }
}
