/*
 * Exposes the codec's NHDeviceProperty encoder as a function, making the same call as
 * EncodeNHDeviceProperty.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants

private object EncodeNHGetDevicePropertiesQ : Function1<NHDeviceProperty, Any?> {
    override fun invoke(subModel: NHDeviceProperty): Any? {
        return AppConstants.JSON_CODEC.encodeNHDeviceProperty(subModel)
    }
}
