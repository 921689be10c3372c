package app.http

import io.reactivex.rxjava3.core.Observable

/**
 * A request whose reply carries no data to decode: the observable completes when the server
 * answers success, or fails with the ApiException of its error code.
 */
fun BaseApiClient.requestObservable(
    catalogue: ApiCatalogue,
    method: HttpMethod,
    diffBaseUrl: String? = null,
    path: String,
    body: String? = null
): Observable<Any> = createResponseObservable(catalogue, method, diffBaseUrl, path, body)

/**
 * A request whose reply's result is handed to parser: the observable emits what parser returns
 * (for a list, with isList, a Pair of the parsed elements and the list's page information), then
 * completes.
 */
fun BaseApiClient.requestWithCallback(
    catalogue: ApiCatalogue,
    method: HttpMethod,
    diffBaseUrl: String? = null,
    path: String,
    body: String? = null,
    parser: ((String) -> Any?)? = null,
    isList: Boolean = false
): Observable<Any> = createCallbackObservable(catalogue, method, diffBaseUrl, path, body, parser, isList)
