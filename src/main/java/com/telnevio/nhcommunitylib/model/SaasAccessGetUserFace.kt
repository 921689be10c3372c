/*
 * Decodes a response string into NHUserFaceDetailInfo with the shared JSON codec and returns the
 * nullable result as is.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

//getUserFace
internal object SaasAccessGetUserFace :
    (String) -> NHUserFaceDetailInfo? {
    override fun invoke(subStr: String): NHUserFaceDetailInfo? {
        return AppConstants.JSON_CODEC.decodeNHUserFaceDetailInfo(subStr)
    }
}
