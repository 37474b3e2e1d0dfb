/*
 * Declares the typed binding for layout_compe_list_change_tab, a LinearLayout holding two
 * ImageButtons, future and past, each driven by a bindable View.OnClickListener. Callers set the
 * listeners through the abstract setters. The Impl class implements each setter by storing the
 * value and scheduling a rebind, which attaches the value to the matching button. The getters
 * return the value last set, or null. All static inflate and bind overloads use the same layout
 * id.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class LayoutCompeListChangeTabBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout compeCreateListLayout;
    @NonNull
    public final ImageButton future;
    @NonNull
    public final ImageButton past;
    /**
     * Stored by setFutureClickListener and handed to future.setOnClickListener during a later
     * binding pass; setting it does not change the button right away.
     */
    @Bindable
    protected View.OnClickListener mFutureClickListener;
    @Bindable
    protected View.OnClickListener mPastClickListener;

    protected LayoutCompeListChangeTabBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout compeCreateListLayout, ImageButton future,
        ImageButton past) {
        super(_bindingComponent, _root, _localFieldCount);
        this.compeCreateListLayout = compeCreateListLayout;
        this.future = future;
        this.past = past;
    }

    /**
     * The change reaches the button only after a binding pass has run.
     */
    public abstract void setFutureClickListener(@Nullable View.OnClickListener futureClickListener);

    @Nullable
    public View.OnClickListener getFutureClickListener() {
        return mFutureClickListener;
    }

    public abstract void setPastClickListener(@Nullable View.OnClickListener pastClickListener);

    @Nullable
    public View.OnClickListener getPastClickListener() {
        return mPastClickListener;
    }

    @NonNull
    public static LayoutCompeListChangeTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; this delegates to the deprecated four-argument
        // form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCompeListChangeTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_compe_list_change_tab into root, attaching it only when attachToRoot is
        // true.
        return ViewDataBinding.<LayoutCompeListChangeTabBinding>inflateInternal(inflater, R.layout.layout_compe_list_change_tab, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutCompeListChangeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCompeListChangeTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the caller must add the returned root view to a container itself.
        return ViewDataBinding.<LayoutCompeListChangeTabBinding>inflateInternal(inflater, R.layout.layout_compe_list_change_tab, null, false, component);
    }
    public static LayoutCompeListChangeTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCompeListChangeTabBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when view is the root of this layout, because bind looks up the
        // binding by the layout id.
        return (LayoutCompeListChangeTabBinding)bind(component, view, R.layout.layout_compe_list_change_tab);
    }
}
