/*
 * Base for the app's home-screen fragments: it gives each page a view binding, the two services
 * from the application, switch sounds, a loading dialog, confirm and popup dialogs, and a check
 * for a downloaded theme. The create order is fixed: onCreateView runs onInitArgs, looks up the
 * services, makes the sound players, calls createBinding, then onCreated. onViewCreated then runs
 * initEvents, initViews, initListener and initData(false), and only after that builds
 * loadingDialog. onDestroy disposes the shared CompositeDisposable and releases both players. The
 * short-named members near the end forward to the main helpers above them.
 */
package app.home.base

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.GsonUtils
import app.download.subscribeWithCallbacks
import app.platform.AssetRegistry
import app.platform.UniMpHost
import app.platform.setOnSingleClick as onSingleClick
import app.ui.adapter.ApartmentAdapter
import com.hjq.toast.Toaster
import com.kongzue.dialogx.interfaces.OnBindView
import com.telnevio.aihome.MainApplication
import com.telnevio.aihome.R
import com.telnevio.aihome.ui.login.LoginByCodeActivity
import com.trello.rxlifecycle4.components.support.RxFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.telnevio.aihomelib.service.NAService
import com.telnevio.nhaihomelib.model.NHFamilyType
import com.telnevio.nhaihomelib.model.NHUserApartment
import com.telnevio.nhaihomelib.model.ThemeConfig
import com.telnevio.nhaihomelib.service.SmartHomeService
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import java.io.File

/**
 * VB is the page's binding type; subclasses supply it through createBinding and reach it as
 * mBinding or binding.
 */
abstract class BaseHomeFragment<VB : androidx.viewbinding.ViewBinding> : RxFragment(), FragmentCallbacks {
    /**
     * Assigned in onCreateView from createBinding and read again through the binding getter.
     */
    lateinit var mBinding: VB
    protected lateinit var loadingDialog: CustomDialog
    /**
     * Both services are re-read from the application each time onCreateView runs, so they stay
     * null until then.
     */
    protected var naService: NAService? = null
    protected var smartHomeService: SmartHomeService? = null
    /**
     * Created once per fragment instance and released in onDestroy.
     */
    protected lateinit var onMediaPlayer: MediaPlayer
    protected lateinit var offMediaPlayer: MediaPlayer
    /**
     * Holds the last confirm dialog so a second request can be dropped while it is still showing.
     */
    protected var confirmDialog: BottomDialog? = null
    /**
     * Disposed in onDestroy; in RxJava a disposed CompositeDisposable also disposes anything added
     * to it later.
     */
    protected val disposables = CompositeDisposable()

    protected fun showConfirmDialog(
        content: String?,
        sureText: String = getString(R.string.sure),
        cancelText: String = getString(R.string.cancel),
        sure: () -> Unit,
        cancel: () -> Unit,
        title: String = getString(R.string.tip),
        cancelable: Boolean = true,
    ) {
        // A null confirmDialog makes both checks pass, so a new dialog is built; while one is
        // showing or about to show, the call is dropped and its callbacks never run.
        if (confirmDialog?.isShow() != true && confirmDialog?.isPreShow() != true) {
            confirmDialog = BottomDialog.build().setCustomView(
                object: OnBindView<BottomDialog>(R.layout.dialog_confirm) {
                    override fun onBind(dialog: BottomDialog, v: View) {
                        v.findViewById<TextView>(R.id.tv_content).text = content
                        v.findViewById<TextView>(R.id.tv_title).text = title
                        v.findViewById<AppCompatButton>(R.id.btn_sure).also {
                            it.text = sureText
                            // An empty label hides the button, so passing "" as cancelText leaves
                            // a single-button dialog.
                            it.visibility = if (it.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                            it.onSingleClick {
                                // The dialog is dismissed before the callback runs, so a callback
                                // that opens another confirm dialog is not blocked by the check
                                // above.
                                dialog.dismiss()
                                sure()
                            }
                        }
                        v.findViewById<AppCompatButton>(R.id.btn_cancel).also {
                            it.text = cancelText
                            it.visibility = if (it.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                            it.onSingleClick {
                                dialog.dismiss()
                                cancel()
                            }
                        }
                    }
                }
            ).setMaskColor(resources.getColor(R.color.mask)).setCancelable(cancelable).show()
        }
    }

    protected abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before the services and binding exist, so argument parsing cannot use them.
        onInitArgs(savedInstanceState)
        naService = (activity?.application as MainApplication).mService as NAService?
        smartHomeService = (activity?.application as MainApplication).shService
        // onCreateView runs again whenever the view is rebuilt on the same instance, and this
        // check keeps the existing players instead of making new ones.
        if (!::onMediaPlayer.isInitialized) {
            onMediaPlayer = MediaPlayer.create(activity, R.raw.swith_turn_on)
        }
        if (!::offMediaPlayer.isInitialized) {
            offMediaPlayer = MediaPlayer.create(activity, R.raw.swith_turn_off)
        }
        // The binding is made after the services and players, so onCreated and the init hooks can
        // use all of them.
        mBinding = createBinding(inflater, container)
        onCreated(savedInstanceState)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvents()
        initViews()
        initListener()
        // false marks the first load; later calls to initData without an argument pass true
        // through the default.
        initData(false)
        // Built only after the init hooks return, so showLoading and hideLoading need this to have
        // run first.
        loadingDialog = CustomDialog.build().setCustomView(
            object : OnBindView<CustomDialog>(R.layout.dialog_loading) {
                override fun onBind(dialog: CustomDialog, v: View) {
                }
            }
        ).setMaskColor(requireActivity().getColor(R.color.mask)).setCancelable(false)
    }

    open fun initViews() {}

    open fun initEvents() {}

    /**
     * Forwards to initData2, so a page may override either one.
     */
    open fun initData(isRefresh: Boolean = true) = initData2(isRefresh)

    override fun onInitArgs(savedInstanceState: Bundle?) {

    }

    override fun onCreated(savedInstanceState: Bundle?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions added to disposables end here; subscriptions tied only to bindToLifecycle
        // end through RxFragment.
        disposables.dispose()
        if (::onMediaPlayer.isInitialized) {
            onMediaPlayer.release()
        }
        if (::offMediaPlayer.isInitialized) {
            offMediaPlayer.release()
        }
    }

    protected fun showApartmentDialog(baseView: View) {
        // The popup is aligned to baseView's end and bottom, shifted left by baseView's width plus
        // the twelve dimen, and slides in from the left.
        CustomDialog.build().setCustomView(
            object : OnBindView<CustomDialog>(R.layout.dialog_apartment) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val rv = v.findViewById<RecyclerView>(R.id.rv_apartment)
                    // Uses the service's apartment list, or an empty list when the service or the
                    // list is null.
                    val list = smartHomeService?.recvMsg ?: arrayListOf<NHUserApartment>()
                    var adapter = ApartmentAdapter(list)
                    rv.layoutManager = LinearLayoutManager(activity)
                    rv.adapter = adapter
                    adapter.setOnItemClickListener { _, _, position ->
                        val apartment = adapter.getItem(position)
                        // Picking the apartment that is already the default does nothing
                        if (apartment.isDefault != true){
                            // With no naService no request is sent, but the dialog is still
                            // dismissed below.
                            naService?.also {
                                // A null id is sent as an empty string.
                                val dis = it.modifyApartment(
                                    apartment.id ?: ""
                                ).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                                // The first lambda ignores the result, the second toasts the
                                // error's message and hides the loading dialog, the third hides
                                // it, and the fourth shows it.
                                dis.subscribeWithCallbacks(
                                    {},
                                    {
                                        hideLoading()
                                        showToast(it.message)
                                    },
                                    {
                                        hideLoading()
                                    },
                                    {
                                        showLoading()
                                    },
                                )
                            }
                            dialog.dismiss()
                        }
                    }
                    // From eight items up, the list gets a fixed height of 7.5 rows so the
                    // half-visible row hints at scrolling; with 60 px rows that is 450 px, and
                    // with seven or fewer items the list wraps its content.
                    rv.layoutParams = rv.layoutParams.apply {
                        this.height =
                            if (adapter.data.size >= 8) (rv.resources.getDimensionPixelSize(R.dimen.general_sixty) * 7.5f).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    v.findViewById<View>(R.id.tv_apartment_management).also { view ->
                        view.onSingleClick {
                            dialog.dismiss()
                            // Opens apartment management in the mini-program host after closing
                            // the popup.
                            UniMpHost.instance
                                .openApp("/uni_modules/uni-aihome-apartment-management/mp-pack/pages/apartment-list-home")
                        }
                    }
                }
            }
        ).setMaskColor(resources.getColor(R.color.mask)).setAlignBaseViewGravity(
            baseView,
            Gravity.END or Gravity.BOTTOM,
            -baseView.width - resources.getDimensionPixelSize(R.dimen.general_twelve),
            0, 0, 0
        ).setAnimResId(R.anim.dialog_enter_left, R.anim.dialog_exit).show()
    }

    /**
     * Same popup pattern as showApartmentDialog, but aligned to baseView's start and bottom with
     * the twelve and thirty dimen offsets, sliding in from the right.
     */
    protected fun showSmartHomeMoreDialog(baseView: View) {
        CustomDialog.build().setCustomView(
            object : OnBindView<CustomDialog>(R.layout.dialog_smarthome_more) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    v.findViewById<View>(R.id.tv_add_device).also {
                        it.onSingleClick {
                            dialog.dismiss()
                            UniMpHost.instance
                                .openApp("/uni_modules/uni-aihome-device-management/app-pack/pages/product-category")
                        }
                    }
                    v.findViewById<View>(R.id.tv_add_family).also {
                        it.onSingleClick {
                            dialog.dismiss()
                            // Only the Admin family type may invite; a null service or apartment
                            // shows the permission toast.
                            if (smartHomeService?.currentApartment?.type == NHFamilyType.Admin) {
                                UniMpHost.instance
                                    .openApp("/uni_modules/uni-aihome-apartment-management/mp-pack/pages/apartment-invite-home")
                            } else {
                                showToastRes(R.string.add_family_permission)
                            }
                        }
                    }
                    v.findViewById<View>(R.id.tv_add_scene).also {
                        it.onSingleClick {
                            dialog.dismiss()
                            // Scenes need a gateway, and a null service counts as having none.
                            if (smartHomeService?.gateway == null) {
                                showToastRes(R.string.please_add_gateway_first)
                            } else {
                                UniMpHost.instance
                                    .openApp("/uni_modules/uni-aihome-scene-management/app-pack/pages/guide-scene")
                            }
                        }
                    }
                }
            },
        ).setMaskColor(resources.getColor(R.color.mask)).setAlignBaseViewGravity(
            baseView,
            Gravity.START or Gravity.BOTTOM,
            0,
            resources.getDimensionPixelSize(R.dimen.general_twelve),
            -resources.getDimensionPixelSize(R.dimen.general_thirty),
            0,
        ).setAnimResId(R.anim.dialog_enter_right, R.anim.dialog_exit).show()
    }

    /**
     * Starts the code-login screen on top of the current activity.
     */
    protected fun navigateToLogin() {
        startActivity(Intent(activity, LoginByCodeActivity::class.java))
    }

    protected fun hideLoading() {
        loadingDialog.dismiss()
    }

    protected fun showLoading() {
        loadingDialog.show()
    }

    /**
     * Takes a string resource id, unlike showToast, which takes text.
     */
    protected fun showToastRes(id: Int) {
        Toaster.show(id)
    }

    protected fun showToast(msg: String?) {
        // Null or empty messages are skipped, so errors without a message show nothing.
        if (!msg.isNullOrEmpty()) {
            Toaster.show(msg)
        }
    }

    fun playOnSound() {
        // Sound and vibration happen only when isPendingAd returns true; a null service stays
        // silent.
        if (naService?.isPendingAd() == true) {
            onMediaPlayer.start()
            vibrate()
        }
    }

    fun playOffSound() {
        if (naService?.isPendingAd() == true) {
            offMediaPlayer.start()
            vibrate()
        }
    }

    protected fun vibrate() {
        // Below Android Q nothing vibrates, because VibrationEffect.createPredefined needs API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val vibrator = getActivity()?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            vibrator?.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
        }
    }

    protected fun readThemeConfig(): ThemeConfig? {
        val dirTheme = context?.getExternalFilesDir("theme")
        // A missing theme.json gives a default ThemeConfig, so null comes back only when the parse
        // returns null.
        return if (File(dirTheme, "theme.json").exists()) {
            GsonUtils.fromJson(
                File(dirTheme, "theme.json").readText(),
                ThemeConfig::class.java
            ) as ThemeConfig?
        } else ThemeConfig()
    }

    // The theme applies only when every asset file exists and the current time is inside the configured window
    protected fun isThemeReady(): Boolean {
        // No external files dir or no theme folder means no theme.
        val dirTheme = context?.getExternalFilesDir("theme") ?: return false
        if (!dirTheme.exists()) {
            return false
        }
        val time = System.currentTimeMillis()
        val config = readThemeConfig()
        // Both ends of the window are inclusive: with startTime 100 and endTime 200, a time of 200
        // counts as inside.
        val inTime = config != null && config.startTime <= time && config.endTime >= time
        // Every name in AssetRegistry.assetNames must exist as a file in the theme folder; if the
        // list is empty, all returns true without checking the time window.
        return AssetRegistry.assetNames.all {
            File(dirTheme, it).exists() && inTime
        }
    }

    //region The names and hooks the pages use
    val binding: VB
        get() = mBinding

    /**
     * The same instance as disposables, so anything added through it is disposed in onDestroy.
     */
    val compositeDisposable: CompositeDisposable
        get() = disposables

    /** Registers the page's listeners; runs once its views exist, before its data loads. */
    open fun initListener() {}

    /** Loads the page's data; initData runs it when the page shows. */
    open fun initData2(isRefresh: Boolean = true) {}

    /** A page that polls its devices only while it is the one showing. */
    open fun startPolling() {}

    /**
     * Paired with startPolling; the base versions do nothing.
     */
    open fun stopPolling() {}

    /**
     * Wraps RxFragment's bindToLifecycle for a typed stream, as used with compose.
     */
    fun <T : Any> lifecycleTransformer() = bindToLifecycle<T>()

    /**
     * Overload by argument type: an Int is a string resource, a String is shown as text.
     */
    protected fun showToast(id: Int) = showToastRes(id)

    /**
     * Public, so code outside the page can show a toast; empty text is skipped.
     */
    fun showMessage(msg: String?) = showToast(msg)

    protected fun showToastMessage(msg: String?) = showToast(msg)

    /** showConfirmDialog with the title first; a null text is the standard one. */
    protected fun showConfirm(
        title: String?,
        sureText: String? = null,
        content: String?,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        cancelText: String? = null,
        cancelable: Boolean = true,
    ) = showConfirmDialog(
        content,
        sureText ?: getString(R.string.sure),
        cancelText ?: getString(R.string.cancel),
        onConfirm,
        onCancel,
        title ?: getString(R.string.tip),
        cancelable
    )

    /**
     * Both sound aliases play only under the same isPendingAd check as the methods they call.
     */
    protected fun playOnSoundFx() = playOnSound()

    protected fun playOffSoundFx() = playOffSound()

    protected fun openLogin() = navigateToLogin()

    /**
     * isCustomTheme and isNewYear both run the same isThemeReady check and always agree.
     */
    protected fun isCustomTheme() = isThemeReady()

    protected fun isNewYear() = isThemeReady()

    /**
     * Returns the parsed theme.json, or a default ThemeConfig when the file is missing.
     */
    protected fun getThemeConfig() = readThemeConfig()
    //endregion
}
