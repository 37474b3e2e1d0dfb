/*
 * Declares the abstract binding for the menu list layout: public references to its header border,
 * recycler and toolbar, plus a bindable view model. The static factories inflate or bind the
 * `activity_menu_list` layout. Each one ends in the library's `inflateInternal` or `bind` and
 * returns the concrete binding for that layout.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.viewmodel.menu.MenuListViewModel;

/**
 * The concrete subclass supplies `setVm` and the binding logic; this type only holds view
 * references and the view model field.
 */
public abstract class ActivityMenuListBinding extends ViewDataBinding {
  @NonNull
  public final View borderMenuHeader;

  @NonNull
  public final RecyclerView recyclerMenuList;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected MenuListViewModel mVm;

  /**
   * The views are passed in by the subclass after it maps the inflated hierarchy; the local field
   * count sizes the list of observed fields.
   */
  protected ActivityMenuListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View borderMenuHeader, RecyclerView recyclerMenuList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderMenuHeader = borderMenuHeader;
    this.recyclerMenuList = recyclerMenuList;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable MenuListViewModel vm);

  @Nullable
  public MenuListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default binding component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under `root` (which may be null) and attaches it only when
    // `attachToRoot` is true.
    return ViewDataBinding.<ActivityMenuListBinding>inflateInternal(inflater, R.layout.activity_menu_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflation without a parent: chains to the overload that inflates with no root and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view is returned detached, so layout params from
    // a parent are not applied.
    return ViewDataBinding.<ActivityMenuListBinding>inflateInternal(inflater, R.layout.activity_menu_list, null, false, component);
  }

  public static ActivityMenuListBinding bind(@NonNull View view) {
    // Wraps an already-inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMenuListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from `activity_menu_list`; the layout id
    // is passed so that the library can check it.
    return (ActivityMenuListBinding)bind(component, view, R.layout.activity_menu_list);
  }
}
