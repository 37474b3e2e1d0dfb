/*
 * Holds typed references to the graph baseline screen's views and a bindable
 * GraphBaseLineViewModel, and provides the inflate and bind entry points for layout
 * activity_graph_base_line. Overloads without a component pass DataBindingUtil's default component
 * to the deprecated ones, which call ViewDataBinding.inflateInternal or bind with this layout id.
 * The view model is read through getVm. setVm has no body here, so its effect on the views is
 * defined by the subclass.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.viewmodel.menu.GraphBaseLineViewModel;

public abstract class ActivityGraphBaseLineBinding extends ViewDataBinding {
    @NonNull
    public final TextView baseLineDescription;
    /**
     * Typed as a plain View, so only generic View methods are available on this border.
     */
    @NonNull
    public final View borderGraphBaseLineHeader;
    @NonNull
    public final TextView btnAverageScore;
    /**
     * Unlike btnAverageScore, a TextView, this button is a ConstraintLayout container, so a
     * listener set on it covers its whole area.
     */
    @NonNull
    public final ConstraintLayout btnGoalScore;
    @NonNull
    public final FrameLayout layoutBaseLineDescription;
    @NonNull
    public final LinearLayout layoutSampleScore;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Stays null until setVm is called, because the constructor takes no view model.
     */
    @Bindable
    protected GraphBaseLineViewModel mVm;
    /**
     * The views arrive in alphabetical field order, and _localFieldCount tells the parent how many
     * observable fields the subclass tracks.
     */
    protected ActivityGraphBaseLineBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView baseLineDescription, View borderGraphBaseLineHeader, TextView btnAverageScore, ConstraintLayout btnGoalScore, FrameLayout layoutBaseLineDescription, LinearLayout layoutSampleScore, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseLineDescription = baseLineDescription;
        this.borderGraphBaseLineHeader = borderGraphBaseLineHeader;
        this.btnAverageScore = btnAverageScore;
        this.btnGoalScore = btnGoalScore;
        this.layoutBaseLineDescription = layoutBaseLineDescription;
        this.layoutSampleScore = layoutSampleScore;
        this.toolbar = toolbar;
    }

    @Nullable
    public GraphBaseLineViewModel getVm() {
        // May return null before setVm is first called or after null has been set.
        return mVm;
    }

    /**
     * A null argument is allowed and clears the view model.
     */
    public abstract void setVm(@Nullable GraphBaseLineViewModel vm);

    @NonNull
    public static ActivityGraphBaseLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGraphBaseLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout with the given component; with attachToRoot true, the result is
        // added under root.
        return ViewDataBinding.<ActivityGraphBaseLineBinding>inflateInternal(inflater, R.layout.activity_graph_base_line, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGraphBaseLineBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the returned root is detached and must be added by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGraphBaseLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityGraphBaseLineBinding>inflateInternal(inflater, R.layout.activity_graph_base_line, null, false, component);
    }

    public static ActivityGraphBaseLineBinding bind(@NonNull View view) {
        // Uses the default component for a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGraphBaseLineBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_graph_base_line.
        return (ActivityGraphBaseLineBinding) bind(component, view, R.layout.activity_graph_base_line);
    }
}
