/*
 * Wraps the views of the activity_input_4_summary layout so a screen can reach them as typed
 * fields and attach an Input4SummaryViewModel as its data. Callers get an instance through one of
 * the inflate overloads, which build the view tree, or through bind, which wraps a tree that
 * already exists. All of these funnel into the androidx ViewDataBinding helpers, passing either a
 * given binding component or the default one. The constructor takes the found views in a fixed
 * order and stores each one in its final field. A concrete subclass implements setVm, and getVm
 * reads the shared mVm field that the subclass is meant to fill.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;
import jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel;

/**
 * Abstract, so the layout-specific subclass supplies setVm and the binding logic while this type
 * gives callers a stable set of view fields.
 */
public abstract class ActivityInput4SummaryBinding extends ViewDataBinding {
  /**
   * Start of the score rows: members 1 to 3 each have Hdcp, Name, Net and Score views. The user
   * row has Hdcp, Net, Pat and Score views but no Name view.
   */
  @NonNull
  public final TextView actInput4SumaryMember1HdcpView;

  @NonNull
  public final TextView actInput4SumaryMember1NameView;

  @NonNull
  public final TextView actInput4SumaryMember1NetView;

  @NonNull
  public final TextView actInput4SumaryMember1ScoreView;

  @NonNull
  public final TextView actInput4SumaryMember2HdcpView;

  @NonNull
  public final TextView actInput4SumaryMember2NameView;

  @NonNull
  public final TextView actInput4SumaryMember2NetView;

  @NonNull
  public final TextView actInput4SumaryMember2ScoreView;

  @NonNull
  public final TextView actInput4SumaryMember3HdcpView;

  @NonNull
  public final TextView actInput4SumaryMember3NameView;

  @NonNull
  public final TextView actInput4SumaryMember3NetView;

  @NonNull
  public final TextView actInput4SumaryMember3ScoreView;

  @NonNull
  public final TextView actInput4SumaryUserHdcpView;

  @NonNull
  public final TextView actInput4SumaryUserNetView;

  @NonNull
  public final TextView actInput4SumaryUserPatView;

  @NonNull
  public final TextView actInput4SumaryUserScoreView;

  @NonNull
  public final TextView backHomeButton;

  /**
   * Typed as another binding class, so the views of the included button layout are reached through
   * this object rather than directly from this class.
   */
  @NonNull
  public final ActivityInput4SummarySixButtonLayoutBinding compeMenuButtonView;

  @NonNull
  public final RelativeLayout courseInfoLayout;

  @NonNull
  public final ImageButton detailBtn;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView input4SummaryBallImage;

  @NonNull
  public final RelativeLayout input4SummaryBallLayer;

  @NonNull
  public final ImageView input4SummaryBallLink;

  @NonNull
  public final TextView input4SummaryBallMakerName;

  @NonNull
  public final TextView input4SummaryBallName;

  @NonNull
  public final TextView input4SummaryBallTitle;

  @NonNull
  public final TextView input4SummaryDescriptionTextview;

  @NonNull
  public final TextView input4SummaryRoundMemoCompanionMember;

  @NonNull
  public final TextView input4SummaryRoundMemoCompanionTitle;

  @NonNull
  public final ImageButton input4SummaryRoundMemoEditButton;

  @NonNull
  public final EditText input4SummaryRoundMemoEditText;

  @NonNull
  public final TextView input4SummaryRoundMemoText;

  @NonNull
  public final ImageButton input4SyncHelpBtn;

  @NonNull
  public final RelativeLayout layoutInput4Sync;

  @NonNull
  public final RelativeLayout llTitle;

  /**
   * Also a nested binding, for the three-button layout. It is separate from compeMenuButtonView,
   * so code that touches menu buttons must pick the right one.
   */
  @NonNull
  public final ActivityInput4SummaryThreeButtonLayoutBinding menuButtonView;

  @NonNull
  public final ScrollView scrollInput4All;

  @NonNull
  public final TextView textViewGolfCourseName;

  @NonNull
  public final TextView tvMyselfInput4summary;

  @NonNull
  public final TextView tvRoundDate;

  /**
   * Observable data-binding property backing getVm. It stays null until an implementation of setVm
   * assigns it, so readers of getVm must handle null.
   */
  @Bindable
  protected Input4SummaryViewModel mVm;

  /**
   * Receives every view already located in the inflated tree, in the same order as the fields.
   * Many neighbouring parameters are all TextView, so a caller that swaps two of them still
   * compiles but wires the wrong view to a field. _localFieldCount tells the base class how many
   * observable fields it will track.
   */
  protected ActivityInput4SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actInput4SumaryMember1HdcpView, TextView actInput4SumaryMember1NameView,
      TextView actInput4SumaryMember1NetView, TextView actInput4SumaryMember1ScoreView,
      TextView actInput4SumaryMember2HdcpView, TextView actInput4SumaryMember2NameView,
      TextView actInput4SumaryMember2NetView, TextView actInput4SumaryMember2ScoreView,
      TextView actInput4SumaryMember3HdcpView, TextView actInput4SumaryMember3NameView,
      TextView actInput4SumaryMember3NetView, TextView actInput4SumaryMember3ScoreView,
      TextView actInput4SumaryUserHdcpView, TextView actInput4SumaryUserNetView,
      TextView actInput4SumaryUserPatView, TextView actInput4SumaryUserScoreView,
      TextView backHomeButton, ActivityInput4SummarySixButtonLayoutBinding compeMenuButtonView,
      RelativeLayout courseInfoLayout, ImageButton detailBtn, HeaderView headerView,
      ImageView input4SummaryBallImage, RelativeLayout input4SummaryBallLayer,
      ImageView input4SummaryBallLink, TextView input4SummaryBallMakerName,
      TextView input4SummaryBallName, TextView input4SummaryBallTitle,
      TextView input4SummaryDescriptionTextview, TextView input4SummaryRoundMemoCompanionMember,
      TextView input4SummaryRoundMemoCompanionTitle, ImageButton input4SummaryRoundMemoEditButton,
      EditText input4SummaryRoundMemoEditText, TextView input4SummaryRoundMemoText,
      ImageButton input4SyncHelpBtn, RelativeLayout layoutInput4Sync, RelativeLayout llTitle,
      ActivityInput4SummaryThreeButtonLayoutBinding menuButtonView, ScrollView scrollInput4All,
      TextView textViewGolfCourseName, TextView tvMyselfInput4summary, TextView tvRoundDate) {
    // The base constructor must run first, since Java requires it, and it records the root view
    // and binding component before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.actInput4SumaryMember1HdcpView = actInput4SumaryMember1HdcpView;
    this.actInput4SumaryMember1NameView = actInput4SumaryMember1NameView;
    this.actInput4SumaryMember1NetView = actInput4SumaryMember1NetView;
    this.actInput4SumaryMember1ScoreView = actInput4SumaryMember1ScoreView;
    this.actInput4SumaryMember2HdcpView = actInput4SumaryMember2HdcpView;
    this.actInput4SumaryMember2NameView = actInput4SumaryMember2NameView;
    this.actInput4SumaryMember2NetView = actInput4SumaryMember2NetView;
    this.actInput4SumaryMember2ScoreView = actInput4SumaryMember2ScoreView;
    this.actInput4SumaryMember3HdcpView = actInput4SumaryMember3HdcpView;
    this.actInput4SumaryMember3NameView = actInput4SumaryMember3NameView;
    this.actInput4SumaryMember3NetView = actInput4SumaryMember3NetView;
    this.actInput4SumaryMember3ScoreView = actInput4SumaryMember3ScoreView;
    this.actInput4SumaryUserHdcpView = actInput4SumaryUserHdcpView;
    this.actInput4SumaryUserNetView = actInput4SumaryUserNetView;
    this.actInput4SumaryUserPatView = actInput4SumaryUserPatView;
    this.actInput4SumaryUserScoreView = actInput4SumaryUserScoreView;
    this.backHomeButton = backHomeButton;
    this.compeMenuButtonView = compeMenuButtonView;
    this.courseInfoLayout = courseInfoLayout;
    this.detailBtn = detailBtn;
    this.headerView = headerView;
    this.input4SummaryBallImage = input4SummaryBallImage;
    this.input4SummaryBallLayer = input4SummaryBallLayer;
    this.input4SummaryBallLink = input4SummaryBallLink;
    this.input4SummaryBallMakerName = input4SummaryBallMakerName;
    this.input4SummaryBallName = input4SummaryBallName;
    this.input4SummaryBallTitle = input4SummaryBallTitle;
    this.input4SummaryDescriptionTextview = input4SummaryDescriptionTextview;
    this.input4SummaryRoundMemoCompanionMember = input4SummaryRoundMemoCompanionMember;
    this.input4SummaryRoundMemoCompanionTitle = input4SummaryRoundMemoCompanionTitle;
    this.input4SummaryRoundMemoEditButton = input4SummaryRoundMemoEditButton;
    this.input4SummaryRoundMemoEditText = input4SummaryRoundMemoEditText;
    this.input4SummaryRoundMemoText = input4SummaryRoundMemoText;
    this.input4SyncHelpBtn = input4SyncHelpBtn;
    this.layoutInput4Sync = layoutInput4Sync;
    this.llTitle = llTitle;
    this.menuButtonView = menuButtonView;
    this.scrollInput4All = scrollInput4All;
    this.textViewGolfCourseName = textViewGolfCourseName;
    this.tvMyselfInput4summary = tvMyselfInput4summary;
    this.tvRoundDate = tvRoundDate;
  }

  /**
   * The only abstract member. The concrete subclass decides how the model is stored and when the
   * views refresh. Passing null is allowed.
   */
  public abstract void setVm(@Nullable Input4SummaryViewModel vm);

  /**
   * Returns the last stored model without copying or checking it.
   */
  @Nullable
  public Input4SummaryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityInput4SummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, which is null when none has been set, and then
    // follows the two-argument path below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityInput4SummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    // Inflates with no parent and attachToRoot false. The layout's root parameters are therefore
    // not resolved against a container, and the caller must add the returned root view itself. The
    // cast holds because the layout id passed here belongs to this binding type.
    return (ActivityInput4SummaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_input_4_summary, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityInput4SummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the two-argument form but keeps the caller's parent. It fills the component in with
    // the default before handing off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityInput4SummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
    // Passes root and attachToRoot straight to inflation. With attachToRoot true the new view is
    // added to root. With it false, root only supplies layout parameters.
    return (ActivityInput4SummaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_input_4_summary, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view tree that is already inflated instead of creating one, using the default binding
   * component.
   */
  @NonNull
  public static ActivityInput4SummaryBinding bind(@NonNull View view) {
    // Passes the view on unchanged. Only the component is filled in here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityInput4SummaryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a tree built from activity_input_4_summary, because the result
    // is cast to this type using that layout id. Unlike the other factories, it carries no
    // non-null annotation on its return value.
    return (ActivityInput4SummaryBinding)bind(bindingComponent, view, R.layout.activity_input_4_summary);
  }
}
