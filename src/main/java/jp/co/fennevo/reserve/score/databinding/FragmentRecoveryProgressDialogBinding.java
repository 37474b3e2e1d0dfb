/*
 * Holds the four views of the recovery progress dialog layout (a clickable container, its label, a
 * border view and a title) and builds instances from that layout resource. The inflate and bind
 * factories all reach ViewDataBinding through the same layout id. The overloads without a
 * component argument use DataBindingUtil's default component, and the deprecated overloads take
 * one as a plain Object.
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

/**
 * Abstract; a concrete subclass supplies the binding logic and calls the protected constructor.
 */
public abstract class FragmentRecoveryProgressDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout button;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final View firstBorder;

  @NonNull
  public final TextView title;

  /**
   * Stores the views found during mapping. _localFieldCount goes to the superclass as the number
   * of observed fields the subclass uses.
   */
  protected FragmentRecoveryProgressDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout button, TextView buttonText, View firstBorder,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonText = buttonText;
    this.firstBorder = firstBorder;
    this.title = title;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated view is added to root; otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static FragmentRecoveryProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentRecoveryProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecoveryProgressDialogBinding>inflateInternal(inflater, R.layout.fragment_recovery_progress_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout parameters are applied to
   * the root view.
   */
  @NonNull
  public static FragmentRecoveryProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentRecoveryProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecoveryProgressDialogBinding>inflateInternal(inflater, R.layout.fragment_recovery_progress_dialog, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  @NonNull
  public static FragmentRecoveryProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentRecoveryProgressDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is not of this type.
    return (FragmentRecoveryProgressDialogBinding)bind(component, view, R.layout.fragment_recovery_progress_dialog);
  }
}
