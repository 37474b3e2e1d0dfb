/*
 * Holds final references to the fragment_gear_info views, which are a RecyclerView, two TextViews
 * and a plain View. It also offers static factories that either inflate that layout or bind an
 * already inflated view. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. The class is abstract, and
 * the views are supplied once through the protected constructor.
 */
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

public abstract class FragmentGearInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView gearCategoryList;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTitleGearCategory;

  @NonNull
  public final View viewSeperate;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. The view references are final, so a
   * binding stays tied to the views it was built with.
   */
  protected FragmentGearInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView gearCategoryList, TextView textViewTitle, TextView textViewTitleGearCategory,
      View viewSeperate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gearCategoryList = gearCategoryList;
    this.textViewTitle = textViewTitle;
    this.textViewTitleGearCategory = textViewTitleGearCategory;
    this.viewSeperate = viewSeperate;
  }

  @NonNull
  public static FragmentGearInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGearInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_gear_info into root; with attachToRoot false, root supplies only the
    // layout params and the new view is not added to it.
    return ViewDataBinding.<FragmentGearInfoBinding>inflateInternal(inflater, R.layout.fragment_gear_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGearInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGearInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated without a parent and without
    // attaching to anything.
    return ViewDataBinding.<FragmentGearInfoBinding>inflateInternal(inflater, R.layout.fragment_gear_info, null, false, component);
  }

  @NonNull
  public static FragmentGearInfoBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGearInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for the fragment_gear_info layout id.
    return (FragmentGearInfoBinding)bind(component, view, R.layout.fragment_gear_info);
  }
}
