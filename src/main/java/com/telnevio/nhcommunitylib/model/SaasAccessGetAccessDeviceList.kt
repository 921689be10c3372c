/*
 * Turns a JSON array string into an array of NHAccessDevice by converting each element back to
 * text and decoding it with the shared codec.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants
import org.json.JSONArray

//_getAccessDeviceList
internal object SaasAccessGetAccessDeviceList : (String) -> Array<NHAccessDevice> {
    override fun invoke(subStr: String): Array<NHAccessDevice> {
        return try {
            JSONArray(subStr).run {
                val devInfoArray = ArrayList<NHAccessDevice>()
                val c = length()
                for (i in 0 until c) {
                    get(i)?.toString()?.apply {
                        val devInfo =
                            AppConstants.JSON_CODEC.decodeNHAccessDevice(this)
                        // Elements that decode to null are dropped, so three JSON entries with one
                        // undecodable gives a two-item result.
                        devInfo?.apply {
                            devInfoArray.add(this)
                        }
                    }
                }
                devInfoArray.toTypedArray()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyArray()
        }
    }
}
