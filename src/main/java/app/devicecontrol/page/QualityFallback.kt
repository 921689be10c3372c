/*
 * Error fallback that drops any Throwable and emits one default-constructed NHGetQualityDeviceR,
 * so the stream continues instead of failing.
 */
package app.devicecontrol.page

import com.telnevio.nhaihomelib.model.NHGetQualityDeviceR
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

internal object QualityFallback : (Throwable) -> ObservableSource<NHGetQualityDeviceR> {

    override fun invoke(p1: Throwable): ObservableSource<NHGetQualityDeviceR> {
        return Observable.just(NHGetQualityDeviceR())
    }
}
