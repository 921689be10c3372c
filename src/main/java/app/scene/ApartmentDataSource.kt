/*
 * Defines default methods that wrap SmartHomeWebApi calls in Observables and keep the apartment
 * and aggregation state on a SmartHomeService in step with the server. Implementers supply only
 * getService(), and every method calls it again at each use rather than holding a reference.
 * Aggregation is read from a JSON cache keyed by userId and auth before the network result
 * arrives. Apartment changes update the in-memory apartmentList and currentApartment and then
 * write the whole list back as JSON.
 */
package app.scene

import app.download.GsonUtils
import app.download.subscribeFilteredNext
import app.download.subscribeWithComplete
import app.download.subscribeWithNextConsumer
import app.webapi.SmartHomeWebApi
import com.telnevio.nhaihomelib.model.NHAdDisplayType
import com.telnevio.nhaihomelib.model.NHAdType
import com.telnevio.nhaihomelib.model.NHAggregationItem
import com.telnevio.nhaihomelib.model.NHDeep
import com.telnevio.nhaihomelib.model.NHGetAggregationR
import com.telnevio.nhaihomelib.model.NHUserApartment
import com.telnevio.nhaihomelib.model.getAdvertisingList
import com.telnevio.nhaihomelib.model.getAggregation
import com.telnevio.nhaihomelib.model.getApartments
import com.telnevio.nhaihomelib.model.getArea
import com.telnevio.nhaihomelib.model.setApartmentInfo
import com.telnevio.nhaihomelib.service.SmartHomeService
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable

interface ApartmentDataSource {

    /**
     * Both filters default to null and pass straight through to the web API, with no caching or
     * local state.
     */
    fun getAdvertisingList(
        type: NHAdType? = null,
        displayType: NHAdDisplayType? = null
    )
            : Observable<Any> =
        SmartHomeWebApi.getAdvertisingList(type, displayType)


    fun loadAggregation(): Observable<NHGetAggregationR> =
        Observable.create {
            // Emit the cached aggregation first, then the server's one if it differs
            val _string =
                getService().getAggregationJson(getService().userId, getService().auth)
            // Casting to a nullable list means an absent cache gives null, so the let below skips
            // the cached emission.
            val _list = GsonUtils.fromJsonType(_string, object : TypeToken<ArrayList<NHAggregationItem>>() {}.type) as ArrayList<NHAggregationItem>?
            _list?.let { l ->
                getService().mirrorList = l
                // mirrorList is assigned before onNext, so a subscriber reading the service during
                // emission sees the same list.
                it.onNext(NHGetAggregationR(l.toTypedArray()))
            }
            val _next = SmartHomeWebApi
            // The predicate compares element by element with equals: a cached [a, b] against a
            // server [a, b] with equal items gives false. Two null arrays also count as equal.
            _next.getAggregation()
                .subscribeFilteredNext(
                    it,
                    { m -> !(_list?.toTypedArray() contentEquals m?.list) },
                    { m ->
                        getService().mirrorList = m?.list?.toMutableList() as ArrayList<NHAggregationItem>
                        // Writing under the same userId and auth key means the next call starts
                        // from this server list.
                        getService().setAggregationJson(
                            getService().userId,
                            getService()
                                .auth,
                            GsonUtils.toJson(getService().mirrorList)
                        )
                    }
                )
        }


    /**
     * Every parameter is optional and is forwarded as given.
     */
    fun getArea(
        level: String? = null,
        deep: NHDeep? = null,
        locationId: String? = null,
        page: Int? = null,
        size: Int? = null
    ): Observable<Any> =
        SmartHomeWebApi.getArea(level, deep, locationId, page, size)


    fun setApartmentInfo(
        apartmentName: String?,
        cityCode: String?,
        cityName: String?,
        locationId: String?
    ): Observable<Any> =
        Observable.create {
            // The current apartment's existing name is sent together with the new apartmentName.
            SmartHomeWebApi.setApartmentInfo(
                getService().currentApartment?.apartmentName,
                apartmentName,
                cityCode,
                cityName,
                locationId
            ).subscribeWithComplete(
                it,
                {
                    // Only locationId is mirrored locally, on both the current apartment and the
                    // list's default entry; the new name and city fields are not stored on these
                    // objects.
                    getService().currentApartment?.locationId = locationId
                    getService().apartmentList.firstOrNull { a -> a.isDefault == true }?.locationId =
                        locationId
                }
            )
        }


    fun setDefaultApartment(id: String): Observable<NHUserApartment> =
        Observable.create {
            // Clearing every flag first leaves at most one default. If no id matches, all flags
            // end false, currentApartment becomes null, and the stream completes without a value.
            getService().apartmentList.forEach { a -> a.isDefault = false }
            val _apartment = getService().apartmentList.firstOrNull { a -> a.id == id }
            _apartment?.isDefault = true
            getService().currentApartment = _apartment
            // The list is persisted before emitting, so the saved JSON already reflects the new
            // default.
            getService().setApartmentsJson(GsonUtils.toJson(getService().apartmentList))
            _apartment?.let(it::onNext)
            it.onComplete()
        }
    fun loadApartments(): Observable<Any> = Observable.create {
        val next = SmartHomeWebApi.getApartments()
        // The result's first element replaces apartmentList and is persisted as JSON.
        next.subscribeWithNextConsumer(
            it,
            { result ->
                getService().apartmentList = (result as Pair<Array<NHUserApartment>?, *>).first?.toMutableList() as ArrayList<NHUserApartment>
                getService().setApartmentsJson(GsonUtils.toJson(getService().apartmentList))
            }
        )
    }


    /**
     * Supplies the shared service that holds every list, cache and credential used above.
     */
    fun getService(): SmartHomeService
}
