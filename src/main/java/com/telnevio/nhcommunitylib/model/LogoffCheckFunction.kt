/*
 * Decodes a logoff-check response into NHLogoffCheckResult with the shared codec, throwing if
 * decoding yields null.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

internal object LogoffCheckFunction: Function1<String, NHLogoffCheckResult> {

    override fun invoke(subStr: String): NHLogoffCheckResult {
        return AppConstants.JSON_CODEC.decodeNHLogoffCheckResult(subStr)!!
    }

}
