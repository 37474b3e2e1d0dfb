/*
 * Holds typed references to the two views of layout_dialog_button, a ConstraintLayout and its
 * label text. It also offers static inflate and bind entry points for that layout. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), and all of them end in
 * ViewDataBinding.inflateInternal or bind with the fixed layout id. No variables are declared, so
 * callers set text and listeners on the view fields directly.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class LayoutDialogButtonBinding extends ViewDataBinding {
  /**
   * Outer container of the button; the label sits in buttonText.
   */
  @NonNull
  public final ConstraintLayout button;

  @NonNull
  public final TextView buttonText;

  /**
   * Both views are assigned once, from the binding slots mapped by the subclass.
   */
  protected LayoutDialogButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout button, TextView buttonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonText = buttonText;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the view is not added to it.
   */
  @NonNull
  public static LayoutDialogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDialogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogButtonBinding>inflateInternal(inflater, R.layout.layout_dialog_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDialogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogButtonBinding>inflateInternal(inflater, R.layout.layout_dialog_button, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated layout_dialog_button.
   */
  public static LayoutDialogButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutDialogButtonBinding)bind(component, view, R.layout.layout_dialog_button);
  }
}
