/*
 * Error handler for a switch toggle: it resets the button to the opposite of the requested checked
 * state without firing its change listener, then shows the error message.
 */
package app.devicecontrol.page

import com.kyleduo.switchbutton.SwitchButton

internal class SwitchRevertErrorHandler constructor(
    private val button: SwitchButton,
    private val checked: Boolean,
    private val zoneFragment: ZoneDeviceFragment
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        button.setCheckedNoEvent(!checked)
        zoneFragment.showMessage(p1.message)
    }
}
