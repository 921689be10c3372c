package app.devicecontrol.page

import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.telnevio.nhaihomelib.model.NHCity
import com.telnevio.nhaihomelib.model.NHDeep
import m5.a_2

/**
 * A province change reloads the city wheel, then the area wheel.
 */
internal class CityWheelChangeListener(
    private val owner: HomeFragment,
    private val provinceWheel: WheelView,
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
     * Only d reacts to a change. The a, b and c callbacks are left empty.
     */
    override fun d(wheelView: WheelView?, i: Int) {
        // With no service, the change is ignored and neither wheel is updated.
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
                        ).Q(jc.b_2.c()).e0(ed.a_2.b()).i(owner.bindToLifecycle())
                            .m(CityWheelLoader(city, service))
                            .Q(jc.b_2.c()).e0(ed.a_2.b()).i(owner.bindToLifecycle())
                        // City items are set inside CityWheelLoader and area items here. A failure
                        // only shows its message.
                        observable.a0(
                            CityWheelRefresher(area),
                            CityWheelErrorHandler(owner)
                        )
                    }
                }
            }
        }
    }
}
