/*
 * Shows a competition leaderboard and lets the user jump from it to score input or the score card.
 * onResume starts a load through loader id 10. The loader's background work runs
 * handlerTaskInBackground, which finds the user from the login or guest session, fetches and
 * parses the leaderboard XML, and turns status codes into either a board or an error text.
 * onLoadFinished stores the board and rebuilds the portrait or landscape table; the table views
 * call back into public methods such as moveToInput3 and the UI-state getters and setters. Leaving
 * goes through resetCompeCode, which sets the result the caller receives, and dismissing an error
 * dialog also closes the screen.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.leaderboard;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;
import java.util.Objects;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.api.LeaderBoard;
import jp.co.fennevo.reserve.score.entity.api.LeaderBoardMember;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank;
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel;
import jp.co.fennevo.reserve.score.model.ScoreBankTempModel;
import jp.co.fennevo.reserve.score.model.compe.CompeHandlerModel;
import jp.co.fennevo.reserve.score.model.social.loader.ICommonLoaderManager;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;
import jp.co.fennevo.reserve.score.presentation.common.customview.compe.LeaderBoardTableLandscape;
import jp.co.fennevo.reserve.score.presentation.common.customview.compe.LeaderBoardTablePortrait;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment;
import jp.co.fennevo.reserve.score.presentation.service.coursemap.LocationService;
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeDetailActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity;
import jp.co.fennevo.reserve.score.presentation.view.scorecard.ScoreCardActivity;
import jp.co.fennevo.reserve.score.repository.GolfCourseDetailUtils;
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeWebService;
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.LeaderBoardTableHandler;
import jp.co.fennevo.reserve.score.utils.Constant;
import jp.co.fennevo.reserve.score.utils.Utilities;
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils;
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics;
import jp.co.fennevo.reserve.score.viewmodel.compe.LeaderBoardTableViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LeaderBoardTableActivity extends BaseActivity implements
        LoaderManager.LoaderCallbacks<LeaderBoard>, ICommonLoaderManager<LeaderBoard>, YesNoDialogFragment.YesNoDialogClickListener, VerticalButtonDialogClickListener,
        LoadingDialogFragment.CancelListener, ErrorDialogFragment.DismissListener
{

    /**
     * Created once with the activity and reused for every load, for temp creation and for the
     * score card move; showProgressDialog looks for its fragment tag so it is not added twice.
     */
    private LoadingDialogFragment mLoading = LoadingDialogFragment.newInstance(true);
    private String mCompeCode;
    /**
     * mGcId and mIdx come from the extras and are only forwarded to Input3; mViewMode is only
     * handed to the portrait table.
     */
    private int mGcId, mIdx, mViewMode;
    private String mCompeOwnerId;
    /**
     * handlerTaskInBackground sets these before it returns null, and onLoadFinished shows them.
     * moveToInput3 also shows them, so its edit errors carry whatever texts the last load left.
     */
    private String mErrorTitle, mErrorText;
    private String mUserId;
    private HeaderView mHeaderView;

    private LeaderBoard mLeaderBoard;
    /**
     * Starts as the SCORE_BANK_TYPE extra (-1 when absent) and is replaced on each load that gets
     * past the login checks, by getScoreCardFlag: 1 temp, 0 score bank, -1 none. It decides
     * whether the header's right button shows and which path moveToInput3 takes.
     */
    private int mScoreBankType;

    /**
     * gross ranking = 0, net ranking = 1
     */
    public int getPrefRankType() {
        // Reads the stored value through a new preferences object on every call;
        // handlerTaskInBackground sends it with the request, so a change takes effect on the next
        // load.
        return (new AppSharedPreferences()).getLB_PREF_RANK_TYPE();
    }

    public void setPrefRankType (int newValue)
    {
        (new AppSharedPreferences()).setLB_PREF_RANK_TYPE(newValue);
    }

    /**
     * Default rank type; by RANK_TYPE_NET below, 1 means net ranking.
     */
    public static final int LB_PREF_RANK_TYPE_DEF = 1;

    public int getPrefScoreChange() {
        return (new AppSharedPreferences()).getLB_PREF_SCORE_CHANGE();
    }
    public void setPrefScoreChange (int newValue)
    {
        (new AppSharedPreferences()).setLB_PREF_SCORE_CHANGE(newValue);
    }
    public static final int LB_PREF_SCORE_CHANGE_DEF = 0;

    public static final int RANK_TYPE_GROSS = 0;
    public static final int RANK_TYPE_NET = 1;

    public static final String START_FROM_COMPE_DETAIL = "START_FROM_COMPE_DETAIL";
    private boolean mStartFromDetail;
    private boolean fromScoreInput;
    public static final String START_FROM_INPUT4_SUMMARY = "START_FROM_INPUT4_SUMMARY";
    private boolean mIsStartFromInput4Summary;
    private String mCompeDuplicateMemberName;
    private String mDuplicateScoreStr;
    private boolean mCompeWasRemoved;
    private boolean mBoardLoadFailed;

    public static final String IS_CLICKABLE_CONFLICT = "IS_CLICKABLE_CONFLICT";
    private boolean isClickableConflict;
    public static final String LOCAL_ID = "localId";
    private String localId;

    private LeaderBoardTableViewModel viewModel;

    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Log.i("leaderboard", "onCreate");
        Bundle userData = this.getIntent().getExtras();
        // always need to turn on tool tip "duplicate".
        (new AppSharedPreferences()).setIS_SHOW_TOOLTIP_DUPLICATE(1);
        if (userData != null)
        {
            // Absent extras leave the defaults: gc id and index 0, score bank type -1, round date
            // -1, and null strings.
            mCompeCode = userData.getString("SCORE_BANK_COMPE_CODE");
            mGcId = userData.getInt("SCORE_BANK_GC_ID_EXTRA", 0);
            mIdx = userData.getInt("SCORE_BANK_GC_IDX_EXTRA", 0);
            mScoreBankType = userData.getInt("SCORE_BANK_TYPE", -1);
            mCompeOwnerId = userData.getString("SCORE_BANK_COMPE_OWNER");
            mViewMode = userData.getInt("COMPE_VIEW_MODE");
            mStartFromDetail = userData.getBoolean(START_FROM_COMPE_DETAIL, false);
            fromScoreInput = userData.getBoolean("FROM_INPUT_SCORE", false);
            mIsStartFromInput4Summary = userData.getBoolean(START_FROM_INPUT4_SUMMARY, false);
            mCompeDuplicateMemberName = userData.getString("SCORE_BANK_DUPLICATE_MEMBER");
            isClickableConflict = userData.getBoolean(IS_CLICKABLE_CONFLICT, false);
            roundDate = userData.getLong("SCORE_BANK_ROUND_DATE_EXTRA", -1);
            localId = userData.getString(LOCAL_ID);
        }
        // The observer handles the result of validateAndUpdateScoreData started by
        // moveToScoreCard, and first dismisses the loading dialog that method showed.
        viewModel = new ViewModelProvider(this, LeaderBoardTableViewModel.Companion.provideFactory()).get(LeaderBoardTableViewModel.class);
        viewModel.getRecoveryWS403Result().observe(this, result -> {
            mLoading.dismiss();
            switch (result.getStatus()){
                case RecoveryWS403Success:
                    // requireNonNull throws if the next intent has no explicit component. Input3
                    // is started for result 100 and this screen finishes, ScoreCard is started
                    // while the leaderboard stays, and any other target is ignored.
                    String nameActivity = Objects.requireNonNull(result.getNextIntent().getComponent()).getClassName();
                    if (nameActivity.equals(Input3Activity.class.getName())) {
                        startActivityForResult(result.getNextIntent(), 100);
                        finish();
                    }else if(nameActivity.equals(ScoreCardActivity.class.getName())){
                        startActivity(result.getNextIntent());
                    }
                    break;
                case RecoveryWS403Failure:
                    // Failure and no-network results both show a single OK dialog whose button id
                    // is the status code, tagged with the status name;
                    // onResultVerticalButtonDialog only dismisses it.
                    VerticalButtonDialogFragment.newInstance(R.string.recovery_3307_dialog_failure_title, R.string.recovery_3307_dialog_failure_message, new VerticalButtonDialogItem[]{
                            new VerticalButtonDialogItem.IdButton(R.string.common_ok, result.getStatus().getCode()),
                    }).show(getSupportFragmentManager(), result.getStatus().name());
                    break;
                case RecoveryWS403OffNetwork:
                    VerticalButtonDialogFragment.newInstance(R.string.recovery_3307_dialog_network_off_title, R.string.recovery_3307_dialog_network_off_message, new VerticalButtonDialogItem[]{
                            new VerticalButtonDialogItem.IdButton(R.string.common_ok, result.getStatus().getCode()),
                    }).show(getSupportFragmentManager(), result.getStatus().name());
                    break;
            }
        });
    } // onCreate

    /**
     * Set in landscape or portrait view. And re-fill value to views.
     */
    @Override
    public void onConfigurationChanged (Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // The table is built for one orientation, so the whole content view is rebuilt.
        // mLeaderBoard may still be null here if no load has finished.
        setTableView();
    }

    @Override
    protected void onDestroy ()
    {
        super.onDestroy();
        dismissDialog();// Dismiss all popups, progress popup before activity lost.
    }

    @Override
    public String getCsScreenName ()
    {
        return CSAnalytics.Screen.LeaderBoardScreen.getJapanese();
    }

    private void setTableView ()
    {
        // The display size is read on each rebuild; landscape passes width and height, portrait
        // only width.
        Display display = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();

        // Landscape gets only the board and conflict flag. Portrait also gets owner, view mode and
        // duplicate member data, sets up its detail and hidden-hole buttons, and offsets insets
        // with true instead of false.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) // LANDSCAPE
        {
            LeaderBoardTableLandscape tableViewLandScape = new LeaderBoardTableLandscape(this, display.getWidth(), display.getHeight(), mLeaderBoard, isClickableConflict);
            this.mHeaderView = tableViewLandScape.getHeaderView();
            View view = tableViewLandScape.getView();
            setContentView(view);
            offsetStatusBarAndSystemBarHeight(view, false);
            ViewCompat.requestApplyInsets(view);
        }
        else // PORTRAIT
        {
            LeaderBoardTablePortrait tablePortrait = new LeaderBoardTablePortrait(this, display.getWidth(), mLeaderBoard, mCompeOwnerId,
                    mViewMode, mCompeDuplicateMemberName, mDuplicateScoreStr, isClickableConflict);
            this.mHeaderView = tablePortrait.getHeaderView();
            tablePortrait.initLeaderBoardDetailBtn();
            tablePortrait.initHiddenHoleBtn();
            View view = tablePortrait.getView();
            setContentView(view);
            offsetStatusBarAndSystemBarHeight(view, true);
            ViewCompat.requestApplyInsets(view);
        }
        // Must follow setContentView, because mHeaderView now points at the header of the newly
        // built table, which is configured again on every rebuild.
        initView();
    }

    private void initView ()
    {
        initHeaderView();
    }

    private void initHeaderView ()
    {
        this.mHeaderView.setTextHeader(getString(R.string.leader_board));
        // The second flag is true only when a score bank or temp exists for this compe (type not
        // -1).
        this.mHeaderView.setVisibleButton(true, mScoreBankType != -1);
        this.mHeaderView.setLeftBackGround(R.drawable.button_close_selector);
        this.mHeaderView.setLeftButtonOnClick(mOnLeftClickListener);
        setScoreCardView();
    }

    private void setScoreCardView ()
    {
        this.mHeaderView.setRightBackGround(R.drawable.button_score_card_selector);
        this.mHeaderView.setRightButtonOnClick(this.mOnRightClickListener);
    }

    @Override
    public void onBackPressed() {
        // Marks the course map context only when opened from score input, so onPause leaves the
        // location service running; after that it closes like the left button.
        isGoToCourseMapContext = fromScoreInput;
        resetCompeCode();
    }

    private final View.OnClickListener mOnLeftClickListener = view -> {
        resetCompeCode();
    };


    private View.OnClickListener mOnRightClickListener = view -> moveToScoreCard();

    /**
     * Clears the leaderboard state, sets the activity result and finishes.
     */
    private void resetCompeCode ()
    {
        // Clears the expanding player, the detail tooltip preference and the hidden-hole flag, so
        // the next opening starts collapsed.
        mExpandingPlayer = null;
        (new AppSharedPreferences()).setIS_SHOW_TOOLTIP_LEADERBOARD_DETAIL(0);
        mIsShowHiddenHole = false;
        // Result precedence: removed compe gives 1001 with no data. Otherwise, when opened from
        // detail with a loaded board, the member total is returned. In every other case the
        // duplicate member name and scores are returned, each possibly null.
        if (mCompeWasRemoved)
        {
            setResult(1001);
        }
        else
        {
            // send back the member total
            if (mStartFromDetail  && mLeaderBoard!=null)
            {
                Intent i = new Intent();
                i.putExtra("COMPE_MEMBER_TOTAL", compeMembersSize);
                setResult(RESULT_OK, i);
            } else
            {
                Intent i = new Intent();
                // bring duplicate info back to the caller if any
                i.putExtra("SCORE_BANK_DUPLICATE_MEMBER", mCompeDuplicateMemberName);
                i.putExtra("SCORE_BANK_DUPLICATE_MEMBER_SCORES", mDuplicateScoreStr);
                setResult(RESULT_OK, i);
            }
        }
        finish();
    } // resetCompeCode

    /**
     * Show dialog progress.
     */
    private void showProgressDialog ()
    {
        // avoid showing the loading dialog more than once
        if(getSupportFragmentManager().findFragmentByTag(LoadingDialogFragment.Companion.getTag()) != null) return;
        // showNow adds the fragment at once, so a second call right after it finds the tag.
        this.mLoading.showNow(getSupportFragmentManager(), LoadingDialogFragment.Companion.getTag());
    }

    private void dismissProgress ()
    {
        this.mLoading.dismiss();
    }

    /**
     * Call webservice to get data from API LeaderBoard
     */
    public void onGetData (boolean reload)
    {
        // check network
        if (!Utilities.isNetworkAvailable(this))
        {
            // The error dialog's dismissal closes the screen through onDismissDialog. The
            // pull-to-refresh indicators, held statically by the portrait table, are stopped so a
            // pulled refresh does not stay spinning.
            Log.i("gdo", "LeaderBoard onGetData network error");
            ErrorDialogFragment.newInstance(getString(R.string.common_notice), getString(R.string.cm_no_internet_connection)).showNow(getSupportFragmentManager(), ErrorDialogFragment.Companion.getTag() + "ERROR_NETWORK");
            LeaderBoardTablePortrait.getMaterialRefreshLayout().finishRefresh();
            LeaderBoardTablePortrait.getMaterialRefreshLayout().finishRefreshLoadMore();
            return;
        }
        // A reload comes from pull-to-refresh, so the blocking dialog is skipped and
        // onLoadFinished stops the refresh indicators instead.
        mIsCallReload = reload;
        if (this.mIsCallReload != true) showProgressDialog();

        // Destroying loader 10 first makes initLoader create a new loader, so each call fetches
        // again rather than delivering the last cached board.
        this.onCancelGetData();
        getSupportLoaderManager().initLoader(10, null, this);
    }

    @Override
    public void onClickNegativeButton(int typeDialog, Function0<Unit> dismiss) {
        dismiss.invoke();
    }

    @Override
    public void onClickPositiveButton(int typeDialog, Function0<Unit> dismiss) {
        // Type 101 opens the inquiry page in a browser. Any other type opens this app's details
        // page in system settings, started from the application context and so needing
        // FLAG_ACTIVITY_NEW_TASK.
        dismiss.invoke();
        /* 101 : the inquiry button is pressed, so open the inquiry page */
        if(typeDialog == 101) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Utilities.wrapUrl("https://cs.inquiry.example/sp/inquiry/category-selection"))));
        }else {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(intent);
        }
    }

    @Override
    public void onResultVerticalButtonDialog(int code, Function0<Unit> dismiss) {
        dismiss.invoke();
    }

    /**
     * Cancel call data by destroying loader.
     */
    private void onCancelGetData ()
    {
        // Also run when the loading dialog is cancelled, so the pending load delivers nothing.
        getSupportLoaderManager().destroyLoader(10);
    }

    @Override
    public LeaderBoard handlerTaskInBackground (String error)
    {
        return null;
    }

    /**
     * Get data using CompeWebService.
     */
    @Override
    public LeaderBoard handlerTaskInBackground ()
    {
        // Runs on the loader's background thread. The generic texts are reset on each run, and
        // later branches replace them before returning null.
        this.mErrorTitle = getString(R.string.common_error);
        this.mErrorText = getString(R.string.common_occurrence_error);
        LoginSession objLoginSession = LoginSession.getInstance();
        String accessToken = objLoginSession.getAccessToken();
        this.mUserId = objLoginSession.getUserId();
        // With no access token the guest id is used; if neither session has an id, the not-login
        // error is shown.
        if (accessToken == null)
        {
            //Check compe guest login
            CompeGuestSession objCompeGuestSession = CompeGuestSession.getInstance();
            this.mUserId = objCompeGuestSession.getGuestId();
        }
        if (this.mUserId == null)
        {
            this.mErrorText = getString(R.string.leader_board_not_login_error);
            return null;
        }
        int rankType = getPrefRankType();
        String leaderBoardTableXmlResult = CompeWebService.getInstance().getLeaderBoardTableXmlResult(mCompeCode, mUserId, rankType);
        // A null XML result falls back to the generic error text set above.
        if (leaderBoardTableXmlResult == null)
            return null;
        LeaderBoardTableHandler leaderBoardTableHandler = CompeHandlerModel.getInstance().getLeaderBoardTableHandler(leaderBoardTableXmlResult);
        // API error code 6 clears the login access token and the course detail token before
        // showing the not-login error.
        if ("6".equals(leaderBoardTableHandler.getApiErrorCode()))
        {
            LoginSession.getInstance().resetAccessToken(false);
            GolfCourseDetailUtils.resetToken();
            this.mErrorText = getString(R.string.leader_board_not_login_error);
            return null;
        }
        // Runs before the status checks, and also caches mAbstractScoreBank, which canEdit reads
        // in the success branch below.
        this.mScoreBankType = getScoreCardFlag();
        if ("115".equals(leaderBoardTableHandler.getStatusCode()))
        {// compe data was removed
            // Status 115 clears this compe code locally and sets mCompeWasRemoved so closing
            // returns 1001. It then schedules the upcoming-compe check at the round date, or at
            // Long.MAX_VALUE when no date was passed (-1).
            CompeUtils.getInstance().resetCompeCode(this, mCompeCode);
            this.mCompeWasRemoved = true;
            this.mErrorTitle = getString(R.string.common_notice);
            this.mErrorText = getString(R.string.compe_join_was_delete_text);
            // now we want to restart the loop in upcoming tournaments
            long nexTime = roundDate != -1 ? roundDate : Long.MAX_VALUE;
            CompeUtils.setCheckUpcomingCompeOn(nexTime);
            return null;
        }
        // Only status 1 yields a board; any other status shows the generic error.
        if ("1".equals(leaderBoardTableHandler.getStatusCode()))
        {
            // keep the duplicate member's scores when the member can be edited
            if (canEdit(mCompeDuplicateMemberName))
                mDuplicateScoreStr = getMemberScores(leaderBoardTableHandler.getLeaderBoard(), mCompeDuplicateMemberName);
            return leaderBoardTableHandler.getLeaderBoard();
        }
        return null;
    } // handlerTaskInBackground

    // ====================== for Loader Support ======================

    /**
     * Create loader object.
     */
    @Override
    public Loader<LeaderBoard> onCreateLoader (int id, Bundle bundle)
    {
        // Only id 10 is served. The loader is the app's own class, which calls back into
        // handlerTaskInBackground through setICommonLoaderManager.
        if (id == 10) // find the loader for id
        {
            final jp.co.fennevo.reserve.score.model.social.loader.LoaderManager<LeaderBoard> objLoaderManager = new jp.co.fennevo.reserve.score.model.social.loader.LoaderManager<LeaderBoard>(this);
            objLoaderManager.setICommonLoaderManager(this);
            return objLoaderManager;
        }
        else
        {
            return null;
        }
    }

    /**
     * Set by onGetData and read by onLoadFinished to decide whether refresh indicators need
     * stopping.
     */
    private boolean mIsCallReload = false;

    /**
     * After finished call data from above.
     */
    @Override
    public void onLoadFinished (Loader<LeaderBoard> loader, LeaderBoard leaderBoard)
    {
        dismissProgress();
        // A null board shows the error; dismissing it closes the screen through resetCompeCode,
        // which carries the removed-compe result if one was set.
        if (leaderBoard == null)
        {
            // Makes onDismissDialog close through resetCompeCode, so a removed compe still returns
            // 1001. The dialog is skipped if the screen is already finishing.
            mBoardLoadFailed = true;
            if (!this.isFinishing())
                ErrorDialogFragment.newInstance(mErrorTitle, mErrorText).showNow(getSupportFragmentManager(), ErrorDialogFragment.Companion.getTag() + "ERROR_DATA_NULL");
            return;
        }
        this.mLeaderBoard = leaderBoard;
        // Refreshed on each load and by member screens in onActivityResult; resetCompeCode returns
        // it when started from detail.
        this.compeMembersSize = leaderBoard.getTotalMember();
        if (mIsCallReload == true)
        {
            LeaderBoardTablePortrait.getMaterialRefreshLayout().finishRefresh();
            LeaderBoardTablePortrait.getMaterialRefreshLayout().finishRefreshLoadMore();
        }
        this.setTableView();
    }

    /**
     * If fail loader reset.
     */
    @Override
    public void onLoaderReset (Loader<LeaderBoard> loader)
    {
    }

    /**
     * -1 means no round date was passed; it is forwarded to Input3 and read when a removed compe
     * is scheduled.
     */
    private long roundDate = -1;

    /**
     * Move to score card screen.
     */
    private void moveToScoreCard() {
        // The loading dialog is shown directly rather than through showProgressDialog, and the
        // view model observer dismisses it when validation reports back.
        Intent intent = new Intent(this, ScoreCardActivity.class);
        intent.putExtra("localIdOrScoreNo", localId);
        intent.putExtra("scoreBankType", mScoreBankType);
        intent.putExtra("compeCode", mCompeCode);
        intent.putExtra("compeOwner", mCompeOwnerId);
        intent.putExtra("dbIndex", mIdx);
        intent.putExtra("isFromCompeDetail", mStartFromDetail);
        mLoading.showNow(getSupportFragmentManager(), LoadingDialogFragment.Companion.getTag());
        viewModel.validateAndUpdateScoreData(localId, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume clears the course map flag, closes popups and reloads with the blocking
        // dialog, so returning from a child screen always shows fresh data.
        isGoToCourseMapContext = false;
        dismissDialog();
        onGetData(false);
    }

    /**
     * Handles results from child screens and keeps the player total.
     */
    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A removed compe reported by the child on request 201 is passed up as 1001 and this
        // screen finishes; 1001 is not RESULT_OK, so the block below is skipped for it.
        if (requestCode == 201 && resultCode == 1001)
        {
            this.setResult(1001);
            finish();
        }

        if (resultCode == RESULT_OK && data != null)
        {
            Bundle extras = data.getExtras();
            if (requestCode == CompeDetailActivity.COMPE_MEMBER_ACTIVITY_RESULT
                    || requestCode == Constant.REQUEST_CODE_FOR_SELECT_HANDICAP_COMPE_MEMBER)
            {
                // Takes the new total from the member screens so a later close returns it to the
                // caller.
                this.compeMembersSize = extras.getInt("COMPE_MEMBER_TOTAL");
            }
        }
    }

    private AbstractScoreBank mAbstractScoreBank;//Score board

    /**
     * Return score card flag
     * If created compe score bank temp then return 1, or compe score bank then return 0,
     * or return -1
     */
    private int getScoreCardFlag ()
    {
        // The temp lookup comes first, so a temp wins when both exist for the compe.
        this.mAbstractScoreBank = AbstractScoreBankModel.getScoreBankTempByCompeCode(mCompeCode);
        if (this.mAbstractScoreBank != null)
            return 1;
        this.mAbstractScoreBank = AbstractScoreBankModel.getScoreBankByCompeCode(mCompeCode);
        if (this.mAbstractScoreBank != null)
            return 0;
        return -1; // not existed compe score bank temp or compe score bank
    }

    /**
     * Get leader board
     */
    public LeaderBoard getLeaderBoard ()
    {
        return this.mLeaderBoard;
    }

    /**
     * Check user can edit or not
     */
    private boolean canEdit (String memberName)
    {
        if (this.mAbstractScoreBank != null && memberName != null)
        {
            // compe_members is a comma list whose first three positions belong to member1 to
            // member3. Missing positions keep "-1" because the index errors are caught. For
            // example "12,-1" lets only member1 edit: member2 is "-1", and member3 is absent so it
            // stays "-1".
            String[] compeMembers = this.mAbstractScoreBank.compe_members.split(",");
            String member1IsRegister = "-1", member2IsRegister = "-1", member3IsRegister = "-1";
            try
            {
                member1IsRegister = compeMembers[0];
            }
            catch (Exception e)
            {
            }
            try
            {
                member2IsRegister = compeMembers[1];
            }
            catch (Exception e)
            {
            }
            try
            {
                member3IsRegister = compeMembers[2];
            }
            catch (Exception e)
            {
            }

            // Matches are case-insensitive. The score bank's own user can always edit, and members
            // 1 to 3 only when tryParseInt of their position is not -1.
            return memberName.equalsIgnoreCase(this.mAbstractScoreBank.user_name)
                    || (memberName.equalsIgnoreCase(this.mAbstractScoreBank.member1) && Utilities.getInstance().tryParseInt(member1IsRegister) != -1)
                    || (memberName.equalsIgnoreCase(this.mAbstractScoreBank.member2) && Utilities.getInstance().tryParseInt(member2IsRegister) != -1)
                    || (memberName
                    .equalsIgnoreCase(this.mAbstractScoreBank.member3) && Utilities
                    .getInstance().tryParseInt(member3IsRegister) != -1);
        }
        // No cached score bank or a null name means no edit rights.
        return false;
    } // canEdit

    /**
     * Called from the table views with a 1-based hole, which becomes 0-based for Input3 (hole 1
     * gives 0). A temp score bank goes straight to Input3. Otherwise the move is blocked while any
     * temp or free temp exists, and if none does, a temp is created in the background first.
     */
    public void moveToInput3 (int currentHole, String memberName)
    {
        if (!this.canEdit(memberName))
        {
            ErrorDialogFragment.newInstance(mErrorTitle, mErrorText).showNow(getSupportFragmentManager(), ErrorDialogFragment.Companion.getTag() + "ERROR_EDIT");
            return;
        }
        if (this.mLeaderBoard == null || mLeaderBoard.getLeaderBoardMembers() == null)
        {
            ErrorDialogFragment.newInstance(mErrorTitle, mErrorText).showNow(getSupportFragmentManager(), ErrorDialogFragment.Companion.getTag() + "ERROR_LEADER_BOARD");
            return;
        }
        else
        {
            String scoreOfMember = getMemberScores(this.mLeaderBoard, memberName);
            currentHole = currentHole - 1;
            // Go to input3
            if (this.mScoreBankType == Constant.TYPE_SCORE_BANK_TEMP)
            {
                Intent intent = new Intent(this, Input3Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SCORE_BANK_INPUT_MODE_EXTRA", 1);
                intent.putExtra("SCORE_BANK_TYPE", mScoreBankType);
                intent.putExtra("SCORE_BANK_COMPE_CODE", mCompeCode);
                intent.putExtra("SCORE_BANK_COMPE_OWNER", mCompeOwnerId);
                intent.putExtra("SCORE_BANK_GC_ID_EXTRA", mGcId);
                intent.putExtra("SCORE_BANK_GC_IDX_EXTRA", mIdx);
                intent.putExtra("SCORE_BANK_ROUND_DATE_EXTRA", roundDate);
                intent.putExtra("SCORE_BANK_HOLE_ID_NO_EXTRA", currentHole);
                intent.putExtra("SCORE_BANK_DUPLICATE_MEMBER", memberName);
                intent.putExtra("SCORE_BANK_DUPLICATE_MEMBER_SCORES", scoreOfMember);
                intent.putExtra("localIdOrScoreNo", localId);
                // The leaderboard finishes after starting Input3, so Input3 replaces it.
                startActivityForResult(intent, 100);
                finish();
            }
            else
            {
                // Check already record score temp
                if (AbstractScoreBankModel.checkExistedTemp(this, Constant.TYPE_SCORE_BANK_TEMP) || AbstractScoreBankModel.checkExistedTemp(this, Constant.TYPE_SCORE_BANK_FREE_TEMP))
                {
                    ErrorDialogFragment.newInstance(getString(R.string.common_notice), getString(R.string.common_error_registering_msg)).showNow(getSupportFragmentManager(), ErrorDialogFragment.Companion.getTag() + "ERROR_SCORE_RECORD");
                }
                else
                {
                    onCreateScoreBankTemp(currentHole, memberName, scoreOfMember);
                } // if
            } // if
        } // if
    } // moveToInput3

    /**
     * Get score of member for create compe temp score card
     */
    private String getMemberScores (LeaderBoard leaderBoard, String memberName)
    {
        // Returns the first case-insensitive name match as front scores, a comma, then back
        // scores, or null when no member matches.
        List<LeaderBoardMember> members = leaderBoard.getLeaderBoardMembers();
        for (LeaderBoardMember member : members)
        {
            if (memberName.equalsIgnoreCase(member.getMemberName()))
            {
                return member.getFrontScores() + "," + member.getBackScores();
            }
        }
        return null;
    }

    /**
     * Create compe score temp then move to input3
     * */
    private CreateScoreBankTempTask mCreateTask;

    private void onCreateScoreBankTemp (int currentHole, String memberName, String memberScore)
    {
        // Only one task runs at a time; a tap while one is running is ignored.
        if (mCreateTask == null || mCreateTask.getStatus() == AsyncTask.Status.FINISHED)
        {
            mCreateTask = new CreateScoreBankTempTask(currentHole, memberName, memberScore);
            mCreateTask.execute();
        }
    }

    private class CreateScoreBankTempTask extends AsyncTask<Integer, Void, Long>
    {
        private int mCurrentHole;
        private String mMemberName;
        private String mMemberScores;

        public CreateScoreBankTempTask (int currentHole, String memberName, String memberScore)
        {
            this.mCurrentHole = currentHole;
            this.mMemberName = memberName;
            this.mMemberScores = memberScore;
        }

        @Override
        protected void onPreExecute ()
        {
            super.onPreExecute();
            showProgressDialog();
        }

        @Override
        protected Long doInBackground (Integer... params)
        {
            long retId;
            // When localId has no record for flag 1, the record for flag 0 is copied into a new
            // temp. retId is only ever 0 or 1, so onPostExecute moves to Input3 whether or not a
            // temp was created.
            if (AbstractScoreBankModel.getScoreBank(localId, 1) == null)
            {
                // Create score bank temp
                AbstractScoreBank objAbstractScoreBank = AbstractScoreBankModel.getScoreBank(localId, 0);
                ScoreBankTempModel.createScoreBankTemp(LeaderBoardTableActivity.this, objAbstractScoreBank, 1, 0);
                retId = 1;
            }
            else
            {
                retId = 0;
            }
            return retId;
        }

        @Override
        protected void onPostExecute (Long result)
        {
            super.onPostExecute(result);
            dismissProgress();
            if (result > -1)
            {
                Intent intent = new Intent(LeaderBoardTableActivity.this, Input3Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SCORE_BANK_TYPE", Constant.TYPE_SCORE_BANK_TEMP);
                intent.putExtra("SCORE_BANK_INPUT_MODE_EXTRA", 1);
                intent.putExtra("SCORE_BANK_COMPE_CODE", mCompeCode);
                intent.putExtra("SCORE_BANK_COMPE_OWNER", mCompeOwnerId);
                intent.putExtra("SCORE_BANK_GC_ID_EXTRA", mGcId);
                intent.putExtra("SCORE_BANK_GC_IDX_EXTRA", mIdx);
                // Unlike the direct path in moveToInput3, this forces the temp type and adds
                // SCORE_BANK_HISTORY.
                intent.putExtra("SCORE_BANK_HISTORY", true);
                intent.putExtra("SCORE_BANK_DUPLICATE_MEMBER", mMemberName);
                intent.putExtra("SCORE_BANK_DUPLICATE_MEMBER_SCORES", mMemberScores);
                intent.putExtra("SCORE_BANK_ROUND_DATE_EXTRA", roundDate);
                intent.putExtra("SCORE_BANK_HOLE_ID_NO_EXTRA", mCurrentHole);
                intent.putExtra("localIdOrScoreNo", localId);
                LeaderBoardTableActivity.this.startActivityForResult(intent, 100);
                LeaderBoardTableActivity.this.finish();
            }
        }
    } // CreateScoreBankTempTask

    @Override
    protected void onPause() {
        super.onPause();
        dismissDialog();
        // The location service is stopped on any pause except a back press from a screen opened by
        // score input, the only place that sets the flag true.
        if (!isGoToCourseMapContext) {
            Log.d("デバッグ", "リーダーボード画面からコースマップコンテキスト外の画面へ遷移し、サービスをとめる");
            LocationService.stop();
        } else {
            Log.d("デバッグ", "リーダーボード画面からコースマップコンテキスト内の画面へ遷移する");
        }
    }

    /**
     * Dismiss the progress dialog and the duplicate popup.
     */
    public void dismissDialog() {
        // The portrait table holds the progress dialog statically. The duplicate popup is handed
        // in by the table through setPopupDuplicate and dropped here so it is not dismissed twice.
        LeaderBoardTablePortrait.getProgressDialog().dismiss();
        if(this.mPopupDuplicate != null) {
            mPopupDuplicate.dismiss();
            this.mPopupDuplicate = null;
        }
    }

    /**
     * UI state that the table views read and write through the getters and setters below; it lives
     * on the activity so each rebuilt table sees the same values. -1 means no previous item.
     */
    private boolean mIsSharing = false,  mIsShowingMainPlayer = false;
    private int mPreviousItem = -1;
    private String mExpandingPlayer;//Playerがcompeの詳細バックに開くときにnameを保存する
    private boolean mIsRefreshData = false;//Compeの詳細バックに開くとき
    private boolean mIsShowHiddenHole = false;

    public boolean isShowHiddenHole() {
        return mIsShowHiddenHole;
    }

    public void setIsShowHiddenHole(boolean mIsShowHiddenHole) {
        this.mIsShowHiddenHole = mIsShowHiddenHole;
    }

    public boolean isBtnShowHiddenClick() {
        return mIsBtnShowHiddenClick;
    }

    public void setIsBtnShowHiddenClick(boolean mIsBtnClick) {
        this.mIsBtnShowHiddenClick = mIsBtnClick;
    }

    public boolean isRefreshData() {
        return mIsRefreshData;
    }
    public void setIsRefreshData(boolean isRefreshData) {
        this.mIsRefreshData = isRefreshData;
    }

    private PopupWindow mPopupDuplicate;
    public boolean isSharing() {
        return mIsSharing;
    }
    public void setIsSharing(boolean mIsSharing) {
        this.mIsSharing = mIsSharing;
    }

    public boolean isShowingMainPlayer() {
        return mIsShowingMainPlayer;
    }
    public void setIsShowingMainPlayer(boolean isShowingPlayer) {
        this.mIsShowingMainPlayer = isShowingPlayer;
    }

    public int getPreviousItem() {
        return mPreviousItem;
    }
    public void setPreviousItem(int previousItem) {
        this.mPreviousItem = previousItem;
    }

    public String getExpandingPlayer() {
        // Returns the name trimmed; null stays null.
        return mExpandingPlayer == null ? null : mExpandingPlayer.trim();
    }
    public void setExpandingPlayer(String mExpandingPlayer) {
        this.mExpandingPlayer = mExpandingPlayer;
    }

    public PopupWindow getPopupDuplicate() {
        return mPopupDuplicate;
    }
    public void setPopupDuplicate(PopupWindow window) {
        this.mPopupDuplicate = window;
    }

    private boolean mIsBtnShowHiddenClick = false;
    private boolean isGoToCourseMapContext = false;

    @Override
    public void onCancelDialog() {
        // Destroying the loader drops the pending load, so onLoadFinished does not run for it.
        onCancelGetData();
    }

    @Override
    public void onDismissDialog() {
        // Closing any error dialog closes the screen, unless it is already finishing; after a
        // failed load it closes through resetCompeCode.
        if(!isFinishing()) { if (mBoardLoadFailed) resetCompeCode(); else finish(); }
    }

    /**
     * 0 until the first load finishes; it is returned to the caller only when the screen was
     * started from detail with a loaded board.
     */
    private int compeMembersSize = 0;
}
