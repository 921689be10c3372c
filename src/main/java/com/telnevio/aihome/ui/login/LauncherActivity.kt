/*
 * Runs the app's launch sequence. If MainActivity is already active it closes at once. Otherwise
 * it polls the application object for the NA service, asks for privacy consent if needed, then
 * polls for the smart home service, checks for a downloadable theme and finally opens
 * MainActivity. Each wait shares the countDownTimer field, which is replaced at each stage. When a
 * three-second round ends without the service, that service is stopped, started again and the same
 * timer restarted. The theme step downloads a zip, checks its MD5, unzips it into the external
 * "theme" folder and, once applied, fades the branding out before entering. The download chain's
 * error and completion handlers both end in checkThemeUpdate(false), which is where
 * connectServiceAndEnter is finally reached.
 */
package com.telnevio.aihome.ui.login

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.trello.rxlifecycle4.android.ActivityEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.telnevio.aihome.MainApplication
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.ActivityLauncherBinding
import com.telnevio.aihome.ui.base.BaseActivity
import com.telnevio.aihome.ui.main.MainActivity
import com.telnevio.aihome.util.SpannableStringUtilKt.setReadAgreementText2
import com.telnevio.aihomelib.service.NAService
import com.telnevio.nhcommunitylib.model.NHGetOssUrlR
import com.telnevio.nhcommunitylib.model.NHResourceInfo

import app.platform.AssetRegistry
import app.platform.UniMpHost
import app.platform.VendorCheck
import app.platform.setOnSingleClick as singleClick

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Logger
import app.download.ApiException
import app.download.ErrorCode
import app.download.FileUtils
import support.ZipUtils

class LauncherActivity : BaseActivity<ActivityLauncherBinding>() {
    /**
     * Holds whichever polling timer is current; startLaunchTimer and startSmartHomeTimer each
     * assign a new one, and since it is lateinit, onDestroy checks isInitialized before
     * cancelling.
     */
    lateinit var countDownTimer: CountDownTimer
    override fun createBinding(layoutInflater: LayoutInflater) =
        ActivityLauncherBinding.inflate(layoutInflater)

    override fun setupWindow(savedInstanceState: Bundle?) {
        Logger.info("LauncherActivity")
        AssetRegistry.instance.setCurrentIndex(2)
        // These flags let the launcher show over the lock screen, dismiss the keyguard, turn the
        // screen on and keep it on.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
    }

    override fun initViews() {

    }

    override fun initData() {

    }

    override fun startLaunchTimer(bundle: Bundle?) {
        val pack = (application as MainApplication).activeActivities
        Logger.info("activeActivities:$pack")
        // A MainActivity already in the application's active list makes this launcher redundant,
        // so it closes before any timer is created.
        if ((application as MainApplication).activeActivities.contains(MainActivity::class.java.name)
        ) {
            Logger.info("app已经启动")
            finish()
            return
        }
        // Ticks every 500 ms within 3000 ms, giving about six checks per round before onFinish
        // runs.
        countDownTimer = object : CountDownTimer(3000, 500) {
            override fun onTick(p0: Long) {
                (application as MainApplication).mService?.let { service = it as NAService }
                // Cancelling on the first successful tick means ensureSdkAndStart runs once per
                // round rather than on every later tick.
                if (service != null) {
                    countDownTimer.cancel()
                    ensureSdkAndStart()
                }
            }

            override fun onFinish() {
                // Services not bound yet: restart the NA service and wait another round
                if (service == null || smartHomeService == null) {
                    val mainApp = application as MainApplication
                    Logger.info("stop Service")
                    val serviceIntent = Intent("com.telnevio.aihomelib.service.NAService")
                    // setPackage turns the action intent into an explicit one for this app's own
                    // package, which Android requires for startService and stopService with action
                    // intents.
                    serviceIntent.setPackage(mainApp.packageName)
                    mainApp.stopService(serviceIntent)
                    Logger.info("start Service")
                    val serviceIntent2 = Intent("com.telnevio.aihomelib.service.NAService")
                    serviceIntent2.setPackage(mainApp.packageName)
                    mainApp.startService(serviceIntent2)
                    // Restarting the same timer object begins another three-second round; this
                    // repeats for as long as the check above holds.
                    countDownTimer.start()
                    return
                }
                countDownTimer.cancel()
                ensureSdkAndStart()
            }

        }.apply {
            start()
        }
    }

    /**
     * With consent already stored the flow goes straight to the smart home timer. Otherwise the
     * dialog decides: agreeing clears ads, starts initSDK on an IO coroutine tied to the activity
     * lifecycle and continues at once without waiting for it, while refusing finishes the activity
     * and kills the process.
     */
    fun ensureSdkAndStart() {
        // The UniMpHost init runs only when VendorCheck.isGoogle() returns true.
        if (VendorCheck.isGoogle()) {
            UniMpHost.init(this.applicationContext as MainApplication)
        }

        if (service?.isPrivacyAgreed() == true) {
            startSmartHomeTimer()
        } else {
            showPrivacyDialog({
                service?.clearAds()
                lifecycleScope.launch(Dispatchers.IO) {
                    Logger.info("Running in coroutine on ${Thread.currentThread().name}")
                    (application as MainApplication).initSDK()
                }
                startSmartHomeTimer()
            }, {
                finish()
                android.os.Process.killProcess(android.os.Process.myPid())
            })
        }
    }

    /**
     * prepareLaunch runs on the IO scheduler with results delivered on the main thread, and
     * emitted items are ignored. An error still opens MainActivity directly, while completion
     * first runs checkUniVersion, whose callback opens MainActivity and finishes.
     */
    fun connectServiceAndEnter() {
        service?.run {
            prepareLaunch(true).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({
                }, { e ->
                    this@LauncherActivity.startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }, {
                    checkUniVersion(false, false) {
                        this@LauncherActivity.startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    }
                })
        }
    }

    /**
     * With bool true the method fetches and installs a theme; with false it applies whatever is on
     * disk and enters. The download chain's handlers call it again with false, so the true branch
     * never enters by itself.
     */
    fun checkThemeUpdate(bool: Boolean = true) {
        val externalFilePath = getExternalFilesDir("theme")
        if (bool) {
            var resourceInfo: NHResourceInfo? = null
            // 请求更新
            service?.let { naService ->
                naService.fetchThemeResource().subscribeOn(Schedulers.io())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .concatMap {
                        resourceInfo = it
                        // The theme counts only while now lies between startTime and endTime, and
                        // a missing time counts as 0. For example, startTime 1000 with a null
                        // endTime gives 0 >= now, which is false, so the result is
                        // NO_LATEST_VERSION.
                        if ((it.startTime ?: 0L) <= System.currentTimeMillis() &&
                            (it.endTime ?: 0L) >= System.currentTimeMillis()
                        ) {
                            // A versionCode equal to the stored config's yields
                            // CONTAIN_THEME_VERSION, the one error for which the handler below
                            // keeps the existing theme files.
                            if (it.versionCode == loadThemeConfig()?.versionCode) {
                                Observable.error<NHGetOssUrlR>(ApiException(ErrorCode.CONTAIN_THEME_VERSION))
                            } else {
                                naService.getOssUrl(it.resourceKey, "THEME_RESOURCE")
                            }
                        } else {
                            Observable.error<NHGetOssUrlR>(ApiException(ErrorCode.NO_LATEST_VERSION))
                        }
                    }
                    .concatMap {
                        // lastElement keeps only the final emission of the download stream. If the
                        // download emits nothing, the chain completes without unzipping, and the
                        // completion handler moves on to checkThemeUpdate(false).
                        naService.downloadFile(
                            it.url ?: "",
                            externalFilePath?.absolutePath ?: "",
                            "${resourceInfo?.name}.zip"
                        ).lastElement().toObservable()
                    }
                    .concatMap {
                        Logger.info("download theme resource success")
                        // The published resourceMd5 and the zip's FileUtils.fileDigest are both
                        // uppercased, so hex case does not matter. A mismatch becomes
                        // NO_LATEST_VERSION, which makes the error handler empty the folder.
                        if (resourceInfo?.resourceMd5?.uppercase() ==
                            FileUtils.fileDigest(
                                File(
                                    externalFilePath?.absolutePath,
                                    "${resourceInfo?.name}.zip"
                                )
                            ).uppercase()
                        ) {
                            // Extracts into the theme folder itself, beside the downloaded zip.
                            ZipUtils.unzip(
                                File(externalFilePath?.absolutePath, "${resourceInfo?.name}.zip"),
                                File(externalFilePath?.absolutePath ?: ""),
                                true
                            )
                        } else {
                            // 资源md5值校验失败
                            Observable.error(ApiException(ErrorCode.NO_LATEST_VERSION))
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Logger.info("unzip resource success")
                    }, {
                        // Every other error empties the theme folder, so no partial download or
                        // unverified files remain for the apply step to use.
                        if ((it as? ApiException)?.errorCode != ErrorCode.CONTAIN_THEME_VERSION) {
                            externalFilePath?.listFiles()?.forEach {
                                if (it.isDirectory) {
                                    it.deleteRecursively()
                                } else {
                                    it.delete()
                                }
                            }

                        }
                        Logger.error(it.message)
                        checkThemeUpdate(false)
                    }, {
                        // resourceInfo is still null only if fetchThemeResource completed without
                        // emitting, so the folder is cleared, as it is when there is no theme.
                        if (resourceInfo == null) {
                            externalFilePath?.listFiles()?.forEach {
                                if (it.isDirectory) {
                                    it.deleteRecursively()
                                } else {
                                    it.delete()
                                }
                            }

                        }
                        checkThemeUpdate(false)
                    })
            }
        } else {
            // The logo and text fade out over 500 ms while the background fades in after a 100 ms
            // delay. The app is entered only in withEndAction, once the background animation ends.
            if (isThemeReady()) {
                binding.ivApp.animate()
                    .alpha(0f)
                    .setDuration(500)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                binding.tvVersion.animate()
                    .alpha(0f)
                    .setDuration(500)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                binding.tvCopyright.animate()
                    .alpha(0f)
                    .setDuration(500)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                // BitmapFactory.decodeFile returns null when bg_launcher.png is missing or cannot
                // be decoded, which leaves the theme view without an image.
                binding.bgTheme.setImageBitmap(
                    BitmapFactory.decodeFile(
                        File(
                            externalFilePath,
                            "bg_launcher.png"
                        ).absolutePath
                    )
                )
                binding.bgTheme.animate()
                    .setStartDelay(100)
                    .alpha(1f)
                    .setDuration(500)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .withEndAction {
                        connectServiceAndEnter()
                    }
            } else {
                //判断是否有文件，有就删除
                externalFilePath?.listFiles()?.forEach {
                    if (it.isDirectory) {
                        it.deleteRecursively()
                    } else {
                        it.delete()
                    }
                }
                // Without a ready theme, the leftover files are removed and entry goes ahead with
                // no animation.
                connectServiceAndEnter()
            }
        }
    }

    /**
     * Follows the same polling pattern as startLaunchTimer, but waits for shService and then
     * continues with checkThemeUpdate() in fetch mode.
     */
    fun startSmartHomeTimer() {
        countDownTimer = object : CountDownTimer(3000, 500) {
            override fun onTick(p0: Long) {
                (application as MainApplication).shService?.let { smartHomeService = it }
                if (smartHomeService != null) {
                    countDownTimer.cancel()
                    checkThemeUpdate()
                }
            }

            override fun onFinish() {
                // Smart home service not bound yet: restart it and wait another round
                if (smartHomeService == null) {
                    val mainApp = application as MainApplication
                    Logger.info("stop shService")
                    val serviceIntent = Intent("com.telnevio.nhaihomelib.service.SmartHomeService")
                    serviceIntent.setPackage(mainApp.packageName)
                    mainApp.stopService(serviceIntent)
                    Logger.info("start shService")
                    val serviceIntent2 = Intent("com.telnevio.nhaihomelib.service.SmartHomeService")
                    serviceIntent2.setPackage(mainApp.packageName)
                    mainApp.startService(serviceIntent2)
                    // Repeats the three-second round for as long as smartHomeService stays null.
                    countDownTimer.start()
                    return
                }
                countDownTimer.cancel()
                checkThemeUpdate()
            }

        }.apply {
            start()
        }
    }

    /**
     * Cancelling stops pending ticks from starting the next stage after the activity is gone.
     */
    override fun onDestroy() {
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
        super.onDestroy()
    }

    override fun initListeners() {
        // Fills the version_text format string with a fixed version string.
        binding.tvVersion.text = String.format(
            getString(R.string.version_text),
            "2.2.0"
        )
    }

    /**
     * setCancelable(false) allows the dialog to close only through its two buttons, so either
     * onAgree or onCancel always decides the outcome. Each callback runs before dismiss.
     */
    fun showPrivacyDialog(onAgree: () -> Unit, onCancel: () -> Unit) {
        CustomDialog.build().setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_privacy) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val textView = v.findViewById<TextView>(R.id.tv_content)
                // LinkMovementMethod makes the agreement spans clickable, and the transparent
                // highlight hides the tap highlight on them.
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.highlightColor = getColor(R.color.transparent)
                textView.text =
                    setReadAgreementText2(
                        getString(R.string.user_agreement_and_privacy_policy_text),
                        this@LauncherActivity
                    )

                val btnRight = v.findViewById<AppCompatButton>(R.id.btn_sure)
                btnRight.singleClick {
                    onAgree()
                    dialog.dismiss()
                }
                val btnLeft = v.findViewById<AppCompatButton>(R.id.btn_cancel)
                btnLeft.singleClick {
                    onCancel()
                    dialog.dismiss()
                }
            }

        }).setMaskColor(getColor(R.color.mask)).setCancelable(false).show()
    }

}
