/*
 * A view model for a settings screen that turns a baseline on a score-trend graph on or off and
 * picks whether it shows an average score or a target score. Each setter writes straight to
 * AppSharedPreferences and posts the new state to LiveData fields that the view observes. Values
 * captured at construction let isUpdateBaseLineSetting report whether anything changed.
 * fetchAverageScore runs on an IO coroutine: it merges both score tables, sorts them, applies the
 * saved round filter, averages the totals of rounds classed as Round._1, and posts the average and
 * the filter label.
 */
package jp.co.fennevo.reserve.score.viewmodel.menu

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.content.Context
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent
import jp.co.fennevo.reserve.score.entity.dto.RoundFilterCondition
import jp.co.fennevo.reserve.score.entity.dto.ScoreBank
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFree
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.DeviceTimeZoneDateTimeUtils
import jp.co.fennevo.reserve.score.utils.PointConverter
import jp.co.fennevo.reserve.score.utils.Round
import jp.co.fennevo.reserve.score.utils.RoundType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.floor

/**
 * The screen's UI actions come in through the constructor as callbacks, and the application
 * instance is passed to AndroidViewModel so getApplication() can open the database later.
 */
class GraphBaseLineViewModel(
    val onToolbarBack: () -> Unit,
    val onSwitchChanged: (Boolean) -> Unit,
    val onClickAverage: () -> Unit,
    val onClickTarget: () -> Unit,
    val onClickEditTargetScore: () -> Unit
) : AndroidViewModel(ScoreApplication.getInstance()) {

    /**
     * @param Average グラフのベースラインに平均スコア表示
     * @param Target グラフのベースラインに目標スコア表示
     */
    enum class BaseLineType {
        Average,
        Target
    }

    /**
     * A single preferences instance serves the initial field values and every setter, so a write
     * made here is seen by later reads such as targetScore.
     */
    private val pref = AppSharedPreferences()

    // 各ViewのActive状態、セレクト状態など
    val isActiveBaseLineScoreContents: LiveData<Boolean> = MutableLiveData(pref.SHOULD_SHOW_GRAPH_BASE_LINE)
    val isEnabledBaseLine: LiveData<Boolean> = MutableLiveData(pref.SHOULD_SHOW_GRAPH_BASE_LINE)
    /**
     * The type is stored as an enum ordinal, so the saved value must be 0 or 1, or indexing
     * values() throws.
     */
    val isSelectedAverageScore: LiveData<Boolean> = MutableLiveData(BaseLineType.values()[pref.DISPLAY_GRAPH_BASE_LINE_TYPE] == BaseLineType.Average)
    val isSelectedTargetScore: LiveData<Boolean> = MutableLiveData(BaseLineType.values()[pref.DISPLAY_GRAPH_BASE_LINE_TYPE] == BaseLineType.Target)
    /**
     * This reads the value of fields declared above it, so it depends on declaration order: it is
     * true only when the baseline is shown and Target is selected.
     */
    val isActiveTargetEdit: LiveData<Boolean> = MutableLiveData(isSelectedTargetScore.value == true && isActiveBaseLineScoreContents.value == true)
    val targetScoreText: LiveData<String> = MutableLiveData(pref.GRAPH_BASE_LINE_TARGET_SCORE.toString())
    val roundFilterLabel: LiveData<String> = MutableLiveData("")
    val averageRoundScore: LiveData<String> = MutableLiveData("-")
    /**
     * The height is converted from HEIGHT_BASE dp to pixels once, at construction.
     */
    val descriptionHeight = MutableLiveData(PointConverter.dp2Px(HEIGHT_BASE))

    // 画面表示時の内容保持
    private val initialBaseLineEnable = pref.SHOULD_SHOW_GRAPH_BASE_LINE
    /**
     * These snapshots are never updated, so they always hold the state from when the screen
     * opened.
     */
    private val initialBaseLineType = BaseLineType.values()[pref.DISPLAY_GRAPH_BASE_LINE_TYPE]
    private val initialBaseLineTargetScore: Int = pref.GRAPH_BASE_LINE_TARGET_SCORE

    /**
     * This reads the preference on every access rather than targetScoreText.
     */
    val targetScore: Int
        get() = pref.GRAPH_BASE_LINE_TARGET_SCORE

    /**
     * The enabled flag is compared against the LiveData value, while the type is compared against
     * the stored preference. A changed target score counts only while Target is selected: if it
     * was 100 at open, is now 120, and Average is selected, this returns false.
     */
    fun isUpdateBaseLineSetting(): Boolean {
        return initialBaseLineEnable != isActiveBaseLineScoreContents.value ||
                initialBaseLineType != BaseLineType.values()[pref.DISPLAY_GRAPH_BASE_LINE_TYPE] ||
                (isSelectedTargetScore.value == true && initialBaseLineTargetScore != targetScore)
    }

    @Suppress("UNCHECKED_CAST")
    fun fetchAverageScore() {
        // The database work runs off the main thread, so results go out through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            // When no filter has been saved, the default filter data is used.
            val roundFilterCondition =
                AppSharedPreferences().ROUND_FILTER_CONDITION ?: RoundFilterCondition.getDefaultFilterData()

            // Rows whose modify_flag is "2" are left out of both tables, and a failed cast gives
            // an empty list.
            val list = ArrayList<AbstractScoreBankParent>()
            list.addAll(
                (DatabaseManager.getSelectionList(
                    getApplication(),
                    ScoreBank::class.java,
                    "modify_flag!=?",
                    arrayOf("2"),
                    "round_date ASC,create_datetime ASC"
                ) as? List<AbstractScoreBankParent>) ?: emptyList()
            )
            list.addAll(
                (DatabaseManager.getSelectionList(
                    getApplication(),
                    ScoreBankFree::class.java,
                    "modify_flag!=?",
                    arrayOf("2"),
                    "round_date ASC,create_datetime ASC"
                ) as? List<AbstractScoreBankParent>) ?: emptyList()
            )

            // The merged list is sorted by round date and then by creation time, and rows whose
            // creation time is 0 go last within their date. Sorting must come before filtering,
            // because the Round filter keeps the tail of the list.
            val scoreList = list.sortedWith(compareBy<AbstractScoreBankParent> { it.round_date }.thenBy { if (it.create_datetime == 0L) Long.MAX_VALUE else it.create_datetime }).let {
                scoreRoundFilter(it, roundFilterCondition)
            }

            // Only rounds classed as Round._1 go into the average. With none, a "none" string
            // resource is shown.
            val averageScore = scoreList.filter { getScoreType(it) == Round._1 }.let {
                if (it.isEmpty()) {
                    ScoreApplication.getInstance().getString(R.string.common_none_single)
                } else {
                    // The mean is truncated to one decimal: 87.46 gives floor(874.6)/10 = 87.4,
                    // and a whole mean such as 90 is shown as "90.0".
                    val total = it.map { score -> getTotalScore(score) }.average()
                    (floor(total * 10) / 10).toString()
                }
            }

            (roundFilterLabel as MutableLiveData<String>).postValue(getRoundFilterLabel(ScoreApplication.getInstance().applicationContext, roundFilterCondition))
            (averageRoundScore as MutableLiveData<String>).postValue(averageScore)
        }
    }

    /**
     * 詳細スコア推移グラフのベースライン表示・非表示切替
     * @param isDisplay 表示または非表示
     */
    fun changeBaseLineGraphDisplay(isDisplay: Boolean) {
        // The preference is saved right away. The target edit control is activated only when the
        // baseline is shown and the stored type is Target.
        pref.SHOULD_SHOW_GRAPH_BASE_LINE = isDisplay
        (isEnabledBaseLine as MutableLiveData<Boolean>).postValue(isDisplay)
        (isActiveBaseLineScoreContents as MutableLiveData<Boolean>).postValue(isDisplay)
        (isActiveTargetEdit as MutableLiveData<Boolean>).postValue(isDisplay && pref.DISPLAY_GRAPH_BASE_LINE_TYPE == BaseLineType.Target.ordinal)
    }

    /**
     * 詳細スコア推移グラフのベースライン種別の選択切替
     * @param type 平均スコア / 目標スコア
     */
    fun changeDisplayGraphType(type: BaseLineType) {
        // The two selection flags are kept mutually exclusive, and target editing follows the
        // Target selection.
        when (type) {
            BaseLineType.Average -> {
                (isSelectedAverageScore as MutableLiveData<Boolean>).postValue(true)
                (isSelectedTargetScore as MutableLiveData<Boolean>).postValue(false)
                (isActiveTargetEdit as MutableLiveData<Boolean>).postValue(false)
            }
            BaseLineType.Target -> {
                (isSelectedAverageScore as MutableLiveData<Boolean>).postValue(false)
                (isSelectedTargetScore as MutableLiveData<Boolean>).postValue(true)
                (isActiveTargetEdit as MutableLiveData<Boolean>).postValue(true)
            }
        }
        // The choice is stored as the enum ordinal, which is the same form the initializers read
        // back.
        pref.DISPLAY_GRAPH_BASE_LINE_TYPE = type.ordinal
    }

    /**
     * 目標スコア値更新
     * @param goalScore 目標スコア
     */
    fun updateTargetScorePreference(goalScore: Int) {
        (targetScoreText as MutableLiveData<String>).value = goalScore.toString()
        // setValue is synchronous, so this must be called on the main thread.
        pref.GRAPH_BASE_LINE_TARGET_SCORE = goalScore
    }

    //region Private メソッド
    private fun getTotalScore(scoreBank: AbstractScoreBankParent): Int {
        // Anything that is not a free-form score is cast to AbstractScoreBank, and the cast throws
        // if the type is neither.
        return when (scoreBank) {
            is AbstractScoreBankFree -> ScoreBankFreeModel.getTotalScore(scoreBank)
            else -> AbstractScoreBankModel.getTotalScore(scoreBank as AbstractScoreBank)
        }
    }

    /**
     * A round is classed by which detail rows exist, checking the Round._1_5 lookup before the
     * Round._1 one. A free-form score looks up its detail by score_no with the given numeric pair,
     * and a regular score looks it up by local_id and RoundType. If neither lookup finds a row,
     * the round is Round._0_5.
     */
    private fun getScoreType(score: AbstractScoreBankParent): Round {
        return when (score) {
            is AbstractScoreBankFree -> {
                when {
                    ScoreBankFreeModel.getScoreBankFreeDetail(score.score_no.toString(), 2, 4) != null -> Round._1_5
                    ScoreBankFreeModel.getScoreBankFreeDetail(score.score_no.toString(), 1, 4) != null -> Round._1
                    else -> Round._0_5
                }
            }
            is AbstractScoreBank -> {
                when {
                    AbstractScoreBankModel.getScoreBankDetail(score.local_id, RoundType.EXTRA, 2) != null -> Round._1_5
                    AbstractScoreBankModel.getScoreBankDetail(score.local_id, RoundType.BACK, 0) != null -> Round._1
                    else -> Round._0_5
                }
            }
            else -> throw IllegalArgumentException("予期していない引数: $score")
        }
    }

    /**
     * The Round filter keeps the last filterValue rounds of the sorted list, so the newest ones
     * are kept. A count larger than the list keeps everything, and a negative count makes takeLast
     * throw.
     */
    private fun scoreRoundFilter(list: List<AbstractScoreBankParent>, filter: RoundFilterCondition.FilterData): List<AbstractScoreBankParent> {
        return when (filter.type) {
            RoundFilterCondition.FilterType.Round -> {
                list.takeLast(filter.filterValue)
            }
            RoundFilterCondition.FilterType.RangeMonth -> {
                val (start, end) = getDuration(filter.filterValue)
                // The range is inclusive at both ends and is compared in epoch milliseconds.
                list.filter { it.round_date in start..end }
            }
            RoundFilterCondition.FilterType.Annually -> {
                // The year is matched as text, so filterValue must be a four-digit year to match
                // formatYYYY.
                list.filter { DateTimeUtils.formatYYYY(it.round_date) == filter.filterValue.toString() }
            }
            RoundFilterCondition.FilterType.All -> list
        }
    }

    /**
     * The start is the given number of months before now and the end is today, both as epoch
     * milliseconds in the device time zone.
     */
    private fun getDuration(month: Int): Pair<Long, Long> {
        val startTime = DeviceTimeZoneDateTimeUtils.epochMsMinusMonth(month)
        val endTime = DeviceTimeZoneDateTimeUtils.epochMsToday()
        return Pair(startTime, endTime)
    }

    private fun getRoundFilterLabel(context: Context, filter: RoundFilterCondition.FilterData): String {
        return when (filter.type) {
            RoundFilterCondition.FilterType.Round -> {
                context.getString(R.string.home_round_filter_range_round, filter.filterValue)
            }
            RoundFilterCondition.FilterType.RangeMonth -> {
                when (filter.filterValue) {
                    // The three-month and half-year fixed filters get their own wording.
                    RoundFilterCondition.FixedFilter.Round3Month.filterValue -> context.getString(
                        R.string.home_round_filter_range_month,
                        filter.filterValue
                    )
                    RoundFilterCondition.FixedFilter.RoundHalfYear.filterValue -> {
                        context.getString(R.string.home_round_filter_range_year, "半")
                    }
                    else -> {
                        // Other month counts are shown as whole years by integer division: 24
                        // gives 2, and 18 also gives 1.
                        val year = filter.filterValue / 12
                        context.getString(R.string.home_round_filter_range_year, year.toString())
                    }
                }
            }
            RoundFilterCondition.FilterType.Annually -> {
                context.getString(R.string.home_round_filter_annually, filter.filterValue)
            }
            RoundFilterCondition.FilterType.All -> context.getString(R.string.home_round_filter_all)
        }
    }
    //endregion

    companion object {
        /**
         * HEIGHT_BASE is given in dp and is converted when descriptionHeight is initialized.
         */
        const val HEIGHT_BASE = 44f
        const val HEIGHT_EX = 22f
    }
}
