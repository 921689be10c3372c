/*
 * Reads and writes one string per user in SettingsStore, under a key made of a fixed prefix and
 * the user id, for implementers that supply the service.
 */
package scene

import app.download.SettingsStore
import com.telnevio.nhaihomelib.service.SmartHomeService

/** The apartment each user last chose, kept in the settings; "" when none. */
interface PreferenceStore {

    fun service(): SmartHomeService

    /**
     * The read takes the id as given, but the write uses service().userId, so a value is found
     * only under the id the service had when it was written; with id "42" both use
     * ds_user_apartment_42, and a null id reads the key ending in "null".
     */
    fun getPrefValue(userId: String?): String = SettingsStore.get("ds_user_apartment_$userId", "")

    fun setPrefValue(value: String) = SettingsStore.setValue("ds_user_apartment_${service().userId}", value)
}
