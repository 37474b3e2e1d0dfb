/*
 * Holds the views of dialog_bar_progress_dialog: a title, a message, a progress bar, a divider
 * view and an abort control whose label is a separate TextView. Callers obtain it by inflating the
 * layout or by binding an already inflated root. The short inflate and bind overloads supply
 * DataBindingUtil's default component and delegate to the overloads that pass
 * R.layout.dialog_bar_progress_dialog to ViewDataBinding.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class DialogBarProgressDialogBinding extends ViewDataBinding {
  /**
   * The abort control is typed as a ConstraintLayout, so click handling belongs on this layout,
   * while its text is set through buttonText.
   */
  @NonNull
  public final ConstraintLayout btnAbort;

  @NonNull
  public final TextView buttonText;

  /**
   * Typed only as View, so nothing beyond the base View API is available on it.
   */
  @NonNull
  public final View firstBorder;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  /**
   * Six views are stored in constructor order; swapping two of the same type, such as message and
   * title, would not be caught by the compiler.
   */
  protected DialogBarProgressDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnAbort, TextView buttonText, View firstBorder,
      TextView message, ProgressBar progressBar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAbort = btnAbort;
    this.buttonText = buttonText;
    this.firstBorder = firstBorder;
    this.message = message;
    this.progressBar = progressBar;
    this.title = title;
  }

  @NonNull
  public static DialogBarProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBarProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBarProgressDialogBinding>inflateInternal(inflater, R.layout.dialog_bar_progress_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBarProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBarProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the dialog content with no parent, so the caller is responsible for placing it, for
    // example as a dialog's content view.
    return ViewDataBinding.<DialogBarProgressDialogBinding>inflateInternal(inflater, R.layout.dialog_bar_progress_dialog, null, false, component);
  }

  public static DialogBarProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBarProgressDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must come from dialog_bar_progress_dialog for the cast to hold.
    return (DialogBarProgressDialogBinding)bind(component, view, R.layout.dialog_bar_progress_dialog);
  }
}
