/*
 * Syncs one locally stored competition score with the server. postCompeScore finds the score by
 * its local id and asks the server for that score's state. checkSyncStatus then compares the
 * server's modify time with the local one and uploads, downloads or deletes. postCompeScore caches
 * the user id, competition code and owner in fields that the private steps read, so it must run
 * first. Outcomes come back as CompePostScoreResult objects carrying a POST_ code, and API error
 * code "6" clears the stored access tokens.
 */
package jp.co.fennevo.reserve.score.repository.compe;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankAnalysis;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankExt;
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel;
import jp.co.fennevo.reserve.score.model.ScoreBankTempModel;
import jp.co.fennevo.reserve.score.model.analysis.ScoreAnalysisCompute;
import jp.co.fennevo.reserve.score.model.compe.CompeRemoveTask;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.model.sync.SyncMakeScoreBank;
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava;
import jp.co.fennevo.reserve.score.repository.GDOWebService;
import jp.co.fennevo.reserve.score.repository.GolfCourseDetailUtils;
import jp.co.fennevo.reserve.score.repository.SyncWebService;
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager;
import jp.co.fennevo.reserve.score.repository.xmlparser.sync.GetSyncScoreDateTimeHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.sync.PostScoreHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.sync.SyncScoreDownHandler;
import jp.co.fennevo.reserve.score.utils.Constant;
import jp.co.fennevo.reserve.score.utils.Utilities;

import kotlin.Pair;

public class CompePostScore
{
    /**
     * POST_SUCCESS covers a completed post, a download or a no-op. POST_DELETE follows a removal,
     * POST_TOKEN_INVALID a token failure, and POST_ERROR any other failure.
     */
    public static final int POST_NORMAL_SUCCESS = 0; // スコア投稿（新規 or 修正）が成功した
    public static final int POST_ERROR = 1; // 何らかの理由で失敗した
    public static final int POST_DELETE = 2; // スコアの削除に成功した
    public static final int POST_SUCCESS = 3; // スコア投稿に成功した
    public static final int POST_TOKEN_INVALID = 4; // 強制ログアウト

    private Context mContext;
    private String localId;
    private int mGcId;
    private long mRoundDate;
    /**
     * mCompeCode, mCompeOwner and mUserId stay unset until postCompeScore fills them; doDelete,
     * doPostScore and doLoadScore read these fields instead of taking parameters.
     */
    private String mCompeCode;
    private String mCompeOwner;
    private String mUserId;

    /**
     * localId selects the score to sync and later the analysis to drop after a download; roundDate
     * is the date sent with the competition removal in doDelete.
     */
    public CompePostScore(Context context, String localId, int gcId, long roundDate)
    {
        mContext = context;
        this.localId = localId;
        mGcId = gcId;
        mRoundDate = roundDate;
    }

    public CompePostScoreResult postCompeScore()
    {
        // LocalIdから投稿あるいは取得対象のスコアを特定する
        AbstractScoreBank scoreBank = AbstractScoreBankModel.getScoreBank(localId, Constant.TYPE_SCORE_BANK);
        if (scoreBank == null) {
            return new CompePostScoreResultFailure(POST_ERROR);
        }

        // ログアウト判定。
        // ログインしていて access token が消えていた場合は、強制ログアウトの通知である。
        // ゲストユーザが行うべきことは何もない。
        CompeGuestSession guestSession = CompeGuestSession.getInstance();
        if (guestSession.getGuestId() != null && LoginSession.getInstance().getAccessToken() == null) {
            return new CompePostScoreResultSuccess(POST_SUCCESS);
        }

        // Must be set before checkSyncStatus runs, because every branch it takes reads these
        // fields.
        mUserId = LoginSession.getInstance().getUserId();
        mCompeCode = scoreBank.compe_code;
        mCompeOwner = scoreBank.compe_owner;

        // LoadScoreBank で使用するカレントを示す日付
        long currentTime = scoreBank.round_date;

        // 修正フラグ。投稿済みのデータか判定する
        // 修正フラグを 1 にして Load Score に渡す必要があり、取得時に使用した日付を create_datetime に差し替える
        int modifyFlag = 0;
        // For example, a score with round_date 1000, create_datetime 900 and modify_datetime 950
        // queries with date 900 and flag 1, while a score whose modify_datetime is 0 keeps date
        // 1000 and flag 0.
        if (scoreBank.modify_datetime > 0) {
            currentTime = scoreBank.create_datetime;
            modifyFlag = 1;
        }

        String xmlResults = null;

        try {
            xmlResults = SyncWebService.getInstance().getScoreBankXmlResult(mContext,
                scoreBank.gc_id, scoreBank.idx, scoreBank.round_date, mUserId, scoreBank.score_id, currentTime, modifyFlag);

        } catch (GDOWebService.ApiCallException e) {
            switch(e.failure) {
                case LOGIN_TOKEN_REFRESH_INVALID:
                case HTTP_STATUS_401:
                    // トークンが無効なので強制ログアウトとする
                    return new CompePostScoreResultFailure(POST_TOKEN_INVALID);
                case HTTP_STATUS_OTHER:
                    return new CompePostScoreResultFailure(POST_ERROR);
            }
        }

        // Also reached when the exception's failure matches none of the cases above, because
        // xmlResults then stays null and the method returns POST_ERROR instead of checking the
        // status.
        if (xmlResults == null) {
            return new CompePostScoreResultFailure(POST_ERROR);
        }

        return checkSyncStatus(xmlResults, scoreBank);
    }

    /**
     * サーバー上のスコアの状態を確認し、投稿・取得・削除のいずれかを行う
     */
    private CompePostScoreResult checkSyncStatus(String xmlData, AbstractScoreBank scoreBank)
    {
        // データが存在するかチェックを行う。
        GetSyncScoreDateTimeHandler handler = SyncScoreModelJava.getInstance().getSyncScoreDateTimeHandler(xmlData);
        // A missing handler, a missing code or any code other than "0" ends in POST_ERROR before
        // the server's modify time is looked at.
        if (handler == null || handler.getApiErrorCode() == null || !"0".equals(handler.getApiErrorCode())) {
            // Code "6" also clears the login session's access token and the course-detail token
            // before failing; doLoadScore and doPostScore repeat this handling.
            if (handler != null && "6".equals(handler.getApiErrorCode())) {
                LoginSession.getInstance().resetAccessToken(false);
                GolfCourseDetailUtils.resetToken();
            }
            return new CompePostScoreResultFailure(POST_ERROR);
        }

        //スコアデータが存在しない場合
        if (handler.getTotal() == 0) {
            // With nothing on the server, a local modify_datetime above zero means the score was
            // posted before, so its absence is treated as a deletion; a zero value means it was
            // never posted, so it is uploaded.
            if (scoreBank.modify_datetime > 0) {
                //データが存在しておらず修正に使う日時がある場合(削除)
                return doDelete(scoreBank.local_id);
            } else {
                //データが存在しておらず修正に使う日時がない場合(新規アップロード)
                return doPostScore(scoreBank);
            }
        }

        //サーバーの修正日時がローカルの修正日時より新しい場合
        if (handler.getModifyDateTime() > scoreBank.modify_datetime) {
            //ダウンロード
            return doLoadScore(scoreBank);
        }

        //サーバー側が修正されていない場合
        if (handler.getModifyDateTime() == scoreBank.modify_datetime) {
            //新規アップロード前にダウンロードして最新スコアにした場合
            if (scoreBank.modify_flag != 3) {
                //POST
                return doPostScore(scoreBank);
            }
            // Reached only when the modify times match and modify_flag is 3, the value doPostScore
            // stores after a successful post. For example, server 200 against local 200 ends here,
            // 200 against 150 downloads above, and 150 against 200 falls through to the final
            // post.
            return new CompePostScoreResultSuccess(POST_SUCCESS);
        }

        //サーバーの修正日時がローカルの修正日時より古い場合
        //POST
        return doPostScore(scoreBank);
    }

    /**
     * サーバーのスコアを取得してローカルに保存する
     */
    private CompePostScoreResult doLoadScore(AbstractScoreBank scoreBank)
    {
        String xmlResults = null;
        try {
            // Unlike the status query in postCompeScore, this request passes create_datetime for
            // both dates and always sends modify flag 1.
            xmlResults =  SyncWebService.getInstance().getScoreBankXmlResult(mContext, scoreBank.gc_id, scoreBank.idx, scoreBank.create_datetime, mUserId, scoreBank.score_id, scoreBank.create_datetime, 1);
        } catch (GDOWebService.ApiCallException e) {
            switch(e.failure) {
                case LOGIN_TOKEN_REFRESH_INVALID:
                case HTTP_STATUS_401:
                    // トークンが無効なので強制ログアウトとする
                    return new CompePostScoreResultFailure(POST_TOKEN_INVALID);
                case HTTP_STATUS_OTHER:
                    return new CompePostScoreResultFailure(POST_ERROR);
            }
        }

        // A null result here comes from a failure matching no case above, and it ends in
        // POST_ERROR at the bottom.
        if (xmlResults != null) {
            //スコア保存
            SyncScoreDownHandler scoreBankDownHandler = SyncScoreModelJava.getInstance().getScoreBankDownHandler(xmlResults);

            // Local data is replaced only on API code "0". The temporary score and its analysis
            // are removed first, then the server copy is saved under a freshly generated UUID
            // local id, which the result carries so the caller can find the saved score.
            if (scoreBankDownHandler.getApiErrorCode() != null && "0".equals(scoreBankDownHandler.getApiErrorCode())) {
                //一時保存のスコアを削除
                ScoreBankTempModel.deleteScoreBankByType(scoreBank.local_id, Constant.TYPE_SCORE_BANK);

                //解析結果も削除
                ScoreBankAnalysis scAnal = ScoreAnalysisCompute.getScoreBankAnalysis(localId);
                if (scAnal != null) {
                    DatabaseManager.delete(mContext, scAnal);
                }

                // インポートしたスコアデータ上のユニークなローカルID (itemId) を作る
                String newLocalId = UUID.randomUUID().toString();
                //スコア保存
                SyncScoreModelJava.getInstance().updateScoreBank(mContext, scoreBankDownHandler,
                        scoreBank.idx, 0, newLocalId);
                return new CompePostScoreResultLoadSuccess(POST_SUCCESS, newLocalId);
            } else {
                if ("6".equals(scoreBankDownHandler.getApiErrorCode())) {
                    LoginSession.getInstance().resetAccessToken(false);
                    GolfCourseDetailUtils.resetToken();
                }
            }
        }

        return new CompePostScoreResultFailure(POST_ERROR);
    }

    /**
     * ローカルのスコアをサーバーへ投稿する
     */
    private CompePostScoreResult doPostScore(AbstractScoreBank scoreBank)
    {
        try {
            ScoreBankExt scoreBankExt = Utilities.getInstance().getScoreBankExt();
            // makeBody builds the request from the stored score found by local_id; only the first
            // element of the returned pair, the body, is posted.
            Pair<String, Boolean> pairstring = SyncMakeScoreBank.getInstance().makeBody(scoreBank.local_id, mUserId, scoreBankExt);
            String result = SyncWebService.getInstance().getPostScoreBankResult(mContext, pairstring.getFirst());
            PostScoreHandler postScoreHandler = SyncScoreModelJava.getInstance().getPostScoreHandler(result);

            // Success needs API code "0" and status "1"; a null status, "103", "104" or any other
            // status is reported as POST_ERROR.
            if (postScoreHandler != null && postScoreHandler.getApiErrorCode() != null && "0".equals(postScoreHandler.getApiErrorCode())) {
                if (postScoreHandler.getStatusCode() == null) {
                    return new CompePostScoreResultFailure(POST_ERROR);
                } else if ("103".equals(postScoreHandler.getStatusCode()) || "104".equals(postScoreHandler.getStatusCode())) {
                    return new CompePostScoreResultFailure(POST_ERROR);
                } else if ("1".equals(postScoreHandler.getStatusCode())) {

                    // 投稿結果をローカルのスコアに反映する
                    scoreBank.modify_flag = 3;
                    // Writing back the server's times, score id and member ids, together with
                    // modify_flag 3, makes the next checkSyncStatus see equal modify times and
                    // skip a repost.
                    scoreBank.round_date_sync = scoreBank.round_date;
                    scoreBank.modify_datetime = postScoreHandler.getModifyDateTime();
                    scoreBank.create_datetime = postScoreHandler.getCreateDateTime();
                    scoreBank.score_id = postScoreHandler.getScoreId();
                    scoreBank.user_id = mUserId;
                    scoreBank.member1_id = postScoreHandler.getMember1Id();
                    scoreBank.member2_id = postScoreHandler.getMember2Id();
                    scoreBank.member3_id = postScoreHandler.getMember3Id();
                    // Without persisting, the stored score keeps its old modify time, and the next
                    // sync compares against stale values.
                    DatabaseManager.update(mContext, scoreBank);

                    return new CompePostScoreResultSuccess(POST_SUCCESS);
                } else {
                    return new CompePostScoreResultFailure(POST_ERROR);
                }
            } else {
                if (postScoreHandler != null && "6".equals(postScoreHandler.getApiErrorCode())) {
                    LoginSession.getInstance().resetAccessToken(false);
                    GolfCourseDetailUtils.resetToken();
                }

                return new CompePostScoreResultFailure(POST_ERROR);
            }

        } catch (IOException e) {
            // Any IOException raised while building or posting the body becomes POST_ERROR.
            return new CompePostScoreResultFailure(POST_ERROR);
        } catch (GDOWebService.ApiCallException e) {
            // Unlike the other catches, the default branch maps every non-token failure to
            // POST_ERROR, so no failure falls through here.
            switch (e.failure) {
                case LOGIN_TOKEN_REFRESH_INVALID:
                case HTTP_STATUS_401:
                    // トークンが無効なので強制ログアウトとする
                    return new CompePostScoreResultFailure(POST_TOKEN_INVALID);
                default:
                    return new CompePostScoreResultFailure(POST_ERROR);
            }
        }
    }

    /**
     * コンペを削除し、ローカルの一時スコアと解析結果を削除する
     */
    private CompePostScoreResult doDelete(String localId)
    {
        //コンペを削除する
        boolean result = CompeRemoveTask.removeCompe(mContext, mCompeCode, mCompeOwner, mRoundDate);
        // The temporary score and analysis are deleted only after the server-side removal
        // succeeds; a failed removal leaves local data as it was.
        if (result) {
            //一時保存のスコアを削除
            ScoreBankTempModel.deleteScoreBankByType(localId, Constant.TYPE_SCORE_BANK);
            // スコア解析結果も削除
            ScoreBankAnalysis scAnal = ScoreAnalysisCompute.getScoreBankAnalysis(localId);
            if (scAnal != null) {
                DatabaseManager.delete(mContext, scAnal);
            }
            return new CompePostScoreResultSuccess(POST_DELETE);
        }

        return new CompePostScoreResultFailure(POST_ERROR);
    }

}
