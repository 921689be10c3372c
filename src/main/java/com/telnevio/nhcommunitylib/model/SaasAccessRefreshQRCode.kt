/*
 * Decodes a response string into NHAccessInfo using the shared JSON codec, returning its nullable
 * result.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

//refreshQRCode
internal object SaasAccessRefreshQRCode : (String) -> NHAccessInfo? {
    override fun invoke(subStr: String): NHAccessInfo? {
        return AppConstants.JSON_CODEC.decodeNHAccessInfo(subStr)
    }
}
