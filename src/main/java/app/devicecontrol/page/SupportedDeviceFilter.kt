/*
 * Keeps only devices whose type appears in DeviceCatalog.instance.aggregationTypes, which is read
 * afresh on each call.
 */
package app.devicecontrol.page

import app.webapi.DeviceCatalog
import com.telnevio.nhaihomelib.model.NHDevice

internal object SupportedDeviceFilter : (NHDevice) -> Boolean {

    override fun invoke(item: NHDevice): Boolean {
        with(DeviceCatalog.instance) {
            return aggregationTypes.contains(item.type)
        }
    }
}
