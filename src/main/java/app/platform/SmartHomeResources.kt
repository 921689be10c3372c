/*
 * Chooses drawable and colour resources from a device's type, a scene's icon type or a zone's
 * name, with a fallback for anything that does not match. Scene colours are picked by the icon
 * type's enum position in two parallel palettes, so a card and its shadow always use the same
 * index. Zone pictures come from one table of name fragments checked in order.
 */
package app.platform

import com.telnevio.aihome.R
import com.telnevio.nhaihomelib.model.NHDevice
import com.telnevio.nhaihomelib.model.NHDeviceType
import com.telnevio.nhaihomelib.model.NHScene
import com.telnevio.nhaihomelib.model.NHSceneType
import com.telnevio.nhhttplib.HttpApplication


/**
 * The app's own pictures and colours for devices, scenes and zones. Devices of a product type get
 * their icon from the cloud's device types; only the tiles with no product type have one here.
 */
object SmartHomeResources {
    /** The tile's icon, or 0 when the icon comes from the device's product type. */
    fun getDeviceIcon(device: NHDevice?): Int = when (device?.type) {
        // Only the gateway, the five aggregation tiles and the camera are matched. A null device
        // makes device?.type null, which also reaches the 0 branch.
        NHDeviceType.Gateway -> R.drawable.ic_device_gateway
        NHDeviceType.LightAggregation -> R.drawable.ic_device_light_aggregation
        NHDeviceType.CurtainAggregation -> R.drawable.ic_device_curtain_aggregation
        NHDeviceType.FreshAirAggregation -> R.drawable.ic_device_fresh_air_aggregation
        NHDeviceType.FloorHeatAggregation -> R.drawable.ic_device_floor_heating_aggregation
        NHDeviceType.AirAggregation -> R.drawable.ic_device_air_aggregation
        NHDeviceType.Camera -> R.drawable.ic_device_camera
        else -> 0
    }

    /**
     * A null scene, a null icon type or any type not listed gets the unknown icon.
     */
    fun getSceneIcon(scene: NHScene?): Int = when (scene?.icon) {
        NHSceneType.LeavaHome -> R.drawable.ic_scene_leave_home
        NHSceneType.AtHome -> R.drawable.ic_scene_at_home
        NHSceneType.Sleep -> R.drawable.ic_scene_sleep
        NHSceneType.GetUp -> R.drawable.ic_scene_get_up
        NHSceneType.MeetingGuests -> R.drawable.ic_scene_meeting_guests
        NHSceneType.Food -> R.drawable.ic_scene_food
        NHSceneType.Media -> R.drawable.ic_scene_media
        NHSceneType.Read -> R.drawable.ic_scene_read
        NHSceneType.Entertainment -> R.drawable.ic_scene_entertainment
        NHSceneType.Leisure -> R.drawable.ic_scene_leisure
        NHSceneType.Warm -> R.drawable.ic_scene_warm
        NHSceneType.Soft -> R.drawable.ic_scene_soft
        NHSceneType.EnergySaving -> R.drawable.ic_scene_energy_saving
        NHSceneType.Bright -> R.drawable.ic_scene_bright
        NHSceneType.AllOn -> R.drawable.ic_scene_all_on
        NHSceneType.AllOff -> R.drawable.ic_scene_all_off
        NHSceneType.Work -> R.drawable.ic_scene_work
        NHSceneType.Leave -> R.drawable.ic_scene_leave
        NHSceneType.Meeting -> R.drawable.ic_scene_meeting
        NHSceneType.LunchBreak -> R.drawable.ic_scene_lunch_break
        NHSceneType.BusinessTrip -> R.drawable.ic_scene_business_trip
        NHSceneType.DoNotDisturb -> R.drawable.ic_scene_no_disturb
        NHSceneType.AttendClass -> R.drawable.ic_scene_attend_class
        NHSceneType.FinishClass -> R.drawable.ic_scene_finish_class
        NHSceneType.Recess -> R.drawable.ic_scene_break_time
        NHSceneType.BreakMovie -> R.drawable.ic_scene_break_movie
        NHSceneType.PPT -> R.drawable.ic_scene_ppt
        NHSceneType.SelfStudy -> R.drawable.ic_scene_self_study
        else -> R.drawable.ic_scene_unknown
    }

    /**
     * There are eleven entries, in the same order as sceneShadowColors, since both are indexed
     * with the same number. An icon type at ordinal 13 takes index 13 % 11 = 2, so scene_dark_blue
     * with scene_dark_blue_shadow. A null scene or icon uses index 0.
     */
    private val sceneColors = intArrayOf(
        R.color.scene_green, R.color.scene_cyan_blue, R.color.scene_dark_blue, R.color.scene_light_blue,
        R.color.scene_purple, R.color.scene_pink, R.color.scene_rose_red, R.color.scene_red,
        R.color.scene_orange, R.color.scene_yellow, R.color.scene_gray
    )

    /**
     * getSceneShadowColor turns these ids into colour values through the application context,
     * while callers resolve the ids from sceneColors themselves.
     */
    private val sceneShadowColors = intArrayOf(
        R.color.scene_green_shadow, R.color.scene_cyan_blue_shadow, R.color.scene_dark_blue_shadow,
        R.color.scene_light_blue_shadow, R.color.scene_purple_shadow, R.color.scene_pink_shadow,
        R.color.scene_rose_red_shadow, R.color.scene_red_shadow, R.color.scene_orange_shadow,
        R.color.scene_yellow_shadow, R.color.scene_gray_shadow
    )

    /** The scene's colour (a colour resource): the palette dealt out by scene type in turn. */
    fun getSceneColor(scene: NHScene?): Int = sceneColors[(scene?.icon?.ordinal ?: 0) % sceneColors.size]

    /** The shadow under the scene's card (a colour value), a shade of getSceneColor. */
    fun getSceneShadowColor(scene: NHScene?): Int = HttpApplication.instance.getColor(
        sceneShadowColors[(scene?.icon?.ordinal ?: 0) % sceneShadowColors.size]
    )

    /**
     * Fragments are checked top to bottom and the first one found in the name wins, so "儿童卧室"
     * matches 儿童 before 卧 and gets the children's icon. The two bedroom kinds share one
     * background. A null name, or one with none of these fragments, gets the default icon and
     * background.
     */
    private val houseKinds = listOf(
        "客厅" to (R.drawable.ic_house_parlor to R.drawable.bg_smarthome_parlor),
        "儿童" to (R.drawable.ic_house_children to R.drawable.bg_smarthome_bedroom_children),
        "卧" to (R.drawable.ic_house_bedroom to R.drawable.bg_smarthome_bedroom_children),
        "餐" to (R.drawable.ic_house_dining to R.drawable.bg_smarthome_dining),
        "厨" to (R.drawable.ic_house_kitchen to R.drawable.bg_smarthome_kitchen),
        "卫" to (R.drawable.ic_house_toilet to R.drawable.bg_smarthome_toilet),
        "阳台" to (R.drawable.ic_house_balcony to R.drawable.bg_smarthome_balcony),
    )

    /** The zone's house picture, by the kind of room its name names. */
    fun houseIconRes(zoneName: String?): Int =
        houseKinds.firstOrNull { zoneName?.contains(it.first) == true }?.second?.first ?: R.drawable.ic_house_default

    /** The home page's background for the zone, by the kind of room its name names. */
    fun backgroundRes(zoneName: String?): Int =
        houseKinds.firstOrNull { zoneName?.contains(it.first) == true }?.second?.second ?: R.drawable.bg_smarthome_default
}
