/*
 * Shows a failed area reload's message, possibly null, through HomeFragment.showError.
 */
package app.devicecontrol.page

import kotlin.jvm.internal.Lambda

internal class AreaWheelErrorHandler(
    private val owner: HomeFragment
) : Lambda<Unit>(1), (Throwable) -> Unit {
    fun onLoadError(e: Throwable) {
        HomeFragment.showError(owner, e.message)
    }

    override fun invoke(p1: Throwable) {
        onLoadError(p1)
    }
}
