/*
 * Wraps setOnClickListener with a Kotlin lambda.
 */
package platform

import android.view.View

/** Runs action when this view is clicked. */
fun View.setOnClick(action: (View) -> Unit) {
    // Replaces any listener already set on the view.
    setOnClickListener { action(it) }
}
