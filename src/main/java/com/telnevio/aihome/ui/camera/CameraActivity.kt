/*
 * Shows a live camera stream through EZOpenSDK players and lets the user pause it, toggle sound,
 * change quality, steer the camera, talk through it and switch a privacy scene that hides the
 * picture. initViews reads the device from the intent and starts loadCameraData, which fetches the
 * device info on an IO thread and creates two players that report to cameraHandler. It then loads
 * the extra capacity and scene state and starts playback, asking for a verification code when the
 * device is encrypted. Player messages on the main looper enable the controls, prompt for codes or
 * switch sound around voice talk. onConfigurationChanged rebuilds the constraint layout between a
 * portrait page and a full-screen landscape view.
 */
package com.telnevio.aihome.ui.camera

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.PixelCopy
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.ActivityCameraBinding
import com.telnevio.aihome.ui.base.BaseTopActivity
import com.telnevio.nhaihomelib.model.NHDevice
import com.telnevio.nhaihomelib.model.YSBoolEnum
import com.telnevio.nhaihomelib.model.YSCameraAbility
import com.telnevio.nhaihomelib.model.YSCameraExtraCapacity
import com.videogo.errorlayer.ErrorInfo
import com.videogo.exception.BaseException
import com.videogo.openapi.EZConstants
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.EZPlayer
import com.videogo.openapi.bean.EZCameraInfo
import com.videogo.openapi.bean.EZDeviceInfo
import com.videogo.openapi.bean.EZVideoQualityInfo
import com.kongzue.dialogx.dialogs.CustomDialog as CustomViewDialog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.log.Logger
import app.download.emitSubscription
import util.StatusBarHelper
import app.platform.setOnSingleClick as onSingleClick

/**
 * Views inside the camera page come from contentBinding (ActivityCameraBinding), while binding
 * supplies the top bar and flContainer used by the base activity.
 */
class CameraActivity : BaseTopActivity<ActivityCameraBinding>() {
    /**
     * The four directions map to PTZ start and stop commands in sendPtzCommand; TALK goes through
     * the same press and release path but drives voice talk instead of moving the camera.
     */
    enum class PtzButton { UP, LEFT, DOWN, RIGHT, TALK }
    /**
     * Comes from the intent extra or, after editing, from the edit result; a blank NHDevice stands
     * in when the extra is missing or of another type.
     */
    lateinit var device: NHDevice
    /**
     * Set in loadCameraData once the device info arrives; everything that reads it or ezCameraInfo
     * (edit click, quality, PTZ, enableControls) needs that load to have finished first.
     */
    lateinit var ezDeviceInfo: EZDeviceInfo
    /**
     * Always the first entry of the device's camera list; cameraEditLauncher replaces ezDeviceInfo
     * but leaves this one as loaded.
     */
    lateinit var ezCameraInfo: EZCameraInfo
    /**
     * Created in initData on the main looper and handed to both players in loadCameraData, so it
     * must be assigned before the device info arrives.
     */
    lateinit var cameraHandler: Handler
    /**
     * The button currently held down, kept so pausing the video can release it and stop any
     * movement or talk in progress.
     */
    var currentPtzButton: PtzButton? = null
    /**
     * The last code handed to the players. The failure handler compares it with the stored code to
     * avoid retrying a code that was just rejected, and it is saved only after playback succeeds.
     */
    var verifyCode: String? = null
    /**
     * Drives the stream shown in svCamera; talkPlayer is a second player on the same device and
     * camera used only for voice talk, and both report to cameraHandler.
     */
    var player: EZPlayer? = null
    var talkPlayer: EZPlayer? = null
    /**
     * Null until loaded; while null, ptzCloseScene comparisons are false, so the scene switch
     * stays disabled and the tip tap does nothing.
     */
    var cameraExtraCapacity: YSCameraExtraCapacity? = null
    /**
     * Position of the current quality in ezCameraInfo.videoQualityInfos, used to step to the next
     * quality on each tap.
     */
    var videoQualityIndex = 0
    /**
     * Kept as a field so the scene switch can be set from loaded data with the listener detached
     * and then reattached.
     */
    var sceneCheckListener: CompoundButton.OnCheckedChangeListener? = null

    override fun createContentBinding(layoutInflater: LayoutInflater) = ActivityCameraBinding.inflate(layoutInflater)

    override fun initViews() {
        val serializableExtra = intent.getSerializableExtra("intent_device")
        // The is check already fails for null, so any missing or foreign extra yields a blank
        // device.
        device = if (serializableExtra != null && serializableExtra is NHDevice) serializableExtra else NHDevice()
        binding.topbar.tvTitle.text = device.name
        contentBinding.tvZone.text = device.zoneName
        // Controls stay disabled from here until the player reports that playback started.
        loadCameraData()
    }

    override fun initData() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // leave full screen first, close the page from portrait
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // In landscape, back only requests portrait; a second back press then finishes
                    // the page.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    finish()
                }
            }
        })
        // Sends the device and both SDK objects to the edit page; the result is handled by
        // cameraEditLauncher.
        binding.topbar.tvRightSubtitle.onSingleClick {
            val intent = Intent(this, CameraEditActivity::class.java)
            intent.putExtra("intent_device", device)
            intent.putExtra("intent_ez_camera", ezCameraInfo)
            intent.putExtra("intent_ez_device", ezDeviceInfo)
            cameraEditLauncher.launch(intent)
        }
        // The surface can be created, resized or destroyed before or after the player exists; the
        // null-safe calls do nothing until loadCameraData creates the player, which then attaches
        // the holder itself.
        contentBinding.svCamera.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                player?.setSurfaceHold(holder)
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
                player?.setSurfaceHold(holder)
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Detaching the holder stops the player from drawing into a surface that no longer
                // exists.
                player?.setSurfaceHold(null)
            }
        })
        // Runs on the main looper so player messages can touch views directly.
        cameraHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                Logger.log("EzvizAPI:" + msg.what)
                when (msg.what) {
                    // playback started
                    102 -> {
                        // enableControls reads ezDeviceInfo, which is always set here because the
                        // player only exists after the device info loaded.
                        enableControls()
                        contentBinding.clTip.visibility = View.INVISIBLE
                        // Hides the frozen frame that takeSnapshot put over the video while it was
                        // paused.
                        contentBinding.ivSnap.visibility = View.INVISIBLE
                        // Saving only on a successful start means a code the device rejected is
                        // never stored.
                        verifyCode?.let { code ->
                            service?.saveVerifyCode(device.address, smartHomeService?.currentApartment?.id, code)
                        }
                    }
                    // playback failed
                    103 -> {
                        // msg.obj carries an ErrorInfo for this message, so the cast relies on the
                        // player sending it.
                        val errorInfo = msg.obj as ErrorInfo
                        Logger.log("EzvizAPI:$errorInfo")
                        val errorCode = errorInfo.errorCode
                        // these codes ask for the device verification code
                        if (errorCode != 400035 && errorCode != 400036) {
                            // While the privacy scene is on, failures are ignored so the
                            // camera_hide tip shown by scene handling stays in place.
                            if (contentBinding.cbScene.isChecked) {
                                return
                            }
                            showTip(R.string.play_failed)
                            disableControls()
                        } else {
                            // A stored code is tried first. The dialog appears when no code is
                            // stored, the stored one is empty, or the stored one was just rejected.
                            val storedCode = service?.getVerifyCode(device.address, smartHomeService?.currentApartment?.id)
                            // Example: stored code "A" and verifyCode null, so "A" is tried
                            // silently; if the device rejects it again, storedCode equals
                            // verifyCode and the dialog opens instead of looping on the same code.
                            if (!storedCode.isNullOrEmpty() && storedCode != verifyCode) {
                                verifyCode = storedCode
                                player?.setPlayVerifyCode(verifyCode)
                                player?.startRealPlay()
                                // The talk player gets the same code so voice talk works on an
                                // encrypted device.
                                talkPlayer?.setPlayVerifyCode(verifyCode)
                            } else {
                                // The cancel callback does nothing, leaving the page as it was
                                // with no playback.
                                showRetryDialog({ code ->
                                    verifyCode = code
                                    player?.setPlayVerifyCode(code)
                                    player?.startRealPlay()
                                    talkPlayer?.setPlayVerifyCode(code)
                                }, {})
                            }
                        }
                    }
                    // voice talk started
                    113 -> {
                        // The live sound is muted during talk, presumably to avoid hearing
                        // yourself; it is reopened in the ended branch below.
                        player?.closeSound()
                        talkPlayer?.setVoiceTalkStatus(true)
                    }
                    // voice talk ended
                    114, 115 -> {
                        // Sound comes back only if the user still has the sound switch on.
                        if (contentBinding.cbSound.isChecked) {
                            player?.openSound()
                        }
                    }
                }
            }
        }
        // Returning true for the five known views consumes ACTION_DOWN so the same view also
        // receives the later UP or CANCEL; other views fall through with false.
        val touchListener = View.OnTouchListener { view, event ->
            val button = when (view.id) {
                R.id.tv_talk -> PtzButton.TALK
                R.id.iv_ptz_down -> PtzButton.DOWN
                R.id.iv_ptz_left -> PtzButton.LEFT
                R.id.iv_ptz_right -> PtzButton.RIGHT
                R.id.iv_ptz_up -> PtzButton.UP
                else -> return@OnTouchListener false
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> onPtzPressed(button)
                // CANCEL and OUTSIDE also count as release, so a cancelled gesture still sends
                // STOP and ends talk.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> onPtzReleased(button)
            }
            true
        }
        contentBinding.apply {
            ivPtzUp.setOnTouchListener(touchListener)
            ivPtzDown.setOnTouchListener(touchListener)
            ivPtzLeft.setOnTouchListener(touchListener)
            ivPtzRight.setOnTouchListener(touchListener)
            tvTalk.setOnTouchListener(touchListener)
            clTip.onSingleClick {
                // Unchecking the switch here fires sceneCheckListener, which calls
                // setPtzCloseScene(false) to turn the scene off on the device.
                if (cameraExtraCapacity?.ptzCloseScene == YSBoolEnum.Yes && cbScene.isChecked) {
                    cbScene.isChecked = false
                }
            }
            tvDefinition.onSingleClick {
                // Steps through the qualities in a cycle; with three qualities at index 2, (2 + 1)
                // % 3 gives 0.
                setVideoQuality((videoQualityIndex + 1) % ezCameraInfo.videoQualityInfos.size)
            }
            // Checked means paused and unchecked means playing; onStart and onStop toggle this
            // switch to drive the stream.
            cbVideo.setOnCheckedChangeListener { button, isChecked ->
                if (isChecked) {
                    // The snapshot is taken before stopRealPlay so the last frame is still on the
                    // surface to copy.
                    takeSnapshot(svCamera)
                    player?.stopRealPlay()
                    disableControls()
                    // disableControls disabled this switch too; re-enabling it lets the user
                    // resume.
                    button.isEnabled = true
                    // Ends a held direction or talk, because the touch release may never reach a
                    // disabled button.
                    currentPtzButton?.let { onPtzReleased(it) }
                } else {
                    player?.startRealPlay()
                    // The loading tip stays until message 102 hides it.
                    showLoading()
                }
            }
            cbSound.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    player?.openSound()
                } else {
                    player?.closeSound()
                }
            }
            ivFullScreen.onSingleClick {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            // The same listener object is reattached after programmatic changes in loadCameraData.
            sceneCheckListener = CompoundButton.OnCheckedChangeListener { _, isChecked -> setPtzCloseScene(isChecked) }
            cbScene.setOnCheckedChangeListener(sceneCheckListener)
        }
    }

    override fun initListeners() {
        // Keeps the screen on for as long as the camera page is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Only RESULT_OK updates anything; the device and device info are replaced and the title and
     * zone redrawn, while ezCameraInfo keeps its loaded value.
     */
    val cameraEditLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val serializableExtra = result.data?.getSerializableExtra("intent_device")
                // A missing or foreign extra becomes a blank device, matching initViews.
                device = (serializableExtra as? NHDevice) ?: NHDevice()
                val parcelableExtra = result.data?.getParcelableExtra<EZDeviceInfo>("intent_ez_device")
                // A missing extra leaves an empty EZDeviceInfo, which enableControls and the
                // landscape edit button then read.
                ezDeviceInfo = parcelableExtra ?: EZDeviceInfo()
                binding.topbar.tvTitle.text = device.name
                contentBinding.tvZone.text = device.zoneName
            }
        }

    /**
     * Order: press visuals, then the PTZ START command (a no-op for TALK), then voice talk for
     * TALK, and finally the held button is recorded.
     */
    fun onPtzPressed(button: PtzButton) {
        updatePtzButtonState(button, true)
        updateDirectionIndicator(button, true)
        sendPtzCommand(button, true)
        if (button == PtzButton.TALK) {
            talkPlayer?.startVoiceTalk()
        }
        currentPtzButton = button
    }

    /**
     * Mirrors onPtzPressed and clears currentPtzButton, so a second release from the pause path
     * has nothing to release.
     */
    fun onPtzReleased(button: PtzButton) {
        updatePtzButtonState(button, false)
        updateDirectionIndicator(button, false)
        sendPtzCommand(button, false)
        if (button == PtzButton.TALK) {
            // Stopping voice talk runs inside the subscription, so it happens only when the
            // permission request emits a result.
            requestPermissions(
                R.string.use_microphone_title,
                R.string.use_microphone_content,
                R.string.yingshi_monitor,
                Manifest.permission.RECORD_AUDIO
            )
                .subscribe {
                    talkPlayer?.setVoiceTalkStatus(false)
                    talkPlayer?.stopVoiceTalk()
                }
                .emitSubscription(disposables)
        }
        // Cleared right away, even though the talk stop above waits for the permission result.
        currentPtzButton = null
    }

    /**
     * The chain runs device info, then extra capacity, then scene ability, each step fed by the
     * one before, and ends by starting playback; any error along the way lands in the final error
     * handler.
     */
    fun loadCameraData() {
        // Controls stay disabled until message 102 or a scene change enables them again.
        disableControls()

        // Without the service nothing loads, leaving the controls disabled and no loading tip.
        val ss = smartHomeService ?: return

        Observable.create { emitter: ObservableEmitter<EZDeviceInfo> ->
            try {
                // A missing SDK instance becomes a bare Throwable, so the error handler shows
                // play_failed with an empty toast message.
                if (EZOpenSDK.getInstance() == null) {
                    emitter.onError(Throwable())
                } else {
                    emitter.onNext(EZOpenSDK.getInstance().getDeviceInfo(device.address))
                    emitter.onComplete()
                }
            } catch (e: BaseException) {
                emitter.onError(e)
                e.printStackTrace()
            }
        }
            .doOnSubscribe { showLoading() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent())
            .flatMap { info ->
                ezDeviceInfo = info
                // Assumes the device reports at least one camera; only the first is used.
                ezCameraInfo = ezDeviceInfo.cameraInfoList[0]
                // The edit label appears only once the SDK objects it passes along exist.
                binding.topbar.tvRightSubtitle.text = ss.getString(R.string.edit)
                // Finds the quality entry matching the camera's current level and stores its
                // position so tapping tvDefinition steps from there.
                ezCameraInfo.videoQualityInfos.forEachIndexed { index, quality ->
                    if (quality.videoLevel == ezCameraInfo.videoLevel.videoLevel) {
                        contentBinding.tvDefinition.text = quality.videoQualityName
                        videoQualityIndex = index
                    }
                }
                for (quality in ezCameraInfo.videoQualityInfos) {
                    if (quality.videoLevel == ezCameraInfo.videoLevel.videoLevel) {
                        contentBinding.tvDefinition.text = quality.videoQualityName
                        break
                    }
                }
                // Two players on the same device and camera: one for the picture and one for voice
                // talk.
                player = EZOpenSDK.getInstance().createPlayer(device.address, ezCameraInfo.cameraNo)
                player?.setHandler(cameraHandler)
                talkPlayer = EZOpenSDK.getInstance().createPlayer(device.address, ezCameraInfo.cameraNo)
                talkPlayer?.setHandler(cameraHandler)
                // Attaches the holder directly, since the surface may already exist before the
                // player does and the surface callback would not fire again.
                player?.setSurfaceHold(contentBinding.svCamera.holder)
                // The returned observable feeds the next flatMap with the device's extra capacity.
                ss.getCameraExtraCapacity(device.address)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(bindUntilEvent())
            .flatMap { capacity ->
                cameraExtraCapacity = capacity
                // The scene switch is usable only when the device supports closing the scene.
                contentBinding.cbScene.isEnabled = capacity.ptzCloseScene == YSBoolEnum.Yes
                if (capacity.ptzCloseScene == YSBoolEnum.Yes) {
                    ss.getCameraAbility(device.address)
                } else {
                    // Unsupported devices skip the network call and get a synthetic ability with
                    // enable No, so the next step treats the scene as off.
                    Observable.just(YSCameraAbility(enable = YSBoolEnum.No))
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(bindUntilEvent())
            .subscribe({ ability ->
                val sceneOn = ability.enable == YSBoolEnum.Yes
                val cbScene = contentBinding.cbScene
                // change the state without triggering the listener
                cbScene.setOnCheckedChangeListener(null)
                cbScene.isChecked = sceneOn
                cbScene.setOnCheckedChangeListener(sceneCheckListener)
                // With the scene on, the picture is hidden, so the tip replaces it and every
                // control except the scene switch is disabled; playback still starts below.
                if (sceneOn) {
                    showTip(R.string.camera_hide)
                    disableControls()
                    contentBinding.cbScene.isEnabled = true
                }
                // isEncrypt 1 means the stream needs a verification code; a stored code is used
                // when present, otherwise the dialog asks for one.
                if (ezDeviceInfo.isEncrypt == 1) {
                    verifyCode = service?.getVerifyCode(device.address, ss.getService().currentApartment?.id)
                    if (!verifyCode.isNullOrEmpty()) {
                        player?.setPlayVerifyCode(verifyCode)
                        player?.startRealPlay()
                        talkPlayer?.setPlayVerifyCode(verifyCode)
                    } else {
                        showRetryDialog({ code ->
                            verifyCode = code
                            player?.setPlayVerifyCode(code)
                            player?.startRealPlay()
                            talkPlayer?.setPlayVerifyCode(code)
                        }, {})
                    }
                } else {
                    // Unencrypted devices start right away; message 102 then enables the controls.
                    player?.startRealPlay()
                }
            }, { e ->
                showTip(R.string.play_failed)
                // Any failure in the three steps ends here with the failure tip and the error
                // message as a toast.
                showToast(e.message)
            })
    }

    /**
     * Shares clTip with showLoading; this version hides the spinner so only the text shows.
     */
    fun showTip(textResId: Int) {
        contentBinding.apply {
            clTip.visibility = View.VISIBLE
            tvTip.setText(textResId)
            pbStream.visibility = View.GONE
        }
    }

    /**
     * Shows the spinner with the streaming text; message 102 hides the whole tip once playback
     * starts.
     */
    fun showLoading() {
        contentBinding.apply {
            clTip.visibility = View.VISIBLE
            pbStream.visibility = View.VISIBLE
            tvTip.setText(R.string.video_streaming)
        }

    }

    /**
     * Disables every control including layoutControl; callers re-enable single views afterwards as
     * needed.
     */
    fun disableControls() {
        contentBinding.apply {
            cbSound.isEnabled = false
            cbScene.isEnabled = false
            cbVideo.isEnabled = false
            tvTalk.isEnabled = false
            ivFullScreen.isEnabled = false
            tvDefinition.isEnabled = false
            ivPtzUp.isEnabled = false
            ivPtzLeft.isEnabled = false
            ivPtzDown.isEnabled = false
            ivPtzRight.isEnabled = false
            layoutControl.isEnabled = false
        }
    }

    /**
     * Capability-bound controls follow the device: talk unless talkback is unsupported, the pad
     * and arrows by PTZ support, and the scene switch by extra capacity; the rest are always
     * enabled.
     */
    fun enableControls() {
        contentBinding.apply {
            tvTalk.isEnabled = ezDeviceInfo.isSupportTalk() != EZConstants.EZTalkbackCapability.EZTalkbackNoSupport
            ivPtzUp.isEnabled = ezDeviceInfo.isSupportPTZ
            ivPtzDown.isEnabled = ezDeviceInfo.isSupportPTZ
            ivPtzLeft.isEnabled = ezDeviceInfo.isSupportPTZ
            ivPtzRight.isEnabled = ezDeviceInfo.isSupportPTZ
            layoutControl.isEnabled = ezDeviceInfo.isSupportPTZ
            cbSound.isEnabled = true
            cbVideo.isEnabled = true
            ivFullScreen.isEnabled = true
            tvDefinition.isEnabled = true
            cbScene.isEnabled = cameraExtraCapacity?.ptzCloseScene == YSBoolEnum.Yes
        }
    }

    /**
     * The dialog cannot be dismissed by back or tapping outside, so it closes only through
     * RetryDialog's own callbacks; onRetry may receive a null code.
     */
    fun showRetryDialog(onRetry: (playerCode: String?) -> Unit, onCancel: () -> Unit) {
        CustomViewDialog.build()
            .setCustomView(RetryDialog(onRetry, onCancel))
            .setMaskColor(getColor(R.color.mask))
            .setCancelable(false)
            .show()
    }

    /**
     * Without the service nothing is sent and the switch keeps its new state. Completion updates
     * the UI; an error only hides the loading dialog and shows a toast, leaving the switch as
     * toggled.
     */
    fun setPtzCloseScene(on: Boolean) {
        smartHomeService?.run {
            updatePtzCloseScene(device.address, ezCameraInfo.cameraNo, if (on) YSBoolEnum.Yes else YSBoolEnum.No)
                .compose(bindUntilEvent())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ },
                    { t ->
                        hideLoadingDialog()
                        showToast(t.message)
                    },
                    {
                        // The UI switch waits 8000 ms after the update completes. Turning off
                        // re-enables controls and restarts the stream, except when the video is
                        // paused, which it leaves paused.
                        mainHandler.postDelayed({
                            hideLoadingDialog()
                            if (on) {
                                disableControls()
                                showTip(R.string.camera_hide)
                                contentBinding.cbScene.isEnabled = true
                            } else {
                                enableControls()
                                if (!contentBinding.cbVideo.isChecked) {
                                    player?.stopRealPlay()
                                    player?.startRealPlay()
                                    showLoading()
                                }
                            }
                        }, 8000L)
                    })
        }
    }

    /**
     * While one button is held, the other four are disabled and the held one stays enabled.
     * Example: pressing UP gives enabled false, so only ivPtzUp stays enabled; releasing sets all
     * five enabled.
     */
    fun updatePtzButtonState(button: PtzButton, pressed: Boolean) {
        contentBinding.apply {
            val enabled = !pressed
            when (button) {
                PtzButton.UP -> ivPtzUp.isPressed = pressed
                PtzButton.LEFT -> ivPtzLeft.isPressed = pressed
                PtzButton.DOWN -> ivPtzDown.isPressed = pressed
                PtzButton.RIGHT -> ivPtzRight.isPressed = pressed
                PtzButton.TALK -> tvTalk.isPressed = pressed
            }
            ivPtzUp.isEnabled = enabled || button == PtzButton.UP
            ivPtzLeft.isEnabled = enabled || button == PtzButton.LEFT
            ivPtzDown.isEnabled = enabled || button == PtzButton.DOWN
            ivPtzRight.isEnabled = enabled || button == PtzButton.RIGHT
            tvTalk.isEnabled = enabled || button == PtzButton.TALK
        }
    }

    /**
     * Only the four directions have an indicator; TALK falls into the empty branch.
     */
    fun updateDirectionIndicator(button: PtzButton, visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.INVISIBLE
        contentBinding.apply {
            when (button) {
                PtzButton.UP -> ivUpClick.visibility = visibility
                PtzButton.LEFT -> ivLeftClick.visibility = visibility
                PtzButton.DOWN -> ivDownClick.visibility = visibility
                PtzButton.RIGHT -> ivRightClick.visibility = visibility
                else -> {}
            }
        }
    }

    /**
     * TALK returns before any SDK call; directions send START on press and STOP on release.
     */
    fun sendPtzCommand(button: PtzButton, isPress: Boolean) {
        val command = when (button) {
            PtzButton.UP -> EZConstants.EZPTZCommand.EZPTZCommandUp
            PtzButton.LEFT -> EZConstants.EZPTZCommand.EZPTZCommandLeft
            PtzButton.DOWN -> EZConstants.EZPTZCommand.EZPTZCommandDown
            PtzButton.RIGHT -> EZConstants.EZPTZCommand.EZPTZCommandRight
            else -> return
        }

        val action = if (isPress) EZConstants.EZPTZAction.EZPTZActionSTART
        else EZConstants.EZPTZAction.EZPTZActionSTOP

        controlPtz(command, action)
    }

    /**
     * Runs the SDK call on an IO thread. Errors with codes 160002 to 160005 show the matching up,
     * down, left or right limit toast; all other errors are dropped silently.
     */
    fun controlPtz(command: EZConstants.EZPTZCommand, action: EZConstants.EZPTZAction) {
        Observable.create { emitter: ObservableEmitter<Boolean> ->
            try {
                EZOpenSDK.getInstance().controlPTZ(device.address, ezCameraInfo.cameraNo, command, action, 1)
                emitter.onNext(true)
                emitter.onComplete()
            } catch (e: BaseException) {
                e.printStackTrace()
                emitter.onError(e)
            }
        }
            .compose(bindUntilEvent())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { e ->
                if (e is BaseException) {
                    when (e.errorCode) {
                        160002 -> showToastRes(R.string.reach_up_limit)
                        160003 -> showToastRes(R.string.reach_down_limit)
                        160004 -> showToastRes(R.string.reach_left_limit)
                        160005 -> showToastRes(R.string.reach_right_limit)
                    }
                }
            })
            .emitSubscription(disposables)
    }

    /**
     * index must lie within videoQualityInfos. The level is changed on the device first; only on
     * success is the index stored, the stream restarted and the label updated, so a failure keeps
     * the old index and shows the failure tip.
     */
    fun setVideoQuality(index: Int) {
        val info = ezCameraInfo.videoQualityInfos[index]
        Observable.create { emitter: ObservableEmitter<EZVideoQualityInfo> ->
            try {
                EZOpenSDK.getInstance().setVideoLevel(device.address, ezCameraInfo.cameraNo, info.videoLevel)
                emitter.onNext(info)
                emitter.onComplete()
            } catch (e: BaseException) {
                emitter.onError(e)
            }
        }
            .compose(bindUntilEvent())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    videoQualityIndex = index
                    player?.stopRealPlay()
                    player?.startRealPlay()
                    showLoading()
                    contentBinding.tvDefinition.text = it.videoQualityName
                },
                { showTip(R.string.play_failed) }
            )
            .emitSubscription(disposables)
    }

    /**
     * Copies the current surface pixels into a bitmap the size of the view and shows it in ivSnap,
     * so paused video keeps its last frame; an invalid surface leaves ivSnap unchanged. The
     * callback runs on mainHandler, so the view update happens on the main thread.
     */
    fun takeSnapshot(surfaceView: SurfaceView) {
        val holder = surfaceView.holder
        val surface = holder.surface
        if (!surface.isValid) return

        val bmp =
            Bitmap.createBitmap(surfaceView.width, surfaceView.height, Bitmap.Config.ARGB_8888)
        PixelCopy.request(surfaceView, bmp, { res ->
            if (res == PixelCopy.SUCCESS) {
                contentBinding.ivSnap.setImageBitmap(bmp)
                contentBinding.ivSnap.visibility = View.VISIBLE
            } else {
                Logger.logWithTag("PixelCopy", "Failed to copy surface view content")
            }
        }, mainHandler)
    }

    /**
     * Landscape hides the system bars, lets the content cover the top bar, clears the top bar
     * texts, makes the video fill the screen and moves the controls over it; any other orientation
     * restores the portrait page.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // API 30 and up hides the bars through the insets controller and lets a swipe show
                // them briefly; older versions fall back to the fullscreen flag.
                if (Build.VERSION.SDK_INT >= 30) {
                    window.setDecorFitsSystemWindows(false)
                    window.insetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                    window.insetsController?.systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                } else {
                    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                }
                // Removing the BELOW rule lets flContainer start at the top, under the top bar, so
                // the video can use the whole screen.
                val lp = binding.flContainer.layoutParams as RelativeLayout.LayoutParams
                lp.removeRule(RelativeLayout.BELOW)
                binding.flContainer.layoutParams = lp
                // The texts are cleared rather than the top bar hidden, so the back arrow stays
                // usable over the video.
                binding.topbar.tvTitle.text = ""
                contentBinding.tvZone.text = ""
                binding.topbar.tvRightSubtitle.text = ""
                binding.topbar.ivLeft.imageTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.white))
                binding.topbar.ivLeft.setBackgroundResource(R.drawable.bg_oval_light_black)
                (binding.topbar.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = resources.getDimensionPixelSize(R.dimen.general_twenty)
                    leftMargin = resources.getDimensionPixelSize(R.dimen.general_fifteen)
                }.also {
                    binding.topbar.root.layoutParams = it
                }

                // Cloning copies the current constraints so only the views listed here change when
                // applied.
                ConstraintSet().also { constraints ->
                    constraints.clone(contentBinding.clRoot)
                    constraints.clear(contentBinding.svCamera.id, ConstraintSet.TOP)
                    constraints.connect(contentBinding.svCamera.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    constraints.clear(contentBinding.svCamera.id, ConstraintSet.BOTTOM)
                    constraints.connect(contentBinding.svCamera.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    // A null ratio lets the video stretch to the parent's full width and height
                    // instead of keeping 16:9.
                    constraints.setDimensionRatio(contentBinding.svCamera.id, null)
                    constraints.clear(contentBinding.layoutControl.id)
                    constraints.connect(contentBinding.layoutControl.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, resources.getDimensionPixelOffset(R.dimen.general_thirty))
                    constraints.connect(contentBinding.layoutControl.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    constraints.connect(contentBinding.layoutControl.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    constraints.constrainPercentHeight(contentBinding.layoutControl.id, 0.6f)
                    // W,1:1 derives width from height, so the pad is a square 60 percent of the
                    // screen height, pinned to the right edge.
                    constraints.setDimensionRatio(contentBinding.layoutControl.id, "W,1:1")
                    constraints.clear(contentBinding.cbVideo.id)
                    constraints.constrainWidth(contentBinding.cbVideo.id, ConstraintSet.WRAP_CONTENT)
                    constraints.constrainHeight(contentBinding.cbVideo.id, ConstraintSet.WRAP_CONTENT)
                    // The pause, sound and quality controls form a row along the bottom left of
                    // the video, each 20 dimen units from the last.
                    constraints.connect(contentBinding.cbVideo.id, ConstraintSet.START, contentBinding.svCamera.id, ConstraintSet.START, resources.getDimensionPixelSize(R.dimen.general_twenty))
                    constraints.connect(contentBinding.cbVideo.id, ConstraintSet.BOTTOM, contentBinding.svCamera.id, ConstraintSet.BOTTOM, resources.getDimensionPixelSize(R.dimen.general_twenty))
                    constraints.clear(contentBinding.cbSound.id)
                    constraints.constrainWidth(contentBinding.cbSound.id, ConstraintSet.WRAP_CONTENT)
                    constraints.constrainHeight(contentBinding.cbSound.id, ConstraintSet.WRAP_CONTENT)
                    constraints.connect(contentBinding.cbSound.id, ConstraintSet.START, contentBinding.cbVideo.id, ConstraintSet.END, resources.getDimensionPixelSize(R.dimen.general_twenty))
                    constraints.connect(contentBinding.cbSound.id, ConstraintSet.BOTTOM, contentBinding.cbVideo.id, ConstraintSet.BOTTOM)
                    constraints.clear(contentBinding.tvDefinition.id)
                    constraints.constrainWidth(contentBinding.tvDefinition.id, resources.getDimensionPixelSize(R.dimen.general_fifty))
                    constraints.constrainHeight(contentBinding.tvDefinition.id, resources.getDimensionPixelSize(R.dimen.general_fifty))
                    constraints.connect(contentBinding.tvDefinition.id, ConstraintSet.START, contentBinding.cbSound.id, ConstraintSet.END, resources.getDimensionPixelSize(R.dimen.general_twenty))
                    constraints.connect(contentBinding.tvDefinition.id, ConstraintSet.BOTTOM, contentBinding.cbVideo.id, ConstraintSet.BOTTOM)
                    constraints.applyTo(contentBinding.clRoot)
                }

                contentBinding.cbVideo.setBackgroundResource(R.drawable.ic_video_landscape)
                contentBinding.cbSound.setBackgroundResource(R.drawable.ic_sound_landscape)
                // Scene and full-screen buttons are hidden in landscape; back returns to portrait.
                contentBinding.cbScene.visibility = View.INVISIBLE
                contentBinding.ivFullScreen.visibility = View.INVISIBLE
                contentBinding.tvDefinition.setBackgroundResource(R.drawable.bg_oval_light_black)
                contentBinding.tvDefinition.setTextColor(getColorStateList(R.color.text_definition_landscape))
                contentBinding.layoutControl.setBackgroundResource(R.drawable.bg_control_landscape)
                contentBinding.tvTalk.setBackgroundResource(R.drawable.bg_oval_light_black)
                contentBinding.tvTalk.setTextColor(getColorStateList(R.color.text_talk_landscape))
                contentBinding.ivPtzUp.setImageResource(R.drawable.ic_control_direction_landscape)
                contentBinding.ivPtzLeft.setImageResource(R.drawable.ic_control_direction_landscape)
                contentBinding.ivPtzRight.setImageResource(R.drawable.ic_control_direction_landscape)
                contentBinding.ivPtzDown.setImageResource(R.drawable.ic_control_direction_landscape)
            }

            else -> {
                if (Build.VERSION.SDK_INT >= 30) {
                    window.setDecorFitsSystemWindows(true)
                    window.insetsController?.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                }
                val lp = binding.flContainer.layoutParams as RelativeLayout.LayoutParams
                // Puts flContainer back below the top bar for the normal page.
                lp.addRule(RelativeLayout.BELOW, binding.topbar.root.id)
                binding.flContainer.layoutParams = lp
                // Rebuilt from device, so a name changed on the edit page appears here too.
                binding.topbar.tvTitle.text = device.name
                contentBinding.tvZone.text = device.zoneName
                binding.topbar.tvRightSubtitle.text = getString(R.string.edit)
                binding.topbar.ivLeft.imageTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.black_text_color))
                binding.topbar.ivLeft.setBackgroundResource(R.color.transparent)
                (binding.topbar.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // The top margin clears the status bar, since FLAG_LAYOUT_NO_LIMITS lets the
                    // layout extend under it.
                    topMargin = StatusBarHelper.getStatusBarHeight(this@CameraActivity)
                    leftMargin = 0
                }.also {
                    binding.topbar.root.layoutParams = it
                }

                ConstraintSet().also { constraints ->
                    constraints.clone(contentBinding.clRoot)
                    constraints.clear(contentBinding.svCamera.id, ConstraintSet.TOP)
                    constraints.connect(contentBinding.svCamera.id, ConstraintSet.TOP, contentBinding.tvZone.id, ConstraintSet.BOTTOM, resources.getDimensionPixelOffset(R.dimen.general_twenty_eight))
                    constraints.clear(contentBinding.svCamera.id, ConstraintSet.BOTTOM)
                    // H,16:9 derives height from width; a 1080 px wide video gets about 608 px of
                    // height.
                    constraints.setDimensionRatio(contentBinding.svCamera.id, "H,16:9")
                    constraints.clear(contentBinding.layoutControl.id)
                    constraints.connect(contentBinding.layoutControl.id, ConstraintSet.TOP, contentBinding.svCamera.id, ConstraintSet.BOTTOM)
                    constraints.connect(contentBinding.layoutControl.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    constraints.connect(contentBinding.layoutControl.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    constraints.connect(contentBinding.layoutControl.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    // The pad sits slightly above centre of the space below the video, as a square
                    // 60 percent of the screen width.
                    constraints.setVerticalBias(contentBinding.layoutControl.id, 0.4f)
                    constraints.setDimensionRatio(contentBinding.layoutControl.id, "H,1:1")
                    constraints.constrainPercentWidth(contentBinding.layoutControl.id, 0.6f)
                    constraints.clear(contentBinding.cbVideo.id)
                    constraints.constrainWidth(contentBinding.cbVideo.id, ConstraintSet.WRAP_CONTENT)
                    constraints.constrainHeight(contentBinding.cbVideo.id, ConstraintSet.WRAP_CONTENT)
                    constraints.connect(contentBinding.cbVideo.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, resources.getDimensionPixelSize(R.dimen.general_thirty_two))
                    constraints.connect(contentBinding.cbVideo.id, ConstraintSet.TOP, contentBinding.svCamera.id, ConstraintSet.BOTTOM, resources.getDimensionPixelSize(R.dimen.general_fifteen))
                    constraints.connect(contentBinding.cbVideo.id, ConstraintSet.END, contentBinding.cbSound.id, ConstraintSet.START)
                    // Spread-inside chain across pause, sound and scene places the outer two at
                    // the ends and spaces the middle one between them.
                    constraints.setHorizontalChainStyle(contentBinding.cbVideo.id, ConstraintSet.CHAIN_SPREAD_INSIDE)
                    constraints.clear(contentBinding.cbSound.id)
                    constraints.constrainWidth(contentBinding.cbSound.id, ConstraintSet.WRAP_CONTENT)
                    constraints.constrainHeight(contentBinding.cbSound.id, ConstraintSet.WRAP_CONTENT)
                    constraints.connect(contentBinding.cbSound.id, ConstraintSet.START, contentBinding.cbVideo.id, ConstraintSet.END)
                    constraints.connect(contentBinding.cbSound.id, ConstraintSet.TOP, contentBinding.cbVideo.id, ConstraintSet.TOP)
                    constraints.connect(contentBinding.cbSound.id, ConstraintSet.END, contentBinding.cbScene.id, ConstraintSet.START)
                    constraints.clear(contentBinding.tvDefinition.id)
                    constraints.constrainWidth(contentBinding.tvDefinition.id, resources.getDimensionPixelSize(R.dimen.general_sixty))
                    constraints.constrainHeight(contentBinding.tvDefinition.id, resources.getDimensionPixelSize(R.dimen.general_thirty))
                    // In portrait the quality label sits inside the video's bottom right corner.
                    constraints.connect(contentBinding.tvDefinition.id, ConstraintSet.END, contentBinding.svCamera.id, ConstraintSet.END, resources.getDimensionPixelSize(R.dimen.general_twenty))
                    constraints.connect(contentBinding.tvDefinition.id, ConstraintSet.BOTTOM, contentBinding.svCamera.id, ConstraintSet.BOTTOM, resources.getDimensionPixelSize(R.dimen.general_twelve))
                    constraints.applyTo(contentBinding.clRoot)
                }

                contentBinding.cbVideo.setBackgroundResource(R.drawable.ic_video_portrait)
                contentBinding.cbSound.setBackgroundResource(R.drawable.ic_sound_portrait)
                contentBinding.cbScene.visibility = View.VISIBLE
                contentBinding.ivFullScreen.visibility = View.VISIBLE
                contentBinding.tvDefinition.setBackgroundResource(R.drawable.bg_rect_light_black_corners_25_pressed)
                contentBinding.tvDefinition.setTextColor(getColorStateList(R.color.text_definition_portrait))
                contentBinding.layoutControl.setBackgroundResource(R.drawable.bg_control_portrait)
                contentBinding.tvTalk.setBackgroundResource(R.drawable.bg_oval_white)
                contentBinding.tvTalk.setTextColor(getColorStateList(R.color.text_talk_portrait))
                contentBinding.ivPtzUp.setImageResource(R.drawable.ic_control_direction_portrait)
                contentBinding.ivPtzLeft.setImageResource(R.drawable.ic_control_direction_portrait)
                contentBinding.ivPtzRight.setImageResource(R.drawable.ic_control_direction_portrait)
                contentBinding.ivPtzDown.setImageResource(R.drawable.ic_control_direction_portrait)
            }
        }

        // Added in both orientations so the layout may extend under the system bars.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the display player is released here.
        player?.release()
    }

    /**
     * Unchecking cbVideo fires its listener, which restarts the stream and shows loading; CheckBox
     * fires only on a state change, so it does nothing when already unchecked. Skipped while the
     * scene is on.
     */
    override fun onStart() {
        super.onStart()
        if (!contentBinding.cbScene.isChecked) contentBinding.cbVideo.isChecked = false
    }

    /**
     * Checking cbVideo pauses the stream with a snapshot while the page is hidden; with the scene
     * on, the stream is left alone.
     */
    override fun onStop() {
        super.onStop()
        if (!contentBinding.cbScene.isChecked) contentBinding.cbVideo.isChecked = true
    }
}
