/*
 * Coordinates two included course-map child bindings under a LinearLayout root that also holds a
 * header and a border; it has no variables of its own. invalidateAll, hasPendingBindings and
 * setLifecycleOwner forward to both children, and executeBindings runs both children's bindings,
 * so one call on the parent covers the whole tree. Child change notifications arrive through
 * onFieldChange and only set bits in mDirtyFlags.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.fennevo.reserve.score.R;

public class LayoutCourseSelectResumeBindingImpl extends LayoutCourseSelectResumeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: 0 is the root, and slots 1 and 2 hold the two layout_used_coursemap includes.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"layout_used_coursemap", "layout_used_coursemap"},
        new int[] {1, 2},
        new int[] {jp.co.fennevo.reserve.score.R.layout.layout_used_coursemap, jp.co.fennevo.reserve.score.R.layout.layout_used_coursemap});
    // The header and border are matched by resource id rather than by tag, into slots 3 and 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.resumeSectionHeader, 3);
    sViewsWithIds.put(R.id.resumeSectionHeaderBorder, 4);
  }

  @NonNull
  private final LinearLayout resumeLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4.
   */
  private long mDirtyFlags = -1L;

  public LayoutCourseSelectResumeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutCourseSelectResumeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are two local field slots, one per child binding. Note the crossing: binding slot 2
    // becomes courseMapResume and slot 1 becomes courseMapResumeInputScore.
    super(bindingComponent, root, 2, (LayoutUsedCoursemapBinding) bindings[2],
        (LayoutUsedCoursemapBinding) bindings[1], (TextView) bindings[3], (View) bindings[4]
        );
    // Marks each child as contained, so a child's rebind requests go through this parent rather
    // than being scheduled separately.
    setContainedBinding(this.courseMapResume);
    setContainedBinding(this.courseMapResumeInputScore);
    this.resumeLayout = (LinearLayout) bindings[0];
    this.resumeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit, while 0x1 and 0x2 are the two children's change bits. Both
        // children are invalidated too.
        mDirtyFlags = 0x4L;
    }
    courseMapResumeInputScore.invalidateAll();
    courseMapResume.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding or either child still has changes to apply.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (courseMapResumeInputScore.hasPendingBindings()) {
        return true;
    }
    if (courseMapResume.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Propagated so that both children observe with the same owner as the parent.
    super.setLifecycleOwner(lifecycleOwner);
    courseMapResumeInputScore.setLifecycleOwner(lifecycleOwner);
    courseMapResume.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local slot 0 is courseMapResume and slot 1 is courseMapResumeInputScore; any other slot
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeCourseMapResume((LayoutUsedCoursemapBinding) object, fieldId);
      case 1 :
        return onChangeCourseMapResumeInputScore((LayoutUsedCoursemapBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeCourseMapResume(LayoutUsedCoursemapBinding CourseMapResume,
      int fieldId) {
    // Only fieldId 0 records a change. Any other field id returns false and leaves the bits
    // untouched.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCourseMapResumeInputScore(
      LayoutUsedCoursemapBinding CourseMapResumeInputScore, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are cleared without being read, so both children run whatever changed.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // executeBindingsOn applies a child's pending bindings now, within the parent's pass.
    executeBindingsOn(courseMapResumeInputScore);
    executeBindingsOn(courseMapResume);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables, so every id is reported as set and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }
}
