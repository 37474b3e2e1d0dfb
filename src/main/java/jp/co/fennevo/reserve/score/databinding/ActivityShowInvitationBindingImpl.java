/*
 * Concrete binding for the invitation screen: a static table maps twelve view ids to slots 1 to 12
 * of the array that mapBindings fills from the root. The private constructor passes those slots to
 * the parent's final fields in its parameter order. The layout has no variables, so setVariable
 * stores nothing and returns true for any id, onFieldChange always returns false, and
 * executeBindings only clears the dirty flags. invalidateAll sets flag 0x1 and requests a rebind,
 * and hasPendingBindings reports true until executeBindings resets the flags to zero.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class ActivityShowInvitationBindingImpl extends ActivityShowInvitationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root LinearLayout, so views with ids start at 1; for example
    // R.id.show_invitation_info is slot 4 and becomes the ImageButton showInvitationInfo.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerView, 1);
    sViewsWithIds.put(R.id.show_invitation_view_page_ln, 2);
    sViewsWithIds.put(R.id.show_invitation_info_ln, 3);
    sViewsWithIds.put(R.id.show_invitation_info, 4);
    sViewsWithIds.put(R.id.show_invite_bt_join, 5);
    sViewsWithIds.put(R.id.show_invite_join_layout, 6);
    sViewsWithIds.put(R.id.show_invite_bt_login, 7);
    sViewsWithIds.put(R.id.show_invite_bt_join_display, 8);
    sViewsWithIds.put(R.id.show_invitation_user_name_layout, 9);
    sViewsWithIds.put(R.id.show_invitation_user_name, 10);
    sViewsWithIds.put(R.id.show_invitation_user_name_clear_text, 11);
    sViewsWithIds.put(R.id.show_invitation_join, 12);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityShowInvitationBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the array size: root slot 0 plus the twelve id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityShowInvitationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: slot 4 goes second as the
    // ImageButton and slot 3 third as the RelativeLayout. Swapping two slots of different view
    // types throws ClassCastException, while swapping two LinearLayout slots points fields at the
    // wrong views without any error.
    super(bindingComponent, root, 0
        , (jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView) bindings[1]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.Button) bindings[12]
        , (android.widget.EditText) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marking the binding dirty makes the first pending bind run executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
