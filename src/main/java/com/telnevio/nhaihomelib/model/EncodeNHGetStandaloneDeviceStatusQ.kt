/*
 * Exposes the codec's NHDeviceStatusPkg encoder as a function, making the same call as
 * EncodeNHGetDeviceStatusQ.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants

private object EncodeNHGetStandaloneDeviceStatusQ : Function1<NHDeviceStatusPkg, Any?> {
    override fun invoke(subModel: NHDeviceStatusPkg): Any? {
        return AppConstants.JSON_CODEC.encodeNHDeviceStatusPkg(subModel)
    }
}
