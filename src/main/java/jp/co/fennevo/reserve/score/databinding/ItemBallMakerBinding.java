/*
 * Declares the typed handle for the item_ball_maker row, with two bindable values (a title and a
 * click listener) and static factories that inflate or attach the layout. The setters are abstract
 * so the concrete subclass can mark each change and apply it to the views on the next binding
 * pass. Each getter returns the last value set, or null before any set.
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
 * Views of item_ball_maker.xml that app code reaches through the binding.
 */
public abstract class ItemBallMakerBinding extends ViewDataBinding {

  @Bindable
  protected java.lang.String mTitle;

  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; ItemBallMakerBindingImpl passes 0.
   */
  protected ItemBallMakerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Writing mTitle directly instead of calling this would change the field without scheduling a
   * view update.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ItemBallMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBallMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBallMakerBinding>inflateInternal(inflater, R.layout.item_ball_maker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBallMakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBallMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and its XML layout
    // parameters are not applied.
    return ViewDataBinding.<ItemBallMakerBinding>inflateInternal(inflater, R.layout.item_ball_maker, null, false, component);
  }

  public static ItemBallMakerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBallMakerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for R.layout.item_ball_maker; the cast relies on the view
    // having come from that layout.
    return (ItemBallMakerBinding)bind(component, view, R.layout.item_ball_maker);
  }
}
