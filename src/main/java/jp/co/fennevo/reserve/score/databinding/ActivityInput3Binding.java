/*
 * Holds non-null typed references to the identified views of the activity_input_3 layout and
 * provides the static inflate and bind entry points for it. The views include a row of fourteen
 * club buttons and five fairway buttons. There are Minus and Plus ImageButtons with a Point
 * TextView for each of the bunker, OB and penalty groups. It also exposes header texts and the
 * containers for the tabs, pager, scorecard, leaderboard and gpsnavi area. Overloads without a
 * component fetch DataBindingUtil's default component and forward to deprecated overloads, which
 * pass the fixed layout id to ViewDataBinding.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomViewPager;

/**
 * Abstract because the library chooses the concrete class when it inflates or binds the layout, so
 * callers use the static methods.
 */
public abstract class ActivityInput3Binding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonChangeInputMethod;

  /**
   * buttonClub1 to buttonClub14 are declared in string order, so 10 to 14 sit between 1 and 2;
   * field order cannot be read as the club number.
   */
  @NonNull
  public final Button buttonClub1;

  @NonNull
  public final Button buttonClub10;

  @NonNull
  public final Button buttonClub11;

  @NonNull
  public final Button buttonClub12;

  @NonNull
  public final Button buttonClub13;

  @NonNull
  public final Button buttonClub14;

  @NonNull
  public final Button buttonClub2;

  @NonNull
  public final Button buttonClub3;

  @NonNull
  public final Button buttonClub4;

  @NonNull
  public final Button buttonClub5;

  @NonNull
  public final Button buttonClub6;

  @NonNull
  public final Button buttonClub7;

  @NonNull
  public final Button buttonClub8;

  @NonNull
  public final Button buttonClub9;

  /**
   * The bunker, OB and penalty groups each pair Minus and Plus ImageButtons with a TextView whose
   * name ends in Point. This class sets no text or listeners on them, so whatever value the label
   * shows must be written from outside.
   */
  @NonNull
  public final ImageButton buttonFairwayBunkerMinus;

  @NonNull
  public final ImageButton buttonFairwayBunkerPlus;

  /**
   * The fairway group uses plain Buttons for Down, Fine, Left, Right and Up, unlike the counter
   * pairs, which are ImageButtons.
   */
  @NonNull
  public final Button buttonFairwayDown;

  @NonNull
  public final Button buttonFairwayFine;

  @NonNull
  public final Button buttonFairwayLeft;

  @NonNull
  public final ImageButton buttonFairwayOBMinus;

  @NonNull
  public final ImageButton buttonFairwayOBPlus;

  @NonNull
  public final ImageButton buttonFairwayPenaltyMinus;

  @NonNull
  public final ImageButton buttonFairwayPenaltyPlus;

  @NonNull
  public final Button buttonFairwayRight;

  @NonNull
  public final Button buttonFairwayUp;

  @NonNull
  public final ImageButton buttonMenuLeft;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView fairwayBunkerPoint;

  @NonNull
  public final TextView fairwayOBPoint;

  @NonNull
  public final TextView fairwayPenaltyPoint;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView golfCourseName;

  @NonNull
  public final FrameLayout gpsnavi;

  @NonNull
  public final LinearLayout gpsnaviButtonArea;

  /**
   * input3Layout and rlHeaderView are ConstraintLayouts exposed only as containers; nothing here
   * adds or changes their children.
   */
  @NonNull
  public final ConstraintLayout input3Layout;

  @NonNull
  public final FrameLayout leaderboard;

  @NonNull
  public final LinearLayout llExpandableView;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ConstraintLayout rlHeaderView;

  /**
   * scoreTab and viewpagerInput3 are held as separate fields, and nothing in this class links the
   * tabs to the pager.
   */
  @NonNull
  public final TabLayout scoreTab;

  @NonNull
  public final FrameLayout scorecard;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomViewPager viewpagerInput3;

  /**
   * Parameters follow the string order of the field names, so buttonClub1 is followed by
   * buttonClub10 through buttonClub14 before buttonClub2. Every caller must pass the views in
   * exactly this order. Many parameters share a type, so a swap compiles and only shows up as the
   * wrong view behind a field.
   */
  protected ActivityInput3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonChangeInputMethod, Button buttonClub1, Button buttonClub10,
      Button buttonClub11, Button buttonClub12, Button buttonClub13, Button buttonClub14,
      Button buttonClub2, Button buttonClub3, Button buttonClub4, Button buttonClub5,
      Button buttonClub6, Button buttonClub7, Button buttonClub8, Button buttonClub9,
      ImageButton buttonFairwayBunkerMinus, ImageButton buttonFairwayBunkerPlus,
      Button buttonFairwayDown, Button buttonFairwayFine, Button buttonFairwayLeft,
      ImageButton buttonFairwayOBMinus, ImageButton buttonFairwayOBPlus,
      ImageButton buttonFairwayPenaltyMinus, ImageButton buttonFairwayPenaltyPlus,
      Button buttonFairwayRight, Button buttonFairwayUp, ImageButton buttonMenuLeft,
      TextView courseName, TextView fairwayBunkerPoint, TextView fairwayOBPoint,
      TextView fairwayPenaltyPoint, LinearLayout footerLayout, TextView golfCourseName,
      FrameLayout gpsnavi, LinearLayout gpsnaviButtonArea, ConstraintLayout input3Layout,
      FrameLayout leaderboard, LinearLayout llExpandableView, LinearLayout mainContent,
      ConstraintLayout rlHeaderView, TabLayout scoreTab, FrameLayout scorecard,
      ScrollView scrollView, CustomViewPager viewpagerInput3) {
    // The superclass keeps the component, root and local field count; the final fields below are
    // then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonChangeInputMethod = buttonChangeInputMethod;
    this.buttonClub1 = buttonClub1;
    this.buttonClub10 = buttonClub10;
    this.buttonClub11 = buttonClub11;
    this.buttonClub12 = buttonClub12;
    this.buttonClub13 = buttonClub13;
    this.buttonClub14 = buttonClub14;
    this.buttonClub2 = buttonClub2;
    this.buttonClub3 = buttonClub3;
    this.buttonClub4 = buttonClub4;
    this.buttonClub5 = buttonClub5;
    this.buttonClub6 = buttonClub6;
    this.buttonClub7 = buttonClub7;
    this.buttonClub8 = buttonClub8;
    this.buttonClub9 = buttonClub9;
    this.buttonFairwayBunkerMinus = buttonFairwayBunkerMinus;
    this.buttonFairwayBunkerPlus = buttonFairwayBunkerPlus;
    this.buttonFairwayDown = buttonFairwayDown;
    this.buttonFairwayFine = buttonFairwayFine;
    this.buttonFairwayLeft = buttonFairwayLeft;
    this.buttonFairwayOBMinus = buttonFairwayOBMinus;
    this.buttonFairwayOBPlus = buttonFairwayOBPlus;
    this.buttonFairwayPenaltyMinus = buttonFairwayPenaltyMinus;
    this.buttonFairwayPenaltyPlus = buttonFairwayPenaltyPlus;
    this.buttonFairwayRight = buttonFairwayRight;
    this.buttonFairwayUp = buttonFairwayUp;
    this.buttonMenuLeft = buttonMenuLeft;
    this.courseName = courseName;
    this.fairwayBunkerPoint = fairwayBunkerPoint;
    this.fairwayOBPoint = fairwayOBPoint;
    this.fairwayPenaltyPoint = fairwayPenaltyPoint;
    this.footerLayout = footerLayout;
    this.golfCourseName = golfCourseName;
    this.gpsnavi = gpsnavi;
    this.gpsnaviButtonArea = gpsnaviButtonArea;
    this.input3Layout = input3Layout;
    this.leaderboard = leaderboard;
    this.llExpandableView = llExpandableView;
    this.mainContent = mainContent;
    this.rlHeaderView = rlHeaderView;
    this.scoreTab = scoreTab;
    this.scorecard = scorecard;
    this.scrollView = scrollView;
    this.viewpagerInput3 = viewpagerInput3;
  }

  @NonNull
  public static ActivityInput3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; root and attachToRoot pass straight through to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInput3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to R.layout.activity_input_3, so this method always produces a
    // binding for that layout whatever the component.
    return ViewDataBinding.<ActivityInput3Binding>inflateInternal(inflater, R.layout.activity_input_3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInput3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInput3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree is returned unattached, and its
    // root layout parameters are not applied until it is added to a parent.
    return ViewDataBinding.<ActivityInput3Binding>inflateInternal(inflater, R.layout.activity_input_3, null, false, component);
  }

  public static ActivityInput3Binding bind(@NonNull View view) {
    // Binds an already inflated view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInput3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_input_3, since the layout id
    // determines the binding class returned.
    return (ActivityInput3Binding)bind(component, view, R.layout.activity_input_3);
  }
}
