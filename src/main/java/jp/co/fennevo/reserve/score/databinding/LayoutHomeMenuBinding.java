/*
 * Declares typed references to the home menu layout's views and a bindable HomeMenuViewModel, plus
 * static methods that inflate R.layout.layout_home_menu or bind a view already inflated from it.
 * The constructor only stores the views handed in by a concrete subclass, which must also
 * implement setVm. getVm returns whatever that subclass stored. The inflate and bind overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which call ViewDataBinding.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.viewmodel.home.HomeMenuViewModel;

public abstract class LayoutHomeMenuBinding extends ViewDataBinding {
    @NonNull
    public final View bgGearItem;
    @NonNull
    public final View bgNotice;
    @NonNull
    public final View bgPresent;
    @NonNull
    public final View bgScoreUp;
    @NonNull
    public final ImageView graphBottomBannerImageView;
    @NonNull
    public final ConstraintLayout graphBottomBannerLayout;
    @NonNull
    public final ImageView imgCompetition;
    @NonNull
    public final ImageView imgGearItem;
    @NonNull
    public final ImageView imgMygdo;
    @NonNull
    public final ImageView imgNews;
    @NonNull
    public final ImageView imgNotice;
    @NonNull
    public final ImageView imgPresent;
    @NonNull
    public final ImageView imgReserve;
    @NonNull
    public final ImageView imgScoreUp;
    @NonNull
    public final ImageView imgShop;
    @NonNull
    public final LinearLayout layoutAnalysisMenu;
    @NonNull
    public final ConstraintLayout layoutCompeMenu;
    @NonNull
    public final LinearLayout layoutScoreHistoryMenu;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final Space spaceCompeBadge;
    /**
     * Stays null until a subclass's setVm stores a view model, so callers of getVm must handle
     * null.
     */
    @Bindable
    protected HomeMenuViewModel mVm;

    protected LayoutHomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View bgGearItem, View bgNotice, View bgPresent, View bgScoreUp,
        ImageView graphBottomBannerImageView, ConstraintLayout graphBottomBannerLayout,
        ImageView imgCompetition, ImageView imgGearItem, ImageView imgMygdo, ImageView imgNews,
        ImageView imgNotice, ImageView imgPresent, ImageView imgReserve, ImageView imgScoreUp,
        ImageView imgShop, LinearLayout layoutAnalysisMenu, ConstraintLayout layoutCompeMenu,
        LinearLayout layoutScoreHistoryMenu, LinearLayout linearLayout, Space spaceCompeBadge) {
        // _localFieldCount is the number of observable slots ViewDataBinding sets aside for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgGearItem = bgGearItem;
        this.bgNotice = bgNotice;
        this.bgPresent = bgPresent;
        this.bgScoreUp = bgScoreUp;
        this.graphBottomBannerImageView = graphBottomBannerImageView;
        this.graphBottomBannerLayout = graphBottomBannerLayout;
        this.imgCompetition = imgCompetition;
        this.imgGearItem = imgGearItem;
        this.imgMygdo = imgMygdo;
        this.imgNews = imgNews;
        this.imgNotice = imgNotice;
        this.imgPresent = imgPresent;
        this.imgReserve = imgReserve;
        this.imgScoreUp = imgScoreUp;
        this.imgShop = imgShop;
        this.layoutAnalysisMenu = layoutAnalysisMenu;
        this.layoutCompeMenu = layoutCompeMenu;
        this.layoutScoreHistoryMenu = layoutScoreHistoryMenu;
        this.linearLayout = linearLayout;
        this.spaceCompeBadge = spaceCompeBadge;
    }

    public abstract void setVm(@Nullable HomeMenuViewModel vm);

    @Nullable
    public HomeMenuViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static LayoutHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout parameters. When attachToRoot is true, the inflated view is
        // also added to root.
        return ViewDataBinding.<LayoutHomeMenuBinding>inflateInternal(inflater, R.layout.layout_home_menu, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, so the inflated view has no parent and is not attached
        // anywhere.
        return ViewDataBinding.<LayoutHomeMenuBinding>inflateInternal(inflater, R.layout.layout_home_menu, null, false, component);
    }

    /**
     * For a view already inflated from layout_home_menu, for example one obtained through an
     * include.
     */
    public static LayoutHomeMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHomeMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which layout's binding to create for the view. The
        // cast relies on that layout being layout_home_menu.
        return (LayoutHomeMenuBinding)bind(component, view, R.layout.layout_home_menu);
    }
}
