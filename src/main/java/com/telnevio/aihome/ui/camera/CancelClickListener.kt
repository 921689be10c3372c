package com.telnevio.aihome.ui.camera

import android.view.View
import w9.Dismissible

class CancelClickListener(
    private val dialog: Dismissible
) : (View) -> Unit {

    /**
     * Closes the dialog and reports nothing back to the caller.
     */
    override fun invoke(view: View) {
        dialog.dismiss()
    }

}
