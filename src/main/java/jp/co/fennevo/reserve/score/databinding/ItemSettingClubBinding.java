/*
 * Holds the views and bindable ClubItem for the item_setting_club layout, a button, a plain View
 * and a text view, plus static factories that inflate or bind the layout and cast the result to
 * this type. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that do the work. setClubItem is abstract; ItemSettingClubBindingImpl
 * derives the button background and label from the item's status and cb_name.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.dto.ClubItem;

public abstract class ItemSettingClubBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonCheckOnClub;
    /**
     * Found by its layout id rather than through a binding expression, so no bound value is
     * written to it.
     */
    @NonNull
    public final View itemSettingClubVDeliver;
    @NonNull
    public final TextView textViewSettingClub;
    /**
     * Club record for this row; the implementation reads its status and cb_name.
     */
    @Bindable
    protected ClubItem mClubItem;

    /**
     * The views arrive already located in the inflated layout and stay fixed in final fields.
     */
    protected ItemSettingClubBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonCheckOnClub, View itemSettingClubVDeliver, TextView textViewSettingClub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCheckOnClub = buttonCheckOnClub;
        this.itemSettingClubVDeliver = itemSettingClubVDeliver;
        this.textViewSettingClub = textViewSettingClub;
    }

    public static @NonNull ItemSettingClubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull ItemSettingClubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ItemSettingClubBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_setting_club, root, attachToRoot, _bindingComponent);
    }

    public static @NonNull ItemSettingClubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull ItemSettingClubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflated with no parent, so the returned view is unattached.
        return (ItemSettingClubBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_setting_club, null, false, _bindingComponent);
    }

    public static ItemSettingClubBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSettingClubBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Wraps an existing view of this layout instead of inflating one.
        return (ItemSettingClubBinding)bind(_bindingComponent, view, R.layout.item_setting_club);
    }

    public abstract void setClubItem(@Nullable ClubItem clubItem);

    public ClubItem getClubItem() {
        return mClubItem;
    }
}
