/*
 * Takes the current user out of a competition, deleting the whole competition when the user owns
 * it or withdrawing only their membership otherwise, and then clears the local records for it. The
 * static removeCompe makes the network call, parses the reply through CompeHandlerModel and
 * returns success. The AsyncTask wraps it: it shows a loading dialog first, runs removeCompe on a
 * background thread, and then, on the main thread, either shows an error dialog or finishes the
 * activity with result code 1001.
 */
package jp.co.fennevo.reserve.score.model.compe;

import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment;
import jp.co.fennevo.reserve.score.repository.GolfCourseDetailUtils;
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession;
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeRemoveHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeWebService;
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils;

public class CompeRemoveTask extends AsyncTask<Void, Void, Boolean> {
    private AppCompatActivity mContext;
    private String mCompeCode;
    private String mCompeOwner;
    /**
     * One dialog per task: shown in onPreExecute and dismissed in onPostExecute.
     */
    private LoadingDialogFragment mLoading = LoadingDialogFragment.newInstance(false);
    private long mRoundDate;

    public CompeRemoveTask(AppCompatActivity context, String compeCode, String compeOwner, long roundDate) {
        mContext = context;
        mCompeCode = compeCode;
        mCompeOwner = compeOwner;
        mRoundDate = roundDate;
    }

    /**
     * Blocking, since it waits on the web service, so it runs from doInBackground. Returns true
     * without any request when either code or owner is null, because result is never changed from
     * its initial value.
     */
    public static boolean removeCompe(Context context, String compeCode, String compeOwner, long roundDate) {
        boolean result = true;
        if (compeCode != null && compeOwner != null) {
            String compeDeleteXmlResult = null;
            // The logged-in user id is used by default; with no access token the guest id replaces
            // it, and with neither the method fails early.
            String userId = LoginSession.getInstance().getUserId();
            if (LoginSession.getInstance().getAccessToken() == null) {
                userId = CompeGuestSession.getInstance().getGuestId();
            }
            if (userId == null) {
                return false;
            }
            // Owner comparison ignores case: the owner deletes the whole competition, anyone else
            // removes only their own membership, with userId passed for both member arguments.
            if (userId.equalsIgnoreCase(compeOwner)) {
                compeDeleteXmlResult = CompeWebService.getInstance().getCompeDeleteXmlResult(userId, compeCode);
            } else {
                compeDeleteXmlResult = CompeWebService.getInstance().deleteCompeMember(compeCode, userId, userId, 3);
            }
            // A null reply counts as failure before any parsing.
            if (compeDeleteXmlResult == null) {
                return false;
            }
            CompeRemoveHandler handler = CompeHandlerModel.getInstance().getCompeRemoveHandler(compeDeleteXmlResult);
            // API error "6" clears the stored access tokens in both LoginSession and
            // GolfCourseDetailUtils and reports failure.
            if ("6".equals(handler.getApiErrorCode())) {
                LoginSession.getInstance().resetAccessToken(false);
                GolfCourseDetailUtils.resetToken();
                return false;
            } else if (!("0".equalsIgnoreCase(handler.getApiErrorCode()) && (("1".equals(handler.getStatusCode()) || "115".equals(handler.getStatusCode()))))) {
                return false;
            } else {
                // Local cleanup runs only after a confirmed removal, so a failed request leaves
                // the saved competition data in place.
                CompeUtils.getInstance().resetCompeCode(context, compeCode);
                CompeUtils.getInstance().removeCompeHistory(context, compeCode);
                CompeUtils.setCheckUpcomingCompeOn(roundDate);
            }
        }
        return result;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // showNow attaches the dialog synchronously, so it is in place before the background work
        // and the later dismiss.
        mLoading.showNow(mContext.getSupportFragmentManager(), LoadingDialogFragment.Companion.getTag());
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return removeCompe(mContext, mCompeCode, mCompeOwner, mRoundDate);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        mLoading.dismiss();
        // On failure the activity stays open behind an error dialog; on success result code 1001
        // is returned to the activity that started this one.
        if (!aBoolean) {
            ErrorDialogFragment.newInstance(mContext.getString(R.string.common_error), mContext.getString(R.string.common_occurrence_error)).showNow(mContext.getSupportFragmentManager(), ErrorDialogFragment.Companion.getTag());
            return;
        }
        mContext.setResult(1001);
        mContext.finish();
    }
}
