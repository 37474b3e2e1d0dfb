/*
 * Declares typed, final handles for the seven views of the area-selection layout, plus the static
 * entry points that create its binding. The views are a keyword field with its search button, an
 * area row, a header and a RecyclerView. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with the area-selection layout resource, and each bind overload
 * reaches the base bind with it. The short forms supply DataBindingUtil's default component. The
 * views come already resolved from a subclass through the protected constructor, which assigns
 * each field once.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class ActivityInput1SelectAreaBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonInput1Search;
    @NonNull
    public final android.widget.EditText editTextKeyWord;
    @NonNull
    public final jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView headerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView input1SelectAreaRv;
    @NonNull
    public final android.widget.LinearLayout linearLayoutAreaInfo;
    @NonNull
    public final android.widget.LinearLayout linearLayoutKeyword;
    @NonNull
    public final android.widget.TextView textViewInput1SearchArea;

    /**
     * Views are passed already cast by the subclass, in this order. _localFieldCount sets the
     * number of observable fields the base class tracks.
     */
    protected ActivityInput1SelectAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonInput1Search
        , android.widget.EditText editTextKeyWord
        , jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView headerView
        , androidx.recyclerview.widget.RecyclerView input1SelectAreaRv
        , android.widget.LinearLayout linearLayoutAreaInfo
        , android.widget.LinearLayout linearLayoutKeyword
        , android.widget.TextView textViewInput1SearchArea
    ) {
        // The superclass constructor stores the component and root before the final view fields
        // are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonInput1Search = buttonInput1Search;
        this.editTextKeyWord = editTextKeyWord;
        this.headerView = headerView;
        this.input1SelectAreaRv = input1SelectAreaRv;
        this.linearLayoutAreaInfo = linearLayoutAreaInfo;
        this.linearLayoutKeyword = linearLayoutKeyword;
        this.textViewInput1SearchArea = textViewInput1SearchArea;
    }

    @NonNull
    public static ActivityInput1SelectAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInput1SelectAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate path here uses this one layout resource, so the returned binding always
        // matches the seven fields above.
        return androidx.databinding.ViewDataBinding.<ActivityInput1SelectAreaBinding>inflateInternal(inflater, R.layout.activity_input_1_select_area, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInput1SelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInput1SelectAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Parent is fixed to null and attachToRoot to false.
        return androidx.databinding.ViewDataBinding.<ActivityInput1SelectAreaBinding>inflateInternal(inflater, R.layout.activity_input_1_select_area, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityInput1SelectAreaBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInput1SelectAreaBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast depends on the base bind returning the binding registered for this layout id.
        return (ActivityInput1SelectAreaBinding)bind(bindingComponent, view, R.layout.activity_input_1_select_area);
    }
}
