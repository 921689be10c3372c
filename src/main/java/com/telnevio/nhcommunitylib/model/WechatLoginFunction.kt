/*
 * Decodes a WeChat-login response into NHLoginResult with the shared codec; a null decode throws
 * NullPointerException.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

/**
 * 解析微信登录的返回数据
 */
internal object WechatLoginFunction: Function1<String, NHLoginResult?> {

    override fun invoke(subStr: String): NHLoginResult {
        return AppConstants.JSON_CODEC.decodeNHLoginResult(subStr)!!
    }

}
