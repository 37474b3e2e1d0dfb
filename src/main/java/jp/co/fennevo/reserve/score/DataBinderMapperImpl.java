package jp.co.fennevo.reserve.score;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

// Data binding mapper: layout ID constants and the lookup table that maps layout IDs to them.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Numbering starts at 1, not 0, and every constant below is one higher than the previous one.
   * Keeping 0 unused matters because 0 is what the lookup table returns for an unknown layout ID,
   * so no real layout may be given 0. A new constant should take the next free number, not reuse
   * one.
   */
  private static final int LAYOUT_ACTIVITYADDNEWMEMBERS = 1;

  private static final int LAYOUT_ACTIVITYANALYSISFRAGMENT = 2;

  private static final int LAYOUT_ACTIVITYANALYSISGOLFCOURSECHANGE = 3;

  private static final int LAYOUT_ACTIVITYANALYSISVIEWFAIRWAY = 4;

  private static final int LAYOUT_ACTIVITYANALYSISVIEWPAR = 5;

  private static final int LAYOUT_ACTIVITYBALLHISTORY = 6;

  private static final int LAYOUT_ACTIVITYBALLINPUT = 7;

  private static final int LAYOUT_ACTIVITYBALLMAKERSELECT = 8;

  private static final int LAYOUT_ACTIVITYBALLSELECT = 9;

  private static final int LAYOUT_ACTIVITYCOMPEDETAIL = 10;

  private static final int LAYOUT_ACTIVITYCOMPEHANDICAPMEMBERS = 11;

  private static final int LAYOUT_ACTIVITYCOMPELIST = 12;

  private static final int LAYOUT_ACTIVITYCOMPELOGIN = 13;

  private static final int LAYOUT_ACTIVITYCOMPEMEMBER = 14;

  private static final int LAYOUT_ACTIVITYCOMPESETTINGSLAYOUT = 15;

  private static final int LAYOUT_ACTIVITYCONTACTLIST = 16;

  private static final int LAYOUT_ACTIVITYCOURSEMAP = 17;

  private static final int LAYOUT_ACTIVITYCOURSEMAPREPORTERROR = 18;

  private static final int LAYOUT_ACTIVITYCOURSEMAPSETTING = 19;

  private static final int LAYOUT_ACTIVITYCOURSESELECT = 20;

  private static final int LAYOUT_ACTIVITYGEAR = 21;

  private static final int LAYOUT_ACTIVITYGEARRANKINGSETTINGS = 22;

  private static final int LAYOUT_ACTIVITYGOLFBOOKING = 23;

  private static final int LAYOUT_ACTIVITYGOLFSHOP = 24;

  private static final int LAYOUT_ACTIVITYGRAPHBASELINE = 25;

  private static final int LAYOUT_ACTIVITYINPUT1SEARCHBYNAME = 26;

  private static final int LAYOUT_ACTIVITYINPUT1SEARCHGOLFCOURSENEARBY = 27;

  private static final int LAYOUT_ACTIVITYINPUT1SEARCHPLAYEDGOLFCOURSE = 28;

  private static final int LAYOUT_ACTIVITYINPUT1SEARCHRESERVEDGOLFCOURSE = 29;

  private static final int LAYOUT_ACTIVITYINPUT1SEARCHRESULT = 30;

  private static final int LAYOUT_ACTIVITYINPUT1SELECTAREA = 31;

  private static final int LAYOUT_ACTIVITYINPUT2 = 32;

  private static final int LAYOUT_ACTIVITYINPUT2FREE = 33;

  private static final int LAYOUT_ACTIVITYINPUT2FREEDETAILS = 34;

  private static final int LAYOUT_ACTIVITYINPUT2MEMBER = 35;

  private static final int LAYOUT_ACTIVITYINPUT2SELECT1STPLAYER = 36;

  private static final int LAYOUT_ACTIVITYINPUT3 = 37;

  private static final int LAYOUT_ACTIVITYINPUT4 = 38;

  private static final int LAYOUT_ACTIVITYINPUT4SUMMARY = 39;

  /**
   * LAYOUT_FRAGMENTGEARNEWS (89), LAYOUT_ITEMGEARNEWS (119) and LAYOUT_ITEMGEARNEWSMORE (120) are
   * three separate layouts with three separate values. Merging or renumbering any of them changes
   * which layout a lookup result points to.
   */
  private static final int LAYOUT_ACTIVITYINPUT4SUMMARYSIXBUTTONLAYOUT = 40;

  private static final int LAYOUT_ACTIVITYINPUT4SUMMARYTHREEBUTTONLAYOUT = 41;

  private static final int LAYOUT_ACTIVITYINVITELOGIN = 42;

  private static final int LAYOUT_ACTIVITYLEADERBOARDCREATE = 43;

  private static final int LAYOUT_ACTIVITYMENULIST = 44;

  private static final int LAYOUT_ACTIVITYPREMIUMPLAN = 45;

  private static final int LAYOUT_ACTIVITYPRESENT = 46;

  private static final int LAYOUT_ACTIVITYSCORECARD = 47;

  private static final int LAYOUT_ACTIVITYSCOREHISTORY = 48;

  private static final int LAYOUT_ACTIVITYSCOREPHOTO = 49;

  private static final int LAYOUT_ACTIVITYSCOREUP = 50;

  private static final int LAYOUT_ACTIVITYSCOREUPLAYOUT2 = 51;

  /**
   * The numbering here is not strictly in name order: this constant comes before
   * LAYOUT_INPUT2FREECOURSEINFO (114). The value is what must stay unique and in 1..223, not its
   * position in the list.
   */
  private static final int LAYOUT_ACTIVITYSELECTCOMPEMEMBERS = 52;

  private static final int LAYOUT_ACTIVITYSELECTCOURSESEARCHTYPE = 53;

  private static final int LAYOUT_ACTIVITYSELECTMEMBER = 54;

  private static final int LAYOUT_ACTIVITYSELECTTIME = 55;

  private static final int LAYOUT_ACTIVITYSELECTIONSCORELISTLAYOUT = 56;

  private static final int LAYOUT_ACTIVITYSETTINGAPPABOUT = 57;

  private static final int LAYOUT_ACTIVITYSETTINGAPPFAQ = 58;

  private static final int LAYOUT_ACTIVITYSETTINGCLUB = 59;

  private static final int LAYOUT_ACTIVITYSETTINGHIDDENHOLE = 60;

  private static final int LAYOUT_ACTIVITYSETTINGHOLECOMPLETE = 61;

  private static final int LAYOUT_ACTIVITYSETTINGINPUT = 62;

  private static final int LAYOUT_ACTIVITYSETTINGINPUTMETHOD = 63;

  private static final int LAYOUT_ACTIVITYSETTINGSYNC = 64;

  private static final int LAYOUT_ACTIVITYSHOWINVITATION = 65;

  private static final int LAYOUT_ACTIVITYUSERINFO = 66;

  private static final int LAYOUT_ANALYSISFAIRWAYTABLAYOUT = 67;

  private static final int LAYOUT_ANALYSISLESSONLAYOUT = 68;

  private static final int LAYOUT_ANALYSISROUNDVALIDATELAYOUT = 69;

  private static final int LAYOUT_ANALYSISTABBUTTONLAYOUT = 70;

  private static final int LAYOUT_COMPELOGINPATTERNLAYOUT = 71;

  private static final int LAYOUT_CUSTOMTABGEAR = 72;

  private static final int LAYOUT_DIALOGBARPROGRESSDIALOG = 73;

  private static final int LAYOUT_DIALOGCONFIRMERROR = 74;

  private static final int LAYOUT_DIALOGCONFIRMYESNOCHECKBOX = 75;

  private static final int LAYOUT_DIALOGDOWNLOADING = 76;

  private static final int LAYOUT_DIALOGGEARRANKINGSPLASHHEART = 77;

  private static final int LAYOUT_DIALOGGEARRANKINGSPLASHSETTING = 78;

  private static final int LAYOUT_DIALOGGOOGLESTORE = 79;

  private static final int LAYOUT_DIALOGOKCANCEL = 80;

  private static final int LAYOUT_DIALOGONEBTN = 81;

  private static final int LAYOUT_DIALOGPROGRESS = 82;

  private static final int LAYOUT_DIALOGPROTECTIONPOLICY = 83;

  private static final int LAYOUT_EXORHALFSCOREBARGRAPH = 84;

  private static final int LAYOUT_FRAGMENTCOURSEMAP = 85;

  private static final int LAYOUT_FRAGMENTCOURSEMAPHEADER = 86;

  private static final int LAYOUT_FRAGMENTCOURSEMAPINFO = 87;

  private static final int LAYOUT_FRAGMENTGEARINFO = 88;

  private static final int LAYOUT_FRAGMENTGEARNEWS = 89;

  private static final int LAYOUT_FRAGMENTGEARRANKING = 90;

  private static final int LAYOUT_FRAGMENTGEARSALE = 91;

  private static final int LAYOUT_FRAGMENTGRAPHHELPDIALOG = 92;

  private static final int LAYOUT_FRAGMENTGROUPFILTERDIALOG = 93;

  private static final int LAYOUT_FRAGMENTHDCP = 94;

  private static final int LAYOUT_FRAGMENTHOME = 95;

  private static final int LAYOUT_FRAGMENTLOADINGDIALOG = 96;

  private static final int LAYOUT_FRAGMENTPUSHNOTIFICATIONDESCRIPTIONDIALOG = 97;

  private static final int LAYOUT_FRAGMENTPUTT = 98;

  private static final int LAYOUT_FRAGMENTRECOVERYPROGRESSDIALOG = 99;

  private static final int LAYOUT_FRAGMENTROUNDFILTERDIALOG = 100;

  private static final int LAYOUT_FRAGMENTSCORE = 101;

  private static final int LAYOUT_FRAGMENTSCOREPHOTOLAYOUTMODE = 102;

  private static final int LAYOUT_FRAGMENTSCOREPHOTOTHUMBNAIL = 103;

  private static final int LAYOUT_FRAGMENTSELECTTARGETSCOREDIALOG = 104;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 105;

  private static final int LAYOUT_FRAGMENTTUTORIALDIALOG = 106;

  private static final int LAYOUT_FRAGMENTVERTICALBUTTONDIALOG = 107;

  private static final int LAYOUT_FRAGMENTVERTICALBUTTONFLOATINGCLOSEDIALOG = 108;

  private static final int LAYOUT_FRAGMENTYESNODIALOG = 109;

  private static final int LAYOUT_FRAGMENTYESNOSHOWOPTIONDIALOG = 110;

  private static final int LAYOUT_FRIENDLISTCONTACTITEM = 111;

  /**
   * Distinct from LAYOUT_VIEWHEADER (216) and LAYOUT_SECTIONHEADER (207). Each layout file gets
   * its own value even when the names look alike, because lookups compare the number, not the
   * name.
   */
  private static final int LAYOUT_HEADER = 112;

  private static final int LAYOUT_INPUT3LISTITEM = 113;

  private static final int LAYOUT_INPUT2FREECOURSEINFO = 114;

  private static final int LAYOUT_INPUT2PERSONALSETTING = 115;

  private static final int LAYOUT_ITEMBALLHISTORY = 116;

  private static final int LAYOUT_ITEMBALLMAKER = 117;

  private static final int LAYOUT_ITEMBALLSELECT = 118;

  private static final int LAYOUT_ITEMGEARNEWS = 119;

  private static final int LAYOUT_ITEMGEARNEWSMORE = 120;

  private static final int LAYOUT_ITEMGEARRANKINGDUMMY = 121;

  private static final int LAYOUT_ITEMGEARRANKINGEMPTY = 122;

  private static final int LAYOUT_ITEMGEARRANKINGHEART = 123;

  private static final int LAYOUT_ITEMGEARRANKINGRANK = 124;

  private static final int LAYOUT_ITEMGRAPHHELP = 125;

  private static final int LAYOUT_ITEMINPUT1SEARCHRESERVEDGOLFCOURSE = 126;

  private static final int LAYOUT_ITEMINPUT2FREEDETAILCHILD = 127;

  private static final int LAYOUT_ITEMINPUT2FREEDETAILGROUP = 128;

  private static final int LAYOUT_ITEMNOTIFICATIONLIST = 129;

  private static final int LAYOUT_ITEMNOTIFICATIONLISTBANNER = 130;

  private static final int LAYOUT_ITEMPRESENTCOUPON = 131;

  private static final int LAYOUT_ITEMPRESENTLIST = 132;

  private static final int LAYOUT_ITEMSCOREBARGRAPH = 133;

  private static final int LAYOUT_ITEMSCOREBARGRAPHEXORHALF = 134;

  private static final int LAYOUT_ITEMSEARCHDETAILRESULT = 135;

  private static final int LAYOUT_ITEMSECTIONHEADERTITLE = 136;

  private static final int LAYOUT_ITEMSETTINGCLUB = 137;

  private static final int LAYOUT_ITEMSETTINGCLUBSECTIONTITLE = 138;

  private static final int LAYOUT_ITEMSIMPLELIST = 139;

  private static final int LAYOUT_LAYOUTABOUTLIBRARY = 140;

  private static final int LAYOUT_LAYOUTABOUTTITLE = 141;

  private static final int LAYOUT_LAYOUTBACKGROUNDCANVAS = 142;

  private static final int LAYOUT_LAYOUTCAPTURESCORECARD = 143;

  private static final int LAYOUT_LAYOUTCOMPELISTCHANGETAB = 144;

  private static final int LAYOUT_LAYOUTCOMPELISTLOGINHEADER = 145;

  private static final int LAYOUT_LAYOUTCOMPELISTLOGOUTHEADER = 146;

  private static final int LAYOUT_LAYOUTCOURSEMAPCONCENTRICALLY = 147;

  private static final int LAYOUT_LAYOUTCOURSEMAPDEBUG = 148;

  private static final int LAYOUT_LAYOUTCOURSEMAPLASTTAB = 149;

  private static final int LAYOUT_LAYOUTCOURSEMAPPINPOINT = 150;

  private static final int LAYOUT_LAYOUTCOURSEMAPPOINT = 151;

  private static final int LAYOUT_LAYOUTCOURSEMAPTAB = 152;

  private static final int LAYOUT_LAYOUTCOURSESELECTCOURSESEARCH = 153;

  private static final int LAYOUT_LAYOUTCOURSESELECTRESULT = 154;

  private static final int LAYOUT_LAYOUTCOURSESELECTRESUME = 155;

  private static final int LAYOUT_LAYOUTDIALOGBUTTON = 156;

  private static final int LAYOUT_LAYOUTELEVATION = 157;

  private static final int LAYOUT_LAYOUTGDOWEBVIEW = 158;

  private static final int LAYOUT_LAYOUTGEARINFOFOOTER = 159;

  private static final int LAYOUT_LAYOUTGEARINFOITEM = 160;

  private static final int LAYOUT_LAYOUTGEARRANKINGHEADERMENU = 161;

  private static final int LAYOUT_LAYOUTGEARRANKINGHEADERMENUFOOTERICONAREA = 162;

  private static final int LAYOUT_LAYOUTHOMEGEARITEM = 163;

  private static final int LAYOUT_LAYOUTHOMEGRAPHINFO = 164;

  private static final int LAYOUT_LAYOUTHOMEGRAPHINFOITEM = 165;

  private static final int LAYOUT_LAYOUTHOMEGRAPHINFOITEMFRACTION = 166;

  private static final int LAYOUT_LAYOUTHOMEGRAPHPANEL = 167;

  private static final int LAYOUT_LAYOUTHOMEMENU = 168;

  private static final int LAYOUT_LAYOUTHOMENOGRAPH = 169;

  private static final int LAYOUT_LAYOUTHOMEPRESENTCOUPON = 170;

  private static final int LAYOUT_LAYOUTHOMESCOREUP = 171;

  private static final int LAYOUT_LAYOUTHOMESUBCONTENTITEM = 172;

  private static final int LAYOUT_LAYOUTLINEGRAPHDATE = 173;

  private static final int LAYOUT_LAYOUTMAPREPORTERRORSELECTHOLE = 174;

  private static final int LAYOUT_LAYOUTNOTIFICATION = 175;

  private static final int LAYOUT_LAYOUTSCOREBARGRAPH = 176;

  private static final int LAYOUT_LAYOUTSCORECARDHEADER = 177;

  private static final int LAYOUT_LAYOUTSCORECARDHOLEBYHOLE = 178;

  private static final int LAYOUT_LAYOUTSCORECARDROUNDTITLE = 179;

  private static final int LAYOUT_LAYOUTSCORECARDTOTAL = 180;

  private static final int LAYOUT_LAYOUTSCORELINEGRAPH = 181;

  private static final int LAYOUT_LAYOUTSCORESCALE = 182;

  private static final int LAYOUT_LAYOUTSCORESCALELINE = 183;

  private static final int LAYOUT_LAYOUTSELECTMEMBERDESCRIPTION = 184;

  private static final int LAYOUT_LAYOUTSELECTMEMBERITEM = 185;

  private static final int LAYOUT_LAYOUTSELECTMEMBERMESSAGE = 186;

  private static final int LAYOUT_LAYOUTSELECTMEMBERNAVIGATE = 187;

  private static final int LAYOUT_LAYOUTSELECTMEMBERSAFEAREA = 188;

  private static final int LAYOUT_LAYOUTSPLASH = 189;

  private static final int LAYOUT_LAYOUTUSEDCOURSEMAP = 190;

  /**
   * Spelled LEADERBOADCOMMONITEM, unlike LAYOUT_LEADERBOARDCOMPERULELAYOUT below. Renaming the
   * constant alone does not change its value, but both spellings must keep distinct numbers.
   */
  private static final int LAYOUT_LEADERBOADCOMMONITEM = 191;

  private static final int LAYOUT_LEADERBOARDCOMPERULELAYOUT = 192;

  private static final int LAYOUT_NORMALSCOREBARGRAPH = 193;

  private static final int LAYOUT_PAGERTEXTITEM = 194;

  private static final int LAYOUT_PREMIUMPLANBUTTONS = 195;

  private static final int LAYOUT_PREMIUMPLANLINKS = 196;

  private static final int LAYOUT_RECYCLERGROUPITEM = 197;

  private static final int LAYOUT_RECYCLERMENUITEMACCOUNT = 198;

  private static final int LAYOUT_RECYCLERMENUITEMAPP = 199;

  private static final int LAYOUT_RECYCLERMENUITEMBANNER = 200;

  private static final int LAYOUT_RECYCLERMENUITEMNORMAL = 201;

  private static final int LAYOUT_RECYCLERMENUITEMSECTION = 202;

  private static final int LAYOUT_RECYCLERMENUITEMSWITCH = 203;

  private static final int LAYOUT_RECYCLERROUNDFILTERITEM = 204;

  private static final int LAYOUT_RECYCLERTARGETSCOREITEM = 205;

  private static final int LAYOUT_SECTIONFOOTERITEM = 206;

  private static final int LAYOUT_SECTIONHEADER = 207;

  private static final int LAYOUT_SECTIONITEM = 208;

  private static final int LAYOUT_SHARESCORETYPEA = 209;

  private static final int LAYOUT_SHARESCORETYPEB = 210;

  private static final int LAYOUT_SHARESCORETYPEC = 211;

  private static final int LAYOUT_VIEWFUCHIDORITEXTWITHICON = 212;

  private static final int LAYOUT_VIEWGRAPHSCROLLSLIDER = 213;

  private static final int LAYOUT_VIEWGREENPOINT = 214;

  private static final int LAYOUT_VIEWHAZARD = 215;

  private static final int LAYOUT_VIEWHEADER = 216;

  private static final int LAYOUT_VIEWICONPOINT = 217;

  private static final int LAYOUT_VIEWINPUT3SCORETABLE = 218;

  private static final int LAYOUT_VIEWPIN = 219;

  private static final int LAYOUT_VIEWPININSTRUMENTATIONPOINT = 220;

  private static final int LAYOUT_VIEWPOINT = 221;

  private static final int LAYOUT_VIEWUSERLOCATIONICONPOINT = 222;

  /**
   * Highest constant in the sequence. The count of constants (223) equals this value because the
   * numbering runs 1..223 with no gaps. The lookup table's initial capacity is set to this same
   * number.
   */
  private static final int LAYOUT_VIEWUSERTAPICONPOINT = 223;

  /**
   * Sized to 223, the same as the highest constant above, so one slot is ready for each constant
   * without growing. This is only the starting capacity. A SparseIntArray grows on its own, so
   * adding more constants still works; it just costs a reallocation. Keys here are layout resource
   * IDs, which are large, scattered ints. That is why this is a sparse map searched by binary
   * search over sorted keys rather than a plain array indexed by ID. Values are the constants
   * above, so each one must be unique: two layouts sharing a value could not be told apart after
   * lookup. SparseIntArray.get(int) returns 0 for a key it does not hold, so a lookup that yields
   * 0 means the layout has no entry here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(223);

}
