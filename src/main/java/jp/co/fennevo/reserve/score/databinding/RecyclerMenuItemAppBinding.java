/*
 * Declares the binding for the recycler_menu_item_app layout. It exposes a border view, an app
 * icon ImageView and a FrameLayout for download status, plus a bindable AppItemViewModel. setVm is
 * abstract, so a subclass decides how the model reaches the views, and getVm returns the stored
 * field. The static inflate and bind overloads create or wrap R.layout.recycler_menu_item_app,
 * falling back to DataBindingUtil.getDefaultComponent().
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel;

@SuppressWarnings("unchecked")
public abstract class RecyclerMenuItemAppBinding extends ViewDataBinding {
  /**
   * The border is typed as a plain View, so only View methods such as visibility are reachable
   * through this field.
   */
  @NonNull
  public final View borderAppMenuItem;

  @NonNull
  public final ImageView imgAppIcon;

  @NonNull
  public final FrameLayout layoutDlStatus;

  /**
   * Written by the subclass in setVm. It is null until a model has been set.
   */
  @Bindable
  protected MenuListItemViewModel.AppItemViewModel mVm;

  protected RecyclerMenuItemAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View borderAppMenuItem, ImageView imgAppIcon, FrameLayout layoutDlStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderAppMenuItem = borderAppMenuItem;
    this.imgAppIcon = imgAppIcon;
    this.layoutDlStatus = layoutDlStatus;
  }

  /**
   * A null vm is allowed. The subclass is expected to store it and schedule a rebind.
   */
  public abstract void setVm(@Nullable MenuListItemViewModel.AppItemViewModel vm);

  /**
   * Returns the model most recently passed to setVm, with no copy made.
   */
  @Nullable
  public MenuListItemViewModel.AppItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static RecyclerMenuItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.recycler_menu_item_app, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RecyclerMenuItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.recycler_menu_item_app, attaching it to root only when attachToRoot is
    // true and root is non-null.
    return ViewDataBinding.<RecyclerMenuItemAppBinding>inflateInternal(inflater, R.layout.recycler_menu_item_app, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerMenuItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.recycler_menu_item_app, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RecyclerMenuItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached view tree for the caller to place.
    return ViewDataBinding.<RecyclerMenuItemAppBinding>inflateInternal(inflater, R.layout.recycler_menu_item_app, null, false, component);
  }

  public static RecyclerMenuItemAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RecyclerMenuItemAppBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of bind for recycler_menu_item_app. The view must be that layout's root.
    return (RecyclerMenuItemAppBinding)bind(component, view, R.layout.recycler_menu_item_app);
  }
}
