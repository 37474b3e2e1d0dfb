/*
 * Exposes the views of a vertical-button dialog layout with two dividers, a close container, a
 * message, a title and a root container. The static inflate overloads all funnel into
 * ViewDataBinding.inflateInternal with R.layout.fragment_vertical_button_floating_close_dialog.
 * The bind overloads wrap a view that was already inflated from that layout. In both cases the
 * runtime builds the concrete subclass, whose constructor assigns every final field below.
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

public abstract class FragmentVerticalButtonFloatingCloseDialogBinding extends ViewDataBinding {
  @NonNull
  public final View border1;

  @NonNull
  public final View border2;

  /**
   * Typed as a ConstraintLayout rather than a button widget, so any click handling set here
   * applies to the whole container and its children's area.
   */
  @NonNull
  public final ConstraintLayout btnRoundFilterCancel;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  /**
   * Parameter order is alphabetical by field name, not layout order. A subclass must pass the
   * views in exactly this sequence or fields will receive the wrong views and the casts it
   * performs can fail.
   */
  protected FragmentVerticalButtonFloatingCloseDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View border1, View border2, ConstraintLayout btnRoundFilterCancel,
      TextView message, ConstraintLayout rootLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border1 = border1;
    this.border2 = border2;
    this.btnRoundFilterCancel = btnRoundFilterCancel;
    this.message = message;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @NonNull
  public static FragmentVerticalButtonFloatingCloseDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_vertical_button_floating_close_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVerticalButtonFloatingCloseDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only lends layout parameters. With
    // attachToRoot true, the new view is added to root before the binding is returned.
    return ViewDataBinding.<FragmentVerticalButtonFloatingCloseDialogBinding>inflateInternal(inflater, R.layout.fragment_vertical_button_floating_close_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerticalButtonFloatingCloseDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, so the result has no parent and no container
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_vertical_button_floating_close_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVerticalButtonFloatingCloseDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Identical to the four-argument inflate with root null and attachToRoot false.
    return ViewDataBinding.<FragmentVerticalButtonFloatingCloseDialogBinding>inflateInternal(inflater, R.layout.fragment_vertical_button_floating_close_dialog, null, false, component);
  }

  public static FragmentVerticalButtonFloatingCloseDialogBinding bind(@NonNull View view) {
    // Uses the default component, so it behaves like the two-argument bind given
    // DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentVerticalButtonFloatingCloseDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view is the root of this layout, since the base bind looks up the
    // binding by this layout id.
    return (FragmentVerticalButtonFloatingCloseDialogBinding)bind(component, view, R.layout.fragment_vertical_button_floating_close_dialog);
  }
}
