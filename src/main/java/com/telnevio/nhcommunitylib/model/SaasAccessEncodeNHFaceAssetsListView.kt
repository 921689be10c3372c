/*
 * Exposes the shared JSON codec as a function value that encodes one NHFaceAssetsView, for use
 * where a per-item encoder is expected.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

//encode NHFaceAssetsListView's face assets
internal object SaasAccessEncodeNHFaceAssetsListView :
    (NHFaceAssetsView) -> Any {
    override fun invoke(subModel: NHFaceAssetsView): Any {
        return AppConstants.JSON_CODEC.encodeNHFaceAssetsView(subModel)
    }
}
