/*
 * Declares the views and the bindable title of the header layout, and the static ways to obtain a
 * binding for it. The inflate overloads create the layout from R.layout.header, and bind attaches
 * to a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component, so every path ends in inflateInternal or bind with the same
 * layout id. setTitle is abstract, so a subclass stores mTitle and schedules the view update.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class HeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final View border;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Holds the last value given to setTitle; getTitle returns it as stored, null until one is
     * set.
     */
    @Bindable
    protected String mTitle;

    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageView backButton,
            @NonNull View border, @NonNull Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.border = border;
        this.toolbar = toolbar;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.header, root, attachToRoot, component);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root gets no layout parameters from a
        // parent and is not added anywhere, so the caller must attach it.
        return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.header, null, false, component);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (HeaderBinding)bind(component, view, R.layout.header);
    }
}
