/*
 * Declares the binding type for layout_score_scale. It exposes the four bound views as final
 * fields and holds the HomeViewModel in a @Bindable field. Its inflate and bind factories all
 * resolve to R.layout.layout_score_scale.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.ScaleView;
import jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel;

/**
 * Abstract: setViewModel and the actual view updates come from a subclass, and callers get
 * instances only from the static factories below.
 */
public abstract class LayoutScoreScaleBinding extends ViewDataBinding {

    @NonNull
    public final TextView scale1;
    @NonNull
    public final ScaleView scale2;
    @NonNull
    public final ScaleView scale3;
    @NonNull
    public final ScaleView scaleGuideLineByScoreBand;
    @Bindable
    protected HomeViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed values the subclass tracks; the views arrive
     * already located in the inflated tree.
     */
    protected LayoutScoreScaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView scale1, ScaleView scale2, ScaleView scale3, ScaleView scaleGuideLineByScoreBand) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scale1 = scale1;
        this.scale2 = scale2;
        this.scale3 = scale3;
        this.scaleGuideLineByScoreBand = scaleGuideLineByScoreBand;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutScoreScaleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; with attachToRoot false the view is not added to
        // root, which then only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    @Deprecated
    public static LayoutScoreScaleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutScoreScaleBinding>inflateInternal(inflater, R.layout.layout_score_scale, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutScoreScaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    @Deprecated
    public static LayoutScoreScaleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<LayoutScoreScaleBinding>inflateInternal(inflater, R.layout.layout_score_scale, null, false, component);
    }

    public static LayoutScoreScaleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    public static LayoutScoreScaleBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes the view came from layout_score_scale.
        return (LayoutScoreScaleBinding)bind(component, view, R.layout.layout_score_scale);
    }

}
