/*
 * Final step of a city-wheel change: it replaces the given wheel's items with the area query
 * result.
 */
package app.devicecontrol.page

import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.telnevio.nhaihomelib.model.NHCity
import kotlin.jvm.internal.Lambda

internal class AreaWheelRefresher(
    private val wheelView: WheelView
) : Lambda<Unit>(1), (Pair<Array<NHCity>?, *>) -> Unit {
    fun refreshAreaWheel(result: Pair<Array<NHCity>?, *>) {
        // A null array is passed on as null, not as an empty list.
        wheelView.setData(result.first?.toList())
    }

    override fun invoke(p1: Pair<Array<NHCity>?, *>) {
        refreshAreaWheel(p1)
    }
}
