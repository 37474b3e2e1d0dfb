package jp.co.fennevo.reserve.score;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.co.fennevo.reserve.score.databinding.FragmentScoreBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentScorePhotoLayoutModeBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentScorePhotoThumbnailBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentSelectTargetScoreDialogBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentTutorialBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentTutorialDialogBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentVerticalButtonDialogBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentVerticalButtonFloatingCloseDialogBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentYesNoDialogBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FragmentYesNoShowOptionDialogBindingImpl;
import jp.co.fennevo.reserve.score.databinding.FriendListContactItemBindingImpl;
import jp.co.fennevo.reserve.score.databinding.HeaderBindingImpl;
import jp.co.fennevo.reserve.score.databinding.Input2FreeCourseInfoBindingImpl;
import jp.co.fennevo.reserve.score.databinding.Input2PersonalSettingBindingImpl;
import jp.co.fennevo.reserve.score.databinding.Input3ListItemBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ItemBallHistoryBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ItemBallMakerBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ItemBallSelectBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ItemGearNewsBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ItemGearNewsMoreBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ItemGearRankingDummyBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ItemGearRankingEmptyBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ItemGearRankingHeartBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ItemGearRankingRankBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ItemGraphHelpBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ItemInput1SearchReservedGolfCourseBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailGroupBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ItemNotificationListBannerBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ItemNotificationListBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ItemPresentCouponBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ItemPresentListBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ItemScoreBarGraphBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ItemScoreBarGraphExOrHalfBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ItemSearchDetailResultBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ItemSectionHeaderTitleBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ItemSettingClubBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ItemSettingClubSectionTitleBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ItemSimpleListBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutAboutLibraryBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutAboutTitleBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutBackGroundCanvasBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutCaptureScoreCardBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutCompeListChangeTabBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutCompeListLoginHeaderBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutCompeListLogoutHeaderBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutCourseMapConcentricallyBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutCourseMapDebugBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutCourseMapLastTabBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutCourseMapPinPointBindingImpl;

/**
 * Resolves a binding for a view whose layout id falls in 101..150, and checks that the view's tag
 * names the same layout before building it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps internal layout ids 101..150 to their binding, after checking the view's layout tag.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case pairs one numeric id with one layout tag and one binding class. These three must
    // change together, or a view will be rejected or bound to the wrong class. In this range the
    // ids follow the ASCII order of the layout names.
    switch(internalId) {
      case 101: {
        // The literal comes first, so a null tag fails the check and throws with "Received: null"
        // instead of a NullPointerException. The "_0" suffix is part of the expected tag, so a tag
        // with any other suffix is rejected too.
        if(!"layout/fragment_score_0".equals(tag)) {
          // A known id with the wrong tag throws instead of returning null. A view inflated from a
          // different layout is therefore never wrapped in this binding.
          throw new IllegalArgumentException("The tag for fragment_score is invalid. Received: " + tag);
        }
        // The binding is built around the view that is passed in rather than inflating a new one.
        // The tag check above is the only guard that the view matches this class.
        return new FragmentScoreBindingImpl(component, view);
      }
      case 102: {
        if(!"layout/fragment_score_photo_layout_mode_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_score_photo_layout_mode is invalid. Received: " + tag);
        }
        return new FragmentScorePhotoLayoutModeBindingImpl(component, view);
      }
      case 103: {
        if(!"layout/fragment_score_photo_thumbnail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_score_photo_thumbnail is invalid. Received: " + tag);
        }
        return new FragmentScorePhotoThumbnailBindingImpl(component, view);
      }
      case 104: {
        if(!"layout/fragment_select_target_score_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_select_target_score_dialog is invalid. Received: " + tag);
        }
        return new FragmentSelectTargetScoreDialogBindingImpl(component, view);
      }
      case 105: {
        if(!"layout/fragment_tutorial_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        return new FragmentTutorialBindingImpl(component, view);
      }
      case 106: {
        if(!"layout/fragment_tutorial_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_tutorial_dialog is invalid. Received: " + tag);
        }
        return new FragmentTutorialDialogBindingImpl(component, view);
      }
      case 107: {
        if(!"layout/fragment_vertical_button_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_vertical_button_dialog is invalid. Received: " + tag);
        }
        return new FragmentVerticalButtonDialogBindingImpl(component, view);
      }
      case 108: {
        if(!"layout/fragment_vertical_button_floating_close_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_vertical_button_floating_close_dialog is invalid. Received: " + tag);
        }
        return new FragmentVerticalButtonFloatingCloseDialogBindingImpl(component, view);
      }
      case 109: {
        if(!"layout/fragment_yes_no_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_yes_no_dialog is invalid. Received: " + tag);
        }
        return new FragmentYesNoDialogBindingImpl(component, view);
      }
      case 110: {
        if(!"layout/fragment_yes_no_show_option_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_yes_no_show_option_dialog is invalid. Received: " + tag);
        }
        return new FragmentYesNoShowOptionDialogBindingImpl(component, view);
      }
      case 111: {
        if(!"layout/friend_list_contact_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for friend_list_contact_item is invalid. Received: " + tag);
        }
        return new FriendListContactItemBindingImpl(component, view);
      }
      case 112: {
        if(!"layout/header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for header is invalid. Received: " + tag);
        }
        return new HeaderBindingImpl(component, view);
      }
      // Id 113 goes to input3_list_item and 114 to input_2_free_course_info because '3' (0x33)
      // sorts before '_' (0x5F). Renaming either layout can change which of the two comes first.
      case 113: {
        if(!"layout/input3_list_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for input3_list_item is invalid. Received: " + tag);
        }
        return new Input3ListItemBindingImpl(component, view);
      }
      case 114: {
        if(!"layout/input_2_free_course_info_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for input_2_free_course_info is invalid. Received: " + tag);
        }
        return new Input2FreeCourseInfoBindingImpl(component, view);
      }
      case 115: {
        if(!"layout/input_2_personal_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for input_2_personal_setting is invalid. Received: " + tag);
        }
        return new Input2PersonalSettingBindingImpl(component, view);
      }
      case 116: {
        if(!"layout/item_ball_history_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_ball_history is invalid. Received: " + tag);
        }
        return new ItemBallHistoryBindingImpl(component, view);
      }
      case 117: {
        if(!"layout/item_ball_maker_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_ball_maker is invalid. Received: " + tag);
        }
        return new ItemBallMakerBindingImpl(component, view);
      }
      case 118: {
        if(!"layout/item_ball_select_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_ball_select is invalid. Received: " + tag);
        }
        return new ItemBallSelectBindingImpl(component, view);
      }
      case 119: {
        if(!"layout/item_gear_news_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_gear_news is invalid. Received: " + tag);
        }
        return new ItemGearNewsBindingImpl(component, view);
      }
      case 120: {
        if(!"layout/item_gear_news_more_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_gear_news_more is invalid. Received: " + tag);
        }
        return new ItemGearNewsMoreBindingImpl(component, view);
      }
      case 121: {
        if(!"layout/item_gear_ranking_dummy_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_gear_ranking_dummy is invalid. Received: " + tag);
        }
        return new ItemGearRankingDummyBindingImpl(component, view);
      }
      case 122: {
        if(!"layout/item_gear_ranking_empty_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_gear_ranking_empty is invalid. Received: " + tag);
        }
        return new ItemGearRankingEmptyBindingImpl(component, view);
      }
      case 123: {
        if(!"layout/item_gear_ranking_heart_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_gear_ranking_heart is invalid. Received: " + tag);
        }
        return new ItemGearRankingHeartBindingImpl(component, view);
      }
      case 124: {
        if(!"layout/item_gear_ranking_rank_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_gear_ranking_rank is invalid. Received: " + tag);
        }
        return new ItemGearRankingRankBindingImpl(component, view);
      }
      case 125: {
        if(!"layout/item_graph_help_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_graph_help is invalid. Received: " + tag);
        }
        return new ItemGraphHelpBindingImpl(component, view);
      }
      // item_input1_search_reserved_golf_course takes 126, ahead of item_input_2_free_detail_child
      // at 127. '1' (0x31) sorts before '_' (0x5F), so the same ASCII ordering applies.
      case 126: {
        if(!"layout/item_input1_search_reserved_golf_course_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_input1_search_reserved_golf_course is invalid. Received: " + tag);
        }
        return new ItemInput1SearchReservedGolfCourseBindingImpl(component, view);
      }
      case 127: {
        if(!"layout/item_input_2_free_detail_child_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_input_2_free_detail_child is invalid. Received: " + tag);
        }
        return new ItemInput2FreeDetailChildBindingImpl(component, view);
      }
      case 128: {
        if(!"layout/item_input_2_free_detail_group_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_input_2_free_detail_group is invalid. Received: " + tag);
        }
        return new ItemInput2FreeDetailGroupBindingImpl(component, view);
      }
      // item_notification_list takes 129 and item_notification_list_banner takes 130, because a
      // name sorts before any longer name it is a prefix of.
      case 129: {
        if(!"layout/item_notification_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_notification_list is invalid. Received: " + tag);
        }
        return new ItemNotificationListBindingImpl(component, view);
      }
      case 130: {
        if(!"layout/item_notification_list_banner_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_notification_list_banner is invalid. Received: " + tag);
        }
        return new ItemNotificationListBannerBindingImpl(component, view);
      }
      case 131: {
        if(!"layout/item_present_coupon_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_present_coupon is invalid. Received: " + tag);
        }
        return new ItemPresentCouponBindingImpl(component, view);
      }
      case 132: {
        if(!"layout/item_present_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_present_list is invalid. Received: " + tag);
        }
        return new ItemPresentListBindingImpl(component, view);
      }
      case 133: {
        if(!"layout/item_score_bar_graph_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_score_bar_graph is invalid. Received: " + tag);
        }
        return new ItemScoreBarGraphBindingImpl(component, view);
      }
      case 134: {
        if(!"layout/item_score_bar_graph_ex_or_half_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_score_bar_graph_ex_or_half is invalid. Received: " + tag);
        }
        return new ItemScoreBarGraphExOrHalfBindingImpl(component, view);
      }
      case 135: {
        if(!"layout/item_search_detail_result_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_detail_result is invalid. Received: " + tag);
        }
        return new ItemSearchDetailResultBindingImpl(component, view);
      }
      case 136: {
        if(!"layout/item_section_header_title_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_section_header_title is invalid. Received: " + tag);
        }
        return new ItemSectionHeaderTitleBindingImpl(component, view);
      }
      case 137: {
        if(!"layout/item_setting_club_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_setting_club is invalid. Received: " + tag);
        }
        return new ItemSettingClubBindingImpl(component, view);
      }
      case 138: {
        if(!"layout/item_setting_club_section_title_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_setting_club_section_title is invalid. Received: " + tag);
        }
        return new ItemSettingClubSectionTitleBindingImpl(component, view);
      }
      case 139: {
        if(!"layout/item_simple_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_simple_list is invalid. Received: " + tag);
        }
        return new ItemSimpleListBindingImpl(component, view);
      }
      // From 140 on, the names share the layout_ prefix, for example layout_about_library. The tag
      // therefore reads "layout/layout_about_library_0", with "layout" twice, and it must be
      // matched exactly.
      case 140: {
        if(!"layout/layout_about_library_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_about_library is invalid. Received: " + tag);
        }
        return new LayoutAboutLibraryBindingImpl(component, view);
      }
      case 141: {
        if(!"layout/layout_about_title_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_about_title is invalid. Received: " + tag);
        }
        return new LayoutAboutTitleBindingImpl(component, view);
      }
      case 142: {
        if(!"layout/layout_back_ground_canvas_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_back_ground_canvas is invalid. Received: " + tag);
        }
        return new LayoutBackGroundCanvasBindingImpl(component, view);
      }
      case 143: {
        if(!"layout/layout_capture_score_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_capture_score_card is invalid. Received: " + tag);
        }
        return new LayoutCaptureScoreCardBindingImpl(component, view);
      }
      case 144: {
        if(!"layout/layout_compe_list_change_tab_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_compe_list_change_tab is invalid. Received: " + tag);
        }
        return new LayoutCompeListChangeTabBindingImpl(component, view);
      }
      case 145: {
        if(!"layout/layout_compe_list_login_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_compe_list_login_header is invalid. Received: " + tag);
        }
        return new LayoutCompeListLoginHeaderBindingImpl(component, view);
      }
      case 146: {
        if(!"layout/layout_compe_list_logout_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_compe_list_logout_header is invalid. Received: " + tag);
        }
        return new LayoutCompeListLogoutHeaderBindingImpl(component, view);
      }
      case 147: {
        if(!"layout/layout_course_map_concentrically_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_course_map_concentrically is invalid. Received: " + tag);
        }
        return new LayoutCourseMapConcentricallyBindingImpl(component, view);
      }
      case 148: {
        if(!"layout/layout_course_map_debug_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_course_map_debug is invalid. Received: " + tag);
        }
        return new LayoutCourseMapDebugBindingImpl(component, view);
      }
      case 149: {
        if(!"layout/layout_course_map_last_tab_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_course_map_last_tab is invalid. Received: " + tag);
        }
        return new LayoutCourseMapLastTabBindingImpl(component, view);
      }
      case 150: {
        if(!"layout/layout_course_map_pin_point_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_course_map_pin_point is invalid. Received: " + tag);
        }
        return new LayoutCourseMapPinPointBindingImpl(component, view);
      }
    }
    // Any id outside 101..150 reaches this line and returns null. A missing mapping therefore
    // shows up as null, while a known id with a mismatched tag shows up as an
    // IllegalArgumentException.
    return null;
  }

}
