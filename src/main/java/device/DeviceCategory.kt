package device

import com.telnevio.nhaihomelib.model.NHDeviceType

/** A device property identifier and the device types that report it. */
data class DeviceCategory(val identifier: String, val types: Array<NHDeviceType>)
