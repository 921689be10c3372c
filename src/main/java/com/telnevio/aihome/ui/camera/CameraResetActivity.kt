/*
 * Camera reset screen that has the user restart the camera before network pairing. The next button
 * works in two stages, keyed on the text shown in tvCamera. While that text reads the reset tip, a
 * tap swaps in the restarting message and a camera icon. With any other text, a tap requests
 * location permissions, checks that a provider is on, and opens AddCameraStep3Activity with the
 * device and configuration string taken from this activity's intent.
 */
package com.telnevio.aihome.ui.camera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.view.LayoutInflater
import app.platform.setOnSingleClick as setThrottledClick
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.ActivityResetCameraBinding
import com.telnevio.aihome.ui.base.BaseTopActivity
import com.telnevio.nhaihomelib.model.NHDevice
import io.reactivex.rxjava3.kotlin.addTo as autoDispose

class CameraResetActivity : BaseTopActivity<ActivityResetCameraBinding>() {

    lateinit var device: NHDevice

    lateinit var configure: String

    override fun initViews() {
        // Missing extras fall back to an empty string and a new NHDevice(), so both lateinit
        // fields are set and can be forwarded as they are.
        configure = intent.getStringExtra("intent_configure_network") ?: ""
        device = intent.getSerializableExtra("intent_device") as? NHDevice ?: NHDevice()
    }

    override fun initListeners() {
        val binding = contentBinding
        binding.btnNext.setThrottledClick {
            // The displayed text itself holds the state: after the swap below it no longer equals
            // reset_button_tip, so the next tap takes the permission branch.
            if (binding.tvCamera.text == getString(R.string.reset_button_tip)) {
                binding.tvCamera.text = getString(R.string.device_is_restarting)
                // The drawable goes in the top slot (the order is start, top, end, bottom), and 0
                // leaves the other sides empty.
                binding.tvCamera.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, R.drawable.ic_camera, 0, 0
                )
            } else {
                // Requests fine and coarse location with the same dialog texts as the add-camera
                // step; the subscription joins disposables.
                requestPermissions(
                    R.string.use_location_title,
                    R.string.use_location_content,
                    R.string.device_pair_network,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                    .subscribe {
                        // A false result means the settings dialog is already showing, so nothing
                        // navigates until next is tapped again.
                        if (!checkLocationEnabled()) return@subscribe
                        // Unlike AddCameraStep2Activity, this screen is not finished, so going
                        // back from step 3 returns here.
                        startActivity(Intent(this, AddCameraStep3Activity::class.java).apply {
                            putExtra("intent_configure_network", configure)
                            putExtra("intent_device", device)
                        })
                    }.autoDispose(disposables)
            }
        }
    }

    override fun initData() {
        binding.topbar.tvTitle.text = getString(R.string.reset_wifi)
    }

    override fun createContentBinding(layoutInflater: LayoutInflater): ActivityResetCameraBinding {
        return ActivityResetCameraBinding.inflate(layoutInflater)
    }

    /**
     * Returns true when GPS or network location is on; otherwise it shows a dialog whose confirm
     * opens location settings, and returns false.
     */
    fun checkLocationEnabled(): Boolean {
        try {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val enable: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            if (!enable) {
                showConfirmDialog(
                    getString(R.string.switch_location_tips),
                    onCancel = {

                    },
                    onConfirm = {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                )
            }

            return enable
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
        // Reached only through the catch block, and treats location as unavailable.
        return false
    }

}
