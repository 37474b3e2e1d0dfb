/*
 * Backs the home screen: it reads normal and free score records from the local database, turns
 * each into a GraphData entry, and publishes a filtered, best-flagged subset through LiveData for
 * the bar or line graph. Scale marks, the guide line and the base line are derived from the graph
 * data held by the visible bar or line graph view model, then converted into vertical offsets
 * against a fixed graph height. fetchScoreGraphData must run before the filter counts, statistics
 * and scale methods give meaningful results, since they read graphDataList or the child graph
 * lists. Badge and banner refreshes run as independent coroutines in viewModelScope and push their
 * results into HomeMenuViewModel or into this class's LiveData. It also wraps score sync,
 * temp-score lookup, competition checks, course-data recovery and logout.
 */
package jp.co.fennevo.reserve.score.viewmodel.home

import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.net.URLEncoder
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.api.AbstractSyncScoreBank
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent
import jp.co.fennevo.reserve.score.entity.dto.GearNews
import jp.co.fennevo.reserve.score.entity.dto.News
import jp.co.fennevo.reserve.score.entity.dto.RoundFilterCondition
import jp.co.fennevo.reserve.score.entity.dto.RoundFilterCondition.FilterType
import jp.co.fennevo.reserve.score.entity.dto.RoundFilterCondition.FixedFilter
import jp.co.fennevo.reserve.score.entity.dto.ScoreBank
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFree
import jp.co.fennevo.reserve.score.infrastructure.BannerInfo
import jp.co.fennevo.reserve.score.infrastructure.repository.BannerInfoRepositoryImpl
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.CompeModel
import jp.co.fennevo.reserve.score.model.GolfFriendModel
import jp.co.fennevo.reserve.score.model.NotificationModel
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel
import jp.co.fennevo.reserve.score.model.SyncResultInfo
import jp.co.fennevo.reserve.score.model.SyncScoreModel
import jp.co.fennevo.reserve.score.model.compe.CompeHandlerModel
import jp.co.fennevo.reserve.score.model.gear.BaseGearParse
import jp.co.fennevo.reserve.score.model.recovery.ScoreCourseDataRecovery
import jp.co.fennevo.reserve.score.model.recovery.ScoreTeeYardRecovery
import jp.co.fennevo.reserve.score.model.social.LoginUserModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava
import jp.co.fennevo.reserve.score.repository.GearNewsModel
import jp.co.fennevo.reserve.score.repository.GolfCourseDetailUtils
import jp.co.fennevo.reserve.score.repository.PremiumAccessConditionsRepository
import jp.co.fennevo.reserve.score.repository.SyncWebService
import jp.co.fennevo.reserve.score.repository.api.BannerInfoRepository
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeWebService
import jp.co.fennevo.reserve.score.utils.ConfigURL
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.DeviceTimeZoneDateTimeUtils
import jp.co.fennevo.reserve.score.utils.Round
import jp.co.fennevo.reserve.score.utils.RoundType
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.viewmodel.menu.GraphBaseLineViewModel
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException

/**
 * Child view models handle the graph, menu, present, gear and score-up sections. The click lambdas
 * are forwarded UI actions, and the model parameters have defaults that a caller can replace.
 */
class HomeViewModel(
    val barGraphViewModel: BarGraphViewModel,
    val lineGraphViewModel: LineGraphViewModel,
    val yearsViewModel: YearsViewModel,
    val homeMenuViewModel: HomeMenuViewModel,
    val clickToolbarMenu: () -> Unit,
    val clickToolbarLogin: () -> Unit,
    val homePresentViewModel: HomePresentViewModel,
    val gearItemViewModel: HomeGearItemViewModel,
    val scoreUpViewModel: HomeScoreUpViewModel,
    val clickFooterBanner: (URL: String) -> Unit,
    val clickScoreFilter: () -> Unit,
    val clickSetting: () -> Unit,
    val clickHelp: () -> Unit,
    val clickScoreInput: () -> Unit,
    val clickCourseMap: () -> Unit,
    val clickGolfFriend: () -> Unit,
    private val compeModel: CompeModel = CompeModel(),
    private val loginUserModel: LoginUserModel = LoginUserModel(),
    private val syncScoreModel: SyncScoreModel = SyncScoreModel(),
    private val golfFriendModel: GolfFriendModel = GolfFriendModel(),
    private val recoveryWS403Model: ScoreCourseDataRecovery = ScoreCourseDataRecovery(),
    private val recoveryTeeYardModel: ScoreTeeYardRecovery = ScoreTeeYardRecovery(),
) : AndroidViewModel(ScoreApplication.getInstance()) {

    /**
     * MAX, MIDDLE and MIN are the top, middle and bottom scale marks set by resetScale. MAX also
     * stands in for the worst score when the visible graph has no data.
     */
    companion object {
        const val READ = 0

        // 最大スコア
        const val MAX = 150
        // 中スコア
        private const val MIDDLE = 100
        // 最小スコア
        private const val MIN = 50
    }

    /**
     * Starts as the inverse of the login state at construction and is refreshed by
     * fetchBadgeAndSubContents. It is exposed as read-only LiveData and cast back to
     * MutableLiveData inside this class, a pattern several other LiveData-typed fields share.
     */
    val shouldShowLoginButton: LiveData<Boolean> = MutableLiveData(!Utilities.isLogin())

    /**
     * Holds the filtered list actually drawn in the graph, produced by updateShowScoreList from
     * the full graphDataList and posted from a background thread.
     */
    val showGraphDataList = MutableLiveData<List<GraphData>>()

    val scale: String = "1000"

    // 目盛りのスコア
    val scale1 = MutableLiveData<Int>()
    /**
     * scale1 to scale3 are the top, middle and bottom mark values. updateScale sets them to the
     * top scale score and to roughly two thirds and one third of it, each rounded up to ten;
     * resetScale sets them to 150, 100 and 50.
     */
    val scale2 = MutableLiveData<Int>()
    val scale3 = MutableLiveData<Int>()

    // スコア帯に応じた目安ラインのスコア
    val scaleGuideLineByScoreBand = MutableLiveData<Int>()

    val graphVisibility = MutableLiveData<Boolean>(true)

    // スクロールバーの表示
    val scrollBarVisibility = MutableLiveData<Boolean>()

    // 背景画像
    val homeBackground = MutableLiveData<Drawable>()

    /**
     * The best score and the average labels are filled by totalRoundGetTask and set back to the
     * "none" text by resetGraph. Each average is split into an integer part followed by the dot
     * text, plus a separate single fraction digit.
     */
    val bestScore = MutableLiveData<String>()
    val averageScoreString = MutableLiveData<String>()
    val averageScoreFraction = MutableLiveData<String>()

    val averagePuttString = MutableLiveData<String>()
    val averagePuttFraction = MutableLiveData<String>()

    // ベースライン
    val baseLineTranslateY = MutableLiveData<Float>()
    // 目盛り2
    val scaleLine2TranslateY = MutableLiveData<Float>()
    // 目盛り3
    val scaleLine3TranslateY = MutableLiveData<Float>()
    // スコア帯を目安で表すライン
    val standardLineTranslateY = MutableLiveData<Float>()

    // ラウンドの絞り込み表示名
    val roundFilterTitle: MutableLiveData<String>
    // 平均スコアか目標スコアかを表示する名前
    val baseLineType: MutableLiveData<String>
    // ベースライン表示フラグ
    val isShowBaseLine = MutableLiveData<Boolean>(false)

    // スコア入力中フラグ
    val isDuringInputScore: LiveData<Boolean> = MutableLiveData<Boolean>(false)
    // フッターバナー
    val footerBanner: LiveData<BannerInfo.Item> = MutableLiveData<BannerInfo.Item>()
    // グラフ表示するラウンドデータが1件も無いかどうか
    val noExistsRoundData: LiveData<Boolean> = MutableLiveData<Boolean>(false)

    // スクロールバーサムの幅
    val sliderThumbWidth: LiveData<Float> = MutableLiveData()

    // グラフデータロード中かどうか
    val isGraphDataLoading: LiveData<Boolean> = MutableLiveData(false)

    private val bannerRepository: BannerInfoRepository = BannerInfoRepositoryImpl()
    private val premiumAccessConditionsRepository = PremiumAccessConditionsRepository()

    /**
     * Reads and writes shared preferences directly. Each access creates a new
     * AppSharedPreferences, so nothing is cached in this class.
     */
    var showNeedPremiumPlan: Boolean
        get() = AppSharedPreferences().SHOW_NEED_PREMIUM_PLAN
        set(value) {
            AppSharedPreferences().SHOW_NEED_PREMIUM_PLAN = value
        }

    // スコアデータ
    private var graphDataList: List<GraphData> = emptyList()

    /**
     * Holds the news list last loaded by handlerNotifyTaskInBackground; it is written from an IO
     * coroutine.
     */
    var notificationList: List<News>? = ArrayList()
    var initializeAnimation: Boolean = true

    /**
     * Set to true on the main thread once a fetchScoreGraphData run finishes; nothing in this
     * class sets it back to false.
     */
    var mIsLoaded: Boolean = false

    /**
     * Chooses which graph view model supplies the width and target data used for scaling: the bar
     * graph when true, the line graph otherwise.
     */
    var barGraphVisibility: MutableLiveData<Boolean> = MutableLiveData<Boolean>(true)

    /**
     * roundFilterTitle and baseLineType are val properties declared without initializers, so they
     * must be assigned here. The filter falls back to the default condition when none has been
     * saved.
     */
    init {
        val context: Context = ScoreApplication.getInstance().applicationContext

        val filterData = AppSharedPreferences().ROUND_FILTER_CONDITION
            ?: RoundFilterCondition.getDefaultFilterData()
        val title = getRoundFilterLabel(context, filterData)

        // ラウンドフィルタータイトル
        roundFilterTitle = MutableLiveData(title)
        baseLineType = MutableLiveData(baseLineType())
    }

    // フィルターに表示させるグラフデータのリストだけを取得してそのラウンド数を返す。
    fun getRoundFilterData(): List<RoundFilterCondition> {
        // Builds one condition per fixed filter carrying the number of rounds it would show. It
        // then adds one condition per calendar year found in the data, newest year first, and ends
        // with the All entry holding the total count.
        val typeResultList = mutableListOf<RoundFilterCondition>()
        FixedFilter.entries.forEach {
            val conditions = when (it) {
                FixedFilter.Round10,
                FixedFilter.Round20,
                FixedFilter.Round30,
                FixedFilter.Round50,
                FixedFilter.Round100 -> {
                    // takeLast returns at most the available entries, so with 25 rounds the
                    // 30-round filter reports a count of 25.
                    RoundFilterCondition(
                        RoundFilterCondition.FilterData(
                            FilterType.Round,
                            it.filterValue
                        ),
                        graphDataList.takeLast(it.filterValue).size
                    )
                }
                FixedFilter.Round3Month,
                FixedFilter.RoundHalfYear,
                FixedFilter.Round1Year,
                FixedFilter.Round2Year,
                FixedFilter.Round3Year,
                FixedFilter.Round5Year,
                FixedFilter.Round10Year -> {
                    val filterData = RoundFilterCondition.FilterData(
                        FilterType.RangeMonth,
                        it.filterValue
                    )
                    // Counts rounds whose date lies between the given number of months ago and
                    // today, inclusive at both ends.
                    val duration = getDuration(it.filterValue)
                    val startDate = duration.first
                    val endDate = duration.second
                    val count = graphDataList.filter { data ->
                        // ラウンド日が指定された日付の範囲にある場合
                        startDate <= data.score.round_date && data.score.round_date <= endDate
                    }.size
                    RoundFilterCondition(filterData, count)
                }
            }
            typeResultList.add(conditions)
        }
        // Groups rounds by the year string of their round date. Data spanning 2023 and 2024 yields
        // two Annually conditions whose filter values are those year numbers.
        val items = graphDataList.groupBy { score ->
            DateTimeUtils.formatYYYY(score.score.round_date)
        }.map {
            val year = it.key.toInt()
            val data = RoundFilterCondition.FilterData(FilterType.Annually, year)
            val count = it.value.size

            RoundFilterCondition(data, count)
        }.sortedByDescending {
            it.filterData.filterValue
        }

        return typeResultList + items + RoundFilterCondition(
            RoundFilterCondition.FilterData(FilterType.All, 0),
            graphDataList.size
        )
    }

    /**
     * Loads the sync candidates for both score kinds, type 0 for normal and 4 for free, leaving
     * out rows whose modify_flag is 3. A null result becomes an empty list. unSyncCount reads
     * these lists, so this must run first.
     */
    suspend fun fetchPostTargetScoreList() {
        withContext(Dispatchers.IO) {
            postScoreBankList = syncScoreModel.getScoreBankList(
                0, // 通常スコア
                "modify_flag != ?",
                arrayOf<String>("3")
            ) ?: emptyList()

            postScoreBankFreeList = syncScoreModel.getScoreBankList(
                4, // フリースコア
                "modify_flag != ?",
                arrayOf<String>("3")
            ) ?: emptyList()
        }
    }

    /**
     * Asks the model for an existing temp score with argument 1. The result is null when the
     * returned object is not an AbstractScoreBank.
     */
    suspend fun getExistedTemp(): AbstractScoreBank? {
        return withContext(Dispatchers.IO) {
            AbstractScoreBankModel.getExistedTemp(
                getApplication(),
                1
            ) as? AbstractScoreBank
        }
    }

    /**
     * Runs the course-data recovery for the given local id on the IO dispatcher and returns its
     * status.
     */
    suspend fun validateAndUpdateScoreData(localId: String): ScoreCourseDataRecovery.RecoveryWS403Status {
        return withContext(Dispatchers.IO) {
            recoveryWS403Model.recovery(localId)
        }
    }

    suspend fun recoveryTeeYard(localId: String) {
        withContext(Dispatchers.IO) {
            recoveryTeeYardModel.recovery(localId)
        }
    }

    /**
     * Puts the scale and the statistics labels back into their empty state. It uses setValue, so
     * it must be called on the main thread.
     */
    fun resetGraph() {
        val noneString =
            getApplication<Application>().resources.getString(R.string.common_none_single)

        resetScale()
        isShowBaseLine.value = false
        scrollBarVisibility.value = false

        bestScore.value = noneString
        averageScoreString.value = noneString
        averageScoreFraction.value = null
        averagePuttString.value = noneString
        averagePuttFraction.value = null
    }

    /**
     * Prefers a custom background saved under the app's files directory. It falls back to the
     * bundled drawable on any IOException, which includes a missing file.
     */
    fun loadBackgroundImage() {
        viewModelScope.launch(Dispatchers.IO) {
            val application = getApplication<Application>()
            val resources = application.resources

            try {
                FileInputStream(File(application.filesDir, "/images/home/bg_image.png")).use {
                    val bitmapDrawable = BitmapDrawable(
                        resources,
                        BitmapFactory.decodeStream(BufferedInputStream(it))
                    )
                    // postValue is needed here because this code runs on the IO dispatcher.
                    homeBackground.postValue(bitmapDrawable)
                }
            } catch (e: IOException) {
                homeBackground.postValue(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.home_bg_image,
                        null
                    )
                )
            }
        }
    }

    /**
     * Posts whether a score is currently being edited, so this can be called from a background
     * thread.
     */
    fun updateDuringInputScoreBadge() {
        (isDuringInputScore as MutableLiveData).postValue(
            Utilities.isEdit(getApplication())
        )
    }

    /**
     * Refreshes the login button synchronously, then starts each badge, banner and premium fetch.
     * These fetches run independently, so their results arrive in no fixed order.
     */
    fun fetchBadgeAndSubContents() {
        (shouldShowLoginButton as MutableLiveData).value = !Utilities.isLogin()

        handlerCompeAlertInBackground()
        handlerNotifyTaskInBackground()
        getScoreUpNew()
        getGearUpdate()
        fetchHomeBanner()
        fetchPremiumAccessConditions()
        gearItemViewModel.fetchGearItemTop()
        scoreUpViewModel.fetchScoreUpTop()
    }

    /**
     * スコアデータ取得
     */
    fun fetchScoreGraphData() {
        // Loads normal and free score rows except those whose modify_flag is 2. It merges and
        // sorts them oldest first, by round date and then by creation time, converts each row to
        // GraphData, and applies the saved filter.
        viewModelScope.launch(Dispatchers.IO) {
            (isGraphDataLoading as? MutableLiveData)?.postValue(true)

            val resultList = mutableListOf<AbstractScoreBankParent>()

            (DatabaseManager.getSelectionList(
                getApplication(),
                ScoreBank::class.java,
                "modify_flag!=?",
                arrayOf("2"),
                "round_date DESC,create_datetime DESC"
            ) as? List<AbstractScoreBankParent>)?.let { resultList.addAll(it) }

            (DatabaseManager.getSelectionList(
                getApplication(),
                ScoreBankFree::class.java,
                "modify_flag!=?",
                arrayOf("2"),
                "round_date DESC,create_datetime DESC"
            ) as? List<AbstractScoreBankParent>)?.let { resultList.addAll(it) }

            // The database returns rows newest first, but this re-sort makes the merged list
            // ascending. Filtering by round count uses takeLast and relies on this order to pick
            // the most recent rounds.
            graphDataList = resultList.sortedWith(
                compareBy<AbstractScoreBankParent> { it.round_date }.thenBy { it.create_datetime }
            ).map { score ->
                val isAllNineHoleRound = if (score is AbstractScoreBank) {
                    // A normal score counts as all nine-hole only when its front detail is a
                    // nine-hole course and its back detail is one too or is missing. Free scores
                    // are always treated as nine-hole.
                    val isNineHoleCourseOut = AbstractScoreBankModel.getScoreBankDetail(
                        score.local_id,
                        RoundType.FRONT,
                        0
                    ).isNineHoleCourse
                    val isNineHoleCourseIn = AbstractScoreBankModel.getScoreBankDetail(
                        score.local_id,
                        RoundType.BACK,
                        0
                    )?.isNineHoleCourse ?: true
                    isNineHoleCourseOut && isNineHoleCourseIn
                } else true
                generateGraphData(score, isAllNineHoleRound)
            }.toList()

            // Reapplies the saved filter so that showGraphDataList reflects the freshly loaded
            // data.
            val filterData = AppSharedPreferences().ROUND_FILTER_CONDITION
                ?: RoundFilterCondition.getDefaultFilterData()
            updateShowScoreList(filterData)

            (isGraphDataLoading as? MutableLiveData)?.postValue(false)

            // mIsLoaded is switched on the main thread, after the filtered list has been posted.
            withContext(Dispatchers.Main) {
                mIsLoaded = true
            }
        }
    }

    /**
     * 未来のスコア登録数.
     */
    fun countAfterRegistScoreNum(scoreList: ArrayList<out AbstractScoreBankParent>?): Int {
        // Counts rounds dated after today, ignoring rows whose modify_flag is 2. Both dates pass
        // through the same conversion, so a round dated today is not counted while one dated
        // tomorrow is.
        var count = 0

        if (scoreList.isNullOrEmpty()) return count

        // 現在日時.
        val dateNow = DateTimeUtils.epochMsYYYYMMDD2(DateTimeUtils.epochMsNow())

        scoreList.forEach {
            val localDateScore = DateTimeUtils.epochMsYYYYMMDD2(it.round_date)

            // modify_flagが2以外で、ラウンド日が今日より後の場合
            if (it.modify_flag != 2 && localDateScore > dateNow) {
                count++
            }
        }

        return count
    }

    /**
     * Clears both the read and the new markers on the item, then persists it through
     * GearNewsModel.
     */
    fun updateAlreadyReadGearItem(gearItem: GearNews) {
        gearItem.isRead = 0
        gearItem.isNew = 0
        GearNewsModel().updateNotification(ScoreApplication.getInstance(), gearItem)
    }

    /**
     * Runs on the main dispatcher. The coupon fetch suspends first, then the optional scroll
     * callback runs, and only then is the present badge updated with the unread list.
     */
    fun fetchPresentCoupon(adjustScroll: (() -> Unit)? = null) {
        viewModelScope.launch {
            val unReadPresentList = homePresentViewModel.fetchPresentCoupon()
            adjustScroll?.invoke()
            homeMenuViewModel.updatePresentBadge(unReadPresentList)
        }
    }

    fun updateAlreadyPresent(context: Context, news: News) {
        homePresentViewModel.updateAlreadyReadPresent(context, news)
    }

    /**
     * Fetch home banner.
     */
    private fun fetchHomeBanner() {
        // Takes only the first matching item for the footer area and for the graph-bottom area.
        // When the fetch returns null or an area has no items, the previous banner stays in place.
        viewModelScope.launch(Dispatchers.IO) {
            bannerRepository.fetch()?.also { bannerInfo ->
                val footer =
                    bannerInfo.getConditionTargetItemList(
                        BannerInfo.Area.DisplayArea.HomeFooter
                    )
                if (footer.isNotEmpty()) {
                    (footerBanner as MutableLiveData).postValue(footer.first())
                }
                val graph =
                    bannerInfo.getConditionTargetItemList(
                        BannerInfo.Area.DisplayArea.HomeGraphBottom
                    )

                if (graph.isNotEmpty()) {
                    (homeMenuViewModel.graphBottomBanner as MutableLiveData<BannerInfo.Item?>).postValue(graph.first())
                }
            }
        }
    }

    /**
     * Fetch premium access conditions.
     */
    private fun fetchPremiumAccessConditions() {
        // Stores the fetched conditions in shared preferences; a null result leaves the stored
        // values untouched.
        viewModelScope.launch(Dispatchers.IO) {
            premiumAccessConditionsRepository.fetch()?.apply {
                this.storeSharedPreferences()
            }
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread. The line offsets are computed
     * against maxScaleScore, which reads the current child graph data, not the 150 set here.
     */
    fun resetScale() {
        (noExistsRoundData as MutableLiveData).value = graphDataList.isEmpty()

        scaleGuideLineByScoreBand.value = null

        // 目盛りを初期値に戻す
        scale1.value = MAX
        scale2.value = MIDDLE
        scale3.value = MIN

        scaleLine2TranslateY.value = calculateScaleLineTranslateY(scale2.value?.toFloat() ?: 0f)
        scaleLine3TranslateY.value = calculateScaleLineTranslateY(scale3.value?.toFloat() ?: 0f)

        baseLineTranslateY.value = calculateBaseLineTranslateY()
    }

    /**
     * Rescales from the data of the visible graph. With a top scale score of 120, the marks become
     * 120, 80 (79.2 rounded up) and 40 (39.6 rounded up).
     */
    fun updateScale() {
        val worstScore = maxScaleScore()

        isShowBaseLine.value = AppSharedPreferences().SHOULD_SHOW_GRAPH_BASE_LINE
        scale1.value = worstScore
        scale2.value = calcScaleScore(worstScore * 0.66f)
        scale3.value = calcScaleScore(worstScore * 0.33f)

        //全て9ホールでかつ、前半後半の９ホールが有効なデータを抜き出す。
        val scoreBand = targetGraphDataList()?.filter { data ->
            data.round == Round._1 && data.isAllNineHoleRound
        }?.takeIf {
            it.isNotEmpty()
        }
        //スコア帯に合わせた目安ラインのスコアを設定
        if (scoreBand != null) {
            // Averages only one-round entries whose halves are both nine-hole, rounds the result
            // up to the next ten and maps it to a guide score. An average of 93.4 becomes 100 and
            // maps to 100; 125 becomes 130 and maps to 120; 75 becomes 80, falls to else and stays
            // 80.
            val average = scoreBand.map { it.totalScore }.average()
            val ceiling = 10.0
            val score = (ceil(average / ceiling) * ceiling).toInt()
            // 90 ~ 120: 100
            // 130 ~ 150: 120
            // 160 ~ 200: 150
            // 210 ~: 200
            scaleGuideLineByScoreBand.value = when (score) {
                in 90..120 -> 100
                in 130..150 -> 120
                in 160..200 -> 150
                in 210..Int.MAX_VALUE -> 200
                else -> score
            }
        } else {
            // With no qualifying rounds there is no guide score, and translateLine then treats the
            // guide line as score 0.
            scaleGuideLineByScoreBand.value = null
        }

        // All line offsets must be recomputed here because the scale values have just changed.
        translateLine()
    }

    /**
     * Computes the best-score and average labels from the given list. If the list has no one-round
     * entry whose halves are both nine-hole, every label shows the "none" text.
     */
    fun totalRoundGetTask(graphDataList: List<GraphData>) {
        val noneString =
            getApplication<Application>().resources.getString(R.string.common_none_single)

        // 1ラウンドで前後半とも9ホールのデータがあるか
        val selectTodoList = graphDataList.any { data ->
            data.round == Round._1 && data.isAllNineHoleRound
        }
        // ベストスコア
        if (selectTodoList) {
            // The best score comes from the entries' isBest flag, so the list is expected to be
            // one produced by updateShowScoreList. The second lookup also requires the nine-hole
            // flag, and its result is the one left in bestScore.
            val bankOfBestScore = graphDataList
                .filterIsInstance<GraphData.NormalGraph>()
                .firstOrNull { data -> data.isBest }

            bestScore.value = bankOfBestScore?.totalScore?.toString() ?: noneString

            val bankOfEntireMinimumScore = graphDataList
                .filterIsInstance<GraphData.NormalGraph>()
                .firstOrNull { data ->
                    data.isAllNineHoleRound && data.isBest
                }

            bestScore.value = bankOfEntireMinimumScore?.totalScore?.toString() ?: noneString

            val dotString =
                getApplication<Application>().resources.getString(R.string.home_dot)

            // The average is also stored in averageScore, which baseLineScore uses for the Average
            // base-line type. At least one entry qualified to reach this branch, so the count is
            // never zero here.
            averageScore = averageScore(graphDataList)

            val averageScoreBigDecimal = BigDecimal(averageScore.toString())
            val decimalPart = BigDecimal("10")
            // The fraction digit is truncated, not rounded: an average of 92.75 gives "92" plus
            // the dot text and "7".
            val integerPart = averageScoreBigDecimal.toInt()

            // 平均スコア
            averageScoreString.value = integerPart.toString() + dotString

            val scoreFraction = averageScoreBigDecimal.subtract(BigDecimal(integerPart))
                .multiply(decimalPart).toInt()

            averageScoreFraction.value = scoreFraction.toString()

            // Putt averages use only entries with pat_flag 1, so they may cover fewer rounds than
            // the score average.
            val selectTodoListIsIncludePutt = graphDataList.any { data ->
                data.round == Round._1 && data.isAllNineHoleRound && data.score.pat_flag == 1
            }
            // パット数
            if (selectTodoListIsIncludePutt) {
                val averagePutt = averagePutt(graphDataList)
                val averagePuttBigDecimal = BigDecimal(averagePutt.toString())
                val puttIntegerPart = averagePuttBigDecimal.toInt()

                averagePuttString.value = puttIntegerPart.toString() + dotString

                averagePuttFraction.value =
                    averagePuttBigDecimal.subtract(BigDecimal(puttIntegerPart))
                        .multiply(decimalPart).toInt().toString()
            } else {
                averagePuttString.value = noneString
                averagePuttFraction.value = null
            }
        } else {
            bestScore.value = noneString

            averageScoreString.value = noneString
            averageScoreFraction.value = null

            averagePuttString.value = noneString
            averagePuttFraction.value = null
        }
    }

    /**
     * Recomputes every line offset from the current values. A null guide score is treated as 0,
     * which places that line at the full graph height.
     */
    fun translateLine() {
        baseLineTranslateY.value = calculateBaseLineTranslateY()
        scaleLine2TranslateY.value = calculateScaleLineTranslateY(scale2.value?.toFloat() ?: 0f)
        scaleLine3TranslateY.value = calculateScaleLineTranslateY(scale3.value?.toFloat() ?: 0f)

        standardLineTranslateY.value = calculateScaleLineTranslateY(scaleGuideLineByScoreBand.value?.toFloat() ?: 0f)
    }

    /**
     * フィルター切り替えでグラフに表示させるグラフデータを切り替え
     */
    fun updateShowScoreList(filterData: RoundFilterCondition.FilterData) {
        // Uses postValue for both the title and the list, so it can run on the IO thread, as it
        // does when called from fetchScoreGraphData.
        roundFilterTitle.postValue(
            getRoundFilterLabel(
                ScoreApplication.getInstance().applicationContext, filterData
            )
        )
        val showScoreList = if (graphDataList.isNotEmpty()) {
            // Round takes the last N entries, which are the newest because graphDataList is sorted
            // oldest first. RangeMonth keeps rounds from N months ago through today, Annually
            // matches the year string, and All keeps everything.
            val target = when (filterData.type) {
                FilterType.Round ->
                    graphDataList.takeLast(filterData.filterValue)

                FilterType.RangeMonth -> {
                    val duration = getDuration(filterData.filterValue)
                    val startDate = duration.first
                    val endDate = duration.second

                    graphDataList.filter { data ->
                        // ラウンド日が指定された日付の範囲にある場合
                        startDate <= data.score.round_date && data.score.round_date <= endDate
                    }
                }

                FilterType.Annually ->
                    graphDataList.filter { data ->
                        DateTimeUtils.formatYYYY(data.score.round_date) == filterData.filterValue.toString()
                    }

                FilterType.All ->
                    graphDataList
            }

            // 前後半とも9ホールのラウンドの最低スコアにベストフラグをたてる
            val minimumScore = target.filterIsInstance<GraphData.NormalGraph>()
                .filter { data -> data.isAllNineHoleRound }
                .minOfOrNull {
                    // The lowest total among normal entries whose halves are both nine-hole, or -1
                    // when there are none.
                    it.totalScore
                } ?: -1

            // Only the final entry gets isLast. Normal entries get Round._1, and isBest when their
            // total equals the minimum, so ties are all flagged: totals 95, 88 and 88 flag both
            // 88s.
            target.mapIndexed { index, graphData ->
                val isLastDisplayGraph = index == target.lastIndex

                when (graphData) {
                    is GraphData.NormalGraph -> graphData.copy(
                        isLast = isLastDisplayGraph,
                        round = Round._1,
                        isBest = graphData.totalScore == minimumScore
                    )

                    is GraphData.ExOrHalfGraph -> graphData.copy(
                        isLast = isLastDisplayGraph,
                        round = graphData.round
                    )
                }
            }
        } else {
            emptyList()
        }

        showGraphDataList.postValue(showScoreList)
    }

    /**
     * Builds the filter title. RangeMonth values other than the three-month and half-year entries
     * are shown in years by integer division, so 24 gives "2" and 18 would give "1".
     */
    private fun getRoundFilterLabel(
        context: Context,
        filterData: RoundFilterCondition.FilterData
    ): String {
        return when (filterData.type) {
            FilterType.Round -> {
                context.getString(
                    R.string.home_round_filter_range_round,
                    filterData.filterValue
                )
            }

            FilterType.RangeMonth -> {
                when (filterData.filterValue) {
                    FixedFilter.Round3Month.filterValue ->
                        context.getString(R.string.home_round_filter_range_month, filterData.filterValue)

                    FixedFilter.RoundHalfYear.filterValue -> {
                        context.getString(
                            R.string.home_round_filter_range_year,
                            "半"
                        )
                    }

                    else ->
                        context.getString(
                            R.string.home_round_filter_range_year,
                            (filterData.filterValue / 12).toString()
                        )
                }
            }

            FilterType.Annually -> {
                context.getString(
                    R.string.home_round_filter_annually,
                    filterData.filterValue
                )
            }

            FilterType.All -> {
                context.getString(R.string.home_round_filter_all)
            }
        }
    }

    /**
     * Re-reads both base-line settings from shared preferences and updates the visibility flag and
     * the label.
     */
    fun updateBaseLineType() {
        isShowBaseLine.value = AppSharedPreferences().SHOULD_SHOW_GRAPH_BASE_LINE
        baseLineType.value = baseLineType()
    }

    fun graphWidth(): Float {
        return if (barGraphVisibility.value == true) {
            barGraphViewModel.graphWidth()
        } else {
            lineGraphViewModel.graphWidth()
        }
    }

    /**
     * The thumb width is the visible share of the bar graph's full width, scaled to the slider: a
     * 1000 px area over a 4000 px graph on an 800 px slider gives 200. It never goes below the
     * default dimension, and with no data shown the rate is 0, so the default is used.
     */
    fun updateScrollSliderThumbWidth(displayAreaWidth: Int, sliderWidth: Int) {
        val displayRate =
            showGraphDataList.value?.let { displayAreaWidth / barGraphViewModel.allGraphWidth(it) } ?: 0.0F

        val defaultThumbWidth = getApplication<Application>().resources.getDimensionPixelSize(
            R.dimen.home_scroll_slider_thumb_width
        ).toFloat()

        val maybeThumbWidth = displayRate * sliderWidth

        (sliderThumbWidth as MutableLiveData).value =
            if (maybeThumbWidth < defaultThumbWidth) {
                defaultThumbWidth
            } else {
                maybeThumbWidth
            }
    }

    /**
     * Maps a score to the type code the sync model uses: 4 for free scores, 0 for normal ones. Any
     * other type throws.
     */
    fun scoreType(scoreBank: AbstractScoreBankParent): Int {
        return when (scoreBank) {
            is AbstractScoreBankFree -> 4
            is AbstractScoreBank -> 0
            else -> throw IllegalArgumentException("scoreBankがAbstractScoreBankFreeでもAbstractScoreBankでもない")
        }
    }

    /**
     * Runs findTempScore on the IO dispatcher and returns its result.
     */
    suspend fun hasTempScore(scoreBank: AbstractScoreBankParent): Boolean {
        return withContext(Dispatchers.IO) {
            findTempScore(scoreBank)
        }
    }

    /**
     * Sends the tracking event and clears the first-start flag before checking. When the user is
     * not logged in, it returns CompeLogin without making any request.
     */
    suspend fun haveCompePlaned(): CompeModel.CompeAlertStatus {
        Tracking.TopMenuCompe.send()
        AppSharedPreferences().COMPE_FIRST_START = false

        return if (loginUserModel.isLogin()) {
            compeModel.fetchCompeInfo(DateTimeUtils.epochMsNow())
        } else {
            CompeModel.CompeAlertStatus.CompeLogin
        }
    }

    fun resetSkipCourseMapUpdateFlag() {
        AppSharedPreferences().SKIP_COURSE_MAP_UPDATE = false
    }

    /**
     * The last average computed by totalRoundGetTask. It is 0 until then, and that 0 is also the
     * base-line score for the Average type before any statistics exist.
     */
    private var averageScore: Float = 0f

    /**
     * Gives the top of the scale: the worst score, or the base-line score when the base line is
     * shown and is higher, each rounded up to ten. A worst score of 118 and a target of 125 give
     * 130.
     */
    fun maxScaleScore(): Int {
        val worstScore = calcScaleScore(worstScore().toFloat())
        val baselineScore =
            calcScaleScore(if (isShowBaseLine.value == true) baseLineScore() else 0f)

        return if (baselineScore > worstScore) {
            baselineScore
        } else {
            worstScore
        }
    }

    /**
     * The highest total in the visible graph's data, or MAX when that list is null or empty.
     */
    private fun worstScore(): Int {
        return targetGraphDataList()?.maxOfOrNull { it.totalScore } ?: MAX
    }

    private fun targetGraphDataList(): List<GraphData>? {
        return if (barGraphVisibility.value == true) {
            barGraphViewModel.targetGraphDataList()
        } else {
            lineGraphViewModel.targetGraphDataList()
        }
    }

    /**
     * The start is the given number of months before now and the end is today, both taken from the
     * device-time-zone helper.
     */
    private fun getDuration(month: Int): Pair<Long, Long> {
        val startDate = DeviceTimeZoneDateTimeUtils.epochMsMinusMonth(month)
        val endDate = DeviceTimeZoneDateTimeUtils.epochMsToday()

        return Pair(startDate, endDate)
    }

    private suspend fun getTotalScore(scoreBank: AbstractScoreBankParent): Int {
        return withContext(Dispatchers.IO) {
            scoreBankTotalScore(scoreBank)
        }
    }

    private suspend fun getTotalPutt(scoreBank: AbstractScoreBankParent): Int {
        return withContext(Dispatchers.IO) {
            scoreBankTotalPutt(scoreBank)
        }
    }

    /**
     * Chooses the graph class from the round type: half and one-and-a-half rounds get
     * ExOrHalfGraph with an icon, and a full round gets NormalGraph. isLast and isBest stay false
     * until updateShowScoreList sets them.
     */
    private suspend fun generateGraphData(
        score: AbstractScoreBankParent,
        isAllNineHoleRound: Boolean,
        isLast: Boolean = false,
        isBest: Boolean = false,
    ): GraphData {
        return withContext(Dispatchers.IO) {
            val round = getScoreType(score)
            when (round) {
                Round._0_5,
                Round._1_5 -> {
                    GraphData.ExOrHalfGraph(
                        score = score,
                        totalScore = getTotalScore(score),
                        totalPutt = getTotalPutt(score),
                        date = DateTimeUtils.formatMD(score.round_date),
                        round = round,
                        isLast = isLast,
                        isAllNineHoleRound = isAllNineHoleRound,
                        roundImageResourceId = roundImageResourceId(round),
                    )
                }

                Round._1 -> {
                    GraphData.NormalGraph(
                        score = score,
                        totalScore = getTotalScore(score),
                        totalPutt = getTotalPutt(score),
                        date = DateTimeUtils.formatMD(score.round_date),
                        round = round,
                        isLast = isLast,
                        isAllNineHoleRound = isAllNineHoleRound,
                        isBest = isBest
                    )
                }
            }
        }
    }

    /**
     * For free scores it looks for a detail with argument 2 and then one with argument 1, both
     * paired with 4. For normal scores it looks for an EXTRA detail and then a BACK detail. The
     * first match gives 1.5 or 1 rounds; with neither, the score is a half round.
     */
    private fun getScoreType(score: AbstractScoreBankParent) =
        when (score) {
            is AbstractScoreBankFree ->
                when {
                    ScoreBankFreeModel.getScoreBankFreeDetail(
                        score.score_no.toString(),
                        2,
                        4
                    ) != null ->
                        Round._1_5

                    ScoreBankFreeModel.getScoreBankFreeDetail(
                        score.score_no.toString(),
                        1,
                        4
                    ) != null ->
                        Round._1

                    else ->
                        Round._0_5
                }

            is AbstractScoreBank ->
                when {
                    AbstractScoreBankModel.getScoreBankDetail(
                        score.local_id,
                        RoundType.EXTRA,
                        2
                    ) != null ->
                        Round._1_5

                    AbstractScoreBankModel.getScoreBankDetail(
                        score.local_id,
                        RoundType.BACK,
                        0
                    ) != null ->
                        Round._1

                    else ->
                        Round._0_5
                }

            else ->
                throw IllegalArgumentException("予期していない引数: $score")
        }

    /**
     * Called only from generateGraphData, and only for 0.5 and 1.5 rounds; any other round throws.
     */
    private fun roundImageResourceId(round: Round): Int {
        return when (round) {
            Round._0_5 ->
                R.drawable.icon_0_5r

            Round._1_5 ->
                R.drawable.icon_1_5r

            else -> throw IllegalArgumentException("アイコンがあるのは0.5Rまたは1.5Rのみ")
        }
    }

    /**
     * Rounds up to the next multiple of ten: 87 gives 90, 90 stays 90, and 0 stays 0.
     */
    private fun calcScaleScore(score: Float): Int {
        return (ceil(score / 10F) * 10F).toInt()
    }

    /**
     * The mean total of one-round entries whose halves are both nine-hole. An empty selection
     * would divide by a zero count and give NaN, so callers first check that at least one entry
     * qualifies.
     */
    private fun averageScore(graphDataList: List<GraphData>): Float {
        val filteredScores = graphDataList.filter {
            it.round == Round._1 && it.isAllNineHoleRound
        }
        val counts = filteredScores.size.toFloat()
        val totalScore = filteredScores.sumOf { it.totalScore }

        return totalScore / counts
    }

    /**
     * Works like averageScore, but counts only rounds with pat_flag 1.
     */
    private fun averagePutt(graphDataList: List<GraphData>): Float {
        val selectedValues = graphDataList.filter {
            it.round == Round._1 && it.score.pat_flag == 1 && it.isAllNineHoleRound
        }
        val count = selectedValues.size.toFloat()
        val totalPuttCount = selectedValues.sumOf { it.totalPutt }

        return totalPuttCount / count
    }

    /**
     * The stored preference is used as an index into the BaseLineType entries, and each type maps
     * to its label string.
     */
    private fun baseLineType(): String {
        val type = GraphBaseLineViewModel.BaseLineType.entries[AppSharedPreferences().DISPLAY_GRAPH_BASE_LINE_TYPE]
        val res = getApplication<Application>().resources

        return when (type) {
            GraphBaseLineViewModel.BaseLineType.Average -> res.getString(R.string.home_average)
            GraphBaseLineViewModel.BaseLineType.Target -> res.getString(R.string.home_goal)
        }
    }

    // スコアアップの新着情報を取得する
    private fun getScoreUpNew(): Job {
        // Fetches the score-up feed as a JSON array and turns the badge on only when its newest
        // Date is later than the stored SCORE_UP_CURRENT_DATE. A null response, an empty array or
        // a JSON error turns the badge off. The empty check also keeps max() from running on an
        // empty list.
        return viewModelScope.launch(Dispatchers.IO) {

            // スコアアップ新着のRSS取得
            val mWebService = SyncWebService.getInstance()
            val url = ConfigURL.getInstance().scoreUpRssUrl
            val lsResult = mWebService.getMaintainContent(url)
                ?: run {
                    homeMenuViewModel.updateScoreUpBadge(false)
                    return@launch
                }

            try {
                val items = JSONArray(lsResult)

                if (items.length() == 0) {
                    homeMenuViewModel.updateScoreUpBadge(false)
                    return@launch
                }

                // 最新の日付が取得できていればより新しい日付があるかどうかを確認
                val mdates = mutableListOf<Long>()
                // サーバーから取得した日付一覧から新しい日付がRSSの中にあるか確認
                for (i in 0 until items.length()) {
                    val itemObj = items.getJSONObject(i)
                    val date = DateTimeUtils.epochMsYYYYMMDDTHHMMSS(itemObj.getString("Date"))
                    mdates.add(date)
                }

                // 現在保持している前回最新日付を取得
                val currentDate = AppSharedPreferences().SCORE_UP_CURRENT_DATE

                // 更新があればバッジを表示する
                homeMenuViewModel.updateScoreUpBadge(currentDate < mdates.max())
            } catch (e: JSONException) {
                homeMenuViewModel.updateScoreUpBadge(false)
                return@launch
            }
        }
    }

    private fun calculateBaseLineTranslateY(): Float {
        // The base line uses the same offset formula as the scale marks, applied to the average or
        // the target score.
        return calculateScaleLineTranslateY(baseLineScore())
    }

    /**
     * Gives the offset from the top of the graph area. Score 80 with a top of 120 gives a rate of
     * one third, so one third of the graph height; the top score gives 0 and score 0 gives the
     * full height.
     */
    private fun calculateScaleLineTranslateY(score: Float): Float {
        val scaleRate = 1F - (score / maxScaleScore())

        return getApplication<Application>().resources.getDimension(R.dimen.home_bar_graph_real_height) * scaleRate
    }

    /**
     * The Average type uses the stored averageScore; the Target type uses the target score saved
     * in preferences.
     */
    private fun baseLineScore(): Float {
        val type = GraphBaseLineViewModel.BaseLineType.entries[AppSharedPreferences().DISPLAY_GRAPH_BASE_LINE_TYPE]

        return when (type) {
            GraphBaseLineViewModel.BaseLineType.Average -> averageScore
            GraphBaseLineViewModel.BaseLineType.Target -> AppSharedPreferences().GRAPH_BASE_LINE_TARGET_SCORE.toFloat()
        }
    }

    // お知らせの新着情報を取得する
    private fun handlerNotifyTaskInBackground() {
        // Without network the notice badge gets null. A failed fetch or an empty news list leaves
        // both the badge and notificationList unchanged.
        viewModelScope.launch(Dispatchers.IO) {

            if (!Utilities.isNetworkAvailable(getApplication())) {
                homeMenuViewModel.updateNoticeBadge(null)
                return@launch
            }

            val mWebService = SyncWebService.getInstance()
            //URL取得
            val urlGetInfo = ConfigURL.getInstance().notificationUrl
            //情報取得
            val lsResult = mWebService.getMaintainContent(urlGetInfo)
            lsResult?.let {

                // The response text is turned into news items by the sync model's news handler.
                val model = SyncScoreModelJava.getInstance()
                val newsHandler = model.getNewsHandler(it)

                newsHandler.newsList?.let { mNewsList ->
                    if (mNewsList.size > 0) {
                        val mNotificationModel = NotificationModel()

                        notificationList = mNotificationModel.loadNews(
                            getApplication(),
                            mNewsList,
                            NotificationModel.TYPE_NOTIFICATION
                        )
                        homeMenuViewModel.updateNoticeBadge(notificationList)
                    }
                }
            }
        }
    }

    /**
     * Skips the whole check while today is past the stored upcoming-round date and the stored
     * last-touch time is later than today.
     */
    private fun handlerCompeAlertInBackground() {
        if (DateTimeUtils.epochMsToday() > AppSharedPreferences().CHECK_UPCOMING_COMPE_ROUND_DATE &&
            AppSharedPreferences().CHECK_UPCOMING_COMPE_LAST_TOUCH_DATE_TIME > DateTimeUtils.epochMsToday()
        ) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            if (!Utilities.isNetworkAvailable(getApplication())) {
                // -1 is passed as the alert type whenever no fresh status is available, together
                // with the last known compeCount.
                homeMenuViewModel.updateCompetitionMenu(-1, compeCount)
                return@launch
            }

            val userId = LoginSession.getInstance().getUserId()

            // No access token is treated as logged out, so the guest id is sent instead of the
            // user id.
            val logInStatus = LoginSession.getInstance().getAccessToken() == null
            val memberId = if (logInStatus) {
                // 非ログイン時はゲストIDを使用
                CompeGuestSession.getInstance().getGuestId()
            } else {
                // ログイン時は取得したuserIDを使用
                userId
            }

            // コンペ情報のxmlを取得
            val compeWebService = CompeWebService.getInstance()

            val xmlData = compeWebService.getCompeAlertXmlResult(
                memberId,
                DateTimeUtils.formatYYYYMMDD3(DateTimeUtils.epochMsNow())
            ).apply {
                // A null XML result reports -1 and ends the coroutine; return@launch leaves the
                // launch block even from inside apply.
                if (this == null) {
                    homeMenuViewModel.updateCompetitionMenu(-1, compeCount)
                    return@launch
                }
            }

            // 取得したxmlから結果取得
            val compeAlertHandler = CompeHandlerModel.getInstance()
                .getCompeAlertHandler(xmlData)

            // Error code "6" is handled as an expired token: both the login token and the course
            // token are reset before -1 is reported.
            if ("6" == compeAlertHandler.apiErrorCode) { // トークン切れの場合

                LoginSession.getInstance().resetAccessToken(false)
                GolfCourseDetailUtils.resetToken()

                homeMenuViewModel.updateCompetitionMenu(-1, compeCount)
                return@launch
            }

            // Status "1" stores the new count and passes the returned alert type. Any other status
            // reports -1 with the previous count.
            if ("1" == compeAlertHandler.statusCode) {
                compeCount = compeAlertHandler.compeNumber
                homeMenuViewModel.updateCompetitionMenu(compeAlertHandler.compeTypeAlert, compeCount)
            } else {
                homeMenuViewModel.updateCompetitionMenu(-1, compeCount)
            }

            // Runs after either status branch, but not after a network failure, a null response or
            // a token error, since those return early.
            CompeUtils.setCheckUpcomingCompeOff()
        }
    }

    private fun getGearUpdate() {
        // Without network the badge gets null. Otherwise the raw response, possibly null, goes
        // straight to the gear parser, whose result sets the badge.
        viewModelScope.launch(Dispatchers.IO) {
            if (!Utilities.isNetworkAvailable(getApplication())) {
                homeMenuViewModel.updateGearItemBadge(null)
                return@launch
            }

            // ギア新着情報の取得
            val mWebService = SyncWebService.getInstance()
            val url = ConfigURL.getInstance().gearInformationUrl
            val lsResult = mWebService.getMaintainContent(url)

            homeMenuViewModel.updateGearItemBadge(BaseGearParse.getGearUpdate(lsResult))
        }
    }

    /**
     * Filled by fetchPostTargetScoreList; unSyncCount adds the sizes of both lists.
     */
    var postScoreBankList: List<AbstractSyncScoreBank> = emptyList()
    var postScoreBankFreeList: List<AbstractSyncScoreBank> = emptyList()

    /**
     * The competition count is kept between checks so that a failed check can report the last
     * known value.
     */
    private var compeCount = 0

    /**
     * Saves a normal score by its local id with type 0.
     */
    suspend fun saveScore(postScore: AbstractSyncScoreBank, userId: String): SyncResultInfo {
        return withContext(Dispatchers.IO) {
            syncScoreModel.save(
                0,
                postScore.localId,
                userId
            )
        }
    }

    /**
     * Saves a free score by its score_no with type 4, the same code scoreType returns for free
     * scores.
     */
    suspend fun saveScoreFree(postScore: AbstractSyncScoreBank, userId: String): SyncResultInfo {
        return withContext(Dispatchers.IO) {
            syncScoreModel.save(
                4,
                postScore.score_no.toString(),
                userId
            )
        }
    }

    fun unSyncCount(): Int {
        return postScoreBankList.size + postScoreBankFreeList.size
    }

    /**
     * Starts from the model's top URL. When an access token exists, that URL is wrapped in a
     * redirect request carrying the encoded token, the client parameters and the original URL. If
     * encoding throws, the assignment never completes and the plain top URL is returned.
     */
    fun golfFriendTopUrl(): String {
        var url = golfFriendModel.topUrl

        val token = LoginSession.getInstance().accessToken

        if (token != null) {
            try {
                //トップページへ飛ぶ
                url = ConfigURL.getInstance().rootApiHttps +
                        "/MM/redirectRequest?oauth_token=" +
                        URLEncoder.encode(token, "UTF-8") +
                        "&client_id=" +
                        URLEncoder.encode(ConfigURL.getInstance().clientId, "UTF-8") +
                        "&client_secret=" +
                        URLEncoder.encode(ConfigURL.getInstance().clientSecret, "UTF-8") +
                        "&url=" + URLEncoder.encode(url, "UTF-8")

            } catch (e: UnsupportedEncodingException) {
                // 何もしない
            }
        }
        return url
    }

    /**
     * Clears the login token and the course token together.
     */
    fun logout() {
        LoginSession.getInstance().resetAccessToken(true)

        // ログアウト時コース場トークンも削除するようにする
        GolfCourseDetailUtils.resetToken()
    }

    /**
     * Holds the fields every graph entry shares. Both subclasses are data classes, so
     * updateShowScoreList can copy them with new isLast, round and isBest values.
     */
    sealed class GraphData(
        open val score: AbstractScoreBankParent,
        open val totalScore: Int,
        open val totalPutt: Int,
        open val date: String,
        open val round: Round,
        open val isLast: Boolean,
        open val isAllNineHoleRound: Boolean,
    ) {
        /**
         * A full one-round entry, and the only kind that carries a best flag.
         */
        data class NormalGraph(
            override val score: AbstractScoreBankParent,
            override val totalScore: Int,
            override val totalPutt: Int,
            override val date: String,
            override val round: Round,
            override val isLast: Boolean,
            override val isAllNineHoleRound: Boolean,
            val isBest: Boolean,
        ) : GraphData(score, totalScore, totalPutt, date, round, isLast, isAllNineHoleRound)

        /**
         * A half-round or one-and-a-half-round entry, carrying the icon shown for its round type.
         */
        data class ExOrHalfGraph(
            override val score: AbstractScoreBankParent,
            override val totalScore: Int,
            override val totalPutt: Int,
            override val date: String,
            override val round: Round,
            override val isLast: Boolean,
            override val isAllNineHoleRound: Boolean,
            val roundImageResourceId: Int,
        ) : GraphData(score, totalScore, totalPutt, date, round, isLast, isAllNineHoleRound)
    }
}
