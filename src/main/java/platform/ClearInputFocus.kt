/*
 * Takes input focus off a view and closes the soft keyboard.
 */
package platform

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Takes the focus off this view and hides the soft keyboard. */
fun View.clearInputFocus() {
    // The cast is a safe cast, so without an InputMethodManager only the focus is cleared.
    clearFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}
