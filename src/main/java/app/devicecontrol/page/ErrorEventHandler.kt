/*
 * Error handler that drops the Throwable and sends Unit through Broadcaster.instance.
 */
package app.devicecontrol.page

import app.scene.Broadcaster

internal object ErrorEventHandler : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        Broadcaster.instance.send(Unit)
    }
}
