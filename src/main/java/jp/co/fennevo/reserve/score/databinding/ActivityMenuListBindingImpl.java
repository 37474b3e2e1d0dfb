/*
 * Implements the menu list binding: it maps five views, and wires a click on the header image to
 * the view model's back-button function. The click goes through a generated listener with source
 * id 1 into `_internalCallbackOnClick`. That method reads the current `mVm` at click time, so
 * replacing the view model needs no rebind of the listener. Dirty bits record a view model change
 * (0x1) and a full invalidation (0x2).
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.generated.callback.OnClickListener;
import jp.co.fennevo.reserve.score.viewmodel.menu.MenuListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActivityMenuListBindingImpl extends ActivityMenuListBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // This layout has no included sub-layouts.
    sIncludes = null;
    // Slots 0 and 1 are the root and the image, which carry binding expressions; slots 2 to 4 are
    // views that have only an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.border_menu_header, 3);
    sViewsWithIds.put(R.id.recyclerMenuList, 4);
  }
  // views
  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback41;

  public ActivityMenuListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the number of slots, covering indexes 0 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityMenuListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields: this binding observes no child bindings or observables.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback41 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Bit 0x2 marks a full invalidation, which is the only case in which `executeBindings`
          // attaches the click listener.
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
    if (46 == variableId) {
      setVm((MenuListViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVm(@Nullable MenuListViewModel Vm) {
    this.mVm = Vm;
    // Bit 0x1 records the view model change. `executeBindings` does not test it, because the
    // listener reads `mVm` lazily.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that the `vm` property (id 46) changed.
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so every id falls through and reports no change.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copies and clears the flags under the lock, so that changes arriving during the pass set
      // new bits for the next pass.
      mDirtyFlags = 0;
    }
    MenuListViewModel vm = mVm;
    // The listener is attached only when the full-invalidate bit is set, for example after the
    // constructor's `invalidateAll`, and not on a plain view model change.
    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView1.setOnClickListener(mCallback41);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // vm != null
    boolean vmJavaLangObjectNull = false;
    // vm
    MenuListViewModel vm = mVm;
    // vm.getClickBackButton()
    Function0<Unit> vmGetClickBackButton = null;
    // vm.getClickBackButton().invoke()
    Unit vmGetClickBackButtonInvoke = null;



    // Either a null view model or a null back-button function makes the click do nothing.
    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {


      vmGetClickBackButton = vm.getClickBackButton();

      if (vmGetClickBackButton != null) {
        vmGetClickBackButtonInvoke = vmGetClickBackButton.invoke();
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
