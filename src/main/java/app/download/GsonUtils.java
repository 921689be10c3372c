/*
 * Holds one Gson with default settings for reading and writing JSON. The parse methods print
 * errors and return null instead of throwing, and toJson maps a null object to null.
 */
package app.download;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class GsonUtils {
    public static final GsonUtils INSTANCE = new GsonUtils();
    public static final Gson GSON;

    static {
        Gson createGson = new GsonBuilder().create();
        Intrinsics.checkNotNullExpressionValue(createGson, "GsonBuilder().create()");
        GSON = createGson;
    }

    /**
     * Returns null both on a parse error and when the JSON itself maps to null, so callers cannot
     * tell the two apart.
     */
    public static final Object fromJson(String json, Class classOfT) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(classOfT, "classOfT");
        Object obj = null;
        try {
            obj = GSON.fromJson(json, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Takes a Type so that generic targets work, for example the type from ObjectTypeToken.
     */
    public static final Object fromJsonType(String json, Type classOfT) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(classOfT, "classOfT");
        Object obj = null;
        try {
            obj = GSON.fromJson(json, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static final String toJson(Object object) {
        // Returns null here instead of the string "null" that Gson would write.
        if (object == null) {
            return null;
        }
        return GSON.toJson(object);
    }
}
