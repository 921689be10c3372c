/*
 * Returns its string argument unchanged, typed as Any? like the encoder functions.
 */
package com.telnevio.nhaihomelib.model

private object EncodeNHGetDeviceStatusP : Function1<String, Any?> {
    override fun invoke(subModel: String): Any? {
        return subModel
    }
}
