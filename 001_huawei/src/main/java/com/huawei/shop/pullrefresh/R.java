package com.huawei.shop.pullrefresh;

/**
 * 自动生成的资源索引文件
 * @Class Name [ R ]
 */
public final class R {
    public static final class attr {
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

        public static final int TabPageIndicatorStyle = 2130772194;

        public static final int UnderlinePageIndicator = 2130772195;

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

        public static final int no_check = 2131624034;

        public static final int text_color06 = 2131624076;

        public static final int text_color07 = 2131624078;

        public static final int text_color08 = 2131624079;

        public static final int text_color09 = 2131624080;


}

    public static final class dimen {
        public static final int margin_10 = 2131230743;

        public static final int margin_15 = 2131230746;

        public static final int margin_20 = 2131230748;

        public static final int margin_25 = 2131230750;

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

        public static final int search_attachment_editwidth = 2131230773;

        public static final int sp_11_tab = 2131230775;

        public static final int sp_12 = 2131230776;

        public static final int sp_15 = 2131230778;

        public static final int sp_16 = 2131230779;

        public static final int sp_18 = 2131230781;

        public static final int sp_20 = 2131230783;


}

    public static final class drawable {
        public static final int lepus_pullrefresh_down_arrow = 2130837607;

        public static final int lepus_pullrefresh_up_arrow = 2130837608;


}

    public static final class id {
        public static final int both = 2131689654;

        public static final int lepus_pullrefresh_image = 2131689536;

        public static final int lepus_pullrefresh_progress = 2131689537;

        public static final int lepus_pullrefresh_text = 2131689538;

        public static final int pullDownFromTop = 2131689655;

        public static final int pullUpFromBottom = 2131689656;


}

    public static final class integer {
        public static final int default_circle_indicator_orientation = 2131492868;

        public static final int default_title_indicator_footer_indicator_style = 2131492869;

        public static final int default_underline_indicator_fade_delay = 2131492870;

        public static final int default_underline_indicator_fade_length = 2131492871;


}

    public static final class layout {
        public static final int lepus_pullrefresh_header = 2130968772;


}

    public static final class string {
        public static final int lepus_pullrefresh_nodata_label = 2131362113;

        public static final int lepus_pullrefresh_pull_label = 2131362114;

        public static final int lepus_pullrefresh_pull_label_more = 2131362115;

        public static final int lepus_pullrefresh_refreshing_label = 2131362116;

        public static final int lepus_pullrefresh_release_label = 2131362117;

        public static final int lepus_pullrefresh_release_label_more = 2131362118;

        public static final int lepus_pullrefresh_tap_label = 2131362119;


}

    public static final class styleable {
        public static final int LepusPullRefresh_ptrAdapterViewBackground = 0;

        public static final int LepusPullRefresh_ptrHeaderBackground = 1;

        public static final int LepusPullRefresh_ptrHeaderTextColor = 2;

        public static final int LepusPullRefresh_ptrMode = 3;

        public static final int[] LepusTextView = {
            2130772023, 2130772024
        };

        public static final int LepusTextView_dot = 0;

        public static final int LepusTextView_star = 1;

        public static final int UnderlinePageIndicator_fadeDelay = 1;

        public static final int UnderlinePageIndicator_fadeLength = 2;

        public static final int UnderlinePageIndicator_fades = 0;

        public static final int UnderlinePageIndicator_selectedColor = 3;

        public static final int ViewPagerIndicator_TabPageIndicatorStyle = 0;

        public static final int ViewPagerIndicator_UnderlinePageIndicator = 1;

        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 3;

        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 2;


        public static final int[] LepusPullRefresh = {
            2130772019, 2130772020, 2130772021, 2130772022
        };


        public static final int[] UnderlinePageIndicator = {
            2130772185, 2130772186, 2130772187, 2130772188
        };


        public static final int[] ViewPagerIndicator = {
            2130772194, 2130772195, 2130772196, 2130772197
        };


    }

}
