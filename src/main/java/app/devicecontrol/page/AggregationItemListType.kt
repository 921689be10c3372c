package app.devicecontrol.page

import com.telnevio.nhaihomelib.model.NHAggregationItem
import g8.a_2

/**
 * Fixes List<NHAggregationItem> as the supertype argument, which the JVM keeps in class metadata
 * despite erasure.
 */
internal class AggregationItemListType : a_2<List<NHAggregationItem>>()
