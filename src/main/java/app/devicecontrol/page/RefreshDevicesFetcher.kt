/*
 * Mapper that ignores its incoming device array and returns service.loadDevices(), so the next
 * step is a fresh device load.
 */
package app.devicecontrol.page

import com.telnevio.nhaihomelib.model.NHDevice
import com.telnevio.nhaihomelib.service.SmartHomeService
import io.reactivex.rxjava3.core.ObservableSource

internal class RefreshDevicesFetcher constructor(
    private val service: SmartHomeService
) : (Array<NHDevice>) -> ObservableSource<*> {

    override fun invoke(devices: Array<NHDevice>) = service.loadDevices()
}
