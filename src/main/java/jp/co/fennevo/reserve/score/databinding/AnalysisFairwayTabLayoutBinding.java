/*
 * Holds the three buttons of analysis_fairway_tab_layout, named left, middle and right, and offers
 * static ways to get them by inflating that layout or by binding a view already inflated from it.
 * Overloads without a component pass DataBindingUtil's default component on, and the overloads
 * that take one call ViewDataBinding directly with the layout id. The buttons are final and set
 * once in the constructor.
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

public abstract class AnalysisFairwayTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button fwTabBtnLeft;

  @NonNull
  public final Button fwTabBtnMiddle;

  @NonNull
  public final Button fwTabBtnRight;

  /**
   * All three parameters share the Button type, so swapping two arguments would compile and leave
   * fields pointing at the wrong buttons; keep the left, middle, right order.
   */
  protected AnalysisFairwayTabLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button fwTabBtnLeft, Button fwTabBtnMiddle, Button fwTabBtnRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fwTabBtnLeft = fwTabBtnLeft;
    this.fwTabBtnMiddle = fwTabBtnMiddle;
    this.fwTabBtnRight = fwTabBtnRight;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; root may be null, and then nothing
   * is attached.
   */
  @NonNull
  public static AnalysisFairwayTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnalysisFairwayTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnalysisFairwayTabLayoutBinding>inflateInternal(inflater, R.layout.analysis_fairway_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AnalysisFairwayTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, like the four-argument form with root null and
   * attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static AnalysisFairwayTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnalysisFairwayTabLayoutBinding>inflateInternal(inflater, R.layout.analysis_fairway_tab_layout, null, false, component);
  }

  public static AnalysisFairwayTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind looks up the binding by the layout id and casts it, so the view must come from
   * analysis_fairway_tab_layout.
   */
  @Deprecated
  public static AnalysisFairwayTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AnalysisFairwayTabLayoutBinding)bind(component, view, R.layout.analysis_fairway_tab_layout);
  }
}
