/*
 * Sends the picked address to SmartHomeService.setApartmentInfo. The request runs on the io
 * scheduler, results are observed on the main thread, and the stream is bound to the fragment's
 * lifecycle. Four handlers are then attached through subscribeWithCallbacks.
 */
package app.devicecontrol.page

import com.telnevio.nhaihomelib.service.SmartHomeService
import app.download.subscribeWithCallbacks
import kotlin.jvm.internal.Lambda

internal class ApartmentInfoSaver(
    private val service: SmartHomeService,
    private val owner: HomeFragment
) : Lambda<Unit>(4), (String?, String?, String?, String?) -> Unit {
    fun saveApartmentInfo(
        province: String?,
        arealev2: String?,
        street: String?,
        homename: String?
    ) {
        // The empty map discards the response, so only Unit reaches the item handler.
        val upstream = service.setApartmentInfo(province, arealev2, street, homename)
            .map { }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .compose(owner.bindToLifecycle())
        // By their types, the handlers cover a Unit item, a Throwable, completion and a
        // Disposable, in that order.
        upstream.subscribeWithCallbacks(
            IgnoreResultHandler,
            ApartmentErrorHandler(owner),
            ApartmentDoneHandler(owner),
            ApartmentResultHandler(owner)
        )
    }

    override fun invoke(p1: String?, p2: String?, p3: String?, p4: String?) {
        saveApartmentInfo(p1, p2, p3, p4)
    }
}
