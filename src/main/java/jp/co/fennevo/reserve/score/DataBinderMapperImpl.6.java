package jp.co.fennevo.reserve.score;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.co.fennevo.reserve.score.databinding.LayoutCourseMapPointBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutCourseMapTabBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutCourseSelectCourseSearchBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutCourseSelectResultBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutCourseSelectResumeBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutDialogButtonBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutElevationBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutGdoWebviewBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutGearInfoFooterBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutGearInfoItemBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutGearRankingHeaderMenuBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutGearRankingHeaderMenuFooterIconAreaBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutHomeGearItemBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutHomeGraphInfoBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutHomeGraphInfoItemBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutHomeGraphInfoItemFractionBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutHomeGraphPanelBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutHomeMenuBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutHomeNoGraphBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutHomePresentCouponBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutHomeScoreupBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutHomeSubContentItemBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutLineGraphDateBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutMapReportErrorSelectHoleBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutNotificationBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutScoreBarGraphBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutScoreCardHeaderBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutScoreCardHoleByHoleBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutScoreCardRoundTitleBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutScoreCardTotalBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutScoreLineGraphBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutScoreScaleBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutScoreScaleLineBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutSelectMemberDescriptionBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutSelectMemberItemBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutSelectMemberMessageBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutSelectMemberNavigateBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutSelectMemberSafeAreaBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutSplashBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutUsedCoursemapBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LeaderBoadCommonItemBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LeaderBoardCompeRuleLayoutBindingImpl;
import jp.co.fennevo.reserve.score.databinding.NormalScoreBarGraphBindingImpl;
import jp.co.fennevo.reserve.score.databinding.PagerTextItemBindingImpl;
import jp.co.fennevo.reserve.score.databinding.PremiumPlanButtonsBindingImpl;
import jp.co.fennevo.reserve.score.databinding.PremiumPlanLinksBindingImpl;
import jp.co.fennevo.reserve.score.databinding.RecyclerGroupItemBindingImpl;
import jp.co.fennevo.reserve.score.databinding.RecyclerMenuItemAccountBindingImpl;
import jp.co.fennevo.reserve.score.databinding.RecyclerMenuItemAppBindingImpl;
import jp.co.fennevo.reserve.score.databinding.RecyclerMenuItemBannerBindingImpl;

/**
 * Maps an internal layout id and the tag on a root view to the binding class for that layout. Each
 * branch checks the tag before it builds the binding. A mismatch between id and tag therefore
 * throws, rather than returning a binding of the wrong type for the view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Handles only internal ids 151 through 200. There are three outcomes: a matching id and tag
   * returns a newly constructed binding, since nothing is cached and every successful call builds
   * a fresh object. A matching id with any other tag throws IllegalArgumentException. An id
   * outside the range returns null. bindingComponent is passed unchanged to whichever constructor
   * runs and is not read or checked here.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Every case ends in a return or a throw, so no case falls through into the next. The final
    // return is reached only when no label matches. The ids are consecutive and follow the
    // alphabetical order of the layout names, from layout_course_map_point at 151 to
    // recycler_menu_item_banner at 200. Each label must stay paired with its own tag string and
    // binding class.
    switch(internalId) {
        // The accepted tag is "layout/" plus the layout name plus "_0". The string literal is the
        // receiver of equals. A null tag, or a tag that is not a String, simply fails the
        // comparison and reaches the throw instead of raising NullPointerException. Only the "_0"
        // form is accepted, so a tag for the same layout with any other suffix also throws.
        case  151: {
          if ("layout/layout_course_map_point_0".equals(tag)) {
            return new LayoutCourseMapPointBindingImpl(bindingComponent, view);
          }
          // The message includes the tag that was received, printed as "null" when the view
          // carries none. This lets a view inflated from one layout but looked up under another id
          // be traced from the exception alone.
          throw new IllegalArgumentException("The tag for layout_course_map_point is invalid. Received: " + tag);
        }
        case  152: {
          if ("layout/layout_course_map_tab_0".equals(tag)) {
            return new LayoutCourseMapTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_course_map_tab is invalid. Received: " + tag);
        }
        case  153: {
          if ("layout/layout_course_select_course_search_0".equals(tag)) {
            return new LayoutCourseSelectCourseSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_course_select_course_search is invalid. Received: " + tag);
        }
        case  154: {
          if ("layout/layout_course_select_result_0".equals(tag)) {
            return new LayoutCourseSelectResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_course_select_result is invalid. Received: " + tag);
        }
        case  155: {
          if ("layout/layout_course_select_resume_0".equals(tag)) {
            return new LayoutCourseSelectResumeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_course_select_resume is invalid. Received: " + tag);
        }
        case  156: {
          if ("layout/layout_dialog_button_0".equals(tag)) {
            return new LayoutDialogButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_button is invalid. Received: " + tag);
        }
        case  157: {
          if ("layout/layout_elevation_0".equals(tag)) {
            return new LayoutElevationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_elevation is invalid. Received: " + tag);
        }
        case  158: {
          if ("layout/layout_gdo_webview_0".equals(tag)) {
            return new LayoutGdoWebviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_gdo_webview is invalid. Received: " + tag);
        }
        case  159: {
          if ("layout/layout_gear_info_footer_0".equals(tag)) {
            return new LayoutGearInfoFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_gear_info_footer is invalid. Received: " + tag);
        }
        case  160: {
          if ("layout/layout_gear_info_item_0".equals(tag)) {
            return new LayoutGearInfoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_gear_info_item is invalid. Received: " + tag);
        }
        case  161: {
          if ("layout/layout_gear_ranking_header_menu_0".equals(tag)) {
            return new LayoutGearRankingHeaderMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_gear_ranking_header_menu is invalid. Received: " + tag);
        }
        case  162: {
          if ("layout/layout_gear_ranking_header_menu_footer_icon_area_0".equals(tag)) {
            return new LayoutGearRankingHeaderMenuFooterIconAreaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_gear_ranking_header_menu_footer_icon_area is invalid. Received: " + tag);
        }
        case  163: {
          if ("layout/layout_home_gear_item_0".equals(tag)) {
            return new LayoutHomeGearItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_gear_item is invalid. Received: " + tag);
        }
        case  164: {
          if ("layout/layout_home_graph_info_0".equals(tag)) {
            return new LayoutHomeGraphInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_graph_info is invalid. Received: " + tag);
        }
        case  165: {
          if ("layout/layout_home_graph_info_item_0".equals(tag)) {
            return new LayoutHomeGraphInfoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_graph_info_item is invalid. Received: " + tag);
        }
        case  166: {
          if ("layout/layout_home_graph_info_item_fraction_0".equals(tag)) {
            return new LayoutHomeGraphInfoItemFractionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_graph_info_item_fraction is invalid. Received: " + tag);
        }
        case  167: {
          if ("layout/layout_home_graph_panel_0".equals(tag)) {
            return new LayoutHomeGraphPanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_graph_panel is invalid. Received: " + tag);
        }
        case  168: {
          if ("layout/layout_home_menu_0".equals(tag)) {
            return new LayoutHomeMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_menu is invalid. Received: " + tag);
        }
        case  169: {
          if ("layout/layout_home_no_graph_0".equals(tag)) {
            return new LayoutHomeNoGraphBindingImpl(bindingComponent, view);
          }
          // This binding's constructor takes an array of root views rather than a single view. The
          // one view is wrapped in a one-element array. Passing the view directly would not match
          // that constructor.
          throw new IllegalArgumentException("The tag for layout_home_no_graph is invalid. Received: " + tag);
        }
        case  170: {
          if ("layout/layout_home_present_coupon_0".equals(tag)) {
            return new LayoutHomePresentCouponBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_present_coupon is invalid. Received: " + tag);
        }
        case  171: {
          if ("layout/layout_home_scoreup_0".equals(tag)) {
            return new LayoutHomeScoreupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_scoreup is invalid. Received: " + tag);
        }
        case  172: {
          // The tag string, the layout name in the message and the class name must all match the
          // layout resource name exactly as written here. The comparison is case-sensitive and
          // exact, with no normalisation, so renaming the layout without updating this string
          // makes every lookup for id 191 throw.
          if ("layout/layout_home_sub_content_item_0".equals(tag)) {
            return new LayoutHomeSubContentItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_sub_content_item is invalid. Received: " + tag);
        }
        case  173: {
          if ("layout/layout_line_graph_date_0".equals(tag)) {
            return new LayoutLineGraphDateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_line_graph_date is invalid. Received: " + tag);
        }
        case  174: {
          if ("layout/layout_map_report_error_select_hole_0".equals(tag)) {
            return new LayoutMapReportErrorSelectHoleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_map_report_error_select_hole is invalid. Received: " + tag);
        }
        case  175: {
          if ("layout/layout_notification_0".equals(tag)) {
            return new LayoutNotificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_notification is invalid. Received: " + tag);
        }
        case  176: {
          if ("layout/layout_score_bar_graph_0".equals(tag)) {
            return new LayoutScoreBarGraphBindingImpl(bindingComponent, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for layout_score_bar_graph is invalid. Received: " + tag);
        }
        case  177: {
          if ("layout/layout_score_card_header_0".equals(tag)) {
            return new LayoutScoreCardHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_score_card_header is invalid. Received: " + tag);
        }
        case  178: {
          if ("layout/layout_score_card_hole_by_hole_0".equals(tag)) {
            return new LayoutScoreCardHoleByHoleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_score_card_hole_by_hole is invalid. Received: " + tag);
        }
        case  179: {
          if ("layout/layout_score_card_round_title_0".equals(tag)) {
            return new LayoutScoreCardRoundTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_score_card_round_title is invalid. Received: " + tag);
        }
        case  180: {
          if ("layout/layout_score_card_total_0".equals(tag)) {
            return new LayoutScoreCardTotalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_score_card_total is invalid. Received: " + tag);
        }
        case  181: {
          if ("layout/layout_score_line_graph_0".equals(tag)) {
            return new LayoutScoreLineGraphBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_score_line_graph is invalid. Received: " + tag);
        }
        case  182: {
          if ("layout/layout_score_scale_0".equals(tag)) {
            return new LayoutScoreScaleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_score_scale is invalid. Received: " + tag);
        }
        case  183: {
          if ("layout/layout_score_scale_line_0".equals(tag)) {
            return new LayoutScoreScaleLineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_score_scale_line is invalid. Received: " + tag);
        }
        case  184: {
          if ("layout/layout_select_member_description_0".equals(tag)) {
            return new LayoutSelectMemberDescriptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_member_description is invalid. Received: " + tag);
        }
        case  185: {
          if ("layout/layout_select_member_item_0".equals(tag)) {
            return new LayoutSelectMemberItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_member_item is invalid. Received: " + tag);
        }
        case  186: {
          if ("layout/layout_select_member_message_0".equals(tag)) {
            return new LayoutSelectMemberMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_member_message is invalid. Received: " + tag);
        }
        case  187: {
          if ("layout/layout_select_member_navigate_0".equals(tag)) {
            return new LayoutSelectMemberNavigateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_member_navigate is invalid. Received: " + tag);
        }
        case  188: {
          if ("layout/layout_select_member_safe_area_0".equals(tag)) {
            return new LayoutSelectMemberSafeAreaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_member_safe_area is invalid. Received: " + tag);
        }
        case  189: {
          if ("layout/layout_splash_0".equals(tag)) {
            return new LayoutSplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_splash is invalid. Received: " + tag);
        }
        case  190: {
          if ("layout/layout_used_coursemap_0".equals(tag)) {
            return new LayoutUsedCoursemapBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_used_coursemap is invalid. Received: " + tag);
        }
        case  191: {
          if ("layout/leader_boad_common_item_0".equals(tag)) {
            return new LeaderBoadCommonItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for leader_boad_common_item is invalid. Received: " + tag);
        }
        case  192: {
          if ("layout/leader_board_compe_rule_layout_0".equals(tag)) {
            return new LeaderBoardCompeRuleLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for leader_board_compe_rule_layout is invalid. Received: " + tag);
        }
        case  193: {
          if ("layout/normal_score_bar_graph_0".equals(tag)) {
            return new NormalScoreBarGraphBindingImpl(bindingComponent, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for normal_score_bar_graph is invalid. Received: " + tag);
        }
        case  194: {
          if ("layout/pager_text_item_0".equals(tag)) {
            return new PagerTextItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pager_text_item is invalid. Received: " + tag);
        }
        case  195: {
          if ("layout/premium_plan_buttons_0".equals(tag)) {
            return new PremiumPlanButtonsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for premium_plan_buttons is invalid. Received: " + tag);
        }
        case  196: {
          if ("layout/premium_plan_links_0".equals(tag)) {
            return new PremiumPlanLinksBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for premium_plan_links is invalid. Received: " + tag);
        }
        case  197: {
          if ("layout/recycler_group_item_0".equals(tag)) {
            return new RecyclerGroupItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recycler_group_item is invalid. Received: " + tag);
        }
        case  198: {
          if ("layout/recycler_menu_item_account_0".equals(tag)) {
            return new RecyclerMenuItemAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recycler_menu_item_account is invalid. Received: " + tag);
        }
        case  199: {
          if ("layout/recycler_menu_item_app_0".equals(tag)) {
            return new RecyclerMenuItemAppBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recycler_menu_item_app is invalid. Received: " + tag);
        }
        case  200: {
          if ("layout/recycler_menu_item_banner_0".equals(tag)) {
            return new RecyclerMenuItemBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recycler_menu_item_banner is invalid. Received: " + tag);
        }
    }
    // Reached only for an internalId outside 151 through 200. Null here means the id belongs to no
    // case in this method. That differs from the exception, which signals a known id whose view
    // carries the wrong tag.
    return null;
  }

}
