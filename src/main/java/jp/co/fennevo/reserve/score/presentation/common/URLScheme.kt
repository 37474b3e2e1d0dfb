package jp.co.fennevo.reserve.score.presentation.common

import android.content.Intent
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.NewAnalysisActivity
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.ParFragment
import jp.co.fennevo.reserve.score.presentation.view.billing.PremiumPlanActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.list.CompeListActivity
import jp.co.fennevo.reserve.score.presentation.view.coursemap.courseselect.CourseSelectActivity
import jp.co.fennevo.reserve.score.presentation.view.gear.GearTabActivity
import jp.co.fennevo.reserve.score.presentation.view.history.ScoreHistoryActivity
import jp.co.fennevo.reserve.score.presentation.view.home.MainActivity
import jp.co.fennevo.reserve.score.presentation.view.input.courseselect.SelectCourseSearchTypeActivity
import jp.co.fennevo.reserve.score.presentation.view.notification.NotificationActivity
import jp.co.fennevo.reserve.score.presentation.view.photo.ScorePhotoActivity
import jp.co.fennevo.reserve.score.presentation.view.present.PresentActivity
import jp.co.fennevo.reserve.score.presentation.view.scoreup.ScoreUpLoopTabActivity
import jp.co.fennevo.reserve.score.presentation.view.setting.GDOWebViewActivity
import jp.co.fennevo.reserve.score.presentation.view.sync.SyncActivity
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.NewAnalysisViewModel

class URLScheme {

    /**
     * Each entry's body is the path used to build uri, and target is the Activity to launch.
     * getScheme(id) resolves entries by ordinal, so inserting or reordering entries changes what
     * an integer id resolves to.
     */
    enum class Scheme(
        val body: String,
        val target: Class<*>
    ) {
                HOME("home", MainActivity::class.java),
                LOGIN("loginpage", GDOWebViewActivity::class.java),
                LOGOUT("logout", MainActivity::class.java),

                SCORE_INPUT("scoreinput", SelectCourseSearchTypeActivity::class.java),
                SCORE_LIST("scorelist", ScoreHistoryActivity::class.java),
                SCORE_SYNC("scoresync", SyncActivity::class.java),
                SCORE_PHOTO("scorephoto", ScorePhotoActivity::class.java),

                PREMIUMINFO("premiuminfo", PremiumPlanActivity::class.java),

                COURSEMAP("coursemap", CourseSelectActivity::class.java),
                COMPE("compe", CompeListActivity::class.java),
                SCORE_ANA("scoreana", NewAnalysisActivity::class.java),
                /**
                 * SCORE_ANA_PUTT and SCORE_UP_PUTT share the body "putt", but their uri values
                 * still differ because uri prefixes each with its parent body.
                 */
                SCORE_ANA_PUTT("putt", NewAnalysisActivity::class.java),
                SCORE_ANA_FW("fwkeep", NewAnalysisActivity::class.java),
                SCORE_ANA_PAR("paron", NewAnalysisActivity::class.java),
                SCORE_ANA_BOGEY("bogeyon", NewAnalysisActivity::class.java),
                SCORE_ANA_HDCP("hdcp", NewAnalysisActivity::class.java),
                MY_GDO_BOOK("bookinfo", GDOWebViewActivity::class.java),
                NOTIFY("notification", NotificationActivity::class.java),
                PRESENT("present", PresentActivity::class.java),

                GEAR_NEWS("gearnews", GearTabActivity::class.java),
                GEAR_SALE("gearsale", GearTabActivity::class.java),
                GEAR_CATALOG("gearcatalog", GearTabActivity::class.java),
                GEAR_RANKING("ranking", GearTabActivity::class.java),

                SCORE_UP("scoreup", ScoreUpLoopTabActivity::class.java),
                SCORE_UP_OSUSUME("osusume", ScoreUpLoopTabActivity::class.java),
                SCORE_UP_PUTT("putt", ScoreUpLoopTabActivity::class.java),
                SCORE_UP_SLICE("slice", ScoreUpLoopTabActivity::class.java),
                SCORE_UP_DISTANCE("distance", ScoreUpLoopTabActivity::class.java),
                SCORE_UP_APPROACH("approach", ScoreUpLoopTabActivity::class.java),
                SCORE_UP_EMERGENCY("emergency", ScoreUpLoopTabActivity::class.java),
                SCORE_UP_COMIC("comic", ScoreUpLoopTabActivity::class.java),

                BADGE("badge", MainActivity::class.java),
                /**
                 * The body is empty, so uri returns "" and Scheme.getScheme(String) can never
                 * match this entry. It is reached only by id or through SchemeOld's
                 * MygdoLogin/MygdoLogout links.
                 */
                MY_GDO("", GDOWebViewActivity::class.java);

        val uri: String
            get() {
                return when (this) {
                    SCORE_ANA_PUTT, SCORE_ANA_FW, SCORE_ANA_PAR, SCORE_ANA_BOGEY, SCORE_ANA_HDCP -> {
                        BASE + SCORE_ANA.body + "/" + this.body
                    }
                    SCORE_UP_OSUSUME, SCORE_UP_PUTT, SCORE_UP_SLICE, SCORE_UP_DISTANCE, SCORE_UP_APPROACH, SCORE_UP_EMERGENCY, SCORE_UP_COMIC -> {
                        BASE + SCORE_UP.body + "/" + this.body
                    }
                    MY_GDO -> ""
                    else -> BASE + this.body
                }
            }

        /**
         * Adds the extras that the target screen reads for this entry. Entries not listed, such as
         * HOME or the gear entries, leave the intent unchanged.
         */
        fun setIntent(intent: Intent, vararg arg: Any?) {
            when (this) {

                SCORE_ANA_PUTT -> {
                    intent.putExtra("TAB_SELECTED", NewAnalysisViewModel.Tab.PUTT.ordinal)
                }

                SCORE_ANA_FW -> {
                    intent.putExtra("TAB_SELECTED", NewAnalysisViewModel.Tab.FAIRWAY.ordinal)
                }

                SCORE_ANA_PAR -> {
                    intent.putExtra("TAB_SELECTED", NewAnalysisViewModel.Tab.ON_RATE.ordinal)
                }

                // Bogey-on opens the same ON_RATE tab as par-on, and the extra ON_TYPE ordinal
                // selects the bogey view within that tab.
                SCORE_ANA_BOGEY -> {
                    intent.putExtra("TAB_SELECTED", NewAnalysisViewModel.Tab.ON_RATE.ordinal)
                    intent.putExtra("ON_TYPE", ParFragment.OnType.BOGEY_ON.ordinal)
                }

                SCORE_ANA_HDCP -> {
                    intent.putExtra("TAB_SELECTED", NewAnalysisViewModel.Tab.HDCP.ordinal)
                }

                // The tab is passed by its body string, such as "slice", not by an ordinal.
                SCORE_UP_OSUSUME, SCORE_UP_PUTT, SCORE_UP_SLICE, SCORE_UP_DISTANCE, SCORE_UP_APPROACH, SCORE_UP_EMERGENCY, SCORE_UP_COMIC -> {
                    intent.putExtra("SCORE_UP_TAB_NAME", this.body)
                }

                MY_GDO -> {
                    intent.putExtra(GDOWebViewActivity::webViewType, GDOWebViewActivity.WebViewType.MyGdo)
                }

                // For LOGIN, arg must hold at least one element, or arg[0] throws. A null first
                // argument makes the page URL fall back to this entry's own uri. Otherwise the
                // argument's toString() is used, which lets the full incoming link, including its
                // parameters, reach the web view.
                LOGIN -> {
                    intent.putExtra(GDOWebViewActivity::webViewType, GDOWebViewActivity.WebViewType.LoginScheme)
                    val url = arg[0]
                    intent.putExtra(GDOWebViewActivity::webViewUrl, url?.toString() ?: this.uri)
                    intent.putExtra(GDOWebViewActivity::webViewTitle, ScoreApplication.instance.getString(R.string.app_name))
                }

                SCORE_INPUT -> {
                    intent.putExtra(SelectCourseSearchTypeActivity::isFromCompe, false)
                    intent.putExtra("PARAM_FROM_HOME", true)
                }

                SCORE_LIST -> {
                    intent.putExtra(ScoreHistoryActivity::prevScreenIdx, 0)
                }

                PREMIUMINFO -> {
                    intent.putExtra("DISPLAY_ON_PURCHASED", true)
                }

                // The booking page always opens at a fixed address and ignores arg.
                MY_GDO_BOOK -> {
                    intent.putExtra(GDOWebViewActivity::webViewType, GDOWebViewActivity.WebViewType.ReserveInfo)
                    intent.putExtra(GDOWebViewActivity::webViewUrl, "https://myp.example/myp/reservestate.aspx")
                }

                else -> Unit
            }
        }

        /**
         * The gear entries choose their starting tab through stored preferences, not through
         * intent extras. The stored indices are 0 for news, 1 for ranking, 2 for sale and 3 for
         * catalog. Calling this for any other entry writes nothing.
         */
        fun setSharedPreferences() {
            when (this) {
                GEAR_NEWS -> {
                    AppSharedPreferences().GEAR_TAB_OPEN = 0
                }
                GEAR_SALE -> {
                    AppSharedPreferences().GEAR_TAB_OPEN = 2
                }
                GEAR_CATALOG -> {
                    AppSharedPreferences().GEAR_TAB_OPEN = 3
                }
                GEAR_RANKING -> {
                    AppSharedPreferences().GEAR_TAB_OPEN = 1
                }
                else -> Unit
            }
        }

        companion object {
            private const val BASE = "gdoscoreapp://"

            /**
             * Looks up an entry by ordinal. Any id below 0 or past the last entry returns null
             * instead of throwing.
             */
            fun getScheme(id: Int): Scheme? {
                return if (0 <= id && Scheme.values().lastIndex >= id) {
                    Scheme.values()[id]
                } else {
                    null
                }
            }

            @JvmStatic
            fun getScheme(uri: String): Scheme? {
                var scheme = Scheme.values().find { schemeUri ->
                    schemeUri.uri.isNotEmpty() && schemeUri.uri.equals(uri, true)
                }
                if (scheme == null) {
                    if (uri.startsWith(Scheme.LOGIN.uri, true)) {
                        scheme = Scheme.LOGIN
                    }
                }
                return scheme
            }
        }

        /**
         * True for SCORE_UP itself and its seven sub-tab entries.
         */
        fun isScoreUp(): Boolean =
                when (this) {
                    SCORE_UP, SCORE_UP_OSUSUME, SCORE_UP_PUTT, SCORE_UP_SLICE, SCORE_UP_DISTANCE, SCORE_UP_APPROACH, SCORE_UP_EMERGENCY, SCORE_UP_COMIC -> true
                    else -> false
                }
    }

    /**
     * Each entry pairs an older link, whose path sits under a host, with the Scheme entry that now
     * handles it. Several entries can map to the same Scheme, as both CompeLogin and CompeLogout
     * map to COMPE.
     */
    enum class SchemeOld(
        val uri: String,
        val mapping: Scheme
    ) {
        NOTIFY("gdoscoreapp://score.example/notification", Scheme.NOTIFY),
        LOGIN("gdoscoreapp://reserve.example/LoginPage", Scheme.LOGIN),
        SCORE_INPUT("gdoscoreapp://reserve.example/Scoreinput", Scheme.SCORE_INPUT),
        SCORE_LIST("gdoscoreapp://reserve.example/Scorelist", Scheme.SCORE_LIST),
        SCORE_SYNC("gdoscoreapp://reserve.example/Scoresync", Scheme.SCORE_SYNC),
        COMPE_LOGOUT("gdoscoreapp://reserve.example/CompeLogout", Scheme.COMPE),
        COMPE_LOGIN("gdoscoreapp://reserve.example/CompeLogin", Scheme.COMPE),
        SCORE_ANA("gdoscoreapp://reserve.example/ScoreAna", Scheme.SCORE_ANA),
        MY_GDO_LOGOUT("gdoscoreapp://reserve.example/MygdoLogout", Scheme.MY_GDO),
        MY_GDO_LOGIN("gdoscoreapp://reserve.example/MygdoLogin", Scheme.MY_GDO),
        MY_GDO_BOOK("gdoscoreapp://reserve.example/BookInfo", Scheme.MY_GDO_BOOK),
        PRESENT("gdoscoreapp://reserve.example/Present", Scheme.PRESENT),
        RESERVE_NOTIFY("gdoscoreapp://reserve.example/notification", Scheme.NOTIFY),
        GEAR_NEWS("gdoscoreapp://reserve.example/gear_news", Scheme.GEAR_NEWS),
        GEAR_SALE("gdoscoreapp://reserve.example/gear_sale", Scheme.GEAR_SALE),
        GEAR_CATALOG("gdoscoreapp://reserve.example/gear_catalog", Scheme.GEAR_CATALOG),
        GEAR_RANKING("gdoscoreapp://reserve.example/ranking", Scheme.GEAR_RANKING),
        SCORE_UP("gdoscoreapp://reserve.example/scoreup", Scheme.SCORE_UP),
        BADGE("gdoscoreapp://reserve.example/badge", Scheme.BADGE);

        companion object {
            /**
             * Unlike Scheme.getScheme, every comparison here is case-sensitive. The branches run
             * in order, with exact matches first and prefix matches after. An unknown link returns
             * null.
             */
            @JvmStatic
            fun translate(uri: String): Scheme? {
                return when {
                    // Both the score host and the reserve host forms of the notification link open
                    // NOTIFY.
                    uri == NOTIFY.uri || uri == RESERVE_NOTIFY.uri -> NOTIFY.mapping
                    uri == GEAR_NEWS.uri -> GEAR_NEWS.mapping
                    uri == GEAR_SALE.uri -> GEAR_SALE.mapping
                    uri == GEAR_CATALOG.uri -> GEAR_CATALOG.mapping
                    uri == GEAR_RANKING.uri -> GEAR_RANKING.mapping
                    uri == BADGE.uri -> BADGE.mapping
                    // The text after the last '/' picks the sub-tab. "…/scoreup/slice" yields
                    // SCORE_UP_SLICE. A plain "…/scoreup" leaves "scoreup", which matches no
                    // sub-tab and falls to SCORE_UP, as does any unknown last segment.
                    uri.startsWith(SCORE_UP.uri) -> {
                        val lastSlash = uri.lastIndexOf("/")
                        when (uri.substring(lastSlash + 1)) {
                            Scheme.SCORE_UP_OSUSUME.body -> Scheme.SCORE_UP_OSUSUME
                            Scheme.SCORE_UP_PUTT.body -> Scheme.SCORE_UP_PUTT
                            Scheme.SCORE_UP_COMIC.body -> Scheme.SCORE_UP_COMIC
                            Scheme.SCORE_UP_SLICE.body -> Scheme.SCORE_UP_SLICE
                            Scheme.SCORE_UP_DISTANCE.body -> Scheme.SCORE_UP_DISTANCE
                            Scheme.SCORE_UP_APPROACH.body -> Scheme.SCORE_UP_APPROACH
                            Scheme.SCORE_UP_EMERGENCY.body -> Scheme.SCORE_UP_EMERGENCY
                            else -> SCORE_UP.mapping
                        }
                    }
                    // These prefix checks let links carry query text or further path after the
                    // known prefix and still resolve.
                    uri.startsWith(SCORE_INPUT.uri) -> SCORE_INPUT.mapping
                    uri.startsWith(SCORE_ANA.uri) -> SCORE_ANA.mapping
                    uri.startsWith(SCORE_LIST.uri) -> SCORE_LIST.mapping
                    uri.startsWith(SCORE_SYNC.uri) -> SCORE_SYNC.mapping
                    uri.startsWith(PRESENT.uri) -> PRESENT.mapping
                    // Both compe links resolve to COMPE, and both My GDO links resolve to MY_GDO,
                    // because each pair shares one mapping.
                    uri.startsWith(COMPE_LOGOUT.uri) || uri.startsWith(COMPE_LOGIN.uri) -> COMPE_LOGOUT.mapping
                    uri.startsWith(MY_GDO_LOGOUT.uri) || uri.startsWith(MY_GDO_LOGIN.uri) -> MY_GDO_LOGOUT.mapping
                    uri.startsWith(LOGIN.uri) -> LOGIN.mapping
                    uri.startsWith(MY_GDO_BOOK.uri) -> MY_GDO_BOOK.mapping
                    else -> null
                }
            }
        }
    }

    companion object {
        const val COMPE_INVITE_SCHEME = "gdoscoreapp://score.example"

        /**
         * A null uri returns null. Otherwise the current format wins, and the legacy table is
         * consulted only when Scheme.getScheme finds nothing.
         */
        @JvmStatic
        fun getScheme(uri: String?): Scheme? {
            return uri?.let {
                Scheme.getScheme(it) ?: SchemeOld.translate(it)
            }
        }

        /**
         * True only when getScheme resolves the link in either format. A null uri gives false.
         */
        fun isUrlScheme(uri: String?): Boolean {
            return uri?.let {
                getScheme(uri) != null
            } ?: false
        }
    }

}
