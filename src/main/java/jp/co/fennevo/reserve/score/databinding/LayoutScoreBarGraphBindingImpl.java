/*
 * Binds a layout whose views are passed as an array of root views. The first root serves as the
 * binding root, and three slots are mapped: the bar graph, the border and the YearsView. Setting a
 * HomeViewModel sets flag 0x1 and requests a rebind. executeBindings then fetches the model's
 * years view model and hands it to the YearsView, or hands null when no model is set.
 * invalidateAll sets 0x2, which triggers the same write on the first pass.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar.YearsView;
import jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel;
import jp.co.fennevo.reserve.score.viewmodel.home.YearsViewModel;

public class LayoutScoreBarGraphBindingImpl extends LayoutScoreBarGraphBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1;

  public LayoutScoreBarGraphBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // The slots are mapped across all roots together. The private constructor reads them as 0 for
    // the bar graph, 1 for the border and 2 for the years view.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
  }

  private LayoutScoreBarGraphBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // roots[0] becomes the binding root, and the three slots are cast by position.
    super(bindingComponent, roots[0], 0, (RecyclerView) bindings[0], (View) bindings[1], (YearsView) bindings[2]);
    this.mDirtyFlags = -1;
    this.barGraph.setTag(null);
    this.bottomBorder.setTag(null);
    this.years.setTag(null);
    // Tags every root, not just the first, so each root is linked to this binding.
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Setting 0x2 alone is enough to force the years write, because executeBindings tests
            // the mask 0x3.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 45 is the same id that setViewModel passes to notifyPropertyChanged. Any other id returns
    // false.
    if (45 == variableId) {
      setViewModel((HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HomeViewModel ViewModel) {
    // The value is stored before the bit is set, so the queued pass reads the new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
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
      // The bits are read and cleared under the lock, so a setViewModel call during the pass
      // schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeViewModel viewModel = mViewModel;
    YearsViewModel viewModelYearsViewModel = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // Example: with flags 0x2 and no model set, viewModel is null, so null is passed on.
      // getYearsViewModel is called only on a non-null model.
      viewModelYearsViewModel = viewModel != null ? viewModel.getYearsViewModel() : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // This repeats the same mask as above. The YearsView receives the fresh value, or null,
      // whenever either bit is set.
      this.years.setViewModel(viewModelYearsViewModel);
    }
  }
}
