/*
 * Declares the typed view holder for the dialog_onebtn layout, with one button and a title and
 * content text view set once by the constructor. Static inflate overloads create the layout and
 * bind overloads wrap an existing root view. Both routes go through ViewDataBinding with this
 * layout id, using the default component unless one is passed.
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

public abstract class DialogOnebtnBinding extends ViewDataBinding {
    @NonNull
    public final Button btn;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * tvContent and tvTitle share a type and arrive by position, so exchanging them would compile
     * and show each text in the other view.
     */
    protected DialogOnebtnBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btn, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    /**
     * When attachToRoot is false, root only lends layout parameters and the views are not added to
     * it.
     */
    @NonNull
    public static DialogOnebtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogOnebtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component is forwarded untyped; the other overloads fill it with
        // DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.<DialogOnebtnBinding>inflateInternal(inflater, R.layout.dialog_onebtn, root, attachToRoot, component);
    }

    @NonNull
    public static DialogOnebtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogOnebtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogOnebtnBinding>inflateInternal(inflater, R.layout.dialog_onebtn, null, false, component);
    }

    /**
     * view must be the root of a dialog_onebtn layout, because the overload below casts the result
     * to this type.
     */
    public static DialogOnebtnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogOnebtnBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogOnebtnBinding)bind(component, view, R.layout.dialog_onebtn);
    }
}
