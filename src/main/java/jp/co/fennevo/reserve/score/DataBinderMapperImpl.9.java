package jp.co.fennevo.reserve.score;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

  /** Maps binding variable ids to their variable names. */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 48 equals the number of entries put below (ids 0 to 47), so filling
     * the array never makes it grow. Adding an id means raising this number too.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(48);
    static {
        // Id 0 is the data binding id "_all", which stands for every property at once. The
        // remaining ids run without gaps, in alphabetical order of name.
        sKeys.put(0, "_all");
        sKeys.put(1, "appVersion");
        sKeys.put(2, "bannerClick");
        sKeys.put(3, "click");
        sKeys.put(4, "clickEvent");
        sKeys.put(5, "clubItem");
        sKeys.put(6, "content");
        sKeys.put(7, "courseName");
        sKeys.put(8, "data");
        sKeys.put(9, "date");
        sKeys.put(10, "debugModeVisibility");
        sKeys.put(11, "fraction");
        sKeys.put(12, "friendListInfo");
        sKeys.put(13, "futureClickListener");
        sKeys.put(14, "gcGeneral");
        sKeys.put(15, "gearNews");
        sKeys.put(16, "gearSale");
        sKeys.put(17, "golfCourseName");
        sKeys.put(18, "headerInfo");
        sKeys.put(19, "headerTitle");
        sKeys.put(20, "heartClickEvent");
        sKeys.put(21, "imageUri");
        sKeys.put(22, "index");
        sKeys.put(23, "isAnalysisDisplay");
        sKeys.put(24, "isSupport");
        sKeys.put(25, "item");
        sKeys.put(26, "mainVM");
        sKeys.put(27, "memberData");
        sKeys.put(28, "messageId");
        sKeys.put(29, "noExists");
        sKeys.put(30, "onClick");
        sKeys.put(31, "openUrlEvent");
        sKeys.put(32, "pastClickListener");
        sKeys.put(33, "rankItem");
        sKeys.put(34, "reserve");
        sKeys.put(35, "roundInfo");
        sKeys.put(36, "roundType");
        sKeys.put(37, "rowClickListener");
        sKeys.put(38, "shouldShowEdit");
        sKeys.put(39, "title");
        sKeys.put(40, "titleId");
        sKeys.put(41, "titleImageId");
        sKeys.put(42, "totalInfo");
        sKeys.put(43, "unsupported");
        sKeys.put(44, "value");
        sKeys.put(45, "viewModel");
        sKeys.put(46, "vm");
        sKeys.put(47, "year");
    }
  }
}
