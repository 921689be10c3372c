/*
 * Binds floor header rows in a node-tree list, reading the zone from a FirstNode, and forwards
 * clicks to the listener of the owning FlexFloorZoneAdapter.
 */
package app.ui.adapter

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnevio.aihome.R

class FloorFlexProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.item_floor_flex

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        bindFloorZone(helper, item)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        dispatchItemClick(helper, view, data, position)
    }

    private fun bindFloorZone(helper: BaseViewHolder, item: BaseNode?) {
        // Casting requires every node this provider binds to be a FirstNode.
        val zone = (item as FirstNode).zone
        val isAll = zone?.id == "zone_all"
        val isUnassigned = zone?.id == "zone_unassigned"
        // For "zone_all" and "zone_unassigned" the raw floor text is set but the view is then
        // hidden. Other zones show the floor through the floor_format string.
        helper.setText(
            R.id.tv_floor_name,
            if (isAll || isUnassigned) zone?.floor else String.format(
                context.getString(R.string.floor_format),
                zone?.floor
            )
        )
            .setGone(R.id.tv_floor_name, zone?.id == "zone_all" || zone?.id == "zone_unassigned")
    }

    private fun dispatchItemClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        (getAdapter() as FlexFloorZoneAdapter).listener?.invoke(data, position)
    }
}
