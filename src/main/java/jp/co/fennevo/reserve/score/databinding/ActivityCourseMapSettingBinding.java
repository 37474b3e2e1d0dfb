/*
 * Holds typed references to the views of the course map setting layout, including several
 * CustomSpinner pickers and a HeaderView, and provides the inflate and bind entry points that
 * produce them. The overloads without a component argument forward DataBindingUtil's default
 * component to the deprecated overloads. Those overloads call inflateInternal or bind with
 * R.layout.activity_course_map_setting. The protected constructor receives the views from a
 * concrete subclass and stores each in a public final field.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

/**
 * Abstract; concrete instances come from the factories below.
 */
public abstract class ActivityCourseMapSettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityRoot;

  @NonNull
  public final LinearLayout backCourseLayout;

  @NonNull
  public final CustomSpinner button9HoleAdded;

  @NonNull
  public final CustomSpinner button9HoleBackChange;

  @NonNull
  public final CustomSpinner button9HoleFrontChange;

  @NonNull
  public final RelativeLayout buttonCourseMapSettingDone;

  @NonNull
  public final TextView buttonCourseMapSettingDoneText;

  @NonNull
  public final CustomSpinner buttonInput2TeeChange;

  @NonNull
  public final LinearLayout extraCourseLayout;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView input2BackIcon;

  @NonNull
  public final ImageButton input2DetailBtn;

  @NonNull
  public final LinearLayout teeLayout;

  @NonNull
  public final TextView textViewInput2GolfCourseName;

  /**
   * Views are stored by argument position, so a subclass must pass them in exactly this sequence.
   * Swapping two CustomSpinners or two LinearLayouts compiles but wires the wrong view.
   */
  protected ActivityCourseMapSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityRoot, LinearLayout backCourseLayout,
      CustomSpinner button9HoleAdded, CustomSpinner button9HoleBackChange,
      CustomSpinner button9HoleFrontChange, RelativeLayout buttonCourseMapSettingDone,
      TextView buttonCourseMapSettingDoneText, CustomSpinner buttonInput2TeeChange,
      LinearLayout extraCourseLayout, LinearLayout footer, LinearLayout header, HeaderView headerView,
      ImageView input2BackIcon, ImageButton input2DetailBtn, LinearLayout teeLayout,
      TextView textViewInput2GolfCourseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRoot = activityRoot;
    this.backCourseLayout = backCourseLayout;
    this.button9HoleAdded = button9HoleAdded;
    this.button9HoleBackChange = button9HoleBackChange;
    this.button9HoleFrontChange = button9HoleFrontChange;
    this.buttonCourseMapSettingDone = buttonCourseMapSettingDone;
    this.buttonCourseMapSettingDoneText = buttonCourseMapSettingDoneText;
    this.buttonInput2TeeChange = buttonInput2TeeChange;
    this.extraCourseLayout = extraCourseLayout;
    this.footer = footer;
    this.header = header;
    this.headerView = headerView;
    this.input2BackIcon = input2BackIcon;
    this.input2DetailBtn = input2DetailBtn;
    this.teeLayout = teeLayout;
    this.textViewInput2GolfCourseName = textViewInput2GolfCourseName;
  }

  @NonNull
  public static ActivityCourseMapSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so callers need none of their own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseMapSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent and no attach: the caller is responsible for placing the returned root.
    return ViewDataBinding.<ActivityCourseMapSettingBinding>inflateInternal(inflater, R.layout.activity_course_map_setting, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityCourseMapSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseMapSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With a parent, attachToRoot decides whether the inflated root is added to it.
    return ViewDataBinding.<ActivityCourseMapSettingBinding>inflateInternal(inflater, R.layout.activity_course_map_setting, root, attachToRoot, _bindingComponent);
  }

  public static ActivityCourseMapSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseMapSettingBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Finds or creates the binding for an existing view; the cast assumes the view was inflated
    // from the setting layout.
    return (ActivityCourseMapSettingBinding)bind(_bindingComponent, view, R.layout.activity_course_map_setting);
  }
}
