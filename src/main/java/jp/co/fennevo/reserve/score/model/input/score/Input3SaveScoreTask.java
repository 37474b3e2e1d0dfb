/*
 * Saves a round's score in the background after score input, then routes the user to the next
 * screen based on a numeric result code. doInBackground picks a path by score type: type 1 records
 * are copied into type 0 and type 5 records into type 4, replacing any existing copy under the
 * same id. The normal path can also compute analysis data, register friends and post a competition
 * score. onPostExecute then maps the returned code to an error dialog, a leaderboard post, the
 * home screen or the summary screen. Fields carry state between the two phases.
 */
package jp.co.fennevo.reserve.score.model.input.score;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.entity.Input4SummaryActivityParams;
import jp.co.fennevo.reserve.score.entity.api.FriendListInfo;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankAnalysis;
import jp.co.fennevo.reserve.score.entity.localfile.ScoreInputEntity;
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel;
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel;
import jp.co.fennevo.reserve.score.model.ScoreBankTempModel;
import jp.co.fennevo.reserve.score.model.analysis.ScoreAnalysisCompute;
import jp.co.fennevo.reserve.score.model.datamodel.ScoreFriendMemberDataModel;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoginErrorDialogFragment;
import jp.co.fennevo.reserve.score.presentation.service.coursemap.ResetMapResumeInfo;
import jp.co.fennevo.reserve.score.presentation.view.home.MainActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4SummaryActivity;
import jp.co.fennevo.reserve.score.repository.FriendListRepository;
import jp.co.fennevo.reserve.score.repository.RetrofitRequest;
import jp.co.fennevo.reserve.score.repository.compe.CompePostScore;
import jp.co.fennevo.reserve.score.repository.compe.CompePostScoreResult;
import jp.co.fennevo.reserve.score.repository.compe.CompePostScoreResultLoadSuccess;
import jp.co.fennevo.reserve.score.repository.database.DataBaseTransactionManager;
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager;
import jp.co.fennevo.reserve.score.repository.xmlparser.sync.FriendListGetHandler;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;
import jp.co.fennevo.reserve.score.utils.Utilities;
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils;
import jp.co.fennevo.reserve.score.utils.tracking.FirebaseCrashlyticsLog;

public class Input3SaveScoreTask extends AsyncTask<Boolean, Void, Long> {

    private LoadingDialogFragment mLoading;
    private AppCompatActivity mContext;
    private String localIdOrScoreNo;
    private int mGcId;
    private int mIdx;
    private long mRoundDate;
    private long mRoundDateMaster;
    private int mTotalMoney;
    private int mScoreBankType;
    private ScoreInputEntity mEntity;
    private String mEventId;
    private String mGdoUserId;

    // For invite compe
    private String mCompeCode;
    private String mCompeOwner;
    private String mLeaderBoardBody;

    private AbstractScoreBankParent mScoreBankParent;
    private boolean mAddFriendList;

    private ScoreFriendMemberDataModel scoreFriendMemberModel = new ScoreFriendMemberDataModel();
    /**
     * Holds the value returned by deleteScoreBankByType in the no-competition branch. It is a
     * field because the transaction lambda cannot assign a local variable of the enclosing method.
     */
    private long otherCompeScoreDeleteResult = -1;

    /**
     * Instantiates a new score register task.
     *
     * @param context             the context
     * @param localIdOrScoreNo    the uuid
     * @param gcId                the mGcId
     * @param idx                 the mIdx
     * @param roundDate           the mRoundDate
     * @param scoreType           the mScoreBankType
     * @param entity              the mEntity
     * @param eventId             the mEventId
     * @param gdoUserId           the mGdoUserId
     * @param compeCode           the compeCode
     * @param compeOwner          the compeOwner
     * @param leaderBoardBody     the json
     * @param totalMoney          the total money
     */
    public Input3SaveScoreTask(AppCompatActivity context, String localIdOrScoreNo, int gcId,
                               int idx, long roundDate, long roundDateMaster, int scoreType,
                               ScoreInputEntity entity, String eventId, String gdoUserId,
                               String compeCode, String compeOwner, String leaderBoardBody,
                               int totalMoney, LoadingDialogFragment loading) {
        this.mContext = context;
        this.localIdOrScoreNo = localIdOrScoreNo;
        this.mGcId = gcId;
        this.mIdx = idx;
        this.mRoundDate = roundDate;
        this.mRoundDateMaster = roundDateMaster;
        this.mScoreBankType = scoreType;
        this.mEntity = entity;
        this.mEventId = eventId;
        this.mGdoUserId = gdoUserId;
        this.mCompeCode = compeCode;
        this.mCompeOwner = compeOwner;
        this.mLeaderBoardBody = leaderBoardBody;
        this.mLoading = loading;
        this.mTotalMoney = totalMoney;
    }

    /* (非 Javadoc)
     * @see android.os.AsyncTask#onPreExecute()
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A dialog passed in by the caller is reused; otherwise one is created here, so
        // dismissLoading finds a non-null dialog once this has run.
        if (mLoading == null) {
            mLoading = LoadingDialogFragment.newInstance(false);
        }
        mLoading.showNow(mContext.getSupportFragmentManager(), LoadingDialogFragment.Companion.getTag());
    }

    /* (非 Javadoc)
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
    @Override
    protected Long doInBackground(Boolean... params) {
        // Score types other than 1 and 5 fall through with -1, which onPostExecute handles by
        // finishing the activity with result 9999.
        long result = NO_DELETE_LOCAL;
        // execute must be given at least one Boolean; the first one decides whether friends are
        // registered after the save.
        mAddFriendList = params[0];
        if (mScoreBankType == 1) {
            result = createScoreBankForNormalType();

        } else if (mScoreBankType == 5) {
            result = createScoreBankForFreeType();

        }
        return result;
    }

    private long createScoreBankForFreeType() {
        long result;
        // A missing type-5 record ends the save with -1, so onPostExecute closes the screen
        // without showing the summary.
        AbstractScoreBankFree scoreBankFree = ScoreBankFreeModel.getScoreBankFree(localIdOrScoreNo, 5);
        if (scoreBankFree == null) return -1;
        AbstractScoreBankFree backup = ScoreBankFreeModel.getScoreBankFree(localIdOrScoreNo, 4);
        if (backup != null) {
            // Delete backup we already save to server
            ScoreBankFreeModel.deleteScoreBankFree(localIdOrScoreNo, 4);
            if (ScoreBankFreeModel.getScoreBankFreeByScoreNoServer(mContext, scoreBankFree.score_no_server) != null) {
                ScoreBankFreeModel.deleteScoreBankFree(localIdOrScoreNo, 4);
            }
        }
        // A zero creation time is replaced by the current epoch milliseconds before the copy is
        // made, so the stored type-4 record carries a time.
        if (scoreBankFree.create_datetime == 0) {
            scoreBankFree.create_datetime = DateTimeUtils.epochMsNow();
        }
        mScoreBankParent = ScoreBankFreeModel.createScoreBankFree(mContext, scoreBankFree,
                5, 4);
        // Delete temp we already saved to backup
        result = ScoreBankFreeModel.deleteScoreBankFree(localIdOrScoreNo, 5);

        return result;
    }

    private long createScoreBankForNormalType() {
        Log.i("gdo", "createScoreBankForNormalType");
        AbstractScoreBank scoreBank = AbstractScoreBankModel.getScoreBank(localIdOrScoreNo, 1);
        if (scoreBank == null)
            return -1;
        // Set compe code
        scoreBank.compe_code = mCompeCode;
        // Check duplicate with backup
        AbstractScoreBank backup = AbstractScoreBankModel.getScoreBank(localIdOrScoreNo, 0);
        if (backup != null) {
            // We already save to server, delete backup
            DataBaseTransactionManager.execute(ScoreApplication.getInstance(), executor -> {
                ScoreBankTempModel.deleteScoreBankByType(localIdOrScoreNo, 0);
                ScoreBankAnalysis scoreBankAnalysis = ScoreAnalysisCompute.getScoreBankAnalysis(localIdOrScoreNo);
                if (scoreBankAnalysis != null) {
                    // スコア登録画面 delete ScoreBankAnalysis
                    DatabaseManager.delete(mContext, scoreBankAnalysis);
                }
                scoreFriendMemberModel.deleteFriendMember(localIdOrScoreNo);
                return null;
            });
        }
        // copy from temp to backup
        DataBaseTransactionManager.execute(ScoreApplication.getInstance(), executor -> {
            if (scoreBank.create_datetime == 0) {
                scoreBank.create_datetime = DateTimeUtils.epochMsNow();
            }
            // createScoreBankTemp copies the type-1 record into type 0. The result is kept in
            // mScoreBankParent because friend registration and the leaderboard callback read it
            // later.
            AbstractScoreBankParent scoreBankParent = ScoreBankTempModel.createScoreBankTemp(mContext,
                    scoreBank, 0, 1);
            mScoreBankParent = scoreBankParent;
            // Friend members are copied only when the new record is an AbstractScoreBank.
            if (scoreBankParent instanceof AbstractScoreBank) {
                scoreFriendMemberModel.insertFriendMemberForJavaFromTemp((AbstractScoreBank) scoreBankParent);
            }
            return null;
        });

        if (scoreBank.back_inout_type != null) {
            // StartHole でない場合は分析する。
            // compute statistical data
            ScoreAnalysisCompute scoreAnalysisCompute = new ScoreAnalysisCompute(mContext, mGcId, mIdx, mRoundDate, scoreBank.local_id);
            // Analysis runs after the type-0 copy exists, and uses the record's local_id rather
            // than localIdOrScoreNo.
            scoreAnalysisCompute.compute();

        }
        // フレンドリスト登録
        if (mAddFriendList) {
            // The boolean from handlerAddFriendList is ignored, so a failed registration does not
            // stop the save.
            handlerAddFriendList();
        }

        // Does not have compe then respond what delete local
        if (mCompeCode == null) {
            // The type-1 working record and its temporary friend members are removed together, and
            // the delete result is returned as the task code.
            DataBaseTransactionManager.execute(ScoreApplication.getInstance(), executor -> {
                scoreFriendMemberModel.deleteFriendMemberTempForJava(localIdOrScoreNo);
                otherCompeScoreDeleteResult = ScoreBankTempModel.deleteScoreBankByType(localIdOrScoreNo, 1);
                return null;
            });
            return otherCompeScoreDeleteResult;
        }

        // CHECK LOGIN INFO
        if (Utilities.isLogin() && Utilities.isNetworkAvailable(mContext)) {
            // オンラインCompe
            CompePostScoreResult compePostScoreResult = new CompePostScore(mContext, localIdOrScoreNo, mGcId, mRoundDate).postCompeScore();
            // On code 3, the type-1 working record is deleted and the flow goes on to the summary.
            // Any other code is returned as is for onPostExecute: 1 shows the posting error
            // dialog, 2 returns to the home screen and 4 shows the login error dialog.
            if (compePostScoreResult.getResult() == 3) {
                ScoreBankTempModel.deleteScoreBankByType(localIdOrScoreNo, 1);
                if (compePostScoreResult.getClass() == CompePostScoreResultLoadSuccess.class) {
                    CompePostScoreResultLoadSuccess resultLoadSuccess = (CompePostScoreResultLoadSuccess) compePostScoreResult;
                    // A successful load replaces the id, so the summary opened later is given the
                    // new local id instead of the one this task started with.
                    localIdOrScoreNo = resultLoadSuccess.getNewLocalId();
                }
            } else {
                // On any other post result, the type-0 copy just written is removed and the type-1
                // record is left in place.
                if (mScoreBankParent instanceof AbstractScoreBank){
                    ScoreBankTempModel.deleteScoreBankByType(localIdOrScoreNo, 0);
                }
                return compePostScoreResult.getResult();
            }
        } else {
            // When the user is offline or logged out, no competition score is posted. The type-1
            // record is still deleted, and code 3 sends onPostExecute down the leaderboard path.
            ScoreBankTempModel.deleteScoreBankByType(localIdOrScoreNo, 1);
        }
        return 3L;
    }

    /* (非 Javadoc)
     * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    @Override
    protected void onPostExecute(Long result) {
        // With a network, an access token and no leaderboard body, code 3 shows an error dialog.
        // Otherwise pending "POST_REQUEST" calls are cancelled. For example, when offline with a
        // null body, the first test fails and the summary opens directly.
        if (result == 3) {
            // online compe
            if (Utilities.isNetworkAvailable(mContext) && mLeaderBoardBody == null && LoginSession.getInstance().getAccessToken() != null) {
                dismissLoading();
                ErrorDialogFragment.newInstance(mContext.getString(R.string.common_error), mContext.getString(R.string.common_occurrence_error)
                ).showNow(mContext.getSupportFragmentManager(), ErrorDialogFragment.Companion.getTag() + "ERROR_LEADER_BOARD");
            } else {
                ScoreApplication.getInstance().cancelPendingRequests("POST_REQUEST");
                // The listener is registered on the shared RetrofitRequest before postLeaderBoard
                // is called, so the response to that post reaches this task.
                RetrofitRequest.getInstance().setOnRequestListener(new RetrofitRequest.OnRequestListener() {
                    @Override
                    public void onRequestSuccess(Object response) {
                        // When parseResult returns 0, a toast is shown and mCompeCode is cleared.
                        // The saved record also loses its compe owner and code in the database, so
                        // the summary opens without a competition code.
                        if (CompeUtils.getInstance().parseResult(response) == 0) {
                            mCompeCode = null;
                            Toast.makeText(mContext, mContext.getString(R.string.compe_join_was_delete_text),
                                    Toast.LENGTH_SHORT).show();
                            if (mScoreBankParent != null) {
                                mScoreBankParent.compe_owner = null;
                                mScoreBankParent.compe_code = null;
                                DatabaseManager.update(mContext, mScoreBankParent);
                            }
                            CompeUtils.setCheckUpcomingCompeOn(Long.MAX_VALUE);
                        }
                        onPostResultTask();
                    }

                    @Override
                    public void onRequestFail(String errorCode) {
                        dismissLoading();
                        ErrorDialogFragment.newInstance(mContext.getString(R.string.common_error), mContext.getString(R.string.common_occurrence_error)
                        ).showNow(mContext.getSupportFragmentManager(), ErrorDialogFragment.Companion.getTag() + "ERROR_REQUEST_FAIL");
                    }
                });
                if (mLeaderBoardBody == null) {
                    onPostResultTask();
                } else {
                    RetrofitRequest.getInstance().postLeaderBoard(mContext, mLeaderBoardBody);
                }
            }

        } else if (result == 1) {
            dismissLoading();
            ErrorDialogFragment.newInstance(mContext.getString(R.string.common_error), mContext.getString(R.string.common_occurrence_error)
            ).showNow(mContext.getSupportFragmentManager(), ErrorDialogFragment.Companion.getTag() + "ERROR_POST");
        } else if (result == 2) {
            // Code 2 cancels pending posts, clears the current-hole preference and returns to the
            // home screen instead of the summary.
            ScoreApplication.getInstance().cancelPendingRequests("POST_REQUEST");
            dismissLoading();
            Utilities.getInstance().resetCurrentHolePref(mContext);
            Toast.makeText(mContext, mContext.getString(R.string.sc_scorelist_item_delete_toast), Toast.LENGTH_SHORT).show();
            moveToTop();
        } else if (result == 4) {
            dismissLoading();
            LoginErrorDialogFragment.newInstance().showNow(mContext.getSupportFragmentManager(), LoginErrorDialogFragment.Companion.getTag());

        } else if (result == -1) {
            // -1 is returned, among other cases, when no working record was found or the score
            // type is neither 1 nor 5. The activity then closes with result 9999.
            dismissLoading();
            mContext.setResult(9999);
            mContext.finish();
        } else {
            // Any code not matched above opens the summary screen directly.
            onPostResultTask();

        }
    }

    private void onPostResultTask() {
        Input4SummaryActivity.setEdit(true);
        moveToInput4Summary();
    }

    private void moveToInput4Summary() {
        dismissLoading();
        ResetMapResumeInfo.INSTANCE.run(1, ResetMapResumeInfo.ResetPattern.All);
        // The summary receives the saved type rather than the working type: 1 becomes 0 and 5
        // becomes 4, matching the copies made in doInBackground. Other values pass through
        // unchanged.
        if (mScoreBankType == 1) {
            mScoreBankType = 0;
        } else if (mScoreBankType == 5) {
            mScoreBankType = 4;
        }
        FirebaseCrashlyticsLog.INSTANCE.send(
                "SCORE_APP-1394",
                "Input3SaveScoreTask.moveToInput4Summary : ゴルフ場 ID - " + mGcId
                        + ", ラウンド日 - " +  DateTimeUtils.formatYYYYMMDD(mRoundDate)
                        + ", スコアタイプ - " + mScoreBankType
        );
        // Result 9999 is set for the caller before this activity finishes. The summary is started
        // with request code 100 and uses localIdOrScoreNo, which a successful competition post may
        // have replaced.
        mContext.setResult(9999);
        Intent intent = Input4SummaryActivity.Companion.intentFromInput3SaveScore(
                mContext,
                new Input4SummaryActivityParams(mScoreBankType, mCompeCode, mCompeOwner, mGcId, mIdx, mEventId, mGdoUserId,
                        null, mRoundDate, mRoundDateMaster, Input4SummaryActivity.LayoutPattern.ShowHomeButtonInHeader, localIdOrScoreNo, Intent.FLAG_ACTIVITY_CLEAR_TOP),
                mTotalMoney
        );
        mContext.startActivityForResult(intent, 100);
        mContext.finish();
    }

    /**
     * Sends mScoreBankParent to the friend list repository for the logged-in user, and returns
     * true only when status "0" comes back with a non-empty friend list. It returns false for no
     * record, no user id, no response or any other status.
     */
    private boolean handlerAddFriendList() {
        if (mScoreBankParent == null)
            return false;

        LoginSession loginSession = LoginSession.getInstance();
        String gdoUserId = loginSession.getUserId();
        if (gdoUserId == null)
            return false;

        String result = FriendListRepository.addFriendList(gdoUserId, mScoreBankParent);
        if (result == null) {
            return false;
        }
        FriendListGetHandler friendHandler = SyncScoreModelJava.getInstance().getFriendListHandler(result);
        if (friendHandler.getStatusCode() != null
                && "0".equals(friendHandler.getStatusCode())) {

            ArrayList<FriendListInfo> listFriend = friendHandler.getFriendListInfoList();
            return listFriend != null && listFriend.size() != 0;
        } else {
            return false;
        }
    }

    private void moveToTop() {
        Intent intent = new Intent(mContext, MainActivity.class);
        // The HOME_BAR_GRAPH_UPDATE extra is set to true for MainActivity. FLAG_ACTIVITY_CLEAR_TOP
        // removes activities above an existing MainActivity instance in the task.
        intent.putExtra("HOME_BAR_GRAPH_UPDATE", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
        mContext.finish();
    }

    private void dismissLoading() {
        // Relies on onPreExecute having set mLoading.
        mLoading.dismiss();
    }

    /**
     * Default task result. It equals the -1 returned for missing records, so both reach the same
     * branch in onPostExecute.
     */
    private static final long NO_DELETE_LOCAL = -1;
}
