/*
 * Decodes a user-info response into NHUserInfo; despite the nullable declared type, a null decode
 * throws instead.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

/**
 * 解析获取用户信息接口的返回数据
 */
internal object GetUserInfoFunction: Function1<String, NHUserInfo?> {

    override fun invoke(subStr: String): NHUserInfo {
        return AppConstants.JSON_CODEC.decodeNHUserInfo(subStr)!!
    }

}
