/*
 * Decodes a response string into NHUserAccountExtraInfo with the shared JSON codec, returning the
 * codec's nullable result unchanged.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

//getSIPInfo
internal object SaasAccessGetSIPInfo :
    (String) -> NHUserAccountExtraInfo? {
    override fun invoke(subStr: String): NHUserAccountExtraInfo? {
        return AppConstants.JSON_CODEC.decodeNHUserAccountExtraInfo(subStr)
    }
}
