/*
 * Wraps the activity_compe_detail layout, the detail screen for a competition, and exposes 28 of
 * its views as public final fields. Among them are name text and edit fields, date, golf course
 * and course in/out/extra texts, weather radio buttons with an image, a wind spinner, three top
 * image buttons, a delete row and a header. The competition rule section is held as its own nested
 * binding rather than as separate views. One bindable variable, a CompeDetailViewModel named vm,
 * is declared, and the abstract setVm leaves it to the subclass to apply it to the views. The
 * inflate and bind overloads follow one pattern: the short forms add DataBindingUtil's default
 * component and call the deprecated forms. Those in turn name this layout id.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;
import jp.co.fennevo.reserve.score.viewmodel.compe.CompeDetailViewModel;

public abstract class ActivityCompeDetailBinding extends ViewDataBinding {
  @NonNull
  public final CustomSpinner buttonCompeDetailWindChange;

  @NonNull
  public final TextView compeDetailBtPickFriend;

  @NonNull
  public final TextView compeDetailBtnDate;

  /**
   * This is the included layout's own binding object, so its inner views are reached through it
   * and not through fields here.
   */
  @NonNull
  public final LeaderBoardCompeRuleLayoutBinding compeDetailCompeRuleLayout;

  /**
   * Typed as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View compeDetailDivideCourseExtra;

  @NonNull
  public final EditText compeDetailEditTxtCompeName;

  @NonNull
  public final ImageView compeDetailImageWeather;

  @NonNull
  public final ImageButton compeDetailLlButtonTop1;

  @NonNull
  public final ImageButton compeDetailLlButtonTop2;

  @NonNull
  public final ImageButton compeDetailLlButtonTop3;

  @NonNull
  public final RelativeLayout compeDetailLlCompeName;

  @NonNull
  public final LinearLayout compeDetailLlDeleteCompe;

  @NonNull
  public final TextView compeDetailLlDeleteCompeTextview;

  @NonNull
  public final LinearLayout compeDetailLlWeather;

  @NonNull
  public final TextView compeDetailTvCompeId;

  @NonNull
  public final TextView compeDetailTvCompeName;

  @NonNull
  public final TextView compeDetailTvCourseExtra;

  @NonNull
  public final TextView compeDetailTvCourseIn;

  @NonNull
  public final TextView compeDetailTvCourseOut;

  @NonNull
  public final TextView compeDetailTvDate;

  @NonNull
  public final TextView compeDetailTvGolfName;

  @NonNull
  public final TextView compeDetailTvWind;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RadioButton radioButtonCloud;

  @NonNull
  public final RadioButton radioButtonFine;

  @NonNull
  public final RadioButton radioButtonRain;

  @NonNull
  public final RadioButton radioButtonSnow;

  /**
   * The four RadioButton fields above are separate references and are not obtained through this
   * group.
   */
  @NonNull
  public final RadioGroup radioGroupWeather;

  @Bindable
  protected CompeDetailViewModel mVm;

  /**
   * The subclass must pass the views in exactly this parameter order, because adjacent parameters
   * share types and a swap would not be caught at compile time.
   */
  protected ActivityCompeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSpinner buttonCompeDetailWindChange, TextView compeDetailBtPickFriend,
      TextView compeDetailBtnDate, LeaderBoardCompeRuleLayoutBinding compeDetailCompeRuleLayout,
      View compeDetailDivideCourseExtra, EditText compeDetailEditTxtCompeName,
      ImageView compeDetailImageWeather, ImageButton compeDetailLlButtonTop1,
      ImageButton compeDetailLlButtonTop2, ImageButton compeDetailLlButtonTop3,
      RelativeLayout compeDetailLlCompeName, LinearLayout compeDetailLlDeleteCompe,
      TextView compeDetailLlDeleteCompeTextview, LinearLayout compeDetailLlWeather,
      TextView compeDetailTvCompeId, TextView compeDetailTvCompeName,
      TextView compeDetailTvCourseExtra, TextView compeDetailTvCourseIn,
      TextView compeDetailTvCourseOut, TextView compeDetailTvDate, TextView compeDetailTvGolfName,
      TextView compeDetailTvWind, HeaderView headerView, RadioButton radioButtonCloud,
      RadioButton radioButtonFine, RadioButton radioButtonRain, RadioButton radioButtonSnow,
      RadioGroup radioGroupWeather) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCompeDetailWindChange = buttonCompeDetailWindChange;
    this.compeDetailBtPickFriend = compeDetailBtPickFriend;
    this.compeDetailBtnDate = compeDetailBtnDate;
    this.compeDetailCompeRuleLayout = compeDetailCompeRuleLayout;
    this.compeDetailDivideCourseExtra = compeDetailDivideCourseExtra;
    this.compeDetailEditTxtCompeName = compeDetailEditTxtCompeName;
    this.compeDetailImageWeather = compeDetailImageWeather;
    this.compeDetailLlButtonTop1 = compeDetailLlButtonTop1;
    this.compeDetailLlButtonTop2 = compeDetailLlButtonTop2;
    this.compeDetailLlButtonTop3 = compeDetailLlButtonTop3;
    this.compeDetailLlCompeName = compeDetailLlCompeName;
    this.compeDetailLlDeleteCompe = compeDetailLlDeleteCompe;
    this.compeDetailLlDeleteCompeTextview = compeDetailLlDeleteCompeTextview;
    this.compeDetailLlWeather = compeDetailLlWeather;
    this.compeDetailTvCompeId = compeDetailTvCompeId;
    this.compeDetailTvCompeName = compeDetailTvCompeName;
    this.compeDetailTvCourseExtra = compeDetailTvCourseExtra;
    this.compeDetailTvCourseIn = compeDetailTvCourseIn;
    this.compeDetailTvCourseOut = compeDetailTvCourseOut;
    this.compeDetailTvDate = compeDetailTvDate;
    this.compeDetailTvGolfName = compeDetailTvGolfName;
    this.compeDetailTvWind = compeDetailTvWind;
    this.headerView = headerView;
    this.radioButtonCloud = radioButtonCloud;
    this.radioButtonFine = radioButtonFine;
    this.radioButtonRain = radioButtonRain;
    this.radioButtonSnow = radioButtonSnow;
    this.radioGroupWeather = radioGroupWeather;
  }

  /**
   * Implementations store the view model and schedule a rebind; a null value is allowed by the
   * annotation.
   */
  public abstract void setVm(@Nullable CompeDetailViewModel Vm);

  @Nullable
  public CompeDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCompeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent decides layout parameters; attachToRoot true also adds the new tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parentless variant below, both naming
    // R.layout.activity_compe_detail.
    return ViewDataBinding.<ActivityCompeDetailBinding>inflateInternal(inflater, R.layout.activity_compe_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout parameters are not resolved against a container.
    return ViewDataBinding.<ActivityCompeDetailBinding>inflateInternal(inflater, R.layout.activity_compe_detail, null, false, component);
  }

  public static ActivityCompeDetailBinding bind(@NonNull View view) {
    // For a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of activity_compe_detail.
    return (ActivityCompeDetailBinding)bind(component, view, R.layout.activity_compe_detail);
  }
}
