/*
 * Error callback for the apartment save. It calls triggerAddDeviceSecond just as the completion
 * path does, then shows the error message, which may be null.
 */
package app.devicecontrol.page

import kotlin.jvm.internal.Lambda

internal class ApartmentErrorHandler(
    private val owner: HomeFragment
) : Lambda<Unit>(1), (Throwable) -> Unit {
    fun onSaveError(it: Throwable) {
        HomeFragment.triggerAddDeviceSecond(owner)
        HomeFragment.showError(owner, it.message)
    }

    override fun invoke(p1: Throwable) {
        onSaveError(p1)
    }
}
