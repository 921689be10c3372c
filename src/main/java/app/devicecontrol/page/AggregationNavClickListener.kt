/*
 * Click handler that ignores the clicked view and always opens one fixed page path through
 * UniMpHost.instance.openApp.
 */
package app.devicecontrol.page

import android.view.View
import app.platform.UniMpHost

internal object AggregationNavClickListener : (View) -> Unit {

    override fun invoke(p1: View) {
        UniMpHost.instance.openApp("/uni_modules/uni-aihome-device-control/mp-pack/pages/device-aggregation/set-index-aggregation")
    }
}
