/*
 * Gives typed access to two views of R.layout.fragment_group_filter_dialog: a ConstraintLayout
 * stored as close and a RecyclerView stored as list. Static factories inflate the layout, with or
 * without a parent, or wrap a view already inflated from it. Each overload without a component
 * substitutes DataBindingUtil's default component and delegates to the deprecated overload, which
 * passes the layout id to ViewDataBinding.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;

public abstract class FragmentGroupFilterDialogBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout close;

    @NonNull
    public final RecyclerView list;

    /**
     * Both handles are final and set only here, in the order close then list. _localFieldCount
     * goes unchanged to the base class.
     */
    protected FragmentGroupFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ConstraintLayout close, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.list = list;
    }

    @NonNull
    public static FragmentGroupFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGroupFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root. Otherwise root, if given, supplies only layout
        // parameters.
        return ViewDataBinding.<FragmentGroupFilterDialogBinding>inflateInternal(inflater, R.layout.fragment_group_filter_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGroupFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGroupFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // Null parent and false return a detached root that has no parent layout parameters.
        return ViewDataBinding.<FragmentGroupFilterDialogBinding>inflateInternal(inflater, R.layout.fragment_group_filter_dialog, null, false, component);
    }

    public static FragmentGroupFilterDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGroupFilterDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having come from R.layout.fragment_group_filter_dialog.
        return (FragmentGroupFilterDialogBinding)bind(component, view, R.layout.fragment_group_filter_dialog);
    }
}
