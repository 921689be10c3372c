/*
 * Click handler that hands the wheel's selected item to a callback, then closes the dialog.
 */
package com.telnevio.aihome.ui.camera

import android.view.View
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.kongzue.dialogx.dialogs.BottomDialog as Dismissible

class ZoneConfirmClickListener(
    private val onZoneSelected: (zone: Any) -> Unit,
    private val zoneWheel: WheelView,
    private val dialog: Dismissible
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The item is typed only as Any, so the callback must cast it, and it is read at click
        // time.
        onZoneSelected.invoke(zoneWheel.getCurrentItem<Any>())
        dialog.dismiss()
    }

}
