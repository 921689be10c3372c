/*
 * Carries one nullable flag, ptzCloseScene, and is Serializable.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

//额外增加的能力集
data class YSCameraExtraCapacity(
    var ptzCloseScene: YSBoolEnum? = null
) : Serializable {
    /**
     * Prints the class name and ptzCloseScene, which shows as null when unset.
     */
    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("[ Class: YSCameraExtraCapacity").append("\t")
            .append("ptzCloseScene:" + ptzCloseScene.toString()).append(";")
            .append(" ]")
        return sb.toString()

    }
}
