/*
 * Gives typed access to the score list selection layout: two LinearLayout rows, each with a
 * TextView and an ImageView, plus a separate time TextView. Static factories inflate
 * R.layout.activity_selection_scorelist_layout or bind an existing view of it. Overloads without a
 * component forward to their component-taking twins with DataBindingUtil's default component.
 * ActivitySelectionScorelistLayoutBindingImpl supplies the views through the protected constructor
 * after mapping them by id.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class ActivitySelectionScorelistLayoutBinding extends ViewDataBinding {

  /**
   * ActivitySelectionScorelistLayoutBindingImpl fills this from slot 5. The matching text and icon
   * come from slots 6 and 7.
   */
  @NonNull
  public final LinearLayout buttonAnalysisGolfCourseChange;

  /**
   * Filled from slot 2. textAnalysisTimeChange and imageViewNextTime come from slots 3 and 4.
   */
  @NonNull
  public final LinearLayout buttonAnalysisTimeChange;

  @NonNull
  public final ImageView imageViewNextGolfCourse;

  @NonNull
  public final ImageView imageViewNextTime;

  /**
   * Filled from slot 1, the first id after the root.
   */
  @NonNull
  public final TextView selectionScoreListTimeTextview;

  @NonNull
  public final TextView textAnalysisGolfCourseChange;

  @NonNull
  public final TextView textAnalysisTimeChange;

  /**
   * The parameters follow the alphabetical order of the field names, not the layout's slot order.
   * ActivitySelectionScorelistLayoutBindingImpl therefore passes the slots as 5, 2, 7, 4, 1, 6, 3.
   */
  protected ActivitySelectionScorelistLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonAnalysisGolfCourseChange,
      LinearLayout buttonAnalysisTimeChange, ImageView imageViewNextGolfCourse,
      ImageView imageViewNextTime, TextView selectionScoreListTimeTextview,
      TextView textAnalysisGolfCourseChange, TextView textAnalysisTimeChange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAnalysisGolfCourseChange = buttonAnalysisGolfCourseChange;
    this.buttonAnalysisTimeChange = buttonAnalysisTimeChange;
    this.imageViewNextGolfCourse = imageViewNextGolfCourse;
    this.imageViewNextTime = imageViewNextTime;
    this.selectionScoreListTimeTextview = selectionScoreListTimeTextview;
    this.textAnalysisGolfCourseChange = textAnalysisGolfCourseChange;
    this.textAnalysisTimeChange = textAnalysisTimeChange;
  }

  @NonNull
  public static ActivitySelectionScorelistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivitySelectionScorelistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the new view to root only when attachToRoot is true and root is not null.
    return ViewDataBinding.<ActivitySelectionScorelistLayoutBinding>inflateInternal(inflater, R.layout.activity_selection_scorelist_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectionScorelistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivitySelectionScorelistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent. The caller decides where the returned root view goes.
    return ViewDataBinding.<ActivitySelectionScorelistLayoutBinding>inflateInternal(inflater, R.layout.activity_selection_scorelist_layout, null, false, component);
  }

  public static ActivitySelectionScorelistLayoutBinding bind(@NonNull View view) {
    // Attaches to a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivitySelectionScorelistLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from activity_selection_scorelist_layout for this cast to
    // hold.
    return (ActivitySelectionScorelistLayoutBinding)bind(component, view, R.layout.activity_selection_scorelist_layout);
  }
}
