/*
 * Converts the smart-home scene and linkage models to and from JSON, and wraps the scene and
 * linkage HTTP endpoints on top of those converters. Each encoder builds a JSONObject from one
 * model, writes only its non-null fields and turns enum values into the wire codes that the
 * matching decoder maps back. Each decoder parses a JSON string, decodes a nested object by
 * handing that object's JSON text to its own decoder, and returns null when parsing fails. The
 * public request functions pack their arguments into a parameter model and pass it to a private
 * function. The private functions encode that model as the request body and decode list responses
 * element by element with the same decoders.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants.JsonCodec
import app.http.ApiCatalogue
import app.http.HttpMethod
import app.http.requestObservable
import app.http.requestWithCallback
import org.json.JSONArray
import org.json.JSONObject
import app.webapi.SmartHomeWebApi

// JSON编码
fun JsonCodec.Companion.encodeNHAction(p: NHAction?): JSONObject {
    // A null model is a caller error here, so it throws rather than returning an empty object.
    // Nested encoders are only reached through let blocks on non-null fields, so a missing nested
    // value never reaches this throw.
    if (p == null) throw NullPointerException("NHAction is null")

    return JSONObject().apply {

        // Every field is guarded by let, so a null property leaves its key out of the object
        // instead of writing a JSON null. The decoders treat an absent key and an explicit null
        // the same way.
        p.action?.let { v1 -> put("action", JsonCodec.encodeNHActionType(v1)) }
        p.targetType?.let { v2 -> put("targetType", JsonCodec.encodeNHActionTargetType(v2)) }
        p.target?.let { v3 -> put("target", v3) }
        p.identifier?.let { v4 -> put("identifier", v4) }
        p.value?.let { v5 -> put("value", v5) }
        // The metadata is written as a nested JSON object, not as a string. decodeNHAction later
        // reads that object back as text and parses it again with decodeNHActionMetaData.
        p.metadata?.let { v6 -> put("metadata", JsonCodec.encodeNHActionMetaData(v6)) }
    }
}

fun JsonCodec.Companion.encodeNHActionMetaData(p: NHActionMetaData?): JSONObject {
    if (p == null) throw NullPointerException("NHActionMetaData is null")

    return JSONObject().apply {

        p.productId?.let { v1 -> put("productId", v1) }
        // The platform is stored as a JSON integer, matching the intOrNull read in
        // decodeNHActionMetaData.
        p.platform?.let { v2 -> put("platform", v2.toInt()) }
    }
}

/**
 * The codes are not contiguous: 3, 6 and 7 have no entry, and Linkage is 4.
 * decodeNHActionTargetType must stay the exact inverse, for example Scene -> 2 here and "2" ->
 * Scene there. A null input falls to else and yields null.
 */
fun JsonCodec.Companion.encodeNHActionTargetType(s: NHActionTargetType?) = when (s) {
    NHActionTargetType.Device -> 1
    NHActionTargetType.Scene -> 2
    NHActionTargetType.Linkage -> 4
    NHActionTargetType.Event -> 5
    NHActionTargetType.ThirdEventControl -> 8
    else -> null
}

/**
 * The action codes start at 1 (write -> 1, read -> 3), unlike condition and trigger types, which
 * start at 0.
 */
fun JsonCodec.Companion.encodeNHActionType(s: NHActionType?) = when (s) {
    NHActionType.write -> 1
    NHActionType.pause -> 2
    NHActionType.read -> 3
    else -> null
}

fun JsonCodec.Companion.encodeNHAttentionScene(p: NHAttentionScene?): JSONObject {
    if (p == null) throw NullPointerException("NHAttentionScene is null")

    return JSONObject().apply {

        // The attention type is the only enum in this file sent as a string name rather than a
        // number. decodeNHAttentionSceneType compares against these same exact strings.
        p.type?.let { v1 -> put("type", JsonCodec.encodeNHAttentionSceneType(v1)) }
        p.order?.let { v2 -> put("order", v2.toInt()) }
        // createTime is written as a JSON long and read back with longOrNull.
        p.createTime?.let { v3 -> put("createTime", v3.toLong()) }
        // The scene and the linkage are embedded as full nested objects. This reuses encodeNHScene
        // and encodeNHLinkage, so any field added to those encoders appears here too.
        p.sceneDto?.let { v4 -> put("sceneDto", JsonCodec.encodeNHScene(v4)) }
        p.reactorsDto?.let { v5 -> put("reactorsDto", JsonCodec.encodeNHLinkage(v5)) }
    }
}

/**
 * These strings must match decodeNHAttentionSceneType character for character, because that
 * decoder does a case-sensitive string match.
 */
fun JsonCodec.Companion.encodeNHAttentionSceneType(s: NHAttentionSceneType?) = when (s) {
    NHAttentionSceneType.SCENE -> "SCENE"
    NHAttentionSceneType.REACTOR -> "REACTOR"
    else -> null
}

fun JsonCodec.Companion.encodeNHCondition(p: NHCondition?): JSONObject {
    if (p == null) throw NullPointerException("NHCondition is null")

    return JSONObject().apply {

        p.type?.let { v1 -> put("type", JsonCodec.encodeNHConditionType(v1)) }
        p.triggerType?.let { v2 -> put("triggerType", JsonCodec.encodeNHTriggerType(v2)) }
        p.holdTime?.let { v3 -> put("holdTime", v3.toLong()) }
        p.propertyCondition?.let { v4 -> put("propertyCondition", JsonCodec.encodeNHPropertyCondition(v4)) }
        p.timeCondition?.let { v5 -> put("timeCondition", JsonCodec.encodeNHTimeCondition(v5)) }
        // The lambda encodes each child with this same function. A tree of and/or groups is
        // therefore written recursively to any depth, and leaf children carry their property or
        // time condition.
        p.children?.let { v6 -> put("children", JsonCodec.toJsonArray(v6) { subModel -> JsonCodec.encodeNHCondition(subModel) }) }
    }
}

/**
 * The codes are zero-based: property -> 0, time -> 1, and -> 2, or -> 3. decodeNHConditionType
 * maps "2" back to and.
 */
fun JsonCodec.Companion.encodeNHConditionType(s: NHConditionType?) = when (s) {
    NHConditionType.property -> 0
    NHConditionType.time -> 1
    NHConditionType.and -> 2
    NHConditionType.or -> 3
    else -> null
}

fun JsonCodec.Companion.encodeNHGetLinkageListP(p: NHGetLinkageListP?): JSONObject {
    if (p == null) throw NullPointerException("NHGetLinkageListP is null")

    return JSONObject().apply {

        // The paging fields are only written when the caller passed them; otherwise the key is
        // absent and the server sees no paging parameter.
        p.page?.let { v1 -> put("page", v1.toInt()) }
        p.size?.let { v2 -> put("size", v2.toInt()) }
    }
}

fun JsonCodec.Companion.encodeNHGetLocalLinkageStatusListP(p: NHGetLocalLinkageStatusListP?): JSONObject {
    if (p == null) throw NullPointerException("NHGetLocalLinkageStatusListP is null")

    return JSONObject().apply {

        // reactorId is optional, so a request built without it omits the key entirely.
        p.reactorId?.let { v1 -> put("reactorId", v1) }
        p.page?.let { v2 -> put("page", v2.toInt()) }
        p.size?.let { v3 -> put("size", v3.toInt()) }
    }
}

fun JsonCodec.Companion.encodeNHGetSceneListP(p: NHGetSceneListP?): JSONObject {
    if (p == null) throw NullPointerException("NHGetSceneListP is null")

    return JSONObject().apply {

        // The three flag fields go through encodeNHBoolEnum, while the plain-boolean flags
        // elsewhere in this file are written directly.
        p.isAttention?.let { v1 -> put("isAttention", JsonCodec.encodeNHBoolEnum(v1)) }
        p.zoneId?.let { v2 -> put("zoneId", v2) }
        p.isOrder?.let { v3 -> put("isOrder", JsonCodec.encodeNHBoolEnum(v3)) }
        p.zoneIdAbsent?.let { v4 -> put("zoneIdAbsent", JsonCodec.encodeNHBoolEnum(v4)) }
        p.page?.let { v5 -> put("page", v5.toInt()) }
        p.size?.let { v6 -> put("size", v6.toInt()) }
    }
}

fun JsonCodec.Companion.encodeNHLinkage(p: NHLinkage?): JSONObject {
    if (p == null) throw NullPointerException("NHLinkage is null")

    return JSONObject().apply {

        // id and reactorId are separate keys, both written as given; the decoder reads both back
        // with stringOrNull.
        p.id?.let { v1 -> put("id", v1) }
        p.reactorId?.let { v2 -> put("reactorId", v2) }
        p.name?.let { v3 -> put("name", v3) }
        p.type?.let { v4 -> put("type", JsonCodec.encodeNHLinkageType(v4)) }
        p.status?.let { v5 -> put("status", JsonCodec.encodeNHLinkageStatus(v5)) }
        // Each action is encoded with encodeNHAction, so a linkage carries the same action shape
        // as a scene.
        p.actions?.let { v6 -> put("actions", JsonCodec.toJsonArray(v6) { subModel -> JsonCodec.encodeNHAction(subModel) }) }
        // The root condition is a single nested object; its children, if any, are encoded
        // recursively by encodeNHCondition.
        p.condition?.let { v7 -> put("condition", JsonCodec.encodeNHCondition(v7)) }
        // alwaysEnable and executeOnce are written as raw booleans and read back with
        // booleanOrNull.
        p.alwaysEnable?.let { v8 -> put("alwaysEnable", v8) }
        p.executeOnce?.let { v9 -> put("executeOnce", v9) }
    }
}

/**
 * Unable -> 0 and Enable -> 1. This pair is shared by the linkage, status-result and update-status
 * encoders.
 */
fun JsonCodec.Companion.encodeNHLinkageStatus(s: NHLinkageStatus?) = when (s) {
    NHLinkageStatus.Unable -> 0
    NHLinkageStatus.Enable -> 1
    else -> null
}

fun JsonCodec.Companion.encodeNHLinkageStatusResult(p: NHLinkageStatusResult?): JSONObject {
    if (p == null) throw NullPointerException("NHLinkageStatusResult is null")

    return JSONObject().apply {

        // The status result mirrors the shape used for each element of the local status list
        // response.
        p.reactorId?.let { v1 -> put("reactorId", v1) }
        p.status?.let { v2 -> put("status", JsonCodec.encodeNHLinkageStatus(v2)) }
    }
}

/**
 * Custom -> 1 and Security -> 2. There is no code 0, so decodeNHLinkageType("0") gives null.
 */
fun JsonCodec.Companion.encodeNHLinkageType(s: NHLinkageType?) = when (s) {
    NHLinkageType.Custom -> 1
    NHLinkageType.Security -> 2
    else -> null
}

fun JsonCodec.Companion.encodeNHPropertyCondition(p: NHPropertyCondition?): JSONObject {
    if (p == null) throw NullPointerException("NHPropertyCondition is null")

    return JSONObject().apply {

        p.targetType?.let { v1 -> put("targetType", JsonCodec.encodeNHActionTargetType(v1)) }
        p.target?.let { v2 -> put("target", v2) }
        p.identifier?.let { v3 -> put("identifier", v3) }
        p.value?.let { v4 -> put("value", v4) }
        // The Kotlin property operator_ is written under the key "operator", and
        // decodePropertyCondition reads the same key back into operator_.
        p.operator_?.let { v5 -> put("operator", v5) }
    }
}

fun JsonCodec.Companion.encodeNHScene(p: NHScene?): JSONObject {
    if (p == null) throw NullPointerException("NHScene is null")

    return JSONObject().apply {

        p.id?.let { v1 -> put("id", v1) }
        p.name?.let { v2 -> put("name", v2) }
        // icon is encoded with the scene-type code table, the same one used for extendedType, so
        // both fields share the 0..29 numbering.
        p.icon?.let { v3 -> put("icon", JsonCodec.encodeNHSceneType(v3)) }
        p.zoneId?.let { v4 -> put("zoneId", v4) }
        // protocol_ is sent under the key "protocol"; the decoder reads "protocol".
        p.protocol_?.let { v5 -> put("protocol", JsonCodec.encodeNHSceneProtocol(v5)) }
        p.actions?.let { v6 -> put("actions", JsonCodec.toJsonArray(v6) { subModel -> JsonCodec.encodeNHAction(subModel) }) }
        p.metadata?.let { v7 -> put("metadata", JsonCodec.encodeNHSceneMetadata(v7)) }
        p.zoneName?.let { v8 -> put("zoneName", v8) }
        // zoneEnable goes through encodeNHBoolEnum, while isAttention below is put as a raw value,
        // so the two flags use different wire forms.
        p.zoneEnable?.let { v9 -> put("zoneEnable", JsonCodec.encodeNHBoolEnum(v9)) }
        p.extendedType?.let { v10 -> put("extendedType", JsonCodec.encodeNHSceneType(v10)) }
        p.usage?.let { v11 -> put("usage", v11.toInt()) }
        p.isAttention?.let { v12 -> put("isAttention", v12) }
    }
}

fun JsonCodec.Companion.encodeNHSceneMetadata(p: NHSceneMetadata?): JSONObject {
    if (p == null) throw NullPointerException("NHSceneMetadata is null")

    return JSONObject().apply {

        p.address?.let { v1 -> put("address", v1) }
        p.sceneId?.let { v2 -> put("sceneId", v2) }
    }
}

/**
 * The codes are Fix -> 1, Lon -> 2 and KNX -> 3, with no code 0.
 */
fun JsonCodec.Companion.encodeNHSceneProtocol(s: NHSceneProtocol?) = when (s) {
    NHSceneProtocol.Fix -> 1
    NHSceneProtocol.Lon -> 2
    NHSceneProtocol.KNX -> 3
    else -> null
}

/**
 * The table is a contiguous run of 30 codes from 0 to 29 in declaration order. For example Sleep
 * -> 4 and AllOff -> 17; decodeNHSceneType("17") returns AllOff.
 */
fun JsonCodec.Companion.encodeNHSceneType(s: NHSceneType?) = when (s) {
    NHSceneType.Unknown -> 0
    NHSceneType.Other -> 1
    NHSceneType.LeavaHome -> 2
    NHSceneType.AtHome -> 3
    NHSceneType.Sleep -> 4
    NHSceneType.GetUp -> 5
    NHSceneType.MeetingGuests -> 6
    NHSceneType.Food -> 7
    NHSceneType.Media -> 8
    NHSceneType.Read -> 9
    NHSceneType.Entertainment -> 10
    NHSceneType.Leisure -> 11
    NHSceneType.Warm -> 12
    NHSceneType.Soft -> 13
    NHSceneType.EnergySaving -> 14
    NHSceneType.Bright -> 15
    NHSceneType.AllOn -> 16
    NHSceneType.AllOff -> 17
    NHSceneType.Work -> 18
    NHSceneType.Leave -> 19
    NHSceneType.Meeting -> 20
    NHSceneType.LunchBreak -> 21
    NHSceneType.BusinessTrip -> 22
    NHSceneType.DoNotDisturb -> 23
    NHSceneType.AttendClass -> 24
    NHSceneType.FinishClass -> 25
    NHSceneType.Recess -> 26
    NHSceneType.BreakMovie -> 27
    NHSceneType.PPT -> 28
    NHSceneType.SelfStudy -> 29
    else -> null
}

fun JsonCodec.Companion.encodeNHTimeCondition(p: NHTimeCondition?): JSONObject {
    if (p == null) throw NullPointerException("NHTimeCondition is null")

    return JSONObject().apply {

        // The identity lambda puts day, time and date elements into the array unchanged. Their
        // JSON type is whatever the array element type is, and the decoder expects integers for
        // day and strings for time and date.
        p.day?.let { v1 -> put("day", JsonCodec.toJsonArray(v1) { subModel -> subModel }) }
        p.time?.let { v2 -> put("time", JsonCodec.toJsonArray(v2) { subModel -> subModel }) }
        // timeType and dayType are plain integers here, not mapped through encodeNHTimeOptionType.
        p.timeType?.let { v3 -> put("timeType", v3.toInt()) }
        p.dayType?.let { v4 -> put("dayType", v4.toInt()) }
        p.date?.let { v5 -> put("date", JsonCodec.toJsonArray(v5) { subModel -> subModel }) }
    }
}

/**
 * The codes run 0..4: unknown -> 0, sunrise -> 1, sunset -> 2, timepoint -> 3, timeperiod -> 4.
 */
fun JsonCodec.Companion.encodeNHTimeOptionType(s: NHTimeOptionType?) = when (s) {
    NHTimeOptionType.unknown -> 0
    NHTimeOptionType.sunrise -> 1
    NHTimeOptionType.sunset -> 2
    NHTimeOptionType.timepoint -> 3
    NHTimeOptionType.timeperiod -> 4
    else -> null
}

/**
 * immediately -> 0 and trigger -> 1, matching decodeNHTriggerType.
 */
fun JsonCodec.Companion.encodeNHTriggerType(s: NHTriggerType?) = when (s) {
    NHTriggerType.immediately -> 0
    NHTriggerType.trigger -> 1
    else -> null
}

fun JsonCodec.Companion.encodeNHUpdateLinkageStatusP(p: NHUpdateLinkageStatusP?): JSONObject {
    if (p == null) throw NullPointerException("NHUpdateLinkageStatusP is null")

    return JSONObject().apply {

        // The request body holds only the status; the linkage id travels in the URL path built by
        // _updateLinkageStatus.
        p.status?.let { v1 -> put("status", JsonCodec.encodeNHLinkageStatus(v1)) }
    }
}


// JSON解码
fun JsonCodec.Companion.decodeNHAction(json: String?): NHAction? {

    // A null or empty string returns null before any parsing, so an absent nested field never
    // reaches the JSONObject constructor.
    if (json == null || json.isEmpty())
        return null

    try {
        // Malformed text makes the constructor throw. The catch below turns that into a null
        // result for the whole object.
        val jObj = JSONObject(json)

        // Each enum and nested field is read only when the key exists and is not JSON null.
        // getString turns a numeric code such as 1 into "1" for the code decoders and turns a
        // nested object into its JSON text for the nested decoder.
        return NHAction(
            action = if (jObj.has("action") && !jObj.isNull("action")) decodeNHActionType(jObj.getString("action")) else  null,
            targetType = if (jObj.has("targetType") && !jObj.isNull("targetType")) decodeNHActionTargetType(jObj.getString("targetType")) else  null,
            target = stringOrNull(jObj, "target"),
            identifier = stringOrNull(jObj, "identifier"),
            value = stringOrNull(jObj, "value"),
            metadata = if (jObj.has("metadata") && !jObj.isNull("metadata")) decodeNHActionMetaData(jObj.getString("metadata")) else  null
        )
    } catch (ex: Exception) {
        // Any failure while building the object discards the whole object, not just the bad field.
        // Callers therefore see null, and list parsers drop the element.
        ex.printStackTrace()
        return null
    }

}

fun JsonCodec.Companion.decodeNHActionMetaData(json: String?): NHActionMetaData? {

    if (json == null || json.isEmpty())
        return null

    try {
        val jObj = JSONObject(json)

        return NHActionMetaData(
            productId = stringOrNull(jObj, "productId"),
            platform = intOrNull(jObj, "platform")
        )
    } catch (ex: Exception) {
        ex.printStackTrace()
        return null
    }

}

/**
 * A null input gives null through s?.toInt() and else. Text that is not an integer throws
 * NumberFormatException and is caught, so "abc" -> null and "3" -> null (no mapping), while "8" ->
 * ThirdEventControl.
 */
fun JsonCodec.Companion.decodeNHActionTargetType(s: String?) = try  {
    when (s?.toInt()) {
        1 -> NHActionTargetType.Device
        2 -> NHActionTargetType.Scene
        4 -> NHActionTargetType.Linkage
        5 -> NHActionTargetType.Event
        8 -> NHActionTargetType.ThirdEventControl
        else -> null
    }
} catch (ex: Exception) {
    ex.printStackTrace()
    null
}

/**
 * Same scheme as the target-type decoder: "2" -> pause, and any unmapped number or non-numeric
 * text -> null.
 */
fun JsonCodec.Companion.decodeNHActionType(s: String?) = try  {
    when (s?.toInt()) {
        1 -> NHActionType.write
        2 -> NHActionType.pause
        3 -> NHActionType.read
        else -> null
    }
} catch (ex: Exception) {
    ex.printStackTrace()
    null
}

fun JsonCodec.Companion.decodeNHAttentionScene(json: String?): NHAttentionScene? {

    if (json == null || json.isEmpty())
        return null

    try {
        val jObj = JSONObject(json)

        // sceneDto and reactorsDto are decoded from their nested object text. If either decoder
        // returns null, only that field is null and the attention entry is still built.
        return NHAttentionScene(
            type = if (jObj.has("type") && !jObj.isNull("type")) decodeNHAttentionSceneType(jObj.getString("type")) else  null,
            order = intOrNull(jObj, "order"),
            createTime = longOrNull(jObj, "createTime"),
            sceneDto = if (jObj.has("sceneDto") && !jObj.isNull("sceneDto")) decodeNHScene(jObj.getString("sceneDto")) else  null,
            reactorsDto = if (jObj.has("reactorsDto") && !jObj.isNull("reactorsDto")) decodeNHLinkage(jObj.getString("reactorsDto")) else  null
        )
    } catch (ex: Exception) {
        ex.printStackTrace()
        return null
    }

}

/**
 * The match is exact and case-sensitive, so "scene" or " SCENE" decode to null.
 */
fun JsonCodec.Companion.decodeNHAttentionSceneType(s: String?) = try  {
    when (s) {
        "SCENE" -> NHAttentionSceneType.SCENE
        "REACTOR" -> NHAttentionSceneType.REACTOR
        else -> null
    }
} catch (ex: Exception) {
    ex.printStackTrace()
    null
}

fun JsonCodec.Companion.decodeNHCondition(json: String?): NHCondition? {

    if (json == null || json.isEmpty())
        return null

    try {
        val jObj = JSONObject(json)

        // The condition tree is decoded top-down. Each child in the children array goes back
        // through decodeNHCondition, so nesting depth matches the input.
        return NHCondition(
            type = if (jObj.has("type") && !jObj.isNull("type")) decodeNHConditionType(jObj.getString("type")) else  null,
            triggerType = if (jObj.has("triggerType") && !jObj.isNull("triggerType")) decodeNHTriggerType(jObj.getString("triggerType")) else  null,
            holdTime = longOrNull(jObj, "holdTime"),
            propertyCondition = if (jObj.has("propertyCondition") && !jObj.isNull("propertyCondition")) decodeNHPropertyCondition(jObj.getString("propertyCondition")) else  null,
            timeCondition = if (jObj.has("timeCondition") && !jObj.isNull("timeCondition")) decodeNHTimeCondition(jObj.getString("timeCondition")) else  null,
            children = try {
                                         // getJSONArray throws when the key is missing, null or
                                         // not an array. The catch at the end turns that into a
                                         // null children field, while an empty array yields an
                                         // empty Kotlin array.
                                         val arr = jObj.getJSONArray("children")
                                         val listData = mutableListOf<NHCondition>()

                                         // With an empty array the range is 0..-1, which is empty,
                                         // so the loop does not run.
                                         for (i in 0..arr.length() - 1) {
                                             // A nested object element becomes its JSON text here
                                             // and is re-parsed by the recursive call.
                                             val jsData = arr.get(i).toString()
                                             val data = decodeNHCondition(jsData)

                                             // Children that fail to decode are skipped rather
                                             // than kept as nulls. For example, three children
                                             // with one malformed element give an array of two,
                                             // and later positions shift down.
                                             data?.let {
                                                 listData.add(it)
                                             }
                                         }

                                         listData.toTypedArray()
                                     } catch (ex: Exception) {
                                         // This inner failure is swallowed without a stack trace,
                                         // unlike the outer catch, and leaves the other fields
                                         // intact.
                                         null
                                     }
        )
    } catch (ex: Exception) {
        ex.printStackTrace()
        return null
    }

}

/**
 * The codes are zero-based: "0" -> property and "3" -> or.
 */
fun JsonCodec.Companion.decodeNHConditionType(s: String?) = try  {
    when (s?.toInt()) {
        0 -> NHConditionType.property
        1 -> NHConditionType.time
        2 -> NHConditionType.and
        3 -> NHConditionType.or
        else -> null
    }
} catch (ex: Exception) {
    ex.printStackTrace()
    null
}

fun JsonCodec.Companion.decodeNHGetLinkageListP(json: String?): NHGetLinkageListP? {

    if (json == null || json.isEmpty())
        return null

    try {
        val jObj = JSONObject(json)

        // Both paging fields are optional; a missing or non-integer value is left to intOrNull.
        return NHGetLinkageListP(
            page = intOrNull(jObj, "page"),
            size = intOrNull(jObj, "size")
        )
    } catch (ex: Exception) {
        ex.printStackTrace()
        return null
    }

}

fun JsonCodec.Companion.decodeNHGetLocalLinkageStatusListP(json: String?): NHGetLocalLinkageStatusListP? {

    if (json == null || json.isEmpty())
        return null

    try {
        val jObj = JSONObject(json)

        // This decodes the same three keys that encodeNHGetLocalLinkageStatusListP writes.
        return NHGetLocalLinkageStatusListP(
            reactorId = stringOrNull(jObj, "reactorId"),
            page = intOrNull(jObj, "page"),
            size = intOrNull(jObj, "size")
        )
    } catch (ex: Exception) {
        ex.printStackTrace()
        return null
    }

}

fun JsonCodec.Companion.decodeNHGetSceneListP(json: String?): NHGetSceneListP? {

    if (json == null || json.isEmpty())
        return null

    try {
        val jObj = JSONObject(json)

        // The three flag fields are read as strings and passed to decodeNHBoolEnum, mirroring the
        // encoder.
        return NHGetSceneListP(
            isAttention = if (jObj.has("isAttention") && !jObj.isNull("isAttention")) decodeNHBoolEnum(jObj.getString("isAttention")) else  null,
            zoneId = stringOrNull(jObj, "zoneId"),
            isOrder = if (jObj.has("isOrder") && !jObj.isNull("isOrder")) decodeNHBoolEnum(jObj.getString("isOrder")) else  null,
            zoneIdAbsent = if (jObj.has("zoneIdAbsent") && !jObj.isNull("zoneIdAbsent")) decodeNHBoolEnum(jObj.getString("zoneIdAbsent")) else  null,
            page = intOrNull(jObj, "page"),
            size = intOrNull(jObj, "size")
        )
    } catch (ex: Exception) {
        ex.printStackTrace()
        return null
    }

}

fun JsonCodec.Companion.decodeNHLinkage(json: String?): NHLinkage? {

    if (json == null || json.isEmpty())
        return null

    try {
        val jObj = JSONObject(json)

        // Scalar fields use the null-tolerant helpers. Enum, nested and array fields use their own
        // guards, so one bad sub-field yields a null field rather than a null linkage.
        return NHLinkage(
            id = stringOrNull(jObj, "id"),
            reactorId = stringOrNull(jObj, "reactorId"),
            name = stringOrNull(jObj, "name"),
            type = if (jObj.has("type") && !jObj.isNull("type")) decodeNHLinkageType(jObj.getString("type")) else  null,
            status = if (jObj.has("status") && !jObj.isNull("status")) decodeNHLinkageStatus(jObj.getString("status")) else  null,
            actions = try {
                         // A missing or non-array actions key throws here and is caught below as a
                         // null actions field. A present empty array becomes an empty array.
                         val arr = jObj.getJSONArray("actions")
                         val listData = mutableListOf<NHAction>()

                         for (i in 0..arr.length() - 1) {
                             val jsData = arr.get(i).toString()
                             // Each action element is decoded from its JSON text; elements that
                             // decode to null are dropped by the let below.
                             val data = decodeNHAction(jsData)

                             data?.let {
                                 listData.add(it)
                             }
                         }

                         // The result holds only the successfully decoded actions, in their
                         // original relative order.
                         listData.toTypedArray()
                     } catch (ex: Exception) {
                         null
                     },
            condition = if (jObj.has("condition") && !jObj.isNull("condition")) decodeNHCondition(jObj.getString("condition")) else  null,
            alwaysEnable = booleanOrNull(jObj, "alwaysEnable"),
            executeOnce = booleanOrNull(jObj, "executeOnce")
        )
    } catch (ex: Exception) {
        ex.printStackTrace()
        return null
    }

}

/**
 * "0" -> Unable and "1" -> Enable; anything else, including "2", gives null.
 */
fun JsonCodec.Companion.decodeNHLinkageStatus(s: String?) = try  {
    when (s?.toInt()) {
        0 -> NHLinkageStatus.Unable
        1 -> NHLinkageStatus.Enable
        else -> null
    }
} catch (ex: Exception) {
    ex.printStackTrace()
    null
}

fun JsonCodec.Companion.decodeNHLinkageStatusResult(json: String?): NHLinkageStatusResult? {

    if (json == null || json.isEmpty())
        return null

    try {
        val jObj = JSONObject(json)

        // The status is decoded only when the key is present and non-null, so a missing status
        // gives a result with only reactorId.
        return NHLinkageStatusResult(
            reactorId = stringOrNull(jObj, "reactorId"),
            status = if (jObj.has("status") && !jObj.isNull("status")) decodeNHLinkageStatus(jObj.getString("status")) else  null
        )
    } catch (ex: Exception) {
        ex.printStackTrace()
        return null
    }

}

/**
 * There is no code 0, so "0" returns null, as does any non-numeric text.
 */
fun JsonCodec.Companion.decodeNHLinkageType(s: String?) = try  {
    when (s?.toInt()) {
        1 -> NHLinkageType.Custom
        2 -> NHLinkageType.Security
        else -> null
    }
} catch (ex: Exception) {
    ex.printStackTrace()
    null
}

fun JsonCodec.Companion.decodeNHPropertyCondition(json: String?): NHPropertyCondition? {

    if (json == null || json.isEmpty())
        return null

    try {
        val jObj = JSONObject(json)

        // Property conditions reuse the action target-type codes, so targetType "1" -> Device.
        return NHPropertyCondition(
            targetType = if (jObj.has("targetType") && !jObj.isNull("targetType")) decodeNHActionTargetType(jObj.getString("targetType")) else  null,
            target = stringOrNull(jObj, "target"),
            identifier = stringOrNull(jObj, "identifier"),
            value = stringOrNull(jObj, "value"),
            operator_ = stringOrNull(jObj, "operator")
        )
    } catch (ex: Exception) {
        ex.printStackTrace()
        return null
    }

}

fun JsonCodec.Companion.decodeNHScene(json: String?): NHScene? {

    if (json == null || json.isEmpty())
        return null

    try {
        val jObj = JSONObject(json)

        // icon and extendedType both decode through decodeNHSceneType, so an icon code of 4
        // becomes Sleep.
        return NHScene(
            id = stringOrNull(jObj, "id"),
            name = stringOrNull(jObj, "name"),
            icon = if (jObj.has("icon") && !jObj.isNull("icon")) decodeNHSceneType(jObj.getString("icon")) else  null,
            zoneId = stringOrNull(jObj, "zoneId"),
            protocol_ = if (jObj.has("protocol") && !jObj.isNull("protocol")) decodeNHSceneProtocol(jObj.getString("protocol")) else  null,
            actions = try {
                         // As with linkages, a missing actions key gives null, while an empty or
                         // partly invalid array gives the surviving actions.
                         val arr = jObj.getJSONArray("actions")
                         val listData = mutableListOf<NHAction>()

                         for (i in 0..arr.length() - 1) {
                             val jsData = arr.get(i).toString()
                             val data = decodeNHAction(jsData)

                             data?.let {
                                 listData.add(it)
                             }
                         }

                         listData.toTypedArray()
                     } catch (ex: Exception) {
                         null
                     },
            metadata = if (jObj.has("metadata") && !jObj.isNull("metadata")) decodeNHSceneMetadata(jObj.getString("metadata")) else  null,
            zoneName = stringOrNull(jObj, "zoneName"),
            zoneEnable = if (jObj.has("zoneEnable") && !jObj.isNull("zoneEnable")) decodeNHBoolEnum(jObj.getString("zoneEnable")) else  null,
            extendedType = if (jObj.has("extendedType") && !jObj.isNull("extendedType")) decodeNHSceneType(jObj.getString("extendedType")) else  null,
            usage = intOrNull(jObj, "usage"),
            isAttention = booleanOrNull(jObj, "isAttention")
        )
    } catch (ex: Exception) {
        ex.printStackTrace()
        return null
    }

}

/**
 * Both metadata fields are plain strings read with stringOrNull.
 */
fun JsonCodec.Companion.decodeNHSceneMetadata(json: String?): NHSceneMetadata? {

    if (json == null || json.isEmpty())
        return null

    try {
        val jObj = JSONObject(json)

        return NHSceneMetadata(
            address = stringOrNull(jObj, "address"),
            sceneId = stringOrNull(jObj, "sceneId")
        )
    } catch (ex: Exception) {
        ex.printStackTrace()
        return null
    }

}

/**
 * "3" -> KNX; 0 and any number above 3 decode to null.
 */
fun JsonCodec.Companion.decodeNHSceneProtocol(s: String?) = try  {
    when (s?.toInt()) {
        1 -> NHSceneProtocol.Fix
        2 -> NHSceneProtocol.Lon
        3 -> NHSceneProtocol.KNX
        else -> null
    }
} catch (ex: Exception) {
    ex.printStackTrace()
    null
}

/**
 * This is the inverse of encodeNHSceneType over the contiguous codes 0..29: "16" -> AllOn, and
 * "30" or "-1" -> null.
 */
fun JsonCodec.Companion.decodeNHSceneType(s: String?) = try  {
    when (s?.toInt()) {
        0 -> NHSceneType.Unknown
        1 -> NHSceneType.Other
        2 -> NHSceneType.LeavaHome
        3 -> NHSceneType.AtHome
        4 -> NHSceneType.Sleep
        5 -> NHSceneType.GetUp
        6 -> NHSceneType.MeetingGuests
        7 -> NHSceneType.Food
        8 -> NHSceneType.Media
        9 -> NHSceneType.Read
        10 -> NHSceneType.Entertainment
        11 -> NHSceneType.Leisure
        12 -> NHSceneType.Warm
        13 -> NHSceneType.Soft
        14 -> NHSceneType.EnergySaving
        15 -> NHSceneType.Bright
        16 -> NHSceneType.AllOn
        17 -> NHSceneType.AllOff
        18 -> NHSceneType.Work
        19 -> NHSceneType.Leave
        20 -> NHSceneType.Meeting
        21 -> NHSceneType.LunchBreak
        22 -> NHSceneType.BusinessTrip
        23 -> NHSceneType.DoNotDisturb
        24 -> NHSceneType.AttendClass
        25 -> NHSceneType.FinishClass
        26 -> NHSceneType.Recess
        27 -> NHSceneType.BreakMovie
        28 -> NHSceneType.PPT
        29 -> NHSceneType.SelfStudy
        else -> null
    }
} catch (ex: Exception) {
    ex.printStackTrace()
    null
}

fun JsonCodec.Companion.decodeNHTimeCondition(json: String?): NHTimeCondition? {

    if (json == null || json.isEmpty())
        return null

    try {
        val jObj = JSONObject(json)

        return NHTimeCondition(
            day = try {
                      // Every day element must parse as an integer. One non-integer element
                      // throws, and the catch makes the whole day field null, unlike action
                      // arrays, where a bad element is only skipped.
                      val arr = jObj.getJSONArray("day")
                      val listData = mutableListOf<Int>()

                      for (i in 0..arr.length() - 1) {
                          val data = arr.get(i).toString().toInt()

                          data.let {
                              listData.add(it)
                          }
                      }

                      listData.toTypedArray()
                  } catch (ex: Exception) {
                      null
                  },
            time = try {
                       // Each time element is kept as its string form; a numeric element becomes
                       // its decimal text rather than failing.
                       val arr = jObj.getJSONArray("time")
                       val listData = mutableListOf<String>()

                       for (i in 0..arr.length() - 1) {
                           val data = arr.get(i).toString().toString()

                           data?.let {
                               listData.add(it)
                           }
                       }

                       listData.toTypedArray()
                   } catch (ex: Exception) {
                       null
                   },
            timeType = intOrNull(jObj, "timeType"),
            dayType = intOrNull(jObj, "dayType"),
            date = try {
                       // Date elements are handled like time elements: each is turned into a
                       // string and kept, so this array only becomes null when the key is missing
                       // or not an array.
                       val arr = jObj.getJSONArray("date")
                       val listData = mutableListOf<String>()

                       for (i in 0..arr.length() - 1) {
                           val data = arr.get(i).toString().toString()

                           data?.let {
                               listData.add(it)
                           }
                       }

                       listData.toTypedArray()
                   } catch (ex: Exception) {
                       null
                   }
        )
    } catch (ex: Exception) {
        ex.printStackTrace()
        return null
    }

}

/**
 * The codes run 0..4; "5" and non-numeric text return null.
 */
fun JsonCodec.Companion.decodeNHTimeOptionType(s: String?) = try  {
    when (s?.toInt()) {
        0 -> NHTimeOptionType.unknown
        1 -> NHTimeOptionType.sunrise
        2 -> NHTimeOptionType.sunset
        3 -> NHTimeOptionType.timepoint
        4 -> NHTimeOptionType.timeperiod
        else -> null
    }
} catch (ex: Exception) {
    ex.printStackTrace()
    null
}

/**
 * "0" -> immediately and "1" -> trigger; a null input returns null without an exception.
 */
fun JsonCodec.Companion.decodeNHTriggerType(s: String?) = try  {
    when (s?.toInt()) {
        0 -> NHTriggerType.immediately
        1 -> NHTriggerType.trigger
        else -> null
    }
} catch (ex: Exception) {
    ex.printStackTrace()
    null
}

/**
 * The only field is status, so an object without a status key still decodes, to a model whose
 * status is null.
 */
fun JsonCodec.Companion.decodeNHUpdateLinkageStatusP(json: String?): NHUpdateLinkageStatusP? {

    if (json == null || json.isEmpty())
        return null

    try {
        val jObj = JSONObject(json)

        return NHUpdateLinkageStatusP(
            status = if (jObj.has("status") && !jObj.isNull("status")) decodeNHLinkageStatus(jObj.getString("status")) else  null
        )
    } catch (ex: Exception) {
        ex.printStackTrace()
        return null
    }

}


// 用户关注的场景列表
fun SmartHomeWebApi.Companion.getAttentionSceneList() = instance.requestWithCallback(
    ApiCatalogue.Saas,
    HttpMethod.GET,
    path = "/smarthome/scenes/attention",
    parser = { subStr -> // OnDataResponse
        JsonCodec.run {
            // The text handed to the parser is treated as a JSON array of attention entries. A
            // parse failure returns an empty array instead of null, so callers cannot tell a
            // malformed response from an empty one.
            try {
                val arr = JSONArray(subStr)
                val listData = mutableListOf<NHAttentionScene>()

                // Each element is turned back into JSON text so that decodeNHAttentionScene can
                // parse it independently.
                for (i in 0 until arr.length()) {
                    val jsData = arr.get(i).toString()
                    val data = JsonCodec.decodeNHAttentionScene(jsData)

                    // Entries that decode to null are left out, so the result can be shorter than
                    // the response array.
                    data?.let {
                        listData.add(it)
                    }
                }

                listData.toTypedArray()
            } catch (ex: Exception) {
                ex.printStackTrace()
                // The parser returns an empty typed array rather than throwing, so the callback
                // always receives an array.
                arrayOf<NHAttentionScene>()
            }
        }
    },
    isList = true
)

// 获取情景联动详情
fun SmartHomeWebApi.Companion.getLinkageInfo(linkageId: String) = instance.requestWithCallback(
    ApiCatalogue.Saas,
    HttpMethod.GET,
    path = "/smarthome/reactors/%s".format(linkageId),
    parser = { subStr -> // OnDataResponse
        JsonCodec.decodeNHLinkage(subStr)
    }
)

// 获取情景联动列表
private fun SmartHomeWebApi.Companion._getLinkageList(p: NHGetLinkageListP) = instance.requestWithCallback(
    ApiCatalogue.Saas,
    HttpMethod.GET,
    path = "/smarthome/reactors",
    body = JsonCodec.encodeNHGetLinkageListP(p).toString(),
    parser = { subStr -> // OnDataResponse
        JsonCodec.run {
            // The linkage list response is parsed the same way as the attention list: any entry
            // that fails to decode is dropped, and a top-level parse failure gives an empty array.
            try {
                val arr = JSONArray(subStr)
                val listData = mutableListOf<NHLinkage>()

                for (i in 0 until arr.length()) {
                    val jsData = arr.get(i).toString()
                    // Each element goes through the full linkage decoder, including its nested
                    // actions and condition tree.
                    val data = JsonCodec.decodeNHLinkage(jsData)

                    data?.let {
                        listData.add(it)
                    }
                }

                listData.toTypedArray()
            } catch (ex: Exception) {
                ex.printStackTrace()
                // A malformed list response yields an empty array rather than an error.
                arrayOf<NHLinkage>()
            }
        }
    },
    isList = true
)

// 获取情景联动列表
fun SmartHomeWebApi.Companion.getLinkageList(page: Int? = null,
                                             size: Int? = null) = SmartHomeWebApi._getLinkageList(NHGetLinkageListP(
    page = page,
    size = size
))

// 获取情景联动本地状态列表
private fun SmartHomeWebApi.Companion._getLocalLinkageStatusList(p: NHGetLocalLinkageStatusListP) = instance.requestWithCallback(
    ApiCatalogue.Gateway,
    HttpMethod.GET,
    path = "/smarthome/reactors/status",
    body = JsonCodec.encodeNHGetLocalLinkageStatusListP(p).toString(),
    parser = { subStr -> // OnDataResponse
        JsonCodec.run {
            // This request goes to the Gateway catalogue rather than Saas; its response is parsed
            // as an array of reactorId/status pairs.
            try {
                val arr = JSONArray(subStr)
                val listData = mutableListOf<NHLinkageStatusResult>()

                for (i in 0 until arr.length()) {
                    val jsData = arr.get(i).toString()
                    val data = JsonCodec.decodeNHLinkageStatusResult(jsData)

                    data?.let {
                        listData.add(it)
                    }
                }

                listData.toTypedArray()
            } catch (ex: Exception) {
                ex.printStackTrace()
                // A parse failure here also gives an empty array, so a caller cannot tell a
                // gateway reply with no entries from one that could not be read.
                arrayOf<NHLinkageStatusResult>()
            }
        }
    },
    isList = true
)

// 获取情景联动本地状态列表
fun SmartHomeWebApi.Companion.getLocalLinkageStatusList(reactorId: String? = null,
                                                        page: Int? = null,
                                                        size: Int? = null) = SmartHomeWebApi._getLocalLinkageStatusList(NHGetLocalLinkageStatusListP(
    reactorId = reactorId,
    page = page,
    size = size
))

// 获取场景列表
private fun SmartHomeWebApi.Companion._getSceneList(p: NHGetSceneListP) = instance.requestWithCallback(
    ApiCatalogue.Saas,
    HttpMethod.GET,
    path = "/smarthome/scenes",
    body = JsonCodec.encodeNHGetSceneListP(p).toString(),
    parser = { subStr -> // OnDataResponse
        JsonCodec.run {
            // Scene list entries are decoded with decodeNHScene, so the icon and extendedType
            // codes are mapped back to NHSceneType.
            try {
                val arr = JSONArray(subStr)
                val listData = mutableListOf<NHScene>()

                for (i in 0 until arr.length()) {
                    val jsData = arr.get(i).toString()
                    val data = JsonCodec.decodeNHScene(jsData)

                    data?.let {
                        listData.add(it)
                    }
                }

                listData.toTypedArray()
            } catch (ex: Exception) {
                ex.printStackTrace()
                // As with the other list requests, an unreadable response becomes an empty scene
                // array.
                arrayOf<NHScene>()
            }
        }
    },
    isList = true
)

// 获取场景列表
fun SmartHomeWebApi.Companion.getSceneList(attention: NHBoolEnum? = null,
                                           zoneId: String? = null,
                                           order: NHBoolEnum? = null,
                                           zoneIdAbsent: NHBoolEnum? = null,
                                           page: Int? = null,
                                           size: Int? = null) = SmartHomeWebApi._getSceneList(NHGetSceneListP(
    isAttention = attention,
    zoneId = zoneId,
    isOrder = order,
    zoneIdAbsent = zoneIdAbsent,
    page = page,
    size = size
))

// 修改情景联动启用停用状态
private fun SmartHomeWebApi.Companion._updateLinkageStatus(p: NHUpdateLinkageStatusP, linkageId: String) = instance.requestObservable(
    ApiCatalogue.Gateway,
    HttpMethod.PUT,
    path = "/smarthome/reactors/%s/status".format(linkageId),
    body = JsonCodec.encodeNHUpdateLinkageStatusP(p).toString()
)

// 修改情景联动启用停用状态
fun SmartHomeWebApi.Companion.updateLinkageStatus(status: NHLinkageStatus? = null,
                                                  linkageId: String) = SmartHomeWebApi._updateLinkageStatus(NHUpdateLinkageStatusP(
    status = status
), linkageId)

// 控制场景
fun SmartHomeWebApi.Companion.controlScene(sceneId: String) = instance.requestObservable(
    ApiCatalogue.Gateway,
    HttpMethod.POST,
    path = "/smarthome/scenes/%s/control".format(sceneId)
)
