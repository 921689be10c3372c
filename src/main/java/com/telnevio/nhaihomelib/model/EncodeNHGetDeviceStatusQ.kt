/*
 * Wraps the shared codec's encoder as a function turning an NHDeviceStatusPkg into its untyped
 * encoded value.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants

private object EncodeNHGetDeviceStatusQ : Function1<NHDeviceStatusPkg, Any?> {
    override fun invoke(subModel: NHDeviceStatusPkg): Any? {
        return AppConstants.JSON_CODEC.encodeNHDeviceStatusPkg(subModel)
    }
}
