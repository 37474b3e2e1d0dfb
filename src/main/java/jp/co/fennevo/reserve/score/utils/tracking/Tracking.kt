/*
 * Names every analytics event the app reports and sends each one to four tracking services. Each
 * Tracking constant holds a TrackingType, a Japanese title and four event-name strings, one per
 * service. Calling send on a constant builds a TrackingInfo from the type, the title and one name
 * for each of the GoogleAnalytics, Repro, AppsFlyer and Firebase objects, always in that order. A
 * second set of overloads takes format arguments and runs String.format over the title and the
 * chosen name before sending, so one constant such as TopGraphYearXXXX can stand for a whole
 * family of events. The enum holds no mutable state: the constants are fixed when the class loads
 * and are shared by every caller.
 */
package jp.co.fennevo.reserve.score.utils.tracking

/**
 * One constant per tracked event. type says whether it is a screen view, button press, dialog or
 * process. title is a Japanese label starting with "(Android)", sent as the screen. The four name
 * fields are the event names, one per slot: primary for Google Analytics, secondary for Repro,
 * tertiary for AppsFlyer, quaternary (no brackets, as Firebase event names need) for Firebase. Callers choose a slot, so editing one slot of an entry leaves the other
 * three untouched. Constants are listed in declaration order by values(), and their ordinal is
 * their position in this list. Inserting a constant anywhere but the end shifts the ordinal of
 * every later constant.
 */
enum class Tracking(val type: TrackingType, val title: String,
                    val primaryName: String, val secondaryName: String,
                     val tertiaryName: String, val quaternaryName: String) {
 /**
  * StartingLogin is the first constant, so its ordinal is 0. It shows the pattern most entries
  * follow. The Google Analytics, Repro and AppsFlyer names are the same string. The Firebase name
  * is that string with each of ( ) [ ] replaced by an underscore. Traced here,
  * "(Android)[Screen]StartingLogin" becomes "_" + "Android" + "_" + "_" + "Screen" + "_" +
  * "StartingLogin", which gives "_Android__Screen_StartingLogin". The doubled underscore comes
  * from the adjacent ")[" pair.
  */
 StartingLogin(TrackingType.Screen, "(Android)[画面]アプリ起動",
     "(Android)[Screen]StartingLogin", "(Android)[Screen]StartingLogin",
     "(Android)[Screen]StartingLogin", "_Android__Screen_StartingLogin"),
 /**
  * The five login buttons after the screen entry share the name prefix
  * "(Android)[Button]StartingLogin_". The screen entry above is tagged [Screen] instead, so a
  * filter on the button prefix collects these five and never the screen view. StartingLoginSkip
  * has ordinal 1, and each later constant's ordinal is one more than the one before it.
  */
 StartingLoginSkip(TrackingType.Button, "(Android)[ボタン]アプリ起動_スキップボタン",
     "(Android)[Button]StartingLogin_Skip", "(Android)[Button]StartingLogin_Skip",
     "(Android)[Button]StartingLogin_Skip", "_Android__Button_StartingLogin_Skip"),
 /**
  * The provider word in each login button name keeps the casing of the constant name. The event
  * names are plain strings, and the no-argument send never runs String.format on them, so the text
  * a service receives is exactly the text written here, upper and lower case included.
  */
 StartingLoginLINE(TrackingType.Button, "(Android)[ボタン]アプリ起動_LINEでログイン",
     "(Android)[Button]StartingLogin_LINE", "(Android)[Button]StartingLogin_LINE",
     "(Android)[Button]StartingLogin_LINE", "_Android__Button_StartingLogin_LINE"),
 StartingLoginYahoo(TrackingType.Button, "(Android)[ボタン]アプリ起動_Yahooでログイン",
     "(Android)[Button]StartingLogin_Yahoo", "(Android)[Button]StartingLogin_Yahoo",
     "(Android)[Button]StartingLogin_Yahoo", "_Android__Button_StartingLogin_Yahoo"),
 StartingLoginFacebook(TrackingType.Button, "(Android)[ボタン]アプリ起動_FACEBOOKでログイン",
     "(Android)[Button]StartingLogin_Facebook", "(Android)[Button]StartingLogin_Facebook",
     "(Android)[Button]StartingLogin_Facebook", "_Android__Button_StartingLogin_Facebook"),
 StartingLoginGDO(TrackingType.Button, "(Android)[ボタン]アプリ起動_GDOログイン",
     "(Android)[Button]StartingLogin_GDO", "(Android)[Button]StartingLogin_GDO",
     "(Android)[Button]StartingLogin_GDO", "_Android__Button_StartingLogin_GDO"),
 /**
  * TopNotice is a Button whose names start with "Top_", the same prefix as the Top_ buttons
  * declared much further down. Declaration order does not group entries by screen. Code that needs
  * every Top button has to select them by name or title, not by a range of ordinals.
  */
 TopNotice(TrackingType.Button, "(Android)[ボタン]トップ_お知らせ ",
     "(Android)[Button]Top_Notice", "(Android)[Button]Top_Notice",
     "(Android)[Button]Top_Notice", "_Android__Button_Top_Notice"),
 /**
  * TopMenuScoreInput opens a run of TopMenu_ buttons. More TopMenu_ entries (Coursemap, Compe,
  * ScoreUp, Shop, Yoyaku, News, ScorePhoto, ScoreHistory) appear later in the list. The TopMenu
  * set is therefore split across two places in values() order, and a range of ordinals from here
  * does not cover it.
  */
 TopMenuScoreInput(TrackingType.Button, "(Android)[ボタン]トップ_メニュー_スコア入力",
     "(Android)[Button]TopMenu_ScoreInput", "(Android)[Button]TopMenu_ScoreInput",
     "(Android)[Button]TopMenu_ScoreInput", "_Android__Button_TopMenu_ScoreInput"),
 TopMenuAnalys(TrackingType.Button, "(Android)[ボタン]トップ_メニュー_分析",
     "(Android)[Button]TopMenu_Analys", "(Android)[Button]TopMenu_Analys",
     "(Android)[Button]TopMenu_Analys", "_Android__Button_TopMenu_Analys"),
 TopMenuScoreList(TrackingType.Button, "(Android)[ボタン]トップ_メニュー_スコア一覧 ",
     "(Android)[Button]TopMenu_ScoreList", "(Android)[Button]TopMenu_ScoreList",
     "(Android)[Button]TopMenu_ScoreList", "_Android__Button_TopMenu_ScoreList"),
 TopMenuGearItem(TrackingType.Button, "(Android)[ボタン]トップ_メニュー_ギア・アイテム ",
     "(Android)[Button]TopMenu_GearItem", "(Android)[Button]TopMenu_GearItem",
     "(Android)[Button]TopMenu_GearItem", "_Android__Button_TopMenu_GearItem"),
 TopMenuPresent(TrackingType.Button, "(Android)[ボタン]トップ_メニュー_プレゼント ",
     "(Android)[Button]TopMenu_Present", "(Android)[Button]TopMenu_Present",
     "(Android)[Button]TopMenu_Present", "_Android__Button_TopMenu_Present"),
 /**
  * GolfCourseSelectMenu and the constant after it describe the same screen under two naming
  * schemes. Only this one follows the "(Android)[Screen]..." pattern; the Old one sends a short
  * fixed word. Nothing here links the two, so a caller that wants both recorded has to send each
  * constant itself.
  */
 GolfCourseSelectMenu(TrackingType.Screen, "(Android)[画面]ゴルフ場選択_選択メニュー",
     "(Android)[Screen]GolfCourseSelectMenu", "(Android)[Screen]GolfCourseSelectMenu",
     "(Android)[Screen]GolfCourseSelectMenu", "_Android__Screen_GolfCourseSelectMenu"),
 /**
  * Entries ending in Old put one identical string in all four slots. That string has no bracket or
  * parenthesis for the Firebase slot to rewrite, so the Firebase name equals the Google Analytics
  * one, "search" here. The title still carries the (Android)[画面] tag and ends with (旧); only the
  * event name drops the (Android) prefix.
  */
 GolfCourseSelectMenuOld(TrackingType.Screen, "(Android)[画面]ゴルフ場選択_選択メニュー(旧)",
     "search", "search", "search", "search"),
 /**
  * RoundInfo is a Screen. The Button and Dialog entries whose names start with RoundInfo_, such as
  * RoundInfoPremiumInfo and RoundInfoCoursemapLoginDialogYes, are separate constants, so each is
  * counted under its own name and not as a RoundInfo screen view.
  */
 RoundInfo(TrackingType.Screen, "(Android)[画面]プレー情報入力",
     "(Android)[Screen]RoundInfo", "(Android)[Screen]RoundInfo",
     "(Android)[Screen]RoundInfo", "_Android__Screen_RoundInfo"),
 /**
  * ScoreInputFront1 starts 27 consecutive Screen constants, nine Front, nine back and nine Add,
  * one per hole. They are declared in hole order, so values() lists them from Front1 to Front9,
  * then back1 to back9, then Add1 to Add9. No member here turns a hole number into a constant, so
  * the caller has to pick the matching one itself.
  */
 ScoreInputFront1(TrackingType.Screen, "(Android)[画面]スコア入力_前半1H",
     "(Android)[Screen]ScoreInput_Front1", "(Android)[Screen]ScoreInput_Front1",
     "(Android)[Screen]ScoreInput_Front1", "_Android__Screen_ScoreInput_Front1"),
 ScoreInputFront2(TrackingType.Screen, "(Android)[画面]スコア入力_前半2H",
     "(Android)[Screen]ScoreInput_Front2", "(Android)[Screen]ScoreInput_Front2",
     "(Android)[Screen]ScoreInput_Front2", "_Android__Screen_ScoreInput_Front2"),
 ScoreInputFront3(TrackingType.Screen, "(Android)[画面]スコア入力_前半3H",
     "(Android)[Screen]ScoreInput_Front3", "(Android)[Screen]ScoreInput_Front3",
     "(Android)[Screen]ScoreInput_Front3", "_Android__Screen_ScoreInput_Front3"),
 ScoreInputFront4(TrackingType.Screen, "(Android)[画面]スコア入力_前半4H",
     "(Android)[Screen]ScoreInput_Front4", "(Android)[Screen]ScoreInput_Front4",
     "(Android)[Screen]ScoreInput_Front4", "_Android__Screen_ScoreInput_Front4"),
 ScoreInputFront5(TrackingType.Screen, "(Android)[画面]スコア入力_前半5H",
     "(Android)[Screen]ScoreInput_Front5", "(Android)[Screen]ScoreInput_Front5",
     "(Android)[Screen]ScoreInput_Front5", "_Android__Screen_ScoreInput_Front5"),
 ScoreInputFront6(TrackingType.Screen, "(Android)[画面]スコア入力_前半6H",
     "(Android)[Screen]ScoreInput_Front6", "(Android)[Screen]ScoreInput_Front6",
     "(Android)[Screen]ScoreInput_Front6", "_Android__Screen_ScoreInput_Front6"),
 ScoreInputFront7(TrackingType.Screen, "(Android)[画面]スコア入力_前半7H",
     "(Android)[Screen]ScoreInput_Front7", "(Android)[Screen]ScoreInput_Front7",
     "(Android)[Screen]ScoreInput_Front7", "_Android__Screen_ScoreInput_Front7"),
 ScoreInputFront8(TrackingType.Screen, "(Android)[画面]スコア入力_前半8H",
     "(Android)[Screen]ScoreInput_Front8", "(Android)[Screen]ScoreInput_Front8",
     "(Android)[Screen]ScoreInput_Front8", "_Android__Screen_ScoreInput_Front8"),
 ScoreInputFront9(TrackingType.Screen, "(Android)[画面]スコア入力_前半9H",
     "(Android)[Screen]ScoreInput_Front9", "(Android)[Screen]ScoreInput_Front9",
     "(Android)[Screen]ScoreInput_Front9", "_Android__Screen_ScoreInput_Front9"),
 /**
  * The back-nine entries use a lowercase "back" in the constant name and in all four event
  * strings, "ScoreInput_back1" here. The coursemap hole screens further down use "Back". The
  * services receive the strings exactly, so a query on these events has to use the same case.
  */
 ScoreInputback1(TrackingType.Screen, "(Android)[画面]スコア入力_後半1H",
     "(Android)[Screen]ScoreInput_back1", "(Android)[Screen]ScoreInput_back1",
     "(Android)[Screen]ScoreInput_back1", "_Android__Screen_ScoreInput_back1"),
 ScoreInputback2(TrackingType.Screen, "(Android)[画面]スコア入力_後半2H",
     "(Android)[Screen]ScoreInput_back2", "(Android)[Screen]ScoreInput_back2",
     "(Android)[Screen]ScoreInput_back2", "_Android__Screen_ScoreInput_back2"),
 ScoreInputback3(TrackingType.Screen, "(Android)[画面]スコア入力_後半3H",
     "(Android)[Screen]ScoreInput_back3", "(Android)[Screen]ScoreInput_back3",
     "(Android)[Screen]ScoreInput_back3", "_Android__Screen_ScoreInput_back3"),
 ScoreInputback4(TrackingType.Screen, "(Android)[画面]スコア入力_後半4H",
     "(Android)[Screen]ScoreInput_back4", "(Android)[Screen]ScoreInput_back4",
     "(Android)[Screen]ScoreInput_back4", "_Android__Screen_ScoreInput_back4"),
 ScoreInputback5(TrackingType.Screen, "(Android)[画面]スコア入力_後半5H",
     "(Android)[Screen]ScoreInput_back5", "(Android)[Screen]ScoreInput_back5",
     "(Android)[Screen]ScoreInput_back5", "_Android__Screen_ScoreInput_back5"),
 ScoreInputback6(TrackingType.Screen, "(Android)[画面]スコア入力_後半6H",
     "(Android)[Screen]ScoreInput_back6", "(Android)[Screen]ScoreInput_back6",
     "(Android)[Screen]ScoreInput_back6", "_Android__Screen_ScoreInput_back6"),
 ScoreInputback7(TrackingType.Screen, "(Android)[画面]スコア入力_後半7H",
     "(Android)[Screen]ScoreInput_back7", "(Android)[Screen]ScoreInput_back7",
     "(Android)[Screen]ScoreInput_back7", "_Android__Screen_ScoreInput_back7"),
 ScoreInputback8(TrackingType.Screen, "(Android)[画面]スコア入力_後半8H",
     "(Android)[Screen]ScoreInput_back8", "(Android)[Screen]ScoreInput_back8",
     "(Android)[Screen]ScoreInput_back8", "_Android__Screen_ScoreInput_back8"),
 ScoreInputback9(TrackingType.Screen, "(Android)[画面]スコア入力_後半9H",
     "(Android)[Screen]ScoreInput_back9", "(Android)[Screen]ScoreInput_back9",
     "(Android)[Screen]ScoreInput_back9", "_Android__Screen_ScoreInput_back9"),
 /**
  * The Add run uses the same Screen type and the same "(Android)[Screen]ScoreInput_" prefix as the
  * front and back runs. Only the word Front, back or Add and the digit tell the 27 hole screens
  * apart, so a prefix filter on "ScoreInput_Add" picks out exactly these nine.
  */
 ScoreInputAdd1(TrackingType.Screen, "(Android)[画面]スコア入力_追加1H",
     "(Android)[Screen]ScoreInput_Add1", "(Android)[Screen]ScoreInput_Add1",
     "(Android)[Screen]ScoreInput_Add1", "_Android__Screen_ScoreInput_Add1"),
 ScoreInputAdd2(TrackingType.Screen, "(Android)[画面]スコア入力_追加2H",
     "(Android)[Screen]ScoreInput_Add2", "(Android)[Screen]ScoreInput_Add2",
     "(Android)[Screen]ScoreInput_Add2", "_Android__Screen_ScoreInput_Add2"),
 ScoreInputAdd3(TrackingType.Screen, "(Android)[画面]スコア入力_追加3H",
     "(Android)[Screen]ScoreInput_Add3", "(Android)[Screen]ScoreInput_Add3",
     "(Android)[Screen]ScoreInput_Add3", "_Android__Screen_ScoreInput_Add3"),
 ScoreInputAdd4(TrackingType.Screen, "(Android)[画面]スコア入力_追加4H",
     "(Android)[Screen]ScoreInput_Add4", "(Android)[Screen]ScoreInput_Add4",
     "(Android)[Screen]ScoreInput_Add4", "_Android__Screen_ScoreInput_Add4"),
 ScoreInputAdd5(TrackingType.Screen, "(Android)[画面]スコア入力_追加5H",
     "(Android)[Screen]ScoreInput_Add5", "(Android)[Screen]ScoreInput_Add5",
     "(Android)[Screen]ScoreInput_Add5", "_Android__Screen_ScoreInput_Add5"),
 ScoreInputAdd6(TrackingType.Screen, "(Android)[画面]スコア入力_追加6H",
     "(Android)[Screen]ScoreInput_Add6", "(Android)[Screen]ScoreInput_Add6",
     "(Android)[Screen]ScoreInput_Add6", "_Android__Screen_ScoreInput_Add6"),
 ScoreInputAdd7(TrackingType.Screen, "(Android)[画面]スコア入力_追加7H",
     "(Android)[Screen]ScoreInput_Add7", "(Android)[Screen]ScoreInput_Add7",
     "(Android)[Screen]ScoreInput_Add7", "_Android__Screen_ScoreInput_Add7"),
 ScoreInputAdd8(TrackingType.Screen, "(Android)[画面]スコア入力_追加8H",
     "(Android)[Screen]ScoreInput_Add8", "(Android)[Screen]ScoreInput_Add8",
     "(Android)[Screen]ScoreInput_Add8", "_Android__Screen_ScoreInput_Add8"),
 ScoreInputAdd9(TrackingType.Screen, "(Android)[画面]スコア入力_追加9H",
     "(Android)[Screen]ScoreInput_Add9", "(Android)[Screen]ScoreInput_Add9",
     "(Android)[Screen]ScoreInput_Add9", "_Android__Screen_ScoreInput_Add9"),
 /**
  * The Firebase name of this entry shows what happens to a parenthesised suffix: "(Nomal)" becomes
  * "_Nomal_", so the Firebase string ends in an underscore. The other three slots keep the
  * parentheses, as in "ScoreInput_Menu_ScoreInputEnd(Nomal)". Nomal is spelled the same way in all
  * four strings and in the constant name.
  */
 ScoreInputMenuScoreInputEndNomal(TrackingType.Button, "(Android)[ボタン]スコア入力_メニュー_スコア入力を完了して保存する（通常版）",
     "(Android)[Button]ScoreInput_Menu_ScoreInputEnd(Nomal)", "(Android)[Button]ScoreInput_Menu_ScoreInputEnd(Nomal)",
     "(Android)[Button]ScoreInput_Menu_ScoreInputEnd(Nomal)", "_Android__Button_ScoreInput_Menu_ScoreInputEnd_Nomal_"),
 /**
  * This Old entry sends "input_finish", the same string as RoundEndScoreSaveNormalOld further
  * down, and both are Buttons. A receiver that keys on the event name alone counts the two buttons
  * as one event. Only the title, which names a different screen in each, tells them apart.
  */
 ScoreInputMenuScoreInputEndNomalOld(TrackingType.Button, "(Android)[ボタン]スコア入力_メニュー_スコア入力を完了して保存する（通常版）(旧)",
     "input_finish", "input_finish", "input_finish", "input_finish"),
 /**
  * The Normal, Compe and Free versions of the score-input finish button are three constants, not
  * one constant with a format argument. Nothing in this enum picks among them, so the caller has
  * to choose the version. Each version has its Old twin declared right after it.
  */
 ScoreInputMenuScoreInputEndCompe(TrackingType.Button, "(Android)[ボタン]スコア入力_メニュー_スコア入力を完了して保存する（コンペ版）",
     "(Android)[Button]ScoreInput_Menu_ScoreInputEnd(Compe)", "(Android)[Button]ScoreInput_Menu_ScoreInputEnd(Compe)",
     "(Android)[Button]ScoreInput_Menu_ScoreInputEnd(Compe)", "_Android__Button_ScoreInput_Menu_ScoreInputEnd_Compe_"),
 /**
  * The title here says （コンペ時） where the new entry above says （コンペ版）, so an Old title is not always
  * the new title with (旧) appended. Match Old titles by their own text. The event name
  * "input_finish_compe" is also sent by RoundEndScoreSaveCompeOld.
  */
 ScoreInputMenuScoreInputEndCompeOld(TrackingType.Button, "(Android)[ボタン]スコア入力_メニュー_スコア入力を完了して保存する（コンペ時）(旧)",
     "input_finish_compe", "input_finish_compe", "input_finish_compe", "input_finish_compe"),
 /**
  * The Free version follows the Normal and Compe layout: "(Free)" at the end of the first three
  * slots and "_Free_" at the end of the Firebase slot, from the same rewrite of parentheses.
  */
 ScoreInputMenuScoreInputEndFree(TrackingType.Button, "(Android)[ボタン]スコア入力_メニュー_スコア入力を完了して保存する（フリー版）",
     "(Android)[Button]ScoreInput_Menu_ScoreInputEnd(Free)", "(Android)[Button]ScoreInput_Menu_ScoreInputEnd(Free)",
     "(Android)[Button]ScoreInput_Menu_ScoreInputEnd(Free)", "_Android__Button_ScoreInput_Menu_ScoreInputEnd_Free_"),
 /**
  * "input_finish_free" is also sent by RoundEndScoreSaveFreeOld, so, as with the Normal and Compe
  * Old pairs, one event name covers two different buttons.
  */
 ScoreInputMenuScoreInputEndFreeOld(TrackingType.Button, "(Android)[ボタン]スコア入力_メニュー_スコア入力を完了して保存する（フリー版）(旧)",
     "input_finish_free", "input_finish_free", "input_finish_free", "input_finish_free"),
 /**
  * The round-end save buttons spell the version "Normal" in the constant name and in the strings,
  * while the score-input menu entries above use "Nomal". A name-based query meant to cover both
  * finish paths has to include both spellings.
  */
 RoundEndScoreSaveNormal(TrackingType.Button, "(Android)[ボタン]ラウンド終了_スコアを保存する（通常版）",
     "(Android)[Button]RoundEnd_ScoreSave(Normal)", "(Android)[Button]RoundEnd_ScoreSave(Normal)",
     "(Android)[Button]RoundEnd_ScoreSave(Normal)", "_Android__Button_RoundEnd_ScoreSave_Normal_"),
 /**
  * Sends "input_finish", the same event name as ScoreInputMenuScoreInputEndNomalOld. On the
  * receiving side, the score-input menu finish and the round-end save are merged under one name
  * and differ only in title.
  */
 RoundEndScoreSaveNormalOld(TrackingType.Button, "(Android)[ボタン]ラウンド終了_スコアを保存する（通常版）(旧)",
     "input_finish", "input_finish", "input_finish", "input_finish"),
 RoundEndScoreSaveCompe(TrackingType.Button, "(Android)[ボタン]ラウンド終了_スコアを保存する（コンペ版）",
     "(Android)[Button]RoundEnd_ScoreSave(Compe)", "(Android)[Button]RoundEnd_ScoreSave(Compe)",
     "(Android)[Button]RoundEnd_ScoreSave(Compe)", "_Android__Button_RoundEnd_ScoreSave_Compe_"),
 /**
  * The title here puts the version right after ラウンド終了 as (コンペ) instead of in a trailing （コンペ版）.
  * This is another case where the Old title is not simply the new title plus (旧), so a lookup that
  * builds Old titles from new ones would miss it.
  */
 RoundEndScoreSaveCompeOld(TrackingType.Button, "(Android)[ボタン]ラウンド終了(コンペ)_スコアを保存する(旧)",
     "input_finish_compe", "input_finish_compe", "input_finish_compe", "input_finish_compe"),
 RoundEndScoreSaveFree(TrackingType.Button, "(Android)[ボタン]ラウンド終了_スコアを保存する（フリー版）",
     "(Android)[Button]RoundEnd_ScoreSave(Free)", "(Android)[Button]RoundEnd_ScoreSave(Free)",
     "(Android)[Button]RoundEnd_ScoreSave(Free)", "_Android__Button_RoundEnd_ScoreSave_Free_"),
 RoundEndScoreSaveFreeOld(TrackingType.Button, "(Android)[ボタン]ラウンド終了(フリースコア)_スコアを保存する(旧)",
     "input_finish_free", "input_finish_free", "input_finish_free", "input_finish_free"),
 /**
  * Backup on and backup off are two Button constants, RoundEnd_AutoSyncOn and
  * RoundEnd_AutoSyncOff, not one entry with a state argument. The caller sends the one that
  * matches the toggle, and each state is counted under its own name.
  */
 RoundEndAutoSyncOn(TrackingType.Button, "(Android)[ボタン]ラウンド終了_同時にバックアップを行うON",
     "(Android)[Button]RoundEnd_AutoSyncOn", "(Android)[Button]RoundEnd_AutoSyncOn",
     "(Android)[Button]RoundEnd_AutoSyncOn", "_Android__Button_RoundEnd_AutoSyncOn"),
 RoundEndAutoSyncOff(TrackingType.Button, "(Android)[ボタン]ラウンド終了_同時にバックアップを行うOFF",
     "(Android)[Button]RoundEnd_AutoSyncOff", "(Android)[Button]RoundEnd_AutoSyncOff",
     "(Android)[Button]RoundEnd_AutoSyncOff", "_Android__Button_RoundEnd_AutoSyncOff"),
 /**
  * AnalysScore is the Screen under the new scheme. Its Old twin right after it reports the same
  * screen as "analysis_score_avg" in every slot. AnalysScoreAd, declared much later, is a separate
  * Screen entry with its own name.
  */
 AnalysScore(TrackingType.Screen, "(Android)[画面]分析_スコア",
     "(Android)[Screen]Analys_Score", "(Android)[Screen]Analys_Score",
     "(Android)[Screen]Analys_Score", "_Android__Screen_Analys_Score"),
 AnalysScoreOld(TrackingType.Screen, "(Android)[画面]分析_スコア(旧)",
     "analysis_score_avg", "analysis_score_avg", "analysis_score_avg", "analysis_score_avg"),
 AnalysPutt(TrackingType.Screen, "(Android)[画面]分析_パット",
     "(Android)[Screen]Analys_Putt", "(Android)[Screen]Analys_Putt",
     "(Android)[Screen]Analys_Putt", "_Android__Screen_Analys_Putt"),
 /**
  * AnalysPuttOld is a Screen and AnalysPuttAverageOld is a Button, yet both send
  * "analysis_putt_avg" in every slot. The TrackingType passed in each TrackingInfo differs, so the
  * two can be separated by type but not by name.
  */
 AnalysPuttOld(TrackingType.Screen, "(Android)[画面]分析_パット(旧)",
     "analysis_putt_avg", "analysis_putt_avg", "analysis_putt_avg", "analysis_putt_avg"),
 /**
  * AnalysPuttAverage is the Button for the putt average. Its new-scheme name
  * "(Android)[Button]Analys_Putt_Average" does not collide with AnalysPutt, which is tagged
  * [Screen] and ends at "Analys_Putt".
  */
 AnalysPuttAverage(TrackingType.Button, "(Android)[ボタン]分析_パット_平均",
     "(Android)[Button]Analys_Putt_Average", "(Android)[Button]Analys_Putt_Average",
     "(Android)[Button]Analys_Putt_Average", "_Android__Button_Analys_Putt_Average"),
 AnalysPuttAverageOld(TrackingType.Button, "(Android)[ボタン]分析_パット_平均(旧)",
     "analysis_putt_avg", "analysis_putt_avg", "analysis_putt_avg", "analysis_putt_avg"),
 /**
  * The tab name sits in square brackets inside the event name, "GearItem_Tabu[Rank]", so the
  * Firebase rewrite touches four brackets. "(Android)[Button]GearItem_Tabu[Rank]" becomes
  * "_Android__Button_GearItem_Tabu_Rank_", ending in an underscore. Tabu is written the same way
  * in the constant and in all strings.
  */
 GearItemTabuRank(TrackingType.Button, "(Android)[ボタン]ギア・アイテム_タブ「ランキング」",
     "(Android)[Button]GearItem_Tabu[Rank]", "(Android)[Button]GearItem_Tabu[Rank]",
     "(Android)[Button]GearItem_Tabu[Rank]", "_Android__Button_GearItem_Tabu_Rank_"),
 GearItemTabuSale(TrackingType.Button, "(Android)[ボタン]ギア・アイテム_タブ「セール」",
     "(Android)[Button]GearItem_Tabu[Sale]", "(Android)[Button]GearItem_Tabu[Sale]",
     "(Android)[Button]GearItem_Tabu[Sale]", "_Android__Button_GearItem_Tabu_Sale_"),
 /**
  * LoginCompleted uses TrackingType.Process, the fourth type next to Screen, Button and Dialog.
  * The title and names carry the matching [処理] and [Process] tags. Its Old twin right below sends
  * "login" in all four slots.
  */
 LoginCompleted(TrackingType.Process, "(Android)[処理]ログイン完了",
     "(Android)[Process]Login_Completed", "(Android)[Process]Login_Completed",
     "(Android)[Process]Login_Completed", "_Android__Process_Login_Completed"),
 LoginCompletedOld(TrackingType.Process, "(Android)[処理]ログイン完了(旧)",
     "login", "login", "login", "login"),
 /**
  * MemberRegistrationCompleted follows the same Process pattern as LoginCompleted. Its Old twin
  * right below sends "sign_up" in all four slots, with no type tag in the name.
  */
 MemberRegistrationCompleted(TrackingType.Process, "(Android)[処理]会員登録完了",
     "(Android)[Process]MemberRegistration_Completed", "(Android)[Process]MemberRegistration_Completed",
     "(Android)[Process]MemberRegistration_Completed", "_Android__Process_MemberRegistration_Completed"),
 MemberRegistrationCompletedOld(TrackingType.Process, "(Android)[処理]会員登録完了(旧)",
     "sign_up", "sign_up", "sign_up", "sign_up"),
 /**
  * Three Dialog constants record the Yes answer of a login check reached from coursemap features.
  * They differ only in the screen prefix, RoundInfo_, CoursemapInfo_ or ScoreInput_, so the caller
  * has to send the one that matches the screen that opened the dialog.
  */
 RoundInfoCoursemapLoginDialogYes(TrackingType.Dialog, "(Android)[ダイアログ]ラウンド情報設定_コースマップ表示_ログイン確認_はい",
     "(Android)[Dialog]RoundInfo_Coursemap_LoginDialog_Yes", "(Android)[Dialog]RoundInfo_Coursemap_LoginDialog_Yes",
     "(Android)[Dialog]RoundInfo_Coursemap_LoginDialog_Yes", "_Android__Dialog_RoundInfo_Coursemap_LoginDialog_Yes"),
 CoursemapInfoCoursemapLoginDialogYes(TrackingType.Dialog, "(Android)[ダイアログ]コースマップ設定_コースマップ表示_ログイン確認_はい",
     "(Android)[Dialog]CoursemapInfo_Coursemap_LoginDialog_Yes", "(Android)[Dialog]CoursemapInfo_Coursemap_LoginDialog_Yes",
     "(Android)[Dialog]CoursemapInfo_Coursemap_LoginDialog_Yes", "_Android__Dialog_CoursemapInfo_Coursemap_LoginDialog_Yes"),
 ScoreInputCoursemapLoginDialogYes(TrackingType.Dialog, "(Android)[ダイアログ]スコア入力_コースマップ_ログイン確認_はい",
     "(Android)[Dialog]ScoreInput_Coursemap_LoginDialog_Yes", "(Android)[Dialog]ScoreInput_Coursemap_LoginDialog_Yes",
     "(Android)[Dialog]ScoreInput_Coursemap_LoginDialog_Yes", "_Android__Dialog_ScoreInput_Coursemap_LoginDialog_Yes"),
 /**
  * ScoreInputCoursemap and TopMenuCoursemap are Buttons with Coursemap in their names, from the
  * score input and from the top menu, and Coursemap below is a Screen. All three are separate
  * event names. Comparing the button counts with the screen count is left to whatever reads the
  * data.
  */
 ScoreInputCoursemap(TrackingType.Button, "(Android)[ボタン]スコア入力_コースマップ",
     "(Android)[Button]ScoreInput_Coursemap", "(Android)[Button]ScoreInput_Coursemap",
     "(Android)[Button]ScoreInput_Coursemap", "_Android__Button_ScoreInput_Coursemap"),
 TopMenuCoursemap(TrackingType.Button, "(Android)[ボタン]トップ_メニュー_コースマップ",
     "(Android)[Button]TopMenu_Coursemap", "(Android)[Button]TopMenu_Coursemap",
     "(Android)[Button]TopMenu_Coursemap", "_Android__Button_TopMenu_Coursemap"),
 Coursemap(TrackingType.Screen, "(Android)[画面]コースマップ",
     "(Android)[Screen]Coursemap", "(Android)[Screen]Coursemap",
     "(Android)[Screen]Coursemap", "_Android__Screen_Coursemap"),
 /**
  * Top, the screen itself, is declared after many Top_ buttons and before more of them. values()
  * order is therefore not grouped by screen, and Top's ordinal is fixed by this position in the
  * list.
  */
 Top(TrackingType.Screen, "(Android)[画面]トップ",
     "(Android)[Screen]Top", "(Android)[Screen]Top",
     "(Android)[Screen]Top", "_Android__Screen_Top"),
 TopMenuCompe(TrackingType.Button, "(Android)[ボタン]トップ_メニュー_コンペ",
     "(Android)[Button]TopMenu_Compe", "(Android)[Button]TopMenu_Compe",
     "(Android)[Button]TopMenu_Compe", "_Android__Button_TopMenu_Compe"),
 TopMenuScoreUp(TrackingType.Button, "(Android)[ボタン]トップ_メニュー_スコアアップ",
     "(Android)[Button]TopMenu_ScoreUp", "(Android)[Button]TopMenu_ScoreUp",
     "(Android)[Button]TopMenu_ScoreUp", "_Android__Button_TopMenu_ScoreUp"),
 TopMenuShop(TrackingType.Button, "(Android)[ボタン]トップ_メニュー_ショップ",
     "(Android)[Button]TopMenu_Shop", "(Android)[Button]TopMenu_Shop",
     "(Android)[Button]TopMenu_Shop", "_Android__Button_TopMenu_Shop"),
 TopMenuYoyaku(TrackingType.Button, "(Android)[ボタン]トップ_メニュー_ゴルフ場予約",
     "(Android)[Button]TopMenu_Yoyaku", "(Android)[Button]TopMenu_Yoyaku",
     "(Android)[Button]TopMenu_Yoyaku", "_Android__Button_TopMenu_Yoyaku"),
 TopMenuNews(TrackingType.Button, "(Android)[ボタン]トップ_メニュー_ニュース",
     "(Android)[Button]TopMenu_News", "(Android)[Button]TopMenu_News",
     "(Android)[Button]TopMenu_News", "_Android__Button_TopMenu_News"),
 TopMenuScorePhoto(TrackingType.Button, "(Android)[ボタン]トップ_メニュー_スコアフォト",
     "(Android)[Button]TopMenu_ScorePhoto", "(Android)[Button]TopMenu_ScorePhoto",
     "(Android)[Button]TopMenu_ScorePhoto", "_Android__Button_TopMenu_ScorePhoto"),
 /**
  * ScorePhotoSelect is the photo-select Screen. The six Buttons after it share the
  * "ScorePhoto_Select_" prefix. They are similar to the layout-screen buttons further down, which
  * use "ScorePhoto_layout_" and add the font colour choices.
  */
 ScorePhotoSelect(TrackingType.Screen, "(Android)[画面]スコアフォト_写真選択",
     "(Android)[Screen]ScorePhoto_Select", "(Android)[Screen]ScorePhoto_Select",
     "(Android)[Screen]ScorePhoto_Select", "_Android__Screen_ScorePhoto_Select"),
 ScorePhotoSelectBack(TrackingType.Button, "(Android)[ボタン]スコアフォト_写真選択_戻る",
     "(Android)[Button]ScorePhoto_Select_Back", "(Android)[Button]ScorePhoto_Select_Back",
     "(Android)[Button]ScorePhoto_Select_Back", "_Android__Button_ScorePhoto_Select_Back"),
 ScorePhotoSelectScore(TrackingType.Button, "(Android)[ボタン]スコアフォト_写真選択_スコア一覧",
     "(Android)[Button]ScorePhoto_Select_Score", "(Android)[Button]ScorePhoto_Select_Score",
     "(Android)[Button]ScorePhoto_Select_Score", "_Android__Button_ScorePhoto_Select_Score"),
 ScorePhotoSelectCamera(TrackingType.Button, "(Android)[ボタン]スコアフォト_写真選択_カメラ起動",
     "(Android)[Button]ScorePhoto_Select_Camera", "(Android)[Button]ScorePhoto_Select_Camera",
     "(Android)[Button]ScorePhoto_Select_Camera", "_Android__Button_ScorePhoto_Select_Camera"),
 ScorePhotoSelectLayout(TrackingType.Button, "(Android)[ボタン]スコアフォト_写真選択_レイアウト",
     "(Android)[Button]ScorePhoto_Select_Layout", "(Android)[Button]ScorePhoto_Select_Layout",
     "(Android)[Button]ScorePhoto_Select_Layout", "_Android__Button_ScorePhoto_Select_Layout"),
 ScorePhotoSelectDl(TrackingType.Button, "(Android)[ボタン]スコアフォト_写真選択_画像ダウンロード",
     "(Android)[Button]ScorePhoto_Select_Dl", "(Android)[Button]ScorePhoto_Select_Dl",
     "(Android)[Button]ScorePhoto_Select_Dl", "_Android__Button_ScorePhoto_Select_Dl"),
 ScorePhotoSelectShare(TrackingType.Button, "(Android)[ボタン]スコアフォト_写真選択_シェア",
     "(Android)[Button]ScorePhoto_Select_Share", "(Android)[Button]ScorePhoto_Select_Share",
     "(Android)[Button]ScorePhoto_Select_Share", "_Android__Button_ScorePhoto_Select_Share"),
 /**
  * ScorePhotoLayout has a capital L in the constant name, but every event string uses a lowercase
  * "layout", as in "ScorePhoto_layout". The button constants after it are spelled
  * ScorePhotolayout. The services receive the strings, not the constant names.
  */
 ScorePhotoLayout(TrackingType.Screen, "(Android)[画面]スコアフォト_レイアウト",
     "(Android)[Screen]ScorePhoto_layout", "(Android)[Screen]ScorePhoto_layout",
     "(Android)[Screen]ScorePhoto_layout", "_Android__Screen_ScorePhoto_layout"),
 ScorePhotolayoutBack(TrackingType.Button, "(Android)[ボタン]スコアフォト_レイアウト_戻る",
     "(Android)[Button]ScorePhoto_layout_Back", "(Android)[Button]ScorePhoto_layout_Back",
     "(Android)[Button]ScorePhoto_layout_Back", "_Android__Button_ScorePhoto_layout_Back"),
 ScorePhotolayoutScoreList(TrackingType.Button, "(Android)[ボタン]スコアフォト_レイアウト_スコア一覧",
     "(Android)[Button]ScorePhoto_layout_ScoreList", "(Android)[Button]ScorePhoto_layout_ScoreList",
     "(Android)[Button]ScorePhoto_layout_ScoreList", "_Android__Button_ScorePhoto_layout_ScoreList"),
 ScorePhotolayoutCamera(TrackingType.Button, "(Android)[ボタン]スコアフォト_レイアウト_カメラ起動",
     "(Android)[Button]ScorePhoto_layout_Camera", "(Android)[Button]ScorePhoto_layout_Camera",
     "(Android)[Button]ScorePhoto_layout_Camera", "_Android__Button_ScorePhoto_layout_Camera"),
 ScorePhotolayoutDl(TrackingType.Button, "(Android)[ボタン]スコアフォト_レイアウト_画像ダウンロード",
     "(Android)[Button]ScorePhoto_layout_Dl", "(Android)[Button]ScorePhoto_layout_Dl",
     "(Android)[Button]ScorePhoto_layout_Dl", "_Android__Button_ScorePhoto_layout_Dl"),
 ScorePhotolayoutShare(TrackingType.Button, "(Android)[ボタン]スコアフォト_レイアウト_シェア",
     "(Android)[Button]ScorePhoto_layout_Share", "(Android)[Button]ScorePhoto_layout_Share",
     "(Android)[Button]ScorePhoto_layout_Share", "_Android__Button_ScorePhoto_layout_Share"),
 /**
  * Font colour is sent as two Buttons, FontW and FontB. The titles spell out WHITE and BLACK,
  * while the event names keep the single letters "FontW" and "FontB".
  */
 ScorePhotolayoutFontW(TrackingType.Button, "(Android)[ボタン]スコアフォト_レイアウト_文字の色_WHITE",
     "(Android)[Button]ScorePhoto_layout_FontW", "(Android)[Button]ScorePhoto_layout_FontW",
     "(Android)[Button]ScorePhoto_layout_FontW", "_Android__Button_ScorePhoto_layout_FontW"),
 ScorePhotolayoutFontB(TrackingType.Button, "(Android)[ボタン]スコアフォト_レイアウト_文字の色_BLACK",
     "(Android)[Button]ScorePhoto_layout_FontB", "(Android)[Button]ScorePhoto_layout_FontB",
     "(Android)[Button]ScorePhoto_layout_FontB", "_Android__Button_ScorePhoto_layout_FontB"),
 /**
  * ScorePhotoDl is a Dialog, and the two Buttons after it record its answers. If the dialog and
  * then one of ScorePhotoDlNo or ScorePhotoDlYes are each sent, the number of times the dialog
  * opened can be compared with the count of each answer.
  */
 ScorePhotoDl(TrackingType.Dialog, "(Android)[ダイアログ]スコアフォト_画像ダウンロード",
     "(Android)[Dialog]ScorePhoto_Dl", "(Android)[Dialog]ScorePhoto_Dl",
     "(Android)[Dialog]ScorePhoto_Dl", "_Android__Dialog_ScorePhoto_Dl"),
 ScorePhotoDlNo(TrackingType.Button, "(Android)[ボタン]スコアフォト_画像ダウンロードいいえ",
     "(Android)[Button]ScorePhoto_Dl_No", "(Android)[Button]ScorePhoto_Dl_No",
     "(Android)[Button]ScorePhoto_Dl_No", "_Android__Button_ScorePhoto_Dl_No"),
 ScorePhotoDlYes(TrackingType.Button, "(Android)[ボタン]スコアフォト_画像ダウンロードはい",
     "(Android)[Button]ScorePhoto_Dl_Yes", "(Android)[Button]ScorePhoto_Dl_Yes",
     "(Android)[Button]ScorePhoto_Dl_Yes", "_Android__Button_ScorePhoto_Dl_Yes"),
 /**
  * The share dialog uses the same layout as the download dialog above: one Dialog constant and
  * then separate No and Yes Buttons, each with its own name.
  */
 ScorePhotoShare(TrackingType.Dialog, "(Android)[ダイアログ]スコアフォト_シェア",
     "(Android)[Dialog]ScorePhoto_Share", "(Android)[Dialog]ScorePhoto_Share",
     "(Android)[Dialog]ScorePhoto_Share", "_Android__Dialog_ScorePhoto_Share"),
 ScorePhotoShareNo(TrackingType.Button, "(Android)[ボタン]スコアフォト_シェアいいえ",
     "(Android)[Button]ScorePhoto_Share_No", "(Android)[Button]ScorePhoto_Share_No",
     "(Android)[Button]ScorePhoto_Share_No", "_Android__Button_ScorePhoto_Share_No"),
 ScorePhotoShareYes(TrackingType.Button, "(Android)[ボタン]スコアフォト_シェアはい",
     "(Android)[Button]ScorePhoto_Share_Yes", "(Android)[Button]ScorePhoto_Share_Yes",
     "(Android)[Button]ScorePhoto_Share_Yes", "_Android__Button_ScorePhoto_Share_Yes"),
 /**
  * Picture and frame choices on the layout screen use "layoutpic_" and "layoutframe_" in their
  * names. The constant names do not always match the string: ScorePhotoFrameNone, below, sends
  * "layoutframe_noimage".
  */
 ScorePhotoPictureStandard(TrackingType.Button, "(Android)[ボタン]スコアフォト_レイアウト_画像_標準",
     "(Android)[Button]ScorePhoto_layoutpic_standard", "(Android)[Button]ScorePhoto_layoutpic_standard",
     "(Android)[Button]ScorePhoto_layoutpic_standard", "_Android__Button_ScorePhoto_layoutpic_standard"),
 ScorePhotoPicturePhoto(TrackingType.Button, "(Android)[ボタン]スコアフォト_レイアウト_画像_写真",
     "(Android)[Button]ScorePhoto_layoutpic_photo", "(Android)[Button]ScorePhoto_layoutpic_photo",
     "(Android)[Button]ScorePhoto_layoutpic_photo", "_Android__Button_ScorePhoto_layoutpic_photo"),
 ScorePhotoFrameNone(TrackingType.Button, "(Android)[ボタン]スコアフォト_レイアウト_フレーム_なし",
     "(Android)[Button]ScorePhoto_layoutframe_noimage", "(Android)[Button]ScorePhoto_layoutframe_noimage",
     "(Android)[Button]ScorePhoto_layoutframe_noimage", "_Android__Button_ScorePhoto_layoutframe_noimage"),
 ScorePhotoFrameHoleByHole(TrackingType.Button, "(Android)[ボタン]スコアフォト_レイアウト_フレーム_ホール毎",
     "(Android)[Button]ScorePhoto_layoutframe_holebyhole", "(Android)[Button]ScorePhoto_layoutframe_holebyhole",
     "(Android)[Button]ScorePhoto_layoutframe_holebyhole", "_Android__Button_ScorePhoto_layoutframe_holebyhole"),
 ScorePhotoFrameTotal(TrackingType.Button, "(Android)[ボタン]スコアフォト_レイアウト_フレーム_トータル",
     "(Android)[Button]ScorePhoto_layoutframe_total", "(Android)[Button]ScorePhoto_layoutframe_total",
     "(Android)[Button]ScorePhoto_layoutframe_total", "_Android__Button_ScorePhoto_layoutframe_total"),
 ScorePhotoFrameScoara(TrackingType.Button, "(Android)[ボタン]スコアフォト_レイアウト_フレーム_スコアラ",
     "(Android)[Button]ScorePhoto_layoutframe_scoara", "(Android)[Button]ScorePhoto_layoutframe_scoara",
     "(Android)[Button]ScorePhoto_layoutframe_scoara", "_Android__Button_ScorePhoto_layoutframe_scoara"),
 /**
  * ScoreList is a Button whose name ends in "ScoreList", and ScoreListScreen further down ends in
  * the same word. Their Firebase names differ only in the type tag: "_Android__Button_ScoreList"
  * against "_Android__Screen_ScoreList".
  */
 ScoreList(TrackingType.Button, "(Android)[ボタン]スコア一覧_スコアのバックアップ・同期",
     "(Android)[Button]ScoreList", "(Android)[Button]ScoreList",
     "(Android)[Button]ScoreList", "_Android__Button_ScoreList"),
 /**
  * The drawer purchase and premium-info buttons are followed by the two PremiumInfo screens, their
  * Cancel and Purchase buttons, and the PremiumComplete process. Together these cover the purchase
  * flow under the Premium names.
  */
 DrawerPurchaseInfo(TrackingType.Button, "(Android)[ボタン]ドロアー_プレミアムプラン購入手続き",
     "(Android)[Button]Drawer_PurchaseInfo", "(Android)[Button]Drawer_PurchaseInfo",
     "(Android)[Button]Drawer_PurchaseInfo", "_Android__Button_Drawer_PurchaseInfo"),
 DrawerPremiumInfo(TrackingType.Button, "(Android)[ボタン]ドロアー_プレミアムプランについて",
     "(Android)[Button]Drawer_PremiumInfo", "(Android)[Button]Drawer_PremiumInfo",
     "(Android)[Button]Drawer_PremiumInfo", "_Android__Button_Drawer_PremiumInfo"),
 /**
  * PremiumInfoTrial and PremiumInfo are two Screens with matching Cancel and Purchase buttons. The
  * trial buttons carry "_Trial_" in the middle of each name, so a name filter on
  * "PremiumInfo_Cancel" matches only the non-trial button and not "PremiumInfo_Trial_Cancel".
  */
 PremiumInfoTrial(TrackingType.Screen, "(Android)[画面]利用案内_トライアル",
     "(Android)[Screen]PremiumInfo_Trial", "(Android)[Screen]PremiumInfo_Trial",
     "(Android)[Screen]PremiumInfo_Trial", "_Android__Screen_PremiumInfo_Trial"),
 PremiumInfoTrialCancel(TrackingType.Button, "(Android)[ボタン]利用案内_トライアル_キャンセル",
     "(Android)[Button]PremiumInfo_Trial_Cancel", "(Android)[Button]PremiumInfo_Trial_Cancel",
     "(Android)[Button]PremiumInfo_Trial_Cancel", "_Android__Button_PremiumInfo_Trial_Cancel"),
 PremiumInfoTrialPurchase(TrackingType.Button, "(Android)[ボタン]利用案内_トライアル_購入手続き",
     "(Android)[Button]PremiumInfo_Trial_Purchase", "(Android)[Button]PremiumInfo_Trial_Purchase",
     "(Android)[Button]PremiumInfo_Trial_Purchase", "_Android__Button_PremiumInfo_Trial_Purchase"),
 PremiumInfo(TrackingType.Screen, "(Android)[画面]利用案内",
     "(Android)[Screen]PremiumInfo", "(Android)[Screen]PremiumInfo",
     "(Android)[Screen]PremiumInfo", "_Android__Screen_PremiumInfo"),
 PremiumInfoCancel(TrackingType.Button, "(Android)[ボタン]利用案内_キャンセル",
     "(Android)[Button]PremiumInfo_Cancel", "(Android)[Button]PremiumInfo_Cancel",
     "(Android)[Button]PremiumInfo_Cancel", "_Android__Button_PremiumInfo_Cancel"),
 PremiumInfoPurchase(TrackingType.Button, "(Android)[ボタン]利用案内_購入手続き",
     "(Android)[Button]PremiumInfo_Purchase", "(Android)[Button]PremiumInfo_Purchase",
     "(Android)[Button]PremiumInfo_Purchase", "_Android__Button_PremiumInfo_Purchase"),
 /**
  * PremiumComplete is a Process entry. Trial completion has its own constant,
  * PremiumTrialCompleteProcess, near the end of the list, with "Premium_Trial_Complete" in its
  * names. The two completions are therefore two event names.
  */
 PremiumComplete(TrackingType.Process, "(Android)[処理]課金完了",
     "(Android)[Process]Premium_Complete", "(Android)[Process]Premium_Complete",
     "(Android)[Process]Premium_Complete", "_Android__Process_Premium_Complete"),
 RoundInfoPremiumInfo(TrackingType.Button, "(Android)[ボタン]ラウンド情報設定_課金案内",
     "(Android)[Button]RoundInfo_PremiumInfo", "(Android)[Button]RoundInfo_PremiumInfo",
     "(Android)[Button]RoundInfo_PremiumInfo", "_Android__Button_RoundInfo_PremiumInfo"),
 CoursemapInfoCoursemapView(TrackingType.Button, "(Android)[ボタン]コースマップ設定_コースマップ表示",
     "(Android)[Button]CoursemapInfo_CoursemapView", "(Android)[Button]CoursemapInfo_CoursemapView",
     "(Android)[Button]CoursemapInfo_CoursemapView", "_Android__Button_CoursemapInfo_CoursemapView"),
 ScoreDataInfoScorePhoto(TrackingType.Button, "(Android)[ボタン]スコア詳細_スコアフォト",
     "(Android)[Button]ScoreDataInfo_ScorePhoto", "(Android)[Button]ScoreDataInfo_ScorePhoto",
     "(Android)[Button]ScoreDataInfo_ScorePhoto", "_Android__Button_ScoreDataInfo_ScorePhoto"),
 /**
  * TopMenuScoreHistory sends "TopMenu_ScoreHistory". Its title names both score history and login
  * (スコア履歴・ログイン), while the event name carries only ScoreHistory.
  */
 TopMenuScoreHistory(TrackingType.Button, "(Android)[ボタン]トップ_メニュー_スコア履歴・ログイン",
     "(Android)[Button]TopMenu_ScoreHistory", "(Android)[Button]TopMenu_ScoreHistory",
     "(Android)[Button]TopMenu_ScoreHistory", "_Android__Button_TopMenu_ScoreHistory"),
 DrawerPlanCancel(TrackingType.Button, "(Android)[ボタン]ドロアー_プレミアムプラン解約手続き",
     "(Android)[Button]Drawer_PlanCancel", "(Android)[Button]Drawer_PlanCancel",
     "(Android)[Button]Drawer_PlanCancel", "_Android__Button_Drawer_PlanCancel"),
 /**
  * CoursemapScoreInput opens the run of coursemap Buttons, one constant per map feature. None of
  * them has a placeholder, so the no-argument send delivers their strings unchanged and the vararg
  * send has nothing to fill.
  */
 CoursemapScoreInput(TrackingType.Button, "(Android)[ボタン]コースマップ_スコア入力",
     "(Android)[Button]Coursemap_ScoreInput", "(Android)[Button]Coursemap_ScoreInput",
     "(Android)[Button]Coursemap_ScoreInput", "_Android__Button_Coursemap_ScoreInput"),
 CoursemapMapReset(TrackingType.Button, "(Android)[ボタン]コースマップ_マップ表示リセット",
     "(Android)[Button]Coursemap_MapReset", "(Android)[Button]Coursemap_MapReset",
     "(Android)[Button]Coursemap_MapReset", "_Android__Button_Coursemap_MapReset"),
 CoursemapChangeTeeNo(TrackingType.Button, "(Android)[ボタン]コースマップ_ティーNo変更",
     "(Android)[Button]Coursemap_ChangeTeeNo", "(Android)[Button]Coursemap_ChangeTeeNo",
     "(Android)[Button]Coursemap_ChangeTeeNo", "_Android__Button_Coursemap_ChangeTeeNo"),
 CoursemapHazardDistance(TrackingType.Button, "(Android)[ボタン]コースマップ_ハザード距離表示",
     "(Android)[Button]Coursemap_HazardDistance", "(Android)[Button]Coursemap_HazardDistance",
     "(Android)[Button]Coursemap_HazardDistance", "_Android__Button_Coursemap_HazardDistance"),
 CoursemapStraightLine(TrackingType.Button, "(Android)[ボタン]コースマップ_直線ライン表示",
     "(Android)[Button]Coursemap_StraightLine", "(Android)[Button]Coursemap_StraightLine",
     "(Android)[Button]Coursemap_StraightLine", "_Android__Button_Coursemap_StraightLine"),
 CoursemapConcentricCircleDistance(TrackingType.Button, "(Android)[ボタン]コースマップ_同心円距離表示",
     "(Android)[Button]Coursemap_ConcentricCircleDistance", "(Android)[Button]Coursemap_ConcentricCircleDistance",
     "(Android)[Button]Coursemap_ConcentricCircleDistance", "_Android__Button_Coursemap_ConcentricCircleDistance"),
 CoursemapPinPosition(TrackingType.Button, "(Android)[ボタン]コースマップ_ピンポジション設定",
     "(Android)[Button]Coursemap_PinPosition", "(Android)[Button]Coursemap_PinPosition",
     "(Android)[Button]Coursemap_PinPosition", "_Android__Button_Coursemap_PinPosition"),
 CoursemapFlyingDistance(TrackingType.Button, "(Android)[ボタン]コースマップ_飛距離計測",
     "(Android)[Button]Coursemap_FlyingDistance", "(Android)[Button]Coursemap_FlyingDistance",
     "(Android)[Button]Coursemap_FlyingDistance", "_Android__Button_Coursemap_FlyingDistance"),
 /**
  * Location on and location off are separate constants, like the round-end backup toggle. Each
  * state change is one event, named Coursemap_Location_On or Coursemap_Location_Off, and the
  * caller picks by the new state.
  */
 CoursemapLocationOn(TrackingType.Button, "(Android)[ボタン]コースマップ_現在位置_オン",
     "(Android)[Button]Coursemap_Location_On", "(Android)[Button]Coursemap_Location_On",
     "(Android)[Button]Coursemap_Location_On", "_Android__Button_Coursemap_Location_On"),
 CoursemapLocationOff(TrackingType.Button, "(Android)[ボタン]コースマップ_現在位置_オフ",
     "(Android)[Button]Coursemap_Location_Off", "(Android)[Button]Coursemap_Location_Off",
     "(Android)[Button]Coursemap_Location_Off", "_Android__Button_Coursemap_Location_Off"),
 /**
  * CoursemapGPSnavi is the Dialog. The three Buttons after it are its choices: update-speed
  * priority, battery priority and not using the feature. Each has the "Coursemap_GPSnavi_" prefix,
  * which the Dialog's own name lacks after "GPSnavi".
  */
 CoursemapGPSnavi(TrackingType.Dialog, "(Android)[ダイアログ]コースマップ_GPSナビ機能利用_ダイアログ",
     "(Android)[Dialog]Coursemap_GPSnavi", "(Android)[Dialog]Coursemap_GPSnavi",
     "(Android)[Dialog]Coursemap_GPSnavi", "_Android__Dialog_Coursemap_GPSnavi"),
 CoursemapGPSnaviUpdateSpeedPriority(TrackingType.Button, "(Android)[ボタン]コースマップ_GPSナビ機能利用_ダイアログ_更新速度優先",
     "(Android)[Button]Coursemap_GPSnavi_UpdateSpeedPriority", "(Android)[Button]Coursemap_GPSnavi_UpdateSpeedPriority",
     "(Android)[Button]Coursemap_GPSnavi_UpdateSpeedPriority", "_Android__Button_Coursemap_GPSnavi_UpdateSpeedPriority"),
 CoursemapGPSnaviBatteryPriority(TrackingType.Button, "(Android)[ボタン]コースマップ_GPSナビ機能利用_ダイアログ_バッテリー優先",
     "(Android)[Button]Coursemap_GPSnavi_BatteryPriority", "(Android)[Button]Coursemap_GPSnavi_BatteryPriority",
     "(Android)[Button]Coursemap_GPSnavi_BatteryPriority", "_Android__Button_Coursemap_GPSnavi_BatteryPriority"),
 CoursemapGPSnaviDisuse(TrackingType.Button, "(Android)[ボタン]コースマップ_GPSナビ機能利用_ダイアログ_利用しない",
     "(Android)[Button]Coursemap_GPSnavi_Disuse", "(Android)[Button]Coursemap_GPSnavi_Disuse",
     "(Android)[Button]Coursemap_GPSnavi_Disuse", "_Android__Button_Coursemap_GPSnavi_Disuse"),
 /**
  * TopBarGraph is one Button for the bar graph on the top screen. The period filters for the graph
  * are separate Top_Graph_ constants declared later in two runs.
  */
 TopBarGraph(TrackingType.Button, "(Android)[ボタン]トップ_棒グラフスコア",
     "(Android)[Button]Top_BarGraph", "(Android)[Button]Top_BarGraph",
     "(Android)[Button]Top_BarGraph", "_Android__Button_Top_BarGraph"),
 DrawerMYGDO(TrackingType.Button, "(Android)[ボタン]ドロアー_MY_GDO",
     "(Android)[Button]Drawer_MY_GDO", "(Android)[Button]Drawer_MY_GDO",
     "(Android)[Button]Drawer_MY_GDO", "_Android__Button_Drawer_MY_GDO"),
 DrawerFriendSet(TrackingType.Button, "(Android)[ボタン]ドロアー_ゴルフ仲間の登録・変更・削除",
     "(Android)[Button]Drawer_FriendSet", "(Android)[Button]Drawer_FriendSet",
     "(Android)[Button]Drawer_FriendSet", "_Android__Button_Drawer_FriendSet"),
 DrawerFriendList(TrackingType.Button, "(Android)[ボタン]ドロアー_ゴルフ仲間リストへのバックアップ",
     "(Android)[Button]Drawer_FriendList", "(Android)[Button]Drawer_FriendList",
     "(Android)[Button]Drawer_FriendList", "_Android__Button_Drawer_FriendList"),
 DrawerUsedsClub(TrackingType.Button, "(Android)[ボタン]ドロアー_使用クラブ",
     "(Android)[Button]Drawer_UsedsClub", "(Android)[Button]Drawer_UsedsClub",
     "(Android)[Button]Drawer_UsedsClub", "_Android__Button_Drawer_UsedsClub"),
 DrawerUsedsBall(TrackingType.Button, "(Android)[ボタン]ドロアー_使用ボール",
     "(Android)[Button]Drawer_UsedsBall", "(Android)[Button]Drawer_UsedsBall",
     "(Android)[Button]Drawer_UsedsBall", "_Android__Button_Drawer_UsedsBall"),
 DrawerInputMode(TrackingType.Button, "(Android)[ボタン]ドロアー_入力方式",
     "(Android)[Button]Drawer_InputMode", "(Android)[Button]Drawer_InputMode",
     "(Android)[Button]Drawer_InputMode", "_Android__Button_Drawer_InputMode"),
 DrawerScoreLock(TrackingType.Button, "(Android)[ボタン]ドロアー_スコアロック",
     "(Android)[Button]Drawer_ScoreLock", "(Android)[Button]Drawer_ScoreLock",
     "(Android)[Button]Drawer_ScoreLock", "_Android__Button_Drawer_ScoreLock"),
 DrawerScoreDispMode(TrackingType.Button, "(Android)[ボタン]ドロアー_スコア表示モード",
     "(Android)[Button]Drawer_ScoreDispMode", "(Android)[Button]Drawer_ScoreDispMode",
     "(Android)[Button]Drawer_ScoreDispMode", "_Android__Button_Drawer_ScoreDispMode"),
 DrawerHelp(TrackingType.Button, "(Android)[ボタン]ドロアー_ヘルプ",
     "(Android)[Button]Drawer_Help", "(Android)[Button]Drawer_Help",
     "(Android)[Button]Drawer_Help", "_Android__Button_Drawer_Help"),
 DrawerInquiry(TrackingType.Button, "(Android)[ボタン]ドロアー_お問い合わせ",
     "(Android)[Button]Drawer_Inquiry", "(Android)[Button]Drawer_Inquiry",
     "(Android)[Button]Drawer_Inquiry", "_Android__Button_Drawer_Inquiry"),
 DrawerTerms(TrackingType.Button, "(Android)[ボタン]ドロアー_利用規約",
     "(Android)[Button]Drawer_Terms", "(Android)[Button]Drawer_Terms",
     "(Android)[Button]Drawer_Terms", "_Android__Button_Drawer_Terms"),
 DrawerlatestVer(TrackingType.Button, "(Android)[ボタン]ドロアー_最新バージョン",
     "(Android)[Button]Drawer_latestVer", "(Android)[Button]Drawer_latestVer",
     "(Android)[Button]Drawer_latestVer", "_Android__Button_Drawer_latestVer"),
 /**
  * TopScoreInputFirst is recorded under "Top_ScoreInput_First". It is separate from
  * TopMenuScoreInput, which belongs to the TopMenu_ group, so the two ways into score input are
  * counted apart.
  */
 TopScoreInputFirst(TrackingType.Button, "(Android)[ボタン]トップ_スコア入力_初回",
     "(Android)[Button]Top_ScoreInput_First", "(Android)[Button]Top_ScoreInput_First",
     "(Android)[Button]Top_ScoreInput_First", "_Android__Button_Top_ScoreInput_First"),
 TopDrawerMenu(TrackingType.Button, "(Android)[ボタン]トップ_ドロアーメニュー",
     "(Android)[Button]Top_DrawerMenu", "(Android)[Button]Top_DrawerMenu",
     "(Android)[Button]Top_DrawerMenu", "_Android__Button_Top_DrawerMenu"),
 TopLogin(TrackingType.Button, "(Android)[ボタン]トップ_ログイン",
     "(Android)[Button]Top_Login", "(Android)[Button]Top_Login",
     "(Android)[Button]Top_Login", "_Android__Button_Top_Login"),
 /**
  * TopGraphRoundFilter is the filter button itself. The choices it offers are the Top_Graph_
  * entries declared from TopGraph10round onward, each sent as its own event.
  */
 TopGraphRoundFilter(TrackingType.Button, "(Android)[ボタン]トップ_グラフラウンド数フィルター",
     "(Android)[Button]Top_GraphRoundFilter", "(Android)[Button]Top_GraphRoundFilter",
     "(Android)[Button]Top_GraphRoundFilter", "_Android__Button_Top_GraphRoundFilter"),
 TopHelp(TrackingType.Button, "(Android)[ボタン]トップ_ヘルプ",
     "(Android)[Button]Top_Help", "(Android)[Button]Top_Help",
     "(Android)[Button]Top_Help", "_Android__Button_Top_Help"),
 /**
  * The "More" buttons for presents, gear items and score-up share the suffix "_More". The numbered
  * and position buttons for the same sections come later in the list, so each section's buttons
  * are not next to each other in values().
  */
 TopPresentCouponMore(TrackingType.Button, "(Android)[ボタン]トップ_プレゼント・クーポン_もっと見る",
     "(Android)[Button]Top_Present_Coupon_More", "(Android)[Button]Top_Present_Coupon_More",
     "(Android)[Button]Top_Present_Coupon_More", "_Android__Button_Top_Present_Coupon_More"),
 TopGearItemMore(TrackingType.Button, "(Android)[ボタン]トップ_ギア・アイテム_もっと見る",
     "(Android)[Button]Top_GearItem_More", "(Android)[Button]Top_GearItem_More",
     "(Android)[Button]Top_GearItem_More", "_Android__Button_Top_GearItem_More"),
 TopScoreUpMore(TrackingType.Button, "(Android)[ボタン]トップ_スコアアップ_もっと見る",
     "(Android)[Button]Top_ScoreUp_More", "(Android)[Button]Top_ScoreUp_More",
     "(Android)[Button]Top_ScoreUp_More", "_Android__Button_Top_ScoreUp_More"),
 /**
  * DrawerNotLogin and DrawerInLogin are the drawer as a Screen in its two login states.
  * DrawerInLogin sends "Drawer_Login" tagged [Screen], and DrawerLogin further down sends
  * "Drawer_Login" tagged [Button], so the tag is the only difference in their names.
  */
 DrawerNotLogin(TrackingType.Screen, "(Android)[画面]ドロアー_未ログイン",
     "(Android)[Screen]Drawer_NotLogin", "(Android)[Screen]Drawer_NotLogin",
     "(Android)[Screen]Drawer_NotLogin", "_Android__Screen_Drawer_NotLogin"),
 DrawerInLogin(TrackingType.Screen, "(Android)[画面]ドロアー_ログイン",
     "(Android)[Screen]Drawer_Login", "(Android)[Screen]Drawer_Login",
     "(Android)[Screen]Drawer_Login", "_Android__Screen_Drawer_Login"),
 DrawerBack(TrackingType.Button, "(Android)[ボタン]ドロアー_戻る",
     "(Android)[Button]Drawer_Back", "(Android)[Button]Drawer_Back",
     "(Android)[Button]Drawer_Back", "_Android__Button_Drawer_Back"),
 DrawerCompeRule(TrackingType.Button, "(Android)[ボタン]ドロアー_コンペルール",
     "(Android)[Button]Drawer_CompeRule", "(Android)[Button]Drawer_CompeRule",
     "(Android)[Button]Drawer_CompeRule", "_Android__Button_Drawer_CompeRule"),
 DrawerPremiumplanGuideline(TrackingType.Button, "(Android)[ボタン]ドロアー_プレミアムプランガイドライン",
     "(Android)[Button]Drawer_PremiumplanGuideline", "(Android)[Button]Drawer_PremiumplanGuideline",
     "(Android)[Button]Drawer_PremiumplanGuideline", "_Android__Button_Drawer_PremiumplanGuideline"),
 DrawerSpecifiedCommercialTransaction(TrackingType.Button, "(Android)[ボタン]ドロアー_特定商取引法に基づく表示",
     "(Android)[Button]Drawer_SpecifiedCommercialTransaction", "(Android)[Button]Drawer_SpecifiedCommercialTransaction",
     "(Android)[Button]Drawer_SpecifiedCommercialTransaction", "_Android__Button_Drawer_SpecifiedCommercialTransaction"),
 DrawerAppInfo(TrackingType.Button, "(Android)[ボタン]ドロアー_アプリ情報",
     "(Android)[Button]Drawer_AppInfo", "(Android)[Button]Drawer_AppInfo",
     "(Android)[Button]Drawer_AppInfo", "_Android__Button_Drawer_AppInfo"),
 DrawerUserInfo(TrackingType.Button, "(Android)[ボタン]ドロアー_会員情報",
     "(Android)[Button]Drawer_UserInfo", "(Android)[Button]Drawer_UserInfo",
     "(Android)[Button]Drawer_UserInfo", "(Android)[Button]Drawer_UserInfo"),
 DrawerLogout(TrackingType.Button, "(Android)[ボタン]ドロアー_ログアウト",
     "(Android)[Button]Drawer_Logout", "(Android)[Button]Drawer_Logout",
     "(Android)[Button]Drawer_Logout", "_Android__Button_Drawer_Logout"),
 /**
  * DrawerLogin's title includes free-registration text after a slash, ログイン/新規会員登録（無料）. The slash
  * appears only in the title; the event name is "Drawer_Login".
  */
 DrawerLogin(TrackingType.Button, "(Android)[ボタン]ドロアー_ログイン/新規会員登録（無料）",
     "(Android)[Button]Drawer_Login", "(Android)[Button]Drawer_Login",
     "(Android)[Button]Drawer_Login", "_Android__Button_Drawer_Login"),
 /**
  * Coupon slots 1st to 10th are ten separate Buttons, not one entry with a number argument. The
  * slot that is recorded depends only on which constant the caller sends, and a slot past the
  * tenth has no constant.
  */
 TopPresentCoupon1st(TrackingType.Button, "(Android)[ボタン]トップ_プレゼント・クーポン_1枚目",
     "(Android)[Button]Top_Present_Coupon_1st", "(Android)[Button]Top_Present_Coupon_1st",
     "(Android)[Button]Top_Present_Coupon_1st", "_Android__Button_Top_Present_Coupon_1st"),
 TopPresentCoupon2nd(TrackingType.Button, "(Android)[ボタン]トップ_プレゼント・クーポン_2枚目",
     "(Android)[Button]Top_Present_Coupon_2nd", "(Android)[Button]Top_Present_Coupon_2nd",
     "(Android)[Button]Top_Present_Coupon_2nd", "_Android__Button_Top_Present_Coupon_2nd"),
 TopPresentCoupon3rd(TrackingType.Button, "(Android)[ボタン]トップ_プレゼント・クーポン_3枚目",
     "(Android)[Button]Top_Present_Coupon_3rd", "(Android)[Button]Top_Present_Coupon_3rd",
     "(Android)[Button]Top_Present_Coupon_3rd", "_Android__Button_Top_Present_Coupon_3rd"),
 TopPresentCoupon4th(TrackingType.Button, "(Android)[ボタン]トップ_プレゼント・クーポン_4枚目",
     "(Android)[Button]Top_Present_Coupon_4th", "(Android)[Button]Top_Present_Coupon_4th",
     "(Android)[Button]Top_Present_Coupon_4th", "_Android__Button_Top_Present_Coupon_4th"),
 TopPresentCoupon5th(TrackingType.Button, "(Android)[ボタン]トップ_プレゼント・クーポン_5枚目",
     "(Android)[Button]Top_Present_Coupon_5th", "(Android)[Button]Top_Present_Coupon_5th",
     "(Android)[Button]Top_Present_Coupon_5th", "_Android__Button_Top_Present_Coupon_5th"),
 TopPresentCoupon6th(TrackingType.Button, "(Android)[ボタン]トップ_プレゼント・クーポン_6枚目",
     "(Android)[Button]Top_Present_Coupon_6th", "(Android)[Button]Top_Present_Coupon_6th",
     "(Android)[Button]Top_Present_Coupon_6th", "_Android__Button_Top_Present_Coupon_6th"),
 TopPresentCoupon7th(TrackingType.Button, "(Android)[ボタン]トップ_プレゼント・クーポン_7枚目",
     "(Android)[Button]Top_Present_Coupon_7th", "(Android)[Button]Top_Present_Coupon_7th",
     "(Android)[Button]Top_Present_Coupon_7th", "_Android__Button_Top_Present_Coupon_7th"),
 TopPresentCoupon8th(TrackingType.Button, "(Android)[ボタン]トップ_プレゼント・クーポン_8枚目",
     "(Android)[Button]Top_Present_Coupon_8th", "(Android)[Button]Top_Present_Coupon_8th",
     "(Android)[Button]Top_Present_Coupon_8th", "_Android__Button_Top_Present_Coupon_8th"),
 TopPresentCoupon9th(TrackingType.Button, "(Android)[ボタン]トップ_プレゼント・クーポン_9枚目",
     "(Android)[Button]Top_Present_Coupon_9th", "(Android)[Button]Top_Present_Coupon_9th",
     "(Android)[Button]Top_Present_Coupon_9th", "_Android__Button_Top_Present_Coupon_9th"),
 TopPresentCoupon10th(TrackingType.Button, "(Android)[ボタン]トップ_プレゼント・クーポン_10枚目",
     "(Android)[Button]Top_Present_Coupon_10th", "(Android)[Button]Top_Present_Coupon_10th",
     "(Android)[Button]Top_Present_Coupon_10th", "_Android__Button_Top_Present_Coupon_10th"),
 /**
  * Gear item and score-up banners are recorded by position, Top, Middle and Bottom, with three
  * constants for each section. The words are in English in the names and 上段, 中段 and 下段 in the
  * titles.
  */
 TopGearItemTop(TrackingType.Button, "(Android)[ボタン]トップ_ギア・アイテム_上段",
     "(Android)[Button]Top_GearItem_Top", "(Android)[Button]Top_GearItem_Top",
     "(Android)[Button]Top_GearItem_Top", "_Android__Button_Top_GearItem_Top"),
 TopGearItemMiddle(TrackingType.Button, "(Android)[ボタン]トップ_ギア・アイテム_中段",
     "(Android)[Button]Top_GearItem_Middle", "(Android)[Button]Top_GearItem_Middle",
     "(Android)[Button]Top_GearItem_Middle", "_Android__Button_Top_GearItem_Middle"),
 TopGearItemBottom(TrackingType.Button, "(Android)[ボタン]トップ_ギア・アイテム_下段",
     "(Android)[Button]Top_GearItem_Bottom", "(Android)[Button]Top_GearItem_Bottom",
     "(Android)[Button]Top_GearItem_Bottom", "_Android__Button_Top_GearItem_Bottom"),
 TopScoreUpTop(TrackingType.Button, "(Android)[ボタン]トップ_スコアアップ_上段",
     "(Android)[Button]Top_ScoreUp_Top", "(Android)[Button]Top_ScoreUp_Top",
     "(Android)[Button]Top_ScoreUp_Top", "_Android__Button_Top_ScoreUp_Top"),
 TopScoreUpMiddle(TrackingType.Button, "(Android)[ボタン]トップ_スコアアップ_中段",
     "(Android)[Button]Top_ScoreUp_Middle", "(Android)[Button]Top_ScoreUp_Middle",
     "(Android)[Button]Top_ScoreUp_Middle", "_Android__Button_Top_ScoreUp_Middle"),
 TopScoreUpBottom(TrackingType.Button, "(Android)[ボタン]トップ_スコアアップ_下段",
     "(Android)[Button]Top_ScoreUp_Bottom", "(Android)[Button]Top_ScoreUp_Bottom",
     "(Android)[Button]Top_ScoreUp_Bottom", "_Android__Button_Top_ScoreUp_Bottom"),
 /**
  * The graph period filters are split into two runs. This run has 10, 20 and 30 rounds, half a
  * year, one and two years, and all rounds. After TopGraphGraphSetting come 50 and 100 rounds,
  * three months, and three, five and ten years. values() therefore does not list them in order of
  * length.
  */
 TopGraph10round(TrackingType.Button, "(Android)[ボタン]トップ_グラフ_直近10ラウンド",
     "(Android)[Button]Top_Graph_10round", "(Android)[Button]Top_Graph_10round",
     "(Android)[Button]Top_Graph_10round", "_Android__Button_Top_Graph_10round"),
 TopGraph20round(TrackingType.Button, "(Android)[ボタン]トップ_グラフ_直近20ラウンド",
     "(Android)[Button]Top_Graph_20round", "(Android)[Button]Top_Graph_20round",
     "(Android)[Button]Top_Graph_20round", "_Android__Button_Top_Graph_20round"),
 TopGraph30round(TrackingType.Button, "(Android)[ボタン]トップ_グラフ_直近30ラウンド",
     "(Android)[Button]Top_Graph_30round", "(Android)[Button]Top_Graph_30round",
     "(Android)[Button]Top_Graph_30round", "_Android__Button_Top_Graph_30round"),
 TopGraphHalfyear(TrackingType.Button, "(Android)[ボタン]トップ_グラフ_直近半年",
     "(Android)[Button]Top_Graph_0.5year", "(Android)[Button]Top_Graph_0.5year",
     "(Android)[Button]Top_Graph_0.5year", "_Android__Button_Top_Graph_0.5year"),
 TopGraph1year(TrackingType.Button, "(Android)[ボタン]トップ_グラフ_直近1年",
     "(Android)[Button]Top_Graph_1year", "(Android)[Button]Top_Graph_1year",
     "(Android)[Button]Top_Graph_1year", "_Android__Button_Top_Graph_1year"),
 TopGraph2year(TrackingType.Button, "(Android)[ボタン]トップ_グラフ_直近2年",
     "(Android)[Button]Top_Graph_2year", "(Android)[Button]Top_Graph_2year",
     "(Android)[Button]Top_Graph_2year", "_Android__Button_Top_Graph_2year"),
 TopGraphAllround(TrackingType.Button, "(Android)[ボタン]トップ_グラフ_すべてのラウンド",
     "(Android)[Button]Top_Graph_Allround", "(Android)[Button]Top_Graph_Allround",
     "(Android)[Button]Top_Graph_Allround", "_Android__Button_Top_Graph_Allround"),
 /**
  * The _Ad entries are separate Screens for the ad banner areas (広告バナー枠) of the screens they name.
  * Their names end in "_Ad", so they never share a name with GolfCourseSelectMenu or AnalysScore.
  */
 GolfCourseSelectMenuAd(TrackingType.Screen, "(Android)[画面]ゴルフ場選択_選択メニュー_広告バナー枠",
     "(Android)[Screen]GolfCourseSelectMenu_Ad", "(Android)[Screen]GolfCourseSelectMenu_Ad",
     "(Android)[Screen]GolfCourseSelectMenu_Ad", "_Android__Screen_GolfCourseSelectMenu_Ad"),
 AnalysScoreAd(TrackingType.Screen, "(Android)[画面]分析_スコア_広告バナー枠",
     "[Screen]Analys_Score_Ad", "(Android)[Screen]Analys_Score_Ad",
     "(Android)[Screen]Analys_Score_Ad", "_Android__Screen_Analys_Score_Ad"),
 /**
  * UserInfo is the member information Screen. The Buttons after it cover change, account link,
  * mail address change, withdrawal and back, each with the "UserInfo_" prefix.
  */
 UserInfo(TrackingType.Screen, "(Android)[画面]会員情報",
     "(Android)[Screen]UserInfo", "(Android)[Screen]UserInfo",
     "(Android)[Screen]UserInfo", "_Android__Screen_UserInfo"),
 UserInfoUserInfoChange(TrackingType.Button, "(Android)[ボタン]会員情報_会員情報変更",
     "(Android)[Button]UserInfo_UserInfoChange", "(Android)[Button]UserInfo_UserInfoChange",
     "(Android)[Button]UserInfo_UserInfoChange", "_Android__Button_UserInfo_UserInfoChange"),
 UserInfoLinkAccount(TrackingType.Button, "(Android)[ボタン]会員情報_他社サイトとのアカウント連携",
     "(Android)[Button]UserInfo_LinkAccount", "(Android)[Button]UserInfo_LinkAccount",
     "(Android)[Button]UserInfo_LinkAccount", "_Android__Button_UserInfo_LinkAccount"),
 UserInfoMailAddressChange(TrackingType.Button, "(Android)[ボタン]会員情報_メールアドレス変更",
     "(Android)[Button]UserInfo_MailAddressChange", "(Android)[Button]UserInfo_MailAddressChange",
     "(Android)[Button]UserInfo_MailAddressChange", "_Android__Button_UserInfo_MailAddressChange"),
 UserInfoWithdrawal(TrackingType.Button, "(Android)[ボタン]会員情報_GDOクラブ会員の退会手続き",
     "(Android)[Button]UserInfo_withdrawal", "(Android)[Button]UserInfo_withdrawal",
     "(Android)[Button]UserInfo_withdrawal", "_Android__Button_UserInfo_Withdrawal"),
 UserInfoBack(TrackingType.Button, "(Android)[ボタン]会員情報_戻る",
     "(Android)[Button]UserInfo_Back", "(Android)[Button]UserInfo_Back",
     "(Android)[Button]UserInfo_Back", "_Android__Button_UserInfo_Back"),
 /**
  * TopGraphGraphSetting is the graph settings Button and BaseLineSetting is the Screen for the
  * score base line. The second run of graph period entries starts right after them.
  */
 TopGraphGraphSetting(TrackingType.Button, "(Android)[ボタン]トップ_グラフ設定",
     "(Android)[Button]Top_Graph_GraphSetting", "(Android)[Button]Top_Graph_GraphSetting",
     "(Android)[Button]Top_Graph_GraphSetting", "_Android__Button_Top_Graph_GraphSetting"),
 BaseLineSetting(TrackingType.Screen, "(Android)[画面]グラフのスコア基準線",
     "(Android)[Screen]BaseLineSetting", "(Android)[Screen]BaseLineSetting",
     "(Android)[Screen]BaseLineSetting", "_Android__Screen_BaseLineSetting"),
 TopGraph50round(TrackingType.Button, "(Android)[ボタン]トップ_グラフ_直近50ラウンド",
     "(Android)[Button]Top_Graph_50round", "(Android)[Button]Top_Graph_50round",
     "(Android)[Button]Top_Graph_50round", "_Android__Button_Top_Graph_50round"),
 TopGraph100round(TrackingType.Button, "(Android)[ボタン]トップ_グラフ_直近100ラウンド",
     "(Android)[Button]Top_Graph_100round", "(Android)[Button]Top_Graph_100round",
     "(Android)[Button]Top_Graph_100round", "_Android__Button_Top_Graph_100round"),
 TopGraph3month(TrackingType.Button, "(Android)[ボタン]トップ_グラフ_直近3か月",
     "(Android)[Button]Top_Graph_3month", "(Android)[Button]Top_Graph_3month",
     "(Android)[Button]Top_Graph_3month", "_Android__Button_Top_Graph_3month"),
 TopGraph3year(TrackingType.Button, "(Android)[ボタン]トップ_グラフ_直近3年",
     "(Android)[Button]Top_Graph_3year", "(Android)[Button]Top_Graph_3year",
     "(Android)[Button]Top_Graph_3year", "_Android__Button_Top_Graph_3year"),
 TopGraph5year(TrackingType.Button, "(Android)[ボタン]トップ_グラフ_直近5年",
     "(Android)[Button]Top_Graph_5year", "(Android)[Button]Top_Graph_5year",
     "(Android)[Button]Top_Graph_5year", "_Android__Button_Top_Graph_5year"),
 TopGraph10year(TrackingType.Button, "(Android)[ボタン]トップ_グラフ_直近10年",
     "(Android)[Button]Top_Graph_10year", "(Android)[Button]Top_Graph_10year",
     "(Android)[Button]Top_Graph_10year", "_Android__Button_Top_Graph_10year"),
 /**
  * TopGraphYearXXXX is the only constant with %s in its title and in all four names, so its names
  * get a value only through the vararg send. With send(7), the title becomes
  * "(Android)[ボタン]トップ_グラフ_7年", the primary name "(Android)[Button]Top_Graph_Year7", and the
  * Firebase name "_Android__Button_Top_Graph_Year7". The no-argument send passes the strings
  * unformatted, so "%s" itself would be sent.
  */
 TopGraphYearXXXX(TrackingType.Button, "(Android)[ボタン]トップ_グラフ_%s年",
     "(Android)[Button]Top_Graph_Year%s", "(Android)[Button]Top_Graph_Year%s",
     "(Android)[Button]Top_Graph_Year%s", "_Android__Button_Top_Graph_Year%s"),
 /**
  * ScoreHistoryAd is the ad banner Screen for the score history sync screen. The ScoreHistory
  * entries after it cover the logged-out, logged-in, scores-on-server, network-error and filtered
  * cases. Each Dialog is followed by the Buttons that answer it.
  */
 ScoreHistoryAd(TrackingType.Screen, "(Android)[画面]スコア履歴同期_広告バナー枠",
     "(Android)[Screen]ScoreHistory_Ad", "(Android)[Screen]ScoreHistory_Ad",
     "(Android)[Screen]ScoreHistory_Ad", "_Android__Screen_ScoreHistory_Ad"),
 //                          画　面　スコア履歴の同期　　　　未ログイン＆スコア枚数0枚

 /**
  * 未ログイン＆スコア枚数0枚
  */
 ScoreHistoryNotLoggedInNoScores(TrackingType.Dialog, "(Android)[ダイアログ]スコア履歴同期_未ログイン時_スコア枚数0枚",
     "(Android)[Dialog]ScoreHistory_NotLoggedIn_NoScores", "(Android)[Dialog]ScoreHistory_NotLoggedIn_NoScores",
     "(Android)[Dialog]ScoreHistory_NotLoggedIn_NoScores", "_Android__Dialog_ScoreHistory_NotLoggedIn_NoScores"),
 //                          ＜ダイアログ＞スコア履歴同期　未ログイン時　_　スコア枚数0枚　＞スコアを同期する

 ScoreHistoryNotLoggedInNoScoresScoreSync(TrackingType.Button, "(Android)[ボタン]スコア履歴同期_未ログイン時_スコア枚数0枚_同期する",
     "(Android)[Button]ScoreHistory_NotLoggedIn_NoScores_ScoreSync", "(Android)[Button]ScoreHistory_NotLoggedIn_NoScores_ScoreSync",
     "(Android)[Button]ScoreHistory_NotLoggedIn_NoScores_ScoreSync", "_Android__Button_ScoreHistory_NotLoggedIn_NoScores_ScoreSync"),
 //                          ＜ダイアログ＞スコア履歴同期　未ログイン時＆スコア枚数0枚　＞キャンセル
 ScoreHistoryNotLoggedInNoScoresCancel(TrackingType.Button, "(Android)[ボタン]スコア履歴同期_未ログイン時_スコア枚数0枚_キャンセル",
     "(Android)[Button]ScoreHistory_NotLoggedIn_NoScores_Cancel", "(Android)[Button]ScoreHistory_NotLoggedIn_NoScores_Cancel",
     "(Android)[Button]ScoreHistory_NotLoggedIn_NoScores_Cancel", "_Android__Button_ScoreHistory_NotLoggedIn_NoScores_Cancel"),
 //                          ログイン時　＆　スコア枚数0枚                     サーバにスコアなし

 /**
  * ログイン時　＆　スコア枚数0枚
  */
 ScoreHistoryLoggedInNoScoresNoScoresOnTheScoreDB(TrackingType.Dialog, "(Android)[ダイアログ]スコア履歴同期_ログイン時_スコア枚数0枚_スコアDBにスコアなし",
     "(Android)[Dialog]ScoreHistory_LoggedIn_NoScores_NoScoresOnTheScoreDB", "(Android)[Dialog]ScoreHistory_LoggedIn_NoScores_NoScoresOnTheScoreDB",
     "(Android)[Dialog]ScoreHistory_LoggedIn_NoScores_NoScoresOnTheScoreDB", "_Android__Dialog_ScoreHistory_LoggedIn_NoScores_NoScoresOnTheScoreDB"),
 //                          ＜ボタン＞スコア履歴同期　＞　ログイン時＆スコア枚数0枚＆スコアDBにスコアなし＞新規スコア登録
 ScoreHistoryLoggedInNoScoresNoScoresOnTheScoreDBNewScore(TrackingType.Button, "(Android)[ボタン]スコア履歴同期_ログイン時_スコア枚数0枚_スコアDBにスコアなし_新規スコア登録",
     "(Android)[Button]ScoreHistory_LoggedIn_NoScores_NoScoresOnTheScoreDB_NewScore", "(Android)[Button]ScoreHistory_LoggedIn_NoScores_NoScoresOnTheScoreDB_NewScore",
     "(Android)[Button]ScoreHistory_LoggedIn_NoScores_NoScoresOnTheScoreDB_NewScore", "_Android__Button_ScoreHistory_LoggedIn_NoScores_NoScoresOnTheScoreDB_NewScore"),
 //                          ＜ボタン＞スコア履歴同期　＞　ログイン時＆スコア枚数0枚＆スコアDBにスコアなし＞キャンセル
 ScoreHistoryLoggedInNoScoresNoScoresOnTheScoreDBCancel(TrackingType.Button, "(Android)[ボタン]スコア履歴同期_ログイン時_スコア枚数0枚_スコアDBにスコアなし_キャンセル",
     "(Android)[Button]ScoreHistory_LoggedIn_NoScores_NoScoresOnTheScoreDB_Cancel", "(Android)[Button]ScoreHistory_LoggedIn_NoScores_NoScoresOnTheScoreDB_Cancel",
     "(Android)[Button]ScoreHistory_LoggedIn_NoScores_NoScoresOnTheScoreDB_Cancel", "_Android__Button_ScoreHistory_LoggedIn_NoScores_NoScoresOnTheScoreDB_Cancel"),
 //                          ログイン時_＆＿スコア枚数0枚＿サーバにスコアあり                     スコアを同期する
 ScoreHistoryLoggedInNoScoresScoresOnTheScoreDB(TrackingType.Dialog, "(Android)[ダイアログ]スコア履歴同期_ログイン時_スコア枚数0枚_スコアDBにスコアあり",
     "(Android)[Dialog]ScoreHistory_LoggedIn_NoScores_ScoresOnTheScoreDB", "(Android)[Dialog]ScoreHistory_LoggedIn_NoScores_ScoresOnTheScoreDB",
     "(Android)[Dialog]ScoreHistory_LoggedIn_NoScores_ScoresOnTheScoreDB", "_Android__Dialog_ScoreHistory_LoggedIn_NoScores_ScoresOnTheScoreDB"),
 //                          ＜ボタン＞スコア履歴同期　ログイン時＞　スコア枚数0枚＞スコアDB内にスコアあり＞スコアを同期する
 ScoreHistoryLoggedInNoScoresScoresOnTheScoreDBScoreSync(TrackingType.Button, "(Android)[ボタン]スコア履歴同期_ログイン時_スコア枚数0枚_スコアDBにスコアあり_同期する",
     "(Android)[Button]ScoreHistory_LoggedIn_NoScores_ScoresOnTheScoreDB_ScoreSync", "(Android)[Button]ScoreHistory_LoggedIn_NoScores_ScoresOnTheScoreDB_ScoreSync",
     "(Android)[Button]ScoreHistory_LoggedIn_NoScores_ScoresOnTheScoreDB_ScoreSync", "_Android__Button_ScoreHistory_LoggedIn_NoScores_ScoresOnTheScoreDB_ScoreSync"),
 //                          ＜ボタン＞スコア履歴同期　ログイン時＞　スコア枚数0枚＞スコアDB内にスコアあり＞キャンセル
 ScoreHistoryLoggedInNoScoresScoresOnTheScoreDBCancel(TrackingType.Button, "(Android)[ボタン]スコア履歴同期_ログイン時_スコア枚数0枚_スコアDBにスコアあり_キャンセル",
     "(Android)[Button]ScoreHistory_LoggedIn_NoScores_ScoresOnTheScoreDB_Cancel", "(Android)[Button]ScoreHistory_LoggedIn_NoScores_ScoresOnTheScoreDB_Cancel",
     "(Android)[Button]ScoreHistory_LoggedIn_NoScores_ScoresOnTheScoreDB_Cancel", "_Android__Button_ScoreHistory_LoggedIn_NoScores_ScoresOnTheScoreDB_Cancel"),
 //                          ログイン時_＆＿スコア枚数0枚＿通信エラー時
 ScoreHistoryLoggedInNoScoresNetworkError(TrackingType.Dialog, "(Android)[ダイアログ]スコア履歴同期_ログイン時_スコア枚数0枚_通信エラー時",
     "(Android)[Dialog]ScoreHistory_LoggedIn_NoScores_NetworkError", "(Android)[Dialog]ScoreHistory_LoggedIn_NoScores_NetworkError",
     "(Android)[Dialog]ScoreHistory_LoggedIn_NoScores_NetworkError", "_Android__Dialog_ScoreHistory_LoggedIn_NoScores_NetworkError"),
 //                          ＜ボタン＞スコア履歴同期　ログイン時＞　スコア枚数0枚＞通信エラー時　＞スコアを同期する
 ScoreHistoryLoggedInNoScoresNetworkErrorScoreSync(TrackingType.Button, "(Android)[ボタン]スコア履歴同期_ログイン時_スコア枚数0枚_通信エラー時_同期する",
     "(Android)[Button]ScoreHistory_LoggedIn_NoScores_NetworkError_ScoreSync", "(Android)[Button]ScoreHistory_LoggedIn_NoScores_NetworkError_ScoreSync",
     "(Android)[Button]ScoreHistory_LoggedIn_NoScores_NetworkError_ScoreSync", "_Android__Button_ScoreHistory_LoggedIn_NoScores_NetworkError_ScoreSync"),
 //                          ＜ボタン＞スコア履歴同期　ログイン時＞　スコア枚数0枚＞通信エラー時　＞キャンセル
 ScoreHistoryLoggedInNoScoresNetworkErrorCancel(TrackingType.Button, "(Android)[ボタン]スコア履歴同期_ログイン時_スコア枚数0枚_通信エラー時_キャンセル",
     "(Android)[Button]ScoreHistory_LoggedIn_NoScores_NetworkError_Cancel", "(Android)[Button]ScoreHistory_LoggedIn_NoScores_NetworkError_Cancel",
     "(Android)[Button]ScoreHistory_LoggedIn_NoScores_NetworkError_Cancel", "_Android__Button_ScoreHistory_LoggedIn_NoScores_NetworkError_Cancel"),
 //                          スコア枚数0枚＿絞り込み時                   OKボタン
 ScoreHistoryNoScoresfiltered(TrackingType.Dialog, "(Android)[ダイアログ]スコア履歴同期_スコア枚数0枚_絞り込み時",
     "(Android)[Dialog]ScoreHistory_NoScores_filtered", "(Android)[Dialog]ScoreHistory_NoScores_filtered",
     "(Android)[Dialog]ScoreHistory_NoScores_filtered", "_Android__Dialog_ScoreHistory_NoScores_filtered"),
 //                          OK

 ScoreHistoryNoScoresfilteredOk(TrackingType.Button, "(Android)[ボタン]スコア履歴同期_スコア枚数0枚_絞り込み時_OK",
     "(Android)[Button]ScoreHistory_NoScores_filtered_Ok", "(Android)[Button]ScoreHistory_NoScores_filtered_Ok",
     "(Android)[Button]ScoreHistory_NoScores_filtered_Ok", "_Android__Button_ScoreHistory_NoScores_filtered_Ok"),
 /**
  * These six Dialog entries cover a partly missing score error for two input styles, Direct and
  * ＋－, each with putt and companion flags. Their titles start with "(Android)スコア入力" and have no
  * [ダイアログ] tag. A title filter on that tag misses them even though their type is Dialog.
  */
 ScoreInputDirectDialogNotEnteredScoreErrorPuttONCompetitorON(TrackingType.Dialog, "(Android)スコア入力_入力数字_ダイアログ_スコア一部未入力エラー_パットON同伴者あり",
     "(Android)[Dialog]ScoreInput_Direct_NotEnteredScoreError_PuttON_CompetitorON", "(Android)[Dialog]ScoreInput_Direct_NotEnteredScoreError_PuttON_CompetitorON",
     "(Android)[Dialog]ScoreInput_Direct_NotEnteredScoreError_PuttON_CompetitorON", "_Android__Dialog_ScoreInput_Direct_NotEnteredScoreError_PuttON_CompetitorON"),
 ScoreInputDirectDialogNotEnteredScoreErrorPuttONCompetitorOFF(TrackingType.Dialog, "(Android)スコア入力_入力数字_ダイアログ_スコア一部未入力エラー_パットON同伴者なし",
     "(Android)[Dialog]ScoreInput_Direct_NotEnteredScoreError_PuttON_CompetitorOFF", "(Android)[Dialog]ScoreInput_Direct_NotEnteredScoreError_PuttON_CompetitorOFF",
     "(Android)[Dialog]ScoreInput_Direct_NotEnteredScoreError_PuttON_CompetitorOFF", "_Android__Dialog_ScoreInput_Direct_NotEnteredScoreError_PuttON_CompetitorOFF"),
 ScoreInputDirectDialogNotEnteredScoreErrorPuttOFFCompetitorON(TrackingType.Dialog, "(Android)スコア入力_入力数字_ダイアログ_スコア一部未入力エラー_パットOFF同伴者あり",
     "(Android)[Dialog]ScoreInput_Direct_NotEnteredScoreError_PuttOFF_CompetitorON", "(Android)[Dialog]ScoreInput_Direct_NotEnteredScoreError_PuttOFF_CompetitorON",
     "(Android)[Dialog]ScoreInput_Direct_NotEnteredScoreError_PuttOFF_CompetitorON", "_Android__Dialog_ScoreInput_Direct_NotEnteredScoreError_PuttOFF_CompetitorON"),
 /**
  * The PlusMinus names contain the full-width characters ＋－, not ASCII + and -, in every slot. A
  * search for these events has to use the same characters.
  */
 ScoreInputPlusMinusDialogNotEnteredScoreErrorPuttONCompetitorON(TrackingType.Dialog, "(Android)スコア入力_入力＋－_ダイアログ_スコア一部未入力エラー_パットON同伴者あり",
     "(Android)[Dialog]ScoreInput_＋－_NotEnteredScoreError_PuttON_CompetitorON", "(Android)[Dialog]ScoreInput_＋－_NotEnteredScoreError_PuttON_CompetitorON",
     "(Android)[Dialog]ScoreInput_＋－_NotEnteredScoreError_PuttON_CompetitorON", "_Android__Dialog_ScoreInput_＋－_NotEnteredScoreError_PuttON_CompetitorON"),
 ScoreInputPlusMinusDialogNotEnteredScoreErrorPuttONCompetitorOFF(TrackingType.Dialog, "(Android)スコア入力_入力＋－_ダイアログ_スコア一部未入力エラー_パットON同伴者なし",
     "(Android)[Dialog]ScoreInput_＋－_NotEnteredScoreError_PuttON_CompetitorOFF", "(Android)[Dialog]ScoreInput_＋－_NotEnteredScoreError_PuttON_CompetitorOFF",
     "(Android)[Dialog]ScoreInput_＋－_NotEnteredScoreError_PuttON_CompetitorOFF", "_Android__Dialog_ScoreInput_＋－_NotEnteredScoreError_PuttON_CompetitorOFF"),
 ScoreInputPlusMinusDialogNotEnteredScoreErrorPuttOFFCompetitorON(TrackingType.Dialog, "(Android)スコア入力_入力＋－_ダイアログ_スコア一部未入力エラー_パットOFF同伴者あり",
     "(Android)[Dialog]ScoreInput_＋－_NotEnteredScoreError_PuttOFF_CompetitorON", "(Android)[Dialog]ScoreInput_＋－_NotEnteredScoreError_PuttOFF_CompetitorON",
     "(Android)[Dialog]ScoreInput_＋－_NotEnteredScoreError_PuttOFF_CompetitorON", "_Android__Dialog_ScoreInput_＋－_NotEnteredScoreError_PuttOFF_CompetitorON"),
 // Android_ダイアログ同期促し
 AndroidDialogHomesync(TrackingType.Dialog, "(Android)ホーム_ダイアログ_同期促し",
     "(Android)[Dialog]Home_sync", "(Android)[Dialog]Home_sync",
     "(Android)[Dialog]Home_sync", "_Android__Dialog_Home_sync"),
 // Android_ダイアログ同期_進行状況
 AndroidDialogHomesyncProgress(TrackingType.Dialog, "(Android)ホーム_ダイアログ_同期_進行状況",
     "(Android)[Dialog]Home_sync_progress", "(Android)[Dialog]Home_sync_progress",
     "(Android)[Dialog]Home_sync_progress", "_Android__Dialog_Home_sync_progress"),
 // Android_ダイアログ同期_中止_サービス遷移
 AndroidDialogHomesyncCancelProject(TrackingType.Dialog, "(Android)ホーム_ダイアログ_同期_中止_サービス遷移",
     "(Android)[Dialog]Home_sync_cancel_project", "(Android)[Dialog]Home_sync_cancel_project",
     "(Android)[Dialog]Home_sync_cancel_project", "_Android__Dialog_Home_sync_cancel_project"),
 // Android_ダイアログ同期_完了_サービス遷移
 AndroidDialogHomesyncDoneProject(TrackingType.Dialog, "(Android)ホーム_ダイアログ_同期_完了_サービス遷移",
     "(Android)[Dialog]Home_sync_done_project", "(Android)[Dialog]Home_sync_done_project",
     "(Android)[Dialog]Home_sync_done_project", "_Android__Dialog_Home_sync_done_project"),
 // Android_ダイアログ同期_一部エラー_サービス遷移
 AndroidDialogHomesyncErrorProject(TrackingType.Dialog, "(Android)ホーム_ダイアログ_同期_一部エラー_サービス遷移",
     "(Android)[Dialog]Home_sync_error_project", "(Android)[Dialog]Home_sync_error_project",
     "(Android)[Dialog]Home_sync_error_project", "_Android__Dialog_Home_sync_error_project"),
 // Android_ダイアログ同期_通信エラー_サービス遷移
 AndroidDialogHomesyncConnectionerrorProject(TrackingType.Dialog, "(Android)ホーム_ダイアログ_同期_通信エラー_サービス遷移",
     "(Android)[Dialog]Home_sync_connectionerror_project", "(Android)[Dialog]Home_sync_connectionerror_project",
     "(Android)[Dialog]Home_sync_connectionerror_project", "_Android__Dialog_Home_sync_connectionerror_project"),
 // Android_ダイアログ_スコア編集中
 AndroidDialogHomeEditing(TrackingType.Dialog, "(Android)ホーム_ダイアログ_スコア編集中",
     "(Android)[Dialog]Home_editing", "(Android)[Dialog]Home_editing",
     "(Android)[Dialog]Home_editing", "_Android__Dialog_Home_editing"),
 // Android_ダイアログ_同伴者選択
 AndroidDialogMemberCompetitor(TrackingType.Dialog, "(Android)メンバー設定_ダイアログ_同伴者選択",
     "(Android)[Dialog]Member_competitor", "(Android)[Dialog]Member_competitor",
     "(Android)[Dialog]Member_competitor", "_Android__Dialog_Member_competitor"),
 // Android_画面_ゴルフ仲間
 AndroidScreenMemberGolfmember(TrackingType.Screen, "(Android)メンバー設定_画面_ゴルフ仲間",
     "(Android)[Screen]Member_golfmember", "(Android)[Screen]Member_golfmember",
     "(Android)[Screen]Member_golfmember", "_Android__Screen_Member_golfmember"),
 // Android_画面_同伴者リスト
 AndroidScreenMemberCompetitorlist(TrackingType.Screen, "(Android)メンバー設定_画面_同伴者リスト",
     "(Android)[Screen]Member_competitorlist", "(Android)[Screen]Member_competitorlist",
     "(Android)[Screen]Member_competitorlist", "_Android__Screen_Member_competitorlist"),
 // Android_ダイアログ_同伴者上限
 AndroidDialogMemberCompetitormax(TrackingType.Dialog, "(Android)メンバー設定_ダイアログ_同伴者上限",
     "(Android)[Dialog]Member_competitormax", "(Android)[Dialog]Member_competitormax",
     "(Android)[Dialog]Member_competitormax", "_Android__Dialog_Member_competitormax"),
 // Android_ダイアログ_同伴者設定済み
 AndroidDialogRoundInfoCompetitoeDone(TrackingType.Dialog, "(Android)ラウンド情報設定_ダイアログ_同伴者設定済み",
     "(Android)[Dialog]RoundInfo_competitoeDone", "(Android)[Dialog]RoundInfo_competitoeDone",
     "(Android)[Dialog]RoundInfo_competitoeDone", "_Android__Dialog_RoundInfo_competitoeDone"),
 // Android_ダイアログ_ゴルフ仲間メニュー_未連携
 AndroidDialogScoreDataInfoGolfmemberMenuNewevent(TrackingType.Dialog, "(Android)スコア詳細_ダイアログ_ゴルフ仲間メニュー_未連携",
     "(Android)[Dialog]ScoreDataInfo_golfmember_menu_newevent", "(Android)[Dialog]ScoreDataInfo_golfmember_menu_newevent",
     "(Android)[Dialog]ScoreDataInfo_golfmember_menu_newevent", "_Android__Dialog_ScoreDataInfo_golfmember_menu_newevent"),
 // Android_ダイアログ_ゴルフ仲間メニュー_連携済み
 AndroidDialogScoreDataInfoGolfmemberMenuExistingevent(TrackingType.Dialog, "(Android)スコア詳細_ダイアログ_ゴルフ仲間メニュー_連携済み",
     "(Android)[Dialog]ScoreDataInfo_golfmember_menu_existingevent", "(Android)[Dialog]ScoreDataInfo_golfmember_menu_existingevent",
     "(Android)[Dialog]ScoreDataInfo_golfmember_menu_existingevent", "_Android__Dialog_ScoreDataInfo_golfmember_menu_existingevent"),
 // Android_ダイアログ_ゴルフ仲間同期
 AndroidDialogScoreDataInfoGolfmemberSync(TrackingType.Dialog, "(Android)スコア詳細_ダイアログ_ゴルフ仲間同期",
     "(Android)[Dialog]ScoreDataInfo_golfmember_sync", "(Android)[Dialog]ScoreDataInfo_golfmember_sync",
     "(Android)[Dialog]ScoreDataInfo_golfmember_sync", "_Android__Dialog_ScoreDataInfo_golfmember_sync"),
 // Android_ダイアログ_ゴルフ仲間同期_更新済み
 AndroidDialogScoreDataInfoGolfmemberSyncUpdated(TrackingType.Dialog, "(Android)スコア詳細_ダイアログ_ゴルフ仲間同期_更新済み",
     "(Android)[Dialog]ScoreDataInfo_golfmember_sync_updated", "(Android)[Dialog]ScoreDataInfo_golfmember_sync_updated",
     "(Android)[Dialog]ScoreDataInfo_golfmember_sync_updated", "_Android__Dialog_ScoreDataInfo_golfmember_sync_updated"),
 // Android_コースマップ_高低差
 CoursemapElevation(TrackingType.Button, "(Android)[ボタン]コースマップ_高低差",
     "(Android)[Button]Coursemap_Elevation", "(Android)[Button]Coursemap_Elevation",
     "(Android)[Button]Coursemap_Elevation", "_Android__Button_Coursemap_Elevation"),
 /**
  * RoundEndScreen begins a run of plain Screen entries whose constant names end in Screen. The
  * suffix appears only in the constant name; the event names read "(Android)[Screen]RoundEnd" and
  * so on.
  */
 RoundEndScreen(TrackingType.Screen,"(Android)[画面]ラウンド終了",
     "(Android)[Screen]RoundEnd", "(Android)[Screen]RoundEnd",
     "(Android)[Screen]RoundEnd", "_Android__Screen_RoundEnd"),
 ScoreDataInfoScreen(TrackingType.Screen,"(Android)[画面]スコア詳細",
     "(Android)[Screen]ScoreDataInfo","(Android)[Screen]ScoreDataInfo",
     "(Android)[Screen]ScoreDataInfo", "_Android__Screen_ScoreDataInfo"),
 ScoreCardScreen(TrackingType.Screen,"(Android)[画面]スコアカード",
     "(Android)[Screen]ScoreCard", "(Android)[Screen]ScoreCard",
     "(Android)[Screen]ScoreCard", "_Android__Screen_ScoreCard"),
 /**
  * The analysis Screens for FWKeep, ParOn, BogieOn and HDCP join AnalysScore and AnalysPutt from
  * earlier in the list. All use the "Analys_" prefix. The strings write "FWkeep" with a lowercase
  * k, unlike the constant name.
  */
 AnalysFWKeepScreen(TrackingType.Screen,"(Android)[画面]分析_FWキープ",
     "(Android)[Screen]Analys_FWkeep", "(Android)[Screen]Analys_FWkeep",
     "(Android)[Screen]Analys_FWkeep", "_Android__Screen_Analys_FWkeep"),
 AnalysParOnScreen(TrackingType.Screen,"(Android)[画面]分析_パーオン率",
     "(Android)[Screen]Analys_ParOn", "(Android)[Screen]Analys_ParOn",
     "(Android)[Screen]Analys_ParOn", "_Android__Screen_Analys_ParOn"),
 AnalysBogieOnScreen(TrackingType.Screen,"(Android)[画面]分析_ボギーオン率",
     "(Android)[Screen]Analys_BogieOn", "(Android)[Screen]Analys_BogieOn",
     "(Android)[Screen]Analys_BogieOn", "_Android__Screen_Analys_BogieOn"),
 AnalysHDCPScreen(TrackingType.Screen,"(Android)[画面]分析_HDCP",
     "(Android)[Screen]Analys_HDCP", "(Android)[Screen]Analys_HDCP",
     "(Android)[Screen]Analys_HDCP", "_Android__Screen_Analys_HDCP"),
 /**
  * ScoreListScreen's title reads スコア履歴・同期, and SyncScreen after it is a separate Screen titled 同期.
  * A score-list view and a sync view are therefore two event names.
  */
 ScoreListScreen(TrackingType.Screen,"(Android)[画面]スコア履歴・同期",
     "(Android)[Screen]ScoreList", "(Android)[Screen]ScoreList",
     "(Android)[Screen]ScoreList", "_Android__Screen_ScoreList"),
 SyncScreen(TrackingType.Screen,"(Android)[画面]同期",
     "(Android)[Screen]Sync", "(Android)[Screen]Sync",
     "(Android)[Screen]Sync", "_Android__Screen_Sync"),
 MyGdoScreen(TrackingType.Screen,"(Android)[画面]MYGDO",
     "(Android)[Screen]MYGDO", "(Android)[Screen]MYGDO",
     "(Android)[Screen]MYGDO", "_Android__Screen_MYGDO"),
 /**
  * GearItemScreen is the gear screen itself. The tab buttons on it are GearItemTabuRank and
  * GearItemTabuSale, declared earlier in the list.
  */
 GearItemScreen(TrackingType.Screen,"(Android)[画面]ギア・アイテム",
     "(Android)[Screen]GearItem", "(Android)[Screen]GearItem",
     "(Android)[Screen]GearItem", "_Android__Screen_GearItem"),
 ScoreUpRecommendScreen(TrackingType.Screen, "(Android)[画面]スコアアップ_おすすめ",
     "(Android)[Screen]ScoreUp_Recommend", "(Android)[Screen]ScoreUp_Recommend",
     "(Android)[Screen]ScoreUp_Recommend", "_Android__Screen_ScoreUp_Recommend"),
 PresentScreen(TrackingType.Screen, "(Android)[画面]プレゼント",
     "(Android)[Screen]Present", "(Android)[Screen]Present",
     "(Android)[Screen]Present", "_Android__Screen_Present"),
 /**
  * The two LP screens have constant names starting with Score, but their event names start with
  * "ShopApp_" and "YoyakuApp_". Search by the strings, not by the constant names.
  */
 ScoreShopAppLPScreen(TrackingType.Screen, "(Android)[画面]ショップアプリ紹介_LP画面",
     "(Android)[Screen]ShopApp_LP", "(Android)[Screen]ShopApp_LP",
     "(Android)[Screen]ShopApp_LP", "_Android__Screen_ShopApp_LP"),
 ScoreYoyakuAppLPScreen(TrackingType.Screen, "(Android)[画面]ゴルフ場予約アプリ紹介_LP画面",
     "(Android)[Screen]YoyakuApp_LP", "(Android)[Screen]YoyakuApp_LP",
     "(Android)[Screen]YoyakuApp_LP", "_Android__Screen_YoyakuApp_LP"),
 NoticeScreen(TrackingType.Screen, "(Android)[画面]お知らせ",
     "(Android)[Screen]Notice", "(Android)[Screen]Notice",
     "(Android)[Screen]Notice", "_Android__Screen_Notice"),
 LoginScreen(TrackingType.Screen, "(Android)[画面]ログイン",
     "(Android)[Screen]Login", "(Android)[Screen]Login",
     "(Android)[Screen]Login", "_Android__Screen_Login"),
 /**
  * The coursemap golf-course select screen sends "CourseMap_" with a capital M. The hole screens
  * after it and the earlier Coursemap entries send "Coursemap_". A case-sensitive filter treats
  * these as different prefixes.
  */
 CourseMapGolfCourseSelectMenuTopScreen(TrackingType.Screen, "(Android)[画面]コースマップ_ゴルフ場選択_トップ",
     "(Android)[Screen]CourseMap_GolfCourseSelectMenu_Top", "(Android)[Screen]CourseMap_GolfCourseSelectMenu_Top",
     "(Android)[Screen]CourseMap_GolfCourseSelectMenu_Top", "_Android__Screen_CourseMap_GolfCourseSelectMenu_Top"),
 /**
  * CourseMapFront1Screen starts 27 paid-version hole screens (title suffix 有料版) in Front, Back,
  * Add order, following the ScoreInput hole run. The 27 free-version screens come after them, with
  * "_Free" appended to each name and 無料版 in the title, for 54 coursemap hole constants in all. The
  * caller picks both the version and the hole.
  */
 CourseMapFront1Screen(TrackingType.Screen, "(Android)[画面]コースマップ_前半1H_有料版",
     "(Android)[Screen]Coursemap_Front1", "(Android)[Screen]Coursemap_Front1",
     "(Android)[Screen]Coursemap_Front1", "_Android__Screen_Coursemap_Front1"),
 CourseMapFront2Screen(TrackingType.Screen, "(Android)[画面]コースマップ_前半2H_有料版",
     "(Android)[Screen]Coursemap_Front2", "(Android)[Screen]Coursemap_Front2",
     "(Android)[Screen]Coursemap_Front2", "_Android__Screen_Coursemap_Front2"),
 CourseMapFront3Screen(TrackingType.Screen, "(Android)[画面]コースマップ_前半3H_有料版",
     "(Android)[Screen]Coursemap_Front3", "(Android)[Screen]Coursemap_Front3",
     "(Android)[Screen]Coursemap_Front3", "_Android__Screen_Coursemap_Front3"),
 CourseMapFront4Screen(TrackingType.Screen, "(Android)[画面]コースマップ_前半4H_有料版",
     "(Android)[Screen]Coursemap_Front4", "(Android)[Screen]Coursemap_Front4",
     "(Android)[Screen]Coursemap_Front4", "_Android__Screen_Coursemap_Front4"),
 CourseMapFront5Screen(TrackingType.Screen, "(Android)[画面]コースマップ_前半5H_有料版",
     "(Android)[Screen]Coursemap_Front5", "(Android)[Screen]Coursemap_Front5",
     "(Android)[Screen]Coursemap_Front5", "_Android__Screen_Coursemap_Front5"),
 CourseMapFront6Screen(TrackingType.Screen, "(Android)[画面]コースマップ_前半6H_有料版",
     "(Android)[Screen]Coursemap_Front6", "(Android)[Screen]Coursemap_Front6",
     "(Android)[Screen]Coursemap_Front6", "_Android__Screen_Coursemap_Front6"),
 CourseMapFront7Screen(TrackingType.Screen, "(Android)[画面]コースマップ_前半7H_有料版",
     "(Android)[Screen]Coursemap_Front7", "(Android)[Screen]Coursemap_Front7",
     "(Android)[Screen]Coursemap_Front7", "_Android__Screen_Coursemap_Front7"),
 CourseMapFront8Screen(TrackingType.Screen, "(Android)[画面]コースマップ_前半8H_有料版",
     "(Android)[Screen]Coursemap_Front8", "(Android)[Screen]Coursemap_Front8",
     "(Android)[Screen]Coursemap_Front8", "_Android__Screen_Coursemap_Front8"),
 CourseMapFront9Screen(TrackingType.Screen, "(Android)[画面]コースマップ_前半9H_有料版",
     "(Android)[Screen]Coursemap_Front9", "(Android)[Screen]Coursemap_Front9",
     "(Android)[Screen]Coursemap_Front9", "_Android__Screen_Coursemap_Front9"),
 /**
  * Back is capitalised here, as in "Coursemap_Back1", unlike the "ScoreInput_back" hole names.
  */
 CourseMapBack1Screen(TrackingType.Screen, "(Android)[画面]コースマップ_後半1H_有料版",
     "(Android)[Screen]Coursemap_Back1", "(Android)[Screen]Coursemap_Back1",
     "(Android)[Screen]Coursemap_Back1", "_Android__Screen_Coursemap_Back1"),
 CourseMapBack2Screen(TrackingType.Screen, "(Android)[画面]コースマップ_後半2H_有料版",
     "(Android)[Screen]Coursemap_Back2", "(Android)[Screen]Coursemap_Back2",
     "(Android)[Screen]Coursemap_Back2", "_Android__Screen_Coursemap_Back2"),
 CourseMapBack3Screen(TrackingType.Screen, "(Android)[画面]コースマップ_後半3H_有料版",
     "(Android)[Screen]Coursemap_Back3", "(Android)[Screen]Coursemap_Back3",
     "(Android)[Screen]Coursemap_Back3", "_Android__Screen_Coursemap_Back3"),
 CourseMapBack4Screen(TrackingType.Screen, "(Android)[画面]コースマップ_後半4H_有料版",
     "(Android)[Screen]Coursemap_Back4", "(Android)[Screen]Coursemap_Back4",
     "(Android)[Screen]Coursemap_Back4", "_Android__Screen_Coursemap_Back4"),
 CourseMapBack5Screen(TrackingType.Screen, "(Android)[画面]コースマップ_後半5H_有料版",
     "(Android)[Screen]Coursemap_Back5", "(Android)[Screen]Coursemap_Back5",
     "(Android)[Screen]Coursemap_Back5", "_Android__Screen_Coursemap_Back5"),
 CourseMapBack6Screen(TrackingType.Screen, "(Android)[画面]コースマップ_後半6H_有料版",
     "(Android)[Screen]Coursemap_Back6", "(Android)[Screen]Coursemap_Back6",
     "(Android)[Screen]Coursemap_Back6", "_Android__Screen_Coursemap_Back6"),
 CourseMapBack7Screen(TrackingType.Screen, "(Android)[画面]コースマップ_後半7H_有料版",
     "(Android)[Screen]Coursemap_Back7", "(Android)[Screen]Coursemap_Back7",
     "(Android)[Screen]Coursemap_Back7", "_Android__Screen_Coursemap_Back7"),
 CourseMapBack8Screen(TrackingType.Screen, "(Android)[画面]コースマップ_後半8H_有料版",
     "(Android)[Screen]Coursemap_Back8", "(Android)[Screen]Coursemap_Back8",
     "(Android)[Screen]Coursemap_Back8", "_Android__Screen_Coursemap_Back8"),
 CourseMapBack9Screen(TrackingType.Screen, "(Android)[画面]コースマップ_後半9H_有料版",
     "(Android)[Screen]Coursemap_Back9", "(Android)[Screen]Coursemap_Back9",
     "(Android)[Screen]Coursemap_Back9", "_Android__Screen_Coursemap_Back9"),
 CourseMapAdd1Screen(TrackingType.Screen, "(Android)[画面]コースマップ_追加1H_有料版",
     "(Android)[Screen]Coursemap_Add1", "(Android)[Screen]Coursemap_Add1",
     "(Android)[Screen]Coursemap_Add1", "_Android__Screen_Coursemap_Add1"),
 CourseMapAdd2Screen(TrackingType.Screen, "(Android)[画面]コースマップ_追加2H_有料版",
     "(Android)[Screen]Coursemap_Add2", "(Android)[Screen]Coursemap_Add2",
     "(Android)[Screen]Coursemap_Add2", "_Android__Screen_Coursemap_Add2"),
 CourseMapAdd3Screen(TrackingType.Screen, "(Android)[画面]コースマップ_追加3H_有料版",
     "(Android)[Screen]Coursemap_Add3", "(Android)[Screen]Coursemap_Add3",
     "(Android)[Screen]Coursemap_Add3", "_Android__Screen_Coursemap_Add3"),
 CourseMapAdd4Screen(TrackingType.Screen, "(Android)[画面]コースマップ_追加4H_有料版",
     "(Android)[Screen]Coursemap_Add4", "(Android)[Screen]Coursemap_Add4",
     "(Android)[Screen]Coursemap_Add4", "_Android__Screen_Coursemap_Add4"),
 CourseMapAdd5Screen(TrackingType.Screen, "(Android)[画面]コースマップ_追加5H_有料版",
     "(Android)[Screen]Coursemap_Add5", "(Android)[Screen]Coursemap_Add5",
     "(Android)[Screen]Coursemap_Add5", "_Android__Screen_Coursemap_Add5"),
 CourseMapAdd6Screen(TrackingType.Screen, "(Android)[画面]コースマップ_追加6H_有料版",
     "(Android)[Screen]Coursemap_Add6", "(Android)[Screen]Coursemap_Add6",
     "(Android)[Screen]Coursemap_Add6", "_Android__Screen_Coursemap_Add6"),
 CourseMapAdd7Screen(TrackingType.Screen, "(Android)[画面]コースマップ_追加7H_有料版",
     "(Android)[Screen]Coursemap_Add7", "(Android)[Screen]Coursemap_Add7",
     "(Android)[Screen]Coursemap_Add7", "_Android__Screen_Coursemap_Add7"),
 CourseMapAdd8Screen(TrackingType.Screen, "(Android)[画面]コースマップ_追加8H_有料版",
     "(Android)[Screen]Coursemap_Add8", "(Android)[Screen]Coursemap_Add8",
     "(Android)[Screen]Coursemap_Add8", "_Android__Screen_Coursemap_Add8"),
 CourseMapAdd9Screen(TrackingType.Screen, "(Android)[画面]コースマップ_追加9H_有料版",
     "(Android)[Screen]Coursemap_Add9", "(Android)[Screen]Coursemap_Add9",
     "(Android)[Screen]Coursemap_Add9", "_Android__Screen_Coursemap_Add9"),
 /**
  * A free-version hole screen differs from the paid one only by the trailing "_Free" and the title
  * suffix. So "(Android)[Screen]Coursemap_Front1" is a prefix of
  * "(Android)[Screen]Coursemap_Front1_Free", and a prefix filter on a paid name also catches the
  * free one.
  */
 CourseMapFront1FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_前半1H_無料版",
     "(Android)[Screen]Coursemap_Front1_Free", "(Android)[Screen]Coursemap_Front1_Free",
     "(Android)[Screen]Coursemap_Front1_Free", "_Android__Screen_Coursemap_Front1_Free"),
 CourseMapFront2FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_前半2H_無料版",
     "(Android)[Screen]Coursemap_Front2_Free", "(Android)[Screen]Coursemap_Front2_Free",
     "(Android)[Screen]Coursemap_Front2_Free", "_Android__Screen_Coursemap_Front2_Free"),
 CourseMapFront3FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_前半3H_無料版",
     "(Android)[Screen]Coursemap_Front3_Free", "(Android)[Screen]Coursemap_Front3_Free",
     "(Android)[Screen]Coursemap_Front3_Free", "_Android__Screen_Coursemap_Front3_Free"),
 CourseMapFront4FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_前半4H_無料版",
     "(Android)[Screen]Coursemap_Front4_Free", "(Android)[Screen]Coursemap_Front4_Free",
     "(Android)[Screen]Coursemap_Front4_Free", "_Android__Screen_Coursemap_Front4_Free"),
 CourseMapFront5FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_前半5H_無料版",
     "(Android)[Screen]Coursemap_Front5_Free", "(Android)[Screen]Coursemap_Front5_Free",
     "(Android)[Screen]Coursemap_Front5_Free", "_Android__Screen_Coursemap_Front5_Free"),
 CourseMapFront6FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_前半6H_無料版",
     "(Android)[Screen]Coursemap_Front6_Free", "(Android)[Screen]Coursemap_Front6_Free",
     "(Android)[Screen]Coursemap_Front6_Free", "_Android__Screen_Coursemap_Front6_Free"),
 CourseMapFront7FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_前半7H_無料版",
     "(Android)[Screen]Coursemap_Front7_Free", "(Android)[Screen]Coursemap_Front7_Free",
     "(Android)[Screen]Coursemap_Front7_Free", "_Android__Screen_Coursemap_Front7_Free"),
 CourseMapFront8FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_前半8H_無料版",
     "(Android)[Screen]Coursemap_Front8_Free", "(Android)[Screen]Coursemap_Front8_Free",
     "(Android)[Screen]Coursemap_Front8_Free", "_Android__Screen_Coursemap_Front8_Free"),
 CourseMapFront9FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_前半9H_無料版",
     "(Android)[Screen]Coursemap_Front9_Free", "(Android)[Screen]Coursemap_Front9_Free",
     "(Android)[Screen]Coursemap_Front9_Free", "_Android__Screen_Coursemap_Front9_Free"),
 CourseMapBack1FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_後半1H_無料版",
     "(Android)[Screen]Coursemap_Back1_Free", "(Android)[Screen]Coursemap_Back1_Free",
     "(Android)[Screen]Coursemap_Back1_Free", "_Android__Screen_Coursemap_Back1_Free"),
 CourseMapBack2FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_後半2H_無料版",
     "(Android)[Screen]Coursemap_Back2_Free", "(Android)[Screen]Coursemap_Back2_Free",
     "(Android)[Screen]Coursemap_Back2_Free", "_Android__Screen_Coursemap_Back2_Free"),
 CourseMapBack3FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_後半3H_無料版",
     "(Android)[Screen]Coursemap_Back3_Free", "(Android)[Screen]Coursemap_Back3_Free",
     "(Android)[Screen]Coursemap_Back3_Free", "_Android__Screen_Coursemap_Back3_Free"),
 CourseMapBack4FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_後半4H_無料版",
     "(Android)[Screen]Coursemap_Back4_Free", "(Android)[Screen]Coursemap_Back4_Free",
     "(Android)[Screen]Coursemap_Back4_Free", "_Android__Screen_Coursemap_Back4_Free"),
 CourseMapBack5FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_後半5H_無料版",
     "(Android)[Screen]Coursemap_Back5_Free", "(Android)[Screen]Coursemap_Back5_Free",
     "(Android)[Screen]Coursemap_Back5_Free", "_Android__Screen_Coursemap_Back5_Free"),
 CourseMapBack6FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_後半6H_無料版",
     "(Android)[Screen]Coursemap_Back6_Free", "(Android)[Screen]Coursemap_Back6_Free",
     "(Android)[Screen]Coursemap_Back6_Free", "_Android__Screen_Coursemap_Back6_Free"),
 CourseMapBack7FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_後半7H_無料版",
     "(Android)[Screen]Coursemap_Back7_Free", "(Android)[Screen]Coursemap_Back7_Free",
     "(Android)[Screen]Coursemap_Back7_Free", "_Android__Screen_Coursemap_Back7_Free"),
 CourseMapBack8FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_後半8H_無料版",
     "(Android)[Screen]Coursemap_Back8_Free", "(Android)[Screen]Coursemap_Back8_Free",
     "(Android)[Screen]Coursemap_Back8_Free", "_Android__Screen_Coursemap_Back8_Free"),
 CourseMapBack9FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_後半9H_無料版",
     "(Android)[Screen]Coursemap_Back9_Free", "(Android)[Screen]Coursemap_Back9_Free",
     "(Android)[Screen]Coursemap_Back9_Free", "_Android__Screen_Coursemap_Back9_Free"),
 CourseMapAdd1FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_追加1H_無料版",
     "(Android)[Screen]Coursemap_Add1_Free", "(Android)[Screen]Coursemap_Add1_Free",
     "(Android)[Screen]Coursemap_Add1_Free", "_Android__Screen_Coursemap_Add1_Free"),
 CourseMapAdd2FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_追加2H_無料版",
     "(Android)[Screen]Coursemap_Add2_Free", "(Android)[Screen]Coursemap_Add2_Free",
     "(Android)[Screen]Coursemap_Add2_Free", "_Android__Screen_Coursemap_Add2_Free"),
 CourseMapAdd3FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_追加3H_無料版",
     "(Android)[Screen]Coursemap_Add3_Free", "(Android)[Screen]Coursemap_Add3_Free",
     "(Android)[Screen]Coursemap_Add3_Free", "_Android__Screen_Coursemap_Add3_Free"),
 CourseMapAdd4FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_追加4H_無料版",
     "(Android)[Screen]Coursemap_Add4_Free", "(Android)[Screen]Coursemap_Add4_Free",
     "(Android)[Screen]Coursemap_Add4_Free", "_Android__Screen_Coursemap_Add4_Free"),
 CourseMapAdd5FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_追加5H_無料版",
     "(Android)[Screen]Coursemap_Add5_Free", "(Android)[Screen]Coursemap_Add5_Free",
     "(Android)[Screen]Coursemap_Add5_Free", "_Android__Screen_Coursemap_Add5_Free"),
 CourseMapAdd6FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_追加6H_無料版",
     "(Android)[Screen]Coursemap_Add6_Free", "(Android)[Screen]Coursemap_Add6_Free",
     "(Android)[Screen]Coursemap_Add6_Free", "_Android__Screen_Coursemap_Add6_Free"),
 CourseMapAdd7FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_追加7H_無料版",
     "(Android)[Screen]Coursemap_Add7_Free", "(Android)[Screen]Coursemap_Add7_Free",
     "(Android)[Screen]Coursemap_Add7_Free", "_Android__Screen_Coursemap_Add7_Free"),
 CourseMapAdd8FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_追加8H_無料版",
     "(Android)[Screen]Coursemap_Add8_Free", "(Android)[Screen]Coursemap_Add8_Free",
     "(Android)[Screen]Coursemap_Add8_Free", "_Android__Screen_Coursemap_Add8_Free"),
 CourseMapAdd9FreeScreen(TrackingType.Screen, "(Android)[画面]コースマップ_追加9H_無料版",
     "(Android)[Screen]Coursemap_Add9_Free", "(Android)[Screen]Coursemap_Add9_Free",
     "(Android)[Screen]Coursemap_Add9_Free", "_Android__Screen_Coursemap_Add9_Free"),
 /**
  * CompeCreateScreen and CompeDetailScreen are Screens. Their names use "Compe", as do the
  * TopMenu_Compe button and the Compe versions of the save buttons.
  */
 CompeCreateScreen(TrackingType.Screen, "(Android)[画面]コンペ作成",
     "(Android)[Screen]CompeCreate", "(Android)[Screen]CompeCreate",
     "(Android)[Screen]CompeCreate", "_Android__Screen_CompeCreate"),
 CompeDetailScreen(TrackingType.Screen, "(Android)[画面]コンペ詳細",
     "(Android)[Screen]CompeDetail", "(Android)[Screen]CompeDetail",
     "(Android)[Screen]CompeDetail", "_Android__Screen_CompeDetail"),
 /**
  * PremiumTrialCompleteProcess is a Process entry separate from PremiumComplete. A trial
  * completion and a regular purchase completion are therefore sent under two different names.
  */
 PremiumTrialCompleteProcess(TrackingType.Process, "(Android)[処理]課金完了_トライアル",
     "(Android)[Process]Premium_Trial_Complete", "(Android)[Process]Premium_Trial_Complete",
     "(Android)[Process]Premium_Trial_Complete", "_Android__Process_Premium_Trial_Complete"),
 /**
  * CourseMapPremiumInfoDialog is a Dialog with the name "Coursemap_PremiumInfo". It is separate
  * from the RoundInfo_PremiumInfo Button and from the PremiumInfo screens.
  */
 CourseMapPremiumInfoDialog(TrackingType.Dialog, "(Android)[ダイアログ]コースマップ_課金案内",
     "(Android)[Dialog]Coursemap_PremiumInfo", "(Android)[Dialog]Coursemap_PremiumInfo",
     "(Android)[Dialog]Coursemap_PremiumInfo", "_Android__Dialog_Coursemap_PremiumInfo"),
 /**
  * This constant and the last one record the green switch and green target switch Buttons.
  * "Coursemap_GreenSwitch" is not a prefix of "Coursemap_GreenTargetSwitch", so a prefix filter on
  * the first does not pick up the second.
  */
 CourseMapGreenSwitchEvent(TrackingType.Button, "(Android)[ボタン]コースマップ_グリーン切替",
     "(Android)[Button]Coursemap_GreenSwitch", "(Android)[Button]Coursemap_GreenSwitch",
     "(Android)[Button]Coursemap_GreenSwitch", "_Android__Button_Coursemap_GreenSwitch"),
 /**
  * This is the last constant; the semicolon after it ends the list before the send functions. A
  * new constant needs a comma added here first. Appending new constants below keeps every
  * existing ordinal unchanged.
  */
 CourseMapGreenTargetSwitchEvent(TrackingType.Button, "(Android)[ボタン]コースマップ_グリーン目標点切替",
     "(Android)[Button]Coursemap_GreenTargetSwitch", "(Android)[Button]Coursemap_GreenTargetSwitch",
     "(Android)[Button]Coursemap_GreenTargetSwitch", "_Android__Button_Coursemap_GreenTargetSwitch")
/**
 * The semicolon ends the constant list, and every member after it is shared by all constants. Each
 * send function reads the type, title and name fields of the constant it is called on.
 */
;

    /**
     * Sends this event to all four services with no formatting, so the strings go out exactly as
     * declared; a constant with %s, such as TopGraphYearXXXX, sends the literal placeholder.
     * Kotlin resolves a call to send() with no arguments to this overload, not to the vararg one.
     */
    fun send() {
        // The four calls run in a fixed order: Google Analytics, Repro, AppsFlyer, then Firebase.
        // Nothing here catches an exception, so if one call throws, the services after it are not
        // called for this event.
        sendToGoogleAnalytics()
        sendToRepro()
        sendToAppsFlyer()
        // Firebase is last, so any exception in one of the three calls before it stops the
        // Firebase send.
        sendToFirebase()
    }

    /**
     * The same arguments fill both the title string and each service's string. For example,
     * "score/%s" with 12 gives "score/12". Too few arguments for a placeholder throws.
     */
    fun send(vararg replace: Any?) {
        // Each sendTo call formats the title and its own name again from the same arguments, so
        // the title is formatted four times. Each TrackingInfo is built before its service is
        // called. A missing argument for the title therefore throws before GoogleAnalytics.send
        // runs, and nothing is sent; a failure in only a later name leaves the earlier services
        // already sent. A null argument formats as "null" under %s.
        sendToGoogleAnalytics(*replace)
        sendToRepro(*replace)
        sendToAppsFlyer(*replace)
        sendToFirebase(*replace)
    }

    /**
     * Uses primaryName as the event name and passes the title unchanged. This path never calls
     * String.format, so a % in any string goes out as written.
     */
    fun sendToGoogleAnalytics() {
        // A new TrackingInfo is built on every call from the constant's fields. The constant
        // itself is never changed, so repeated sends of the same constant pass the same three
        // values.
        GoogleAnalytics.send(TrackingInfo(type, title, primaryName))
    }

    /**
     * Formats the title and primaryName with the same argument array. String.format ignores
     * arguments beyond the placeholders, so send(7) on a constant with no %s sends its strings
     * unchanged. A literal % in a string must be written %% for this path, or formatting throws.
     */
    fun sendToGoogleAnalytics(vararg replace: Any?) {
        // String.format here is the overload without a Locale, so it uses the default locale. For
        // %s with a String or Int argument, the result is the argument's plain string form, as in
        // "Top_Graph_Year7".
        GoogleAnalytics.send(
            TrackingInfo(
                type,
                String.format(title, *replace),
                String.format(primaryName, *replace)
            )
        )
    }

    /**
     * Repro receives the secondaryName slot. For most constants it holds the same text as
     * primaryName, so this call and the Google Analytics call usually differ only in the target
     * object.
     */
    fun sendToRepro() {
        Repro.send(TrackingInfo(type, title, secondaryName))
    }

    /**
     * Applies the same formatting as the Google Analytics overload, this time to secondaryName.
     * The formatted title is computed again here, not reused from the earlier call.
     */
    fun sendToRepro(vararg replace: Any?) {
        Repro.send(
            TrackingInfo(
                type,
                String.format(title, *replace),
                String.format(secondaryName, *replace)
            )
        )
    }

    /**
     * AppsFlyer gets tertiaryName. For TopGraphYearXXXX, send(7) gives it
     * "(Android)[Button]Top_Graph_Year7", the same text Repro receives.
     */
    fun sendToAppsFlyer() {
        AppsFlyer.send(TrackingInfo(type, title, tertiaryName))
    }

    /**
     * Formats tertiaryName with the same arguments as the other slots. When every slot has one %s,
     * as in TopGraphYearXXXX, an argument list that fills the title fills this name too.
     */
    fun sendToAppsFlyer(vararg replace: Any?) {
        AppsFlyer.send(
            TrackingInfo(
                type,
                String.format(title, *replace),
                String.format(tertiaryName, *replace)
            )
        )
    }

    /**
     * Firebase receives quaternaryName, the slot that for new-scheme entries is written with
     * underscores in place of brackets and parentheses. "(Android)[Screen]Top" is therefore sent
     * here as "_Android__Screen_Top".
     */
    fun sendToFirebase() {
        Firebase.send(TrackingInfo(type, title, quaternaryName))
    }

    /**
     * The %s in a Firebase name is filled after the underscore rewrite, which is already part of
     * the declared string. An argument containing brackets or spaces therefore goes into the
     * Firebase name unchanged.
     */
    fun sendToFirebase(vararg replace: Any?) {
        Firebase.send(
            TrackingInfo(
                type,
                String.format(title, *replace),
                String.format(quaternaryName, *replace)
            )
        )
    }
}
