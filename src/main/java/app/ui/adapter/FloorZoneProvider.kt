/*
 * Binds a zone row and forwards its taps much like the flex provider, but against
 * FloorZoneAdapter, and it marks the selection by text colour alone.
 */
package app.ui.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnevio.aihome.R
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider

class FloorZoneProvider : BaseNodeProvider() {

    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.item_floor_zone

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val secondNode = item as SecondNode
        // Selection compares zone ids, so a null zone matches when no zone is selected.
        val isSelect = secondNode.zone?.id == (getAdapter() as FloorZoneAdapter).selectedZone?.id
        helper.setText(R.id.tv_zone_name, secondNode.zone?.name)
            .setTextColorRes(R.id.tv_zone_name, if (isSelect) R.color.black_text_color else R.color.list_subtitle_text_9)
    }

    /**
     * Taps do nothing unless the adapter's listener is set.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        (getAdapter() as FloorZoneAdapter).listener?.invoke(data, position)
    }
}
