/*
 * Decodes a token-refresh response into NHToken; a null decode throws NullPointerException here.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

/**
 * 解析刷新登录token的返回数据
 */
internal object RefreshTokenFunction: Function1<String, NHToken> {

    override fun invoke(subStr: String): NHToken {
        return AppConstants.JSON_CODEC.decodeNHToken(subStr)!!
    }

}
