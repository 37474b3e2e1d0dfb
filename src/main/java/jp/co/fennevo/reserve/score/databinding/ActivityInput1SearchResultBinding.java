/*
 * Declares typed handles for the eleven views of the search-result layout and the static entry
 * points that produce a binding for it. The views include the keyword field and its search button,
 * the area row, the result list, a side selector and a view-mode button. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with the search-result layout resource, and every bind
 * overload ends in the base bind with it. The forms without a component use DataBindingUtil's
 * default one. The concrete subclass resolves the views and hands them to the protected
 * constructor, which assigns each final field once.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class ActivityInput1SearchResultBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonInput1Search;
    @NonNull
    public final android.widget.Button changeViewMode;
    @NonNull
    public final android.widget.EditText editTextKeyWord;
    @NonNull
    public final jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView headerView;
    @NonNull
    public final android.widget.TextView input1AreaName;
    @NonNull
    public final android.widget.ImageView input1AreaNameIcon;
    @NonNull
    public final android.widget.LinearLayout linearLayoutAreaInfo;
    @NonNull
    public final android.widget.LinearLayout linearLayoutKeyword;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final jp.co.fennevo.reserve.score.presentation.common.customview.input.courseselect.SideSelector sideSelector;
    @NonNull
    public final android.widget.TextView textViewInput1SearchArea;

    /**
     * Views arrive already cast by the subclass, in this fixed parameter order. _localFieldCount
     * tells the base class how many observable fields it tracks, and the subclass in this package
     * passes 0.
     */
    protected ActivityInput1SearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonInput1Search
        , android.widget.Button changeViewMode
        , android.widget.EditText editTextKeyWord
        , jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView headerView
        , android.widget.TextView input1AreaName
        , android.widget.ImageView input1AreaNameIcon
        , android.widget.LinearLayout linearLayoutAreaInfo
        , android.widget.LinearLayout linearLayoutKeyword
        , androidx.recyclerview.widget.RecyclerView listView
        , jp.co.fennevo.reserve.score.presentation.common.customview.input.courseselect.SideSelector sideSelector
        , android.widget.TextView textViewInput1SearchArea
    ) {
        // The base constructor runs first so the binding's root and component exist before any
        // view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonInput1Search = buttonInput1Search;
        this.changeViewMode = changeViewMode;
        this.editTextKeyWord = editTextKeyWord;
        this.headerView = headerView;
        this.input1AreaName = input1AreaName;
        this.input1AreaNameIcon = input1AreaNameIcon;
        this.linearLayoutAreaInfo = linearLayoutAreaInfo;
        this.linearLayoutKeyword = linearLayoutKeyword;
        this.listView = listView;
        this.sideSelector = sideSelector;
        this.textViewInput1SearchArea = textViewInput1SearchArea;
    }

    @NonNull
    public static ActivityInput1SearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInput1SearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The component is typed as Object, so a DataBindingComponent or null passes through
        // unchanged to inflateInternal.
        return androidx.databinding.ViewDataBinding.<ActivityInput1SearchResultBinding>inflateInternal(inflater, R.layout.activity_input_1_search_result, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInput1SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInput1SearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Parent is forced to null and attachToRoot to false.
        return androidx.databinding.ViewDataBinding.<ActivityInput1SearchResultBinding>inflateInternal(inflater, R.layout.activity_input_1_search_result, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityInput1SearchResultBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInput1SearchResultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds because the base bind returns the binding registered for this layout id.
        return (ActivityInput1SearchResultBinding)bind(bindingComponent, view, R.layout.activity_input_1_search_result);
    }
}
