/*
 * Wraps the shared codec's decoder as a function from a string to nullable NHIconConfigs.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants

private object GetZoneConfigs : Function1<String, NHIconConfigs?> {
    override fun invoke(subStr: String): NHIconConfigs? {
        return AppConstants.JSON_CODEC.decodeNHIconConfigs(subStr)
    }
}
