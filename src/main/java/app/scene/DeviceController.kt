/*
 * Wraps the smart-home web API calls for devices, zones, properties, status and gateways in RxJava
 * Observables, usually by building each one with Observable.create around a private worker that
 * receives the emitter. Most workers subscribe to a SmartHomeWebApi call through the shared
 * subscribe helpers. On a result they update state held by the SmartHomeService reached through
 * the controller: the in-memory controlList, the cached device and zone JSON, icon configs, the
 * gateway and the gateway status. The device and zone list queries first emit whatever cache they
 * can parse and then the network result. The status queries only patch entries already in
 * controlList, so a device list has to be loaded before their updates have anything to land on.
 */
package app.scene

import app.download.ApiException
import app.download.ErrorCode
import app.download.GsonUtils
import app.download.subscribeFilteredWithDiff
import app.download.subscribeToEmitter
import app.download.subscribeWithComplete
import app.download.subscribeWithNextAndErrorConsumers
import app.download.subscribeWithNextConsumer
import app.webapi.SmartHomeWebApi
import com.telnevio.nhaihomelib.model.NHBoolEnum
import com.telnevio.nhaihomelib.model.NHDevice
import com.telnevio.nhaihomelib.model.NHDeviceControl
import com.telnevio.nhaihomelib.model.NHDeviceProperty
import com.telnevio.nhaihomelib.model.NHDeviceType
import com.telnevio.nhaihomelib.model.NHDeviceZone
import com.telnevio.nhaihomelib.model.NHGateway
import com.telnevio.nhaihomelib.model.NHGetDevicePropertiesQ
import com.telnevio.nhaihomelib.model.NHGetDeviceStatusQ
import com.telnevio.nhaihomelib.model.NHGetGatewayStatusQ
import com.telnevio.nhaihomelib.model.NHGetStandaloneDeviceStatusQ
import com.telnevio.nhaihomelib.model.NHIconConfig
import com.telnevio.nhaihomelib.model.NHIconConfigs
import com.telnevio.nhaihomelib.model.NHProtocol
import com.telnevio.nhaihomelib.model.changeDevice
import com.telnevio.nhaihomelib.model.controlDevices
import com.telnevio.nhaihomelib.model.createDevice
import com.telnevio.nhaihomelib.model.deleteDevice
import com.telnevio.nhaihomelib.model.getDeviceList
import com.telnevio.nhaihomelib.model.getDeviceProperties
import com.telnevio.nhaihomelib.model.getDeviceStatus
import com.telnevio.nhaihomelib.model.getGatewayInfo
import com.telnevio.nhaihomelib.model.getGatewayStatus
import com.telnevio.nhaihomelib.model.getQualityDevice
import com.telnevio.nhaihomelib.model.getStandaloneDeviceStatus
import com.telnevio.nhaihomelib.model.getZoneConfigs
import com.telnevio.nhaihomelib.model.getZoneList
import com.telnevio.nhaihomelib.service.SmartHomeService
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Implementers supply only the service, and every other operation reads and writes state through
 * it.
 */
interface DeviceController {

    fun getService(): SmartHomeService

    /**
     * Only a non-empty name or zone id is copied into the matching controlList entry once the
     * request completes.
     */
    fun changeDevice(id: String, zone_id: String? = null, name: String? = null, zone_name: String? = null, enabled: Boolean? = null): Observable<Any> {
        return Observable.create { emitter ->
            with(DeviceActions) {
                changeDevice(
                    id = id,
                    zone_id = zone_id,
                    name = name,
                    zone_name = zone_name,
                    enabled = enabled,
                    emitter = emitter)
            }
        }
    }

}

/** The service the actions below work on. */
val DeviceController.service: SmartHomeService
    get() = getService()

object DeviceActions {
    // Subclassing TypeToken keeps the List element type after erasure so it can be handed to
    // fromJsonType. The device-list token and the filtered-list token describe the same type.
    class DeviceListType : TypeToken<List<NHDevice>>()

    class ZoneListType : TypeToken<List<NHDeviceZone>>()

    class FilteredDeviceListType : TypeToken<List<NHDevice>>()


    fun DeviceController.observeCreateDevice(device : NHDevice) : Observable<Any> {
        return Observable.create { emitter ->
            createDevice(
                device = device
                , emitter = emitter)
        }
    }
    // The request sends the device's name, address, zone and validate code, but the type is set to
    // Camera and the protocol to Ys whatever the input holds. A next value that is an NHDevice
    // receives the caller's zone name and is appended to controlList. Any other value adds
    // nothing.
    private fun DeviceController.createDevice(device : NHDevice, emitter: ObservableEmitter<Any>) {
        val observable = SmartHomeWebApi.createDevice(
            name = device.name,
            address = device.address,
            type = NHDeviceType.Camera,
            zoneId = device.zoneId,
            zoneName = device.zoneName,
            validateCode = device.validateCode,
            protocol = NHProtocol.Ys)

        observable.subscribeWithNextConsumer(emitter = emitter) {
            (it as? NHDevice)?.let { created ->
                created.zoneName = device.zoneName
                service.controlList.add(created)
            }
        }
    }


    // On completion the first controlList entry with this id is patched, and nothing is patched if
    // no entry has it. Example: name "Lamp" with zone_id null changes only the name. Zone_id "z2"
    // with zone_name null sets the zone id to "z2" and clears zoneName.
    fun DeviceController.changeDevice(id: String, zone_id: String?, name: String?, zone_name: String?, enabled: Boolean?, emitter: ObservableEmitter<Any>) {
        val observable = SmartHomeWebApi.changeDevice(
            name = name,
            zoneId = zone_id,
            isAttention = enabled,
            deviceId = id)

        observable.subscribeWithComplete(
            emitter = emitter,
            extraComplete = {
                val index = service.controlList.indexOfFirst { it.id == id }
                if (index < 0) return@subscribeWithComplete

                //修改名字
                if (!name.isNullOrEmpty()) {
                    service.controlList[index].name = name
                }

                //修改区域
                if (!zone_id.isNullOrEmpty()) {
                    service.controlList[index].zoneId = zone_id
                    service.controlList[index].zoneName = zone_name
                }
            }
        )
    }


    fun DeviceController.observeDeleteDevice(id: String) : Observable<Any> {
        return Observable.create { emitter ->
            deleteDevice(id = id, emitter = emitter)
        }
    }
    // On completion every controlList entry with this id is removed, so duplicate ids all go
    // together.
    private fun DeviceController.deleteDevice(id: String, emitter: ObservableEmitter<Any>) {
        val observable = SmartHomeWebApi.deleteDevice(deviceId = id)

        observable.subscribeWithComplete(
            emitter = emitter,
            extraComplete = { service.controlList.removeIf { it.id == id } }
        )
    }


    fun DeviceController.observeDeviceList() : Observable<Any> {
        return Observable.create { emitter -> deviceList(emitter) }
    }
    // Can emit twice: first the parsed cache, then the network list. Both leave out devices whose
    // zoneEnable is No.
    private fun DeviceController.deviceList(emitter: ObservableEmitter<Any>) {
        // The cache is keyed by user id and auth, and a null parse result means there is no cache
        // to emit.
        val cached = GsonUtils.fromJsonType(
            service.getDeviceListCache(
                mobile = service.userId,
                auth = service.auth
            ),
            DeviceListType().type) as List<NHDevice>?

        if (cached != null) {
            // controlList is rebuilt from the cache before the network call, so status queries can
            // match against it right away.
            service.controlList = cached.filterTo(ArrayList()) { it.zoneEnable != NHBoolEnum.No }
            emitter.onNext(cached.filter { it.zoneEnable != NHBoolEnum.No }.toTypedArray())
        }

        val observable = SmartHomeWebApi.getDeviceList(
            isOrder = NHBoolEnum.Yes,
            isQueryStatus = NHBoolEnum.Yes) as Observable<Pair<Array<NHDevice>, *>>

        // The diff lambda compares the fresh array element by element with the cached list.
        // Example: cache [A, B] and network [A, B] give false, and network [A, C] gives true. With
        // no cache, the null receiver never equals the non-null array, so the result is true.
        observable.subscribeFilteredWithDiff(
            emitter = emitter,
            diff = { !(cached?.toTypedArray()).contentEquals(it) },
            extraNext = {
                service.saveDeviceList(
                    mobile = service.userId,
                    auth = service.auth,
                    json = GsonUtils.toJson(it))
                service.controlList = it.filterTo(ArrayList()) { it.zoneEnable != NHBoolEnum.No }
                DeviceEventBus.bus().post(Unit)
            },
            filter = {
                it.filter { it.zoneEnable != NHBoolEnum.No }.toTypedArray()
            })
    }


    fun DeviceController.observeDevicesByZone(zoneId: String?) : Observable<Any> {
        return Observable.create { emitter -> devicesByZone(zoneId, emitter) }
    }

    // Unlike the full list, a parsable cache completes the stream at once and no request is made.
    // Matches need zoneEnable exactly Yes and an equal zoneId, so a null zoneId matches only
    // devices whose zoneId is null.
    fun DeviceController.devicesByZone(zoneId: String?, emitter: ObservableEmitter<Any>) {
        val cached = GsonUtils.fromJsonType(
            service.getDeviceListCache(
                mobile = service.userId,
                auth = service.auth
            ),
            FilteredDeviceListType().type) as List<NHDevice>?

        if (cached != null) {
            emitter.onNext(cached.filter { it.zoneId == zoneId && it.zoneEnable == NHBoolEnum.Yes }.toTypedArray())
            emitter.onComplete()
            return
        }

        val observable = SmartHomeWebApi.getDeviceList(
            isOrder = NHBoolEnum.Yes,
            isQueryStatus = NHBoolEnum.Yes) as Observable<Pair<Array<NHDevice>, *>>

        // Diff is the constant false. extraNext still refreshes the cache and controlList for all
        // zones, while the emitter's filter passes only this zone.
        observable.subscribeFilteredWithDiff(
            emitter = emitter,
            diff = { false },
            extraNext = {
                service.saveDeviceList(
                    mobile = service.userId,
                    auth = service.auth,
                    json = GsonUtils.toJson(it))
                service.controlList = it.filterTo(ArrayList()) { it.zoneEnable != NHBoolEnum.No }
            },
            filter = {
                it.filter { it.zoneId == zoneId && it.zoneEnable == NHBoolEnum.Yes }.toTypedArray()
            })
    }


    fun DeviceController.observeZoneList(): Observable<Any> {
        return Observable.create { emitter -> zoneList(emitter) }
    }
    // Follows the same cache-then-network order as the device list, with no filtering. The zone
    // cache is saved as received.
    private fun DeviceController.zoneList(emitter: ObservableEmitter<Any>) {
        val cached = GsonUtils.fromJsonType(
            service.getZoneListCache(
                mobile = service.userId,
                auth = service.auth),
            ZoneListType().type) as List<NHDeviceZone>?

        if (cached != null) {
            emitter.onNext(cached.toTypedArray())
        }

        val observable = SmartHomeWebApi.getZoneList(isOrder = NHBoolEnum.Yes) as Observable<Pair<Array<NHDeviceZone>, *>>

        observable.subscribeFilteredWithDiff(
            emitter = emitter,
            diff = { !(cached?.toTypedArray()).contentEquals(it) },
            extraNext = {
                service.saveZoneList(
                    mobile = service.userId,
                    auth = service.auth,
                    json = GsonUtils.toJson(it))
            },
            filter = { it })
    }


    fun DeviceController.observeZoneConfigs(): Observable<Any> {
        return Observable.create { zoneConfigs(it) }
    }
    // The icon configs replace service.iconConfigs, and a null list becomes an empty ArrayList.
    private fun DeviceController.zoneConfigs(emitter: ObservableEmitter<Any>) {
        val observable = SmartHomeWebApi.getZoneConfigs()

        observable.subscribeWithNextConsumer(
            emitter = emitter
            ,extraNext = { service.iconConfigs = (it as NHIconConfigs).iconConfigs?.toMutableList() as ArrayList<NHIconConfig>? ?: ArrayList() })
    }


    fun DeviceController.observeDeviceProperties(propertys: Array<NHDeviceProperty>?): Observable<Any> {
        return Observable.create { emitter -> propertiesList(propertys, emitter) }
    }
    // A null or empty property array emits an empty NHGetDevicePropertiesQ and completes without
    // any request.
    private fun DeviceController.propertiesList(propertys: Array<NHDeviceProperty>?, emitter: ObservableEmitter<Any>) {
        if (propertys.isNullOrEmpty()) {
            emitter.onNext(NHGetDevicePropertiesQ())
            emitter.onComplete()
            return
        }

        // The result is passed to the emitter, and no service state is touched.
        val observable = SmartHomeWebApi.getDeviceProperties(properties = propertys)

        observable.subscribeToEmitter(emitter = emitter)
    }


    // The API observable is returned directly, without Observable.create and without updating
    // local state.
    fun DeviceController.controlDevices(controls: Array<NHDeviceControl>?): Observable<Any> {
        return SmartHomeWebApi
            .controlDevices(devices = controls)
    }


    fun DeviceController.observeDeviceStatus(addresses: Array<String>?): Observable<Any> {
        return Observable.create { emitter -> deviceStatus(addresses, emitter) }
    }
    // A null or empty address array yields an empty status query and completes without a request.
    // Otherwise each returned status is copied onto the first controlList entry with the same
    // address, and statuses for unknown addresses are dropped.
    private fun DeviceController.deviceStatus(addresses: Array<String>?, emitter: ObservableEmitter<Any>) {
        if (addresses.isNullOrEmpty()) {
            emitter.onNext(NHGetDeviceStatusQ())
            emitter.onComplete()
            return
        }

        val observable = SmartHomeWebApi.getDeviceStatus(address = addresses)

        observable.subscribeWithNextConsumer(emitter = emitter, extraNext = { query ->
            (query as NHGetDeviceStatusQ).deviceStatus?.forEach { temp ->
                service.controlList.firstOrNull { it.address == temp.address }?.let {
                    it.status = temp.status
                }
            } })
    }


    fun DeviceController.observeStandaloneStatus(addresses: Array<String>?): Observable<Any> {
        return Observable.create { emitter -> standaloneStatus(addresses, emitter) }
    }
    // Mirrors deviceStatus but uses the standalone status query and its result type, patching
    // controlList the same way.
    private fun DeviceController.standaloneStatus(addresses: Array<String>?, emitter: ObservableEmitter<Any>) {
        if (addresses.isNullOrEmpty()) {
            emitter.onNext(NHGetStandaloneDeviceStatusQ())
            emitter.onComplete()
            return
        }

        val observable = SmartHomeWebApi.getStandaloneDeviceStatus(addresses)

        observable.subscribeWithNextConsumer(emitter = emitter, extraNext = { query ->
            (query as NHGetStandaloneDeviceStatusQ).deviceStatus?.forEach { temp ->
                service.controlList.firstOrNull { it.address == temp.address }?.let {
                    it.status = temp.status
                }
            } })
    }


    // Passed through as is, with no caching.
    fun DeviceController.observeQualityDevice(): Observable<Any> {
        return SmartHomeWebApi.getQualityDevice()
    }


    fun DeviceController.observeGatewayInfo(): Observable<Any> {
        return Observable.create { emitter -> gatewayInfo(emitter) }
    }
    // On success the gateway is stored on the service and its JSON is saved per user and current
    // apartment id. The apartment id is null when no apartment is selected.
    private fun DeviceController.gatewayInfo(emitter: ObservableEmitter<Any>) {
        val observable = SmartHomeWebApi.getGatewayInfo()

        observable.subscribeWithNextAndErrorConsumers(
            emitter = emitter,
            extraNext = {
                service.gateway = it as NHGateway?
                service.saveGatewayJson(
                    mobile = service.userId,
                    apartmentId = service.currentApartment?.id,
                    gatewayJson = GsonUtils.toJson(it)
                )
            },
            extraError = { it: Throwable ->
                when ((it as? ApiException)?.errorCode) {
                    // For this error code the saved gateway JSON is overwritten with an empty
                    // string and the error is forwarded.
                    ErrorCode.WISP_SMARTHOME_1007 -> {
                        service.saveGatewayJson(
                            mobile = service.userId
                            ,apartmentId = service.currentApartment?.id
                            ,gatewayJson = "")
                        emitter.onError(it)
                    }
                    else -> {
                        // For any other error the saved JSON is parsed back into service.gateway,
                        // which overwrites it even when the result is null.
                        service.gateway = (
                            GsonUtils.fromJson(
                                service.getGatewayJson(
                                    mobile = service.userId,
                                    apartmentId = service.currentApartment?.id)
                                , NHGateway::class.java) as NHGateway?
                        )
                        val gateway = service.gateway
                        // A recovered gateway is emitted and completed as if the request had
                        // succeeded. Otherwise the original error is forwarded.
                        if (gateway != null) {
                            emitter.onNext(gateway)
                            emitter.onComplete()
                        }
                        else {
                            emitter.onError(it)
                        }
                    }
                }
            })
    }


    fun DeviceController.observeGatewayStatus(addresses: Array<String>?): Observable<Any> {
        return Observable.create { emitter -> gatewayStatus(addresses, emitter) }
    }
    // Only the first returned gateway status is kept, and it becomes null when the list is null or
    // empty.
    private fun DeviceController.gatewayStatus(addresses: Array<String>?, emitter: ObservableEmitter<Any>) {
        if (addresses.isNullOrEmpty()) {
            emitter.onNext(NHGetGatewayStatusQ())
            emitter.onComplete()
            return
        }

        val observable = SmartHomeWebApi.getGatewayStatus(sns = addresses)

        observable.subscribeWithNextConsumer(emitter = emitter, extraNext = { query ->
            service.gatewayStatus = (query as NHGetGatewayStatusQ).gatewayStatus?.firstOrNull()
        })
    }
}
