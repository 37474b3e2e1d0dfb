/*
 * Integer ids for the variables and observable fields of the data-binding layouts. Bindings
 * receive them as variable or field ids. For example, ActivityAnalysisFragmentBindingImpl compares
 * a change's field id with _all.
 */
package jp.co.fennevo.reserve.score;

/**
 * Ids of the binding variables, the same numbers DataBinderMapperImpl.InnerBrLookup names.
 */
public class BR {
  /**
   * Id 0 means every field of an observed object changed. This is the only id on which
   * ActivityAnalysisFragmentBindingImpl marks its included layout dirty.
   */
  public static final int _all = 0;
  /**
   * From 1 up to 47 the ids follow the alphabetical order of the names. They are static final int
   * constants, so Java code that uses them has the number inlined and must be rebuilt if a number
   * changes.
   */
  public static final int appVersion = 1;
  public static final int bannerClick = 2;
  public static final int click = 3;
  public static final int clickEvent = 4;
  public static final int clubItem = 5;
  public static final int content = 6;
  public static final int courseName = 7;
  public static final int data = 8;
  public static final int date = 9;
  public static final int debugModeVisibility = 10;
  public static final int fraction = 11;
  public static final int friendListInfo = 12;
  public static final int futureClickListener = 13;
  public static final int gcGeneral = 14;
  public static final int gearNews = 15;
  public static final int gearSale = 16;
  public static final int golfCourseName = 17;
  public static final int headerInfo = 18;
  public static final int headerTitle = 19;
  public static final int heartClickEvent = 20;
  public static final int imageUri = 21;
  public static final int index = 22;
  public static final int isAnalysisDisplay = 23;
  public static final int isSupport = 24;
  public static final int item = 25;
  public static final int mainVM = 26;
  public static final int memberData = 27;
  public static final int messageId = 28;
  public static final int noExists = 29;
  public static final int onClick = 30;
  public static final int openUrlEvent = 31;
  public static final int pastClickListener = 32;
  public static final int rankItem = 33;
  public static final int reserve = 34;
  public static final int roundInfo = 35;
  public static final int roundType = 36;
  public static final int rowClickListener = 37;
  public static final int shouldShowEdit = 38;
  public static final int title = 39;
  public static final int titleId = 40;
  public static final int titleImageId = 41;
  public static final int totalInfo = 42;
  public static final int unsupported = 43;
  public static final int value = 44;
  public static final int viewModel = 45;
  public static final int vm = 46;
  public static final int year = 47;
}
