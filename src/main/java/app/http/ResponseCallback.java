/*
 * OkHttp callback that ends one request: a transport failure is logged and emitted as
 * ApiException(TIMEOUT), while any received response is logged and handed with the caller's
 * handler and flag to the client's handleResponse.
 */
package app.http;

import app.download.ApiException;
import app.download.ErrorCode;
import app.download.FileUtils;
import app.log.Logger;

import java.io.IOException;

import io.reactivex.rxjava3.core.Emitter;

import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Logs the outcome of a call and hands the response to the client.
 */
public final class ResponseCallback implements Callback {
    public final HttpMethod method;
    public final Emitter callback;
    public final BaseApiClient client;
    public final Function1 handler;
    public final Boolean flag;

    public ResponseCallback(HttpMethod method,
                     Emitter callback,
                     BaseApiClient client,
                     Function1 handler,
                     Boolean flag) {
        this.method = method;
        this.callback = callback;
        this.client = client;
        this.handler = handler;
        this.flag = flag;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger.info("Http do " + method + " Failure!!! msg = " + e.getMessage());
        e.printStackTrace();
        callback.onError(new ApiException(ErrorCode.TIMEOUT));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Matches the request's encoded URL path against FileUtils.getRealtimePaths, so those
        // responses are not logged, just as doPost skips their requests.
        if (!kotlin.collections.ArraysKt.contains(FileUtils.getRealtimePaths(), response.request().url().encodedPath())) {
            Logger.info("Http do " + method + " Success!!! response = " + response);
        }
        client.handleResponse(response, callback, handler, flag);
    }
}
