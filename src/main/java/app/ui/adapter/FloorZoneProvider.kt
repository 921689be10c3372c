package app.ui.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnevio.aihome.R
import w3.b_2

class FloorZoneProvider : b_2() {

    override fun i(): Int = 1

    override fun j(): Int = R.layout.item_floor_zone

    override fun b(helper: BaseViewHolder, item: t3.b_2) {
        val secondNode = item as SecondNode
        // A null zone id equals a null selected id, so zone-less nodes get the selected colour
        // when nothing is selected.
        val isSelect = secondNode.zone?.id == (v() as FloorZoneAdapter).selectedZone?.id
        helper.setText(R.id.tv_zone_name, secondNode.zone?.name)
            .setTextColorRes(R.id.tv_zone_name, if (isSelect) R.color.black_text_color else R.color.list_subtitle_text_9)
    }

    override fun n(helper: BaseViewHolder, view: View, data: t3.b_2, position: Int) {
        (v() as FloorZoneAdapter).listener?.invoke(data, position)
    }
}
