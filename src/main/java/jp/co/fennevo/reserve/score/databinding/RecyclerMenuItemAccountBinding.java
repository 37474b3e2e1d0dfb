/*
 * Declares the binding for the recycler_menu_item_account layout. It holds a user-name TextView
 * and a second TextView, plus a bindable AccountSectionItemViewModel. setVm is left abstract for a
 * subclass, which stores the model and arranges the rebind, while getVm just returns the stored
 * field. The static inflate and bind overloads create or attach this binding for
 * R.layout.recycler_menu_item_account, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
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
import jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel;

@SuppressWarnings("unchecked")
public abstract class RecyclerMenuItemAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textView;

  /**
   * The subclass writes this field in setVm. It stays null until a model is set.
   */
  @Bindable
  protected MenuListItemViewModel.AccountSectionItemViewModel mVm;

  /**
   * Receives the two TextViews that have already been located from the layout.
   */
  protected RecyclerMenuItemAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textUserName, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textUserName = textUserName;
    this.textView = textView;
  }

  /**
   * Implementations store vm, mark the binding dirty and request a rebind. A null vm is allowed.
   */
  public abstract void setVm(@Nullable MenuListItemViewModel.AccountSectionItemViewModel vm);

  /**
   * Returns the last model passed to setVm, or null if none has been set.
   */
  @Nullable
  public MenuListItemViewModel.AccountSectionItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static RecyclerMenuItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.recycler_menu_item_account, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RecyclerMenuItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.recycler_menu_item_account and attaches it to root only when attachToRoot
    // is true.
    return ViewDataBinding.<RecyclerMenuItemAccountBinding>inflateInternal(inflater, R.layout.recycler_menu_item_account, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerMenuItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.recycler_menu_item_account, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RecyclerMenuItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view tree.
    return ViewDataBinding.<RecyclerMenuItemAccountBinding>inflateInternal(inflater, R.layout.recycler_menu_item_account, null, false, component);
  }

  public static RecyclerMenuItemAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RecyclerMenuItemAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of bind for recycler_menu_item_account. The view must be that layout's
    // root.
    return (RecyclerMenuItemAccountBinding)bind(component, view, R.layout.recycler_menu_item_account);
  }
}
