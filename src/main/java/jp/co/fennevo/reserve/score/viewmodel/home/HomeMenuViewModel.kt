/*
 * Builds the home menu's click callbacks and badge states, exposing each badge as read-only
 * LiveData backed by a MutableLiveData that the update methods cast to and write. Each update
 * compares server-supplied data (status codes, dates, news lists) with read markers kept in
 * AppSharedPreferences. Callers must invoke the matching update method to refresh a badge.
 */
package jp.co.fennevo.reserve.score.viewmodel.home

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.GregorianCalendar
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.News
import jp.co.fennevo.reserve.score.infrastructure.BannerInfo
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.DateTimeUtils

/**
 * Click handlers come from the constructor. The application passed to AndroidViewModel is taken
 * from ScoreApplication.getInstance() rather than a parameter.
 */
data class HomeMenuViewModel(
        val clickCompetition: () -> Unit,
        val clickScoreHistory: () -> Unit,
        val clickAnalysis: () -> Unit,
        val clickScorePhoto: () -> Unit,
        val clickGearItem: () -> Unit,
        val clickScoreUp: () -> Unit,
        val clickPresent: () -> Unit,
        val clickNotice: () -> Unit,
        val clickShopApp: () -> Unit,
        val clickReserveApp: () -> Unit,
        val clickNewsApp: () -> Unit,
        val clickMYGDO:() -> Unit,
        val clickGraphBottomBanner: (url: String) -> Unit) : AndroidViewModel(ScoreApplication.getInstance()) {

    /**
     * Cap on the count shown in the competition badge label.
     */
    companion object {
        /**
         *  バッヂに表示する件数の上限
         */
        private const val NOTICE_BADGE_LIMIT = 999
    }

    //　コンペのバッヂ表示判定
    val shouldShowCompetitionBadge: LiveData<Boolean> = MutableLiveData(false)

    // コンペバッヂのラベル
    val competitionBadgeLabel: LiveData<String> = MutableLiveData()

    // ギアアイテムのバッヂ表示判定
    val shouldShowGearItemBadge: LiveData<Boolean> = MutableLiveData(false)

    // スコアアップのバッヂ表示判定
    val shouldShowScoreUpBadge: LiveData<Boolean> = MutableLiveData(false)

    // プレゼントのバッヂ表示判定
    val shouldShowPresentBadge: LiveData<Boolean> = MutableLiveData(false)

    /**
     * お知らせバッヂの表示判定
     */
    val shouldShowNoticeBadge: LiveData<Boolean> = MutableLiveData(false)

    /**
     * Starts as null, so observers must handle a missing banner.
     */
    val graphBottomBanner:LiveData<BannerInfo.Item> = MutableLiveData(null)

    /**
     * A status of 1 shows "TODAY", any other positive status shows the count, and zero or below
     * hides the badge while the last label stays posted.
     */
    fun updateCompetitionMenu(status: Int, count: Int) {
        when {
            status > 0 -> {
                // status が正の場合はバッヂを表示する
                (shouldShowCompetitionBadge as MutableLiveData).postValue(true)
                val competitionBadgeLabel = when (status) {
                    1 -> "TODAY"
                    else -> {
                        // For example, count 5 gives "5", and both 999 and 1500 give "999".
                        if (count >= NOTICE_BADGE_LIMIT) NOTICE_BADGE_LIMIT.toString()
                        else count.toString()
                    }
                }
                (this.competitionBadgeLabel as MutableLiveData).postValue(competitionBadgeLabel)
            }
            else -> {
                // バッヂ非表示
                (shouldShowCompetitionBadge as MutableLiveData).postValue(false)
            }
        }
    }

    /**
     *  ギアアイテムのバッヂ表示を更新する
     */
    fun updateGearItemBadge(lastUpdateDate: String?) {
        val gearUpdate = AppSharedPreferences().GEAR_UPDATE
        // Branch order matters: a user who has never viewed gear items sees the badge even when
        // lastUpdateDate is null.
        when {
            gearUpdate == null -> {
                //　一回も閲覧してない場合
                (shouldShowGearItemBadge as MutableLiveData).postValue(true)
            }
            lastUpdateDate == null -> {
                //　履歴読み込みできてない場合
                (shouldShowGearItemBadge as MutableLiveData).postValue(false)
            }
            else -> {

                /**
                 * 既読日時と最終更新日時を比較する
                 */

                (shouldShowGearItemBadge as MutableLiveData).postValue(DateTimeUtils.compareDate(gearUpdate, lastUpdateDate))
            }
        }
    }

    /**
     * スコアアップのバッヂ表示を更新する
     */
    fun updateScoreUpBadge(isVisible: Boolean) {
        (shouldShowScoreUpBadge as MutableLiveData).postValue(AppSharedPreferences().SCORE_UP_FIRST_START || (isVisible))
        // The flag is written after the post and is never reset here. After one call with true,
        // later calls with false still show the badge.
        if (isVisible){AppSharedPreferences().SCORE_UP_FIRST_START = true}
    }

    /**
     * Unlike the other updates, this uses setValue, so it must run on the main thread. An empty
     * list yields no maximum and hides the badge. Every start_time must parse, because a null
     * parse result throws.
     */
    fun updatePresentBadge(presentList: List<News>) {
        //　既読日時
        val userReadCalendar = GregorianCalendar().apply {
            // after() is strict: the newest start_time must be later than this stored read time,
            // not equal to it.
            timeInMillis = AppSharedPreferences().PRESENT_COUPON_LAST_TOUCH_DATE_TIME
        }

        //　新着判定
        val isExistNews: Boolean =
            presentList.map { DateTimeUtils.dateYYYYMMDDHHMMSS2(it.start_time)!! }
                .let { list ->
                    list.maxOrNull()?.after(userReadCalendar.time)
                } ?: false

        (this.shouldShowPresentBadge as MutableLiveData).setValue(isExistNews)
    }

    /**
     * お知らせバッヂの表示判定を更新する
     */
    fun updateNoticeBadge(noticeList: List<News>?) {
        //　既読日時
        val userReadCalendar = GregorianCalendar().apply {
            // A null list, like an empty one, posts false.
            timeInMillis = AppSharedPreferences().NOTIFICATION_LAST_TOUCH_DATE_TIME
        }
        //　新着判定
        val isExistNews: Boolean = noticeList?.map { DateTimeUtils.dateYYYYMMDDHHMMSS2(it.start_time)!! }
                ?.let { list ->
                    list.maxOrNull()?.after(userReadCalendar.time)
                } ?: false

        (this.shouldShowNoticeBadge as MutableLiveData).postValue(isExistNews)
    }

}
