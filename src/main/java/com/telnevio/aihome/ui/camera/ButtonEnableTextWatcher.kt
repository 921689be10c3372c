/*
 * Keeps a button's enabled state in step with an edit field's text. The before and during
 * callbacks are empty, so only afterTextChanged acts. A null Editable leaves the button disabled.
 */
package com.telnevio.aihome.ui.camera

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatButton

class ButtonEnableTextWatcher(private val button: AppCompatButton) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Enabled only while the input holds more than whitespace
        button.isEnabled = !s?.trim().isNullOrEmpty()
    }

}
