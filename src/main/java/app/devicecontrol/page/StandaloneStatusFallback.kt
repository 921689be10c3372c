package app.devicecontrol.page

import com.telnevio.nhaihomelib.model.NHGetStandaloneDeviceStatusQ
import io.reactivex.rxjava3.core.Observable as e_2
import io.reactivex.rxjava3.core.ObservableSource as h_2

/**
 * Every failure maps to the same result, built from a fresh, empty NHGetStandaloneDeviceStatusQ.
 */
internal object StandaloneStatusFallback : (Throwable) -> h_2<NHGetStandaloneDeviceStatusQ> {

    /**
     * The throwable is ignored, so the cause of the failure is not kept.
     */
    override fun invoke(p1: Throwable): h_2<NHGetStandaloneDeviceStatusQ> {
        return e_2.just(NHGetStandaloneDeviceStatusQ())
    }
}
