/*
 * Holds an attention-scene record as a Serializable data class; every field is a nullable var
 * defaulting to null, so an empty instance can be created and filled in field by field.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class NHAttentionScene(
        var type: NHAttentionSceneType?=null,

        var order: Int?=null,

        var createTime: Long?=null,

        // 场景信息
        var sceneDto: NHScene?=null,

        // 联动信息
        var reactorsDto: NHLinkage?=null

):Serializable {

    override fun toString(): String {
        // Null fields print as the text null, for example type:null.
        var result = StringBuffer().append("[ Class: NHAttentionScene")
                .append("\t").append("type:" + type)
                .append(";").append("order:" + order)
                .append(";").append("createTime:" + createTime)
                .append(";").append("sceneDto:" + sceneDto)
                .append(";").append("reactorsDto:" + reactorsDto)
                .append(";").append(" ]")

        return result.toString()
    }

}
