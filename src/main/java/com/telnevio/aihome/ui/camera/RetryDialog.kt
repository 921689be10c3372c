/*
 * Lets the caller retry with a code the user types: dismissal comes before each callback, so a
 * callback may open a new dialog.
 */
package com.telnevio.aihome.ui.camera

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.DialogCameraCodeBinding

/**
 * The camera's verify-code dialog (dialog_camera_code): Sure hands the typed code to onRetry,
 * Cancel calls onCancel; either closes the dialog first.
 */
class RetryDialog(
    private val onRetry: (playerCode: String?) -> Unit,
    private val onCancel: () -> Unit
) : OnBindView<CustomDialog>(R.layout.dialog_camera_code) {

    override fun onBind(dialog: CustomDialog, v: View) {
        val binding = DialogCameraCodeBinding.bind(v)
        binding.btnSure.setOnClickListener {
            dialog.dismiss()
            // A null text gives null, an empty field an empty string; nothing is checked before
            // onRetry.
            onRetry(binding.etCode.text?.toString())
        }
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
            onCancel()
        }
    }
}
