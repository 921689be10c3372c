/*
 * Sizes the tab texts of one TabLayout: the fluent setters only store values, and apply() must
 * come after attachTo(), or it does nothing. apply() styles every existing tab at once and then,
 * through a selection listener, each tab that gains or loses selection. A process-wide weak map
 * remembers the last listener per TabLayout, so a second apply() on the same layout replaces the
 * earlier listener rather than adding another.
 */
package app.widget

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/** Gives the selected tab of a TabLayout a larger (and bold) text than the others. */
class TabIndicatorStyler {
    private var tabLayout: TabLayout? = null
    /**
     * Both sizes start at 14 sp, so without the size setters selected and normal tabs look the
     * same.
     */
    private var normalSize = 14f
    private var selectedSize = 14f
    private var bold = false

    fun attachTo(tabLayout: TabLayout): TabIndicatorStyler {
        this.tabLayout = tabLayout
        return this
    }

    fun normalSize(size: Float): TabIndicatorStyler {
        normalSize = size
        return this
    }

    fun selectedSize(size: Float): TabIndicatorStyler {
        selectedSize = size
        return this
    }

    fun bold(bold: Boolean): TabIndicatorStyler {
        this.bold = bold
        return this
    }

    /** Styles the tabs now and whenever the selection changes (replacing an earlier styler's). */
    fun apply() {
        val tabs = tabLayout ?: return
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = style(tab)

            override fun onTabUnselected(tab: TabLayout.Tab) = style(tab)

            override fun onTabReselected(tab: TabLayout.Tab) {}
        }
        // put returns the earlier entry; its listener, if not yet collected, is removed so only
        // the latest styler reacts.
        attached.put(tabs, WeakReference(listener))?.get()?.let { tabs.removeOnTabSelectedListener(it) }
        tabs.addOnTabSelectedListener(listener)
        // The listener fires only on changes, so the current selection is styled here.
        for (i in 0 until tabs.tabCount) style(tabs.getTabAt(i))
    }

    private fun style(tab: TabLayout.Tab?) {
        val text = tab?.view?.let { findText(it) } ?: return
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (tab.isSelected) selectedSize else normalSize)
        text.typeface = if (tab.isSelected && bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    private fun findText(view: View): TextView? = when (view) {
        is TextView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it)) }
        else -> null
    }

    private companion object {
        val attached = WeakHashMap<TabLayout, WeakReference<TabLayout.OnTabSelectedListener>>()
    }
}
