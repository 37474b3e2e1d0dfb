/*
 * Holds the state of the score input screen for one round identified by localIdOrScoreNo: it
 * restores screen parameters from a Bundle, loads the round's score rows on an IO coroutine and
 * publishes them through inputList, and loads the fairway, OB, bunker and penalty values of the
 * current hole. Saving also runs on IO: scores are written, course-map resume information goes to
 * preferences, and when a competition code is present a leaderboard body is built and posted.
 * Results reach the screen through LiveData posted from background coroutines, while many plain
 * mutable fields are shared between the main thread and those coroutines. initData fills the
 * course and tee fields that getInputListTask reads, and initFairWay sets mHoleIdNo and
 * mCourseIdNo, which the fairway loads and updates index with. The class also builds the menu
 * dialog items, sends tracking events and computes the playing order of each player from the
 * previous hole.
 */
package jp.co.fennevo.reserve.score.viewmodel.input.score

import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetail
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreFairWayParent
import jp.co.fennevo.reserve.score.entity.dto.ClubItem
import jp.co.fennevo.reserve.score.entity.localfile.ResumeGolfCourseInfo
import jp.co.fennevo.reserve.score.entity.localfile.ScoreInputEntity
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel
import jp.co.fennevo.reserve.score.model.ScoreCommonModel
import jp.co.fennevo.reserve.score.model.ScoreInputModel
import jp.co.fennevo.reserve.score.model.coursemap.GCMappingModel
import jp.co.fennevo.reserve.score.model.input.score.ValidateSaienDialogModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.service.coursemap.ResetMapResumeInfo
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4SummaryActivity
import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity
import jp.co.fennevo.reserve.score.repository.ClubItemModel
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.repository.RetrofitRequest
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.LeaderBoardMakeBody
import jp.co.fennevo.reserve.score.utils.Constant
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.PlayScoreUtils
import jp.co.fennevo.reserve.score.utils.RoundType
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The application passed to AndroidViewModel comes from ScoreApplication.getInstance(), not from a
 * factory argument; localIdOrScoreNo is the key handed to every score bank lookup in this class.
 */
class Input3ViewModel(
    val localIdOrScoreNo: String
) : AndroidViewModel(ScoreApplication.getInstance()) {

    /**
     * getMenuDialogButtonInfoArray handles InputComplete and InputUnComplete in one shared branch,
     * so the two give the same items; only ModifyScore yields a different list.
     */
    private enum class InputStatus {
        InputComplete, InputUnComplete, ModifyScore
    }

    companion object {
        /**
         * Limit for a single OB, bunker or penalty entry; initOBMax sets existOverMax when any
         * stored entry exceeds it, and maxValue then becomes 9 * 2 + 1 = 19.
         */
        private const val MAX = 9
    }

    /**
     * Read only by setScoreBankType, which remaps the bank type while this is true.
     */
    var isMoveToInput4Summary: Boolean = false
    /**
     * Stored by saveLocalCacheTask only after the save has finished, so observers of
     * saveLocalCacheTaskResult see the value for that save.
     */
    var mType: Int = 0
    var mRightSwipe: Boolean = false
    var mRoundDate: Long = 0
    /**
     * Recomputed from getTotalBirdie only when the save type is 0 or 6; other types keep the
     * previous total.
     */
    var mTotalMoney: Int = 0

    /**
     * Posted from the IO coroutine in getInputListTask. initFairWay adds up the sizes of the first
     * two inner lists to decide which fairway record type applies.
     */
    val inputList = MutableLiveData<List<List<ScoreInputEntity>>>()
    /**
     * Only ever posted as true, after the whole save sequence has completed.
     */
    val saveLocalCacheTaskResult = MutableLiveData<Boolean>()

    /**
     * Loaded by fetchScoreAndFellow and reloaded by loadScoreDetail. While it is null,
     * saveResumeCourseInfo and updateScoreBankFlag do nothing.
     */
    var mAbstractScoreBank: AbstractScoreBank? = null
    var mGcId: Int = 0
    /**
     * Together with mGcId, selects the course for getGCType, the course detail fetch and the
     * resume information.
     */
    var mIdx: Int = 0
    var mTeeNo: Int = 0
    var mDbType: Int = 0
    /**
     * The -1 default lasts only until getDataFromBundle runs; that call uses getLong without a
     * default, so a missing key gives 0.
     */
    var mRoundDateMaster: Long = -1
    var mModifyDate: Long = 0
    var mHasFriend: Boolean = false

    var isFromInput4: Boolean = false
    var unlockScore: Boolean = false
    var mIsFromScoreCard: Boolean = false
    /**
     * Zero-based hole index. getDataFromBundle falls back to -1 when the key is absent, and
     * csScreenName and initFairWay compare against it.
     */
    var mCurrentHole: Int = 0 //SCORE_BANK_HOLE_ID_NO_EXTRA
    var mFlagSwipeLastPage: Boolean = false

    /**
     * Taken from the HOLE_INPUT_COMPLET preference unless the screen was opened from the score
     * card, and written back by saveCurrentHolePref.
     */
    var mIsLastPage: Boolean = false
    /**
     * This class only reads it, through scoreInputFlatList and leaderBoardMakeBody, so it must be
     * assigned from outside before those are used.
     */
    var mListScoreInput: List<List<ScoreInputEntity>> = emptyList()

    /**
     * Builds a new flattened list on every read; cache the result when iterating it more than
     * once.
     */
    val scoreInputFlatList: List<ScoreInputEntity> get() = mListScoreInput.flatten()

    var inoutType: String? = null
    var mCourseIdNo: Int = 0
    var mHoleIdNo: Int = 0

    /**
     * Rebuilt by calculatePositionSet with one entry per flattened score row.
     */
    val mArrPositionSet = ArrayList<IntArray>()

    //score duplicate
    var mCompeOwner: String? = null
    var mCompeDuplicateMemberName: String? = null
    var mDuplicateScoreStr: String? = null
    /**
     * Filled only by getDuplicateScore, and only when the stored string contains a comma.
     */
    var mDuplicateScores: List<String> = emptyList()

    /**
     * Copied from ScoreInputModel in getInputListTask, together with mHasFriend and mModifyDate.
     */
    var modifyFlag: Int = 0

    var mSaveType: Int = 0

    var mInputMode: Int = 0
    var mScoreBankType: Int = 0
    var mScoreBankTypeForFairway: Int = 0

    /**
     * The menu and the resume type compare this with Constant.InputMode.New. It is separate from
     * the integer mInputMode read from the bundle, and this class never derives one from the
     * other.
     */
    var inputMode = Constant.InputMode.New

    /**
     * A non-null value turns on duplicate-score parsing, leaderboard posting after each save and
     * the competition tracking events; resetCompeCode clears it.
     */
    var mCompeCode: String? = null

    var mEventId: String? = null
    var mGdoUserId: String? = null

    //FairWay
    var mListClubItems: ArrayList<ClubItem> = arrayListOf()
    /**
     * Values for hole mHoleIdNo, read by loadScoreFairway. The OB, bunker and penalty values are
     * clamped to zero or above on load.
     */
    var mFairwayPoint: Int = 0
    var mOBPoint: Int = 0
    var mBunkerPoint: Int = 0
    var mPenaltyPoint: Int = 0
    var mClubItemId: Int = 0
    /**
     * Detail values for the same hole. loadAbstractScoreDetail reads them and setScoreDetailValue
     * reduces them to the small ranges it derives.
     */
    var mFairwayDetailPoint: Int = 0
    var mOBDetailPoint: Int = 0
    var mBunkerDetailPoint: Int = 0
    var mPenaltyDetailPoint: Int = 0

    /**
     * The record that the update methods write back into. A null is passed to ScoreCommonModel as
     * it stands if no load has filled it.
     */
    var mScoreFairWayFreeTemp: AbstractScoreFairWayParent? = null
    var mScoreBankDetailTemp: AbstractScoreBankDetail? = null

    /**
     * Posted once per fairwayLoadTask run: true when the needed records were found, otherwise
     * false.
     */
    val fairwayLoadTaskResult = MutableLiveData<Boolean>()
    /**
     * Volatile because initOBMax writes it on an IO coroutine while maxValue is read on the main
     * thread.
     */
    @Volatile
    private var existOverMax: Boolean = false
    /**
     * The value is either 9 or 19 and follows existOverMax on every read, including after
     * initOBMax sets it from a background coroutine.
     */
    val maxValue: Int
        get() = when (existOverMax) {
            true -> MAX * 2 + 1
            else -> MAX
        }

    /**
     * Saved to preferences by saveCurrentHolePref, together with the three member indexes below.
     */
    var mOldIndex: Int = 0
    var mOldIndexMem1: Int = 0
    var mOldIndexMem2: Int = 0
    var mOldIndexMem3: Int = 0

    var useCourseMap: Boolean = false
    var directDispCourseMap: Boolean = false
    var resetPattern: ResetMapResumeInfo.ResetPattern? = null
    var isKeepCarryAndPinPosition: Boolean = false
    var isGoToCourseMapContext: Boolean = false

    /**
     * All three start as true. fetchScoreAndFellow sets each one from whether that member is
     * present, and leaves them true when neither bank is found.
     */
    var mIsMem1ScoreVisible: Boolean = true
    var mIsMem2ScoreVisible: Boolean = true
    var mIsMem3ScoreVisible: Boolean = true

    var isSubScribed = false

    /**
     * Set from the bundle and recomputed by calculatePositionSet; true when any of the four slots
     * in mCurrentPositionSet is above zero.
     */
    var mIsPositionHasBeenSet = true
    /**
     * Four slots matching the four positions calculateForHonor works with; replaced wholesale by
     * ownerPriority in calculatePositionSet.
     */
    var mCurrentPositionSet = intArrayOf(0, 0, 0, 0)

    var mLeaderBoardBody: String? = null

    var mIsKeyPress = false

    var isReCall = true

    /**
     * setScoreDetailValue checks this for par 3, which forces the fairway detail value to 2.
     */
    var mPar: Int = 4

    /**
     * The login user id, or the competition guest id when there is no access token. When it is
     * null, saveScore posts no leaderboard.
     */
    var mUserId: String? = null

    private val validateSaienDialogModel = ValidateSaienDialogModel()

    /**
     * Chooses the front, back or added block of nine holes with mCurrentHole / 9, and the
     * direct-number or plus-minus variant from the input method preference. The hole is then
     * formatted as mCurrentHole % 9 + 1. For example, hole index 10 gives block 1 (back) and label
     * 2. Index 27 or more gives block 3, which falls to the front branch; index -1 gives block 0
     * and label 0.
     */
    val csScreenName: String
        get() {
            val screen = if (AppSharedPreferences().CURRENT_INPUT_METHOD_IS_NUMBER) {
                when (mCurrentHole / 9) {
                    1 -> CSAnalytics.Screen.ScoreInputBackDirect.japanese
                    2 -> CSAnalytics.Screen.ScoreInputAddDirect.japanese
                    else -> CSAnalytics.Screen.ScoreInputFrontDirect.japanese
                }
            } else {
                when (mCurrentHole / 9) {
                    1 -> CSAnalytics.Screen.ScoreInputBackPlusMinus.japanese
                    2 -> CSAnalytics.Screen.ScoreInputAddPlusMinus.japanese
                    else -> CSAnalytics.Screen.ScoreInputFrontPlusMinus.japanese
                }
            }
            return String.format(screen, mCurrentHole % 9 + 1)
        }

    /**
     * Reads patFlag of the first row in the first group; returns false while inputList has no
     * value or no groups.
     */
    fun isInputPutt(): Boolean {
        return inputList.value?.getOrNull(0)?.get(0)?.patFlag == 1
    }

    /**
     * The bundle is read first because the competition check, getDuplicateScore and the score card
     * flag all depend on fields it sets.
     */
    fun initData(savedInstanceState: Bundle) {
        getDataFromBundle(savedInstanceState)

        if (mCompeCode != null) {
            getDuplicateScore()
        }

        // Opening from the score card marks the round as coming from the summary, so the menu
        // shows the completed layout and the resume type becomes 1.
        if (mIsFromScoreCard) {
            isFromInput4 = true
        } else {
            mIsLastPage = AppSharedPreferences().HOLE_INPUT_COMPLET
        }

        mUserId = if (LoginSession.getInstance().accessToken == null) {
            CompeGuestSession.getInstance().guestId
        } else {
            LoginSession.getInstance().userId
        }
    }

    /**
     * Runs on the caller's thread. It tries the regular bank first and falls back to the free
     * bank; mTeeNo is refreshed only from the regular bank.
     */
    fun fetchScoreAndFellow() {
        mAbstractScoreBank = AbstractScoreBankModel.getScoreBank(localIdOrScoreNo, 1)
        mAbstractScoreBank?.let {
            mIsMem1ScoreVisible = (it.member1 != null)
            mIsMem2ScoreVisible = (it.member2 != null)
            mIsMem3ScoreVisible = (it.member3 != null)

            mTeeNo = it.tee_no
        } ?: run {
            ScoreBankFreeModel.getScoreBankFree(localIdOrScoreNo, 5)?.let {
                mIsMem1ScoreVisible = (it.member1 != null)
                mIsMem2ScoreVisible = (it.member2 != null)
                mIsMem3ScoreVisible = (it.member3 != null)
            }
        }
    }

    /**
     * Only sets the preference; nothing in this class clears it.
     */
    fun activateIsSyncNow() {
        AppSharedPreferences().IS_SYNC_NOW = true
    }

    /**
     * True when any of the three members is shown; all default to true, so this is true until
     * fetchScoreAndFellow proves otherwise.
     */
    val haveAFellow: Boolean
        get() = (mIsMem1ScoreVisible || mIsMem2ScoreVisible || mIsMem3ScoreVisible)

    /**
     * Runs on IO and reloads the club list first. Types 1 and 3 use the regular bank's detail and
     * fairway records; any other type uses the free fairway record for mCourseIdNo. In both cases
     * it relies on initFairWay having set mHoleIdNo and mCourseIdNo beforehand.
     */
    fun fairwayLoadTask(roundType: RoundType) {
        viewModelScope.launch(Dispatchers.IO) {
            Log.i("input2", "FairwayLoadTask doInBackground")

            mListClubItems = ClubItemModel.getClubItemList(getApplication<Application>())

            if (mScoreBankTypeForFairway == 1
                || mScoreBankTypeForFairway == 3) {

                // loadScoreDetail returns false when either its detail or its fairway record is
                // missing, and that value is posted as it is.
                val result = loadScoreDetail(roundType)
                fairwayLoadTaskResult.postValue(result)

            } else {
                // A free fairway record that is not found posts false and leaves the point fields
                // unchanged.
                mScoreFairWayFreeTemp = ScoreBankFreeModel.getScoreFairwayFree(localIdOrScoreNo, mCourseIdNo, 5)
                mScoreFairWayFreeTemp?.let {
                    loadScoreFairway(it)
                    fairwayLoadTaskResult.postValue(true)
                } ?: fairwayLoadTaskResult.postValue(false)
            }
        }
    }

    /**
     * Also refreshes mAbstractScoreBank, which updateScoreBankFlag later writes. The fairway
     * values are loaded before the detail values because loadAbstractScoreDetail raises a zero OB,
     * bunker or penalty point to 1 when its detail value is positive; loading the fairway record
     * afterwards would overwrite that.
     */
    fun loadScoreDetail(roundType: RoundType): Boolean {
        mAbstractScoreBank = AbstractScoreBankModel.getScoreBank(localIdOrScoreNo, 1)
        mScoreBankDetailTemp = AbstractScoreBankModel.getScoreBankDetail(localIdOrScoreNo, roundType, mScoreBankTypeForFairway)
        if (mScoreBankDetailTemp == null) {
            return false
        }

        val abstractFairWay = AbstractScoreBankModel.getScoreFairWay(localIdOrScoreNo, roundType, mScoreBankTypeForFairway)
        mScoreFairWayFreeTemp = abstractFairWay
        if (mScoreFairWayFreeTemp != null) {
            loadScoreFairway(mScoreFairWayFreeTemp!!)
        } else {
            return false
        }

        mScoreBankDetailTemp?.let {
            loadAbstractScoreDetail(it)
        }

        return true
    }

    /**
     * Runs prevProcess on the main thread and waits for it with join, so that UI-side work
     * finishes before anything is written. An exception thrown by the save is not caught here, so
     * in that case mType, mRightSwipe and the result are not set or posted.
     */
    fun saveLocalCacheTask(
        type: Int,
        rightSwipe: Boolean,
        listScoreInputEntity: List<ScoreInputEntity>,
        isScoreInputComplete: Int,
        currentPos: Int,
        listener: RetrofitRequest.OnRequestListener,
        prevProcess: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            launch(Dispatchers.Main) { prevProcess() }.join()

            saveScore(listScoreInputEntity, isScoreInputComplete, currentPos, listener)

            mType = type

            mRightSwipe = rightSwipe

            // Only save types 0 and 6 recompute the birdie total from the rows just saved.
            if (type == 0 || type == 6) {
                mTotalMoney = validateSaienDialogModel.getTotalBirdie(listScoreInputEntity)
            }

            saveLocalCacheTaskResult.postValue(true)
        }
    }

    /**
     * For new input the order is: round info, finish round, home, delete score. For modify mode,
     * finish-modify and cancel-edit take the places of finish round and delete. In both layouts
     * the premium plan item is put first when the course map preference is on and the user is not
     * subscribed, the difference report is added for bank type 1, and instructions and close
     * always come last.
     */
    fun getMenuDialogButtonInfoArray(isScoreInputComplete: Boolean): Array<VerticalButtonDialogItem> {
        val status = if (inputMode == Constant.InputMode.New) {
            if (!isFromInput4 && !isScoreInputComplete) InputStatus.InputUnComplete else InputStatus.InputComplete
        } else {
            InputStatus.ModifyScore
        }

        return when (status) {
            InputStatus.InputComplete, InputStatus.InputUnComplete -> {
                val list = arrayListOf<VerticalButtonDialogItem>(
                    VerticalButtonDialogItem.IdButton(
                        R.string.course_map_menu_modify_round_info,
                        Input3Activity.ScoreEditMenu.ModifyRoundInfo.ordinal
                    ),
                    if (isScoreInputComplete) {
                        VerticalButtonDialogItem.IdButton(
                            R.string.common_finish_round,
                            Input3Activity.ScoreEditMenu.SaveAndFinish.ordinal
                        )
                    } else {
                        // The greyed finish button still carries the SaveAndFinish id, so a tap on
                        // it reports that action; how an incomplete round is handled is up to the
                        // receiver.
                        VerticalButtonDialogItem.IdColorButton(
                            R.string.common_finish_round,
                            R.color.C_C0C0C0,
                            Input3Activity.ScoreEditMenu.SaveAndFinish.ordinal
                        )
                    },
                    VerticalButtonDialogItem.IdButton(
                        R.string.course_map_menu_suspend_home,
                        Input3Activity.ScoreEditMenu.Home.ordinal
                    ),
                    VerticalButtonDialogItem.IdButton(
                        R.string.course_map_menu_destroy_score,
                        Input3Activity.ScoreEditMenu.DeleteScore.ordinal
                    )
                )
                if (AppSharedPreferences().IS_SELECTED_DEFAULT_ENABLE_COURSE_MAP && !isSubScribed) {
                    list.add(
                        0,
                        VerticalButtonDialogItem.IdBoldButton(
                            R.string.course_map_menu_premium_plan,
                            Input3Activity.ScoreEditMenu.AboutPremiumPlan.ordinal
                        )
                    )
                }
                if (mScoreBankType == 1) {
                    list.add(
                        VerticalButtonDialogItem.IdButton(
                            R.string.course_map_menu_difference_report,
                            Input3Activity.ScoreEditMenu.ReportCourseMapError.ordinal
                        )
                    )
                }
                list.addAll(
                    listOf(
                        VerticalButtonDialogItem.IdButton(
                            R.string.course_map_menu_button_operation_description,
                            Input3Activity.ScoreEditMenu.OperationInstructions.ordinal
                        ),
                        VerticalButtonDialogItem.IdButton(
                            R.string.common_close,
                            Input3Activity.ScoreEditMenu.CloseMenu.ordinal
                        )
                    )
                )
                list.toTypedArray()
            }
            InputStatus.ModifyScore -> {
                val list = arrayListOf<VerticalButtonDialogItem>(
                    VerticalButtonDialogItem.IdButton(
                        R.string.course_map_menu_modify_round_info,
                        Input3Activity.ScoreEditMenu.ModifyRoundInfo.ordinal
                    ),
                    VerticalButtonDialogItem.IdButton(
                        R.string.course_map_menu_finish_modify_score,
                        Input3Activity.ScoreEditMenu.FinishModifyScore.ordinal
                    ),
                    VerticalButtonDialogItem.IdButton(
                        R.string.course_map_menu_suspend_home,
                        Input3Activity.ScoreEditMenu.Home.ordinal
                    ),
                    VerticalButtonDialogItem.IdButton(
                        R.string.course_map_menu_cancel_edit,
                        Input3Activity.ScoreEditMenu.ModifyCancel.ordinal
                    )
                )
                if (AppSharedPreferences().IS_SELECTED_DEFAULT_ENABLE_COURSE_MAP && !isSubScribed) {
                    list.add(
                        0,
                        VerticalButtonDialogItem.IdBoldButton(
                            R.string.course_map_menu_premium_plan,
                            Input3Activity.ScoreEditMenu.AboutPremiumPlan.ordinal
                        )
                    )
                }
                if (mScoreBankType == 1) {
                    list.add(
                        VerticalButtonDialogItem.IdButton(
                            R.string.course_map_menu_difference_report,
                            Input3Activity.ScoreEditMenu.ReportCourseMapError.ordinal
                        )
                    )
                }
                list.addAll(
                    listOf(
                        VerticalButtonDialogItem.IdButton(
                            R.string.course_map_menu_button_operation_description,
                            Input3Activity.ScoreEditMenu.OperationInstructions.ordinal
                        ),
                        VerticalButtonDialogItem.IdButton(
                            R.string.common_close,
                            Input3Activity.ScoreEditMenu.CloseMenu.ordinal
                        )
                    )
                )
                list.toTypedArray()
            }
        }
    }

    /**
     * Scores are always written. Bank type 5 stops there; other types also store the course-map
     * resume information and, for a competition, cancel requests pending under the "POST_REQUEST"
     * tag before posting a fresh leaderboard body.
     */
    suspend fun saveScore(
        listScoreInputEntity: List<ScoreInputEntity>,
        isScoreInputComplete: Int,
        currentPos: Int,
        listener: RetrofitRequest.OnRequestListener
    ) {
        saveScore(listScoreInputEntity)

        if (mScoreBankType != 5) {

            saveResumeCourseInfo(isScoreInputComplete, currentPos)

            if (mCompeCode != null) {
                ScoreApplication.getInstance().cancelPendingRequests("POST_REQUEST")

                // Without a user id the method returns without posting, and the listener is not
                // called.
                mUserId?.let {
                    postLeaderBoard(listener)
                } ?: return
            }
        }
    }

    /**
     * Nothing is saved while mScoreInputModel is still null, that is, before getInputListTask has
     * completed.
     */
    private suspend fun saveScore(
        listScoreInputEntity: List<ScoreInputEntity>
    ) {
        withContext(Dispatchers.IO) {
            mScoreInputModel?.let { Input3SaveScoreTask(listScoreInputEntity, this@Input3ViewModel)() }
        }
    }

    /**
     * Clears the competition fields on the matching bank and writes it to the database on the
     * caller's thread. mCompeCode is cleared even when no bank matches.
     */
    fun resetCompeCode() {
        mCompeCode?.let {
            AbstractScoreBankModel.getScoreBankByCompeCode(it)?.also { bank ->
                bank.compe_code = null
                bank.compe_owner = null
                DatabaseManager.update(getApplication<Application>(), bank)
            }

            mCompeCode = null
        }
    }

    /**
     * The keys here match those written by onSavedInstanceState, so a restored bundle refills the
     * same fields.
     */
    private fun getDataFromBundle(savedInstanceState: Bundle) {
        mInputMode = savedInstanceState.getInt("SCORE_BANK_INPUT_MODE_EXTRA", 0)
        // setting score bank type.
        mScoreBankType = savedInstanceState.getInt("SCORE_BANK_TYPE", 0)
        mCompeCode = savedInstanceState.getString("SCORE_BANK_COMPE_CODE")
        mCompeOwner = savedInstanceState.getString("SCORE_BANK_COMPE_OWNER")
        mCompeDuplicateMemberName = savedInstanceState.getString("SCORE_BANK_DUPLICATE_MEMBER")
        mDuplicateScoreStr = savedInstanceState.getString("SCORE_BANK_DUPLICATE_MEMBER_SCORES")
        mGcId = savedInstanceState.getInt("SCORE_BANK_GC_ID_EXTRA", 0)
        mIdx = savedInstanceState.getInt("SCORE_BANK_GC_IDX_EXTRA", 0)
        mEventId = savedInstanceState.getString("ROUND_PLUS_EVENT_ID")
        mGdoUserId = savedInstanceState.getString("ROUND_PLUS_GDO_USER_ID")

        mRoundDate = savedInstanceState.getLong("SCORE_BANK_ROUND_DATE_EXTRA", 0L)
        mRoundDateMaster = savedInstanceState.getLong("SCORE_BANK_ROUND_DATE_MASTER_EXTRA")
        mTeeNo = savedInstanceState.getInt("TEE_NO")
        // -1 marks a missing hole index; see csScreenName for how that value is shown.
        mCurrentHole = savedInstanceState.getInt("SCORE_BANK_HOLE_ID_NO_EXTRA", -1)

        mIsPositionHasBeenSet = savedInstanceState.getBoolean("EXTRAS_OWNER_POSITION_FLAG", false)
        // A missing array falls back to four zeros, the same as the field's default.
        mCurrentPositionSet = savedInstanceState.getIntArray("EXTRAS_OWNER_POSITION_SET")
            ?: intArrayOf(0, 0, 0, 0)

        mIsFromScoreCard = savedInstanceState.getBoolean("FROM_SCORECARD", false)
        useCourseMap = savedInstanceState.getBoolean("PARAM_USE_COURSE_MAP", false)
        directDispCourseMap = savedInstanceState.getBoolean("PARAM_DIRECT_DISP_COURSE_MAP", false)
        // The safe cast gives null when the key is missing or holds another type.
        resetPattern =
            (savedInstanceState.getSerializable("PARAM_RESET_RESUME_INFO_PATTERN") as? ResetMapResumeInfo.ResetPattern)
        isKeepCarryAndPinPosition =
            savedInstanceState.getBoolean("PARAM_IS_KEEP_CARRY_AND_PIN_POSITION", false)
    }

    /**
     * Writes the subset of fields that getDataFromBundle reads back under the same keys.
     */
    fun onSavedInstanceState(outState: Bundle) {
        outState.putInt("SCORE_BANK_INPUT_MODE_EXTRA", mInputMode)
        // setting score bank type.
        outState.putInt("SCORE_BANK_TYPE", mScoreBankType)
        outState.putString("SCORE_BANK_COMPE_CODE", mCompeCode)
        outState.putString("SCORE_BANK_COMPE_OWNER", mCompeOwner)
        outState.putString("SCORE_BANK_DUPLICATE_MEMBER", mCompeDuplicateMemberName)
        outState.putString("SCORE_BANK_DUPLICATE_MEMBER_SCORES", mDuplicateScoreStr)

        outState.putInt("SCORE_BANK_GC_ID_EXTRA", mGcId)
        outState.putInt("SCORE_BANK_GC_IDX_EXTRA", mIdx)
        outState.putString("ROUND_PLUS_EVENT_ID", mEventId)
        outState.putString("ROUND_PLUS_GDO_USER_ID", mGdoUserId)
        outState.putLong("SCORE_BANK_ROUND_DATE_EXTRA", mRoundDate)
        outState.putLong("SCORE_BANK_ROUND_DATE_MASTER_EXTRA", mRoundDateMaster)
        outState.putInt("SCORE_BANK_HOLE_ID_NO_EXTRA", mCurrentHole)
        outState.putInt("TEE_NO", mTeeNo)

        outState.putBoolean("EXTRAS_OWNER_POSITION_FLAG", mIsPositionHasBeenSet)
        outState.putIntArray("EXTRAS_OWNER_POSITION_SET", mCurrentPositionSet)

        outState.putBoolean("FROM_SCORECARD", mIsFromScoreCard)
    }

    /**
     * Requires mScoreInputModel, so it must run after getInputListTask has posted; otherwise the
     * !! throws. For example, [0, 0, 0, 0] leaves the flag false and [1, 0, 2, 0] makes it true.
     * Each entry added to mArrPositionSet is the same array instance.
     */
    fun calculatePositionSet() {
        mCurrentPositionSet = mScoreInputModel!!.ownerPriority
        mIsPositionHasBeenSet = mCurrentPositionSet.count { it > 0 } > 0

        mArrPositionSet.clear()
        scoreInputFlatList.forEach {
            mArrPositionSet.add(mCurrentPositionSet)
        }
    }

    /**
     * For example, "3,4,5" gives ["3", "4", "5"]. A string without a comma leaves mDuplicateScores
     * as it was.
     */
    private fun getDuplicateScore() {
        mDuplicateScoreStr?.let {
            if (it.contains(",")) {
                mDuplicateScores = it.split(",")
            }
        }
    }

    var mScoreInputModel: ScoreInputModel? = null

    /**
     * The model is stored in mScoreInputModel before inputList is posted, so observers reacting to
     * the list can already save and call calculatePositionSet.
     */
    fun getInputListTask(prevProcess: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            launch(Dispatchers.Main) { prevProcess() }.join()

            mDbType = GolfCourseModel.getGCType(getApplication<Application>(), mGcId, mIdx)

            val scoreInputModel = ScoreInputModel(
                getApplication<Application>(), localIdOrScoreNo, mGcId, mTeeNo, mDbType, mScoreBankType, mInputMode, Input4SummaryActivity.isEdit()
            )
            val list = scoreInputModel.inputList

            modifyFlag = scoreInputModel.modifyFlag
            mHasFriend = scoreInputModel.hasUnregisterMember()
            mModifyDate = scoreInputModel.modifyDate

            mScoreInputModel = scoreInputModel
            inputList.postValue(list)
        }
    }

    /**
     * position is zero-based. 0–8 send the front events, 9–17 the back events and 18–26 the added
     * events; any other value sends nothing.
     */
    fun sendTracking(position: Int) {
        when (position + 1) {
            /** 表示画面前 */
            1 -> Tracking.ScoreInputFront1.send()
            2 -> Tracking.ScoreInputFront2.send()
            3 -> Tracking.ScoreInputFront3.send()
            4 -> Tracking.ScoreInputFront4.send()
            5 -> Tracking.ScoreInputFront5.send()
            6 -> Tracking.ScoreInputFront6.send()
            7 -> Tracking.ScoreInputFront7.send()
            8 -> Tracking.ScoreInputFront8.send()
            9 -> Tracking.ScoreInputFront9.send()
            /** 表示画面後 */
            10 -> Tracking.ScoreInputback1.send()
            11 -> Tracking.ScoreInputback2.send()
            12 -> Tracking.ScoreInputback3.send()
            13 -> Tracking.ScoreInputback4.send()
            14 -> Tracking.ScoreInputback5.send()
            15 -> Tracking.ScoreInputback6.send()
            16 -> Tracking.ScoreInputback7.send()
            17 -> Tracking.ScoreInputback8.send()
            18 -> Tracking.ScoreInputback9.send()
            /** 表示画面追加 */
            19 -> Tracking.ScoreInputAdd1.send()
            20 -> Tracking.ScoreInputAdd2.send()
            21 -> Tracking.ScoreInputAdd3.send()
            22 -> Tracking.ScoreInputAdd4.send()
            23 -> Tracking.ScoreInputAdd5.send()
            24 -> Tracking.ScoreInputAdd6.send()
            25 -> Tracking.ScoreInputAdd7.send()
            26 -> Tracking.ScoreInputAdd8.send()
            27 -> Tracking.ScoreInputAdd9.send()
        }
    }

    /**
     * Each branch sends two events: the competition pair when a code is present, otherwise the
     * normal pair for bank type 1 and the free pair for all other types.
     */
    fun sendTrackingCompe() {
        if (mCompeCode != null) {
            Tracking.ScoreInputMenuScoreInputEndCompe.send()
            Tracking.ScoreInputMenuScoreInputEndCompeOld.send()
        } else {
            if (mScoreBankType == 1) {
                Tracking.ScoreInputMenuScoreInputEndNomal.send()
                Tracking.ScoreInputMenuScoreInputEndNomalOld.send()

            } else {
                Tracking.ScoreInputMenuScoreInputEndFree.send()
                Tracking.ScoreInputMenuScoreInputEndFreeOld.send()
            }
        }
    }

    /**
     * Only type 1 (to 0) and type 5 (to 4) change. Calling it again has no further effect because
     * 0 and 4 are not remapped.
     */
    fun setScoreBankType() {
        if (isMoveToInput4Summary) {
            if (mScoreBankType == 1) {
                // need change to 1 >>> 0
                mScoreBankType = 0
            } else if (mScoreBankType == 5) {
                // need change to 5 >>> 4
                mScoreBankType = 4
            }
        }
    }

    fun saveCurrentHolePref() {
        AppSharedPreferences().apply {
            CURRENT_PLAYING_DUPLICATE_NAME = mCompeDuplicateMemberName
            CURRENT_PLAYING_DUPLICATE_SCORES = mDuplicateScoreStr

            CURRENT_HOLE_INPUT = mOldIndex
            CURRENT_HOLE_INPUT_MEM1 = mOldIndexMem1
            CURRENT_HOLE_INPUT_MEM2 = mOldIndexMem2
            CURRENT_HOLE_INPUT_MEM3 = mOldIndexMem3

            SCORE_BANK_HOLE_ID_NO_EXTRA = mCurrentHole
            HOLE_INPUT_COMPLET = mIsLastPage
        }
    }

    /**
     * Writes -1 as the club item and keeps the current fairway point for this hole. The index is
     * mHoleIdNo - 1, which turns the hole number set by initFairWay into a zero-based index.
     */
    fun updateScoreFairWayPoint() {
        ScoreCommonModel.updateClubItemWithIndex(getApplication<Application>(), mScoreFairWayFreeTemp, mHoleIdNo - 1, -1)
        ScoreCommonModel.updateFairwayWithIndex(getApplication<Application>(), mScoreFairWayFreeTemp, mHoleIdNo - 1, mFairwayPoint)
    }

    /**
     * First saves the bank with all four flags set to 1, then derives the detail values from the
     * point fields, then writes the four detail entries for this hole.
     */
    fun updateScoreDetail() {
        Log.w(
            "input3",
            "updateScoreDetail obDetailPoint=$mOBDetailPoint fairwayPoint=$mFairwayDetailPoint"
        )

        updateScoreBankFlag()
        setScoreDetailValue()

        ScoreCommonModel.updateFairwayWithIndex(getApplication<Application>(), mScoreBankDetailTemp, mHoleIdNo - 1, mFairwayDetailPoint)
        ScoreCommonModel.updateOBWithIndex(getApplication<Application>(), mScoreBankDetailTemp, mHoleIdNo - 1, mOBDetailPoint)
        ScoreCommonModel.updateBunkerWithIndex(getApplication<Application>(), mScoreBankDetailTemp, mHoleIdNo - 1, mBunkerDetailPoint)
        ScoreCommonModel.updatePenaltyWithIndex(getApplication<Application>(), mScoreBankDetailTemp, mHoleIdNo - 1, mPenaltyDetailPoint)
    }

    fun updateScoreFairWay() {
        Log.w(
            "input3", "updateScoreFairway viewModel.getMFairwayPoint()=" + mFairwayPoint
                    + " clubId=" + mClubItemId + " obPoint=" + mOBPoint
        )

        ScoreCommonModel.updateClubItemWithIndex(getApplication<Application>(), mScoreFairWayFreeTemp, mHoleIdNo - 1, mClubItemId)
        ScoreCommonModel.updateFairwayWithIndex(getApplication<Application>(), mScoreFairWayFreeTemp, mHoleIdNo - 1, mFairwayPoint)
        ScoreCommonModel.updateOBWithIndex(getApplication<Application>(), mScoreFairWayFreeTemp, mHoleIdNo - 1, mOBPoint)
        ScoreCommonModel.updateBunkerWithIndex(getApplication<Application>(), mScoreFairWayFreeTemp, mHoleIdNo - 1, mBunkerPoint)
        ScoreCommonModel.updatePenaltyWithIndex(getApplication<Application>(), mScoreFairWayFreeTemp, mHoleIdNo - 1, mPenaltyPoint)
    }

    /**
     * For bank type 1, mScoreBankTypeForFairway becomes 1 while mCurrentHole is inside the first
     * two groups and 3 after them. For example, with group sizes 9, 9 and 9 the sum is 18: hole
     * index 17 gives 1 and 18 gives 3. Other bank types, or an unloaded inputList, leave it
     * unchanged.
     */
    fun initFairWay(entity: ScoreInputEntity) {
        Log.i("input3", "initFairway holeIdNo=${entity.holeIdNo} par=${entity.par}")

        mCourseIdNo = entity.courseIdNo
        inoutType = entity.inoutType
        mHoleIdNo = entity.holeIdNo
        if (mScoreBankType == 1) {
            inputList.value?.also {
                mScoreBankTypeForFairway = it.map { it.size }.take(2).sum().let { sum ->
                    if (mCurrentHole < sum) mScoreBankType else 3
                }
            }
        }

        mPar = entity.par
    }

    /**
     * Keeps the body in mLeaderBoardBody and registers the listener on the shared RetrofitRequest
     * instance before posting, so the response is delivered to that listener.
     */
    private fun postLeaderBoard(listener: RetrofitRequest.OnRequestListener) {
        mLeaderBoardBody = leaderBoardMakeBody()
        RetrofitRequest.getInstance().setOnRequestListener(listener)
        RetrofitRequest.getInstance().postLeaderBoard(getApplication<Application>(), mLeaderBoardBody)
    }

    /**
     * Returns early when no bank is loaded or the course is not mapped. The back course info is
     * built only when back_inout_type is present; the added course comes from a second bank lookup
     * whose argument is 3 for bank type 1 and 2 otherwise.
     */
    private fun saveResumeCourseInfo(isScoreInputComplete: Int, currentPos: Int) {
        val scoreBank = mAbstractScoreBank ?: return
        if (!GCMappingModel(mGcId).isAvailableGc) {
            return
        }

        val backCourseInfo = scoreBank.back_inout_type?.let {
            CourseMapMainViewModel.SelectedCourseInfo(scoreBank.back_course_id_no, it)
        }

        val addCourseInfo = AbstractScoreBankModel.getScoreBank(localIdOrScoreNo, if (mScoreBankType == 1) 3 else 2)?.let {
            CourseMapMainViewModel.SelectedCourseInfo(it.course_id_no, it.inout_type)
        }

        // 1: input complete, 2: input in progress, 3: modify score
        val resumeType = if (inputMode == Constant.InputMode.New) {
            // For example, new input that is incomplete and not reached from the summary gives 2;
            // reaching it from the summary or with isScoreInputComplete above 0 gives 1.
            if (isFromInput4 || isScoreInputComplete > 0) 1 else 2
        } else {
            3
        }

        AppSharedPreferences().COURSE_MAP_RESUME_GOLFCOURSE_INFO_INPUT_SCORE = ResumeGolfCourseInfo(
            mGcId,
            mIdx,
            currentPos,
            mTeeNo,
            CourseMapMainViewModel.SelectedCourseInfo(scoreBank.front_course_id_no, scoreBank.front_inout_type),
            backCourseInfo,
            addCourseInfo,
            mRoundDate,
            DateTimeUtils.epochMsNow(),
            resumeType
        )
    }

    /**
     * The parameter shadows the field of the same name. Each value is the entry for index
     * mHoleIdNo - 1 of its stored string. Negative OB, bunker and penalty values become 0, while
     * the fairway point and club id are kept as read.
     */
    private fun loadScoreFairway(mScoreFairWayFreeTemp: AbstractScoreFairWayParent) {
        mFairwayPoint = PlayScoreUtils.getScoreFairWayDataWithIndex(mScoreFairWayFreeTemp.fairway_flag, mHoleIdNo - 1)
        mOBPoint = PlayScoreUtils.getScoreFairWayDataWithIndex(mScoreFairWayFreeTemp.OB_flag, mHoleIdNo - 1)
        if (mOBPoint < 0) {
            mOBPoint = 0
        }
        mBunkerPoint = PlayScoreUtils.getScoreFairWayDataWithIndex(mScoreFairWayFreeTemp.bunker_flag, mHoleIdNo - 1)
        if (mBunkerPoint < 0) {
            mBunkerPoint = 0
        }
        mPenaltyPoint = PlayScoreUtils.getScoreFairWayDataWithIndex(mScoreFairWayFreeTemp.penalty_flag, mHoleIdNo - 1)
        if (mPenaltyPoint < 0) {
            mPenaltyPoint = 0
        }

        mClubItemId = PlayScoreUtils.getScoreFairWayDataWithIndex(mScoreFairWayFreeTemp.fairway_data, mHoleIdNo - 1)
        Log.i(
            "input2",
            "loadScoreFairway mHoleIdNo=$mHoleIdNo mClubItemId=$mClubItemId mOBPoint=$mOBPoint"
        )
    }

    /**
     * A positive detail value raises the matching point from 0 to 1 but leaves any non-zero point
     * alone. For example, OB point 0 with OB detail 2 gives OB point 1.
     */
    private fun loadAbstractScoreDetail(
        mScoreBankDetailTemp: AbstractScoreBankDetail
    ) {
        mFairwayDetailPoint = PlayScoreUtils.getFairWayDetailIndex(mScoreBankDetailTemp.fairway_flag, mHoleIdNo - 1)
        mOBDetailPoint = PlayScoreUtils.getFairWayDetailIndex(mScoreBankDetailTemp.OB_flag, mHoleIdNo - 1)
        if (mOBDetailPoint > 0 && mOBPoint == 0) {
            mOBPoint = 1
        }
        mBunkerDetailPoint = PlayScoreUtils.getFairWayDetailIndex(mScoreBankDetailTemp.bunker_flag, mHoleIdNo - 1)
        if (mBunkerDetailPoint > 0 && mBunkerPoint == 0) {
            mBunkerPoint = 1
        }
        mPenaltyDetailPoint = PlayScoreUtils.getFairWayDetailIndex(mScoreBankDetailTemp.penalty_flag, mHoleIdNo - 1)
        if (mPenaltyDetailPoint > 0 && mPenaltyPoint == 0) {
            mPenaltyPoint = 1
        }
        Log.i("input2", "loadAbstractScoreDetail mHoleIdNo=$mHoleIdNo mOBPoint=$mOBPoint")
    }

    /**
     * Par 3 always yields 2. Otherwise a fairway point of 3 yields 1 and anything else 0. The
     * other three become 1 when their point is positive, so an OB point of 4 gives a detail value
     * of 1.
     */
    private fun setScoreDetailValue() {
        mFairwayDetailPoint = when {
            mPar == 3 -> 2
            mFairwayPoint == 3 -> 1
            else -> 0
        }

        mOBDetailPoint = (if (mOBPoint > 0) 1 else 0)
        mBunkerDetailPoint = (if (mBunkerPoint > 0) 1 else 0)
        mPenaltyDetailPoint = (if (mPenaltyPoint > 0) 1 else 0)
    }

    private fun updateScoreBankFlag() {
        mAbstractScoreBank?.also {
            // Mục tiêu của hàm này là update lại các flag fairwayflag, OBFlag...
            it.fairway_flag = 1
            it.OB_flag = 1
            it.bunker_flag = 1
            it.penalty_flag = 1

            DatabaseManager.update(getApplication<Application>(), it)
        }
    }

    /**
     * A null record counts as not over the limit; only the OB, bunker and penalty strings are
     * checked.
     */
    private fun isOverMax(fairWayParent: AbstractScoreFairWayParent?): Boolean {
        return fairWayParent?.let {
            it.OB_flag.isOverMax()
                    || it.bunker_flag.isOverMax()
                    || it.penalty_flag.isOverMax()
        } ?: false
    }

    /**
     * Splits on commas and returns at the first parsed entry above MAX. For example, "0,2,10"
     * returns true at 10.
     */
    private fun String.isOverMax(): Boolean {
        split(",").forEach {
            if (Utilities.getInstance().tryParseInt(it) > MAX) {
                return true
            }
        }
        return false
    }

    /**
     * Moves the synchronous course detail fetch onto IO so callers can await it from the main
     * thread.
     */
    suspend fun fetchCourseDetail(): SyncScoreModelJava.GetCourseDetailResult {
        return withContext(Dispatchers.IO) {
            SyncScoreModelJava().getDetailGolfCourse(mGcId, mIdx)
        }
    }

    /**
     * Applied only when both values and a competition code are present. The score string is split
     * again only when it contains "-2"; otherwise mDuplicateScores keeps its earlier contents.
     */
    fun parseDataFromLeaderBoard(duplicateMemberName: String?, duplicateMemberScore: String?) {
        if (duplicateMemberName != null
            && duplicateMemberScore != null
            && mCompeCode != null) {

            mCompeDuplicateMemberName = duplicateMemberName
            mDuplicateScoreStr = duplicateMemberScore

            if (duplicateMemberScore.contains("-2")) {
                getDuplicateScore()
            }
        }
    }

    /**
     * Reads mCompeCode, mListScoreInput and mUserId at call time, so it reflects whatever rows
     * were assigned last.
     */
    fun leaderBoardMakeBody(): String {
        return LeaderBoardMakeBody.getInstance().makeBody(mCompeCode, mListScoreInput, mUserId)
    }

    /**
     * Uses the free fairway record for any type other than 1 and 3, as fairwayLoadTask does.
     * maxValue keeps its previous value until this coroutine has finished.
     */
    fun initOBMax(roundType: RoundType) {
        viewModelScope.launch(Dispatchers.IO) {
            existOverMax = isOverMax(
                if (mScoreBankTypeForFairway != 1 && mScoreBankTypeForFairway != 3) {
                    ScoreBankFreeModel.getScoreFairwayFree(localIdOrScoreNo, mCourseIdNo, 5)
                } else {
                    AbstractScoreBankModel.getScoreFairWay(localIdOrScoreNo, roundType, mScoreBankTypeForFairway)
                }
            )
        }
    }

    /**
     * Calculates the honor (playing order) of each player from the previous hole.
     * @param beforeHoleScores previous hole score of each player
     * @param beforeHolePositions previous hole position of each player
     * @return honor of each player
     */
    fun calculateForHonor(beforeHoleScores: IntArray, beforeHolePositions: IntArray): IntArray {
        // Expects four entries in each array. A slot with a position above zero starts at -1,
        // meaning present but not yet ranked; 0 means absent. Every pair of present players who
        // both have a score adds 1 to the worse one: the higher score, or on a tie the larger
        // position. A scored player's result is therefore 1 plus the number of players who beat
        // them. Example: scores [4, 3, 5, -1] with positions [1, 2, 3, 4] give [2, 1, 3, 4].
        val honor = intArrayOf(
            if (beforeHolePositions[0] > 0) -1 else 0,
            if (beforeHolePositions[1] > 0) -1 else 0,
            if (beforeHolePositions[2] > 0) -1 else 0,
            if (beforeHolePositions[3] > 0) -1 else 0
        )

        // loop through each players
        (beforeHolePositions.indices).forEach { i ->
            if (beforeHolePositions[i] == 0 || beforeHoleScores[i] == -1) return@forEach

            // Slots are first set to 1 here, and not at the start, so that present players without
            // a score stay -1 for the fill-in step below.
            if (honor[i] == -1) {
                honor[i] = 1 // Start honor at 1 instead of 0
            }
            // Loop through each remaining players
            (beforeHolePositions.indices).forEach { j ->
                if (i == j || beforeHolePositions[j] == 0 || beforeHoleScores[j] == -1) return@forEach

                // The opponent is moved to 1 as well, so the tie increment applied to it starts
                // from a ranked value.
                if (honor[j] == -1) {
                    honor[j] = 1 // Start honor at 1 instead of 0
                }

                // Compare the two player except winner
                there@ when {
                    // player No.j has score smaller than player No.i
                    beforeHoleScores[j] < beforeHoleScores[i] -> {
                        // +1 honor
                        honor[i]++
                    }
                    // player No.j is in front of player No.i
                    beforeHoleScores[j] == beforeHoleScores[i] && beforeHolePositions[j] > beforeHolePositions[i] -> {
                        // +1 honor
                        honor[j]++
                    }
                }
            }
        }

        // check all honor
        val maxHonor = with(honor.count { o -> o == -1 }) { if (this == 4) 1 else honor.max() + 1 }

        // loop to apply new honor
        (honor.indices).forEach { index ->
            if (honor[index] == -1) {
                // Present players without a score take one place after the worst scored player, or
                // 1 when all four slots are still -1; in the example, 3 + 1 gives 4.
                honor[index] = maxHonor
            }
        }

        // loop to calculate others place if has player is winner
        (beforeHolePositions.indices).forEach { i ->
            if (beforeHolePositions[i] == 0 || beforeHoleScores[i] > 0) return@forEach

            (beforeHolePositions.indices).forEach { j ->
                if (i == j || beforeHolePositions[j] == 0 || beforeHoleScores[j] > 0) return@forEach

                // Among present players whose score is not positive, a larger position moves one
                // place further back. This spreads out the shared fill-in value given above.
                if (beforeHolePositions[j] > beforeHolePositions[i]) {
                    honor[j]++
                }
            }
        }

        // Absent players keep 0.
        return honor
    }
}
