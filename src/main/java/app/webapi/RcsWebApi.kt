/*
 * Stamps each outgoing request with language, a short request id, an optional tracking id and a
 * bearer token, and turns HTTP replies into emitter events. handleResponse decodes only HTTP 200
 * bodies and hands them to handleBody, which either sends the joined error entries to handleCode
 * or decodes data and completes the emitter. The token and ids are mutable fields read on every
 * request, and initialize must run before instance is used.
 */
package app.webapi

import app.download.ApiException
import app.download.AppConstants
import app.download.ErrorCode
import app.download.FileUtils
import app.download.SettingsStore
import app.http.ApiCatalogue
import app.http.BaseApiClient
import app.http.EventBusHolder
import app.log.Logger
import app.rx.Emitter
import com.telnevio.nhaihomelib.model.RCSResponseBody
import com.telnevio.nhaihomelib.model.RcsModelKt.decodeRCSResponseBody
import com.telnevio.nhhttpclientlib.R
import com.telnevio.nhhttplib.model.SaasModelKt.decodeNHSaasListResult
import okhttp3.Request
import okhttp3.Response
import java.util.Date
import java.util.UUID

class RcsWebApi(baseUrl: String) : BaseApiClient(baseUrl) {
    /**
     * Read fresh on every addAuthHeader call, so a change affects all later requests; a null value
     * leaves its header out.
     */
    internal var token: String? = null
    internal var nexhomeRequestId: String? = null
    internal var languageMapper: ((String) -> String) = { it }

    override fun resolveBaseUrl(baseUrl: String, catalogue: ApiCatalogue): String = baseUrl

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

    override fun addAuthHeader(builder: Request.Builder, path: String?): Request.Builder = with(builder) {
        // 8位唯一请求id
        val randomUUID = UUID.randomUUID().toString()
        // Drops the dashes, keeps the first eight hex characters (the range 0..7 is inclusive) and
        // uppercases them, e.g. 3f2a9c1e-... becomes 3F2A9C1E.
        val requestId = randomUUID.replace("-", "").substring(0..7).uppercase()
        // Uses the stored language setting, or the locale tag when it is empty, passed through
        // languageMapper, which is the identity unless replaced.
        var owner = header(
            "Accept-Language",
            languageMapper(SettingsStore.get("ds_language_setting", "").ifEmpty { FileUtils.getLocaleTag() })
        )
            .header("RequestId", requestId)
        nexhomeRequestId?.let {
            // Suffixes the tracking id with the current epoch milliseconds, e.g. abc becomes
            // abc(<millis>).
            owner = owner.header( "NEXHOME-REQUEST-ID", "$it(${Date().time})")
        }
        // 登录后
        token?.let {
            owner = owner.header("Authorization", "Bearer $it")
        }
        owner
    }

    private fun handleBody(body: RCSResponseBody?, emitter: Emitter, decoder: ((String) -> Any)?, isList: Boolean?) {
        if (body?.errors.isNullOrEmpty().not()) {
            // Messages and codes are each concatenated with no separator, so errors with codes A1
            // and B2 give the code string A1B2.
            val errorMsg = buildString {
                body?.errors?.forEach {
                    append(it.message)
                }
            }
            val errorCode = buildString {
                body?.errors?.forEach {
                    append(it.errorCode)
                }
            }
            handleCode(ErrorCode.of(errorCode, errorMsg), emitter)
        } else {
            val data = body?.data
            if (decoder != null && data != null) {
                // List replies decode data as a paged wrapper, apply decoder only to its elements
                // and emit Pair(decoded elements or null, wrapper).
                if (isList == true) {
                    val result = decodeNHSaasListResult(AppConstants.JSON_CODEC, data)
                    val item = result?.elements?.let {
                        decoder(it)
                    }
                    emitter.onNext(Pair(item, result))
                } else {
                    val element = data.let {
                        decoder(it)
                    }
                    emitter.onNext(element)
                }
            }
            // Reached even when decoder or data is null, so such calls complete without any
            // onNext.
            emitter.onComplete()
        }
    }

    override fun handleResponse(response: Response, emitter: Emitter, decoder: ((String) -> Any)?, isList: Boolean?) {
        val bodyJson = response.body?.string()
        val statusCode = response.code
        if (statusCode == 200) {
            Logger.info("HTTP 200OK -- RequestId: ${response.request.header("RequestId")} --> $bodyJson")
            val body = decodeRCSResponseBody(AppConstants.JSON_CODEC, bodyJson)
            handleBody(body, emitter, decoder, isList)
        } else {
            // Any other status, including other 2xx codes, becomes HTTP_FAIL with the status
            // number as its message.
            Logger.error("HTTP Response Code :$statusCode")
            emitter.onError(ApiException(ErrorCode.HTTP_FAIL.also {
                it.message = statusCode.toString()
            }))
        }

    }

    companion object {
        lateinit var instance: RcsWebApi
            private set

        /**
         * Replaces any earlier instance along with its token and ids; reading instance before the
         * first call throws.
         */
        fun initialize(baseUrl: String) {
            instance = RcsWebApi(baseUrl)
        }
    }

}
