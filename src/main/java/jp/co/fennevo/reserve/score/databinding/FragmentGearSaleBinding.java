/*
 * Holds typed handles for four views of R.layout.fragment_gear_sale: a FloatingActionButton, a
 * ConstraintLayout, a message TextView and a RecyclerView. It also offers static factories for
 * that layout. inflate with a parent lets the caller choose whether to attach, inflate without a
 * parent builds a detached tree, and bind wraps a view already inflated from this layout. Each
 * non-deprecated factory adds DataBindingUtil's default component and calls its deprecated
 * counterpart, which does the work through ViewDataBinding.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.fennevo.reserve.score.R;

public abstract class FragmentGearSaleBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton buttonScrollToTop;

    @NonNull
    public final ConstraintLayout mainContents;

    @NonNull
    public final TextView noInfoMessage;

    @NonNull
    public final RecyclerView recyclerViewGearSales;

    /**
     * The fields are final and assigned only here. Subclasses must pass the views in the order
     * buttonScrollToTop, mainContents, noInfoMessage, recyclerViewGearSales.
     */
    protected FragmentGearSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      FloatingActionButton buttonScrollToTop, ConstraintLayout mainContents, TextView noInfoMessage,
                                      RecyclerView recyclerViewGearSales) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonScrollToTop = buttonScrollToTop;
        this.mainContents = mainContents;
        this.noInfoMessage = noInfoMessage;
        this.recyclerViewGearSales = recyclerViewGearSales;
    }

    @NonNull
    public static FragmentGearSaleBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGearSaleBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new tree to root. False uses root, when non-null, only for
        // layout parameters.
        return ViewDataBinding.<FragmentGearSaleBinding>inflateInternal(inflater, R.layout.fragment_gear_sale, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGearSaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGearSaleBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // Null parent and false: the returned root is detached and carries no parent layout
        // parameters.
        return ViewDataBinding.<FragmentGearSaleBinding>inflateInternal(inflater, R.layout.fragment_gear_sale, null, false, component);
    }

    public static FragmentGearSaleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGearSaleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from R.layout.fragment_gear_sale, so that the library
        // resolves a binding of this type.
        return (FragmentGearSaleBinding)bind(component, view, R.layout.fragment_gear_sale);
    }
}
