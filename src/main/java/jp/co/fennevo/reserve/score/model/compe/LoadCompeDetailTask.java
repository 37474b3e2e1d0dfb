/*
 * Fetches a competition's details on a background thread, either joining it (mode 0) or only
 * reading it (mode 1), then opens the detail screen or shows a dialog. onPreExecute shows a
 * loading dialog, doInBackground calls the web service with the logged-in or guest identity and
 * parses the XML, and onPostExecute dismisses the dialog and acts on the result. A null result
 * means failure, and the reason travels in mErrorTitle, mErrorText and mContactFlg. The background
 * step writes these fields and the UI step reads them. On a successful parse the golf course
 * detail is also loaded, and its status chooses between opening the detail screen and a one-button
 * notice.
 */
package jp.co.fennevo.reserve.score.model.compe;

import android.content.Intent;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo;
import jp.co.fennevo.reserve.score.model.ScoreCommonModel;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment;
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeDetailActivity;
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeLoginActivity;
import jp.co.fennevo.reserve.score.repository.GolfCourseDetailUtils;
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession;
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeDetailHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeWebService;
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils;

/**
 * 大会情報取得タスク
 */
public class LoadCompeDetailTask extends AsyncTask<String, Void, LoadCompeDetailTask.LoadCompeDetailResult> {

    //　大会問い合せダイアログのID
    public static final int INQUIRY_DIALOG = 101;

    // modes
    public static final int MODE_JOIN_COMPE = 0;
    public static final int MODE_GET_COMPE = 1;

    // 大会情報画面からの遷移元
    public static final int START_FROM_COMPE_LIST = 0;
    public static final int START_FROM_LEADER_BOARD = 1;
    public static final int START_FROM_INPUT_4 = 2;
    /**
     * Used on the background thread for string lookups and on the UI thread for dialogs and
     * launching the detail screen.
     */
    private AppCompatActivity mContext;
    private LoadingDialogFragment mLoading;
    /**
     * When true, the launching activity is finished after the detail screen is started, which
     * happens only on the Success path.
     */
    private boolean mFinishActivity;

    /**
     * 遷移元
     */
    private int mStartFrom;

    /**
     * モード（0：大会参加／1：大会取得）
     */
    private int mMode;

    /**
     * 初めてのエントリーかどうかフラグ
     */
    private boolean mIsFirstJoin;

    /**
     * エラータイトル
     */
    private String mErrorTitle;

    /**
     * エラーメッセージ
     */
    private String mErrorText;

    /**
     * 問い合状態またはフラグ
     */
    private boolean mContactFlg;

    /**
     * Sent to the detail screen only for START_FROM_LEADER_BOARD; it stays null unless the
     * seven-argument constructor is used.
     */
    private String mDulicateScoreStr;
    private String mCompeDuplicateMemberName;

    /**
     * Leaves the duplicate member name and score string null, so a leader-board start with this
     * constructor sends null extras.
     */
    public LoadCompeDetailTask(AppCompatActivity context, int mode, boolean isFirstJoin, int startFrom, boolean finishActivity) {
        mContext = context;
        mLoading = LoadingDialogFragment.newInstance(false);
        mContactFlg = false;
        mMode = mode;
        mIsFirstJoin = isFirstJoin;
        mStartFrom = startFrom;
        mFinishActivity = finishActivity;
    }

    /**
     * Same setup as the shorter constructor, plus the duplicate member data used only when
     * startFrom is START_FROM_LEADER_BOARD.
     */
    public LoadCompeDetailTask(AppCompatActivity context, int mode, boolean isFirstJoin, int startFrom, boolean finishActivity, String duplicateMember, String dulicateScoreStr) {
        mContext = context;
        mLoading = LoadingDialogFragment.newInstance(false);
        mContactFlg = false;
        mMode = mode;
        mIsFirstJoin = isFirstJoin;
        mStartFrom = startFrom;
        mFinishActivity = finishActivity;
        mCompeDuplicateMemberName = duplicateMember;
        mDulicateScoreStr = dulicateScoreStr;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // showNow commits at once, so the loading dialog is attached before the background work
        // starts; onPostExecute dismisses it whatever the outcome.
        mLoading.showNow(mContext.getSupportFragmentManager(), LoadingDialogFragment.Companion.getTag());
    }

    @Override
    protected LoadCompeDetailResult doInBackground(String... param) {
        // Only the first argument is read. A null code returns before the default error strings
        // below are assigned.
        String compeCode = param[0];
        if (compeCode == null) return null;

        // Defaults for every null return below; only status codes 116, 119 and 115 replace them.
        mErrorTitle = mContext.getString(R.string.common_error);
        mErrorText = mContext.getString(R.string.common_occurrence_error);

        String userId = LoginSession.getInstance().getUserId();
        String userName = LoginSession.getInstance().getUserName();
        String accessToken = LoginSession.getInstance().getAccessToken();

        // 非ログイン説、ゲストモードの場合
        if (accessToken == null) {
            // Without an access token, the guest id and name replace the login identity. The guest
            // id can still be null before a guest's first join.
            userId = CompeGuestSession.getInstance().getGuestId();
            userName = CompeGuestSession.getInstance().getGuestName();
        }

        String resultXml;
        // Joining also sends the user name; the read-only call sends just the user id and the
        // code.
        if (MODE_JOIN_COMPE == mMode) {
            resultXml = CompeWebService.getInstance().getJoinCompeXmlResult(userId, userName, compeCode);
        } else {
            resultXml = CompeWebService.getInstance().getCompeDetailXmlResult(userId, compeCode);
        }
        // A null response ends with the default error title and message.
        if (resultXml == null) return null;

        CompeDetailHandler detailHandler = CompeHandlerModel.getInstance().getCompeDetailHandler(resultXml);
        // ステータスがアクセストークン切れの場合は取得中断
        if ("6".equals(detailHandler.getApiErrorCode())) {
            // Clears both the login token and the course-detail token; onPostExecute then shows
            // the generic error dialog.
            LoginSession.getInstance().resetAccessToken(false);
            GolfCourseDetailUtils.resetToken();
            return null;
        }

        // 満員の場合
        if (MODE_JOIN_COMPE == mMode && "116".equalsIgnoreCase(detailHandler.getStatusCode())) {
            mErrorTitle = mContext.getString(R.string.common_notice);
            mErrorText = mContext.getString(R.string.compe_join_full_error_text);
            return null;
        }
        // Status 116 and 119 are only special in join mode; in get mode they fail the "1" check
        // below and give the generic error.
        if (MODE_JOIN_COMPE == mMode && "119".equalsIgnoreCase(detailHandler.getStatusCode())) {
            mErrorTitle = mContext.getString(R.string.common_notice);
            mErrorText = mContext.getString(R.string.compe_join_duplicate_name_error_text);
            return null;
        }
        // 大会が削除された場合
        if ("115".equalsIgnoreCase(detailHandler.getStatusCode())) {
            // Status 115 is handled in both modes: the stored code is reset, and mContactFlg makes
            // onPostExecute show the two-button inquiry dialog with INQUIRY_DIALOG instead of the
            // plain error.
            CompeUtils.getInstance().resetCompeCode(mContext, compeCode);
            mContactFlg = true;
            mErrorTitle = mContext.getString(R.string.compe_join_was_delete_title);
            mErrorText = mContext.getString(R.string.compe_join_was_contact_text);
            CompeUtils.setCheckUpcomingCompeOn(Long.MAX_VALUE);
            return null;
        }
        // Only status "1" counts as success; any other code shows the default error.
        if (!"1".equals(detailHandler.getStatusCode())) {
            return null;
        }
        // 仮ユーザーIDを登録する
        if (MODE_JOIN_COMPE == mMode && accessToken == null && detailHandler.getCurrentId() != null && CompeGuestSession.getInstance().getGuestId() == null) {
            CompeGuestSession.getInstance().storeGuestId(detailHandler.getCurrentId());
            ScoreCommonModel.resetScore(mContext);
        }
        CompeDetailInfo compeDetailInfo = detailHandler.getmCompeDetailInfo();
        SyncScoreModelJava syncScoreModelJava = new SyncScoreModelJava();
        // The course detail is fetched synchronously on this background thread from the
        // competition's gc_id and idx. Its status, not the competition status, drives the branch
        // in onPostExecute.
        SyncScoreModelJava.GetCourseDetailResult detailResult = syncScoreModelJava.getDetailGolfCourse(compeDetailInfo.gc_id, compeDetailInfo.idx);
        return new LoadCompeDetailResult(detailHandler.getmCompeDetailInfo(), detailResult);
    }

    @Override
    protected void onPostExecute(LoadCompeDetailResult result) {
        super.onPostExecute(result);
        mLoading.dismiss();
        if (result == null) {
            // mContactFlg is set only by status 115, so every other failure gets the single error
            // dialog.
            if (!mContactFlg) {
                ErrorDialogFragment.newInstance(mErrorTitle, mErrorText).showNow(mContext.getSupportFragmentManager(), ErrorDialogFragment.Companion.getTag());
            } else {
                YesNoDialogFragment.newInstance(INQUIRY_DIALOG
                        , mErrorTitle
                        , mErrorText
                        , mContext.getString(R.string.common_close)
                        , mContext.getString(R.string.compe_join_was_delete_contact_btn)).showNow(mContext.getSupportFragmentManager(), "ERROR_DIALOG");
            }
            return;
        }

        // 大会参加の場合
        if (MODE_JOIN_COMPE == mMode) {
            // Passes the play date only after a successful join, before and regardless of the
            // course-detail outcome.
            CompeUtils.setCheckUpcomingCompeOn(result.compeDetailInfo.play_date);
        }

        switch (result.recoverStatus) {
            case Success:
                transitionCompeDetailScreen(result.compeDetailInfo);
                break;
            case Failure:
                // The dialog's single button carries the status code as its id, and the enum name
                // is the fragment tag, so the host can tell Failure from NetworkOff.
                VerticalButtonDialogFragment.newInstance(
                        R.string.old_course_detail_compe_detail_dialog_failure_title,
                        R.string.old_course_detail_dialog_failure_message,
                        new VerticalButtonDialogItem[]{new VerticalButtonDialogItem.IdButton(
                                R.string.common_ok, result.recoverStatus.getCode())})
                        .show(mContext.getSupportFragmentManager(),
                                result.recoverStatus.name());
                break;
            case NetworkOff:
                VerticalButtonDialogFragment.newInstance(
                        R.string.old_course_detail_compe_detail_dialog_network_off_title,
                        R.string.old_course_detail_dialog_network_off_message,
                        new VerticalButtonDialogItem[]{new VerticalButtonDialogItem.IdButton(
                                R.string.common_ok, result.recoverStatus.getCode())})
                        .show(mContext.getSupportFragmentManager(),
                                result.recoverStatus.name());
                break;
        }
    }

    /**
     * 大会情報詳細画面へ遷移
     *
     * @param compeDetailInfo 大会情報
     */
    private void transitionCompeDetailScreen(CompeDetailInfo compeDetailInfo) {
        // The request code and flags depend on the source screen: leader board uses 201 plus the
        // duplicate extras, the competition list uses 99 with CLEAR_TOP, and any other value, such
        // as START_FROM_INPUT_4, uses 102 with NO_HISTORY.
        Intent intent = new Intent(mContext, CompeDetailActivity.class);
        intent.putExtra("COMPE_DETAIL_INFO_EXTRA", compeDetailInfo);
        intent.putExtra("START_FROM_COMPE_JOIN", mIsFirstJoin);
        if (mStartFrom == START_FROM_LEADER_BOARD) {
            intent.putExtra("SCORE_BANK_DUPLICATE_MEMBER", mCompeDuplicateMemberName);
            intent.putExtra("SCORE_BANK_DUPLICATE_MEMBER_SCORES", mDulicateScoreStr);
            mContext.startActivityForResult(intent, 201);
        } else if (mStartFrom == START_FROM_COMPE_LIST) {
            // Finishing a live CompeLoginActivity before the launch takes the login screen out of
            // the back stack.
            if (CompeLoginActivity.Companion.getCompeLoginActivity() != null) {
                CompeLoginActivity.Companion.getCompeLoginActivity().finish();
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivityForResult(intent, 99);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            mContext.startActivityForResult(intent, 102);
        }
        // Only reached after a successful launch, so a failure dialog always stays on the current
        // screen.
        if (mFinishActivity) {
            mContext.finish();
        }
    }

    /**
     * Pairs the parsed competition with the course-detail status. The Success default is always
     * overwritten by the constructor.
     */
    public static class LoadCompeDetailResult {
        CompeDetailInfo compeDetailInfo = null;
        SyncScoreModelJava.GetCourseDetailResult recoverStatus = SyncScoreModelJava.GetCourseDetailResult.Success;

        LoadCompeDetailResult(CompeDetailInfo compeDetailInfo, SyncScoreModelJava.GetCourseDetailResult recoverStatus) {
            this.compeDetailInfo = compeDetailInfo;
            this.recoverStatus = recoverStatus;
        }
    }
}
