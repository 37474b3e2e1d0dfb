/*
 * Declares the view fields and the GearSale variable of the section_item row binding, leaving the
 * setter to a subclass. The subclass constructor hands in the five views, and its setGearSale
 * writes mGearSale, which getGearSale reads back. Each inflate or bind overload without a
 * component passes DataBindingUtil's default component to the matching deprecated overload. Those
 * overloads reach ViewDataBinding with R.layout.section_item.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

/**
 * Views of section_item.xml that app code reaches through the binding.
 */
public abstract class SectionItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final RelativeLayout layoutItemGearNew;

  @NonNull
  public final TextView txvDate;

  @NonNull
  public final TextView txvNew;

  @NonNull
  public final TextView txvParams;

  /**
   * Holds the row's item. Only setGearSale in a subclass writes it, and getGearSale returns it
   * unchanged, null included.
   */
  @Bindable
  protected jp.co.fennevo.reserve.score.entity.dto.GearSale mGearSale;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks through onFieldChange.
   * The row subclass passes 0.
   */
  protected SectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgArrow, RelativeLayout layoutItemGearNew, TextView txvDate, TextView txvNew, TextView txvParams) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.layoutItemGearNew = layoutItemGearNew;
    this.txvDate = txvDate;
    this.txvNew = txvNew;
    this.txvParams = txvParams;
  }

  public abstract void setGearSale(@Nullable jp.co.fennevo.reserve.score.entity.dto.GearSale gearSale);

  @Nullable
  public jp.co.fennevo.reserve.score.entity.dto.GearSale getGearSale() {
    return mGearSale;
  }

  @NonNull
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view is still returned detached, and root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionItemBinding>inflateInternal(inflater, R.layout.section_item, root, attachToRoot, component);
  }

  @NonNull
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false always return a detached view, so the caller must add
    // it to a parent itself.
    return ViewDataBinding.<SectionItemBinding>inflateInternal(inflater, R.layout.section_item, null, false, component);
  }

  public static SectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is section_item.
    return (SectionItemBinding)bind(component, view, R.layout.section_item);
  }
}
