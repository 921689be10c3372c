/*
 * Holds an employee face image's static URL and the key of the uploaded image. Both default to
 * null, so either can be set on its own.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * NH ä¸Šä¼ å‘˜å·¥äººè„¸P
 */
data class NHInputEmployeesFaceP(var faceUrl:String? = null,     //å½“å‰å‘˜å·¥å¤´åƒé™æ€åœ°å€
                                 var faceImageKey:String? = null //å½“å‰å¤´åƒä¸Šä¼ å›¾ç‰‡åˆ°é˜¿é‡ŒKEY
                            ) : Serializable{
    override fun toString(): String
    {
        // Uses the same bracketed, semicolon-separated layout as the other models, printing null
        // fields as "null".
        return StringBuffer().append("[ Class: NHInputEmployeesFaceP" ).append("\t").
        append("faceUrl:" + faceUrl) .append(";").
        append("faceImageKey:" + faceImageKey) .append(";").
        append(" ]").toString()
    }
}
