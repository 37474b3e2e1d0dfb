/*
 * Exposes the four search buttons and the four next icons of layout_course_select_course_search.
 * The binding is built by inflating that layout or by attaching to a view already inflated from
 * it. No bindable variables are declared, so the type gives only typed access to the views, and
 * nothing here attaches listeners to the buttons.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class LayoutCourseSelectCourseSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonGdoBooking;

  @NonNull
  public final Button buttonInput1NearBy;

  @NonNull
  public final Button buttonInput1SearchByName;

  @NonNull
  public final Button buttonInput1SearchHistory;

  @NonNull
  public final ImageView nextIcon1;

  @NonNull
  public final ImageView nextIcon2;

  @NonNull
  public final ImageView nextIcon3;

  @NonNull
  public final ImageView nextIcon4;

  /**
   * Parameters follow the field order rather than layout order; the subclass must pass each
   * located view in exactly this position.
   */
  protected LayoutCourseSelectCourseSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonGdoBooking, Button buttonInput1NearBy,
      Button buttonInput1SearchByName, Button buttonInput1SearchHistory, ImageView nextIcon1,
      ImageView nextIcon2, ImageView nextIcon3, ImageView nextIcon4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGdoBooking = buttonGdoBooking;
    this.buttonInput1NearBy = buttonInput1NearBy;
    this.buttonInput1SearchByName = buttonInput1SearchByName;
    this.buttonInput1SearchHistory = buttonInput1SearchHistory;
    this.nextIcon1 = nextIcon1;
    this.nextIcon2 = nextIcon2;
    this.nextIcon3 = nextIcon3;
    this.nextIcon4 = nextIcon4;
  }

  @NonNull
  public static LayoutCourseSelectCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component; attachToRoot decides whether the inflated
    // tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant with an explicit component; the layout id fixes which view tree is built.
   */
  @NonNull
  @Deprecated
  public static LayoutCourseSelectCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCourseSelectCourseSearchBinding>inflateInternal(inflater, R.layout.layout_course_select_course_search, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root has no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static LayoutCourseSelectCourseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCourseSelectCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCourseSelectCourseSearchBinding>inflateInternal(inflater, R.layout.layout_course_select_course_search, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout, so the layout is not inflated a second
   * time.
   */
  public static LayoutCourseSelectCourseSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCourseSelectCourseSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind picks the binding by layout id, and the result is cast to this
    // type.
    return (LayoutCourseSelectCourseSearchBinding)bind(component, view, R.layout.layout_course_select_course_search);
  }
}
