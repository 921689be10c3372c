/*
 * Wraps the shared codec's decoder as a function turning a reply string into a nullable
 * NHGetStandaloneDeviceStatusQ.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants

private object GetStandaloneDeviceStatus : Function1<String, NHGetStandaloneDeviceStatusQ?> {
    override fun invoke(subStr: String): NHGetStandaloneDeviceStatusQ? {
        return AppConstants.JSON_CODEC.decodeNHGetStandaloneDeviceStatusQ(subStr)
    }
}
