/*
 * Declares the typed view fields and the static entry points for a course-selection layout under
 * AndroidX data binding. The layout holds a cancel text, a ConstraintLayout container, a header, a
 * recycler list and a keyword search field. Both inflate overloads without a component fetch the
 * default component from DataBindingUtil and pass it to the overloads that take one. Those
 * overloads call inflateInternal with R.layout.activity_course_select. Likewise, bind(View) goes
 * through bind(View, Object) to the base-class lookup for the same layout. The concrete subclass
 * supplies the view references through the protected constructor.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

/**
 * Views of activity_course_select.xml that app code reaches through the binding.
 */
public abstract class ActivityCourseSelectBinding extends ViewDataBinding {

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RecyclerView mainContentsArea;

  @NonNull
  public final EditText searchEditTextKeyWord;

  /**
   * Takes the five views already cast by the subclass, along with the local field count, and
   * stores each one in its final field after the base class is set up.
   */
  protected ActivityCourseSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, ConstraintLayout container, HeaderView headerView, RecyclerView mainContentsArea, EditText searchEditTextKeyWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.container = container;
    this.headerView = headerView;
    this.mainContentsArea = mainContentsArea;
    this.searchEditTextKeyWord = searchEditTextKeyWord;
  }

  /**
   * Uses the default binding component, and attaches the result to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityCourseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component, which may be null, is passed through to inflateInternal with the
   * layout id fixed to activity_course_select.
   */
  @NonNull
  @Deprecated
  public static ActivityCourseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseSelectBinding>inflateInternal(inflater, R.layout.activity_course_select, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by delegating to the component overload with the default component.
   */
  @NonNull
  public static ActivityCourseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so layout parameters from a parent are not
   * applied and the root is left detached.
   */
  @NonNull
  @Deprecated
  public static ActivityCourseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseSelectBinding>inflateInternal(inflater, R.layout.activity_course_select, null, false, component);
  }

  /**
   * Binds an already inflated view by delegating with the default component.
   */
  public static ActivityCourseSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns the binding for the given layout id, and the result is cast to
    // this class.
    return (ActivityCourseSelectBinding)bind(component, view, R.layout.activity_course_select);
  }
}
