/*
 * Fixes the order of a screen's start-up: setupWindow before the platform's onCreate, then
 * arguments, restored state and beforeInit2, then init, which builds and shows the binding,
 * fetches the services and theme, and calls the view, data, listener, UI, content and observer
 * hooks, and finally startLaunchTimer. Subclasses override only the hooks they need. Rx work is
 * tied to this screen by bindToLifecycle or the disposables, which end in onDestroy. The loading
 * and confirm dialogs are kept one at a time, each new one replacing the last.
 */
package com.telnevio.aihome.ui.base

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding
import app.download.ApiException
import app.download.ErrorCode
import app.download.FileUtils
import app.download.GsonUtils
import app.platform.AssetRegistry
import app.platform.UniMpHost
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.telnevio.aihome.MainApplication
import com.telnevio.aihome.R
import com.telnevio.aihome.ui.login.LoginByCodeActivity
import com.telnevio.aihomelib.service.NAService
import com.telnevio.nhcommunitylib.model.NHH5VersionItem
import com.telnevio.nhcommunitylib.model.NHOs
import com.telnevio.nhaihomelib.model.ThemeConfig
import com.telnevio.nhaihomelib.service.SmartHomeService
import com.trello.rxlifecycle4.LifecycleTransformer
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

/**
 * Base of every screen: builds the binding, takes the two bound services from the application,
 * runs the init hooks in order, and gives screens the shared toasts, dialogs and theme checks.
 */
abstract class BaseActivity<VB : ViewBinding> : RxAppCompatActivity() {
    /**
     * Set in init, so reading it in setupWindow, initArguments, restoreState or beforeInit2
     * throws.
     */
    lateinit var binding: VB
    /**
     * Both services come from the application in init; they stay null if the application has none,
     * so callers check them.
     */
    var service: NAService? = null
    var smartHomeService: SmartHomeService? = null
    /**
     * Disposed in onDestroy; a disposable added after that is disposed at once.
     */
    val disposables = CompositeDisposable()
    /**
     * Posts to the main thread's looper, whichever thread uses it.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Reloaded on every init and setThemeType call.
     */
    var themeConfig: ThemeConfig? = null
    private var loadingDialog: CustomDialog? = null
    private var confirmDialog: BottomDialog? = null

    abstract fun createBinding(layoutInflater: LayoutInflater): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, the only hook that does.
        setupWindow(savedInstanceState)
        super.onCreate(savedInstanceState)
        initArguments(savedInstanceState)
        restoreState(savedInstanceState)
        beforeInit2(savedInstanceState)
        init(savedInstanceState)
        startLaunchTimer(savedInstanceState)
    }

    private fun init(savedInstanceState: Bundle?) {
        initStatusBar(savedInstanceState)
        // The status bar hook runs before the binding exists.
        binding = createBinding(layoutInflater)
        // setContentView on each init replaces the whole view tree, as reinit needs.
        setContentView(binding.root)
        val app = application as MainApplication
        // Fetched before initViews, so every later hook can use the services.
        service = app.mService as NAService?
        smartHomeService = app.shService
        themeConfig = loadThemeConfig()
        // Each Bundle overload runs before its no-argument twin; a subclass may override either.
        initViews(savedInstanceState)
        initViews()
        initData(savedInstanceState)
        initData()
        initListeners()
        initUI()
        initContent()
        initObservers()
    }

    /** Builds the screen again, as after a change of theme. */
    fun reinit() = init(null)

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    open fun setupWindow(savedInstanceState: Bundle?) {}

    open fun initArguments(savedInstanceState: Bundle?) {}

    open fun restoreState(savedInstanceState: Bundle?) {}

    open fun beforeInit2(savedInstanceState: Bundle?) {}

    open fun initStatusBar(savedInstanceState: Bundle?) {}

    open fun initViews(bundle: Bundle?) {}

    open fun initViews() {}

    open fun initData(bundle: Bundle?) {}

    open fun initData() {}

    open fun initListeners() {}

    open fun initUI() {}

    open fun initContent() {}

    open fun initObservers() {}

    open fun startLaunchTimer(bundle: Bundle?) {}

    /** The installed theme's settings: the defaults when none is installed. */
    fun loadThemeConfig(): ThemeConfig? {
        val file = File(getExternalFilesDir("theme"), "theme.json")
        // No theme file yields a fresh ThemeConfig(); an existing file is read and parsed with
        // Gson on every call, with no caching.
        return if (file.exists()) GsonUtils.fromJson(file.readText(), ThemeConfig::class.java) as ThemeConfig? else ThemeConfig()
    }

    /** A theme shows when all its files are installed and now is inside its time window. */
    fun isThemeReady(): Boolean {
        // Without external storage there is no theme directory and no theme shows.
        val dir = getExternalFilesDir("theme") ?: return false
        val config = loadThemeConfig() ?: return false
        val time = System.currentTimeMillis()
        // Both ends of the window count: with startTime 100 and endTime 200, times 100 and 200
        // pass, 201 does not; every asset name must also be a file in the theme directory.
        return dir.exists() && config.startTime <= time && config.endTime >= time &&
            AssetRegistry.assetNames.all { File(dir, it).exists() }
    }

    fun showToast(id: Int) = Toaster.show(id)

    fun showToastRes(id: Int) = Toaster.show(id)

    fun showToast(msg: String?) {
        // Null or empty messages show nothing, so errors without a message stay silent.
        if (!msg.isNullOrEmpty()) {
            Toaster.show(msg)
        }
    }

    /** Shows the loading dialog while the observable runs. */
    fun <T : Any> Observable<T>.loading(cancelable: Boolean = true): Observable<T> =
        observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoadingDialog(cancelable) }
            .doFinally { hideLoadingDialog() }

    private fun showLoadingDialog(cancelable: Boolean) {
        // Any earlier loading dialog is closed first, so only the newest is tracked and hidden.
        hideLoadingDialog()
        loadingDialog = CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_loading) {
                override fun onBind(dialog: CustomDialog, v: View) {}
            })
            .setMaskColor(getColor(R.color.mask))
            .setCancelable(cancelable)
            .show()
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /** A question with two answers; an empty button text hides that button. */
    fun showConfirmDialog(
        content: String?,
        sureText: String = getString(R.string.sure),
        cancelText: String = getString(R.string.cancel),
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        title: String = getString(R.string.tip),
        isCanceledOnTouchOutside: Boolean = true,
    ) {
        // A confirm dialog already open is closed, so only one is shown.
        confirmDialog?.dismiss()
        confirmDialog = BottomDialog.build()
            .setCustomView(object : OnBindView<BottomDialog>(R.layout.dialog_confirm) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    v.findViewById<TextView>(R.id.tv_content).text = content
                    v.findViewById<TextView>(R.id.tv_title).text = title
                    // The dialog closes before the callback, so the callback may open another.
                    bindButton(v.findViewById(R.id.btn_sure), sureText) { dialog.dismiss(); onConfirm() }
                    bindButton(v.findViewById(R.id.btn_cancel), cancelText) { dialog.dismiss(); onCancel() }
                }
            })
            .setMaskColor(getColor(R.color.mask))
            .setCancelable(isCanceledOnTouchOutside)
            .show()
    }

    private fun bindButton(button: AppCompatButton, text: String, onClick: () -> Unit) {
        button.text = text
        // An empty text hides the button, which then takes no clicks.
        button.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        button.setOnClickListener { onClick() }
    }

    /** Ends the observable with this screen. */
    fun <T : Any> bindUntilEvent(): LifecycleTransformer<T> = bindToLifecycle()

    /** Work on the I/O threads, results on the main thread, ended with this screen. */
    fun <T : Any> schedulerTransformer() = ObservableTransformer<T, T> {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle<T>())
    }

    /**
     * Brings the mini-program up to the server's latest version, then runs next (also when there is
     * nothing newer or the update fails): a newer wgt is downloaded into the external cache, checked
     * against its MD5 and released. showLoading shows the loading dialog meanwhile; showError shows
     * a failure as a toast.
     */
    fun checkUniVersion(showLoading: Boolean = true, showError: Boolean = true, next: () -> Unit) {
        // With no service, next runs at once and nothing is checked.
        val naService = service ?: return next()
        // The installed mini-program's version code, read before the request.
        val current = UniMpHost.instance.getAppVersionCode()
        val dir = externalCacheDir!!.path
        // Example: current 5 and server 6 go on to the download; server 5, or a null versionCode
        // read as 0, stops the chain, which then completes and runs next.
        val update = (naService.getWebLatestVersion(current, NHOs.Android) as Observable<*>)
            .map { it as NHH5VersionItem }
            .filter { (it.versionCode ?: 0) > current }
            .concatMap { item ->
                naService.downloadFile(item.url ?: "", dir, "__UNI__XXXXXXX.wgt").ignoreElements()
                    .andThen(Observable.just(item))
            }
            .concatMap { item ->
                if (FileUtils.fileDigest(File(dir, "__UNI__XXXXXXX.wgt")).equals(item.wgtMd5, true)) {
                    // The chain completes, and next runs, only when releaseWgt reports back.
                    Observable.create<Unit> { emitter -> UniMpHost.instance.releaseWgt { emitter.onComplete() } }
                } else {
                    // A digest mismatch (compared ignoring case) fails the chain, which also leads
                    // to next.
                    Observable.error(ApiException(ErrorCode.DOWNLOAD_FAIL))
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
        (if (showLoading) update.loading(false) else update).subscribe({}, {
            if (showError) showToast(it.message)
            next()
        }, next)
    }
    // Members the camera screens use

    /** Shows the loading dialog while observable runs (the same as observable.loading()). */
    fun <T : Any> loading(observable: Observable<T>): Observable<T> = observable.loading()

    /**
     * A PublishSubject drops a result sent while nobody is subscribed, which is why the request is
     * made in doOnSubscribe, after the subscriber is in place.
     */
    private val permissionResults = io.reactivex.rxjava3.subjects.PublishSubject.create<Boolean>()

    /**
     * Asks for the permissions not yet granted; emits once all are granted. When one is refused,
     * the content (why the app needs it) is shown instead.
     */
    fun requestPermissions(
        @androidx.annotation.StringRes title: Int,
        @androidx.annotation.StringRes content: Int,
        @androidx.annotation.StringRes purpose: Int,
        vararg permissions: String,
    ): Observable<Unit> {
        // Only the permissions not yet granted are asked for.
        val missing = permissions.filter {
            androidx.core.content.ContextCompat.checkSelfPermission(this, it) != android.content.pm.PackageManager.PERMISSION_GRANTED
        }
        // Nothing missing means an immediate emission and no system dialog.
        if (missing.isEmpty()) return Observable.just(Unit)
        // take(1) ends the stream after the first result; a refusal shows content as a toast, and
        // the filter then lets the stream complete without emitting.
        return permissionResults.take(1)
            .doOnSubscribe { androidx.core.app.ActivityCompat.requestPermissions(this, missing.toTypedArray(), PERMISSION_REQUEST) }
            .doOnNext { granted -> if (!granted) showToast(content) }
            .filter { it }
            .map { }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST) {
            // An empty result, as when the request is interrupted, counts as refused.
            permissionResults.onNext(grantResults.isNotEmpty() && grantResults.all { it == android.content.pm.PackageManager.PERMISSION_GRANTED })
        }
    }

    private val PERMISSION_REQUEST = 0x7e57

    // ----- members the account screens call -----

    /** Opens the login (by SMS code). */
    fun goToLogin() = startActivity(Intent(this, LoginByCodeActivity::class.java))

    /** Opens the login as the only screen left. */
    fun goToLoginClearTask() = startActivity(
        Intent(this, LoginByCodeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )


    // ----- members the main screen calls -----


    /** The theme changed: its settings are read again. */
    fun setThemeType(type: Int) {
        themeConfig = loadThemeConfig()
    }

    /** Status bar text in dark colours, for light pages. */
    fun applyImmersiveBar() = com.gyf.immersionbar.ImmersionBar.with(this).statusBarDarkFont(true).init()

    /** Status bar text in light colours, for dark or pictured pages. */
    fun applyLightImmersiveBar() = com.gyf.immersionbar.ImmersionBar.with(this).statusBarDarkFont(false).init()
}
