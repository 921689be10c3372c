/*
 * Serializable pair of an option's text value and its description, both nullable. toString renders
 * them as a bracketed, semicolon-separated debug line like the other models.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class RCSPropertyTypeOption(var value:String? = null,
                                 var desc:RCSDescriptionItem? = null):Serializable {


     override fun toString(): String {
          val sb = StringBuffer()
          sb.append("[ Class: RCSPropertyTypeOption").append("\t")
                  .append("value:${this.value}").append(";")
                  .append("desc:${this.desc}").append(";")
                  .append(" ]")
          return sb.toString()
     }
}
