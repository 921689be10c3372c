/*
 * Fetches device types, the domain, and the RCS token, caching each on the SmartHomeService
 * returned by getService(). getDomain passes the domain's rcsAddress to RcsWebApi.initialize and
 * stores the domain. Both device types and the token fall back to JSON caches held by the service.
 */
package app.scene

import app.download.GsonUtils
import io.reactivex.rxjava3.kotlin.addTo
import app.download.subscribeWithNextConsumer
import app.webapi.RcsWebApi
import app.webapi.SmartHomeWebApi
import com.telnevio.nhaihomelib.model.NHGetDomainQ
import com.telnevio.nhaihomelib.model.NHRcsToken
import com.telnevio.nhaihomelib.model.RCSLoadedDeviceType
import com.telnevio.nhaihomelib.model.getDomain
import com.telnevio.nhaihomelib.model.getLoadedDeviceTypes
import com.telnevio.nhaihomelib.model.getRcsToken
import com.telnevio.nhaihomelib.service.SmartHomeService
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

interface HomeDataSource {

    fun loadDeviceTypes() {
        // Any non-empty list skips the request. An empty server result leaves the list empty, so
        // the next call requests again.
        if (getService().propertyList.isNotEmpty()) {
            return
        }
        // Requests page 1 with unpaged set, asking for every type in one call.
        val deviceTypes = RcsWebApi.getLoadedDeviceTypes(page = 1, unpaged = true) as Observable<Pair<Array<RCSLoadedDeviceType>?, *>>
        deviceTypes.subscribe(
            { result ->
                getService().setDeviceCache(GsonUtils.toJson(result.first))
                // A null array becomes an empty list, after the raw result has been written to the
                // cache.
                getService().propertyList = ArrayList(result.first?.toList() ?: emptyList())
            },
            {
                // Fall back to the cached device types when the request fails
                val list = GsonUtils.fromJsonType(getService().getDeviceCacheJson(), object : TypeToken<List<RCSLoadedDeviceType>>() {}.type)
                getService().propertyList = list as ArrayList<RCSLoadedDeviceType>
            }
        ).addTo(CompositeDisposable())
    }


    fun getDomain(token: String?): Observable<NHGetDomainQ> =
        Observable.create {
            SmartHomeWebApi.getDomain(token).subscribeWithNextConsumer(
                it,
                { domain ->
                    RcsWebApi.initialize(domain?.rcsAddress.toString())
                    // The domain is stored only after RcsWebApi has been initialized with its
                    // address.
                    getService().domainRequest = domain
                }
            )
        }

    fun getValidToken(): Observable<NHRcsToken> = Observable.create {
        val json = getService().getRcsTokenJson()
        // The threshold is 86,400,000 ms. A token expiring in two days (172,800,000 ms) is reused,
        // one expiring in an hour is refreshed, and a missing token or expiry gives 0 and is
        // refreshed.
        val token = GsonUtils.fromJson(json, NHRcsToken::class.java) as NHRcsToken?
        // Request a new token when the cached one expires within a day
        if ((token?.expired?.minus(System.currentTimeMillis()) ?: 0L) <= 24 * 3600 * 1000L) {
            (SmartHomeWebApi.getRcsToken(1) as Observable<NHRcsToken>).subscribeWithNextConsumer(
                it,
                { newToken ->
                    getService().setRcsToken(GsonUtils.toJson(newToken))
                }
            )
        } else {
            // This branch is reached only with a non-null token, since a null token takes the
            // refresh path.
            token?.let(it::onNext)
            it.onComplete()
        }
    }

    fun getService(): SmartHomeService
}
