package jp.co.fennevo.reserve.score;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

// Fills a static lookup table that maps layout resource ids to the internal numeric ids used by
// the data binding mapper.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The initial capacity of 223 equals the number of entries put below, so filling the table does
   * not make SparseIntArray grow its key and value arrays. Adding more entries still works; the
   * arrays just grow past this size. The table is written only in the static block, during class
   * initialization, which the JVM finishes before any other thread can use the class.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(223);

  static {
    // Internal ids start at 1 and run without gaps up to 223, one per layout.
    // SparseIntArray.get(key) returns 0 for a key that is absent, so 0 never names a layout and
    // can be read as "this layout has no entry". Each R.layout constant is a distinct resource id,
    // so no two lines here share a key. If the same layout were put twice, put would overwrite it
    // and keep only the later number. The table would then hold one entry fewer than the capacity,
    // and the gap in the numbering would remain.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_add_new_members, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_analysis_fragment, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_analysis_golf_course_change, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_analysis_view_fairway, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_analysis_view_par, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_ball_history, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_ball_input, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_ball_maker_select, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_ball_select, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_compe_detail, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_compe_handicap_members, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_compe_list, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_compe_login, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_compe_member, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_compe_settings_layout, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_contact_list, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_course_map, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_course_map_report_error, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_course_map_setting, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_course_select, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_gear, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_gear_ranking_settings, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_golf_booking, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_golf_shop, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_graph_base_line, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_input_1_search_by_name, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_input_1_search_golf_course_near_by, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_input_1_search_played_golf_course, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_input_1_search_reserved_golf_course, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_input_1_search_result, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_input_1_select_area, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_input_2, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_input_2_free, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_input_2_free_details, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_input_2_member, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_input_2_select_1st_player, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_input_3, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_input_4, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_input_4_summary, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_input_4_summary_six_button_layout, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_input_4_summary_three_button_layout, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_invite_login, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_leader_board_create, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_menu_list, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_premium_plan, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_present, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_score_card, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_score_history, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_score_photo, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_score_up, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_score_up_layout2, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_select_compe_members, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_select_course_search_type, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_select_member, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_select_time, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_selection_scorelist_layout, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_setting_app_about, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_setting_app_faq, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_setting_club, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_setting_hidden_hole, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_setting_hole_complete, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_setting_input, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_setting_input_method, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_setting_sync, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_show_invitation, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.activity_user_info, 66);
    // The entries follow the sorted order of the layout names, not their grouping by screen type.
    // This is why the last activity_ layout (number 66) is followed directly by the analysis_
    // layouts. Numbers are assigned in that same order. So a new layout whose name sorts between
    // two existing ones gets the next number in place, and every later number shifts by one. Any
    // code that holds one of these numbers must change with the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.analysis_fairway_tab_layout, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.analysis_lesson_layout, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.analysis_round_validate_layout, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.analysis_tab_button_layout, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.compe_login_pattern_layout, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.custom_tab_gear, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.dialog_bar_progress_dialog, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.dialog_confirm_error, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.dialog_confirm_yes_no_checkbox, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.dialog_downloading, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.dialog_gear_ranking_splash_heart, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.dialog_gear_ranking_splash_setting, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.dialog_google_store, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.dialog_ok_cancel, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.dialog_onebtn, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.dialog_progress, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.dialog_protection_policy, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.ex_or_half_score_bar_graph, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_course_map, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_course_map_header, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_course_map_info, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_gear_info, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_gear_news, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_gear_ranking, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_gear_sale, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_graph_help_dialog, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_group_filter_dialog, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_hdcp, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_home, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_loading_dialog, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_push_notification_description_dialog, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_putt, 98);
    // The sort compares character codes. '3' sorts before '_', so input3_list_item (113) comes
    // before input_2_free_course_info (114) and input_2_personal_setting (115). In the same way,
    // item_input1_search_reserved_golf_course (126) comes before item_input_2_free_detail_child
    // (127).
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_recovery_progress_dialog, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_round_filter_dialog, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_score, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_score_photo_layout_mode, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_score_photo_thumbnail, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_select_target_score_dialog, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_tutorial, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_tutorial_dialog, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_vertical_button_dialog, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_vertical_button_floating_close_dialog, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_yes_no_dialog, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_yes_no_show_option_dialog, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.friend_list_contact_item, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.header, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.input3_list_item, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.input_2_free_course_info, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.input_2_personal_setting, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.item_ball_history, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.item_ball_maker, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.item_ball_select, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.item_gear_news, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.item_gear_news_more, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.item_gear_ranking_dummy, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.item_gear_ranking_empty, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.item_gear_ranking_heart, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.item_gear_ranking_rank, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.item_graph_help, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.item_input1_search_reserved_golf_course, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.item_input_2_free_detail_child, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.item_input_2_free_detail_group, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.item_notification_list, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.item_notification_list_banner, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.item_present_coupon, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.item_present_list, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.item_score_bar_graph, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.item_score_bar_graph_ex_or_half, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.item_search_detail_result, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.item_section_header_title, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.item_setting_club, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.item_setting_club_section_title, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.item_simple_list, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_about_library, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_about_title, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_back_ground_canvas, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_capture_score_card, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_compe_list_change_tab, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_compe_list_login_header, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_compe_list_logout_header, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_course_map_concentrically, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_course_map_debug, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_course_map_last_tab, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_course_map_pin_point, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_course_map_point, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_course_map_tab, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_course_select_course_search, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_course_select_result, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_course_select_resume, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_dialog_button, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_elevation, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_gdo_webview, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_gear_info_footer, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_gear_info_item, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_gear_ranking_header_menu, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_gear_ranking_header_menu_footer_icon_area, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_home_gear_item, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_home_graph_info, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_home_graph_info_item, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_home_graph_info_item_fraction, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_home_graph_panel, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_home_menu, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_home_no_graph, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_home_present_coupon, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_home_scoreup, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_home_sub_content_item, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_line_graph_date, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_map_report_error_select_hole, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_notification, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_score_bar_graph, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_score_card_header, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_score_card_hole_by_hole, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_score_card_round_title, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_score_card_total, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_score_line_graph, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_score_scale, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_score_scale_line, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_select_member_description, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_select_member_item, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_select_member_message, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_select_member_navigate, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_select_member_safe_area, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_splash, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.layout_used_coursemap, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.leader_boad_common_item, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.leader_board_compe_rule_layout, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.normal_score_bar_graph, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.pager_text_item, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.premium_plan_buttons, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.premium_plan_links, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.recycler_group_item, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.recycler_menu_item_account, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.recycler_menu_item_app, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.recycler_menu_item_banner, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.recycler_menu_item_normal, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.recycler_menu_item_section, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.recycler_menu_item_switch, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.recycler_round_filter_item, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.recycler_target_score_item, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.section_footer_item, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.section_header, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.section_item, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.share_score_type_a, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.share_score_type_b, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.share_score_type_c, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.view_fuchidori_text_with_icon, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.view_graph_scroll_slider, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.view_green_point, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.view_hazard, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.view_header, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.view_icon_point, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.view_input_3_score_table, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.view_pin, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.view_pin_instrumentation_point, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.view_point, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.view_user_location_icon_point, 222);
    // This is the last of the 223 entries, so the highest internal id equals the initial capacity
    // given above. If a layout is added or removed here, the capacity and the top number no longer
    // match unless both are updated.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.view_user_tap_icon_point, 223);
  }

}
