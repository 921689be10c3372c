/*
 * Wraps the shared codec's decoder as a function from a string to a nullable
 * NHGetDevicePropertiesQ.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants

private object GetDeviceProperties : Function1<String, NHGetDevicePropertiesQ?> {
    override fun invoke(subStr: String): NHGetDevicePropertiesQ? {
        return AppConstants.JSON_CODEC.decodeNHGetDevicePropertiesQ(subStr)
    }
}
