package com.drarotia.launcher.theme.themes;

public final class R {

    public static final class anim {
        public static int slide_in_right = 2130772022;
        public static int slide_out_left = 2130772024;
    }

    public static final class drawable {
        public static int add_widget_round_bg = 2131231129;
        public static int bg_theme_default_black = 2131231209;
        public static int exit_edit_round_bg = 2131231293;
        public static int shape_re_r30r0r30r0_solid_black_70 = 2131232238;
        public static int svg_delete_widget = 2131232375;
    }

    public static final class id {
        public static int add_app = 2131361872;
        public static int add_app_widget = 2131361873;
        public static int add_widget = 2131361875;
        public static int builtin_visualize_container = 2131361999;
        public static int button_drop_target = 2131362002;
        public static int container = 2131362131;
        public static int dock_bar = 2131362222;
        public static int drag_layer = 2131362240;
        public static int exit_edit = 2131362287;
        public static int iv_bg = 2131362618;
        public static int layout_drive_mode = 2131362811;
        public static int local_visualize = 2131362896;
        public static int loop_image_view = 2131362915;
        public static int looper_video_view = 2131362917;
        public static int map_blocks = 2131362936;
        public static int music_blocks = 2131363061;
        public static int single_view = 2131363460;
        public static int status_bar = 2131363533;
        public static int top_view = 2131363709;
        public static int try_time = 2131363725;
        public static int web_visualize_container = 2131364102;
        public static int widget_operation_bar = 2131364111;
        public static int workspace = 2131364123;
    }

    public static final class layout {
        public static int activity_draggable_launcher = 2131558428;
        public static int app_widgets_large_sheet = 2131558433;
        public static int apps_half_sheet = 2131558434;
        public static int layout_view_drive_mode = 2131558989;
        public static int view_drop_targe_delete = 2131559110;
        public static int widget_operation_panel = 2131559152;
        public static int widgets_large_sheet = 2131559153;
    }

    public static final class string {
        public static int add_application = 2131951672;
        public static int add_widget = 2131951675;
        public static int delete = 2131951946;
        public static int delete_successful = 2131951952;
        public static int exit = 2131951984;
        public static int failed_to_get_theme_data = 2131952045;
        public static int long_press_to_edit_login = 2131952207;
        public static int no_cached_wallpapers_locally = 2131952421;
        public static int no_more_space_available = 2131952426;
        public static int tap_and_hold_to_drag = 2131952841;
        public static int text_add_app_widget = 2131952845;
        public static int text_app_widget_number = 2131952846;
        public static int theme_component_unsupported = 2131952853;
    }
}
