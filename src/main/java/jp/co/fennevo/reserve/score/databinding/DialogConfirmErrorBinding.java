/*
 * Gives direct field access to the title, content text and confirming button of the
 * dialog_confirm_error layout. A binding is produced either by inflating the layout or by wrapping
 * an existing root view of it. The overloads that omit the component pass DataBindingUtil's
 * default one to the overloads that call ViewDataBinding with R.layout.dialog_confirm_error.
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

import jp.co.fennevo.reserve.score.R;

public abstract class DialogConfirmErrorBinding extends ViewDataBinding {
  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The button and both text views are assigned once here and cannot be replaced later.
   */
  protected DialogConfirmErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnYes, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnYes = btnYes;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogConfirmErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attaching then requires a non-null root, so pass false in that case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmErrorBinding>inflateInternal(inflater, R.layout.dialog_confirm_error, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmErrorBinding>inflateInternal(inflater, R.layout.dialog_confirm_error, null, false, component);
  }

  public static DialogConfirmErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // bind reuses no inflation; it maps the existing view tree of a dialog_confirm_error root and
    // casts the result to this type.
    return (DialogConfirmErrorBinding)bind(component, view, R.layout.dialog_confirm_error);
  }
}
