/*
 * Declares the typed binding for the score card round title row: a user name TextView and three
 * fellow name TextViews, plus two bindable inputs, an analysis-display flag and
 * ScoreCardHeaderData. The inflate overloads without a component fetch DataBindingUtil's default
 * component and defer to the @Deprecated overloads, which call inflateInternal with
 * R.layout.layout_score_card_round_title; bind wraps an existing view. Setters are abstract and
 * left to a subclass, and the getters return whatever was last stored.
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
import jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardHeaderData;

abstract public class LayoutScoreCardRoundTitleBinding extends ViewDataBinding
{
    @NonNull
    public final TextView firstFellowNameTxt;
    @NonNull
    public final TextView secondFellowNameTxt;
    @NonNull
    public final TextView thirdFellowNameTxt;
    @NonNull
    public final TextView userNameTxt;
    /**
     * Boxed so it can be null; the round title impl reads null as false, which hides the first
     * analysis container and shows the second.
     */
    @Bindable
    protected Boolean mIsAnalysisDisplay;
    /**
     * Source of all four names and the putt flag in the round title impl; a null value clears the
     * names.
     */
    @Bindable
    protected ScoreCardHeaderData mData;

    /**
     * Fellow name parameters come before userNameTxt here, while the subclass takes them from
     * slots 6 to 8 and the user name from slot 1, so argument order rather than slot order decides
     * the fields.
     */
    protected LayoutScoreCardRoundTitleBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final TextView firstFellowNameTxt, final TextView secondFellowNameTxt, final TextView thirdFellowNameTxt, final TextView userNameTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstFellowNameTxt = firstFellowNameTxt;
        this.secondFellowNameTxt = secondFellowNameTxt;
        this.thirdFellowNameTxt = thirdFellowNameTxt;
        this.userNameTxt = userNameTxt;
    }

    public abstract void setIsAnalysisDisplay(@Nullable final Boolean p0);

    public abstract void setData(@Nullable final ScoreCardHeaderData p0);

    @Nullable
    public Boolean getIsAnalysisDisplay() {
        return this.mIsAnalysisDisplay;
    }

    @Nullable
    public ScoreCardHeaderData getData() {
        return this.mData;
    }

    @NonNull
    public static LayoutScoreCardRoundTitleBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutScoreCardRoundTitleBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return ViewDataBinding.<LayoutScoreCardRoundTitleBinding>inflateInternal(inflater, R.layout.layout_score_card_round_title, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutScoreCardRoundTitleBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutScoreCardRoundTitleBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // Inflated detached with no parent; the caller must add the root view itself.
        return ViewDataBinding.<LayoutScoreCardRoundTitleBinding>inflateInternal(inflater, R.layout.layout_score_card_round_title, null, false, component);
    }

    @NonNull
    public static LayoutScoreCardRoundTitleBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutScoreCardRoundTitleBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The cast relies on the view being the root of layout_score_card_round_title.
        return (LayoutScoreCardRoundTitleBinding) bind(component, view, R.layout.layout_score_card_round_title);
    }
}
