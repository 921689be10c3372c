/*
 * Turns an ad record into its image download. It is a one-argument function returning an
 * ObservableSource, which is the shape Rx flat-mapping operators take.
 */
package app.devicecontrol.page

import com.telnevio.aihomelib.service.NAService
import com.telnevio.nhaihomelib.model.NHAdInfo
import io.reactivex.rxjava3.core.ObservableSource
import kotlin.jvm.internal.Lambda

internal class AdImageMapper(
    private val service: NAService
) : Lambda<ObservableSource<*>>(1),
    (NHAdInfo) -> ObservableSource<*> {
    fun mapAdInfo(info: NHAdInfo): ObservableSource<*> {
        // The download uses the ad's pictureKey under the fixed category "AD".
        return service.downloadImage(info.pictureKey, "AD")
    }

    override fun invoke(p1: NHAdInfo): ObservableSource<*> {
        return mapAdInfo(p1)
    }
}
