package jp.co.fennevo.reserve.score;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import jp.co.fennevo.reserve.score.databinding.ExOrHalfScoreBarGraphBindingImpl;
import jp.co.fennevo.reserve.score.databinding.LayoutScoreBarGraphBindingImpl;
import jp.co.fennevo.reserve.score.databinding.NormalScoreBarGraphBindingImpl;
import jp.co.fennevo.reserve.score.databinding.RecyclerMenuItemNormalBindingImpl;
import jp.co.fennevo.reserve.score.databinding.RecyclerMenuItemSectionBindingImpl;
import jp.co.fennevo.reserve.score.databinding.RecyclerMenuItemSwitchBindingImpl;
import jp.co.fennevo.reserve.score.databinding.RecyclerRoundFilterItemBindingImpl;
import jp.co.fennevo.reserve.score.databinding.RecyclerTargetScoreItemBindingImpl;
import jp.co.fennevo.reserve.score.databinding.SectionFooterItemBindingImpl;
import jp.co.fennevo.reserve.score.databinding.SectionHeaderBindingImpl;
import jp.co.fennevo.reserve.score.databinding.SectionItemBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ShareScoreTypeABindingImpl;
import jp.co.fennevo.reserve.score.databinding.ShareScoreTypeBBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ShareScoreTypeCBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ViewFuchidoriTextWithIconBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ViewGraphScrollSliderBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ViewGreenPointBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ViewHazardBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ViewHeaderBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ViewIconPointBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ViewInput3ScoreTableBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ViewPinBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ViewPinInstrumentationPointBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ViewPointBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ViewUserLocationIconPointBindingImpl;
import jp.co.fennevo.reserve.score.databinding.ViewUserTapIconPointBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are local ids from 1 to 223. The capacity of 223
   * matches that count and is only a sizing hint.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(223);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper is listed as the only dependency, so layouts and ids from that
    // library resolve through it. The capacity of 1 matches that single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local ids 201-250, the fifth block of 50 chosen in getDataBinder. Each case builds its
   * binding only when the view's tag is exactly "layout/<name>_0". A case id with any other tag
   * throws IllegalArgumentException, so a view inflated from a different layout is never bound
   * with the wrong class.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent localizedComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  201: {
        if ("layout/recycler_menu_item_normal_0".equals(tag)) {
          return new RecyclerMenuItemNormalBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_menu_item_normal is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/recycler_menu_item_section_0".equals(tag)) {
          return new RecyclerMenuItemSectionBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_menu_item_section is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/recycler_menu_item_switch_0".equals(tag)) {
          return new RecyclerMenuItemSwitchBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_menu_item_switch is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/recycler_round_filter_item_0".equals(tag)) {
          return new RecyclerRoundFilterItemBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_round_filter_item is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/recycler_target_score_item_0".equals(tag)) {
          return new RecyclerTargetScoreItemBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_target_score_item is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/section_footer_item_0".equals(tag)) {
          return new SectionFooterItemBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_footer_item is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/section_header_0".equals(tag)) {
          return new SectionHeaderBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_header is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/section_item_0".equals(tag)) {
          return new SectionItemBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_item is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/share_score_type_a_0".equals(tag)) {
          return new ShareScoreTypeABindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_score_type_a is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/share_score_type_b_0".equals(tag)) {
          return new ShareScoreTypeBBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_score_type_b is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/share_score_type_c_0".equals(tag)) {
          return new ShareScoreTypeCBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_score_type_c is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/view_fuchidori_text_with_icon_0".equals(tag)) {
          return new ViewFuchidoriTextWithIconBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fuchidori_text_with_icon is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/view_graph_scroll_slider_0".equals(tag)) {
          return new ViewGraphScrollSliderBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_graph_scroll_slider is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/view_green_point_0".equals(tag)) {
          return new ViewGreenPointBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_green_point is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/view_hazard_0".equals(tag)) {
          return new ViewHazardBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_hazard is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/view_header_0".equals(tag)) {
          return new ViewHeaderBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_header is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/view_icon_point_0".equals(tag)) {
          return new ViewIconPointBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_icon_point is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/view_input_3_score_table_0".equals(tag)) {
          return new ViewInput3ScoreTableBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_input_3_score_table is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/view_pin_0".equals(tag)) {
          return new ViewPinBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_pin is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/view_pin_instrumentation_point_0".equals(tag)) {
          return new ViewPinInstrumentationPointBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_pin_instrumentation_point is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/view_point_0".equals(tag)) {
          return new ViewPointBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_point is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/view_user_location_icon_point_0".equals(tag)) {
          return new ViewUserLocationIconPointBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_user_location_icon_point is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/view_user_tap_icon_point_0".equals(tag)) {
          return new ViewUserTapIconPointBindingImpl(localizedComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_user_tap_icon_point is invalid. Received: " + tag);
      }
    }
    // Ids 224-250 fall into this block but have no case, so they return null.
    return null;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold, so local ids start at 1 and 0 means
    // the layout is not handled by this mapper. Such layouts return null rather than throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws instead of returning null. The tag is what confirms which variant
        // of the layout the view was inflated from, so there is nothing to match without it.
        throw new RuntimeException("view must have a tag");
      }
      final int switchResult;

      // Layout ids are split over several methods, 50 per method
      switchResult = (localizedLayoutId - 1) / 50;
      switch(switchResult) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is checked before views[0] is read, so a null or empty array returns null instead of
    // throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. The remaining roots are passed to the binding
      // unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only these three layouts are bound from an array of root views. Any other known local id
      // returns null from this overload even though the single-view overload may handle it.
      switch(localizedLayoutId) {
        case  84: {
          if ("layout/ex_or_half_score_bar_graph_0".equals(tag)) {
            return new ExOrHalfScoreBarGraphBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for ex_or_half_score_bar_graph is invalid. Received: " + tag);
        }
        case  176: {
          if ("layout/layout_score_bar_graph_0".equals(tag)) {
            return new LayoutScoreBarGraphBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_score_bar_graph is invalid. Received: " + tag);
        }
        case  193: {
          if ("layout/normal_score_bar_graph_0".equals(tag)) {
            return new NormalScoreBarGraphBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for normal_score_bar_graph is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // This unboxes only when a match was found. A missing key gives 0 and never a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The lookup result is returned as is, with no fallback string for an id it does not hold.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerLayoutIdLookup {
    /**
     * This maps layout tag strings to layout ids. Its capacity matches the 223 entries of
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(223);

  }
}
