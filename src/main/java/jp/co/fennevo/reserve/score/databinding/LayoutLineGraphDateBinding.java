/*
 * Abstract binding for the line graph date layout. It exposes two bindable strings, date and year,
 * whose setters subclasses implement, and holds no view references. The static inflate and bind
 * methods create or attach an instance for that layout. The short overloads fill in
 * DataBindingUtil's default component.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import jp.co.fennevo.reserve.score.R;

public abstract class LayoutLineGraphDateBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The date text shown by the layout. It is assigned through the subclass's setDate and may be
     * null.
     */
    @Bindable
    protected String mDate;
    /**
     * The year text, set through setYear. It is independent of the date and may also be null.
     */
    @Bindable
    protected String mYear;

    /**
     * No view fields are passed in, because the layout's views are reached only through the
     * subclass's binding logic.
     */
    protected LayoutLineGraphDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Subclasses store the value and schedule a rebind. Setting date does not touch year.
     */
    public abstract void setDate(@Nullable String Date);
    @Nullable
    public String getDate() {
        return mDate;
    }
    public abstract void setYear(@Nullable String Year);
    @Nullable
    public String getYear() {
        return mYear;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static LayoutLineGraphDateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutLineGraphDateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LayoutLineGraphDateBinding>inflateInternal(inflater, R.layout.layout_line_graph_date, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutLineGraphDateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutLineGraphDateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // This overload has no parent, so the inflated view is left detached.
        return androidx.databinding.ViewDataBinding.<LayoutLineGraphDateBinding>inflateInternal(inflater, R.layout.layout_line_graph_date, null, false, component);
    }
    /**
     * The view must be the root of an already inflated line graph date layout.
     */
    public static LayoutLineGraphDateBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutLineGraphDateBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (LayoutLineGraphDateBinding)bind(component, view, R.layout.layout_line_graph_date);
    }
}
