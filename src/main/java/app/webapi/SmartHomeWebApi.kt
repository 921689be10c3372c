/*
 * Builds the headers for each request and turns HTTP replies into emitter events. Before login,
 * addAuthHeader signs the request with a timestamp; after login, it sends the token instead. It
 * also adds optional apartment, community, customer and gateway credentials. resolveBaseUrl sends
 * Gateway requests to the address in recvMsg when one is set. handleResponse decodes only HTTP 200
 * bodies, and handleBody treats body code "0" as success. Other codes go to handleErrorCode
 * through handleCode, and some of them expire the session. The mutable fields are read on each
 * request, and initialize must run before instance is used.
 */
package app.webapi

import app.download.AppConstants
import app.download.ApiException
import app.download.ErrorCode
import app.download.FileUtils
import app.download.SettingsStore
import app.http.ApiCatalogue
import app.http.BaseApiClient
import app.http.EventBusHolder
import app.log.Logger
import app.rx.Emitter
import app.session.SessionManager
import com.telnevio.nhaihomelib.model.RecvMsg
import com.telnevio.nhhttpclientlib.R
import com.telnevio.nhhttplib.model.NHSaasResponseBody
import com.telnevio.nhhttplib.model.SaasModelKt.decodeNHSaasListResult
import com.telnevio.nhhttplib.model.SaasModelKt.decodeNHSaasResponseBody
import okhttp3.Request
import okhttp3.Response
import java.util.Date
import java.util.UUID

class SmartHomeWebApi(
    private val mAppId: String,
    baseUrl: String,
    private val deviceOs: Int,
    private val mVersion: String,
    private val versionCode: Int,
    private val mUuid: String,
    private val mUrl: String,
    private var countryCode: String?
) : BaseApiClient(baseUrl) {
    /**
     * Set from outside between requests; each header below is added only while its field is
     * non-null.
     */
    internal var token: String? = null
    internal var userApartmentId: String? = null
    internal var communityId: String? = null
    internal var customerId: String? = null
    internal var ownerId: String? = null
    internal var recvMsg: RecvMsg? = null
    internal var auth: String? = null
    internal var languageMapper: ((String) -> String) = { it }

    override fun resolveBaseUrl(baseUrl: String, catalogue: ApiCatalogue) : String = with(baseUrl) {
        // Gateway calls with recvMsg set use LOCATION as the whole base and ignore baseUrl;
        // otherwise, or when LOCATION is null, mUrl is appended, e.g. base plus /api gives
        // base/api, and an empty mUrl leaves base unchanged.
        if (catalogue == ApiCatalogue.Gateway && recvMsg != null) {
            recvMsg?.LOCATION ?: (this + mUrl)
        } else {
            this + mUrl
        }
    }

    override fun handleErrorCode(code: ErrorCode): Boolean {
        when (code) {
            // Both codes post the same string resource to the event bus and report the code as
            // handled.
            ErrorCode.WISP_ESTATE_1001, ErrorCode.WISP_SMARTHOME_1101 -> {
                EventBusHolder.bus.onNext(R.string.error_custom_wisp_estate_1001)
                return true
            }
            // These four codes expire the session through SessionManager instead of notifying the
            // bus.
            ErrorCode.SC_0051, ErrorCode.SC_0052, ErrorCode.SC_0053, ErrorCode.SC_0054 -> {
                SessionManager.instance.onSessionExpired(true)
                return true
            }
            else -> {}
        }
        return false
    }

    override fun addAuthHeader(builder: Request.Builder, path: String?): Request.Builder = with(builder) {
        // 13为时间戳
        val timeStamp = Date().time.toString()
        // 8位唯一请求id
        val randomUUID = UUID.randomUUID().toString()
        // Eight uppercase hex characters from a random UUID; this value feeds both the RequestId
        // header and the XSign string.
        val requestId = randomUUID.replace("-", "").substring(0..7).uppercase()

        var owner = header("Version", mVersion)
            .header("AppId", mAppId)
            .header("VersionCode", versionCode.toString())
            .header("UUID", mUuid)
            .header(
                "Language",
                languageMapper(SettingsStore.get("ds_language_setting", "").ifEmpty { FileUtils.getLocaleTag() })
            )
            .header("DeviceOs", deviceOs.toString())
            .header("RequestId", requestId)

        countryCode?.let {
            owner.header("CountryCode", it)
        }

        // 业务后台 Header 数据添加
        if (token != null) {
            // 登录后
            owner = owner.header("Authorization", token!!)
        } else {
            // 登录前
            owner = owner.header("XUnixTime", timeStamp)
            // Signs the exact AppId, Version, RequestId and XUnixTime values sent as headers,
            // which is why requestId and timeStamp are computed once above and reused here; the
            // hex digest is uppercased.
            val xSign = FileUtils.digestHex(
                "AppId=$mAppId&Version=${mVersion}&RequestId=$requestId&XUnixTime=$timeStamp"
            ).uppercase()
            owner = owner.header("XSign", xSign)
        }

        userApartmentId?.let {
            owner = owner.header("UserApartmentId", it)
        }

        communityId?.let {
            owner = owner.header("Community-Id", it)
        }

        customerId?.let {
            owner = owner.header("Customer-Id", it)
        }

        // Password is the digest of the sn digest concatenated with the digest of the same
        // timestamp sent in Time.
        recvMsg?.let {
            // a missing serial number enters the hash as "null"
            owner = owner.header("Time", timeStamp)
                .header(
                    "Password",
                    FileUtils.digestHex(it.MODEL?.sn?.let { sn -> FileUtils.digestHex(sn) } + FileUtils.digestHex(timeStamp))
                )
            // Auth is sent only alongside gateway credentials, never on its own.
            auth?.let { auth ->
                owner = owner.header("Auth", auth)
            }
        }

        owner
    }

    private fun handleBody(body: NHSaasResponseBody?, emitter: Emitter, decoder: ((String) -> Any)?, isList: Boolean?) {
        // A null body also has a null code, so it takes the REQUEST_FAIL branch below rather than
        // success.
        if (body?.code == "0") {
            val resultJson = body.result
            if (decoder != null && resultJson != null) {
                if (isList == true) {
                    val result = decodeNHSaasListResult(AppConstants.JSON_CODEC, resultJson)
                    val item = result?.elements?.let {
                        decoder(it)
                    }
                    emitter.onNext(Pair(item, result))
                } else {
                    val element = resultJson.let {
                        decoder(it)
                    }
                    emitter.onNext(element)
                }
            }
            // Completes even when decoder or result is null, so such calls emit nothing before
            // completing.
            emitter.onComplete()
        } else if (body?.code == null) {
            emitter.onError(ApiException(ErrorCode.REQUEST_FAIL))
        } else {
            // Any non-zero code goes to handleCode with the body's code and desc.
            handleCode(ErrorCode.of(body.code, body.desc), emitter)
        }
    }

    override fun handleResponse(response: Response, emitter: Emitter, decoder: ((String) -> Any)?, isList: Boolean?) {
        val bodyJson = response.body?.string()
        val statusCode = response.code
        if (statusCode == 200) {
            val body = decodeNHSaasResponseBody(AppConstants.JSON_CODEC, bodyJson)
            handleBody(body, emitter, decoder, isList)
        } else {
            // Any status other than 200, including other 2xx codes, becomes HTTP_FAIL with the
            // status number as its message.
            Logger.error("HTTP Response Code :$statusCode")
            emitter.onError(ApiException(ErrorCode.HTTP_FAIL.also {
                it.message = statusCode.toString()
            }))
        }
    }

    companion object {
        lateinit var instance: SmartHomeWebApi
            private set

        /**
         * The defaults give device OS 0, no path appended to baseUrl and no CountryCode header;
         * each call replaces the earlier instance and its login state.
         */
        fun initialize(
            mAppId: String,
            baseUrl: String,
            deviceOs: Int = 0,
            mVersion: String,
            versionCode: Int,
            mUuid: String,
            mUrl: String = "",
            countryCode: String? = null
        ) {
            instance = SmartHomeWebApi(
                mAppId, baseUrl, deviceOs, mVersion, versionCode, mUuid, mUrl, countryCode
            )
        }
    }
}
