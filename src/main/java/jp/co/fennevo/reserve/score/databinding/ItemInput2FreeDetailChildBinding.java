/*
 * Binding base for the item_input_2_free_detail_child layout: it holds typed references to two
 * EditText fields and one TextView, and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Each non-deprecated factory fetches DataBindingUtil's
 * default component and forwards to a deprecated overload that takes the component as Object and
 * hands this layout's id to the Data Binding library.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class ItemInput2FreeDetailChildBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextHolePar;

  @NonNull
  public final EditText editTextHoleYard;

  @NonNull
  public final TextView textViewChildInfo;

  /**
   * Receives views already located in the layout. The fields are final, so a binding stays tied to
   * these three views for its whole life.
   */
  protected ItemInput2FreeDetailChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editTextHolePar, EditText editTextHoleYard,
      TextView textViewChildInfo) {
    // _localFieldCount sizes the base class's table of observed fields, with one slot for each
    // observable the concrete binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextHolePar = editTextHolePar;
    this.editTextHoleYard = editTextHoleYard;
    this.textViewChildInfo = textViewChildInfo;
  }

  @NonNull
  public static ItemInput2FreeDetailChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout params, and the
    // caller must add getRoot() to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemInput2FreeDetailChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInput2FreeDetailChildBinding>inflateInternal(inflater, R.layout.item_input_2_free_detail_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInput2FreeDetailChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemInput2FreeDetailChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the new view gets no parent layout params and is attached
    // nowhere.
    return ViewDataBinding.<ItemInput2FreeDetailChildBinding>inflateInternal(inflater, R.layout.item_input_2_free_detail_child, null, false, component);
  }

  public static ItemInput2FreeDetailChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemInput2FreeDetailChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout, because the layout id tells the
    // library which binding to build for it.
    return (ItemInput2FreeDetailChildBinding)bind(component, view, R.layout.item_input_2_free_detail_child);
  }
}
