/*
 * Resolves Android layout resource ids to view binding objects for the app's data-binding layouts,
 * and turns layout tags and binding variable ids into lookup values. getDataBinder first maps an
 * R.layout id to an internal id from 1 to 223 through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one
 * of five internalGetViewDataBinding methods by blocks of 50 ids, and that method checks the root
 * view's tag string before it builds the binding. Three layouts, internal ids 84, 176 and 193, can
 * also be built from several root views through the View[] overload. getLayoutId maps a tag string
 * back to an R.layout id, and convertBrIdToString names a binding variable id. All tables are
 * static, filled once when their class initializes, and this class only reads them afterwards.
 */
package jp.co.fennevo.reserve.score;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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
import jp.co.fennevo.reserve.score.databinding.RecyclerMenuItemNormalBindingImpl;
import jp.co.fennevo.reserve.score.databinding.RecyclerMenuItemSectionBindingImpl;
import jp.co.fennevo.reserve.score.databinding.RecyclerMenuItemSwitchBindingImpl;
import jp.co.fennevo.reserve.score.databinding.RecyclerRoundFilterItemBindingImpl;
import jp.co.fennevo.reserve.score.databinding.RecyclerTargetScoreItemBindingImpl;
import jp.co.fennevo.reserve.score.databinding.SectionFooterItemBindingImpl;
import jp.co.fennevo.reserve.score.databinding.SectionHeaderBindingImpl;
import jp.co.fennevo.reserve.score.databinding.SectionItemBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ShareScoreTypeABindingImpl;
import jp.co.fennevo.reserve.score.databinding.ShareScoreTypeBBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ShareScoreTypeCBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ViewFuchidoriTextWithIconBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ViewGraphScrollSliderBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ViewGreenPointBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ViewHazardBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ViewHeaderBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ViewIconPointBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ViewInput3ScoreTableBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ViewPinBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ViewPinInstrumentationPointBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ViewPointBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ViewUserLocationIconPointBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ViewUserTapIconPointBindingImpl;

// Data binding mapper: layout ID constants and the lookup table that maps layout IDs to them.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal id of the first layout. The numbers 1 to 223 in these constants match the values
   * stored in INTERNAL_LAYOUT_ID_LOOKUP and the case labels in the internalGetViewDataBinding
   * methods. Renumbering only one of these places would send a layout to another case, where the
   * tag check throws IllegalArgumentException, or to the wrong binding class.
   */
  private static final int LAYOUT_ACTIVITYADDNEWMEMBERS = 1;

  private static final int LAYOUT_ACTIVITYANALYSISFRAGMENT = 2;

  private static final int LAYOUT_ACTIVITYANALYSISGOLFCOURSECHANGE = 3;

  private static final int LAYOUT_ACTIVITYANALYSISVIEWFAIRWAY = 4;

  private static final int LAYOUT_ACTIVITYANALYSISVIEWPAR = 5;

  private static final int LAYOUT_ACTIVITYBALLHISTORY = 6;

  private static final int LAYOUT_ACTIVITYBALLINPUT = 7;

  private static final int LAYOUT_ACTIVITYBALLMAKERSELECT = 8;

  private static final int LAYOUT_ACTIVITYBALLSELECT = 9;

  private static final int LAYOUT_ACTIVITYCOMPEDETAIL = 10;

  private static final int LAYOUT_ACTIVITYCOMPEHANDICAPMEMBERS = 11;

  private static final int LAYOUT_ACTIVITYCOMPELIST = 12;

  private static final int LAYOUT_ACTIVITYCOMPELOGIN = 13;

  private static final int LAYOUT_ACTIVITYCOMPEMEMBER = 14;

  private static final int LAYOUT_ACTIVITYCOMPESETTINGSLAYOUT = 15;

  private static final int LAYOUT_ACTIVITYCONTACTLIST = 16;

  private static final int LAYOUT_ACTIVITYCOURSEMAP = 17;

  private static final int LAYOUT_ACTIVITYCOURSEMAPREPORTERROR = 18;

  private static final int LAYOUT_ACTIVITYCOURSEMAPSETTING = 19;

  private static final int LAYOUT_ACTIVITYCOURSESELECT = 20;

  private static final int LAYOUT_ACTIVITYGEAR = 21;

  private static final int LAYOUT_ACTIVITYGEARRANKINGSETTINGS = 22;

  private static final int LAYOUT_ACTIVITYGOLFBOOKING = 23;

  private static final int LAYOUT_ACTIVITYGOLFSHOP = 24;

  private static final int LAYOUT_ACTIVITYGRAPHBASELINE = 25;

  private static final int LAYOUT_ACTIVITYINPUT1SEARCHBYNAME = 26;

  private static final int LAYOUT_ACTIVITYINPUT1SEARCHGOLFCOURSENEARBY = 27;

  private static final int LAYOUT_ACTIVITYINPUT1SEARCHPLAYEDGOLFCOURSE = 28;

  private static final int LAYOUT_ACTIVITYINPUT1SEARCHRESERVEDGOLFCOURSE = 29;

  private static final int LAYOUT_ACTIVITYINPUT1SEARCHRESULT = 30;

  private static final int LAYOUT_ACTIVITYINPUT1SELECTAREA = 31;

  private static final int LAYOUT_ACTIVITYINPUT2 = 32;

  private static final int LAYOUT_ACTIVITYINPUT2FREE = 33;

  private static final int LAYOUT_ACTIVITYINPUT2FREEDETAILS = 34;

  private static final int LAYOUT_ACTIVITYINPUT2MEMBER = 35;

  private static final int LAYOUT_ACTIVITYINPUT2SELECT1STPLAYER = 36;

  private static final int LAYOUT_ACTIVITYINPUT3 = 37;

  private static final int LAYOUT_ACTIVITYINPUT4 = 38;

  private static final int LAYOUT_ACTIVITYINPUT4SUMMARY = 39;

  private static final int LAYOUT_ACTIVITYINPUT4SUMMARYSIXBUTTONLAYOUT = 40;

  private static final int LAYOUT_ACTIVITYINPUT4SUMMARYTHREEBUTTONLAYOUT = 41;

  private static final int LAYOUT_ACTIVITYINVITELOGIN = 42;

  private static final int LAYOUT_ACTIVITYLEADERBOARDCREATE = 43;

  private static final int LAYOUT_ACTIVITYMENULIST = 44;

  private static final int LAYOUT_ACTIVITYPREMIUMPLAN = 45;

  private static final int LAYOUT_ACTIVITYPRESENT = 46;

  private static final int LAYOUT_ACTIVITYSCORECARD = 47;

  private static final int LAYOUT_ACTIVITYSCOREHISTORY = 48;

  private static final int LAYOUT_ACTIVITYSCOREPHOTO = 49;

  /**
   * Last id of the first block: (50 - 1) / 50 = 0, so getDataBinder hands it to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYSCOREUP = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_ACTIVITYSCOREUPLAYOUT2 = 51;

  private static final int LAYOUT_ACTIVITYSELECTCOMPEMEMBERS = 52;

  private static final int LAYOUT_ACTIVITYSELECTCOURSESEARCHTYPE = 53;

  private static final int LAYOUT_ACTIVITYSELECTMEMBER = 54;

  private static final int LAYOUT_ACTIVITYSELECTTIME = 55;

  private static final int LAYOUT_ACTIVITYSELECTIONSCORELISTLAYOUT = 56;

  private static final int LAYOUT_ACTIVITYSETTINGAPPABOUT = 57;

  private static final int LAYOUT_ACTIVITYSETTINGAPPFAQ = 58;

  private static final int LAYOUT_ACTIVITYSETTINGCLUB = 59;

  private static final int LAYOUT_ACTIVITYSETTINGHIDDENHOLE = 60;

  private static final int LAYOUT_ACTIVITYSETTINGHOLECOMPLETE = 61;

  private static final int LAYOUT_ACTIVITYSETTINGINPUT = 62;

  private static final int LAYOUT_ACTIVITYSETTINGINPUTMETHOD = 63;

  private static final int LAYOUT_ACTIVITYSETTINGSYNC = 64;

  private static final int LAYOUT_ACTIVITYSHOWINVITATION = 65;

  private static final int LAYOUT_ACTIVITYUSERINFO = 66;

  private static final int LAYOUT_ANALYSISFAIRWAYTABLAYOUT = 67;

  private static final int LAYOUT_ANALYSISLESSONLAYOUT = 68;

  private static final int LAYOUT_ANALYSISROUNDVALIDATELAYOUT = 69;

  private static final int LAYOUT_ANALYSISTABBUTTONLAYOUT = 70;

  private static final int LAYOUT_COMPELOGINPATTERNLAYOUT = 71;

  private static final int LAYOUT_CUSTOMTABGEAR = 72;

  private static final int LAYOUT_DIALOGBARPROGRESSDIALOG = 73;

  private static final int LAYOUT_DIALOGCONFIRMERROR = 74;

  private static final int LAYOUT_DIALOGCONFIRMYESNOCHECKBOX = 75;

  private static final int LAYOUT_DIALOGDOWNLOADING = 76;

  private static final int LAYOUT_DIALOGGEARRANKINGSPLASHHEART = 77;

  private static final int LAYOUT_DIALOGGEARRANKINGSPLASHSETTING = 78;

  private static final int LAYOUT_DIALOGGOOGLESTORE = 79;

  private static final int LAYOUT_DIALOGOKCANCEL = 80;

  private static final int LAYOUT_DIALOGONEBTN = 81;

  private static final int LAYOUT_DIALOGPROGRESS = 82;

  private static final int LAYOUT_DIALOGPROTECTIONPOLICY = 83;

  /**
   * One of three layouts whose binding class is built from an array of root views. The single-view
   * path wraps the view in a one-element array, and the View[] overload of getDataBinder passes
   * every root view it receives.
   */
  private static final int LAYOUT_EXORHALFSCOREBARGRAPH = 84;

  private static final int LAYOUT_FRAGMENTCOURSEMAP = 85;

  private static final int LAYOUT_FRAGMENTCOURSEMAPHEADER = 86;

  private static final int LAYOUT_FRAGMENTCOURSEMAPINFO = 87;

  private static final int LAYOUT_FRAGMENTGEARINFO = 88;

  private static final int LAYOUT_FRAGMENTGEARNEWS = 89;

  private static final int LAYOUT_FRAGMENTGEARRANKING = 90;

  private static final int LAYOUT_FRAGMENTGEARSALE = 91;

  private static final int LAYOUT_FRAGMENTGRAPHHELPDIALOG = 92;

  private static final int LAYOUT_FRAGMENTGROUPFILTERDIALOG = 93;

  private static final int LAYOUT_FRAGMENTHDCP = 94;

  private static final int LAYOUT_FRAGMENTHOME = 95;

  private static final int LAYOUT_FRAGMENTLOADINGDIALOG = 96;

  private static final int LAYOUT_FRAGMENTPUSHNOTIFICATIONDESCRIPTIONDIALOG = 97;

  private static final int LAYOUT_FRAGMENTPUTT = 98;

  private static final int LAYOUT_FRAGMENTRECOVERYPROGRESSDIALOG = 99;

  /**
   * Last id routed to internalGetViewDataBinding1, because (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTROUNDFILTERDIALOG = 100;

  /**
   * First id routed to internalGetViewDataBinding2, because (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTSCORE = 101;

  private static final int LAYOUT_FRAGMENTSCOREPHOTOLAYOUTMODE = 102;

  private static final int LAYOUT_FRAGMENTSCOREPHOTOTHUMBNAIL = 103;

  private static final int LAYOUT_FRAGMENTSELECTTARGETSCOREDIALOG = 104;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 105;

  private static final int LAYOUT_FRAGMENTTUTORIALDIALOG = 106;

  private static final int LAYOUT_FRAGMENTVERTICALBUTTONDIALOG = 107;

  private static final int LAYOUT_FRAGMENTVERTICALBUTTONFLOATINGCLOSEDIALOG = 108;

  private static final int LAYOUT_FRAGMENTYESNODIALOG = 109;

  private static final int LAYOUT_FRAGMENTYESNOSHOWOPTIONDIALOG = 110;

  private static final int LAYOUT_FRIENDLISTCONTACTITEM = 111;

  private static final int LAYOUT_HEADER = 112;

  /**
   * Numbered 113, before input_2_free_course_info at 114. In this table the numbers run with the
   * layout names in character order, and '3' sorts before '_'.
   */
  private static final int LAYOUT_INPUT3LISTITEM = 113;

  private static final int LAYOUT_INPUT2FREECOURSEINFO = 114;

  private static final int LAYOUT_INPUT2PERSONALSETTING = 115;

  private static final int LAYOUT_ITEMBALLHISTORY = 116;

  private static final int LAYOUT_ITEMBALLMAKER = 117;

  private static final int LAYOUT_ITEMBALLSELECT = 118;

  private static final int LAYOUT_ITEMGEARNEWS = 119;

  private static final int LAYOUT_ITEMGEARNEWSMORE = 120;

  private static final int LAYOUT_ITEMGEARRANKINGDUMMY = 121;

  private static final int LAYOUT_ITEMGEARRANKINGEMPTY = 122;

  private static final int LAYOUT_ITEMGEARRANKINGHEART = 123;

  private static final int LAYOUT_ITEMGEARRANKINGRANK = 124;

  private static final int LAYOUT_ITEMGRAPHHELP = 125;

  private static final int LAYOUT_ITEMINPUT1SEARCHRESERVEDGOLFCOURSE = 126;

  private static final int LAYOUT_ITEMINPUT2FREEDETAILCHILD = 127;

  private static final int LAYOUT_ITEMINPUT2FREEDETAILGROUP = 128;

  private static final int LAYOUT_ITEMNOTIFICATIONLIST = 129;

  private static final int LAYOUT_ITEMNOTIFICATIONLISTBANNER = 130;

  private static final int LAYOUT_ITEMPRESENTCOUPON = 131;

  private static final int LAYOUT_ITEMPRESENTLIST = 132;

  private static final int LAYOUT_ITEMSCOREBARGRAPH = 133;

  private static final int LAYOUT_ITEMSCOREBARGRAPHEXORHALF = 134;

  private static final int LAYOUT_ITEMSEARCHDETAILRESULT = 135;

  private static final int LAYOUT_ITEMSECTIONHEADERTITLE = 136;

  private static final int LAYOUT_ITEMSETTINGCLUB = 137;

  private static final int LAYOUT_ITEMSETTINGCLUBSECTIONTITLE = 138;

  private static final int LAYOUT_ITEMSIMPLELIST = 139;

  private static final int LAYOUT_LAYOUTABOUTLIBRARY = 140;

  private static final int LAYOUT_LAYOUTABOUTTITLE = 141;

  private static final int LAYOUT_LAYOUTBACKGROUNDCANVAS = 142;

  private static final int LAYOUT_LAYOUTCAPTURESCORECARD = 143;

  private static final int LAYOUT_LAYOUTCOMPELISTCHANGETAB = 144;

  private static final int LAYOUT_LAYOUTCOMPELISTLOGINHEADER = 145;

  private static final int LAYOUT_LAYOUTCOMPELISTLOGOUTHEADER = 146;

  private static final int LAYOUT_LAYOUTCOURSEMAPCONCENTRICALLY = 147;

  private static final int LAYOUT_LAYOUTCOURSEMAPDEBUG = 148;

  private static final int LAYOUT_LAYOUTCOURSEMAPLASTTAB = 149;

  /**
   * Last id of the third block: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTCOURSEMAPPINPOINT = 150;

  /**
   * First id handled by internalGetViewDataBinding3: (151 - 1) / 50 = 3.
   */
  private static final int LAYOUT_LAYOUTCOURSEMAPPOINT = 151;

  private static final int LAYOUT_LAYOUTCOURSEMAPTAB = 152;

  private static final int LAYOUT_LAYOUTCOURSESELECTCOURSESEARCH = 153;

  private static final int LAYOUT_LAYOUTCOURSESELECTRESULT = 154;

  private static final int LAYOUT_LAYOUTCOURSESELECTRESUME = 155;

  private static final int LAYOUT_LAYOUTDIALOGBUTTON = 156;

  private static final int LAYOUT_LAYOUTELEVATION = 157;

  private static final int LAYOUT_LAYOUTGDOWEBVIEW = 158;

  private static final int LAYOUT_LAYOUTGEARINFOFOOTER = 159;

  private static final int LAYOUT_LAYOUTGEARINFOITEM = 160;

  private static final int LAYOUT_LAYOUTGEARRANKINGHEADERMENU = 161;

  private static final int LAYOUT_LAYOUTGEARRANKINGHEADERMENUFOOTERICONAREA = 162;

  private static final int LAYOUT_LAYOUTHOMEGEARITEM = 163;

  private static final int LAYOUT_LAYOUTHOMEGRAPHINFO = 164;

  private static final int LAYOUT_LAYOUTHOMEGRAPHINFOITEM = 165;

  private static final int LAYOUT_LAYOUTHOMEGRAPHINFOITEMFRACTION = 166;

  private static final int LAYOUT_LAYOUTHOMEGRAPHPANEL = 167;

  private static final int LAYOUT_LAYOUTHOMEMENU = 168;

  private static final int LAYOUT_LAYOUTHOMENOGRAPH = 169;

  private static final int LAYOUT_LAYOUTHOMEPRESENTCOUPON = 170;

  private static final int LAYOUT_LAYOUTHOMESCOREUP = 171;

  private static final int LAYOUT_LAYOUTHOMESUBCONTENTITEM = 172;

  private static final int LAYOUT_LAYOUTLINEGRAPHDATE = 173;

  private static final int LAYOUT_LAYOUTMAPREPORTERRORSELECTHOLE = 174;

  private static final int LAYOUT_LAYOUTNOTIFICATION = 175;

  /**
   * Second layout with a View[] constructor. Like 84 and 193, it has a case in the array overload
   * of getDataBinder.
   */
  private static final int LAYOUT_LAYOUTSCOREBARGRAPH = 176;

  private static final int LAYOUT_LAYOUTSCORECARDHEADER = 177;

  private static final int LAYOUT_LAYOUTSCORECARDHOLEBYHOLE = 178;

  private static final int LAYOUT_LAYOUTSCORECARDROUNDTITLE = 179;

  private static final int LAYOUT_LAYOUTSCORECARDTOTAL = 180;

  private static final int LAYOUT_LAYOUTSCORELINEGRAPH = 181;

  private static final int LAYOUT_LAYOUTSCORESCALE = 182;

  private static final int LAYOUT_LAYOUTSCORESCALELINE = 183;

  private static final int LAYOUT_LAYOUTSELECTMEMBERDESCRIPTION = 184;

  private static final int LAYOUT_LAYOUTSELECTMEMBERITEM = 185;

  private static final int LAYOUT_LAYOUTSELECTMEMBERMESSAGE = 186;

  private static final int LAYOUT_LAYOUTSELECTMEMBERNAVIGATE = 187;

  private static final int LAYOUT_LAYOUTSELECTMEMBERSAFEAREA = 188;

  private static final int LAYOUT_LAYOUTSPLASH = 189;

  private static final int LAYOUT_LAYOUTUSEDCOURSEMAP = 190;

  private static final int LAYOUT_LEADERBOADCOMMONITEM = 191;

  private static final int LAYOUT_LEADERBOARDCOMPERULELAYOUT = 192;

  /**
   * Third layout with a View[] constructor. It is also listed in the array overload.
   */
  private static final int LAYOUT_NORMALSCOREBARGRAPH = 193;

  private static final int LAYOUT_PAGERTEXTITEM = 194;

  private static final int LAYOUT_PREMIUMPLANBUTTONS = 195;

  private static final int LAYOUT_PREMIUMPLANLINKS = 196;

  private static final int LAYOUT_RECYCLERGROUPITEM = 197;

  private static final int LAYOUT_RECYCLERMENUITEMACCOUNT = 198;

  private static final int LAYOUT_RECYCLERMENUITEMAPP = 199;

  /**
   * Last id of the fourth block: (200 - 1) / 50 = 3.
   */
  private static final int LAYOUT_RECYCLERMENUITEMBANNER = 200;

  /**
   * First id handled by internalGetViewDataBinding4: (201 - 1) / 50 = 4.
   */
  private static final int LAYOUT_RECYCLERMENUITEMNORMAL = 201;

  private static final int LAYOUT_RECYCLERMENUITEMSECTION = 202;

  private static final int LAYOUT_RECYCLERMENUITEMSWITCH = 203;

  private static final int LAYOUT_RECYCLERROUNDFILTERITEM = 204;

  private static final int LAYOUT_RECYCLERTARGETSCOREITEM = 205;

  private static final int LAYOUT_SECTIONFOOTERITEM = 206;

  private static final int LAYOUT_SECTIONHEADER = 207;

  private static final int LAYOUT_SECTIONITEM = 208;

  private static final int LAYOUT_SHARESCORETYPEA = 209;

  private static final int LAYOUT_SHARESCORETYPEB = 210;

  private static final int LAYOUT_SHARESCORETYPEC = 211;

  private static final int LAYOUT_VIEWFUCHIDORITEXTWITHICON = 212;

  private static final int LAYOUT_VIEWGRAPHSCROLLSLIDER = 213;

  private static final int LAYOUT_VIEWGREENPOINT = 214;

  private static final int LAYOUT_VIEWHAZARD = 215;

  private static final int LAYOUT_VIEWHEADER = 216;

  private static final int LAYOUT_VIEWICONPOINT = 217;

  private static final int LAYOUT_VIEWINPUT3SCORETABLE = 218;

  private static final int LAYOUT_VIEWPIN = 219;

  private static final int LAYOUT_VIEWPININSTRUMENTATIONPOINT = 220;

  private static final int LAYOUT_VIEWPOINT = 221;

  private static final int LAYOUT_VIEWUSERLOCATIONICONPOINT = 222;

  /**
   * Highest internal id. Its block number is (223 - 1) / 50 = 4, so the five dispatch cases in
   * getDataBinder cover the whole range.
   */
  private static final int LAYOUT_VIEWUSERTAPICONPOINT = 223;

  /**
   * Keys are R.layout resource ids and values are internal ids 1 to 223. The initial capacity of
   * 223 equals the number of put calls in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(223);

  static {
    // Filled when DataBinderMapperImpl initializes, before any getDataBinder call can read it. A
    // layout missing from this block makes getDataBinder return null for it, even if a case and
    // tag check exist further down.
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
    // activity_score_up is the last entry of block 0. The next line starts block 1 with internal
    // id 51.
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
    // ex_or_half_score_bar_graph is stored like any other layout. Whether the single-view or the
    // View[] overload is used is decided only by which getDataBinder the caller invokes.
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
    // Worked route: R.layout.fragment_home maps to 95, and (95 - 1) / 50 = 1, so
    // internalGetViewDataBinding1 builds FragmentHomeBindingImpl at case 95.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_home, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_loading_dialog, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_push_notification_description_dialog, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.fragment_putt, 98);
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
    // Last put. No entry stores 0, which lets getDataBinder treat the 0 that SparseIntArray.get
    // returns for a missing key as "unknown layout".
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fennevo.reserve.score.R.layout.view_user_tap_icon_point, 223);
  }

  /**
   * Maps internal layout ids 1 to 50 and their tag to the matching generated binding
   * implementation, throwing when the tag does not match the expected layout.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Although the parameter is called layoutId, it holds the internal id, not the R.layout id:
    // getDataBinder passes localizedLayoutId here. Only ids 1 to 50 have cases.
    switch (layoutId) {
      case 1: {
        // The tag must equal this exact string. The equals call is made on the literal, so a tag
        // of another type, such as an Integer, gives false instead of an exception and ends in the
        // throw below.
        if ("layout/activity_add_new_members_0".equals(tag)) {
          return new ActivityAddNewMembersBindingImpl(component, view);
        }
        // The message includes the tag actually received. For example, a view inflated from
        // another layout reaches this case when the id and the view disagree, and the message
        // shows that other layout's tag.
        throw new IllegalArgumentException("The tag for activity_add_new_members is invalid. Received: " + tag);
      }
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
      // activity_input_2 needs the tag "layout/activity_input_2_0", while id 33 needs
      // "layout/activity_input_2_free_0". Each tag is matched in full with equals, so one tag is
      // never accepted for the other layout.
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
      case 39: {
        if ("layout/activity_input_4_summary_0".equals(tag)) {
          return new ActivityInput4SummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_4_summary is invalid. Received: " + tag);
      }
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
      // Last case of this method. Id 51 and above never reach this switch, because getDataBinder
      // sends them to the next method.
      case 50: {
        if ("layout/activity_score_up_0".equals(tag)) {
          return new ActivityScoreUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_score_up is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case here. getDataBinder passes ids 1 to 50 only, and each
    // of them has a case.
    return null;
  }

  /**
   * Checks the layout tag and builds the matching view binding for layout ids 51 to 100.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    // These cases have no braces and no break. Each one ends in return or throw, so control never
    // falls into the next label. A new branch here that completes normally would run on into the
    // following case.
    switch(internalId) {
      // First case of block 1: id 51 arrives because (51 - 1) / 50 = 1.
      case  51:
      if ("layout/activity_score_up_layout2_0".equals(tag)) {
        return new ActivityScoreUpLayout2BindingImpl(component, view);
      }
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
      case  84:
      if ("layout/ex_or_half_score_bar_graph_0".equals(tag)) {
        // ExOrHalfScoreBarGraphBindingImpl has a View[] constructor, so the lone inflated view is
        // wrapped in a one-element array. The same class is built from all root views in the
        // View[] overload of getDataBinder.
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
      // Example used in getLayoutId's trace: "layout/fragment_home_0" maps to
      // R.layout.fragment_home, then to internal id 95, and then to this case.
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
      // Last case of block 1: (100 - 1) / 50 = 1.
      case  100:
      if ("layout/fragment_round_filter_dialog_0".equals(tag)) {
        return new FragmentRoundFilterDialogBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_round_filter_dialog is invalid. Received: " + tag);
    }
    // Reached only for an id outside 51 to 100. getDataBinder's block arithmetic does not send any
    // such id to this method.
    return null;
  }

  // Maps internal layout ids 101..150 to their binding, after checking the view's layout tag.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Same mapping as the other blocks, with the tag test negated: a mismatch throws first, and
    // the binding is built only after the check passes. Behavior is identical to the positive-test
    // form.
    switch(internalId) {
      case 101: {
        if(!"layout/fragment_score_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_score is invalid. Received: " + tag);
        }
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
        // The shortest tag in the table. It must match exactly; a tag like "layout/view_header_0"
        // belongs to id 216 and is rejected here.
        if(!"layout/header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for header is invalid. Received: " + tag);
        }
        return new HeaderBindingImpl(component, view);
      }
      case 113: {
        // The tag has no underscore between "input" and "3", unlike
        // "layout/input_2_free_course_info_0" at case 114. Each literal has to match its layout's
        // tag character for character.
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
      // Last case of block 2: (150 - 1) / 50 = 2.
      case 150: {
        if(!"layout/layout_course_map_pin_point_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_course_map_pin_point is invalid. Received: " + tag);
        }
        return new LayoutCourseMapPinPointBindingImpl(component, view);
      }
    }
    // Reached only for an id outside 101 to 150, which getDataBinder does not pass to this method.
    return null;
  }

  /**
   * Maps internal ids 151 to 200, which arrive when (id - 1) / 50 = 3. For example, 176 gives 175
   * / 50 = 3. Each case checks the root view's tag before building the binding, and a mismatch
   * throws IllegalArgumentException with the received tag.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
        // First case of block 3: (151 - 1) / 50 = 3.
        case  151: {
          if ("layout/layout_course_map_point_0".equals(tag)) {
            return new LayoutCourseMapPointBindingImpl(bindingComponent, view);
          }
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
            // LayoutScoreBarGraphBindingImpl is built from a View array, so the single root view
            // is wrapped. The View[] overload of getDataBinder builds the same class from several
            // roots.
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
            // NormalScoreBarGraphBindingImpl also takes a View array; this is the third layout
            // wrapped this way.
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
        // Last case of block 3: (200 - 1) / 50 = 3.
        case  200: {
          if ("layout/recycler_menu_item_banner_0".equals(tag)) {
            return new RecyclerMenuItemBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recycler_menu_item_banner is invalid. Received: " + tag);
        }
    }
    // Reached only for an id outside 151 to 200.
    return null;
  }

  /**
   * Returns a new one-element list on each call. It holds a mapper from the androidx.databinding
   * base adapters package, so layouts or variables not covered here can be looked up there.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps ids 201 to 223, which arrive when (id - 1) / 50 = 4; for example, 223 gives 222 / 50 = 4.
   * The block has 23 cases rather than 50 because 223 is the highest id stored in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent localizedComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of block 4: (201 - 1) / 50 = 4.
      case  201: {
        if ("layout/recycler_menu_item_normal_0".equals(tag)) {
          return new RecyclerMenuItemNormalBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_menu_item_normal is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/recycler_menu_item_section_0".equals(tag)) {
          return new RecyclerMenuItemSectionBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_menu_item_section is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/recycler_menu_item_switch_0".equals(tag)) {
          return new RecyclerMenuItemSwitchBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_menu_item_switch is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/recycler_round_filter_item_0".equals(tag)) {
          return new RecyclerRoundFilterItemBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_round_filter_item is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/recycler_target_score_item_0".equals(tag)) {
          return new RecyclerTargetScoreItemBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_target_score_item is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/section_footer_item_0".equals(tag)) {
          return new SectionFooterItemBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_footer_item is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/section_header_0".equals(tag)) {
          return new SectionHeaderBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_header is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/section_item_0".equals(tag)) {
          return new SectionItemBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_item is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/share_score_type_a_0".equals(tag)) {
          return new ShareScoreTypeABindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_score_type_a is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/share_score_type_b_0".equals(tag)) {
          return new ShareScoreTypeBBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_score_type_b is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/share_score_type_c_0".equals(tag)) {
          return new ShareScoreTypeCBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_score_type_c is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/view_fuchidori_text_with_icon_0".equals(tag)) {
          return new ViewFuchidoriTextWithIconBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fuchidori_text_with_icon is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/view_graph_scroll_slider_0".equals(tag)) {
          return new ViewGraphScrollSliderBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_graph_scroll_slider is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/view_green_point_0".equals(tag)) {
          return new ViewGreenPointBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_green_point is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/view_hazard_0".equals(tag)) {
          return new ViewHazardBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_hazard is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/view_header_0".equals(tag)) {
          return new ViewHeaderBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_header is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/view_icon_point_0".equals(tag)) {
          return new ViewIconPointBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_icon_point is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/view_input_3_score_table_0".equals(tag)) {
          return new ViewInput3ScoreTableBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_input_3_score_table is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/view_pin_0".equals(tag)) {
          return new ViewPinBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_pin is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/view_pin_instrumentation_point_0".equals(tag)) {
          return new ViewPinInstrumentationPointBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_pin_instrumentation_point is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/view_point_0".equals(tag)) {
          return new ViewPointBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_point is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/view_user_location_icon_point_0".equals(tag)) {
          return new ViewUserLocationIconPointBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_user_location_icon_point is invalid. Received: " + tag);
      }
      // Highest internal id and last case of the last block.
      case  223: {
        if ("layout/view_user_tap_icon_point_0".equals(tag)) {
          return new ViewUserTapIconPointBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_user_tap_icon_point is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 201 to 223. No stored lookup value produces one, since 224 to
    // 250 are never put.
    return null;
  }

  /**
   * Builds the binding for one root view inflated from layoutId, which is an R.layout id. It
   * converts the id to an internal id, requires a non-null tag on the view, and routes by block of
   * 50 to a method that checks the tag text and creates the binding. It returns null for a layout
   * this mapper does not know, and throws when the tag is null or belongs to another layout.
   */
  @Override
  @SuppressWarnings("unchecked")
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, and every stored value is 1 or
    // more.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout skips the tag read and the dispatch and ends at the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known. A known layout whose root view has no tag
      // fails here, before any binding class is chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      final int switchResult;

      // Layout ids are split over several methods, 50 per method
      switchResult = (localizedLayoutId - 1) / 50;
      // Worked values: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, id
      // 95 gives 94 / 50 = 1, and id 223 gives 222 / 50 = 4. The stored range 1 to 223 yields only
      // 0 to 4, which are the cases listed.
      switch(switchResult) {
        // Block 0 covers internal ids 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers internal ids 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Block 2 covers internal ids 101 to 150.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Block 3 covers internal ids 151 to 200.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Block 4 covers internal ids 201 to 223.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Builds a binding from several root views for the three layouts whose binding classes accept a
   * View array. Only the first view's tag is checked; the whole array, including views after the
   * first, goes to the constructor as given.
   */
  @Override
  @SuppressWarnings("unchecked")
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so no tag is read and views[0] is
    // never indexed on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same conversion as the single-view overload: 0 means the layout is unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag comes from views[0] alone. A later view with a different or missing tag is not
      // detected here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only ids 84, 176 and 193 have cases. Any other known layout falls out of this switch and
      // gets null rather than an exception, even when its tag is correct.
      switch(localizedLayoutId) {
        // Id 84 is ex_or_half_score_bar_graph; it is the same tag check as in
        // internalGetViewDataBinding1, but the caller's array is passed unchanged.
        case  84: {
          if ("layout/ex_or_half_score_bar_graph_0".equals(tag)) {
            return new ExOrHalfScoreBarGraphBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for ex_or_half_score_bar_graph is invalid. Received: " + tag);
        }
        // Id 176 is layout_score_bar_graph, matching the wrapped single-view case in
        // internalGetViewDataBinding3.
        case  176: {
          if ("layout/layout_score_bar_graph_0".equals(tag)) {
            return new LayoutScoreBarGraphBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_score_bar_graph is invalid. Received: " + tag);
        }
        // Id 193 is normal_score_bar_graph, matching the wrapped single-view case in
        // internalGetViewDataBinding3.
        case  193: {
          if ("layout/normal_score_bar_graph_0".equals(tag)) {
            return new NormalScoreBarGraphBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for normal_score_bar_graph is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown layout, or for a known layout without a View[] case above.
    return null;
  }

  /**
   * Maps a tag string to its R.layout id; it is the reverse of the string checks in the
   * internalGetViewDataBinding methods, and 0 means no match. Trace: "layout/fragment_home_0"
   * gives R.layout.fragment_home, and getDataBinder then turns that into internal id 95 and builds
   * FragmentHomeBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before sKeys is touched, so InnerLayoutIdLookup is not initialized by
    // this call.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys runs InnerLayoutIdLookup's static block, filling all 223 entries.
    // HashMap.get returns null for a tag that is not a key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so an unknown tag yields 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id from 0 to 47. Any other id, such as 48 or
   * -1, gives null from SparseArray.get, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup and fills its 48 entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lookup table that maps layout tags to their layout resource ids.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that the internal methods compare against, and values are
     * R.layout ids. Being a nested static class, it is initialized on its first use in getLayoutId
     * rather than with the outer class.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(223);

    static {
      // Each key must stay identical to the literal in the matching case. Otherwise getLayoutId
      // would return an id whose tag check then fails in getDataBinder.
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
      sKeys.put("layout/activity_input_1_search_by_name_0", jp.co.fennevo.reserve.score.R.layout.activity_input_1_search_by_name);
      sKeys.put("layout/activity_input_1_search_golf_course_near_by_0", jp.co.fennevo.reserve.score.R.layout.activity_input_1_search_golf_course_near_by);
      sKeys.put("layout/activity_input_1_search_played_golf_course_0", jp.co.fennevo.reserve.score.R.layout.activity_input_1_search_played_golf_course);
      sKeys.put("layout/activity_input_1_search_reserved_golf_course_0", jp.co.fennevo.reserve.score.R.layout.activity_input_1_search_reserved_golf_course);
      sKeys.put("layout/activity_input_1_search_result_0", jp.co.fennevo.reserve.score.R.layout.activity_input_1_search_result);
      sKeys.put("layout/activity_input_1_select_area_0", jp.co.fennevo.reserve.score.R.layout.activity_input_1_select_area);
      sKeys.put("layout/activity_input_2_0", jp.co.fennevo.reserve.score.R.layout.activity_input_2);
      sKeys.put("layout/activity_input_2_free_0", jp.co.fennevo.reserve.score.R.layout.activity_input_2_free);
      sKeys.put("layout/activity_input_2_free_details_0", jp.co.fennevo.reserve.score.R.layout.activity_input_2_free_details);
      sKeys.put("layout/activity_input_2_member_0", jp.co.fennevo.reserve.score.R.layout.activity_input_2_member);
      sKeys.put("layout/activity_input_2_select_1st_player_0", jp.co.fennevo.reserve.score.R.layout.activity_input_2_select_1st_player);
      sKeys.put("layout/activity_input_3_0", jp.co.fennevo.reserve.score.R.layout.activity_input_3);
      sKeys.put("layout/activity_input_4_0", jp.co.fennevo.reserve.score.R.layout.activity_input_4);
      sKeys.put("layout/activity_input_4_summary_0", jp.co.fennevo.reserve.score.R.layout.activity_input_4_summary);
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
      // Stored like any other layout; getLayoutId does not indicate that this layout also has a
      // View[] path.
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
      // The same string is checked in case 112. Keeping both in step is what makes getLayoutId and
      // getDataBinder agree for this layout.
      sKeys.put("layout/header_0", jp.co.fennevo.reserve.score.R.layout.header);
      sKeys.put("layout/input3_list_item_0", jp.co.fennevo.reserve.score.R.layout.input3_list_item);
      sKeys.put("layout/input_2_free_course_info_0", jp.co.fennevo.reserve.score.R.layout.input_2_free_course_info);
      sKeys.put("layout/input_2_personal_setting_0", jp.co.fennevo.reserve.score.R.layout.input_2_personal_setting);
      sKeys.put("layout/item_ball_history_0", jp.co.fennevo.reserve.score.R.layout.item_ball_history);
      sKeys.put("layout/item_ball_maker_0", jp.co.fennevo.reserve.score.R.layout.item_ball_maker);
      sKeys.put("layout/item_ball_select_0", jp.co.fennevo.reserve.score.R.layout.item_ball_select);
      sKeys.put("layout/item_gear_news_0", jp.co.fennevo.reserve.score.R.layout.item_gear_news);
      sKeys.put("layout/item_gear_news_more_0", jp.co.fennevo.reserve.score.R.layout.item_gear_news_more);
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
      // The tag for internal id 176; getDataBinder's array overload compares views[0]'s tag with
      // this same string.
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
      sKeys.put("layout/leader_boad_common_item_0", jp.co.fennevo.reserve.score.R.layout.leader_boad_common_item);
      sKeys.put("layout/leader_board_compe_rule_layout_0", jp.co.fennevo.reserve.score.R.layout.leader_board_compe_rule_layout);
      // The tag for internal id 193, also compared in the View[] overload.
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
      // Last of the 223 entries, matching internal id 223 in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_user_tap_icon_point_0", jp.co.fennevo.reserve.score.R.layout.view_user_tap_icon_point);
    }
  }

  /** Maps binding variable ids to their variable names. */
  private static class InnerBrLookup {
    /**
     * Holds 48 entries with ids 0 to 47, matching its initial capacity. Like InnerLayoutIdLookup,
     * it fills on first use.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(48);
    static {
        sKeys.put(0, "_all");
        // From id 1 on, the names are in alphabetical order. A variable added in the middle would
        // change the ids of every later name, so any code holding these numbers would have to
        // change with them.
        sKeys.put(1, "appVersion");
        sKeys.put(2, "bannerClick");
        sKeys.put(3, "click");
        sKeys.put(4, "clickEvent");
        sKeys.put(5, "clubItem");
        sKeys.put(6, "content");
        sKeys.put(7, "courseName");
        sKeys.put(8, "data");
        sKeys.put(9, "date");
        sKeys.put(10, "debugModeVisibility");
        sKeys.put(11, "fraction");
        sKeys.put(12, "friendListInfo");
        sKeys.put(13, "futureClickListener");
        sKeys.put(14, "gcGeneral");
        sKeys.put(15, "gearNews");
        sKeys.put(16, "gearSale");
        sKeys.put(17, "golfCourseName");
        sKeys.put(18, "headerInfo");
        sKeys.put(19, "headerTitle");
        sKeys.put(20, "heartClickEvent");
        sKeys.put(21, "imageUri");
        sKeys.put(22, "index");
        sKeys.put(23, "isAnalysisDisplay");
        sKeys.put(24, "isSupport");
        sKeys.put(25, "item");
        sKeys.put(26, "mainVM");
        sKeys.put(27, "memberData");
        sKeys.put(28, "messageId");
        sKeys.put(29, "noExists");
        sKeys.put(30, "onClick");
        sKeys.put(31, "openUrlEvent");
        sKeys.put(32, "pastClickListener");
        sKeys.put(33, "rankItem");
        sKeys.put(34, "reserve");
        sKeys.put(35, "roundInfo");
        sKeys.put(36, "roundType");
        sKeys.put(37, "rowClickListener");
        sKeys.put(38, "shouldShowEdit");
        sKeys.put(39, "title");
        sKeys.put(40, "titleId");
        sKeys.put(41, "titleImageId");
        sKeys.put(42, "totalInfo");
        sKeys.put(43, "unsupported");
        sKeys.put(44, "value");
        sKeys.put(45, "viewModel");
        sKeys.put(46, "vm");
        // Highest id in this table; convertBrIdToString returns null for 48 and above.
        sKeys.put(47, "year");
    }
  }
}
