package com.drarotia.launcher.theme.component;

public final class R {
    public static final class array {
        public static int weeks = 2130903044;

        public static int weeks_ext = 2130903046;
    }

    public static final class attr {
        public static int cornerRadius = 2130968961;

        public static int isVertical = 2130969288;

        public static int max = 2130969611;

        public static int mac_centerRingInnerColor = 2130969498;

        public static int mac_centerRingInnerRadius = 2130969499;

        public static int mac_centerRingIsShow = 2130969500;

        public static int mac_centerRingOuterColor = 2130969501;

        public static int mac_centerRingOuterRadius = 2130969502;

        public static int mac_clockBackground = 2130969503;

        public static int mac_clockPadding = 2130969504;

        public static int mac_handHourColor = 2130969505;

        public static int mac_handHourEndWidth = 2130969506;

        public static int mac_handHourIsShow = 2130969507;

        public static int mac_handHourLengthPercent = 2130969508;

        public static int mac_handHourLineCornerRadius = 2130969509;

        public static int mac_handHourRotaPivotCircleColor = 2130969510;

        public static int mac_handHourRotaPivotCircleRadius = 2130969511;

        public static int mac_handHourRotaPivotIsShow = 2130969512;

        public static int mac_handHourRotaPivotPercent = 2130969513;

        public static int mac_handHourStartPartPercent = 2130969514;

        public static int mac_handHourStartWidth = 2130969515;

        public static int mac_handMinuteColor = 2130969516;

        public static int mac_handMinuteEndWidth = 2130969517;

        public static int mac_handMinuteIsShow = 2130969518;

        public static int mac_handMinuteLengthPercent = 2130969519;

        public static int mac_handMinuteLineCornerRadius = 2130969520;

        public static int mac_handMinuteRotaPivotCircleColor = 2130969521;

        public static int mac_handMinuteRotaPivotCircleRadius = 2130969522;

        public static int mac_handMinuteRotaPivotIsShow = 2130969523;

        public static int mac_handMinuteRotaPivotPercent = 2130969524;

        public static int mac_handMinuteStartPartPercent = 2130969525;

        public static int mac_handMinuteStartWidth = 2130969526;

        public static int mac_handSecondColor = 2130969527;

        public static int mac_handSecondEndWidth = 2130969528;

        public static int mac_handSecondIsShow = 2130969529;

        public static int mac_handSecondLengthPercent = 2130969530;

        public static int mac_handSecondLineCornerRadius = 2130969531;

        public static int mac_handSecondRotaPivotCircleColor = 2130969532;

        public static int mac_handSecondRotaPivotCircleRadius = 2130969533;

        public static int mac_handSecondRotaPivotIsShow = 2130969534;

        public static int mac_handSecondRotaPivotPercent = 2130969535;

        public static int mac_handSecondStartPartPercent = 2130969536;

        public static int mac_handSecondStartWidth = 2130969537;

        public static int mac_handShadowColor = 2130969538;

        public static int mac_handShadowRadius = 2130969539;

        public static int mac_handShadowShow = 2130969540;

        public static int mac_tickDrawable = 2130969541;

        public static int mac_tickNormalColor = 2130969542;

        public static int mac_tickNormalCornerRadius = 2130969543;

        public static int mac_tickNormalLength = 2130969544;

        public static int mac_tickNormalStyle = 2130969545;

        public static int mac_tickNormalTextColor = 2130969546;

        public static int mac_tickNormalTextSize = 2130969547;

        public static int mac_tickNormalTextTypeface = 2130969548;

        public static int mac_tickNormalWidth = 2130969549;

        public static int mac_tickShadowColor = 2130969550;

        public static int mac_tickShadowRadius = 2130969551;

        public static int mac_tickShadowShow = 2130969552;

        public static int mac_tickSpecialColor = 2130969553;

        public static int mac_tickSpecialCornerRadius = 2130969554;

        public static int mac_tickSpecialLength = 2130969555;

        public static int mac_tickSpecialStyle = 2130969556;

        public static int mac_tickSpecialTextColor = 2130969557;

        public static int mac_tickSpecialTextSize = 2130969558;

        public static int mac_tickSpecialTextTypeface = 2130969559;

        public static int mac_tickSpecialWidth = 2130969560;

        public static int progress = 2130969759;

        public static int progressBarSize = 2130969761;

        public static int progressColor = 2130969763;

        public static int thumbColor = 2130970104;

        public static int thumbRadius = 2130970109;

        public static int thumbShadowColor = 2130970110;

        public static int thumbShadowRadius = 2130970111;

        public static int thumbVisible = 2130970117;

        public static int trackColor = 2130970168;
    }

    public static final class drawable {
        public static int bg_music_5x2_background = 2131231172;

        public static int icon_app_theme = 2131231630;

        public static int icon_douyin = 2131231658;

        public static int icon_map_amap = 2131231716;

        public static int icon_map_baidu = 2131231724;

        public static int icon_map_navigation_mask = 2131231734;

        public static int icon_map_navigation_mask_2 = 2131231735;

        public static int icon_map_navigation_mask_3 = 2131231736;

        public static int icon_music_disk = 2131231762;

        public static int icon_music_net_ease_cloud = 2131231768;

        public static int icon_music_qq = 2131231783;

        public static int icon_playlet_bg_2_2_3 = 2131231802;

        public static int shape_music_5x1_background = 2131232157;

        public static int shape_music_5x1_cover = 2131232158;

        public static int shape_music_5x2_cover = 2131232159;

        public static int shape_music_5x2_disc = 2131232160;

        public static int shape_music_5x2_plate = 2131232161;

        public static int shape_music_5x2_source = 2131232162;

        public static int shape_oval_red = 2131232168;

        public static int shape_pb_progress_ai = 2131232169;

        public static int shape_pb_progress_download = 2131232172;

        public static int shape_pb_progress_dp = 2131232173;

        public static int shape_pb_progress_dp_2 = 2131232174;

        public static int shape_pb_progress_horizontal = 2131232175;

        public static int shape_re_r0_gradient_e62f3337_e618191b = 2131232200;

        public static int shape_re_r0_solid_black = 2131232201;

        public static int shape_re_r0_solid_black_70 = 2131232202;

        public static int shape_re_r0_solid_trans = 2131232203;

        public static int shape_re_r0_solid_white = 2131232204;

        public static int shape_re_r10_solid_2b2f32 = 2131232210;

        public static int shape_re_r12_solid_11191f = 2131232217;

        public static int shape_re_r15_solid_2b2f32 = 2131232224;

        public static int shape_re_r16_solid_1c1e20 = 2131232225;

        public static int shape_re_r16_solid_2d3030 = 2131232226;

        public static int shape_re_r16_solid_black15 = 2131232228;

        public static int shape_re_r16_solid_black70 = 2131232229;

        public static int shape_re_r24r24r0r0_solid_11191f = 2131232234;

        public static int shape_re_r32_solid_25d9d0 = 2131232240;

        public static int shape_re_r40_solid_000000 = 2131232245;

        public static int shape_re_r40_solid_1b1d23_stroke_1_33ffffff = 2131232247;

        public static int shape_re_r40_solid_2b2f32 = 2131232249;

        public static int shape_re_r4_solid_2c2f32 = 2131232259;

        public static int shape_re_r6_solid_25d9d0 = 2131232265;

        public static int shape_re_r6_solid_2b2f32 = 2131232266;

        public static int shape_re_r6_solid_e0e0e9 = 2131232268;

        public static int shape_re_r8_solid_2b2e31 = 2131232273;

        public static int shape_seekbar_progress_brightness_2_1_01 = 2131232298;

        public static int svg_bg_clock = 2131232353;

        public static int svg_bg_clock_2 = 2131232354;

        public static int svg_bg_clock_3 = 2131232355;

        public static int svg_bg_countdown = 2131232356;

        public static int svg_bg_element_1x2 = 2131232357;

        public static int svg_bg_element_2x1 = 2131232358;

        public static int svg_bg_element_2x2 = 2131232359;

        public static int svg_bg_element_3x1 = 2131232360;

        public static int svg_bg_element_3x2 = 2131232361;

        public static int svg_bg_element_3x3 = 2131232362;

        public static int svg_bg_element_3x4 = 2131232363;

        public static int svg_bg_element_4x2 = 2131232364;

        public static int svg_bg_element_5x4 = 2131232365;

        public static int svg_icon_air_condition_high_disable = 2131232388;

        public static int svg_icon_air_condition_high_enable = 2131232389;

        public static int svg_icon_air_condition_low_disable = 2131232390;

        public static int svg_icon_air_condition_low_enable = 2131232391;

        public static int svg_icon_air_condition_switch_off = 2131232392;

        public static int svg_icon_air_condition_switch_on = 2131232393;

        public static int svg_icon_air_condition_wind_speed_disable = 2131232394;

        public static int svg_icon_air_condition_wind_speed_enable = 2131232395;

        public static int svg_icon_app_air_conditioner = 2131232400;

        public static int svg_icon_app_app_shop = 2131232401;

        public static int svg_icon_app_apps = 2131232402;

        public static int svg_icon_app_back_system = 2131232403;

        public static int svg_icon_app_download = 2131232404;

        public static int svg_icon_app_light_app = 2131232405;

        public static int svg_icon_app_lock = 2131232406;

        public static int svg_icon_app_setting = 2131232407;

        public static int svg_icon_app_theme = 2131232408;

        public static int svg_icon_arrow_down_14 = 2131232409;

        public static int svg_icon_arrow_down_16 = 2131232410;

        public static int svg_icon_audio_book_listen = 2131232421;

        public static int svg_icon_brightness_bright = 2131232427;

        public static int svg_icon_information_search = 2131232442;

        public static int svg_icon_installation_arrow_right = 2131232443;

        public static int svg_icon_installation_download = 2131232444;

        public static int svg_icon_live2d_bottom_voice = 2131232446;

        public static int svg_icon_live2d_shop = 2131232471;

        public static int svg_icon_map_company = 2131232492;

        public static int svg_icon_map_company_2 = 2131232493;

        public static int svg_icon_map_default_bg = 2131232494;

        public static int svg_icon_map_default_open = 2131232495;

        public static int svg_icon_map_default_open_2 = 2131232496;

        public static int svg_icon_map_home = 2131232499;

        public static int svg_icon_map_home_2 = 2131232500;

        public static int svg_icon_map_orientation_anterograde = 2131232501;

        public static int svg_icon_map_orientation_back_left = 2131232502;

        public static int svg_icon_map_orientation_back_right = 2131232503;

        public static int svg_icon_map_orientation_front_left = 2131232504;

        public static int svg_icon_map_orientation_front_right = 2131232505;

        public static int svg_icon_map_orientation_roung_in = 2131232506;

        public static int svg_icon_map_orientation_roung_out = 2131232507;

        public static int svg_icon_map_orientation_straight = 2131232508;

        public static int svg_icon_map_orientation_tunnel = 2131232509;

        public static int svg_icon_map_orientation_turn_around = 2131232510;

        public static int svg_icon_map_orientation_turn_left = 2131232511;

        public static int svg_icon_map_orientation_turn_right = 2131232512;

        public static int svg_icon_map_progressbar_icon = 2131232513;

        public static int svg_icon_map_selected = 2131232516;

        public static int svg_icon_music_5x2_next_disable = 2131232523;

        public static int svg_icon_music_5x2_next_enable = 2131232524;

        public static int svg_icon_music_5x2_pause = 2131232525;

        public static int svg_icon_music_5x2_play = 2131232526;

        public static int svg_icon_music_bluetooth = 2131232527;

        public static int svg_icon_music_cover_132 = 2131232528;

        public static int svg_icon_music_cover_24 = 2131232529;

        public static int svg_icon_music_cover_60 = 2131232530;

        public static int svg_icon_music_cover_72 = 2131232531;

        public static int svg_icon_music_lyric_hide = 2131232532;

        public static int svg_icon_music_lyric_show = 2131232533;

        public static int svg_icon_music_next_disable = 2131232534;

        public static int svg_icon_music_next_disable_02 = 2131232535;

        public static int svg_icon_music_next_disable_32 = 2131232536;

        public static int svg_icon_music_next_enable = 2131232537;

        public static int svg_icon_music_next_enable_02 = 2131232538;

        public static int svg_icon_music_next_enable_32 = 2131232539;

        public static int svg_icon_music_pause = 2131232540;

        public static int svg_icon_music_pause_02 = 2131232541;

        public static int svg_icon_music_play = 2131232542;

        public static int svg_icon_music_play_02 = 2131232543;

        public static int svg_icon_music_previous_disable = 2131232544;

        public static int svg_icon_music_previous_disable_32 = 2131232545;

        public static int svg_icon_music_previous_enable = 2131232546;

        public static int svg_icon_music_previous_enable_32 = 2131232547;

        public static int svg_icon_nav_air_arrow_left = 2131232550;

        public static int svg_icon_nav_air_arrow_right = 2131232551;

        public static int svg_icon_nav_air_conditioner = 2131232552;

        public static int svg_icon_nav_app_shop = 2131232553;

        public static int svg_icon_nav_apps = 2131232554;

        public static int svg_icon_nav_drive = 2131232555;

        public static int svg_icon_nav_home = 2131232556;

        public static int svg_icon_nav_light_app = 2131232557;

        public static int svg_icon_nav_navigation = 2131232558;

        public static int svg_icon_nav_theme = 2131232559;

        public static int svg_icon_nav_volume = 2131232560;

        public static int svg_icon_nav_weather_error = 2131232561;

        public static int svg_icon_navigation_16 = 2131232562;

        public static int svg_icon_navigation_22 = 2131232563;

        public static int svg_icon_net_ease_cloud_mask = 2131232564;

        public static int svg_icon_network_disk_file = 2131232567;

        public static int svg_icon_network_disk_more = 2131232568;

        public static int svg_icon_playlet_flag = 2131232578;

        public static int svg_icon_quick_control_back_system = 2131232581;

        public static int svg_icon_quick_control_back_system_02 = 2131232582;

        public static int svg_icon_quick_control_car_service = 2131232583;

        public static int svg_icon_quick_control_car_service_02 = 2131232584;

        public static int svg_icon_quick_control_lock = 2131232585;

        public static int svg_icon_quick_control_lock_02 = 2131232586;

        public static int svg_icon_quick_control_setting = 2131232587;

        public static int svg_icon_quick_control_setting_02 = 2131232588;

        public static int svg_icon_radio_cover_52 = 2131232594;

        public static int svg_icon_radio_favorite = 2131232595;

        public static int svg_icon_radio_favorite_default = 2131232596;

        public static int svg_icon_radio_flag = 2131232597;

        public static int svg_icon_radio_mask = 2131232598;

        public static int svg_icon_status_bar_bluetooth = 2131232618;

        public static int svg_icon_status_bar_bluetooth_black = 2131232619;

        public static int svg_icon_status_bar_close_black = 2131232620;

        public static int svg_icon_status_bar_head = 2131232621;

        public static int svg_icon_status_bar_notice = 2131232622;

        public static int svg_icon_status_bar_notice_black = 2131232623;

        public static int svg_icon_status_bar_signal = 2131232624;

        public static int svg_icon_status_bar_voice_black = 2131232625;

        public static int svg_icon_status_bar_wifi = 2131232626;

        public static int svg_icon_status_bar_wifi_black = 2131232627;

        public static int svg_icon_status_bar_wifi_level_0 = 2131232628;

        public static int svg_icon_status_bar_wifi_level_0_black = 2131232629;

        public static int svg_icon_status_bar_wifi_level_1 = 2131232630;

        public static int svg_icon_status_bar_wifi_level_1_black = 2131232631;

        public static int svg_icon_status_bar_wifi_level_2 = 2131232632;

        public static int svg_icon_status_bar_wifi_level_2_black = 2131232633;

        public static int svg_icon_status_bar_wifi_level_3 = 2131232634;

        public static int svg_icon_status_bar_wifi_level_3_black = 2131232635;

        public static int svg_icon_status_bar_wifi_level_4 = 2131232636;

        public static int svg_icon_status_bar_wifi_level_4_black = 2131232637;

        public static int svg_icon_theme_default_bg = 2131232641;

        public static int svg_icon_vehicle_speed_bg = 2131232688;

        public static int svg_icon_vehicle_tire_01 = 2131232689;

        public static int svg_icon_vehicle_tire_02 = 2131232690;

        public static int svg_icon_vehicle_tire_03 = 2131232691;

        public static int svg_icon_vehicle_tire_04 = 2131232692;

        public static int svg_icon_vehicle_tire_all = 2131232693;

        public static int svg_icon_voice_chat_close = 2131232694;

        public static int svg_icon_voice_chat_close_2 = 2131232695;

        public static int svg_icon_voice_chat_dp_default = 2131232696;

        public static int svg_icon_voice_chat_dp_default_2 = 2131232697;

        public static int svg_icon_voice_chat_dp_end = 2131232698;

        public static int svg_icon_voice_chat_dp_loading = 2131232699;

        public static int svg_icon_voice_chat_dp_loading_2 = 2131232700;

        public static int svg_icon_voice_chat_voice = 2131232701;

        public static int svg_icon_voice_chat_voice_2 = 2131232702;

        public static int svg_icon_volume_mute = 2131232706;

        public static int svg_icon_volume_voice = 2131232707;

        public static int svg_icon_weather_error = 2131232711;

        public static int svg_icon_weather_error_2 = 2131232712;

        public static int svg_icon_weather_error_3 = 2131232713;

        public static int svg_music_5x1_empty_cover = 2131232730;

        public static int svg_music_5x1_list = 2131232731;

        public static int svg_music_5x1_next = 2131232732;

        public static int svg_music_5x1_next_disable = 2131232733;

        public static int svg_music_5x1_pause = 2131232734;

        public static int svg_music_5x1_play = 2131232735;

        public static int svg_music_5x2_empty_cover = 2131232736;
    }

    public static final class id {
        public static int analog_clock = 2131361897;

        public static int bold = 2131361976;

        public static int cl_air_conditioner = 2131362050;

        public static int cl_container = 2131362056;

        public static int cl_control = 2131362057;

        public static int cl_float_map = 2131362063;

        public static int cl_music = 2131362069;

        public static int cl_root = 2131362073;

        public static int cl_temperature = 2131362075;

        public static int cl_weather = 2131362080;

        public static int cl_wind_speed = 2131362082;

        public static int clock_time = 2131362112;

        public static int deep_seek_speak_view = 2131362188;

        public static int dot_navigator = 2131362223;

        public static int download_mask_layout = 2131362228;

        public static int drawable = 2131362241;

        public static int end = 2131362270;

        public static int fl = 2131362369;

        public static int group_install_default = 2131362428;

        public static int group_install_title = 2131362429;

        public static int group_navigation = 2131362435;

        public static int group_uninstall = 2131362439;

        public static int guideline_vertical_center = 2131362449;

        public static int image = 2131362516;

        public static int iv_ai_close = 2131362593;

        public static int iv_air_arrow_left = 2131362595;

        public static int iv_air_arrow_right = 2131362596;

        public static int iv_air_conditioner = 2131362597;

        public static int iv_app = 2131362605;

        public static int iv_app_shop = 2131362609;

        public static int iv_apps = 2131362610;

        public static int iv_arrow = 2131362611;

        public static int iv_avatar = 2131362612;

        public static int iv_back_system = 2131362615;

        public static int iv_badge = 2131362616;

        public static int iv_bg = 2131362618;

        public static int iv_bg_2 = 2131362620;

        public static int iv_bluetooth = 2131362622;

        public static int iv_brightness = 2131362624;

        public static int iv_car_service = 2131362625;

        public static int iv_collect = 2131362632;

        public static int iv_company = 2131362634;

        public static int iv_cover = 2131362635;

        public static int iv_deep_seek = 2131362637;

        public static int iv_deep_seek_close = 2131362641;

        public static int iv_deep_seek_default = 2131362642;

        public static int iv_deep_seek_end = 2131362643;

        public static int iv_deep_seek_loading = 2131362645;

        public static int iv_download = 2131362648;

        public static int iv_driver = 2131362649;

        public static int iv_enter = 2131362653;

        public static int iv_file = 2131362656;

        public static int iv_flag = 2131362657;

        public static int iv_home = 2131362661;

        public static int iv_icon = 2131362663;

        public static int iv_install_arrow = 2131362668;

        public static int iv_install_flag = 2131362669;

        public static int iv_light_app = 2131362671;

        public static int iv_listen = 2131362675;

        public static int iv_local_apps = 2131362676;

        public static int iv_location_icon = 2131362678;

        public static int iv_lock = 2131362679;

        public static int iv_lyric = 2131362684;

        public static int iv_map = 2131362686;

        public static int iv_mask = 2131362688;

        public static int iv_media_mute = 2131362689;

        public static int iv_media_volume = 2131362690;

        public static int iv_more = 2131362694;

        public static int iv_music_cover = 2131362696;

        public static int iv_music_disk = 2131362697;

        public static int iv_music_play = 2131362698;

        public static int iv_navigation = 2131362703;

        public static int iv_next = 2131362707;

        public static int iv_orientation = 2131362709;

        public static int iv_play = 2131362710;

        public static int iv_prev = 2131362713;

        public static int iv_search = 2131362733;

        public static int iv_selected = 2131362734;

        public static int iv_setting = 2131362737;

        public static int iv_shop = 2131362744;

        public static int iv_switch = 2131362748;

        public static int iv_system_mute = 2131362750;

        public static int iv_system_volume = 2131362751;

        public static int iv_temperature_high = 2131362752;

        public static int iv_temperature_low = 2131362754;

        public static int iv_theme = 2131362759;

        public static int iv_uninstall_flag = 2131362765;

        public static int iv_update = 2131362766;

        public static int iv_vehicle_speed_bg = 2131362769;

        public static int iv_vehicle_tire_01 = 2131362770;

        public static int iv_vehicle_tire_02 = 2131362771;

        public static int iv_vehicle_tire_03 = 2131362772;

        public static int iv_vehicle_tire_04 = 2131362773;

        public static int iv_vehicle_tire_all = 2131362774;

        public static int iv_voice = 2131362778;

        public static int iv_voice_default = 2131362781;

        public static int iv_volume = 2131362783;

        public static int iv_weather_icon = 2131362788;

        public static int iv_widget = 2131362791;

        public static int iv_wifi = 2131362792;

        public static int iv_wind = 2131362793;

        public static int iv_wind_high = 2131362794;

        public static int iv_wind_low = 2131362797;

        public static int ll_company = 2131362857;

        public static int ll_content = 2131362858;

        public static int ll_detail = 2131362863;

        public static int ll_home = 2131362865;

        public static int ll_item = 2131362867;

        public static int ll_voice_action = 2131362881;

        public static int ll_weather = 2131362883;

        public static int loading_status = 2131362891;

        public static int lyrics = 2131362926;

        public static int lyrics_plus = 2131362927;

        public static int ml_voice_chat = 2131363011;

        public static int mt_desc = 2131363028;

        public static int mt_music_desc = 2131363029;

        public static int mt_music_title = 2131363030;

        public static int mt_title = 2131363034;

        public static int none = 2131363112;

        public static int normal = 2131363114;

        public static int notification_view = 2131363122;

        public static int number = 2131363127;

        public static int pb_ai_action = 2131363164;

        public static int pb_deep_seek_action = 2131363165;

        public static int pb_voice_action = 2131363168;

        public static int progress = 2131363245;

        public static int progress_bar = 2131363246;

        public static int rv = 2131363335;

        public static int rv_app = 2131363338;

        public static int rv_app_widget = 2131363339;

        public static int rv_list = 2131363344;

        public static int sb_media_volume = 2131363359;

        public static int sb_system_volume = 2131363360;

        public static int seekbar = 2131363407;

        public static int shape = 2131363447;

        public static int start = 2131363523;

        public static int tab_layout = 2131363581;

        public static int tc_clock = 2131363596;

        public static int title = 2131363675;

        public static int tv_air_temperature = 2131363747;

        public static int tv_air_temperature_unit = 2131363748;

        public static int tv_company = 2131363778;

        public static int tv_date = 2131363788;

        public static int tv_day = 2131363790;

        public static int tv_day_unit = 2131363791;

        public static int tv_days = 2131363792;

        public static int tv_deep_seek = 2131363793;

        public static int tv_desc = 2131363800;

        public static int tv_description = 2131363801;

        public static int tv_detail = 2131363802;

        public static int tv_distance = 2131363805;

        public static int tv_distance_unit = 2131363806;

        public static int tv_edit = 2131363807;

        public static int tv_empty_lyric = 2131363810;

        public static int tv_goto = 2131363822;

        public static int tv_greeting = 2131363823;

        public static int tv_hint = 2131363824;

        public static int tv_home = 2131363825;

        public static int tv_huang_li = 2131363826;

        public static int tv_index = 2131363829;

        public static int tv_install_default_hint = 2131363832;

        public static int tv_install_default_hint2 = 2131363833;

        public static int tv_install_title = 2131363834;

        public static int tv_last_distance = 2131363839;

        public static int tv_last_distance_title = 2131363840;

        public static int tv_last_timer = 2131363841;

        public static int tv_last_timer_title = 2131363842;

        public static int tv_launch_float_map = 2131363843;

        public static int tv_location = 2131363845;

        public static int tv_location_desc = 2131363846;

        public static int tv_lyric = 2131363849;

        public static int tv_media_volume = 2131363862;

        public static int tv_mileage = 2131363864;

        public static int tv_mileage_desc = 2131363865;

        public static int tv_mileage_unit = 2131363866;

        public static int tv_month = 2131363868;

        public static int tv_percent = 2131363883;

        public static int tv_reach_timer = 2131363902;

        public static int tv_reach_timer_title = 2131363903;

        public static int tv_speed = 2131363915;

        public static int tv_speed_unit = 2131363916;

        public static int tv_system_volume = 2131363921;

        public static int tv_temperature = 2131363923;

        public static int tv_temperature_desc = 2131363924;

        public static int tv_time = 2131363931;

        public static int tv_tire_01 = 2131363933;

        public static int tv_tire_02 = 2131363934;

        public static int tv_tire_03 = 2131363935;

        public static int tv_tire_04 = 2131363936;

        public static int tv_tire_unit_01 = 2131363937;

        public static int tv_tire_unit_02 = 2131363938;

        public static int tv_tire_unit_03 = 2131363939;

        public static int tv_tire_unit_04 = 2131363940;

        public static int tv_title = 2131363941;

        public static int tv_uninstall_hint = 2131363948;

        public static int tv_uninstall_hint2 = 2131363949;

        public static int tv_uninstall_title = 2131363950;

        public static int tv_voice = 2131363958;

        public static int tv_voice_action = 2131363959;

        public static int tv_weather = 2131363966;

        public static int tv_weather_desc = 2131363967;

        public static int tv_weather_temperature = 2131363969;

        public static int tv_week = 2131363973;

        public static int tv_widget_count = 2131363974;

        public static int tv_wind = 2131363975;

        public static int tv_wind_desc = 2131363976;

        public static int v_line = 2131364013;

        public static int v_line_01 = 2131364014;

        public static int v_line_02 = 2131364015;

        public static int v_line_03 = 2131364016;

        public static int v_line_04 = 2131364017;

        public static int view_pager = 2131364045;

        public static int voice_view = 2131364074;

        public static int webView = 2131364100;
    }

    public static final class layout {
        public static int layout_fragment_map_list = 2131558644;

        public static int layout_init_theme_element_air_condition_4_2_01 = 2131558804;

        public static int layout_init_theme_element_application_7_1_01 = 2131558805;

        public static int layout_init_theme_element_audio_book_3_1_01 = 2131558806;

        public static int layout_init_theme_element_brightness_1_2_01 = 2131558807;

        public static int layout_init_theme_element_brightness_2_1_01 = 2131558808;

        public static int layout_init_theme_element_calendar2_2_02 = 2131558809;

        public static int layout_init_theme_element_calendar3_2_02 = 2131558810;

        public static int layout_init_theme_element_calendar3_2_03 = 2131558811;

        public static int layout_init_theme_element_calendar3_2_04 = 2131558812;

        public static int layout_init_theme_element_calendar3_3_01 = 2131558813;

        public static int layout_init_theme_element_calendar3_3_02 = 2131558814;

        public static int layout_init_theme_element_calendar4_2_01 = 2131558815;

        public static int layout_init_theme_element_calendar4_2_02 = 2131558816;

        public static int layout_init_theme_element_calendar4_5_01 = 2131558817;

        public static int layout_init_theme_element_countdown_2_2_01 = 2131558818;

        public static int layout_init_theme_element_information_3_4_02 = 2131558819;

        public static int layout_init_theme_element_installation_3_1_02 = 2131558820;

        public static int layout_init_theme_element_live2d_4_5_01 = 2131558821;

        public static int layout_init_theme_element_map_4_2_02 = 2131558822;

        public static int layout_init_theme_element_map_4_5_01 = 2131558823;

        public static int layout_init_theme_element_map_5_4_01 = 2131558824;

        public static int layout_init_theme_element_music_3_4_03 = 2131558825;

        public static int layout_init_theme_element_music_4_2_02 = 2131558826;

        public static int layout_init_theme_element_music_4_5_01 = 2131558827;

        public static int layout_init_theme_element_music_5_1_02 = 2131558828;

        public static int layout_init_theme_element_music_5_2_01 = 2131558829;

        public static int layout_init_theme_element_navigation_bar_02 = 2131558830;

        public static int layout_init_theme_element_net_ease_cloud_music_3_3_01 = 2131558831;

        public static int layout_init_theme_element_network_disk_2_2_02 = 2131558832;

        public static int layout_init_theme_element_network_disk_3_4_02_item = 2131558833;

        public static int layout_init_theme_element_network_disk_3_4_03 = 2131558834;

        public static int layout_init_theme_element_playlet_2_2_02 = 2131558835;

        public static int layout_init_theme_element_playlet_2_2_03 = 2131558836;

        public static int layout_init_theme_element_quick_control_1_2_01 = 2131558837;

        public static int layout_init_theme_element_quick_control_2_2_01 = 2131558838;

        public static int layout_init_theme_element_quick_control_4_2_01 = 2131558839;

        public static int layout_init_theme_element_radio_3_3_01 = 2131558840;

        public static int layout_init_theme_element_radio_4_2_01 = 2131558841;

        public static int layout_init_theme_element_radio_4_2_02 = 2131558842;

        public static int layout_init_theme_element_status_bar_02 = 2131558843;

        public static int layout_init_theme_element_theme_3_3_01 = 2131558844;

        public static int layout_init_theme_element_vehicle_inform_4_5_01 = 2131558845;

        public static int layout_init_theme_element_vehicle_inform_4_5_02 = 2131558846;

        public static int layout_init_theme_element_voice_chat_5_1_02 = 2131558847;

        public static int layout_init_theme_element_weather_2_2_02 = 2131558848;

        public static int layout_init_theme_element_weather_2_2_03 = 2131558849;

        public static int layout_init_theme_element_weather_4_2_01 = 2131558850;

        public static int layout_init_theme_element_web_vehicle_inform = 2131558851;

        public static int layout_init_theme_item_information_list = 2131558852;

        public static int layout_init_theme_popup_volume = 2131558853;

        public static int layout_popup_window_deep_seek_detail = 2131558890;

        public static int layout_view_add_app = 2131558985;

        public static int layout_view_add_app_widget = 2131558986;

        public static int layout_view_add_plugin = 2131558987;

        public static int layout_view_drive_mode_float_map = 2131558990;

        public static int layout_view_drive_mode_music = 2131558991;

        public static int layout_view_drive_mode_music_cover = 2131558992;

        public static int layout_view_drive_mode_music_lyric = 2131558993;

        public static int layout_view_item_add_app_list = 2131558995;

        public static int layout_view_item_add_app_widget_app_list = 2131558996;

        public static int layout_view_item_add_app_wight_list = 2131558997;

        public static int layout_view_item_add_plugin_list = 2131558998;

        public static int layout_view_item_drive_mode_map_list = 2131558999;

        public static int layout_view_status_bar_voice = 2131559010;
    }

    public static final class string {
        public static int air_condition = 2131951682;

        public static int aircondition_temperature = 2131951686;

        public static int aircondition_wind_level = 2131951687;

        public static int anniversary = 2131951693;

        public static int auto_adaptation = 2131951761;

        public static int click_to_start_conversation = 2131951857;

        public static int click_to_start_playing = 2131951858;

        public static int click_to_start_playing_music = 2131951859;

        public static int controller_power_volume_music = 2131951910;

        public static int controller_power_volume_navigation = 2131951911;

        public static int controller_power_volume_system = 2131951912;

        public static int countdown = 2131951917;

        public static int current_speed = 2131951921;

        public static int date_3x2_afternoon = 2131951926;

        public static int date_3x2_date_week = 2131951927;

        public static int date_3x2_early_evening = 2131951928;

        public static int date_3x2_evening = 2131951929;

        public static int date_3x2_format = 2131951930;

        public static int date_3x2_late_morning = 2131951931;

        public static int date_3x2_morning = 2131951932;

        public static int date_3x2_night = 2131951933;

        public static int date_3x2_noon = 2131951934;

        public static int date_format_month_day = 2131951935;

        public static int date_format_standard = 2131951936;

        public static int date_format_year_month = 2131951937;

        public static int date_format_year_month_day = 2131951938;

        public static int day = 2131951940;

        public static int day2 = 2131951941;

        public static int days = 2131951943;

        public static int device_not_supported = 2131951953;

        public static int douyin_hot_search = 2131951961;

        public static int drivable_range = 2131951967;

        public static int edit = 2131951970;

        public static int failed_to_get_location = 2131952044;

        public static int floating_nav_settings_path = 2131952068;

        public static int fri = 2131952070;

        public static int fri_s = 2131952071;

        public static int kilometer = 2131952113;

        public static int listen_to_favorite_music = 2131952155;

        public static int listen_to_your_likes = 2131952156;

        public static int listening_now = 2131952158;

        public static int local_selection = 2131952168;

        public static int location_info_not_available = 2131952172;

        public static int location_not_obtained = 2131952174;

        public static int location_permission_not_granted = 2131952176;

        public static int lunar_calendar_month = 2131952210;

        public static int map_back_left = 2131952246;

        public static int map_back_right = 2131952247;

        public static int map_biz_title = 2131952248;

        public static int map_front_left = 2131952249;

        public static int map_front_left_straight = 2131952250;

        public static int map_front_right = 2131952251;

        public static int map_front_right_straight = 2131952252;

        public static int map_home_title = 2131952254;

        public static int map_navigation = 2131952255;

        public static int map_roung_in = 2131952258;

        public static int map_roung_out = 2131952259;

        public static int map_roung_tunnel = 2131952260;

        public static int map_straight = 2131952262;

        public static int map_straight_straight = 2131952263;

        public static int map_turn_around = 2131952264;

        public static int map_turn_left = 2131952265;

        public static int map_turn_right = 2131952266;

        public static int meter = 2131952298;

        public static int mon = 2131952306;

        public static int mon_s = 2131952307;

        public static int month = 2131952309;

        public static int music_5x2_no_lyrics = 2131952374;

        public static int must_have_apps = 2131952389;

        public static int new_themes_arrived = 2131952413;

        public static int no_information = 2131952424;

        public static int open_map = 2131952448;

        public static int operation_failed = 2131952451;

        public static int outdoor_temperature = 2131952462;

        public static int pudding_audiobook = 2131952531;

        public static int pudding_player = 2131952532;

        public static int pudding_theater = 2131952533;

        public static int recognizing = 2131952552;

        public static int recording_permission_not_granted = 2131952557;

        public static int remaining_mileage = 2131952563;

        public static int sat = 2131952685;

        public static int sat_s = 2131952686;

        public static int search_destination = 2131952701;

        public static int select_floating_map = 2131952716;

        public static int shortcut_control = 2131952753;

        public static int start_floating = 2131952775;

        public static int start_watching_drama = 2131952776;

        public static int sun = 2131952828;

        public static int sun_s = 2131952829;

        public static int temperature_unknown = 2131952844;

        public static int thu = 2131952892;

        public static int thu_s = 2131952893;

        public static int tire_pressure_abnormal = 2131952915;

        public static int tire_pressure_normal = 2131952916;

        public static int tue = 2131952936;

        public static int tue_s = 2131952937;

        public static int unknown_artist = 2131952951;

        public static int vehicle_information = 2131953005;

        public static int vehicle_speed_info = 2131953006;

        public static int view_details = 2131953009;

        public static int wed = 2131953060;

        public static int wed_s = 2131953061;

        public static int year = 2131953098;
    }

    public static final class style {
        public static int Tab_TextStyle_16 = 2132017591;
    }

    public static final class styleable {
        public static int[] DirectionalSeekBarView = {2130968961, 2130969288,
            2130969611, 2130969759, 2130969761,
                    2130969763, 2130970104, 2130970109,
                    2130970110, 2130970111, 2130970117,
                    2130970168};

        public static int DirectionalSeekBarView_cornerRadius = 0;

        public static int DirectionalSeekBarView_isVertical = 1;

        public static int DirectionalSeekBarView_max = 2;

        public static int DirectionalSeekBarView_progress = 3;

        public static int DirectionalSeekBarView_progressBarSize = 4;

        public static int DirectionalSeekBarView_progressColor = 5;

        public static int DirectionalSeekBarView_thumbColor = 6;

        public static int DirectionalSeekBarView_thumbRadius = 7;

        public static int DirectionalSeekBarView_thumbShadowColor = 8;

        public static int DirectionalSeekBarView_thumbShadowRadius = 9;

        public static int DirectionalSeekBarView_thumbVisible = 10;

        public static int DirectionalSeekBarView_trackColor = 11;

        public static int[] ModernAnalogClock = {2130969498, 2130969499, 2130969500, 2130969501, 2130969502,
                2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508,
                2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514,
                2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520,
                2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526,
                2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532,
                2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538,
                2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544,
                2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550,
                2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556,
                2130969557, 2130969558, 2130969559, 2130969560};

        public static int ModernAnalogClock_mac_centerRingInnerColor = 0;

        public static int ModernAnalogClock_mac_centerRingInnerRadius = 1;

        public static int ModernAnalogClock_mac_centerRingIsShow = 2;

        public static int ModernAnalogClock_mac_centerRingOuterColor = 3;

        public static int ModernAnalogClock_mac_centerRingOuterRadius = 4;

        public static int ModernAnalogClock_mac_clockBackground = 5;

        public static int ModernAnalogClock_mac_clockPadding = 6;

        public static int ModernAnalogClock_mac_handHourColor = 7;

        public static int ModernAnalogClock_mac_handHourEndWidth = 8;

        public static int ModernAnalogClock_mac_handHourIsShow = 9;

        public static int ModernAnalogClock_mac_handHourLengthPercent = 10;

        public static int ModernAnalogClock_mac_handHourLineCornerRadius = 11;

        public static int ModernAnalogClock_mac_handHourRotaPivotCircleColor = 12;

        public static int ModernAnalogClock_mac_handHourRotaPivotCircleRadius = 13;

        public static int ModernAnalogClock_mac_handHourRotaPivotIsShow = 14;

        public static int ModernAnalogClock_mac_handHourRotaPivotPercent = 15;

        public static int ModernAnalogClock_mac_handHourStartPartPercent = 16;

        public static int ModernAnalogClock_mac_handHourStartWidth = 17;

        public static int ModernAnalogClock_mac_handMinuteColor = 18;

        public static int ModernAnalogClock_mac_handMinuteEndWidth = 19;

        public static int ModernAnalogClock_mac_handMinuteIsShow = 20;

        public static int ModernAnalogClock_mac_handMinuteLengthPercent = 21;

        public static int ModernAnalogClock_mac_handMinuteLineCornerRadius = 22;

        public static int ModernAnalogClock_mac_handMinuteRotaPivotCircleColor = 23;

        public static int ModernAnalogClock_mac_handMinuteRotaPivotCircleRadius = 24;

        public static int ModernAnalogClock_mac_handMinuteRotaPivotIsShow = 25;

        public static int ModernAnalogClock_mac_handMinuteRotaPivotPercent = 26;

        public static int ModernAnalogClock_mac_handMinuteStartPartPercent = 27;

        public static int ModernAnalogClock_mac_handMinuteStartWidth = 28;

        public static int ModernAnalogClock_mac_handSecondColor = 29;

        public static int ModernAnalogClock_mac_handSecondEndWidth = 30;

        public static int ModernAnalogClock_mac_handSecondIsShow = 31;

        public static int ModernAnalogClock_mac_handSecondLengthPercent = 32;

        public static int ModernAnalogClock_mac_handSecondLineCornerRadius = 33;

        public static int ModernAnalogClock_mac_handSecondRotaPivotCircleColor = 34;

        public static int ModernAnalogClock_mac_handSecondRotaPivotCircleRadius = 35;

        public static int ModernAnalogClock_mac_handSecondRotaPivotIsShow = 36;

        public static int ModernAnalogClock_mac_handSecondRotaPivotPercent = 37;

        public static int ModernAnalogClock_mac_handSecondStartPartPercent = 38;

        public static int ModernAnalogClock_mac_handSecondStartWidth = 39;

        public static int ModernAnalogClock_mac_handShadowColor = 40;

        public static int ModernAnalogClock_mac_handShadowRadius = 41;

        public static int ModernAnalogClock_mac_handShadowShow = 42;

        public static int ModernAnalogClock_mac_tickDrawable = 43;

        public static int ModernAnalogClock_mac_tickNormalColor = 44;

        public static int ModernAnalogClock_mac_tickNormalCornerRadius = 45;

        public static int ModernAnalogClock_mac_tickNormalLength = 46;

        public static int ModernAnalogClock_mac_tickNormalStyle = 47;

        public static int ModernAnalogClock_mac_tickNormalTextColor = 48;

        public static int ModernAnalogClock_mac_tickNormalTextSize = 49;

        public static int ModernAnalogClock_mac_tickNormalTextTypeface = 50;

        public static int ModernAnalogClock_mac_tickNormalWidth = 51;

        public static int ModernAnalogClock_mac_tickShadowColor = 52;

        public static int ModernAnalogClock_mac_tickShadowRadius = 53;

        public static int ModernAnalogClock_mac_tickShadowShow = 54;

        public static int ModernAnalogClock_mac_tickSpecialColor = 55;

        public static int ModernAnalogClock_mac_tickSpecialCornerRadius = 56;

        public static int ModernAnalogClock_mac_tickSpecialLength = 57;

        public static int ModernAnalogClock_mac_tickSpecialStyle = 58;

        public static int ModernAnalogClock_mac_tickSpecialTextColor = 59;

        public static int ModernAnalogClock_mac_tickSpecialTextSize = 60;

        public static int ModernAnalogClock_mac_tickSpecialTextTypeface = 61;

        public static int ModernAnalogClock_mac_tickSpecialWidth = 62;
    }

    public static final class xml {
        public static int xml_element_voice_chat_5_1_02 = 2132148231;
    }
}
