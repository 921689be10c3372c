/*
 * Keeps devices that share an address with the first element of the captured array.
 */
package app.devicecontrol.page

import com.telnevio.nhaihomelib.model.NHDevice

internal class SameAddressFilter constructor(
    private val devices: Array<NHDevice>
) : (NHDevice) -> Boolean {

    override fun invoke(it: NHDevice): Boolean {
        // The array must be non-empty, because devices[0] is read on every call.
        return it.address == devices[0].address
    }
}
