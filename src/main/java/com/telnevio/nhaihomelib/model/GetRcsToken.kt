/*
 * Wraps the shared codec's decoder as a function from a string to a nullable NHRcsToken.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants

private object GetRcsToken : Function1<String, NHRcsToken?> {
    override fun invoke(subStr: String): NHRcsToken? {
        return AppConstants.JSON_CODEC.decodeNHRcsToken(subStr)
    }
}
