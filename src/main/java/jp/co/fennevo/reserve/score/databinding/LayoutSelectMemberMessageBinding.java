/*
 * Gives typed access to the message TextView of layout_select_member_message. Static factories
 * either inflate that layout or attach to a view already inflated from it. Each one ends in
 * inflateInternal or the base-class bind, both keyed by R.layout.layout_select_member_message.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class LayoutSelectMemberMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  /**
   * _localFieldCount is how many observable slots the base class reserves. The message view
   * arrives already looked up, so nothing here searches the view hierarchy.
   */
  protected LayoutSelectMemberMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
  }

  @NonNull
  public static LayoutSelectMemberMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this gives the same result as calling the four-argument
    // overload with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectMemberMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectMemberMessageBinding>inflateInternal(inflater, R.layout.layout_select_member_message, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectMemberMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectMemberMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectMemberMessageBinding>inflateInternal(inflater, R.layout.layout_select_member_message, null, false, component);
  }

  public static LayoutSelectMemberMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectMemberMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, because bind chooses the
    // binding by that layout id.
    return (LayoutSelectMemberMessageBinding)bind(component, view, R.layout.layout_select_member_message);
  }
}
