/*
 * Declares the binding type for a target-score list row: one public border view, the bound target
 * score item view model in mVm, and static factories for the target-score layout. inflate builds a
 * new view tree from that layout and bind wraps one that already exists; the overloads without a
 * component pass DataBindingUtil's default component. setVm is abstract, so a subclass decides how
 * setting the model leads to a rebind.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class RecyclerTargetScoreItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final View viewTargetScoreItemBorder;
    /**
     * Subclasses read this during binding; getVm returns it as set, possibly null.
     */
    @Bindable
    protected jp.co.fennevo.reserve.score.viewmodel.menu.TargetScoreItemViewModel mVm;

    /**
     * _localFieldCount is the number of observables the subclass tracks; the border view is fixed
     * once here.
     */
    protected RecyclerTargetScoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View viewTargetScoreItemBorder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTargetScoreItemBorder = viewTargetScoreItemBorder;
    }
    public abstract void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.menu.TargetScoreItemViewModel Vm);
    @Nullable
    public jp.co.fennevo.reserve.score.viewmodel.menu.TargetScoreItemViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static RecyclerTargetScoreItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerTargetScoreItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<RecyclerTargetScoreItemBinding>inflateInternal(inflater, jp.co.fennevo.reserve.score.R.layout.recycler_target_score_item, root, attachToRoot, component);
    }
    @NonNull
    public static RecyclerTargetScoreItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent and no attachment, so the caller must place the returned root view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerTargetScoreItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<RecyclerTargetScoreItemBinding>inflateInternal(inflater, jp.co.fennevo.reserve.score.R.layout.recycler_target_score_item, null,
                false, component);
    }
    /**
     * Reuses a view already inflated from the target-score layout instead of inflating again.
     */
    public static RecyclerTargetScoreItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerTargetScoreItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Cast to this type, so the view must come from the target-score layout.
        return (RecyclerTargetScoreItemBinding)bind(component, view, jp.co.fennevo.reserve.score.R.layout.recycler_target_score_item);
    }
}
