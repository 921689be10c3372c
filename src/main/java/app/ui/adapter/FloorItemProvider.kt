/*
 * Binds the top-level floor nodes of a FloorZoneAdapter tree: each row shows the floor name,
 * highlights it when its floor matches the adapter's selected zone, and rotates an arrow to
 * reflect expansion. Row clicks collapse the position recorded last before expanding the clicked
 * floor, and arrow taps go to the adapter's listener. selectedPosition and selectedPositionSet are
 * shared by convert and onClick: convert seeds the position once, onClick overwrites it on every
 * expansion.
 */
package app.ui.adapter

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnevio.aihome.R

class FloorItemProvider : BaseNodeProvider() {

    /**
     * Adapter position of the floor expanded last, or of the selected floor when first bound; 0
     * until either happens.
     */
    private var selectedPosition = 0
    private var selectedPositionSet = false

    init {
        // Taps on the arrow go to onChildClick rather than onClick.
        addChildClickViewIds(R.id.iv_arrow)
    }

    override val layoutId: Int
        get() = R.layout.item_floor

    override val itemViewType: Int
        get() = 0

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Throws if any other node type is routed to this provider.
        val floorNode = item as FirstNode
        val floor = floorNode.zone
        val arrowIv =
            helper.getView<AppCompatImageView>(R.id.iv_arrow)

        // Compares floor values; when both the zone and the selected zone are null, null == null
        // makes the row count as selected.
        val isSelected =
            floor?.floor == (getAdapter() as FloorZoneAdapter).selectedZone?.floor
        // Seeded only until a position has been recorded, so a bind of the selected floor fills it
        // in once and does not replace a position set later by onClick.
        if (isSelected && !selectedPositionSet) {
            // indexOf gives -1 if the node is not in the data; the elvis only covers a missing
            // adapter or data list.
            selectedPosition = getAdapter()?.data?.indexOf(item) ?: 0
            selectedPositionSet = true
        }

        // Runs on full binds too, so a rebound row animates to the arrow angle matching its
        // current state.
        arrowIv
            .animate()
            .rotation(if (floorNode.isExpanded) 180f else 0f)
            .setDuration(300)
            .start()

        arrowIv.imageTintList = if (isSelected) {
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.general_basic))
        } else {
            null
        }


        val floorTx =
            if (floor?.id == "zone_all" || floor?.id == "zone_unassigned") {
                floor?.floor
            } else {
                String.format(
                    context.getString(R.string.floor_format),
                    floor?.floor
                )
            }
        helper
            .setText(R.id.tv_floor_name, floorTx)
            .setGone(
                R.id.iv_arrow,
                floor?.id == "zone_all" || floor?.id == "zone_unassigned"
            )
            .setTextColorRes(
                R.id.tv_floor_name,
                if (isSelected) R.color.general_basic else R.color.black_text_color
            )
            .setBackgroundResource(
                R.id.tv_floor_name,
                if (isSelected) R.color.general_light_basic else R.color.transparent
            )
    }

    override fun convert(
        helper: BaseViewHolder,
        item: BaseNode,
        payloads: List<Any>
    ) {
        // On payload updates, such as the "rotate" payload passed by onClick's expand and collapse
        // calls, only the arrow rotation is refreshed.
        super.convert(helper, item, payloads)

        helper
            .getView<AppCompatImageView>(R.id.iv_arrow)
            .animate()
            .rotation(if ((item as FirstNode).isExpanded) 180f else 0f)
            .setDuration(300)
            .start()
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        super.onClick(helper, view, data, position)
        // An expanded floor just collapses; selectedPosition keeps its old value.
        if (data is BaseExpandNode && data.isExpanded) {
            getAdapter()?.collapse(position, parentPayload = "rotate")
        } else {
            // 先收缩上一次展开的节点
            getAdapter()?.collapse(selectedPosition, parentPayload = "rotate")

            // 展开当前节点，并记录下它的位置
            val pos = getAdapter()?.data?.indexOf(data) ?: 0
            getAdapter()?.expand(pos, parentPayload = "rotate")
            selectedPosition = pos
            selectedPositionSet = true
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        val treeSelectAdapter = getAdapter() as FloorZoneAdapter
        // Passes the node and its position to the adapter's listener; nothing happens when the
        // listener is null.
        treeSelectAdapter.listener?.invoke(data, position)
    }

}
