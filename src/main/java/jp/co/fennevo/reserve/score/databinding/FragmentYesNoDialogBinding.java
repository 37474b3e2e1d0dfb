/*
 * Gives typed access to the views of the yes/no dialog layout: title, message, two dividers, a
 * button container, and for each of the negative and positive buttons a container, a label and a
 * separate touch-area view. The static factories inflate R.layout.fragment_yes_no_dialog through
 * ViewDataBinding.inflateInternal, or bind an existing view of it. FragmentYesNoDialogBindingImpl
 * is the concrete subclass that fills these fields from the inflated tree.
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

public abstract class FragmentYesNoDialogBinding extends ViewDataBinding {
  @NonNull
  public final View border1;

  @NonNull
  public final View border2;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout negativeButton;

  @NonNull
  public final TextView negativeButtonText;

  /**
   * Each button has both a container and a plain touch-area View, so check which of the two
   * carries a click listener before changing either.
   */
  @NonNull
  public final View negativeButtonTouchArea;

  @NonNull
  public final ConstraintLayout positiveButton;

  @NonNull
  public final TextView positiveButtonText;

  @NonNull
  public final View positiveButtonTouchArea;

  @NonNull
  public final TextView title;

  /**
   * Parameters run in alphabetical field order. FragmentYesNoDialogBindingImpl passes its mapped
   * views in this same sequence, so adding or renaming a field shifts every later argument.
   */
  protected FragmentYesNoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border1, View border2, ConstraintLayout buttonContainer, TextView message,
      ConstraintLayout negativeButton, TextView negativeButtonText, View negativeButtonTouchArea,
      ConstraintLayout positiveButton, TextView positiveButtonText, View positiveButtonTouchArea,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border1 = border1;
    this.border2 = border2;
    this.buttonContainer = buttonContainer;
    this.message = message;
    this.negativeButton = negativeButton;
    this.negativeButtonText = negativeButtonText;
    this.negativeButtonTouchArea = negativeButtonTouchArea;
    this.positiveButton = positiveButton;
    this.positiveButtonText = positiveButtonText;
    this.positiveButtonTouchArea = positiveButtonTouchArea;
    this.title = title;
  }

  @NonNull
  public static FragmentYesNoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_yes_no_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentYesNoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the returned binding always wraps the yes/no dialog. With
    // attachToRoot false, root only provides layout parameters.
    return ViewDataBinding.<FragmentYesNoDialogBinding>inflateInternal(inflater, R.layout.fragment_yes_no_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentYesNoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, leaving the new root view without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_yes_no_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentYesNoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with root null and attachToRoot false.
    return ViewDataBinding.<FragmentYesNoDialogBinding>inflateInternal(inflater, R.layout.fragment_yes_no_dialog, null, false, component);
  }

  public static FragmentYesNoDialogBinding bind(@NonNull View view) {
    // Convenience form that supplies the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentYesNoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_yes_no_dialog, because the base bind selects
    // the binding by that layout id.
    return (FragmentYesNoDialogBinding)bind(component, view, R.layout.fragment_yes_no_dialog);
  }
}
