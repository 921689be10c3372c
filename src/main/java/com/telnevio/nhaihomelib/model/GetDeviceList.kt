/*
 * Parses a JSON array string into an NHDevice array, decoding each element separately with the
 * shared codec; the public decodeNHGetDeviceListQ extension delegates here.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants
import org.json.JSONArray

private object GetDeviceList : Function1<String, Array<NHDevice>> {
    override fun invoke(subStr: String): Array<NHDevice> {
        val jsonCodec = AppConstants.JSON_CODEC
        return try {
            // Malformed or non-array input throws here, and the catch returns an empty array, so
            // callers cannot tell bad input from an empty list.
            val jsonArray = JSONArray(subStr)
            val list = ArrayList<NHDevice>()
            for (i in 0 until jsonArray.length()) {
                // Each element is turned back into JSON text because the codec decodes from
                // strings.
                val json = jsonArray.get(i).toString()
                val item = jsonCodec.decodeNHDevice(json)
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

/** The device list of a list reply's elements. */
fun AppConstants.JsonCodec.decodeNHGetDeviceListQ(subStr: String): Array<NHDevice> = GetDeviceList(subStr)
