/*
 * Holds a response as three nullable strings (data, code and msg), each defaulting to null, in a
 * Serializable data class.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class YSHttpResponse(
        var data: String? = null,
        var code: String? = null,
        var msg: String? = null
): Serializable {



    /**
     * Replaces the generated data-class toString with a bracketed form separated by semicolons; a
     * null field prints as the text null, e.g. data:null;.
     */
    override fun toString(): String {

        val buffer = StringBuffer()

        buffer
                .append("[ Class: YSHttpResponse")
                .append("\t")
                .append("data:" + data)
                .append(";")
                .append("code:" + code)
                .append(";")
                .append("msg:" + msg)
                .append(";")
                .append(" ]")
        return buffer.toString()
    }


}
