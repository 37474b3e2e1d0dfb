/*
 * Declares the typed binding for the layout_capture_score_card layout. Its final fields hold the
 * header, the round title, the front-half hole-by-hole section, two total sections and two
 * LinearLayouts, and it also holds a bindable ScoreCardViewModel. Every static inflate and bind
 * method ends in inflateInternal or the library bind, using that one layout id. A generated
 * subclass supplies setVm and the binding logic. Callers inflate or bind first, then hand over the
 * view model through setVm.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardViewModel;

public abstract class LayoutCaptureScoreCardBinding extends ViewDataBinding {

    /**
     * Nested bindings are typed by their own layout, so layoutExtraRoundTotal and
     * layoutOneRoundTotalBottom are both LayoutScoreCardTotalBinding.
     */
    @NonNull
    public final LayoutScoreCardHeaderBinding layoutCaptureHeader;
    @NonNull
    public final LinearLayout layoutCaptureScoreCard;
    @NonNull
    public final LayoutScoreCardRoundTitleBinding layoutCaptureTitle;
    @NonNull
    public final LinearLayout layoutCompeNetScore;
    @NonNull
    public final LayoutScoreCardTotalBinding layoutExtraRoundTotal;
    @NonNull
    public final LayoutScoreCardHoleByHoleBinding layoutFrontHalf;
    @NonNull
    public final LayoutScoreCardTotalBinding layoutOneRoundTotalBottom;
    /**
     * Written by the subclass's setVm and read back by getVm, which returns null until a view
     * model has been set.
     */
    @Bindable
    protected ScoreCardViewModel mVm;

    protected LayoutCaptureScoreCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutScoreCardHeaderBinding layoutCaptureHeader, LinearLayout layoutCaptureScoreCard,
        LayoutScoreCardRoundTitleBinding layoutCaptureTitle, LinearLayout layoutCompeNetScore,
        LayoutScoreCardTotalBinding layoutExtraRoundTotal,
        LayoutScoreCardHoleByHoleBinding layoutFrontHalf,
        LayoutScoreCardTotalBinding layoutOneRoundTotalBottom) {
        // The subclass supplies _localFieldCount, which tells the base class how many observed
        // fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCaptureHeader = layoutCaptureHeader;
        this.layoutCaptureScoreCard = layoutCaptureScoreCard;
        this.layoutCaptureTitle = layoutCaptureTitle;
        this.layoutCompeNetScore = layoutCompeNetScore;
        this.layoutExtraRoundTotal = layoutExtraRoundTotal;
        this.layoutFrontHalf = layoutFrontHalf;
        this.layoutOneRoundTotalBottom = layoutOneRoundTotalBottom;
    }

    public abstract void setVm(@Nullable ScoreCardViewModel vm);

    @Nullable
    public ScoreCardViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static LayoutCaptureScoreCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; this delegates to the deprecated four-argument
        // form, which does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCaptureScoreCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout_capture_score_card into root, attaching it only when
        // attachToRoot is true, and returns the binding typed to this class.
        return ViewDataBinding.<LayoutCaptureScoreCardBinding>inflateInternal(inflater, R.layout.layout_capture_score_card, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutCaptureScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCaptureScoreCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent the view is inflated detached, and the caller must add it to a container.
        return ViewDataBinding.<LayoutCaptureScoreCardBinding>inflateInternal(inflater, R.layout.layout_capture_score_card, null, false, component);
    }
    public static LayoutCaptureScoreCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCaptureScoreCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a layout_capture_score_card inflation,
        // because bind resolves the binding against that layout id.
        return (LayoutCaptureScoreCardBinding)bind(component, view, R.layout.layout_capture_score_card);
    }
}
