/*
 * Consumer for Unit results that ignores them.
 */
package app.devicecontrol.page

internal object SwitchNoOpConsumer : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
    }
}
