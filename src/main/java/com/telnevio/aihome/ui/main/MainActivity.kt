/*
 * Hosts the main screen: a bottom bar of radio buttons that swaps three fragments in one
 * container, plus a chain of dialogs. initViews builds the fragments before the tab configs that
 * hold them, then may ask a logged-in user with no devices to add one; initData wires the tab
 * listeners and checks the main tab, which shows its fragment. The main tab has an up and a down
 * animation, chosen by the home page's scroll state and tracked in currentTabIndex. When a theme
 * is ready, static images and colors replace every animation. Each resume checks for an update,
 * and the update dialog's dismissal, or a failed check, loads notices that are shown one dialog at
 * a time.
 */
package com.telnevio.aihome.ui.main

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import blur.AppBlurAlgorithm
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.ActivityMainBinding
import com.telnevio.aihome.ui.base.BaseActivity
import com.telnevio.nhcommunitylib.model.NHBoolEnum
import com.telnevio.nhcommunitylib.model.NHNotification
import com.telnevio.nhcommunitylib.model.NHOs
import com.telnevio.nhcommunitylib.model.NHVersionInfo
import app.platform.TabConfig
import app.platform.UniMpHost as UniMpHelper
import common.applyEdgeToEdge
import common.navigationBarHeight
import app.platform.setOnSingleClick as onClick
import event.themeChanges
import app.devicecontrol.page.HomeFragment as MainFragment
import app.devicecontrol.page.MineFragment
import app.devicecontrol.page.SmartSceneFragment as SmartFragment
import app.devicecontrol.page.mainScrollStateChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import app.log.Logger
import org.libpag.PAGImageView
import io.reactivex.rxjava3.kotlin.addTo
import app.download.subscribeIgnoringAll as subscribeNone
import util.StatusBarHelper

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Created by initFragments and captured by the tab configs in initTabs, so initFragments must
     * run before initTabs or the lateinit read throws.
     */
    lateinit var mainFragment: MainFragment
    lateinit var smartFragment: SmartFragment
    lateinit var mineFragment: MineFragment
    /**
     * The fragment now shown in the container; switchFragment hides it before showing or adding
     * the next one.
     */
    var currentFragment: Fragment? = null
    var updateDialog: CustomDialog? = null
    var announcementDialog: CustomDialog? = null
    /**
     * Holds two entries for the main button (the up and the down animation) and one each for the
     * smart and mine buttons.
     */
    lateinit var tabConfigs: List<TabConfig>
    /**
     * Stamped when the main button becomes checked; a tap on it counts as a re-tap only 500 ms or
     * more after this time.
     */
    var lastTabClickTime = 0L
    /**
     * Written by the scroll subscription and the main-button re-tap, and read by the checked
     * listener to decide which of the two main animations to show.
     */
    var currentTabIndex = 0 // 0: main_down, 1: main_up

    override fun initViews() {
        // With no service the tip stays hidden, because the null case falls back to false.
        binding.clLoginTip.isVisible = service?.isNotLoggedIn() ?: false
        // Order matters: initTabs reads the fragment fields that initFragments assigns.
        initFragments()
        initTabs()
        initResources()
        val service = service ?: return
        // 已有对话框显示或未登录时不提示添加设备
        if (updateDialog?.isShow() == true || announcementDialog?.isShow() == true) return
        // Both the community login and the app login must be present before the add-device prompt
        // is considered.
        if (service.communityService?.isNotLoggedIn() == true || service.isNotLoggedIn()) return
        val devices = service.smartHome?.devices ?: return
        // 每个用户只提示一次
        if (devices.isNotEmpty() || service.promptedAddDeviceUsers.contains(service.userInfo?.id)) return
        // Marked before the dialog is shown, so the user is not asked again even if they choose
        // not to add a device.
        service.markAddDevicePrompted(service.userInfo?.id)
        showConfirmDialog(
            service.getString(R.string.ask_to_add_device),
            service.getString(R.string.go_to_add),
            service.getString(R.string.dont_add_it_yet),
            {
                UniMpHelper.instance.openApp("/uni_modules/uni-aihome-device-management/app-pack/pages/product-category")
            },
            {}
        )
    }

    override fun initData() {
        // Empty click handlers on the blur bar and login tip take the taps, so touches on them do
        // not fall through to the fragment beneath.
        binding.bvBottom.onClick { }
        binding.clLoginTip.onClick {  }
        binding.clBottom.rbMain.onClick {
            // A re-tap on the checked main button, made at least 500 ms after it was checked, with
            // no theme and with the up animation showing, switches the button back to the down
            // animation and scrolls the home page back.
            if (binding.clBottom.rbMain.isChecked &&
                System.currentTimeMillis() - lastTabClickTime >= 500 &&
                !isThemeReady() &&
                binding.clBottom.pagMain.isVisible
            ) {
                binding.clBottom.apply {
                    // The down animation is rewound to frame 1 before play, so it always runs from
                    // its start.
                    pagMainDown.setCurrentFrame(1)
                    pagMain.visibility = View.INVISIBLE
                    pagMainDown.visibility = View.VISIBLE
                    pagMainDown.play()
                }
                mainFragment.resetScroll()
                currentTabIndex = 0
            }
        }

        // 监听主页按钮的选中状态和文字
        binding.clBottom.rbMain.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Feeds the 500 ms gap checked in the click handler above.
                lastTabClickTime = System.currentTimeMillis()
            }
            // 选中且非主题版本时主页文字为空
            buttonView.text = if (isChecked && !isThemeReady()) "" else getString(R.string.main_page)
            buttonView.textSize = if (isChecked && !isThemeReady()) 5F else 10F

            // Shows the up or down view to match currentTabIndex when checked, for example index 1
            // shows pagMain; unchecking hides both.
            if (!isThemeReady()) {
                // 处理 pagMain 和 pagMainDown 的显示逻辑
                binding.clBottom.pagMain.setVisibility(
                    if (isChecked && currentTabIndex == 1) View.VISIBLE else View.INVISIBLE
                )
                binding.clBottom.pagMainDown.setVisibility(
                    if (isChecked && currentTabIndex == 0) View.VISIBLE else View.INVISIBLE
                )
            }
        }

        // 底部栏切换监听
        binding.clBottom.bottomBar.setOnCheckedChangeListener { _, checkedId ->
            val configs = tabConfigs

            // For the main button two configs match, and firstOrNull takes the first, the up one;
            // both hold the same fragment, so the switch is the same either way.
            val selectedConfig = configs.firstOrNull { it.radioButtonId == checkedId } ?: return@setOnCheckedChangeListener

            // 切换Fragment
            switchFragment(selectedConfig.fragment)

            // Main has isStatusBarDark false and gets the light bar; smart and mine have true and
            // get applyImmersiveBar.
            if (selectedConfig.isStatusBarDark) {
                applyImmersiveBar()
            } else {
                applyLightImmersiveBar()
            }

            // 播放选中 tab 的动画，其余 tab 暂停并回到第一帧（主页按钮除外）
            configs.filter { it.radioButtonId != R.id.rb_main }
                .forEach { config ->
                    val shouldPlay = config == selectedConfig
                    // Only the smart and mine animations reach here, since main entries are
                    // filtered out; the selected one plays and the other pauses at frame 1.
                    if (shouldPlay) {
                        config.pagView.play()
                    } else {
                        config.pagView.pause()
                        config.pagView.setCurrentFrame(1)
                    }
                }
        }
        // Set after both listeners are attached, so it fires them and puts the main fragment in
        // the container at start.
        binding.clBottom.rbMain.isChecked = true

        // 添加登录点击事件
        binding.btnLogin.onClick {
            goToLogin()
        }
        // 返回键回到桌面
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Back opens the home screen in a new task instead of finishing, so this activity
            // stays in the task.
            override fun handleOnBackPressed() {
                val intent = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_HOME)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
            }
        })

        // 根据主页滚动状态切换主页按钮动画
        mainScrollStateChanges().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<Boolean>())
            .subscribe { value ->
                binding.clBottom.apply {
                    // With a theme there are no animations, so scroll changes are ignored.
                    if (isThemeReady()) return@subscribe
                    // A value of true shows and plays the up animation only if it is hidden, and
                    // false returns to the down one only if the up one is visible, so repeated
                    // values do not restart an animation.
                    when {
                        pagMain.isInvisible && value -> {
                            pagMain.setCurrentFrame(1)
                            pagMain.visibility = View.VISIBLE
                            pagMainDown.visibility = View.INVISIBLE
                            pagMain.play()
                            currentTabIndex = 1 // 显示 main_up
                        }
                        pagMain.isVisible && !value -> {
                            pagMainDown.setCurrentFrame(1)
                            pagMain.visibility = View.INVISIBLE
                            pagMainDown.visibility = View.VISIBLE
                            pagMainDown.play()
                            currentTabIndex = 0 // 显示 main_down
                        }
                    }
                }
            }.addTo(disposables)
    }

    override fun initListeners() {
        Logger.d("isFestivalTheme:${isThemeReady()}")

        binding.bvBottom.apply {
            // The bottom bar blurs what the fragment container draws behind it, with a radius of
            // 10.
            setupWith(binding.fragmentContainer, AppBlurAlgorithm(this@MainActivity)).setBlurRadius(10f)
        }

        // Edge-to-edge handling and the padding updates below run only on API 30 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val window = window

            window.applyEdgeToEdge()

            // 初始调整底部padding
            window.decorView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                // Sets the padding once before the first frame is drawn, then removes itself so it
                // does not run on every draw.
                override fun onPreDraw(): Boolean {
                    updateBottomPadding()
                    window.decorView.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }

            })
            // 监听系统栏变化
            window.decorView.setOnApplyWindowInsetsListener { _, insets ->
                updateBottomPadding()
                // The insets are passed on unchanged; this listener only reacts to them.
                insets
            }
        }
    }

    fun switchFragment(targetFragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            // A fragment not yet added is attached under its class's simple name as tag; one
            // already added is only shown, with the current fragment hidden.
            if (!targetFragment.isAdded) {
                // 检查是否已存在相同实例
                supportFragmentManager.findFragmentByTag(targetFragment.javaClass.simpleName)?.let {
                    remove(it)
                }
                currentFragment?.let {
                    hide(it).add(R.id.fragment_container, targetFragment, targetFragment.javaClass.simpleName)
                } ?: add(R.id.fragment_container, targetFragment, targetFragment.javaClass.simpleName)
            } else {
                currentFragment?.let { hide(it) }?.show(targetFragment)
            }
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            commit()
            // Updated as soon as commit is called, though the transaction itself runs later.
            currentFragment = targetFragment
        }
    }

    fun updateBottomPadding() {
        with(window){
            // The bar's bottom padding equals the navigation bar height, so its content sits above
            // the system buttons.
            val bottomPadding = this.navigationBarHeight(this@MainActivity)
            // Skips setting the same value again, since this runs on every insets dispatch.
            if (bottomPadding != binding.bvBottom.paddingBottom) {
                binding.bvBottom.setPaddingRelative(0, 0, 0, bottomPadding)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater) = ActivityMainBinding.inflate(inflater)

    override fun beforeInit2(savedInstanceState: Bundle?) {
        // On a theme change the new type is stored, every subscription in disposables is disposed,
        // this one included, and the screen is rebuilt through reinit.
        themeChanges().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setThemeType(it)
                disposables.dispose()
                reinit()
            }.addTo(disposables)
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        StatusBarHelper.setup(this)
    }

    fun loadNotifications() {
        // No fetch while a dialog is up, or while the user is logged out.
        if (updateDialog?.isShow() == true || announcementDialog?.isShow() == true) return
        if (service?.isNotLoggedIn() == true) return
        service?.fetchNotifications()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ notifications ->
                notificationQueue.addAll(notifications)
                showNextNotification()
            }, {})
    }

    /**
     * Runs on every resume; the dialog guards keep a second dialog from stacking on one already
     * showing.
     */
    fun checkAppUpdate() {
        if (updateDialog?.isShow() == true || announcementDialog?.isShow() == true) return
        if (service?.isNotLoggedIn() == true) return
        (service ?: return)
            .checkVersion(2505292, NHOs.Android, "com.telnevio.aihome.pro", true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ versionInfo ->
                showUpdateDialog(versionInfo)
            }, { loadNotifications() })
    }

    /**
     * Only poll is used, which returns null at once when the queue is empty, so the UI thread
     * never waits.
     */
    val notificationQueue = LinkedBlockingQueue<NHNotification>() // 阻塞队列，用于依次显示系统公告

    private fun showUpdateDialog(
        info: NHVersionInfo
    ) {
        updateDialog = CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_update) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    v.findViewById<AppCompatTextView>(R.id.tv_version_update).text =
                        getString(R.string.update_version_content, info.versionName)
                    v.findViewById<AppCompatTextView>(R.id.tv_content).apply {
                        movementMethod = ScrollingMovementMethod.getInstance()
                        text = info.updateContent
                    }
                    v.findViewById<AppCompatButton>(R.id.btn_sure).apply {
                        // 强制更新时只显示确认按钮，加大左右边距
                        if (info.isForce == NHBoolEnum.Yes) {
                            val params = layoutParams as ConstraintLayout.LayoutParams
                            params.marginStart = resources.getDimensionPixelSize(R.dimen.general_sixty)
                            params.marginEnd = resources.getDimensionPixelSize(R.dimen.general_sixty)
                            layoutParams = params
                        }
                        // Opens the update URL in an outside viewer; the dialog stays open, so a
                        // forced update cannot be passed.
                        onClick {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(info.url))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }
                    }
                    v.findViewById<AppCompatButton>(R.id.btn_cancel).apply {
                        visibility = if (info.isForce == NHBoolEnum.Yes) View.GONE else View.VISIBLE
                        onClick {
                            dialog.dismiss()
                        }
                    }
                }
            })
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                // Notices are loaded only after the update dialog closes, so the two dialogs never
                // show together.
                override fun onDismiss(dialog: CustomDialog) {
                    super.onDismiss(dialog)
                    loadNotifications()
                }
            })
            .setMaskColor(getColor(R.color.mask))
            .setCancelable(info.isForce != NHBoolEnum.Yes)
            .show()
    }

    /**
     * Each dialog's dismissal calls this again, so queued notices show one by one until poll
     * returns null and the chain stops.
     */
    fun showNextNotification() {
        (notificationQueue.poll()?.let { notification ->
            announcementDialog = CustomDialog.build()
                .setCustomView(AnnouncementDialog(notification, this@MainActivity))
                .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                    override fun onDismiss(dialog: CustomDialog) {
                        super.onDismiss(dialog)
                        showNextNotification()
                    }
                })
                .setMaskColor(getColor(R.color.mask))
                .setCancelable(false)
                .show()
        })
    }

    /**
     * Binds one notice's title and scrollable body to the announcement layout.
     */
    inner class AnnouncementDialog(
        private val notification: NHNotification,
        private val activity: MainActivity // 传入Activity引用
    ) : OnBindView<CustomDialog>(R.layout.dialog_system_announcement) {

        override fun onBind(
            dialog: CustomDialog,
            v: View
        ) {
            v.findViewById<AppCompatTextView>(R.id.tv_content).apply {
                movementMethod = ScrollingMovementMethod.getInstance()
                text = notification.popupContent
            }
            v.findViewById<AppCompatTextView>(R.id.tv_title).text = notification.title
            // Dismissing first triggers the next queued notice through the dismiss callback; the
            // notice is then marked read for the current user.
            v.findViewById<AppCompatButton>(R.id.btn_sure).onClick {
                dialog.dismiss()
                activity.service?.markNotificationRead(activity.service?.userInfo?.id, notification.id)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // An update check, and through it the notices, runs each time the activity comes to the
        // front.
        checkAppUpdate()
    }

    /**
     * Each call makes new instances, so a rebuild after a theme change does not reuse fragments
     * from the earlier setup.
     */
    fun initFragments() {
        mainFragment = MainFragment()
        mineFragment = MineFragment()
        smartFragment = SmartFragment()
    }

    fun initResources() {
        val smartService = smartHomeService ?: return
        // Starts true and is cleared when the config list is empty or any icon or background file
        // is missing.
        smartService.resourcesReady = true
        if (smartService.iconConfigs.isEmpty()) {
            Logger.d("iconConfigs is empty")
            smartService.resourcesReady = false
        } else {
            smartService.iconConfigs.forEach {
                // The file name is the part of the key after its last slash; for example key
                // "rooms/bed.png" gives "<cache dir>/bed.png", the same name the download below
                // writes.
                val resPath = File(smartService.externalCacheDir?.path + "/" + it.iconKey?.substringAfterLast("/"))
                val bgPath = File(smartService.externalCacheDir?.path + "/" + it.backgroundKey?.substringAfterLast("/"))
                if (!resPath.exists() || !bgPath.exists()) {
                    Logger.d("$resPath $bgPath file loss")
                    smartService.resourcesReady = false
                }
            }
        }

        // Nothing is downloaded when every file is present.
        if (smartService.resourcesReady) return

        // 缺失时重新下载图标和背景到缓存目录
        Observable.fromIterable(smartService.iconConfigs)
            .subscribeOn(Schedulers.io())
            .flatMap {
                service?.getOssUrl(it.iconKey, "ROOM_ICON")!!
            }
            .subscribeOn(Schedulers.io())
            .flatMap {
                service?.downloadFile(it.url ?: "", "${smartService.externalCacheDir?.path}", it.key?.substringAfterLast("/") ?: "")!!
            }
            .subscribeNone()
        // Same path for the backgrounds, using their key and the "ROOM_BACKGROUND" type.
        Observable.fromIterable(smartService.iconConfigs)
            .subscribeOn(Schedulers.io())
            .flatMap {
                service?.getOssUrl(it.backgroundKey, "ROOM_BACKGROUND")!!
            }
            .subscribeOn(Schedulers.io())
            .flatMap {
                service?.downloadFile(it.url ?: "", "${smartService.externalCacheDir?.path}", it.key?.substringAfterLast("/") ?: "")!!
            }
            .subscribeNone()
    }

    fun initTabs() {
        val themeDir = getExternalFilesDir("theme")
        // Each entry ties a radio button id to its animation view, its asset, its fragment,
        // whether it uses the dark status bar, and its checked and default theme images.
        tabConfigs = listOf(
            TabConfig(
                R.id.rb_main,
                binding.clBottom.pagMain,
                "assets://main_up.pag",
                mainFragment,
                false,
                File(themeDir, "ic_bottom_bar_main_on.png"),
                File(themeDir, "ic_bottom_bar_main.png")
            ),
            TabConfig(
                R.id.rb_main,
                binding.clBottom.pagMainDown,
                "assets://main_down.pag",
                mainFragment,
                false,
                File(themeDir, "ic_bottom_bar_main_on.png"),
                File(themeDir, "ic_bottom_bar_main.png")
            ),
            TabConfig(
                R.id.rb_smart,
                binding.clBottom.pagSmart,
                "assets://smart.pag",
                smartFragment,
                true,
                File(themeDir, "ic_bottom_bar_smart_on.png"),
                File(themeDir, "ic_bottom_bar_smart.png")
            ),
            TabConfig(
                R.id.rb_mine,
                binding.clBottom.pagMine,
                "assets://mine.pag",
                mineFragment,
                true,
                File(themeDir, "ic_bottom_bar_mine_on.png"),
                File(themeDir, "ic_bottom_bar_mine.png")
            )
        )
        // With a theme ready, each button gets the theme's images and text colors, and the
        // animation views are hidden.
        if (isThemeReady()) {
            // 主题版本用主题目录中的图片和颜色代替动画
            tabConfigs.forEach { config ->
                config.pagView.visibility = View.INVISIBLE
                val b = findViewById<AppCompatRadioButton>(config.radioButtonId)
                // The checked state is added before the empty state because a StateListDrawable
                // uses the first state that matches, and the empty set matches any state.
                val drawable = StateListDrawable().also { states ->
                    // 选中状态
                    states.addState(
                        intArrayOf(android.R.attr.state_checked),
                        BitmapDrawable(
                            b.resources,
                            BitmapFactory.decodeFile(config.checkImageFile.absolutePath)
                        )
                    )
                    // 默认状态
                    states.addState(
                        intArrayOf(),
                        BitmapDrawable(
                            b.resources,
                            BitmapFactory.decodeFile(config.defaultImageFile.absolutePath)
                        )
                    )
                }
                // Both main entries write the same drawable to the same button, so the second
                // write changes nothing.
                b.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)
                b.setTextColor(
                    ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_checked),
                            intArrayOf()
                        ),
                        intArrayOf(
                            // 选中状态颜色
                            Color.parseColor(themeConfig?.bottomBarTextCheckedColor),
                            // 默认状态颜色
                            Color.parseColor(themeConfig?.bottomBarTextDefaultColor)
                        )
                    )
                )
            }
        } else {
            tabConfigs.forEach { config ->
                config.pagView.apply {
                    // Each view loads its asset capped at 60 frames per second, keeps all frames
                    // in memory, and plays once per play call.
                    setPath(config.pagAssetPath, 60F)
                    setCacheAllFramesInMemory(true)
                    setRepeatCount(1)
                    // 300 ms after loading, the down animation is set to its last frame, so the
                    // main button at rest shows the finished pose without playing.
                    if (this == binding.clBottom.pagMainDown) {
                        Handler(mainLooper).postDelayed({
                            showLastFrame(this)
                        }, 300L)
                    }
                }
            }
        }
    }

    /**
     * Frames are counted from zero, so numFrames minus one is the last; for a 30-frame file that
     * is frame 29.
     */
    private fun showLastFrame(pagImageView: PAGImageView) {
        pagImageView.apply {
            // 跳到最后一帧
            setCurrentFrame(pagImageView.numFrames() - 1)
        }
    }
}
