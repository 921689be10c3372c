/*
 * Runs the smart-home session as an Android bound and started service: it keeps the login
 * identity, the chosen apartment and gateway, and caches of scenes, devices and apartments, and
 * hands them to screens through LocalBinder and the interface methods it implements. Several
 * setters copy their value into the SmartHomeWebApi and RcsWebApi singletons, so those APIs see
 * every assignment. Alongside this it runs NSDP gateway discovery over UDP port 1912: Wi-Fi
 * changes and sendSearch feed a 3-second debounced sender, and a receive loop on Dispatchers.IO
 * records gateway replies, marks which apartments' gateways answered and logs in locally to the
 * current gateway. initData starts a session and must run before the device, scene and gateway
 * calls have an apartment to work on.
 */
package com.telnevio.nhaihomelib.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import bus.MessageBus
import com.telnevio.nhaihomelib.model.NHBoolEnum
import com.telnevio.nhaihomelib.model.NHDevice
import com.telnevio.nhaihomelib.model.NHDeviceControl
import com.telnevio.nhaihomelib.model.NHDeviceProperty
import com.telnevio.nhaihomelib.model.NHGateway
import com.telnevio.nhaihomelib.model.NHGatewayStatus
import com.telnevio.nhaihomelib.model.NHIconConfig
import com.telnevio.nhaihomelib.model.NHGetDomainQ
import com.telnevio.nhaihomelib.model.NHRcsToken
import com.telnevio.nhaihomelib.model.NHUserApartment
import com.telnevio.nhaihomelib.model.RecvMsg
import com.telnevio.nhaihomelib.model.NHScene
import com.telnevio.nhaihomelib.model.RCSLoadedDeviceType
import com.telnevio.nhaihomelib.model.SearchMsg
import com.telnevio.nhaihomelib.model.NHAggregationItem
import com.telnevio.nhaihomelib.model.nsdpLogin
import app.download.subscribeIgnoringAll as subscribeSilently
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import app.log.Logger
import app.scene.ApartmentDataSource
import app.scene.DeviceController
import app.scene.DeviceActions.observeDeviceList
import app.scene.DeviceActions.observeGatewayInfo
import app.scene.DeviceActions.observeGatewayStatus
import scene.DeviceSettings
import app.scene.HomeDataSource
import scene.PreferenceStore
import app.scene.SceneRepository
import app.webapi.RcsWebApi
import app.webapi.SmartHomeWebApi
import mb.WifiConnectionInfo
import mb.WifiConnectionInfo as WifiConnectionProvider
import app.scene.DeviceActions.observeCreateDevice
import app.scene.DeviceActions.observeDeleteDevice
import app.scene.DeviceActions.observeZoneList
import app.webapi.YsWebApi
import com.telnevio.nhaihomelib.model.NHDeviceZone
import com.telnevio.nhaihomelib.model.YSBoolEnum
import com.telnevio.nhaihomelib.model.YSCameraAbility
import com.telnevio.nhaihomelib.model.YSCameraExtraCapacity
import com.telnevio.nhaihomelib.model.YSMirrorCommand
import com.telnevio.nhaihomelib.model.closeCameraEncrypt
import com.telnevio.nhaihomelib.model.getCameraCapacity
import com.telnevio.nhaihomelib.model.getCameraMobileStatus
import com.telnevio.nhaihomelib.model.getCameraSceneStatus
import com.telnevio.nhaihomelib.model.openCameraEncrypt
import com.telnevio.nhaihomelib.model.setCameraMobileStatus
import com.telnevio.nhaihomelib.model.setCameraSceneStatus
import com.telnevio.nhaihomelib.model.setPtzMirror
import com.telnevio.nhcommunitylib.model.NHCustomPlatform
import com.telnevio.nhcommunitylib.model.NHThirdToken
import com.telnevio.nhcommunitylib.LibApplication
import com.videogo.openapi.EZOpenSDK

class SmartHomeService : Service(), DeviceController, SceneRepository, ApartmentDataSource, PreferenceStore,
    HomeDataSource, DeviceSettings {

    /**
     * Handed out by onBind on every bind, so all bound clients reach this same service instance.
     */
    private val binder = LocalBinder()
    /**
     * The intent_type extra of the latest start command, which each later search message carries.
     */
    private var intentType = ""

    /**
     * Runs the receive loop, the debounced search sender and sendSearch's emits; cancelling it in
     * onDestroy stops all three.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Has no replay or buffer, so emits made while the collector in onCreate is not running are
     * dropped.
     */
    private val nsdpChannel = MutableSharedFlow<String>()

    /**
     * Assigning, including null from resetAll, also sets the web API's token.
     */
    var userName: String? = null
        set(value) {
            field = value
            SmartHomeWebApi.instance.token = value
        }
    var userId: String? = null
        set(value) {
            field = value
            SmartHomeWebApi.instance.ownerId = value
        }
    var rcsToken: NHRcsToken? = null
        /**
         * Only this class assigns it (initData, resetAll), and each assignment also sets or clears
         * the RCS access token.
         */
        private set(value) {
            field = value
            RcsWebApi.instance.token = value?.accessToken
        }
    /**
     * Also marks the matching apartmentList entry as default; a null value or an id missing from
     * the list marks nothing, and no other entry is unmarked here.
     */
    var currentApartment: NHUserApartment? = null
        set(value) {
            field = value
            SmartHomeWebApi.instance.userApartmentId = value?.id
            apartmentList.find { it.id == value?.id }?.isDefault = true
        }

    var domainRequest: NHGetDomainQ? = null

    /**
     * Writes the same web API field as currentApartment's setter, so that field holds whichever of
     * the two was assigned last; clearSession nulling this also clears it.
     */
    var gatewayId: String? = null
        set(value) {
            field = value
            SmartHomeWebApi.instance.userApartmentId = value
        }

    var autoConnect = true

    /** The key the per-apartment caches are kept under: the apartment the requests are about. */
    val auth: String?
        get() = gatewayId

    /**
     * Null until onStartCommand creates it, or after a failed create; the receive loop recreates
     * it while it is null.
     */
    private var socket: DatagramSocket? = null
    // where the NSDP search goes: the Wi-Fi broadcast unless runs point it elsewhere
    private val nsdpTarget = System.getProperty("nsdp.target") ?: "255.255.255.255"
    var gatewayStatus: NHGatewayStatus? = null
    /**
     * Gateway replies to the latest search, at most one per model serial; emptied each time a
     * search is sent and when Wi-Fi drops.
     */
    val receivedMsgs = arrayListOf<RecvMsg>()

    private var disposables = CompositeDisposable()
    /**
     * The scenes last loaded, which getSceneCache returns.
     */
    var deviceCache = arrayListOf<NHScene>()
    var deviceList = arrayListOf<NHDevice>()
    var controlList = arrayListOf<NHDevice>()
    private val sessionMap = ConcurrentHashMap<String, Any>()
    var propertyList = arrayListOf<RCSLoadedDeviceType>()
    var gateway: NHGateway? = null
    /**
     * Setting a new list picks the current apartment: the one whose id is the stored preference
     * for userId, else the first. Example: ids [a, b] with stored b select b; with a stored id of
     * c, or none, select a; an empty list sets null.
     */
    var apartmentList = arrayListOf<NHUserApartment>()
        set(value) {
            field = value
            val currentUserApartmentId = if (getPrefValue(userId).isNotEmpty()) {
                value.find { it.id == getPrefValue(userId) } ?: value.firstOrNull()
            } else {
                value.firstOrNull()
            }
            currentApartment = currentUserApartmentId
        }

    var mirrorList = arrayListOf<NHAggregationItem>()

    var iconConfigs = arrayListOf<NHIconConfig>()

    override fun service(): SmartHomeService = this

    /**
     * Both accessors return this instance, as LocalBinder.service does.
     */
    override fun getService(): SmartHomeService = this

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    /**
     * Returning true makes Android call onRebind, which does nothing, when clients bind again.
     */
    override fun onUnbind(intent: Intent): Boolean {
        return true
    }

    override fun onRebind(intent: Intent) {}

    /**
     * Wires discovery once per service life: Wi-Fi changes drive searches, the receive loop
     * starts, and the debounced sender begins collecting.
     */
    @OptIn(FlowPreview::class)
    override fun onCreate() {
        super.onCreate()
        // On connect a search is queued; on disconnect the replies and local login are dropped and
        // a bare Unit is posted so listeners can refresh.
        WifiConnectionProvider.getWifi().subscribe {
            if (it) {
                sendSearch()
            } else {
                clearReceived()
                MessageBus.get().post(Unit)
            }

        }.addTo(disposables)

        startNsdpReceiveLoop()

        scope.launch {
            // Requests within 3000 ms of each other collapse into one packet carrying the last
            // serial given, so bursts of sendSearch calls send a single search.
            nsdpChannel.debounce(3000).collect { sn ->
                Logger.info("Send Nsdp SearchMsg")
                // Without a Wi-Fi local address no search is sent and the pending request is
                // dropped.
                val address = WifiConnectionInfo.current()?.localAddress ?: return@collect
                // The reply port is the socket's local port, with 1912 when there is no socket
                // yet.
                val ctx = SearchMsg(address, socket?.localPort ?: 1912, sn, intentType).toString()
                // Old replies are dropped before sending, so receivedMsgs and local mode reflect
                // only this search.
                clearReceived()
                sendPacket(ctx)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope ends the receive loop; closing the socket also unblocks a receive
        // that is waiting.
        scope.cancel()
        socket?.close()
        socket = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Logger.info("SmartHomeService StartCommand")

        // When the intent or extra is missing, Kotlin's toString on null stores the text "null".
        intentType = intent?.getStringExtra("intent_type").toString()

        // Each start command replaces the socket with a new one on a fresh local port.
        createSocket()
        sendBroadcast(
            Intent("com.telnevio.nhaihomelib.service.ACTION_SERVICE_START").setPackage(intent?.getPackage())
        )

        // START_STICKY asks Android to restart the service after it is killed.
        return START_STICKY
    }

    //region Nsdp

    private fun createSocket() {
        // A failed create leaves socket null; the receive loop then retries every 2 seconds.
        try {
            Logger.info("Create NSDP Socket")
            socket?.close()
            socket = DatagramSocket().apply {
                reuseAddress = true
            }
        } catch (e: Exception) {
            socket?.close()
            socket = null
        }
    }

    /**
     * Also drops the local-gateway reply and token the web API holds, so later requests no longer
     * use the local login.
     */
    private fun clearReceived() {
        receivedMsgs.clear()
        SmartHomeWebApi.instance.recvMsg = null
        SmartHomeWebApi.instance.auth = null
    }

    /**
     * Ends the gateway session but keeps login identity and the apartment list; resetAll clears
     * those too.
     */
    fun clearSession() {
        gatewayId = null
        gateway = null
        gatewayStatus = null

        deviceCache.clear()
        controlList.clear()
        mirrorList.clear()

        clearReceived()
    }

    /**
     * The setters clear the web API and RCS tokens along with the fields; the stored apartment
     * preference is overwritten before the session is cleared.
     */
    fun resetAll() {
        userName = null
        userId = null
        rcsToken = null

        apartmentList.clear()
        currentApartment = null
        setPrefValue("")

        clearSession()
    }


    /**
     * One UTF-8 datagram to nsdpTarget on port 1912; a null socket sends nothing, and send errors
     * are only logged.
     */
    private fun sendPacket(ctx: String) {
        val buffer = ctx.toByteArray(Charsets.UTF_8)
        val packet = DatagramPacket(
            buffer,
            buffer.size,
            InetAddress.getByName(nsdpTarget),
            1912
        )
        Logger.debug("Send Nsdp-> $ctx")

        try {
            socket?.send(packet)
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    /**
     * Blocks until a datagram arrives; one longer than 1024 bytes is cut to the buffer. Returns
     * null when there is no socket or the receive throws, for example on a closed socket.
     */
    private fun receivePacket(): DatagramPacket? {
        socket ?: return null
        val buffer = ByteArray(1024)
        val packet = DatagramPacket(buffer, buffer.size)
        var rs: DatagramPacket? = null
        try {
            socket?.receive(packet)
            rs = packet
        } catch (e: Exception) {
            Logger.error(e.message)
        }

        return rs
    }

    /**
     * Only queues the serial; the debounced collector in onCreate does the sending, at least 3
     * seconds later.
     */
    fun sendSearch(sn: String = "") {
        scope.launch {
            Logger.info("ready to Send Nsdp SearchMsg")
            nsdpChannel.emit(sn)
        }
    }

    /**
     * A null argument keeps the previous value rather than clearing it.
     */
    private fun updateCredentials(loginName: String?, loginId: String?) {
        loginName?.let { userName = it }
        loginId?.let { userId = it }
    }

    /**
     * True only when a gateway is set and one of the current replies carries its serial.
     */
    fun hasMatchingGatewayMsg(): Boolean {
        if (gateway != null) {
            for (msg in receivedMsgs) {
                if (msg.MODEL?.sn == gateway?.sn) {
                    return true
                }
            }
        }
        return false
    }
    //endregion

    //region Connect

    fun initData(
        apartmentId: String?,
        loginName: String?,
        loginId: String?,
        domain: String?
    ): Observable<Unit> {
        // Order matters: the old session is cleared before gatewayId is set, since clearSession
        // nulls gatewayId.
        updateCredentials(loginName, loginId)
        clearSession()
        gatewayId = apartmentId
        // Runs in the background; its result and errors are not waited for.
        loadAggregation().subscribeSilently()

        // A failed domain or token step still yields an empty NHRcsToken, so device types are
        // loaded in every case.
        if (domain != null) {
            getDomain(domain)
                .flatMap { getValidToken() }
                .onErrorResumeNext { _: Throwable -> Observable.just(NHRcsToken()) }
                .subscribe {
                    rcsToken = it
                    service().loadDeviceTypes()
                }
                .addTo(disposables)
        }

        // gatewayId was just set from apartmentId, so this branch runs only when an apartment id
        // was given.
        if (gatewayId != null) {
            // Gateway-info errors become an empty NHGateway; empty device lists are filtered out,
            // but startWith pushes one empty array so the step below runs at once. That step
            // queues a search, reloads scenes and apartments, and asks for the gateway's status;
            // with no gateway the serial sent is the text "null".
            return Observable.create<Unit> { emitter ->
                observeGatewayInfo()
                    .onErrorResumeNext { _: Throwable -> Observable.just(NHGateway()) }
                    .flatMap { observeDeviceList() }
                    .filter { (it as Array<*>).isNotEmpty() }
                    .startWith(Observable.just(emptyArray<NHDevice>()))
                    .flatMap {
                        sendSearch()
                        getScenes().subscribeSilently()
                        loadApartments().subscribeSilently()
                        observeGatewayStatus(arrayOf(gateway?.sn.toString()))
                    }
                    .subscribe({
                        // Success and failure both end the returned Observable with one Unit, so
                        // callers only learn that loading finished; later emissions are ignored
                        // after onComplete.
                        emitter.onNext(Unit)
                        emitter.onComplete()
                    }, {
                        emitter.onNext(Unit)
                        emitter.onComplete()
                    })
                    .addTo(disposables)
            }
        }

        // With no apartment id the session is only reset, and the result completes at once.
        return Observable.just(Unit)
    }
    //endregion

    inner class LocalBinder : Binder() {
        /**
         * Returns the service object itself, which only a client in the same process can use.
         */
        val service: SmartHomeService
            get() = this@SmartHomeService
    }

    /**
     * Runs for the life of the scope, reading one datagram per pass.
     */
    private fun startNsdpReceiveLoop() {
        scope.launch {
            while (true) {
                val p = receivePacket()
                // No packet: recreate a missing socket, then wait 2 seconds so a broken socket
                // does not spin the loop.
                if (p == null) {
                    if (socket == null) {
                        createSocket()
                        Logger.debug("Recreate Nsdp Socket")
                    }
                    delay(2000)
                    continue
                }
                // Only the received length is decoded; the rest of the 1024-byte buffer is
                // ignored.
                val p2 = String(p.data, 0, p.length, Charsets.UTF_8)
                val recv = RecvMsg.decodeRecvMsg(p2)
                Logger.info("Receive NsdpMsg -> $recv")
                val line0 = recv.HEADER?.trim()
                // A search reply; NOTIFY messages are handled in the branch below, other headers
                // are ignored.
                if (line0 == "HTTP/1.1 200 OK") {
                    // A reply counts only with SN, a non-empty LOCATION and a model serial.
                    if (recv.SN != null && !recv.LOCATION.isNullOrEmpty() && !recv.MODEL?.sn.isNullOrEmpty()) {
                        // Repeat replies from a gateway already listed change nothing and trigger
                        // no login.
                        val existing = receivedMsgs.find { it.MODEL?.sn == recv.MODEL?.sn }
                        if (existing == null) {
                            receivedMsgs.add(recv)

                            // Recomputed for every apartment on each new reply: Yes when its
                            // gatewaySn is among the replying serials, otherwise No.
                            for (item in apartmentList) {
                                if (receivedMsgs.map { it.MODEL?.sn }.contains(item.gatewaySn)) {
                                    item.netStatus = NHBoolEnum.Yes
                                } else {
                                    item.netStatus = NHBoolEnum.No
                                }
                            }

                            // Searches all replies, not just the new one, so a later reply from
                            // another gateway repeats the login to the current gateway when its
                            // reply is already listed.
                            val recvMatch = receivedMsgs.find {
                                it.MODEL?.sn == gateway?.sn
                            }

                            val login = recvMatch?.let { match ->
                                SmartHomeWebApi.instance.recvMsg = match
                                // The local address and port tell the gateway where to answer.
                                val address = WifiConnectionInfo.current()?.localAddress
                                val port = socket?.localPort ?: 1912
                                // The gateway's own secret is used; the literal applies only when
                                // there is no gateway or no secret.
                                val secret = gateway?.secret ?: "123"
                                // Success marks the reply current, which isLocalMode reads, and
                                // stores the token as the web API's auth; an error clears the
                                // stored reply; both end with a MessageBus post.
                                SmartHomeWebApi.nsdpLogin(address, port, secret)
                                    .doFinally { MessageBus.get().post(Unit) }
                                    .doOnError { SmartHomeWebApi.instance.recvMsg = null }
                                    .subscribe { nt ->
                                        match.setISCURRENT(1)
                                        SmartHomeWebApi.instance.auth = nt?.token
                                    }
                            }
                            // Without a matching gateway no login runs, so listeners are notified
                            // here instead; every new reply produces one post.
                            if (login == null) {
                                MessageBus.get().post(Unit)
                            }
                        }
                    }
                } else if (line0 == "NOTIFY * HTTP/1.1") {
                    // Notifications from any gateway but the current one are logged and skipped.
                    val nts = recv.NTS?.trim()
                    val model = recv.MODEL
                    if (model != null) {
                        if (model.sn != gateway?.sn) {
                            Logger.debug("广播回包 SN(${model.sn}) != 住宅网关 SN($gateway)")
                            continue
                        }
                        // property, status and event notifications are recognised but not acted on
                        when (nts) {
                            "nsdp:properties" -> if (model.targetType == "1" || model.targetType == "4") Unit
                            "nsdp:status", "nsdp:event" -> Unit
                        }
                    }
                }
            }
        }
    }

    //region The names UniMpHost calls
    val recvMsg: ArrayList<NHUserApartment>
        get() = apartmentList

    /**
     * These names forward to the scene, device and search methods; refreshNsdp is subject to the
     * same 3-second debounce.
     */
    fun fetchScenes() = getScenes()

    /**
     * The reply is passed through uncast, unlike getAllDeviceList.
     */
    fun fetchDevices() = observeDeviceList()

    fun refreshNsdp() = sendSearch()

    /** Loads the apartments again, so that one the mini-program has just added can be switched to. */
    fun fetchApartmentSwitch() = loadApartments()
    //endregion

    //region Camera screens (add, live view, edit): the devices, and the YS camera cloud calls

    @Suppress("UNCHECKED_CAST")
    fun getZones(): Observable<Array<NHDeviceZone>> = observeZoneList().map { it as Array<NHDeviceZone> }

    /**
     * The created device is cast from the untyped reply; another type fails the stream with a cast
     * error.
     */
    fun createDevice(device: NHDevice): Observable<NHDevice> = observeCreateDevice(device).map { it as NHDevice }

    /**
     * The delete reply is returned as it arrives.
     */
    fun deleteDevice(id: String): Observable<Any> = observeDeleteDevice(id)

    /** Runs call with the YS access token (the account's custom token for YS), which the camera SDK gets too. */
    private fun <T : Any> withYsToken(call: (String) -> Observable<T>): Observable<T> =
        ((application as LibApplication).mService!!.getCustomToken(NHCustomPlatform.YS) as Observable<*>)
            .map { (it as NHThirdToken).accessToken ?: "" }
            .doOnNext { EZOpenSDK.getInstance().setAccessToken(it) }
            .flatMap { call(it) }

    /**
     * Every camera call first fetches the YS token, so a token failure fails the call and the
     * request is never sent.
     */
    fun openEncrypt(address: String?): Observable<Any> =
        withYsToken { YsWebApi.openCameraEncrypt(accessToken = it, deviceSerial = address) }

    fun closeEncrypt(address: String?): Observable<Any> =
        withYsToken { YsWebApi.closeCameraEncrypt(accessToken = it, deviceSerial = address) }

    fun getCameraExtraCapacity(address: String?): Observable<YSCameraExtraCapacity> =
        withYsToken { YsWebApi.getCameraCapacity(accessToken = it, deviceSerial = address) }.map { it as YSCameraExtraCapacity }

    /**
     * The YS motion-tracking status, cast to YSCameraAbility.
     */
    fun getMotionTracking(address: String?): Observable<YSCameraAbility> =
        withYsToken { YsWebApi.getCameraMobileStatus(accessToken = it, deviceSerial = address) }.map { it as YSCameraAbility }

    fun setMotionTracking(address: String?, channelNo: Int, enable: YSBoolEnum): Observable<Any> =
        withYsToken { YsWebApi.setCameraMobileStatus(it, address, channelNo, enable) }

    /** The privacy ("scene") switch: on hides the picture. */
    fun getCameraAbility(address: String?): Observable<YSCameraAbility> =
        withYsToken { YsWebApi.getCameraSceneStatus(accessToken = it, deviceSerial = address) }.map { it as YSCameraAbility }

    /**
     * Sets the privacy switch that getCameraAbility reads.
     */
    fun updatePtzCloseScene(address: String?, channelNo: Int, enable: YSBoolEnum): Observable<Any> =
        withYsToken { YsWebApi.setCameraSceneStatus(it, address, channelNo, enable) }

    fun setPtzMirror(address: String?, channelNo: Int, command: YSMirrorCommand): Observable<Any> =
        withYsToken { YsWebApi.setPtzMirror(it, address, channelNo, command) }
    //endregion

    //region The names the main tabs call
    /** Whether the custom zone icons and backgrounds are all in the cache (MainActivity checks). */
    var resourcesReady = false

    /**
     * Reads resourcesReady; this service never sets it.
     */
    fun hasCustomIcons() = resourcesReady

    fun getApartments() = apartmentList

    fun getHomeInfo() = currentApartment

    fun getUserApartment() = currentApartment

    /** The home's devices. */
    val devices: ArrayList<NHDevice>
        get() = controlList

    /** On the gateway over Wi-Fi (local mode): a gateway answered the search as the current one. */
    fun isLocalMode() = receivedMsgs.any { it.getISCURRENT() == 1 }

    /**
     * The unchecked cast only holds when getArea replies with an NHCity array pair.
     */
    @Suppress("UNCHECKED_CAST")
    fun getRegionList(deep: com.telnevio.nhaihomelib.model.NHDeep?): Observable<Pair<Array<com.telnevio.nhaihomelib.model.NHCity>?, *>> =
        getArea(deep = deep).map { it as Pair<Array<com.telnevio.nhaihomelib.model.NHCity>?, *> }

    @Suppress("UNCHECKED_CAST")
    fun getAds(type: com.telnevio.nhaihomelib.model.NHAdType?, displayType: com.telnevio.nhaihomelib.model.NHAdDisplayType?): Observable<Pair<Array<com.telnevio.nhaihomelib.model.NHAdInfo>?, *>> =
        getAdvertisingList(type, displayType).map { it as Pair<Array<com.telnevio.nhaihomelib.model.NHAdInfo>?, *> }

    /**
     * Casts the device list that observeDeviceList emits to an NHDevice array.
     */
    @Suppress("UNCHECKED_CAST")
    fun getAllDeviceList(): Observable<Array<NHDevice>> = observeDeviceList().map { it as Array<NHDevice> }

    /** Loads the device list from the server again (the cached list first). */
    fun refreshAllDevices() = observeDeviceList()

    /**
     * The same call as refreshAllDevices and fetchDevices.
     */
    fun loadDevices() = observeDeviceList()

    @Suppress("UNCHECKED_CAST")
    fun getDeviceListByZone(zoneId: String?): Observable<Array<NHDevice>> =
        app.scene.DeviceActions.run { observeDevicesByZone(zoneId) }.map { it as Array<NHDevice> }

    /**
     * The status query's reply cast to NHGetDeviceStatusQ.
     */
    fun getDeviceStatus(addresses: Array<String>?): Observable<com.telnevio.nhaihomelib.model.NHGetDeviceStatusQ> =
        app.scene.DeviceActions.run { observeDeviceStatus(addresses) }.map { it as com.telnevio.nhaihomelib.model.NHGetDeviceStatusQ }

    /**
     * The properties query's reply cast to NHGetDevicePropertiesQ.
     */
    fun getDeviceProperties(properties: Array<NHDeviceProperty>?): Observable<com.telnevio.nhaihomelib.model.NHGetDevicePropertiesQ> =
        app.scene.DeviceActions.run { observeDeviceProperties(properties) }.map { it as com.telnevio.nhaihomelib.model.NHGetDevicePropertiesQ }

    /**
     * Sends the given properties through the same query as getDeviceProperties.
     */
    fun updateProperties(properties: Array<NHDeviceProperty>?) = getDeviceProperties(properties)

    /**
     * The status query for standalone devices, cast to its reply type.
     */
    fun getStandaloneStatus(addresses: Array<String>?): Observable<com.telnevio.nhaihomelib.model.NHGetStandaloneDeviceStatusQ> =
        app.scene.DeviceActions.run { observeStandaloneStatus(addresses) }.map { it as com.telnevio.nhaihomelib.model.NHGetStandaloneDeviceStatusQ }

    /**
     * The status of the gateways with the given serials.
     */
    fun getGatewayStatusList(sns: Array<String>?): Observable<com.telnevio.nhaihomelib.model.NHGetGatewayStatusQ> =
        app.scene.DeviceActions.run { observeGatewayStatus(sns) }.map { it as com.telnevio.nhaihomelib.model.NHGetGatewayStatusQ }

    /** Switches devices (PowerSwitch and the like). */
    fun setDeviceControl(controls: Array<NHDeviceControl>?) = app.scene.DeviceActions.run { controlDevices(controls) }

    /** The air-quality sensors chosen for the home header. */
    fun getZoneAggregation(): Observable<com.telnevio.nhaihomelib.model.NHGetQualityDeviceR> =
        app.scene.DeviceActions.run { observeQualityDevice() }.map { it as com.telnevio.nhaihomelib.model.NHGetQualityDeviceR }

    /**
     * Same as fetchScenes; the loaded scenes are also kept in deviceCache.
     */
    fun getSceneList() = getScenes()

    /** The scenes last loaded (getScenes keeps them here). */
    fun getSceneCache() = deviceCache

    /** The zone's scenes; a null zone is the unassigned one, the scenes of no zone. */
    @JvmName("getScenesOfZone")
    fun getScenesByZone(zoneId: String?): Observable<Array<NHScene>> =
        if (zoneId != null) getScenesByZone(zoneId) else getScenes().map { scenes -> scenes.filter { it.zoneId == null }.toTypedArray() }
    //endregion
}
