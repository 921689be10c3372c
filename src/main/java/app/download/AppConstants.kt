package app.download

import org.json.JSONArray
import org.json.JSONObject

/**
 * The JSON codec that every model's decode and encode functions extend, and the helpers they call.
 * Each reader returns null when the key is absent or JSON null.
 */
object AppConstants : AppConstants.JsonCodec() {

    open class JsonCodec {
        companion object : JsonCodec()

        fun optString(json: JSONObject, key: String): String? = if (json.isNull(key)) null else json.getString(key)

        fun optInt(json: JSONObject, key: String): Int? = if (json.isNull(key)) null else json.getInt(key)

        fun optLong(json: JSONObject, key: String): Long? = if (json.isNull(key)) null else json.getLong(key)

        fun optBoolean(json: JSONObject, key: String): Boolean? = if (json.isNull(key)) null else json.getBoolean(key)

        fun stringOrNull(json: JSONObject, key: String) = optString(json, key)

        fun intOrNull(json: JSONObject, key: String) = optInt(json, key)

        fun longOrNull(json: JSONObject, key: String) = optLong(json, key)

        fun booleanOrNull(json: JSONObject, key: String) = optBoolean(json, key)

        fun readString(json: JSONObject, key: String) = optString(json, key)

        fun readInt(json: JSONObject, key: String) = optInt(json, key)

        fun readInteger(json: JSONObject, key: String) = optInt(json, key)

        fun readLong(json: JSONObject, key: String) = optLong(json, key)

        fun readBoolean(json: JSONObject, key: String) = optBoolean(json, key)

        fun getString(json: JSONObject, key: String) = optString(json, key)

        fun getInteger(json: JSONObject, key: String) = optInt(json, key)

        fun getInt(json: JSONObject, key: String) = optInt(json, key)

        fun getLong(json: JSONObject, key: String) = optLong(json, key)

        fun getBoolean(json: JSONObject, key: String) = optBoolean(json, key)

        fun getStringOrNull(json: JSONObject, key: String) = optString(json, key)

        fun getIntOrNull(json: JSONObject, key: String) = optInt(json, key)

        fun getLongOrNull(json: JSONObject, key: String) = optLong(json, key)

        fun getBooleanOrNull(json: JSONObject, key: String) = optBoolean(json, key)

        @JvmName("stringOrNullOf")
        fun JSONObject.stringOrNull(key: String) = optString(this, key)

        @JvmName("intOrNullOf")
        fun JSONObject.intOrNull(key: String) = optInt(this, key)

        @JvmName("longOrNullOf")
        fun JSONObject.longOrNull(key: String) = optLong(this, key)

        @JvmName("booleanOrNullOf")
        fun JSONObject.booleanOrNull(key: String) = optBoolean(this, key)

        @JvmName("readStringOf")
        fun JSONObject.readString(key: String) = optString(this, key)

        fun JSONObject.stringField(key: String) = optString(this, key)

        fun JSONObject.intField(key: String) = optInt(this, key)

        @JvmName("getStringOrNullOf")
        fun JSONObject.getStringOrNull(key: String) = optString(this, key)

        @JvmName("getIntOrNullOf")
        fun JSONObject.getIntOrNull(key: String) = optInt(this, key)

        @JvmName("getBooleanOrNullOf")
        fun JSONObject.getBooleanOrNull(key: String) = optBoolean(this, key)

        /** Each item through its encoder into a JSON array. */
        fun <T> mapToJsonArray(items: Iterable<T>, encode: (T) -> Any?): JSONArray =
            JSONArray().also { array -> items.forEach { array.put(encode(it)) } }

        fun <T> mapToJsonArray(items: Array<T>, encode: (T) -> Any?) = mapToJsonArray(items.asIterable(), encode)

        fun <T> encodeArray(items: Array<T>, encode: (T) -> Any?) = mapToJsonArray(items.asIterable(), encode)

        fun <T> encodeArray(items: Iterable<T>, encode: (T) -> Any?) = mapToJsonArray(items, encode)

        fun <T> encodeList(items: Iterable<T>, encode: (T) -> Any?) = mapToJsonArray(items, encode)

        fun <T> toJsonArray(items: Array<T>, encode: (T) -> Any?) = mapToJsonArray(items.asIterable(), encode)

        fun <T> toJsonArray(items: Iterable<T>, encode: (T) -> Any?) = mapToJsonArray(items, encode)
    }

    @JvmField
    val JSON_CODEC = JsonCodec
}
