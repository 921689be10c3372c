/*
 * Compares two devices only by whether their status equals NHDeviceStatus.Online.
 */
package app.devicecontrol.page

import com.telnevio.nhaihomelib.model.NHDevice
import com.telnevio.nhaihomelib.model.NHDeviceStatus

// Sorts online devices first.
internal class OnlineFirstSortComparator : Comparator<NHDevice> {

    override fun compare(o: NHDevice, o1: NHDevice): Int {
        // Swapping the arguments ranks true lower so it comes first; any other status, null
        // included, counts as not online.
        return compareValues(
                o1.status == NHDeviceStatus.Online,
                o.status == NHDeviceStatus.Online
        )
    }
}
