/*
 * Exposes the shared JSON codec as a function value that encodes one NHIndoorMonitor, for use
 * where a per-item encoder is expected.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

//encode NHGetPublicDeviceListQ's moniters
internal object SaasAccessEncodeNHGetPublicDeviceListQMonitor :
    (NHIndoorMonitor) -> Any {
    override fun invoke(subModel: NHIndoorMonitor): Any {
        return AppConstants.JSON_CODEC.encodeNHIndoorMonitor(subModel)
    }
}
