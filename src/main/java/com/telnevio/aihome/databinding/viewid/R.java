package com.telnevio.aihome.databinding.viewid;

/**
 * The R that six binding classes import: they write {@code R.ViewId} where the others write
 * {@code R.id}. It holds the same values as the app's R for the layouts and ids those six use.
 */
public final class R {
  private R() {
  }

  public static final class layout {
    private layout() {
    }

    public static final int activity_browser = com.telnevio.aihome.R.layout.activity_browser;
    public static final int activity_camera = com.telnevio.aihome.R.layout.activity_camera;
    public static final int activity_camera_edit = com.telnevio.aihome.R.layout.activity_camera_edit;
    public static final int activity_camera_result = com.telnevio.aihome.R.layout.activity_camera_result;
    public static final int activity_change_password = com.telnevio.aihome.R.layout.activity_change_password;
    public static final int fragment_main = com.telnevio.aihome.R.layout.fragment_main;
  }

  public static final class ViewId {
    private ViewId() {
    }

    public static final int abl_home = com.telnevio.aihome.R.id.abl_home;
    public static final int bg_smarthome = com.telnevio.aihome.R.id.bg_smarthome;
    public static final int bg_smarthome_next = com.telnevio.aihome.R.id.bg_smarthome_next;
    public static final int btn_delete = com.telnevio.aihome.R.id.btn_delete;
    public static final int btn_reset = com.telnevio.aihome.R.id.btn_reset;
    public static final int btn_save = com.telnevio.aihome.R.id.btn_save;
    public static final int btn_sure = com.telnevio.aihome.R.id.btn_sure;
    public static final int bv_zone = com.telnevio.aihome.R.id.bv_zone;
    public static final int cb_scene = com.telnevio.aihome.R.id.cb_scene;
    public static final int cb_sound = com.telnevio.aihome.R.id.cb_sound;
    public static final int cb_video = com.telnevio.aihome.R.id.cb_video;
    public static final int cl_air = com.telnevio.aihome.R.id.cl_air;
    public static final int cl_home = com.telnevio.aihome.R.id.cl_home;
    public static final int cl_inner_air = com.telnevio.aihome.R.id.cl_inner_air;
    public static final int cl_no_home = com.telnevio.aihome.R.id.cl_no_home;
    public static final int cl_publicity = com.telnevio.aihome.R.id.cl_publicity;
    public static final int cl_tip = com.telnevio.aihome.R.id.cl_tip;
    public static final int cl_title = com.telnevio.aihome.R.id.cl_title;
    public static final int cl_zone = com.telnevio.aihome.R.id.cl_zone;
    public static final int cv_setting = com.telnevio.aihome.R.id.cv_setting;
    public static final int divider1 = com.telnevio.aihome.R.id.divider1;
    public static final int divider2 = com.telnevio.aihome.R.id.divider2;
    public static final int et_new_password = com.telnevio.aihome.R.id.et_new_password;
    public static final int et_new_password2 = com.telnevio.aihome.R.id.et_new_password2;
    public static final int et_old_password = com.telnevio.aihome.R.id.et_old_password;
    public static final int group_location = com.telnevio.aihome.R.id.group_location;
    public static final int group_weather = com.telnevio.aihome.R.id.group_weather;
    public static final int iv_ad_delete = com.telnevio.aihome.R.id.iv_ad_delete;
    public static final int iv_add = com.telnevio.aihome.R.id.iv_add;
    public static final int iv_down_click = com.telnevio.aihome.R.id.iv_down_click;
    public static final int iv_full_screen = com.telnevio.aihome.R.id.iv_full_screen;
    public static final int iv_house = com.telnevio.aihome.R.id.iv_house;
    public static final int iv_left_click = com.telnevio.aihome.R.id.iv_left_click;
    public static final int iv_more_zone = com.telnevio.aihome.R.id.iv_more_zone;
    public static final int iv_one_time_ad = com.telnevio.aihome.R.id.iv_one_time_ad;
    public static final int iv_ptz_down = com.telnevio.aihome.R.id.iv_ptz_down;
    public static final int iv_ptz_left = com.telnevio.aihome.R.id.iv_ptz_left;
    public static final int iv_ptz_right = com.telnevio.aihome.R.id.iv_ptz_right;
    public static final int iv_ptz_up = com.telnevio.aihome.R.id.iv_ptz_up;
    public static final int iv_publicity = com.telnevio.aihome.R.id.iv_publicity;
    public static final int iv_right_click = com.telnevio.aihome.R.id.iv_right_click;
    public static final int iv_snap = com.telnevio.aihome.R.id.iv_snap;
    public static final int iv_space = com.telnevio.aihome.R.id.iv_space;
    public static final int iv_tip = com.telnevio.aihome.R.id.iv_tip;
    public static final int iv_up_click = com.telnevio.aihome.R.id.iv_up_click;
    public static final int iv_weather = com.telnevio.aihome.R.id.iv_weather;
    public static final int layout_control = com.telnevio.aihome.R.id.layout_control;
    public static final int nsv_no_home = com.telnevio.aihome.R.id.nsv_no_home;
    public static final int pb_stream = com.telnevio.aihome.R.id.pb_stream;
    public static final int rv_ad = com.telnevio.aihome.R.id.rv_ad;
    public static final int sb_attention = com.telnevio.aihome.R.id.sb_attention;
    public static final int sb_motion_tracking = com.telnevio.aihome.R.id.sb_motion_tracking;
    public static final int sb_video_encryption = com.telnevio.aihome.R.id.sb_video_encryption;
    public static final int srl_home = com.telnevio.aihome.R.id.srl_home;
    public static final int sv_camera = com.telnevio.aihome.R.id.sv_camera;
    public static final int tl_zone = com.telnevio.aihome.R.id.tl_zone;
    public static final int tv_air_quality = com.telnevio.aihome.R.id.tv_air_quality;
    public static final int tv_asset = com.telnevio.aihome.R.id.tv_asset;
    public static final int tv_attention = com.telnevio.aihome.R.id.tv_attention;
    public static final int tv_battery = com.telnevio.aihome.R.id.tv_battery;
    public static final int tv_battery_num = com.telnevio.aihome.R.id.tv_battery_num;
    public static final int tv_city = com.telnevio.aihome.R.id.tv_city;
    public static final int tv_city_temperature = com.telnevio.aihome.R.id.tv_city_temperature;
    public static final int tv_city_temperature_unit = com.telnevio.aihome.R.id.tv_city_temperature_unit;
    public static final int tv_coffee = com.telnevio.aihome.R.id.tv_coffee;
    public static final int tv_day = com.telnevio.aihome.R.id.tv_day;
    public static final int tv_definition = com.telnevio.aihome.R.id.tv_definition;
    public static final int tv_hello = com.telnevio.aihome.R.id.tv_hello;
    public static final int tv_humidity = com.telnevio.aihome.R.id.tv_humidity;
    public static final int tv_humidity_unit = com.telnevio.aihome.R.id.tv_humidity_unit;
    public static final int tv_local = com.telnevio.aihome.R.id.tv_local;
    public static final int tv_location = com.telnevio.aihome.R.id.tv_location;
    public static final int tv_month = com.telnevio.aihome.R.id.tv_month;
    public static final int tv_motion_tracking = com.telnevio.aihome.R.id.tv_motion_tracking;
    public static final int tv_name = com.telnevio.aihome.R.id.tv_name;
    public static final int tv_name_content = com.telnevio.aihome.R.id.tv_name_content;
    public static final int tv_new_password = com.telnevio.aihome.R.id.tv_new_password;
    public static final int tv_new_password2 = com.telnevio.aihome.R.id.tv_new_password2;
    public static final int tv_old_password = com.telnevio.aihome.R.id.tv_old_password;
    public static final int tv_publicity_name = com.telnevio.aihome.R.id.tv_publicity_name;
    public static final int tv_publicity_subName = com.telnevio.aihome.R.id.tv_publicity_subName;
    public static final int tv_reset_network = com.telnevio.aihome.R.id.tv_reset_network;
    public static final int tv_screen_flip = com.telnevio.aihome.R.id.tv_screen_flip;
    public static final int tv_screen_flip_tip = com.telnevio.aihome.R.id.tv_screen_flip_tip;
    public static final int tv_talk = com.telnevio.aihome.R.id.tv_talk;
    public static final int tv_temperature = com.telnevio.aihome.R.id.tv_temperature;
    public static final int tv_temperature_unit = com.telnevio.aihome.R.id.tv_temperature_unit;
    public static final int tv_tip = com.telnevio.aihome.R.id.tv_tip;
    public static final int tv_tip_desc = com.telnevio.aihome.R.id.tv_tip_desc;
    public static final int tv_tip_title = com.telnevio.aihome.R.id.tv_tip_title;
    public static final int tv_video_encryption = com.telnevio.aihome.R.id.tv_video_encryption;
    public static final int tv_welcome = com.telnevio.aihome.R.id.tv_welcome;
    public static final int tv_zone = com.telnevio.aihome.R.id.tv_zone;
    public static final int tv_zone_name = com.telnevio.aihome.R.id.tv_zone_name;
    public static final int tv_zone_name_content = com.telnevio.aihome.R.id.tv_zone_name_content;
    public static final int vp2_zone = com.telnevio.aihome.R.id.vp2_zone;
    public static final int webView = com.telnevio.aihome.R.id.webView;
  }
}
