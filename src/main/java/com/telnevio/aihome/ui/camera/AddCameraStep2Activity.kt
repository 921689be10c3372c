/*
 * Second step of adding a camera: it shows the device's name and address, and the next button is
 * enabled only once the user checks a confirmation box. The first tap on next only switches the
 * screen into its tip state. A later tap requests location permissions and checks that a location
 * provider is on, then passes the same device and network-configuration string to
 * AddCameraStep3Activity and closes. Both values come in as intent extras in initViews and are
 * only forwarded, never changed here.
 */
package com.telnevio.aihome.ui.camera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import app.platform.setOnSingleClick as setThrottledClick
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.ActivityAddCamera2Binding
import com.telnevio.aihome.ui.base.BaseTopActivity
import com.telnevio.nhaihomelib.model.NHDevice
import io.reactivex.rxjava3.kotlin.addTo as autoDispose

class AddCameraStep2Activity : BaseTopActivity<ActivityAddCamera2Binding>() {

    lateinit var device: NHDevice

    lateinit var configure: String

    override fun initViews() {
        // Both extras fall back to defaults when absent (a new NHDevice() and an empty string), so
        // the lateinit fields are always set once this runs.
        device = intent.getSerializableExtra("intent_device") as? NHDevice ?: NHDevice()
        configure = intent.getStringExtra("intent_configure_network") ?: ""

        // The name_sn format string receives the device name first, then its address.
        contentBinding.tvCamera.text = String.format(getString(R.string.name_sn), device.name, device.address)
    }

    override fun initListeners() {
        val binding = contentBinding
        // Tapping the label toggles the checkbox, and the listener below then updates the next
        // button.
        binding.tvSource.setThrottledClick {
            binding.cbSource.toggle()
        }

        // Next is enabled exactly while the box is checked; unchecking disables it again.
        binding.cbSource.setOnCheckedChangeListener { _, isChecked ->
            binding.btnNext.isEnabled = isChecked
        }

        binding.btnNext.setThrottledClick {
            // 点击下一步
            if (binding.tvTip.visibility == View.INVISIBLE) {
                // First tap, while the tip is still invisible: show the tip, hide the checkbox and
                // its label, clear the device text and stop, so permissions are requested only on
                // a later tap. The button stays enabled because hiding the checkbox leaves it
                // checked.
                binding.tvTip.visibility = View.VISIBLE
                binding.tvSource.visibility = View.INVISIBLE
                binding.tvCamera.text = ""
                binding.cbSource.visibility = View.INVISIBLE
                return@setThrottledClick
            }

            // Asks for fine and coarse location using the given dialog texts; the subscription is
            // added to the shared disposables container.
            requestPermissions(
                R.string.use_location_title,
                R.string.use_location_content,
                R.string.device_pair_network,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
                .subscribe {
                    // If no provider is on, checkLocationEnabled has already shown the settings
                    // prompt, so this emission ends and the user must tap next again.
                    if (!checkLocationEnabled()) return@subscribe
                    startActivity(Intent(this, AddCameraStep3Activity::class.java).apply {
                        putExtra("intent_configure_network", configure)
                        putExtra("intent_device", device)
                    })
                    // Finishing keeps this step off the back stack, so going back from step 3 does
                    // not return here.
                    finish()
                }.autoDispose(disposables)
        }
    }

    override fun initData() {
        binding.topbar.tvTitle.text = getString(R.string.add_ys_camera)

    }

    override fun createContentBinding(layoutInflater: LayoutInflater): ActivityAddCamera2Binding {
        return ActivityAddCamera2Binding.inflate(layoutInflater)
    }

    fun checkLocationEnabled(): Boolean {
        try {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Either GPS or network location counts as enabled; for example, GPS off and network
            // on gives true.
            val enable: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            if (!enable) {
                // Cancelling does nothing and confirming opens the system location settings; the
                // method returns false either way.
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
        // Reached only after the catch block runs, and reports location as off.
        return false
    }
}
