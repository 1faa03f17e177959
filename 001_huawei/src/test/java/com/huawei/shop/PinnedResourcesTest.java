/*
 * Checks that the R fields listed in READ resolve to the resources the build produces. For each
 * row it loads the nested type class of the given R class by reflection, reads each listed field's
 * int id, and asks the application's Resources for that id's type and entry name. A field whose id
 * points at a resource of another type or name fails with the class and field name as the message.
 * A missing class, field or resource throws and fails the test too.
 */
package com.huawei.shop;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The hand-written R fields that code or resources read name the resources the build makes, under the same ids.
 */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourcesTest {

    /**
     * The fields read: R class, type, names. A field the code reads is listed under each R class it is read through;
     * one only the resources read, under one of the classes that have it.
     */
    private static final Object[][] READ = {
            {com.huawei.shop.self.R.class, "color", "main_table_bg todo_calendar_date_day_title_color "
                    + "todo_calendar_date_week_title_color white"},
            {com.huawei.shop.self.R.class, "id", "calendar calendar_viewpager contentPager gv_data_content "
                    + "iv_next_mooth iv_pre_mooth layout_job_desc_container oneself_order_item_rb tv_am_job_name "
                    + "tv_am_job_time tv_custom_pop tv_job_back_today tv_me_address tv_me_fullName "
                    + "tv_me_internalemailAddress tv_me_mobilephone tv_me_partnerName tv_me_position "
                    + "tv_me_uniportalAccount tv_names tv_role_pop tv_shop_pop_name user_picture_iv"},
            {com.huawei.shop.self.R.class, "layout", "fragment_oneself_info fragment_oneself_order "
                    + "oneself_job_desc_layout shop_job_gv_item shop_job_pop_name_item"},
            {com.huawei.shop.self.R.class, "mipmap", "todo_calendar_next_mooth todo_calendar_pre_mooth "
                    + "user_picture_a_normal"},
            {com.huawei.shop.self.R.class, "string", "app_name oneself_order_item_text"},
            {com.huawei.shop.dashBoard.R.class, "array", "dashboard_business_amount_list "
                    + "member_business_amount_list tat_list"},
            {com.huawei.shop.dashBoard.R.class, "attr", "ptrAdapterViewBackground ptrHeaderBackground "
                    + "ptrHeaderTextColor ptrMode"},
            {com.huawei.shop.dashBoard.R.class, "color", "text_color01 text_color02 text_color03 text_color04 "
                    + "text_color05 text_color07 view_line_bg"},
            {com.huawei.shop.dashBoard.R.class, "drawable", "shape_oval_bg_a_dashboard shape_oval_bg_b_dashboard "
                    + "shape_oval_bg_c_dashboard"},
            {com.huawei.shop.dashBoard.R.class, "id", "acceptTime accept_member_info_web actualTimes "
                    + "assistant_dashboard_business_info_web dashboard_business_info_web dashboard_common_webview "
                    + "dashboard_light dashboard_tat_time light lv_dashboard_order_tat "
                    + "maintenance_completion_info_web maintenance_engineer_info_web manager_business_info "
                    + "manager_dash_board_menu_area manager_member_business_amount manager_tat "
                    + "member_business_amount_indicator_line member_business_amount_pager "
                    + "member_business_amount_table_indicator no_content_icon no_content_text ownerid productModel "
                    + "repairNo_dashboard rl_back_layout srNo_dashboard status_dashboard "
                    + "store_manager_dashboard_fragment tat_indicator_line tat_pager tat_table_indicator "
                    + "tv_business_back tv_business_title tv_order_list_back whole_course_info_web"},
            {com.huawei.shop.dashBoard.R.class, "layout", "assitant_fragment_dashboard_business_info "
                    + "dashboard_order_list_item dashboard_pager_no_content dashborad_common_webview_fragment "
                    + "dashborad_order_list fragment_accept_member fragment_dashboard_business_info "
                    + "fragment_dashboard_member_bussiness_amount fragment_dashboard_tat_info "
                    + "fragment_maintenance_completion fragment_maintenance_engineer fragment_whole_course "
                    + "store_manager_dashboard_fragment"},
            {com.huawei.shop.dashBoard.R.class, "mipmap", "dashboard_arrow_left dashboard_pager_no_content_icon"},
            {com.huawei.shop.linkageview.R.class, "drawable", "wheel_bg wheel_val"},
            {com.huawei.shop.pullrefresh.R.class, "color", "color_808080 text_color07"},
            {com.huawei.shop.pullrefresh.R.class, "drawable", "lepus_pullrefresh_down_arrow "
                    + "lepus_pullrefresh_up_arrow"},
            {com.huawei.shop.pullrefresh.R.class, "id", "lepus_pullrefresh_image lepus_pullrefresh_progress "
                    + "lepus_pullrefresh_text"},
            {com.huawei.shop.pullrefresh.R.class, "layout", "lepus_pullrefresh_header"},
            {com.huawei.shop.pullrefresh.R.class, "string", "lepus_pullrefresh_pull_label "
                    + "lepus_pullrefresh_pull_label_more lepus_pullrefresh_refreshing_label "
                    + "lepus_pullrefresh_release_label lepus_pullrefresh_release_label_more"},
    };

    @Test
    public void handWrittenIdsResolveToTheirResources() throws Exception {
        // One Resources object serves every R class listed, so every id is looked up in the same
        // table.
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // A spot check first: the app name read through the self package's R must be the expected
        // text.
        assertEquals("CCP Mobile", res.getString(com.huawei.shop.self.R.string.app_name));
        for (Object[] row : READ) {
            // The nested class is named R$type, e.g. the self package's R$color; a type with no
            // such class throws ClassNotFoundException.
            Class<?> type = Class.forName(((Class<?>) row[0]).getName() + "$" + row[1]);
            // Names are separated by single spaces, so a double space would yield an empty name
            // and a NoSuchFieldException.
            for (String name : ((String) row[2]).split(" ")) {
                // R fields are static, hence the null receiver.
                int id = type.getField(name).getInt(null);
                // Used as the assertion message, so a failure names the field.
                String where = type.getName() + "." + name;
                // The resource's type must be the R type the field sits under; an id listed under
                // color, for example, must name a color.
                assertEquals(where, row[1], res.getResourceTypeName(id));
                // Resource entry names may hold dots where field names have underscores, so dots
                // are mapped before comparing; an entry a.b matches field a_b.
                assertEquals(where, name, res.getResourceEntryName(id).replace('.', '_'));
            }
        }
    }
}
