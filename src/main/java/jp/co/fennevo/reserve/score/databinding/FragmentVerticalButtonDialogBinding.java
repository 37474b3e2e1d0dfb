/*
 * Holds typed references to the views of the vertical-button dialog layout and provides static
 * factories that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_vertical_button_dialog. Both bind overloads end in the base class bind for
 * that same layout id. The fields are filled only through a subclass constructor, which the data
 * binding runtime creates when one of these factories runs.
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

public abstract class FragmentVerticalButtonDialogBinding extends ViewDataBinding {
  @NonNull
  public final View firstBorder;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  /**
   * Only subclasses call this. The base constructor takes the component, the root view and the
   * number of observed local fields. Each view argument is then kept in the matching final field,
   * so callers reach the views without findViewById.
   */
  protected FragmentVerticalButtonDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View firstBorder, TextView message, ConstraintLayout rootLayout,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstBorder = firstBorder;
    this.message = message;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @NonNull
  public static FragmentVerticalButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which stays null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_vertical_button_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVerticalButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every overload inflates the same dialog. When root is given
    // and attachToRoot is false, root only supplies layout parameters and the new view is left
    // detached.
    return ViewDataBinding.<FragmentVerticalButtonDialogBinding>inflateInternal(inflater, R.layout.fragment_vertical_button_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerticalButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container until it
    // is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_vertical_button_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVerticalButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument inflate, with root forced to null and attachToRoot to false.
    return ViewDataBinding.<FragmentVerticalButtonDialogBinding>inflateInternal(inflater, R.layout.fragment_vertical_button_dialog, null, false, component);
  }

  public static FragmentVerticalButtonDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentVerticalButtonDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of this dialog layout, because the base bind resolves
    // the binding by that layout id.
    return (FragmentVerticalButtonDialogBinding)bind(component, view, R.layout.fragment_vertical_button_dialog);
  }
}
