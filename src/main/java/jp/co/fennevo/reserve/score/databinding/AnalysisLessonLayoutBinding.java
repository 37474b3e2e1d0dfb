/*
 * Holds the two views of analysis_lesson_layout, an ImageView and a LinearLayout, and offers
 * static ways to get them by inflating the layout or by binding a view already inflated from it.
 * Overloads without a component pass DataBindingUtil's default component on to those that take
 * one, which give the layout id to ViewDataBinding.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class AnalysisLessonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewScoreUp;

  @NonNull
  public final LinearLayout layoutOsusume;

  /**
   * Both view references are final and set only here, so they stay fixed for the life of the
   * binding.
   */
  protected AnalysisLessonLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewScoreUp, LinearLayout layoutOsusume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewScoreUp = imageViewScoreUp;
    this.layoutOsusume = layoutOsusume;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; a null root means nothing is
   * attached.
   */
  @NonNull
  public static AnalysisLessonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnalysisLessonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnalysisLessonLayoutBinding>inflateInternal(inflater, R.layout.analysis_lesson_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AnalysisLessonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and never attaches, as in the four-argument form with root null and
   * attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static AnalysisLessonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnalysisLessonLayoutBinding>inflateInternal(inflater, R.layout.analysis_lesson_layout, null, false, component);
  }

  public static AnalysisLessonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from analysis_lesson_layout, since bind looks up the binding
   * by that layout id and casts it to this type.
   */
  @Deprecated
  public static AnalysisLessonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AnalysisLessonLayoutBinding)bind(component, view, R.layout.analysis_lesson_layout);
  }
}
