/*
 * Builds JSON HTTP requests on one shared OkHttp client and reports their outcomes through RxJava
 * emitters. A caller gets an Observable from createResponseObservable or createCallbackObservable.
 * On subscription it resolves the base URL with the subclass's resolveBaseUrl, then picks a do*
 * method by HttpMethod, which adds the standard and auth headers and enqueues the call. The
 * asynchronous result reaches ResponseCallback, which hands it to the subclass's handleResponse,
 * while build errors and transport failures become ApiException(TIMEOUT). Subclasses supply base
 * URL resolution, the auth header, response parsing and handling of non-token error codes;
 * handleCode sends token errors to EventBusHolder.
 */
package app.http;

import app.download.ApiException;
import app.download.DownloadManager;
import app.download.ErrorCode;
import app.download.FileUtils;
import app.log.Logger;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.telnevio.nhhttpclientlib.R;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for HTTP clients that send JSON requests and report the results through emitters.
 */
public abstract class BaseApiClient {
    /**
     * Shared by every request and by download, so all of them get the same 30 second read timeout,
     * connection-failure retry, Stetho interceptor and hostname check.
     */
    public final OkHttpClient httpClient;
    /**
     * Default base used by emitCallbackRequest and emitObservableRequest whenever diffBaseUrl is
     * null; it is public and mutable, so a change affects later subscriptions only.
     */
    public String baseUrl;
    public final DownloadManager repository;

    public BaseApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
        this.repository = DownloadManager.INSTANCE;
        // The hostname check delegates to verifyHost, which uses the platform default verifier for
        // every HTTPS connection made by this client.
        this.httpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .hostnameVerifier((hostname, session) -> verifyHost(hostname, session))
                .addInterceptor(new StethoInterceptor())
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Receives diffBaseUrl or baseUrl plus the endpoint group and returns the prefix that the do*
     * methods join to the path by plain string concatenation, so the result must already end the
     * way the path expects.
     */
    public abstract String resolveBaseUrl(String baseUrl, ApiCatalogue catalogue);

    /**
     * Called last by applyHeaders with the request path; a NoSuchAlgorithmException thrown here is
     * caught by the do* methods and reported as ApiException(TIMEOUT).
     */
    public abstract Request.Builder addAuthHeader(Request.Builder builder, String path) throws NoSuchAlgorithmException;

    /**
     * Consulted by handleCode for every code except SYS_0020, SYS_0050, SYS_0051 and SYS_0052, and
     * its result becomes handleCode's return value.
     */
    public abstract boolean handleErrorCode(ErrorCode code);

    /**
     * Invoked from ResponseCallback.onResponse on the OkHttp callback thread with the emitter,
     * data handler and flag given to the do* method; it is responsible for ending the emitter.
     */
    public abstract void handleResponse(Response response, Emitter<Object> callback, Function1<String, Object> getData, Boolean timeoutMsg) throws IOException;

    /**
     * Delegates the whole decision to HttpsURLConnection's default verifier, which applies
     * process-wide and can be replaced elsewhere.
     */
    public static final boolean verifyHost(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    /**
     * Downloads a file.
     * @param url specific url
     * @param outDirectory the directory to write into
     */
    public final Observable<Float> download(String url, String outDirectory, String md5, boolean append) {
        // Progress values come from DownloadManager, which receives this client so the download
        // shares its timeouts and interceptor.
        return repository.createDownloadObservable(httpClient, url, outDirectory, md5, append);
    }

    public RequestBody buildJsonBody(String jsonString) throws JSONException {
        // A null payload becomes an empty body instead of failing inside RequestBody.create.
        if (jsonString == null) {
            jsonString = "";
        }
        return RequestBody.Companion.create(jsonString, MediaType.get("application/json; charset=utf-8"));
    }

    /**
     * Each set bit in i replaces one argument with its default: 4 nulls diffBaseUrl, 16 nulls
     * jsonParam, 32 nulls handler, 64 sets flag to FALSE. For i = 68 (64 + 4) the request uses
     * baseUrl, keeps jsonParam and handler, and sets flag to FALSE.
     */
    public static Observable requestWithCallback$default(BaseApiClient baseApiClient, ApiCatalogue apiCatalogue, HttpMethod method, String diffBaseUrl, String path, String jsonParam, Function1 handler, Boolean flag, int i, Object obj) {
        // A non-null last argument is rejected, so callers must always pass null there.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: request");
        }
        return baseApiClient.createCallbackObservable(apiCatalogue, method, (i & 4) != 0 ? null : diffBaseUrl, path, (i & 16) != 0 ? null : jsonParam, (i & 32) != 0 ? null : handler, (i & 64) != 0 ? Boolean.FALSE : flag);
    }

    public static Observable requestObservable$default(BaseApiClient baseApiClient, ApiCatalogue apiCatalogue, HttpMethod method, String diffBaseUrl, String path, String jsonParam, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: request");
        }
        // Only bit 4 (diffBaseUrl) and bit 16 (jsonParam) are honoured here; for i = 20 both
        // become null and the request goes to baseUrl without parameters.
        return baseApiClient.createResponseObservable(apiCatalogue, method, (i & 4) != 0 ? null : diffBaseUrl, path, (i & 16) != 0 ? null : jsonParam);
    }

    /**
     * Runs inside Observable.create for createCallbackObservable, passing the caller's data
     * handler and flag straight through to the matching do* method.
     */
    public static final void emitCallbackRequest(
            HttpMethod method,
            BaseApiClient client,
            String diffBaseUrl,
            ApiCatalogue catalogue,
            String path,
            String jsonParam,
            Function1 handler,
            Boolean flag,
            ObservableEmitter emitter) {
        switch (method) {
            case GET:
                // A null diffBaseUrl falls back to client.baseUrl before resolveBaseUrl sees it;
                // the same rule holds in every branch.
                client.doGet(emitter, client.resolveBaseUrl(diffBaseUrl == null ? client.baseUrl : diffBaseUrl, catalogue), path, jsonParam, handler, flag);
                break;
            case POST:
                client.doPost(emitter, client.resolveBaseUrl(diffBaseUrl == null ? client.baseUrl : diffBaseUrl, catalogue), path, jsonParam, handler, flag);
                break;
            case PUT:
                client.doPut(emitter, client.resolveBaseUrl(diffBaseUrl == null ? client.baseUrl : diffBaseUrl, catalogue), path, jsonParam, handler, flag);
                break;
            case DELETE:
                client.doDelete(emitter, client.resolveBaseUrl(diffBaseUrl == null ? client.baseUrl : diffBaseUrl, catalogue), path, jsonParam, handler, flag);
                break;
            case PATCH:
                client.doPatch(emitter, client.resolveBaseUrl(diffBaseUrl == null ? client.baseUrl : diffBaseUrl, catalogue), path, jsonParam, handler, flag);
                break;
            // For any other value nothing is sent and the emitter receives no event.
            default:
                break;
        }
    }

    /**
     * Same dispatch as emitCallbackRequest, but with a handler that returns Unit and ignores its
     * input, and with the flag defaulted.
     */
    public static final void emitObservableRequest(
            HttpMethod method,
            BaseApiClient client,
            String diffBaseUrl,
            ApiCatalogue catalogue,
            String path,
            String jsonParam,
            ObservableEmitter emitter) {
        switch (method) {
            case GET:
                ObservableEmitter it = emitter;
                String base = client.resolveBaseUrl(diffBaseUrl == null ? client.baseUrl : diffBaseUrl, catalogue);
                // Mask 32 keeps base, path and jsonParam, since bits 2, 4 and 8 are clear, and
                // sets the flag to FALSE; the handler argument is passed as given.
                httpGetDefaults(client, it, base, path, jsonParam, GetEmitHandler.INSTANCE, null, 32, null);
                break;
            case PUT:
                ObservableEmitter it2 = emitter;
                String base2 = client.resolveBaseUrl(diffBaseUrl == null ? client.baseUrl : diffBaseUrl, catalogue);
                httpPutDefaults(client, it2, base2, path, jsonParam, PutEmitHandler.INSTANCE, null, 32, null);
                break;
            case POST:
                ObservableEmitter it3 = emitter;
                String base3 = client.resolveBaseUrl(diffBaseUrl == null ? client.baseUrl : diffBaseUrl, catalogue);
                httpPostDefaults(client, it3, base3, path, jsonParam, PostEmitHandler.INSTANCE, null, 32, null);
                break;
            case DELETE:
                ObservableEmitter it4 = emitter;
                String base4 = client.resolveBaseUrl(diffBaseUrl == null ? client.baseUrl : diffBaseUrl, catalogue);
                httpDeleteDefaults(client, it4, base4, path, jsonParam, DeleteEmitHandler.INSTANCE, null, 32, null);
                break;
            case PATCH:
                ObservableEmitter it5 = emitter;
                String base5 = client.resolveBaseUrl(diffBaseUrl == null ? client.baseUrl : diffBaseUrl, catalogue);
                httpPatchDefaults(client, it5, base5, path, jsonParam, PatchEmitHandler.INSTANCE, null, 32, null);
                break;
            default:
                break;
        }
    }

    /**
     * Bits 2, 4 and 8 null the base URL, path and jsonParam, bit 32 sets the flag to FALSE, and
     * the handler is always passed unchanged. The four sibling methods below follow the same mask.
     */
    public static void httpPutDefaults(BaseApiClient baseApiClient, Emitter apiCallback, String str, String str2, String str3, Function1 function1, Boolean bool, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: httpDoPut");
        }
        baseApiClient.doPut(apiCallback, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : str3, function1, (i & 32) != 0 ? Boolean.FALSE : bool);
    }

    public static void httpDeleteDefaults(BaseApiClient baseApiClient, Emitter apiCallback, String str, String str2, String str3, Function1 function1, Boolean bool, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: httpDoDelete");
        }
        baseApiClient.doDelete(apiCallback, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : str3, function1, (i & 32) != 0 ? Boolean.FALSE : bool);
    }

    public static void httpGetDefaults(BaseApiClient baseApiClient, Emitter apiCallback, String str, String str2, String str3, Function1 function1, Boolean bool, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: httpDoGet");
        }
        baseApiClient.doGet(apiCallback, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : str3, function1, (i & 32) != 0 ? Boolean.FALSE : bool);
    }

    public static void httpPostDefaults(BaseApiClient baseApiClient, Emitter apiCallback, String str, String str2, String str3, Function1 function1, Boolean bool, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: httpDoPost");
        }
        baseApiClient.doPost(apiCallback, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : str3, function1, (i & 32) != 0 ? Boolean.FALSE : bool);
    }

    public static void httpPatchDefaults(BaseApiClient baseApiClient, Emitter apiCallback, String str, String str2, String str3, Function1 function1, Boolean bool, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: httpDoPatch");
        }
        baseApiClient.doPatch(apiCallback, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : str3, function1, (i & 32) != 0 ? Boolean.FALSE : bool);
    }

    /**
     * Turns a flat JSON object into a query string: url "/a" with {"k":1,"n":"x"} gives
     * "/a?k=1&n=x". The key order follows JSONObject iteration, and each value is written in its
     * string form.
     */
    public final String appendQuery(String url, String jsonParam) {
        try {
            // A null or "{}" parameter leaves the URL unchanged, so GET and DELETE without
            // parameters get no stray "?".
            if (jsonParam == null || jsonParam.equals("{}")) {
                return url;
            }
            JSONObject obj = new JSONObject(jsonParam);
            StringBuffer sb = new StringBuffer(url);
            sb.append("?");
            Iterator<String> it = obj.keys();
            while (it.hasNext()) {
                String key = it.next();
                sb.append(key + "=" + obj.get(key) + "&");
            }
            // Every pair appends "&", so this drops the last one; if the object has no keys the
            // loop adds none and the lone "?" stays.
            if (kotlin.text.StringsKt.last(sb) == '&') {
                sb.deleteCharAt(sb.length() - 1);
            }
            String stringBuffer = sb.toString();
            return stringBuffer;
        } catch (Exception e) {
            // Malformed JSON or any other failure falls back to the unmodified URL instead of
            // failing the request.
            return url;
        }
    }

    public final Request.Builder applyHeaders(Request.Builder builder, String path) throws NoSuchAlgorithmException {
        // header() replaces any earlier value for the same name, so these three are set exactly
        // once per request before the auth header is added.
        Request.Builder addHeader = builder
                .header("Accept", "application/json")
                .header("Content-Type", "application/json")
                .header("ApiVersion", "2.0");
        return addAuthHeader(addHeader, path);
    }

    /**
     * Reports an error code to the callback.
     * @param code the error code returned by the server
     * @return true for token errors, otherwise the result of {@link #handleErrorCode}
     */
    public final boolean handleCode(ErrorCode code, Emitter callback) {
        // Value returned to the caller: true for the four token codes, otherwise whatever
        // handleErrorCode decides.
        boolean connected;
        switch (code) {
            case SYS_0050:
            case SYS_0052:
                // Publishes a string resource id on the shared PublishSubject, so only subscribers
                // present at this moment are told about the invalid token.
                EventBusHolder.getBus().onNext(R.string.token_invalid);
                connected = true;
                if (callback != null) {
                    // Token failures reach the caller with EMPTY_MESSAGE rather than the server
                    // code, because they are reported through the bus instead.
                    callback.onError(new ApiException(ErrorCode.EMPTY_MESSAGE));
                }
                break;
            case SYS_0020:
            case SYS_0051:
                EventBusHolder.getBus().onNext(R.string.token_expired);
                connected = true;
                if (callback != null) {
                    callback.onError(new ApiException(ErrorCode.EMPTY_MESSAGE));
                }
                break;
            default:
                // Any other code is first offered to the subclass and then emitted unchanged
                // inside ApiException.
                connected = handleErrorCode(code);
                if (callback != null) {
                    callback.onError(new ApiException(code));
                }
                break;
        }
        return connected;
    }

    public final String getBaseUrl() {
        return baseUrl;
    }

    /**
     * DELETE carries the JSON twice, as the request body and, through appendQuery, as query
     * parameters on the URL.
     */
    public final void doDelete(Emitter callback, String diffBaseUrl, String path, String jsonParam, Function1 getData, Boolean timeoutMsg) {

        try {
            RequestBody requestBody = RequestBody.Companion.create(jsonParam == null ? "" : jsonParam, MediaType.get("application/json; charset=utf-8"));

            Request.Builder builder = new Request.Builder();
            builder = applyHeaders(builder, path);
            Request client = builder
                    .url(appendQuery(diffBaseUrl + path, jsonParam))
                    .delete(requestBody)
                    .build();
            Logger.info("HttpDoDelete: PATH = " + path + ";\n JsonParam={" + jsonParam + "}");
            enqueue(HttpMethod.DELETE, client, callback, getData, timeoutMsg);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e.getMessage());
            // Any failure while building or enqueuing, such as an invalid URL or header error, is
            // reported as TIMEOUT, and no call is made.
            callback.onError(new ApiException(ErrorCode.TIMEOUT));
        }
    }

    /**
     * GET sends no body, so the parameters reach the server only through the query string built by
     * appendQuery.
     */
    public final void doGet(Emitter callback, String diffBaseUrl, String path, String jsonParam, Function1 getData, Boolean timeoutMsg) {
        try {
            Request.Builder builder = new Request.Builder();
            builder = applyHeaders(builder, path);
            Request client = builder
                    .url(appendQuery(diffBaseUrl + path, jsonParam))
                    .get()
                    .build();
            Logger.info("HttpDoGet: PATH = " + path + ";\n JsonParam={" + jsonParam + "}");
            enqueue(HttpMethod.GET, client, callback, getData, timeoutMsg);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e.getMessage());
            callback.onError(new ApiException(ErrorCode.TIMEOUT));
        }
    }

    /**
     * PATCH, like POST and PUT, sends jsonParam only as the body and leaves the URL without a
     * query string.
     */
    public final void doPatch(Emitter callback, String diffBaseUrl, String path, String jsonParam, Function1 getData, Boolean timeoutMsg) {
        try {
            RequestBody requestBody = RequestBody.Companion.create(jsonParam == null ? "" : jsonParam, MediaType.get("application/json; charset=utf-8"));

            Request.Builder builder = new Request.Builder();
            builder = applyHeaders(builder, path);
            Request client = builder
                    .url(diffBaseUrl + path)
                    .patch(requestBody)
                    .build();
            Logger.info("HttpDoPatch: PATH = " + path + ";\n JsonParam={" + jsonParam + "}");
            enqueue(HttpMethod.PATCH, client, callback, getData, timeoutMsg);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e.getMessage());
            callback.onError(new ApiException(ErrorCode.TIMEOUT));
        }
    }

    public final void doPost(Emitter callback, String diffBaseUrl, String path, String jsonParam, Function1 getData, Boolean timeoutMsg) {
        try {
            Request.Builder builder = new Request.Builder();
            builder = applyHeaders(builder, path);
            Request client = builder
                    .url(diffBaseUrl + path)
                    .post(buildJsonBody(jsonParam))
                    .build();
            // Paths listed by FileUtils.getRealtimePaths are not logged, and ResponseCallback
            // skips logging their responses too.
            if (!kotlin.collections.ArraysKt.contains(FileUtils.getRealtimePaths(), path)) {
                Logger.info("HttpDoPost: PATH = " + path + ";\n JsonParam={" + jsonParam + "}");
            }
            enqueue(HttpMethod.POST, client, callback, getData, timeoutMsg);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e.getMessage());
            callback.onError(new ApiException(ErrorCode.TIMEOUT));
        }
    }

    public final void doPut(Emitter callback, String diffBaseUrl, String path, String jsonParam, Function1 getData, Boolean timeoutMsg) {
        try {
            RequestBody requestBody = RequestBody.Companion.create(jsonParam == null ? "" : jsonParam, MediaType.get("application/json; charset=utf-8"));

            Request.Builder builder = new Request.Builder();
            builder = applyHeaders(builder, path);
            Request client = builder
                    .url(diffBaseUrl + path)
                    .put(requestBody)
                    .build();
            Logger.info("HttpDoPut: PATH = " + path + ";\n JsonParam={" + jsonParam + "}");
            enqueue(HttpMethod.PUT, client, callback, getData, timeoutMsg);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e.getMessage());
            callback.onError(new ApiException(ErrorCode.TIMEOUT));
        }
    }

    /**
     * Returns immediately; the outcome arrives later on an OkHttp thread through ResponseCallback,
     * which holds this client to call handleResponse.
     */
    public final void enqueue(HttpMethod method, Request client, Emitter callback, Function1 getData, Boolean timeoutMsg) {
        httpClient.newCall(client).enqueue(new ResponseCallback(method, callback, this, getData, timeoutMsg));
    }

    public final Observable<Object> createResponseObservable(ApiCatalogue catalogue,
                                                 final HttpMethod method,
                                                 final String diffBaseUrl,
                                                 final String path,
                                                 final String jsonParam) {
        // Nothing is sent until subscription, and each subscription runs emitObservableRequest
        // again and so issues a separate HTTP call.
        Observable<Object> response = Observable.create(emitter -> emitObservableRequest(method, this, diffBaseUrl, catalogue, path, jsonParam, emitter));

        return response;
    }

    public final Observable<Object> createCallbackObservable(ApiCatalogue catalogue,
                                                 final HttpMethod method,
                                                 final String diffBaseUrl,
                                                 final String path,
                                                 final String jsonParam,
                                                 final Function1 getData,
                                                 final Boolean timeoutMsg) {
        // As with createResponseObservable, each subscriber triggers its own request, here with
        // the caller's data handler and flag.
        Observable<Object> response = Observable.create(emitter -> emitCallbackRequest(method, this, diffBaseUrl, catalogue, path, jsonParam, getData, timeoutMsg, emitter));

        return response;
    }
}
