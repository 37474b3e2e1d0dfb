/*
 * Holds the views and bindable values of the item_search_detail_result layout: five view
 * references, four bindable fields and static factories that inflate or bind that layout. The
 * inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.item_search_detail_result and cast the result to this type. Callers read the bindable
 * values through the getters and write them through the abstract setters, which
 * ItemSearchDetailResultBindingImpl implements to decide when the views are refreshed.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.dto.GCGeneral;
import jp.co.fennevo.reserve.score.viewmodel.input.courseselect.Input1SearchResultGolfCourseViewModel;

public abstract class ItemSearchDetailResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView golfcourseId;
    @NonNull
    public final ImageView imgMapUnsupported;
    @NonNull
    public final TextView searchContentText;
    @NonNull
    public final ConstraintLayout searchDetailRootview;
    @NonNull
    public final TextView searchKanaText;
    /**
     * Course record whose id, name and kana name fill the three text views; null until
     * setGcGeneral is called.
     */
    @Bindable
    protected GCGeneral mGcGeneral;
    /**
     * Asked by the implementation whether the course map is unsupported, which decides if
     * imgMapUnsupported shows.
     */
    @Bindable
    protected Input1SearchResultGolfCourseViewModel mViewModel;
    @Bindable
    protected View.OnClickListener mClick;
    /**
     * Boxed visibility value for the course-id text, so null is accepted before a value is set.
     */
    @Bindable
    protected Integer mDebugModeVisibility;

    /**
     * Takes the views already located in the inflated layout and keeps them in final fields, so
     * they stay fixed for the life of the binding.
     */
    protected ItemSearchDetailResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView golfcourseId, ImageView imgMapUnsupported, TextView searchContentText, ConstraintLayout searchDetailRootview, TextView searchKanaText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.golfcourseId = golfcourseId;
        this.imgMapUnsupported = imgMapUnsupported;
        this.searchContentText = searchContentText;
        this.searchDetailRootview = searchDetailRootview;
        this.searchKanaText = searchKanaText;
    }

    /**
     * With a non-null root and attachToRoot true the inflated row is added to root; with false,
     * root only supplies layout parameters.
     */
    public static @NonNull ItemSearchDetailResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull ItemSearchDetailResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ItemSearchDetailResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_detail_result, root, attachToRoot, _bindingComponent);
    }

    public static @NonNull ItemSearchDetailResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull ItemSearchDetailResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent, so the returned root view is unattached and has no parent
        // layout parameters.
        return (ItemSearchDetailResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_detail_result, null, false, _bindingComponent);
    }

    /**
     * Wraps a view that already holds this layout instead of inflating a new one.
     */
    public static ItemSearchDetailResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchDetailResultBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ItemSearchDetailResultBinding)bind(_bindingComponent, view, R.layout.item_search_detail_result);
    }

    public abstract void setGcGeneral(@Nullable GCGeneral gcGeneral);

    /**
     * Returns the last value passed to setGcGeneral, or null before any call.
     */
    public GCGeneral getGcGeneral() {
        return mGcGeneral;
    }

    public abstract void setViewModel(@Nullable Input1SearchResultGolfCourseViewModel viewModel);

    public Input1SearchResultGolfCourseViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClick(@Nullable View.OnClickListener click);

    public View.OnClickListener getClick() {
        return mClick;
    }

    public abstract void setDebugModeVisibility(@Nullable Integer debugModeVisibility);

    public Integer getDebugModeVisibility() {
        return mDebugModeVisibility;
    }
}
