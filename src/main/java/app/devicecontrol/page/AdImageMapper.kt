package app.devicecontrol.page

import com.telnevio.aihomelib.service.NAService
import com.telnevio.nhaihomelib.model.NHAdInfo
import io.reactivex.rxjava3.core.ObservableSource as h_2
import kotlin.jvm.internal.Lambda

internal class AdImageMapper(
    private val service: NAService
) : Lambda<h_2<*>>(1),
    (NHAdInfo) -> h_2<*> {
    /**
     * Loads the ad picture by its pictureKey, always passing the fixed tag "AD".
     */
    fun mapAdInfo(info: NHAdInfo): h_2<*> {
        return service.downloadImage(info.pictureKey, "AD")
    }

    override fun invoke(p1: NHAdInfo): h_2<*> {
        return mapAdInfo(p1)
    }
}
