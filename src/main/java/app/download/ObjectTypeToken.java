/*
 * TypeToken subclass that fixes the type argument to Object for Gson lookups.
 */
package app.download;

public final class ObjectTypeToken extends com.google.gson.reflect.TypeToken<Object> {
}
