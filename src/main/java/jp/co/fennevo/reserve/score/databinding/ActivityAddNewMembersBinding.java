/*
 * Abstract binding for activity_add_new_members. Its public fields hold the OK button, three
 * member inputs and the header, and the constructor sets each of them once. The static inflate and
 * bind methods create an instance for this layout. The forms without a component pass
 * DataBindingUtil's default component to the deprecated forms, which hand the layout id to
 * ViewDataBinding.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

/**
 * Views of activity_add_new_members.xml that app code reaches through the binding.
 */
public abstract class ActivityAddNewMembersBinding extends ViewDataBinding {

  @NonNull
  public final Button addMemberBtOk;

  @NonNull
  public final EditText addNewEtMember1;

  @NonNull
  public final EditText addNewEtMember2;

  @NonNull
  public final EditText addNewEtMember3;

  @NonNull
  public final HeaderView headerView;

  /**
   * The implementation passes views it has already found by id. It passes 0 for _localFieldCount
   * because it observes no fields.
   */
  protected ActivityAddNewMembersBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addMemberBtOk, EditText addNewEtMember1, EditText addNewEtMember2, EditText addNewEtMember3, HeaderView headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMemberBtOk = addMemberBtOk;
    this.addNewEtMember1 = addNewEtMember1;
    this.addNewEtMember2 = addNewEtMember2;
    this.addNewEtMember3 = addNewEtMember3;
    this.headerView = headerView;
  }

  /**
   * root supplies the layout params. With attachToRoot true, the inflated view is also added to
   * it.
   */
  @NonNull
  public static ActivityAddNewMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding that data binding builds for
    // the new view, cast to this type.
    return ViewDataBinding.<ActivityAddNewMembersBinding>inflateInternal(inflater, R.layout.activity_add_new_members, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddNewMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityAddNewMembersBinding>inflateInternal(inflater, R.layout.activity_add_new_members, null, false, component);
  }

  public static ActivityAddNewMembersBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout. No new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddNewMembersBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for the view.
    return (ActivityAddNewMembersBinding)bind(component, view, R.layout.activity_add_new_members);
  }
}
