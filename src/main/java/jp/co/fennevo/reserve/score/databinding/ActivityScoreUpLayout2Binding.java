/*
 * Exposes the views of the activity_score_up_layout2 layout — a header container, a HeaderView, a
 * RecyclerTabLayout and a ViewPager — as final fields. The static methods give two ways in:
 * inflate builds the layout and returns its binding, and bind attaches a binding to a view built
 * earlier. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads that take an Object, and those call into ViewDataBinding with
 * R.layout.activity_score_up_layout2.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;
import jp.co.fennevo.reserve.score.presentation.common.customview.scoreup.loop_library.RecyclerTabLayout;

public abstract class ActivityScoreUpLayout2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RecyclerTabLayout recyclerTabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * A subclass supplies the views already located in the inflated layout; _localFieldCount tells
   * ViewDataBinding how many observed fields to track.
   */
  protected ActivityScoreUpLayout2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout header, HeaderView headerView,
      RecyclerTabLayout recyclerTabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.headerView = headerView;
    this.recyclerTabLayout = recyclerTabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityScoreUpLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; when attachToRoot is true, root becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityScoreUpLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, so both name the same layout
    // resource.
    return ViewDataBinding.<ActivityScoreUpLayout2Binding>inflateInternal(inflater, R.layout.activity_score_up_layout2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScoreUpLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityScoreUpLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout parameters from a parent are not
    // applied at this step.
    return ViewDataBinding.<ActivityScoreUpLayout2Binding>inflateInternal(inflater, R.layout.activity_score_up_layout2, null, false, component);
  }

  public static ActivityScoreUpLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityScoreUpLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_score_up_layout2.
    return (ActivityScoreUpLayout2Binding)bind(component, view, R.layout.activity_score_up_layout2);
  }
}
