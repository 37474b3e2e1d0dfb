package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

/**
 * Holds the list, its text view and the header of activity_compe_list. It declares no variables.
 */
public abstract class ActivityCompeListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView compeList;

  @NonNull
  public final TextView compeListTextView;

  @NonNull
  public final HeaderView headerView;

  /**
   * Fields are final, and each view is assigned once at construction.
   */
  protected ActivityCompeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView compeList, TextView compeListTextView, HeaderView headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compeList = compeList;
    this.compeListTextView = compeListTextView;
    this.headerView = headerView;
  }

  @NonNull
  public static ActivityCompeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * This method is deprecated.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityCompeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null. It is passed as Object and cast inside inflateInternal.
    return ViewDataBinding.<ActivityCompeListBinding>inflateInternal(inflater, R.layout.activity_compe_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params apply only after it is added to
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * This method is deprecated.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityCompeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCompeListBinding>inflateInternal(inflater, R.layout.activity_compe_list, null, false, component);
  }

  public static ActivityCompeListBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_compe_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * This method is deprecated.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityCompeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id pins the binding type.
    return (ActivityCompeListBinding)bind(component, view, R.layout.activity_compe_list);
  }
}
