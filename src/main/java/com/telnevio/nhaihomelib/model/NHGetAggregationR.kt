/*
 * Wraps a nullable array of aggregation items as a serializable result.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHGetAggregationR(
        var list: Array<NHAggregationItem>? = null) : Serializable {

    /**
     * The array appends as its identity string, not its elements.
     */
    override fun toString(): String {
        return StringBuffer()
                .append("[ Class: NHGetAggregationR").append("\t")
                .append("list:").append(list).append(";")
                .append(" ]")
                .toString()
    }

}
