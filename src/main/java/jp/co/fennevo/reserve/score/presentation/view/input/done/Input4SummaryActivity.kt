/*
 * Shows one round's summary (totals, ball, memo, sync state) and serves as the hub for syncing the
 * round to the server, editing or deleting it, reporting course map errors, and moving to the
 * score card, analysis, photo, competition and golf-friend screens. onCreate reads identifiers
 * from the saved state or the intent. loadScore then fetches the round through Input4SummaryModel
 * and builds an Input4SummaryViewModel whose click lambdas call back into this activity. Most
 * actions pass through dialogs from Input4SummaryActivityDialogHelper, whose integer result codes
 * return through the three listener methods at the end. The companion's static flags and current
 * instance are reachable from other classes.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.done

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityInput4SummaryBinding
import jp.co.fennevo.reserve.score.entity.Input4SummaryActivityParams
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent
import jp.co.fennevo.reserve.score.entity.dto.TotalScoreSummaryEntity
import jp.co.fennevo.reserve.score.extension.Extra
import jp.co.fennevo.reserve.score.extension.buildGolfCourseDetailLink
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.model.BallModel
import jp.co.fennevo.reserve.score.model.Input3Model
import jp.co.fennevo.reserve.score.model.SyncResultInfoSuccess
import jp.co.fennevo.reserve.score.model.SyncScoreModel
import jp.co.fennevo.reserve.score.model.input.done.Input4SummaryModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.model.sync.CreateScoreBankTempTask
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.NewAnalysisActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeMembersActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.leaderboard.LeaderBoardTableActivity
import jp.co.fennevo.reserve.score.presentation.view.coursemap.reporterror.CourseMapReportErrorActivity
import jp.co.fennevo.reserve.score.presentation.view.history.ScoreHistoryActivity
import jp.co.fennevo.reserve.score.presentation.view.home.MainActivity
import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.presentation.view.photo.ScorePhotoActivity
import jp.co.fennevo.reserve.score.presentation.view.scorecard.ScoreCardActivity
import jp.co.fennevo.reserve.score.utils.Constant
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils
import jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel

/**
 * スコア詳細（ラウンドのまとめ）
 */
class Input4SummaryActivity : BaseActivity(), VerticalButtonDialogClickListener, YesNoDialogFragment.YesNoDialogClickListener {

    companion object {
        /**
         * Both keys are read by getInfo and written by onSaveInstanceState; the graph flag is also
         * forwarded to MainActivity by moveToHome.
         */
        private const val EXTRA_TOTAL_MONEY = "SCORE_JPY"
        private const val EXTRA_HOME_BAR_GRAPH_UPDATE = "HOME_BAR_GRAPH_UPDATE"

        /** 保存済みスコアの編集中 */
        @JvmStatic
        var edit: Boolean = false

        /** ラウンド入力中（未完了）のスコア */
        @JvmStatic
        var scoreTemp: Boolean = false

        /**
         * Plain getters for Java callers. scoreTemp also sets isRoundPlaying on both button view
         * models, and edit is set to true when editScore opens Input3Activity.
         */
        @JvmStatic
        fun isEdit() = edit

        @JvmStatic
        fun isScoreTemp() = scoreTemp

        /**
         * Holds the most recently created instance for getThisActivity. onDestroy clears it only
         * while it still points to the instance being destroyed, so a newer instance is not
         * dropped.
         */
        private var thisActivity: Input4SummaryActivity? = null

        @JvmStatic
        fun getThisActivity(): Input4SummaryActivity? = thisActivity

        /**
         * All four builders start from params.factoryIntent and differ only in their extras. A
         * positive total money later triggers the Saien dialog in loadScore if the round is still
         * unsynced.
         */
        fun intentCommon(context: Context, params: Input4SummaryActivityParams): Intent =
            params.factoryIntent(context)

        fun intentFromCourseMap(context: Context, params: Input4SummaryActivityParams, totalMoney: Int): Intent =
            params.factoryIntent(context).putExtra(EXTRA_TOTAL_MONEY, totalMoney)

        fun intentFromInput3(
            context: Context,
            params: Input4SummaryActivityParams,
            totalMoney: Int,
            homeBarGraphUpdate: Boolean
        ): Intent = params.factoryIntent(context)
            .putExtra(EXTRA_TOTAL_MONEY, totalMoney)
            .putExtra(EXTRA_HOME_BAR_GRAPH_UPDATE, homeBarGraphUpdate)

        fun intentFromInput3SaveScore(context: Context, params: Input4SummaryActivityParams, totalMoney: Int): Intent =
            params.factoryIntent(context).putExtra(EXTRA_TOTAL_MONEY, totalMoney)
    }

    /**
     * Where the home button sits: in the header, or in the menu grid in place of the score list.
     */
    enum class LayoutPattern {
        ShowHomeButtonInHeader,
        ShowHomeButtonInMenu
    }

    /**
     * Read from the intent, defaulting to the header pattern. The menu pattern hides the header
     * home button and turns the competition score history button into a home button.
     */
    val layoutPattern: LayoutPattern by Extra(LayoutPattern.ShowHomeButtonInHeader)
    /**
     * getInfo can overwrite this from the bundle under the property's own name, which is also the
     * key onSaveInstanceState writes.
     */
    var localIdOrScoreNo: String? by Extra<String?>(null)

    /**
     * Filled by getInfo. scoreBankType 4 is passed to the menu dialog as a flag and maps to temp
     * type 5 when editing or rolling back; every other type maps to 1.
     */
    private var scoreBankType = 0
    private var compeCode: String? = null
    private var compeOwner: String? = null
    private var gcId = 0
    private var idx = 0
    private var totalMoney = 0
    private var homeBarGraphUpdate = false

    private val binding: ActivityInput4SummaryBinding by lazy {
        ActivityInput4SummaryBinding.inflate(layoutInflater)
    }
    /**
     * Built on first use with this activity; finishActivity calls its releaseResources.
     */
    private val model by lazy { Input4SummaryModel(this) }
    private val dialogHelper = Input4SummaryActivityDialogHelper()

    /**
     * Assigned in the first successful loadScore callback. Later loads hand the new view model to
     * updateDownloadSync instead of replacing it, so the memo observer is attached only once.
     */
    lateinit var viewModel: Input4SummaryViewModel
    val mLoading: LoadingDialogFragment by lazy { LoadingDialogFragment.newInstance() }

    /** 編集開始時点のスコア（編集の取り消しで書き戻す） */
    var input3Model: Input3Model? = null

    /**
     * The first bank of the loaded round; saveMemo and deleteScore read it.
     */
    private var scoreBankParent: AbstractScoreBankParent? = null
    /**
     * Created by login; positive and negative dialog results are forwarded to it so that it can
     * act on its own dialogs.
     */
    private var dialogSocialLogin: DialogSocialLogin? = null

    /** 同期後にゴルフ仲間のメニューへ進む場合の成功ダイアログ（7 / 10）、進まない場合は null */
    private var golfFriendSyncDialogCode: Int? = null
    /**
     * The last observed memo edit state; a save happens only on a change from editing to not
     * editing.
     */
    private var isMemoEditing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        thisActivity = this
        // A window feature must be requested before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        // Saved state takes priority over intent extras. Both use the same keys, so values written
        // in onSaveInstanceState come back after re-creation.
        getInfo(savedInstanceState ?: intent.extras)
        initialViews()
        loadScore()
        // Back goes through finishActivity, so the model is released and RESULT_OK is set.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishActivity()
            }
        })
    }

    override fun onDestroy() {
        if (thisActivity === this) thisActivity = null
        super.onDestroy()
    }

    private fun getInfo(bundle: Bundle?) {
        // A null bundle leaves every field at its default; localIdOrScoreNo is replaced only when
        // the bundle holds a value.
        bundle ?: return
        scoreBankType = bundle.getInt("SCORE_BANK_TYPE", 0)
        compeCode = bundle.getString("SCORE_BANK_COMPE_CODE")
        compeOwner = bundle.getString("SCORE_BANK_COMPE_OWNER")
        gcId = bundle.getInt("SCORE_BANK_GC_ID_EXTRA", 0)
        idx = bundle.getInt("SCORE_BANK_GC_IDX_EXTRA", 0)
        totalMoney = bundle.getInt(EXTRA_TOTAL_MONEY, 0)
        homeBarGraphUpdate = bundle.getBoolean(EXTRA_HOME_BAR_GRAPH_UPDATE, false)
        bundle.getString(::localIdOrScoreNo.name)?.let { localIdOrScoreNo = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("SCORE_BANK_TYPE", scoreBankType)
        outState.putString("SCORE_BANK_COMPE_CODE", compeCode)
        outState.putString("SCORE_BANK_COMPE_OWNER", compeOwner)
        outState.putInt("SCORE_BANK_GC_ID_EXTRA", gcId)
        outState.putInt("SCORE_BANK_GC_IDX_EXTRA", idx)
        outState.putInt(EXTRA_TOTAL_MONEY, totalMoney)
        outState.putBoolean(EXTRA_HOME_BAR_GRAPH_UPDATE, homeBarGraphUpdate)
        outState.putString(::localIdOrScoreNo.name, localIdOrScoreNo)
    }

    private fun initialViews() {
        initHeader(getString(R.string.sc_input_4_header_title), false, true)
        binding.headerView.setRightBackGround(R.drawable.button_menu_selector)
        // The menu dialog is told whether scoreBankType is 4; its choices return through
        // onResultVerticalButtonDialog.
        binding.headerView.setRightButtonOnClick { dialogHelper.showMenuDialog(supportFragmentManager, scoreBankType == 4) }
        binding.backHomeButton.visibility =
            if (layoutPattern == LayoutPattern.ShowHomeButtonInHeader) View.VISIBLE else View.GONE
        binding.backHomeButton.setOnClickListener { moveToHome() }
    }

    /**
     * Reads the round and its totals, then builds the screen's view model.
     */
    private fun loadScore() {
        // With no id the screen closes at once. fetchScore delivers the summary and the list of
        // banks. If the first bank or the summary entity is missing, the screen closes. More than
        // one bank marks an extra round.
        val localId = localIdOrScoreNo ?: return finish()
        mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
        model.fetchScore(localId, idx, scoreBankType) { (summary, banks) ->
            mLoading.dismiss()
            val parent = banks.firstOrNull()
            val entity = summary?.totalScoreSummaryEntity
            if (parent == null || entity == null) {
                finish()
                return@fetchScore
            }
            scoreBankParent = parent
            val summaryViewModel = buildViewModel(parent, entity, banks.size > 1)
            if (::viewModel.isInitialized) {
                viewModel.updateDownloadSync(summaryViewModel)
            } else {
                viewModel = summaryViewModel
                viewModel.isActiveMemoEditMode.observe(this, Observer { isActive ->
                    // The memo is saved when its edit mode is left.
                    if (isMemoEditing && isActive != true) saveMemo()
                    isMemoEditing = isActive == true
                })
            }
            // The binding and the memo edit text are refreshed on every load, so a reload after a
            // sync shows the stored comment again.
            binding.vm = viewModel
            binding.input4SummaryRoundMemoEditText.setText(parent.comment)
            // The Saien dialog appears only when a positive total money was passed in and the sync
            // row is visible; accepting it runs syncScore. For example, totalMoney 500 with an
            // unsynced round shows the dialog, while totalMoney 0 never does.
            if (totalMoney > 0 && viewModel.isVisibleSyncLayout.value == true) {
                dialogHelper.showSaienDialog(this, totalMoney) { syncScore() }
            }
        }
    }

    private fun buildViewModel(parent: AbstractScoreBankParent, entity: TotalScoreSummaryEntity, isExistExtraRound: Boolean): Input4SummaryViewModel {
        // A parent that is not an AbstractScoreBank gives a null scoreBank. That marks a free
        // score, and the user name then falls back to the local name.
        val scoreBank = parent as? AbstractScoreBank
        // The ball comes from BallModel.getBall by id, or is created from the stored name and
        // maker when that lookup returns null.
        val ball = BallModel.getBall(parent.ball_id)
            ?: BallModel.createBall(parent.ball_id, parent.ball_name, parent.ball_maker_id, parent.ball_maker_name)
        // compeCode decides which button model is built: exactly one of scoreDetailButtonViewModel
        // and compeScoreDetailButtonViewModel is non-null.
        val isCompe = compeCode != null
        val isHomeIcon = layoutPattern == LayoutPattern.ShowHomeButtonInMenu
        // The sync row is visible while modify_datetime is 0. Lambdas such as onClickDetail and
        // onClickMemoEdit read viewModel only when clicked, after it has been assigned.
        return Input4SummaryViewModel(
            scoreBank = scoreBank,
            totalScoreEntity = entity,
            scoreBankType = scoreBankType,
            golfCourseName = parent.gc_name,
            roundDate = parent.round_date,
            userName = scoreBank?.user_name ?: Utilities.getInstance().getMyName(this),
            ball = ball,
            isExistExtraRound = isExistExtraRound,
            isVisibleBallLayer = parent.ball_name?.isNotEmpty() == true,
            isActiveMemoEditMode = MutableLiveData(false),
            isVisibleSyncLayout = MutableLiveData(parent.modify_datetime == 0L),
            onClickDetail = { openUrl(viewModel.buildGolfCourseDetailLink(gcId)) },
            onClickSync = ::onClickSync,
            onClickMemoEdit = {
                (viewModel.isActiveMemoEditMode as MutableLiveData).value = viewModel.isActiveMemoEditMode.value != true
            },
            onClickSyncHelp = { dialogHelper.showSyncHelpDialog(resources, supportFragmentManager) },
            onClickBallLayer = { ball.link?.let { openUrl(it) } },
            scoreDetailButtonViewModel = if (isCompe) null else Input4SummaryViewModel.ScoreDetailButtonViewModel(
                isRoundPlaying = scoreTemp,
                isFreeScore = scoreBank == null,
                onClickScoreCard = ::moveToScoreCard,
                onClickAnalytics = ::moveToAnalytics,
                onClickScorePhoto = ::moveToScorePhoto,
                onClickVacancy = ::openVacancy,
                onClickBottomRight = ::onClickBottomRight
            ),
            compeScoreDetailButtonViewModel = if (!isCompe) null else Input4SummaryViewModel.CompeScoreDetailButtonViewModel(
                scoreHistoryText = getString(if (isHomeIcon) R.string.common_home else R.string.sc_score_list_all_list),
                isHomeIcon = isHomeIcon,
                isRoundPlaying = scoreTemp,
                onClickScoreCard = ::moveToScoreCard,
                onClickAnalytics = ::moveToAnalytics,
                onClickScorePhoto = ::moveToScorePhoto,
                onClickVacancy = ::openVacancy,
                onClickScoreHistory = { if (isHomeIcon) moveToHome() else moveToScoreHistory() },
                onClickCompeDetail = ::moveToCompeDetail,
                onClickLeaderBoard = ::moveToLeaderBoard,
                onClickCompeMember = ::moveToCompeMember
            )
        )
    }

    private fun saveMemo() {
        // Without a loaded parent nothing is saved. The edit text is written into the parent,
        // persisted through the model, then copied to the read-only memo text.
        val parent = scoreBankParent ?: return
        parent.comment = binding.input4SummaryRoundMemoEditText.text.toString()
        model.updateRoundMemo(parent)
        binding.input4SummaryRoundMemoText.text = parent.comment
    }

    private fun openUrl(url: String?) {
        // A null url does nothing; when offline a dialog shows instead of the browser opening.
        url ?: return
        if (!Utilities.isNetworkAvailable()) {
            dialogHelper.showNetworkErrorUrlDialog(supportFragmentManager)
            return
        }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun moveToHome() {
        // CLEAR_TOP returns to a MainActivity already in the back stack and passes the graph flag;
        // this screen then finishes with RESULT_OK.
        startActivity(Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra(EXTRA_HOME_BAR_GRAPH_UPDATE, homeBarGraphUpdate)
        })
        finishActivity()
    }

    private fun moveToScoreHistory() {
        startActivity(Intent(this, ScoreHistoryActivity::class.java))
        finishActivity()
    }

    private fun moveToScoreCard() {
        startActivity(Intent(this, ScoreCardActivity::class.java).apply {
            putExtra(ScoreCardActivity::localIdOrScoreNo, localIdOrScoreNo)
            putExtra(ScoreCardActivity::dbIndex, idx)
            putExtra(ScoreCardActivity::scoreBankType, scoreBankType)
            putExtra(ScoreCardActivity::compeCode, compeCode)
            putExtra(ScoreCardActivity::compeOwner, compeOwner)
        })
    }

    private fun moveToAnalytics() {
        startActivity(Intent(this, NewAnalysisActivity::class.java).apply {
            // A free score opens analysis with no local id.
            putExtra(NewAnalysisActivity::localId, if (viewModel.isFree()) null else localIdOrScoreNo)
        })
    }

    private fun moveToScorePhoto() {
        startActivity(Intent(this, ScorePhotoActivity::class.java))
    }

    private fun openVacancy() {
        // The link is built by formatting gcId into Constant.INPUT4_REFERENCE_VACANT_LINK_PRE.
        openUrl(String.format(Constant.INPUT4_REFERENCE_VACANT_LINK_PRE, gcId))
    }

    private fun moveToCompeDetail() {
        // When offline a dialog shows; otherwise model.fetchCompeDetail takes over.
        if (!Utilities.isNetworkAvailable()) {
            dialogHelper.showNetworkErrorDialog(resources, supportFragmentManager)
            return
        }
        model.fetchCompeDetail(compeCode)
    }

    private fun moveToLeaderBoard() {
        if (!Utilities.isNetworkAvailable()) {
            dialogHelper.showNetworkErrorDialog(resources, supportFragmentManager)
            return
        }
        // The tooltip state is reset first. The leaderboard receives the same keys getInfo reads,
        // plus the round date and the local id.
        CompeUtils.getInstance().resetDetailToolTip()
        startActivity(Intent(this, LeaderBoardTableActivity::class.java).apply {
            putExtra("SCORE_BANK_TYPE", scoreBankType)
            putExtra("SCORE_BANK_COMPE_CODE", compeCode)
            putExtra("SCORE_BANK_COMPE_OWNER", compeOwner)
            putExtra("SCORE_BANK_GC_ID_EXTRA", gcId)
            putExtra("SCORE_BANK_GC_IDX_EXTRA", idx)
            putExtra("SCORE_BANK_ROUND_DATE_EXTRA", viewModel.roundDate)
            putExtra(LeaderBoardTableActivity.LOCAL_ID, localIdOrScoreNo)
        })
    }

    private fun moveToCompeMember() {
        startActivity(Intent(this, CompeMembersActivity::class.java).apply {
            putExtra("SCORE_BANK_COMPE_CODE", compeCode)
            putExtra("SCORE_BANK_COMPE_OWNER", compeOwner)
        })
    }

    /**
     * ゴルフ仲間：未ログインならログインを促し、未同期なら同期してからイベント連携状態を確認する
     */
    fun onClickBottomRight() {
        // Checks run in this order: login, network, a non-null scoreBank (a free score stops here
        // without a dialog), then a synced round. A null sync state counts as unsynced and brings
        // up the sync prompt.
        if (!Utilities.isLogin()) {
            dialogHelper.showNotLoggedInDialog(supportFragmentManager)
            return
        }
        if (!Utilities.isNetworkAvailable()) {
            dialogHelper.showNetworkErrorDetailDialog(supportFragmentManager)
            return
        }
        val bank = viewModel.scoreBank ?: return
        if (viewModel.isVisibleSyncLayout.value != false) {
            dialogHelper.showConfirmSyncScoreDialog(supportFragmentManager)
            return
        }
        launch({
            // The server check returns a result and whether the local copy matches the latest. An
            // invalid token logs out, a stale copy asks for another sync, and otherwise the event
            // link status is checked. The second lambda shows the check error dialog.
            val (result, isLatest) = viewModel.isSyncedScoreServerChange(bank)
            when {
                result.result == SyncScoreModel.SyncResult.InvalidToken -> {
                    viewModel.logout()
                    dialogHelper.showInvalidTokenErrorDialog(supportFragmentManager)
                }
                !isLatest -> dialogHelper.showConfirmSyncScoreUpdatedDialog(supportFragmentManager)
                else -> checkEventLinkStatus(bank)
            }
        }, {
            dialogHelper.showSyncCheckErrorDialog(supportFragmentManager)
        })
    }

    suspend fun checkEventLinkStatus(bank: AbstractScoreBank) {
        mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
        // A bank without a server score_id (0 or less) gets one from setScoreId before the link
        // query. Linked and NotLinked each open their own golf-friend menu; any other result shows
        // the check error dialog.
        if (bank.score_id <= 0) {
            viewModel.setScoreId(bank)
        }
        val result = viewModel.isLinkedGolfFriend(bank)
        mLoading.dismiss()
        when (result) {
            Input4SummaryViewModel.LinkedGolfFriendResult.Linked ->
                dialogHelper.showGolfFriendMenuLinkedDialog(supportFragmentManager)
            Input4SummaryViewModel.LinkedGolfFriendResult.NotLinked ->
                dialogHelper.showGolfFriendMenuUnLinkedDialog(supportFragmentManager)
            else -> dialogHelper.showSyncCheckErrorDialog(supportFragmentManager)
        }
    }

    private fun onClickSync() {
        // When not logged in, the user is asked to log in first; when logged in, to confirm the
        // sync. Both answers return through onClickPositiveButton.
        if (!Utilities.isLogin()) {
            dialogHelper.showLoginConfirmDialog(supportFragmentManager)
        } else {
            dialogHelper.showSyncConfirmDialog(supportFragmentManager)
        }
    }

    private fun login(afterLogin: () -> Unit) {
        // When offline, this stops with a dialog. The login dialog's callback runs afterLogin only
        // when Utilities.isLogin() is true by then, so a login that did not complete does nothing.
        if (!Utilities.isNetworkAvailable()) {
            dialogHelper.showLogoutErrorDialog(supportFragmentManager)
            return
        }
        dialogSocialLogin = DialogSocialLogin(this)
        dialogSocialLogin?.createLoginDialog {
            if (Utilities.isLogin()) afterLogin()
        }?.show()
    }

    /**
     * スコアをサーバーへ同期する
     */
    fun syncScore() {
        // A missing id does nothing; a missing user id shows the login prompt instead of syncing.
        val localId = localIdOrScoreNo ?: return
        val userId = LoginSession.getInstance().userId ?: return dialogHelper.showLoginConfirmDialog(supportFragmentManager)
        mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
        launch({
            val result = viewModel.save(scoreBankType, localId, userId)
            mLoading.dismiss()
            // On Success the sync row hides, and golfFriendSyncDialogCode is read and cleared so
            // that it applies to this sync only. Dialog precedence is code 7, then 10, then added
            // yard points, then the default success dialog. A totalMoney in the result adds the
            // Saien finish dialog, and the screen reloads.
            when (result.result) {
                SyncScoreModel.SyncResult.Success -> {
                    (viewModel.isVisibleSyncLayout as MutableLiveData).value = false
                    val golfFriendDialogCode = golfFriendSyncDialogCode
                    golfFriendSyncDialogCode = null
                    when {
                        golfFriendDialogCode == 7 ->
                            dialogHelper.showSyncScoreSuccessSelectGolfFriendMemberDetailDialog(supportFragmentManager)
                        golfFriendDialogCode == 10 ->
                            dialogHelper.showSyncScoreSuccessSelectGolfFriendMemberSimpleDialog(supportFragmentManager)
                        (result as? SyncResultInfoSuccess)?.isAddYardPoints == true ->
                            dialogHelper.showSyncSuccessYardDialog(resources, supportFragmentManager, viewModel.getAddYardMessage())
                        else -> dialogHelper.showSyncScoreSuccessYardPointDialog(supportFragmentManager)
                    }
                    (result as? SyncResultInfoSuccess)?.totalMoney?.let { dialogHelper.showSaienFinishDialog(this, it) }
                    loadScore()
                }
                // Each remaining result maps to one dialog; InvalidToken also logs out.
                SyncScoreModel.SyncResult.NoNetwork -> dialogHelper.showNetworkErrorSimpleDialog(supportFragmentManager)
                SyncScoreModel.SyncResult.DuplicateError -> dialogHelper.showDuplicateErrorDialog(supportFragmentManager)
                SyncScoreModel.SyncResult.InvalidToken -> {
                    viewModel.logout()
                    dialogHelper.showInvalidTokenErrorDialog(supportFragmentManager)
                }
                SyncScoreModel.SyncResult.GetScoreListError -> dialogHelper.showBackupErrorDialog(supportFragmentManager)
                SyncScoreModel.SyncResult.Error -> dialogHelper.showServerNetworkErrorDialog(supportFragmentManager)
            }
        }, {
            // The failure path also clears the golf-friend code, so a later sync does not show
            // that dialog.
            mLoading.dismiss()
            golfFriendSyncDialogCode = null
            dialogHelper.showSyncScoreErrorDialog(supportFragmentManager)
        })
    }

    /**
     * 保存済みスコアを一時領域へ写し、スコア入力へ戻って編集する
     */
    private fun editScore() {
        val localId = localIdOrScoreNo ?: return
        // Type 4 is edited as temp type 5, and all other types as 1. The saved round is first
        // copied into the temp area; SUCCESS and SUCCESS_NONE both continue.
        val tempType = if (scoreBankType == 4) 5 else 1
        mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
        model.saveScoreBankTemp(localId, scoreBankType) { result ->
            when (result) {
                CreateScoreBankTempTask.CreateResult.SUCCESS,
                CreateScoreBankTempTask.CreateResult.SUCCESS_NONE -> {
                    // The temp copy is loaded into an Input3Model and kept in input3Model for
                    // rollback. Then edit is set and Input3Activity opens in input mode 1 on the
                    // temp type, with this round's identifiers.
                    model.fetchScoreBankTemp(localId, true, tempType) { input3Model ->
                        mLoading.dismiss()
                        this.input3Model = input3Model
                        edit = true
                        startActivity(Intent(this, Input3Activity::class.java).apply {
                            putExtra("SCORE_BANK_INPUT_MODE_EXTRA", 1)
                            putExtra("SCORE_BANK_TYPE", tempType)
                            putExtra("SCORE_BANK_COMPE_CODE", compeCode)
                            putExtra("SCORE_BANK_COMPE_OWNER", compeOwner)
                            putExtra("SCORE_BANK_GC_ID_EXTRA", gcId)
                            putExtra("SCORE_BANK_GC_IDX_EXTRA", idx)
                            putExtra("SCORE_BANK_ROUND_DATE_EXTRA", viewModel.roundDate)
                            putExtra("SCORE_BANK_HISTORY", true)
                            putExtra(Input3Activity::localIdOrScoreNo, localId)
                        })
                    }
                }
                // LOGOUT logs out and shows the invalid-token dialog; FAILURE shows the
                // existing-score error. Each path dismisses the loading dialog.
                CreateScoreBankTempTask.CreateResult.LOGOUT -> {
                    mLoading.dismiss()
                    viewModel.logout()
                    dialogHelper.showInvalidTokenErrorDialog(supportFragmentManager)
                }
                CreateScoreBankTempTask.CreateResult.FAILURE -> {
                    mLoading.dismiss()
                    dialogHelper.showExistsScoreErrorDialog(resources, supportFragmentManager)
                }
            }
        }
    }

    /**
     * 編集を取り消す：一時領域を消して編集開始時点のスコアを書き戻す
     */
    fun onRollBackScore() {
        // Does nothing until editScore has set input3Model. The rollback uses the same temp type
        // mapping and reloads once it reports back, whatever its Boolean result.
        input3Model?.onRollBackScore(object : Input3Model.RollBackScoreTaskListener {
            override fun onPreExecute() {}
            override fun onPostExecute(result: Boolean?) {
                loadScore()
            }
        }, if (scoreBankType == 4) 5 else 1, false, false)
    }

    private fun deleteScore() {
        val localId = localIdOrScoreNo ?: return
        // scoreBank and the parent are captured before the coroutine starts.
        val masterNormal = viewModel.scoreBank
        val parent = scoreBankParent
        mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
        launch({
            // A round already on the server is deleted there first.
            if (parent != null && parent.score_id > 0 && Utilities.isLogin()) {
                // Only a round that has a server score_id, with the user logged in, is deleted on
                // the server first. Any non-Success result stops here and keeps the local copy.
                val result = viewModel.deleteScoreByApi(
                    compeCode, compeOwner, localId, gcId,
                    LoginSession.getInstance().userId, viewModel.roundDate, parent.score_id.toLong()
                )
                if (result != Input4SummaryViewModel.DeleteScoreByApiResult.Success) {
                    mLoading.dismiss()
                    if (result == Input4SummaryViewModel.DeleteScoreByApiResult.InvalidToken) {
                        viewModel.logout()
                        dialogHelper.showInvalidTokenErrorDialog(supportFragmentManager)
                    } else {
                        dialogHelper.showServerNetworkErrorDialog(supportFragmentManager)
                    }
                    return@launch
                }
            }
            // Local deletion comes next: the score by id and competition codes, then the master
            // bank when there is one. Then the toast shows and the screen finishes with RESULT_OK.
            viewModel.deleteScore(compeCode, compeOwner, localId)
            masterNormal?.let {
                viewModel.deleteScoreBank(it)
            }
            showToastDeleted()
            mLoading.dismiss()
            finishActivity()
        }, {
            mLoading.dismiss()
            dialogHelper.showServerNetworkErrorDialog(supportFragmentManager)
        })
    }

    fun showToastDeleted() {
        Toast.makeText(this, R.string.sc_scorelist_item_delete_toast, Toast.LENGTH_SHORT).show()
    }

    fun finishActivity() {
        // Shared by the back, home, score history and delete paths: it releases the model's
        // resources, sets RESULT_OK and finishes.
        model.releaseResources()
        setResult(RESULT_OK)
        finish()
    }

    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        // Codes 23, 22 and 24 come from the score menu; the delete confirmation receives the login
        // state and whether the round is synced. Codes 7 and 10 follow a golf-friend sync and run
        // checkEventLinkStatus in a coroutine. The remaining codes open golf-friend URLs.
        when (resultCode) {
            // スコアメニュー
            23 -> editScore()
            22 -> dialogHelper.showDeleteScoreDialog(
                supportFragmentManager,
                Utilities.isLogin(),
                viewModel.isVisibleSyncLayout.value == false
            )
            24 -> localIdOrScoreNo?.let {
                startActivity(CourseMapReportErrorActivity.intentWithScore(this, gcId, idx, it, scoreBankType))
            }
            // 同期後、ゴルフ仲間のメニューへ
            7, 10 -> viewModel.scoreBank?.let { bank -> launch({ checkEventLinkStatus(bank) }) }
            // ゴルフ仲間メニュー
            15, 4 -> openUrl(viewModel.golfFriendAddScoreToEventUrl())
            16 -> openUrl(viewModel.golfFriendTopUrl())
            2 -> openUrl(viewModel.golfFriendShowLinkedEventUrl())
            3 -> openUrl(viewModel.golfFriendUpdateLinkedEventUrl())
        }
    }

    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        // The login dialog's handler gets the result first; dismiss has already been called before
        // it is passed on.
        dialogSocialLogin?.onClickNegativeButton(resultCode, dismiss)
        when (resultCode) {
            // 機能の説明
            17 -> openUrl(viewModel.golfFriendTopUrl())
        }
    }

    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        dialogSocialLogin?.onClickPositiveButton(resultCode, dismiss)
        // 1000 syncs, and 26 logs in then syncs. 9 and 6 set golfFriendSyncDialogCode to 7 or 10
        // before syncing, which selects the success dialog. 17 logs in then retries
        // onClickBottomRight, and 19 deletes the round.
        when (resultCode) {
            1000 -> syncScore()
            26 -> login { syncScore() }
            9 -> {
                golfFriendSyncDialogCode = 7
                syncScore()
            }
            6 -> {
                golfFriendSyncDialogCode = 10
                syncScore()
            }
            17 -> login { onClickBottomRight() }
            18 -> openUrl(viewModel.golfFriendTopUrl())
            19 -> deleteScore()
        }
    }
}
