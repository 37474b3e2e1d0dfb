/*
 * Declares typed handles for four views of R.layout.fragment_gear_ranking, plus the static ways to
 * obtain them. Four inflate overloads build the layout, and two bind overloads wrap a view that is
 * already inflated. Each overload without a component argument fills in DataBindingUtil's default
 * component and forwards to the deprecated overload that takes one. That overload hands the layout
 * id to ViewDataBinding, which returns the concrete binding. The fields are final and set only by
 * the protected constructor, so a subclass must pass every view in.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;

public abstract class FragmentGearRankingBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton buttonScrollToTop;

    @NonNull
    public final ImageButton buttonSettingGearRanking;

    @NonNull
    public final RecyclerView gearRankingListview;

    @NonNull
    public final ConstraintLayout mainContents;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The view arguments
     * are stored exactly as given, in the order of the parameter list.
     */
    protected FragmentGearRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageButton buttonScrollToTop, ImageButton buttonSettingGearRanking, RecyclerView gearRankingListview,
                                         ConstraintLayout mainContents) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonScrollToTop = buttonScrollToTop;
        this.buttonSettingGearRanking = buttonSettingGearRanking;
        this.gearRankingListview = gearRankingListview;
        this.mainContents = mainContents;
    }

    @NonNull
    public static FragmentGearRankingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGearRankingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root. Otherwise root, if it is
        // non-null, only supplies layout parameters.
        return ViewDataBinding.<FragmentGearRankingBinding>inflateInternal(inflater, R.layout.fragment_gear_ranking, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGearRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGearRankingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // Passing a null parent and false gives a detached root without parent layout parameters,
        // which suits callers that attach the view themselves.
        return ViewDataBinding.<FragmentGearRankingBinding>inflateInternal(inflater, R.layout.fragment_gear_ranking, null, false, component);
    }

    public static FragmentGearRankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGearRankingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from R.layout.fragment_gear_ranking, so
        // that the library's binding for it is of this type.
        return (FragmentGearRankingBinding)bind(component, view, R.layout.fragment_gear_ranking);
    }
}
