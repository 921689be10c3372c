/*
 * Callable object that does nothing when invoked, filling no-argument callbacks.
 */
package app.devicecontrol.page

object NoOpActionB : () -> Unit {
    fun doNothing() {}

    override fun invoke() = doNothing()
}
