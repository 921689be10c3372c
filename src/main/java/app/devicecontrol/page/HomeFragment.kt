/*
 * Runs the smart-home home page. initData2 resets the page, then shows either an empty-state
 * prompt (login or add device) or the full layout. The full layout loads the header date and
 * weather, the zone list and the ads. loadZones builds a pager with one page per zone when there
 * is at most one real floor, and one page per floor otherwise, in both cases adding the synthetic
 * "zone_all" and "zone_unassigned" entries. Battery and device events are cached per zone id in
 * two concurrent maps, and refreshZoneStatus renders the cache for the selected zone, falling back
 * to "zone_all". App bar scrolling fades the header views and restyles the tabs once they pin;
 * each subscription is added to disposables.
 */
package app.devicecontrol.page

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.FragmentMainBinding
import com.telnevio.aihome.ui.common.BrowserActivity
import com.telnevio.nhaihomelib.model.NHAdDisplayType
import com.telnevio.nhaihomelib.model.NHAdInfo
import com.telnevio.nhaihomelib.model.NHAdLinkType
import com.telnevio.nhaihomelib.model.NHAdType
import com.telnevio.nhaihomelib.model.NHCity
import com.telnevio.nhaihomelib.model.NHDeep
import com.telnevio.nhaihomelib.model.NHDevice
import com.telnevio.nhaihomelib.model.NHDeviceStatus
import com.telnevio.nhaihomelib.model.NHDeviceZone
import com.telnevio.nhaihomelib.model.NHZoneIconType
import com.telnevio.nhcommunitylib.model.NHGetOssUrlR
import com.telnevio.nhcommunitylib.model.NHWeather
import app.download.GsonUtils
import app.download.emitSubscription
import lb.InitObservableProvider as ObservableSourceHelper
import app.home.base.BaseHomeFragment
import app.platform.SmartHomeResources
import app.platform.UniMpHost
import app.platform.WeChatLauncher
import app.platform.setOnSingleClick as setDebouncedClick
import app.scene.Broadcaster
import app.ui.adapter.AdListAdapter
import app.widget.AdSpacingDecoration
import app.widget.TabIndicatorStyler
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.round as rint
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * State is shared between the pager adapters, the tab listener and the event subscribers:
 * currentIndex, zoneList, floorList and fragmentList must stay consistent, and loadZones rebuilds
 * all of them together.
 */
class HomeFragment : BaseHomeFragment<FragmentMainBinding>() {
    /**
     * First DevicePicture ad from the latest ad load. Its pictureKey routes a resolved URL into
     * ivPublicity, and its nullness decides whether the publicity area is hidden.
     */
    private var pictureAd: NHAdInfo? = null
    /**
     * First Disposable ad whose id is not in the dismissed set. initData2 clears it; its linkType
     * picks the click target and its pictureKey routes the image into ivOneTimeAd.
     */
    var oneTimeAd: NHAdInfo? = null
    /**
     * Only one of the two adapters is installed on vp2Zone at a time; isSingleZone decides which.
     */
    var zonePagerAdapter: ZonePagerAdapter? = null
    var floorPagerAdapter: FloorPagerAdapter? = null
    /**
     * Last app bar offset seen. The listener uses it to skip repeated values, and alignPopup uses
     * it to detect a fully collapsed bar (abs(scrollOffset) == totalScrollRange).
     */
    private var scrollOffset = -1


    /**
     * Assigned in initEvents; initAd3 writes to it, so initEvents must run before any ad load.
     */
    private lateinit var mainAdAdapter: AdListAdapter
    /**
     * Set by refreshHeader once a weather response arrives and cleared before each request.
     * updateSensorVisibility shows the weather group only while this is non-null.
     */
    var weather: NHWeather? = null
    /**
     * Filled from the binding in initEvents.
     */
    var bgSmarthome:AppCompatImageView? = null
    var bgSmarthomeNext:AppCompatImageView? = null
    /**
     * After loadZones this list holds "zone_all" at index 0 and "zone_unassigned" last. In
     * single-zone mode its index equals the tab and page index.
     */
    var zoneList:ArrayList<NHDeviceZone> = arrayListOf() //楼层 所有区域
    /**
     * Holds one entry per distinct non-empty floor, sorted by FloorComparator. In multi-floor mode
     * it also gains the two synthetic entries, so its size is then at least 4 and isSingleZone
     * stays false.
     */
    var floorList:ArrayList<NHDeviceZone> = arrayListOf() //楼层 单层区域
    /**
     * Indexes zoneList in single-zone mode and fragmentList in multi-floor mode.
     */
    var currentIndex = 0 //记录当前是哪个区域


    /**
     * Pages in position order, filled lazily by the adapters' createFragment. Entries are
     * ZoneDeviceFragment in single-zone mode and ZoneEntry otherwise; loadZones replaces the list
     * whenever it installs a new adapter.
     */
    var fragmentList = arrayListOf<Fragment>()
    /**
     * Latest device per zone id, including "zone_all". The device handler returns early for null
     * or empty ids, so those are not stored here. Cleared by initData2.
     */
    val deviceStatusMap = ConcurrentHashMap<String?,NHDevice>()//缓存设备属性信息
    /**
     * Latest battery level per zone id. Levels of zero or below hide the battery views.
     */
    val batteryMap = ConcurrentHashMap<String?,Int>()//缓存电量属性信息


    /**
     * Inflates without attaching, leaving attachment of the root to the fragment.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainBinding {
        return FragmentMainBinding.inflate(inflater, container, false)
    }


    /**
     * Wires the click, tab and scroll listeners and subscribes to the event streams; each
     * subscription is added to disposables.
     */
    override fun initViews() {
        with(binding) {
            //滚动监听，用于控制公告的状态
            nsvNoHome.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                EventDispatcher.publicityScrolled().onNext(scrollY > ivPublicity.y)
            })
            // The apartment dialog opens only when the service returns a non-empty list; it is
            // anchored to the tapped label.
            tvAsset.setDebouncedClick{
                smartHomeService?.getApartments()?.let { apartments ->
                    if (apartments.isNotEmpty()) {
                        showApartmentDialog(binding.tvAsset)
                    }
                }
            }
            tvLocation.setDebouncedClick{
                loadCities()
            }
            tvWelcome.setDebouncedClick{
                smartHomeService?.getApartments()?.let { apartments ->
                    if (apartments.isNotEmpty()) {
                        showApartmentDialog(binding.tvWelcome)
                    }
                }
            }
            tvLocal.setDebouncedClick{
                // Shows a title-only confirm whose callbacks do nothing.
                showConfirm(title = getString(R.string.aihome_aiot), content = "", onConfirm = {}, onCancel = {})
            }
            ivAdDelete.setDebouncedClick(action = AdDismissClickListener(binding,this@HomeFragment))
            ivOneTimeAd.setDebouncedClick{
                // Link and Content open BrowserActivity with the ad's name and URL as extras.
                // Wxminiapp launches a mini program from appletOriginalId and linkUrl. Any other
                // type, or a null oneTimeAd, does nothing.
                when(oneTimeAd?.linkType){
                    NHAdLinkType.Link,NHAdLinkType.Content ->BrowserActivity::class.java.let{ startActivity(Intent(activity, it).apply { putExtra("intent_title",oneTimeAd?.name);putExtra("intent_url",oneTimeAd?.linkUrl) }) }
                    NHAdLinkType.Wxminiapp -> WeChatLauncher.getInstance()
                        ?.launchMiniProgram(oneTimeAd?.appletOriginalId,oneTimeAd?.linkUrl,0)
                    else -> {}
                }
            }
            ivMoreZone.setDebouncedClick{
                // The zone picker's position depends on whether the app bar is fully collapsed;
                // see alignPopup.
                alignPopup(
                    CustomDialog.build().setCustomView(ZoneSelectDialog(this@HomeFragment, binding))
                        .setMaskColor(resources.getColor(R.color.mask, null))
                ).show()
            }
            ivAdd.setDebouncedClick{
                showSmartHomeMoreDialog(binding.ivAdd)
            }
            btnSure.setDebouncedClick{
                // A signed-out user goes to login; otherwise the device category page opens in the
                // mini-app host.
                if (naService?.needsLogin() == true) {
                    navigateToLogin()
                } else {
                    UniMpHost.instance.openApp("/uni_modules/uni-aihome-device-management/app-pack/pages/product-category")
                }
            }
            ivWeather.setDebouncedClick(action = AirQualityNavClick1)
            tvCityTemperature.setDebouncedClick(action = AirQualityNavClick2)

            tvBattery.setDebouncedClick(action = DevicePowerNavClick)

            tvTemperature.setDebouncedClick(action = AirQualityNavClick3)
            tvHumidity.setDebouncedClick(action = AirQualityNavClick4)
            tvAirQuality.setDebouncedClick(action = AirQualityNavClick5)

            tlZone.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
                // currentIndex is updated before the empty check, so it follows the tab even when
                // no pages exist yet.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    currentIndex = tab.position
                    if (fragmentList.isEmpty()) {
                        return
                    }
                    // In single-zone mode, the page at this index was built from zoneList at the
                    // same index, so that zone's id is the one refreshed.
                    if(isSingleZone()){
                        refreshZoneStatus(zoneList[currentIndex].id)
                        (fragmentList[currentIndex] as ZoneDeviceFragment).apply {
                            // Only the selected page polls; every other page in fragmentList is
                            // told to stop.
                            startPolling()
                            fragmentList.filterIndexed { index, _ -> index != tab.position }
                                .forEach { (it as? ZoneDeviceFragment)?.stopPolling() }
                            //按选中页面的滚动位置校正公告的显示状态
                            EventDispatcher.publicityScrolled().onNext(getScrollY()>100)
                        }
                    }else{
                        // In multi-floor mode each page keeps its own currentZone, and that zone's
                        // id is refreshed after polling starts.
                        with(fragmentList[currentIndex] as ZoneEntry) {
                            startPolling()
                            fragmentList.filterIndexed { index, _ -> index != tab.position }
                                .forEach { (it as? ZoneEntry)?.stopPolling() }
                            // Uses the page's own scroll with a 100 px threshold to correct the
                            // announcement state for the newly shown page.
                            EventDispatcher.publicityScrolled().onNext(scrollY > 100)
                            refreshZoneStatus(currentZone.id)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}

            })
            // verticalOffset is 0 when the bar is expanded and goes negative, down to
            // -totalScrollRange, as it collapses.
            ablHome.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
                //如果返回的是同一个位置偏移量，不做处理
                if (scrollOffset == verticalOffset) return@addOnOffsetChangedListener
                scrollOffset = verticalOffset
                // Fades the top row linearly: alpha = 1 - |offset| / (tvAsset.bottom -
                // tvAsset.height/2). With bottom 120 and height 40 the divisor is 100, so an
                // offset of -50 gives 0.5 and -100 gives 0.
                setViewAlpha(
                    tvAsset,
                    1f - abs(verticalOffset.toFloat() / (tvAsset.bottom - tvAsset.height / 2)) * 1f
                )
                setViewAlpha(
                    ivAdd,
                    1f - abs(verticalOffset.toFloat() / (tvAsset.bottom - tvAsset.height / 2)) * 1f
                )
                setViewAlpha(
                    tvLocal,
                    1f - abs(verticalOffset.toFloat() / (tvAsset.bottom - tvAsset.height / 2)) * 1f
                )
                // ivHouse and clAir start fading only after the offset passes -tvAsset.bottom,
                // because min(0, offset + tvAsset.bottom) is 0 until then. With tvAsset.bottom
                // 120, ivHouse.bottom 400 and height 160, the divisor is 200, so an offset of -220
                // gives 1 - 100/200 = 0.5.
                setViewAlpha(
                    ivHouse,
                    1f - abs(
                        min(
                            0f,
                            (verticalOffset + tvAsset.bottom).toFloat()
                        )
                    ) * 1f / (ivHouse.bottom - tvAsset.bottom - ivHouse.height / 2)
                )
                setViewAlpha(
                    clAir,
                    1f - abs(
                        min(
                            0f,
                            (verticalOffset + tvAsset.bottom).toFloat()
                        )
                    ) * 1f / (ivHouse.bottom - tvAsset.bottom - ivHouse.height / 2)
                )
                // Applies the same staged fade to the one-time ad and its delete button, starting
                // once the offset passes clAir's bottom.
                setViewAlpha(
                    ivOneTimeAd,
                    1f - abs(
                        min(
                            0f,
                            (verticalOffset + clAir.bottom).toFloat()
                        )
                    ) * 1f / (ivOneTimeAd.bottom - clAir.bottom - ivOneTimeAd.height / 2)
                )
                setViewAlpha(
                    ivAdDelete,
                    1f - abs(
                        min(
                            0f,
                            (verticalOffset + clAir.bottom).toFloat()
                        )
                    ) * 1f / (ivOneTimeAd.bottom - clAir.bottom - ivOneTimeAd.height / 2)
                )
                if (verticalOffset != 0) {//tab滚动至吸顶
                    // Treats the tab bar as pinned once |offset| is at least totalScrollRange
                    // minus clZone's height. With a range of 600 and clZone 80, that starts at
                    // offset -520.
                    if (abs(verticalOffset.toDouble()) >= appBarLayout.totalScrollRange - clZone.height) {
                        // The icon tint doubles as the "pinned style applied" flag, so the restyle
                        // runs once on entering the pinned state, not on every offset change.
                        if(binding.ivMoreZone.imageTintList == null) {
                            binding.ivMoreZone.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.white, null))
                            binding.tlZone.setTabTextColors(
                                Color.parseColor("#EDEDED"),
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.white_text_color
                                )
                            )
                            TabIndicatorStyler().attachTo(binding.tlZone)
                                .normalSize(16f).selectedSize(20f).bold(true).apply()
                            // Multi-floor pages collapse their headers while the tab bar is
                            // pinned.
                            if(!isSingleZone()){
                                fragmentList.forEach {
                                    (it as? ZoneEntry)?.setHeaderExpanded(false)
                                }
                            }
                        }
                    } else if(binding.ivMoreZone.imageTintList!=null){
                            // Clearing the tint resets the flag, so the next pin restyles again.
                            binding.ivMoreZone.imageTintList = null
                            binding.tlZone.setTabTextColors(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.tab_normal_color
                                ), ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.black_text_color
                                )
                            )
                            TabIndicatorStyler().attachTo(binding.tlZone)
                                .normalSize(16f).selectedSize(20f).bold(true).apply()
                        // Multi-floor pages expand their headers again once the tab bar leaves the
                        // pinned state.
                        if(!isSingleZone()) {
                            fragmentList.forEach {
                                (it as? ZoneEntry)?.setHeaderExpanded(true)
                            }
                        }
                    }
                }
            }
            // Each event is a pair of zone id and battery level. Every level is cached, but
            // updateBatteryText changes the UI only when the id matches the selected zone.
            EventDispatcher.batteryEvents().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleTransformer()).subscribe { pair ->
                    batteryMap[pair.first]=pair.second
                    if(isSingleZone()){
                        updateBatteryText(pair,zoneList.getOrNull(currentIndex)?.id)
                    }else {
                        updateBatteryText(pair,(fragmentList.getOrNull(currentIndex) as? ZoneEntry)?.currentZone?.id)
                    }
                }.also { it.emitSubscription(disposables) }
            // A null or empty id triggers only a re-render of the selected zone from the cache.
            EventDispatcher.deviceEvents().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleTransformer()).subscribe { pair ->
                    if(pair.first.isNullOrEmpty()){
                        if(isSingleZone()){
                            refreshZoneStatus(zoneList.getOrNull(currentIndex)?.id)
                        }else {
                            refreshZoneStatus((fragmentList.getOrNull(currentIndex) as? ZoneEntry)?.currentZone?.id)
                        }
                        return@subscribe
                    }
                    // The device is cached before the zone filter, so a later tab switch can
                    // render it.
                    deviceStatusMap[pair.first]=pair.second
                    val zoneId = if(isSingleZone()) zoneList.getOrNull(currentIndex)?.id
                        else (fragmentList.getOrNull(currentIndex) as? ZoneEntry)?.currentZone?.id

                    // Only online devices reach the UI, and offline ones are only cached. A device
                    // for the selected zone is applied directly. A "zone_all" device is applied
                    // only when the selected zone has no online cached device. For example, if
                    // zone "z1" is selected and its cached device is offline, a "zone_all" event
                    // fills the sensors.
                    if(pair.second.status== NHDeviceStatus.Online){
                        if(pair.first==zoneId){
                            applyDeviceSensors(pair.second)
                        }else if(pair.first=="zone_all"){
                            if(deviceStatusMap.containsKey(zoneId)&&deviceStatusMap[zoneId]?.status== NHDeviceStatus.Online){
                                //当前区域已有在线设备属性，不用全屋属性覆盖
                                return@subscribe
                            }
                            applyDeviceSensors(pair.second)
                        }
                    }
                }.also { it.emitSubscription(disposables) }
            // Only the first change in each 1000 ms window triggers a full reload through
            // initData2, so bursts of changes rebuild the page once.
            Broadcaster.dataChangedEvents().subscribeOn(Schedulers.io()).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleTransformer()).subscribe {
                    initData2()
                }.also { it.emitSubscription(disposables) }
            // This subscription is not bound through lifecycleTransformer; only disposables ends
            // it.
            Broadcaster.apartmentChangedEvents().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                tvAsset.text = naService?.smartHomeService?.currentApartment?.apartmentName
                tvWelcome.text = naService?.smartHomeService?.currentApartment?.apartmentName
            }.also { it.emitSubscription(disposables) }
            ObservableSourceHelper.localModeEvents().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                // INVISIBLE rather than GONE keeps tvLocal's space in the header.
                tvLocal.visibility = if(smartHomeService?.isLocalMode() == true)View.VISIBLE else View.INVISIBLE
            }.also { it.emitSubscription(disposables) }

        }
    }

    /**
     * Builds the permanent-ad list and stores the background views. Calling applyZoneIcon with a
     * bare "zone_all" zone shows the default house images before any zone is loaded.
     */
    override fun initEvents() {
        with(binding) {
            this@HomeFragment.bgSmarthome = bgSmarthome
            this@HomeFragment.bgSmarthomeNext = bgSmarthomeNext
            mainAdAdapter = AdListAdapter(arrayListOf())
            rvAd.layoutManager = LinearLayoutManager(activity)
            rvAd.addItemDecoration(AdSpacingDecoration(resources.getDimensionPixelSize(R.dimen.general_twenty)))
            rvAd.adapter = mainAdAdapter
            // Ad list clicks use the same link routing as the one-time ad.
            mainAdAdapter.setOnItemClickListener { _, _, position ->
                val ad = mainAdAdapter.getItem(position) as NHAdInfo
                when(ad.linkType){
                    NHAdLinkType.Link,NHAdLinkType.Content ->BrowserActivity::class.java.let{ startActivity(Intent(activity, it).apply { putExtra("intent_title",ad.name);putExtra("intent_url",ad.linkUrl) }) }
                    NHAdLinkType.Wxminiapp -> WeChatLauncher.getInstance()
                        ?.launchMiniProgram(ad.appletOriginalId,ad.linkUrl,0)
                    else -> {}
                }
            }
            applyImmersionBar()
            applyZoneIcon(NHDeviceZone("zone_all"))
        }
    }

    override fun onResume() {
        super.onResume()
        // The greeting is re-picked on each resume, so it follows the time of day.
        binding.tvCoffee.text = greetingText()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) { // 当Fragment变为可见时重新设置
            // Reapplies the status bar setup when the fragment is shown again after being hidden.
            applyImmersionBar()
        }
    }

    private fun applyImmersionBar() {
        // Light status bar text, dark navigation icons and a transparent navigation bar, with
        // srl_home as the view padded below the status bar.
        ImmersionBar.with(this).keyboardEnable(false).navigationBarWithKitkatEnable(false).navigationBarDarkIcon(true).titleBar(R.id.srl_home)
            .navigationBarColor(R.color.transparent).statusBarDarkFont(false).init()
    }


    /**
     * Counts only real floors until loadZones adds the synthetic entries in multi-floor mode. Zero
     * or one distinct floor means single-zone mode, and an empty floorList before the first load
     * also counts as single.
     */
    private fun isSingleZone(): Boolean = floorList.size <= 1

    // 优化alpha设置
    private fun setViewAlpha(view: View, alpha: Float) {
        // Skips changes under 0.01 to avoid redundant redraws while scrolling, but the end values
        // 0 and 1 are always written. For example, 0.500 to 0.505 is skipped, while 0.995 to 1 is
        // applied.
        if (abs(view.alpha - alpha) >= 0.01 || alpha == 0f || alpha == 1f) {
            view.alpha = alpha
        }
    }

    /**
     * Tip pools for greetingText; each call picks one entry at random.
     */
    private val morningTips: List<Int> = listOf(R.string.morning_tip1, R.string.morning_tip2, R.string.morning_tip3)
    private val noonTips: List<Int> = listOf(R.string.noon_tip1, R.string.noon_tip2, R.string.noon_tip3)
    private val afternoonTips: List<Int> =
        listOf(R.string.afternoon_tip1, R.string.afternoon_tip2, R.string.afternoon_tip3, R.string.afternoon_tip4)
    private val nightTips: List<Int> = listOf(R.string.night_tip1, R.string.night_tip2, R.string.night_tip3)
    private fun greetingText(): String {
        val calendar = Calendar.getInstance()
        // Minutes since midnight. The bands are up to 360 (06:00) night, up to 630 (10:30)
        // morning, up to 870 (14:30) noon, up to 1050 (17:30) afternoon, and night after that. For
        // example, 09:15 is 555, which picks a morning tip.
        val minutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        return when {
            minutes <= 5 * 60 + 60 -> getString(nightTips.random())
            minutes <= 10 * 60 + 30 -> getString(morningTips.random())
            minutes <= 14 * 60 + 30 -> getString(noonTips.random())
            minutes <= 17 * 60 + 30 -> getString(afternoonTips.random())
            else -> getString(nightTips.random())
        }
    }
    /**
     * Loads Main ads. Permanent ads fill the list adapter. The first Disposable ad (unless
     * dismissed) and the first DevicePicture ad become single ads whose picture keys are resolved
     * to URLs by AdImageMapper, and each URL is routed to its view by key.
     */
    private fun initAd3() {
        naService?.let { n ->
            n.smartHomeService?.let { service ->
                val urlMapper = AdImageMapper(n)
                service.getAdvertisingList(NHAdType.Main)
                    .map { it as Pair<Array<NHAdInfo>?, *> }
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer())
                    .concatMap { result ->
                        mainAdAdapter.setDiffNewData(result.first?.filter {
                            it.displayType == NHAdDisplayType.Permanent
                        }?.toMutableList())
                        // Emits at most two ads, the disposable one first, each on its own so its
                        // URL is resolved separately.
                        Observable.fromIterable(arrayListOf<NHAdInfo>().apply {
                            if (result.first?.any { it.displayType == NHAdDisplayType.Disposable } == true) {
                                result.first?.firstOrNull { it.displayType == NHAdDisplayType.Disposable }?.let { ad ->
                                    //一次性展示，排除之前关闭过的
                                    if (ad.id !in n.oneTimeAd) {
                                        oneTimeAd = ad
                                        add(ad)
                                    }
                                }
                            }
                            // The picture ad also fills the publicity title and subtitle.
                            if (result.first?.any { it.displayType == NHAdDisplayType.DevicePicture } == true) {
                                result.first?.firstOrNull { it.displayType == NHAdDisplayType.DevicePicture }?.let { ad ->
                                    pictureAd = ad
                                    add(ad)
                                    binding.tvPublicityName.text = pictureAd?.name
                                    binding.tvPublicitySubName.text = pictureAd?.subName
                                }
                            }
                            binding.run {
                                // The one-time ad and its delete button are shown only when a
                                // disposable ad made it into this batch.
                                ivOneTimeAd.visibility= if(any { it.displayType==NHAdDisplayType.Disposable })
                                    View.VISIBLE
                                else View.GONE
                                ivAdDelete.visibility= if(any { it.displayType==NHAdDisplayType.Disposable })
                                    View.VISIBLE
                                else View.GONE
                            }
                            // Hides the publicity block and the ad list when there is neither a
                            // picture ad nor a permanent ad.
                            if (pictureAd == null && mainAdAdapter.data.isEmpty()) {
                                binding.clPublicity.visibility = View.INVISIBLE
                                binding.rvAd.visibility = View.INVISIBLE
                            }
                        })
                    }.concatMap { urlMapper(it) }
                    .map { it as NHGetOssUrlR }
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer())
                    .subscribe({
                        it.url?.let { url ->
                            when (it.key) {
                                // Routing is by key. If both ads share one picture key, the
                                // one-time branch wins because it is checked first. That branch
                                // adds rounded corners sized by general_sixteen and a gray
                                // placeholder.
                                oneTimeAd?.pictureKey -> {
                                    Glide.with(this@HomeFragment)
                                        .load(url).placeholder(R.color.general_secondary_gray).apply(
                                            RequestOptions().transform(
                                                RoundedCorners(
                                                    service.resources.getDimensionPixelSize(
                                                        R.dimen.general_sixteen
                                                    )
                                                )
                                            )
                                        ).into(binding.ivOneTimeAd)
                                }

                                pictureAd?.pictureKey -> {
                                    Glide.with(this@HomeFragment).load(url).into(binding.ivPublicity)
                                }
                            }
                        }
                    }, {
                        // Any failure in the chain hides the one-time ad and its delete button.
                        binding.ivOneTimeAd.visibility=View.GONE
                        binding.ivAdDelete.visibility=View.GONE
                    }).also { it.emitSubscription(disposables) }
            }
        }
    }
    /**
     * Three cases, in order: the zone has both an icon key and a background key; "zone_all" or no
     * zone during isNewYear, which decodes theme images from the app's external "theme" directory;
     * otherwise the service's DEFAULT icon config, or the zone's own keys when no such config
     * exists.
     */
    private fun applyZoneIcon(nhDeviceZone: NHDeviceZone?) {
        //设置了区域图标
        if(nhDeviceZone?.iconKey?.isNotEmpty() == true&&nhDeviceZone.backgroundKey?.isNotEmpty() == true){
            setHouseImages(nhDeviceZone.iconKey,nhDeviceZone.backgroundKey,nhDeviceZone.name)
        }else if((nhDeviceZone?.id=="zone_all"||nhDeviceZone==null)&&isNewYear()){
            val path = context?.getExternalFilesDir("theme")
            binding.ivHouse.setImageBitmap(BitmapFactory.decodeFile(File(path,"ic_house_homepage.png").absolutePath))
            binding.bgSmarthome.setImageBitmap(BitmapFactory.decodeFile(File(path,"bg_smarthome_homepage.png").absolutePath))
        } else {
            smartHomeService?.iconConfigs?.find {
                it.value == NHZoneIconType.DEFAULT
            }?.let {
                // Uses the default config's keys but the zone's own name, which picks the bundled
                // resources when custom icons are off.
                setHouseImages(it.iconKey,it.backgroundKey,nhDeviceZone?.name)
            }?:run {
                //未设置全宅图标，展示默认图标
                setHouseImages(nhDeviceZone?.iconKey,nhDeviceZone?.backgroundKey,nhDeviceZone?.name)
            }
        }

    }
    /**
     * Scrolls the empty-state view to the top and expands the app bar with animation. In
     * single-zone mode each page's nsv_page is reset; in multi-floor mode each child fragment's
     * nsv_page is reset.
     */
    fun resetScroll(){
        binding.nsvNoHome.scrollTo(0,0)
        binding.ablHome.setExpanded(true, true)
        if(fragmentList.isNotEmpty()){
            fragmentList.forEach {
                if(isSingleZone()){
                    it.view?.findViewById<NestedScrollView>(R.id.nsv_page)?.scrollTo(0, 0)
                }else{
                    it.childFragmentManager.fragments.forEach {
                        it.view?.findViewById<NestedScrollView>(R.id.nsv_page)?.scrollTo(0, 0)
                    }
                }
            }
        }
    }
    /**
     * Reuses existing pages by position. A new page gets its zone id under "intent_value" and is
     * inserted into fragmentList at its position, so the tab listener can find it by index.
     */
    inner class ZonePagerAdapter(val zones: ArrayList<NHDeviceZone>) :
        FragmentStateAdapter(this@HomeFragment) {
        override fun getItemCount(): Int = zones.size

        override fun createFragment(position: Int): Fragment {
            if (position < fragmentList.size) {
                return fragmentList[position]
            }
            return ZoneDeviceFragment().apply {
                arguments = Bundle().apply {
                    putString("intent_value", zones[position].id)
                }
                fragmentList.add(position,this)
            }
        }
    }
    /**
     * The item count comes from floorList. Each page receives a JSON array of every zone in zones
     * whose floor equals that position's floor. With floorList [all, "1", "2", unassigned],
     * position 1 gets all zones on floor "1". The synthetic pages match the synthetic zoneList
     * entries, which carry the same floor text.
     */
    inner class FloorPagerAdapter(val zones: ArrayList<NHDeviceZone>) :
        FragmentStateAdapter(this@HomeFragment) {
        override fun getItemCount(): Int = floorList.size

        override fun createFragment(position: Int): Fragment {
            if (position < fragmentList.size) {
                return fragmentList[position]
            }
            return ZoneEntry().apply {
                arguments = Bundle().apply {
                    putString(
                        "intent_value",
                        GsonUtils.toJson(zones.filter { it.floor == floorList[position].floor })
                    )
                }
                fragmentList.add(position,this)
            }
        }
    }


    /**
     * When the bar is fully collapsed, the picker is anchored to ivMoreZone at start-bottom,
     * shifted left by its width plus general_twenty_two, and slides in from the right. Otherwise
     * it is aligned right-center with general_two_hundred vertical margins.
     */
    fun alignPopup(b: CustomDialog): CustomDialog {
        return if (abs(scrollOffset) == binding.ablHome.totalScrollRange) {
            b.setAlignBaseViewGravity(
                binding.ivMoreZone,
                Gravity.START or Gravity.BOTTOM,
                0,
                b.resources.getDimensionPixelSize(R.dimen.general_five),
                -binding.ivMoreZone.width - b.resources.getDimensionPixelSize(R.dimen.general_twenty_two),
                0
            ).setAnimResId(R.anim.dialog_enter_right, R.anim.dialog_exit)
        } else {
            b.setAlign(
                CustomDialog.ALIGN.RIGHT_CENTER
            ).setBaseViewMargin(
                0,
                b.resources.getDimensionPixelSize(R.dimen.general_two_hundred),
                b.resources.getDimensionPixelSize(R.dimen.general_twelve), -b.resources.getDimensionPixelSize(R.dimen.general_two_hundred)
            ).setAnimResId(R.anim.dialog_enter, R.anim.dialog_exit)
        }
    }

    /**
     * With custom icons, files are decoded from externalCacheDir by the last path segment of each
     * key, so "a/b/icon.png" becomes cacheDir/icon.png. Without them, bundled resources are chosen
     * by zone name. Does nothing when there is no service.
     */
    private fun setHouseImages(iconKey: String?,backgroundKey: String?,name:String?) {
        smartHomeService?.let { service ->
            if (service.hasCustomIcons()) {
                binding.ivHouse.setImageBitmap(
                    BitmapFactory.decodeFile(service.externalCacheDir?.path + '/' + iconKey?.substringAfterLast("/"))
                )
                binding.bgSmarthome.setImageBitmap(
                    BitmapFactory.decodeFile(service.externalCacheDir?.path + '/' + backgroundKey?.substringAfterLast("/"))
                )
            } else {
                binding.ivHouse.setImageResource(SmartHomeResources.houseIconRes(name))
                binding.bgSmarthome.setImageResource(SmartHomeResources.backgroundRes(name))
            }
        }
    }
    /**
     * Reads the Temperature, Humidity and PM25 properties. A missing property or null value hides
     * its views.
     */
    fun applyDeviceSensors(it: NHDevice?) {
        with(binding) {
            var hasTemp = false
            it?.property?.find { it.identifier == "Temperature" }?.let {
                it.value?.let {
                    // kotlin.math.round rounds half to even: "23.6" shows 24 and "22.5" shows 22.
                    tvTemperature.text = "%d".format(rint(it.toDouble()).toInt())
                    tvTemperatureUnit.text = "℃"
                    tvTemperature.visibility = View.VISIBLE
                    tvTemperatureUnit.visibility = View.VISIBLE
                    // An indoor temperature takes the place of the outdoor weather and location
                    // groups.
                    groupWeather.visibility = View.INVISIBLE
                    groupLocation.visibility = View.INVISIBLE
                    hasTemp = true
                }
            }
            if (!hasTemp) {
                tvTemperature.visibility = View.GONE
                tvTemperatureUnit.visibility = View.GONE
            }
            var hasHumidity = false
            it?.property?.find { it.identifier == "Humidity" }?.let {
                it.value?.let {
                    tvHumidity.text = "%d".format(rint(it.toDouble()).toInt())
                    tvHumidity.visibility = View.VISIBLE
                    tvHumidityUnit.visibility = View.VISIBLE
                    hasHumidity = true
                }
            }
            if (!hasHumidity) {
                tvHumidity.visibility = View.GONE
                tvHumidityUnit.visibility = View.GONE
            }
            var hasAirQuality = false
            it?.property?.find { it.identifier == "PM25" }?.let {
                it.value?.let {
                    // PM25 is shown as received, without rounding.
                    tvAirQuality.text = it
                    tvAirQuality.visibility = View.VISIBLE
                    hasAirQuality = true
                }
            }
            if (!hasAirQuality) {
                tvAirQuality.visibility = View.GONE
            }
            // A divider shows only when both of its neighbours are visible.
            divider1.visibility = if (tvTemperature.visibility == View.VISIBLE && tvHumidity.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
            divider2.visibility = if (tvAirQuality.visibility == View.VISIBLE && tvHumidity.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
            updateSensorVisibility()
        }
    }
    /**
     * Chooses between the sensor block, the greeting (tvCoffee), the battery and the weather or
     * location group. With no sensors, the greeting shows only if the battery shows; with sensors,
     * it shows only if the battery is hidden. When both the greeting and the battery are hidden,
     * weather is shown if a location id and weather exist, otherwise the location.
     */
    fun updateSensorVisibility() {
        with(binding) {
            if (tvTemperature.visibility == View.GONE && tvHumidity.visibility == View.GONE && tvAirQuality.visibility == View.GONE) {
                clInnerAir.visibility = View.GONE
                tvCoffee.visibility = if (tvBattery.visibility == View.GONE) View.GONE else View.VISIBLE
            } else {
                clInnerAir.visibility = View.VISIBLE
                tvCoffee.visibility = if (tvBattery.visibility == View.GONE) View.VISIBLE else View.GONE
            }
            if (tvCoffee.visibility == View.GONE&&tvBattery.visibility == View.GONE) {
                if (smartHomeService?.currentApartment?.locationId?.isNotEmpty() == true&&weather!=null) {
                    groupWeather.visibility = View.VISIBLE
                    groupLocation.visibility = View.INVISIBLE
                    return
                }
                groupLocation.visibility = View.VISIBLE
                groupWeather.visibility = View.INVISIBLE
            } else {
                groupWeather.visibility = View.INVISIBLE
                groupLocation.visibility = View.INVISIBLE
            }
        }
    }
    /**
     * Events for zones other than zoneId are ignored. A level of zero or below hides both battery
     * views.
     */
    fun updateBatteryText(pair: Pair<String?, Int>,zoneId:String?) {
        if(pair.first==zoneId) {
            with(binding) {
                tvBatteryNum.text = "%d".format(pair.second)
                tvBattery.visibility = if (pair.second > 0) View.VISIBLE else View.GONE
                tvBatteryNum.visibility = if (pair.second > 0) View.VISIBLE else View.GONE
                updateSensorVisibility()
            }
        }
    }
    //获取区域列表，完成或失败后都重建区域页
    private fun loadZoneList() {
        // Success only replaces zoneList; loadZones runs from both the error and completion
        // callbacks. On error, zoneList keeps its previous contents.
        smartHomeService?.let { service ->
            service.getZones().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(lifecycleTransformer())
                .subscribe({ zones ->
                    zoneList.clear()
                    zoneList.addAll(zones)
                }, {
                    loadZones()
                }, {
                    loadZones()
                })
        }
    }
    /**
     * floorList is taken from zoneList before the synthetic entries are added, so their floor
     * labels never count as real floors.
     */
    fun loadZones(){
        // The two extra entries of an earlier build (kept when the zone request fails) go first,
        // so they are neither counted as floors nor added twice.
        zoneList.removeAll { it.id == "zone_all" || it.id == "zone_unassigned" }
        //额外生成全屋/未分配两个区域
        floorList = ArrayList(zoneList.filter { !it.floor.isNullOrEmpty() }.distinctBy { it.floor }
            .sortedWith(FloorComparator()))
        zoneList.add(0,
            NHDeviceZone("zone_all", getString(R.string.all_zone), floor = getString(R.string.all_zone)))
        zoneList.add(NHDeviceZone("zone_unassigned", getString(R.string.unassigned), floor = getString(R.string.unassigned)))
        // In single-zone mode there is one page per zoneList entry. zoneList has at least two
        // entries here, so the offscreen limit is at least 1 and every page stays alive.
        if(isSingleZone()){
            fragmentList = arrayListOf()
            with(binding){
                vp2Zone.offscreenPageLimit=zoneList.size-1
                zonePagerAdapter = ZonePagerAdapter(zoneList).let {
                    vp2Zone.adapter = it
                    it
                }

                TabIndicatorStyler().attachTo(tlZone)
                    .normalSize(16f).selectedSize(20f).bold(true).apply()
                TabLayoutMediator(binding.tlZone, binding.vp2Zone) { tab, position ->
                    tab.text = zoneList[position].name
                }.attach()
                ivMoreZone.visibility = View.VISIBLE
            }
        }else{
            // In multi-floor mode floorList gets the same two synthetic entries, so its pages line
            // up with the tabs.
            floorList.add(0,
                NHDeviceZone("zone_all", getString(R.string.all_zone), floor = getString(R.string.all_zone)))
            floorList.add(NHDeviceZone("zone_unassigned", getString(R.string.unassigned), floor = getString(R.string.unassigned)))
            fragmentList = arrayListOf()
            with(binding){
                // Keeps every floor page alive; the max guards against a limit below 1.
                vp2Zone.offscreenPageLimit=Math.max(floorList.size-1,1)
                floorPagerAdapter=FloorPagerAdapter(zoneList).let {
                    vp2Zone.adapter = it
                    it
                }

                TabIndicatorStyler().attachTo(tlZone)
                    .normalSize(16f).selectedSize(20f).bold(true).apply()
                // Synthetic tabs show their label as is; real floors are formatted through
                // floor_format.
                TabLayoutMediator(binding.tlZone, binding.vp2Zone) { tab, position ->
                    tab.text =
                        if (floorList[position].id == "zone_all" || floorList[position].id == "zone_unassigned")
                            floorList[position].floor
                        else getString(R.string.floor_format).format(floorList[position].floor)
                }.attach()
                ivMoreZone.visibility = View.VISIBLE
            }

        }
    }
    /**
     * Fills the date, the city and, when the apartment has a location id, the weather and its
     * icon.
     */
    private fun refreshHeader() {
        with(binding) {
            Calendar.getInstance().let { c ->
                val monthNames = arrayOf(
                    "一月", "二月", "三月", "四月", "五月", "六月",
                    "七月", "八月", "九月", "十月", "十一月", "十二月"
                )
                val month = c.get(Calendar.MONTH)
                val day = c.get(Calendar.DAY_OF_MONTH)

                // The day is zero-padded (7 becomes "07"); Calendar.MONTH is 0-based, which
                // matches the array index.
                tvDay.text = String.format(Locale.getDefault(), "%02d", day)
                tvMonth.text = monthNames[month]
            }
            tvLocation.text = smartHomeService?.currentApartment?.city?:""
            if (smartHomeService?.currentApartment?.locationId?.isNotEmpty() == true) {
                // Clearing weather first keeps old weather hidden while loading and after a failed
                // request.
                weather = null
                naService?.let { n ->
                    n.getWeather(locationId = n.smartHomeService?.currentApartment?.locationId)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .concatMap {
                            weather = it
                            // Re-renders from the "zone_all" cache once weather exists, then asks
                            // for the condition icon URL under "WEATHER".
                            refreshZoneStatus("zone_all")
                            tvCity.text = it.location
                            tvCityTemperature.text = it.temperature
                            n.getOssUrl(it.condKey,"WEATHER")
                        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                            Glide.with(this@HomeFragment).load(it.url).into(ivWeather)
                        }, {
                            // On failure the "zone_all" render still runs, so visibility is
                            // recomputed without weather.
                            refreshZoneStatus("zone_all")
                        })
                }
            } else if(zoneList.isEmpty()||!deviceStatusMap.containsKey(zoneList[currentIndex].id)||deviceStatusMap[zoneList[currentIndex].id]?.status!= NHDeviceStatus.Online) {
                groupWeather.visibility = View.INVISIBLE
                groupLocation.visibility = View.VISIBLE
            }
        }
    }
    //刷新区域的电量、传感器属性和图标
    fun refreshZoneStatus(zoneId:String?){
        with(binding){
            batteryMap[zoneId]?.let {
                if(it>0){
                    binding.tvBatteryNum.text=batteryMap[zoneId].toString()
                    tvBatteryNum.visibility = View.VISIBLE
                    tvBattery.visibility = View.VISIBLE
                }else{
                    binding.tvBatteryNum.visibility=View.GONE
                    tvBattery.visibility = View.GONE
                }
            }?:run{
                tvBatteryNum.visibility =View.GONE
                tvBattery.visibility = View.GONE
            }
            if(deviceStatusMap.containsKey(zoneId)&&deviceStatusMap[zoneId]?.status== NHDeviceStatus.Online){
                applyDeviceSensors(deviceStatusMap[zoneId])
            }else{
                applyDeviceSensors(deviceStatusMap["zone_all"])
            }
            applyZoneIcon(zoneList.find {
                it.id==zoneId
            })
        }
    }
    private fun showPopupDialog(
        country: List<NHCity>,
        cities: List<NHCity>,
        areas: List<NHCity>?,
        callback: (String?, String?, String?, String?) -> Unit,
    ) {
        // A missing third list becomes empty. The dialog is cancelable and does not intercept
        // touches.
        BottomDialog.build().setCustomView(AddressPickerDialog(country, cities, areas ?: emptyList(), this, callback))
            .setMaskColor(resources.getColor(R.color.mask, null)).setCancelable(true)
            .setAllowInterceptTouch(false).show()
    }
    private fun loadCities() {
        // Returns without action when there is no service.
        val b = smartHomeService?:return
        // The Ref holders let CityLoader and AreaLoader store lists that the final subscriber
        // reads.
        val cities = Ref.ObjectRef<List<NHCity>>()
        cities.element = arrayListOf()
        val areas = Ref.ObjectRef<List<NHCity>>()
        areas.element = arrayListOf()
        val cityLoader = CityLoader(cities,b)
        val areaLoader = AreaLoader(areas,b)
        // Three chained requests: provinces, then CityLoader, then AreaLoader. The two holders and
        // the final array are passed to the picker in that order, and ApartmentInfoSaver receives
        // the choice. Errors show their message as a toast.
        b.getRegionList(deep = NHDeep.Province)
            .subscribeOn(Schedulers.io()).compose(lifecycleTransformer())
            .concatMap { cityLoader(it) }
            .map { it as Pair<Array<NHCity>?, *> }
            .subscribeOn(Schedulers.io()).compose(lifecycleTransformer())
            .concatMap { areaLoader(it) }
            .map { it as Pair<Array<NHCity>?, *> }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(lifecycleTransformer())
            .subscribe({
                showPopupDialog(cities.element,areas.element,it.first?.toMutableList(), ApartmentInfoSaver(b,this))
            }, { e -> showToast(e.message) })
    }
    override fun initData2(isRefresh:Boolean) {
            // Clears the caches and sensor views and detaches the pager before choosing a layout,
            // so nothing from the previous apartment survives.
            deviceStatusMap.clear()
            with(binding) {
                tvTemperature.visibility = View.GONE
                tvTemperatureUnit.visibility = View.GONE
                tvHumidity.visibility = View.GONE
                tvHumidityUnit.visibility = View.GONE
                tvAirQuality.visibility = View.GONE
                tvCoffee.visibility =  View.GONE
                batteryMap.clear()
                oneTimeAd = null
                tlZone.removeAllTabs()
                ivMoreZone.visibility = View.INVISIBLE
                vp2Zone.adapter=null
            }
            // The empty state appears only when there are no devices and no home info. No devices
            // with home info falls through to the full page.
            if (smartHomeService?.devices.isNullOrEmpty()) {//没有设备的情况
                if (smartHomeService?.getHomeInfo()==null) {// 没有公寓的情况
                    binding.clHome.visibility = View.GONE
                    binding.nsvNoHome.visibility = View.VISIBLE
                    // The one-time ad views move into the empty-state container only if they are
                    // still in the title. Their top is then constrained to cl_tip.
                    if (binding.clTitle.findViewById<View>(R.id.iv_one_time_ad)!=null) {
                        binding.clTitle.removeView(binding.ivOneTimeAd)
                        binding.clTitle.removeView(binding.ivAdDelete)
                        binding.clNoHome.addView(binding.ivOneTimeAd)
                        binding.clNoHome.addView(binding.ivAdDelete)
                        binding.ivOneTimeAd.layoutParams =
                            (binding.ivOneTimeAd.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topToBottom = R.id.cl_tip
                            }
                    }
                    // Signed-out variant: login prompt and a plain welcome text, then ads, and
                    // stop.
                    if (naService?.needsLogin()==true) {// 没有登录的情况
                        binding.ivTip.setImageResource(R.drawable.ic_no_account)
                        binding.tvTipTitle.text = getString(R.string.login_to_start_smart_home)
                        binding.tvTipDesc.text = getString(R.string.login_to_search)
                        binding.btnSure.text = getString(R.string.click_to_login)
                        binding.tvWelcome.text = getString(R.string.welcome_home)
                        binding.tvWelcome.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                        initAd3()
                        return
                    }
                    // Signed-in without a home: the apartment name, with an expand icon only when
                    // an apartment is set, and an add-device prompt.
                    binding.tvWelcome.text = if (smartHomeService?.currentApartment == null) getString(R.string.welcome_home)
                        else smartHomeService?.currentApartment?.apartmentName
                    binding.tvWelcome.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        if (smartHomeService?.currentApartment == null) 0 else R.drawable.ic_asset_expand,
                        0
                    )
                    binding.ivTip.setImageResource(R.drawable.ic_no_gateway)
                    binding.tvTipTitle.text = getString(R.string.add_device_to_start_smart_home)
                    binding.tvTipDesc.text = getString(R.string.add_to_search)
                    binding.btnSure.text = getString(R.string.add_now)

                    initAd3()
                    return
                }
            }
            binding.tvLocal.visibility=(if(smartHomeService?.isLocalMode() == true)View.VISIBLE else View.INVISIBLE)
            binding.tvAsset.text = naService?.smartHomeService?.currentApartment?.apartmentName
            binding.clHome.visibility = View.VISIBLE
            binding.nsvNoHome.visibility = View.GONE
            // Runs before loadZoneList; weather and zone loading both end in refreshZoneStatus.
            refreshHeader()
            loadZoneList()
            // Moves the one-time ad views back under cl_air if they are still in the empty-state
            // container.
            if (binding.clNoHome.findViewById<View>(R.id.iv_one_time_ad)!=null) {
                binding.clNoHome.removeView(binding.ivOneTimeAd)
                binding.clNoHome.removeView(binding.ivAdDelete)
                binding.clTitle.addView(binding.ivOneTimeAd)
                binding.clTitle.addView(binding.ivAdDelete)
                binding.ivOneTimeAd.layoutParams =
                    (binding.ivOneTimeAd.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToBottom = R.id.cl_air
                    }
            }
            // Ads load in every path through initData2.
            initAd3()

    }

    //region What the page's helpers call
    val isSingleZoneOf: Boolean
        get() = isSingleZone()

    /**
     * Exposes naService to the page's helper classes.
     */
    fun getNAService() = naService

    /**
     * Each function forwards to the given fragment's member, giving the helpers access to
     * protected base behaviour.
     */
    companion object {
        fun serviceOf(owner: HomeFragment) = owner.smartHomeService

        fun refreshHeaderCallback(owner: HomeFragment) = owner.refreshHeader()

        fun triggerAddDeviceSecond(owner: HomeFragment) = owner.hideLoading()

        fun reloadAdData(owner: HomeFragment) = owner.showLoading()

        fun showError(owner: HomeFragment, message: String?) = owner.showToast(message)
    }
    //endregion
}
