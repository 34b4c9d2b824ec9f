package com.drarotia.launcher;

public final class R {

  public static final class string {
    public static int theme_space_alien=2131952883;

    public static int theme_store_dynamic=2131952884;

    public static int theme_store_hot=2131952885;

    public static int theme_store_menu_lockscreen=2131952886;

    public static int theme_store_menu_mine=2131952887;

    public static int theme_store_menu_setting=2131952888;

    public static int theme_store_menu_theme=2131952889;

    public static int theme_store_menu_wallpaper=2131952890;

    public static int theme_wallpaper_not_supported=2131952891;

    public static int thu=2131952892;

    public static int thu_s=2131952893;

    public static int tile=2131952894;

    public static int tile_info=2131952895;

    public static int time_days_format=2131952896;

    public static int time_duration_days=2131952897;

    public static int time_duration_hours=2131952898;

    public static int time_hours_format=2131952899;

    public static int time_period_afternoon=2131952900;

    public static int time_period_afternoon_greeting=2131952901;

    public static int time_period_dawn=2131952902;

    public static int time_period_dawn_greeting=2131952903;

    public static int time_period_evening=2131952904;

    public static int time_period_evening_greeting=2131952905;

    public static int time_period_forenoon=2131952906;

    public static int time_period_forenoon_greeting=2131952907;

    public static int time_period_morning=2131952908;

    public static int time_period_morning_greeting=2131952909;

    public static int time_period_noon=2131952910;

    public static int time_period_noon_greeting=2131952911;

    public static int tip_app_custom_dont_repeat_add=2131952912;

    public static int tip_app_custom_no_need_add=2131952913;

    public static int tip_app_custom_reach_max=2131952914;

    public static int title_custom_app_edit=2131952917;

    public static int title_custom_app_select=2131952918;

    public static int title_wallpaper=2131952919;

    public static int to_view=2131952920;

    public static int today_fortune=2131952921;

    public static int tomorrow=2131952922;

    public static int tools_category=2131952923;

    public static int total_drive_mile=2131952924;

    public static int total_endurance=2131952925;

    public static int trending_hot=2131952929;

    public static int trial=2131952930;

    public static int trial_completed=2131952931;

    public static int trial_period_format=2131952932;

    public static int trial_tip=2131952933;

    public static int trial_used=2131952934;

    public static int try_it=2131952935;

    public static int tue=2131952936;

    public static int tue_s=2131952937;

    public static int turn_on_ac=2131952938;

    public static int uninstall_batch=2131952947;

    public static int unit_kilometer=2131952948;

    public static int unit_meter=2131952949;

    public static int unknown=2131952950;

    public static int unknown_artist=2131952951;

    public static int unknown_artist2=2131952952;

    public static int unknown_error=2131952953;

    public static int update_batch=2131952955;

    public static int upgrade_least=2131952957;

    public static int upgrade_least_cur=2131952958;

    public static int upgrade_submit_btn=2131952959;

    public static int upgrade_submit_btn_ing=2131952960;

    public static int upgrade_title=2131952961;

    public static int upload_log=2131952962;

    public static int upload_wallpaper=2131952963;

    public static int upload_work=2131952964;

    public static int used=2131952965;

    public static int utilities_backup=2131952967;

    public static int utilities_backup_auto=2131952968;

    public static int utilities_backup_restore_time_login=2131952969;

    public static int utilities_backup_restore_time_no=2131952970;

    public static int utilities_backup_restore_time_tip=2131952971;

    public static int utilities_backup_restore_tip=2131952972;

    public static int utilities_backup_upload_tip=2131952973;

    public static int utilities_http=2131952974;

    public static int utilities_http_file=2131952975;

    public static int utilities_http_file_fetch=2131952976;

    public static int utilities_http_file_title=2131952977;

    public static int utilities_http_network_unconnected=2131952978;

    public static int utilities_http_wlan_error=2131952979;

    public static int utilities_item_file_apk=2131952980;

    public static int utilities_item_file_frame=2131952981;

    public static int utilities_item_file_image=2131952982;

    public static int utilities_item_file_local=2131952983;

    public static int utilities_item_file_manager=2131952984;

    public static int utilities_item_file_manager_clear=2131952985;

    public static int utilities_item_file_manager_remain=2131952986;

    public static int utilities_item_file_manager_used=2131952987;

    public static int utilities_item_file_music=2131952988;

    public static int utilities_item_file_usb=2131952989;

    public static int utilities_item_file_usb_no=2131952990;

    public static int utilities_item_file_video=2131952991;

    public static int utilities_item_memory_clear=2131952992;

    public static int utilities_item_memory_clear_tip=2131952993;

    public static int utilities_item_traffic=2131952994;

    public static int utilities_remote__unknow_type=2131952995;

    public static int utilities_remote__unknow_unsupport=2131952996;

    public static int utilities_tab_title=2131952997;

    public static int utilities_toast_push_info_begin_download=2131952998;

    public static int validity_days_format=2131952999;

    public static int validity_days_format2=2131953000;

    public static int validity_days_format3=2131953001;

    public static int validity_expired=2131953002;

    public static int validity_forever=2131953003;

    public static int validity_forever2=2131953004;

    public static int version_info=2131953007;

    public static int view_after_authorization=2131953008;

    public static int view_more_arrow=2131953011;

    public static int vip_expiry_format=2131953013;

    public static int virgo=2131953015;

    public static int voice_auto_play=2131953016;

    public static int voice_search=2131953017;

    public static int voice_search_desc=2131953018;

    public static int voice_search_title=2131953019;

    public static int volume=2131953020;

    public static int wallpaper=2131953021;

    public static int wallpaper_album_sync_tip=2131953022;

    public static int wallpaper_album_sync_title=2131953023;

    public static int wallpaper_album_tip=2131953024;

    public static int wallpaper_album_title=2131953025;

    public static int wallpaper_apply_imme=2131953026;

    public static int wallpaper_cache_album_sync_tip=2131953027;

    public static int wallpaper_cache_album_sync_title=2131953028;

    public static int wallpaper_category=2131953029;

    public static int wallpaper_compat_mode_tip=2131953030;

    public static int wallpaper_compat_mode_title=2131953031;

    public static int wallpaper_delete_content=2131953032;

    public static int wallpaper_delete_content_success=2131953033;

    public static int wallpaper_hard_decoder_tip=2131953034;

    public static int wallpaper_hard_decoder_title=2131953035;

    public static int wallpaper_loop_delay_tip=2131953036;

    public static int wallpaper_loop_delay_title=2131953037;

    public static int wallpaper_loop_title=2131953038;

    public static int wallpaper_population_uses=2131953039;

    public static int wallpaper_select_fatal=2131953040;

    public static int wallpaper_select_process=2131953041;

    public static int wallpaper_select_success=2131953042;

    public static int wallpaper_submit=2131953043;

    public static int wallpaper_submit_used=2131953044;

    public static int wallpaper_text_color=2131953045;

    public static int wallpaper_title=2131953046;

    public static int wallpaper_title_local=2131953047;

    public static int wallpaper_upload_tip1=2131953048;

    public static int wallpaper_upload_tip2=2131953049;

    public static int weather_max_min=2131953053;

    public static int weather_permission_location=2131953054;

    public static int weather_permission_location_open=2131953055;

    public static int weather_unit=2131953056;

    public static int web_link=2131953057;

    public static int wechat=2131953058;

    public static int wed=2131953060;

    public static int wed_s=2131953061;

    public static int week_recommend=2131953062;

    public static int weekday_friday=2131953063;

    public static int weekday_monday=2131953064;

    public static int weekday_saturday=2131953065;

    public static int weekday_sunday=2131953066;

    public static int weekday_thursday=2131953067;

    public static int weekday_tuesday=2131953068;

    public static int weekday_wednesday=2131953069;

    public static int welcome_pudding_ai_voice_system=2131953070;

    public static int wifi=2131953071;

    public static int year=2131953098;

    public static int year_month_format=2131953099;

    public static int year_remaining_days=2131953100;
  }

  public static final class style {
    public static int AiRoomSwitchTheme=2132017153;

    public static int AppStoreTabSelectorTheme=2132017163;

    public static int AppStoreTabTheme=2132017164;

    public static int TextAppearance_app_detail_Indicator_select=2132017717;

    public static int TextAppearance_app_manager_Indicator_select=2132017718;

    public static int TextAppearance_car_service_Indicator=2132017719;

    public static int TextAppearance_car_service_Indicator_select=2132017720;

    public static int Theme_ActivityTranslucent=2132017721;

    public static int Theme_DraggableLauncherTransparent=2132017750;

    public static int Theme_OneDotThemeInterceptorActivityTransparent=2132017826;

    public static int Theme_Plugin_HoldActivity=2132017827;

    public static int Theme_Shafacarlauncher=2132017829;

    public static int Theme_Store_Tab_TextStyle=2132017830;

    public static int Theme_PlusOneXThemeContainerActivityTransparent=2132017828;

    public static int Theme_FragmentHostActivityTransparent=2132017751;

    public static int DialogTheme=2132017440;

    public static int RadioButton=2132017511;

    public static int RadioTabLayoutTextStyle=2132017512;

    public static int User_Profile_Tab_TextStyle=2132017943;

    public static int WeTapPluginTabTheme=2132017947;

    public static int air_ctrl_icon_item=2132018326;

    public static int circleImageStyle=2132018327;

    public static int cw_ProgressDialog_Theme=2132018329;

    public static int dialog_animation_default=2132018330;
  }

  public static final class styleable {
    public static int AppDownloadButton_appTextSize;

    public static int AspectRatioImageView_aspectRatio;

    public static int AssetImageView_asset;

    public static int AutofitGridRecyclerView_itemWith;

    public static int[] AppDownloadButton={
      2130968635
    };

    public static int[] AspectRatioImageView={
      2130968641
    };

    public static int[] AssetImageView={
      2130968642
    };

    public static int[] AutofitGridRecyclerView={
      2130969319
    };

    public static int BatteryView_bv_border_color;

    public static int BatteryView_bv_border_padding=1;

    public static int BatteryView_bv_border_width=2;

    public static int BatteryView_bv_charging_speed=3;

    public static int BatteryView_bv_header_color=4;

    public static int BatteryView_bv_header_width=5;

    public static int BatteryView_bv_no_charging_color_high=6;

    public static int BatteryView_bv_power_color_high=7;

    public static int BatteryView_bv_power_color_low=8;

    public static int BatteryView_bv_power_color_medium=9;

    public static int BatteryView_bv_power_value_low=10;

    public static int BatteryView_bv_power_value_medium=11;

    public static int BatteryView_bv_radis=12;

    public static int[] BatteryView={
      2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766,
      2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773
    };

    public static int[] CalendarView={
      2130968994, 2130969001, 2130969002, 2130969129, 2130969190, 2130969814,
      2130969815, 2130969816, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823,
      2130970241, 2130970242, 2130970243, 2130970244
    };

    public static int CalendarView_day_font_size=0;

    public static int CalendarView_default_color=1;

    public static int CalendarView_default_dim_color=2;

    public static int CalendarView_first_day_of_week=3;

    public static int CalendarView_header_view=4;

    public static int CalendarView_selected_bg_color=5;

    public static int CalendarView_selected_day_color=6;

    public static int CalendarView_selected_day_dim_color=7;

    public static int CalendarView_selected_end_bg_color=8;

    public static int CalendarView_selected_end_day_color=9;

    public static int CalendarView_selected_range_bg_color=10;

    public static int CalendarView_selected_range_day_color=11;

    public static int CalendarView_selected_start_bg_color=12;

    public static int CalendarView_selected_start_day_color=13;

    public static int CalendarView_week_title_color=14;

    public static int CalendarView_week_title_font_size=15;

    public static int CalendarView_week_title_label=16;

    public static int CalendarView_weekend_color=17;

    public static int[] Clock={
      2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490,
      2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497
    };

    public static int Clock_mCircleColor=0;

    public static int Clock_mClockRingWidth=1;

    public static int Clock_mDefaultLength=2;

    public static int Clock_mDefaultWidth=3;

    public static int Clock_mHColor=4;

    public static int Clock_mHWidth=5;

    public static int Clock_mMColor=6;

    public static int Clock_mMWidth=7;

    public static int Clock_mNumColor=8;

    public static int Clock_mSColor=9;

    public static int Clock_mSWidth=10;

    public static int Clock_mScaleColor=11;

    public static int Clock_mSpecialLength=12;

    public static int Clock_mSpecialWidth=13;

    public static int[] CommonToolBar={
      2130968865, 2130970133, 2130970137, 2130970138
    };

    public static int CommonToolBar_color=0;

    public static int CommonToolBar_title=1;

    public static int CommonToolBar_titleForceColor=2;

    public static int CommonToolBar_titleForceEnable=3;

    public static int CommonToolbarV2_iconColor;

    public static int CommonToolbarV2_tintColor=1;

    public static int CommonToolbarV2_toolBarTitle=2;

    public static int CommonToolbarV2_toolBarTitleMinWidth=3;

    public static int[] CommonToolbarV2={
      2130969254, 2130970130, 2130970151, 2130970152
    };

    public static int DarkModeTextView_darkColor;

    public static int DarkModeTextView_forceEnable=1;

    public static int DarkModeTextView_lightColor=2;

    public static int[] DarkModeTextView={
      2130968989, 2130969180, 2130969420
    };

    public static int ExpandableTextView_ep_contract_color;

    public static int ExpandableTextView_ep_contract_text=1;

    public static int ExpandableTextView_ep_end_color=2;

    public static int ExpandableTextView_ep_expand_color=3;

    public static int ExpandableTextView_ep_expand_text=4;

    public static int ExpandableTextView_ep_link_color=5;

    public static int ExpandableTextView_ep_link_res=6;

    public static int ExpandableTextView_ep_max_line=7;

    public static int ExpandableTextView_ep_mention_color=8;

    public static int ExpandableTextView_ep_need_always_showright=9;

    public static int ExpandableTextView_ep_need_animation=10;

    public static int ExpandableTextView_ep_need_contract=11;

    public static int ExpandableTextView_ep_need_convert_url=12;

    public static int ExpandableTextView_ep_need_expand=13;

    public static int ExpandableTextView_ep_need_link=14;

    public static int ExpandableTextView_ep_need_mention=15;

    public static int ExpandableTextView_ep_need_self=16;

    public static int ExpandableTextView_ep_self_color=17;

    public static int[] ExpandableTextView={
      2130969064, 2130969065, 2130969066, 2130969067, 2130969068,
      2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076,
      2130969077, 2130969078, 2130969079, 2130969080, 2130969081
    };

    public static int[] GraphicZoomConstraintLayout={
      2130969285
    };

    public static int GraphicZoomConstraintLayout_isRootConstraintZoom;

    public static int[] GraphicZoomFrameLayout={
      2130969279, 2130969286
    };

    public static int GraphicZoomFrameLayout_isFrameZoomEnable;

    public static int GraphicZoomFrameLayout_isRootFrameZoom=1;

    public static int[] GraphicZoomLinearLayout={
      2130969281, 2130969287
    };

    public static int GraphicZoomLinearLayout_isLinearZoomEnable;

    public static int GraphicZoomLinearLayout_isRootLinearZoom=1;

    public static int[] GraphicZoomTextView={
      2130969289
    };

    public static int GraphicZoomTextView_isZoomBaseBackground;

    public static int[] HVScrollView={
      2130968809, 2130969126, 2130969127, 2130969801
    };

    public static int HVScrollView_childLayoutCenter;

    public static int HVScrollView_fillViewportH=1;

    public static int HVScrollView_fillViewportV=2;

    public static int HVScrollView_scrollOrientation=3;

    public static int[] HomeLocalAppIconView2={
      2130969561, 2130969771, 2130969795, 2130969882
    };

    public static int HomeLocalAppIconView2_margin;

    public static int HomeLocalAppIconView2_radius=1;

    public static int HomeLocalAppIconView2_row=2;

    public static int HomeLocalAppIconView2_spacing=3;

    public static int[] LyricView={
      2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470,
      2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478,
      2130969479, 2130969480, 2130969481, 2130969482, 2130969483
    };

    public static int[] LyricView2={
      2130968976, 2130968977, 2130969167, 2130969757, 2130969758, 2130970096
    };

    public static int LyricView2_currentTextColor;

    public static int LyricView2_currentTextSize=1;

    public static int LyricView2_fontFamily=2;

    public static int LyricView2_previousTextColor=3;

    public static int LyricView2_previousTextSize=4;

    public static int LyricView2_textStyle=5;

    public static int LyricView_lrcAnimationDuration;

    public static int LyricView_lrcCurrentTextColor=1;

    public static int LyricView_lrcForceEnable=2;

    public static int LyricView_lrcHorizontalOffset=3;

    public static int LyricView_lrcLabel=4;

    public static int LyricView_lrcNormalTextColor=5;

    public static int LyricView_lrcNormalTextSize=6;

    public static int LyricView_lrcPadding=7;

    public static int LyricView_lrcPlayDrawable=8;

    public static int LyricView_lrcSentenceDividerHeight=9;

    public static int LyricView_lrcTextGravity=10;

    public static int LyricView_lrcTextSize=11;

    public static int LyricView_lrcTimeTextColor=12;

    public static int LyricView_lrcTimeTextSize=13;

    public static int LyricView_lrcTimelineColor=14;

    public static int LyricView_lrcTimelineHeight=15;

    public static int LyricView_lrcTimelineTextColor=16;

    public static int LyricView_lrcTranslateDividerHeight=17;

    public static int LyricView_lrcTranslateTextScaleValue=18;

    public static int NotificationView_sizeType;

    public static int[] NotificationView={
      2130969876
    };

    public static int[] PlayerView={
      2130968615, 2130968616, 2130968633, 2130968640, 2130968653, 2130968703,
      2130968704, 2130968744, 2130968953, 2130969000, 2130969201, 2130969202, 2130969321, 2130969744,
      2130969745, 2130969746, 2130969786, 2130969787, 2130969788, 2130969802, 2130969803, 2130969804,
      2130969805, 2130969806, 2130969855, 2130969860, 2130969861, 2130969862, 2130969863, 2130969865,
      2130969994, 2130970128, 2130970166, 2130970205, 2130970210, 2130970211
    };

    public static int PlayerView_ad_marker_color;

    public static int PlayerView_ad_marker_width=1;

    public static int PlayerView_animation_enabled=2;

    public static int PlayerView_artwork_display_mode=3;

    public static int PlayerView_auto_show=4;

    public static int PlayerView_bar_gravity=5;

    public static int PlayerView_bar_height=6;

    public static int PlayerView_buffered_color=7;

    public static int PlayerView_controller_layout_id=8;

    public static int PlayerView_default_artwork=9;

    public static int PlayerView_hide_during_ads=10;

    public static int PlayerView_hide_on_touch=11;

    public static int PlayerView_keep_content_on_player_reset=12;

    public static int PlayerView_played_ad_marker_color=13;

    public static int PlayerView_played_color=14;

    public static int PlayerView_player_layout_id=15;

    public static int PlayerView_repeatMode=16;

    public static int PlayerView_repeat_toggle_modes=17;

    public static int PlayerView_resize_mode=18;

    public static int PlayerView_scrubber_color=19;

    public static int PlayerView_scrubber_disabled_size=20;

    public static int PlayerView_scrubber_dragged_size=21;

    public static int PlayerView_scrubber_drawable=22;

    public static int PlayerView_scrubber_enabled_size=23;

    public static int PlayerView_show_buffering=24;

    public static int PlayerView_show_shuffle_button=25;

    public static int PlayerView_show_subtitle_button=26;

    public static int PlayerView_show_timeout=27;

    public static int PlayerView_show_vr_button=28;

    public static int PlayerView_shutter_background_color=29;

    public static int PlayerView_surface_type=30;

    public static int PlayerView_time_bar_min_update_interval=31;

    public static int PlayerView_touch_target_height=32;

    public static int PlayerView_unplayed_color=33;

    public static int PlayerView_use_artwork=34;

    public static int PlayerView_use_controller=35;

    public static int[] SettingSwitchView={
      2130970000, 2130970001
    };

    public static int SettingSwitchView_switch_tip;

    public static int SettingSwitchView_switch_title=1;

    public static int ThemeDownloadButton_themeTextSize;

    public static int[] ThemeDownloadButton={
      2130970102
    };

    public static int[] ThemePriceView={
      2130969009, 2130969010, 2130969710, 2130970127
    };

    public static int ThemePriceView_discount;

    public static int ThemePriceView_discountPrice=1;

    public static int ThemePriceView_originPrice=2;

    public static int ThemePriceView_time=3;

    public static int[] TitleChooseView={
      2130968830, 2130968831
    };

    public static int TitleChooseView_choose_select;

    public static int TitleChooseView_choose_text=1;

    public static int[] shade_widget={
      2130968725, 2130969416, 2130969790, 2130969827, 2130969828, 2130969829,
      2130969830, 2130969881, 2130969978, 2130970161
    };

    public static int shade_widget_bottom;

    public static int shade_widget_left=1;

    public static int shade_widget_right=2;

    public static int shade_widget_shadeX=3;

    public static int shade_widget_shadeY=4;

    public static int shade_widget_shade_corner=5;

    public static int shade_widget_shade_radius=6;

    public static int shade_widget_solid_color=7;

    public static int shade_widget_stroke_color=8;

    public static int shade_widget_top=9;
  }

  public static final class xml {
    public static int backup_rules=0x7f160000;

    public static int data_extraction_rules=0x7f160001;

    public static int default_theme_components=0x7f160002;

    public static int locales_config=0x7f160003;

    public static int network_security_config=0x7f160004;

    public static int xml_login_anim=0x7f160008;

    public static int xml_u_tab_pro_element_voice_chat_5_1_01=0x7f160009;
  }
}
