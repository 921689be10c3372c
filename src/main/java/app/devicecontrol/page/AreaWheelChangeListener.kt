/*
 * Reloads the area wheel when the city wheel settles on an item. Only onWheelSelected acts; the
 * loop, scroll and scroll-state callbacks do nothing.
 */
package app.devicecontrol.page

import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.telnevio.nhaihomelib.model.NHCity
import com.telnevio.nhaihomelib.model.NHDeep
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

internal class AreaWheelChangeListener(
    private val owner: HomeFragment,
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
     * The wheelView and index arguments are unused; the city comes from cityWheel's current item.
     */
    override fun onWheelSelected(wheelView: WheelView?, i: Int) {
        // If serviceOf returns null, nothing reloads. Otherwise the areas of the selected city are
        // queried, and a nullable city sends a null id. The request is bound to the fragment
        // lifecycle. On success the area wheel is replaced; on failure the message is shown. The
        // cast assumes getArea emits Pair<Array<NHCity>?, *>.
        HomeFragment.serviceOf(owner)?.let { service ->
            cityWheel.let { city ->
                areaWheel.let { area ->
                    service.getArea(
                        null,
                        NHDeep.Area,
                        city.getCurrentItem<NHCity?>()?.id,
                        null,
                        null
                    ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(owner.bindToLifecycle())
                        .map { it as Pair<Array<NHCity>?, *> }
                        .subscribe(
                            AreaWheelRefresher(area),
                            AreaWheelErrorHandler(owner)
                        )
                }
            }
        }
    }
}
