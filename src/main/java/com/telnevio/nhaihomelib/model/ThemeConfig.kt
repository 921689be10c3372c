/*
 * Holds a theme's colour strings, a version code and start and end times, and every field has a
 * default, so ThemeConfig() needs no arguments.
 */
package com.telnevio.nhaihomelib.model

data class ThemeConfig(
    var versionCode: String = "0",
    var bgSmartStartColor: String = "#FFD9FFE9",
    var bgSmartEndColor: String = "#00FAF7F9",
    var bgMineStartColor: String = "#FFD9FFE9",
    var bgMineEndColor: String = "#00FAF7F9",
    var bottomBarTextDefaultColor: String = "#FF7B7B7B",
    var bottomBarTextCheckedColor: String = "#FF06C283",
    var mainTopTextColor: String = "white",
    var startTime: Long = 0,
    var endTime: Long = 0
)
