/*
 * Turns a JSON array string into an array of NHIndoorMonitor by converting each element back to
 * text and decoding it with the shared codec.
 */
package com.telnevio.nhcommunitylib.model

import app.download.AppConstants
import org.json.JSONArray

//_getIndoorMonitorList
internal object SaasAccessGetIndoorMonitorList :
    (String) -> Array<NHIndoorMonitor> {
    override fun invoke(subStr: String): Array<NHIndoorMonitor> {
        return try {
            JSONArray(subStr).run {
                val indoorMonitorArray = ArrayList<NHIndoorMonitor>()
                val c = length()
                for (i in 0 until c) {
                    get(i)?.toString()?.apply {
                        val devInfo =
                            AppConstants.JSON_CODEC.decodeNHIndoorMonitor( this)
                        // Elements that decode to null are skipped, so the result can be shorter
                        // than the JSON array, for example two monitors from three entries.
                        devInfo?.apply {
                            indoorMonitorArray.add(this)
                        }
                    }
                }
                indoorMonitorArray.toTypedArray()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyArray()
        }
    }
}
