/*
 * Holds an ImageView, a TextView and two boxed integer bindables, mTitleImageId and mTitleId, for
 * the item_setting_club_section_title layout, with static factories that inflate or bind that
 * layout and cast the result to this type. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind. The setters are abstract, so how the two values reach
 * the views is left to the implementing subclass; the getters return the stored fields.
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

public abstract class ItemSettingClubSectionTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewSetting;
    @NonNull
    public final TextView textViewSettingCLub;
    /**
     * Boxed so it can stay null before any value is set.
     */
    @Bindable
    protected Integer mTitleImageId;
    @Bindable
    protected Integer mTitleId;

    /**
     * Both views come from the inflated layout and stay fixed in final fields.
     */
    protected ItemSettingClubSectionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageViewSetting, TextView textViewSettingCLub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewSetting = imageViewSetting;
        this.textViewSettingCLub = textViewSettingCLub;
    }

    /**
     * With attachToRoot true and a non-null root, the inflated row is added to root; otherwise
     * root only supplies layout parameters.
     */
    public static @NonNull ItemSettingClubSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull ItemSettingClubSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ItemSettingClubSectionTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_setting_club_section_title, root, attachToRoot, _bindingComponent);
    }

    public static @NonNull ItemSettingClubSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull ItemSettingClubSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // No parent is passed, so the returned view is unattached.
        return (ItemSettingClubSectionTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_setting_club_section_title, null, false, _bindingComponent);
    }

    public static ItemSettingClubSectionTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSettingClubSectionTitleBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Wraps a view that already holds this layout instead of inflating one.
        return (ItemSettingClubSectionTitleBinding)bind(_bindingComponent, view, R.layout.item_setting_club_section_title);
    }

    public abstract void setTitleImageId(@Nullable Integer titleImageId);

    public Integer getTitleImageId() {
        return mTitleImageId;
    }

    /**
     * Takes a boxed Integer, so null is accepted.
     */
    public abstract void setTitleId(@Nullable Integer titleId);

    public Integer getTitleId() {
        return mTitleId;
    }
}
