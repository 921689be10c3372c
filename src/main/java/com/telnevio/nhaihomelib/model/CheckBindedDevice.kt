/*
 * Wraps the shared JSON codec's decoder as a function turning a reply string into a nullable
 * NHCheckBindedDeviceR.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants

private object CheckBindedDevice : Function1<String, NHCheckBindedDeviceR?> {
    override fun invoke(subStr: String): NHCheckBindedDeviceR? {
        return AppConstants.JSON_CODEC.decodeNHCheckBindedDeviceR(subStr)
    }
}
