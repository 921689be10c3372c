/*
 * Click handler that passes the edit field's current text to a callback, then closes the dialog.
 */
package com.telnevio.aihome.ui.camera

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.kongzue.dialogx.dialogs.BottomDialog as Dismissible

class ConfirmInputClickListener(
    private val onConfirm: (input: String) -> Unit,
    private val input: AppCompatEditText,
    private val dialog: Dismissible
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The text is passed untrimmed, and the callback runs before the dismiss.
        onConfirm.invoke(input.text.toString())
        dialog.dismiss()
    }

}
