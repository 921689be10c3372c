/*
 * Decodes a login response into NHLoginResult using the shared codec; a null result throws.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

internal object LoginFunction: Function1<String, NHLoginResult> {

    override fun invoke(subStr: String): NHLoginResult {
        return AppConstants.JSON_CODEC.decodeNHLoginResult(subStr)!!
    }

}
