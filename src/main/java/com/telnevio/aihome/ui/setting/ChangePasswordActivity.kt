/*
 * Lets the user change their password. Each of the three password fields re-checks whether the
 * save button can be enabled. Tapping save checks both new entries against PasswordValidator, then
 * sends all three values through the service. After the call completes it shows a toast and opens
 * the password login screen in a fresh task.
 */
package com.telnevio.aihome.ui.setting

import android.content.Intent
import android.view.LayoutInflater
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.ActivityChangePasswordBinding
import com.telnevio.aihome.ui.base.BaseTopActivity
import com.telnevio.aihome.ui.login.LoginByPasswordActivity
import com.telnevio.aihomelib.service.NAService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.platform.PasswordValidator
import app.platform.setOnSingleClick as click

/**
 * 修改密码
 */
class ChangePasswordActivity : BaseTopActivity<ActivityChangePasswordBinding>() {

    override fun initViews() {

    }

    override fun initData() {
        setupChangePassword()
    }

    override fun initListeners() {
        binding.topbar.tvTitle.text = getString(R.string.change_password)
    }

    private fun setupChangePassword() {
        // 监听密码输入情况
        contentBinding.etOldPassword.etChangeListener = {
            updateSaveButton()
        }
        contentBinding.etNewPassword.etChangeListener = {
            updateSaveButton()
        }
        contentBinding.etNewPassword2.etChangeListener = {
            updateSaveButton()
        }

        contentBinding.btnSave.click {
            submitChange()
        }
    }

    // 更新按钮
    private fun updateSaveButton() {
        contentBinding.apply {
            // Enabled only when all three fields hold text, so with the old and new fields filled
            // but the confirmation empty it stays disabled; the password format is checked later,
            // on tap.
            btnSave.isEnabled = etOldPassword.text.isNotEmpty()
                    && etNewPassword.text.isNotEmpty()
                    && etNewPassword2.text.isNotEmpty()
        }
    }

    private fun submitChange() {
        // Comparing with true lets only a true result pass, so any other result counts as invalid
        // and shows the rule toast.
        val isFormatOk = PasswordValidator.isValid(contentBinding.etNewPassword.text) == true
                && PasswordValidator.isValid(contentBinding.etNewPassword2.text) == true
        if (!isFormatOk) {
            showToast(getString(R.string.password_rule))
            return
        }

        // With no service nothing is sent and the screen stays as it is.
        service?.run {
            changePassword(
                contentBinding.etOldPassword.text,
                contentBinding.etNewPassword.text,
                contentBinding.etNewPassword2.text
            )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .compose(bindToLifecycle())
                    .loading()
                    .subscribe(::ignoreChangePasswordSuccess, ::ignoreChangePasswordError) {
                        // This trailing lambda is the completion handler of subscribe, and it runs
                        // on the main thread because of observeOn.
                        showToast(getString(R.string.change_password_successfully))
                        val intent = Intent(this@ChangePasswordActivity, LoginByPasswordActivity::class.java).apply {
                            // The login screen receives the account under the key
                            // "intent_account".
                            putExtra("intent_account", account)
                        }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        // NEW_TASK together with CLEAR_TASK ends every activity in the current
                        // task, so Back cannot return to the settings screens after the change.
                        this@ChangePasswordActivity.startActivity(intent)
                    }
        }
    }

    /**
     * Receives each emitted Unit and does nothing with it, because the follow-up runs on
     * completion instead.
     */
    private fun ignoreChangePasswordSuccess(result: Unit) {

    }

    /**
     * The error is dropped here, so this screen stays open and shows no message from this handler.
     */
    private fun ignoreChangePasswordError(e: Throwable) {

    }

    override fun createContentBinding(layoutInflater: LayoutInflater): ActivityChangePasswordBinding {
        return ActivityChangePasswordBinding.inflate(layoutInflater)
    }
}
