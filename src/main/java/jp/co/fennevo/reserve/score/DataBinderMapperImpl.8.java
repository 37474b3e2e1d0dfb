package jp.co.fennevo.reserve.score;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Data binding mapper for this package. The only member here is the nested table that turns a
 * layout tag string into its R.layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Lookup table that maps layout tags to their layout resource ids.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key has the form "layout/" + layout resource name + "_0", and its value is the R.layout
     * field of that same name. For example, "layout/fragment_home_0" maps to
     * R.layout.fragment_home. Lookups must use exactly this form. A tag without the "layout/"
     * prefix or the "_0" suffix, or one for a layout not listed below, makes get return null. A
     * caller that unboxes the result into an int must check for null first. The 223 passed to the
     * constructor equals the number of puts in the static block. HashMap rounds it up to 256
     * buckets, and with the default 0.75 load factor (256 * 0.75 = 192) the table grows to 512
     * when the 193rd entry goes in. Keep the number in step with the entry count when layouts are
     * added or removed. The map is filled once, inside the class initializer of
     * InnerLayoutIdLookup. The language runs that initializer to completion before any code can
     * read sKeys, so every reader sees the full table.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(223);

    static {
      // Entries are listed in key order for readability only. HashMap keeps no order, so the
      // sequence of puts has no effect on lookups. Every key appears once. A second put with an
      // existing key would silently replace the earlier id, and the map would then hold one entry
      // fewer than its sized capacity assumes.
      sKeys.put("layout/activity_add_new_members_0", jp.co.fennevo.reserve.score.R.layout.activity_add_new_members);
      sKeys.put("layout/activity_analysis_fragment_0", jp.co.fennevo.reserve.score.R.layout.activity_analysis_fragment);
      sKeys.put("layout/activity_analysis_golf_course_change_0", jp.co.fennevo.reserve.score.R.layout.activity_analysis_golf_course_change);
      sKeys.put("layout/activity_analysis_view_fairway_0", jp.co.fennevo.reserve.score.R.layout.activity_analysis_view_fairway);
      sKeys.put("layout/activity_analysis_view_par_0", jp.co.fennevo.reserve.score.R.layout.activity_analysis_view_par);
      sKeys.put("layout/activity_ball_history_0", jp.co.fennevo.reserve.score.R.layout.activity_ball_history);
      sKeys.put("layout/activity_ball_input_0", jp.co.fennevo.reserve.score.R.layout.activity_ball_input);
      sKeys.put("layout/activity_ball_maker_select_0", jp.co.fennevo.reserve.score.R.layout.activity_ball_maker_select);
      sKeys.put("layout/activity_ball_select_0", jp.co.fennevo.reserve.score.R.layout.activity_ball_select);
      sKeys.put("layout/activity_compe_detail_0", jp.co.fennevo.reserve.score.R.layout.activity_compe_detail);
      sKeys.put("layout/activity_compe_handicap_members_0", jp.co.fennevo.reserve.score.R.layout.activity_compe_handicap_members);
      sKeys.put("layout/activity_compe_list_0", jp.co.fennevo.reserve.score.R.layout.activity_compe_list);
      sKeys.put("layout/activity_compe_login_0", jp.co.fennevo.reserve.score.R.layout.activity_compe_login);
      sKeys.put("layout/activity_compe_member_0", jp.co.fennevo.reserve.score.R.layout.activity_compe_member);
      sKeys.put("layout/activity_compe_settings_layout_0", jp.co.fennevo.reserve.score.R.layout.activity_compe_settings_layout);
      sKeys.put("layout/activity_contact_list_0", jp.co.fennevo.reserve.score.R.layout.activity_contact_list);
      sKeys.put("layout/activity_course_map_0", jp.co.fennevo.reserve.score.R.layout.activity_course_map);
      sKeys.put("layout/activity_course_map_report_error_0", jp.co.fennevo.reserve.score.R.layout.activity_course_map_report_error);
      sKeys.put("layout/activity_course_map_setting_0", jp.co.fennevo.reserve.score.R.layout.activity_course_map_setting);
      sKeys.put("layout/activity_course_select_0", jp.co.fennevo.reserve.score.R.layout.activity_course_select);
      sKeys.put("layout/activity_gear_0", jp.co.fennevo.reserve.score.R.layout.activity_gear);
      sKeys.put("layout/activity_gear_ranking_settings_0", jp.co.fennevo.reserve.score.R.layout.activity_gear_ranking_settings);
      sKeys.put("layout/activity_golf_booking_0", jp.co.fennevo.reserve.score.R.layout.activity_golf_booking);
      sKeys.put("layout/activity_golf_shop_0", jp.co.fennevo.reserve.score.R.layout.activity_golf_shop);
      sKeys.put("layout/activity_graph_base_line_0", jp.co.fennevo.reserve.score.R.layout.activity_graph_base_line);
      // Digits inside the name belong to the resource name, not to the suffix. Only the final "_0"
      // is the suffix. Here the name is activity_input_1_search_by_name.
      sKeys.put("layout/activity_input_1_search_by_name_0", jp.co.fennevo.reserve.score.R.layout.activity_input_1_search_by_name);
      sKeys.put("layout/activity_input_1_search_golf_course_near_by_0", jp.co.fennevo.reserve.score.R.layout.activity_input_1_search_golf_course_near_by);
      sKeys.put("layout/activity_input_1_search_played_golf_course_0", jp.co.fennevo.reserve.score.R.layout.activity_input_1_search_played_golf_course);
      sKeys.put("layout/activity_input_1_search_reserved_golf_course_0", jp.co.fennevo.reserve.score.R.layout.activity_input_1_search_reserved_golf_course);
      sKeys.put("layout/activity_input_1_search_result_0", jp.co.fennevo.reserve.score.R.layout.activity_input_1_search_result);
      sKeys.put("layout/activity_input_1_select_area_0", jp.co.fennevo.reserve.score.R.layout.activity_input_1_select_area);
      // Keys are matched whole, never by prefix. "layout/activity_input_2_0" (name
      // activity_input_2) and "layout/activity_input_2_free_0" (name activity_input_2_free) are
      // unrelated entries even though one name begins with the other. The same holds for
      // activity_input_4 and its summary variants below.
      sKeys.put("layout/activity_input_2_0", jp.co.fennevo.reserve.score.R.layout.activity_input_2);
      sKeys.put("layout/activity_input_2_free_0", jp.co.fennevo.reserve.score.R.layout.activity_input_2_free);
      sKeys.put("layout/activity_input_2_free_details_0", jp.co.fennevo.reserve.score.R.layout.activity_input_2_free_details);
      sKeys.put("layout/activity_input_2_member_0", jp.co.fennevo.reserve.score.R.layout.activity_input_2_member);
      sKeys.put("layout/activity_input_2_select_1st_player_0", jp.co.fennevo.reserve.score.R.layout.activity_input_2_select_1st_player);
      sKeys.put("layout/activity_input_3_0", jp.co.fennevo.reserve.score.R.layout.activity_input_3);
      sKeys.put("layout/activity_input_4_0", jp.co.fennevo.reserve.score.R.layout.activity_input_4);
      sKeys.put("layout/activity_input_4_summary_0", jp.co.fennevo.reserve.score.R.layout.activity_input_4_summary);
      // The six-button and three-button summary layouts are separate resources with separate keys.
      // Renaming either XML file changes both its R.layout field and the key string here, so the
      // two parts of this line must change together.
      sKeys.put("layout/activity_input_4_summary_six_button_layout_0", jp.co.fennevo.reserve.score.R.layout.activity_input_4_summary_six_button_layout);
      sKeys.put("layout/activity_input_4_summary_three_button_layout_0", jp.co.fennevo.reserve.score.R.layout.activity_input_4_summary_three_button_layout);
      sKeys.put("layout/activity_invite_login_0", jp.co.fennevo.reserve.score.R.layout.activity_invite_login);
      sKeys.put("layout/activity_leader_board_create_0", jp.co.fennevo.reserve.score.R.layout.activity_leader_board_create);
      sKeys.put("layout/activity_menu_list_0", jp.co.fennevo.reserve.score.R.layout.activity_menu_list);
      sKeys.put("layout/activity_premium_plan_0", jp.co.fennevo.reserve.score.R.layout.activity_premium_plan);
      sKeys.put("layout/activity_present_0", jp.co.fennevo.reserve.score.R.layout.activity_present);
      sKeys.put("layout/activity_score_card_0", jp.co.fennevo.reserve.score.R.layout.activity_score_card);
      sKeys.put("layout/activity_score_history_0", jp.co.fennevo.reserve.score.R.layout.activity_score_history);
      sKeys.put("layout/activity_score_photo_0", jp.co.fennevo.reserve.score.R.layout.activity_score_photo);
      sKeys.put("layout/activity_score_up_0", jp.co.fennevo.reserve.score.R.layout.activity_score_up);
      // "layout2" is part of the resource name activity_score_up_layout2. It is a different entry
      // from activity_score_up on the line above.
      sKeys.put("layout/activity_score_up_layout2_0", jp.co.fennevo.reserve.score.R.layout.activity_score_up_layout2);
      sKeys.put("layout/activity_select_compe_members_0", jp.co.fennevo.reserve.score.R.layout.activity_select_compe_members);
      sKeys.put("layout/activity_select_course_search_type_0", jp.co.fennevo.reserve.score.R.layout.activity_select_course_search_type);
      sKeys.put("layout/activity_select_member_0", jp.co.fennevo.reserve.score.R.layout.activity_select_member);
      sKeys.put("layout/activity_select_time_0", jp.co.fennevo.reserve.score.R.layout.activity_select_time);
      sKeys.put("layout/activity_selection_scorelist_layout_0", jp.co.fennevo.reserve.score.R.layout.activity_selection_scorelist_layout);
      sKeys.put("layout/activity_setting_app_about_0", jp.co.fennevo.reserve.score.R.layout.activity_setting_app_about);
      sKeys.put("layout/activity_setting_app_faq_0", jp.co.fennevo.reserve.score.R.layout.activity_setting_app_faq);
      sKeys.put("layout/activity_setting_club_0", jp.co.fennevo.reserve.score.R.layout.activity_setting_club);
      sKeys.put("layout/activity_setting_hidden_hole_0", jp.co.fennevo.reserve.score.R.layout.activity_setting_hidden_hole);
      sKeys.put("layout/activity_setting_hole_complete_0", jp.co.fennevo.reserve.score.R.layout.activity_setting_hole_complete);
      sKeys.put("layout/activity_setting_input_0", jp.co.fennevo.reserve.score.R.layout.activity_setting_input);
      sKeys.put("layout/activity_setting_input_method_0", jp.co.fennevo.reserve.score.R.layout.activity_setting_input_method);
      sKeys.put("layout/activity_setting_sync_0", jp.co.fennevo.reserve.score.R.layout.activity_setting_sync);
      sKeys.put("layout/activity_show_invitation_0", jp.co.fennevo.reserve.score.R.layout.activity_show_invitation);
      sKeys.put("layout/activity_user_info_0", jp.co.fennevo.reserve.score.R.layout.activity_user_info);
      sKeys.put("layout/analysis_fairway_tab_layout_0", jp.co.fennevo.reserve.score.R.layout.analysis_fairway_tab_layout);
      sKeys.put("layout/analysis_lesson_layout_0", jp.co.fennevo.reserve.score.R.layout.analysis_lesson_layout);
      sKeys.put("layout/analysis_round_validate_layout_0", jp.co.fennevo.reserve.score.R.layout.analysis_round_validate_layout);
      sKeys.put("layout/analysis_tab_button_layout_0", jp.co.fennevo.reserve.score.R.layout.analysis_tab_button_layout);
      sKeys.put("layout/compe_login_pattern_layout_0", jp.co.fennevo.reserve.score.R.layout.compe_login_pattern_layout);
      sKeys.put("layout/custom_tab_gear_0", jp.co.fennevo.reserve.score.R.layout.custom_tab_gear);
      sKeys.put("layout/dialog_bar_progress_dialog_0", jp.co.fennevo.reserve.score.R.layout.dialog_bar_progress_dialog);
      sKeys.put("layout/dialog_confirm_error_0", jp.co.fennevo.reserve.score.R.layout.dialog_confirm_error);
      sKeys.put("layout/dialog_confirm_yes_no_checkbox_0", jp.co.fennevo.reserve.score.R.layout.dialog_confirm_yes_no_checkbox);
      sKeys.put("layout/dialog_downloading_0", jp.co.fennevo.reserve.score.R.layout.dialog_downloading);
      sKeys.put("layout/dialog_gear_ranking_splash_heart_0", jp.co.fennevo.reserve.score.R.layout.dialog_gear_ranking_splash_heart);
      sKeys.put("layout/dialog_gear_ranking_splash_setting_0", jp.co.fennevo.reserve.score.R.layout.dialog_gear_ranking_splash_setting);
      sKeys.put("layout/dialog_google_store_0", jp.co.fennevo.reserve.score.R.layout.dialog_google_store);
      sKeys.put("layout/dialog_ok_cancel_0", jp.co.fennevo.reserve.score.R.layout.dialog_ok_cancel);
      sKeys.put("layout/dialog_onebtn_0", jp.co.fennevo.reserve.score.R.layout.dialog_onebtn);
      sKeys.put("layout/dialog_progress_0", jp.co.fennevo.reserve.score.R.layout.dialog_progress);
      sKeys.put("layout/dialog_protection_policy_0", jp.co.fennevo.reserve.score.R.layout.dialog_protection_policy);
      sKeys.put("layout/ex_or_half_score_bar_graph_0", jp.co.fennevo.reserve.score.R.layout.ex_or_half_score_bar_graph);
      sKeys.put("layout/fragment_course_map_0", jp.co.fennevo.reserve.score.R.layout.fragment_course_map);
      sKeys.put("layout/fragment_course_map_header_0", jp.co.fennevo.reserve.score.R.layout.fragment_course_map_header);
      sKeys.put("layout/fragment_course_map_info_0", jp.co.fennevo.reserve.score.R.layout.fragment_course_map_info);
      sKeys.put("layout/fragment_gear_info_0", jp.co.fennevo.reserve.score.R.layout.fragment_gear_info);
      sKeys.put("layout/fragment_gear_news_0", jp.co.fennevo.reserve.score.R.layout.fragment_gear_news);
      sKeys.put("layout/fragment_gear_ranking_0", jp.co.fennevo.reserve.score.R.layout.fragment_gear_ranking);
      sKeys.put("layout/fragment_gear_sale_0", jp.co.fennevo.reserve.score.R.layout.fragment_gear_sale);
      sKeys.put("layout/fragment_graph_help_dialog_0", jp.co.fennevo.reserve.score.R.layout.fragment_graph_help_dialog);
      sKeys.put("layout/fragment_group_filter_dialog_0", jp.co.fennevo.reserve.score.R.layout.fragment_group_filter_dialog);
      sKeys.put("layout/fragment_hdcp_0", jp.co.fennevo.reserve.score.R.layout.fragment_hdcp);
      sKeys.put("layout/fragment_home_0", jp.co.fennevo.reserve.score.R.layout.fragment_home);
      sKeys.put("layout/fragment_loading_dialog_0", jp.co.fennevo.reserve.score.R.layout.fragment_loading_dialog);
      sKeys.put("layout/fragment_push_notification_description_dialog_0", jp.co.fennevo.reserve.score.R.layout.fragment_push_notification_description_dialog);
      sKeys.put("layout/fragment_putt_0", jp.co.fennevo.reserve.score.R.layout.fragment_putt);
      sKeys.put("layout/fragment_recovery_progress_dialog_0", jp.co.fennevo.reserve.score.R.layout.fragment_recovery_progress_dialog);
      sKeys.put("layout/fragment_round_filter_dialog_0", jp.co.fennevo.reserve.score.R.layout.fragment_round_filter_dialog);
      sKeys.put("layout/fragment_score_0", jp.co.fennevo.reserve.score.R.layout.fragment_score);
      sKeys.put("layout/fragment_score_photo_layout_mode_0", jp.co.fennevo.reserve.score.R.layout.fragment_score_photo_layout_mode);
      sKeys.put("layout/fragment_score_photo_thumbnail_0", jp.co.fennevo.reserve.score.R.layout.fragment_score_photo_thumbnail);
      sKeys.put("layout/fragment_select_target_score_dialog_0", jp.co.fennevo.reserve.score.R.layout.fragment_select_target_score_dialog);
      sKeys.put("layout/fragment_tutorial_0", jp.co.fennevo.reserve.score.R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_tutorial_dialog_0", jp.co.fennevo.reserve.score.R.layout.fragment_tutorial_dialog);
      sKeys.put("layout/fragment_vertical_button_dialog_0", jp.co.fennevo.reserve.score.R.layout.fragment_vertical_button_dialog);
      sKeys.put("layout/fragment_vertical_button_floating_close_dialog_0", jp.co.fennevo.reserve.score.R.layout.fragment_vertical_button_floating_close_dialog);
      sKeys.put("layout/fragment_yes_no_dialog_0", jp.co.fennevo.reserve.score.R.layout.fragment_yes_no_dialog);
      sKeys.put("layout/fragment_yes_no_show_option_dialog_0", jp.co.fennevo.reserve.score.R.layout.fragment_yes_no_show_option_dialog);
      sKeys.put("layout/friend_list_contact_item_0", jp.co.fennevo.reserve.score.R.layout.friend_list_contact_item);
      // The bare name "header" is its own key. It does not match section_header or view_header,
      // which have their own lines further down.
      sKeys.put("layout/header_0", jp.co.fennevo.reserve.score.R.layout.header);
      // input3_list_item has no underscore between "input" and "3", unlike the input_2 layouts.
      // The key spells the name exactly as the R.layout field does.
      sKeys.put("layout/input3_list_item_0", jp.co.fennevo.reserve.score.R.layout.input3_list_item);
      sKeys.put("layout/input_2_free_course_info_0", jp.co.fennevo.reserve.score.R.layout.input_2_free_course_info);
      sKeys.put("layout/input_2_personal_setting_0", jp.co.fennevo.reserve.score.R.layout.input_2_personal_setting);
      sKeys.put("layout/item_ball_history_0", jp.co.fennevo.reserve.score.R.layout.item_ball_history);
      sKeys.put("layout/item_ball_maker_0", jp.co.fennevo.reserve.score.R.layout.item_ball_maker);
      sKeys.put("layout/item_ball_select_0", jp.co.fennevo.reserve.score.R.layout.item_ball_select);
      sKeys.put("layout/item_gear_news_0", jp.co.fennevo.reserve.score.R.layout.item_gear_news);
      sKeys.put("layout/item_gear_news_more_0", jp.co.fennevo.reserve.score.R.layout.item_gear_news_more);
      // The dummy, empty, heart and rank item layouts each get their own entry. A tag is resolved
      // to exactly one of them, with no fallback between them.
      sKeys.put("layout/item_gear_ranking_dummy_0", jp.co.fennevo.reserve.score.R.layout.item_gear_ranking_dummy);
      sKeys.put("layout/item_gear_ranking_empty_0", jp.co.fennevo.reserve.score.R.layout.item_gear_ranking_empty);
      sKeys.put("layout/item_gear_ranking_heart_0", jp.co.fennevo.reserve.score.R.layout.item_gear_ranking_heart);
      sKeys.put("layout/item_gear_ranking_rank_0", jp.co.fennevo.reserve.score.R.layout.item_gear_ranking_rank);
      sKeys.put("layout/item_graph_help_0", jp.co.fennevo.reserve.score.R.layout.item_graph_help);
      sKeys.put("layout/item_input1_search_reserved_golf_course_0", jp.co.fennevo.reserve.score.R.layout.item_input1_search_reserved_golf_course);
      sKeys.put("layout/item_input_2_free_detail_child_0", jp.co.fennevo.reserve.score.R.layout.item_input_2_free_detail_child);
      sKeys.put("layout/item_input_2_free_detail_group_0", jp.co.fennevo.reserve.score.R.layout.item_input_2_free_detail_group);
      sKeys.put("layout/item_notification_list_0", jp.co.fennevo.reserve.score.R.layout.item_notification_list);
      sKeys.put("layout/item_notification_list_banner_0", jp.co.fennevo.reserve.score.R.layout.item_notification_list_banner);
      sKeys.put("layout/item_present_coupon_0", jp.co.fennevo.reserve.score.R.layout.item_present_coupon);
      sKeys.put("layout/item_present_list_0", jp.co.fennevo.reserve.score.R.layout.item_present_list);
      sKeys.put("layout/item_score_bar_graph_0", jp.co.fennevo.reserve.score.R.layout.item_score_bar_graph);
      sKeys.put("layout/item_score_bar_graph_ex_or_half_0", jp.co.fennevo.reserve.score.R.layout.item_score_bar_graph_ex_or_half);
      sKeys.put("layout/item_search_detail_result_0", jp.co.fennevo.reserve.score.R.layout.item_search_detail_result);
      sKeys.put("layout/item_section_header_title_0", jp.co.fennevo.reserve.score.R.layout.item_section_header_title);
      sKeys.put("layout/item_setting_club_0", jp.co.fennevo.reserve.score.R.layout.item_setting_club);
      sKeys.put("layout/item_setting_club_section_title_0", jp.co.fennevo.reserve.score.R.layout.item_setting_club_section_title);
      sKeys.put("layout/item_simple_list_0", jp.co.fennevo.reserve.score.R.layout.item_simple_list);
      sKeys.put("layout/layout_about_library_0", jp.co.fennevo.reserve.score.R.layout.layout_about_library);
      sKeys.put("layout/layout_about_title_0", jp.co.fennevo.reserve.score.R.layout.layout_about_title);
      sKeys.put("layout/layout_back_ground_canvas_0", jp.co.fennevo.reserve.score.R.layout.layout_back_ground_canvas);
      sKeys.put("layout/layout_capture_score_card_0", jp.co.fennevo.reserve.score.R.layout.layout_capture_score_card);
      sKeys.put("layout/layout_compe_list_change_tab_0", jp.co.fennevo.reserve.score.R.layout.layout_compe_list_change_tab);
      sKeys.put("layout/layout_compe_list_login_header_0", jp.co.fennevo.reserve.score.R.layout.layout_compe_list_login_header);
      sKeys.put("layout/layout_compe_list_logout_header_0", jp.co.fennevo.reserve.score.R.layout.layout_compe_list_logout_header);
      sKeys.put("layout/layout_course_map_concentrically_0", jp.co.fennevo.reserve.score.R.layout.layout_course_map_concentrically);
      // This entry is put unconditionally, like every other line, so the debug layout's tag
      // resolves in every build of this class.
      sKeys.put("layout/layout_course_map_debug_0", jp.co.fennevo.reserve.score.R.layout.layout_course_map_debug);
      sKeys.put("layout/layout_course_map_last_tab_0", jp.co.fennevo.reserve.score.R.layout.layout_course_map_last_tab);
      sKeys.put("layout/layout_course_map_pin_point_0", jp.co.fennevo.reserve.score.R.layout.layout_course_map_pin_point);
      sKeys.put("layout/layout_course_map_point_0", jp.co.fennevo.reserve.score.R.layout.layout_course_map_point);
      sKeys.put("layout/layout_course_map_tab_0", jp.co.fennevo.reserve.score.R.layout.layout_course_map_tab);
      sKeys.put("layout/layout_course_select_course_search_0", jp.co.fennevo.reserve.score.R.layout.layout_course_select_course_search);
      sKeys.put("layout/layout_course_select_result_0", jp.co.fennevo.reserve.score.R.layout.layout_course_select_result);
      sKeys.put("layout/layout_course_select_resume_0", jp.co.fennevo.reserve.score.R.layout.layout_course_select_resume);
      sKeys.put("layout/layout_dialog_button_0", jp.co.fennevo.reserve.score.R.layout.layout_dialog_button);
      sKeys.put("layout/layout_elevation_0", jp.co.fennevo.reserve.score.R.layout.layout_elevation);
      sKeys.put("layout/layout_gdo_webview_0", jp.co.fennevo.reserve.score.R.layout.layout_gdo_webview);
      sKeys.put("layout/layout_gear_info_footer_0", jp.co.fennevo.reserve.score.R.layout.layout_gear_info_footer);
      sKeys.put("layout/layout_gear_info_item_0", jp.co.fennevo.reserve.score.R.layout.layout_gear_info_item);
      sKeys.put("layout/layout_gear_ranking_header_menu_0", jp.co.fennevo.reserve.score.R.layout.layout_gear_ranking_header_menu);
      sKeys.put("layout/layout_gear_ranking_header_menu_footer_icon_area_0", jp.co.fennevo.reserve.score.R.layout.layout_gear_ranking_header_menu_footer_icon_area);
      sKeys.put("layout/layout_home_gear_item_0", jp.co.fennevo.reserve.score.R.layout.layout_home_gear_item);
      sKeys.put("layout/layout_home_graph_info_0", jp.co.fennevo.reserve.score.R.layout.layout_home_graph_info);
      sKeys.put("layout/layout_home_graph_info_item_0", jp.co.fennevo.reserve.score.R.layout.layout_home_graph_info_item);
      sKeys.put("layout/layout_home_graph_info_item_fraction_0", jp.co.fennevo.reserve.score.R.layout.layout_home_graph_info_item_fraction);
      sKeys.put("layout/layout_home_graph_panel_0", jp.co.fennevo.reserve.score.R.layout.layout_home_graph_panel);
      sKeys.put("layout/layout_home_menu_0", jp.co.fennevo.reserve.score.R.layout.layout_home_menu);
      sKeys.put("layout/layout_home_no_graph_0", jp.co.fennevo.reserve.score.R.layout.layout_home_no_graph);
      sKeys.put("layout/layout_home_present_coupon_0", jp.co.fennevo.reserve.score.R.layout.layout_home_present_coupon);
      sKeys.put("layout/layout_home_scoreup_0", jp.co.fennevo.reserve.score.R.layout.layout_home_scoreup);
      sKeys.put("layout/layout_home_sub_content_item_0", jp.co.fennevo.reserve.score.R.layout.layout_home_sub_content_item);
      sKeys.put("layout/layout_line_graph_date_0", jp.co.fennevo.reserve.score.R.layout.layout_line_graph_date);
      sKeys.put("layout/layout_map_report_error_select_hole_0", jp.co.fennevo.reserve.score.R.layout.layout_map_report_error_select_hole);
      sKeys.put("layout/layout_notification_0", jp.co.fennevo.reserve.score.R.layout.layout_notification);
      sKeys.put("layout/layout_score_bar_graph_0", jp.co.fennevo.reserve.score.R.layout.layout_score_bar_graph);
      sKeys.put("layout/layout_score_card_header_0", jp.co.fennevo.reserve.score.R.layout.layout_score_card_header);
      sKeys.put("layout/layout_score_card_hole_by_hole_0", jp.co.fennevo.reserve.score.R.layout.layout_score_card_hole_by_hole);
      sKeys.put("layout/layout_score_card_round_title_0", jp.co.fennevo.reserve.score.R.layout.layout_score_card_round_title);
      sKeys.put("layout/layout_score_card_total_0", jp.co.fennevo.reserve.score.R.layout.layout_score_card_total);
      sKeys.put("layout/layout_score_line_graph_0", jp.co.fennevo.reserve.score.R.layout.layout_score_line_graph);
      sKeys.put("layout/layout_score_scale_0", jp.co.fennevo.reserve.score.R.layout.layout_score_scale);
      sKeys.put("layout/layout_score_scale_line_0", jp.co.fennevo.reserve.score.R.layout.layout_score_scale_line);
      sKeys.put("layout/layout_select_member_description_0", jp.co.fennevo.reserve.score.R.layout.layout_select_member_description);
      sKeys.put("layout/layout_select_member_item_0", jp.co.fennevo.reserve.score.R.layout.layout_select_member_item);
      sKeys.put("layout/layout_select_member_message_0", jp.co.fennevo.reserve.score.R.layout.layout_select_member_message);
      sKeys.put("layout/layout_select_member_navigate_0", jp.co.fennevo.reserve.score.R.layout.layout_select_member_navigate);
      sKeys.put("layout/layout_select_member_safe_area_0", jp.co.fennevo.reserve.score.R.layout.layout_select_member_safe_area);
      sKeys.put("layout/layout_splash_0", jp.co.fennevo.reserve.score.R.layout.layout_splash);
      sKeys.put("layout/layout_used_coursemap_0", jp.co.fennevo.reserve.score.R.layout.layout_used_coursemap);
      // The key copies the resource name leader_boad_common_item character for character. Any key
      // spelled differently from the R.layout field would never be found by get.
      sKeys.put("layout/leader_boad_common_item_0", jp.co.fennevo.reserve.score.R.layout.leader_boad_common_item);
      sKeys.put("layout/leader_board_compe_rule_layout_0", jp.co.fennevo.reserve.score.R.layout.leader_board_compe_rule_layout);
      sKeys.put("layout/normal_score_bar_graph_0", jp.co.fennevo.reserve.score.R.layout.normal_score_bar_graph);
      sKeys.put("layout/pager_text_item_0", jp.co.fennevo.reserve.score.R.layout.pager_text_item);
      sKeys.put("layout/premium_plan_buttons_0", jp.co.fennevo.reserve.score.R.layout.premium_plan_buttons);
      sKeys.put("layout/premium_plan_links_0", jp.co.fennevo.reserve.score.R.layout.premium_plan_links);
      sKeys.put("layout/recycler_group_item_0", jp.co.fennevo.reserve.score.R.layout.recycler_group_item);
      sKeys.put("layout/recycler_menu_item_account_0", jp.co.fennevo.reserve.score.R.layout.recycler_menu_item_account);
      sKeys.put("layout/recycler_menu_item_app_0", jp.co.fennevo.reserve.score.R.layout.recycler_menu_item_app);
      sKeys.put("layout/recycler_menu_item_banner_0", jp.co.fennevo.reserve.score.R.layout.recycler_menu_item_banner);
      sKeys.put("layout/recycler_menu_item_normal_0", jp.co.fennevo.reserve.score.R.layout.recycler_menu_item_normal);
      sKeys.put("layout/recycler_menu_item_section_0", jp.co.fennevo.reserve.score.R.layout.recycler_menu_item_section);
      sKeys.put("layout/recycler_menu_item_switch_0", jp.co.fennevo.reserve.score.R.layout.recycler_menu_item_switch);
      sKeys.put("layout/recycler_round_filter_item_0", jp.co.fennevo.reserve.score.R.layout.recycler_round_filter_item);
      sKeys.put("layout/recycler_target_score_item_0", jp.co.fennevo.reserve.score.R.layout.recycler_target_score_item);
      sKeys.put("layout/section_footer_item_0", jp.co.fennevo.reserve.score.R.layout.section_footer_item);
      sKeys.put("layout/section_header_0", jp.co.fennevo.reserve.score.R.layout.section_header);
      sKeys.put("layout/section_item_0", jp.co.fennevo.reserve.score.R.layout.section_item);
      // The three share_score_type variants differ only in their last letter. Each is matched as a
      // whole string, so adding a fourth needs its own put and a capacity update.
      sKeys.put("layout/share_score_type_a_0", jp.co.fennevo.reserve.score.R.layout.share_score_type_a);
      sKeys.put("layout/share_score_type_b_0", jp.co.fennevo.reserve.score.R.layout.share_score_type_b);
      sKeys.put("layout/share_score_type_c_0", jp.co.fennevo.reserve.score.R.layout.share_score_type_c);
      sKeys.put("layout/view_fuchidori_text_with_icon_0", jp.co.fennevo.reserve.score.R.layout.view_fuchidori_text_with_icon);
      sKeys.put("layout/view_graph_scroll_slider_0", jp.co.fennevo.reserve.score.R.layout.view_graph_scroll_slider);
      sKeys.put("layout/view_green_point_0", jp.co.fennevo.reserve.score.R.layout.view_green_point);
      sKeys.put("layout/view_hazard_0", jp.co.fennevo.reserve.score.R.layout.view_hazard);
      sKeys.put("layout/view_header_0", jp.co.fennevo.reserve.score.R.layout.view_header);
      sKeys.put("layout/view_icon_point_0", jp.co.fennevo.reserve.score.R.layout.view_icon_point);
      sKeys.put("layout/view_input_3_score_table_0", jp.co.fennevo.reserve.score.R.layout.view_input_3_score_table);
      sKeys.put("layout/view_pin_0", jp.co.fennevo.reserve.score.R.layout.view_pin);
      sKeys.put("layout/view_pin_instrumentation_point_0", jp.co.fennevo.reserve.score.R.layout.view_pin_instrumentation_point);
      sKeys.put("layout/view_point_0", jp.co.fennevo.reserve.score.R.layout.view_point);
      sKeys.put("layout/view_user_location_icon_point_0", jp.co.fennevo.reserve.score.R.layout.view_user_location_icon_point);
      // This is the last of the 223 entries. Any layout added after it follows the same
      // "layout/<name>_0" to R.layout.<name> pattern, and the constructor capacity above should be
      // raised to match.
      sKeys.put("layout/view_user_tap_icon_point_0", jp.co.fennevo.reserve.score.R.layout.view_user_tap_icon_point);
    }
  }

}
