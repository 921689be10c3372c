package app.download;

import java.lang.reflect.Type;

import ud.l_2;

public final class GsonUtils {
    public static final GsonUtils INSTANCE = new GsonUtils();
    public static final z7.f_2 GSON;

    static {
        z7.f_2 createGson = new z7.g_2().b();
        l_2.e(createGson, "GsonBuilder().create()");
        GSON = createGson;
    }

    public static final Object fromJson(String json, Class classOfT) {
        l_2.f(json, "json");
        l_2.f(classOfT, "classOfT");
        Object obj = null;
        try {
            obj = GSON.l(json, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static final Object fromJsonType(String json, Type classOfT) {
        l_2.f(json, "json");
        l_2.f(classOfT, "classOfT");
        Object obj = null;
        try {
            obj = GSON.m(json, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static final String toJson(Object object) {
        if (object == null) {
            return null;
        }
        return GSON.t(object);
    }
}
