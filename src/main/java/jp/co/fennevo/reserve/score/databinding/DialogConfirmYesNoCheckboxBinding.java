/*
 * Represents the dialog_confirm_yes_no_checkbox layout: a title, body text, a checkbox with its
 * own name label, and OK and cancel buttons, each held in a final field. A binding is built either
 * by inflating that layout or by binding an existing root, with the convenience overloads adding
 * DataBindingUtil's default component before calling ViewDataBinding with the layout id.
 * DialogConfirmYesNoCheckboxBindingImpl is the concrete subclass; it locates the six views by id
 * and passes them to the protected constructor.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class DialogConfirmYesNoCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox dialogCheckbox;

  @NonNull
  public final Button dialogCheckboxCancelBtn;

  @NonNull
  public final TextView dialogCheckboxContent;

  @NonNull
  public final TextView dialogCheckboxName;

  @NonNull
  public final Button dialogCheckboxOkBtn;

  @NonNull
  public final TextView dialogCheckboxTitle;

  /**
   * DialogConfirmYesNoCheckboxBindingImpl fills these parameters from slots 3, 5, 2, 4, 6 and 1 of
   * its mapped bindings array, in that order.
   */
  protected DialogConfirmYesNoCheckboxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox dialogCheckbox, Button dialogCheckboxCancelBtn,
      TextView dialogCheckboxContent, TextView dialogCheckboxName, Button dialogCheckboxOkBtn,
      TextView dialogCheckboxTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCheckbox = dialogCheckbox;
    this.dialogCheckboxCancelBtn = dialogCheckboxCancelBtn;
    this.dialogCheckboxContent = dialogCheckboxContent;
    this.dialogCheckboxName = dialogCheckboxName;
    this.dialogCheckboxOkBtn = dialogCheckboxOkBtn;
    this.dialogCheckboxTitle = dialogCheckboxTitle;
  }

  @NonNull
  public static DialogConfirmYesNoCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout joins root's children immediately; when false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmYesNoCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmYesNoCheckboxBinding>inflateInternal(inflater, R.layout.dialog_confirm_yes_no_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmYesNoCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the returned root unattached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmYesNoCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout through data binding, so the result is a binding of this
    // layout rather than a bare view.
    return ViewDataBinding.<DialogConfirmYesNoCheckboxBinding>inflateInternal(inflater, R.layout.dialog_confirm_yes_no_checkbox, null, false, component);
  }

  public static DialogConfirmYesNoCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmYesNoCheckboxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a root inflated from dialog_confirm_yes_no_checkbox yields an object that this cast
    // accepts.
    return (DialogConfirmYesNoCheckboxBinding)bind(component, view, R.layout.dialog_confirm_yes_no_checkbox);
  }
}
