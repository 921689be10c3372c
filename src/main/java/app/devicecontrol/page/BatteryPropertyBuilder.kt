/*
 * Turns a device-status reply into one batch property refresh: each online device gets a
 * battery-related property request, and the batch goes to service.updateProperties, whose stream
 * is returned.
 */
package app.devicecontrol.page

import com.telnevio.nhaihomelib.model.NHDevice
import com.telnevio.nhaihomelib.model.NHDeviceProperty
import com.telnevio.nhaihomelib.model.NHDeviceStatus
import com.telnevio.nhaihomelib.model.NHDeviceType
import com.telnevio.nhaihomelib.model.NHGetDeviceStatusQ
import com.telnevio.nhaihomelib.service.SmartHomeService
import io.reactivex.rxjava3.core.ObservableSource

// Water meters report a low-battery alarm instead of a battery level.
internal class BatteryPropertyBuilder constructor(
    private val service: SmartHomeService,
    private val devices: List<NHDevice>
) : (NHGetDeviceStatusQ) -> ObservableSource<*> {

    override fun invoke(q: NHGetDeviceStatusQ): ObservableSource<*> {
        val list = q.deviceStatus?.filter { it.status == NHDeviceStatus.Online }?.map {
            // The first device with a matching address decides the property; an address missing
            // from devices, or any non-WaterMeter type, gets BatteryLevel.
            if (devices.firstOrNull { device ->
                    device.address == it.address
                }?.type == NHDeviceType.WaterMeter)
                NHDeviceProperty(it.address, "LowBatteryLevelAlarm")
            else
                NHDeviceProperty(it.address, "BatteryLevel")
        }
        // A null deviceStatus leaves list null, so updateProperties receives null; an all-offline
        // reply gives an empty array. Example: A online, B offline, C online water meter gives [A
        // BatteryLevel, C LowBatteryLevelAlarm].
        val array: Array<NHDeviceProperty>? = list?.toTypedArray()
        return service.updateProperties(array)
    }
}
