/*
 * Wraps the shared codec's decoder as a function from a string to a nullable NHCreateDeviceQ.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants

private object CreateDevice : Function1<String, NHCreateDeviceQ?> {
    override fun invoke(subStr: String): NHCreateDeviceQ? {
        return AppConstants.JSON_CODEC.decodeNHCreateDeviceQ(subStr)
    }
}
