/*
 * Completion callback for the apartment save: it calls triggerAddDeviceSecond for the owner first,
 * then refreshHeaderCallback.
 */
package app.devicecontrol.page

import kotlin.jvm.internal.Lambda

internal class ApartmentDoneHandler(
    private val owner: HomeFragment
) : Lambda<Unit>(0), () -> Unit {
    fun onSaveComplete() {
        HomeFragment.triggerAddDeviceSecond(owner)
        HomeFragment.refreshHeaderCallback(owner)
    }

    override fun invoke() {
        onSaveComplete()
    }
}
