/*
 * Base binding for layout_course_select_result that holds the golfCourseName text view, the
 * imgMapUnsupported image view, and three bindable variables: a course name, a support flag and a
 * click listener. The setters are abstract, and the getters only read the protected fields.
 * Storing the values and applying them to the views is left to a subclass. Each inflate and bind
 * factory resolves the binding by R.layout.layout_course_select_result.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class LayoutCourseSelectResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView golfCourseName;

  @NonNull
  public final ImageView imgMapUnsupported;

  @Bindable
  protected String mGolfCourseName;

  /**
   * A boxed Boolean that can be null as well as true or false, so code reading it must allow for
   * null before unboxing.
   */
  @Bindable
  protected Boolean mIsSupport;

  /**
   * Listener held for the layout; the setter's annotation allows null.
   */
  @Bindable
  protected View.OnClickListener mClickEvent;

  protected LayoutCourseSelectResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView golfCourseName, ImageView imgMapUnsupported) {
    super(_bindingComponent, _root, _localFieldCount);
    this.golfCourseName = golfCourseName;
    this.imgMapUnsupported = imgMapUnsupported;
  }

  /**
   * Abstract, so writing mGolfCourseName and updating the view are up to the subclass; the getter
   * returns whatever was stored, including null.
   */
  public abstract void setGolfCourseName(@Nullable String golfCourseName);

  @Nullable
  public String getGolfCourseName() {
    return mGolfCourseName;
  }

  public abstract void setIsSupport(@Nullable Boolean isSupport);

  @Nullable
  public Boolean getIsSupport() {
    return mIsSupport;
  }

  public abstract void setClickEvent(@Nullable View.OnClickListener clickEvent);

  @Nullable
  public View.OnClickListener getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static LayoutCourseSelectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated tree is added to root
    // or only takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCourseSelectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCourseSelectResultBinding>inflateInternal(inflater, R.layout.layout_course_select_result, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCourseSelectResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCourseSelectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned detached and without layout
    // parameters.
    return ViewDataBinding.<LayoutCourseSelectResultBinding>inflateInternal(inflater, R.layout.layout_course_select_result, null, false, component);
  }

  public static LayoutCourseSelectResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCourseSelectResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind resolves the binding by layout id, and the result is cast to this
    // type.
    return (LayoutCourseSelectResultBinding)bind(component, view, R.layout.layout_course_select_result);
  }
}
