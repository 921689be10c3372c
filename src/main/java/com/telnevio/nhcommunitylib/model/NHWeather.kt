/*
 * Carries one weather reading for a location. Pm2.5, temperature and the condition code, key and
 * text are strings, while wind and the air quality index are integers. Every property is nullable
 * with a null default, and data class equality and copy cover all nine of them.
 */
package com.telnevio.nhcommunitylib.model

import java.io.Serializable

data class NHWeather(var location: String? = null,//string   位置
                      var pm25: String? = null,//string   PM2.5
                      var temperature: String? = null,//string   温度
                      var condCode: String? = null,//string   天气标识
                      var condKey: String? = null,//string
                      var cond: String? = null,//string   天气描述
                      var wind: Int? = null,//integer   风速
                      var quality: String? = null,//string   空气质量描述
                      var aqi: Int? = null//integer   空气质量
) : Serializable {
    override fun toString(): String {
        // Lists each property as name:value; after a "[ Class: NHWeather\t" prefix and closes with
        // " ]", so aqi = 42 appears as "aqi:42;" and an unset aqi as "aqi:null;".
        val sb: StringBuffer = StringBuffer()
                .append("[").append(" ").append("Class: NHWeather").append("\t")
                .append("location" + ":" + this.location).append(";")
                .append("pm25" + ":" + this.pm25).append(";")
                .append("temperature" + ":" + this.temperature).append(";")
                .append("condCode" + ":" + this.condCode).append(";")
                .append("condKey" + ":" + this.condKey).append(";")
                .append("cond" + ":" + this.cond).append(";")
                .append("wind" + ":" + this.wind).append(";")
                .append("quality" + ":" + this.quality).append(";")
                .append("aqi" + ":" + this.aqi).append(";")
                .append(" ").append("]")
        return sb.toString()
    }
}
