/*
 * Wraps the shared codec's decoder as a function from a string to a nullable NHGetDeviceStatusQ.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants

private object GetDeviceStatus : Function1<String, NHGetDeviceStatusQ?> {
    override fun invoke(subStr: String): NHGetDeviceStatusQ? {
        return AppConstants.JSON_CODEC.decodeNHGetDeviceStatusQ(subStr)
    }
}
