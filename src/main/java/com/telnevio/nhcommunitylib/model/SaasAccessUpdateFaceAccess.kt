/*
 * Decodes a response string into an NHFaceAssetsView with the shared JSON codec and returns its
 * nullable result.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

//_updateFaceAccess
internal object SaasAccessUpdateFaceAccess :
    (String) -> NHFaceAssetsView? {
    override fun invoke(subStr: String): NHFaceAssetsView? {
        return AppConstants.JSON_CODEC.decodeNHFaceAssetsView(subStr)
    }
}
