/*
 * Loads one stored score card, either a regular card or a free card depending on scoreBankType,
 * and publishes it to the screen through LiveData fields for the header, players, summary, each
 * round and handicaps. getAndFetchCourseInfo reads the records on the IO dispatcher and picks the
 * regular or free fetch path, and that path fills every LiveData with postValue.
 * adjustClickHoleIndex reads the posted front and back rounds, so it only gives real offsets after
 * a fetch has been delivered. The class also saves a captured bitmap as a PNG, either through a
 * file path or through MediaStore. It can also create an editable temporary copy of the card and
 * clear the saved display setting when it does.
 */
package jp.co.fennevo.reserve.score.viewmodel.scorecard

import android.app.Application
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreFriendMemberDataModel
import jp.co.fennevo.reserve.score.repository.ClubItemModel
import jp.co.fennevo.reserve.score.repository.database.DataBaseTransactionManager
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.RoundType
import jp.co.fennevo.reserve.score.utils.Utilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * localIdOrScoreNo is the key for every model lookup, and scoreBankType picks which table is read.
 * editingStatus is only used to derive isInputting. isFromCompeDetail forces the header edit flag
 * on. The application comes from ScoreApplication.getInstance() rather than from a constructor
 * argument.
 */
class ScoreCardViewModel(
    val localIdOrScoreNo: String,
    val dbIndex: Int,
    val scoreBankType: Int,
    val compeCode: String?,
    val compeOwner: String?,
    editingStatus: EditStatus,
    private val isFromCompeDetail: Boolean,
    internal val scoreFriendMemberDataModel: ScoreFriendMemberDataModel = ScoreFriendMemberDataModel()
) : AndroidViewModel(ScoreApplication.getInstance()) {

    /**
     * Set as a side effect of the fetch and 0 until then; on the free path it holds score_no
     * rather than gc_id.
     */
    var gcId: Int = 0
    var roundDate: Long = 0
    /**
     * Each field is exposed read-only but created as MutableLiveData, and the fetch methods cast
     * and postValue into it. Observers therefore receive values asynchronously on the main thread,
     * and fields without an initial value stay empty until a fetch completes.
     */
    val headerInfo: LiveData<HeaderInfo> = MutableLiveData()
    val scoreCardHeader: LiveData<ScoreCardHeaderData> = MutableLiveData()
    val summaryData: LiveData<ScoreCardSummaryData> = MutableLiveData()
    val frontRound: LiveData<ParentScoreCardData> = MutableLiveData()
    /**
     * The back and extra rounds start as null and are posted null again when the card has no such
     * round, so observers must treat null as "round absent".
     */
    val backRound: LiveData<ParentScoreCardData?> = MutableLiveData(null)
    val extraRound: LiveData<ParentScoreCardData?> = MutableLiveData(null)
    val hdcpInfo: LiveData<HdcpInfo> = MutableLiveData()

    /**
     * Defaults to true; the fetch replaces it with the caller's kept setting, or, when none is
     * given, with true only if there are no member detail rows.
     */
    val isAnalysisDisplayPattern: LiveData<Boolean> = MutableLiveData(true)

    var currentDisplayType = DisplayPattern.Normal

    /**
     * Passing null clears the stored setting, which createScoreBankTemp does once a card becomes
     * re-editable.
     */
    fun updateKeepScoreCardSetting(keepSetting: InputScoreCardSetting?) {
        AppSharedPreferences().SCORE_CARD_DISPLAY_PARAMS = keepSetting
    }

    /**
     * Each read creates a fresh AppSharedPreferences and returns the value stored at that moment;
     * nothing is cached here.
     */
    val getKeepScoreCardSetting: InputScoreCardSetting?
        get() {
            return AppSharedPreferences().SCORE_CARD_DISPLAY_PARAMS
        }


    /**
     * Evaluated once at construction; only EditStatus.Editing makes it true.
     */
    val isInputting = editingStatus == EditStatus.Editing

    /**
     * The card's weather_type is used directly as the index into this list, so 2 selects
     * icon_list_rain.
     */
    private val weatherResourceList = listOf(
        R.drawable.icon_list_fine,
        R.drawable.icon_list_cloud,
        R.drawable.icon_list_rain,
        R.drawable.icon_list_snow
    )

    enum class EditStatus {
        Editing,
        RoundEnd,
        Other
    }

    enum class DisplayPattern {
        Normal,
        MatchWidth,
        MatchHeight,
        Magnification125,
        Magnification150
    }

    /**
     * createScoreBankTemp either returns one of these values or throws a RuntimeException.
     */
    enum class TransitionCheckResult {
        IsExistedTemp, // すでに改編集カードが存在
        CreateScoreTempSuccess // 改編集カード作成に成功
    }

    /**
     * Types 0 and 1 take the regular path, and every other value takes the free path. The record
     * must exist, because the !! throws a NullPointerException otherwise. A null
     * keepSettingAnalysisPattern lets the fetch derive the analysis pattern from the data.
     */
    suspend fun getAndFetchCourseInfo(keepSettingAnalysisPattern: Boolean?) = withContext(Dispatchers.IO) {
        if (scoreBankType <= 1) {
            // SCORE_BANK or SCORE_BANK_TEMP
            val scoreBank = AbstractScoreBankModel.getScoreBank(localIdOrScoreNo, scoreBankType)
            fetchNormalScoreData(scoreBank!!, keepSettingAnalysisPattern)
        } else {
            // SCORE_BANK_FREE or SCORE_BANK_FREE_TEMP
            val scoreBankFree = ScoreBankFreeModel.getScoreBankFree(localIdOrScoreNo, scoreBankType)
            fetchFreeScoreData(scoreBankFree!!, keepSettingAnalysisPattern)
        }
    }

    /**
     * Writes the PNG to the path from generateImageFilePath, then broadcasts a media scan so the
     * image appears in galleries. Any exception prints its stack trace and returns false; the
     * quality argument is ignored by Android for PNG.
     */
    fun saveCapture(captureScoreCard: Bitmap): Boolean {
        try {
            val path = generateImageFilePath()
            val file = File(path)
            val fos = FileOutputStream(file)
            captureScoreCard.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.close()
            // スキャンの強制実行
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri = Uri.fromFile(file)
            intent.data = contentUri
            getApplication<Application>().sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * Inserts a row into the images collection of the primary external volume with IS_PENDING set,
     * so other apps do not see the file while it is being written. The PNG is written through the
     * returned Uri, and the flag is then cleared with an update. An exception returns false.
     */
    fun saveCapture(captureScoreCard: Bitmap, contentResolver: ContentResolver): Boolean {
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, generateFileName())
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png")
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, true)
        // ファイルをmediaに保存
        try {
            val uri = contentResolver.insert(
                MediaStore.Images.Media.getContentUri("external_primary"),
                contentValues
            )
            if (uri != null) {
                contentResolver.openOutputStream(uri)?.use { outputStream ->
                    captureScoreCard.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                }
                // The values are cleared so that the update sends only IS_PENDING=false and does
                // not re-send the name and MIME type.
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, false)
                contentResolver.update(uri, contentValues, null, null)
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }

    /**
     * A temporary copy of type 1 or type 5 existing anywhere short-circuits to IsExistedTemp,
     * whatever this card's type. Otherwise a type 0 card is copied into type 1, or a type 4 card
     * into type 5, inside DataBaseTransactionManager.executeCoroutine. The dialog flag is then
     * set, the kept display setting is cleared, and the copy is re-read to confirm it. For
     * example, scoreBankType 1 matches neither branch and reaches the final throw.
     */
    suspend fun createScoreBankTemp(): TransitionCheckResult = withContext(Dispatchers.IO) {
        val application = getApplication<Application>()
        // 改編集中のカードが存在していたらそれを使う
        if (AbstractScoreBankModel.checkExistedTemp(application, 1) || AbstractScoreBankModel.checkExistedTemp(application, 5)) {
            return@withContext TransitionCheckResult.IsExistedTemp
        }
        if (scoreBankType == 0) {
            if (AbstractScoreBankModel.getScoreBank(localIdOrScoreNo, 1) == null) {
                val scoreBank = AbstractScoreBankModel.getScoreBank(localIdOrScoreNo, 0)
                DataBaseTransactionManager.executeCoroutine(application) { it.createScoreBankTemp(this@ScoreCardViewModel, scoreBank) }
                // 改編集になったので次回スコアカード開いた時に改編集ダイアログ出す
                AppSharedPreferences().SCORE_CARD_DIALOG_SHOW = true
                // 改編集になったので入力スコアカードの表示設定解除
                updateKeepScoreCardSetting(null)
                // Re-reading confirms the transaction wrote the copy; if it is still absent, the
                // method throws rather than returning a result.
                if (AbstractScoreBankModel.getScoreBank(localIdOrScoreNo, 1) != null) {
                    return@withContext TransitionCheckResult.CreateScoreTempSuccess
                } else {
                    throw RuntimeException("ScoreBankTempの作成処理で失敗しました")
                }
            }
        } else if (scoreBankType == 4) {
            if (ScoreBankFreeModel.getScoreBankFree(localIdOrScoreNo, 5) == null) {
                val scoreBankFree = ScoreBankFreeModel.getScoreBankFree(localIdOrScoreNo, 4)
                DataBaseTransactionManager.executeCoroutine(application) { it.createScoreBankFree(this@ScoreCardViewModel, scoreBankFree) }
                // 改編集になったので次回スコアカード開いた時に改編集ダイアログ出す
                AppSharedPreferences().SCORE_CARD_DIALOG_SHOW = true
                // 改編集になったので入力スコアカードの表示設定解除
                updateKeepScoreCardSetting(null)
                if (ScoreBankFreeModel.getScoreBankFree(localIdOrScoreNo, 5) != null) {
                    return@withContext TransitionCheckResult.CreateScoreTempSuccess
                } else {
                    throw RuntimeException("ScoreBankFreeTempの作成処理で失敗しました")
                }
            }
        }
        // Reached when scoreBankType is neither 0 nor 4, or when a copy for this record is already
        // found by the per-record lookup.
        throw RuntimeException("編集するスコアデータが見つかりません")
    }

    /**
     * Delegates on the Default dispatcher to the package-level function of the same name. The
     * fully qualified call keeps it from resolving to this member and recursing.
     */
    suspend fun awaitVisibleLayout(checkProcess: () -> Boolean): Unit = withContext(Dispatchers.Default) {
        jp.co.fennevo.reserve.score.viewmodel.scorecard.awaitVisibleLayout(checkProcess)
    }

    /**
     * Both save paths share this time-based name. Only the file-path variant appends ".png"; the
     * MediaStore variant relies on the MIME type.
     */
    private fun generateFileName(): String {
        return "scorecard_" + DateTimeUtils.formatYYYYMMDDHHMMSS3(Date())
    }

    /**
     * Uses the public Pictures directory when external storage is mounted, and the app's files
     * directory otherwise.
     */
    private fun generateImageFilePath(): String {
        val fileName = generateFileName() + ".png"
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .toString() + "/" + fileName
        } else {    // 外部ストレージが使えなければ内部ストレージに保存
            Utilities.getContext().filesDir.toString() + "/" + fileName
        }
    }

    /**
     * Regular-card path. It loads the details, fairways, members and club items, builds one round
     * object per present round, and posts every LiveData with postValue, which is safe from the IO
     * thread.
     */
    private suspend fun fetchNormalScoreData(scoreBank: AbstractScoreBank, isAnalysisDisplayPattern: Boolean?) {
        // gcId and roundDate are stored on the ViewModel before any LiveData is posted.
        gcId = scoreBank.gc_id
        roundDate = scoreBank.round_date

        val gcName = scoreBank.gc_name
        // Always three entries in the order front, back, extra, each possibly null. The detail
        // totals are summed for the user net score, with missing rounds counting 0; for example,
        // 44+46 with user_hdcp 10 posts "80".
        val scoreBankDetailList = getScoreBankDetailList()
        val scoreFairWayList = getScoreFairwayList()
        // Member rows are split by round_type for each round and by member_id 1 to 3 for fellow
        // net scores. For example, member 2 totals of 45 and 47 with member2_hdcp 20 give "72". A
        // fellow whose memberN is null gets null handicap and net fields. isActiveHdcp is true
        // when the four handicaps sum above 0.
        val scoreBankDetailMemberList = getScoreBankDetailMemberList()
        // One club list is fetched once and shared by every round object.
        val clubItemList = ClubItemModel.getClubItemListAll(getApplication())

        // Sやスタートナンバーでソートしているので固定指定でも問題なし
        val frontRoundDetail = scoreBankDetailList[0]
        // When the back detail is null, the front round is labelled with the single-round label
        // and backRound is posted null.
        val backRoundDetail = scoreBankDetailList.getOrNull(1)
        val extraRoundDetail = scoreBankDetailList.getOrNull(2)
        val frontRoundFairWay = scoreFairWayList[0]
        val backRoundFairWay = scoreFairWayList.getOrNull(1)
        // The summary's hole count sums activeHoleCount across the present details; for example,
        // 9+9 with no extra round gives 18.
        val extraRoundFairWay = scoreFairWayList.getOrNull(2)

        // Missing rounds give an empty course name, which makeHeaderCourseNameLabel then omits.
        val frontCourseName = frontRoundDetail?.displayCourseName ?: ""
        val backCourseName = backRoundDetail?.displayCourseName ?: ""
        // The header's edit flag is true for a type 0 card or when opened from competition detail.
        // The wind_type value indexes the wind label array the same way weather_type indexes the
        // icons.
        val extraCourseName = extraRoundDetail?.displayCourseName ?: ""

        (headerInfo as MutableLiveData<HeaderInfo>).postValue(HeaderInfo(
            gcName,
            DateTimeUtils.formatYYYYMMDDE(scoreBank.round_date),
            weatherResourceList[scoreBank.weather_type],
            getWindLabelList()[scoreBank.wind_type],
            makeHeaderCourseNameLabel(frontCourseName, backCourseName, extraCourseName),
            scoreBankType == 0 || isFromCompeDetail // 入力カード または コンペスコア閲覧からの遷移時
        ))

        (scoreCardHeader as MutableLiveData<ScoreCardHeaderData>).postValue(ScoreCardHeaderData(
            Utilities.getInstance().getMyName(getApplication()),
            scoreBank.member1,
            scoreBank.member2,
            scoreBank.member3,
            scoreBank.pat_flag == 1
        ))

        (summaryData as MutableLiveData<ScoreCardSummaryData>).postValue(
            ScoreCardSummaryData(
            scoreBank,
            scoreBankDetailList,
            scoreFairWayList,
            scoreBankDetailMemberList,
            scoreBankDetailList.sumOf { it?.activeHoleCount ?: 0 }
        ))

        (frontRound as MutableLiveData<ParentScoreCardData>).postValue(
            ScoreCardRoundData(
            getApplication<Application>().resources.getString(if (backRoundDetail == null) R.string.scorecard_round_label_half else R.string.common_front_half),
            frontCourseName,
            clubItemList,
            frontRoundDetail!!,
            frontRoundFairWay!!,
            scoreBankDetailMemberList.filter { it.round_type == RoundType.FRONT.ordinal },
            scoreBank.pat_flag == 1)
        )

        (backRound as MutableLiveData<ParentScoreCardData?>).postValue(
            if (backRoundDetail != null) {
                // A back round exists only when its detail does, and its fairway is then required.
                ScoreCardRoundData(
                getApplication<Application>().resources.getString(R.string.common_back_half),
                backCourseName,
                clubItemList,
                backRoundDetail,
                backRoundFairWay!!,
                scoreBankDetailMemberList.filter { it.round_type == RoundType.BACK.ordinal },
                scoreBank.pat_flag == 1)
            } else {
                // Posting null replaces any back round shown earlier, so a re-fetch of a shorter
                // card hides it.
                null
            }
        )

        (extraRound as MutableLiveData<ParentScoreCardData?>).postValue(
            if (extraRoundDetail != null) {
                // The extra round is labelled with common_add and gets only member rows whose
                // round_type is EXTRA.
                ScoreCardRoundData(
                getApplication<Application>().resources.getString(R.string.common_add),
                extraCourseName,
                clubItemList,
                extraRoundDetail,
                extraRoundFairWay!!,
                scoreBankDetailMemberList.filter { it.round_type == RoundType.EXTRA.ordinal },
                scoreBank.pat_flag == 1)
            } else {
                null
            }
        )

        (hdcpInfo as MutableLiveData<HdcpInfo>).postValue(
            HdcpInfo(
            isActiveHdcp = scoreBank.user_hdcp + scoreBank.member1_hdcp + scoreBank.member2_hdcp + scoreBank.member3_hdcp > 0,
            userHdcp = scoreBank.user_hdcp.toString(),
            firstFellowHdcp = if (scoreBank.member1 != null) scoreBank.member1_hdcp.toString() else null,
            secondFellowHdcp = if (scoreBank.member2 != null) scoreBank.member2_hdcp.toString() else null,
            thirdFellowHdcp = if (scoreBank.member3 != null) scoreBank.member3_hdcp.toString() else null,
            userNetScore = (scoreBankDetailList.sumOf { it?.totalScores ?: 0 } - scoreBank.user_hdcp).toString(),
            firstFellowNetScore = if (scoreBank.member1 != null) (scoreBankDetailMemberList.filter { it.member_id == 1 }.sumOf { it.totalScores } - scoreBank.member1_hdcp).toString() else null,
            secondFellowNetScore = if (scoreBank.member2 != null) (scoreBankDetailMemberList.filter { it.member_id == 2 }.sumOf { it.totalScores } - scoreBank.member2_hdcp).toString() else null,
            thirdFellowNetScore = if (scoreBank.member3 != null) (scoreBankDetailMemberList.filter { it.member_id == 3 }.sumOf { it.totalScores } - scoreBank.member3_hdcp).toString() else null,
            isPuttInput = scoreBank.pat_flag == 1
        )
        )

        (this.isAnalysisDisplayPattern as MutableLiveData<Boolean>).postValue(
            isAnalysisDisplayPattern ?: scoreBankDetailMemberList.isEmpty()
        )
    }

    /**
     * Free-card path that mirrors the regular one, with three differences. Members are matched to
     * a round by that round's inout_type instead of round_type, course names come straight from
     * course_name, and the header edit flag uses type 4.
     */
    private suspend fun fetchFreeScoreData(scoreBankFree: AbstractScoreBankFree, isAnalysisDisplayPattern: Boolean?) {
        // The free card has no gc_id, so score_no is stored in gcId.
        gcId = scoreBankFree.score_no
        roundDate = scoreBankFree.round_date

        // Details are looked up by the record's own score_no, while fairways and members use
        // localIdOrScoreNo.
        val scoreBankFreeDetailList = ScoreBankFreeModel.getScoreBankFreeDetailList(scoreBankFree.score_no.toString(), scoreBankType)
        val freeScoreFairwayList = getScoreFairwayFreeList()
        val scoreBankFreeDetailMemberList = getScoreBankFreeDetailMemberList()
        val clubItemList = ClubItemModel.getClubItemListAll(getApplication())

        // The front detail is required. Back and extra names may be null, and the header label
        // skips them.
        val frontRoundDetail = scoreBankFreeDetailList[0]!!
        val backRoundDetail = scoreBankFreeDetailList.getOrNull(1)
        // The summary hole count is 9 per non-null detail, so a card with front and back gives 2 *
        // 9 = 18.
        val extraRoundDetail = scoreBankFreeDetailList.getOrNull(2)
        val frontRoundFairWay = freeScoreFairwayList[0]
        val backRoundFairWay = freeScoreFairwayList.getOrNull(1)
        val extraRoundFairWay = freeScoreFairwayList.getOrNull(2)

        (this.headerInfo as MutableLiveData<HeaderInfo>).postValue(HeaderInfo(
            scoreBankFree.gc_name,
            DateTimeUtils.formatYYYYMMDDE(scoreBankFree.round_date),
            weatherResourceList[scoreBankFree.weather_type],
            getWindLabelList()[scoreBankFree.wind_type],
            makeHeaderCourseNameLabel(frontRoundDetail.course_name, backRoundDetail?.course_name, extraRoundDetail?.course_name),
            scoreBankType == 4 || isFromCompeDetail // 入力カード or コンペスコア閲覧からの遷移時
        ))

        (scoreCardHeader as MutableLiveData<ScoreCardHeaderData>).postValue(ScoreCardHeaderData(
            Utilities.getInstance().getMyName(getApplication()),
            scoreBankFree.member1,
            scoreBankFree.member2,
            scoreBankFree.member3,
            scoreBankFree.pat_flag == 1
        ))

        (this.summaryData as MutableLiveData<ScoreCardSummaryData>).postValue(
            ScoreCardSummaryData(
            scoreBankFree,
            scoreBankFreeDetailList,
            freeScoreFairwayList,
            scoreBankFreeDetailMemberList,
            // アウトのみの人はないのでinoutに関わらず９Ｈ毎でOKなはず
            scoreBankFreeDetailList.count { it != null } * 9
        ))

        (frontRound as MutableLiveData<ParentScoreCardData>).postValue(
            FreeScoreCardRoundData(
            getApplication<Application>().resources.getString(if (backRoundDetail == null) R.string.scorecard_round_label_half else R.string.common_front_half),
            frontRoundDetail.course_name,
            clubItemList,
            frontRoundDetail,
            frontRoundFairWay!!,
            scoreBankFreeDetailMemberList.filter { it.inout_type == frontRoundDetail.inout_type },
            scoreBankFree.pat_flag == 1)
        )

        (backRound as MutableLiveData<ParentScoreCardData?>).postValue(
            if (backRoundDetail != null) {
                // The back round gets member rows whose inout_type equals the back detail's
                // inout_type.
                FreeScoreCardRoundData(
                getApplication<Application>().resources.getString(R.string.common_back_half),
                backRoundDetail.course_name,
                clubItemList,
                backRoundDetail,
                backRoundFairWay!!,
                scoreBankFreeDetailMemberList.filter { it.inout_type == backRoundDetail.inout_type },
                scoreBankFree.pat_flag == 1)
            } else {
                // Null hides the back round, as on the regular path.
                null
            }
        )

        (extraRound as MutableLiveData<ParentScoreCardData?>).postValue(
            if (extraRoundDetail != null) {
                // The extra round takes members by the extra detail's inout_type.
                FreeScoreCardRoundData(
                getApplication<Application>().resources.getString(R.string.common_add),
                extraRoundDetail.course_name,
                clubItemList,
                extraRoundDetail,
                extraRoundFairWay!!,
                scoreBankFreeDetailMemberList.filter { it.inout_type == extraRoundDetail.inout_type },
                scoreBankFree.pat_flag == 1)
            } else {
                null
            }
        )

        (hdcpInfo as MutableLiveData<HdcpInfo>).postValue(
            HdcpInfo(
            isActiveHdcp = scoreBankFree.user_hdcp + scoreBankFree.member1_hdcp + scoreBankFree.member2_hdcp + scoreBankFree.member3_hdcp > 0,
            userHdcp = scoreBankFree.user_hdcp.toString(),
            firstFellowHdcp = if (scoreBankFree.member1 != null) scoreBankFree.member1_hdcp.toString() else null,
            secondFellowHdcp = if (scoreBankFree.member2 != null) scoreBankFree.member2_hdcp.toString() else null,
            thirdFellowHdcp = if (scoreBankFree.member3 != null) scoreBankFree.member3_hdcp.toString() else null,
            userNetScore = (scoreBankFreeDetailList.sumOf { it?.totalScores ?: 0 } - scoreBankFree.user_hdcp).toString(),
            firstFellowNetScore = if (scoreBankFree.member1 != null) (scoreBankFreeDetailMemberList.filter { it.member_id == 1 }.sumOf { it.totalScores } - scoreBankFree.member1_hdcp).toString() else null,
            secondFellowNetScore = if (scoreBankFree.member2 != null) (scoreBankFreeDetailMemberList.filter { it.member_id == 2 }.sumOf { it.totalScores } - scoreBankFree.member2_hdcp).toString() else null,
            thirdFellowNetScore = if (scoreBankFree.member3 != null) (scoreBankFreeDetailMemberList.filter { it.member_id == 3 }.sumOf { it.totalScores } - scoreBankFree.member3_hdcp).toString() else null,
            isPuttInput = scoreBankFree.pat_flag == 1
        )
        )

        (this.isAnalysisDisplayPattern as MutableLiveData<Boolean>).postValue(
            isAnalysisDisplayPattern ?: scoreBankFreeDetailMemberList.isEmpty()
        )
    }

    /**
     * The front and back lookups use scoreBankType, but the extra lookup uses 2 when the type is 0
     * and 3 otherwise. The list is always three entries long, so only its elements can be null.
     */
    private suspend fun getScoreBankDetailList() = withContext(Dispatchers.IO) {
        listOf(
            AbstractScoreBankModel.getScoreBankDetail(localIdOrScoreNo, RoundType.FRONT, scoreBankType),
            AbstractScoreBankModel.getScoreBankDetail(localIdOrScoreNo, RoundType.BACK, scoreBankType),
            AbstractScoreBankModel.getScoreBankDetail(localIdOrScoreNo, RoundType.EXTRA, if (scoreBankType == 0) { 2 } else { 3 }),
        )
    }

    /**
     * Same fixed three-slot layout and extra-type rule as the detail list, so the fairway index
     * matches the detail index.
     */
    private suspend fun getScoreFairwayList() = withContext(Dispatchers.IO) {
        listOf(
            AbstractScoreBankModel.getScoreFairWay(localIdOrScoreNo, RoundType.FRONT, scoreBankType),
            AbstractScoreBankModel.getScoreFairWay(localIdOrScoreNo, RoundType.BACK, scoreBankType),
            AbstractScoreBankModel.getScoreFairWay(localIdOrScoreNo, RoundType.EXTRA, if (scoreBankType == 0) { 2 } else { 3 }),
        )
    }

    /**
     * Concatenates member rows from scoreBankType with those from the extra type. If the first
     * lookup returns null, the result is an empty list.
     */
    private suspend fun getScoreBankDetailMemberList() = withContext(Dispatchers.IO) {
        (AbstractScoreBankModel.getScoreBankDetailMembers(localIdOrScoreNo, scoreBankType)
            ?.plus(
                AbstractScoreBankModel.getScoreBankDetailMembers(localIdOrScoreNo, if (scoreBankType == 0) { 2 } else { 3 })
            )) ?: listOf()
    }

    /**
     * Free fairways are read by position 0, 1 and 2, all with the same scoreBankType.
     */
    private suspend fun getScoreFairwayFreeList() = withContext(Dispatchers.IO) {
        listOf(
            ScoreBankFreeModel.getScoreFairwayFree(localIdOrScoreNo, 0, scoreBankType),
            ScoreBankFreeModel.getScoreFairwayFree(localIdOrScoreNo, 1, scoreBankType),
            ScoreBankFreeModel.getScoreFairwayFree(localIdOrScoreNo, 2, scoreBankType),
        )
    }

    /**
     * A null result becomes an empty list, which also makes the analysis pattern default to true.
     */
    private suspend fun getScoreBankFreeDetailMemberList() = withContext(Dispatchers.IO) {
        ScoreBankFreeModel.getScoreBankDetailMembers(localIdOrScoreNo, scoreBankType) ?: listOf()
    }

    /**
     * Read from resources on each call; the card's wind_type indexes this list.
     */
    private fun getWindLabelList(): List<String> {
        return getApplication<Application>().resources.getStringArray(R.array.score_card_wind_list).asList()
    }

    private fun makeHeaderCourseNameLabel(frontCourseName: String, backCourseName: String?, extraCourseName: String?): String {
        return "${frontCourseName}${if (backCourseName.isNullOrEmpty()) "" else "　$backCourseName${if (extraCourseName.isNullOrEmpty()) "" else "　$extraCourseName"}"}"
    }

    /**
     * Converts a hole index within a round into an index across the whole card by adding the
     * active hole counts of the earlier rounds. For example, BACK hole 3 after a 9-hole front
     * gives 12, and EXTRA hole 2 after 9 and 9 gives 20. Before the rounds are posted, the missing
     * counts add 0.
     */
    fun adjustClickHoleIndex(roundType: RoundType, clickHole: Int): Int {
        return when(roundType) {
            RoundType.FRONT -> clickHole
            RoundType.BACK -> clickHole + (frontRound.value?.getActiveHoleCount() ?: 0)
            RoundType.EXTRA -> clickHole + (frontRound.value?.getActiveHoleCount() ?: 0) + (backRound.value?.getActiveHoleCount() ?: 0)
        }
    }

    /**
     * Handicaps and net scores are preformatted strings; fellow fields are null when that member
     * slot is empty.
     */
    data class HdcpInfo (
        val isActiveHdcp: Boolean,
        val userHdcp: String,
        val firstFellowHdcp: String?,
        val secondFellowHdcp: String?,
        val thirdFellowHdcp: String?,
        val userNetScore: String,
        val firstFellowNetScore: String?,
        val secondFellowNetScore: String?,
        val thirdFellowNetScore: String?,
        val isPuttInput: Boolean
    )

    /**
     * weatherImageId is a drawable resource id, and shouldShowEdit decides whether the header
     * offers editing.
     */
    data class HeaderInfo (
        val gcNameLabel: String,
        val roundDateLabel: String,
        val weatherImageId: Int,
        val windLabel: String,
        val courseNameLabel: String,
        val shouldShowEdit: Boolean
    )
}
