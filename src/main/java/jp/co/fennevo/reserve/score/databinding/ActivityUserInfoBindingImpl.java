/*
 * Concrete binding for the user info screen that routes clicks on five views to Kotlin functions
 * read from the UserInfoViewModel. The constructor creates five click callbacks once, each tagged
 * with a source id from 1 to 5 and pointing back to this binding. executeBindings attaches them to
 * views 1 to 5 only when flag 0x2 is set, which invalidateAll does. On a click,
 * _internalCallbackOnClick reads mVm at that moment and invokes the matching function, so a new
 * model set through setVm takes effect without reattaching listeners. setVm sets flag 0x1, which
 * no step of executeBindings tests.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding implements jp.co.fennevo.reserve.score.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the toolbar is found by id and lands in slot 6; slots 0 to 5 hold the root and the five
    // clickable views, which mapBindings fills without an entry in this table.
    sViewsWithIds.put(R.id.toolbar, 6);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final ConstraintLayout mboundView2;
  @NonNull
  private final ConstraintLayout mboundView3;
  @NonNull
  private final ConstraintLayout mboundView4;
  @NonNull
  private final ConstraintLayout mboundView5;
  // listeners
  private final android.view.View.OnClickListener mCallback16;
  private final android.view.View.OnClickListener mCallback17;
  private final android.view.View.OnClickListener mCallback20;
  private final android.view.View.OnClickListener mCallback18;
  private final android.view.View.OnClickListener mCallback19;

  public ActivityUserInfoBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 covers slots 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields means no observable field is watched, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.Toolbar) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // listeners
    mCallback16 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 1);
    mCallback17 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 2);
    mCallback20 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 5);
    mCallback18 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 3);
    mCallback19 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 4);
    // Sets flag 0x2, so the first executeBindings attaches all five listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment replaces any pending flags instead of OR-ing them, so a pending 0x1 is
        // dropped; executeBindings never tests 0x1.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
      // Only variable id 46 is taken; any other id returns false and leaves mVm unchanged, and a
      // value of the wrong type throws ClassCastException at the cast.
      if (46 == variableId) {
          setVm((jp.co.fennevo.reserve.score.viewmodel.menu.UserInfoViewModel) variable);
      }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.menu.UserInfoViewModel Vm) {
    // Click callbacks read mVm at click time, so the new model serves clicks at once; passing null
    // makes every click do nothing.
    this.mVm = Vm;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Observers of the binding learn that vm changed, and a rebind is requested even though
    // executeBindings sets nothing for flag 0x1 alone.
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setVm or invalidateAll that runs during this
      // call sets flags for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    jp.co.fennevo.reserve.score.viewmodel.menu.UserInfoViewModel vm = mVm;
    // Listeners are set only on a pass after invalidateAll; after setVm alone dirtyFlags is 0x1,
    // the test fails, and the listeners already attached stay as they are.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView1.setOnClickListener(mCallback16);
      this.mboundView2.setOnClickListener(mCallback17);
      this.mboundView3.setOnClickListener(mCallback18);
      this.mboundView4.setOnClickListener(mCallback19);
      this.mboundView5.setOnClickListener(mCallback20);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId comes from the callbacks made in the constructor; an id outside 1 to 5 matches no
    // case and the click does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // vm
        jp.co.fennevo.reserve.score.viewmodel.menu.UserInfoViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.getClickBackWard()
        kotlin.jvm.functions.Function0<kotlin.Unit> vmGetClickBackWard = null;

        // The click does nothing if either the model or the function returned by getClickBackWard
        // is null.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
          vmGetClickBackWard = vm.getClickBackWard();
          if (vmGetClickBackWard != null) {
            vmGetClickBackWard.invoke();
          }
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // vm
        jp.co.fennevo.reserve.score.viewmodel.menu.UserInfoViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.getClickModifyUserInfo()
        kotlin.jvm.functions.Function0<kotlin.Unit> vmGetClickModifyUserInfo = null;

        // Same guard as case 1: both the model and the function from getClickModifyUserInfo must
        // be non-null for anything to run.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
          vmGetClickModifyUserInfo = vm.getClickModifyUserInfo();
          if (vmGetClickModifyUserInfo != null) {
            vmGetClickModifyUserInfo.invoke();
          }
        }
        break;
      }
      // Case order in the switch has no effect because each case ends in break; this one serves
      // source id 5.
      case 5: {
        // localize variables for thread safety
        // vm.getClickWithdrawal()
        kotlin.jvm.functions.Function0<kotlin.Unit> vmGetClickWithdrawal = null;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        jp.co.fennevo.reserve.score.viewmodel.menu.UserInfoViewModel vm = mVm;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
          vmGetClickWithdrawal = vm.getClickWithdrawal();
          if (vmGetClickWithdrawal != null) {
            vmGetClickWithdrawal.invoke();
          }
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        jp.co.fennevo.reserve.score.viewmodel.menu.UserInfoViewModel vm = mVm;
        // vm.getClickLinkAccount()
        kotlin.jvm.functions.Function0<kotlin.Unit> vmGetClickLinkAccount = null;

        // Source id 3 comes from mCallback18, attached to mboundView3.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
          vmGetClickLinkAccount = vm.getClickLinkAccount();
          if (vmGetClickLinkAccount != null) {
            vmGetClickLinkAccount.invoke();
          }
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // vm
        jp.co.fennevo.reserve.score.viewmodel.menu.UserInfoViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.getClickUpdateMailAddress()
        kotlin.jvm.functions.Function0<kotlin.Unit> vmGetClickUpdateMailAddress = null;

        // Source id 4 comes from mCallback19, attached to mboundView4; a null model or function
        // again makes the click do nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
          vmGetClickUpdateMailAddress = vm.getClickUpdateMailAddress();
          if (vmGetClickUpdateMailAddress != null) {
            vmGetClickUpdateMailAddress.invoke();
          }
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
    flag mapping end*/
}
