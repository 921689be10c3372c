/*
 * Gives the status bar's height from the platform dimension, and sets up a transparent status bar
 * with dark text through ImmersionBar.
 */
package util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.gyf.immersionbar.ImmersionBar

/** The status bar's measures. */
object StatusBarHelper {

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the resource does not exist, so the height then falls back
        // to 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** A transparent status bar over the screen, with dark text. */
    @JvmStatic
    fun setup(activity: Activity) {
        // The chained settings take effect at init(), so it must stay last in the chain.
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true).init()
    }
}
