package app.devicecontrol.page

import com.telnevio.nhaihomelib.model.NHAggregationItem
import com.google.gson.reflect.TypeToken as a_2

/**
 * Fixes List<NHAggregationItem> as the supertype argument, which the JVM keeps in class metadata
 * despite erasure.
 */
internal class AggregationItemListType : a_2<List<NHAggregationItem>>()
