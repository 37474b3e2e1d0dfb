/*
 * Abstract binding for the leaderboard competition-creation layout. It exposes non-null final
 * references to its views, including a nested LeaderBoardCompeRuleLayoutBinding, plus a bindable
 * CompeCreateViewModel slot. Subclasses fill mVm through the abstract setVm, and getVm reads it
 * back. Static inflate and bind methods delegate to ViewDataBinding with
 * R.layout.activity_leader_board_create, using the default component unless the deprecated
 * overloads receive one.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;
import jp.co.fennevo.reserve.score.viewmodel.compe.create.CompeCreateViewModel;

public abstract class ActivityLeaderBoardCreateBinding extends ViewDataBinding {
  @NonNull
  public final CustomSpinner buttonCompeWindChange;

  @NonNull
  public final View courseBottomBorder;

  @NonNull
  public final TextView courseMapTitle;

  @NonNull
  public final View courseTopBorder;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView input2CourseMapUnavalable;

  @NonNull
  public final LinearLayout layoutCourseMapTitle;

  /**
   * A binding object rather than a view. The views of that nested layout are reached through its
   * own fields, not directly from this class.
   */
  @NonNull
  public final LeaderBoardCompeRuleLayoutBinding lbCompeRuleLayout;

  @NonNull
  public final EditText lbCreateCompeName;

  @NonNull
  public final TextView lbCreateCourseSelect;

  @NonNull
  public final RecyclerView lbCreateCourseSelectListview;

  @NonNull
  public final TextView lbCreatePlayDate;

  @NonNull
  public final Button leaderBoardCreateBtn;

  @NonNull
  public final RadioButton radioButtonCloud;

  @NonNull
  public final RadioButton radioButtonFine;

  @NonNull
  public final RadioButton radioButtonRain;

  @NonNull
  public final RadioButton radioButtonSnow;

  @NonNull
  public final RadioGroup radioGroupWeather;

  @Bindable
  protected CompeCreateViewModel mVm;

  /**
   * Arguments must arrive in this exact order. The four RadioButtons and several TextViews share
   * types, so a swap compiles but binds the wrong view.
   */
  protected ActivityLeaderBoardCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomSpinner buttonCompeWindChange, View courseBottomBorder,
      TextView courseMapTitle, View courseTopBorder, HeaderView headerView,
      TextView input2CourseMapUnavalable, LinearLayout layoutCourseMapTitle,
      LeaderBoardCompeRuleLayoutBinding lbCompeRuleLayout, EditText lbCreateCompeName,
      TextView lbCreateCourseSelect, RecyclerView lbCreateCourseSelectListview,
      TextView lbCreatePlayDate, Button leaderBoardCreateBtn, RadioButton radioButtonCloud,
      RadioButton radioButtonFine, RadioButton radioButtonRain, RadioButton radioButtonSnow,
      RadioGroup radioGroupWeather) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCompeWindChange = buttonCompeWindChange;
    this.courseBottomBorder = courseBottomBorder;
    this.courseMapTitle = courseMapTitle;
    this.courseTopBorder = courseTopBorder;
    this.headerView = headerView;
    this.input2CourseMapUnavalable = input2CourseMapUnavalable;
    this.layoutCourseMapTitle = layoutCourseMapTitle;
    this.lbCompeRuleLayout = lbCompeRuleLayout;
    this.lbCreateCompeName = lbCreateCompeName;
    this.lbCreateCourseSelect = lbCreateCourseSelect;
    this.lbCreateCourseSelectListview = lbCreateCourseSelectListview;
    this.lbCreatePlayDate = lbCreatePlayDate;
    this.leaderBoardCreateBtn = leaderBoardCreateBtn;
    this.radioButtonCloud = radioButtonCloud;
    this.radioButtonFine = radioButtonFine;
    this.radioButtonRain = radioButtonRain;
    this.radioButtonSnow = radioButtonSnow;
    this.radioGroupWeather = radioGroupWeather;
  }

  /**
   * Implementations decide how the model is stored and when bindings rerun.
   */
  public abstract void setVm(@Nullable CompeCreateViewModel vm);

  @Nullable
  public CompeCreateViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLeaderBoardCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaderBoardCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under the given parent, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityLeaderBoardCreateBinding>inflateInternal(inflater, R.layout.activity_leader_board_create, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeaderBoardCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaderBoardCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false produces a detached view that the caller must add.
    return ViewDataBinding.<ActivityLeaderBoardCreateBinding>inflateInternal(inflater, R.layout.activity_leader_board_create, null, false, component);
  }

  public static ActivityLeaderBoardCreateBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeaderBoardCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from activity_leader_board_create.
    return (ActivityLeaderBoardCreateBinding)bind(component, view, R.layout.activity_leader_board_create);
  }
}
