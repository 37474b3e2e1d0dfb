/*
 * Holds the single title TextView and the bindable title string for the item_section_header_title
 * layout, with static inflate and bind factories that load or wrap that layout and cast the result
 * to this type. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, which do the work. setHeaderTitle is abstract;
 * ItemSectionHeaderTitleBindingImpl stores the string and schedules the view update.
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

public abstract class ItemSectionHeaderTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView sectionHeaderTitle;
    /**
     * Title text written into sectionHeaderTitle on the next bind; null until set.
     */
    @Bindable
    protected String mHeaderTitle;

    /**
     * The TextView comes from the already inflated layout and stays fixed for the binding's
     * lifetime.
     */
    protected ItemSectionHeaderTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView sectionHeaderTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionHeaderTitle = sectionHeaderTitle;
    }

    public static @NonNull ItemSectionHeaderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated header is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull ItemSectionHeaderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ItemSectionHeaderTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_section_header_title, root, attachToRoot, _bindingComponent);
    }

    public static @NonNull ItemSectionHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull ItemSectionHeaderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // No parent is given, so the root view is returned unattached.
        return (ItemSectionHeaderTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_section_header_title, null, false, _bindingComponent);
    }

    public static ItemSectionHeaderTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSectionHeaderTitleBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds to a view that already holds this layout rather than inflating a new one.
        return (ItemSectionHeaderTitleBinding)bind(_bindingComponent, view, R.layout.item_section_header_title);
    }

    public abstract void setHeaderTitle(@Nullable String headerTitle);

    /**
     * Returns the last title passed to setHeaderTitle, or null before any call.
     */
    public String getHeaderTitle() {
        return mHeaderTitle;
    }
}
