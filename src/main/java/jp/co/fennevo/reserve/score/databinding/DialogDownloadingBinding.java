/*
 * Provides the views of the dialog_downloading layout (title, body text, progress bar, a divider
 * and an abort control with its label) through final fields. An instance comes from inflating the
 * layout or from binding a view already inflated from it. The convenience inflate and bind
 * overloads supply DataBindingUtil's default component and forward to the overloads that pass
 * R.layout.dialog_downloading to ViewDataBinding.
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

public abstract class DialogDownloadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  /**
   * Typed as a ConstraintLayout, so click listeners go on this layout, and its caption is changed
   * through buttonText.
   */
  @NonNull
  public final ConstraintLayout btnAbort;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final View firstBorder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  /**
   * Views are matched to fields by position; body and title share a type, so passing them in the
   * wrong order would still compile.
   */
  protected DialogDownloadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView body, ConstraintLayout btnAbort, TextView buttonText, View firstBorder,
      ProgressBar progressBar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.btnAbort = btnAbort;
    this.buttonText = buttonText;
    this.firstBorder = firstBorder;
    this.progressBar = progressBar;
    this.title = title;
  }

  @NonNull
  public static DialogDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the inflated views take root's layout parameters
    // without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDownloadingBinding>inflateInternal(inflater, R.layout.dialog_downloading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to place the view, for example inside a dialog.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDownloadingBinding>inflateInternal(inflater, R.layout.dialog_downloading, null, false, component);
  }

  public static DialogDownloadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDownloadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of a dialog_downloading inflation, because the cast expects the
    // binding made for that layout id.
    return (DialogDownloadingBinding)bind(component, view, R.layout.dialog_downloading);
  }
}
