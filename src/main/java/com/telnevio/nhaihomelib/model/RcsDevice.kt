/*
 * Provides three GET calls on RcsWebApi.Companion (loaded device types, paged products and a batch
 * product lookup) and the JSON codec extensions that convert the RCS model types to and from
 * org.json objects. Each public call packs its arguments into a parameter object, encodes it to
 * JSON text and passes it with a path to requestWithCallback. The response callback parses the
 * body as a JSON array and decodes each element with the matching decode function. Decoders catch
 * exceptions and return null, while encoders write only non-null fields and throw
 * NullPointerException for a null model. Access mode and product type travel as the integer codes
 * 1 to 3.
 */
package com.telnevio.nhaihomelib.model

import app.webapi.RcsWebApi
import io.reactivex.rxjava3.core.Observable
import org.json.JSONArray
import org.json.JSONObject
import app.http.ApiCatalogue
import app.http.HttpMethod
import app.http.requestWithCallback
import app.download.AppConstants

/**
 * 获取设备型号列表
 *
 * @param name? : 名称
 * @param loadedDeviceTypeId? : 加载云设备types id
 * @param type? : 加载云设备类型
 * @param category? : 品类
 * @param page? : 分页
 * @param size? : 每页多少个
 * @param unpaged? : 选择true时, 返回所有内容, 忽略分页
 * @return Array<RCSLoadedDeviceType>
 */
public fun RcsWebApi.Companion.getLoadedDeviceTypes(
    name: String? = null,
    loadedDeviceTypeId: String? = null,
    type: Int? = null,
    category: Int? = null,
    page: Int? = null,
    size: Int? = null,
    unpaged: Boolean? = null,
): Observable<Any> {
    // Null arguments are left out of the encoded parameter JSON. For example,
    // getLoadedDeviceTypes(page = 0, size = 20) sends an object that holds only page and size, and
    // name, type, category and unpaged are absent rather than JSON null.
    return _getLoadedDeviceTypes(
        this, RCSGetLoadedDeviceTypesP(name, loadedDeviceTypeId, type, category, page, size, unpaged)
    )
}

/**
 * 获取设备configs列表
 *
 * @param productId? : 产品ID
 * @param page? : 分页
 * @param size? : 每页多少个
 * @param detail? : 返回产品下的configItems等数据(如果有数据)
 * @param unpaged? : 选择true时, 返回所有内容, 忽略分页
 * @return [RCSProduct]
 */
public fun RcsWebApi.Companion.getProducts(
    productId: String? = null,
    page: Int? = null,
    size: Int? = null,
    detail: Boolean? = null,
    unpaged: Boolean? = null,
): Observable<Any> {
    // Follows the getLoadedDeviceTypes pattern. The arguments become an RCSGetProductsP whose null
    // fields are dropped when encoded. The Observable emits an Array<RCSProduct>, typed here only
    // as Any, so subscribers must cast it.
    return _getProducts(
        this, RCSGetProductsP(productId, page, size, detail, unpaged)
    )
}

/**
 * 查询产品
 *
 * @param detail? : 为true时, 返回产品下的configItems等数据(如果有数据)
 * @param productIds : 要查询的产品id
 * @return Array<RCSProduct>
 */
public fun RcsWebApi.Companion.getProductsBatch(
    detail: Boolean? = null,
    productIds: String,
) : Observable<Any> {
    // productIds is not part of the parameter object. It is placed in the request path, and only
    // detail travels in the encoded parameters.
    return _getProductsBatch(
        this, RCSGetProductsBatchP(detail), productIds
    )
}

// GET /api/v1/loadedDeviceTypes
private fun _getLoadedDeviceTypes(
    api: RcsWebApi.Companion,
    p: RCSGetLoadedDeviceTypesP,
): Observable<Any> {
    // Sends a GET to the Saas catalogue with the encoded parameters as JSON text. The lambda turns
    // the raw response string into Array<RCSLoadedDeviceType>, which the Observable carries as
    // Any.
    return api.instance.requestWithCallback(
        ApiCatalogue.Saas,
        HttpMethod.GET,
        null,
        "/api/v1/loadedDeviceTypes",
        AppConstants.JSON_CODEC.encodeRCSGetLoadedDeviceTypesP(p).toString(),
        { subStr ->
            return@requestWithCallback subStr.run {
                val j = AppConstants.JSON_CODEC
                // Any failure lands in the catch below, including a body that JSONArray cannot
                // parse, such as an object that wraps the list. Callers then receive an empty
                // array instead of an error.
                try {
                    val array = JSONArray(subStr)
                    val datas = ArrayList<RCSLoadedDeviceType>()
                    // Each element is re-serialised to text because the decoder takes a string. An
                    // element that fails to decode yields null and is skipped, so an array of
                    // good, malformed and good entries gives two results.
                    for (i in 0 until array.length()) {
                        val json = array[i].toString()
                        val _t = AppConstants.JSON_CODEC.decodeRCSLoadedDeviceType(json)
                        if (_t != null) {
                            datas.add(_t)
                        }
                    }
                    // Reached only when the whole loop finishes. An exception partway through
                    // discards the entries already collected, so the result is never a partial
                    // list.
                    return@run datas.toTypedArray()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // Fallback after a caught exception. It is an empty array of the same element
                // type, so subscribers see one shape for both success and failure.
                return@run arrayOf<RCSLoadedDeviceType>()
            }
        },
        true
    )
}

// GET /api/v1/products
private fun _getProducts(
    api: RcsWebApi.Companion,
    p: RCSGetProductsP,
): Observable<Any> {
    // Same flow as _getLoadedDeviceTypes, but it targets /api/v1/products and decodes the elements
    // with decodeRCSProduct into Array<RCSProduct>.
    return api.instance.requestWithCallback(
        ApiCatalogue.Saas,
        HttpMethod.GET,
        null,
        "/api/v1/products",
        AppConstants.JSON_CODEC.encodeRCSGetProductsP(p).toString(),
        { subStr ->
            return@requestWithCallback subStr.run {
                val j = AppConstants.JSON_CODEC
                // As above, a parse failure anywhere yields an empty Array<RCSProduct> rather than
                // the elements decoded so far.
                try {
                    val array = JSONArray(subStr)
                    val datas = ArrayList<RCSProduct>()
                    for (i in 0 until array.length()) {
                        val json = array[i].toString()
                        val _t = AppConstants.JSON_CODEC.decodeRCSProduct(json)
                        if (_t != null) {
                            datas.add(_t)
                        }
                    }
                    return@run datas.toTypedArray()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                return@run arrayOf<RCSProduct>()
            }
        },
        true
    )
}

// GET /api/v1/products/{ids}:batchGet
private fun _getProductsBatch(
    api: RcsWebApi.Companion,
    p: RCSGetProductsBatchP,
    productIds: String
) : Observable<Any> {
    // String.format inserts productIds into the path as given, so "p1,p2" gives
    // /api/v1/products/p1,p2:batchGet. Unlike the two calls above, this one passes no trailing
    // boolean, so that parameter takes the default declared by requestWithCallback.
    return api.instance.requestWithCallback(
        ApiCatalogue.Saas,
        HttpMethod.GET,
        null,
        String.format("/api/v1/products/%s:batchGet", productIds),
        AppConstants.JSON_CODEC.encodeRCSGetProductsBatchP(p).toString(),
        { subStr ->
            return@requestWithCallback subStr.run {
                val j = AppConstants.JSON_CODEC
                try {
                    // Response handling matches _getProducts. Each array element is decoded as an
                    // RCSProduct, elements that fail are dropped, and any exception yields an
                    // empty array.
                    val array = JSONArray(subStr)
                    val datas = ArrayList<RCSProduct>()
                    for (i in 0 until array.length()) {
                        val json = array[i].toString()
                        val _t = AppConstants.JSON_CODEC.decodeRCSProduct(json)
                        if (_t != null) {
                            datas.add(_t)
                        }
                    }
                    return@run datas.toTypedArray()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                return@run arrayOf<RCSProduct>()
            }
        }
    )
}

/**
 * Maps a textual integer code to RCSAccessMode: "1" gives Read, "2" gives Write and "3" gives RW.
 * Any other number gives null. Text that is not a plain integer, such as "2.0", " 2" or "read",
 * makes toInt throw, so it also ends as null after the stack trace is printed.
 */
internal fun AppConstants.JsonCodec.decodeRCSAccessMode(json: String?): RCSAccessMode? {
    try {
        if (json == null) {
            return null;
        }
        when (json.toInt()) {
            1 -> return RCSAccessMode.Read
            2 -> return RCSAccessMode.Write
            3 -> return RCSAccessMode.RW
            else -> return null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * Inverse of decodeRCSAccessMode. A null mode returns null, and the callers in this file check for
 * null before they call it.
 */
internal fun AppConstants.JsonCodec.encodeRCSAccessMode(json: RCSAccessMode?): Int? {
    when (json) {
        RCSAccessMode.Read -> return 1
        RCSAccessMode.Write -> return 2
        RCSAccessMode.RW -> return 3
        else -> return null
    }
}

/**
 * Decodes one configuration item from JSON object text. The JSON key "description" feeds the desc
 * field. Both nested values are decoded only when their key is present and not JSON null. A nested
 * decoder that returns null leaves only that field null.
 */
internal fun AppConstants.JsonCodec.decodeRCSConfigurationItem(json: String?): RCSConfigurationItem? {

    try {
        // Null or empty input returns null without logging. Text that is not a JSON object throws
        // in the JSONObject constructor, is logged and becomes null.
        if (json == null || json.length == 0) {
            return null;
        }

        val j = JSONObject(json)
        val identifier: String? = readString(j, "identifier")
        val desc: RCSDescMessage? = if (j.has("description") && !j.isNull("description")) {
            decodeRCSDescMessage(j.getString("description"))
        } else {
            null
        }
        val type: RCSConfigurationItemType? = if (j.has("type") && !j.isNull("type")) {
            decodeRCSConfigurationItemType(j.getString("type"))
        } else {
            null
        }

        return RCSConfigurationItem(
            identifier = identifier, desc = desc, type = type
        )
    } catch (e: Exception) {
        e.printStackTrace()
        return null;
    }
}

/**
 * Writes only the non-null fields, so an item with just an identifier encodes to an object holding
 * only "identifier". desc is written under "description", the key the decoder reads back.
 */
internal fun AppConstants.JsonCodec.encodeRCSConfigurationItem(json: RCSConfigurationItem?): JSONObject {

    // Encoders reject a null model with NullPointerException instead of returning null, so callers
    // must check before calling.
    if (json == null) {
        throw NullPointerException("RCSConfigurationItem is null")
    }

    val j = JSONObject()
    val identifier: String? = json.identifier
    if (identifier != null) {
        j.put("identifier", identifier)
    }
    val desc: RCSDescMessage? = json.desc
    if (desc != null) {
        j.put("description", AppConstants.JSON_CODEC.encodeRCSDescMessage(desc))
    }
    val type: RCSConfigurationItemType? = json.type
    if (type != null) {
        j.put("type", AppConstants.JSON_CODEC.encodeRCSConfigurationItemType(type))
    }

    return j;
}

/**
 * Reads the numeric type and editMode and the textual defaultValue of a configuration item. How
 * absent keys are treated is left to readInt and readString, and their results are passed into the
 * model as returned.
 */
internal fun AppConstants.JsonCodec.decodeRCSConfigurationItemType(json: String?): RCSConfigurationItemType? {

    try {
        if (json == null || json.length == 0) {
            return null;
        }

        val j = JSONObject(json)
        val type: Int? = readInt(j, "type")
        val editMode: Int? = readInt(j, "editMode")
        val defaultValue: String? = readString(j, "defaultValue")
        return RCSConfigurationItemType(
            type = type, editMode = editMode, defaultValue = defaultValue
        )
    } catch (e: Exception) {
        e.printStackTrace()
        return null;
    }
}

/**
 * Counterpart of decodeRCSConfigurationItemType. A key is written only for a non-null field, so a
 * type whose fields are all null encodes to an empty object.
 */
internal fun AppConstants.JsonCodec.encodeRCSConfigurationItemType(json: RCSConfigurationItemType?): JSONObject {

    if (json == null) {
        throw NullPointerException("RCSConfigurationItemType is null")
    }

    val j = JSONObject()
    val type: Int? = json.type
    if (type != null) {
        j.put("type", type)
    }
    val editMode: Int? = json.editMode
    if (editMode != null) {
        j.put("editMode", editMode)
    }
    val defaultValue: String? = json.defaultValue
    if (defaultValue != null) {
        j.put("defaultValue", defaultValue)
    }

    return j;
}

/**
 * min and max are kept as strings, so no numeric parsing and no min-not-above-max check happens in
 * this decoder.
 */
internal fun AppConstants.JsonCodec.decodeRCSControlTypeRange(json: String?): RCSControlTypeRange? {

    try {
        if (json == null || json.length == 0) {
            return null;
        }

        val j = JSONObject(json)
        val min: String? = readString(j, "min")
        val max: String? = readString(j, "max")
        return RCSControlTypeRange(
            min = min, max = max
        )
    } catch (e: Exception) {
        e.printStackTrace()
        return null;
    }
}

/**
 * Writes min and max as strings, each only when set.
 */
internal fun AppConstants.JsonCodec.encodeRCSControlTypeRange(json: RCSControlTypeRange?): JSONObject {

    if (json == null) {
        throw NullPointerException("RCSControlTypeRange is null")
    }

    val j = JSONObject()
    val min: String? = json.min
    if (min != null) {
        j.put("min", min)
    }
    val max: String? = json.max
    if (max != null) {
        j.put("max", max)
    }

    return j;
}

/**
 * Decodes the key and defaultMessage pair stored under "description" in configuration items,
 * properties and services.
 */
internal fun AppConstants.JsonCodec.decodeRCSDescMessage(json: String?): RCSDescMessage? {

    try {
        if (json == null || json.length == 0) {
            return null;
        }

        val j = JSONObject(json)
        val key: String? = readString(j, "key")
        val defaultMessage: String? = readString(j, "defaultMessage")
        return RCSDescMessage(
            key = key, defaultMessage = defaultMessage
        )
    } catch (e: Exception) {
        e.printStackTrace()
        return null;
    }
}

/**
 * Inverse of decodeRCSDescMessage, omitting any null field.
 */
internal fun AppConstants.JsonCodec.encodeRCSDescMessage(json: RCSDescMessage?): JSONObject {

    if (json == null) {
        throw NullPointerException("RCSDescMessage is null")
    }

    val j = JSONObject()
    val key: String? = json.key
    if (key != null) {
        j.put("key", key)
    }
    val defaultMessage: String? = json.defaultMessage
    if (defaultMessage != null) {
        j.put("defaultMessage", defaultMessage)
    }

    return j;
}

/**
 * Same key and defaultMessage layout as RCSDescMessage, but it produces RCSDescriptionItem, the
 * type held by property type options.
 */
internal fun AppConstants.JsonCodec.decodeRCSDescriptionItem(json: String?): RCSDescriptionItem? {

    try {
        if (json == null || json.length == 0) {
            return null;
        }

        val j = JSONObject(json)
        val key: String? = readString(j, "key")
        val defaultMessage: String? = readString(j, "defaultMessage")
        return RCSDescriptionItem(
            key = key, defaultMessage = defaultMessage
        )
    } catch (e: Exception) {
        e.printStackTrace()
        return null;
    }
}

/**
 * Inverse of decodeRCSDescriptionItem, omitting any null field.
 */
internal fun AppConstants.JsonCodec.encodeRCSDescriptionItem(json: RCSDescriptionItem?): JSONObject {

    if (json == null) {
        throw NullPointerException("RCSDescriptionItem is null")
    }

    val j = JSONObject()
    val key: String? = json.key
    if (key != null) {
        j.put("key", key)
    }
    val defaultMessage: String? = json.defaultMessage
    if (defaultMessage != null) {
        j.put("defaultMessage", defaultMessage)
    }

    return j;
}

/**
 * Decodes the request parameters of getLoadedDeviceTypes. It reads back every key that
 * encodeRCSGetLoadedDeviceTypesP writes, using the same names and types.
 */
internal fun AppConstants.JsonCodec.decodeRCSGetLoadedDeviceTypesP(json: String?): RCSGetLoadedDeviceTypesP? {

    try {
        if (json == null || json.length == 0) {
            return null;
        }

        val j = JSONObject(json)
        val name: String? = readString(j, "name")
        val loadedDeviceTypeId: String? = readString(j, "loadedDeviceTypeId")
        val type: Int? = readInt(j, "type")
        val category: Int? = readInt(j, "category")
        val page: Int? = readInt(j, "page")
        val size: Int? = readInt(j, "size")
        val unpaged: Boolean? = readBoolean(j, "unpaged")
        return RCSGetLoadedDeviceTypesP(
            name = name,
            loadedDeviceTypeId = loadedDeviceTypeId,
            type = type,
            category = category,
            page = page,
            size = size,
            unpaged = unpaged
        )
    } catch (e: Exception) {
        e.printStackTrace()
        return null;
    }
}

/**
 * Builds the parameter object sent with GET /api/v1/loadedDeviceTypes. A null argument of the
 * public call leaves its key out entirely rather than sending JSON null.
 */
internal fun AppConstants.JsonCodec.encodeRCSGetLoadedDeviceTypesP(json: RCSGetLoadedDeviceTypesP?): JSONObject {

    if (json == null) {
        throw NullPointerException("RCSGetLoadedDeviceTypesP is null")
    }

    val j = JSONObject()
    val name: String? = json.name
    if (name != null) {
        j.put("name", name)
    }
    val loadedDeviceTypeId: String? = json.loadedDeviceTypeId
    if (loadedDeviceTypeId != null) {
        j.put("loadedDeviceTypeId", loadedDeviceTypeId)
    }
    val type: Int? = json.type
    if (type != null) {
        j.put("type", type)
    }
    val category: Int? = json.category
    if (category != null) {
        j.put("category", category)
    }
    val page: Int? = json.page
    if (page != null) {
        j.put("page", page)
    }
    val size: Int? = json.size
    if (size != null) {
        j.put("size", size)
    }
    val unpaged: Boolean? = json.unpaged
    if (unpaged != null) {
        j.put("unpaged", unpaged)
    }

    return j;
}

/**
 * Only detail is carried, because the product ids of a batch request travel in the path.
 */
internal fun AppConstants.JsonCodec.decodeRCSGetProductsBatchP(json: String?): RCSGetProductsBatchP? {

    try {
        if (json == null || json.length == 0) {
            return null;
        }

        val j = JSONObject(json)
        val detail: Boolean? = readBoolean(j, "detail")
        return RCSGetProductsBatchP(
            detail = detail
        )
    } catch (e: Exception) {
        e.printStackTrace()
        return null;
    }
}

/**
 * When detail is null this returns an empty object, and its text "{}" is still passed to the
 * request.
 */
internal fun AppConstants.JsonCodec.encodeRCSGetProductsBatchP(json: RCSGetProductsBatchP?): JSONObject {

    if (json == null) {
        throw NullPointerException("RCSGetProductsBatchP is null")
    }

    val j = JSONObject()
    val detail: Boolean? = json.detail
    if (detail != null) {
        j.put("detail", detail)
    }

    return j;
}

/**
 * Reads back the five keys written by encodeRCSGetProductsP.
 */
internal fun AppConstants.JsonCodec.decodeRCSGetProductsP(json: String?): RCSGetProductsP? {

    try {
        if (json == null || json.length == 0) {
            return null;
        }

        val j = JSONObject(json)
        val productId: String? = readString(j, "productId")
        val page: Int? = readInt(j, "page")
        val size: Int? = readInt(j, "size")
        val detail: Boolean? = readBoolean(j, "detail")
        val unpaged: Boolean? = readBoolean(j, "unpaged")
        return RCSGetProductsP(
            productId = productId,
            page = page,
            size = size,
            detail = detail,
            unpaged = unpaged
        )
    } catch (e: Exception) {
        e.printStackTrace()
        return null;
    }
}

/**
 * Parameter object for GET /api/v1/products. When unpaged, page and size are all given, all three
 * are sent together, and this encoder does not reconcile them.
 */
internal fun AppConstants.JsonCodec.encodeRCSGetProductsP(json: RCSGetProductsP?): JSONObject {

    if (json == null) {
        throw NullPointerException("RCSGetProductsP is null")
    }

    val j = JSONObject()
    val productId: String? = json.productId
    if (productId != null) {
        j.put("productId", productId)
    }
    val page: Int? = json.page
    if (page != null) {
        j.put("page", page)
    }
    val size: Int? = json.size
    if (size != null) {
        j.put("size", size)
    }
    val detail: Boolean? = json.detail
    if (detail != null) {
        j.put("detail", detail)
    }
    val unpaged: Boolean? = json.unpaged
    if (unpaged != null) {
        j.put("unpaged", unpaged)
    }

    return j;
}

/**
 * Decodes an image record with a numeric type and four string arrays. Each array is read in its
 * own try, so a missing or non-array key makes only that field null. For example, input holding
 * type 1 and an empty lineImages gives type 1, an empty lineImages and null for the other three
 * arrays.
 */
internal fun AppConstants.JsonCodec.decodeRCSLoadedDeviceImage(json: String?): RCSLoadedDeviceImage? {

    try {
        if (json == null || json.length == 0) {
            return null;
        }

        val j = JSONObject(json)
        val type: Int? = readInt(j, "type")
        val solidImages: Array<String>? = try {
            j.getJSONArray("solidImages").run {
                val a = ArrayList<String>()
                for (i in 0 until length()) {
                    // Each element is stored as its toString text, so the number 5 becomes "5" and
                    // a JSON null element becomes the string "null".
                    val _t = this[i].toString().toString()
                    if (_t != null) {
                        a.add(_t)
                    }
                }
                a.toTypedArray()
            }
        } catch (e: java.lang.Exception) {
            null
        }
        val solidImageDownloadUrls: Array<String>? = try {
            j.getJSONArray("solidImageDownloadUrls").run {
                val a = ArrayList<String>()
                for (i in 0 until length()) {
                    val _t = this[i].toString().toString()
                    if (_t != null) {
                        a.add(_t)
                    }
                }
                a.toTypedArray()
            }
        } catch (e: java.lang.Exception) {
            null
        }
        val lineImages: Array<String>? = try {
            j.getJSONArray("lineImages").run {
                val a = ArrayList<String>()
                for (i in 0 until length()) {
                    val _t = this[i].toString().toString()
                    if (_t != null) {
                        a.add(_t)
                    }
                }
                a.toTypedArray()
            }
        } catch (e: java.lang.Exception) {
            null
        }
        val lineImageDownloadUrls: Array<String>? = try {
            j.getJSONArray("lineImageDownloadUrls").run {
                val a = ArrayList<String>()
                for (i in 0 until length()) {
                    val _t = this[i].toString().toString()
                    if (_t != null) {
                        a.add(_t)
                    }
                }
                a.toTypedArray()
            }
        } catch (e: java.lang.Exception) {
            null
        }
        return RCSLoadedDeviceImage(
            type = type,
            solidImages = solidImages,
            solidImageDownloadUrls = solidImageDownloadUrls,
            lineImages = lineImages,
            lineImageDownloadUrls = lineImageDownloadUrls
        )
    } catch (e: Exception) {
        e.printStackTrace()
        return null;
    }
}

/**
 * Writes the four string arrays through mapToJsonArray with an identity mapping. Empty arrays are
 * still written, and only null arrays are skipped.
 */
internal fun AppConstants.JsonCodec.encodeRCSLoadedDeviceImage(json: RCSLoadedDeviceImage?): JSONObject {

    if (json == null) {
        throw NullPointerException("RCSLoadedDeviceImage is null")
    }

    val j = JSONObject()
    val type: Int? = json.type
    if (type != null) {
        j.put("type", type)
    }
    val solidImages: Array<String>? = json.solidImages
    if (solidImages != null) {
        j.put("solidImages", AppConstants.JSON_CODEC.mapToJsonArray(solidImages) { subModel ->
            subModel
        })
    }
    val solidImageDownloadUrls: Array<String>? = json.solidImageDownloadUrls
    if (solidImageDownloadUrls != null) {
        j.put("solidImageDownloadUrls",
            AppConstants.JSON_CODEC.mapToJsonArray(solidImageDownloadUrls) { subModel -> subModel })
    }
    val lineImages: Array<String>? = json.lineImages
    if (lineImages != null) {
        j.put("lineImages", AppConstants.JSON_CODEC.mapToJsonArray(lineImages) { subModel -> subModel })
    }
    val lineImageDownloadUrls: Array<String>? = json.lineImageDownloadUrls
    if (lineImageDownloadUrls != null) {
        j.put("lineImageDownloadUrls",
            AppConstants.JSON_CODEC.mapToJsonArray(lineImageDownloadUrls) { subModel -> subModel })
    }

    return j;
}

/**
 * Decodes one device type, the element type of the loadedDeviceTypes response. Nested properties
 * and images are decoded one element at a time, and entries that fail are dropped. Every
 * categories element must parse as an integer.
 */
internal fun AppConstants.JsonCodec.decodeRCSLoadedDeviceType(json: String?): RCSLoadedDeviceType? {

    try {
        if (json == null || json.length == 0) {
            return null;
        }

        val j = JSONObject(json)
        val id: String? = readString(j, "id")
        val name: String? = readString(j, "name")
        val loadedDeviceTypeId: Int? = readInt(j, "loadedDeviceTypeId")
        val detailPage: String? = readString(j, "detailPage")
        val properties: Array<RCSProperty>? = try {
            j.getJSONArray("properties").run {
                val a = ArrayList<RCSProperty>()
                for (i in 0 until length()) {
                    // Each property is re-serialised to text and decoded. Elements that
                    // decodeRCSProperty rejects return null and are left out, so the array can be
                    // shorter than in the JSON.
                    val _t = this[i].toString().let { decodeRCSProperty(it) }
                    if (_t != null) {
                        a.add(_t)
                    }
                }
                a.toTypedArray()
            }
        } catch (e: java.lang.Exception) {
            null
        }
        // categories has no per-element skip. toInt throws on the first non-integer element, so
        // for [1,"x"] the catch sets the whole field to null rather than keeping 1.
        val categories: Array<Int>? = try {
            j.getJSONArray("categories").run {
                val a = ArrayList<Int>()
                for (i in 0 until length()) {
                    val _t = this[i].toString().toInt()
                    a.add(_t)
                }
                a.toTypedArray()
            }
        } catch (e: java.lang.Exception) {
            null
        }
        val images: Array<RCSLoadedDeviceImage>? = try {
            j.getJSONArray("images").run {
                val a = ArrayList<RCSLoadedDeviceImage>()
                for (i in 0 until length()) {
                    val _t = this[i].toString().let { decodeRCSLoadedDeviceImage(it) }
                    if (_t != null) {
                        a.add(_t)
                    }
                }
                a.toTypedArray()
            }
        } catch (e: java.lang.Exception) {
            null
        }
        return RCSLoadedDeviceType(
            id = id,
            name = name,
            loadedDeviceTypeId = loadedDeviceTypeId,
            detailPage = detailPage,
            properties = properties,
            categories = categories,
            images = images
        )
    } catch (e: Exception) {
        e.printStackTrace()
        return null;
    }
}

/**
 * Encodes a device type. Nested properties and images go through their own encoders, while
 * categories are written as the Int values themselves.
 */
internal fun AppConstants.JsonCodec.encodeRCSLoadedDeviceType(json: RCSLoadedDeviceType?): JSONObject {

    if (json == null) {
        throw NullPointerException("RCSLoadedDeviceType is null")
    }

    val j = JSONObject()
    val id: String? = json.id
    if (id != null) {
        j.put("id", id)
    }
    val name: String? = json.name
    if (name != null) {
        j.put("name", name)
    }
    val loadedDeviceTypeId: Int? = json.loadedDeviceTypeId
    if (loadedDeviceTypeId != null) {
        j.put("loadedDeviceTypeId", loadedDeviceTypeId)
    }
    val detailPage: String? = json.detailPage
    if (detailPage != null) {
        j.put("detailPage", detailPage)
    }
    val properties: Array<RCSProperty>? = json.properties
    if (properties != null) {
        j.put("properties", AppConstants.JSON_CODEC.mapToJsonArray(properties) { subModel ->
            AppConstants.JSON_CODEC.encodeRCSProperty(subModel)
        })
    }
    val categories: Array<Int>? = json.categories
    if (categories != null) {
        j.put("categories", AppConstants.JSON_CODEC.mapToJsonArray(categories) { subModel -> subModel })
    }
    val images: Array<RCSLoadedDeviceImage>? = json.images
    if (images != null) {
        j.put("images", AppConstants.JSON_CODEC.mapToJsonArray(images) { subModel ->
            AppConstants.JSON_CODEC.encodeRCSLoadedDeviceImage(subModel)
        })
    }

    return j;
}

/**
 * Decodes a product, the element type returned by both product endpoints. Scalar fields come from
 * readString, readInt and readBoolean, and type goes through decodeRCSProductType. Each array
 * field is read in its own try, so one bad array does not fail the whole product.
 */
internal fun AppConstants.JsonCodec.decodeRCSProduct(json: String?): RCSProduct? {

    try {
        if (json == null || json.length == 0) {
            return null;
        }

        val j = JSONObject(json)
        val name: String? = readString(j, "name")
        val productId: String? = readString(j, "productId")
        val diver: String? = readString(j, "diver")
        // The JSON key "protocol" is stored in the model field protocol_.
        val protocol: Int? = readInt(j, "protocol")
        // type is a numeric code read as text and mapped to Parent, Child or Third. An unknown
        // code gives a null type, but the product is still returned.
        val type: RCSProductType? = if (j.has("type") && !j.isNull("type")) {
            decodeRCSProductType(j.getString("type"))
        } else {
            null
        }
        val children: Array<String>? = try {
            j.getJSONArray("children").run {
                val a = ArrayList<String>()
                for (i in 0 until length()) {
                    val _t = this[i].toString().toString()
                    if (_t != null) {
                        a.add(_t)
                    }
                }
                a.toTypedArray()
            }
        } catch (e: java.lang.Exception) {
            null
        }
        val childrenCount: Int? = readInt(j, "childrenCount")
        val userVisible: Boolean? = readBoolean(j, "userVisible")
        val imageTypeIds: Array<String>? = try {
            j.getJSONArray("imageTypeIds").run {
                val a = ArrayList<String>()
                for (i in 0 until length()) {
                    val _t = this[i].toString().toString()
                    if (_t != null) {
                        a.add(_t)
                    }
                }
                a.toTypedArray()
            }
        } catch (e: java.lang.Exception) {
            null
        }
        val deviceIds: Array<String>? = try {
            j.getJSONArray("deviceIds").run {
                val a = ArrayList<String>()
                for (i in 0 until length()) {
                    val _t = this[i].toString().toString()
                    if (_t != null) {
                        a.add(_t)
                    }
                }
                a.toTypedArray()
            }
        } catch (e: java.lang.Exception) {
            null
        }
        val metadata: Array<String>? = try {
            j.getJSONArray("metadata").run {
                val a = ArrayList<String>()
                for (i in 0 until length()) {
                    val _t = this[i].toString().toString()
                    if (_t != null) {
                        a.add(_t)
                    }
                }
                a.toTypedArray()
            }
        } catch (e: java.lang.Exception) {
            null
        }
        // Configuration items, properties and services are decoded element by element, and
        // elements whose decoder returns null are skipped.
        val configurationItems: Array<RCSConfigurationItem>? = try {
            j.getJSONArray("configurationItems").run {
                val a = ArrayList<RCSConfigurationItem>()
                for (i in 0 until length()) {
                    val _t = this[i].toString().let { decodeRCSConfigurationItem(it) }
                    if (_t != null) {
                        a.add(_t)
                    }
                }
                a.toTypedArray()
            }
        } catch (e: java.lang.Exception) {
            null
        }
        val properties: Array<RCSProperty>? = try {
            j.getJSONArray("properties").run {
                val a = ArrayList<RCSProperty>()
                for (i in 0 until length()) {
                    val _t = this[i].toString().let { decodeRCSProperty(it) }
                    if (_t != null) {
                        a.add(_t)
                    }
                }
                a.toTypedArray()
            }
        } catch (e: java.lang.Exception) {
            null
        }
        val services: Array<RCSService>? = try {
            j.getJSONArray("services").run {
                val a = ArrayList<RCSService>()
                for (i in 0 until length()) {
                    val _t = this[i].toString().let { decodeRCSService(it) }
                    if (_t != null) {
                        a.add(_t)
                    }
                }
                a.toTypedArray()
            }
        } catch (e: java.lang.Exception) {
            null
        }
        val regionIdentifiers: Array<String>? = try {
            j.getJSONArray("regionIdentifiers").run {
                val a = ArrayList<String>()
                for (i in 0 until length()) {
                    val _t = this[i].toString().toString()
                    if (_t != null) {
                        a.add(_t)
                    }
                }
                a.toTypedArray()
            }
        } catch (e: java.lang.Exception) {
            null
        }
        val loadedDeviceTypeIds: Array<String>? = try {
            j.getJSONArray("loadedDeviceTypeIds").run {
                val a = ArrayList<String>()
                for (i in 0 until length()) {
                    val _t = this[i].toString().toString()
                    if (_t != null) {
                        a.add(_t)
                    }
                }
                a.toTypedArray()
            }
        } catch (e: java.lang.Exception) {
            null
        }
        val iconDownloadUrl: String? = readString(j, "iconDownloadUrl")
        // Any field here may be null. Returning no product at all needs the outer parse or a
        // scalar read to throw, or null or empty input.
        return RCSProduct(
            name = name,
            productId = productId,
            diver = diver,
            protocol_ = protocol,
            type = type,
            children = children,
            childrenCount = childrenCount,
            userVisible = userVisible,
            imageTypeIds = imageTypeIds,
            deviceIds = deviceIds,
            metadata = metadata,
            configurationItems = configurationItems,
            properties = properties,
            services = services,
            regionIdentifiers = regionIdentifiers,
            loadedDeviceTypeIds = loadedDeviceTypeIds,
            iconDownloadUrl = iconDownloadUrl
        )
    } catch (e: Exception) {
        e.printStackTrace()
        return null;
    }
}

/**
 * Mirror of decodeRCSProduct. protocol_ is written under "protocol" and type as its integer code.
 * Nested arrays go through their own encoders, and null fields are omitted.
 */
internal fun AppConstants.JsonCodec.encodeRCSProduct(json: RCSProduct?): JSONObject {

    if (json == null) {
        throw NullPointerException("RCSProduct is null")
    }

    val j = JSONObject()
    val name: String? = json.name
    if (name != null) {
        j.put("name", name)
    }
    val productId: String? = json.productId
    if (productId != null) {
        j.put("productId", productId)
    }
    val diver: String? = json.diver
    if (diver != null) {
        j.put("diver", diver)
    }
    val protocol: Int? = json.protocol_
    if (protocol != null) {
        j.put("protocol", protocol)
    }
    val type: RCSProductType? = json.type
    if (type != null) {
        // encodeRCSProductType returns Int?, but the value is non-null here because type was
        // checked just above.
        j.put("type", AppConstants.JSON_CODEC.encodeRCSProductType(type))
    }
    val children: Array<String>? = json.children
    if (children != null) {
        j.put("children", AppConstants.JSON_CODEC.mapToJsonArray(children) { subModel -> subModel })
    }
    val childrenCount: Int? = json.childrenCount
    if (childrenCount != null) {
        j.put("childrenCount", childrenCount)
    }
    val userVisible: Boolean? = json.userVisible
    if (userVisible != null) {
        j.put("userVisible", userVisible)
    }
    val imageTypeIds: Array<String>? = json.imageTypeIds
    if (imageTypeIds != null) {
        j.put("imageTypeIds", AppConstants.JSON_CODEC.mapToJsonArray(imageTypeIds) { subModel -> subModel })
    }
    val deviceIds: Array<String>? = json.deviceIds
    if (deviceIds != null) {
        j.put("deviceIds", AppConstants.JSON_CODEC.mapToJsonArray(deviceIds) { subModel -> subModel })
    }
    val metadata: Array<String>? = json.metadata
    if (metadata != null) {
        j.put("metadata", AppConstants.JSON_CODEC.mapToJsonArray(metadata) { subModel -> subModel })
    }
    val configurationItems: Array<RCSConfigurationItem>? = json.configurationItems
    if (configurationItems != null) {
        j.put("configurationItems",
            AppConstants.JSON_CODEC.mapToJsonArray(configurationItems) { subModel ->
                AppConstants.JSON_CODEC.encodeRCSConfigurationItem(subModel)
            })
    }
    val properties: Array<RCSProperty>? = json.properties
    if (properties != null) {
        j.put("properties", AppConstants.JSON_CODEC.mapToJsonArray(properties) { subModel ->
            AppConstants.JSON_CODEC.encodeRCSProperty(subModel)
        })
    }
    val services: Array<RCSService>? = json.services
    if (services != null) {
        j.put("services", AppConstants.JSON_CODEC.mapToJsonArray(services) { subModel ->
            AppConstants.JSON_CODEC.encodeRCSService(subModel)
        })
    }
    val regionIdentifiers: Array<String>? = json.regionIdentifiers
    if (regionIdentifiers != null) {
        j.put("regionIdentifiers",
            AppConstants.JSON_CODEC.mapToJsonArray(regionIdentifiers) { subModel -> subModel })
    }
    val loadedDeviceTypeIds: Array<String>? = json.loadedDeviceTypeIds
    if (loadedDeviceTypeIds != null) {
        j.put("loadedDeviceTypeIds",
            AppConstants.JSON_CODEC.mapToJsonArray(loadedDeviceTypeIds) { subModel -> subModel })
    }
    val iconDownloadUrl: String? = json.iconDownloadUrl
    if (iconDownloadUrl != null) {
        j.put("iconDownloadUrl", iconDownloadUrl)
    }

    return j;
}

/**
 * Wraps a list of products under the "products" key. A missing or non-array key gives a result
 * whose products is null, not a null result.
 */
internal fun AppConstants.JsonCodec.decodeRCSProductResult(json: String?): RCSProductResult? {

    try {
        if (json == null || json.length == 0) {
            return null;
        }

        val j = JSONObject(json)
        val products: Array<RCSProduct>? = try {
            j.getJSONArray("products").run {
                val a = ArrayList<RCSProduct>()
                for (i in 0 until length()) {
                    val _t = this[i].toString().let { decodeRCSProduct(it) }
                    if (_t != null) {
                        a.add(_t)
                    }
                }
                a.toTypedArray()
            }
        } catch (e: java.lang.Exception) {
            null
        }
        return RCSProductResult(
            products = products
        )
    } catch (e: Exception) {
        e.printStackTrace()
        return null;
    }
}

/**
 * Encodes each product with encodeRCSProduct under "products", and omits the key when the list is
 * null.
 */
internal fun AppConstants.JsonCodec.encodeRCSProductResult(json: RCSProductResult?): JSONObject {

    if (json == null) {
        throw NullPointerException("RCSProductResult is null")
    }

    val j = JSONObject()
    val products: Array<RCSProduct>? = json.products
    if (products != null) {
        j.put("products", AppConstants.JSON_CODEC.mapToJsonArray(products) { subModel ->
            AppConstants.JSON_CODEC.encodeRCSProduct(subModel)
        })
    }

    return j;
}

/**
 * Uses the same integer-code scheme as decodeRCSAccessMode: "1" gives Parent, "2" gives Child and
 * "3" gives Third. Any other number, or text that is not an integer, gives null.
 */
internal fun AppConstants.JsonCodec.decodeRCSProductType(json: String?): RCSProductType? {
    try {
        if (json == null) {
            return null;
        }
        when (json.toInt()) {
            1 -> return RCSProductType.Parent
            2 -> return RCSProductType.Child
            3 -> return RCSProductType.Third
            else -> return null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * Inverse of decodeRCSProductType. A null type returns null.
 */
internal fun AppConstants.JsonCodec.encodeRCSProductType(json: RCSProductType?): Int? {
    when (json) {
        RCSProductType.Parent -> return 1
        RCSProductType.Child -> return 2
        RCSProductType.Third -> return 3
        else -> return null
    }
}

/**
 * Decodes a property: name and identifier as strings, plus description, type and accessMode, each
 * decoded only when present and not JSON null. A failed nested decode nulls just that field. For
 * example, accessMode code 4 becomes null while the rest of the property survives.
 */
internal fun AppConstants.JsonCodec.decodeRCSProperty(json: String?): RCSProperty? {

    try {
        if (json == null || json.length == 0) {
            return null;
        }

        val j = JSONObject(json)
        val name: String? = readString(j, "name")
        val identifier: String? = readString(j, "identifier")
        val desc: RCSDescMessage? = if (j.has("description") && !j.isNull("description")) {
            decodeRCSDescMessage(j.getString("description"))
        } else {
            null
        }
        val type: RCSPropertyType? = if (j.has("type") && !j.isNull("type")) {
            decodeRCSPropertyType(j.getString("type"))
        } else {
            null
        }
        val accessMode: RCSAccessMode? = if (j.has("accessMode") && !j.isNull("accessMode")) {
            decodeRCSAccessMode(j.getString("accessMode"))
        } else {
            null
        }
        return RCSProperty(
            name = name, identifier = identifier, desc = desc, type = type, accessMode = accessMode
        )
    } catch (e: Exception) {
        e.printStackTrace()
        return null;
    }
}

/**
 * accessMode is written as its integer code, and type and desc as nested objects, with desc under
 * "description".
 */
internal fun AppConstants.JsonCodec.encodeRCSProperty(json: RCSProperty?): JSONObject {

    if (json == null) {
        throw NullPointerException("RCSProperty is null")
    }

    val j = JSONObject()
    val name: String? = json.name
    if (name != null) {
        j.put("name", name)
    }
    val identifier: String? = json.identifier
    if (identifier != null) {
        j.put("identifier", identifier)
    }
    val desc: RCSDescMessage? = json.desc
    if (desc != null) {
        j.put("description", AppConstants.JSON_CODEC.encodeRCSDescMessage(desc))
    }
    val type: RCSPropertyType? = json.type
    if (type != null) {
        j.put("type", AppConstants.JSON_CODEC.encodeRCSPropertyType(type))
    }
    val accessMode: RCSAccessMode? = json.accessMode
    if (accessMode != null) {
        j.put("accessMode", AppConstants.JSON_CODEC.encodeRCSAccessMode(accessMode))
    }

    return j;
}

/**
 * Extends the configuration item type layout with options and range. Options are decoded one by
 * one, with failures dropped. range is decoded only when its key is present and not JSON null.
 */
internal fun AppConstants.JsonCodec.decodeRCSPropertyType(json: String?): RCSPropertyType? {

    try {
        if (json == null || json.length == 0) {
            return null;
        }

        val j = JSONObject(json)
        val type: Int? = readInt(j, "type")
        val editMode: Int? = readInt(j, "editMode")
        val defaultValue: String? = readString(j, "defaultValue")
        val options: Array<RCSPropertyTypeOption>? = try {
            j.getJSONArray("options").run {
                val a = ArrayList<RCSPropertyTypeOption>()
                for (i in 0 until length()) {
                    val _t = this[i].toString().let { decodeRCSPropertyTypeOption(it) }
                    if (_t != null) {
                        a.add(_t)
                    }
                }
                a.toTypedArray()
            }
        } catch (e: java.lang.Exception) {
            null
        }
        val range: RCSControlTypeRange? = if (j.has("range") && !j.isNull("range")) {
            decodeRCSControlTypeRange(j.getString("range"))
        } else {
            null
        }
        return RCSPropertyType(
            type = type, editMode = editMode, defaultValue = defaultValue, options = options, range = range
        )
    } catch (e: Exception) {
        e.printStackTrace()
        return null;
    }
}

/**
 * Writes the scalar fields directly, options through encodeRCSPropertyTypeOption and range through
 * encodeRCSControlTypeRange, each only when non-null.
 */
internal fun AppConstants.JsonCodec.encodeRCSPropertyType(json: RCSPropertyType?): JSONObject {

    if (json == null) {
        throw NullPointerException("RCSPropertyType is null")
    }

    val j = JSONObject()
    val type: Int? = json.type
    if (type != null) {
        j.put("type", type)
    }
    val editMode: Int? = json.editMode
    if (editMode != null) {
        j.put("editMode", editMode)
    }
    val defaultValue: String? = json.defaultValue
    if (defaultValue != null) {
        j.put("defaultValue", defaultValue)
    }
    val options: Array<RCSPropertyTypeOption>? = json.options
    if (options != null) {
        j.put("options", AppConstants.JSON_CODEC.mapToJsonArray(options) { subModel ->
            AppConstants.JSON_CODEC.encodeRCSPropertyTypeOption(subModel)
        })
    }
    val range: RCSControlTypeRange? = json.range
    if (range != null) {
        j.put("range", AppConstants.JSON_CODEC.encodeRCSControlTypeRange(range))
    }

    return j;
}

/**
 * An option pairs a string value with an RCSDescriptionItem read from "description". For example,
 * input holding only value "1" gives value "1" and a null desc.
 */
internal fun AppConstants.JsonCodec.decodeRCSPropertyTypeOption(json: String?): RCSPropertyTypeOption? {

    try {
        if (json == null || json.length == 0) {
            return null;
        }

        val j = JSONObject(json)
        val value: String? = readString(j, "value")
        val desc: RCSDescriptionItem? = if (j.has("description") && !j.isNull("description")) {
            decodeRCSDescriptionItem(j.getString("description"))
        } else {
            null
        }
        return RCSPropertyTypeOption(
            value = value, desc = desc
        )
    } catch (e: Exception) {
        e.printStackTrace()
        return null;
    }
}

/**
 * Inverse of decodeRCSPropertyTypeOption, writing desc back under "description".
 */
internal fun AppConstants.JsonCodec.encodeRCSPropertyTypeOption(json: RCSPropertyTypeOption?): JSONObject {

    if (json == null) {
        throw NullPointerException("RCSPropertyTypeOption is null")
    }

    val j = JSONObject()
    val value: String? = json.value
    if (value != null) {
        j.put("value", value)
    }
    val desc: RCSDescriptionItem? = json.desc
    if (desc != null) {
        j.put("description", AppConstants.JSON_CODEC.encodeRCSDescriptionItem(desc))
    }

    return j;
}

/**
 * A service has an identifier, a description and a parameter list that reuses the
 * RCSConfigurationItem decoder. A parameters key that is missing or not an array yields null,
 * while an empty array yields an empty one.
 */
internal fun AppConstants.JsonCodec.decodeRCSService(json: String?): RCSService? {

    try {
        if (json == null || json.length == 0) {
            return null;
        }

        val j = JSONObject(json)
        val identifier: String? = readString(j, "identifier")
        val desc: RCSDescMessage? = if (j.has("description") && !j.isNull("description")) {
            decodeRCSDescMessage(j.getString("description"))
        } else {
            null
        }
        val parameters: Array<RCSConfigurationItem>? = try {
            j.getJSONArray("parameters").run {
                val a = ArrayList<RCSConfigurationItem>()
                for (i in 0 until length()) {
                    val _t = this[i].toString().let { decodeRCSConfigurationItem(it) }
                    if (_t != null) {
                        a.add(_t)
                    }
                }
                a.toTypedArray()
            }
        } catch (e: java.lang.Exception) {
            null
        }
        return RCSService(
            identifier = identifier, desc = desc, parameters = parameters
        )
    } catch (e: Exception) {
        e.printStackTrace()
        return null;
    }
}

/**
 * Parameters are encoded with encodeRCSConfigurationItem, so service parameters and product
 * configuration items share one JSON layout.
 */
internal fun AppConstants.JsonCodec.encodeRCSService(json: RCSService?): JSONObject {

    if (json == null) {
        throw NullPointerException("RCSService is null")
    }

    val j = JSONObject()
    val identifier: String? = json.identifier
    if (identifier != null) {
        j.put("identifier", identifier)
    }
    val desc: RCSDescMessage? = json.desc
    if (desc != null) {
        j.put("description", AppConstants.JSON_CODEC.encodeRCSDescMessage(desc))
    }
    val parameters: Array<RCSConfigurationItem>? = json.parameters
    if (parameters != null) {
        j.put("parameters", AppConstants.JSON_CODEC.mapToJsonArray(parameters) { subModel ->
            AppConstants.JSON_CODEC.encodeRCSConfigurationItem(subModel)
        })
    }

    return j;
}
