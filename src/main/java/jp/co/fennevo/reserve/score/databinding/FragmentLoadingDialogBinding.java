/*
 * Gives typed access to the loading-dialog layout through inflate and bind factories. The short
 * overloads supply the default binding component and forward to the deprecated ones. Those ask the
 * base class to inflate or look up R.layout.fragment_loading_dialog and cast the result. No view
 * fields are exposed, so callers get at the views only through the root.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class FragmentLoadingDialogBinding extends ViewDataBinding {
    //region Private/Protected methods
    protected FragmentLoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The local field count says how many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
    }
    //endregion
    //region Public methods
    @NonNull
    public static FragmentLoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so callers need not choose one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds because the layout id resolves to a subclass of this type.
        return (FragmentLoadingDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loading_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the returned root is not attached to any
        // container.
        return (FragmentLoadingDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loading_dialog, null, false, component);
    }
    public static FragmentLoadingDialogBinding bind(@NonNull View view) {
        // Binds an already-inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLoadingDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the base class check that the view came from this layout before
        // building the binding.
        return (FragmentLoadingDialogBinding)bind(component, view, R.layout.fragment_loading_dialog);
    }
    //endregion
}
