/*
 * Gives typed, fixed references to the left and right buttons of the analysis_tab_button_layout
 * resource. An instance comes either from inflating that layout or from wrapping a view already
 * inflated from it. The overloads without a component argument fill in DataBindingUtil's default
 * component and delegate to the ones that take it, which hand the layout id to ViewDataBinding.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class AnalysisTabButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button analysisLeftBtn;

  @NonNull
  public final Button analysisRightBtn;

  /**
   * Subclasses pass in the button views they located in the layout; the component, root and local
   * field count go straight to ViewDataBinding.
   */
  protected AnalysisTabButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button analysisLeftBtn, Button analysisRightBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analysisLeftBtn = analysisLeftBtn;
    this.analysisRightBtn = analysisRightBtn;
  }

  @NonNull
  public static AnalysisTabButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() is null unless the app has registered a default component; the target
    // parameter is @Nullable, so null passes through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnalysisTabButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnalysisTabButtonLayoutBinding>inflateInternal(inflater, R.layout.analysis_tab_button_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AnalysisTabButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must add it to a view
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnalysisTabButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnalysisTabButtonLayoutBinding>inflateInternal(inflater, R.layout.analysis_tab_button_layout, null, false, component);
  }

  public static AnalysisTabButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnalysisTabButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an analysis_tab_button_layout inflation, because the cast
    // assumes the binding built for that layout id is of this type.
    return (AnalysisTabButtonLayoutBinding)bind(component, view, R.layout.analysis_tab_button_layout);
  }
}
