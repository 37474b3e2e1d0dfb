/*
 * Abstract binding type for the sub-content item layout. It holds the card, thumbnail image and
 * title views plus the bindable item, and subclasses supply setItem. The static inflate and bind
 * methods create or attach an instance for this layout. The short overloads pass DataBindingUtil's
 * default component to the longer ones.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import jp.co.fennevo.reserve.score.R;

public abstract class LayoutHomeSubContentItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardThumbnail;
    @NonNull
    public final android.widget.ImageView imgThumbnail;
    @NonNull
    public final android.widget.TextView textContentsTitle;
    @Bindable
    protected jp.co.fennevo.reserve.score.viewmodel.home.HomeSubContentItem mItem;

    /**
     * The view references are resolved by the subclass and passed in. _localFieldCount sizes the
     * observable-field table in the base binding.
     */
    protected LayoutHomeSubContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardThumbnail
        , android.widget.ImageView imgThumbnail
        , android.widget.TextView textContentsTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardThumbnail = cardThumbnail;
        this.imgThumbnail = imgThumbnail;
        this.textContentsTitle = textContentsTitle;
    }
    /**
     * Subclasses implement this to store the item and schedule a rebind; null is accepted.
     */
    public abstract void setItem(@Nullable jp.co.fennevo.reserve.score
            .viewmodel.home.HomeSubContentItem Item);
    @Nullable
    public jp.co.fennevo.reserve.score.viewmodel.home.HomeSubContentItem getItem() {
        return mItem;
    }
    @NonNull
    public static LayoutHomeSubContentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHomeSubContentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LayoutHomeSubContentItemBinding>inflateInternal(inflater, R.layout.layout_home_sub_content_item, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutHomeSubContentItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHomeSubContentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // This overload has no parent, so the inflated view is not attached anywhere.
        return androidx.databinding.ViewDataBinding.<LayoutHomeSubContentItemBinding>inflateInternal(inflater, R.layout.layout_home_sub_content_item, null, false, component);
    }
    /**
     * The view passed in must be the root of an already inflated instance of this layout.
     */
    public static LayoutHomeSubContentItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutHomeSubContentItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (LayoutHomeSubContentItemBinding)bind(component, view, R.layout.layout_home_sub_content_item);
    }
}
