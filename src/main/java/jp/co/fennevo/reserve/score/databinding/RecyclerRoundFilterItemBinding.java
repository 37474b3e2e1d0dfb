/*
 * Declares the binding type for a round-filter list row: it exposes the condition count text and a
 * border view, keeps the bound round-filter item view model in mVm, and offers static factories
 * for that layout. inflate either creates the layout fresh, optionally under a parent, or bind
 * wraps a view that already exists; the shorter overloads fill in DataBindingUtil's default
 * component. setVm is abstract, leaving the rebind on model change to a subclass.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class RecyclerRoundFilterItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView textConditionCount;
    @NonNull
    public final View viewTargetScoreItemBorder;
    @Bindable
    protected jp.co.fennevo.reserve.score.viewmodel.home.RoundFilterItemViewModel mVm;

    /**
     * Both view references are final and set once; _localFieldCount tells the base class how many
     * observables the subclass tracks.
     */
    protected RecyclerRoundFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textConditionCount,
        View viewTargetScoreItemBorder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textConditionCount = textConditionCount;
        this.viewTargetScoreItemBorder = viewTargetScoreItemBorder;
    }
    public abstract void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.home.RoundFilterItemViewModel Vm);
    @Nullable
    public jp.co.fennevo.reserve.score.viewmodel.home.RoundFilterItemViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static RecyclerRoundFilterItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; attachToRoot decides whether the inflated view is added
        // to root or root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerRoundFilterItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<RecyclerRoundFilterItemBinding>inflateInternal(inflater, jp.co.fennevo.reserve.score.R.layout.recycler_round_filter_item, root, attachToRoot, component);
    }
    @NonNull
    public static RecyclerRoundFilterItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes no parent and no attachment, so the caller adds the returned root view to its
        // hierarchy.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerRoundFilterItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<RecyclerRoundFilterItemBinding>inflateInternal(inflater, jp.co.fennevo.reserve.score.R.layout.recycler_round_filter_item, null,
                false, component);
    }
    /**
     * For a view already inflated from the round-filter layout, such as one reused by a list.
     */
    public static RecyclerRoundFilterItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerRoundFilterItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Cast to this type, so the view has to come from the same layout.
        return (RecyclerRoundFilterItemBinding)bind(component, view, jp.co.fennevo.reserve.score.R.layout.recycler_round_filter_item);
    }
}
