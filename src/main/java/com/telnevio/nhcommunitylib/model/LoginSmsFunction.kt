/*
 * Decodes an SMS-code login response into NHLoginResult; the !! makes a null decode throw
 * NullPointerException.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

/**
 * 解析短信验证码方式登录的返回数据
 */
internal object LoginSmsFunction: Function1<String, NHLoginResult> {

    override fun invoke(subStr: String): NHLoginResult {
        return AppConstants.JSON_CODEC.decodeNHLoginResult(subStr)!!
    }

}
