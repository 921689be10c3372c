/*
 * Serializable model of a property type: an optional numeric type and edit mode, a default value
 * as text, an option list and a range. All fields are nullable and default to null, so any subset
 * can be set.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class RCSPropertyType(var type:Int? = null,
                           var editMode:Int? = null,
                           var defaultValue:String? = null,
                           var options:Array<RCSPropertyTypeOption>? = null,
                           var range:RCSControlTypeRange? = null) :Serializable {


     /**
      * Builds a one-line debug string: the class name, a tab, then each field as name:value
      * followed by a semicolon. Null fields print as null.
      */
     override fun toString(): String {
          val sb = StringBuffer()
          sb.append("[ Class: RCSPropertyType").append("\t")
                  .append("type:${this.type}").append(";")
                  .append("editMode:${this.editMode}").append(";")
                  .append("defaultValue:${this.defaultValue}").append(";")
                  .append("options:${this.options}").append(";")
                  .append("range:${this.range}").append(";")
                  .append(" ]")
          return sb.toString()
     }
}
