/*
 * Abstract binding for activity_analysis_fragment. Its fields hold the looping view pager, the
 * header and the included button layout's binding, and the constructor sets each of them once. The
 * static inflate and bind methods create an instance for this layout. The forms without a
 * component pass DataBindingUtil's default component to the deprecated forms, which hand the
 * layout id to ViewDataBinding.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;
import jp.co.fennevo.reserve.score.presentation.common.customview.scoreup.loop_library.LoopViewPager;

/**
 * Views of activity_analysis_fragment.xml that app code reaches through the binding.
 */
public abstract class ActivityAnalysisFragmentBinding extends ViewDataBinding {

  @NonNull
  public final LoopViewPager analysisViewPager;

  @NonNull
  public final HeaderView headerView;

  /**
   * This is the binding of an included layout, not a view, and the include's own views are reached
   * through it.
   */
  @NonNull
  public final ActivitySelectionScorelistLayoutBinding layoutBtn;

  /**
   * The implementation passes 1 for _localFieldCount because it observes layoutBtn as its one
   * local field.
   */
  protected ActivityAnalysisFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LoopViewPager analysisViewPager, HeaderView headerView, ActivitySelectionScorelistLayoutBinding layoutBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analysisViewPager = analysisViewPager;
    this.headerView = headerView;
    this.layoutBtn = layoutBtn;
  }

  /**
   * root supplies the layout params. With attachToRoot true, the inflated view is also added to
   * it.
   */
  @NonNull
  public static ActivityAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding built for the new view,
    // including the included layout's binding.
    return ViewDataBinding.<ActivityAnalysisFragmentBinding>inflateInternal(inflater, R.layout.activity_analysis_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAnalysisFragmentBinding>inflateInternal(inflater, R.layout.activity_analysis_fragment, null, false, component);
  }

  public static ActivityAnalysisFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout. No new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnalysisFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for the view.
    return (ActivityAnalysisFragmentBinding)bind(component, view, R.layout.activity_analysis_fragment);
  }
}
