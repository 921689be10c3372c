/*
 * Reloads the lower wheels after the province wheel settles on an item. Cities for the selected
 * province are queried, and CityWheelLoader fills the city wheel and chains an area query for the
 * first city. That result fills the area wheel. A failure at either stage shows a message through
 * CityWheelErrorHandler.
 */
package app.devicecontrol.page

import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.telnevio.nhaihomelib.model.NHCity
import com.telnevio.nhaihomelib.model.NHDeep
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

internal class CityWheelChangeListener(
    private val owner: HomeFragment,
    private val provinceWheel: WheelView,
    private val cityWheel: WheelView,
    private val areaWheel: WheelView
) : OnWheelChangedListener {
    override fun onWheelLoopFinished(wheelView: WheelView?) {
    }

    override fun onWheelScrolled(wheelView: WheelView?, i: Int) {
    }

    override fun onWheelScrollStateChanged(wheelView: WheelView?, i: Int) {
    }

    /**
     * The wheelView and index arguments are unused; the province comes from provinceWheel's
     * current item.
     */
    override fun onWheelSelected(wheelView: WheelView?, i: Int) {
        // If serviceOf returns null, nothing reloads. Observing on the main thread before
        // concatMap lets CityWheelLoader set the city wheel on the UI thread. For example, a
        // province whose cities are [A, B] shows A and B, then A's areas.
        HomeFragment.serviceOf(owner)?.let { service ->
            provinceWheel.let { province ->
                cityWheel.let { city ->
                    areaWheel.let { area ->
                        val observable = service.getArea(
                            null,
                            NHDeep.City,
                            province.getCurrentItem<NHCity?>()?.id,
                            null,
                            null
                        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(owner.bindToLifecycle())
                            .map { it as Pair<Array<NHCity>?, *> }
                            .concatMap { CityWheelLoader(city, service)(it) }
                            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(owner.bindToLifecycle())
                            .map { it as Pair<Array<NHCity>?, *> }
                        // CityWheelRefresher receives the area wheel here, so the area list is
                        // what fills it.
                        observable.subscribe(
                            CityWheelRefresher(area),
                            CityWheelErrorHandler(owner)
                        )
                    }
                }
            }
        }
    }
}
