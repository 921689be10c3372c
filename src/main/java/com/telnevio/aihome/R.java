package com.telnevio.aihome;

public final class R {
  private R() {}

  public static final class anim {
    public static final int close_enter = 2130772006;

    public static final int close_exit = 2130772007;

    public static final int dcloud_unimp_close_exit = 2130772022;

    public static final int dcloud_unimp_host_close_exit = 2130772024;

    public static final int dcloud_unimp_host_open_enter = 2130772025;

    public static final int dcloud_unimp_open_enter = 2130772026;

    public static final int dialog_enter = 2130772031;

    public static final int dialog_enter_left = 2130772032;

    public static final int dialog_enter_right = 2130772033;

    public static final int dialog_exit = 2130772034;

    public static final int open_enter = 2130772059;

    public static final int open_exit = 2130772060;
  }

  public static final class attr {
    public static final int background = 2130903134;

    public static final int hint = 2130903679;

    public static final int sl_cornerRadius = 2130904305;

    public static final int sl_dx = 2130904306;

    public static final int sl_dy = 2130904307;

    public static final int sl_shadowColor = 2130904308;

    public static final int sl_shadowRadius = 2130904309;

    public static final int type = 2130904613;
  }

  public static final class color {
    public static final int air_dividing_line = 2131034139;

    public static final int black_text_color = 2131034162;

    public static final int bottom_bar_text_unchecked = 2131034163;

    public static final int btn_cancel = 2131034170;

    public static final int btn_cancel_is_pressed = 2131034171;

    public static final int dialog_mask = 2131034235;

    public static final int easy_photos_fg_accent = 2131034251;

    public static final int edit_search_bg_color = 2131034255;

    public static final int general_background = 2131034265;

    public static final int general_basic = 2131034266;

    public static final int general_basic_20 = 2131034267;

    public static final int general_basic_5 = 2131034268;

    public static final int general_basic_disable = 2131034269;

    public static final int general_basic_pressed = 2131034270;

    public static final int general_dividing_line = 2131034271;

    public static final int general_input_tips = 2131034272;

    public static final int general_light_basic = 2131034273;

    public static final int general_light_basic_pressed = 2131034274;

    public static final int general_secondary_blue = 2131034275;

    public static final int general_secondary_gray = 2131034276;

    public static final int general_secondary_gray_pressed = 2131034277;

    public static final int general_secondary_green = 2131034278;

    public static final int general_secondary_orange = 2131034279;

    public static final int general_secondary_red = 2131034280;

    public static final int general_secondary_yellow = 2131034281;

    public static final int hint_text_color = 2131034284;

    public static final int list_subtitle_text_6 = 2131034308;

    public static final int list_subtitle_text_9 = 2131034309;

    public static final int mask = 2131034742;

    public static final int scene_cyan_blue = 2131034982;

    public static final int scene_cyan_blue_shadow = 2131034983;

    public static final int scene_dark_blue = 2131034984;

    public static final int scene_dark_blue_shadow = 2131034985;

    public static final int scene_gray = 2131034986;

    public static final int scene_gray_shadow = 2131034987;

    public static final int scene_green = 2131034988;

    public static final int scene_green_shadow = 2131034989;

    public static final int scene_light_blue = 2131034990;

    public static final int scene_light_blue_shadow = 2131034991;

    public static final int scene_orange = 2131034992;

    public static final int scene_orange_shadow = 2131034993;

    public static final int scene_pink = 2131034994;

    public static final int scene_pink_shadow = 2131034995;

    public static final int scene_purple = 2131034996;

    public static final int scene_purple_shadow = 2131034997;

    public static final int scene_red = 2131034998;

    public static final int scene_red_shadow = 2131034999;

    public static final int scene_rose_red = 2131035000;

    public static final int scene_rose_red_shadow = 2131035001;

    public static final int scene_yellow = 2131035002;

    public static final int scene_yellow_shadow = 2131035003;

    public static final int second_page_bg = 2131035004;

    public static final int tab_normal_color = 2131035015;

    public static final int text_bottom_bar = 2131035016;

    public static final int text_btn_gray = 2131035017;

    public static final int text_definition_landscape = 2131035018;

    public static final int text_definition_portrait = 2131035019;

    public static final int text_talk_landscape = 2131035032;

    public static final int text_talk_portrait = 2131035033;

    public static final int text_verification_code = 2131035034;

    public static final int toast_bg = 2131035035;

    public static final int toast_text = 2131035036;

    public static final int transparent = 2131035039;

    public static final int white = 2131035048;

    public static final int white_pressed = 2131035062;

    public static final int white_text_color = 2131035063;
  }

  public static final class dimen {
    public static final int bottom_bar_layout_height = 2131099730;

    public static final int bottom_bar_shadow_layout_height = 2131099731;

    public static final int cl_no_home_padding_bottom = 2131099736;

    public static final int dialog_corner_radius = 2131099797;

    public static final int dialog_width = 2131099798;

    public static final int fab_margin = 2131099801;

    public static final int general_eight = 2131099805;

    public static final int general_eighteen = 2131099806;

    public static final int general_eighty = 2131099807;

    public static final int general_eighty_five = 2131099808;

    public static final int general_eleven = 2131099809;

    public static final int general_fifteen = 2131099810;

    public static final int general_fifty = 2131099811;

    public static final int general_fifty_five = 2131099812;

    public static final int general_fifty_four = 2131099813;

    public static final int general_fifty_one = 2131099814;

    public static final int general_fifty_seven = 2131099815;

    public static final int general_fifty_six = 2131099816;

    public static final int general_fifty_two = 2131099817;

    public static final int general_five = 2131099818;

    public static final int general_forty = 2131099819;

    public static final int general_forty_eight = 2131099820;

    public static final int general_forty_five = 2131099821;

    public static final int general_forty_four = 2131099822;

    public static final int general_forty_one = 2131099823;

    public static final int general_forty_three = 2131099824;

    public static final int general_forty_two = 2131099825;

    public static final int general_four = 2131099826;

    public static final int general_fourteen = 2131099827;

    public static final int general_minus_two = 2131099828;

    public static final int general_nine = 2131099829;

    public static final int general_ninety = 2131099830;

    public static final int general_ninety_eight = 2131099831;

    public static final int general_ninety_five = 2131099832;

    public static final int general_ninety_two = 2131099833;

    public static final int general_one = 2131099834;

    public static final int general_one_hundred = 2131099835;

    public static final int general_one_hundred_and_fifteen = 2131099836;

    public static final int general_one_hundred_and_fifty_six = 2131099837;

    public static final int general_one_hundred_and_forty = 2131099838;

    public static final int general_one_hundred_and_ninety = 2131099839;

    public static final int general_one_hundred_and_seventy_seven = 2131099840;

    public static final int general_one_hundred_and_seventy_six = 2131099841;

    public static final int general_one_hundred_and_thirty_five = 2131099842;

    public static final int general_one_hundred_and_twenty_eight = 2131099843;

    public static final int general_one_hundred_and_twenty_six = 2131099844;

    public static final int general_one_hundred_and_twenty_three = 2131099845;

    public static final int general_seven = 2131099846;

    public static final int general_seventeen = 2131099847;

    public static final int general_seventy = 2131099848;

    public static final int general_seventy_six = 2131099849;

    public static final int general_six = 2131099850;

    public static final int general_sixteen = 2131099851;

    public static final int general_sixty = 2131099852;

    public static final int general_sixty_eight = 2131099853;

    public static final int general_sixty_three = 2131099854;

    public static final int general_ten = 2131099855;

    public static final int general_text_eight = 2131099856;

    public static final int general_text_eighteen = 2131099857;

    public static final int general_text_eleven = 2131099858;

    public static final int general_text_fifteen = 2131099859;

    public static final int general_text_fourteen = 2131099860;

    public static final int general_text_nineteen = 2131099861;

    public static final int general_text_seventeen = 2131099862;

    public static final int general_text_sixteen = 2131099863;

    public static final int general_text_ten = 2131099864;

    public static final int general_text_thirteen = 2131099865;

    public static final int general_text_thirty = 2131099866;

    public static final int general_text_twelve = 2131099867;

    public static final int general_text_twenty = 2131099868;

    public static final int general_text_twenty_four = 2131099869;

    public static final int general_text_twenty_one = 2131099870;

    public static final int general_text_twenty_three = 2131099871;

    public static final int general_thirteen = 2131099872;

    public static final int general_thirty = 2131099873;

    public static final int general_thirty_eight = 2131099874;

    public static final int general_thirty_five = 2131099875;

    public static final int general_thirty_four = 2131099876;

    public static final int general_thirty_one = 2131099877;

    public static final int general_thirty_seven = 2131099878;

    public static final int general_thirty_six = 2131099879;

    public static final int general_thirty_two = 2131099880;

    public static final int general_three = 2131099881;

    public static final int general_three_hundred_seventy_five = 2131099882;

    public static final int general_twelve = 2131099883;

    public static final int general_twenty = 2131099884;

    public static final int general_twenty_eight = 2131099885;

    public static final int general_twenty_five = 2131099886;

    public static final int general_twenty_four = 2131099887;

    public static final int general_twenty_one = 2131099888;

    public static final int general_twenty_seven = 2131099889;

    public static final int general_twenty_six = 2131099890;

    public static final int general_twenty_three = 2131099891;

    public static final int general_twenty_two = 2131099892;

    public static final int general_two = 2131099893;

    public static final int general_two_hundred = 2131099894;

    public static final int general_zero = 2131099895;

    public static final int general_zero_point_five = 2131099896;

    public static final int img_back_length = 2131099907;

    public static final int immersive_padding_top = 2131099908;

    public static final int main_topbar_height = 2131100302;

    public static final int popup_dialog_bottom_padding = 2131100552;

    public static final int popup_dialog_button_height = 2131100553;

    public static final int popup_dialog_button_width = 2131100554;

    public static final int popup_dialog_content_text_height = 2131100555;

    public static final int popup_dialog_horizontal_padding = 2131100556;

    public static final int popup_dialog_top_padding = 2131100557;

    public static final int topbar_img_length = 2131100574;

    public static final int topbar_layout_height = 2131100575;
  }

  public static final class drawable {
    public static final int bg_account_input = 2131165306;

    public static final int bg_btn_basic = 2131165307;

    public static final int bg_btn_basic_with_line = 2131165308;

    public static final int bg_btn_gray = 2131165309;

    public static final int bg_btn_light_basic = 2131165310;

    public static final int bg_btn_white = 2131165311;

    public static final int bg_control_landscape = 2131165312;

    public static final int bg_control_portrait = 2131165313;

    public static final int bg_family = 2131165316;

    public static final int bg_launcher = 2131165317;

    public static final int bg_main_tip = 2131165318;

    public static final int bg_mine_top = 2131165320;

    public static final int bg_oval_light_black = 2131165321;

    public static final int bg_oval_red = 2131165322;

    public static final int bg_oval_white = 2131165323;

    public static final int bg_rect_basic_corners_10 = 2131165324;

    public static final int bg_rect_black_corners_16 = 2131165325;

    public static final int bg_rect_gray_corners_10 = 2131165326;

    public static final int bg_rect_light_black_corners_10 = 2131165327;

    public static final int bg_rect_light_black_corners_25_pressed = 2131165328;

    public static final int bg_rect_light_white_corners_10 = 2131165329;

    public static final int bg_rect_red_corners_16 = 2131165330;

    public static final int bg_rect_white_bottom_corners_16 = 2131165331;

    public static final int bg_rect_white_corners_16 = 2131165332;

    public static final int bg_rect_white_corners_16_pressed = 2131165333;

    public static final int bg_rect_white_corners_25_pressed = 2131165334;

    public static final int bg_rect_white_corners_6 = 2131165335;

    public static final int bg_rect_white_pressed = 2131165336;

    public static final int bg_rect_white_top_corners_16 = 2131165337;

    public static final int bg_rect_white_top_corners_16_pressed = 2131165338;

    public static final int bg_smarthome_balcony = 2131165346;

    public static final int bg_smarthome_bedroom_children = 2131165347;

    public static final int bg_smarthome_default = 2131165348;

    public static final int bg_smarthome_dining = 2131165349;

    public static final int bg_smarthome_kitchen = 2131165350;

    public static final int bg_smarthome_parlor = 2131165351;

    public static final int bg_smarthome_toilet = 2131165352;

    public static final int bg_switch_btn = 2131165353;

    public static final int bg_system_announcement = 2131165354;

    public static final int bg_tab_block = 2131165355;

    public static final int bg_tab_shade = 2131165356;

    public static final int bg_tab_transparent_block = 2131165357;

    public static final int bg_toast = 2131165359;

    public static final int bg_underline = 2131165360;

    public static final int bg_version_update = 2131165361;

    public static final int edit_cursor = 2131165465;

    public static final int flex_divider = 2131165466;

    public static final int ic_about_logo = 2131165469;

    public static final int ic_ad_delete = 2131165470;

    public static final int ic_ad_failed = 2131165471;

    public static final int ic_agree = 2131165472;

    public static final int ic_air_quality = 2131165473;

    public static final int ic_apartment_checked = 2131165476;

    public static final int ic_arc_green = 2131165477;

    public static final int ic_arrow_down_click = 2131165481;

    public static final int ic_arrow_left_click = 2131165483;

    public static final int ic_arrow_right_click = 2131165484;

    public static final int ic_arrow_up_click = 2131165485;

    public static final int ic_asset_expand = 2131165487;

    public static final int ic_auto_scene = 2131165488;

    public static final int ic_auto_scene_delay = 2131165489;

    public static final int ic_auto_scene_event = 2131165490;

    public static final int ic_auto_scene_message = 2131165491;

    public static final int ic_auto_scene_time = 2131165492;

    public static final int ic_back_black = 2131165493;

    public static final int ic_battery = 2131165494;

    public static final int ic_bottom_bar_discovery = 2131165497;

    public static final int ic_bottom_bar_discovery_checked = 2131165498;

    public static final int ic_bottom_bar_discovery_on = 2131165499;

    public static final int ic_bottom_bar_main = 2131165500;

    public static final int ic_bottom_bar_main_checked = 2131165501;

    public static final int ic_bottom_bar_main_on = 2131165502;

    public static final int ic_bottom_bar_mine = 2131165503;

    public static final int ic_bottom_bar_mine_checked = 2131165504;

    public static final int ic_bottom_bar_mine_on = 2131165505;

    public static final int ic_bottom_bar_placeholder = 2131165506;

    public static final int ic_bottom_bar_smart = 2131165507;

    public static final int ic_bottom_bar_smart_checked = 2131165508;

    public static final int ic_bottom_bar_smart_on = 2131165509;

    public static final int ic_camera = 2131165510;

    public static final int ic_camera_failed = 2131165512;

    public static final int ic_camera_reset = 2131165513;

    public static final int ic_camera_success = 2131165514;

    public static final int ic_configure_network = 2131165518;

    public static final int ic_control_direction_landscape = 2131165519;

    public static final int ic_control_direction_portrait = 2131165520;

    public static final int ic_default_avatar = 2131165522;

    public static final int ic_device_3h_smart_panel = 2131165524;

    public static final int ic_device_ac = 2131165525;

    public static final int ic_device_acoustic_optical_sensor = 2131165526;

    public static final int ic_device_air_aggregation = 2131165527;

    public static final int ic_device_air_condition = 2131165528;

    public static final int ic_device_air_condition_ir3 = 2131165529;

    public static final int ic_device_air_detector = 2131165530;

    public static final int ic_device_air_detector_black = 2131165531;

    public static final int ic_device_air_purifier = 2131165532;

    public static final int ic_device_air_purifier_ir3 = 2131165533;

    public static final int ic_device_air_switch = 2131165534;

    public static final int ic_device_arrow = 2131165535;

    public static final int ic_device_bgm = 2131165536;

    public static final int ic_device_camera = 2131165537;

    public static final int ic_device_color_temp_light = 2131165538;

    public static final int ic_device_common_sensor = 2131165539;

    public static final int ic_device_curtain = 2131165540;

    public static final int ic_device_curtain_aggregation = 2131165541;

    public static final int ic_device_customize = 2131165542;

    public static final int ic_device_dimming_light = 2131165543;

    public static final int ic_device_door_magnetic_sensor = 2131165544;

    public static final int ic_device_drying_rack = 2131165545;

    public static final int ic_device_dvd = 2131165546;

    public static final int ic_device_dvd_ir3 = 2131165547;

    public static final int ic_device_emergency_button = 2131165548;

    public static final int ic_device_exhaust_fan = 2131165549;

    public static final int ic_device_fan = 2131165550;

    public static final int ic_device_fan_ir3 = 2131165551;

    public static final int ic_device_floor_heating = 2131165552;

    public static final int ic_device_floor_heating_aggregation = 2131165553;

    public static final int ic_device_fresh_air = 2131165554;

    public static final int ic_device_fresh_air_aggregation = 2131165555;

    public static final int ic_device_gas_sensor = 2131165556;

    public static final int ic_device_gateway = 2131165557;

    public static final int ic_device_heater = 2131165558;

    public static final int ic_device_human_infrared_sensor = 2131165559;

    public static final int ic_device_human_presence_sensor = 2131165560;

    public static final int ic_device_indoor_unit = 2131165561;

    public static final int ic_device_lifting_screen = 2131165562;

    public static final int ic_device_light = 2131165563;

    public static final int ic_device_light_aggregation = 2131165564;

    public static final int ic_device_light_ir3 = 2131165565;

    public static final int ic_device_light_strip = 2131165566;

    public static final int ic_device_network_box = 2131165567;

    public static final int ic_device_network_box_ir3 = 2131165568;

    public static final int ic_device_panel_sensor = 2131165569;

    public static final int ic_device_player = 2131165570;

    public static final int ic_device_power_amplifier = 2131165571;

    public static final int ic_device_power_amplifier_ir3 = 2131165572;

    public static final int ic_device_projector = 2131165573;

    public static final int ic_device_projector_ir3 = 2131165574;

    public static final int ic_device_remote_control = 2131165575;

    public static final int ic_device_scene_panel = 2131165576;

    public static final int ic_device_sequencer = 2131165577;

    public static final int ic_device_slr = 2131165578;

    public static final int ic_device_slr_ir3 = 2131165579;

    public static final int ic_device_smart_door_lock = 2131165580;

    public static final int ic_device_smart_glass = 2131165581;

    public static final int ic_device_smart_socket = 2131165582;

    public static final int ic_device_smoke_sensor = 2131165583;

    public static final int ic_device_stb = 2131165584;

    public static final int ic_device_stb_ir3 = 2131165585;

    public static final int ic_device_switch = 2131165586;

    public static final int ic_device_temp_humi_sensor = 2131165587;

    public static final int ic_device_tv = 2131165588;

    public static final int ic_device_tv_ir3 = 2131165589;

    public static final int ic_device_video_matrix = 2131165590;

    public static final int ic_device_water_heater = 2131165591;

    public static final int ic_device_water_heater_ir3 = 2131165592;

    public static final int ic_device_water_sensor = 2131165593;

    public static final int ic_expand_scene = 2131165595;

    public static final int ic_eye = 2131165596;

    public static final int ic_failed_gray = 2131165597;

    public static final int ic_family_add = 2131165598;

    public static final int ic_filter = 2131165599;

    public static final int ic_full_screen_dark_green = 2131165600;

    public static final int ic_full_screen_gray = 2131165601;

    public static final int ic_full_screen_green = 2131165602;

    public static final int ic_full_screen_portrait = 2131165603;

    public static final int ic_hide_dark_green = 2131165606;

    public static final int ic_hide_gray = 2131165607;

    public static final int ic_hide_green = 2131165608;

    public static final int ic_house_balcony = 2131165609;

    public static final int ic_house_bedroom = 2131165610;

    public static final int ic_house_children = 2131165611;

    public static final int ic_house_default = 2131165612;

    public static final int ic_house_dining = 2131165613;

    public static final int ic_house_kitchen = 2131165614;

    public static final int ic_house_login = 2131165615;

    public static final int ic_house_parlor = 2131165616;

    public static final int ic_house_toilet = 2131165617;

    public static final int ic_humidity = 2131165618;

    public static final int ic_input_delete = 2131165619;

    public static final int ic_invisible = 2131165620;

    public static final int ic_launch_logo = 2131165622;

    public static final int ic_launcher_background = 2131165623;

    public static final int ic_launcher_foreground = 2131165624;

    public static final int ic_local_gray = 2131165625;

    public static final int ic_local_white = 2131165626;

    public static final int ic_location = 2131165627;

    public static final int ic_message = 2131165631;

    public static final int ic_mine_arrow = 2131165632;

    public static final int ic_mobile_phone = 2131165633;

    public static final int ic_more_zone = 2131165634;

    public static final int ic_mute_dark_green = 2131165639;

    public static final int ic_mute_gray = 2131165640;

    public static final int ic_mute_green = 2131165641;

    public static final int ic_mute_white = 2131165642;

    public static final int ic_no_account = 2131165643;

    public static final int ic_no_content = 2131165644;

    public static final int ic_no_device = 2131165645;

    public static final int ic_no_gateway = 2131165646;

    public static final int ic_no_scene = 2131165647;

    public static final int ic_password = 2131165650;

    public static final int ic_pause_dark_green = 2131165651;

    public static final int ic_pause_gray = 2131165652;

    public static final int ic_pause_green = 2131165653;

    public static final int ic_pause_white = 2131165654;

    public static final int ic_play_video_dark_green = 2131165656;

    public static final int ic_play_video_gray = 2131165657;

    public static final int ic_play_video_green = 2131165658;

    public static final int ic_play_video_white = 2131165659;

    public static final int ic_privacy = 2131165660;

    public static final int ic_privacy_checked = 2131165661;

    public static final int ic_privacy_unchecked = 2131165662;

    public static final int ic_progressbar = 2131165663;

    public static final int ic_ring_gray = 2131165672;

    public static final int ic_scan = 2131165673;

    public static final int ic_scene_all_off = 2131165674;

    public static final int ic_scene_all_on = 2131165675;

    public static final int ic_scene_arrow = 2131165676;

    public static final int ic_scene_at_home = 2131165677;

    public static final int ic_scene_attend_class = 2131165678;

    public static final int ic_scene_break_movie = 2131165679;

    public static final int ic_scene_break_time = 2131165680;

    public static final int ic_scene_bright = 2131165681;

    public static final int ic_scene_business_trip = 2131165682;

    public static final int ic_scene_energy_saving = 2131165683;

    public static final int ic_scene_entertainment = 2131165684;

    public static final int ic_scene_execute = 2131165685;

    public static final int ic_scene_finish_class = 2131165686;

    public static final int ic_scene_food = 2131165687;

    public static final int ic_scene_get_up = 2131165688;

    public static final int ic_scene_leave = 2131165689;

    public static final int ic_scene_leave_home = 2131165690;

    public static final int ic_scene_leisure = 2131165691;

    public static final int ic_scene_lunch_break = 2131165692;

    public static final int ic_scene_media = 2131165693;

    public static final int ic_scene_meeting = 2131165694;

    public static final int ic_scene_meeting_guests = 2131165695;

    public static final int ic_scene_no_disturb = 2131165696;

    public static final int ic_scene_portrait = 2131165697;

    public static final int ic_scene_ppt = 2131165698;

    public static final int ic_scene_read = 2131165699;

    public static final int ic_scene_self_study = 2131165700;

    public static final int ic_scene_sleep = 2131165701;

    public static final int ic_scene_soft = 2131165702;

    public static final int ic_scene_unknown = 2131165703;

    public static final int ic_scene_warm = 2131165704;

    public static final int ic_scene_work = 2131165705;

    public static final int ic_security = 2131165707;

    public static final int ic_setting = 2131165710;

    public static final int ic_setting_apartment = 2131165711;

    public static final int ic_setting_zone = 2131165712;

    public static final int ic_show_dark_green = 2131165714;

    public static final int ic_show_gray = 2131165715;

    public static final int ic_show_green = 2131165716;

    public static final int ic_smarthome_add = 2131165717;

    public static final int ic_sound_landscape = 2131165718;

    public static final int ic_sound_portrait = 2131165719;

    public static final int ic_speaker = 2131165720;

    public static final int ic_status_bind_account = 2131165721;

    public static final int ic_status_register_platform = 2131165722;

    public static final int ic_status_wifi = 2131165723;

    public static final int ic_temperature = 2131165724;

    public static final int ic_unlogin = 2131165725;

    public static final int ic_unmute_dark_green = 2131165726;

    public static final int ic_unmute_gray = 2131165727;

    public static final int ic_unmute_green = 2131165728;

    public static final int ic_unmute_white = 2131165729;

    public static final int ic_verification_code = 2131165730;

    public static final int ic_video_landscape = 2131165731;

    public static final int ic_video_portrait = 2131165732;

    public static final int ic_visible = 2131165733;
  }

  /**
   * View id
   */
  public static final class id {
    public static final int abl_home = 2131230743;

    public static final int ban_ad = 2131230824;

    public static final int barrier = 2131230828;

    public static final int bg_smarthome = 2131230835;

    public static final int bg_smarthome_next = 2131230836;

    public static final int bg_theme = 2131230837;

    public static final int bg_top = 2131230838;

    public static final int bkg = 2131230839;

    public static final int block1 = 2131230840;

    public static final int block2 = 2131230841;

    public static final int block3 = 2131230842;

    public static final int bottom_bar = 2131230845;

    public static final int box_bkg = 2131230851;

    public static final int box_content = 2131230854;

    public static final int box_custom = 2131230855;

    public static final int box_list = 2131230858;

    public static final int box_root = 2131230860;

    public static final int btn_cancel = 2131230862;

    public static final int btn_code_login = 2131230864;

    public static final int btn_delete = 2131230868;

    public static final int btn_edit = 2131230869;

    public static final int btn_login = 2131230870;

    public static final int btn_logout = 2131230871;

    public static final int btn_next = 2131230872;

    public static final int btn_password_login = 2131230873;

    public static final int btn_reset = 2131230874;

    public static final int btn_save = 2131230877;

    public static final int btn_selectNegative = 2131230878;

    public static final int btn_selectOther = 2131230879;

    public static final int btn_selectPositive = 2131230880;

    public static final int btn_sure = 2131230881;

    public static final int bv_bottom = 2131230885;

    public static final int bv_zone = 2131230886;

    public static final int cb_eye = 2131230895;

    public static final int cb_privacy = 2131230897;

    public static final int cb_scene = 2131230898;

    public static final int cb_sound = 2131230899;

    public static final int cb_source = 2131230900;

    public static final int cb_video = 2131230901;

    public static final int cet_code = 2131230907;

    public static final int cet_mobile_phone = 2131230908;

    public static final int cet_password = 2131230909;

    public static final int cl_account = 2131230922;

    public static final int cl_air = 2131230923;

    public static final int cl_apartment = 2131230924;

    public static final int cl_bottom = 2131230925;

    public static final int cl_empty = 2131230926;

    public static final int cl_family = 2131230927;

    public static final int cl_home = 2131230928;

    public static final int cl_image = 2131230929;

    public static final int cl_inner_air = 2131230930;

    public static final int cl_login_tip = 2131230931;

    public static final int cl_no_home = 2131230932;

    public static final int cl_pag = 2131230933;

    public static final int cl_publicity = 2131230934;

    public static final int cl_root = 2131230935;

    public static final int cl_tip = 2131230936;

    public static final int cl_title = 2131230937;

    public static final int cl_zone = 2131230938;

    public static final int code = 2131230946;

    public static final int cv_setting = 2131230972;

    public static final int cv_setting1 = 2131230973;

    public static final int cv_setting2 = 2131230974;

    public static final int cv_wifi = 2131230975;

    public static final int decode = 2131231015;

    public static final int decode_failed = 2131231016;

    public static final int decode_succeeded = 2131231017;

    public static final int divider1 = 2131231039;

    public static final int divider2 = 2131231040;

    public static final int et_code = 2131231067;

    public static final int et_content = 2131231068;

    public static final int et_device_code_content = 2131231069;

    public static final int et_device_sn_content = 2131231070;

    public static final int et_mobile_phone = 2131231071;

    public static final int et_name = 2131231072;

    public static final int et_name_content = 2131231073;

    public static final int et_new_password = 2131231074;

    public static final int et_new_password2 = 2131231075;

    public static final int et_nickname = 2131231076;

    public static final int et_old_password = 2131231077;

    public static final int et_password = 2131231078;

    public static final int fl_container = 2131231102;

    public static final int fragment_container = 2131231111;

    public static final int gridView = 2131231125;

    public static final int group_location = 2131231127;

    public static final int group_weather = 2131231128;

    public static final int guideline1 = 2131231133;

    public static final int guideline2 = 2131231134;

    public static final int img_tab = 2131231163;

    public static final int iv_action1 = 2131231181;

    public static final int iv_action2 = 2131231182;

    public static final int iv_action3 = 2131231183;

    public static final int iv_action4 = 2131231184;

    public static final int iv_ad = 2131231185;

    public static final int iv_ad_delete = 2131231186;

    public static final int iv_add = 2131231187;

    public static final int iv_app = 2131231190;

    public static final int iv_arrow = 2131231191;

    public static final int iv_avatar = 2131231192;

    public static final int iv_check = 2131231196;

    public static final int iv_condition = 2131231198;

    public static final int iv_delete = 2131231201;

    public static final int iv_device = 2131231202;

    public static final int iv_down_click = 2131231203;

    public static final int iv_family_add = 2131231204;

    public static final int iv_filter = 2131231205;

    public static final int iv_full_screen = 2131231207;

    public static final int iv_house = 2131231210;

    public static final int iv_left = 2131231211;

    public static final int iv_left_click = 2131231212;

    public static final int iv_logo = 2131231213;

    public static final int iv_message = 2131231215;

    public static final int iv_more_zone = 2131231217;

    public static final int iv_one_time_ad = 2131231218;

    public static final int iv_ptz_down = 2131231224;

    public static final int iv_ptz_left = 2131231225;

    public static final int iv_ptz_right = 2131231226;

    public static final int iv_ptz_up = 2131231227;

    public static final int iv_publicity = 2131231228;

    public static final int iv_result = 2131231232;

    public static final int iv_right = 2131231233;

    public static final int iv_right2 = 2131231234;

    public static final int iv_right_click = 2131231235;

    public static final int iv_scan = 2131231237;

    public static final int iv_scene = 2131231238;

    public static final int iv_scene_execute = 2131231239;

    public static final int iv_scene_expand = 2131231240;

    public static final int iv_snap = 2131231244;

    public static final int iv_space = 2131231245;

    public static final int iv_status = 2131231246;

    public static final int iv_tip = 2131231247;

    public static final int iv_unread = 2131231248;

    public static final int iv_up_click = 2131231249;

    public static final int iv_weather = 2131231250;

    public static final int launch_product_query = 2131231256;

    public static final int layout_control = 2131231258;

    public static final int layout_root = 2131231261;

    public static final int ltv_logo = 2131231292;

    public static final int ltv_wave = 2131231293;

    public static final int mobilePhone = 2131231342;

    public static final int nsv_no_home = 2131231396;

    public static final int nsv_page = 2131231397;

    public static final int pag_main = 2131231419;

    public static final int pag_main_down = 2131231420;

    public static final int pag_mine = 2131231421;

    public static final int pag_smart = 2131231422;

    public static final int password = 2131231430;

    public static final int pb_stream = 2131231434;

    public static final int position = 2131231443;

    public static final int previewView = 2131231447;

    public static final int quit = 2131231456;

    public static final int rb_discovery = 2131231459;

    public static final int rb_main = 2131231461;

    public static final int rb_mine = 2131231462;

    public static final int rb_smart = 2131231465;

    public static final int recyclerView = 2131231467;

    public static final int restart_preview = 2131231472;

    public static final int return_scan_result = 2131231473;

    public static final int rv_ad = 2131231491;

    public static final int rv_apartment = 2131231493;

    public static final int rv_auto_scene = 2131231494;

    public static final int rv_avatar = 2131231495;

    public static final int rv_device = 2131231496;

    public static final int rv_manual_scene = 2131231498;

    public static final int rv_permission = 2131231499;

    public static final int rv_scene = 2131231503;

    public static final int rv_zone = 2131231504;

    public static final int sb_attention = 2131231508;

    public static final int sb_device = 2131231509;

    public static final int sb_motion_tracking = 2131231510;

    public static final int sb_scene = 2131231511;

    public static final int sb_sound_vibration = 2131231512;

    public static final int sb_video_encryption = 2131231513;

    public static final int scrollView = 2131231519;

    public static final int scrollview = 2131231521;

    public static final int single_click_tag_last_single_click_millis = 2131231556;

    public static final int sl_scene = 2131231560;

    public static final int space = 2131231570;

    public static final int srl_home = 2131231588;

    public static final int sv_camera = 2131231606;

    public static final int tab_mes = 2131231616;

    public static final int tl_zone = 2131231654;

    public static final int tl_zone2 = 2131231655;

    public static final int topbar = 2131231659;

    public static final int tv_about = 2131231669;

    public static final int tv_action_more = 2131231670;

    public static final int tv_add_device = 2131231671;

    public static final int tv_add_family = 2131231672;

    public static final int tv_add_scene = 2131231673;

    public static final int tv_air_quality = 2131231674;

    public static final int tv_apartment_management = 2131231679;

    public static final int tv_asset = 2131231680;

    public static final int tv_attention = 2131231681;

    public static final int tv_auto_scene = 2131231682;

    public static final int tv_avatar = 2131231683;

    public static final int tv_battery = 2131231685;

    public static final int tv_battery_num = 2131231686;

    public static final int tv_camera = 2131231687;

    public static final int tv_cancel = 2131231688;

    public static final int tv_change_password = 2131231689;

    public static final int tv_city = 2131231690;

    public static final int tv_city_temperature = 2131231691;

    public static final int tv_city_temperature_unit = 2131231692;

    public static final int tv_code = 2131231695;

    public static final int tv_coffee = 2131231696;

    public static final int tv_condition = 2131231697;

    public static final int tv_condition_more = 2131231698;

    public static final int tv_content = 2131231699;

    public static final int tv_copyright = 2131231700;

    public static final int tv_current_version = 2131231701;

    public static final int tv_day = 2131231703;

    public static final int tv_definition = 2131231704;

    public static final int tv_desc = 2131231705;

    public static final int tv_device_code = 2131231706;

    public static final int tv_device_name = 2131231707;

    public static final int tv_device_sn = 2131231708;

    public static final int tv_feedback_hotline = 2131231711;

    public static final int tv_filter = 2131231712;

    public static final int tv_floor_name = 2131231713;

    public static final int tv_forget_password = 2131231714;

    public static final int tv_hello = 2131231715;

    public static final int tv_house = 2131231716;

    public static final int tv_humidity = 2131231717;

    public static final int tv_humidity_unit = 2131231718;

    public static final int tv_latest = 2131231719;

    public static final int tv_left_subtitle = 2131231720;

    public static final int tv_local = 2131231721;

    public static final int tv_location = 2131231722;

    public static final int tv_logoff = 2131231723;

    public static final int tv_manual_scene = 2131231724;

    public static final int tv_member = 2131231725;

    public static final int tv_mobile_phone = 2131231727;

    public static final int tv_mobile_phone_content = 2131231728;

    public static final int tv_month = 2131231729;

    public static final int tv_motion_tracking = 2131231730;

    public static final int tv_name = 2131231731;

    public static final int tv_name_content = 2131231732;

    public static final int tv_new = 2131231733;

    public static final int tv_new_password = 2131231734;

    public static final int tv_new_password2 = 2131231735;

    public static final int tv_nickname = 2131231736;

    public static final int tv_nickname_content = 2131231737;

    public static final int tv_old_password = 2131231739;

    public static final int tv_open_album = 2131231740;

    public static final int tv_password = 2131231742;

    public static final int tv_password_rule = 2131231743;

    public static final int tv_permission = 2131231744;

    public static final int tv_permission_name = 2131231745;

    public static final int tv_permission_status = 2131231746;

    public static final int tv_permission_tips = 2131231747;

    public static final int tv_pick_address = 2131231748;

    public static final int tv_policy = 2131231749;

    public static final int tv_privacy_permissions = 2131231752;

    public static final int tv_process = 2131231753;

    public static final int tv_publicity_name = 2131231755;

    public static final int tv_publicity_subName = 2131231756;

    public static final int tv_registration = 2131231758;

    public static final int tv_reset_network = 2131231759;

    public static final int tv_right_subtitle = 2131231760;

    public static final int tv_satisfied = 2131231764;

    public static final int tv_scene = 2131231765;

    public static final int tv_screen_flip = 2131231766;

    public static final int tv_screen_flip_tip = 2131231767;

    public static final int tv_security = 2131231768;

    public static final int tv_send_code = 2131231770;

    public static final int tv_setting = 2131231771;

    public static final int tv_share = 2131231772;

    public static final int tv_skip_login = 2131231773;

    public static final int tv_sound_vibration = 2131231774;

    public static final int tv_source = 2131231775;

    public static final int tv_speaker = 2131231776;

    public static final int tv_subtitle = 2131231777;

    public static final int tv_switch = 2131231778;

    public static final int tv_take_photo = 2131231779;

    public static final int tv_talk = 2131231780;

    public static final int tv_temperature = 2131231781;

    public static final int tv_temperature_unit = 2131231782;

    public static final int tv_tip = 2131231785;

    public static final int tv_tip1 = 2131231786;

    public static final int tv_tip2 = 2131231787;

    public static final int tv_tip_desc = 2131231788;

    public static final int tv_tip_title = 2131231789;

    public static final int tv_title = 2131231790;

    public static final int tv_version = 2131231792;

    public static final int tv_version_update = 2131231793;

    public static final int tv_video_encryption = 2131231794;

    public static final int tv_welcome = 2131231795;

    public static final int tv_zone = 2131231796;

    public static final int tv_zone_content = 2131231797;

    public static final int tv_zone_management = 2131231798;

    public static final int tv_zone_name = 2131231799;

    public static final int tv_zone_name_content = 2131231800;

    public static final int txt_dialog_tip = 2131231801;

    public static final int txt_dialog_title = 2131231802;

    public static final int vertical_view_pager = 2131231818;

    public static final int viewHolder = 2131231820;

    public static final int viewfinderView = 2131231827;

    public static final int vp2_zone = 2131231831;

    public static final int webView = 2131231835;

    public static final int wv_area = 2131231846;

    public static final int wv_city = 2131231847;

    public static final int wv_floor = 2131231848;

    public static final int wv_province = 2131231849;

    public static final int wv_zone = 2131231850;
  }

  public static final class layout {
    public static final int activity_about = 2131427356;

    public static final int activity_account = 2131427357;

    public static final int activity_add_camera1 = 2131427358;

    public static final int activity_add_camera2 = 2131427359;

    public static final int activity_add_camera3 = 2131427360;

    public static final int activity_add_camera4 = 2131427361;

    public static final int activity_browser = 2131427362;

    public static final int activity_camera = 2131427363;

    public static final int activity_camera_edit = 2131427364;

    public static final int activity_camera_result = 2131427365;

    public static final int activity_change_password = 2131427366;

    public static final int activity_deregister_step1 = 2131427367;

    public static final int activity_deregister_step2 = 2131427368;

    public static final int activity_forget_password = 2131427371;

    public static final int activity_launcher = 2131427372;

    public static final int activity_login_by_code = 2131427373;

    public static final int activity_login_by_password = 2131427374;

    public static final int activity_main = 2131427375;

    public static final int activity_reset_camera = 2131427379;

    public static final int activity_scan_code = 2131427380;

    public static final int activity_set_password = 2131427381;

    public static final int activity_setting = 2131427382;

    public static final int activity_system_permission = 2131427383;

    public static final int dialog_apartment = 2131427434;

    public static final int dialog_camera_code = 2131427435;

    public static final int dialog_code = 2131427436;

    public static final int dialog_confirm = 2131427437;

    public static final int dialog_loading = 2131427438;

    public static final int dialog_nickname = 2131427440;

    public static final int dialog_permission_tips = 2131427441;

    public static final int dialog_photo_bottom = 2131427442;

    public static final int dialog_pick_address = 2131427443;

    public static final int dialog_pick_zone = 2131427444;

    public static final int dialog_pick_zone_flex = 2131427445;

    public static final int dialog_privacy = 2131427446;

    public static final int dialog_privacy_bottom = 2131427447;

    public static final int dialog_smarthome_more = 2131427448;

    public static final int dialog_system_announcement = 2131427449;

    public static final int dialog_update = 2131427450;

    public static final int dialog_zone = 2131427451;

    public static final int fragment_floor_zone = 2131427453;

    public static final int fragment_main = 2131427454;

    public static final int fragment_mine = 2131427455;

    public static final int fragment_page_zone = 2131427456;

    public static final int fragment_smart = 2131427458;

    public static final int item_ad = 2131427472;

    public static final int item_apartment = 2131427474;

    public static final int item_auto_scene = 2131427475;

    public static final int item_avatar = 2131427476;

    public static final int item_cancellation = 2131427478;

    public static final int item_floor = 2131427482;

    public static final int item_floor_flex = 2131427483;

    public static final int item_floor_zone = 2131427484;

    public static final int item_main_ad = 2131427485;

    public static final int item_manual_scene = 2131427486;

    public static final int item_smarthome_device = 2131427493;

    public static final int item_smarthome_scene = 2131427494;

    public static final int item_system_permission = 2131427495;

    public static final int item_zone = 2131427497;

    public static final int item_zone_flex = 2131427498;

    public static final int layout_base_top = 2131427499;

    public static final int layout_bottom_bar = 2131427500;

    public static final int layout_custom_edit = 2131427501;

    public static final int layout_dialogx_bottom_material = 2131427502;

    public static final int layout_empty_device = 2131427517;

    public static final int layout_empty_scene = 2131427518;

    public static final int layout_refresh_header = 2131427519;

    public static final int layout_toast = 2131427520;

    public static final int layout_topbar = 2131427521;
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131623948;
  }

  public static final class raw {
    public static final int swith_turn_off = 2131755010;

    public static final int swith_turn_on = 2131755011;
  }

  public static final class string {
    public static final int about = 2131820571;

    public static final int account_deactivation = 2131820572;

    public static final int add_camera_successfully = 2131820575;

    public static final int add_camera_tip = 2131820576;

    public static final int add_device = 2131820577;

    public static final int add_device_to_start_smart_home = 2131820578;

    public static final int add_family = 2131820579;

    public static final int add_family_permission = 2131820580;

    public static final int add_now = 2131820581;

    public static final int add_scene = 2131820582;

    public static final int add_successfully = 2131820583;

    public static final int add_to_search = 2131820584;

    public static final int add_ys_camera = 2131820585;

    public static final int afternoon_tip1 = 2131820586;

    public static final int afternoon_tip2 = 2131820587;

    public static final int afternoon_tip3 = 2131820588;

    public static final int afternoon_tip4 = 2131820589;

    public static final int agree_and_continue = 2131820592;

    public static final int agree_and_enter = 2131820593;

    public static final int agree_cancellation_agreement = 2131820594;

    public static final int agree_user_agreement_and_privacy_policy = 2131820595;

    public static final int aihome_aiot = 2131820596;

    public static final int air_aggregation = 2131820597;

    public static final int album = 2131820598;

    public static final int album_permission = 2131820599;

    public static final int album_permission_desc = 2131820600;

    public static final int all = 2131820603;

    public static final int all_zone = 2131820604;

    public static final int allowed = 2131820605;

    public static final int already_the_latest_version = 2131820606;

    public static final int apartment_management = 2131820608;

    public static final int app_name = 2131820609;

    public static final int ask_to_add_device = 2131820611;

    public static final int auto_scene = 2131820612;

    public static final int avatar = 2131820613;

    public static final int bind_account = 2131820615;

    public static final int bind_account_tip = 2131820616;

    public static final int camera = 2131820627;

    public static final int camera_connect_tip = 2131820628;

    public static final int camera_hide = 2131820629;

    public static final int camera_permission = 2131820630;

    public static final int camera_permission_desc = 2131820631;

    public static final int camera_permission_tips = 2131820632;

    public static final int cancel = 2131820634;

    public static final int cancellation_account = 2131820636;

    public static final int cancellation_agreement = 2131820637;

    public static final int cancellation_conditions = 2131820638;

    public static final int cancellation_consequences_tip = 2131820639;

    public static final int cannot_search_device = 2131820640;

    public static final int change = 2131820641;

    public static final int change_avatar = 2131820642;

    public static final int change_network_tip = 2131820643;

    public static final int change_password = 2131820644;

    public static final int change_password_successfully = 2131820645;

    public static final int change_successfully = 2131820646;

    public static final int choose_address = 2131820650;

    public static final int choose_city = 2131820651;

    public static final int choose_zone = 2131820652;

    public static final int click_to_login = 2131820654;

    public static final int code_address_tip = 2131820655;

    public static final int code_login = 2131820656;

    public static final int complete = 2131820675;

    public static final int configure_failed = 2131820676;

    public static final int configure_network = 2131820677;

    public static final int configure_wifi = 2131820678;

    public static final int configure_wifi_tip = 2131820679;

    public static final int confirm_cancellation = 2131820680;

    public static final int confirm_new_password = 2131820681;

    public static final int confirm_to_delete_device = 2131820682;

    public static final int confirm_to_deregister = 2131820683;

    public static final int connect_ap_error = 2131820684;

    public static final int connect_wifi = 2131820685;

    public static final int copyright = 2131820687;

    public static final int current_version = 2131820688;

    public static final int curtain_aggregation = 2131820689;

    public static final int day = 2131820690;

    public static final int delete = 2131820958;

    public static final int delete_successfully = 2131820959;

    public static final int deregister_anyway = 2131820960;

    public static final int deregister_condition1_desc = 2131820961;

    public static final int deregister_condition1_title = 2131820962;

    public static final int deregister_condition2_desc = 2131820963;

    public static final int deregister_condition2_title = 2131820964;

    public static final int deregister_condition3_title = 2131820965;

    public static final int deregister_condition4_desc = 2131820966;

    public static final int deregister_condition4_title = 2131820967;

    public static final int deregister_condition_tip = 2131820968;

    public static final int deregister_consequences1_desc = 2131820969;

    public static final int deregister_consequences1_title = 2131820970;

    public static final int deregister_consequences2_desc = 2131820971;

    public static final int deregister_consequences2_title = 2131820972;

    public static final int deregister_successfully = 2131820973;

    public static final int deregister_successfully_tip = 2131820974;

    public static final int device_ap_password_error = 2131820976;

    public static final int device_code = 2131820977;

    public static final int device_code_error = 2131820978;

    public static final int device_info = 2131820979;

    public static final int device_is_added = 2131820980;

    public static final int device_is_powered_on = 2131820981;

    public static final int device_is_restarting = 2131820982;

    public static final int device_name = 2131820983;

    public static final int device_not_support_5g = 2131820984;

    public static final int device_pair_network = 2131820985;

    public static final int device_sn = 2131820986;

    public static final int disagree = 2131820987;

    public static final int disagree_and_exit = 2131820988;

    public static final int discovery = 2131820989;

    public static final int dont_add_it_yet = 2131820991;

    public static final int edit = 2131820992;

    public static final int execute_successfully = 2131821233;

    public static final int feedback_hotline = 2131821238;

    public static final int fill_in_the_verification_code = 2131821239;

    public static final int filter = 2131821240;

    public static final int flip_successfully = 2131821241;

    public static final int floor_format = 2131821242;

    public static final int floor_heat_aggregation = 2131821243;

    public static final int forget_password = 2131821244;

    public static final int fresh_air_aggregation = 2131821245;

    public static final int gallery = 2131821246;

    public static final int get_camera_failed = 2131821247;

    public static final int go_to_add = 2131821249;

    public static final int go_to_deregister = 2131821250;

    public static final int go_to_open = 2131821251;

    public static final int go_to_process = 2131821252;

    public static final int good = 2131821253;

    public static final int hello = 2131821254;

    public static final int hello_tip = 2131821255;

    public static final int house_device_number = 2131821264;

    public static final int house_number = 2131821265;

    public static final int i_know = 2131821266;

    public static final int image_loading_failed = 2131821268;

    public static final int input_correct_code_tip = 2131821271;

    public static final int input_correct_mobile_phone_number = 2131821272;

    public static final int input_correct_password = 2131821273;

    public static final int input_correct_verification = 2131821274;

    public static final int input_device_code = 2131821275;

    public static final int input_nickname = 2131821276;

    public static final int invalid_qrcode = 2131821277;

    public static final int light_aggregation = 2131821280;

    public static final int local = 2131821283;

    public static final int location_permission = 2131821284;

    public static final int location_permission_desc = 2131821285;

    public static final int login = 2131821286;

    public static final int login_and_register = 2131821287;

    public static final int login_now = 2131821288;

    public static final int login_right_now = 2131821289;

    public static final int login_tip = 2131821290;

    public static final int login_to_search = 2131821291;

    public static final int login_to_start_smart_home = 2131821292;

    public static final int login_verification_success = 2131821293;

    public static final int logout = 2131821294;

    public static final int logout_tips = 2131821295;

    public static final int low = 2131821296;

    public static final int main_page = 2131821313;

    public static final int manual_scene = 2131821314;

    public static final int member_number = 2131821337;

    public static final int mic_permission = 2131821338;

    public static final int mic_permission_desc = 2131821339;

    public static final int microphone = 2131821340;

    public static final int microphone_permission_tips = 2131821341;

    public static final int mine = 2131821342;

    public static final int mobile_phone = 2131821343;

    public static final int mobile_phone_number = 2131821344;

    public static final int morning_tip1 = 2131821345;

    public static final int morning_tip2 = 2131821346;

    public static final int morning_tip3 = 2131821347;

    public static final int motion_tracking = 2131821348;

    public static final int my_account = 2131821412;

    public static final int my_home = 2131821413;

    public static final int name = 2131821414;

    public static final int name_sn = 2131821415;

    public static final int new_password = 2131821418;

    public static final int new_version = 2131821419;

    public static final int next = 2131821420;

    public static final int nickname = 2131821421;

    public static final int night_tip1 = 2131821422;

    public static final int night_tip2 = 2131821423;

    public static final int night_tip3 = 2131821424;

    public static final int no_device = 2131821426;

    public static final int no_device_added_yet = 2131821427;

    public static final int no_gateway_added_yet = 2131821428;

    public static final int no_scenes_added_yet = 2131821430;

    public static final int noon_tip1 = 2131821432;

    public static final int noon_tip2 = 2131821433;

    public static final int noon_tip3 = 2131821434;

    public static final int not_allowed = 2131821435;

    public static final int not_support_device_type = 2131821438;

    public static final int offline = 2131821439;

    public static final int old_password = 2131821440;

    public static final int open_gallery = 2131821441;

    public static final int param_error = 2131821443;

    public static final int password = 2131821444;

    public static final int password_login = 2131821445;

    public static final int password_rule = 2131821446;

    public static final int permission_setting = 2131821452;

    public static final int permission_tip = 2131821453;

    public static final int play_failed = 2131821457;

    public static final int please_add_gateway_first = 2131821458;

    public static final int please_input_device_code = 2131821459;

    public static final int please_input_device_name = 2131821460;

    public static final int please_input_device_sn = 2131821461;

    public static final int please_input_mobile_phone_number = 2131821462;

    public static final int please_input_new_password = 2131821463;

    public static final int please_input_new_password_again = 2131821464;

    public static final int please_input_old_password = 2131821465;

    public static final int please_input_password = 2131821466;

    public static final int please_wait = 2131821467;

    public static final int press_to_talk = 2131821469;

    public static final int privacy_permissions = 2131821471;

    public static final int privacy_policy = 2131821472;

    public static final int reach_down_limit = 2131821476;

    public static final int reach_left_limit = 2131821477;

    public static final int reach_right_limit = 2131821478;

    public static final int reach_up_limit = 2131821479;

    public static final int refreshing = 2131821480;

    public static final int refuse_tips = 2131821481;

    public static final int register_to_platform = 2131821482;

    public static final int register_to_platform_tip = 2131821483;

    public static final int registration_number = 2131821484;

    public static final int reset = 2131821485;

    public static final int reset_button_tip = 2131821486;

    public static final int reset_network = 2131821487;

    public static final int reset_successfully = 2131821488;

    public static final int reset_successfully_tip = 2131821489;

    public static final int reset_tip = 2131821490;

    public static final int reset_wifi = 2131821491;

    public static final int retrieve_password = 2131821492;

    public static final int satisfied = 2131821494;

    public static final int save = 2131821495;

    public static final int save_image_permission_tips = 2131821496;

    public static final int save_new_password = 2131821497;

    public static final int scan_function = 2131821498;

    public static final int scan_permission_tips = 2131821499;

    public static final int screen_flip = 2131821500;

    public static final int screen_flip_tip = 2131821501;

    public static final int search_wifi_hotpot_error = 2131821503;

    public static final int security_tip = 2131821507;

    public static final int send_code = 2131821522;

    public static final int send_successfully = 2131821523;

    public static final int set_password = 2131821524;

    public static final int set_password_successfully = 2131821525;

    public static final int setting = 2131821526;

    public static final int share = 2131821527;

    public static final int show_in_all_zone = 2131821528;

    public static final int skip_login = 2131821531;

    public static final int smart = 2131821532;

    public static final int smart_control_tip = 2131821533;

    public static final int sound_vibration = 2131821534;

    public static final int start_smart_life = 2131821537;

    public static final int sure = 2131821541;

    public static final int switch_location_tips = 2131821542;

    public static final int take_photo = 2131821544;

    public static final int think_again = 2131821550;

    public static final int third_platform_error = 2131821551;

    public static final int third_platform_error_code = 2131821552;

    public static final int third_speaker = 2131821553;

    public static final int timeout = 2131821554;

    public static final int timer_second = 2131821555;

    public static final int tip = 2131821556;

    public static final int unassigned = 2131821559;

    public static final int unknow_error = 2131821560;

    public static final int unsupport_emoji = 2131821562;

    public static final int update_now = 2131821563;

    public static final int update_version_content = 2131821564;

    public static final int upload_avatar_failed = 2131821565;

    public static final int use_ble_connect_content = 2131821566;

    public static final int use_ble_connect_title = 2131821567;

    public static final int use_ble_scan_content = 2131821568;

    public static final int use_ble_scan_title = 2131821569;

    public static final int use_camera_content = 2131821570;

    public static final int use_camera_title = 2131821571;

    public static final int use_function_title = 2131821572;

    public static final int use_location_content = 2131821573;

    public static final int use_location_title = 2131821574;

    public static final int use_microphone_content = 2131821575;

    public static final int use_microphone_title = 2131821576;

    public static final int use_storage_content = 2131821577;

    public static final int use_storage_title = 2131821578;

    public static final int user_agreement = 2131821579;

    public static final int user_agreement_and_privacy_policy = 2131821580;

    public static final int user_agreement_and_privacy_policy_content = 2131821581;

    public static final int user_agreement_and_privacy_policy_guide = 2131821582;

    public static final int user_agreement_and_privacy_policy_login = 2131821583;

    public static final int user_agreement_and_privacy_policy_text = 2131821584;

    public static final int verification_code = 2131821587;

    public static final int verify_token_expired = 2131821588;

    public static final int version_text = 2131821589;

    public static final int version_update = 2131821590;

    public static final int video_encryption = 2131821592;

    public static final int video_streaming = 2131821594;

    public static final int welcome = 2131821595;

    public static final int welcome_home = 2131821596;

    public static final int wifi_name = 2131821597;

    public static final int wifi_name_tip = 2131821598;

    public static final int wifi_password = 2131821599;

    public static final int wifi_password_tip = 2131821600;

    public static final int yingshi_monitor = 2131821601;

    public static final int zone = 2131821602;

    public static final int zone_management = 2131821603;
  }

  public static final class style {
    public static final int ActivityAnimation = 2131886082;

    public static final int AppTheme = 2131886095;

    public static final int BaseWrapText = 2131886372;

    public static final int BasicButton = 2131886374;

    public static final int BlockEditText = 2131886375;

    public static final int BottomBarBtn = 2131886376;

    public static final int CheckText = 2131886381;

    public static final int EightText = 2131886394;

    public static final int EighteenText = 2131886395;

    public static final int ElevenText = 2131886396;

    public static final int FifteenText = 2131886397;

    public static final int FourteenText = 2131886398;

    public static final int GeneralButton = 2131886399;

    public static final int GrayButton = 2131886400;

    public static final int LightBasicButton = 2131886405;

    public static final int LineEditText = 2131886406;

    public static final int MineItemStyle = 2131886427;

    public static final int NineteenText = 2131886428;

    public static final int SettingItemStyle = 2131886497;

    public static final int SeventeenText = 2131886498;

    public static final int SixteenText = 2131886561;

    public static final int TenText = 2131886564;

    public static final int ThirteenText = 2131886907;

    public static final int TwelveText = 2131886909;

    public static final int TwentyFourText = 2131886910;

    public static final int TwentyText = 2131886911;

    public static final int TwentyThreeText = 2131886912;

    public static final int WheelDefault = 2131886915;

    public static final int WhiteButton = 2131886916;

    public static final int dividing_line = 2131887297;
  }

  public static final class styleable {
    /**
     * Attributes that can be used with a CustomEditText.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #CustomEditText_background com.telnevio.aihome:background}</code></td><td></td></tr>
     * <tr><td><code>{@link #CustomEditText_hint com.telnevio.aihome:hint}</code></td><td></td></tr>
     * <tr><td><code>{@link #CustomEditText_type com.telnevio.aihome:type}</code></td><td></td></tr>
     * </table>
     * @see #CustomEditText_background
     * @see #CustomEditText_hint
     * @see #CustomEditText_type
     */
    public static final int[] CustomEditText = {
      2130903134, 2130903679, 2130904613
    };

    /**
     * <p>This symbol is the offset where the {@link com.telnevio.aihome.R.attr#background}
     * attribute's value can be found in the {@link #CustomEditText} array.
     */
    public static final int CustomEditText_background = 0;

    /**
     * <p>This symbol is the offset where the {@link com.telnevio.aihome.R.attr#hint}
     * attribute's value can be found in the {@link #CustomEditText} array.
     */
    public static final int CustomEditText_hint = 1;

    /**
     * <p>This symbol is the offset where the {@link com.telnevio.aihome.R.attr#type}
     * attribute's value can be found in the {@link #CustomEditText} array.
     */
    public static final int CustomEditText_type = 2;

    /**
     * Attributes that can be used with a ShadowLayout.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #ShadowLayout_sl_cornerRadius com.telnevio.aihome:sl_cornerRadius}</code></td><td></td></tr>
     * <tr><td><code>{@link #ShadowLayout_sl_dx com.telnevio.aihome:sl_dx}</code></td><td></td></tr>
     * <tr><td><code>{@link #ShadowLayout_sl_dy com.telnevio.aihome:sl_dy}</code></td><td></td></tr>
     * <tr><td><code>{@link #ShadowLayout_sl_shadowColor com.telnevio.aihome:sl_shadowColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #ShadowLayout_sl_shadowRadius com.telnevio.aihome:sl_shadowRadius}</code></td><td></td></tr>
     * </table>
     * @see #ShadowLayout_sl_cornerRadius
     * @see #ShadowLayout_sl_dx
     * @see #ShadowLayout_sl_dy
     * @see #ShadowLayout_sl_shadowColor
     * @see #ShadowLayout_sl_shadowRadius
     */
    public static final int[] ShadowLayout = {
      2130904305, 2130904306, 2130904307, 2130904308, 2130904309
    };

    /**
     * <p>This symbol is the offset where the {@link com.telnevio.aihome.R.attr#sl_cornerRadius}
     * attribute's value can be found in the {@link #ShadowLayout} array.
     */
    public static final int ShadowLayout_sl_cornerRadius = 0;

    /**
     * <p>This symbol is the offset where the {@link com.telnevio.aihome.R.attr#sl_dx}
     * attribute's value can be found in the {@link #ShadowLayout} array.
     */
    public static final int ShadowLayout_sl_dx = 1;

    /**
     * <p>This symbol is the offset where the {@link com.telnevio.aihome.R.attr#sl_dy}
     * attribute's value can be found in the {@link #ShadowLayout} array.
     */
    public static final int ShadowLayout_sl_dy = 2;

    /**
     * <p>This symbol is the offset where the {@link com.telnevio.aihome.R.attr#sl_shadowColor}
     * attribute's value can be found in the {@link #ShadowLayout} array.
     */
    public static final int ShadowLayout_sl_shadowColor = 3;

    /**
     * <p>This symbol is the offset where the {@link com.telnevio.aihome.R.attr#sl_shadowRadius}
     * attribute's value can be found in the {@link #ShadowLayout} array.
     */
    public static final int ShadowLayout_sl_shadowRadius = 4;
  }

  public static final class xml {
    public static final int backup_rules = 2132017152;

    public static final int data_extraction_rules = 2132017153;

    public static final int file_paths_public = 2132017155;
  }
}
