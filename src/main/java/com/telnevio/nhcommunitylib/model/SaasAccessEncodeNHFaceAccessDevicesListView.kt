/*
 * Exposes the shared JSON codec as a function value that encodes one NHFaceAccessDeviceView, so it
 * can be passed wherever a per-item encoder is expected.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

//encode NHFaceAccessDevicesListView's devices
internal object SaasAccessEncodeNHFaceAccessDevicesListView :
    (NHFaceAccessDeviceView) -> Any {
    override fun invoke(subModel: NHFaceAccessDeviceView): Any {
        return AppConstants.JSON_CODEC.encodeNHFaceAccessDeviceView(subModel)
    }
}
