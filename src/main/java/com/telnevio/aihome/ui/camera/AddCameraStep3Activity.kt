/*
 * Next starts disabled and is left to the name field's text watcher; the field is filled only
 * after the watcher is attached, so the watcher also sees the prefilled name. The extras for step
 * 4 are copied from this screen's own intent untouched.
 */
package com.telnevio.aihome.ui.camera

import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import app.platform.setOnSingleClick
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.ActivityAddCamera3Binding
import com.telnevio.aihome.ui.base.BaseTopActivity
import mb.WifiConnectionInfo

/**
 * Third step of camera set-up: the Wi-Fi the camera is to join, its name (the phone's Wi-Fi at
 * first; Change opens the phone's Wi-Fi settings) and password, then step 4 with both and the
 * device and set-up mode handed on from step 2 or the reset screen.
 */
class AddCameraStep3Activity : BaseTopActivity<ActivityAddCamera3Binding>() {

    override fun createContentBinding(layoutInflater: LayoutInflater) =
        ActivityAddCamera3Binding.inflate(layoutInflater)

    override fun initViews() {
        contentBinding.btnNext.isEnabled = false
        contentBinding.etName.addTextChangedListener(ButtonEnableTextWatcher(contentBinding.btnNext))
        // current() or its ssid can be null; the field then stays empty.
        contentBinding.etName.setText(WifiConnectionInfo.current()?.ssid)
    }

    override fun initListeners() {
        binding.topbar.tvTitle.text = getString(R.string.add_ys_camera)
        contentBinding.tvSwitch.setOnSingleClick {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
        contentBinding.btnNext.setOnSingleClick {
            startActivity(Intent(this, AddCameraStep4Activity::class.java).apply {
                putExtra("intent_device", intent.getSerializableExtra("intent_device"))
                putExtra("intent_configure_network", intent.getStringExtra("intent_configure_network"))
                // The fields are read at click time, so step 4 gets any edits made after the
                // prefill; an empty password is passed as an empty string.
                putExtra("intent_wifi_ssid", contentBinding.etName.text.toString())
                putExtra("intent_wifi_password", contentBinding.etPassword.text.toString())
            })
        }
    }
}
