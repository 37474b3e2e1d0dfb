/*
 * Gives typed access to three checkboxes, three row layouts and the header of the
 * activity_setting_input layout. It builds or attaches such a binding through static factories.
 * Every overload without a component uses DataBindingUtil's default component and forwards to the
 * overload that takes one, which calls inflateInternal or the library's bind with this layout id.
 * A subclass locates the views and hands them to the constructor in the parameter order shown.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

public abstract class ActivitySettingInputBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkboxSc;
    @NonNull
    public final CheckBox checkboxSt;
    @NonNull
    public final CheckBox checkboxUo;
    @NonNull
    public final HeaderView headerView;
    @NonNull
    public final LinearLayout lnInputSc;
    @NonNull
    public final LinearLayout lnInputSt;
    @NonNull
    public final LinearLayout lnInputUo;

    /**
     * Parameters are in alphabetical order of the field names, not in layout order, so a subclass
     * must pass each view into the matching position; the three CheckBox and three LinearLayout
     * parameters share types, so a swap would still compile.
     */
    protected ActivitySettingInputBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, CheckBox checkboxSc, CheckBox checkboxSt, CheckBox checkboxUo,
                                          HeaderView headerView, LinearLayout lnInputSc, LinearLayout lnInputSt,
                                          LinearLayout lnInputUo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxSc = checkboxSc;
        this.checkboxSt = checkboxSt;
        this.checkboxUo = checkboxUo;
        this.headerView = headerView;
        this.lnInputSc = lnInputSc;
        this.lnInputSt = lnInputSt;
        this.lnInputUo = lnInputUo;
    }

    @NonNull
    public static ActivitySettingInputBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the component and keeps LayoutInflater's rules for root and attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingInputBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingInputBinding>inflateInternal(inflater, R.layout.activity_setting_input, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingInputBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // No parent and no attachment, so the caller must add the returned root to a container or
        // set it as content.
        return ViewDataBinding.<ActivitySettingInputBinding>inflateInternal(inflater, R.layout.activity_setting_input, null, false, component);
    }

    public static ActivitySettingInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingInputBinding bind(@NonNull View view, @Nullable Object component) {
        // Fetches the binding for a view built from activity_setting_input and narrows it to this
        // type.
        return (ActivitySettingInputBinding)bind(component, view, R.layout.activity_setting_input);
    }
}
