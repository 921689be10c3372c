/*
 * Serializable service description made of a text identifier, a description message and an array
 * of configuration items as parameters. All are nullable and default to null, and toString builds
 * a semicolon-separated debug line.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class RCSService(var identifier:String? = null,
                      var desc:RCSDescMessage? = null,
                      var parameters:Array<RCSConfigurationItem>? = null):Serializable {

     override fun toString(): String {
          val sb = StringBuffer()
          sb.append("[ Class: RCSService").append("\t")
                  .append("identifier:${this.identifier}").append(";")
                  .append("desc:${this.desc}").append(";")
                  .append("parameters:${this.parameters}").append(";")
                  .append(" ]")
          return sb.toString()
     }
}
