/*
 * Fetches the list of scene types from the Saas API catalogue and converts between JSON and the
 * scene-type models. getSceneTypes wraps its optional paging arguments in an RCSGetSceneTypesP.
 * The private _getSceneTypes encodes that object as the body of a GET request and hands a parser
 * to requestWithCallback. The parser decodes each array element with decodeRCSSceneType. The
 * encoders write only non-null fields and the decoders read each key with null-tolerant getters,
 * so absent keys stay null in both directions.
 */
package com.telnevio.nhaihomelib.model

import app.download.AppConstants.JsonCodec
import app.http.ApiCatalogue
import app.http.HttpMethod
import app.http.requestWithCallback
import app.webapi.RcsWebApi
import io.reactivex.rxjava3.core.Observable
import org.json.JSONArray
import org.json.JSONObject

/**
 * All three arguments default to null, so a bare call sends an empty JSON object as the body.
 */
fun RcsWebApi.Companion.getSceneTypes(page:Int? = null, size:Int? = null, unpaged:Boolean? = null):Observable<Any>
	= RcsWebApi._getSceneTypes(RCSGetSceneTypesP(page, size, unpaged))

private fun RcsWebApi.Companion._getSceneTypes(p: RCSGetSceneTypesP?):Observable<Any>
        = instance
	.requestWithCallback(
		catalogue = ApiCatalogue.Saas,
		method = HttpMethod.GET,
		path = "/api/v1/sceneTypes",
		body = JsonCodec.encodeRCSGetSceneTypesP(p).toString(),
                isList = true,
		parser = { rspBody ->
			try {
				JSONArray(rspBody).let { ja ->
					mutableListOf<RCSSceneType?>().apply {
						for (i in 0 until ja.length()) {
							// An element that fails to decode becomes null and is dropped by
							// filterNotNull, so one bad element shortens the result rather than
							// failing it.
							add(JsonCodec.decodeRCSSceneType(ja.get(i).toString()))
						}
					}.filterNotNull().toTypedArray()
				}
			}
			catch (e:Exception) {
				e.printStackTrace()
				// A body that is not a JSON array yields an empty array instead of an error
				// reaching the caller.
				arrayOf<RCSSceneType>()
			}
		}
	)

fun JsonCodec.Companion.decodeRCSGetSceneTypesP(jStr: String?):RCSGetSceneTypesP? {
	if (jStr.isNullOrEmpty()) {
		return null
	}
	try {
		JSONObject(jStr).let { jobj ->
			val page = jobj.getIntOrNull("page")
			val size = jobj.getIntOrNull("size")
			val unpaged = jobj.getBooleanOrNull("unpaged")
			return RCSGetSceneTypesP(
				page = page,
				size = size,
				unpaged = unpaged
			)   
		}
	}
	catch (e:Exception) {
		e.printStackTrace()
		return null
	}
}

fun JsonCodec.Companion.decodeRCSSceneType(jStr: String?):RCSSceneType? {
	if (jStr.isNullOrEmpty()) {
		return null
	}
	try {
		JSONObject(jStr).let { jobj ->
			val id = jobj.getIntOrNull("id")
			val name = jobj.getStringOrNull("name")
			val status = jobj.getIntOrNull("status")
			return RCSSceneType(
				id = id,
				name = name,
				status = status
			)   
		}
	}
	catch (e:Exception) {
		e.printStackTrace()
		return null
	}
}

fun JsonCodec.Companion.encodeRCSGetSceneTypesP(p:RCSGetSceneTypesP?):JSONObject {
	p ?: throw NullPointerException("RCSGetSceneTypesP is null")
	JSONObject().let {
		p.page?.let { page ->
			it.put("page", page)
		}
		p.size?.let { size ->
			it.put("size", size)
		}
		p.unpaged?.let { unpaged ->
			it.put("unpaged", unpaged)
		}
		return it
	}
}

fun JsonCodec.Companion.encodeRCSSceneType(s:RCSSceneType?):JSONObject {
	s ?: throw NullPointerException("RCSSceneType is null")
	JSONObject().let {
		s.id?.let { id ->
			it.put("id", id)
		}
		s.name?.let { name ->
			it.put("name", name)
		}
		s.status?.let { status ->
			it.put("status", status)
		}
		return it
	}
}
