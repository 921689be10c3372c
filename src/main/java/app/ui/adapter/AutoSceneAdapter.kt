/*
 * Binds NHLinkage automations to list rows, each showing the name, an icon for the first
 * condition, up to four action icons and an enable switch whose toggles go out through listener.
 * New lists pass through setDiffNewData, which copies every item before ItemDiffCallback compares
 * old and new rows by id and then by equality. Icons and scene-coloured oval backgrounds are
 * looked up on each bind from the application's shService lists: controlList matched by address
 * for devices, deviceCache matched by id for scenes. Rows therefore show whatever those lists hold
 * when the row is bound.
 */
package app.ui.adapter

import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kyleduo.switchbutton.SwitchButton
import com.telnevio.aihome.MainApplication
import com.telnevio.aihome.R
import com.telnevio.nhaihomelib.model.NHAction
import com.telnevio.nhaihomelib.model.NHActionTargetType
import com.telnevio.nhaihomelib.model.NHActionType
import com.telnevio.nhaihomelib.model.NHCondition
import com.telnevio.nhaihomelib.model.NHConditionType
import com.telnevio.nhaihomelib.model.NHLinkage
import com.telnevio.nhaihomelib.model.NHLinkageStatus
import app.download.GsonUtils
import app.platform.SmartHomeResources

class AutoSceneAdapter(list: ArrayList<NHLinkage>?) :
    BaseQuickAdapter<NHLinkage, BaseViewHolder>(R.layout.item_auto_scene, list) {

    /**
     * Called with the linkage held in the switch's tag, the new checked state and the switch
     * itself; while it is null, toggles are dropped.
     */
    var listener: ((NHLinkage, Boolean, SwitchButton) -> Unit)? = null

    init {
        // DiffUtil needs this callback to work out moved, inserted and changed rows when
        // setDiffNewData is called.
        setDiffCallback(ItemDiffCallback())
    }

    override fun setDiffNewData(list: MutableList<NHLinkage>?, commitCallback: Runnable?) {
        // Copy each linkage through JSON so the diff compares against independent snapshots
        val newList = list?.map {
            val json = GsonUtils.toJson(it) ?: ""
            // If parsing gives null, a default NHLinkage fills that slot, so the copy keeps the
            // input's length and order; a null input list stays null.
            GsonUtils.fromJson(json, NHLinkage::class.java) as NHLinkage? ?: NHLinkage()
        }?.toMutableList()
        super.setDiffNewData(newList, commitCallback)
    }

    override fun convert(holder: BaseViewHolder, item: NHLinkage) {
        bindAutoScene(holder, item)
    }

    private fun bindAutoScene(holder: BaseViewHolder, item: NHLinkage) {
        // The condition "more" label hides when the first two condition groups hold at most one
        // child between them, e.g. 1 + 0 hides it and 1 + 1 shows it. The action label hides at
        // four or fewer actions, matching the four icon slots. The switch stays usable when
        // alwaysEnable is exactly false or the linkage is not Enable, so an enabled linkage whose
        // alwaysEnable is not false cannot be switched off here.
        holder.setText(R.id.tv_scene, item.name)
            .setGone(
                R.id.tv_condition_more,
                (item.condition?.children?.firstOrNull()?.children?.size ?: 0) + (item.condition?.children?.getOrNull(
                    1
                )?.children?.size ?: 0) <= 1
            )
            .setGone(R.id.tv_action_more, (item.actions?.size ?: 0) <= 4)
            .setEnabled(
                R.id.sb_scene,
                item.alwaysEnable == false || item.status != NHLinkageStatus.Enable
            )

        val ivCondition = holder.getView<AppCompatImageView>(R.id.iv_condition)
        // Only the first child of the first condition group picks the icon, and nothing is set
        // when that group is null or empty.
        item.condition?.children?.firstOrNull()?.children?.let { children ->
            if (children.isNotEmpty()) {
                ivCondition.apply {
                    setImageResource(getConditionIconRes(children.firstOrNull()))

                    // Padding is cleared before the background is set: a scene oval carries its
                    // own padding, which setBackground applies to the view to inset the icon, and
                    // every other case keeps zero padding.
                    setPadding(0, 0, 0, 0)

                    background = getConditionBackground(children.firstOrNull())
                }
            }
        }

        val ivActionArray = arrayOf(
            holder.getView<AppCompatImageView>(R.id.iv_action1),
            holder.getView<AppCompatImageView>(R.id.iv_action2),
            holder.getView<AppCompatImageView>(R.id.iv_action3),
            holder.getView<AppCompatImageView>(R.id.iv_action4)
        )
        // Holders are recycled, so all four slots are cleared first. INVISIBLE rather than GONE
        // keeps each slot's space, so icons stay in fixed positions.
        repeat(4) {
            ivActionArray[it].apply {
                background = null

                setImageDrawable(null)

                visibility = View.INVISIBLE
            }
        }

        // Actions past the fourth get no icon; only the tv_action_more label hints at them.
        item.actions?.forEachIndexed { index, action ->
            if (index < 4) {
                ivActionArray[index].apply {
                    setImageResource(getActionIconRes(action))

                    setPadding(0, 0, 0, 0)

                    background = getActionBackground(action)

                    visibility = View.VISIBLE
                }
            }
        }

        holder.getView<SwitchButton>(R.id.sb_scene).apply {
            // setCheckedNoEvent sets the state without firing the listener, so binding a row does
            // not report a toggle.
            setCheckedNoEvent(item.status == NHLinkageStatus.Enable)

            // The tag holds this bind's item, so the listener below, which replaces any earlier
            // one, reports the linkage the row now shows.
            tag = item

            setOnCheckedChangeListener { v, isOn ->
                listener?.invoke(v.tag as NHLinkage, isOn, v as SwitchButton)
            }
        }
    }

    /**
     * Time conditions get the clock icon and property conditions pick by target type. Any other
     * case returns R.color.transparent, which the image view shows as a blank icon.
     */
    private fun getConditionIconRes(condition: NHCondition?): Int {
        return when (condition?.type) {
            NHConditionType.time -> {
                R.drawable.ic_auto_scene_time
            }

            NHConditionType.property -> {
                val id = condition.propertyCondition?.target
                when (condition.propertyCondition?.targetType) {
                    NHActionTargetType.Device -> {
                        // The cast requires the application object to be a MainApplication. A
                        // device with no match, or one SmartHomeResources maps to 0, falls back to
                        // ic_device_customize.
                        val info = (context.applicationContext as MainApplication).shService?.controlList?.find { c ->
                            c.address == id
                        }
                        val iconResId = SmartHomeResources.getDeviceIcon(info)
                        if (iconResId == 0) R.drawable.ic_device_customize else iconResId
                    }
                    NHActionTargetType.Scene -> {
                        val info = (context.applicationContext as MainApplication).shService?.deviceCache?.find { c ->
                            c.id == id
                        }
                        // Unlike the device branch, a scene icon is returned with no fallback for
                        // 0.
                        SmartHomeResources.getSceneIcon(info)
                    }
                    NHActionTargetType.Linkage -> {
                        R.drawable.ic_auto_scene
                    }
                    else -> {
                        R.color.transparent
                    }
                }
            }

            else -> R.color.transparent
        }
    }

    /**
     * A pause action gets the delay icon whatever its target. Other actions are chosen by target
     * type, and Event actions by their identifier string.
     */
    private fun getActionIconRes(action: NHAction?): Int {
        return when {
            action?.action == NHActionType.pause -> {
                R.drawable.ic_auto_scene_delay
            }

            else -> {
                when (action?.targetType) {
                    NHActionTargetType.Device -> {
                        val info = (context.applicationContext as MainApplication).shService?.controlList?.find { c ->
                            c.address == action.target
                        }
                        val iconResId = SmartHomeResources.getDeviceIcon(info)
                        if (iconResId == 0) R.drawable.ic_device_customize else iconResId
                    }
                    NHActionTargetType.Scene -> {
                        val info = (context.applicationContext as MainApplication).shService?.deviceCache?.find { c ->
                            c.id == action.target
                        }
                        SmartHomeResources.getSceneIcon(info)
                    }
                    NHActionTargetType.Linkage -> {
                        R.drawable.ic_auto_scene
                    }
                    NHActionTargetType.Event -> {
                        // Only the identifiers "UserCustomize" and "SecurityAlarm" have icons; any
                        // other event is blank.
                        when (action.identifier) {
                            "UserCustomize" -> {
                                R.drawable.ic_auto_scene_message
                            }

                            "SecurityAlarm" -> {
                                R.drawable.ic_auto_scene_event
                            }

                            else -> {
                                R.color.transparent
                            }
                        }
                    }
                    else -> {
                        R.color.transparent
                    }
                }
            }
        }
    }

    /**
     * Only property conditions that target a scene get a background. It is an oval filled with
     * that scene's colour from deviceCache, with general_six padding on every side. Every other
     * case returns null, which clears any background left from a recycled row.
     */
    private fun getConditionBackground(condition: NHCondition?): Drawable? {
        return when (condition?.type) {
            NHConditionType.property -> {
                when (condition.propertyCondition?.targetType) {
                    NHActionTargetType.Scene -> {
                        val info = (context.applicationContext as MainApplication).shService?.deviceCache?.find { c ->
                            c.id == condition.propertyCondition?.target
                        }

                        // This return leaves the function directly with the drawable, skipping the
                        // rest of the when.
                        return ShapeDrawable(OvalShape()).apply {
                            paint.color = context.getColor(SmartHomeResources.getSceneColor(info))

                            setPadding(
                                context.resources.getDimensionPixelSize(R.dimen.general_six),
                                context.resources.getDimensionPixelSize(R.dimen.general_six),
                                context.resources.getDimensionPixelSize(R.dimen.general_six),
                                context.resources.getDimensionPixelSize(R.dimen.general_six))
                        }
                    }
                    else -> {
                        null
                    }
                }
            }

            else -> {
                null
            }
        }
    }

    /**
     * Follows getConditionBackground for actions: scene targets get the coloured oval, while pause
     * actions get null even when they target a scene.
     */
    private fun getActionBackground(action: NHAction?): Drawable? {
        return when {
            action?.action == NHActionType.pause -> {
                null
            }

            else -> {
                when (action?.targetType) {
                    NHActionTargetType.Scene -> {
                        val info = (context.applicationContext as MainApplication).shService?.deviceCache?.find { c ->
                            c.id == action.target
                        }

                        return ShapeDrawable(OvalShape()).apply {
                            paint.color = context.getColor(SmartHomeResources.getSceneColor(info))

                            setPadding(
                                context.resources.getDimensionPixelSize(R.dimen.general_six),
                                context.resources.getDimensionPixelSize(R.dimen.general_six),
                                context.resources.getDimensionPixelSize(R.dimen.general_six),
                                context.resources.getDimensionPixelSize(R.dimen.general_six))
                        }
                    }
                    else -> {
                        null
                    }
                }
            }
        }
    }

    /**
     * Rows count as the same item when their ids match, and then as unchanged when NHLinkage's
     * equals holds. Because setDiffNewData copies every item, the new list never shares instances
     * with the old one.
     */
    internal class ItemDiffCallback : DiffUtil.ItemCallback<NHLinkage>() {
        override fun areItemsTheSame(oldItem: NHLinkage, newItem: NHLinkage): Boolean {
            return isSameId(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: NHLinkage, newItem: NHLinkage): Boolean {
            return isSameContent(oldItem, newItem)
        }

        private fun isSameId(oldItem: NHLinkage, newItem: NHLinkage): Boolean {
            return oldItem.id == newItem.id
        }

        private fun isSameContent(oldItem: NHLinkage, newItem: NHLinkage): Boolean {
            return oldItem == newItem
        }
    }
}
