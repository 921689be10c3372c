/*
 * Adapts the shared JSON codec into a function value that encodes one NHRelay and returns the
 * codec's result unchanged.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

//encode NHAccessDevice's relays
internal object SaasAccessEncodeNHAccessDeviceRelay :
    (NHRelay) -> Any {
    override fun invoke(subModel: NHRelay): Any {
        return AppConstants.JSON_CODEC.encodeNHRelay(subModel)
    }
}
