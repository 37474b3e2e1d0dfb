/*
 * Gives typed access to the views of one friend-list contact row, a CheckBox, a LinearLayout and a
 * name TextView, plus a bindable FriendListInfo property. The static factories inflate
 * R.layout.friend_list_contact_item through ViewDataBinding.inflateInternal or bind an existing
 * row view. The concrete subclass supplied by the runtime implements setFriendListInfo, while
 * getFriendListInfo reads the shared mFriendListInfo field back.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.api.FriendListInfo;

public abstract class FriendListContactItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox friendListCheckBox;

  @NonNull
  public final LinearLayout friendListItemLayout;

  @NonNull
  public final TextView friendListName;

  @Bindable
  protected FriendListInfo mFriendListInfo;

  /**
   * View parameters are in alphabetical field order, and subclasses must pass them in that order.
   */
  protected FriendListContactItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox friendListCheckBox, LinearLayout friendListItemLayout,
      TextView friendListName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendListCheckBox = friendListCheckBox;
    this.friendListItemLayout = friendListItemLayout;
    this.friendListName = friendListName;
  }

  /**
   * Abstract so the concrete binding decides how the value reaches the row's views. The annotation
   * allows null.
   */
  public abstract void setFriendListInfo(@Nullable FriendListInfo friendListInfo);

  @Nullable
  public FriendListInfo getFriendListInfo() {
    // Returns the last value stored by the subclass setter, or null if none was set.
    return mFriendListInfo;
  }

  @NonNull
  public static FriendListContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.friend_list_contact_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FriendListContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to friend_list_contact_item. With attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FriendListContactItemBinding>inflateInternal(inflater, R.layout.friend_list_contact_item, root, attachToRoot, component);
  }

  @NonNull
  public static FriendListContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument overload, so the row view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.friend_list_contact_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FriendListContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with root null and attachToRoot false.
    return ViewDataBinding.<FriendListContactItemBinding>inflateInternal(inflater, R.layout.friend_list_contact_item, null, false, component);
  }

  public static FriendListContactItemBinding bind(@NonNull View view) {
    // Convenience form that passes the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FriendListContactItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from friend_list_contact_item, since the base bind
    // selects the binding by that layout id.
    return (FriendListContactItemBinding)bind(component, view, R.layout.friend_list_contact_item);
  }
}
