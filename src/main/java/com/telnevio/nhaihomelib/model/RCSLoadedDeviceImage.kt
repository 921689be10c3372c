/*
 * Holds a serializable record whose fields are all nullable and default to null, so it can be
 * built empty and filled in later: an integer type plus arrays of image names and of download
 * URLs, kept separately for solid and line images.
 */
package com.telnevio.nhaihomelib.model

import java.io.Serializable

data class RCSLoadedDeviceImage(
    var type: Int? = null,
    var solidImages: Array<String>? = null,
    var solidImageDownloadUrls: Array<String>? = null,
    var lineImages: Array<String>? = null,
    var lineImageDownloadUrls: Array<String>? = null
) : Serializable {

    /**
     * Builds one tab- and semicolon-separated line in which null fields show as "null" and each
     * array shows through its default Object toString rather than element by element.
     */
    override fun toString(): String {
        val sb = StringBuffer()
            .append("[ Class: RCSLoadedDeviceImage")
            .append("\t")
            .append("type:" + type).append(";")
            .append("solidImages:" + solidImages).append(";")
            .append("solidImageDownloadUrls:" + solidImageDownloadUrls).append(";")
            .append("lineImages:" + lineImages).append(";")
            .append("lineImageDownloadUrls:" + lineImageDownloadUrls).append(";")
            .append(" ]")
        return sb.toString()
    }
}
