/*
 * Binds scene cards in a BaseQuickAdapter list. Each row gets the scene's name, its icon drawn on
 * an oval of the scene's colour, and a tinted shadow, all looked up in SmartHomeResources from the
 * scene. The diff callback set at creation matches rows by scene id and redraws a row only when
 * the scene's data is no longer equal.
 */
package adapter

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import app.platform.SmartHomeResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnevio.aihome.R
import com.telnevio.aihome.ui.widget.ShadowLayout
import com.telnevio.nhaihomelib.model.NHScene

/** The scenes of a zone page, drawn like the scene tab's cards: icon on its colour, name, shadow. */
class SceneAdapter(data: ArrayList<NHScene>) :
    BaseQuickAdapter<NHScene, BaseViewHolder>(R.layout.item_smarthome_scene, data) {

    init {
        setDiffCallback(SceneDiffCallback())
    }

    override fun convert(holder: BaseViewHolder, item: NHScene) {
        holder.setText(R.id.tv_scene, item.name)
        val imageView = holder.getView<AppCompatImageView>(R.id.iv_scene)
        imageView.setImageResource(SmartHomeResources.getSceneIcon(item))
        // A new ShapeDrawable is made on every bind, so each row has its own Paint and recolouring
        // one row never changes another.
        imageView.background = ShapeDrawable(OvalShape()).apply {
            paint.color = imageView.context.getColor(SmartHomeResources.getSceneColor(item))
        }
        holder.getView<ShadowLayout>(R.id.sl_scene).setShadowColor(SmartHomeResources.getSceneShadowColor(item))
    }

    class SceneDiffCallback : DiffUtil.ItemCallback<NHScene>() {
        override fun areItemsTheSame(oldItem: NHScene, newItem: NHScene) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: NHScene, newItem: NHScene) = oldItem == newItem
    }
}
