/*
 * Turns the sensitive-data response string into NHSensitive with the shared JSON codec; a null
 * decode throws.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

/**
 * 解析获取敏感信息接口的返回数据
 */
internal object GetSensitiveDataFunction: Function1<String, NHSensitive> {

    override fun invoke(subStr: String): NHSensitive {
        return AppConstants.JSON_CODEC.decodeNHSensitive(subStr)!!
    }

}
