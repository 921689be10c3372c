/*
 * Next is enabled only while the agreement box is ticked, and opens a code dialog that cannot be
 * cancelled. The code field's send request goes through sendCode, whose success callback runs only
 * after the server accepts; Sure with a non-empty code calls logoff, which on success closes the
 * dialog and clears the task down to login. Both requests use phone and do nothing when the
 * service is absent.
 */
package com.telnevio.aihome.ui.setting

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import app.platform.setOnSingleClick
import app.ui.adapter.CancellationAdapter
import app.ui.adapter.CancellationAdapter.CancellationCondition
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.ActivityDeregisterStep2Binding
import com.telnevio.aihome.ui.base.BaseTopActivity
import com.telnevio.aihome.ui.widget.CustomEditText
import com.telnevio.aihome.util.SpannableStringUtilKt
import com.telnevio.nhcommunitylib.model.NHVerifyType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Deregistration, step two: what deregistering does, the agreement, then the log-off, confirmed with an SMS
 * code sent to the account's phone; ends on the login screen.
 */
class DeregisterStep2Activity : BaseTopActivity<ActivityDeregisterStep2Binding>() {

    override fun createContentBinding(layoutInflater: LayoutInflater): ActivityDeregisterStep2Binding =
        ActivityDeregisterStep2Binding.inflate(layoutInflater)

    override fun initListeners() {
        binding.topbar.tvTitle.text = getString(R.string.confirm_cancellation)
        contentBinding.apply {
            rvPermission.layoutManager = LinearLayoutManager(this@DeregisterStep2Activity)
            rvPermission.adapter = CancellationAdapter(
                arrayListOf(CancellationCondition.CONSEQUENCES1, CancellationCondition.CONSEQUENCES2)
            )
            // LinkMovementMethod makes the spans in the agreement text clickable; the transparent
            // highlight keeps a tap from tinting the text.
            cbPrivacy.movementMethod = LinkMovementMethod.getInstance()
            cbPrivacy.highlightColor = getColor(R.color.transparent)
            cbPrivacy.text = SpannableStringUtilKt.setCancellationAgreementText(
                getString(R.string.deregister_agreement), this@DeregisterStep2Activity
            )
            cbPrivacy.setOnCheckedChangeListener { _, isChecked -> btnNext.isEnabled = isChecked }
            btnNext.setOnSingleClick { showCodeDialog() }
        }
    }

    /**
     * The profile's mobile number, else the login name, else an empty string when there is no
     * service.
     */
    private val phone: String
        get() = service?.userInfo?.mobilePhone ?: service?.loginName.orEmpty()

    private fun showCodeDialog() {
        BottomDialog.build()
            .setCustomView(object : OnBindView<BottomDialog>(R.layout.dialog_code) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    v.findViewById<TextView>(R.id.tv_content).text = getString(R.string.fill_in_the_verification_code, phone)
                    val code = v.findViewById<CustomEditText>(R.id.cet_code)
                    // The field's own success callback is passed on, to run only when the request
                    // completes.
                    code.sendCode = { success -> sendCode(success) }
                    v.findViewById<AppCompatButton>(R.id.btn_sure).setOnSingleClick {
                        // Only emptiness is checked here; the server judges the code.
                        if (code.text.isEmpty()) {
                            showToast(R.string.input_correct_verification)
                        } else {
                            logoff(dialog, code.text)
                        }
                    }
                    v.findViewById<AppCompatButton>(R.id.btn_cancel).setOnSingleClick { dialog.dismiss() }
                }
            })
            .setMaskColor(getColor(R.color.mask))
            .setCancelable(false)
            .show()
    }

    private fun sendCode(success: () -> Unit) {
        // An error shows the server's message and skips success; with no service nothing is sent
        // and the callback never runs.
        service?.sendVerifyCode(phone, NHVerifyType.Logoff)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.compose(bindToLifecycle())
            ?.subscribe({}, { showToast(it.message) }, {
                showToast(R.string.send_successfully)
                success()
            })
    }

    private fun logoff(dialog: BottomDialog, code: String) {
        // loading(false) shows a dialog the user cannot dismiss while the request runs; on error
        // the code dialog stays open for another try.
        service?.logoff(phone, null, code)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.compose(bindToLifecycle())
            ?.loading(false)
            ?.subscribe({}, { showToast(it.message) }, {
                dialog.dismiss()
                showToast(R.string.deregister_successfully)
                // Clearing the task leaves no signed-in screen to return to.
                goToLoginClearTask()
            })
    }
}
