/*
 * Rebuilds the zone wheel's items from the activity's zone list each time a wheel selection
 * settles. The other three wheel callbacks do nothing.
 */
package com.telnevio.aihome.ui.camera

import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.telnevio.nhaihomelib.model.NHDeviceZone
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener

class ZoneFloorScrollListener(
    private val zoneWheel: WheelView,
    private val activity: CameraEditActivity,
    private val floorWheel: WheelView
) : OnWheelChangedListener {

    override fun onWheelLoopFinished(view: WheelView) = Unit

    override fun onWheelScrollStateChanged(view: WheelView, position: Int) = Unit

    override fun onWheelScrolled(view: WheelView, position: Int) = Unit

    // Shows only the zones on the floor selected in the floor wheel
    override fun onWheelSelected(view: WheelView, position: Int) {
        val zones = mutableListOf<NHDeviceZone>()

        activity.zones.forEach {
            // The floor is taken from floorWheel, not from the view or position passed in. Its
            // item is read as an NHDeviceZone and fetched again for every zone in the loop.
            val selectedFloor = floorWheel.getCurrentItem<NHDeviceZone>()
            if (it.floor == selectedFloor.floor) {
                zones.add(it)
            }
        }

        // setData replaces the wheel's items, so with no matching zone the wheel is left empty.
        zoneWheel.setData(zones)
    }

}
