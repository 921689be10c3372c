/*
 * Runs the phone-number and SMS-code login screen. Text listeners on the phone and code fields
 * keep the login button enabled only while both fields hold text, and typing a sixth code
 * character starts login by itself. attemptLogin checks the phone, the code and the privacy
 * checkbox in that order, then sends loginBySms on the io scheduler and handles the result on the
 * main thread. A NO_SET_PASSWORD error opens SetPasswordActivity. Otherwise completion leads
 * through checkUniVersion to MainActivity in a fresh task. Other screens get the typed number
 * under "intent_account", and onNewIntent reads the same key back.
 */
package com.telnevio.aihome.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.download.ApiException
import app.download.ErrorCode
import com.kongzue.dialogx.interfaces.OnBindView
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.ActivityLoginByCodeBinding
import com.telnevio.aihome.ui.base.BaseActivity
import com.telnevio.aihome.ui.main.MainActivity
import com.telnevio.aihome.util.setReadAgreementText2
import com.telnevio.nhcommunitylib.model.NHVerifyType
import app.platform.setOnSingleClick as clickDelay
import com.kongzue.dialogx.dialogs.BottomDialog
import com.trello.rxlifecycle4.android.ActivityEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class LoginByCodeActivity : BaseActivity<ActivityLoginByCodeBinding>() {

    override fun initViews() {
        // The phone field is prefilled only when service is non-null and has a loginName.
        service?.loginName?.let {
            binding.cetMobilePhone.text = it
        }
    }

    override fun initData() {
        // The success lambda is passed on to requestSmsCode, which calls it only from its
        // completion branch, so a failed send never calls it.
        binding.cetCode.sendCode = { success ->
            // 开始请求发送验证码
            requestSmsCode {
                success()
            }
        }

        binding.btnPasswordLogin.clickDelay {
            val intent = Intent(this, LoginByPasswordActivity::class.java)
            // Passes the current phone text under the same "intent_account" key that onNewIntent
            // reads.
            intent.putExtra("intent_account", binding.cetMobilePhone.text)
            startActivity(intent)
        }

        binding.tvSkipLogin.clickDelay {
            val intent = Intent(this, MainActivity::class.java)
            // With CLEAR_TOP, an existing MainActivity in the back stack is reused and the
            // activities above it are finished.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }

        binding.btnCodeLogin.clickDelay {
            attemptLogin()
        }

        binding.tvForgetPassword.clickDelay {
            val intent = Intent(this, ForgetPasswordActivity::class.java)
            intent.putExtra("intent_account", binding.cetMobilePhone.text)
            startActivity(intent)
        }

        // Both listeners apply the same enabling rule, and an empty phone number also disables
        // sending a code.
        binding.cetMobilePhone.etChangeListener = {
            binding.btnCodeLogin.isEnabled =
                binding.cetMobilePhone.text.isNotEmpty() && binding.cetCode.text.isNotEmpty()

            binding.cetCode.setCodeEnable(binding.cetMobilePhone.text.isNotEmpty())
        }

        binding.cetCode.etChangeListener = {
            binding.btnCodeLogin.isEnabled =
                binding.cetMobilePhone.text.isNotEmpty() && binding.cetCode.text.isNotEmpty()

            if (binding.cetCode.text.length == 6 && binding.btnCodeLogin.isEnabled) {
                // The auto-login fires only when the length is exactly 6. Typing the sixth digit
                // triggers it, but a seventh character gives length 7 and does not trigger it
                // again.
                attemptLogin()
            }
        }
    }

    override fun initListeners() {
        // LinkMovementMethod makes the agreement spans clickable, and the transparent highlight
        // hides the tap highlight.
        binding.cbPrivacy.movementMethod = LinkMovementMethod.getInstance()
        binding.cbPrivacy.highlightColor = getColor(R.color.transparent)
        binding.cbPrivacy.text = getString(R.string.agree_user_agreement_and_privacy_policy).setReadAgreementText2(this)
    }

    override fun initArguments(bundle: Bundle?) {
    }

    override fun restoreState(bundle: Bundle?) {
    }

    override fun createBinding(layoutInflater: LayoutInflater): ActivityLoginByCodeBinding {
        return ActivityLoginByCodeBinding.inflate(layoutInflater)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null && intent.hasExtra("intent_account")) {
            // The account from a new intent replaces whatever is in the phone field.
            binding.cetMobilePhone.text = intent.getStringExtra("intent_account").toString()
        }
    }

    // region 交互逻辑

    /**
     * 请求下发验证码
     */
    private fun requestSmsCode(success: () -> Unit) {
        // When service is null, nothing is sent and success is never called.
        service?.let { service ->
            service.sendVerifyCode(binding.cetMobilePhone.text, verifyType = NHVerifyType.Login)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe({

                }, {
                    // onNext is ignored. An error only shows a toast, and success happens only on
                    // completion.
                    showToast(it.message)
                }, {
                    showToast(R.string.send_successfully)
                    success()
                })
        }
    }

    /**
     * 发起登录请求
     */
    fun attemptLogin() {
        // Each failed check shows a toast and returns before any request is made.
        if (binding.cetMobilePhone.text.isEmpty()) {
            showToast(R.string.input_correct_mobile_phone_number)
            return
        }

        if (binding.cetCode.text.isEmpty()) {
            showToast(R.string.input_correct_verification)
            return
        }

        // 隐私协议未勾选弹框提示
        if (!binding.cbPrivacy.isChecked) {
            // Confirm switches the unchecked box to checked, and the recursive call then passes
            // the privacy check and goes on to the request.
            showPrivacyDialog {
                binding.cbPrivacy.toggle()
                attemptLogin()
            }

            return
        }

        // The stream is disposed at DESTROY, and loading(cancelable = false) keeps the user from
        // cancelling it.
        service?.let { service ->
            service.loginBySms(binding.cetMobilePhone.text, verifyCode = binding.cetCode.text, isCaptchaLogin = true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .loading(cancelable = false)
                .subscribe({

                }, {
                    // The safe cast sends errors that are not ApiException to the toast branch.
                    if ((it as? ApiException)?.errorCode == ErrorCode.NO_SET_PASSWORD) {
                        val intent = Intent(service, SetPasswordActivity::class.java)
                        intent.putExtra("intent_account", binding.cetMobilePhone.text)
                        startActivity(intent)
                    } else {
                        showToast(it.message)
                    }
                }, {
                    // 登录结束
                    checkUniVersion {
                        // MainActivity is started with service as the context, and only inside the
                        // checkUniVersion callback.
                        val intent = Intent(service, MainActivity::class.java)
                        intent
                            // 新建任务栈并清空原有任务栈
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        service.startActivity(intent)
                    }
                })
        }
    }

    /**
     * 处理隐私协议未勾选 UI 弹框提示
     */
    fun showPrivacyDialog(onConfirm: () -> Unit) {
        // A new dialog is built on each call. Cancel or dismissing it leaves the checkbox
        // unchecked, so login stays blocked.
        BottomDialog.build()
            .setCustomView(object : OnBindView<BottomDialog>(R.layout.dialog_privacy_bottom) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    v.findViewById<TextView>(R.id.tv_content).apply {
                        movementMethod = LinkMovementMethod.getInstance()
                        highlightColor = getColor(R.color.transparent)
                        text = getString(R.string.user_agreement_and_privacy_policy_login).setReadAgreementText2(this@LoginByCodeActivity)
                    }

                    v.findViewById<AppCompatButton>(R.id.btn_sure).clickDelay {
                        // onConfirm runs before dismiss, so the login retry starts while the
                        // dialog is still showing.
                        onConfirm()

                        dialog.dismiss()
                    }

                    v.findViewById<AppCompatButton>(R.id.btn_cancel).clickDelay {
                        dialog.dismiss()
                    }
                }
            })
            .setMaskColor(getColor(R.color.mask))
            .setCancelable(true)
            .show()
    }

    // endregion
}
