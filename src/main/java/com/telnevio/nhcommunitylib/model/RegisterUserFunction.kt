/*
 * Decodes a registration response into NHLoginResult; invoke never yields null, since a null
 * decode throws.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

/**
 * 解析用户注册接口的返回数据
 */
internal object RegisterUserFunction: Function1<String, NHLoginResult?> {

    override fun invoke(subStr: String): NHLoginResult {
        return AppConstants.JSON_CODEC.decodeNHLoginResult(subStr)!!
    }

}
