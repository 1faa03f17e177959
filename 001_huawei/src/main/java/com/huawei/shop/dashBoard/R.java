package com.huawei.shop.dashBoard;

public final class R {
    public static final class array {
        public static final int dashboard_business_amount_list = 2131558414;
        public static final int member_business_amount_list = 2131558406;
        public static final int tat_list = 2131558412;
    }

    public static final class attr {
        public static final int TabPageIndicatorStyle = 2130772194;
        public static final int UnderlinePageIndicator = 2130772195;
        public static final int dot = 2130772023;
        public static final int fadeDelay = 2130772186;
        public static final int fadeLength = 2130772187;
        public static final int fades = 2130772185;
        public static final int ptrAdapterViewBackground = 2130772019;
        public static final int ptrHeaderBackground = 2130772020;
        public static final int ptrHeaderTextColor = 2130772021;
        public static final int ptrMode = 2130772022;
        public static final int selectedColor = 2130772188;
        public static final int star = 2130772024;
        public static final int vpiIconPageIndicatorStyle = 2130772197;
        public static final int vpiTabPageIndicatorStyle = 2130772196;
    }

    public static final class bool {
        public static final int default_circle_indicator_centered = 2131427335;
        public static final int default_circle_indicator_snap = 2131427336;
        public static final int default_line_indicator_centered = 2131427337;
        public static final int default_title_indicator_selected_bold = 2131427338;
        public static final int default_underline_indicator_fades = 2131427339;
    }

    public static final class color {
        public static final int color_808080 = 2131623972;
        public static final int default_circle_indicator_fill_color = 2131623976;
        public static final int default_circle_indicator_page_color = 2131623977;
        public static final int default_circle_indicator_stroke_color = 2131623978;
        public static final int default_underline_indicator_selected_color = 2131623984;
        public static final int emplpyee_normal = 2131623992;
        public static final int emplpyee_press = 2131623993;
        public static final int head_0bg = 2131624001;
        public static final int head_1bg = 2131624002;
        public static final int head_2bg = 2131624003;
        public static final int head_3bg = 2131624004;
        public static final int no_check = 2131624034;
        public static final int order_text_normal = 2131624038;
        public static final int order_text_press = 2131624039;
        public static final int text_color01 = 2131624071;
        public static final int text_color02 = 2131624072;
        public static final int text_color03 = 2131624073;
        public static final int text_color04 = 2131624074;
        public static final int text_color05 = 2131624075;
        public static final int text_color06 = 2131624076;
        public static final int text_color06666 = 2131624077;
        public static final int text_color07 = 2131624078;
        public static final int text_color08 = 2131624079;
        public static final int text_color09 = 2131624080;
        public static final int text_color10 = 2131624081;
        public static final int text_color_818daa = 2131624085;
        public static final int text_color_999999 = 2131624086;
        public static final int todo_calendar_date_week_title_color = 2131624089;
        public static final int view_line_bg = 2131624091;
    }

    public static final class dimen {
        public static final int A_header_height_100 = 2131230720;
        public static final int A_header_height_30 = 2131230724;
        public static final int A_header_height_35 = 2131230725;
        public static final int A_header_height_40 = 2131230727;
        public static final int A_header_height_45 = 2131230728;
        public static final int A_header_height_50 = 2131230729;
        public static final int A_header_height_55 = 2131230730;
        public static final int A_header_height_60 = 2131230731;
        public static final int A_header_height_65 = 2131230732;
        public static final int A_header_height_70 = 2131230733;
        public static final int A_header_height_75 = 2131230734;
        public static final int A_header_height_78 = 2131230735;
        public static final int A_header_height_80 = 2131230736;
        public static final int A_header_height_85 = 2131230737;
        public static final int A_header_height_88 = 2131230738;
        public static final int A_header_height_90 = 2131230739;
        public static final int A_header_height_95 = 2131230740;
        public static final int activity_horizontal_margin = 2131230801;
        public static final int activity_vertical_margin = 2131230851;
        public static final int city_dialog_height = 2131230741;
        public static final int margin_10 = 2131230743;
        public static final int margin_120 = 2131230744;
        public static final int margin_13 = 2131230745;
        public static final int margin_15 = 2131230746;
        public static final int margin_17 = 2131230747;
        public static final int margin_20 = 2131230748;
        public static final int margin_25 = 2131230750;
        public static final int margin_3 = 2131230751;
        public static final int margin_30 = 2131230752;
        public static final int margin_35 = 2131230753;
        public static final int margin_40 = 2131230754;
        public static final int margin_45 = 2131230755;
        public static final int margin_5 = 2131230756;
        public static final int margin_50 = 2131230757;
        public static final int margin_55 = 2131230758;
        public static final int margin_60 = 2131230759;
        public static final int margin_65 = 2131230760;
        public static final int margin_70 = 2131230761;
        public static final int margin_86 = 2131230858;
        public static final int padding_10 = 2131230762;
        public static final int padding_2 = 2131230763;
        public static final int padding_3 = 2131230764;
        public static final int padding_4 = 2131230765;
        public static final int padding_5 = 2131230766;
        public static final int padding_6 = 2131230767;
        public static final int padding_7 = 2131230768;
        public static final int padding_8 = 2131230769;
        public static final int padding_9 = 2131230770;
        public static final int save_button_height = 2131230771;
        public static final int save_button_width = 2131230772;
        public static final int search_attachment_editwidth = 2131230773;
        public static final int sp_11_tab = 2131230775;
        public static final int sp_12 = 2131230776;
        public static final int sp_14 = 2131230777;
        public static final int sp_15 = 2131230778;
        public static final int sp_16 = 2131230779;
        public static final int sp_17 = 2131230780;
        public static final int sp_18 = 2131230781;
        public static final int sp_19 = 2131230782;
        public static final int sp_20 = 2131230783;
        public static final int sp_40 = 2131230784;
        public static final int title = 2131230785;
    }

    public static final class drawable {
        public static final int business_info_tab = 2130837571;
        public static final int dashboard_info_selector_tab = 2130837585;
        public static final int dashboard_selector_tab = 2130837586;
        public static final int lepus_pullrefresh_down_arrow = 2130837607;
        public static final int lepus_pullrefresh_up_arrow = 2130837608;
        public static final int member_business_amount_tab = 2130837625;
        public static final int setting_text_tab = 2130837671;
        public static final int shape_oval_bg_a_dashboard = 2130837676;
        public static final int shape_oval_bg_b_dashboard = 2130837677;
        public static final int shape_oval_bg_c_dashboard = 2130837678;
        public static final int tat_info_tab = 2130837696;
    }

    public static final class id {
        public static final int acceptTime = 2131689970;
        public static final int accept_member_info_web = 2131690025;
        public static final int actualTimes = 2131689974;
        public static final int assistant_dashboard_business_info_web = 2131689890;
        public static final int both = 2131689654;
        public static final int dashboard_business_info_web = 2131690165;
        public static final int dashboard_common_webview = 2131689977;
        public static final int dashboard_light = 2131689982;
        public static final int dashboard_tat_time = 2131689981;
        public static final int light = 2131689973;
        public static final int lv_dashboard_order_tat = 2131689983;
        public static final int lepus_pullrefresh_image = 2131689536;
        public static final int lepus_pullrefresh_progress = 2131689537;
        public static final int lepus_pullrefresh_text = 2131689538;
        public static final int maintenance_completion_info_web = 2131690255;
        public static final int maintenance_engineer_info_web = 2131690256;
        public static final int manager_business_info = 2131690629;
        public static final int manager_dash_board_menu_area = 2131690628;
        public static final int manager_member_business_amount = 2131690630;
        public static final int manager_tat = 2131690631;
        public static final int member_business_amount_indicator_line = 2131690168;
        public static final int member_business_amount_pager = 2131690169;
        public static final int member_business_amount_table_indicator = 2131690167;
        public static final int no_content_icon = 2131689975;
        public static final int no_content_text = 2131689976;
        public static final int ownerid = 2131689972;
        public static final int productModel = 2131689829;
        public static final int pullDownFromTop = 2131689655;
        public static final int pullUpFromBottom = 2131689656;
        public static final int repairNo_dashboard = 2131689969;
        public static final int rl_back_layout = 2131689978;
        public static final int srNo_dashboard = 2131689968;
        public static final int status_dashboard = 2131689971;
        public static final int store_manager_dashboard_fragment = 2131690632;
        public static final int tat_indicator_line = 2131690171;
        public static final int tat_pager = 2131690172;
        public static final int tat_table_indicator = 2131690170;
        public static final int tv_business_back = 2131690166;
        public static final int tv_business_title = 2131689980;
        public static final int tv_order_list_back = 2131689979;
        public static final int whole_course_info_web = 2131690469;
    }

    public static final class integer {
        public static final int default_circle_indicator_orientation = 2131492868;
        public static final int default_title_indicator_footer_indicator_style = 2131492869;
        public static final int default_underline_indicator_fade_delay = 2131492870;
        public static final int default_underline_indicator_fade_length = 2131492871;
    }

    public static final class layout {
        public static final int assitant_fragment_dashboard_business_info = 2130968631;
        public static final int dashboard_order_list_item = 2130968659;
        public static final int dashboard_pager_no_content = 2130968660;
        public static final int dashborad_common_webview_fragment = 2130968661;
        public static final int dashborad_order_list = 2130968662;
        public static final int fragment_accept_member = 2130968680;
        public static final int fragment_dashboard_business_info = 2130968691;
        public static final int fragment_dashboard_member_bussiness_amount = 2130968692;
        public static final int fragment_dashboard_tat_info = 2130968693;
        public static final int fragment_maintenance_completion = 2130968708;
        public static final int fragment_maintenance_engineer = 2130968710;
        public static final int fragment_whole_course = 2130968750;
        public static final int lepus_pullrefresh_header = 2130968772;
        public static final int store_manager_dashboard_fragment = 2130968817;
    }

    public static final class mipmap {
        public static final int dashboard_arrow_left = 2130903073;
        public static final int dashboard_business_info_normal = 2130903074;
        public static final int dashboard_business_info_press = 2130903075;
        public static final int dashboard_no_data = 2130903076;
        public static final int dashboard_normal = 2130903077;
        public static final int dashboard_pager_no_content_icon = 2130903078;
        public static final int dashboard_pressed = 2130903079;
        public static final int member_business_amount_normal = 2130903125;
        public static final int member_business_amount_press = 2130903126;
        public static final int second_tab_right_line = 2130903154;
        public static final int shadow = 2130903162;
        public static final int tat_info_normal = 2130903185;
        public static final int tat_info_press = 2130903186;
    }

    public static final class string {
        public static final int app_name = 2131362497;
        public static final int business_info = 2131361895;
        public static final int lepus_pullrefresh_nodata_label = 2131362113;
        public static final int lepus_pullrefresh_pull_label = 2131362114;
        public static final int lepus_pullrefresh_pull_label_more = 2131362115;
        public static final int lepus_pullrefresh_refreshing_label = 2131362116;
        public static final int lepus_pullrefresh_release_label = 2131362117;
        public static final int lepus_pullrefresh_release_label_more = 2131362118;
        public static final int lepus_pullrefresh_tap_label = 2131362119;
        public static final int member_business_amount = 2131362150;
        public static final int tat_info = 2131362387;
    }

    public static final class style {
        public static final int DashboardOrderTextView = 2131296515;
    }

    public static final class styleable {
        public static final int[] LepusPullRefresh = new int[]{2130772019, 2130772020, 2130772021, 2130772022};
        public static final int LepusPullRefresh_ptrAdapterViewBackground = 0;
        public static final int LepusPullRefresh_ptrHeaderBackground = 1;
        public static final int LepusPullRefresh_ptrHeaderTextColor = 2;
        public static final int LepusPullRefresh_ptrMode = 3;
        public static final int[] LepusTextView = new int[]{2130772023, 2130772024};
        public static final int LepusTextView_dot = 0;
        public static final int LepusTextView_star = 1;
        public static final int[] UnderlinePageIndicator = new int[]{2130772185, 2130772186, 2130772187, 2130772188};
        public static final int UnderlinePageIndicator_fadeDelay = 1;
        public static final int UnderlinePageIndicator_fadeLength = 2;
        public static final int UnderlinePageIndicator_fades = 0;
        public static final int UnderlinePageIndicator_selectedColor = 3;
        public static final int[] ViewPagerIndicator = new int[]{2130772194, 2130772195, 2130772196, 2130772197};
        public static final int ViewPagerIndicator_TabPageIndicatorStyle = 0;
        public static final int ViewPagerIndicator_UnderlinePageIndicator = 1;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 3;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 2;
    }
}
