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
import ext.clickDelay

class LoginByCodeActivity : BaseActivity<ActivityLoginByCodeBinding>() {

    override fun initViews() {
        getService()?.appSecret?.let {
            mBinding.cetMobilePhone.setText(it)
        }
    }

    override fun initData() {
        mBinding.cetCode.setSendCode { success ->
            // 开始请求发送验证码
            requestSmsCode {
                success()
            }
        }

        mBinding.btnPasswordLogin.clickDelay {
            val intent = Intent(this, LoginByPasswordActivity::class.java)
            // Passing the typed number lets the next screen start with the same account.
            intent.putExtra("intent_account", mBinding.cetMobilePhone.text)
            startActivity(intent)
        }

        mBinding.tvSkipLogin.clickDelay {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }

        mBinding.btnCodeLogin.clickDelay {
            attemptLogin()
        }

        mBinding.tvForgetPassword.clickDelay {
            val intent = Intent(this, ForgetPasswordActivity::class.java)
            intent.putExtra("intent_account", mBinding.cetMobilePhone.text)
            startActivity(intent)
        }

        mBinding.cetMobilePhone.setEtChangeListener {
            mBinding.btnCodeLogin.isEnabled =
                mBinding.cetMobilePhone.text.isNotEmpty() && mBinding.cetCode.text.isNotEmpty()

            // Sending a code needs a phone number, so the send control follows whether that field
            // is empty.
            mBinding.cetCode.setCodeEnable(mBinding.cetMobilePhone.text.isNotEmpty())
        }

        mBinding.cetCode.setEtChangeListener {
            mBinding.btnCodeLogin.isEnabled =
                mBinding.cetMobilePhone.text.isNotEmpty() && mBinding.cetCode.text.isNotEmpty()

            // Once the code reaches six characters and both fields are filled, login starts
            // without a tap on the button.
            if (mBinding.cetCode.text.length == 6 && mBinding.btnCodeLogin.isEnabled) {
                attemptLogin()
            }
        }
    }

    override fun initListeners() {
        mBinding.cbPrivacy.movementMethod = LinkMovementMethod.getInstance()
        mBinding.cbPrivacy.highlightColor = getColor(R.color.transparent)
        mBinding.cbPrivacy.text = getString(R.string.agree_user_agreement_and_privacy_policy).setReadAgreementText2(this)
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
        // The phone field is refilled only when the new intent carries an account extra; otherwise
        // the current text stays.
        if (intent != null && intent.hasExtra("intent_account")) {
            mBinding.cetMobilePhone.setText(intent.getStringExtra("intent_account").toString())
        }
    }

    // region 交互逻辑

    /**
     * 请求下发验证码
     */
    private fun requestSmsCode(success: () -> Unit) {
        getService()?.let { service ->
            service.sendVerifyCode(mBinding.cetMobilePhone.text, verifyType = NHVerifyType.Login)
                .Q(jc.b_2.c())
                .e0(ed.a_2.b())
                .i(bindToLifecycle())
                .b0({

                }, {
                    showToast(it.message)
                }, {
                    // The send widget's callback runs only when the request completes; on error it
                    // is never called.
                    showToast(R.string.send_successfully)
                    success()
                })
        }
    }

    /**
     * 发起登录请求
     */
    fun attemptLogin() {
        if (mBinding.cetMobilePhone.text.isEmpty()) {
            showToast(R.string.input_correct_mobile_phone_number)
            return
        }

        if (mBinding.cetCode.text.isEmpty()) {
            showToast(R.string.input_correct_verification)
            return
        }

        // 隐私协议未勾选弹框提示
        if (!mBinding.cbPrivacy.isChecked) {
            showPrivacyDialog {
                // Ticking the box first makes the repeated attemptLogin pass the privacy check
                // instead of opening this dialog again.
                mBinding.cbPrivacy.toggle()
                attemptLogin()
            }

            // Stop here so no request goes out while the dialog is open; login resumes only
            // through the dialog's confirm button.
            return
        }

        getService()?.let { service ->
            service.loginBySms(mBinding.cetMobilePhone.text, verifyCode = mBinding.cetCode.text, isCaptchaLogin = true)
                .Q(jc.b_2.c())
                .e0(ed.a_2.b())
                .i(bindUntilEvent(wb.a_2.DESTROY))
                .loading(cancelable = false)
                .b0({

                }, {
                    // An account without a password is sent to set one, carrying the phone number,
                    // instead of seeing an error toast.
                    if ((it as? ApiException)?.errorCode == ErrorCode.NO_SET_PASSWORD) {
                        val intent = Intent(service, SetPasswordActivity::class.java)
                        intent.putExtra("intent_account", mBinding.cetMobilePhone.text)
                        startActivity(intent)
                    } else {
                        showToast(it.message)
                    }
                }, {
                    // 登录结束
                    checkUniVersion {
                        val intent = Intent(service, MainActivity::class.java)
                        // Clearing the task means Back from the main screen can't return to the
                        // login screens.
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
        w9.a_2.W0()
            .h1(object : OnBindView<w9.a_2>(R.layout.dialog_privacy_bottom) {
                override fun onBind(dialog: w9.a_2, v: View) {
                    v.findViewById<TextView>(R.id.tv_content).apply {
                        movementMethod = LinkMovementMethod.getInstance()
                        highlightColor = getColor(R.color.transparent)
                        text = getString(R.string.user_agreement_and_privacy_policy_login).setReadAgreementText2(this@LoginByCodeActivity)
                    }

                    v.findViewById<AppCompatButton>(R.id.btn_sure).clickDelay {
                        onConfirm()

                        dialog.X0()
                    }

                    v.findViewById<AppCompatButton>(R.id.btn_cancel).clickDelay {
                        dialog.X0()
                    }
                }
            })
            .i1(getColor(R.color.mask))
            .g1(true)
            .j1()
    }

    // endregion
}
