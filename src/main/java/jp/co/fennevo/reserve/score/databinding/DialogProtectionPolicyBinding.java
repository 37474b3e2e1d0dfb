/*
 * Declares the typed view holder for the dialog_protection_policy layout: agree and disagree
 * buttons and a link text view, fixed at construction. Static inflate overloads create the layout,
 * and bind overloads attach to an existing root view. Each path ends in ViewDataBinding with this
 * layout id, and the returned binding is cast to this type.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class DialogProtectionPolicyBinding extends ViewDataBinding {
    @NonNull
    public final Button protectionPolicyAgreeButton;
    @NonNull
    public final Button protectionPolicyDisagreeButton;
    @NonNull
    public final TextView protectionPolicyLink;

    /**
     * Both buttons share a type and are passed by position, so swapping them would compile and
     * wire agree and disagree to the wrong fields.
     */
    protected DialogProtectionPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button protectionPolicyAgreeButton, Button protectionPolicyDisagreeButton, TextView protectionPolicyLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.protectionPolicyAgreeButton = protectionPolicyAgreeButton;
        this.protectionPolicyDisagreeButton = protectionPolicyDisagreeButton;
        this.protectionPolicyLink = protectionPolicyLink;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the inflated views stay
     * detached.
     */
    @NonNull
    public static DialogProtectionPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogProtectionPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component is passed through untyped; overloads without it supply
        // DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.<DialogProtectionPolicyBinding>inflateInternal(inflater, R.layout.dialog_protection_policy, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    public static DialogProtectionPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogProtectionPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogProtectionPolicyBinding>inflateInternal(inflater, R.layout.dialog_protection_policy, null, false, component);
    }

    /**
     * view must be the root of a dialog_protection_policy layout; the overload below casts the
     * binding to this type.
     */
    public static DialogProtectionPolicyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogProtectionPolicyBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogProtectionPolicyBinding)bind(component, view, R.layout.dialog_protection_policy);
    }
}
