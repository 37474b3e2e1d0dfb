/*
 * Declares the binding for the home gear item layout: a title, a LinearLayout holding included
 * sub-content items, a no-data text, and a HomeGearItemViewModel kept in mVm. Callers create it
 * through the inflate or bind overloads, which all resolve to layout_home_gear_item. They then
 * hand it a view model through setVm, which the subclass implements by storing the model and
 * scheduling a rebind. getVm returns whatever was last stored, or null before any setVm.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.viewmodel.home.HomeGearItemViewModel;

public abstract class LayoutHomeGearItemBinding extends ViewDataBinding {
    /**
     * These two exposed sub-content bindings are the first and second included items. A third
     * included item inside layoutGearItems is held only by the subclass.
     */
    @NonNull
    public final LayoutHomeSubContentItemBinding layoutGearItemFirst;
    @NonNull
    public final LayoutHomeSubContentItemBinding layoutGearItemSecond;
    @NonNull
    public final LinearLayout layoutGearItems;
    @NonNull
    public final TextView textGearItemNoData;
    @NonNull
    public final TextView textGearTitle;
    @Bindable
    protected HomeGearItemViewModel mVm;

    /**
     * Receives the child views and included bindings already resolved from the inflated layout;
     * they are stored once and never reassigned.
     */
    protected LayoutHomeGearItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutHomeSubContentItemBinding layoutGearItemFirst, LayoutHomeSubContentItemBinding layoutGearItemSecond,
        LinearLayout layoutGearItems, TextView textGearItemNoData, TextView textGearTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutGearItemFirst = layoutGearItemFirst;
        this.layoutGearItemSecond = layoutGearItemSecond;
        this.layoutGearItems = layoutGearItems;
        this.textGearItemNoData = textGearItemNoData;
        this.textGearTitle = textGearTitle;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind. Passing null is allowed
     * and makes every item read as absent on the next pass.
     */
    public abstract void setVm(@Nullable HomeGearItemViewModel vm);

    @Nullable
    public HomeGearItemViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static LayoutHomeGearItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take a caller-supplied DataBindingComponent; the others pass the
     * default component from DataBindingUtil.
     */
    @NonNull
    @Deprecated
    public static LayoutHomeGearItemBinding inflate(LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutHomeGearItemBinding>inflateInternal(inflater, R.layout.layout_home_gear_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutHomeGearItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHomeGearItemBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutHomeGearItemBinding>inflateInternal(inflater, R.layout.layout_home_gear_item, null, false, component);
    }

    /**
     * Wraps a view already inflated from layout_home_gear_item rather than creating new views.
     */
    public static LayoutHomeGearItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHomeGearItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutHomeGearItemBinding)bind(component, view, R.layout.layout_home_gear_item);
    }
}
