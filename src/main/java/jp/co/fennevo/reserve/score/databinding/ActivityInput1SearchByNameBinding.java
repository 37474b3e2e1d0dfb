/*
 * Holds typed references to the views of the activity_input_1_search_by_name layout and offers
 * static factories that inflate or bind that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the versions that take one. Those then call
 * ViewDataBinding.inflateInternal or bind with this layout id to produce the binding.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

/**
 * Abstract; instances come only from the static factories, which return the binding the library
 * creates for this layout.
 */
public abstract class ActivityInput1SearchByNameBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonInput1Search;
    @NonNull
    public final EditText editTextKeyWord;
    @NonNull
    public final HeaderView headerView;
    @NonNull
    public final RecyclerView input1SearchByNameRv;
    @NonNull
    public final LinearLayout linearLayoutKeyword;
    protected ActivityInput1SearchByNameBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button buttonInput1Search, EditText editTextKeyWord,
        HeaderView headerView, RecyclerView input1SearchByNameRv,
        LinearLayout linearLayoutKeyword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonInput1Search = buttonInput1Search;
        this.editTextKeyWord = editTextKeyWord;
        this.headerView = headerView;
        this.input1SearchByNameRv = input1SearchByNameRv;
        this.linearLayoutKeyword = linearLayoutKeyword;
    }

    @NonNull
    public static ActivityInput1SearchByNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot act as in LayoutInflater.inflate: with a non-null root and
        // attachToRoot true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInput1SearchByNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInput1SearchByNameBinding>inflateInternal(inflater, R.layout.activity_input_1_search_by_name, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInput1SearchByNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInput1SearchByNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the binding's root
        // view to a container itself.
        return ViewDataBinding.<ActivityInput1SearchByNameBinding>inflateInternal(inflater, R.layout.activity_input_1_search_by_name, null, false, component);
    }

    @NonNull
    public static ActivityInput1SearchByNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInput1SearchByNameBinding bind(@NonNull View view,
            @Nullable Object component) {
        // view must be the root of an inflated activity_input_1_search_by_name layout; the result
        // is cast to this type.
        return (ActivityInput1SearchByNameBinding)bind(component, view, R.layout.activity_input_1_search_by_name);
    }
}
