/*
 * Wraps the shared codec's encoder as a function turning an NHDeviceControl into the codec's
 * untyped encoded value.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants

private object EncodeNHControlDevicesP : Function1<NHDeviceControl, Any?> {
    override fun invoke(subModel: NHDeviceControl): Any? {
        return AppConstants.JSON_CODEC.encodeNHDeviceControl(subModel)
    }
}
