/*
 * Decodes a response string into an NHGetPublicDeviceListQ using the shared JSON codec and returns
 * the nullable result unchanged.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

//_getPublicDeviceList
internal object SaasAccessGetPublicDeviceList :
    (String) -> NHGetPublicDeviceListQ? {
    override fun invoke(subStr: String): NHGetPublicDeviceListQ? {
        return AppConstants.JSON_CODEC.decodeNHGetPublicDeviceListQ(subStr)
    }
}
