/*
 * Serializable scene-type record with a nullable id, name and status. The scene JSON codec
 * functions fill it from JSON objects and write it back, and toString prints the three fields for
 * debugging.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class RCSSceneType(var id:Int? = null,
                        var name:String? = null,
                        var status:Int? = null):Serializable {

     override fun toString(): String {
          val sb = StringBuffer()
          sb.append("[ Class: RCSSceneType").append("\t")
                  .append("id:${this.id}").append(";")
                  .append("name:${this.name}").append(";")
                  .append("status:${this.status}").append(";")
                  .append(" ]")
          return sb.toString()
     }
}
