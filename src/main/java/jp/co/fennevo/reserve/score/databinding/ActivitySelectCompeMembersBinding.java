/*
 * Exposes the views of the activity_select_compe_members layout — a HeaderView, a title TextView,
 * a RecyclerView and an OK Button — as final fields for screen code. Instances come from the
 * static inflate and bind methods, which all resolve to R.layout.activity_select_compe_members.
 * The overloads without a component fill in DataBindingUtil's default component and hand it on as
 * an Object. ActivitySelectCompeMembersBindingImpl shows how the constructor is called: it finds
 * each view and passes zero observed fields.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

public abstract class ActivitySelectCompeMembersBinding extends ViewDataBinding {
  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final Button selectCompeMemberBtOk;

  @NonNull
  public final RecyclerView selectCompeMemberRv;

  @NonNull
  public final TextView selectCompeMemberTvTitle;

  /**
   * Assigns the four views once; because they are final, they cannot point at other views during
   * the life of the binding.
   */
  protected ActivitySelectCompeMembersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderView headerView, Button selectCompeMemberBtOk,
      RecyclerView selectCompeMemberRv, TextView selectCompeMemberTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.selectCompeMemberBtOk = selectCompeMemberBtOk;
    this.selectCompeMemberRv = selectCompeMemberRv;
    this.selectCompeMemberTvTitle = selectCompeMemberTvTitle;
  }

  @NonNull
  public static ActivitySelectCompeMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated view to root only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectCompeMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding both happen inside ViewDataBinding.inflateInternal; this method only
    // picks the layout.
    return ViewDataBinding.<ActivitySelectCompeMembersBinding>inflateInternal(inflater, R.layout.activity_select_compe_members, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectCompeMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectCompeMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The detached variant: the returned root view has no parent until the caller adds it.
    return ViewDataBinding.<ActivitySelectCompeMembersBinding>inflateInternal(inflater, R.layout.activity_select_compe_members, null, false, component);
  }

  /**
   * Wraps an existing view with the default component.
   */
  public static ActivitySelectCompeMembersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySelectCompeMembersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout resource passed here must be the one the view came from, or the result cannot
    // serve as this binding type.
    return (ActivitySelectCompeMembersBinding)bind(component, view, R.layout.activity_select_compe_members);
  }
}
