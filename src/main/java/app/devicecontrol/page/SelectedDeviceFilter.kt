/*
 * Matches devices whose id or address equals that of the array's first element.
 */
package app.devicecontrol.page

import com.telnevio.nhaihomelib.model.NHDevice

internal class SelectedDeviceFilter constructor(
    private val devices: Array<NHDevice>?
) : (NHDevice) -> Boolean {

    override fun invoke(item: NHDevice): Boolean {
        // With a null or empty array, both sides compare against null, so only items with a null
        // id or address match.
        return item.id == devices?.firstOrNull()?.id || item.address == devices?.firstOrNull()?.address
    }
}
