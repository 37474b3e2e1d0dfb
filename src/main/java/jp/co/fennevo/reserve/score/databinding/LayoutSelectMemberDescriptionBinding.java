/*
 * Declares the typed binding for R.layout.layout_select_member_description, a layout with no named
 * views and no variables, so it only carries the inflated root. Its static inflate and bind
 * methods all pass that layout id to ViewDataBinding, using the default binding component unless
 * one is given.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class LayoutSelectMemberDescriptionBinding extends ViewDataBinding {
  /**
   * Takes the local field count from the subclass, which passes 0 because nothing in this layout
   * is observed.
   */
  protected LayoutSelectMemberDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutSelectMemberDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectMemberDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout using root's layout parameters; attachToRoot decides whether the result
    // is also added to root.
    return ViewDataBinding.<LayoutSelectMemberDescriptionBinding>inflateInternal(inflater, R.layout.layout_select_member_description, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectMemberDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectMemberDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates a detached view that has no parent layout
    // parameters.
    return ViewDataBinding.<LayoutSelectMemberDescriptionBinding>inflateInternal(inflater, R.layout.layout_select_member_description, null, false, component);
  }

  public static LayoutSelectMemberDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectMemberDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSelectMemberDescriptionBinding)bind(component, view, R.layout.layout_select_member_description);
  }
}
