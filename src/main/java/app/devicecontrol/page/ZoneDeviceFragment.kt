/*
 * Shows one zone's scenes and devices in two grids, keeps them current, and opens native or
 * mini-program control pages for them. zoneId is set in onCreated and picks the mode: "zone_all"
 * is the whole-home page with favourites, aggregation tiles and a gateway tile, null is the
 * unassigned zone, and any other value is a single zone. initData2 loads scenes and devices, and
 * bindDeviceList rebuilds the shared devices list before pulling statuses, properties, battery
 * counts and a snapshot. Two interval loops start in onStart and end at onStop, and they only call
 * the service while polling is true. Event buses from switches and the mini-program patch the same
 * lists in place, and the grids are refreshed through setDiffNewData.
 */
package app.devicecontrol.page

import adapter.SceneAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.base.BaseHomeFragment
import app.webapi.DeviceCatalog.instance as DeviceCatalog
import com.google.gson.reflect.TypeToken
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.FragmentPageZoneBinding
import com.telnevio.aihome.ui.adapter.SmartHomeDeviceAdapter
import com.telnevio.aihome.ui.camera.CameraActivity
import com.telnevio.nhaihomelib.model.NHAggregationItem
import com.telnevio.nhaihomelib.model.NHDevice
import com.telnevio.nhaihomelib.model.NHDeviceControl
import com.telnevio.nhaihomelib.model.NHDeviceProperty
import com.telnevio.nhaihomelib.model.NHDeviceStatus
import com.telnevio.nhaihomelib.model.NHDeviceType
import com.telnevio.nhaihomelib.model.NHFamilyType
import com.telnevio.nhaihomelib.model.NHGetDevicePropertiesQ
import com.telnevio.nhaihomelib.model.NHGetDeviceStatusQ
import com.telnevio.nhaihomelib.model.NHGetStandaloneDeviceStatusQ
import com.telnevio.nhaihomelib.model.NHProtocol
import com.telnevio.nhaihomelib.model.NHScene
import com.telnevio.nhaihomelib.model.NHSensorQuality
import com.telnevio.nhaihomelib.model.decodeNHDevice
import com.telnevio.nhaihomelib.model.decodeNHScene
import com.telnevio.nhcommunitylib.model.NHAppConfig
import com.trello.rxlifecycle4.android.FragmentEvent
import app.scene.Broadcaster
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import app.platform.UniMpHost
import app.platform.setOnSingleClick as clickThrottle
import app.download.ApiException
import app.download.ErrorCode
import app.download.GsonUtils
import app.download.AppConstants.JsonCodec as JsonDecoder
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

/**
 * 专区设备页
 */
class ZoneDeviceFragment : BaseHomeFragment<FragmentPageZoneBinding>() {
    /**
     * Both adapters are created in initViews, and the listeners in initListener dereference them.
     * Reaching them before initViews throws for an uninitialised lateinit.
     */
    private lateinit var sceneAdapter: SceneAdapter
    private lateinit var deviceAdapter: SmartHomeDeviceAdapter
    /**
     * "zone_all" means the whole-home page, null means the unassigned zone, and any other value is
     * a single zone id. It is passed to the device adapter and to the zone queries
     * getDeviceListByZone and getScenesByZone.
     */
    private var zoneId: String? = null
    /**
     * Last vertical offset reported by the scroll listener. getScrollY returns it.
     */
    private var scrollY: Int = 0

    /**
     * 轮询刷新设备状态和标识的间隔(秒)
     */
    private val statusFetchInterval =
        (GsonUtils.fromJson(
            naService?.appKey ?: "",
            NHAppConfig::class.java
        ) as NHAppConfig?)?.basic?.deviceStatusFetchInterval
            ?: 10
    /**
     * Parsed the same way as the status interval, by reading the appKey text as NHAppConfig JSON.
     * When the result or the field is null, it falls back to 5 seconds, while the status interval
     * falls back to 10. Both values are read once, when the fragment is constructed.
     */
    private val identifierFetchInterval =
        (GsonUtils.fromJson(
            naService?.appKey ?: "",
            NHAppConfig::class.java
        ) as NHAppConfig?)?.basic?.deviceIdentifierFetchInterval
            ?: 5
    /**
     * Gate for both loops in initTimer: while it is false, each tick emits an empty result instead
     * of calling the service. onCreated sets it for "zone_all" and startPolling sets it;
     * stopPolling clears it.
     */
    private var polling = false
    /**
     * Scenes chosen for this page. The scene adapter shows either its first 4 entries or all of
     * them.
     */
    private var scenes = arrayListOf<NHScene>()
    /**
     * The single list behind the device grid. Handlers mutate these NHDevice objects in place and
     * then pass this same list to setDiffNewData.
     */
    private var devices = arrayListOf<NHDevice>()
    /**
     * Air-quality sensor bindings received through "airQuality" messages. When the list is
     * non-empty, loadDeviceSnapshot reads these sensors instead of picking a temperature device.
     */
    var sensorQualities = arrayListOf<NHSensorQuality>()

    /**
     * 事件监听
     */
    override fun initListener() {
        // Publishes true on the scroll bus once the page is more than 100 px down, and false
        // otherwise.
        binding.nsvPage.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, tScrollY, _, _ ->
            scrollY = tScrollY
            //传递scrollY到首页
            EventDispatcher.scrollBus().onNext(tScrollY > 100)
        })
        // Toggles between the collapsed and expanded scene lists by checking how many items the
        // adapter shows now. Example: with 7 scenes, the collapsed list shows 4. A click shows all
        // 7 and turns the arrow 180°. The next click finds 7 > 4 and goes back to 4.
        binding.ivSceneExpand.clickThrottle {
            if (sceneAdapter.data.size > 4) {
                it.rotation = 0f
                sceneAdapter.setDiffNewData(scenes.subList(0, 4))
            } else {
                it.rotation = 180f
                sceneAdapter.setDiffNewData(scenes)
            }
        }
        //小程序跳转
        binding.btnEdit.clickThrottle {
            UniMpHost.instance.openApp("")
        }
        //场景:执行
        sceneAdapter.setOnItemClickListener { _, _, position ->
            sceneAdapter.getItem(position).controlScene()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.compose(bindToLifecycle())
                ?.subscribe(
                    {
                    }, { error ->
                        showMessage(error.message ?: "")
                    }, {
                        // Success is signalled by completion, not by an item, so the toast appears
                        // only after the scene control stream finishes. An error shows its message
                        // instead. A null stream from controlScene does nothing.
                        showToast(R.string.execute_successfully)
                    }
                )?.addTo(compositeDisposable)
        }
        // Returning true consumes the long press, so it triggers nothing else.
        sceneAdapter.setOnItemLongClickListener { _, _, _ ->
            true
        }
        //设备
        deviceAdapter.setOnItemClickListener { _, _, position ->
            val device = deviceAdapter.getItem(position)
            // Cameras open the native camera screen with the device passed in the "intent_device"
            // extra. The return skips the mini-program navigation used for every other type.
            if (device.type == NHDeviceType.Camera) {
                val intent = Intent(activity, CameraActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("intent_device", device)
                startActivity(intent)
                return@setOnItemClickListener
            }
            //打开二级页面:设备
            UniMpHost.instance.openApp(
                when (device.type) {
                    // The gateway page receives isManager formatted with %b. It is true only when
                    // the user's apartment type is Admin, and false also when the service or the
                    // apartment is null.
                    NHDeviceType.Gateway -> "/uni_modules/uni-aihome-device-control/mp-pack/pages/device/gateway?isManager=%b".format(
                        NHFamilyType.Admin == smartHomeService?.getUserApartment()?.type
                    )

                    // Aggregation tiles have no id, so their batch pages get only getDataType=1.
                    // Any other type opens the generic device page with its id and originalType.
                    NHDeviceType.LightAggregation -> "/uni_modules/uni-aihome-device-control/mp-pack/pages/device-aggregation/batch-light-control?getDataType=1"
                    NHDeviceType.CurtainAggregation -> "/uni_modules/uni-aihome-device-control/mp-pack/pages/device-aggregation/batch-curtain-control?getDataType=1"
                    NHDeviceType.FreshAirAggregation -> "/uni_modules/uni-aihome-device-control/mp-pack/pages/device-aggregation/batch-freshAir-control?getDataType=1"
                    NHDeviceType.FloorHeatAggregation -> "/uni_modules/uni-aihome-device-control/mp-pack/pages/device-aggregation/batch-floorHeat-control?getDataType=1"
                    NHDeviceType.AirAggregation -> "/uni_modules/uni-aihome-device-control/mp-pack/pages/device-aggregation/batch-air-control?getDataType=1"
                    else -> "/uni_modules/uni-aihome-device-control/mp-pack/pages/device/index?id=%s&type=%s&getDataType=1".format(
                        device.id,
                        device.originalType
                    )
                }
            )
        }
        // Called by the adapter when a tile's switch flips. It plays the matching sound and sends
        // PowerSwitch "1" or "0". On error it flips the button back without firing the listener
        // again. On completion it posts the new value on the device bus; the subscriber below also
        // receives it, so this page's own tile is updated too.
        deviceAdapter.switchListener = switch@{ address, isChecked, button ->
            val service = smartHomeService ?: return@switch
            if (isChecked) playOnSound() else playOffSound()
            service.setDeviceControl(
                arrayOf(
                    NHDeviceControl(address, "PowerSwitch", if (isChecked) "1" else "0")
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                    {
                    }, {
                        //还原
                        button.setCheckedNoEvent(!isChecked)
                    }, {
                        //通知设备页、房间页
                        EventDispatcher.deviceBus().onNext(
                            NHDeviceProperty(
                                address,
                                "PowerSwitch",
                                if (isChecked) "1" else "0"
                            )
                        )
                    }
                ).addTo(compositeDisposable)
        }
        //设备属性变更
        EventDispatcher.deviceBus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe {
                // Events for addresses not on this page are dropped before the list is touched.
                // Otherwise, the matching property of the first device with that address is
                // overwritten. If the device has no such property, nothing changes, but the list
                // is still resubmitted.
                if (!devices.any { device -> device.address == it.address }) return@subscribe
                devices.firstOrNull { device -> device.address == it.address }?.property?.find { property ->
                    property.identifier == it.identifier
                }?.value = it.value
                deviceAdapter.setDiffNewData(devices)
            }.addTo(compositeDisposable)
        //小程序消息:收藏、设备、网关、场景、空气质量变更
        EventDispatcher.messageBus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe { message ->
                val model = JSONObject(message).getString("model")
                // datas and type are optional and default to empty strings. model is required:
                // getString throws when it is missing.
                val datas = if (JSONObject(message).has("datas")) {
                    JSONObject(message).getString("datas")
                } else ""
                val type = if (JSONObject(message).has("type")) {
                    JSONObject(message).getString("type")
                } else ""
                // Each model patches the lists locally, except "scene", which reloads the scene
                // list.
                when (model) {
                    "collection" -> {
                        //聚合逻辑
                        if (zoneId != "zone_all") return@subscribe
                        // Only the whole-home page shows aggregation tiles. A full reload starts
                        // here asynchronously. Meanwhile the tiles are rebuilt at once from datas:
                        // every aggregation-type entry is removed, and the new tiles are inserted
                        // at the top.
                        loadDevicesByZone()
                        devices.removeIf { device -> device.type in DeviceCatalog.getAllTypes() }
                        val gson: List<NHAggregationItem>? =
                            GsonUtils.fromJsonType(
                                datas,
                                object : TypeToken<List<NHAggregationItem>>() {}.type
                            ) as List<NHAggregationItem>?
                        val deviceCodes = DeviceCatalog.getOrderCodes().withIndex()
                            .associate { it.value to it.index }
                        // Only entries flagged aggregation whose deviceType appears in the order
                        // codes become tiles, sorted by their position in that list. Example:
                        // order codes [6, 1] with datas for types 1 and 6 give a curtain tile at
                        // index 0 and a light tile at index 1. Codes 1, 2, 4, 5 and 6 map to the
                        // five aggregation types; any other listed code becomes an empty NHDevice.
                        // If datas does not parse, nothing is inserted.
                        devices.addAll(
                            0,
                            gson?.filter { item ->
                                item.aggregation ?: false && DeviceCatalog.getOrderCodes()
                                    .contains(item.deviceType)
                            }?.sortedBy { item -> deviceCodes[item.deviceType] }?.map { item ->
                                when (item.deviceType) {
                                    1 -> NHDevice(
                                        type = NHDeviceType.LightAggregation,
                                        status = NHDeviceStatus.Online,
                                        name = getString(R.string.light_aggregation)
                                    )

                                    2 -> NHDevice(
                                        type = NHDeviceType.FreshAirAggregation,
                                        status = NHDeviceStatus.Online,
                                        name = getString(R.string.fresh_air_aggregation)
                                    )

                                    4 -> NHDevice(
                                        type = NHDeviceType.FloorHeatAggregation,
                                        status = NHDeviceStatus.Online,
                                        name = getString(R.string.floor_heat_aggregation)
                                    )

                                    5 -> NHDevice(
                                        type = NHDeviceType.AirAggregation,
                                        status = NHDeviceStatus.Online,
                                        name = getString(R.string.air_aggregation)
                                    )

                                    6 -> NHDevice(
                                        type = NHDeviceType.CurtainAggregation,
                                        status = NHDeviceStatus.Online,
                                        name = getString(R.string.curtain_aggregation)
                                    )

                                    else -> NHDevice()
                                }
                            } ?: arrayListOf<NHDevice>()
                        )
                        // The list is resubmitted after the tiles are swapped in.
                        deviceAdapter.setDiffNewData(devices)
                        // Stored on the service so that later bindDeviceList runs rebuild the same
                        // tiles from mirrorList.
                        smartHomeService?.mirrorList = gson as ArrayList<NHAggregationItem>
                    }

                    "device" -> {
                        //设备列表增量,新增、删除、修改
                        val items: Array<NHDevice> = try {
                            // Each array element is decoded on its own, and elements that decode
                            // to null are skipped. Any exception, such as datas not being a JSON
                            // array, gives an empty array.
                            val array = JSONArray(datas)
                            val list = arrayListOf<NHDevice>()
                            for (i in 0 until array.length()) {
                                val item = JsonDecoder.decodeNHDevice(array.get(i).toString())
                                if (item != null) {
                                    list.add(item)
                                }
                            }
                            list.toTypedArray()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            arrayOf()
                        }
                        // For "add", only the first decoded device is used.
                        if (type == "add") {
                            var isAdd = true
                            // By default, only devices of this zone are added. On the whole-home
                            // page with no favourites and fewer than 6 ordinary tiles (neither
                            // aggregation nor gateway), the device is added whatever its zone.
                            // Example: with 3 ordinary tiles and no favourite, it is added. With 6
                            // ordinary tiles, it is added only if its zoneId equals this page's
                            // zoneId.
                            if (zoneId == "zone_all") {
                                if (!devices.any { device -> device.isAttention ?: false }) {
                                    if (devices.filter { device ->
                                            !DeviceCatalog.getAllTypes()
                                                .contains(device.type) && device.type != NHDeviceType.Gateway
                                        }.size < 6) {
                                        //全屋(首页)未满6个,直接加入
                                        isAdd = false
                                    }
                                }
                            }
                            if (isAdd && zoneId != items.firstOrNull()?.zoneId) {
                                //非本专区设备
                                return@subscribe
                            }
                            // With no decoded item, an empty NHDevice is appended.
                            devices.add(items.firstOrNull()
                                ?: NHDevice())
                            deviceAdapter.setDiffNewData(devices)
                            return@subscribe
                        } else if (type == "del") {
                            // "del" first checks whether any tile matches the first item's id or
                            // address. Only then are all tiles whose id matches any item removed.
                            // If none matches, handling falls through to the update logic below.
                            var del = false
                            devices.forEach {
                                if (it.id == items[0].id || it.address == items.firstOrNull()?.address) {
                                    del = true
                                    return@forEach
                                }
                            }
                            if (del) {
                                devices.removeIf { item ->
                                    items.any { it.id == item.id }
                                }
                                deviceAdapter.setDiffNewData(devices)
                                return@subscribe
                            }
                        }
                        // Anything else is treated as an update of the first item. On the
                        // whole-home page there are three cases: a new favourite, a removed
                        // favourite, or a plain field update.
                        if (zoneId == "zone_all") {
                            if (!devices.any { it.address == items.firstOrNull()?.address && it.isAttention == true }
                                && items.firstOrNull()?.isAttention == true
                            ) {
                                //新收藏:替换全屋默认展示的设备,插入到网关之前
                                devices.removeIf { item ->
                                    item.isAttention != true && item.type != NHDeviceType.Gateway &&
                                            item.type !in DeviceCatalog.getAllTypes()
                                }
                                // A new favourite replaces every non-favourite ordinary tile,
                                // while gateway and aggregation tiles stay. The device is copied
                                // from the service's controlList, marked as a favourite and
                                // inserted one place before the end. Example: with 4 tiles left it
                                // goes to index 3; with an empty list, to index 0.
                                smartHomeService?.controlList?.firstOrNull { item -> item.address == items[0].address }
                                    ?.run {
                                        devices.add(
                                            maxOf(devices.size - 1, 0),
                                            copy(isAttention = true)
                                        )
                                    }
                            } else if (devices.any { it.address == items.firstOrNull()?.address && it.isAttention == true }
                                && items.firstOrNull()?.isAttention == false
                            ) {
                                //取消收藏:无收藏时恢复默认展示的设备
                                devices.removeIf { item ->
                                    item.address == items.firstOrNull()?.address
                                }
                                // When the last favourite is removed, the default view is
                                // restored. Up to the first 6 devices of controlList are copied
                                // with isAttention false and inserted before the last tile.
                                if (!devices.any { it.isAttention == true }) {
                                    smartHomeService?.controlList?.map { it.copy(isAttention = false) }
                                        ?.let { list ->
                                            devices.addAll(
                                                devices.size - 1,
                                                if (list.size > 6) list.subList(0, 6) else list
                                            )
                                        }
                                }
                            } else {
                                // Otherwise only name, zoneName and isAttention are copied onto
                                // the existing tile; zoneId is left as it was.
                                devices.find { device -> device.address == items.firstOrNull()?.address }?.apply {
                                    name = items.firstOrNull()?.name
                                    zoneName = items.firstOrNull()?.zoneName
                                    isAttention = items.firstOrNull()?.isAttention
                                }
                            }
                        } else {
                            // On a zone page, the tile is updated in place, but apply does not
                            // touch zoneId. The next check therefore compares the tile's old zone
                            // with the incoming one and removes the tile when the device has moved
                            // away. A device that has moved into this zone is copied from
                            // controlList and appended.
                            val find =
                                devices.find { device -> device.address == items.firstOrNull()?.address }
                            if (find != null) {
                                find.apply {
                                    name = items.firstOrNull()?.name
                                    zoneName = items.firstOrNull()?.zoneName
                                    isAttention = items.firstOrNull()?.isAttention
                                }
                                //设备移出本专区
                                if (find.zoneId != items.firstOrNull()?.zoneId) {
                                    devices.remove(find)
                                }
                            } else if (zoneId == items.firstOrNull()?.zoneId) {
                                smartHomeService?.controlList
                                    ?.find { device -> device.address == items.firstOrNull()?.address }
                                    ?.run {
                                        devices.add(copy())
                                    }
                            }
                        }
                        // The service's controlList entry is updated as well, including zoneId, so
                        // lists rebuilt from it later agree with this message.
                        smartHomeService?.controlList?.find { device -> device.address == items.firstOrNull()?.address }
                            ?.run {
                                name = items.firstOrNull()?.name
                                zoneName = items.firstOrNull()?.zoneName
                                isAttention = items.firstOrNull()?.isAttention
                                zoneId = items.firstOrNull()?.zoneId
                            }
                        deviceAdapter.setDiffNewData(devices)
                    }

                    "gateway" -> {
                        // Gateway renames apply to the gateway tile, which exists only on the
                        // whole-home and unassigned pages. The first device in datas supplies the
                        // new name.
                        if (type == "update" && (zoneId == "zone_all" || zoneId == null)) {
                            //网关名称维护
                            val gson: List<NHDevice>? =
                                GsonUtils.fromJsonType(
                                    datas,
                                    object : TypeToken<List<NHDevice>>() {}.type
                                ) as List<NHDevice>?
                            devices.find { device -> device.type == NHDeviceType.Gateway }?.run {
                                name = gson?.firstOrNull()?.name
                            }
                            deviceAdapter.setDiffNewData(devices)
                        } else if (type == "del" && zoneId == "zone_all") {
                            // Removing the gateway on the whole-home page clears the gateway
                            // fields, the scene cache and the cached scene list. It then reloads
                            // all devices, followed by the scene list. Broadcaster sends Unit only
                            // when that chain completes, and errors are ignored.
                            smartHomeService?.run {
                                gateway = null
                                gatewayStatus = null
                                getSceneCache().clear()
                                setSceneListCache(userId, auth, "")
                                getAllDeviceList()
                                    .subscribeOn(Schedulers.io())
                                    .compose(bindToLifecycle())
                                    .concatMap { getSceneList() }
                                    .subscribeOn(Schedulers.io())
                                    .compose(bindToLifecycle())
                                    .subscribe({
                                    }, {
                                    }, {
                                        Broadcaster.instance.send(Unit)
                                    })
                            }
                        }
                    }

                    "scene" -> {
                        //场景配置增量,新增、删除、修改
                        initScene()
                    }

                    "airQuality" -> {
                        //空气质量通知
                        if (zoneId != "zone_all") return@subscribe
                        // Entries are keyed by identifier. An existing entry only gets its
                        // deviceAddress updated; an unknown one is appended, as an empty
                        // NHSensorQuality if parsing failed. The snapshot is then fetched again
                        // with the new bindings.
                        val gson: NHSensorQuality? =
                            GsonUtils.fromJson(
                                datas, NHSensorQuality::class.java
                            ) as NHSensorQuality?
                        val find = sensorQualities.find { item ->
                            item.identifier == gson?.identifier
                        }
                        if (find != null) {
                            find.deviceAddress = gson?.deviceAddress
                        } else sensorQualities.add(
                            gson ?: NHSensorQuality()
                        )
                        loadDeviceSnapshot()
                    }

                    "attentionScene" -> {
                        if (zoneId != "zone_all") return@subscribe
                        // Decoded like the device list: items that decode to null are skipped, and
                        // a parse exception yields an empty array.
                        val items: Array<NHScene> = try {
                            val array = JSONArray(datas)
                            val list = arrayListOf<NHScene>()
                            for (i in 0 until array.length()) {
                                val item = JsonDecoder.decodeNHScene(array.get(i).toString())
                                if (item != null) {
                                    list.add(item)
                                }
                            }
                            list.toTypedArray()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            arrayOf()
                        }
                        items.run {
                            // A non-empty list replaces the scenes with the given favourites. An
                            // empty one falls back to the first 6 scenes of the service's scene
                            // cache.
                            if (isNotEmpty()) {
                                scenes.clear()
                                scenes.addAll(this)
                            } else {
                                scenes.clear()
                                smartHomeService?.getSceneCache()?.let { cache ->
                                    if (cache.size > 6) {
                                        scenes.addAll(cache.subList(0, 6))
                                    } else scenes.addAll(cache)
                                }
                            }
                            // Reapplies the collapsed view and the arrow state for the new list.
                            updateSceneExpand()
                        }
                    }
                }
            }.addTo(compositeDisposable)
    }

    /**
     * 初始化UI控件
     */
    override fun initViews() {
        // The adapter receives zoneId as it is at this point.
        deviceAdapter = SmartHomeDeviceAdapter(arrayListOf(), zoneId)
        binding.rvDevice.run {
            // Devices use a 2-column grid and scenes a 4-column grid, so the collapsed list of 4
            // scenes fills one row.
            layoutManager =
                GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)
            adapter = deviceAdapter
        }
        // The adapter shows this layout while the device list is empty.
        deviceAdapter.setEmptyView(R.layout.layout_empty_device)
        sceneAdapter = SceneAdapter(arrayListOf())
        binding.rvScene.run {
            layoutManager =
                GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false)
            adapter = sceneAdapter
        }
    }

    /**
     * Resets the scene area to collapsed. The arrow is visible only with more than 4 scenes and
     * always points back to 0°, and the grid gets bottom padding only in that case. Example: 5
     * scenes give a visible arrow and the first 4 shown; 3 scenes give no arrow and all 3 shown.
     */
    fun updateSceneExpand() {
        binding.ivSceneExpand.visibility =
            if (scenes.size > 4) View.VISIBLE else View.GONE
        binding.ivSceneExpand.rotation = 0f
        binding.rvScene.setPaddingRelative(
            0,
            0,
            0,
            if (scenes.size > 4) resources.getDimensionPixelSize(R.dimen.general_fifteen) else 0
        )
        sceneAdapter.setDiffNewData(if (scenes.size > 4) scenes.subList(0, 4) else scenes)
    }

    /**
     * 加载传感器电量,统计低电量设备数
     */
    fun loadSensorBattery() {
        // Sensors come from the service's full controlList on the whole-home page, and from this
        // page's tiles otherwise. With no sensors, nothing is requested and no count is published.
        val service = smartHomeService ?: return
        val sensors = (if ("zone_all" == zoneId) service.controlList else devices)
            .filter { device ->
                device.type in DeviceCatalog.getSensorTypes()
            }
        if (sensors.isEmpty()) return
        // Status is read first, so battery properties are requested only for sensors reported
        // Online. A sensor absent from the status reply is left out.
        service.getDeviceStatus(sensors.map { it.address ?: "" }.toTypedArray())
            .subscribeOn(Schedulers.io())
            .concatMap { statusQ ->
                //只查询在线传感器的电量属性
                val online = sensors.filter { sensor ->
                    statusQ.deviceStatus?.firstOrNull { it.address == sensor.address }?.status == NHDeviceStatus.Online
                }
                service.getDeviceProperties(online.flatMap {
                    listOf(
                        NHDeviceProperty(it.address, "BatteryLevel"),
                        NHDeviceProperty(it.address, "LowBatteryLevelAlarm")
                    )
                }.toTypedArray())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { analyse ->
                var count = 0
                // The count is published as (zoneId, count) on the battery bus for the control
                // page.
                analyse.deviceProperty?.forEach {
                    //电量<15或低电量告警='1'
                    val value = it.value
                    // The count rises per matching property, not per device. Example: a sensor
                    // reporting BatteryLevel "12" and LowBatteryLevelAlarm "1" adds 2, and
                    // BatteryLevel "15" alone adds nothing.
                    if ((it.identifier == "BatteryLevel" && value != null && value.toInt() < 15)
                        || it.identifier == "LowBatteryLevelAlarm" && it.value == "1"
                    ) {
                        count += 1
                    }
                }
                //更新控制页
                EventDispatcher.batteryBus().onNext(Pair(zoneId, count))
            }
            .addTo(compositeDisposable)
    }

    fun loadStandaloneStatus() {
        // Security-type devices get their status from getStandaloneStatus instead of the regular
        // status call. The status loop and the offline marking therefore skip them. A failed call
        // ends quietly without changing any tile.
        val service = smartHomeService ?: return
        //独立设备
        if (devices.any { device -> device.type in DeviceCatalog.getSecurityTypes() }) {
            service.getStandaloneStatus(devices.filter { device ->
                device.type in DeviceCatalog.getSecurityTypes()
            }.map { it.address ?: "" }.toTypedArray())
                .onErrorResumeNext { _: Throwable -> Observable.empty<NHGetStandaloneDeviceStatusQ>() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { analyse ->
                    analyse.deviceStatus?.forEach {
                        // Each reported status and offline time is written onto the tile with the
                        // same address.
                        devices.find { device -> device.address == it.address }?.run {
                            status = it.status
                            offlineTime = it.time
                        }
                    }
                    deviceAdapter.setDiffNewData(devices)
                }
                .addTo(compositeDisposable)
        }
    }

    fun initTimer() {
        // There is nothing to poll when the service knows no devices and no gateway.
        val service = smartHomeService ?: return
        if (service.controlList.isEmpty() && service.gateway == null) return
        //轮询获取设备状态
        Observable.interval(statusFetchInterval.toLong(), TimeUnit.SECONDS)
            .compose(bindUntilEvent(FragmentEvent.STOP))
            .flatMap {
                // While polling is false, a status tick emits a default NHGetDeviceStatusQ without
                // any request. Otherwise it triggers the snapshot, battery, gateway and standalone
                // refreshes, then requests statuses for ordinary tiles only; aggregation, gateway
                // and security tiles are left out. The first tick comes after one full interval,
                // and the loop is bound until onStop.
                if (!polling) {
                    Observable.just(NHGetDeviceStatusQ())
                } else {
                    loadDeviceSnapshot()
                    loadSensorBattery()
                    loadGatewayStatusNow()
                    loadStandaloneStatus()
                    service.getDeviceStatus(
                        devices.filter { device ->
                            !DeviceCatalog.getAllTypes()
                                .contains(device.type) && device.type != NHDeviceType.Gateway && !DeviceCatalog.getSecurityTypes()
                                .contains(device.type)
                        }.map {
                            it.address ?: ""
                        }.toTypedArray()
                    ).onErrorResumeNext { _: Throwable -> Observable.empty<NHGetDeviceStatusQ>() }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ analyse ->
                analyse.deviceStatus?.forEach {
                    // Reported statuses and offline times are written onto matching tiles by
                    // address.
                    devices.find { device -> device.address == it.address }?.run {
                        status = it.status
                        offlineTime = it.time
                    }
                }
                deviceAdapter.setDiffNewData(devices)
            }, {
                val apiException = (it as? ApiException)
                // For this error code, every tile except security types is marked Offline with its
                // offline time cleared. Other errors change nothing.
                if (apiException?.errorCode == ErrorCode.WISP_SMARTHOME_1011) {
                    devices.forEach { device ->
                        if (!DeviceCatalog.getSecurityTypes().contains(device.type)) {
                            device.status = NHDeviceStatus.Offline
                            device.offlineTime = null
                        }
                    }
                    deviceAdapter.setDiffNewData(devices)
                }
            })
            .addTo(compositeDisposable)

        //轮询获取设备属性、标识,立即执行一次
        Observable.interval(identifierFetchInterval.toLong(), TimeUnit.SECONDS)
            .startWith(Observable.just(0L))
            .compose(bindUntilEvent(FragmentEvent.STOP))
            .flatMap {
                // The property loop ticks at once through startWith and then every
                // identifierFetchInterval seconds. Paused ticks emit an empty
                // NHGetDevicePropertiesQ.
                if (!polling) {
                    Observable.just(NHGetDevicePropertiesQ())
                } else {
                    val property = arrayListOf<NHDeviceProperty>()
                    // One request entry is built per pair of category identifier and Online device
                    // of that category's types. Example: a category whose types match 3 tiles, 2
                    // of them Online, adds 2 entries.
                    for ((identifier, types) in DeviceCatalog.categories) {
                        val list = devices.filter { device ->
                            device.type in types && device.status == NHDeviceStatus.Online
                        }
                        property.addAll(list.map {
                            NHDeviceProperty(it.address, identifier)
                        })
                    }
                    service.getDeviceProperties(property.toTypedArray())
                }
            }
            .bindRxSubscription()
    }

    override fun stopPolling() {
        // Only clears the flag: both loops keep ticking but skip their requests.
        polling = false
    }

    override fun startPolling() {
        // Resumes polling and fetches properties once right away, built as in the property loop,
        // so the page does not wait for the next tick.
        polling = true
        val property = arrayListOf<NHDeviceProperty>()
        for ((identifier, types) in DeviceCatalog.categories) {
            val list = devices.filter { device ->
                device.type in types && device.status == NHDeviceStatus.Online
            }
            property.addAll(list.map {
                NHDeviceProperty(it.address, identifier)
            })
        }
        smartHomeService?.getDeviceProperties(property.toTypedArray())?.bindRxSubscription()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPageZoneBinding {
        // The view is not attached to the container here; the fragment host attaches it.
        return FragmentPageZoneBinding.inflate(inflater, container, false)
    }

    /**
     * Scenes and devices load independently; isRefresh is not used.
     */
    override fun initData2(isRefresh: Boolean) {
        initScene()
        loadDevicesByZone()
    }

    fun getScrollY(): Int {
        // Returns 0 until the page has been scrolled.
        return scrollY
    }

    /**
     * 绑定设备列表
     */
    fun Observable<Array<NHDevice>>.bindDeviceList() {
        // Extension on a device-list stream; without a service the stream is never subscribed. The
        // concatMap rebuilds devices from each emitted array, then switches to a property request.
        // Callers apply observeOn(mainThread) before calling, so the rebuild runs on the main
        // thread. The later subscribeOn(io) does not move it, because the subscribeOn nearest the
        // source takes effect.
        val service = smartHomeService ?: return
        concatMap {
            if ("zone_all" == zoneId) {
                devices.clear()
                // Aggregation tiles come first, and only when a gateway exists. They are rebuilt
                // from the service's mirrorList in order-code order, with the same code mapping as
                // the "collection" message.
                if (service.gateway != null) {
                    // 添加设备聚合
                    val deviceCodes = DeviceCatalog.getOrderCodes().withIndex()
                        .associate { code -> code.value to code.index }
                    devices.addAll(
                        service.mirrorList.filter { item ->
                            item.aggregation ?: false && DeviceCatalog.getOrderCodes()
                                .contains(item.deviceType)
                        }.sortedBy { item -> deviceCodes[item.deviceType] }.map { item ->
                            when (item.deviceType) {
                                1 -> NHDevice(
                                    type = NHDeviceType.LightAggregation,
                                    status = NHDeviceStatus.Online,
                                    name = getString(R.string.light_aggregation)
                                )

                                2 -> NHDevice(
                                    type = NHDeviceType.FreshAirAggregation,
                                    status = NHDeviceStatus.Online,
                                    name = getString(R.string.fresh_air_aggregation)
                                )

                                4 -> NHDevice(
                                    type = NHDeviceType.FloorHeatAggregation,
                                    status = NHDeviceStatus.Online,
                                    name = getString(R.string.floor_heat_aggregation)
                                )

                                5 -> NHDevice(
                                    type = NHDeviceType.AirAggregation,
                                    status = NHDeviceStatus.Online,
                                    name = getString(R.string.air_aggregation)
                                )

                                6 -> NHDevice(
                                    type = NHDeviceType.CurtainAggregation,
                                    status = NHDeviceStatus.Online,
                                    name = getString(R.string.curtain_aggregation)
                                )

                                else -> NHDevice()
                            }
                        }
                    )
                }
                //有收藏则只展示收藏设备,否则最多展示6个
                if (it.any { device -> device.isAttention == true }) {
                    // If any favourite exists, only favourites are shown; otherwise the first 6
                    // devices (indices 0..5) are shown.
                    devices.addAll(it.filter { device -> device.isAttention == true })
                } else {
                    devices.addAll(if (it.size > 6) it.sliceArray(0..5) else it)
                }
            } else {
                // Zone pages show every device the query returned.
                devices.clear()
                devices.addAll(it)
            }
            //萤石摄像头默认在线
            devices.forEach { device ->
                if (device.type == NHDeviceType.Camera && device.protocol_ == NHProtocol.Ys) {
                    // Cameras on the NHProtocol.Ys protocol are always shown Online, whatever the
                    // server reports.
                    device.status = NHDeviceStatus.Online
                }
            }
            // A gateway tile is appended on the whole-home and unassigned pages. A gatewayStatus
            // of 2 counts as Online; any other value, or none, counts as Offline.
            if ((zoneId == "zone_all" || zoneId == null) && service.gateway != null) {
                devices.add(
                    NHDevice(
                        name = service.gateway?.name,
                        type = NHDeviceType.Gateway,
                        status = if (service.gatewayStatus?.status == 2) NHDeviceStatus.Online else NHDeviceStatus.Offline,
                        offlineTime = service.gatewayStatus?.lastOnlineTime
                    )
                )
            }
            // sortBy is stable and false sorts before true, so Online tiles move to the front and
            // keep their relative order. Example: [A off, B on, C off, D on] becomes [B, D, A, C].
            devices.sortBy { device -> device.status != NHDeviceStatus.Online }
            if (zoneId == "zone_all") {
                // On the whole-home page the snapshot waits for getZoneAggregation to emit; a
                // failure ends silently and no snapshot is loaded. Other pages load the snapshot
                // at once.
                service.getZoneAggregation()
                    .onErrorResumeNext { _: Throwable -> Observable.empty() }
                    .subscribe {
                        loadDeviceSnapshot()
                    }.addTo(compositeDisposable)
            } else {
                loadDeviceSnapshot()
            }
            loadSensorBattery()
            loadStandaloneStatus()
            // Unlike the polling request, this first property request covers every device of each
            // category, online or not.
            val property = arrayListOf<NHDeviceProperty>()
            for ((identifier, types) in DeviceCatalog.categories) {
                val list = devices.filter { device ->
                    device.type in types
                }
                property.addAll(list.map { device ->
                    NHDeviceProperty(device.address, identifier)
                })
            }
            service.getDeviceProperties(property.toTypedArray())
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe({
                // Properties are assigned only to tiles of allTypes. The grid is not refreshed
                // here but in the error and completion callbacks.
                devices.filter { device ->
                    device.type in DeviceCatalog.allTypes
                }.forEach { device ->
                    device.property = it.deviceProperty?.filter { property ->
                        property.address == device.address
                    }?.toTypedArray()
                }
            }, {
                // Both the error and the completion callback re-sort and submit the list, so a
                // failed property request still shows the rebuilt tiles. INVISIBLE keeps the edit
                // button's space in the layout.
                devices.sortBy { device -> device.status != NHDeviceStatus.Online }
                deviceAdapter.setDiffNewData(devices)
                //无网关时编辑按钮不可见
                binding.btnEdit.visibility =
                    if (zoneId == "zone_all" && smartHomeService?.gateway != null) View.VISIBLE else View.INVISIBLE
            }, {
                devices.sortBy { device -> device.status != NHDeviceStatus.Online }
                deviceAdapter.setDiffNewData(devices)
                //无网关时编辑按钮不可见
                binding.btnEdit.visibility =
                    if (zoneId == "zone_all" && smartHomeService?.gateway != null) View.VISIBLE else View.INVISIBLE
            })
    }

    /**
     * 订阅设备属性结果并刷新列表
     */
    fun Observable<NHGetDevicePropertiesQ>.bindRxSubscription() {
        // Shared subscriber for property results. Properties are grouped onto tiles of allTypes by
        // address, replacing each tile's previous array. A null deviceProperty leaves the grid
        // untouched.
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ analyse ->
                analyse.deviceProperty?.run {
                    devices.filter { item ->
                        item.type in DeviceCatalog.allTypes
                    }.forEach { item ->
                        item.property = filter { property ->
                            property.address == item.address
                        }.toTypedArray()
                    }
                    deviceAdapter.setDiffNewData(devices)
                }
            }, {
                //离线
                val apiException = (it as? ApiException)
                // Same offline rule as the status loop: non-security tiles go Offline only for
                // this error code.
                if (apiException?.errorCode == ErrorCode.WISP_SMARTHOME_1011) {
                    devices.forEach { device ->
                        if (!DeviceCatalog.getSecurityTypes().contains(device.type)) {
                            device.status = NHDeviceStatus.Offline
                            device.offlineTime = null
                        }
                    }
                    deviceAdapter.setDiffNewData(devices)
                }
            }).addTo(compositeDisposable)
    }

    /**
     * 刷新温度、空气质量数据
     */
    fun loadDeviceSnapshot() {
        val service = smartHomeService ?: return
        // Without configured air-quality sensors, the first temperature-type device is used, with
        // Online ones preferred. The search covers controlList on the whole-home page and this
        // page's tiles otherwise. If no such device exists, nothing is published.
        if (sensorQualities.isEmpty()) {
            //未配置空气质量时,取温度类设备
            var masterDevice: NHDevice? = null
            val list = (if ("zone_all" == zoneId) service.controlList else devices).filter { device ->
                device.type in DeviceCatalog.getTemperatureTypes()
            }.sortedBy { device -> device.status != NHDeviceStatus.Online }
            if (list.isNotEmpty()) {
                // Working on a copy keeps the status and property set below off the tile itself.
                masterDevice = list[0].copy(address = list[0].address)
            }
            masterDevice?.run {
                service.getDeviceStatus(arrayOf(address ?: ""))
                    .subscribeOn(Schedulers.io())
                    .concatMap { statusQ ->
                        masterDevice?.status =
                            statusQ.deviceStatus?.firstOrNull { status -> status.address == address }?.status
                        // The properties requested are the ones the device already carries, so a
                        // device without a property array requests an empty list.
                        service.getDeviceProperties(property ?: arrayOf())
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        property = it.deviceProperty
                        // The refreshed device is published on the property bus as (zoneId,
                        // device).
                        EventDispatcher.propertyBus().onNext(Pair(this@ZoneDeviceFragment.zoneId, this))
                    }
            }
        } else {
            // With configured sensors, statuses are read for their deviceAddress values, and
            // properties are requested only for Online sensors, each under its own identifier. The
            // result is wrapped in a synthetic Online NHDevice that holds only those properties.
            service.getDeviceStatus(sensorQualities.map {
                it.deviceAddress.toString()
            }.toTypedArray())
                .subscribeOn(Schedulers.io())
                .concatMap {
                    //只查询在线设备的属性
                    val item = sensorQualities.filter { sensorQuality ->
                        it.deviceStatus?.find { status ->
                            status.address == sensorQuality.deviceAddress
                        }?.status == NHDeviceStatus.Online
                    }
                    service.getDeviceProperties(item.map {
                        NHDeviceProperty(
                            it.deviceAddress,
                            it.identifier
                        )
                    }.toTypedArray())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val device =
                        NHDevice(property = it.deviceProperty, status = NHDeviceStatus.Online)
                    EventDispatcher.propertyBus().onNext(Pair(zoneId, device))
                }
        }
    }

    fun loadDevicesByZone() {
        val service = smartHomeService ?: return
        // The whole-home page calls refreshAllDevices and reads getAllDeviceList only after it
        // completes. Other pages query by zoneId, which is null for the unassigned zone.
        if ("zone_all" == zoneId) {
            service.refreshAllDevices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnComplete {
                    service.getAllDeviceList()
                        .subscribeOn(Schedulers.io())
                        .compose(bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .bindDeviceList()
                }
                .subscribe()
        } else {
            service.getDeviceListByZone(zoneId)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .bindDeviceList()
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        // A missing argument becomes the text "null" through toString, not a null reference. Only
        // "zone_unassigned" maps to null.
        zoneId = arguments?.getString("intent_value").toString()
        if (zoneId == "zone_unassigned") zoneId = null
        // The whole-home page polls from the start; other pages wait for startPolling.
        if (zoneId == "zone_all") {
            //全屋页面默认轮询
            polling = true
        }
    }

    fun loadGatewayStatusNow() {
        // Only the whole-home and unassigned pages have a gateway tile. Its status is changed in
        // place without resubmitting the list, so it appears on the next setDiffNewData.
        if ("zone_all" != zoneId && zoneId != null) return
        val service = smartHomeService ?: return
        val gateway = service.gateway ?: return
        val sn = gateway.sn ?: return
        service.getGatewayStatusList(arrayListOf(sn).toTypedArray())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val gatewayStatus = it.gatewayStatus?.firstOrNull()
                devices.find { device -> device.type == NHDeviceType.Gateway }?.run {
                    status = if (gatewayStatus?.status == 2) NHDeviceStatus.Online else NHDeviceStatus.Offline
                }
            }
    }

    override fun onStart() {
        super.onStart()
        // Both loops in initTimer end at onStop, so each start creates them anew.
        initTimer()
    }

    fun initScene() {
        val service = smartHomeService ?: return
        // On the whole-home page, only favourites are shown if any exist, and otherwise the first
        // 6 scenes. Errors still call updateSceneExpand, so the arrow and padding match whatever
        // the list holds.
        if ("zone_all" == zoneId) {
            //有收藏场景只展示收藏,否则最多展示6个
            service.getSceneList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe({ array ->
                    if (array.any { it.isAttention == true }) {
                        scenes = array.filterTo(ArrayList()) { it.isAttention == true }
                    } else {
                        scenes.clear()
                        scenes.addAll(if (array.size > 6) array.sliceArray(0..5) else array)
                    }
                    updateSceneExpand()
                }, {
                    updateSceneExpand()
                }, {
                }).addTo(compositeDisposable)
        } else {
            // Zone pages show every scene for zoneId, which is null for the unassigned zone.
            service.getScenesByZone(zoneId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe({
                    scenes.clear()
                    scenes.addAll(it)
                    updateSceneExpand()
                }, {
                    updateSceneExpand()
                }, {
                }).addTo(compositeDisposable)
        }
    }

    //region What the page's helpers call
    val zone: String?
        get() = zoneId

    /**
     * Re-fetches only the snapshot, not the device list.
     */
    fun refreshDevices() = loadDeviceSnapshot()
    //endregion
}
