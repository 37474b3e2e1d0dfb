/*
 * Declares the typed handle for the item_ball_select layout: a root ConstraintLayout and a title
 * TextView held as final fields, plus a bindable title string and click listener. Callers get an
 * instance from an inflate overload, or from bind on a view that is already inflated. They then
 * push values through the abstract setters, which the concrete subclass turns into view updates
 * during a later binding pass.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class ItemBallSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemParentView;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Kept here so getTitle can return it. Only the subclass setter writes it, and the TextView
   * shows it only after the next binding pass.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected ItemBallSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemParentView, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemParentView = itemParentView;
    this.textViewTitle = textViewTitle;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, rather than touching the
   * TextView at once.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ItemBallSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so each short overload funnels into the
    // component-taking version below it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBallSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemBallSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ball_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBallSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBallSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the returned root has no parent and the caller must
    // add it to a hierarchy itself.
    return (ItemBallSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ball_select, null, false, component);
  }

  public static ItemBallSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBallSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from item_ball_select and casts the result to this type.
    return (ItemBallSelectBinding)bind(component, view, R.layout.item_ball_select);
  }
}
