/*
 * Binds the fragment_course_map_info layout. Its views, including four GreenCursor custom views
 * and several ImageView and ConstraintLayout pairs, are exposed as final fields. Two bindable view
 * models, a CourseMapInfoViewModel and a CourseMapMainViewModel, are held for a concrete subclass,
 * which implements the two abstract setters; the getters read the stored values back. Every
 * inflate overload ends in inflateInternal with R.layout.fragment_course_map_info, and the
 * two-argument bind reaches the inherited bind with the same layout id for an already inflated
 * view.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.GreenCursor;
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapInfoViewModel;
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel;

public abstract class FragmentCourseMapInfoBinding extends ViewDataBinding {
  /**
   * One of four GreenCursor fields, with centerCursor, frontCursor and pinPositionCursor; every
   * other field is a TextView, ImageView or ConstraintLayout.
   */
  @NonNull
  public final GreenCursor backCursor;

  @NonNull
  public final TextView backY;

  /**
   * Several controls come as an ImageView named ...Button and a ConstraintLayout named
   * ...RealButton. This holds here and for concentrically, hazardShow, lineShow, reset and
   * setPinPosition.
   */
  @NonNull
  public final ImageView carryInstrumentationButton;

  @NonNull
  public final ConstraintLayout carryInstrumentationRealButton;

  @NonNull
  public final GreenCursor centerCursor;

  @NonNull
  public final TextView centerF;

  @NonNull
  public final TextView centerY;

  @NonNull
  public final ImageView concentricallyButton;

  @NonNull
  public final ConstraintLayout concentricallyRealButton;

  /**
   * Unlike those ImageView buttons, elevationButton is a ConstraintLayout; the image is the
   * separate elevationIcon field.
   */
  @NonNull
  public final ConstraintLayout elevationButton;

  @NonNull
  public final ImageView elevationIcon;

  @NonNull
  public final GreenCursor frontCursor;

  @NonNull
  public final ConstraintLayout greenArea;

  @NonNull
  public final ConstraintLayout greenBackArea;

  @NonNull
  public final ConstraintLayout greenCenterArea;

  @NonNull
  public final ImageView greenChange;

  @NonNull
  public final ConstraintLayout greenFrontArea;

  @NonNull
  public final TextView greenTypeB;

  @NonNull
  public final TextView greenTypeC;

  @NonNull
  public final TextView greenTypeF;

  @NonNull
  public final TextView greenTypePinPosition;

  @NonNull
  public final ImageView hazardShowButton;

  @NonNull
  public final ConstraintLayout hazardShowRealButton;

  @NonNull
  public final ConstraintLayout leftButtons;

  @NonNull
  public final ImageView lineShowButton;

  @NonNull
  public final ConstraintLayout lineShowRealButton;

  @NonNull
  public final ConstraintLayout pinPositionArea;

  @NonNull
  public final GreenCursor pinPositionCursor;

  @NonNull
  public final TextView pinPositionY;

  @NonNull
  public final ImageView resetButton;

  @NonNull
  public final ConstraintLayout resetRealButton;

  @NonNull
  public final ImageView scoreInput;

  @NonNull
  public final ConstraintLayout scoreInputArea;

  @NonNull
  public final ConstraintLayout scoreInputAreaRealButton;

  @NonNull
  public final ConstraintLayout selectedGreenType;

  @NonNull
  public final ImageView setPinPositionButton;

  @NonNull
  public final ConstraintLayout setPinPositionRealButton;

  /**
   * teeButton is a ConstraintLayout. teeButtonImage and teeButtonNumber are separate fields, and
   * teeRealButton is a second ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout teeButton;

  @NonNull
  public final ImageView teeButtonImage;

  @NonNull
  public final TextView teeButtonNumber;

  @NonNull
  public final ConstraintLayout teeRealButton;

  @NonNull
  public final TextView yardB;

  @NonNull
  public final TextView yardC;

  @NonNull
  public final TextView yardF;

  @NonNull
  public final ConstraintLayout yardInfo;

  @NonNull
  public final TextView yardPinPosition;

  @Bindable
  protected CourseMapInfoViewModel mViewModel;

  /**
   * Independent of mViewModel. Each has its own setter, so either may be null while the other is
   * set.
   */
  @Bindable
  protected CourseMapMainViewModel mMainVM;

  /**
   * Parameters come in alphabetical order, and each is stored in the field of the same name.
   * Callers must pass the views in this exact order; since many share a type, a swapped pair of
   * TextViews or ConstraintLayouts still compiles and binds the wrong view.
   */
  protected FragmentCourseMapInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GreenCursor backCursor, TextView backY,
      ImageView carryInstrumentationButton, ConstraintLayout carryInstrumentationRealButton,
      GreenCursor centerCursor, TextView centerF, TextView centerY, ImageView concentricallyButton,
      ConstraintLayout concentricallyRealButton, ConstraintLayout elevationButton,
      ImageView elevationIcon, GreenCursor frontCursor, ConstraintLayout greenArea,
      ConstraintLayout greenBackArea, ConstraintLayout greenCenterArea, ImageView greenChange,
      ConstraintLayout greenFrontArea, TextView greenTypeB, TextView greenTypeC, TextView greenTypeF,
      TextView greenTypePinPosition, ImageView hazardShowButton,
      ConstraintLayout hazardShowRealButton, ConstraintLayout leftButtons,
      ImageView lineShowButton, ConstraintLayout lineShowRealButton,
      ConstraintLayout pinPositionArea, GreenCursor pinPositionCursor, TextView pinPositionY,
      ImageView resetButton, ConstraintLayout resetRealButton, ImageView scoreInput,
      ConstraintLayout scoreInputArea, ConstraintLayout scoreInputAreaRealButton,
      ConstraintLayout selectedGreenType, ImageView setPinPositionButton,
      ConstraintLayout setPinPositionRealButton, ConstraintLayout teeButton,
      ImageView teeButtonImage, TextView teeButtonNumber, ConstraintLayout teeRealButton,
      TextView yardB, TextView yardC, TextView yardF, ConstraintLayout yardInfo,
      TextView yardPinPosition) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.backCursor = backCursor;
    this.backY = backY;
    this.carryInstrumentationButton = carryInstrumentationButton;
    this.carryInstrumentationRealButton = carryInstrumentationRealButton;
    this.centerCursor = centerCursor;
    this.centerF = centerF;
    this.centerY = centerY;
    this.concentricallyButton = concentricallyButton;
    this.concentricallyRealButton = concentricallyRealButton;
    this.elevationButton = elevationButton;
    this.elevationIcon = elevationIcon;
    this.frontCursor = frontCursor;
    this.greenArea = greenArea;
    this.greenBackArea = greenBackArea;
    this.greenCenterArea = greenCenterArea;
    this.greenChange = greenChange;
    this.greenFrontArea = greenFrontArea;
    this.greenTypeB = greenTypeB;
    this.greenTypeC = greenTypeC;
    this.greenTypeF = greenTypeF;
    this.greenTypePinPosition = greenTypePinPosition;
    this.hazardShowButton = hazardShowButton;
    this.hazardShowRealButton = hazardShowRealButton;
    this.leftButtons = leftButtons;
    this.lineShowButton = lineShowButton;
    this.lineShowRealButton = lineShowRealButton;
    this.pinPositionArea = pinPositionArea;
    this.pinPositionCursor = pinPositionCursor;
    this.pinPositionY = pinPositionY;
    this.resetButton = resetButton;
    this.resetRealButton = resetRealButton;
    this.scoreInput = scoreInput;
    this.scoreInputArea = scoreInputArea;
    this.scoreInputAreaRealButton = scoreInputAreaRealButton;
    this.selectedGreenType = selectedGreenType;
    this.setPinPositionButton = setPinPositionButton;
    this.setPinPositionRealButton = setPinPositionRealButton;
    this.teeButton = teeButton;
    this.teeButtonImage = teeButtonImage;
    this.teeButtonNumber = teeButtonNumber;
    this.teeRealButton = teeRealButton;
    this.yardB = yardB;
    this.yardC = yardC;
    this.yardF = yardF;
    this.yardInfo = yardInfo;
    this.yardPinPosition = yardPinPosition;
  }

  /**
   * Declared only; this class reads the stored value back in getViewModel, and the concrete
   * binding decides what else a change triggers.
   */
  public abstract void setViewModel(@Nullable CourseMapInfoViewModel viewModel);

  @Nullable
  public CourseMapInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Declared only, like setViewModel; getMainVM returns whatever the implementation stored in
   * mMainVM.
   */
  public abstract void setMainVM(@Nullable CourseMapMainViewModel mainVM);

  @Nullable
  public CourseMapMainViewModel getMainVM() {
    return mMainVM;
  }

  @NonNull
  public static FragmentCourseMapInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseMapInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the info layout and returns its binding, added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentCourseMapInfoBinding>inflateInternal(inflater, R.layout.fragment_course_map_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseMapInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: defaults the component and delegates to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseMapInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root stays detached and its XML layout parameters are
    // ignored until it is added to a container.
    return ViewDataBinding.<FragmentCourseMapInfoBinding>inflateInternal(inflater, R.layout.fragment_course_map_info, null, false, component);
  }

  public static FragmentCourseMapInfoBinding bind(@NonNull View view) {
    // For a view already inflated from the info layout; it binds the existing views and inflates
    // nothing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseMapInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to the inherited bind selects the binding class, which makes the cast
    // to this type hold for views of this layout.
    return (FragmentCourseMapInfoBinding)bind(component, view, R.layout.fragment_course_map_info);
  }
}
