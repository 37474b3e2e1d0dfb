/*
 * Declares the binding type for a menu row with a switch: it exposes the switch and a border view
 * as public fields, holds the bound switch item view model in mVm, and offers static factories.
 * The inflate variants inflate the switch-row layout and the bind variants wrap an existing view;
 * the overloads without a component pass the default component from DataBindingUtil. setVm is left
 * abstract, so a subclass decides how setting the model triggers a rebind.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;

public abstract class RecyclerMenuItemSwitchBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final View borderSwitchMenuItem;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat recyclerItemSwitch;
    @Bindable
    protected jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.SwitchItemViewModel mVm;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; both views are
     * fixed once here.
     */
    protected RecyclerMenuItemSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, View borderSwitchMenuItem,
        SwitchCompat recyclerItemSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.borderSwitchMenuItem = borderSwitchMenuItem;
        this.recyclerItemSwitch = recyclerItemSwitch;
    }
    public abstract void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.SwitchItemViewModel Vm);
    @Nullable
    public jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.SwitchItemViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static RecyclerMenuItemSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true the new view is added to root,
        // otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerMenuItemSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<RecyclerMenuItemSwitchBinding>inflateInternal(inflater, jp.co.fennevo.reserve.score.R.layout.recycler_menu_item_switch, root, attachToRoot, component);
    }
    @NonNull
    public static RecyclerMenuItemSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerMenuItemSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<RecyclerMenuItemSwitchBinding>inflateInternal(inflater, jp.co.fennevo.reserve.score.R.layout.recycler_menu_item_switch, null, false, component);
    }
    /**
     * Wraps a view already inflated from the switch-row layout instead of inflating a new one.
     */
    public static RecyclerMenuItemSwitchBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerMenuItemSwitchBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from this same layout.
        return (RecyclerMenuItemSwitchBinding)bind(component, view, jp.co.fennevo.reserve.score.R.layout.recycler_menu_item_switch);
    }
}
