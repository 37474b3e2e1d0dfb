/*
 * Binding base for the fragment_select_target_score_dialog layout. It exposes the cancel
 * ConstraintLayout and the RecyclerView and holds one layout variable, a SelectTargetScoreModel. A
 * subclass implements setVm so that storing the model also schedules a rebind. getVm simply
 * returns the stored value. Static inflate and bind overloads get an instance, and the forms
 * without a component forward with DataBindingUtil's default component.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.viewmodel.menu.SelectTargetScoreModel;

public abstract class FragmentSelectTargetScoreDialogBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout rather than a Button. Its click handling is installed by the subclass
   * during binding, not here.
   */
  @NonNull
  public final ConstraintLayout btnTargetScoreCancel;

  @NonNull
  public final RecyclerView recyclerTargetScore;

  /**
   * Written only by setVm. It stays null until a model is set, and click handling in the subclass
   * checks it before use.
   */
  @Bindable
  protected SelectTargetScoreModel mVm;

  protected FragmentSelectTargetScoreDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnTargetScoreCancel, RecyclerView recyclerTargetScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTargetScoreCancel = btnTargetScoreCancel;
    this.recyclerTargetScore = recyclerTargetScore;
  }

  /**
   * Implementations must store the value in mVm and request a rebind. Assigning mVm directly would
   * skip both the change notice and the rebind.
   */
  public abstract void setVm(@Nullable SelectTargetScoreModel vm);

  @Nullable
  public SelectTargetScoreModel getVm() {
    // Returns whatever setVm last stored, or null if it was never called.
    return mVm;
  }

  @NonNull
  public static FragmentSelectTargetScoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_select_target_score_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSelectTargetScoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout into root, attaching only if attachToRoot is true, and returns its
    // binding typed as this class.
    return ViewDataBinding.<FragmentSelectTargetScoreDialogBinding>inflateInternal(inflater, R.layout.fragment_select_target_score_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectTargetScoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_select_target_score_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSelectTargetScoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the root view to a hierarchy.
    return ViewDataBinding.<FragmentSelectTargetScoreDialogBinding>inflateInternal(inflater, R.layout.fragment_select_target_score_dialog, null, false, component);
  }

  public static FragmentSelectTargetScoreDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSelectTargetScoreDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_select_target_score_dialog.
    return (FragmentSelectTargetScoreDialogBinding)bind(component, view, R.layout.fragment_select_target_score_dialog);
  }
}
