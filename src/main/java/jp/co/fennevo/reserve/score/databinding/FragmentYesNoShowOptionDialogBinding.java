/*
 * Gives typed access to the views of the yes/no dialog layout that adds an option control: title,
 * message, a CheckBox with its container and label, two dividers, a button container, and for each
 * of the negative and positive buttons a container, a label and a touch-area view. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_yes_no_show_option_dialog, and the bind overloads attach to an existing view
 * of that layout. FragmentYesNoShowOptionDialogBindingImpl is the concrete subclass that assigns
 * the final fields from the mapped view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class FragmentYesNoShowOptionDialogBinding extends ViewDataBinding {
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
   * As in the plain yes/no binding, each button has both a container and a separate touch-area
   * View, so check which one handles taps.
   */
  @NonNull
  public final View negativeButtonTouchArea;

  @NonNull
  public final ConstraintLayout positiveButton;

  @NonNull
  public final TextView positiveButtonText;

  @NonNull
  public final View positiveButtonTouchArea;

  /**
   * The CheckBox whose checked state callers read. It sits with showOptionContainer and
   * showOptionText, the three views this binding has beyond the plain yes/no dialog.
   */
  @NonNull
  public final CheckBox showOption;

  /**
   * Typed as LinearLayout, unlike the ConstraintLayout containers used for the buttons.
   */
  @NonNull
  public final LinearLayout showOptionContainer;

  @NonNull
  public final TextView showOptionText;

  @NonNull
  public final TextView title;

  /**
   * Parameters are in alphabetical field order. FragmentYesNoShowOptionDialogBindingImpl passes
   * its views in this sequence, so inserting a field shifts every later argument and can break its
   * casts.
   */
  protected FragmentYesNoShowOptionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View border1, View border2, ConstraintLayout buttonContainer,
      TextView message, ConstraintLayout negativeButton, TextView negativeButtonText,
      View negativeButtonTouchArea, ConstraintLayout positiveButton, TextView positiveButtonText,
      View positiveButtonTouchArea, CheckBox showOption, LinearLayout showOptionContainer,
      TextView showOptionText, TextView title) {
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
    this.showOption = showOption;
    this.showOptionContainer = showOptionContainer;
    this.showOptionText = showOptionText;
    this.title = title;
  }

  @NonNull
  public static FragmentYesNoShowOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_yes_no_show_option_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentYesNoShowOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the binding always wraps this dialog. When attachToRoot is false,
    // root only supplies layout parameters and the view stays detached.
    return ViewDataBinding.<FragmentYesNoShowOptionDialogBinding>inflateInternal(inflater, R.layout.fragment_yes_no_show_option_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentYesNoShowOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, so the inflated root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_yes_no_show_option_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentYesNoShowOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument inflate with root null and attachToRoot false.
    return ViewDataBinding.<FragmentYesNoShowOptionDialogBinding>inflateInternal(inflater, R.layout.fragment_yes_no_show_option_dialog, null, false, component);
  }

  public static FragmentYesNoShowOptionDialogBinding bind(@NonNull View view) {
    // Convenience form passing the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentYesNoShowOptionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_yes_no_show_option_dialog, since the
    // base bind chooses the binding by that layout id.
    return (FragmentYesNoShowOptionDialogBinding)bind(component, view, R.layout.fragment_yes_no_show_option_dialog);
  }
}
