/*
 * Drives a camera through network setup with EZOpenSDK, choosing smart Wi-Fi config or hotspot
 * (AP) config from the "intent_configure_network" extra, and then finishes adding the device.
 * initViews reads the extras and starts configuration, while initData runs a 90-second countdown
 * that opens CameraFailedActivity when it completes. SDK callbacks move the screen to the
 * register-platform state and, once the platform reports the device, to navigateAfterConfig. A
 * device that already has an id goes straight to the success screen; any other device is created
 * through SmartHomeService, announced by a dispatched JSON message and confirmed in a dialog. The
 * configDone flag keeps late or repeated SDK callbacks from acting twice, and onDestroy stops
 * whichever configuration mode the extra selected.
 */
package com.telnevio.aihome.ui.camera

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import app.scene.Broadcaster as RxBus

import com.ezviz.sdk.configwifi.EZConfigWifiInfoEnum
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.ActivityAddCamera4Binding
import com.telnevio.aihome.ui.base.BaseTopActivity
import com.telnevio.nhaihomelib.model.NHDevice
import com.telnevio.nhaihomelib.model.NHDeviceStatus
import com.telnevio.nhaihomelib.model.encodeNHDevice
import com.telnevio.nhaihomelib.service.SmartHomeService
import com.videogo.openapi.EZConstants
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.EZOpenSDKListener
import com.videogo.wificonfig.APWifiConfig

import app.log.Logger
import app.devicecontrol.page.EventDispatcher as MessageDispatcher
import app.download.AppConstants.JsonCodec
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import wifi.WifiHelper

import org.json.JSONObject

import java.util.concurrent.TimeUnit

class AddCameraStep4Activity : BaseTopActivity<ActivityAddCamera4Binding>() {

    /**
     * Starts at 89 to match the countdown's first value; the state methods read it so the tip
     * keeps showing the remaining seconds.
     */
    var countdown = 89L
    lateinit var device: NHDevice
    lateinit var configure: String
    lateinit var ssid: String
    lateinit var password: String
    lateinit var tip: String
    /**
     * Set once the SDK reports platform registration or an AP error; every later callback returns
     * early, so stop calls and navigation run only once.
     */
    var configDone = false

    override fun initViews() {
        // A missing extra, or one that is not an NHDevice, falls back to an empty NHDevice, so
        // later property reads never hit a null device.
        device = intent.getSerializableExtra("intent_device") as? NHDevice ?: NHDevice()
        configure = intent.getStringExtra("intent_configure_network") ?: ""
        ssid = intent.getStringExtra("intent_wifi_ssid") ?: ""
        password = intent.getStringExtra("intent_wifi_password") ?: ""

        // navigateAfterConfig skips account binding for a device with a non-empty id, so the bind
        // block is hidden from the start.
        if (device.id?.isNotEmpty() == true) {
            mContentBinding.block3.visibility = View.GONE
        }

        startConfigWifi()
    }

    override fun initData() {
        // Emits 0 through 89, the first at once and then one per second, and map turns them into
        // 89 down to 0. Completion after the last tick means the timeout was reached. The
        // subscription lives in disposables, so createDevice2 can cancel it.
        Observable.intervalRange(0L, 90L, 0L, 1L, TimeUnit.SECONDS)
            .map { 89 - it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                countdown = it
                // tip is lateinit and must be assigned before the first tick; with a value of 42
                // the "%s" slot receives "42s".
                mContentBinding.tvTip.text = String.format(tip, "${it}s")
            }, {}, {
                startActivity(Intent(this, CameraFailedActivity::class.java))
                finish()
            })
            .addTo(disposables)
    }

    override fun initListeners() {
        binding.topbar.tvTitle.text = getString(R.string.configure_wifi)
        tip = getString(R.string.configure_wifi_tip)
    }

    /**
     * Switches the screen to the account-binding step and keeps the current countdown value in the
     * new tip text.
     */
    fun showBindAccountState() {
        binding.topbar.tvTitle.text = getString(R.string.bind_account)
        mContentBinding.block2.setBackgroundResource(R.drawable.bg_rect_basic_corners_10)
        mContentBinding.block3.setBackgroundResource(R.drawable.bg_rect_basic_corners_10)

        mContentBinding.ivStatus.setImageResource(R.drawable.ic_status_bind_account)

        tip = getString(R.string.bind_account_tip)
        mContentBinding.tvTip.text = String.format(tip, "${countdown}s")
    }

    fun startConfigWifi() {
        if (configure == "intent_configure_network_wifi") {
            Logger.e("EzvizAPI startConfigWifi")

            // Smart config mode, where the SDK pushes ssid and password to the device identified
            // by its address. Its callback may arrive off the main thread, so UI work is posted
            // with runOnUiThread.
            EZOpenSDK.getInstance()
                .startConfigWifi(this, device.address, ssid, password,
                    object : EZOpenSDKListener.EZStartConfigWifiCallback {
                        override fun onStartConfigWifiCallback(
                            s: String,
                            ezWifiConfigStatus: EZConstants.EZWifiConfigStatus,
                        ) {
                            // Checked before posting, so status updates that arrive after success
                            // do nothing.
                            if (configDone) return

                            this@AddCameraStep4Activity.runOnUiThread {
                                when (ezWifiConfigStatus) {
                                    EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTING -> {
                                        Logger.e("EzvizAPI device wifi connecting")
                                    }
                                    EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTED -> {
                                        Logger.e("EzvizAPI device wifi connected")
                                        showRegisterPlatformState()
                                    }
                                    EZConstants.EZWifiConfigStatus.DEVICE_PLATFORM_REGISTED -> {
                                        Logger.e("EzvizAPI device platform register")
                                        configDone = true
                                        // Configuration is stopped before navigating so the SDK
                                        // sends no further status changes for this device.
                                        EZOpenSDK.getInstance().stopConfigWiFi()
                                        navigateAfterConfig()
                                    }
                                    // An SDK timeout leads to the same failure screen as the local
                                    // countdown.
                                    EZConstants.EZWifiConfigStatus.TIME_OUT -> {
                                        Logger.e("EzvizAPI time out")
                                        startActivity(
                                            Intent(
                                                this@AddCameraStep4Activity,
                                                CameraFailedActivity::class.java
                                            )
                                        )
                                        finish()
                                    }
                                    else -> {}
                                }
                            }
                        }

                    })
        } else if (configure == "intent_configure_network_ap") {
            Logger.e("EzvizAPI startAPConfigWifiWithSsid")

            // AP mode needs the device's own hotspot, which is found by scanning nearby networks.
            // An empty or null scan ends the activity with a toast.
            val list = WifiHelper.getInstance()?.getScanResults(this)
            if (list == null || list.isEmpty()) {
                showToast(getString(R.string.cannot_search_device))
                finish()
                return
            }

            var hotspotName = ""
            // Takes the first scanned SSID that contains the device address as text.
            for (info in list) {
                if (info.SSID.contains(device.address.toString())) {
                    hotspotName = info.SSID
                    break
                }
            }

            if (TextUtils.isEmpty(hotspotName)) {
                showToast(getString(R.string.cannot_search_device))
                finish()
                return
            }

            // The hotspot password is the SSID part before the device address followed by the validate code
            val hotspotPwd = "${
                hotspotName.substring(
                    0,
                    hotspotName.indexOf(device.address.toString())
                )
            }${device.validateCode}"

            // Both the hotspot name and the derived password go to the SDK, together with the
            // target ssid and password.
            Logger.e("EzvizAPI hotspotName:$hotspotName")

            EZOpenSDK.getInstance().startAPConfigWifiWithSsid(
                ssid,
                password,
                device.address,
                device.validateCode,
                hotspotName,
                hotspotPwd,
                true,
                object : APWifiConfig.APConfigCallback() {
                    override fun onSuccess() {
                        Logger.e("EzvizAPI onSuccess")
                    }

                    // Known codes map to readable reasons; for example, i = 2 inserts the
                    // AP-password message into third_platform_error, and any unlisted code uses
                    // the unknown-error text. configDone is set first, so only the first error
                    // acts.
                    override fun OnError(i: Int) {
                        Logger.e("EzvizAPI OnError:$i")

                        if (configDone) return
                        configDone = true
                        EZOpenSDK.getInstance().stopAPConfigWifiWithSsid()

                        val error = when (i) {
                            1 -> getString(R.string.param_error)
                            2 -> getString(R.string.device_ap_password_error)
                            3 -> getString(R.string.connect_ap_error)
                            4 -> getString(R.string.search_wifi_hotpot_error)
                            15 -> getString(R.string.timeout)
                            else -> getString(R.string.unknow_error)
                        }

                        showToast(String.format(getString(R.string.third_platform_error), error))

                        startActivity(
                            Intent(
                                this@AddCameraStep4Activity,
                                CameraFailedActivity::class.java
                            )
                        )
                        finish()
                    }

                    // CONNECTED_TO_WIFI only advances the UI, while CONNECTED_TO_PLATFORM ends
                    // configuration and continues the flow. Other codes are only logged.
                    override fun onInfo(i: Int, message: String) {
                        Logger.e("EzvizAPI onInfo code:$i message:$message")
                        super.onInfo(i, message)

                        if (configDone) return
                        this@AddCameraStep4Activity.runOnUiThread {
                            if (i == EZConfigWifiInfoEnum.CONNECTED_TO_PLATFORM.code) {
                                configDone = true
                                EZOpenSDK.getInstance().stopAPConfigWifiWithSsid()
                                navigateAfterConfig()
                            } else if (i == EZConfigWifiInfoEnum.CONNECTED_TO_WIFI.code) {
                                showRegisterPlatformState()
                            }
                        }
                    }

                })
        }
    }

    override fun createContentBinding(layoutInflater: LayoutInflater) =
        ActivityAddCamera4Binding.inflate(layoutInflater)

    /**
     * Stops whichever configuration mode was started; any other configure value, including the
     * empty fallback, stops nothing.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (configure == "intent_configure_network_wifi") {
            EZOpenSDK.getInstance().stopConfigWiFi()
        } else if (configure == "intent_configure_network_ap") {
            EZOpenSDK.getInstance().stopAPConfigWifiWithSsid()
        }
    }

    /**
     * For a device that already has an id, CameraActivity is brought forward with CLEAR_TOP and
     * CameraSuccessActivity opens above it with the device. Any other device goes through the bind
     * state and server-side creation.
     */
    fun navigateAfterConfig() {
        if (device.id?.isNotEmpty() == true) {
            startActivities(
                arrayOf(
                    Intent(this, CameraActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    },
                    Intent(this, CameraSuccessActivity::class.java).apply {
                        putExtra("intent_device", device)
                    }
                )
            )
        } else {
            showBindAccountState()
            createDevice2()
        }
    }


    fun createDevice2() {
        // Disposing the countdown first keeps its completion from opening the failure screen while
        // the device is being created.
        disposables.dispose()

        // When smartHomeService is null, nothing is created and the screen stays in the bind
        // state.
        smartHomeService?.apply {
            val q = loading(
                createDevice(device)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .compose(bindToLifecycle())
            )
            // The success value updates the device, an error opens the failure screen, and
            // completion runs testDevices to show the result dialog.
            q.subscribe({
                // Keeps the server's returned device but carries over the local zone name and
                // marks it Online before it is broadcast.
                device = it.copy(
                    zoneName = device.zoneName,
                    status = NHDeviceStatus.Online
                ) ?: NHDevice()

                // Builds {"model":"device","type":"add","datas":[encoded device]} so listeners of
                // MessageDispatcher learn about the new device.
                val data = JSONObject()
                data.put("model", "device")
                data.put("type", "add")
                data.put("datas", JsonCodec.encodeArray(arrayOf(device)) { subModel ->
                    JsonCodec.encodeNHDevice(subModel)
                })
                MessageDispatcher.getInstance().dispatch(data.toString())
            }, {
                this@AddCameraStep4Activity.startActivity(Intent(this@AddCameraStep4Activity, CameraFailedActivity::class.java))
                finish()
            }, { testDevices(this@AddCameraStep4Activity) })
        }
    }

    /**
     * Switches the screen to the platform-registration step and shows the remaining countdown in
     * its tip.
     */
    fun showRegisterPlatformState() {
        binding.topbar.tvTitle.text = getString(R.string.register_to_platform)
        mContentBinding.block2.setBackgroundResource(R.drawable.bg_rect_basic_corners_10)

        mContentBinding.ivStatus.setImageResource(R.drawable.ic_status_register_platform)

        tip = getString(R.string.register_to_platform_tip)
        mContentBinding.tvTip.text = String.format(tip, "${countdown}s")
    }

    /**
     * Called on the service once creation completes. When controlList holds exactly one entry, the
     * full device list is reloaded and a Unit event is posted on RxBus, but only if that list is
     * non-empty.
     */
    private fun SmartHomeService.testDevices(activity: AddCameraStep4Activity) {
        if (controlList.size == 1) {
            getAllDeviceList()
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .filter {
                    it.isNotEmpty()
                }
                .subscribe {
                    RxBus.instance.post(Unit)
                }
                .addTo(CompositeDisposable())
        }

        // The success message is filled with the device's zone name, then its name.
        val message = getString(R.string.add_camera_successfully).format(
            device.zoneName,
            device.name
        )
        // Confirm opens MainActivity with CLEAR_TOP and CameraActivity for the new device on top
        // of it. Cancel returns to MainActivity only. A touch outside the dialog does not dismiss
        // it.
        activity.showConfirmDialog(
            message,
            title = getString(R.string.add_successfully),
            onConfirm = {
                activity.startActivities(
                    arrayOf(
                        Intent().setClassName(activity, "com.telnevio.aihome.ui.main.MainActivity").apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        },
                        Intent(activity, CameraActivity::class.java).apply {
                            putExtra("intent_device", activity.device)
                        }
                    )
                )
            },
            onCancel = {
                activity.startActivity(Intent().setClassName(activity, "com.telnevio.aihome.ui.main.MainActivity").apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
            },
            isCanceledOnTouchOutside = false
        )
    }
}
