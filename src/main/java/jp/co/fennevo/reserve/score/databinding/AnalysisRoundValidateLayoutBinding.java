/*
 * Holds the one TextView of analysis_round_validate_layout and offers static ways to get it by
 * inflating the layout or by binding a view already inflated from it. Overloads without a
 * component pass DataBindingUtil's default component on to those that take one, which give the
 * layout id to ViewDataBinding.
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

import jp.co.fennevo.reserve.score.R;

public abstract class AnalysisRoundValidateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView analysisRoundValidTxt;

  /**
   * The text view reference is final and assigned only here, so it stays fixed for the life of the
   * binding.
   */
  protected AnalysisRoundValidateLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView analysisRoundValidTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analysisRoundValidTxt = analysisRoundValidTxt;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; a null root means nothing is
   * attached.
   */
  @NonNull
  public static AnalysisRoundValidateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnalysisRoundValidateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnalysisRoundValidateLayoutBinding>inflateInternal(inflater, R.layout.analysis_round_validate_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AnalysisRoundValidateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and never attaches, as in the four-argument form with root null and
   * attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static AnalysisRoundValidateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnalysisRoundValidateLayoutBinding>inflateInternal(inflater, R.layout.analysis_round_validate_layout, null, false, component);
  }

  public static AnalysisRoundValidateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind looks up the binding by the layout id and casts it, so the view must come from
   * analysis_round_validate_layout.
   */
  @Deprecated
  public static AnalysisRoundValidateLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AnalysisRoundValidateLayoutBinding)bind(component, view, R.layout.analysis_round_validate_layout);
  }
}
