/*
 * Provides Window helpers for edge-to-edge screens. One lets the content draw behind transparent
 * system bars; the other reads the navigation bar's bottom inset.
 */
package common

import android.content.Context
import android.graphics.Color
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** Draws the screen under the status and navigation bars, which become transparent. */
fun Window.applyEdgeToEdge() {
    // With false, the window stops insetting its content for the system bars, so the views must
    // pad themselves.
    WindowCompat.setDecorFitsSystemWindows(this, false)
    // Both bars turn transparent so the content drawn under them shows through.
    statusBarColor = Color.TRANSPARENT
    navigationBarColor = Color.TRANSPARENT
}

/** The height (px) of the navigation bar over the bottom of the window, 0 when there is none. */
fun Window.navigationBarHeight(context: Context): Int =
    ViewCompat.getRootWindowInsets(decorView)?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
