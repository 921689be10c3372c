/*
 * Lets the user choose a new password and sends it through one of two service calls, depending on
 * whether a verification token arrived in the launching intent. initViews reads the account and
 * token extras, so it must run before submitPassword is called. initData wires the save button to
 * submitPassword. With a token, the password is reset through forgetPassword and the user goes
 * back to the password login screen. Without a token, setPassword is called and the app restarts
 * at MainActivity.
 */
package com.telnevio.aihome.ui.login

import android.content.Intent
import android.view.LayoutInflater
import app.platform.PasswordValidator
import app.platform.setOnSingleClick as setOnSafeClick
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.ActivitySetPasswordBinding
import com.telnevio.aihome.ui.base.BaseTopActivity
import com.telnevio.aihome.ui.main.MainActivity
import com.telnevio.nhcommunitylib.model.NHToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class SetPasswordActivity : BaseTopActivity<ActivitySetPasswordBinding>() {

    companion object {
        private const val INTENT_KEY_ACCOUNT = "intent_account"
        private const val INTENT_KEY_TOKEN = "intent_token"
    }

    /**
     * Stays empty unless the intent carries the account extra; it is sent to forgetPassword and
     * handed on to the login screen.
     */
    private var account = ""


    /**
     * Whether this is null decides which service call submitPassword makes.
     */
    private var token : NHToken? = null

    override fun createContentBinding(layoutInflater: LayoutInflater): ActivitySetPasswordBinding {
        return ActivitySetPasswordBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        binding.topbar.tvTitle.text = getString(R.string.set_password)
        binding.layoutRoot.setBackgroundResource(R.color.white)

    }

    override fun initViews() {
        intent.let {
            if (it.hasExtra(INTENT_KEY_ACCOUNT)) {
                // A null extra becomes "" so account is never null.
                account = it.getStringExtra(INTENT_KEY_ACCOUNT).orEmpty()
                contentBinding.etMobilePhone.setText(account)

            }

            if (it.hasExtra(INTENT_KEY_TOKEN)) {
                token = it.getSerializableExtra(INTENT_KEY_TOKEN) as NHToken
            }


        }
    }

    override fun initData() {
        contentBinding.apply {
            btnSave.setOnSafeClick { submitPassword() }

            // The button tracks the field on every change, so an empty password can't be
            // submitted; the full rule check still runs on click.
            cetPassword.etChangeListener = {
                btnSave.isEnabled = cetPassword.text.isNotEmpty()
            }
        }

    }

    private fun submitPassword() {
        // isValid's result is compared with true, so both false and null count as invalid.
        if (PasswordValidator.isValid(contentBinding.cetPassword.text) != true) {
            showToast(getString(R.string.password_rule))
            return
        }

        token?.let { token ->
            if ((token.expireTime ?: 0L) < System.currentTimeMillis()){
                showToast(getString(R.string.verify_token_expired))
                return
            }
        }


        if (token!= null){
            service?.let { service ->
                service.forgetPassword(
                    account, token = this@SetPasswordActivity.token?.token , password = contentBinding.cetPassword.text
                )
                    .subscribeOn(Schedulers.io())
                    .compose(schedulerTransformer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .loading()
                    .subscribe({
                    }, {
                        //on error
                    }
                    ) {
                        // This third callback runs when the stream completes, not on each item.
                        showToast(R.string.set_password_successfully)
                        startActivity(Intent(service, LoginByPasswordActivity::class.java).apply {
                            putExtra(INTENT_KEY_ACCOUNT, account)
                            // CLEAR_TOP with SINGLE_TOP removes the activities above an existing
                            // login screen and gives it this intent through onNewIntent instead of
                            // creating a second one.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                            )
                        })
                    }
            }


        }else{

            service?.let { svc ->
                svc.setPassword(contentBinding.cetPassword.text)
                    .subscribeOn(Schedulers.io())
                    .compose(schedulerTransformer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .loading(cancelable = false)
                    .subscribe({

                    }, {

                    }) {
                        // The toast and the navigation only happen inside the block given to
                        // checkUniVersion.
                        checkUniVersion {
                            showToast(R.string.set_password_successfully)

                            // NEW_TASK with CLEAR_TASK empties the current task, so MainActivity
                            // becomes its root and Back can't return to this screen.
                            svc.startActivity(Intent(svc, MainActivity::class.java).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                            })
                        }
                    }
            }
        }


    }
}
