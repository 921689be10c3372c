/*
 * Error fallback that drops any Throwable and emits one default-constructed NHGetDeviceStatusQ, so
 * the stream continues instead of failing.
 */
package app.devicecontrol.page

import com.telnevio.nhaihomelib.model.NHGetDeviceStatusQ
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

internal object DeviceStatusFallback : (Throwable) -> ObservableSource<NHGetDeviceStatusQ> {

    override fun invoke(p1: Throwable): ObservableSource<NHGetDeviceStatusQ> {
        return Observable.just(NHGetDeviceStatusQ())
    }
}
