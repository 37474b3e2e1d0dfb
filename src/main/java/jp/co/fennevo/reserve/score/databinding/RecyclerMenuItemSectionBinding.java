/*
 * Declares the typed binding for a section title row in the menu list. Unlike the other row
 * bindings here, it exposes its text view as a public final field that the subclass passes in
 * through the constructor. It holds the section item view model in mVm, with setVm left to a
 * subclass. Static factories inflate recycler_menu_item_section or wrap a view already made from
 * it. The short overloads add the default component and call deprecated twins, which pass this
 * layout's id to inflateInternal or ViewDataBinding.bind.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

/**
 * A section title row of the menu list.
 */
public abstract class RecyclerMenuItemSectionBinding extends ViewDataBinding {

  /**
   * Set once by the constructor and never reassigned, so callers can reach the title view directly
   * for as long as the binding lives.
   */
  @NonNull
  public final TextView textView;

  /**
   * Bindable, so the subclass setter can announce changes under this variable's id. The field is
   * null until a model is set.
   */
  @Bindable
  protected jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.SectionItemViewModel mVm;

  /**
   * The subclass looks up the text view and hands it in here along with the base binding
   * arguments.
   */
  protected RecyclerMenuItemSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * Implemented by the subclass, which stores the model and schedules the views to be refreshed.
   */
  public abstract void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.SectionItemViewModel vm);

  @Nullable
  public jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.SectionItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static RecyclerMenuItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerMenuItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the section layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<RecyclerMenuItemSectionBinding>inflateInternal(inflater, R.layout.recycler_menu_item_section, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerMenuItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerMenuItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller receives a detached root view and must add it itself.
    return ViewDataBinding.<RecyclerMenuItemSectionBinding>inflateInternal(inflater, R.layout.recycler_menu_item_section, null, false, component);
  }

  public static RecyclerMenuItemSectionBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the section layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerMenuItemSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base lookup result for the section layout id to this type.
    return (RecyclerMenuItemSectionBinding)bind(component, view, R.layout.recycler_menu_item_section);
  }
}
