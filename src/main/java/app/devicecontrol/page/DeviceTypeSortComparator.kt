/*
 * Sorts devices by where their type sits in DeviceCatalog.instance.sensorTypes.
 */
package app.devicecontrol.page

import app.webapi.DeviceCatalog
import com.telnevio.nhaihomelib.model.NHDevice

internal class DeviceTypeSortComparator : Comparator<NHDevice> {

    override fun compare(o: NHDevice, o1: NHDevice): Int {
        // indexOf returns -1 for an unlisted type, so such devices sort before every listed type.
        with(DeviceCatalog.instance) {
            return compareValues(
                    sensorTypes.indexOf(o.type),
                    sensorTypes.indexOf(o1.type)
            )
        }
    }
}
