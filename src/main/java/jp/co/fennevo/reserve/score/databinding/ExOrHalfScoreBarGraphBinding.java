/*
 * Declares the typed view holder for the ex_or_half_score_bar_graph layout: seven views and an
 * ExOrHalfScoreBarGraphViewModel slot. The constructor stores the views once. setViewModel is left
 * abstract so the subclass can store the model and schedule a rebind, and getViewModel reads the
 * stored field back. Static inflate and bind overloads reach the concrete subclass through
 * ViewDataBinding with this layout id, using the default component unless a deprecated overload
 * passes one.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar.BarDrawingView;
import jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar.IconView;
import jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar.ScorePuttValueView;
import jp.co.fennevo.reserve.score.viewmodel.home.ExOrHalfScoreBarGraphViewModel;

public abstract class ExOrHalfScoreBarGraphBinding extends ViewDataBinding {
    @NonNull
    public final BarDrawingView exBorder;
    @NonNull
    public final ConstraintLayout exGraphContainer;
    @NonNull
    public final BarDrawingView exPutt;
    @NonNull
    public final ScorePuttValueView exPuttValue;
    @NonNull
    public final BarDrawingView exScore;
    @NonNull
    public final ScorePuttValueView exScoreValue;
    @NonNull
    public final IconView round;
    @Bindable
    protected ExOrHalfScoreBarGraphViewModel mViewModel;

    /**
     * Three BarDrawingView and two ScorePuttValueView arguments arrive by position, so two views
     * of the same type could be swapped without a compile error.
     */
    protected ExOrHalfScoreBarGraphBinding(Object _bindingComponent, View _root, int _localFieldCount, BarDrawingView exBorder, ConstraintLayout exGraphContainer, BarDrawingView exPutt, ScorePuttValueView exPuttValue, BarDrawingView exScore, ScorePuttValueView exScoreValue, IconView round) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exBorder = exBorder;
        this.exGraphContainer = exGraphContainer;
        this.exPutt = exPutt;
        this.exPuttValue = exPuttValue;
        this.exScore = exScore;
        this.exScoreValue = exScoreValue;
        this.round = round;
    }

    /**
     * Implementations store the model and request a rebind; null is accepted, and the view texts,
     * visibility and icon then fall back to empty values.
     */
    public abstract void setViewModel(@Nullable ExOrHalfScoreBarGraphViewModel viewModel);

    /**
     * Returns whatever setViewModel last stored, or null before the first call.
     */
    @Nullable
    public ExOrHalfScoreBarGraphViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the views are not added
     * to it.
     */
    @NonNull
    public static ExOrHalfScoreBarGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExOrHalfScoreBarGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component is forwarded untyped; the non-deprecated overloads pass
        // DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.<ExOrHalfScoreBarGraphBinding>inflateInternal(inflater, R.layout.ex_or_half_score_bar_graph, root, attachToRoot, component);
    }

    @NonNull
    public static ExOrHalfScoreBarGraphBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExOrHalfScoreBarGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ExOrHalfScoreBarGraphBinding>inflateInternal(inflater, R.layout.ex_or_half_score_bar_graph, null, false, component);
    }

    /**
     * view must be a root inflated from ex_or_half_score_bar_graph, because the overload below
     * casts the result to this type.
     */
    public static ExOrHalfScoreBarGraphBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExOrHalfScoreBarGraphBinding bind(@NonNull View view, @Nullable Object component) {
        return (ExOrHalfScoreBarGraphBinding)bind(component, view, R.layout.ex_or_half_score_bar_graph);
    }
}
