/*
 * Wraps the shared codec's decoder as a function from a string to a nullable NHGateway.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants

private object GetGatewayInfo : Function1<String, NHGateway?> {
    override fun invoke(subStr: String): NHGateway? {
        return AppConstants.JSON_CODEC.decodeNHGateway(subStr)
    }
}
