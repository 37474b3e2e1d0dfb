/*
 * Provides the inflate and bind factories for layout_select_member_safe_area. It declares no view
 * fields and no variables, so the only thing a caller gets back is the binding and its root view.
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

public abstract class LayoutSelectMemberSafeAreaBinding extends ViewDataBinding {
  /**
   * Only the component, root and observable-slot count are passed on to ViewDataBinding.
   */
  protected LayoutSelectMemberSafeAreaBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutSelectMemberSafeAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the caller adds getRoot() to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectMemberSafeAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectMemberSafeAreaBinding>inflateInternal(inflater, R.layout.layout_select_member_safe_area, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectMemberSafeAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so layout params from a container apply only after the caller
    // attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectMemberSafeAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectMemberSafeAreaBinding>inflateInternal(inflater, R.layout.layout_select_member_safe_area, null, false, component);
  }

  public static LayoutSelectMemberSafeAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectMemberSafeAreaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from layout_select_member_safe_area.
    return (LayoutSelectMemberSafeAreaBinding)bind(component, view, R.layout.layout_select_member_safe_area);
  }
}
