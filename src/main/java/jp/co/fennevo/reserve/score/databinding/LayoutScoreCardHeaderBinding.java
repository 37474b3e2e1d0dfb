/*
 * Declares the typed binding for the score card header layout: six view references passed in by a
 * subclass constructor, two bindable inputs (header info and an edit flag), and static factories.
 * The inflate overloads without a component fetch DataBindingUtil's default component and hand off
 * to the @Deprecated overloads, which call inflateInternal with R.layout.layout_score_card_header;
 * bind does the same for a view that is already inflated. Setters are abstract, so storing a value
 * and refreshing views is left to a subclass, while each getter only returns the last stored
 * field.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardViewModel;

abstract public class LayoutScoreCardHeaderBinding extends ViewDataBinding
{
    /**
     * Each view field is final and assigned once in the constructor, so the binding never swaps
     * which view a field points at.
     */
    @NonNull
    public final TextView editLabelTxt;
    @NonNull
    public final TextView golfCourseNameTxt;
    @NonNull
    public final TextView headerCourseNameTxt;
    @NonNull
    public final TextView headerWindTxt;
    @NonNull
    public final TextView roundDateTxt;
    @NonNull
    public final ImageView weatherIconTxt;
    /**
     * Nullable input read back by getHeaderInfo; LayoutScoreCardHeaderBindingImpl assigns it in
     * setHeaderInfo before asking for a rebind.
     */
    @Bindable
    protected ScoreCardViewModel.HeaderInfo mHeaderInfo;
    /**
     * Boxed so it can be null; the header impl reads null as false when it decides the edit
     * label's visibility.
     */
    @Bindable
    protected Boolean mShouldShowEdit;

    /**
     * Argument order must match the view slots the subclass pulls from its mapped bindings array;
     * swapping two TextView arguments would still compile but put text in the wrong view.
     */
    protected LayoutScoreCardHeaderBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final TextView editLabelTxt, final TextView golfCourseNameTxt, final TextView headerCourseNameTxt, final TextView headerWindTxt, final TextView roundDateTxt, final ImageView weatherIconTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editLabelTxt = editLabelTxt;
        this.golfCourseNameTxt = golfCourseNameTxt;
        this.headerCourseNameTxt = headerCourseNameTxt;
        this.headerWindTxt = headerWindTxt;
        this.roundDateTxt = roundDateTxt;
        this.weatherIconTxt = weatherIconTxt;
    }

    public abstract void setHeaderInfo(@Nullable final ScoreCardViewModel.HeaderInfo p0);

    public abstract void setShouldShowEdit(@Nullable final Boolean p0);

    @Nullable
    public ScoreCardViewModel.HeaderInfo getHeaderInfo() {
        return this.mHeaderInfo;
    }

    @Nullable
    public Boolean getShouldShowEdit() {
        return this.mShouldShowEdit;
    }

    @NonNull
    public static LayoutScoreCardHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutScoreCardHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return ViewDataBinding.<LayoutScoreCardHeaderBinding>inflateInternal(inflater, R.layout.layout_score_card_header, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutScoreCardHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutScoreCardHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied
        // and the caller must add the root view itself.
        return ViewDataBinding.<LayoutScoreCardHeaderBinding>inflateInternal(inflater, R.layout.layout_score_card_header, null, false, component);
    }

    @NonNull
    public static LayoutScoreCardHeaderBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutScoreCardHeaderBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The cast relies on the view being the root of layout_score_card_header.
        return (LayoutScoreCardHeaderBinding) bind(component, view, R.layout.layout_score_card_header);
    }
}
