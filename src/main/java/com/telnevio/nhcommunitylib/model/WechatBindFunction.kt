/*
 * Decodes a WeChat-bind response into NHLoginResult; invoke throws instead of returning null on a
 * null decode.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

internal object WechatBindFunction: Function1<String, NHLoginResult?> {

    override fun invoke(subStr: String): NHLoginResult {
        return AppConstants.JSON_CODEC.decodeNHLoginResult(subStr)!!
    }

}
