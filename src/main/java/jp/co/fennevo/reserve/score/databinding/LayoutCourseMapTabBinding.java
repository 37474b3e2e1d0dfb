/*
 * Holds references to the three views of layout_course_map_tab, the courseMapNormalTab container
 * and the holeName and parNumber text views. The binding is created either by inflating that
 * layout or by attaching to a view already inflated from it. No bindable variable is declared, so
 * no setter on this type feeds data into those views.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class LayoutCourseMapTabBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout courseMapNormalTab;

  @NonNull
  public final TextView holeName;

  @NonNull
  public final TextView parNumber;

  /**
   * The subclass supplies views it has already located; the fields never change afterwards.
   */
  protected LayoutCourseMapTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout courseMapNormalTab, TextView holeName, TextView parNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseMapNormalTab = courseMapNormalTab;
    this.holeName = holeName;
    this.parNumber = parNumber;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static LayoutCourseMapTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCourseMapTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCourseMapTabBinding>inflateInternal(inflater, R.layout.layout_course_map_tab, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tab view has no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static LayoutCourseMapTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCourseMapTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCourseMapTabBinding>inflateInternal(inflater, R.layout.layout_course_map_tab, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_course_map_tab. The inherited bind resolves the
   * binding by layout id and the result is cast to this type.
   */
  public static LayoutCourseMapTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCourseMapTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCourseMapTabBinding)bind(component, view, R.layout.layout_course_map_tab);
  }
}
