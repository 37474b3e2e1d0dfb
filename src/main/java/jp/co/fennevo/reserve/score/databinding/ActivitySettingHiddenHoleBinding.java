/*
 * Holds typed references to the header, the random button and the list of the
 * activity_setting_hidden_hole layout. It also offers static factories that either inflate that
 * layout or attach to a view already inflated from it. Each short overload fills in
 * DataBindingUtil's default component and forwards to the overload that takes a component. All
 * paths therefore end in inflateInternal or the library's bind with this layout id, and a subclass
 * supplies the located views.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

public abstract class ActivitySettingHiddenHoleBinding extends ViewDataBinding {

    @NonNull
    public final HeaderView headerView;
    @NonNull
    public final Button settingHiddenHoleBtRandom;
    @NonNull
    public final RecyclerView settingHiddenHoleRv;

    /**
     * The three views arrive already located by the subclass, and _localFieldCount is passed
     * straight to the base for its table of observed fields.
     */
    protected ActivitySettingHiddenHoleBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, HeaderView headerView, Button settingHiddenHoleBtRandom,
                                               RecyclerView settingHiddenHoleRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.settingHiddenHoleBtRandom = settingHiddenHoleBtRandom;
        this.settingHiddenHoleRv = settingHiddenHoleRv;
    }

    @NonNull
    public static ActivitySettingHiddenHoleBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component; when attachToRoot is true the
        // inflated tree is added to root, otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingHiddenHoleBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot,
                                                           @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingHiddenHoleBinding>inflateInternal(inflater, R.layout.activity_setting_hidden_hole, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingHiddenHoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingHiddenHoleBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // No parent is given, so the inflated root gets no layout parameters from a container and
        // is returned unattached.
        return ViewDataBinding.<ActivitySettingHiddenHoleBinding>inflateInternal(inflater, R.layout.activity_setting_hidden_hole, null, false, component);
    }

    public static ActivitySettingHiddenHoleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingHiddenHoleBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
        // Resolves the binding for a view inflated from activity_setting_hidden_hole, and the cast
        // narrows the base result to this type.
        return (ActivitySettingHiddenHoleBinding)bind(component, view, R.layout.activity_setting_hidden_hole);
    }
}
