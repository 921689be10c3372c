/*
 * Serializable response envelope holding an optional array of error entries and the payload as raw
 * text, which callers parse. toString gives a bracketed debug line.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class RCSResponseBody(var errors: Array<RCSErrorInfo>?  = null,
                           var data:String? = null) :Serializable{

     override fun toString(): String {
          val sb = StringBuffer()
          sb.append("[ Class: RCSResponseBody").append("\t")
                  .append("errors:${this.errors}").append(";")
                  .append("data:${this.data}").append(";")
                  .append(" ]")
          return sb.toString()
     }
}
