package app.devicecontrol.page

import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.telnevio.nhaihomelib.model.NHCity
import com.telnevio.nhaihomelib.model.NHDeep
import m5.a_2

/**
 * A city change reloads only the area wheel; the province wheel is left unchanged.
 */
internal class AreaWheelChangeListener(
    private val owner: HomeFragment,
    private val cityWheel: WheelView,
    private val areaWheel: WheelView
) : a_2 {
    override fun a(wheelView: WheelView?) {
    }

    override fun b(wheelView: WheelView?, i: Int) {
    }

    override fun c(wheelView: WheelView?, i: Int) {
    }

    /**
     * The area query keys on the current city item's id. A null item sends a null id.
     */
    override fun d(wheelView: WheelView?, i: Int) {
        // With no service, the change is ignored.
        HomeFragment.serviceOf(owner)?.let { service ->
            cityWheel.let { city ->
                areaWheel.let { area ->
                    service.getArea(
                        null,
                        NHDeep.Area,
                        city.getCurrentItem<NHCity?>()?.id,
                        null,
                        null
                    ).Q(jc.b_2.c()).e0(ed.a_2.b()).i(owner.bindToLifecycle())
                        .a0(
                            AreaWheelRefresher(area),
                            AreaWheelErrorHandler(owner)
                        )
                }
            }
        }
    }
}
