/*
 * Declares the typed binding for the hole-by-hole score card layout, exposing a border View and
 * the course score TextView plus four bindable inputs: round data, round type, a row click
 * listener typed by ScoreCardActivity, and an analysis-display flag. The inflate overloads without
 * a component fetch DataBindingUtil's default component and pass on to the @Deprecated overloads,
 * which call inflateInternal with R.layout.layout_score_card_hole_by_hole; bind does the same for
 * an existing view. Setters are abstract, so storing values and refreshing views falls to a
 * subclass, and each getter simply returns its protected field.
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
import jp.co.fennevo.reserve.score.presentation.view.scorecard.ScoreCardActivity;
import jp.co.fennevo.reserve.score.utils.RoundType;
import jp.co.fennevo.reserve.score.viewmodel.scorecard.ParentScoreCardData;

abstract public class LayoutScoreCardHoleByHoleBinding extends ViewDataBinding
{
    @NonNull
    public final View borderCourseNameRight;
    @NonNull
    public final TextView txtCourseScore;
    /**
     * Nullable inputs for the layout; a subclass setter writes them, and the getters below only
     * read them back.
     */
    @Bindable
    protected ParentScoreCardData mRoundInfo;
    @Bindable
    protected RoundType mRoundType;
    @Bindable
    protected ScoreCardActivity.ScoreCardRowClickListener mRowClickListener;
    /**
     * Boxed Boolean, so null remains a separate state from false until a subclass decides how to
     * unbox it.
     */
    @Bindable
    protected Boolean mIsAnalysisDisplay;

    /**
     * borderCourseNameRight is typed as plain View, so it can be any widget in the layout.
     */
    protected LayoutScoreCardHoleByHoleBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final View borderCourseNameRight, final TextView txtCourseScore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.borderCourseNameRight = borderCourseNameRight;
        this.txtCourseScore = txtCourseScore;
    }

    public abstract void setRoundInfo(@Nullable final ParentScoreCardData p0);

    public abstract void setRoundType(@Nullable final RoundType p0);

    /**
     * Typed by a nested ScoreCardActivity interface, which ties this binding to that activity
     * class at compile time.
     */
    public abstract void setRowClickListener(@Nullable final ScoreCardActivity.ScoreCardRowClickListener p0);

    public abstract void setIsAnalysisDisplay(@Nullable final Boolean p0);

    @Nullable
    public ParentScoreCardData getRoundInfo() {
        return this.mRoundInfo;
    }

    @Nullable
    public RoundType getRoundType() {
        return this.mRoundType;
    }

    @Nullable
    public ScoreCardActivity.ScoreCardRowClickListener getRowClickListener() {
        return this.mRowClickListener;
    }

    @Nullable
    public Boolean getIsAnalysisDisplay() {
        return this.mIsAnalysisDisplay;
    }

    @NonNull
    public static LayoutScoreCardHoleByHoleBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutScoreCardHoleByHoleBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // With attachToRoot true the inflated root is added to the given parent; with false the
        // parent only supplies layout params.
        return ViewDataBinding.<LayoutScoreCardHoleByHoleBinding>inflateInternal(inflater, R.layout.layout_score_card_hole_by_hole, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutScoreCardHoleByHoleBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutScoreCardHoleByHoleBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // No parent is given, so the returned root carries no container layout params until the
        // caller adds it somewhere.
        return ViewDataBinding.<LayoutScoreCardHoleByHoleBinding>inflateInternal(inflater, R.layout.layout_score_card_hole_by_hole, null, false, component);
    }

    @NonNull
    public static LayoutScoreCardHoleByHoleBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutScoreCardHoleByHoleBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The cast relies on the view being the root of layout_score_card_hole_by_hole.
        return (LayoutScoreCardHoleByHoleBinding) bind(component, view, R.layout.layout_score_card_hole_by_hole);
    }
}
