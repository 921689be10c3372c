/*
 * Orders device zones by numeric floor, ascending. A missing or non-numeric floor counts as
 * Int.MAX_VALUE and sorts last, so "2" comes before "10", which comes before "B1". A
 * non-NHDeviceZone argument throws ClassCastException.
 */
package app.devicecontrol.page

import com.telnevio.nhaihomelib.model.NHDeviceZone

internal class FloorComparator : java.util.Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val a = (o1 as NHDeviceZone).floor?.toIntOrNull() ?: Int.MAX_VALUE
        val b = (o2 as NHDeviceZone).floor?.toIntOrNull() ?: Int.MAX_VALUE
        return kotlin.comparisons.compareValues(a, b)
    }
}
