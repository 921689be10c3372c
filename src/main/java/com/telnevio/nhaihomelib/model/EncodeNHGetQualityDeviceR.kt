/*
 * Wraps the shared codec's encoder as a function turning an NHSensorQuality into its untyped
 * encoded value.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants

private object EncodeNHGetQualityDeviceR : Function1<NHSensorQuality, Any?> {
    override fun invoke(subModel: NHSensorQuality): Any? {
        return AppConstants.JSON_CODEC.encodeNHSensorQuality(subModel)
    }
}
