/*
 * Replaces the fragment's sensorQualities with a reply's list, then redraws the devices.
 */
package app.devicecontrol.page

import com.telnevio.nhaihomelib.model.NHGetQualityDeviceR

internal class QualityListLoader constructor(
    private val zoneFragment: ZoneDeviceFragment
) : (NHGetQualityDeviceR) -> Unit {

    override fun invoke(r: NHGetQualityDeviceR) {
        val list = r.list
        // A null list keeps the previous qualities, but refreshDevices still runs.
        if (list != null) {
            zoneFragment.sensorQualities.clear()
            zoneFragment.sensorQualities.addAll(list)
        }
        zoneFragment.refreshDevices()
    }
}
