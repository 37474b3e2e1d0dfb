package jp.co.fennevo.reserve.score;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.databinding.ActivityAddNewMembersBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityAnalysisFragmentBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityAnalysisGolfCourseChangeBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityAnalysisViewFairwayBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityAnalysisViewParBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityBallHistoryBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityBallInputBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityBallMakerSelectBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityBallSelectBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityCompeDetailBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityCompeHandicapMembersBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityCompeListBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityCompeLoginBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityCompeMemberBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityCompeSettingsLayoutBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityContactListBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityCourseMapBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityCourseMapReportErrorBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityCourseMapSettingBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityCourseSelectBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityGearBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityGearRankingSettingsBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityGolfBookingBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityGolfShopBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityGraphBaseLineBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityInput1SearchByNameBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityInput1SearchGolfCourseNearByBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityInput1SearchPlayedGolfCourseBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityInput1SearchReservedGolfCourseBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityInput1SearchResultBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityInput1SelectAreaBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityInput2BindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityInput2FreeBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityInput2FreeDetailsBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityInput2MemberBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityInput2Select1stPlayerBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityInput3BindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityInput4BindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityInput4SummaryBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityInput4SummarySixButtonLayoutBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityInput4SummaryThreeButtonLayoutBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityInviteLoginBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityLeaderBoardCreateBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityMenuListBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityPremiumPlanBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityPresentBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityScoreCardBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityScoreHistoryBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityScorePhotoBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityScoreUpBindingImpl;

/**
 * Resolves a numeric layout id plus the root view's tag to a binding object for that view. Each id
 * is tied to exactly one tag literal and one binding class, so renaming a layout means changing
 * the case's tag string, its exception message and its class together. Ids 1 to 50 run in
 * alphabetical order of the layout names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps internal layout ids 1 to 50 and their tag to the matching generated binding
   * implementation, throwing when the tag does not match the expected layout.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // An id outside 1 to 50 matches no case and ends at the null return below rather than
    // throwing. Callers must treat null as "no binding for this id" and not as a failed tag check.
    switch (layoutId) {
      case 1: {
        // The literal is the receiver of equals, so a null tag is compared safely and ends in the
        // exception (with "Received: null") instead of a NullPointerException. Only the tag with
        // the "_0" suffix is accepted; any other suffix on the same layout name is rejected.
        if ("layout/activity_add_new_members_0".equals(tag)) {
          // A new binding object is built on every call for the given view; this method keeps no
          // cache.
          return new ActivityAddNewMembersBindingImpl(component, view);
        }
        // The message names the expected layout without the "layout/" prefix or "_0" suffix, and
        // appends the received tag. This shows which id was asked for and what tag the view
        // actually carried.
        throw new IllegalArgumentException("The tag for activity_add_new_members is invalid. Received: " + tag);
      }
      // Every case either returns or throws, so none falls through into the next. The braces keep
      // each case's scope separate.
      case 2: {
        if ("layout/activity_analysis_fragment_0".equals(tag)) {
          return new ActivityAnalysisFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_analysis_fragment is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_analysis_golf_course_change_0".equals(tag)) {
          return new ActivityAnalysisGolfCourseChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_analysis_golf_course_change is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_analysis_view_fairway_0".equals(tag)) {
          return new ActivityAnalysisViewFairwayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_analysis_view_fairway is invalid. Received: " + tag);
      }
      // The fairway and par layouts share the prefix "activity_analysis_view_" but have separate
      // ids and classes. Matching is on the full tag, so one never satisfies the other.
      case 5: {
        if ("layout/activity_analysis_view_par_0".equals(tag)) {
          return new ActivityAnalysisViewParBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_analysis_view_par is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_ball_history_0".equals(tag)) {
          return new ActivityBallHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ball_history is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_ball_input_0".equals(tag)) {
          return new ActivityBallInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ball_input is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_ball_maker_select_0".equals(tag)) {
          return new ActivityBallMakerSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ball_maker_select is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_ball_select_0".equals(tag)) {
          return new ActivityBallSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ball_select is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_compe_detail_0".equals(tag)) {
          return new ActivityCompeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_compe_detail is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_compe_handicap_members_0".equals(tag)) {
          return new ActivityCompeHandicapMembersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_compe_handicap_members is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_compe_list_0".equals(tag)) {
          return new ActivityCompeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_compe_list is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_compe_login_0".equals(tag)) {
          return new ActivityCompeLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_compe_login is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_compe_member_0".equals(tag)) {
          return new ActivityCompeMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_compe_member is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_compe_settings_layout_0".equals(tag)) {
          return new ActivityCompeSettingsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_compe_settings_layout is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_contact_list_0".equals(tag)) {
          return new ActivityContactListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_list is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_course_map_0".equals(tag)) {
          return new ActivityCourseMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_map is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_course_map_report_error_0".equals(tag)) {
          return new ActivityCourseMapReportErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_map_report_error is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_course_map_setting_0".equals(tag)) {
          return new ActivityCourseMapSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_map_setting is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_course_select_0".equals(tag)) {
          return new ActivityCourseSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_select is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_gear_0".equals(tag)) {
          return new ActivityGearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gear is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_gear_ranking_settings_0".equals(tag)) {
          return new ActivityGearRankingSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gear_ranking_settings is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_golf_booking_0".equals(tag)) {
          return new ActivityGolfBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_golf_booking is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_golf_shop_0".equals(tag)) {
          return new ActivityGolfShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_golf_shop is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_graph_base_line_0".equals(tag)) {
          return new ActivityGraphBaseLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_graph_base_line is invalid. Received: " + tag);
      }
      // The class name drops the underscores and capitalises each part of the layout name, keeping
      // digits. For example, activity_input_1_search_by_name pairs with
      // ActivityInput1SearchByNameBindingImpl.
      case 26: {
        if ("layout/activity_input_1_search_by_name_0".equals(tag)) {
          return new ActivityInput1SearchByNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_1_search_by_name is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_input_1_search_golf_course_near_by_0".equals(tag)) {
          return new ActivityInput1SearchGolfCourseNearByBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_1_search_golf_course_near_by is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_input_1_search_played_golf_course_0".equals(tag)) {
          return new ActivityInput1SearchPlayedGolfCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_1_search_played_golf_course is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_input_1_search_reserved_golf_course_0".equals(tag)) {
          return new ActivityInput1SearchReservedGolfCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_1_search_reserved_golf_course is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_input_1_search_result_0".equals(tag)) {
          return new ActivityInput1SearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_1_search_result is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_input_1_select_area_0".equals(tag)) {
          return new ActivityInput1SelectAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_1_select_area is invalid. Received: " + tag);
      }
      // The comparison is exact equality, not a prefix test. "layout/activity_input_2_0" does not
      // match a view tagged "layout/activity_input_2_free_0", which belongs to id 33.
      case 32: {
        if ("layout/activity_input_2_0".equals(tag)) {
          return new ActivityInput2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_2 is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_input_2_free_0".equals(tag)) {
          return new ActivityInput2FreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_2_free is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_input_2_free_details_0".equals(tag)) {
          return new ActivityInput2FreeDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_2_free_details is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_input_2_member_0".equals(tag)) {
          return new ActivityInput2MemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_2_member is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_input_2_select_1st_player_0".equals(tag)) {
          return new ActivityInput2Select1stPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_2_select_1st_player is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_input_3_0".equals(tag)) {
          return new ActivityInput3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_3 is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_input_4_0".equals(tag)) {
          return new ActivityInput4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_4 is invalid. Received: " + tag);
      }
      // Ids 39, 40 and 41 all start with "activity_input_4_summary". Each tag must match its own
      // id exactly, so passing id 39 with the six-button or three-button tag throws.
      case 39: {
        if ("layout/activity_input_4_summary_0".equals(tag)) {
          return new ActivityInput4SummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_4_summary is invalid. Received: " + tag);
      }
      // The six-button and three-button summary layouts are separate ids with their own binding
      // classes. The tag alone decides nothing; it must agree with the id passed in.
      case 40: {
        if ("layout/activity_input_4_summary_six_button_layout_0".equals(tag)) {
          return new ActivityInput4SummarySixButtonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_4_summary_six_button_layout is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/activity_input_4_summary_three_button_layout_0".equals(tag)) {
          return new ActivityInput4SummaryThreeButtonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_4_summary_three_button_layout is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/activity_invite_login_0".equals(tag)) {
          return new ActivityInviteLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_login is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/activity_leader_board_create_0".equals(tag)) {
          return new ActivityLeaderBoardCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_leader_board_create is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/activity_menu_list_0".equals(tag)) {
          return new ActivityMenuListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menu_list is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/activity_premium_plan_0".equals(tag)) {
          return new ActivityPremiumPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium_plan is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/activity_present_0".equals(tag)) {
          return new ActivityPresentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_present is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/activity_score_card_0".equals(tag)) {
          return new ActivityScoreCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_score_card is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/activity_score_history_0".equals(tag)) {
          return new ActivityScoreHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_score_history is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/activity_score_photo_0".equals(tag)) {
          return new ActivityScorePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_score_photo is invalid. Received: " + tag);
      }
      // 50 is the highest id this switch handles. Any larger id reaches the null return.
      case 50: {
        if ("layout/activity_score_up_0".equals(tag)) {
          return new ActivityScoreUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_score_up is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId is not in 1 to 50. A known id with a wrong or null tag never gets
    // here, because it throws inside its case.
    return null;
  }
}
