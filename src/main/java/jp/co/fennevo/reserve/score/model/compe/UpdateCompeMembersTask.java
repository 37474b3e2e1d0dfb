/*
 * Sends a competition's edited member list to the web service in the background and reports only
 * failures. doInBackground parses the reply into a status and sets mErrorText, and onPostExecute
 * shows it in an error dialog when the result is ERROR. A null response, any exception, API error
 * "6" (an expired token, which also clears stored tokens) or any status other than "1" gives
 * ERROR. SUCCESS produces no visible feedback.
 */
package jp.co.fennevo.reserve.score.model.compe;

import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment;
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeMember;
import jp.co.fennevo.reserve.score.repository.GolfCourseDetailUtils;
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession;
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeCreateHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeWebService;

/**
 * 大会回員更新タスク
 */
public class UpdateCompeMembersTask extends AsyncTask<Void, Void, Integer> {

    private static final int ERROR = -1;
    public static final int SUCCESS = 0;

    private AppCompatActivity mContext;
    private String mCompeCode;
    private ArrayList<CompeMember> mCompeMembers;

    /**
     * エラーメッセージ
     */
    private String mErrorText;

    public UpdateCompeMembersTask(AppCompatActivity context, String compeCode, ArrayList<CompeMember> compeMembers) {
        mContext = context;
        mCompeCode = compeCode;
        mCompeMembers = compeMembers;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        // Generic message kept for every failure except status 115, which replaces it with the
        // deleted-competition text.
        mErrorText = mContext.getString(R.string.common_occurrence_error);
        try {
            // Read only to tell a guest (no token) from a logged-in user once the status is "1".
            String accessToken = LoginSession.getInstance().getAccessToken();
            String resultXml = CompeWebService.getInstance().getUpdateCompeMembersXmlResult(mCompeCode, mCompeMembers);

            // 更新結果
            if (resultXml == null) return ERROR;
            CompeCreateHandler output = CompeHandlerModel.getInstance().getCompeCreatelHandler(resultXml);

            // ステータスがアクセストークン切れの場合は取得中断
            if ("6".equals(output.getApiErrorCode())) {
                // Clears both stored tokens; the user sees the generic message.
                LoginSession.getInstance().resetAccessToken(false);
                GolfCourseDetailUtils.resetToken();
                return ERROR;
            }
            if ("1".equals(output.getStatusCode())) {
                // 仮ユーザーIDを取り寄せる
                if (accessToken == null && output.getCurrentId() != null) {
                    CompeGuestSession.getInstance().getGuestId();
                }
                return SUCCESS;
            } else {
                // エラーメッセージ編集
                if ("115".equals(output.getStatusCode())) {
                    mErrorText = mContext.getString(R.string.compe_join_was_delete_text);
                }
                return ERROR;
            }
        } catch (Exception e) {
            return ERROR;
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);// 取得失敗で場合
        // Only ERROR is handled; the caller gets no callback for SUCCESS.
        if (result == ERROR) {
            ErrorDialogFragment.newInstance(mContext.getString(R.string.common_error), mErrorText)
                    .showNow(mContext.getSupportFragmentManager(), ErrorDialogFragment.Companion.getTag());
        }
    }
}
