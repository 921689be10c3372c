/*
 * Wraps the shared codec's encoder as a function turning an NHDeviceProperty into the codec's
 * untyped encoded value.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants

private object EncodeNHDeviceProperty : Function1<NHDeviceProperty, Any?> {
    override fun invoke(subModel: NHDeviceProperty): Any? {
        return AppConstants.JSON_CODEC.encodeNHDeviceProperty(subModel)
    }
}
