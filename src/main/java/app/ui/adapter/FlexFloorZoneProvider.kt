package app.ui.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnevio.aihome.R
import w3.b_2

class FlexFloorZoneProvider : b_2() {

    override fun i(): Int = 1

    override fun j(): Int = R.layout.item_zone_flex

    override fun b(helper: BaseViewHolder, item: t3.b_2) {
        val secondNode = item as SecondNode
        // Two null ids compare equal, so a node without a zone shows as selected while no zone is
        // selected.
        val isSelect =
            secondNode.zone?.id == (v() as FlexFloorZoneAdapter).selectedZone?.id
        helper.setText(R.id.tv_zone_name, secondNode.zone?.name)
            .setTextColorRes(R.id.tv_zone_name,
                if (isSelect) R.color.white_text_color else R.color.list_subtitle_text_6)
            .setBackgroundResource(R.id.tv_zone_name,
                if (isSelect) R.color.general_basic else R.color.second_page_bg)

    }

    /**
     * With no listener set, taps are ignored.
     */
    override fun n(helper: BaseViewHolder, view: View, data: t3.b_2, position: Int) {
        (v() as FlexFloorZoneAdapter).listener?.invoke(data, position)
    }
}
