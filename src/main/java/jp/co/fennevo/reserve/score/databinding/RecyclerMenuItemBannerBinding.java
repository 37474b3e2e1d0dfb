/*
 * Declares the typed binding for the banner row of the menu list. It holds the banner item view
 * model in mVm and leaves setVm to a subclass. Its static factories either inflate
 * recycler_menu_item_banner or attach to a view that is already inflated. Each overload without a
 * component passes the default component to its deprecated twin. That twin calls inflateInternal,
 * or ViewDataBinding.bind, with the banner layout id, so every path is tied to that one layout.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

/**
 * Views of recycler_menu_item_banner.xml that app code reaches through the binding.
 */
public abstract class RecyclerMenuItemBannerBinding extends ViewDataBinding {

  /**
   * Bindable, so the subclass setter can announce changes under this variable's id. The field is
   * null until a model is set, and it is read both during a binding pass and when a click arrives.
   */
  @Bindable
  protected jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.BannerItemViewModel mVm;

  protected RecyclerMenuItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the model, marks it dirty and queues a rebind. The views change on the
   * next binding pass, not inside this call.
   */
  public abstract void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.BannerItemViewModel vm);

  @Nullable
  public jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.BannerItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static RecyclerMenuItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. The deprecated overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerMenuItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the banner layout. When attachToRoot is true the layout is added to root. Otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<RecyclerMenuItemBannerBinding>inflateInternal(inflater, R.layout.recycler_menu_item_banner, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerMenuItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerMenuItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and the caller must add it
    // somewhere.
    return ViewDataBinding.<RecyclerMenuItemBannerBinding>inflateInternal(inflater, R.layout.recycler_menu_item_banner, null, false, component);
  }

  public static RecyclerMenuItemBannerBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the banner layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerMenuItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind lookup for the banner layout id to this type.
    return (RecyclerMenuItemBannerBinding)bind(component, view, R.layout.recycler_menu_item_banner);
  }
}
