/*
 * Sets one device's online status from a status reply, then asks the service to refresh whichever
 * of Temperature, Humidity and PM25 that device's type supports. Supported identifiers come from
 * service.propertyList, whose entry is chosen by loadedDeviceTypeId equal to
 * ref.element.originalType; ref is read at call time, not at construction.
 */
package app.devicecontrol.page

import com.telnevio.nhaihomelib.model.NHDevice
import com.telnevio.nhaihomelib.model.NHDeviceProperty
import com.telnevio.nhaihomelib.model.NHDeviceStatus
import com.telnevio.nhaihomelib.model.NHGetDeviceStatusQ
import com.telnevio.nhaihomelib.service.SmartHomeService
import io.reactivex.rxjava3.core.ObservableSource
import kotlin.jvm.internal.Ref

internal class DeviceStatusRefresher constructor(
    private val device: NHDevice,
    private val service: SmartHomeService,
    private val ref: Ref.ObjectRef<NHDevice>
) : (NHGetDeviceStatusQ) -> ObservableSource<*> {

    override fun invoke(q: NHGetDeviceStatusQ): ObservableSource<*> {
        // A null deviceStatus or no entry with this address sets status to null, which then counts
        // as not online.
        device.status = q.deviceStatus?.firstOrNull { it.address == device.address }?.status
        val list = ArrayList<NHDeviceProperty>()
        // A device that is not online skips the lookup, and an empty array is sent.
        if (device.status == NHDeviceStatus.Online) {
            // No propertyList entry for the type, or null properties, returns early with an empty
            // batch.
            val propertys = service.propertyList.find {
                it.loadedDeviceTypeId == ref.element.originalType
            }?.properties ?: return service.updateProperties(list.toTypedArray())
            // Requests are added in this fixed order: a type listing Humidity and PM25 but not
            // Temperature yields [Humidity, PM25].
            propertys.find { it.identifier == "Temperature" }?.let {
                list.add(NHDeviceProperty(device.address, "Temperature"))
            }
            propertys.find { it.identifier == "Humidity" }?.let {
                list.add(NHDeviceProperty(device.address, "Humidity"))
            }
            propertys.find { it.identifier == "PM25" }?.let {
                list.add(NHDeviceProperty(device.address, "PM25"))
            }
        }

        val array: Array<NHDeviceProperty> = list.toTypedArray()
        return service.updateProperties(array)
    }
}
