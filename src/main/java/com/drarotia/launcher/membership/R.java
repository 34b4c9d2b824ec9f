package com.drarotia.launcher.membership;

public final class R {
    public static final class drawable {
        public static int agreement_checkbox_bg = 2131231130;
        public static int bg_vip_selected = 2131231214;
        public static int icon_login_special_offer = 2131231712;
        public static int icon_maturity_bg = 2131231755;
        public static int icon_maturity_vip = 2131231756;
        public static int login_open_vip_bg = 2131231928;
        public static int login_open_vip_btn = 2131231929;
        public static int login_open_vip_offer = 2131231930;
        public static int shape_re_r12_gradient_415f61_395554 = 2131232215;
        public static int shape_re_r12_solid_4c5a67 = 2131232219;
        public static int svg_icon_benefit_flag = 2131232426;
        public static int tv_maturity = 2131232767;
        public static int tv_renew_expire = 2131232768;
        public static int vip_agreement_selected = 2131232792;
        public static int vip_agreement_unselected = 2131232793;
        public static int vip_tab_indicator = 2131232794;
    }

    public static final class id {
        public static int appCompatTextView = 2131361904;
        public static int bgImage = 2131361972;
        public static int btnConfirm = 2131361988;
        public static int discount_tag = 2131362212;
        public static int icon_close = 2131362492;
        public static int ivClose = 2131362583;
        public static int ivQr = 2131362589;
        public static int iv_benefit_flag = 2131362617;
        public static int iv_qr_code = 2131362716;
        public static int llPayType = 2131362853;
        public static int lly_maturity_title = 2131362884;
        public static int loading = 2131362888;
        public static int price = 2131363238;
        public static int product_container = 2131363242;
        public static int product_name = 2131363243;
        public static int product_type = 2131363244;
        public static int renew_note = 2131363293;
        public static int rv_maturity = 2131363347;
        public static int tab_layout = 2131363581;
        public static int tvDesc = 2131363730;
        public static int tvTitle = 2131363740;
        public static int tv_agreement = 2131363744;
        public static int tv_benefit_content = 2131363765;
        public static int tv_benefit_desc = 2131363766;
        public static int tv_benefit_name = 2131363767;
        public static int tv_item_maturity_name = 2131363837;
        public static int tv_maturity = 2131363861;
        public static int tv_open_vip = 2131363874;
        public static int view_pager = 2131364045;
        public static int vip_agreement_checkbox = 2131364058;
        public static int vip_agreement_container = 2131364059;
        public static int vip_benefit_view = 2131364060;
        public static int vip_user_info = 2131364063;
        public static int wallpaper_mini_program_view = 2131364086;
    }

    public static final class layout {
        public static int fragment_child_non_vip = 2131558475;
        public static int fragment_child_vip = 2131558476;
        public static int fragment_renewal_vip_product = 2131558479;
        public static int fragment_vip_product = 2131558481;
        public static int item_dialog_maturity = 2131558484;
        public static int layout_item_view_vip_benefit = 2131558872;
        public static int layout_maturity = 2131558882;
        public static int layout_pay_dialog = 2131558888;
        public static int layout_renewal_dialog = 2131558893;
        public static int layout_view_wallpaper_mini_program = 2131559011;
        public static int vip_product_item = 2131559150;
    }

    public static final class string {
        public static int and = 2131951691;
        public static int auto_renewal_service_rules = 2131951765;
        public static int confirm_agreement_and_pay = 2131951889;
        public static int confirm_payment = 2131951894;
        public static int joint_member = 2131952110;
        public static int member_service_agreement = 2131952292;
        public static int membership_expiring_soon = 2131952294;
        public static int open_alipay_scan_to_pay = 2131952446;
        public static int original_price = 2131952458;
        public static int payment_successful = 2131952472;
        public static int pudding_wallpaper_mini_program = 2131952534;
        public static int read_and_agree_before_action = 2131952547;
        public static int read_before_activation = 2131952548;
        public static int renew_now = 2131952565;
        public static int renewal_expiry_extension = 2131952566;
        public static int scan_wechat_mini_program = 2131952694;
        public static int str_alipay = 2131952789;
        public static int user_vip_expiry_info = 2131952966;
        public static int vip_member = 2131953014;
        public static int wechat_pay = 2131953059;
    }

    public static final class style {
        public static int RoundedQrImage = 2132017513;
        public static int User_Vip_Tab_TextStyle = 2132017944;
    }
}
