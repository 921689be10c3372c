/*
 * Wraps the shared codec's decoder as a function from a string to a nullable NHGetGatewayStatusQ.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants

private object GetGatewayStatus : Function1<String, NHGetGatewayStatusQ?> {
    override fun invoke(subStr: String): NHGetGatewayStatusQ? {
        return AppConstants.JSON_CODEC.decodeNHGetGatewayStatusQ(subStr)
    }
}
