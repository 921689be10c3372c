/*
 * Runs the forgotten-password verification step: the user enters a phone number, requests an SMS
 * code with verify type Forget, then submits the code for verification. Listeners on the two
 * fields decide when the send-code and next buttons are enabled. A successful verification keeps
 * the returned token and opens SetPasswordActivity with the account and that token. Both network
 * calls run on the IO scheduler, deliver results on the main thread, are bound to the lifecycle
 * and show a loading indicator.
 */
package com.telnevio.aihome.ui.login

import android.content.Intent
import android.view.LayoutInflater
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.ActivityForgetPasswordBinding
import com.telnevio.aihome.ui.base.BaseTopActivity
import com.telnevio.nhcommunitylib.model.NHToken
import com.telnevio.nhcommunitylib.model.NHVerifyType
import io.reactivex.rxjava3.schedulers.Schedulers
import app.platform.setOnSingleClick as throttleClick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 忘记密码界面
 */
class ForgetPasswordActivity : BaseTopActivity<ActivityForgetPasswordBinding>() {
    /**
     * Set from the value emitted by verifySmsCode and read when that stream completes, so it is
     * passed on only if a value arrived first; otherwise it stays null.
     */
    private var token: NHToken? = null

    override fun initViews() {
        if (intent.hasExtra("intent_account")) {
            contentBinding.cetMobilePhone.text = intent.getStringExtra("intent_account").toString()
        }
    }

    override fun initData() {
        contentBinding.apply {
            // The code field supplies a callback, and requestSmsCode runs it only after the
            // request completes.
            cetCode.sendCode = { requestSmsCode(it) }
            btnNext.throttleClick {
                submitVerifyCode()
            }

            // Next needs both fields filled, while sending a code needs only the phone number; an
            // empty phone field disables both.
            cetMobilePhone.etChangeListener = {
                btnNext.isEnabled =
                    cetMobilePhone.text.isNotEmpty() && cetCode.text.isNotEmpty()
                cetCode.setCodeEnable(cetMobilePhone.text.isNotEmpty())
            }
            cetCode.etChangeListener = {
                btnNext.isEnabled =
                    cetMobilePhone.text.isNotEmpty() && cetCode.text.isNotEmpty()
            }
        }
    }

    override fun initListeners() {
        binding.topbar.tvTitle.text = getString(R.string.retrieve_password)
        binding.layoutRoot.setBackgroundResource(R.color.white)
    }

    override fun createContentBinding(layoutInflater: LayoutInflater): ActivityForgetPasswordBinding {
        return ActivityForgetPasswordBinding.inflate(layoutInflater)
    }

    /**
     * Does nothing when service is null; the toast and success callback run only on completion,
     * never on error.
     */
    fun requestSmsCode(success: () -> Unit) {
        service?.let {
            it.getSmsCode(
                account = contentBinding.cetMobilePhone.text,
                verifyType = NHVerifyType.Forget
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .loading()
                .subscribe(
                    {},
                    {},
                    {
                        showToast(R.string.send_successfully)
                        success()
                    }
                )
        }
    }

    private fun submitVerifyCode() {
        service?.let {
            it.verifySmsCode(
                account = contentBinding.cetMobilePhone.text,
                verifyType = NHVerifyType.Forget,
                verifyCode = contentBinding.cetCode.text
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .loading()
                .subscribe({
                    token = it
                }, {

                }, {
                    // the service serves as the context for starting the next screen
                    val intent = Intent(it, SetPasswordActivity::class.java)
                    // Uses the same key that initViews reads, so the next screen gets the account
                    // under that name.
                    intent.putExtra(
                        "intent_account",
                        contentBinding.cetMobilePhone.text
                    )
                    intent.putExtra(
                        "intent_token",
                        token
                    )
                    startActivity(intent)
                })
        }
    }
}
