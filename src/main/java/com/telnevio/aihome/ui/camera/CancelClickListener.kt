/*
 * Closes a bottom dialog when clicked, as a function that takes the clicked view.
 */
package com.telnevio.aihome.ui.camera

import android.view.View
import com.kongzue.dialogx.dialogs.BottomDialog as Dismissible

class CancelClickListener(
    private val dialog: Dismissible
) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismiss()
    }

}
