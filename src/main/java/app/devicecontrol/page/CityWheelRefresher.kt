/*
 * Last step of the province-change chain: it replaces the given wheel's items, which is the area
 * wheel in CityWheelChangeListener.
 */
package app.devicecontrol.page

import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.telnevio.nhaihomelib.model.NHCity
import kotlin.jvm.internal.Lambda

internal class CityWheelRefresher(
    private val wheelView: WheelView
) : Lambda<Unit>(1), (Pair<Array<NHCity>?, *>) -> Unit {
    fun refreshCityWheel(result: Pair<Array<NHCity>?, *>) {
        // A null array is handed to setData as null, not as an empty list.
        wheelView.setData(result.first?.toList())
    }

    override fun invoke(p1: Pair<Array<NHCity>?, *>) {
        refreshCityWheel(p1)
    }
}
