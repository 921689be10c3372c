/*
 * Decodes a response string into an NHFaceAssetsListView with the shared JSON codec, returning its
 * nullable result without further checks.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

//_getFaceAssetsList
internal object SaasAccessGetFaceAssetsList :
    (String) -> NHFaceAssetsListView? {
    override fun invoke(subStr: String): NHFaceAssetsListView? {
        return AppConstants.JSON_CODEC.decodeNHFaceAssetsListView(subStr)
    }
}
