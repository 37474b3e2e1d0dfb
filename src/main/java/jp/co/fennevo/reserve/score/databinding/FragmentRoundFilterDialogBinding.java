/*
 * Declares the typed handle for the round filter dialog layout. It exposes the cancel button
 * container and the round list as final fields, and holds the RoundFilterViewModel that layout
 * expressions read. Callers get an instance from the static inflate or bind factories, which all
 * resolve to R.layout.fragment_round_filter_dialog, and then pass a view model to setViewModel,
 * which the subclass implements.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.viewmodel.home.RoundFilterViewModel;

public abstract class FragmentRoundFilterDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnRoundFilterCancel;

  @NonNull
  public final RecyclerView recyclerRoundFilter;

  /**
   * Written by setViewModel in the subclass and read back by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected RoundFilterViewModel mViewModel;

  /**
   * The subclass pulls the views out of the inflated hierarchy and passes them in before this
   * constructor runs.
   */
  protected FragmentRoundFilterDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnRoundFilterCancel, RecyclerView recyclerRoundFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRoundFilterCancel = btnRoundFilterCancel;
    this.recyclerRoundFilter = recyclerRoundFilter;
  }

  public abstract void setViewModel(@Nullable RoundFilterViewModel viewModel);

  @Nullable
  public RoundFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRoundFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so the result is the same as calling the
    // four-argument overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoundFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout parameters for the new root view.
    return ViewDataBinding.<FragmentRoundFilterDialogBinding>inflateInternal(inflater, R.layout.fragment_round_filter_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoundFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoundFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is not attached anywhere and gets no layout parameters
    // from a container.
    return ViewDataBinding.<FragmentRoundFilterDialogBinding>inflateInternal(inflater, R.layout.fragment_round_filter_dialog, null, false, component);
  }

  public static FragmentRoundFilterDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoundFilterDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a fragment_round_filter_dialog layout, whose id is
    // the one passed to the base lookup.
    return (FragmentRoundFilterDialogBinding)bind(component, view, R.layout.fragment_round_filter_dialog);
  }
}
