/*
 * Wraps the shared codec's encoder as a function turning an NHGatewayStatus into its untyped
 * encoded value.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants

private object EncodeNHGetGatewayStatusQ : Function1<NHGatewayStatus, Any?> {
    override fun invoke(subModel: NHGatewayStatus): Any? {
        return AppConstants.JSON_CODEC.encodeNHGatewayStatus(subModel)
    }
}
