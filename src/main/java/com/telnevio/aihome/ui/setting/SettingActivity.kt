/*
 * Settings screen. initData binds each row to its destination: the password change,
 * deregistration, the phone dialer, permissions and about screens, plus the logout confirmation
 * and the sound and vibration switch. initListeners sets the title, reads the switch state from
 * isPendingAd, and hides account-only views when the service reports a logged-out state. Logging
 * out through logout2 always ends on the login screen with the task cleared, whether the call
 * completes or fails.
 */
package com.telnevio.aihome.ui.setting

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.ActivitySettingBinding
import com.telnevio.aihome.ui.base.BaseTopActivity
import com.telnevio.aihomelib.service.NAService
import com.telnevio.nhcommunitylib.service.NHService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.platform.setOnSingleClick as click

/**
 * 设置页
 */
class SettingActivity : BaseTopActivity<ActivitySettingBinding>() {

    override fun initViews() {
    }

    override fun initData() {
        contentBinding.apply {
            tvChangePassword.click {  // 修改密码
                val intent = Intent(this@SettingActivity, ChangePasswordActivity::class.java)
                startActivity(intent)
            }
            tvLogoff.click {  // 注销账号
                val intent = Intent(this@SettingActivity, DeregisterStep1Activity::class.java)
                startActivity(intent)
            }
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call, and no call permission is needed.
            tvFeedbackHotline.click {  // 客服热线
                // 跳转手机电话拨打页面
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:4000000000")
                )
                startActivity(intent)
            }
            tvPrivacyPermissions.click {  // 隐私权限
                val intent = Intent(this@SettingActivity, SystemPermissionActivity::class.java)
                startActivity(intent)
            }
            tvAbout.click {  // 关于
                val intent = Intent(this@SettingActivity, AboutActivity::class.java)
                startActivity(intent)
            }
            btnLogout.click {  // 退出当前账号
                // logout2 runs only after the user confirms; cancelling does nothing.
                showConfirmDialog(
                    getString(R.string.logout_tips),
                    onConfirm = { logout2() },
                    onCancel = {})
            }

            // Each toggle is written through setAdEnabled right away; with no service the change
            // is not stored.
            sbSoundVibration.setOnCheckedChangeListener { _, isChecked ->  // 声音和振动
                service?.setAdEnabled(isChecked)
            }
        }
    }

    fun logout2() {
        service?.run {
            logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .loading(false)
                .subscribe(::ignoreLogoutSuccess, ::onLogoutFailed) {
                    // On completion the user is sent to login with the back stack cleared.
                    goToLoginClearTask()
                }
        }
    }

    private fun ignoreLogoutSuccess(result: Unit) {

    }

    private fun onLogoutFailed(e: Throwable) {
        // A failed logout also goes to login, so the user leaves the account screens either way.
        goToLoginClearTask()
    }

    override fun initListeners() {
        binding.topbar.tvTitle.text = getString(R.string.setting)

        contentBinding.apply {
            sbSoundVibration.isChecked = service?.isPendingAd() ?: false
            // A null service counts as not logged out, so the card and logout button stay visible.
            cvSetting1.visibility = if (service?.isLoggedOut() == true) View.GONE else View.VISIBLE
            btnLogout.visibility = if (service?.isLoggedOut() == true) View.GONE else View.VISIBLE
        }
    }

    override fun createContentBinding(layoutInflater: LayoutInflater): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }
}
