/*
 * Binding base for item_input_2_free_detail_group: nine nested child-row bindings, hole1 through
 * hole9, plus the root LinearLayout and a header TextView. A caller reaches a single hole's inputs
 * through its nested binding, for example hole3.editTextHolePar, rather than by searching the view
 * tree. The factories follow the same pattern as the child binding: default-component overloads
 * forward to deprecated ones that take the component as Object and inflate or bind by this
 * layout's id. The concrete subclass receives the nested bindings in hole order and links each one
 * to this binding so that rebinding passes through to every row.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class ItemInput2FreeDetailGroupBinding extends ViewDataBinding {
  /**
   * Each hole field is a full nested binding, not a raw View, so a row's EditTexts and TextView
   * come typed without any lookup.
   */
  @NonNull
  public final ItemInput2FreeDetailChildBinding hole1;

  @NonNull
  public final ItemInput2FreeDetailChildBinding hole2;

  @NonNull
  public final ItemInput2FreeDetailChildBinding hole3;

  @NonNull
  public final ItemInput2FreeDetailChildBinding hole4;

  @NonNull
  public final ItemInput2FreeDetailChildBinding hole5;

  @NonNull
  public final ItemInput2FreeDetailChildBinding hole6;

  @NonNull
  public final ItemInput2FreeDetailChildBinding hole7;

  @NonNull
  public final ItemInput2FreeDetailChildBinding hole8;

  @NonNull
  public final ItemInput2FreeDetailChildBinding hole9;

  /**
   * The layout's root container, which the concrete binding takes from mapped slot 0.
   */
  @NonNull
  public final LinearLayout linearLayoutInput2FreeDetailGroup;

  /**
   * Header text for the group, taken from mapped slot 10 by the concrete binding.
   */
  @NonNull
  public final TextView textViewGroupInfo;

  /**
   * The hole parameters must arrive in order 1 to 9; swapping two of them would silently attach a
   * row's inputs to the wrong hole number.
   */
  protected ItemInput2FreeDetailGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemInput2FreeDetailChildBinding hole1,
      ItemInput2FreeDetailChildBinding hole2, ItemInput2FreeDetailChildBinding hole3,
      ItemInput2FreeDetailChildBinding hole4, ItemInput2FreeDetailChildBinding hole5,
      ItemInput2FreeDetailChildBinding hole6, ItemInput2FreeDetailChildBinding hole7,
      ItemInput2FreeDetailChildBinding hole8, ItemInput2FreeDetailChildBinding hole9,
      LinearLayout linearLayoutInput2FreeDetailGroup, TextView textViewGroupInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hole1 = hole1;
    this.hole2 = hole2;
    this.hole3 = hole3;
    this.hole4 = hole4;
    this.hole5 = hole5;
    this.hole6 = hole6;
    this.hole7 = hole7;
    this.hole8 = hole8;
    this.hole9 = hole9;
    this.linearLayoutInput2FreeDetailGroup = linearLayoutInput2FreeDetailGroup;
    this.textViewGroupInfo = textViewGroupInfo;
  }

  @NonNull
  public static ItemInput2FreeDetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemInput2FreeDetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which concrete binding the library builds; a wrong id
    // would make the result fail the expected type.
    return ViewDataBinding.<ItemInput2FreeDetailGroupBinding>inflateInternal(inflater, R.layout.item_input_2_free_detail_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInput2FreeDetailGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemInput2FreeDetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the inflated group is unattached and has no parent layout params until
    // the caller adds it.
    return ViewDataBinding.<ItemInput2FreeDetailGroupBinding>inflateInternal(inflater, R.layout.item_input_2_free_detail_group, null, false, component);
  }

  public static ItemInput2FreeDetailGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemInput2FreeDetailGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an item_input_2_free_detail_group layout for this cast and mapping
    // to succeed.
    return (ItemInput2FreeDetailGroupBinding)bind(component, view, R.layout.item_input_2_free_detail_group);
  }
}
