/*
 * Exposes the tab labels, tab borders, filter containers and description text of
 * layout_select_member_navigate as fields, and holds the SelectMemberViewModel that drives them.
 * Callers obtain an instance through inflate or bind, then pass a view model to setViewModel.
 * setViewModel is abstract here; LayoutSelectMemberNavigateBindingImpl stores the model and writes
 * its LiveData state into these views. getViewModel only reads back the stored field.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.viewmodel.selectmember.SelectMemberViewModel;

public abstract class LayoutSelectMemberNavigateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout golfFriendFilter;

  @NonNull
  public final ConstraintLayout groupFilter;

  @NonNull
  public final TextView navigateDescribe;

  @NonNull
  public final TextView selectedGroupName;

  @NonNull
  public final LinearLayout tabFellowList;

  @NonNull
  public final View tabFellowListBorder;

  @NonNull
  public final TextView tabFellowListText;

  @NonNull
  public final LinearLayout tabGolfFriendMember;

  @NonNull
  public final View tabGolfFriendMemberBorder;

  @NonNull
  public final TextView tabGolfFriendMemberText;

  @Bindable
  protected SelectMemberViewModel mViewModel;

  /**
   * Views are assigned strictly by parameter position. Several parameters share a type
   * (LinearLayout, TextView, View), so a swapped argument would still compile but wire the wrong
   * widget to a field.
   */
  protected LayoutSelectMemberNavigateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout golfFriendFilter, ConstraintLayout groupFilter,
      TextView navigateDescribe, TextView selectedGroupName, LinearLayout tabFellowList,
      View tabFellowListBorder, TextView tabFellowListText, LinearLayout tabGolfFriendMember,
      View tabGolfFriendMemberBorder, TextView tabGolfFriendMemberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.golfFriendFilter = golfFriendFilter;
    this.groupFilter = groupFilter;
    this.navigateDescribe = navigateDescribe;
    this.selectedGroupName = selectedGroupName;
    this.tabFellowList = tabFellowList;
    this.tabFellowListBorder = tabFellowListBorder;
    this.tabFellowListText = tabFellowListText;
    this.tabGolfFriendMember = tabGolfFriendMember;
    this.tabGolfFriendMemberBorder = tabGolfFriendMemberBorder;
    this.tabGolfFriendMemberText = tabGolfFriendMemberText;
  }

  /**
   * Abstract so the implementation can record the change, notify observers and schedule a rebind.
   * A null model is accepted and renders as if both LiveData values were false.
   */
  public abstract void setViewModel(@Nullable SelectMemberViewModel viewModel);

  @Nullable
  public SelectMemberViewModel getViewModel() {
    // Null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static LayoutSelectMemberNavigateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the caller must add getRoot() to the
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectMemberNavigateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectMemberNavigateBinding>inflateInternal(inflater, R.layout.layout_select_member_navigate, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectMemberNavigateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a container are not applied until the
    // caller adds the root somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectMemberNavigateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectMemberNavigateBinding>inflateInternal(inflater, R.layout.layout_select_member_navigate, null, false, component);
  }

  public static LayoutSelectMemberNavigateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectMemberNavigateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from layout_select_member_navigate.
    return (LayoutSelectMemberNavigateBinding)bind(component, view, R.layout.layout_select_member_navigate);
  }
}
