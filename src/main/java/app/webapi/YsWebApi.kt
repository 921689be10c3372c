/*
 * Talks to a backend that takes form-encoded parameters and reports success through a code inside
 * the JSON reply. Requests get no extra headers, JSON bodies are turned into form fields, and
 * replies with HTTP 200 are decoded to a single element or an error. Token errors post a bus event
 * before the error is emitted. initialize must run before instance is used.
 */
package app.webapi

import app.download.AppConstants
import app.download.ApiException
import app.download.ErrorCode
import app.http.ApiCatalogue
import app.http.BaseApiClient
import app.http.EventBusHolder
import app.log.Logger
import app.rx.Emitter
import com.telnevio.nhaihomelib.model.YSHttpResponse
import com.telnevio.nhaihomelib.model.decodeYSHttpResponse
import com.telnevio.nhhttpclientlib.R
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject

class YsWebApi(baseUrl: String) : BaseApiClient(baseUrl) {
	internal var token: String? = null

	override fun resolveBaseUrl(baseUrl: String, catalogue: ApiCatalogue): String {
		return baseUrl
	}

	override fun handleErrorCode(code: ErrorCode): Boolean {
		when (code) {
			ErrorCode.SYS_AUTH_INVALID_TOKEN, ErrorCode.SYS_AUTH_TOKEN_EXPIRED -> {
				EventBusHolder.bus.onNext(R.string.token_expired)
				return true
			}
			else -> {}
		}
		return false
	}

	// starts from an empty builder instead of the receiver
	override fun addAuthHeader(builder: Request.Builder, path: String?): Request.Builder {
		return Request.Builder()
	}

	// sends the JSON fields as form parameters
	override fun buildJsonBody(json: String?): RequestBody {
		val formBuilder = FormBody.Builder()
		// Each top-level key becomes one form field, and its value is read as a string through
		// getString.
		val jsonObject = JSONObject(json ?: "")
		val keys = jsonObject.keys()
		while (keys.hasNext()) {
			val key = keys.next()
			val value = jsonObject.getString(key)
			formBuilder.add(key, value)
		}
		return formBuilder.build()
	}

	private fun handleBody(body: YSHttpResponse?, emitter: Emitter, decoder: ((String) -> Any)?) {
		// Success means the string 200 in the body's code field, separate from the HTTP status
		// checked in handleResponse.
		if (body?.code == "200") {
			val data = body.data
			if (decoder != null && data != null) {
				val element = data.let {
					decoder(it)
				}
				emitter.onNext(element)
			}
			emitter.onComplete()
		} else {
			// A null body gives a null code and message here, so it ends in onError.
			val code = ErrorCode.of(body?.code, body?.msg)
			// Runs the bus side effect for token errors, then emits the error whatever
			// handleErrorCode returns.
			handleErrorCode(code)
			emitter.onError(ApiException(code))
		}
	}

	/**
	 * isList is ignored, so replies are always decoded as a single element.
	 */
	override fun handleResponse(response: Response, emitter: Emitter, decoder: ((String) -> Any)?, isList: Boolean?) {
		val bodyJson = response.body?.string()
		val statusCode = response.code
		if (statusCode == 200) {
			Logger.info("HTTP 200OK -- RequestId: ${response.request.header("RequestId")} --> $bodyJson")
			val body = AppConstants.JSON_CODEC.decodeYSHttpResponse(bodyJson)
			handleBody(body, emitter, decoder)
		} else {
			Logger.error("HTTP Response Code :$statusCode")
			emitter.onError(ApiException(ErrorCode.HTTP_FAIL.also {
				it.message = statusCode.toString()
			}))
		}
	}

	companion object {
		lateinit var instance: YsWebApi
			private set

		/**
		 * Replaces any earlier instance; reading instance before the first call throws.
		 */
		fun initialize(baseUrl: String) {
			instance = YsWebApi(baseUrl)
		}
	}
}
