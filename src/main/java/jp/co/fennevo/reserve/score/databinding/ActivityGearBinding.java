/*
 * Declares the typed view fields and the static factory methods for a gear layout with a back
 * button, a TabLayout and a ViewPager under AndroidX data binding. Each factory without a
 * component fills in DataBindingUtil's default and delegates to the overload that accepts one.
 * That overload inflates or binds R.layout.activity_gear through the base class. A subclass
 * supplies the three views through the protected constructor.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.co.fennevo.reserve.score.R;

/**
 * Views of activity_gear.xml that app code reaches through the binding.
 */
public abstract class ActivityGearBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final TabLayout tabLayoutGear;

  @NonNull
  public final ViewPager viewPagerGear;

  /**
   * Receives the three views already cast by the subclass and stores them in final fields after
   * the base constructor has run.
   */
  protected ActivityGearBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton imageButtonBack, TabLayout tabLayoutGear, ViewPager viewPagerGear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButtonBack = imageButtonBack;
    this.tabLayoutGear = tabLayoutGear;
    this.viewPagerGear = viewPagerGear;
  }

  /**
   * Passes the default component along, and attaches the inflated root to root only if
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityGearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument, which may be null, goes straight to inflateInternal with the
   * activity_gear layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityGearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGearBinding>inflateInternal(inflater, R.layout.activity_gear, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent by delegating to the component overload with the default component.
   */
  @NonNull
  public static ActivityGearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and attachToRoot false, so the new root is returned detached and without
   * parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityGearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGearBinding>inflateInternal(inflater, R.layout.activity_gear, null, false, component);
  }

  /**
   * Binds an existing view with the default component.
   */
  public static ActivityGearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGearBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGearBinding)bind(component, view, R.layout.activity_gear);
  }
}
