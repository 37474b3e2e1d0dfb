package jp.co.fennevo.reserve.score;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.co.fennevo.reserve.score.databinding.ActivityScoreUpLayout2BindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivitySelectCompeMembersBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivitySelectCourseSearchTypeBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivitySelectMemberBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivitySelectTimeBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivitySelectionScorelistLayoutBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivitySettingAppAboutBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivitySettingAppFaqBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivitySettingClubBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivitySettingHiddenHoleBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivitySettingHoleCompleteBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivitySettingInputBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivitySettingInputMethodBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivitySettingSyncBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityShowInvitationBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ActivityUserInfoBindingImpl;
import jp.co.fennevo.reserve.score.databinding.AnalysisFairwayTabLayoutBindingImpl;
import jp.co.fennevo.reserve.score.databinding.AnalysisLessonLayoutBindingImpl;
import jp.co.fennevo.reserve.score.databinding.AnalysisRoundValidateLayoutBindingImpl;
import jp.co.fennevo.reserve.score.databinding.AnalysisTabButtonLayoutBindingImpl;
import jp.co.fennevo.reserve.score.databinding.CompeLoginPatternLayoutBindingImpl;
import jp.co.fennevo.reserve.score.databinding.CustomTabGearBindingImpl;
import jp.co.fennevo.reserve.score.databinding.DialogBarProgressDialogBindingImpl;
import jp.co.fennevo.reserve.score.databinding.DialogConfirmErrorBindingImpl;
import jp.co.fennevo.reserve.score.databinding.DialogConfirmYesNoCheckboxBindingImpl;
import jp.co.fennevo.reserve.score.databinding.DialogDownloadingBindingImpl;
import jp.co.fennevo.reserve.score.databinding.DialogGearRankingSplashHeartBindingImpl;
import jp.co.fennevo.reserve.score.databinding.DialogGearRankingSplashSettingBindingImpl;
import jp.co.fennevo.reserve.score.databinding.DialogGoogleStoreBindingImpl;
import jp.co.fennevo.reserve.score.databinding.DialogOkCancelBindingImpl;
import jp.co.fennevo.reserve.score.databinding.DialogOnebtnBindingImpl;
import jp.co.fennevo.reserve.score.databinding.DialogProgressBindingImpl;
import jp.co.fennevo.reserve.score.databinding.DialogProtectionPolicyBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ExOrHalfScoreBarGraphBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentCourseMapBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentCourseMapHeaderBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentCourseMapInfoBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentGearInfoBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentGearNewsBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentGearRankingBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentGearSaleBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentGraphHelpDialogBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentGroupFilterDialogBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentHdcpBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentHomeBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentLoadingDialogBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentPushNotificationDescriptionDialogBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentPuttBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentRecoveryProgressDialogBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentRoundFilterDialogBindingImpl;

/**
 * Maps a layout id plus the tag found on the inflated root view to the binding class for that
 * layout. Each call builds a new binding instance and nothing is cached, so calling twice for the
 * same view yields two separate bindings over it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Checks the layout tag and builds the matching view binding for layout ids 51 to 100.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    // Each case number is tied to exactly one tag string and one binding class. Changing the
    // number, the tag or the class on its own makes the id either build the wrong binding or
    // reject every view it is given. For example, id 95 accepts only "layout/fragment_home_0" and
    // builds FragmentHomeBindingImpl; the same tag under any other id is rejected.
    switch(internalId) {
      // Ids in this method start at 51 and run contiguously to 100 with no gaps. Id 51 is the
      // first layout handled here, activity_score_up_layout2.
      case  51:
      // The literal is the receiver of equals, so a null tag compares false and ends in the
      // exception below with "Received: null" rather than a NullPointerException. The match is
      // exact and case-sensitive: the view's tag must carry both the "layout/" prefix and the "_0"
      // suffix.
      if ("layout/activity_score_up_layout2_0".equals(tag)) {
        // The component is passed through unchanged. Nothing in this method reads it, so what a
        // given value means is decided by the binding's constructor.
        return new ActivityScoreUpLayout2BindingImpl(component, view);
      }
      // Every case either returns or throws, so control never falls through into the next case. A
      // new case must keep that shape. Otherwise a mismatched tag for one id would go on to be
      // tested against the next id's tag and could build the wrong binding. The message names the
      // expected layout and echoes the received tag, which is all the caller gets to tell the two
      // apart.
      throw new IllegalArgumentException("The tag for activity_score_up_layout2 is invalid. Received: " + tag);
      case  52:
      if ("layout/activity_select_compe_members_0".equals(tag)) {
        return new ActivitySelectCompeMembersBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_select_compe_members is invalid. Received: " + tag);
      case  53:
      if ("layout/activity_select_course_search_type_0".equals(tag)) {
        return new ActivitySelectCourseSearchTypeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_select_course_search_type is invalid. Received: " + tag);
      case  54:
      if ("layout/activity_select_member_0".equals(tag)) {
        return new ActivitySelectMemberBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_select_member is invalid. Received: " + tag);
      case  55:
      if ("layout/activity_select_time_0".equals(tag)) {
        return new ActivitySelectTimeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_select_time is invalid. Received: " + tag);
      case  56:
      if ("layout/activity_selection_scorelist_layout_0".equals(tag)) {
        return new ActivitySelectionScorelistLayoutBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_selection_scorelist_layout is invalid. Received: " + tag);
      case  57:
      if ("layout/activity_setting_app_about_0".equals(tag)) {
        return new ActivitySettingAppAboutBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_setting_app_about is invalid. Received: " + tag);
      case  58:
      if ("layout/activity_setting_app_faq_0".equals(tag)) {
        return new ActivitySettingAppFaqBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_setting_app_faq is invalid. Received: " + tag);
      case  59:
      if ("layout/activity_setting_club_0".equals(tag)) {
        return new ActivitySettingClubBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_setting_club is invalid. Received: " + tag);
      case  60:
      if ("layout/activity_setting_hidden_hole_0".equals(tag)) {
        return new ActivitySettingHiddenHoleBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_setting_hidden_hole is invalid. Received: " + tag);
      case  61:
      if ("layout/activity_setting_hole_complete_0".equals(tag)) {
        return new ActivitySettingHoleCompleteBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_setting_hole_complete is invalid. Received: " + tag);
      case  62:
      if ("layout/activity_setting_input_0".equals(tag)) {
        return new ActivitySettingInputBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_setting_input is invalid. Received: " + tag);
      case  63:
      if ("layout/activity_setting_input_method_0".equals(tag)) {
        return new ActivitySettingInputMethodBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_setting_input_method is invalid. Received: " + tag);
      case  64:
      if ("layout/activity_setting_sync_0".equals(tag)) {
        return new ActivitySettingSyncBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_setting_sync is invalid. Received: " + tag);
      case  65:
      if ("layout/activity_show_invitation_0".equals(tag)) {
        return new ActivityShowInvitationBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_show_invitation is invalid. Received: " + tag);
      case  66:
      if ("layout/activity_user_info_0".equals(tag)) {
        return new ActivityUserInfoBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      case  67:
      if ("layout/analysis_fairway_tab_layout_0".equals(tag)) {
        return new AnalysisFairwayTabLayoutBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for analysis_fairway_tab_layout is invalid. Received: " + tag);
      case  68:
      if ("layout/analysis_lesson_layout_0".equals(tag)) {
        return new AnalysisLessonLayoutBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for analysis_lesson_layout is invalid. Received: " + tag);
      case  69:
      if ("layout/analysis_round_validate_layout_0".equals(tag)) {
        return new AnalysisRoundValidateLayoutBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for analysis_round_validate_layout is invalid. Received: " + tag);
      case  70:
      if ("layout/analysis_tab_button_layout_0".equals(tag)) {
        return new AnalysisTabButtonLayoutBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for analysis_tab_button_layout is invalid. Received: " + tag);
      case  71:
      if ("layout/compe_login_pattern_layout_0".equals(tag)) {
        return new CompeLoginPatternLayoutBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for compe_login_pattern_layout is invalid. Received: " + tag);
      case  72:
      if ("layout/custom_tab_gear_0".equals(tag)) {
        return new CustomTabGearBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for custom_tab_gear is invalid. Received: " + tag);
      case  73:
      if ("layout/dialog_bar_progress_dialog_0".equals(tag)) {
        return new DialogBarProgressDialogBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_bar_progress_dialog is invalid. Received: " + tag);
      case  74:
      if ("layout/dialog_confirm_error_0".equals(tag)) {
        return new DialogConfirmErrorBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_confirm_error is invalid. Received: " + tag);
      case  75:
      if ("layout/dialog_confirm_yes_no_checkbox_0".equals(tag)) {
        return new DialogConfirmYesNoCheckboxBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_confirm_yes_no_checkbox is invalid. Received: " + tag);
      case  76:
      if ("layout/dialog_downloading_0".equals(tag)) {
        return new DialogDownloadingBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_downloading is invalid. Received: " + tag);
      case  77:
      if ("layout/dialog_gear_ranking_splash_heart_0".equals(tag)) {
        return new DialogGearRankingSplashHeartBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_gear_ranking_splash_heart is invalid. Received: " + tag);
      case  78:
      if ("layout/dialog_gear_ranking_splash_setting_0".equals(tag)) {
        return new DialogGearRankingSplashSettingBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_gear_ranking_splash_setting is invalid. Received: " + tag);
      case  79:
      if ("layout/dialog_google_store_0".equals(tag)) {
        return new DialogGoogleStoreBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_google_store is invalid. Received: " + tag);
      case  80:
      if ("layout/dialog_ok_cancel_0".equals(tag)) {
        return new DialogOkCancelBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_ok_cancel is invalid. Received: " + tag);
      case  81:
      if ("layout/dialog_onebtn_0".equals(tag)) {
        return new DialogOnebtnBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_onebtn is invalid. Received: " + tag);
      case  82:
      if ("layout/dialog_progress_0".equals(tag)) {
        return new DialogProgressBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      case  83:
      if ("layout/dialog_protection_policy_0".equals(tag)) {
        return new DialogProtectionPolicyBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_protection_policy is invalid. Received: " + tag);
      // This is the only case in the 51 to 100 range that passes an array. Every other case hands
      // the single view straight to its constructor.
      case  84:
      if ("layout/ex_or_half_score_bar_graph_0".equals(tag)) {
        // This binding's constructor takes an array of root views rather than a single view, so
        // the one view is wrapped in a one-element array. The bare view would not match that
        // constructor. Keep the wrapping if this case is moved or renumbered.
        return new ExOrHalfScoreBarGraphBindingImpl(component, new View[]{view});
      }
      throw new IllegalArgumentException("The tag for ex_or_half_score_bar_graph is invalid. Received: " + tag);
      case  85:
      if ("layout/fragment_course_map_0".equals(tag)) {
        return new FragmentCourseMapBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_course_map is invalid. Received: " + tag);
      case  86:
      if ("layout/fragment_course_map_header_0".equals(tag)) {
        return new FragmentCourseMapHeaderBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_course_map_header is invalid. Received: " + tag);
      case  87:
      if ("layout/fragment_course_map_info_0".equals(tag)) {
        return new FragmentCourseMapInfoBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_course_map_info is invalid. Received: " + tag);
      case  88:
      if ("layout/fragment_gear_info_0".equals(tag)) {
        return new FragmentGearInfoBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_gear_info is invalid. Received: " + tag);
      case  89:
      if ("layout/fragment_gear_news_0".equals(tag)) {
        return new FragmentGearNewsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_gear_news is invalid. Received: " + tag);
      case  90:
      if ("layout/fragment_gear_ranking_0".equals(tag)) {
        return new FragmentGearRankingBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_gear_ranking is invalid. Received: " + tag);
      case  91:
      if ("layout/fragment_gear_sale_0".equals(tag)) {
        return new FragmentGearSaleBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_gear_sale is invalid. Received: " + tag);
      case  92:
      if ("layout/fragment_graph_help_dialog_0".equals(tag)) {
        return new FragmentGraphHelpDialogBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_graph_help_dialog is invalid. Received: " + tag);
      case  93:
      if ("layout/fragment_group_filter_dialog_0".equals(tag)) {
        return new FragmentGroupFilterDialogBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_group_filter_dialog is invalid. Received: " + tag);
      case  94:
      if ("layout/fragment_hdcp_0".equals(tag)) {
        return new FragmentHdcpBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_hdcp is invalid. Received: " + tag);
      case  95:
      if ("layout/fragment_home_0".equals(tag)) {
        return new FragmentHomeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      case  96:
      if ("layout/fragment_loading_dialog_0".equals(tag)) {
        return new FragmentLoadingDialogBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_loading_dialog is invalid. Received: " + tag);
      case  97:
      if ("layout/fragment_push_notification_description_dialog_0".equals(tag)) {
        return new FragmentPushNotificationDescriptionDialogBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_push_notification_description_dialog is invalid. Received: " + tag);
      case  98:
      if ("layout/fragment_putt_0".equals(tag)) {
        return new FragmentPuttBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_putt is invalid. Received: " + tag);
      case  99:
      if ("layout/fragment_recovery_progress_dialog_0".equals(tag)) {
        return new FragmentRecoveryProgressDialogBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_recovery_progress_dialog is invalid. Received: " + tag);
      // 100 is the highest id this switch knows. Id 101 or above falls through to the null return
      // below unless a case is added for it.
      case  100:
      if ("layout/fragment_round_filter_dialog_0".equals(tag)) {
        return new FragmentRoundFilterDialogBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_round_filter_dialog is invalid. Received: " + tag);
    }
    // An id outside 51 to 100 ends here and yields null instead of an exception. Callers must
    // treat null as "no binding for this id" rather than as an error. Only a known id paired with
    // a wrong tag throws.
    return null;
  }

}
