/*
 * Decodes an API token-refresh response into NHToken, handing a null decode result straight to the
 * caller.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

/**
 * 解析通过接口刷新登录token的返回数据
 */
internal object RefreshTokenWithApiFunction: Function1<String, NHToken?> {

    override fun invoke(subStr: String): NHToken? {
        return AppConstants.JSON_CODEC.decodeNHToken(subStr)
    }

}
