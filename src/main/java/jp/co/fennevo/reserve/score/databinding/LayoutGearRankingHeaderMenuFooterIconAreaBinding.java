/*
 * Declares the binding for the footer icon area layout, which exposes one ImageView,
 * gearRankingGenreIcon, and no bound variables. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with layout_gear_ranking_header_menu_footer_icon_area. Both bind
 * overloads go through ViewDataBinding.bind with the same layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), while the deprecated ones let a
 * caller supply a DataBindingComponent for binding adapters.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class LayoutGearRankingHeaderMenuFooterIconAreaBinding extends ViewDataBinding {
    @NonNull
    public final ImageView gearRankingGenreIcon;

    /**
     * The icon view comes from the subclass constructor once the layout's views are mapped.
     * _localFieldCount tells the base class how many observable fields it will track.
     */
    protected LayoutGearRankingHeaderMenuFooterIconAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView gearRankingGenreIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gearRankingGenreIcon = gearRankingGenreIcon;
    }

    @NonNull
    public static LayoutGearRankingHeaderMenuFooterIconAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutGearRankingHeaderMenuFooterIconAreaBinding inflate(LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root is still used for layout parameters, but the new view
        // is not added to it.
        return ViewDataBinding.<LayoutGearRankingHeaderMenuFooterIconAreaBinding>inflateInternal(inflater, R.layout.layout_gear_ranking_header_menu_footer_icon_area, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutGearRankingHeaderMenuFooterIconAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutGearRankingHeaderMenuFooterIconAreaBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the inflated root gets no layout parameters from a container.
        return ViewDataBinding.<LayoutGearRankingHeaderMenuFooterIconAreaBinding>inflateInternal(inflater, R.layout.layout_gear_ranking_header_menu_footer_icon_area, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating new views.
     */
    public static LayoutGearRankingHeaderMenuFooterIconAreaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutGearRankingHeaderMenuFooterIconAreaBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutGearRankingHeaderMenuFooterIconAreaBinding)bind(component, view, R.layout.layout_gear_ranking_header_menu_footer_icon_area);
    }
}
