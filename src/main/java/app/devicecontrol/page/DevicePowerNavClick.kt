/*
 * Opens the device power page through UniMpHost's shared instance when invoked as a click
 * listener.
 */
package app.devicecontrol.page

import android.view.View
import kotlin.jvm.internal.Lambda
import app.platform.UniMpHost

/**
 * 跳转设备功率页面。
 */
object DevicePowerNavClick : Lambda<Unit>(1), (View) -> Unit {
    /**
     * The View is unused; every tap opens this fixed path.
     */
    fun onClick(it: View) {
        UniMpHost.instance.openApp("/uni_modules/uni-aihome-device-control/mp-pack/pages/device-aggregation/device-power")
    }

    override fun invoke(p1: View) {
        onClick(p1)
    }
}
