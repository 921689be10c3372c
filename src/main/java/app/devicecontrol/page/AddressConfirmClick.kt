/*
 * Handles the confirm tap of the address picker. It reads the current province, city and area
 * wheel items and hands their names and a location id to the saver callback. Then it closes the
 * bottom dialog.
 */
package app.devicecontrol.page

import android.view.View
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.telnevio.nhaihomelib.model.NHCity
import kotlin.jvm.internal.Lambda
import com.kongzue.dialogx.dialogs.BottomDialog

internal class AddressConfirmClick(
    private val provinceWheel: WheelView,
    private val cityWheel: WheelView,
    private val areaWheel: WheelView,
    private val addressPicker: AddressPickerDialog,
    private val dialog: BottomDialog,
    private val saver: (String?, String?, String?, String?) -> Unit
) : Lambda<Unit>(1), (View) -> Unit {
    fun onClick(it: View) {
        val province = provinceWheel
            .getCurrentItem<NHCity>()
            .name
        val city = cityWheel
            .getCurrentItem<NHCity>()
            .name
        // Only the area item is read as nullable; the province and city items are taken as
        // present.
        val area = areaWheel
            .getCurrentItem<NHCity?>()
        // With an area selected, the saver gets the area name and the area's locationId.
        if (area != null) {
            saver.invoke(
                province,
                city,
                area.name,
                area.locationId
            )
        } else {
            // Without an area, the area name is null and the location id comes from the city item
            // instead.
            val cityItem = cityWheel
                .getCurrentItem<NHCity>()
            saver.invoke(
                province,
                city,
                null,
                cityItem.locationId
            )
        }
        // Dismissal comes after the saver call, so the save is started before the dialog closes.
        dialog.dismiss()
    }

    override fun invoke(p1: View) {
        onClick(p1)
    }
}
