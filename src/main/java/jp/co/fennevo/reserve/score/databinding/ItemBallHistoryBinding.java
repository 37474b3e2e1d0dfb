/*
 * Declares the typed handle for the item_ball_history row: three bindable values (a title, a
 * content string and a click listener) plus static factories that inflate or attach the layout. A
 * caller gets an instance from inflate or bind, then calls the setters. The concrete subclass
 * records which values changed and writes them into the views on the next binding pass. Each
 * getter returns the last value set, or null before any set.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

/**
 * Views of item_ball_history.xml that app code reaches through the binding.
 */
public abstract class ItemBallHistoryBinding extends ViewDataBinding {

  @Bindable
  protected java.lang.String mTitle;

  @Bindable
  protected java.lang.String mContent;

  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  /**
   * _localFieldCount goes straight to ViewDataBinding; ItemBallHistoryBindingImpl passes 0 because
   * it observes no fields.
   */
  protected ItemBallHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass can store the value and mark it dirty; writing mTitle directly would
   * skip the view update.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setContent(@Nullable java.lang.String content);

  @Nullable
  public java.lang.String getContent() {
    return mContent;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ItemBallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using the process-wide default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBallHistoryBinding>inflateInternal(inflater, R.layout.item_ball_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root's layout parameters from the
    // XML are not applied until a caller adds the view to a parent.
    return ViewDataBinding.<ItemBallHistoryBinding>inflateInternal(inflater, R.layout.item_ball_history, null, false, component);
  }

  public static ItemBallHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBallHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for this view; the cast relies on
    // the view having come from item_ball_history.
    return (ItemBallHistoryBinding)bind(component, view, R.layout.item_ball_history);
  }
}
