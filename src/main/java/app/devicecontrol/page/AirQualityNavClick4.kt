/*
 * View click handler that opens the air-quality monitor settings page using UniMpHost's shared
 * instance.
 */
package app.devicecontrol.page

import android.view.View
import kotlin.jvm.internal.Lambda
import app.platform.UniMpHost

/**
 * 跳转空气质量监测设置页。
 */
object AirQualityNavClick4 : Lambda<Unit>(1), (View) -> Unit {
    /**
     * The clicked View plays no part; every tap opens one fixed path.
     */
    fun onClick(it: View) {
        UniMpHost.instance
            .openApp("/uni_modules/uni-aihome-device-control/mp-pack/pages/device-aggregation/set-air-quality-monitor")
    }

    override fun invoke(p1: View) {
        onClick(p1)
    }
}
