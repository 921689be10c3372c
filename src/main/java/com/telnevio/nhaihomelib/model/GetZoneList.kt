/*
 * Parses a JSON array string into an NHDeviceZone array, decoding each element on its own with the
 * shared codec; decodeNHGetZoneListQ delegates here.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants
import org.json.JSONArray

private object GetZoneList : Function1<String, Array<NHDeviceZone>> {
    override fun invoke(subStr: String): Array<NHDeviceZone> {
        val jsonCodec = AppConstants.JSON_CODEC
        return try {
            // A parse failure here, or any other exception in the loop, falls to the catch, which
            // logs the stack trace and returns an empty array.
            val jsonArray = JSONArray(subStr)
            val list = ArrayList<NHDeviceZone>()
            for (i in 0 until jsonArray.length()) {
                // Elements are re-serialised to text since the codec decodes strings, not JSON
                // objects.
                val json = jsonArray.get(i).toString()
                val item = jsonCodec.decodeNHDeviceZone(json)
                // entries that fail to decode are skipped
                if (null != item) {
                    list.add(item)
                }
            }
            list.toTypedArray()
        } catch (e: Exception) {
            e.printStackTrace()
            arrayOf()
        }
    }
}

/** The zone list of a list reply's elements. */
fun AppConstants.JsonCodec.decodeNHGetZoneListQ(subStr: String): Array<NHDeviceZone> = GetZoneList(subStr)
