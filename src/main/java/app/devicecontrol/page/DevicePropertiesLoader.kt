/*
 * Stores a property reply on its device, then publishes the fragment's zone paired with that
 * device on EventDispatcher's property bus.
 */
package app.devicecontrol.page

import com.telnevio.nhaihomelib.model.NHDevice
import com.telnevio.nhaihomelib.model.NHGetDevicePropertiesQ

internal class DevicePropertiesLoader constructor(
    private val device: NHDevice,
    private val zoneFragment: ZoneDeviceFragment
) : (NHGetDevicePropertiesQ) -> Unit {

    override fun invoke(q: NHGetDevicePropertiesQ) {
        device.property = q.deviceProperty
        // Runs after the assignment, so bus subscribers already see the new properties.
        EventDispatcher.propertyBus().onNext(Pair(zoneFragment.zone, device))
    }
}
