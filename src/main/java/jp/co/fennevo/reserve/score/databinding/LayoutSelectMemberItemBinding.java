/*
 * Declares the typed binding for R.layout.layout_select_member_item: three views from the member
 * row plus the MemberListData bound to it. Callers inflate or bind the layout through the static
 * methods, which pass that layout id to ViewDataBinding, then call setMemberData. The subclass
 * then copies the member's name into friendListName.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.model.MemberListData;

public abstract class LayoutSelectMemberItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView friendListImgIndex;

  @NonNull
  public final ConstraintLayout friendListItemRl;

  @NonNull
  public final TextView friendListName;

  /**
   * Last value passed to setMemberData, returned by getMemberData and read by the subclass when it
   * rebinds; null until set.
   */
  @Bindable
  protected MemberListData mMemberData;

  /**
   * View references arrive already resolved from the inflated tree, so each final field is
   * assigned exactly once.
   */
  protected LayoutSelectMemberItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView friendListImgIndex, ConstraintLayout friendListItemRl,
      TextView friendListName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendListImgIndex = friendListImgIndex;
    this.friendListItemRl = friendListItemRl;
    this.friendListName = friendListName;
  }

  /**
   * Implemented by the subclass, which stores the data and schedules a rebind; null is accepted
   * and clears the shown name.
   */
  public abstract void setMemberData(@Nullable MemberListData memberData);

  @Nullable
  public MemberListData getMemberData() {
    return mMemberData;
  }

  @NonNull
  public static LayoutSelectMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectMemberItemBinding>inflateInternal(inflater, R.layout.layout_select_member_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectMemberItemBinding>inflateInternal(inflater, R.layout.layout_select_member_item, null, false, component);
  }

  public static LayoutSelectMemberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectMemberItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for view against layout_select_member_item, and the cast narrows
    // the result to this type.
    return (LayoutSelectMemberItemBinding)bind(component, view, R.layout.layout_select_member_item);
  }
}
