package app.http;

/**
 * Groups of API endpoints; each request resolves its base URL from one of them.
 */
public enum ApiCatalogue {
    Saas,
    Gateway,
    Other,
    Chief,
    Rcs;


    public static final ApiCatalogue[] allValues() {
        // Returns a new array on every call, in declaration order.
        return new ApiCatalogue[]{Saas, Gateway, Other, Chief, Rcs};
    }
}
