/*
 * Collects a camera's name, serial and verify code, either typed in or filled from a QR scan, then
 * asks the EZOpenSDK to probe the serial and opens the second add-camera screen. Three text
 * watchers keep the name, serial and code fields in step with the inputs, and enable the next
 * button only when all three are non-empty. The probe runs on an IO thread and returns on the main
 * thread. From there, either the SDK's error code picks a toast or the probed network support
 * picks the configure-network mode passed to step 2. Zones load once from the smart-home service;
 * the floor list is derived from them and drives a two-wheel picker dialog.
 */
package com.telnevio.aihome.ui.camera

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.ActivityAddCamera1Binding
import com.telnevio.aihome.ui.base.BaseTopActivity
import com.telnevio.nhaihomelib.model.NHDevice
import com.telnevio.nhaihomelib.model.NHDeviceType
import com.telnevio.nhaihomelib.model.NHDeviceZone
import com.telnevio.nhaihomelib.model.NHProtocol
import com.videogo.exception.BaseException
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.bean.EZProbeDeviceInfo
import com.videogo.openapi.bean.EZProbeDeviceInfoResult

import app.platform.setOnSingleClick as onSingleClick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import app.log.Logger
import app.download.emitSubscription

class AddCameraStep1Activity : BaseTopActivity<ActivityAddCamera1Binding>() {

    /**
     * These three hold the latest text of the name, serial and code inputs, written only by the
     * text watchers below. A scan result sets the input text, which fires the same watchers, so it
     * updates these fields too.
     */
    private var deviceName: String? = null
    private var deviceSerial: String? = null
    private var verifyCode: String? = null

    /**
     * Set to the first loaded zone once zones arrive and replaced by the picker. It stays null if
     * the zones never load, and gotoStep2 then passes a null zone id and name.
     */
    private var selectedZone: NHDeviceZone? = null

    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * activity result API requires; the result is routed to handleScanResult.
     */
    private val scanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleScanResult(it)
        }

    // 设备分区和楼层
    private val zones = ArrayList<NHDeviceZone>()
    /**
     * Holds one zone per distinct floor value, sorted by floor number; loadZones replaces the
     * whole list on each load.
     */
    private var floors = ArrayList<NHDeviceZone>()

    override fun initViews() {
        // Fills zones and floors asynchronously, so the zone picker has data only after the
        // service responds.
        loadZones()
    }

    override fun initData() {
        val vb = mContentBinding

        // 下一步按钮 - 请求设备信息，进行配网
        vb.btnNext.onSingleClick {
            probeCameraInfo()
        }

        // 分区 - 打开分区选择器
        vb.tvZoneContent.onSingleClick {
            // zones always ends with the unassigned entry, so the picker opens only when the
            // service returned at least one real zone.
            if (zones.size > 1) {
                showZonePicker {
                    selectedZone = it
                    mContentBinding.tvZoneContent.text = selectedZone?.name
                }
            }
        }

        // 扫描按钮 - 打开扫描界面
        vb.ivScan.onSingleClick {
            // The scan type value sent here is also the extra key handleScanResult reads the
            // scanned array from.
            scanLauncher.launch(
                Intent(this, ScanCodeActivity::class.java).putExtra(
                    "intent_scan_type",
                    "scan_type_ys_camera"
                )
            )
        }

        // 设备名称输入框
        vb.etNameContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(value: Editable?) {
                deviceName = value.toString()
                // The same rule is repeated in all three watchers: the button is enabled only when
                // name, serial and code are all non-empty, whichever field changed.
                vb.btnNext.isEnabled =
                    !deviceName.isNullOrEmpty() && !deviceSerial.isNullOrEmpty() && !verifyCode.isNullOrEmpty()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // 设备序列号输入框
        vb.etDeviceSnContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {

            }

            override fun afterTextChanged(value: Editable?) {
                deviceSerial = value.toString()
                vb.btnNext.isEnabled =
                    !deviceName.isNullOrEmpty() && !deviceSerial.isNullOrEmpty() && !verifyCode.isNullOrEmpty()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // 过程码输入框
        vb.etDeviceCodeContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {

            }

            override fun afterTextChanged(value: Editable?) {
                verifyCode = value.toString()
                vb.btnNext.isEnabled =
                    !deviceName.isNullOrEmpty() && !deviceSerial.isNullOrEmpty() && !verifyCode.isNullOrEmpty()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    override fun initListeners() {
        binding.topbar.tvTitle.text = getString(R.string.add_ys_camera)
    }

    override fun createContentBinding(layoutInflater: LayoutInflater): ActivityAddCamera1Binding =
        ActivityAddCamera1Binding.inflate(layoutInflater)

    /**
     * 添加萤石摄像头的步骤1 - 探测摄像头信息
     */
    private fun probeCameraInfo() {
        // The SDK call blocks, so it is wrapped in an Observable and run on the IO scheduler, and
        // the result is delivered on the main thread.
        Observable.create<EZProbeDeviceInfoResult> {
            probeDevice(it)
        }.loading().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle()).subscribe({ result: EZProbeDeviceInfoResult ->
                val probeDeviceInfo = result.ezProbeDeviceInfo
                // The probe info is only logged here; it can be present even when the result also
                // carries an error.
                if (probeDeviceInfo != null) {
                    Logger.info("EzvizAPI getSupportAP: " + probeDeviceInfo.supportAP)
                    Logger.info("EzvizAPI getSupportWifi: " + probeDeviceInfo.supportWifi)
                    Logger.info("EzvizAPI getSupportSoundWave: " + probeDeviceInfo.supportSoundWave)
                }
                // The SDK reports probe failures in the result's baseException rather than by
                // throwing, so errors branch here; thrown exceptions go to the error callback
                // below.
                if (result.baseException != null) {
                    val baseException = result.baseException
                    handleProbeError(baseException, probeDeviceInfo)
                } else {
                    gotoStep2(probeDeviceInfo)
                }
            }, { t ->
                Logger.error("EzvizAPI Error: ${t.message}")
                // The string resource is a format pattern that receives the exception message.
                val tip = getString(R.string.third_platform_error)
                showToast(String.format(tip, t.message))
            })
            .emitSubscription(disposables)
    }

    /**
     * 探测萤石摄像头网络能力
     */
    private fun probeDevice(emitter: ObservableEmitter<EZProbeDeviceInfoResult>) {
        try {
            val result = EZOpenSDK.getInstance().probeDeviceInfo(deviceSerial, "")
            emitter.onNext(result)
            emitter.onComplete()
        } catch (e: Exception) {
            // Any exception from the SDK call is forwarded as an Observable error, so it lands in
            // the error callback of probeCameraInfo.
            emitter.onError(e)
        }
    }

    /**
     * 扫描二维码后的返回结果处理
     */
    private fun handleScanResult(result: ActivityResult) {
        // A cancelled scan or an empty result intent leaves the inputs unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                // scanData[1] 为序列号，scanData[2] 为过程码
                val scanData = it.getStringArrayExtra("scan_type_ys_camera")
                // Element 0 of the scanned array is not used; only indices 1 and 2 are copied into
                // the inputs.
                if (scanData != null) {
                    Logger.array(scanData)
                    mContentBinding.etDeviceSnContent.setText(scanData[1])
                    mContentBinding.etDeviceCodeContent.setText(scanData[2])
                }
            }
        }
    }

    /**
     * 探测摄像头后的错误处理
     */
    private fun handleProbeError(e: BaseException, probeDeviceInfo: EZProbeDeviceInfo?) {
        // Error codes are grouped by outcome: one code gives the unsupported-type toast, four give
        // the already-added toast, and two are treated like a success.
        when (e.errorCode) {
            110031 -> showToast(R.string.not_support_device_type)
            120020, 120022, 120024, 120029 -> showToast(R.string.device_is_added)
            // For these two codes the flow still continues to step 2, using whatever probe info
            // came back with the error.
            120002, 120023 -> gotoStep2(probeDeviceInfo)
            else -> {
                // Other codes fall back to showing the numeric code when the exception has no
                // message, and the message otherwise.
                if (e.message.isNullOrEmpty()) {
                    val tip = getString(R.string.third_platform_error_code)
                    showToast(String.format(tip, e.errorCode))
                } else {
                    val tip = getString(R.string.third_platform_error)
                    showToast(String.format(tip, e.message))
                }
            }
        }
    }

    /**
     * 加载设备分区和楼层
     */
    private fun loadZones() {
        // With no smart-home service nothing loads, so zones stays empty, selectedZone stays null
        // and the picker never opens.
        smartHomeService?.let { nhs ->
            nhs.getZones().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe {
                    // Clearing first stops a repeated emission from appending duplicate zones.
                    zones.clear()

                    // zones集合 = 获取到的分区 + 未分配分区
                    zones.addAll(it)
                    // The unassigned entry is added after the fetched zones, so zones always has
                    // at least one element when this callback runs.
                    zones.add(NHDeviceZone(null, nhs.getString(R.string.unassigned)))

                    // floors集合 = 分区中的楼层并去重
                    floors = ArrayList(zones.filterNot { zone ->
                        zone.floor.isNullOrEmpty()
                    }.distinctBy { zone ->
                        zone.floor
                    }.sortedBy { floor -> floor.floor?.toIntOrNull() ?: Int.MAX_VALUE })

                    // Indexing is in range because the unassigned entry was just added; the first
                    // fetched zone is the default, or the unassigned entry if none were fetched.
                    selectedZone = zones[0]
                    mContentBinding.tvZoneContent.text = selectedZone?.name
                }
        }
    }

    /**
     * 跳转到步骤2页面
     */
    private fun gotoStep2(probeDeviceInfo: EZProbeDeviceInfo?) {
        val intent = Intent(this, AddCameraStep2Activity::class.java)
        // Wi-Fi is checked before AP, so a device matching both gets the Wi-Fi mode. A device
        // matching neither gets a toast, and no screen opens.
        if (probeDeviceInfo?.supportWifi == 3) {
            intent.putExtra("intent_configure_network", "intent_configure_network_wifi")
        } else if (probeDeviceInfo?.supportAP == 2) {
            intent.putExtra("intent_configure_network", "intent_configure_network_ap")
        } else {
            showToast(R.string.not_support_device_type)
            return
        }

        // The device is built from the current input fields and the selected zone at the moment of
        // navigation; type and protocol are fixed for this screen.
        intent.putExtra(
            "intent_device",
            NHDevice(
                name = deviceName,
                address = deviceSerial,
                type = NHDeviceType.Camera,
                protocol_ = NHProtocol.Ys,
                validateCode = verifyCode,
                zoneId = selectedZone?.id,
                zoneName = selectedZone?.name
            )
        )
        startActivity(intent)
    }

    /**
     * 查看是否是单楼层：用于隐藏楼层选择列表
     */
    private fun hasSingleFloor(): Boolean = floors.size <= 1

    /**
     * 显示楼层和面积选择器
     */
    private fun showZonePicker(onSelected: (NHDeviceZone) -> Unit) {
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(com.telnevio.aihome.R.layout.dialog_pick_zone) {
                override fun onBind(baseDialog: CustomDialog, zoneSelectView: View) {
                    val tvZone = zoneSelectView.findViewById<WheelView>(R.id.wv_zone)
                    // The zone wheel starts with the zones on the first sorted floor. If floors is
                    // empty, the comparison is with null, so it keeps zones whose floor is null.
                    val initZoneList = zones.filter { e ->
                        e.floor.equals(floors.firstOrNull()?.floor)
                    }
                    tvZone.setData(initZoneList)
                    tvZone.setFormatter {
                        (it as NHDeviceZone).name
                    }

                    val tvFloorLabel =
                        zoneSelectView.findViewById<WheelView>(com.telnevio.aihome.R.id.wv_floor)
                    tvFloorLabel.setData(floors)
                    tvFloorLabel.setFormatter {
                        String.format(
                            getString(com.telnevio.aihome.R.string.floor_format),
                            (it as NHDeviceZone).floor
                        )
                    }
                    // With one floor or none, the floor wheel is hidden, and the zone wheel shows
                    // only the initial filtered list.
                    tvFloorLabel.visibility = if (hasSingleFloor()) View.GONE else View.VISIBLE
                    tvFloorLabel.setOnWheelChangedListener(object : OnWheelChangedListener {
                        override fun onWheelLoopFinished(
                            wheelView: WheelView?
                        ) {
                        }

                        override fun onWheelScrollStateChanged(wheelView: WheelView?, position: Int) {
                        }

                        override fun onWheelScrolled(
                            wheelView: WheelView?, state: Int
                        ) {
                        }

                        override fun onWheelSelected(
                            wheelView: WheelView?, offset: Int
                        ) {
                            // 根据当前楼层，过滤区域的数据
                            tvZone.setData(zones.filter {
                                // Each floor selection rebuilds the zone wheel from the full zones
                                // list, keeping zones whose floor equals the selected floor
                                // entry's value.
                                it.floor == tvFloorLabel.getCurrentItem<NHDeviceZone>().floor
                            })
                        }
                    })

                    val btSure = zoneSelectView.findViewById<AppCompatButton>(R.id.btn_sure)
                    btSure.onSingleClick {
                        // Only the zone wheel's current item is returned; the floor wheel just
                        // narrows the choices.
                        onSelected(tvZone.getCurrentItem<NHDeviceZone>())
                        baseDialog.dismiss()
                    }
                }
            })
            .setMaskColor(resources.getColor(R.color.mask))
            .setCancelable(true)
            .show()
    }
}
