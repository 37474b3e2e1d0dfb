/*
 * Declares the typed view holder for the dialog_google_store layout, exposing three buttons and
 * two text views that the constructor sets once. The static inflate overloads create the layout,
 * and the bind overloads wrap a view that already exists. All of them route to ViewDataBinding
 * with this layout id and cast the concrete subclass it returns to this type.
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

public abstract class DialogGoogleStoreBinding extends ViewDataBinding {
    @NonNull
    public final Button dlGooglePlayCloseBtn;
    @NonNull
    public final Button dlGooglePlayKeepBtn;
    @NonNull
    public final Button dlGooglePlayOkBtn;
    @NonNull
    public final TextView textViewContent;
    @NonNull
    public final TextView textViewTitle;

    /**
     * The subclass passes views by position, so swapping two Button arguments would still compile
     * and bind the wrong button to a field.
     */
    protected DialogGoogleStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, Button dlGooglePlayCloseBtn, Button dlGooglePlayKeepBtn, Button dlGooglePlayOkBtn, TextView textViewContent, TextView textViewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dlGooglePlayCloseBtn = dlGooglePlayCloseBtn;
        this.dlGooglePlayKeepBtn = dlGooglePlayKeepBtn;
        this.dlGooglePlayOkBtn = dlGooglePlayOkBtn;
        this.textViewContent = textViewContent;
        this.textViewTitle = textViewTitle;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the inflated views are
     * not added to it.
     */
    @NonNull
    public static DialogGoogleStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogGoogleStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component is passed through untyped; the overloads without it supply
        // DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.<DialogGoogleStoreBinding>inflateInternal(inflater, R.layout.dialog_google_store, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view
     * somewhere itself.
     */
    @NonNull
    public static DialogGoogleStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogGoogleStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogGoogleStoreBinding>inflateInternal(inflater, R.layout.dialog_google_store, null, false, component);
    }

    /**
     * view must be the root of a dialog_google_store layout, because the overload below casts the
     * result to this type.
     */
    public static DialogGoogleStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogGoogleStoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogGoogleStoreBinding)bind(component, view, R.layout.dialog_google_store);
    }
}
