/*
 * Shows the result screen for one round's ScoreInputEntity and saves that score either before
 * opening the score card or before running the final save task. On create it reads the round's
 * identifiers and the entity from the intent extras or the saved bundle, fills the view model's
 * result table, and wires the buttons, the sync switch and a horizontal swipe. Saving always takes
 * one route: the view model saves the score and deletes the temporary score, then
 * resultSaveScoreTempTask either opens ScoreCardActivity or starts Input3SaveScoreTask with the
 * friend-list choice held in isAddFriendList. Callbacks from the friend-list prompt and the social
 * login dialog lead back into that route. mResultCode carries the last child result out when the
 * user presses back.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.done

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.MotionEvent
import android.view.Window
import androidx.activity.OnBackPressedCallback
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityInput4Binding
import jp.co.fennevo.reserve.score.entity.localfile.ScoreInputEntity
import jp.co.fennevo.reserve.score.extension.Extra
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.model.Input3SaveScoreUtils
import jp.co.fennevo.reserve.score.model.input.score.Input3SaveScoreTask
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoginErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoShowOptionDialogFragment
import jp.co.fennevo.reserve.score.presentation.service.coursemap.ResetMapResumeInfo
import jp.co.fennevo.reserve.score.presentation.view.compe.leaderboard.LeaderBoardTableActivity
import jp.co.fennevo.reserve.score.presentation.view.home.MainActivity
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.presentation.view.scorecard.ScoreCardActivity
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4ViewModel
import jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardViewModel

/**
 * The listener interfaces let the login-error, vertical-button and yes/no dialogs shown from here
 * report their button presses back to this activity.
 */
class Input4Activity : BaseActivity(),
    LoginErrorDialogFragment.BackKeyListener,
    LoginErrorDialogFragment.DialogBtnListener,
    VerticalButtonDialogClickListener,
    YesNoShowOptionDialogFragment.YesNoShowOptionDialogClickListener,
    YesNoDialogFragment.YesNoDialogClickListener {

    companion object {
        /**
         * The same key is used for the incoming extra and in onSaveInstanceState, so the entity is
         * found under one key after recreation.
         */
        const val SCORE_ENTITY = "SCORE_ENTITY"
        /**
         * Result codes that the swipe handler returns to the caller. FIRST_PAGE is sent for a
         * leftward swipe and LAST_PAGE for a rightward one, and both carry compeData.
         */
        const val FROM_INPUT4_CODE_FIRST_PAGE = 6060
        const val FROM_INPUT4_CODE_LAST_PAGE = 8080
        const val COMPE_CODE_FROM_INPUT4_EXTRA = "COMPE_CODE_FROM_INPUT4_EXTRA"
        const val MODIFY_FLAG = "MODIFY_FLAG"
        const val LEADER_BOARD_BODY = "LEADER_BOARD_BODY"
        /**
         * This is the minimum horizontal travel between down and up, in the pixel units of
         * MotionEvent.getX, before a release counts as a swipe.
         */
        private const val MIN_DISTANCE = 150
    }

    /**
     * Chooses what resultSaveScoreTempTask does once the temporary score is saved: open the score
     * card, or run the full save task.
     */
    enum class TransitionDestination {
        ScoreCard,
        Input4Summary
    }

    override val screenTrackingData = Tracking.RoundEndScreen

    override val csScreenName = CSAnalytics.Screen.RoundEnd.japanese

    /**
     * The Extra delegate reads this from the launching intent. It is forwarded unchanged to the
     * score card, the leaderboard, both view-model saves and Input3SaveScoreTask.
     */
    val localIdOrScoreNo by Extra<String>()

    private var mScoreBankType: Int = 0
    private var mCompeCode: String? = null
    private var mCompeOwner: String? = null
    private var mGcId: Int = 0
    /**
     * Passed to ScoreCardActivity as dbIndex, and used with mGcId to look up the course type for
     * each save.
     */
    private var mIdx: Int = 0
    private var mTeeNo: Int = 0
    private var mEventId: String? = null
    private var mGdoUserId: String? = null
    private var mRoundDate: Long = 0
    private var mRoundDateMaster: Long = 0
    /**
     * Stays 0 unless MODIFY_FLAG is supplied. Any non-zero value turns off the automatic
     * member-list path in isAutoRegisteredMemberList.
     */
    private var mModifyFlag = 0
    /**
     * getFromSavedInstanceState must assign this before initialViews reads the handicaps and the
     * result table from it.
     */
    private lateinit var mEntity: ScoreInputEntity
    /**
     * Kept so that onSaveTask refuses to start a second task while this one is still pending or
     * running.
     */
    private var mSaveScoreTask: Input3SaveScoreTask? = null
    private var mLeaderBoardBody: String? = null
    private var mTotalMoney: Int = 0
    /**
     * Holds the last resultCode seen in onActivityResult. The back-press callback returns it, so
     * if no child has returned, the caller gets 0, which equals Activity.RESULT_CANCELED.
     */
    private var mResultCode: Int = 0

    private val binding: ActivityInput4Binding by lazy {
        ActivityInput4Binding.inflate(layoutInflater)
    }

    private val viewModel: Input4ViewModel by lazy {
        GeneralAndroidViewModelFactory(::Input4ViewModel, Input4ViewModel::class).provide(this)
    }

    /** Touch x positions for swipe detection */
    private var mX1: Float = 0.toFloat()
    private var mX2: Float = 0.toFloat()
    /**
     * onSaveAndDeleteTempScore sets this, and onSaveTask later passes it to
     * Input3SaveScoreTask.execute.
     */
    private var isAddFriendList: Boolean = false
    /**
     * Null until onClickBtnListener creates it. The two-argument yes/no callbacks at the end of
     * the class forward presses to it.
     */
    private var dialogSocialLogin: DialogSocialLogin? = null

    /**
     * One loading dialog instance, shared by the save task and dismissLoading.
     */
    private val mLoading: LoadingDialogFragment by lazy { LoadingDialogFragment.newInstance() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding.lifecycleOwner = this
        binding.vm = viewModel
        setContentView(binding.root)
        binding.root.offsetStatusBarAndSystemBarHeight()
        // Intent extras take priority. When the launching intent has any extras,
        // savedInstanceState is ignored. Only when there are no extras is the saved bundle read,
        // and if both are null the activity finishes.
        intent.extras?.also { getFromSavedInstanceState(it) } ?: getFromSavedInstanceState(savedInstanceState)
        binding.scrollInput4SummaryAll.bringToFront()
        initialViews()
        // Views and the swipe listener are set up only after the fields are loaded, because
        // initialViews reads mEntity and mCompeCode.
        setSwipeEvent()
        // 設定画面：バックアップ.同期チェックボックス
        AppSharedPreferences().IS_SYNC_NOW = true
        // This is a partial reset. Both save paths later run the All pattern, in
        // transitionInput4Summary and in resultSaveScoreTempTask.
        ResetMapResumeInfo.run(1, ResetMapResumeInfo.ResetPattern.OperationPartial)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back passes on whatever result the last child activity returned, instead of a
                // fixed code.
                setResult(mResultCode)
                finish()
            }
        })
    }

    private fun getFromSavedInstanceState(bundle: Bundle?) {
        bundle?.apply {
            mScoreBankType = getInt("SCORE_BANK_TYPE", 0)
            mCompeCode = getString("SCORE_BANK_COMPE_CODE")
            mCompeOwner = getString("SCORE_BANK_COMPE_OWNER")
            mGcId = getInt("SCORE_BANK_GC_ID_EXTRA", 0)
            mIdx = getInt("SCORE_BANK_GC_IDX_EXTRA", 0)
            mTeeNo = getInt("TEE_NO", 0)
            mEventId = getString("ROUND_PLUS_EVENT_ID")
            mGdoUserId = getString("ROUND_PLUS_GDO_USER_ID")
            mRoundDate = getLong("SCORE_BANK_ROUND_DATE_EXTRA", 0)
            mRoundDateMaster = getLong("SCORE_BANK_ROUND_DATE_MASTER_EXTRA", 0)
            mModifyFlag = getInt(MODIFY_FLAG, 0)
            mEntity = getSerializable(SCORE_ENTITY) as ScoreInputEntity
            mLeaderBoardBody = getString(LEADER_BOARD_BODY)
            mTotalMoney = getInt("SCORE_JPY")
        } ?: finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every child result is remembered for the back press. RESULT_OK from request 100, the
        // score card opened in moveToScoreCard, is passed straight up and closes this screen.
        // resultCode 1001 from any request clears mCompeCode, so later tracking, the offline
        // check, isAutoRegisteredMemberList and compeData treat the round as having no
        // competition.
        mResultCode = resultCode
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            setResult(resultCode)
            finish()
        } else if (resultCode == 1001) {
            mCompeCode = null
            viewModel.deletedCurrentCompetition()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("SCORE_BANK_TYPE", mScoreBankType)
        outState.putString("SCORE_BANK_COMPE_CODE", mCompeCode)
        outState.putString("SCORE_BANK_COMPE_OWNER", mCompeOwner)
        outState.putInt("SCORE_BANK_GC_ID_EXTRA", mGcId)
        outState.putInt("SCORE_BANK_GC_IDX_EXTRA", mIdx)
        outState.putInt(MODIFY_FLAG, mModifyFlag)
        outState.putSerializable(SCORE_ENTITY, mEntity)
        outState.putLong("SCORE_BANK_ROUND_DATE_EXTRA", mRoundDate)
        outState.putInt("SCORE_JPY", mTotalMoney)
    }

    /**
     * Returns to MainActivity with CLEAR_TOP and no animation, then closes this screen.
     */
    override fun onHandleActivity() {
        val intent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Builds the social login dialog when the button is pressed. When it completes, a logged-in
     * user goes to onSaveTask. Otherwise the app returns to MainActivity with
     * HOME_BAR_GRAPH_UPDATE set to true.
     */
    override fun onClickBtnListener() {
        dialogSocialLogin = DialogSocialLogin(this)
        val dialog = dialogSocialLogin?.createLoginDialog { dialogInterface->
            if (Utilities.isLogin()){
                this.onSaveTask()
            } else {
                val intent = Intent(this, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    putExtra("HOME_BAR_GRAPH_UPDATE", true)
                }
                this.startActivity(intent)
                this.finish()
            }
        }
        dialog?.show()
    }

    // <editor-fold desc="Dialog Listener">

    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        // The help dialog is the only vertical-button dialog shown here, so any button just closes
        // it and re-sends this screen's name to analytics.
        dismiss.invoke()
        sendCsScreenName()
    }

    override fun onClickNegativeButton(resultCode: Int, showOption: Boolean, dismiss: () -> Unit) {
        // Declining the friend-list prompt saves without adding members, and
        // FRIEND_LIST_DL_SWITCH_DISPLAY is left unchanged.
        onSaveAndDeleteTempScore(false)
        dismiss.invoke()
        sendCsScreenName()
    }

    override fun onClickPositiveButton(resultCode: Int, showOption: Boolean, dismiss: () -> Unit) {
        // Checking the dialog's option sets FRIEND_LIST_DL_SWITCH_DISPLAY to false. Next time,
        // moveToSummaryTask skips the prompt and saves with FRIEND_LIST_SWITCH_FLAG as the
        // friend-list choice, for example true.
        AppSharedPreferences().FRIEND_LIST_DL_SWITCH_DISPLAY = !showOption
        onSaveAndDeleteTempScore(true)
        dismiss.invoke()
        sendCsScreenName()
    }
    // </editor-fold>

    // <editor-fold desc="Initial Views">
    /**
     * initial views
     */
    private fun initialViews() {
        initHeader(getString(R.string.sc_input_4_header_title), true, false)
        binding.headerView.setVisibleButton(false, false)
        binding.headerView.setRightBackGround(R.drawable.button_menu_selector)
        // Competition contents are enabled exactly when a competition code was supplied.
        viewModel.initialCompetitionContents(mCompeCode != null)

        // For example, if all four handicaps are 0 the result is false, and if only member 2 has
        // 12 it is true.
        val hasHandicap = mEntity.userHdcp != 0 || mEntity.member1Hdcp != 0 || mEntity.member2Hdcp != 0 || mEntity.member3Hdcp != 0
        viewModel.shouldShowHandicapMode(hasHandicap)
        viewModel.setResultTable(mEntity)

        binding.btnSaveScore.setOnClickListener { transitionInput4Summary() }

        binding.btnScoreCard.setOnClickListener { onSaveAndDeleteTempTransitionScoreCard() }

        binding.btnLeaderBoard.setOnClickListener { transitionLeaderBoard() }

        //バックアップ(同期)説明アイコンテップ
        binding.imgBtnSyncNowHelp.setOnClickListener {
            showHelpDialog()
        }

        binding.switchBtnSyncNow.setOnCheckedChangeListener { _, b ->
            onChangeAutoBackUp(b)
        }
        CSAnalytics.mask(binding.tvMyselfInput4, binding.actInput4SumaryMember1NameView, binding.actInput4SumaryMember2NameView, binding.actInput4SumaryMember3NameView)
    }
    // </editor-fold>

    // <editor-fold desc="Private">
    private fun moveToScoreCard() {
        // CLEAR_TOP is set on the score card intent. Request code 100 ties its result to the
        // RESULT_OK branch in onActivityResult.
        val scoreCardIntent = Intent(this, ScoreCardActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra(ScoreCardActivity::localIdOrScoreNo, localIdOrScoreNo)
            putExtra(ScoreCardActivity::dbIndex, mIdx)
            putExtra(ScoreCardActivity::scoreBankType, mScoreBankType)
            putExtra(ScoreCardActivity::compeCode, mCompeCode)
            putExtra(ScoreCardActivity::compeOwner, mCompeOwner)
            putExtra(ScoreCardActivity::editingStatus, ScoreCardViewModel.EditStatus.RoundEnd)
        }
        startActivityForResult(scoreCardIntent, 100)
    }

    /**
     * Transition Summary Screen
     */
    private fun transitionInput4Summary() {
        // The reset runs before the network check, so it happens even when the error dialog stops
        // the save.
        ResetMapResumeInfo.run(1, ResetMapResumeInfo.ResetPattern.All)
        // Being offline blocks saving only for a competition round with a logged-in access token.
        // Every other case goes on to moveToSummaryTask, which also saves without the friend-list
        // option when offline.
        if (mCompeCode != null && !Utilities.isNetworkAvailable(this) && LoginSession.getInstance().accessToken != null) {
            val errorDialog = ErrorDialogFragment.newInstance(
                getString(R.string.common_notice),
                getString(R.string.cm_no_internet_connection)
            )
            errorDialog.showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_NETWORK")
        } else {
            moveToSummaryTask()
        }
        // Tracking is sent on every press, even when the network dialog stopped the save. A
        // competition code takes precedence over score bank type 1.
        if (mCompeCode != null) {
            //プレイ中_コンペ中
            Tracking.RoundEndScoreSaveCompe.send()
            Tracking.RoundEndScoreSaveCompeOld.send()
        } else if (mScoreBankType == 1) {
            //プレイ中_ライトスコア
            Tracking.RoundEndScoreSaveNormal.send()
            Tracking.RoundEndScoreSaveNormalOld.send()
        } else {
            //プレイ中_フリースコア
            Tracking.RoundEndScoreSaveFree.send()
            Tracking.RoundEndScoreSaveFreeOld.send()
        }
    }

    private fun transitionLeaderBoard() {
        // ネットワークがなければ、王冠一覧、コンペボードへの画面遷移をさせない
        if (!Utilities.isNetworkAvailable(this)) {
            val errorDialog = ErrorDialogFragment.newInstance(
                getString(R.string.common_notice),
                getString(R.string.cm_no_internet_connection)
            )
            errorDialog.showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_NETWORK")
        } else {
            // クリアツールチップデータ。
            CompeUtils.getInstance().resetDetailToolTip()
            //コンペ一覧へ
            val leaderTableIntent = Intent(this, LeaderBoardTableActivity::class.java)
            leaderTableIntent.putExtra("SCORE_BANK_TYPE", mScoreBankType)
            leaderTableIntent.putExtra("SCORE_BANK_COMPE_CODE", mCompeCode)
            leaderTableIntent.putExtra("SCORE_BANK_COMPE_OWNER", mCompeOwner)
            leaderTableIntent.putExtra("SCORE_BANK_GC_ID_EXTRA", mGcId)
            leaderTableIntent.putExtra("SCORE_BANK_GC_IDX_EXTRA", mIdx)
            leaderTableIntent.putExtra("SCORE_BANK_ROUND_DATE_EXTRA", mRoundDate)
            leaderTableIntent.putExtra("localId", localIdOrScoreNo)
            leaderTableIntent.putExtra("IS_CLICKABLE_CONFLICT", true)
            // Request 102 has no branch of its own in onActivityResult. Only the general
            // mResultCode update and the 1001 handling apply to it.
            startActivityForResult(leaderTableIntent, 102)
        }
    }

    private fun onChangeAutoBackUp(isChecked: Boolean) {
        // The preference follows every toggle of the switch, and each change sends a matching
        // tracking event.
        AppSharedPreferences().IS_SYNC_NOW = isChecked
        if (isChecked) {
            Tracking.RoundEndAutoSyncOn.send()
        } else {
            Tracking.RoundEndAutoSyncOff.send()
        }
    }

    private fun showHelpDialog() {
        val builder = VerticalButtonDialogFragment.newInstance(
            getString(R.string.common_notice),
            "バックアップ(同期)を行うと、機種変更した場合もスコアデータが残ります。",
            arrayOf(VerticalButtonDialogItem.IdButton(R.string.common_ok, 0))
        )
        // Its single OK button has id 0, and pressing it comes back through
        // onResultVerticalButtonDialog.
        builder.showNow(supportFragmentManager, "VerticalButtonDialogFragment")
        CSAnalytics.Screen.RoundEndDialogBackUpHelp.send()
    }

    /**
     * set swipe event
     */
    private fun setSwipeEvent() {
        binding.scrollInput4SummaryAll.setOnTouchListener { view, event ->
            when (event.action) {
                // ACTION_DOWN stores the start x, and ACTION_UP compares it with the release x.
                MotionEvent.ACTION_DOWN -> mX1 = event.x
                MotionEvent.ACTION_UP -> {
                    mX2 = event.x
                    val deltaX = mX2 - mX1
                    // Example: down at 400 and up at 200 gives deltaX of -200. Its absolute value,
                    // 200, exceeds 150 and mX1 > mX2, so this is a leftward swipe and FIRST_PAGE
                    // is returned. A move of 100 either way does nothing.
                    if (Math.abs(deltaX) > MIN_DISTANCE && mX1 > mX2) {
                        // The listener is removed before finishing, so later touches during the
                        // exit animation cannot set a second result.
                        binding.scrollInput4SummaryAll.setOnTouchListener(null)
                        setResult(FROM_INPUT4_CODE_FIRST_PAGE, compeData)
                        finish()
                        overridePendingTransition(R.anim.right_in, R.anim.left_out)
                    } else if (Math.abs(deltaX) > MIN_DISTANCE && mX1 < mX2) {
                        binding.scrollInput4SummaryAll.setOnTouchListener(null)
                        setResult(FROM_INPUT4_CODE_LAST_PAGE, compeData)
                        finish()
                        overridePendingTransition(R.anim.right_out, R.anim.left_in)
                    }
                    // performClick runs on every release, whether or not it was a swipe.
                    view.performClick()
                }
                else -> false
            }
            // Returning false leaves the event to the scroll view, so normal scrolling still
            // works.
            false
        }
    }

    private val compeData: Intent
        get() {
            // A new intent is built on each access. The extra is null when there is no
            // competition.
            val intent = Intent()
            intent.putExtra(COMPE_CODE_FROM_INPUT4_EXTRA, mCompeCode)
            return intent
        }

    private fun onSaveTask() {
        //前回APIが終わってないと新るAPI叩かないように見る
        if (mSaveScoreTask != null && mSaveScoreTask?.status != AsyncTask.Status.FINISHED) {
            return
        }
        // execute starts the task with isAddFriendList as its argument. The returned instance is
        // kept for the guard above.
        mSaveScoreTask = Input3SaveScoreTask(
            this,
            localIdOrScoreNo,
            mGcId,
            mIdx,
            mRoundDate,
            mRoundDateMaster,
            mScoreBankType,
            mEntity,
            mEventId,
            mGdoUserId,
            mCompeCode,
            mCompeOwner,
            mLeaderBoardBody,
            mTotalMoney,
            mLoading
        ).execute(this.isAddFriendList) as Input3SaveScoreTask
    }

    private fun dismissLoading() {
        // The loading dialog is dismissed only while the activity is not finishing. The ScoreCard
        // branch calls this just before opening the score card.
        if (!this.isFinishing) {
            mLoading.dismiss()
        }
    }

    private fun onSaveAndDeleteTempTransitionScoreCard() {
        launch({
            // The course type is looked up from mGcId and mIdx. After the save,
            // resultSaveScoreTempTask opens the score card.
            viewModel.saveScoreAndDeleteTempScore(localIdOrScoreNo, mGcId,mTeeNo, GolfCourseModel.getGCType(this,mGcId,mIdx), mModifyFlag,mScoreBankType, Input3SaveScoreUtils(this.application,mScoreBankType,localIdOrScoreNo))
            resultSaveScoreTempTask(TransitionDestination.ScoreCard)
        }, {

        })
    }

    private fun onSaveAndDeleteTempScore(addFriendList: Boolean) {
        launch({
            // This is stored before the save because onSaveTask reads the field afterwards and not
            // this parameter.
            this.isAddFriendList = addFriendList
            viewModel.saveScoreAndDeleteTempScore(localIdOrScoreNo, mGcId,mTeeNo, GolfCourseModel.getGCType(this,mGcId,mIdx), mModifyFlag,mScoreBankType, Input3SaveScoreUtils(this.application,mScoreBankType,localIdOrScoreNo))
            resultSaveScoreTempTask(TransitionDestination.Input4Summary)
        }, {

        })
    }

    private fun moveToSummaryTask() {
        val preferences = AppSharedPreferences()
        val flag = preferences.FRIEND_LIST_SWITCH_FLAG
        val addFriendDisplay = preferences.FRIEND_LIST_DL_SWITCH_DISPLAY
        // Example: online, logged in, with fellows, a modifyDateTime of 0, score bank type 1,
        // modify flag 0, no competition, and both preferences true shows the prompt. With the
        // display preference false, it saves with addFriendList true. Any offline or logged-out
        // case saves with false.
        if (Utilities.isNetworkAvailable(this) && (LoginSession.getInstance().accessToken != null) && viewModel.getHasFellows()) {
            // A score with a non-zero modifyDateTime is saved without adding friends, whatever the
            // preferences say.
            if (mEntity.modifyDateTime != 0L) {
                onSaveAndDeleteTempScore(false)
                return
            }
            if (isAutoRegisteredMemberList()) {
                // ダイアログを出す
                // はい ←グループに追加
                if (flag && addFriendDisplay) {
                    showSwitchDialog()
                } else {
                    onSaveAndDeleteTempScore(flag)
                }
            } else {
                onSaveAndDeleteTempScore(false)
            }
        } else {
            onSaveAndDeleteTempScore(false)
        }
    }

    /**
     * True when the score bank type is 1, the score is not being modified
     * and no competition is set.
     */
    private fun isAutoRegisteredMemberList(): Boolean {
        return mScoreBankType == 1 && mModifyFlag == 0 && mCompeCode == null
    }

    private fun resultSaveScoreTempTask(saveType: TransitionDestination) {
        // Every save that reaches this point resets the resume info fully before leaving the
        // screen or starting the task.
        ResetMapResumeInfo.run(1, ResetMapResumeInfo.ResetPattern.All)
        when (saveType) {
            TransitionDestination.Input4Summary -> this.onSaveTask()
            TransitionDestination.ScoreCard -> {
                this.dismissLoading()
                this.moveToScoreCard()
            }
        }
    }

    private fun showSwitchDialog() {
        val swipeDialog: YesNoShowOptionDialogFragment = YesNoShowOptionDialogFragment.newInstance(
            0,
            R.string.friend_list_setting_dl_switch_title,
            R.string.friend_list_setting_dl_switch_content,
            R.string.common_no_jp,
            R.string.friend_list_setting_dl_switch_yes,
            R.string.friend_list_setting_dl_switch_cb_content
        )
        // Its buttons come back through the onClickPositiveButton and onClickNegativeButton
        // overloads that receive showOption.
        swipeDialog.show(supportFragmentManager, "add_member_dialog")

        //メンバー登録確認
        CSAnalytics.Screen.RoundEndDialogAddFriendConfirm.send()
    }
    // </editor-fold>

    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        // These two-argument overloads serve YesNoDialogFragment. They close the dialog, then
        // forward the press to the social login dialog if onClickBtnListener has created one.
        dismiss()
        dialogSocialLogin?.onClickNegativeButton(resultCode, dismiss)
    }

    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        dialogSocialLogin?.onClickPositiveButton(resultCode,dismiss)
    }
}
