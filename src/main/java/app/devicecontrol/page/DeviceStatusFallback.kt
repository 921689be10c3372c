package app.devicecontrol.page

import com.telnevio.nhaihomelib.model.NHGetDeviceStatusQ
import io.reactivex.rxjava3.core.Observable as e_2
import io.reactivex.rxjava3.core.ObservableSource as h_2

/**
 * Every failure maps to the same result, built from a fresh, empty NHGetDeviceStatusQ.
 */
internal object DeviceStatusFallback : (Throwable) -> h_2<NHGetDeviceStatusQ> {

    override fun invoke(p1: Throwable): h_2<NHGetDeviceStatusQ> {
        return e_2.just(NHGetDeviceStatusQ())
    }
}
