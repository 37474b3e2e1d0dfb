/*
 * Declares the typed view holder for the dialog_gear_ranking_splash_setting layout: four views
 * fixed at construction, plus static factories that either inflate the layout or attach to a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The concrete subclass returned by those calls
 * supplies the views to the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() down to the deprecated overloads that take one.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class DialogGearRankingSplashSettingBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout settingCloseButton;
    @NonNull
    public final ImageView settingIcon;
    @NonNull
    public final TextView settingTitle;
    @NonNull
    public final TextView textViewAppVersion;

    /**
     * _localFieldCount is forwarded to ViewDataBinding, which sizes its table of observed fields
     * by it; each view reference is stored once and cannot be reassigned afterwards.
     */
    protected DialogGearRankingSplashSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout settingCloseButton, ImageView settingIcon, TextView settingTitle, TextView textViewAppVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingCloseButton = settingCloseButton;
        this.settingIcon = settingIcon;
        this.settingTitle = settingTitle;
        this.textViewAppVersion = textViewAppVersion;
    }

    /**
     * Inflates the layout against root; when attachToRoot is false, root only supplies layout
     * parameters and the new views are not added to it.
     */
    @NonNull
    public static DialogGearRankingSplashSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogGearRankingSplashSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component arrives untyped and is passed through as is; the non-deprecated overloads fill
        // it with the default component.
        return ViewDataBinding.<DialogGearRankingSplashSettingBinding>inflateInternal(inflater, R.layout.dialog_gear_ranking_splash_setting, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the returned views are detached and carry no parent layout
     * parameters.
     */
    @NonNull
    public static DialogGearRankingSplashSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogGearRankingSplashSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogGearRankingSplashSettingBinding>inflateInternal(inflater, R.layout.dialog_gear_ranking_splash_setting, null, false, component);
    }

    /**
     * view must be the root of a dialog_gear_ranking_splash_setting layout, because the overload
     * below casts the returned binding to this type.
     */
    public static DialogGearRankingSplashSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogGearRankingSplashSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogGearRankingSplashSettingBinding)bind(component, view, R.layout.dialog_gear_ranking_splash_setting);
    }
}
