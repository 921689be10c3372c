/*
 * Picks the typed SharedPreferences call by runtime type: reads choose it from the default's type,
 * writes from the value's type.
 */
package app.download

import android.content.Context
import com.telnevio.nhhttplib.HttpApplication

/**
 * The app's settings ("ds_" keys), kept in the application's shared preferences. A value's type
 * is that of the default it is read with.
 */
object SettingsStore {
    private val prefs get() = HttpApplication.instance.getSharedPreferences("settings", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    fun getValue(key: String, default: Any?): Any? = prefs.run {
        // A null default falls to getString, so get<String?>(key, null) gives null for an unset
        // key.
        when (default) {
            is Boolean -> getBoolean(key, default)
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Float -> getFloat(key, default)
            is Set<*> -> getStringSet(key, default as Set<String>)
            else -> getString(key, default as String?)
        }
    }

    /**
     * Each write is its own edit finished with apply, which saves asynchronously. A null value
     * goes to putString, which removes the key.
     */
    @Suppress("UNCHECKED_CAST")
    fun setValue(key: String, value: Any?) = prefs.edit().run {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Set<*> -> putStringSet(key, value as Set<String>)
            else -> putString(key, value as String?)
        }
    }.apply()

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = getValue(key, default) as T
}
