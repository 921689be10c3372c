/*
 * Error fallback that drops any Throwable and emits one default-constructed
 * NHGetStandaloneDeviceStatusQ, so the stream continues instead of failing.
 */
package app.devicecontrol.page

import com.telnevio.nhaihomelib.model.NHGetStandaloneDeviceStatusQ
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

internal object StandaloneStatusFallback : (Throwable) -> ObservableSource<NHGetStandaloneDeviceStatusQ> {

    override fun invoke(p1: Throwable): ObservableSource<NHGetStandaloneDeviceStatusQ> {
        return Observable.just(NHGetStandaloneDeviceStatusQ())
    }
}
