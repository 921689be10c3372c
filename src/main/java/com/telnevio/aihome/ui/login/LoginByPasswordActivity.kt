/*
 * Password login screen: the phone and password fields gate the login button, and pressing it
 * checks both fields, asks for privacy-policy consent if the checkbox is unticked, then calls the
 * service's loginByPw. The account text moves between this screen and the code-login and
 * forgot-password screens through the "intent_account" extra, which is read both at creation and
 * in onNewIntent. A completed login runs checkUniVersion and then replaces the whole task with
 * MainActivity, while skipping login opens MainActivity with CLEAR_TOP only. Login errors show the
 * throwable's message as a toast.
 */
package com.telnevio.aihome.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.kongzue.dialogx.interfaces.OnBindView
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.ActivityLoginByPasswordBinding
import com.telnevio.aihome.ui.base.BaseActivity
import com.telnevio.aihome.ui.main.MainActivity
import com.telnevio.aihome.util.setReadAgreementText2
import app.platform.setOnSingleClick as singleClick
import com.kongzue.dialogx.dialogs.BottomDialog
import com.trello.rxlifecycle4.android.ActivityEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class LoginByPasswordActivity : BaseActivity<ActivityLoginByPasswordBinding>() {
    override fun initArguments(savedInstanceState: Bundle?) {
    }

    override fun restoreState(savedInstanceState: Bundle?) {
    }

    override fun createBinding(inflater: LayoutInflater): ActivityLoginByPasswordBinding =
        ActivityLoginByPasswordBinding.inflate(inflater)

    override fun initViews() {
        // Fills in the phone field only when the launching intent carries an account.
        if (intent.hasExtra("intent_account")) {
            binding.cetMobilePhone.text = intent.getStringExtra("intent_account").toString()
        }
    }

    override fun initData() {
        binding.btnPasswordLogin.singleClick {
            login()
        }

        binding.tvSkipLogin.singleClick {
            // 跳转主页
            Intent(this, MainActivity::class.java).apply {
                // 取消原有主页直接创建新主页实例
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(this)
            }
        }

        binding.tvForgetPassword.singleClick {
            // 跳转忘记密码
            Intent(this, ForgetPasswordActivity::class.java).apply {
                // Passes the current phone text on, even when it is empty.
                putExtra("intent_account", binding.cetMobilePhone.text)
                startActivity(this)
            }
        }

        // Both listeners apply the same rule, so whichever field changed last, the button is
        // enabled only while neither field is empty.
        binding.cetMobilePhone.etChangeListener = {
            binding.btnPasswordLogin.isEnabled = binding.cetMobilePhone.text.isNotEmpty()
                    && binding.cetPassword.text.isNotEmpty()
        }
        binding.cetPassword.etChangeListener = {
            binding.btnPasswordLogin.isEnabled = binding.cetMobilePhone.text.isNotEmpty()
                    && binding.cetPassword.text.isNotEmpty()
        }

        binding.btnCodeLogin.singleClick {
            // 跳转验证码登录页面
            Intent(this, LoginByCodeActivity::class.java).apply {
                // With CLEAR_TOP plus SINGLE_TOP, an existing code-login instance in the task is
                // brought forward and receives this intent in onNewIntent instead of being
                // recreated.
                putExtra("intent_account", binding.cetMobilePhone.text)
                // 清除其上的页面并复用已有的验证码登录页面
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(this)
            }
        }

    }


    override fun initListeners() {
        binding.cbPrivacy.run {
            // LinkMovementMethod lets the clickable spans in the agreement text react to taps, and
            // the transparent highlight stops a pressed link from being tinted.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = getColor(R.color.transparent)
            text = setReadAgreementText2(
                getString(
                    R.string.agree_user_agreement_and_privacy_policy
                ),
                this@LoginByPasswordActivity
            )
        }
    }

    /**
     * 登录
     */
    private fun login() {
        // The checks run in the order phone, password, consent, and the first failure returns
        // after its toast or dialog, so the service call is reached only when all three pass.
        if (binding.cetMobilePhone.text.isEmpty()) {
            showToast(R.string.input_correct_mobile_phone_number)
            return
        }
        if (binding.cetPassword.text.isEmpty()) {
            showToast(R.string.input_correct_password)
            return
        }
        if (!binding.cbPrivacy.isChecked) {
            //显示隐私协议
            showPrivacyDialog {
                // 查看用户协议后返回, 默认勾选用户协议并执行登录
                binding.cbPrivacy.toggle()
                // The box was unticked when the dialog opened, so toggle ticks it and the repeated
                // login passes the consent check and sends the request.
                login()
            }
            return
        }

        // When service is null nothing is sent. bindUntilEvent(DESTROY) disposes the request if
        // the activity is destroyed first.
        service?.run {
            loginByPw(
                binding.cetMobilePhone.text,
                password = binding.cetPassword.text
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .loading(cancelable = false)
                .subscribe({

                }, {
                    // On failure the user stays on this screen with the entered values kept.
                    showToast(it.message)
                }) {
                // This runs in the completion callback, so navigation waits for the stream to
                // finish, not for an emitted item. NEW_TASK with CLEAR_TASK removes the login
                // screens, so back does not return here.
                checkUniVersion {
                    val intent = Intent(this, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }

            }

        }
    }

    private fun showPrivacyDialog(agree: () -> Unit) {
        BottomDialog.build().setCustomView(object : OnBindView<BottomDialog>(R.layout.dialog_privacy_bottom) {
            override fun onBind(dialog: BottomDialog, v: View) {
                v.findViewById<TextView>(R.id.tv_content).apply {
                    // 允许关键字触发点击事件
                    movementMethod = LinkMovementMethod.getInstance()
                    // 取消背景变色
                    highlightColor = getColor(R.color.transparent)
                    text = setReadAgreementText2(
                        getString(R.string.user_agreement_and_privacy_policy_login),
                        this@LoginByPasswordActivity
                    )
                }

                // The callback runs before dismiss, so login() restarts while the dialog is still
                // open.
                v.findViewById<AppCompatButton>(R.id.btn_sure).singleClick {
                    agree()
                    dialog.dismiss()
                }

                // Cancel only closes the dialog and never calls agree, so this login attempt ends
                // with the box unticked.
                v.findViewById<AppCompatButton>(R.id.btn_cancel).singleClick {
                    dialog.dismiss()
                }

            }

        }) .setMaskColor(getColor(R.color.mask))
            .setCancelable(true)
            .show()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // When an existing instance is reused, the phone field is refreshed from the new account
        // extra and is left unchanged if the extra is absent.
        intent?.run {
            if (hasExtra("intent_account")) {
                binding.cetMobilePhone.text = getStringExtra("intent_account").toString()
            }
        }
    }
}
