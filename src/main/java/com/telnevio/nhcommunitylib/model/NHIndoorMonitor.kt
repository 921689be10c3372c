/*
 * Describes one indoor monitor device by its record id, iotId, MAC address and name. Every field
 * is nullable with a null default.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

/**
 * å¸‚å†…æœºå¯¹è±¡
 */
data class NHIndoorMonitor(
    var id:String? =  null,                                //è®°å½•ID
    var iotId:String? =  null,                             //è®¾å¤‡iotId
    var mac:String? =  null,                               //è®¾å¤‡MACåœ°å€
    var name:String? =  null                               //è®¾å¤‡åç§°
       ) : Serializable
{
    override fun toString(): String
    {
        // Produces "[ Class: NHIndoorMonitor\tid:…;iotId:…;mac:…;name:…; ]", and any unset field
        // appears as "null".
        return StringBuffer().append("[ Class: NHIndoorMonitor" ).append("\t").
        append("id:" + id) .append(";").
        append("iotId:" + iotId) .append(";").
        append("mac:" + mac) .append(";").
        append("name:" + name) .append(";").
        append(" ]").toString()
    }
}
