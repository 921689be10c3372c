/*
 * Decodes a response string into an NHFaceAccessDevicesListView through the shared JSON codec,
 * passing its nullable result straight back.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants

//getAccessDevices
internal object SaasAccessGetAccessDevices :
    (String) -> NHFaceAccessDevicesListView? {
    override fun invoke(subStr: String): NHFaceAccessDevicesListView? {
        return AppConstants.JSON_CODEC.decodeNHFaceAccessDevicesListView(subStr)
    }
}
