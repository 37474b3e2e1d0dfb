/*
 * Declares the typed view holder for the member-entry layout. It holds four edit fields numbered 0
 * to 3, four LinearLayouts llHdcp0 to llHdcp3, CustomSpinner and TextView pairs for the user and
 * for members 1 to 3, ImageViews for members 1 to 3, left-border views, a friend list button and a
 * tutorial area. Every reference is final and is set once by the constructor, which the concrete
 * subclass calls with views it has already found. The static inflate and bind overloads tie this
 * type to the activity_input_2_member resource and return the subclass made for it.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner;

public abstract class ActivityInput2MemberBinding extends ViewDataBinding {
  /**
   * The edit fields are indexed 0 to 3, while the spinner, text and icon fields below are indexed
   * 1 to 3 plus one unindexed user spinner and text, so the two numbering schemes must not be
   * mixed up when addressing a row.
   */
  @NonNull
  public final EditText editTextMember0;

  @NonNull
  public final EditText editTextMember1;

  @NonNull
  public final EditText editTextMember2;

  @NonNull
  public final EditText editTextMember3;

  @NonNull
  public final View firstMemberLeftBorder;

  @NonNull
  public final Button friendListInput2Button;

  /**
   * There is no hdcpIconXMem0; these icons exist only for indexes 1 to 3.
   */
  @NonNull
  public final ImageView hdcpIconXMem1;

  @NonNull
  public final ImageView hdcpIconXMem2;

  @NonNull
  public final ImageView hdcpIconXMem3;

  @NonNull
  public final ImageView imvTutorial;

  /**
   * layoutMember0 exists only for index 0; no matching layout field is declared for indexes 1 to
   * 3.
   */
  @NonNull
  public final LinearLayout layoutMember0;

  @NonNull
  public final LinearLayout llHdcp0;

  @NonNull
  public final LinearLayout llHdcp1;

  @NonNull
  public final LinearLayout llHdcp2;

  @NonNull
  public final LinearLayout llHdcp3;

  @NonNull
  public final LinearLayout normalArea;

  @NonNull
  public final View secondMemberLeftBorder;

  /**
   * There are four CustomSpinner fields in all: one for the user and one each for members 1 to 3.
   */
  @NonNull
  public final CustomSpinner spinnerMember1HdcpSelector;

  @NonNull
  public final CustomSpinner spinnerMember2HdcpSelector;

  @NonNull
  public final CustomSpinner spinnerMember3HdcpSelector;

  @NonNull
  public final CustomSpinner spinnerUserHdcpSelector;

  @NonNull
  public final View thirdMemberLeftBorder;

  @NonNull
  public final LinearLayout tutorial;

  @NonNull
  public final TextView txtCompeMember1Hdcp;

  @NonNull
  public final TextView txtCompeMember2Hdcp;

  @NonNull
  public final TextView txtCompeMember3Hdcp;

  @NonNull
  public final TextView txtCompeUserHdcp;

  @NonNull
  public final View userLeftBorder;

  /**
   * The parameters are in alphabetical order of field name, and the subclass must pass its views
   * in exactly this order; two arguments of the same type in swapped positions would still compile
   * but would assign the wrong view.
   */
  protected ActivityInput2MemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editTextMember0, EditText editTextMember1,
      EditText editTextMember2, EditText editTextMember3, View firstMemberLeftBorder,
      Button friendListInput2Button, ImageView hdcpIconXMem1, ImageView hdcpIconXMem2,
      ImageView hdcpIconXMem3, ImageView imvTutorial, LinearLayout layoutMember0,
      LinearLayout llHdcp0, LinearLayout llHdcp1, LinearLayout llHdcp2, LinearLayout llHdcp3,
      LinearLayout normalArea, View secondMemberLeftBorder, CustomSpinner spinnerMember1HdcpSelector,
      CustomSpinner spinnerMember2HdcpSelector, CustomSpinner spinnerMember3HdcpSelector,
      CustomSpinner spinnerUserHdcpSelector, View thirdMemberLeftBorder, LinearLayout tutorial,
      TextView txtCompeMember1Hdcp, TextView txtCompeMember2Hdcp, TextView txtCompeMember3Hdcp,
      TextView txtCompeUserHdcp, View userLeftBorder) {
    // The local field count lets the base class size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextMember0 = editTextMember0;
    this.editTextMember1 = editTextMember1;
    this.editTextMember2 = editTextMember2;
    this.editTextMember3 = editTextMember3;
    this.firstMemberLeftBorder = firstMemberLeftBorder;
    this.friendListInput2Button = friendListInput2Button;
    this.hdcpIconXMem1 = hdcpIconXMem1;
    this.hdcpIconXMem2 = hdcpIconXMem2;
    this.hdcpIconXMem3 = hdcpIconXMem3;
    this.imvTutorial = imvTutorial;
    this.layoutMember0 = layoutMember0;
    this.llHdcp0 = llHdcp0;
    this.llHdcp1 = llHdcp1;
    this.llHdcp2 = llHdcp2;
    this.llHdcp3 = llHdcp3;
    this.normalArea = normalArea;
    this.secondMemberLeftBorder = secondMemberLeftBorder;
    this.spinnerMember1HdcpSelector = spinnerMember1HdcpSelector;
    this.spinnerMember2HdcpSelector = spinnerMember2HdcpSelector;
    this.spinnerMember3HdcpSelector = spinnerMember3HdcpSelector;
    this.spinnerUserHdcpSelector = spinnerUserHdcpSelector;
    this.thirdMemberLeftBorder = thirdMemberLeftBorder;
    this.tutorial = tutorial;
    this.txtCompeMember1Hdcp = txtCompeMember1Hdcp;
    this.txtCompeMember2Hdcp = txtCompeMember2Hdcp;
    this.txtCompeMember3Hdcp = txtCompeMember3Hdcp;
    this.txtCompeUserHdcp = txtCompeUserHdcp;
    this.userLeftBorder = userLeftBorder;
  }

  @NonNull
  public static ActivityInput2MemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, and returns a tree that is not attached anywhere
    // yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInput2MemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload takes an explicit component and inflates activity_input_2_member detached,
    // with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityInput2MemberBinding>inflateInternal(inflater, R.layout.activity_input_2_member, null, false, component);
  }

  @NonNull
  public static ActivityInput2MemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root supplies layout parameters and, when attachToRoot
    // is true, also receives the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInput2MemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInput2MemberBinding>inflateInternal(inflater, R.layout.activity_input_2_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInput2MemberBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInput2MemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which concrete binding is built for the view; the cast relies on the
    // view having come from activity_input_2_member.
    return (ActivityInput2MemberBinding)bind(component, view, R.layout.activity_input_2_member);
  }
}
