/*
 * Shows and edits one camera's settings: name, zone, attention flag, video encryption, motion
 * tracking and screen flip, plus network reset and deletion. initViews reads the device and the
 * two EZ SDK objects from the launching intent and fills the switches without firing their
 * listeners. It also starts async loads of zones and motion-tracking ability. initData then wires
 * each control to a smartHomeService call that runs on the io scheduler and is observed on the
 * main thread. A failed toggle puts its switch back, and successful edits update device or
 * ezDeviceInfo, which the back handler returns as the activity result.
 */
package com.telnevio.aihome.ui.camera

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.kongzue.dialogx.interfaces.OnBindView
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.ActivityCameraEditBinding
import com.telnevio.aihome.ui.base.BaseTopActivity
import com.telnevio.nhaihomelib.model.NHDevice
import com.telnevio.nhaihomelib.model.NHDeviceStatus
import com.telnevio.nhaihomelib.model.NHDeviceZone
import com.telnevio.nhaihomelib.model.YSBoolEnum
import com.telnevio.nhaihomelib.model.YSMirrorCommand
import com.telnevio.nhaihomelib.model.encodeNHDevice
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.bean.EZCameraInfo
import com.videogo.openapi.bean.EZDeviceInfo
import com.videogo.openapi.bean.EZProbeDeviceInfo
import com.videogo.openapi.bean.EZProbeDeviceInfoResult
import app.devicecontrol.page.EventDispatcher
import app.platform.setOnSingleClick as setSafeOnClickListener
import platform.showSoftInput as showKeyboard
import app.log.Logger
import org.json.JSONObject
import app.download.AppConstants.JsonCodec as JsonUtils
import io.reactivex.rxjava3.kotlin.addTo
import app.download.subscribeIgnoringAll
import com.kongzue.dialogx.dialogs.BottomDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.regex.Pattern

class CameraEditActivity : BaseTopActivity<ActivityCameraEditBinding>() {
    /**
     * Replaced by copy on each rename or zone change, so the back handler always returns the
     * latest edited values.
     */
    private lateinit var device: NHDevice
    private lateinit var ezDeviceInfo: EZDeviceInfo
    private lateinit var ezCameraInfo: EZCameraInfo
    /**
     * Filled by loadZones; while it is empty, tapping the zone row does nothing.
     */
    var zones = ArrayList<NHDeviceZone>()
    /**
     * Holds one representative zone per distinct non-empty floor; positions on the floor wheel
     * index into this list.
     */
    private var floors = ArrayList<NHDeviceZone>()

    override fun initViews() {
        // Runs asynchronously, so zones and floors stay empty until the response arrives on the
        // main thread.
        loadZones()

        // Each missing extra falls back to a default-constructed object, so the lateinit fields
        // are set before any listener reads them.
        device = (intent.getSerializableExtra("intent_device") as? NHDevice ?: NHDevice())
        ezDeviceInfo = (intent.getParcelableExtra<Parcelable>("intent_ez_device") as? EZDeviceInfo ?: EZDeviceInfo())
        ezCameraInfo = (intent.getParcelableExtra<Parcelable>("intent_ez_camera") as? EZCameraInfo ?: EZCameraInfo())

        mContentBinding.apply {
            tvNameContent.text = device.name
            // A null zoneName shows the unassigned label instead.
            tvZoneNameContent.text = device.zoneName ?: getString(R.string.unassigned)
            // The switch is on only when isEncrypt equals 1; setting it without an event avoids a
            // remote call during setup.
            sbVideoEncryption.setCheckedNoEvent(ezDeviceInfo.isEncrypt == 1)
            sbAttention.setCheckedNoEvent(device.isAttention == true)

            // The tip uses isInvisible, so it keeps its layout space when hidden, while the flip
            // row uses isVisible and collapses entirely.
            tvScreenFlip.isVisible = ezDeviceInfo.isSupportMirrorCenter
            tvScreenFlipTip.isInvisible = !ezDeviceInfo.isSupportMirrorCenter
        }

        smartHomeService?.let {
            // Motion tracking controls are only shown once the camera reports the ability
            it.getMotionTracking(device.address).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe { ability ->
                mContentBinding.sbMotionTracking.isVisible = true
                mContentBinding.tvMotionTracking.isVisible = true
                mContentBinding.sbMotionTracking.setCheckedNoEvent(ability.enable == YSBoolEnum.Yes)
            }
        }
    }

    override fun initData() {
        // Replaces the plain back action so the possibly edited device and ezDeviceInfo are
        // returned with RESULT_OK; ezCameraInfo is not returned.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val intent = Intent()
                intent.putExtra("intent_device", device)
                intent.putExtra("intent_ez_device", ezDeviceInfo)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })

        mContentBinding.apply {
            // Without a service none of the listeners below are attached, so every control on the
            // screen stays inert.
            val service = smartHomeService ?: return

            // On success the local flag is updated and an update event is broadcast; on error the
            // switch flips back without re-entering this listener.
            sbAttention.setOnCheckedChangeListener { _, isChecked ->
                service.changeDevice(id = device.id ?: "", enabled = isChecked).loading()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                    .doOnComplete {
                        device.isAttention = isChecked
                        val json = JSONObject()
                        json.put("model", "device")
                        json.put("type", "update")
                        // The broadcast copy is marked Online, while the stored device keeps its
                        // own status; the payload looks like
                        // {"model":"device","type":"update","datas":[...]}.
                        json.put("datas", JsonUtils.encodeArray(arrayOf(device.copy(status = NHDeviceStatus.Online))) { JsonUtils.encodeNHDevice(it) })
                        EventDispatcher.getInstance().dispatch(json.toString())
                    }
                    .doOnError { sbAttention.setCheckedNoEvent(!isChecked) }
                    .subscribeIgnoringAll()
            }

            // The checked state maps to YSBoolEnum.Yes or No; only failures need handling, and
            // they restore the previous switch state.
            sbMotionTracking.setOnCheckedChangeListener { _, isChecked ->
                service.setMotionTracking(device.address, ezCameraInfo.cameraNo, if (isChecked) YSBoolEnum.Yes else YSBoolEnum.No)
                    .loading()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                    .subscribe(
                        {
                        },
                        {
                            sbMotionTracking.setCheckedNoEvent(!isChecked)
                        }
                    ).addTo(disposables)
            }

            // Turning encryption on calls the service at once, while turning it off first asks for
            // confirmation.
            sbVideoEncryption.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    openEncryption()
                }
                else {
                    // need confirmation for close-encryption
                    showConfirmDialog({
                        closeEncryption()
                    }, {
                        // Cancelling restores the on state that the user just switched off, again
                        // without firing this listener.
                        mContentBinding.sbVideoEncryption.setCheckedNoEvent(true)
                    })
                }
            }

            tvZoneName.setSafeOnClickListener {
                // Until loadZones has delivered at least one zone, the click is silently ignored.
                if (zones.isNotEmpty()) {
                    showZonePicker {
                        // The local device and label change before the request is sent, and the
                        // request's outcome is not inspected.
                        device = device.copy(zoneId = it.id, zoneName = it.name)
                        tvZoneNameContent.text = it.name

                        service.changeDevice(id = device.id ?: "", zone_id = it.id).loading()
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                            .subscribeIgnoringAll()
                    }
                }
            }

            tvName.setSafeOnClickListener {
                showNicknameDialog {
                    // showNicknameDialog always passes the EditText content as a String, so the
                    // cast holds.
                    val nickname = it as String
                    device = device.copy(name = nickname)
                    tvNameContent.text = nickname

                    service.changeDevice(id = device.id ?: "", name = nickname).loading()
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                        .subscribeIgnoringAll()
                }
            }

            tvResetNetwork.setSafeOnClickListener {
                resetNetwork()
            }

            tvScreenFlip.setSafeOnClickListener {
                // Sends the Center mirror command for this camera's channel and shows a toast only
                // when it completes.
                service.setPtzMirror(device.address, ezCameraInfo.cameraNo, YSMirrorCommand.Center).loading()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                    .doOnComplete { showToast(R.string.flip_successfully) }
                    .subscribeIgnoringAll()
            }

            btnDelete.setSafeOnClickListener {
                // A device without an id cannot be deleted, so the tap does nothing.
                device.id?.let {
                    service.deleteDevice(it).loading()
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                        .doOnComplete {
                            // Broadcasts a del event for the device, then finishes directly; this
                            // skips the back callback, so no result extras are set.
                            val json = JSONObject()
                            json.put("model", "device")
                            json.put("type", "del")
                            json.put("datas", JsonUtils.encodeArray(arrayOf(device)) { JsonUtils.encodeNHDevice(it) })
                            EventDispatcher.getInstance().dispatch(json.toString())

                            finish()
                        }
                        .subscribeIgnoringAll()
                }
            }
        }
    }

    override fun initListeners() {
        // Sets the title in the shared top bar, which lives in the base binding rather than the
        // content binding.
        binding.topbar.tvTitle.text = getString(R.string.device_info)
    }

    /**
     * On completion ezDeviceInfo.isEncrypt becomes 1, which the back handler returns; on error the
     * switch is turned back off.
     */
    private fun openEncryption() {
        smartHomeService?.let {
            it.openEncrypt(device.address).loading()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe({
                }, {
                    contentSwitchReset(false)
                }, {
                    ezDeviceInfo.isEncrypt = 1
                }).addTo(disposables)
        }
    }

    /**
     * Mirrors openEncryption: completion sets isEncrypt to 0, and an error turns the switch back
     * on.
     */
    private fun closeEncryption() {
        smartHomeService?.let {
            it.closeEncrypt(device.address).loading()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe({
                }, {
                    contentSwitchReset(true)
                }, {
                    ezDeviceInfo.isEncrypt = 0
                }).addTo(disposables)
        }
    }

    /**
     * Uses the no-event setter so a rollback never triggers another encrypt or decrypt request.
     */
    private fun contentSwitchReset(checked: Boolean) {
        mContentBinding.sbVideoEncryption.setCheckedNoEvent(checked)
    }

    override fun createContentBinding(layoutInflater: LayoutInflater): ActivityCameraEditBinding = ActivityCameraEditBinding.inflate(layoutInflater)

    /**
     * Replaces zones in place and rebuilds floors from the result. For floors "2", "1", "2" and
     * null, floors keeps the first zones of "1" and "2" in that order. Sorting compares strings,
     * so "10" sorts before "2".
     */
    private fun loadZones() {
        smartHomeService?.let {
            it.getZones().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe {
                zones.clear()
                zones.addAll(it)

                // one entry per non-empty floor, ordered by floor
                floors = ArrayList(zones.filter {
                    !it.floor.isNullOrEmpty()
                }.distinctBy { it.floor }.sortedBy { it.floor })
            }
        }
    }

    // Rejects any input that contains an emoji
    private val emojiFilter = InputFilter { source, start, end, _, _, _ ->
        val emojiPattern =
            Pattern.compile("[\\x{1F600}-\\x{1F64F}]|[\\x{1F300}-\\x{1F5FF}]|[\\x{1F680}-\\x{1F6FF}]|[\\x{1F700}-\\x{1F77F}]|[\\x{1F780}-\\x{1F7FF}]|[\\x{1F800}-\\x{1F8FF}]|[\\x{1F900}-\\x{1F9FF}]|[\\x{1FA00}-\\x{1FA6F}]|[\\x{1FA70}-\\x{1FAFF}]|[\\x{2600}-\\x{26FF}]|[\\x{2700}-\\x{27BF}]|[\\x{2B50}]|[\\x{2B55}]|[\\x{231A}-\\x{231B}]|[\\x{23E9}-\\x{23EC}]|[\\x{23F0}]|[\\x{23F3}]|[\\x{25FD}-\\x{25FE}]|[\\x{2614}-\\x{2615}]|[\\x{2648}-\\x{2653}]|[\\x{2692}-\\x{2694}]|[\\x{2696}-\\x{2697}]|[\\x{2699}]|[\\x{269B}-\\x{269C}]|[\\x{26A0}-\\x{26A1}]|[\\x{26AA}-\\x{26AB}]|[\\x{26B0}-\\x{26B1}]|[\\x{26BD}-\\x{26BE}]|[\\x{26C4}-\\x{26C5}]|[\\x{26CE}]|[\\x{26D3}-\\x{26D4}]|[\\x{26E9}-\\x{26EA}]|[\\x{26F0}-\\x{26F5}]|[\\x{26F7}-\\x{26FA}]|[\\x{26FD}]|[\\x{2702}]|[\\x{2705}]|[\\x{2708}-\\x{2709}]|[\\x{270A}-\\x{270B}]|[\\x{270C}-\\x{270D}]|[\\x{270F}]|[\\x{2712}]|[\\x{2714}]|[\\x{2716}]|[\\x{271D}]|[\\x{2721}]|[\\x{2728}]|[\\x{2733}-\\x{2734}]|[\\x{2744}]|[\\x{2747}]|[\\x{274C}]|[\\x{274E}]|[\\x{2753}-\\x{2755}]|[\\x{2757}]|[\\x{2763}-\\x{2764}]|[\\x{2795}-\\x{2797}]|[\\x{27A1}]|[\\x{27B0}]|[\\x{27BF}]|[\\x{2934}-\\x{2935}]|[\\x{2B05}-\\x{2B07}]|[\\x{2B1B}-\\x{2B1C}]|[\\x{2B50}]|[\\x{2B55}]|[\\x{3030}]|[\\x{303D}]|[\\x{3297}]|[\\x{3299}]|[\\x{1F004}]|[\\x{1F0CF}]|[\\x{1F170}-\\x{1F171}]|[\\x{1F17E}-\\x{1F17F}]|[\\x{1F18E}]|[\\x{1F191}-\\x{1F19A}]|[\\x{1F1E6}-\\x{1F1FF}]|[\\x{1F201}-\\x{1F202}]|[\\x{1F21A}]|[\\x{1F22F}]|[\\x{1F232}-\\x{1F23A}]|[\\x{1F250}-\\x{1F251}]|[\\x{1F300}-\\x{1F320}]|[\\x{1F330}-\\x{1F335}]|[\\x{1F337}-\\x{1F37C}]|[\\x{1F380}-\\x{1F393}]|[\\x{1F3A0}-\\x{1F3C4}]|[\\x{1F3C6}-\\x{1F3CA}]|[\\x{1F3E0}-\\x{1F3F0}]|[\\x{1F400}-\\x{1F43E}]|[\\x{1F440}]|[\\x{1F442}-\\x{1F4F7}]|[\\x{1F4F9}-\\x{1F4FC}]|[\\x{1F500}-\\x{1F53D}]|[\\x{1F550}-\\x{1F567}]|[\\x{1F5FB}-\\x{1F5FF}]|[\\x{1F600}-\\x{1F636}]|[\\x{1F681}-\\x{1F6C5}]|[\\x{1F700}-\\x{1F773}]|[\\x{1F780}-\\x{1F7D4}]|[\\x{1F800}-\\x{1F80B}]|[\\x{1F810}-\\x{1F847}]|[\\x{1F850}-\\x{1F859}]|[\\x{1F860}-\\x{1F887}]|[\\x{1F890}-\\x{1F8AD}]|[\\x{1F900}-\\x{1F90B}]|[\\x{1F910}-\\x{1F918}]|[\\x{1F980}-\\x{1F984}]|[\\x{1F9C0}]")
        // The matcher scans the whole inserted source, not just start..end. Returning "" discards
        // the insertion, and null keeps it unchanged.
        val emojiMatcher = emojiPattern.matcher(source)
        if (emojiMatcher.find()) {
            // A paste containing even one emoji is dropped entirely, not just its emoji
            // characters.
            showToast(R.string.unsupport_emoji)
            ""
        } else null
    }

    /**
     * probeDeviceInfo is a blocking SDK call, so it is wrapped in an Observable that runs on the
     * io scheduler. Any exception becomes onError and is shown in a toast with its message.
     */
    private fun resetNetwork() {
        Observable.create<EZProbeDeviceInfoResult> { emitter ->
            try {
                emitter.onNext(EZOpenSDK.getInstance().probeDeviceInfo(device.address, ""))
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }.loading(false)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe({ result ->
                val info = result.ezProbeDeviceInfo
                if (info != null) {
                    Logger.debug("EzvizAPI getSupportAP: " + info.supportAP)
                    Logger.debug("EzvizAPI getSupportWifi: " + info.supportWifi)
                    Logger.debug("EzvizAPI getSupportSoundWave: " + info.supportSoundWave)
                }
                // The probe result decides which network reset flow, if any, is launched.
                startResetActivity(info)
            }, {
                Logger.error("EzvizAPI Error: ${it.message}")
                showToast(String.format(getString(R.string.third_platform_error), it.message))
            }).addTo(disposables)
    }

    /**
     * The Wi-Fi check comes first, so a device with supportWifi == 3 gets the Wi-Fi flow even if
     * supportAP == 2. AP is used only otherwise, and any other combination shows a toast without
     * launching.
     */
    private fun startResetActivity(info: EZProbeDeviceInfo) {
        val intent = Intent(this, CameraResetActivity::class.java)
        intent.putExtra("intent_device", device)
        if (info.supportWifi == 3) {
            intent.putExtra("intent_configure_network", "intent_configure_network_wifi")
        }
        else if (info.supportAP == 2) {
            intent.putExtra("intent_configure_network", "intent_configure_network_ap")
        }
        else {
            showToast(R.string.not_support_device_type)
            return
        }

        startActivity(intent)
    }

    /**
     * The dialog is not cancelable, so the user must pick a button; each button dismisses before
     * running its callback.
     */
    private fun showConfirmDialog(onConfirm: (BottomDialog) -> Unit, onCancel: () -> Unit) {
        BottomDialog.build().setCustomView(object : OnBindView<BottomDialog>(R.layout.dialog_close_encryption) {
            override fun onBind(dialog: BottomDialog, v: View) {
                v.findViewById<View>(R.id.btn_sure).setSafeOnClickListener {
                    dialog.dismiss()
                    onConfirm(dialog)
                }
                v.findViewById<View>(R.id.btn_cancel).setSafeOnClickListener {
                    dialog.dismiss()
                    onCancel()
                }
            }
        }).setMaskColor(getColor(R.color.mask)).setCancelable(false).show()
    }

    /**
     * The zone wheel starts on zones of floors[0], matching the floor wheel's initial position.
     * For example, with floors "1" and "2" and zones A(1), B(2), C(1), it first shows A and C, and
     * selecting position 1 shows only B.
     */
    private fun showZonePicker(k: (NHDeviceZone) -> Unit) {
        BottomDialog.build().setCustomView(object : OnBindView<BottomDialog>(R.layout.dialog_pick_zone) {
            override fun onBind(dialog: BottomDialog, v: View) {
                val wvZone = v.findViewById<WheelView>(R.id.wv_zone)
                val wvZone2 = v.findViewById<WheelView>(R.id.wv_floor)
                // With no floors all zones are listed; otherwise zones whose floor is null or
                // empty never match any floor and are never offered.
                wvZone.setData(if (floors.isEmpty()) zones else zones.filter { it.floor == floors[0].floor })
                wvZone.setFormatter { (it as NHDeviceZone).name }
                wvZone2.setData(floors)
                // Each floor entry is labelled by formatting the floor_format string with that
                // zone's floor value.
                wvZone2.setFormatter { getString(R.string.floor_format).format((it as NHDeviceZone).floor) }
                // With zero or one floor the floor wheel is hidden; with one floor, zones are still
                // limited to floors[0].
                wvZone2.isVisible = hasSingleFloor().not()
                wvZone2.setOnWheelChangedListener(object : OnWheelChangedListener {
                    override fun onWheelScrolled(view: WheelView, offset: Int) {
                    }

                    // show only the zones of the selected floor
                    override fun onWheelSelected(view: WheelView, position: Int) {
                        wvZone.setData(ArrayList(zones.filter { z ->
                            z.floor == floors[position].floor
                        }))
                    }

                    override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
                    }

                    override fun onWheelLoopFinished(view: WheelView) {
                    }
                })
                val doneBtn = v.findViewById<AppCompatButton>(R.id.btn_sure)
                doneBtn.setSafeOnClickListener {
                    // A floor with no matching zones leaves the wheel empty, so Done simply closes
                    // without calling k.
                    if (wvZone.data.isEmpty()) {
                        dialog.dismiss()
                        return@setSafeOnClickListener
                    }

                    val pos = wvZone?.getCurrentPosition() ?: return@setSafeOnClickListener
                    // The chosen zone is handed to the caller before dismissal, so k runs while
                    // the dialog is still showing.
                    val z = wvZone.data[pos] as NHDeviceZone
                    k(z)
                    dialog.dismiss()
                }
            }

        }).setMaskColor(resources.getColor(R.color.mask)).setCancelable(true).setAllowInterceptTouch(false).show()
    }

    /**
     * True for zero or one floor; showZonePicker uses it to hide the floor wheel.
     */
    private fun hasSingleFloor(): Boolean = floors.size <= 1

    /**
     * The dialog is not cancelable; only Done passes the text to k, while Cancel just closes it.
     */
    private fun showNicknameDialog(k: (Any?) -> Unit) {
        BottomDialog.build().setCustomView(object : OnBindView<BottomDialog>(R.layout.dialog_nickname) {
            override fun onBind(dialog: BottomDialog, v: View) {
                val doneBtn = v.findViewById<AppCompatButton>(R.id.btn_sure)
                val cancelBtn = v.findViewById<AppCompatButton>(R.id.btn_cancel)
                val edtNickname = v.findViewById<AppCompatEditText>(R.id.et_nickname)
                edtNickname.setText(device.name)
                // Done is enabled only while the field has text, so an empty name cannot be
                // submitted after an edit.
                edtNickname.doAfterTextChanged { doneBtn.isEnabled = !it.isNullOrEmpty() }
                // The filters are set after setText, so they apply only to later edits and not to
                // the pre-filled name.
                edtNickname.filters = arrayOf(emojiFilter, InputFilter.LengthFilter(30))
                doneBtn.setSafeOnClickListener {
                    k(edtNickname.text.toString())
                    dialog.dismiss()
                }
                cancelBtn.setSafeOnClickListener {
                    dialog.dismiss()
                }
                // The keyboard opens as soon as the view is bound, with focus on the name field.
                edtNickname.showKeyboard()
            }

        }).setMaskColor(getColor(R.color.mask)).setCancelable(false).show()
    }

}
