/*
 * Declares the typed view holder for the dialog_ok_cancel layout: two buttons and two text views,
 * fixed by the constructor. Callers get an instance either by inflating the layout or by binding a
 * view already inflated from it. Every path ends in ViewDataBinding with this layout id, using the
 * default component unless a deprecated overload supplies one.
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

public abstract class DialogOkCancelBinding extends ViewDataBinding {
    @NonNull
    public final Button dlOkCancelCancelBtn;
    @NonNull
    public final TextView dlOkCancelContent;
    @NonNull
    public final Button dlOkCancelOkBtn;
    @NonNull
    public final TextView dlOkCancelTitle;

    /**
     * Views arrive by position with two Buttons and two TextViews interleaved, so a swapped pair
     * would compile and bind cancel to ok or content to title.
     */
    protected DialogOkCancelBinding(Object _bindingComponent, View _root, int _localFieldCount, Button dlOkCancelCancelBtn, TextView dlOkCancelContent, Button dlOkCancelOkBtn, TextView dlOkCancelTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dlOkCancelCancelBtn = dlOkCancelCancelBtn;
        this.dlOkCancelContent = dlOkCancelContent;
        this.dlOkCancelOkBtn = dlOkCancelOkBtn;
        this.dlOkCancelTitle = dlOkCancelTitle;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the new views stay
     * detached.
     */
    @NonNull
    public static DialogOkCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogOkCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component is forwarded untyped; the overloads without it pass
        // DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.<DialogOkCancelBinding>inflateInternal(inflater, R.layout.dialog_ok_cancel, root, attachToRoot, component);
    }

    /**
     * Uses no parent and no attachment, so the caller places the returned root view itself.
     */
    @NonNull
    public static DialogOkCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogOkCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogOkCancelBinding>inflateInternal(inflater, R.layout.dialog_ok_cancel, null, false, component);
    }

    /**
     * view must be the root of a dialog_ok_cancel layout; the overload below casts the result to
     * this type.
     */
    public static DialogOkCancelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogOkCancelBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogOkCancelBinding)bind(component, view, R.layout.dialog_ok_cancel);
    }
}
