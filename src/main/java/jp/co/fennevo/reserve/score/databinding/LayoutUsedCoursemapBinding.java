/*
 * Holds typed references to the ten views of layout_used_coursemap: nine TextViews and the
 * nextIcon ImageView. Static factories either inflate that layout or bind to an existing view of
 * it. No binding variable or view-model setter is declared, so the binding itself carries no data
 * and only exposes the views.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class LayoutUsedCoursemapBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView extra;

  @NonNull
  public final TextView front;

  @NonNull
  public final TextView golfCourse;

  @NonNull
  public final TextView inputScoreLabel;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final TextView prevShowDate;

  @NonNull
  public final TextView prevShowDateLabel;

  @NonNull
  public final TextView separator1;

  @NonNull
  public final TextView separator2;

  /**
   * Arguments are stored by position. Nine of the ten share the TextView type, so swapping two of
   * them, for example separator1 and separator2, would compile yet point the fields at the wrong
   * widgets.
   */
  protected LayoutUsedCoursemapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, TextView extra, TextView front, TextView golfCourse,
      TextView inputScoreLabel, ImageView nextIcon, TextView prevShowDate,
      TextView prevShowDateLabel, TextView separator1, TextView separator2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.extra = extra;
    this.front = front;
    this.golfCourse = golfCourse;
    this.inputScoreLabel = inputScoreLabel;
    this.nextIcon = nextIcon;
    this.prevShowDate = prevShowDate;
    this.prevShowDateLabel = prevShowDateLabel;
    this.separator1 = separator1;
    this.separator2 = separator2;
  }

  @NonNull
  public static LayoutUsedCoursemapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the root is added to root
    // as part of inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUsedCoursemapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUsedCoursemapBinding>inflateInternal(inflater, R.layout.layout_used_coursemap, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUsedCoursemapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container and supply layout
    // params there.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUsedCoursemapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachToRoot are fixed here, matching the parentless overload above.
    return ViewDataBinding.<LayoutUsedCoursemapBinding>inflateInternal(inflater, R.layout.layout_used_coursemap, null, false, component);
  }

  public static LayoutUsedCoursemapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUsedCoursemapBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding by R.layout.layout_used_coursemap. The cast holds only when the
    // view came from that layout.
    return (LayoutUsedCoursemapBinding)bind(component, view, R.layout.layout_used_coursemap);
  }
}
