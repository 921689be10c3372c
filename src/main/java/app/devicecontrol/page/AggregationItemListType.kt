/*
 * Gives Gson the full List<NHAggregationItem> type, which erasure would otherwise hide.
 */
package app.devicecontrol.page

import com.telnevio.nhaihomelib.model.NHAggregationItem
import com.google.gson.reflect.TypeToken

internal class AggregationItemListType : TypeToken<List<NHAggregationItem>>()
