/*
 * Decodes a response string into an NHFaceAssetsListView with the shared JSON codec, returning the
 * codec's nullable result unchanged.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

//getFaceAccessInfo
internal object SaasAccessGetFaceAccessInfo :
    (String) -> NHFaceAssetsListView? {
    override fun invoke(subStr: String): NHFaceAssetsListView? {
        return AppConstants.JSON_CODEC.decodeNHFaceAssetsListView(subStr)
    }
}
