/*
 * Declares typed, non-null references to the views of the activity_input_4 layout, plus a bindable
 * Input4ViewModel slot. It also provides static factories that create a binding for that layout.
 * The inflate overloads inflate R.layout.activity_input_4 through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap a view that is already inflated. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent(). The view model is held in mVm, read by getVm, and
 * assigned only through the abstract setVm.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;
import jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4ViewModel;

/**
 * Abstract so that a subclass supplies setVm and the binding logic; callers get instances only
 * through inflate or bind.
 */
public abstract class ActivityInput4Binding extends ViewDataBinding {
  /**
   * Each view field is final and assigned exactly once in the constructor, so it stays the same
   * view for the binding's lifetime.
   */
  @NonNull
  public final TextView actInput4SumaryMember1NameView;

  @NonNull
  public final TextView actInput4SumaryMember2NameView;

  @NonNull
  public final TextView actInput4SumaryMember3NameView;

  @NonNull
  public final Button btnLeaderBoard;

  @NonNull
  public final Button btnSaveScore;

  @NonNull
  public final Button btnScoreCard;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView imgBtnSyncNowHelp;

  @NonNull
  public final LinearLayout layoutInput4SummaryAll;

  @NonNull
  public final ImageView llHeaderRoundfinish;

  @NonNull
  public final LinearLayout llParentHdcp;

  @NonNull
  public final LinearLayout llParentNet;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTitleGross;

  @NonNull
  public final LinearLayout lnParent;

  @NonNull
  public final ScrollView scrollInput4SummaryAll;

  @NonNull
  public final SwitchCompat switchBtnSyncNow;

  @NonNull
  public final TextView tvMyselfInput4;

  @NonNull
  public final TextView txtDescription;

  /**
   * Holds null until setVm assigns a model. Before that, getVm returns null.
   */
  @Bindable
  protected Input4ViewModel mVm;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The rest are
   * stored field by field in the same order as the parameter list.
   */
  protected ActivityInput4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actInput4SumaryMember1NameView, TextView actInput4SumaryMember2NameView,
      TextView actInput4SumaryMember3NameView, Button btnLeaderBoard, Button btnSaveScore,
      Button btnScoreCard, HeaderView headerView, ImageView imgBtnSyncNowHelp,
      LinearLayout layoutInput4SummaryAll, ImageView llHeaderRoundfinish,
      LinearLayout llParentHdcp, LinearLayout llParentNet, LinearLayout llTitle,
      LinearLayout llTitleGross, LinearLayout lnParent, ScrollView scrollInput4SummaryAll,
      SwitchCompat switchBtnSyncNow, TextView tvMyselfInput4, TextView txtDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actInput4SumaryMember1NameView = actInput4SumaryMember1NameView;
    this.actInput4SumaryMember2NameView = actInput4SumaryMember2NameView;
    this.actInput4SumaryMember3NameView = actInput4SumaryMember3NameView;
    this.btnLeaderBoard = btnLeaderBoard;
    this.btnSaveScore = btnSaveScore;
    this.btnScoreCard = btnScoreCard;
    this.headerView = headerView;
    this.imgBtnSyncNowHelp = imgBtnSyncNowHelp;
    this.layoutInput4SummaryAll = layoutInput4SummaryAll;
    this.llHeaderRoundfinish = llHeaderRoundfinish;
    this.llParentHdcp = llParentHdcp;
    this.llParentNet = llParentNet;
    this.llTitle = llTitle;
    this.llTitleGross = llTitleGross;
    this.lnParent = lnParent;
    this.scrollInput4SummaryAll = scrollInput4SummaryAll;
    this.switchBtnSyncNow = switchBtnSyncNow;
    this.tvMyselfInput4 = tvMyselfInput4;
    this.txtDescription = txtDescription;
  }

  /**
   * Implemented by the subclass, which is expected to store vm in mVm. A null argument is allowed
   * by the annotation.
   */
  public abstract void setVm(@Nullable Input4ViewModel vm);

  @Nullable
  public Input4ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityInput4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInput4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. The cast type comes from
    // the generic argument of inflateInternal.
    return ViewDataBinding.<ActivityInput4Binding>inflateInternal(inflater, R.layout.activity_input_4, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInput4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must attach the resulting root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInput4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means layout params from a parent are not applied.
    return ViewDataBinding.<ActivityInput4Binding>inflateInternal(inflater, R.layout.activity_input_4, null, false, component);
  }

  public static ActivityInput4Binding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_input_4, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInput4Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to the abstract binding type.
    return (ActivityInput4Binding)bind(component, view, R.layout.activity_input_4);
  }
}
