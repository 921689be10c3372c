/*
 * Callable object whose invocation does nothing, for no-argument callback slots.
 */
package app.devicecontrol.page

object NoOpActionA : () -> Unit {
    fun doNothing() {}

    override fun invoke() = doNothing()
}
