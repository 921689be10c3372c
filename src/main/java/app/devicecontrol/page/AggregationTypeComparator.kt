/*
 * Orders aggregation items by the rank the given map assigns to each item's deviceType.
 */
package app.devicecontrol.page

import com.telnevio.nhaihomelib.model.NHAggregationItem

internal class AggregationTypeComparator constructor(
    private val map: Map<*, Int?>
) : Comparator<NHAggregationItem> {

    override fun compare(o: NHAggregationItem, o1: NHAggregationItem): Int {
        // compareValues treats null as smallest, so a type absent from the map sorts before every
        // ranked type.
        return compareValues(map[o.deviceType], map[o1.deviceType])
    }
}
