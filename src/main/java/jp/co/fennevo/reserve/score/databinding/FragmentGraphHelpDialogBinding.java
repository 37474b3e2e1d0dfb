/*
 * Exposes three views of R.layout.fragment_graph_help_dialog: a ConstraintLayout stored as close,
 * a CardView stored as dialog, and a RecyclerView stored as scroll. Static factories either
 * inflate that layout or bind an existing view of it. Calls that give no component use
 * DataBindingUtil's default one and go through the deprecated overloads, which name the layout id
 * to ViewDataBinding. The view handles are final and assigned once by the protected constructor.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;

public abstract class FragmentGraphHelpDialogBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout close;

    @NonNull
    public final CardView dialog;

    @NonNull
    public final RecyclerView scroll;

    /**
     * Views are stored in parameter order close, dialog, scroll. _localFieldCount tells the base
     * class how many observable fields a subclass tracks.
     */
    protected FragmentGraphHelpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ConstraintLayout close, CardView dialog, RecyclerView scroll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.dialog = dialog;
        this.scroll = scroll;
    }

    @NonNull
    public static FragmentGraphHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGraphHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree joins root. With false, a non-null root only
        // lends layout parameters.
        return ViewDataBinding.<FragmentGraphHelpDialogBinding>inflateInternal(inflater, R.layout.fragment_graph_help_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGraphHelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGraphHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller decides where the returned root
        // goes.
        return ViewDataBinding.<FragmentGraphHelpDialogBinding>inflateInternal(inflater, R.layout.fragment_graph_help_dialog, null, false, component);
    }

    public static FragmentGraphHelpDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGraphHelpDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires that the view was inflated from R.layout.fragment_graph_help_dialog,
        // so that the binding the library returns is this type.
        return (FragmentGraphHelpDialogBinding)bind(component, view, R.layout.fragment_graph_help_dialog);
    }
}
