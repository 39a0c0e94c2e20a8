package com.pridemex.app;

public final class R {
    public static final class attr {}

    public static final class color {
        public static final int Black = 2130968596;
        public static final int BlackTransparent = 2130968604;
        public static final int Blue = 2130968606;
        public static final int Brown = 2130968598;
        public static final int BrownTransparent = 2130968605;
        public static final int DarkGolden = 2130968611;
        public static final int DarkGray = 2130968588;
        public static final int Golden = 2130968610;
        public static final int Green = 2130968612;
        public static final int LightBg = 2130968613;
        public static final int LightBlack = 2130968595;
        public static final int LightBlue = 2130968608;
        public static final int LightBrown = 2130968601;
        public static final int LightGolden = 2130968609;
        public static final int LightGray = 2130968593;
        public static final int Lightwhit = 2130968607;
        public static final int Orange = 2130968614;
        public static final int Red = 2130968594;
        public static final int Search_barbg = 2130968617;
        public static final int Selectcity_item = 2130968615;
        public static final int Selectcity_text = 2130968616;
        public static final int White = 2130968597;
        public static final int WhiteBrown = 2130968602;
        public static final int WhiteTransparent = 2130968603;
        public static final int account_bg_color = 2130968585;
        public static final int add_bg = 2130968627;
        public static final int cart_bg = 2130968620;
        public static final int cart_js = 2130968621;
        public static final int cart_tip = 2130968623;
        public static final int cart_txt = 2130968622;
        public static final int cartitem_bg = 2130968625;
        public static final int cartitem_bg2 = 2130968626;
        public static final int cartitem_hs = 2130968624;
        public static final int categaryall_item = 2130968599;
        public static final int categaryall_item_dw = 2130968600;
        public static final int exchange_list_btn_color = 2130968589;
        public static final int exchange_list_btn_light_color = 2130968590;
        public static final int exchange_list_label_color = 2130968591;
        public static final int goodlist_head_text_color = 2130968592;
        public static final int green3 = 2130968586;
        public static final int header_text_color = 2130968584;
        public static final int home_qg = 2130968630;
        public static final int lightgray3 = 2130968587;
        public static final int main_bg = 2130968618;
        public static final int main_line = 2130968619;
        public static final int regex_viald = 2130968629;
        public static final int subcategory = 2130968631;
        public static final int track_bg = 2130968628;
        public static final int v3_coupon_blue = 2130968579;
        public static final int v3_dark_green = 2130968576;
        public static final int v3_home_rqbk_purse = 2130968582;
        public static final int v3_home_ttm_blue = 2130968580;
        public static final int v3_home_xsf_yellow = 2130968581;
        public static final int v3_light_green_bg = 2130968583;
        public static final int v3_list_divider_color = 2130968578;
        public static final int v3_province_green_bg = 2130968577;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131034112;
        public static final int activity_vertical_margin = 2131034113;
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837504;
        public static final int im_main_loading = 2130837505;
        public static final int im_splash_bg = 2130837506;
        public static final int im_updt_img = 2130837507;
        public static final int shape_border_gray_with_corner = 2130837508;
        public static final int shape_border_white_with_corner_content_gray = 2130837509;
        public static final int shape_content_orange_with_corner = 2130837510;
    }

    public static final class id {
        public static final int layLoading = 2131230728;
        public static final int main_webview = 2131230720;
        public static final int pbLoading_splash = 2131230729;
        public static final int prog_progressBar1 = 2131230725;
        public static final int prog_txt = 2131230726;
        public static final int textView2 = 2131230730;
        public static final int txtVer_splash = 2131230727;
        public static final int update_txt_cancel = 2131230723;
        public static final int update_txt_comfirm = 2131230724;
        public static final int update_txt_content = 2131230722;
        public static final int update_txt_title = 2131230721;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int dialog_upgrade = 2130903041;
        public static final int loading_dialog = 2130903042;
        public static final int splash = 2130903043;
    }

    public static final class string {
        public static final int action_settings = 2131099649;
        public static final int app_name = 2131099648;
        public static final int dialog_exit_user = 2131099654;
        public static final int dialog_loading = 2131099652;
        public static final int dialog_please_wait = 2131099653;
        public static final int dialog_tips = 2131099651;
        public static final int hello_world = 2131099650;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
    }
}
