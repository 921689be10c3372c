/*
 * Binds the address-picker layout inside a bottom dialog. Three wheels are filled with the given
 * province, city and area lists and display each item's name. Picking a province reloads the city
 * and area wheels, and picking a city reloads the area wheel; both reloads use HomeFragment's
 * service. The confirm button hands the final choice to the saver through AddressConfirmClick.
 */
package app.devicecontrol.page

import android.view.View
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.kongzue.dialogx.interfaces.OnBindView
import com.telnevio.aihome.R
import com.telnevio.nhaihomelib.model.NHCity
import app.platform.setOnSingleClick as onThrottledClick
import com.kongzue.dialogx.dialogs.BottomDialog

internal class AddressPickerDialog(
    private val provinces: List<NHCity>,
    private val cities: List<NHCity>,
    private val areas: List<NHCity>,
    private val owner: HomeFragment,
    private val saver: (String?, String?, String?, String?) -> Unit
) : OnBindView<BottomDialog>(R.layout.dialog_pick_address) {
    override fun onBind(dialog: BottomDialog?, v: View) {
        // The dialog is asserted non-null, so a null one throws NullPointerException here.
        bindDialogView(dialog!!, v)
    }

    private fun bindDialogView(
        dialog: BottomDialog,
        v: View
    ) {
        val provinceWheel = v.findViewById<WheelView>(R.id.wv_province)
        provinceWheel.setData(provinces)
        // Each formatter casts items to NHCity, so every list must hold only NHCity values.
        provinceWheel.setFormatter { (it as NHCity).name }
        val cityWheel = v.findViewById<WheelView>(R.id.wv_city)
        cityWheel.setData(cities)
        cityWheel.setFormatter { (it as NHCity).name }
        val areaWheel = v.findViewById<WheelView>(R.id.wv_area)
        areaWheel.setData(areas)
        areaWheel.setFormatter { (it as NHCity).name }
        // The province listener reloads two levels: cities for the new province, then areas for
        // the first of those cities.
        provinceWheel.setOnWheelChangedListener(
            CityWheelChangeListener(
                owner,
                provinceWheel,
                cityWheel,
                areaWheel
            )
        )
        cityWheel.setOnWheelChangedListener(AreaWheelChangeListener(owner, cityWheel, areaWheel))
        val dialogView = v
        val buttonConfirm = dialogView.findViewById<View>(R.id.btn_sure)
        val confirmClick = AddressConfirmClick(
            provinceWheel,
            cityWheel,
            areaWheel,
            this,
            dialog,
            saver
        )
        buttonConfirm.onThrottledClick { confirmClick(it) }
    }
}
