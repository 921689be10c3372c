/*
 * Exposes the shared JSON codec as a function value that encodes one NHAccessDevice, for use where
 * a per-item encoder is expected.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

//encode NHGetPublicDeviceListQ's devices
internal object SaasAccessEncodeNHGetPublicDeviceListQDevice :
    (NHAccessDevice) -> Any {
    override fun invoke(subModel: NHAccessDevice): Any {
        return AppConstants.JSON_CODEC.encodeNHAccessDevice(subModel)
    }
}
