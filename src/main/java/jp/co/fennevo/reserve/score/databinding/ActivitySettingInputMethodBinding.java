/*
 * Provides typed references to a button, the header, two image views and two row layouts of the
 * activity_setting_input_method layout. It also offers static factories that inflate the layout or
 * attach to a view already inflated from it. Short overloads pass DataBindingUtil's default
 * component to the deprecated overloads, which end in inflateInternal or the library's bind with
 * this layout id. A subclass locates the views and hands them to the protected constructor, and
 * the base class keeps no other state.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

public abstract class ActivitySettingInputMethodBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonSettingChangeInputMethod;
    @NonNull
    public final HeaderView headerView;
    @NonNull
    public final ImageView imageViewCheckInputMethodNumber;
    @NonNull
    public final ImageView imageViewCheckInputMethodSymbol;
    @NonNull
    public final LinearLayout linearLayoutInputMethodNumber;
    @NonNull
    public final LinearLayout linearLayoutInputMethodSymbol;

    /**
     * Parameters follow the alphabetical order of the field names; the two ImageView and two
     * LinearLayout parameters share types, so passing them in the wrong position would still
     * compile but swap the Number and Symbol views.
     */
    protected ActivitySettingInputMethodBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, Button buttonSettingChangeInputMethod, HeaderView headerView,
                                                ImageView imageViewCheckInputMethodNumber, ImageView imageViewCheckInputMethodSymbol,
                                                LinearLayout linearLayoutInputMethodNumber, LinearLayout linearLayoutInputMethodSymbol) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSettingChangeInputMethod = buttonSettingChangeInputMethod;
        this.headerView = headerView;
        this.imageViewCheckInputMethodNumber = imageViewCheckInputMethodNumber;
        this.imageViewCheckInputMethodSymbol = imageViewCheckInputMethodSymbol;
        this.linearLayoutInputMethodNumber = linearLayoutInputMethodNumber;
        this.linearLayoutInputMethodSymbol = linearLayoutInputMethodSymbol;
    }

    @NonNull
    public static ActivitySettingInputMethodBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the component, while root and attachToRoot keep LayoutInflater's meaning; root
        // may be null, in which case nothing is attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingInputMethodBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingInputMethodBinding>inflateInternal(inflater, R.layout.activity_setting_input_method, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingInputMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingInputMethodBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // Inflates with no parent, so the root takes no layout parameters from a container and is
        // returned unattached.
        return ViewDataBinding.<ActivitySettingInputMethodBinding>inflateInternal(inflater, R.layout.activity_setting_input_method, null, false, component);
    }

    public static ActivitySettingInputMethodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingInputMethodBinding bind(@NonNull View view,
                                                         @Nullable Object component) {
        // Resolves the binding for a view inflated from activity_setting_input_method and narrows
        // it to this type.
        return (ActivitySettingInputMethodBinding)bind(component, view, R.layout.activity_setting_input_method);
    }
}
