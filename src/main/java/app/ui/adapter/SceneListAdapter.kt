/*
 * Shows scenes as fixed-size tiles two to a row: the tile size is computed once from the screen
 * width, and each bind applies it and fills in the scene name, the zone name looked up in zones,
 * and the icon and colors from SmartHomeResources. Taps on the execute button are reported as
 * child clicks, and list updates are compared with SceneDiffCallback.
 */
package app.ui.adapter

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnevio.aihome.R
import com.telnevio.aihome.ui.widget.ShadowLayout
import com.telnevio.nhaihomelib.model.NHDeviceZone
import com.telnevio.nhaihomelib.model.NHScene
import com.telnevio.nhhttplib.HttpApplication.Companion as HttpApplication
import app.platform.ScreenUtils
import app.platform.SmartHomeResources

class SceneListAdapter(data: ArrayList<NHScene>) :
    BaseQuickAdapter<NHScene, BaseViewHolder>(R.layout.item_manual_scene, data) {

    /**
     * Set by callers; when it is null or has no zone with the scene's zoneId, the zone text is set
     * to null.
     */
    var zones: ArrayList<NHDeviceZone>? = arrayListOf()

    private val itemWidth: Int
    private val itemHeight: Int

    init {
        // Half the screen width after 12 dp of spacing, e.g. 1080 px at density 3: (1080 − 36) / 2
        // = 522.
        itemWidth = (ScreenUtils.getScreenWidth(HttpApplication.getInstance()) -
                ScreenUtils.dp2px(HttpApplication.getInstance(), 12f)) / 2

        // Keeps a 182:142 aspect ratio; multiplying first limits integer truncation, e.g. 522 ×
        // 142 / 182 = 407.
        itemHeight = itemWidth * 142 / 182

        addChildClickViewIds(R.id.iv_scene_execute)

        setDiffCallback(SceneDiffCallback())
    }

    override fun convert(helper: BaseViewHolder, item: NHScene) {
        // Requires the parent to be a RecyclerView; the size is reapplied on each bind so recycled
        // views always get it.
        val lp = helper.itemView.layoutParams as RecyclerView.LayoutParams
        lp.width = itemWidth
        lp.height = itemHeight
        helper.itemView.layoutParams = lp

        helper.setText(R.id.tv_scene, item.name)

        // Takes the first zone whose id matches, scanning the list on each bind.
        val zone = zones?.find { it.id == item.zoneId }
        helper.setText(R.id.tv_zone, zone?.name)

        val imageView = helper.getView<AppCompatImageView>(R.id.iv_scene)
        imageView.setImageResource(SmartHomeResources.getSceneIcon(item))

        // A new oval in the scene's color is created on every bind and set as the icon background.
        val shapeDrawable = ShapeDrawable(OvalShape())
        shapeDrawable.paint.color =
            imageView.context.getColor(SmartHomeResources.getSceneColor(item))
        imageView.background = shapeDrawable

        val shadowLayout = helper.getView<ShadowLayout>(R.id.sl_scene)
        shadowLayout.setShadowColor(SmartHomeResources.getSceneShadowColor(item))

    }

    /**
     * Identity is whole-object equality while content sameness is matching id, so two scenes count
     * as the same item only when equal, and then their contents are compared by id alone.
     */
    class SceneDiffCallback : DiffUtil.ItemCallback<NHScene>() {

        override fun areItemsTheSame(oldItem: NHScene, newItem: NHScene): Boolean {
            return isSameItem(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: NHScene, newItem: NHScene): Boolean {
            return hasSameContent(oldItem, newItem)
        }

        private fun isSameItem(oldItem: NHScene, newItem: NHScene): Boolean {
            return oldItem == newItem
        }

        private fun hasSameContent(oldItem: NHScene, newItem: NHScene): Boolean {
            return oldItem.id == newItem.id
        }


    }
}
