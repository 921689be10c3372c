/*
 * A flat-mapping step that stores the returned region list in a shared Ref. It returns the area
 * query for the first region, so the next stage receives areas while the list stays reachable
 * through the Ref.
 */
package app.devicecontrol.page

import com.telnevio.nhaihomelib.model.NHCity
import com.telnevio.nhaihomelib.model.NHDeep
import com.telnevio.nhaihomelib.service.SmartHomeService
import io.reactivex.rxjava3.core.ObservableSource
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * 保存返回的列表，并按其中第一项查询区县数据。
 */
internal class AreaLoader(private val listRef: Ref.ObjectRef<List<NHCity>>,
    private val service: SmartHomeService) : Lambda<ObservableSource<*>>(1),
    (Pair<Array<NHCity>?, *>) -> ObservableSource<*> {
    fun loadAreas(result: Pair<Array<NHCity>?, *>): ObservableSource<*> {
        // A null array stores an empty list rather than null, copied into a fresh ArrayList. The
        // Ref only holds this list after this step has run.
        listRef.element = ArrayList(result.first?.toList() ?: emptyList())
        // The area query takes the id of the first entry; a null array sends a null id.
        return service.getArea(
            null,
            NHDeep.Area,
            result.first?.firstOrNull()?.id,
            null,
            null
        )
    }

    override fun invoke(p1: Pair<Array<NHCity>?, *>): ObservableSource<*> {
        return loadAreas(p1)
    }
}
