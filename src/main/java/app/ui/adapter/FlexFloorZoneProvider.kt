/*
 * Binds one zone row in a node-tree list and passes taps on it to the owning FlexFloorZoneAdapter,
 * which holds both the selected zone and the click listener.
 */
package app.ui.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnevio.aihome.R
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider

class FlexFloorZoneProvider : BaseNodeProvider() {

    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.item_zone_flex

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val secondNode = item as SecondNode
        // A null zone also counts as selected when no zone is selected, since both ids are then
        // null.
        val isSelect =
            secondNode.zone?.id == (getAdapter() as FlexFloorZoneAdapter).selectedZone?.id
        helper.setText(R.id.tv_zone_name, secondNode.zone?.name)
            .setTextColorRes(R.id.tv_zone_name,
                if (isSelect) R.color.white_text_color else R.color.list_subtitle_text_6)
            .setBackgroundResource(R.id.tv_zone_name,
                if (isSelect) R.color.general_basic else R.color.second_page_bg)

    }

    /**
     * Taps are ignored while the adapter's listener is null.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        (getAdapter() as FlexFloorZoneAdapter).listener?.invoke(data, position)
    }
}
