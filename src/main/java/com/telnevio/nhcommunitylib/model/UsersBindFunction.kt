/*
 * Decodes a user-bind response into NHUserInfo; a null decode throws rather than returning null.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

/**
 * 解析用户绑定接口的返回数据
 */
internal object UsersBindFunction: Function1<String, NHUserInfo?> {

    override fun invoke(subStr: String): NHUserInfo {
        return AppConstants.JSON_CODEC.decodeNHUserInfo(subStr)!!
    }

}
