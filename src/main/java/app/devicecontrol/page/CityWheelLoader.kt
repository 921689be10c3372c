/*
 * Middle step of the province-change chain. It fills the city wheel from the city query result and
 * returns the area query for the first city. That lets the downstream step receive areas.
 */
package app.devicecontrol.page

import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.telnevio.nhaihomelib.model.NHCity
import com.telnevio.nhaihomelib.model.NHDeep
import com.telnevio.nhaihomelib.service.SmartHomeService
import io.reactivex.rxjava3.core.ObservableSource
import kotlin.jvm.internal.Lambda

internal class CityWheelLoader(
    private val wheelView: WheelView,
    private val service: SmartHomeService
) : Lambda<ObservableSource<*>>(1), (Pair<Array<NHCity>?, *>) -> ObservableSource<*> {
    /**
     * Fills the city wheel first, then chains the area query for the first entry.
     */
    fun loadAreaItems(result: Pair<Array<NHCity>?, *>): ObservableSource<*> {
        // This wheel update runs inside concatMap, so it depends on the caller observing on the
        // main thread beforehand.
        wheelView.setData(result.first?.toList())
        // An empty or null city array sends a null parent id.
        return service.getArea(
            null,
            NHDeep.Area,
            result.first?.firstOrNull()?.id,
            null,
            null
        )
    }

    override fun invoke(p1: Pair<Array<NHCity>?, *>): ObservableSource<*> {
        return loadAreaItems(p1)
    }
}
