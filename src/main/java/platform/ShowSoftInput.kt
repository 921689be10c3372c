/*
 * Focuses a view and asks for the soft keyboard.
 */
package platform

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Gives this view the focus and shows the soft keyboard for it. */
fun View.showSoftInput() {
    // Focus comes first, because the input manager shows the keyboard for the focused view.
    // SHOW_IMPLICIT is a request the system may decline.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
