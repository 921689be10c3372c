package app.http;

/**
 * Http methods used on interface request
 */
public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE,
    PATCH;


    public static final HttpMethod[] allValues() {
        // Returns a new array on every call, in declaration order.
        return new HttpMethod[]{GET, POST, PUT, DELETE, PATCH};
    }
}
