/*
 * Error handler that passes the Throwable's message, which may be null, to the fragment's
 * showMessage.
 */
package app.devicecontrol.page

internal class ErrorMessageHandler constructor(
    private val zoneFragment: ZoneDeviceFragment
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        zoneFragment.showMessage(p1.message)
    }
}
