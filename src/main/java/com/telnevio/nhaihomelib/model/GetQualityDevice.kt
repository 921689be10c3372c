/*
 * Wraps the shared codec's decoder as a function from a string to a nullable NHGetQualityDeviceR.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants

private object GetQualityDevice : Function1<String, NHGetQualityDeviceR?> {
    override fun invoke(subStr: String): NHGetQualityDeviceR? {
        return AppConstants.JSON_CODEC.decodeNHGetQualityDeviceR(subStr)
    }
}
