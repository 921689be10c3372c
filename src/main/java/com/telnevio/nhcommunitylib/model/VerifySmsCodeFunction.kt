/*
 * Decodes an SMS-code verification response into NHToken; a null decode throws
 * NullPointerException.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

/**
 * 解析短信验证码校验的返回数据
 */
internal object VerifySmsCodeFunction: Function1<String, NHToken> {

    override fun invoke(subStr: String): NHToken {
        return AppConstants.JSON_CODEC.decodeNHToken(subStr)!!
    }

}
