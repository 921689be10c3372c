/*
 * Item callback that does nothing with its Unit value; the apartment save passes it as the item
 * handler.
 */
package app.devicecontrol.page

import kotlin.jvm.internal.Lambda

internal object IgnoreResultHandler : Lambda<Unit>(1), (Unit) -> Unit {
    fun ignoreResult(it: Unit) {
    }

    override fun invoke(p1: Unit) {
        ignoreResult(p1)
    }
}
