/*
 * Fills the zone-picker dialog so the user can move the home fragment's zone pager to a chosen
 * zone. With a single zone level it shows a flat list paged by position. Otherwise it shows a
 * floor-to-zone tree, where a floor pick pages to that floor and a zone pick also sets the zone on
 * that floor's page. Every pick closes the dialog.
 */
package app.devicecontrol.page

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.interfaces.OnBindView
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.FragmentMainBinding
import com.kongzue.dialogx.dialogs.CustomDialog as AppDialog
import app.platform.UniMpHost
import app.platform.setOnSingleClick as onClick
import app.ui.adapter.FirstNode
import app.ui.adapter.SecondNode
import app.ui.adapter.ZoneAdapter
import app.ui.adapter.ZoneTreeSelectAdapter

/**
 * 区域选择弹窗。
 * 提供区域快速切换列表。
 */
class ZoneSelectDialog(
    private val owner: HomeFragment,
    private val binding: FragmentMainBinding
) : OnBindView<AppDialog>(R.layout.dialog_zone) {

    override fun onBind(dialog: AppDialog,  view: View) {
        val rvZone = view.findViewById<RecyclerView>(R.id.rv_zone)
        if (owner.isSingleZoneOf) {
            //只有一级
            val adapter = ZoneAdapter(owner.zoneList)
            rvZone.layoutManager = LinearLayoutManager(owner.activity)
            rvZone.adapter = adapter
            // The clicked position becomes the pager index directly, so list order must match page
            // order.
            adapter.setOnItemClickListener { adapter, view, position ->
                binding.vp2Zone.currentItem = position
                dialog.dismiss()
            }
            val lp = rvZone.layoutParams
            // Eight or more zones cap the height at seven and a half rows, so a half row shows the
            // list scrolls. For example, with the dimension at 60 px the height is 7*60+30 = 450
            // px.
            lp.height =
                if (owner.zoneList.size >= 8) rvZone.resources.getDimensionPixelSize(R.dimen.general_sixty) * 7 + rvZone.resources.getDimensionPixelSize(
                    R.dimen.general_sixty
                ) / 2 else ViewGroup.LayoutParams.WRAP_CONTENT
            rvZone.layoutParams = lp
        } else {
            //多级
            val adapter = ZoneTreeSelectAdapter()
            rvZone.layoutManager = LinearLayoutManager(owner.activity)
            // Marks the zone shown by the current page; a page that is not a ZonePageFragment
            // passes null.
            adapter.setSelectedZone((owner.fragmentList[owner.currentIndex] as? ZonePageFragment)?.getZone())
            // Each floor becomes a group whose children are its zones, without the
            // "zone_unassigned" and "zone_all" entries.
            val newNodes = owner.floorList.map { floor ->
                FirstNode(
                    owner.zoneList.filter { it.floor == floor.floor && it.id != "zone_unassigned" && it.id != "zone_all" }
                        .map { SecondNode(it) }, floor
                )
            }
            adapter.setList(newNodes)
            adapter.setListener { baseNode, _ ->
                when (baseNode) {
                    is FirstNode -> {
                        // Pages follow floorList order, so the floor's index in that list is its
                        // pager index.
                        binding.vp2Zone.currentItem =
                            owner.floorList.indexOfFirst { it.floor == baseNode.zone?.floor }
                    }

                    is SecondNode -> {
                        val index =
                            owner.floorList.indexOfFirst { it.floor == baseNode.zone?.floor }
                        binding.vp2Zone.currentItem = index
                        // After paging to the floor, that page is told to show the picked zone.
                        val fragment = owner.fragmentList[index] as? ZonePageFragment
                        fragment?.setZone(baseNode.zone)
                    }
                }
                dialog.dismiss()
            }
            rvZone.adapter = adapter
            // The groups follow floorList order, so currentIndex opens the current floor's group,
            // and scrolling to it lands on that floor's row.
            adapter.expand(owner.currentIndex)
            rvZone.scrollToPosition(owner.currentIndex)
            val lp = rvZone.layoutParams
            // The tree always gets a fixed height of seven and a half rows, whatever the number of
            // floors.
            lp.height = rvZone.resources.getDimensionPixelSize(R.dimen.general_sixty) * 7 + rvZone.resources.getDimensionPixelSize(
                R.dimen.general_sixty
            ) / 2
            rvZone.layoutParams = lp
        }
        val tvZoneManagement = view.findViewById<View>(R.id.tv_zone_management)
        tvZoneManagement.onClick {
            // The dialog closes before the zone-list page opens in the mini-app host.
            dialog.dismiss()
            UniMpHost.instance.openApp("/uni_modules/uni-aihome-apartment-management/app-pack/pages/zone-list")
        }
    }

}
