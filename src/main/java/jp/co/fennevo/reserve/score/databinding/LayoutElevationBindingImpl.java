/*
 * Shows one entry of the view model's distanceAndElevation list, chosen by index: visibility, two
 * icons, one shared text color and two texts. setIndex and setViewModel set bits 0x2 and 0x4, a
 * change inside the observed ObservableField sets 0x1 through onFieldChange, and invalidateAll
 * sets 0x8. executeBindings recomputes and rewrites every view when any of these bits is set. Each
 * pass re-registers slot 0 on the current view model's field, so replacing the view model moves
 * the listener to the new field.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapViewModel;

public class LayoutElevationBindingImpl extends LayoutElevationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final TextView elevationTextView;

  @NonNull
  private final TextView carryOfTextView;

  private long mDirtyFlags = -1L;

  public LayoutElevationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 is elevationLayout, 1 and 3 are the icons, and 2 and 4 are the two texts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutElevationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot, used for the observed distanceAndElevation field.
    super(bindingComponent, root, 1, (LinearLayout) bindings[0], (ImageView) bindings[1],
        (ImageView) bindings[3]);
    this.elevationLayout.setTag(null);
    this.icon1.setTag(null);
    this.icon2.setTag(null);
    this.elevationTextView = (TextView) bindings[2];
    this.elevationTextView.setTag(null);
    this.carryOfTextView = (TextView) bindings[4];
    this.carryOfTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0xf covers all four bits, so after this the next pass writes every view.
        mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Routes by variable id. Other ids return false and store nothing. A value of the wrong type
    // for a listed id throws ClassCastException.
    if (22 == variableId) {
      setIndex((Integer) variable);
    }
    else if (45 == variableId) {
      setViewModel((CourseMapViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIndex(@Nullable Integer Index) {
    // The field write is outside the lock; only the dirty bit is guarded.
    this.mIndex = Index;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable CourseMapViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 only ever holds the ObservableField registered in executeBindings, and the
        // unchecked cast depends on that.
        return onChangeViewModelDistanceAndElevation((ObservableField<List<CourseMapViewModel.DistanceAndElevation>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelDistanceAndElevation(
      ObservableField<List<CourseMapViewModel.DistanceAndElevation>> ViewModelDistanceAndElevation, int fieldId) {
    // Only fieldId 0 records a change; other ids return false and leave the bits alone.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and zeroed under the lock, so a setter that runs during this pass sets a
    // fresh bit for the next rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Integer index = mIndex;
    CourseMapViewModel viewModel = mViewModel;
    String elevationText = null;
    String carryOfText = null;
    int elevationLayoutVisibility = View.VISIBLE;
    int iconCarryOf = 0;
    int iconElevation = 0;
    int color = 0;

    if ((dirtyFlags & 0xfL) != 0) {
      // A null index unboxes to 0, so the first entry is read.
      int indexUnboxed = ViewDataBinding.safeUnbox(index);
      ObservableField<List<CourseMapViewModel.DistanceAndElevation>> viewModelDistanceAndElevation = null;
      if (viewModel != null) {
        // read viewModel.distanceAndElevation
        viewModelDistanceAndElevation = viewModel.getDistanceAndElevation();
      }
      // Called on every pass so that slot 0 tracks the current view model's field. With a null
      // view model, null is passed, which drops any earlier listener.
      updateRegistration(0, viewModelDistanceAndElevation);

      List<CourseMapViewModel.DistanceAndElevation> distanceAndElevationList = null;
      if (viewModelDistanceAndElevation != null) {
        distanceAndElevationList = viewModelDistanceAndElevation.get();
      }

      CourseMapViewModel.DistanceAndElevation distanceAndElevation = null;
      if (distanceAndElevationList != null) {
        // read viewModel.distanceAndElevation.get(index), null when out of range
        distanceAndElevation = getFromList(distanceAndElevationList, indexUnboxed);
      }

      // With no entry, the defaults stay: hidden, icon ids 0, color 0 and null texts. For example,
      // with a three-item list and index 5, getFromList gives null and the layout becomes GONE.
      boolean visible = false;
      if (distanceAndElevation != null) {
        iconCarryOf = distanceAndElevation.getIconCarryOf();
        color = distanceAndElevation.getColor();
        iconElevation = distanceAndElevation.getIconElevation();
        elevationText = distanceAndElevation.getElevationText();
        carryOfText = distanceAndElevation.getCarryOfText();
        visible = distanceAndElevation.getVisible();
      }

      if ((dirtyFlags & 0xfL) != 0) {
        if (visible) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      // GONE rather than INVISIBLE, so a hidden entry takes no space in its parent.
      if (!visible) {
        elevationLayoutVisibility = View.GONE;
      }
    }
    // Same mask as the recompute above, so all views are rewritten together. A resource id of 0
    // leaves an icon empty, and color 0 is fully transparent.
    if ((dirtyFlags & 0xfL) != 0) {
      this.elevationLayout.setVisibility(elevationLayoutVisibility);
      this.icon1.setImageResource(iconElevation);
      this.icon2.setImageResource(iconCarryOf);
      // Both texts share the single color taken from the entry.
      this.elevationTextView.setTextColor(color);
      TextViewBindingAdapter.setText(this.elevationTextView, elevationText);
      this.carryOfTextView.setTextColor(color);
      TextViewBindingAdapter.setText(this.carryOfTextView, carryOfText);
    }
  }
}
