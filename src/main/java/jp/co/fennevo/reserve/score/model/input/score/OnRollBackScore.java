/*
 * Rolls back an in-progress score by deleting its type-1 score list entry in the background, then
 * clears the current-hole preference and closes the activity. The loading dialog is shown and
 * dismissed only while the activity is not finishing, and the execute arguments are not used.
 */
package jp.co.fennevo.reserve.score.model.input.score;

import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.fennevo.reserve.score.model.ScoreListModel;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment;
import jp.co.fennevo.reserve.score.utils.Utilities;

public class OnRollBackScore extends AsyncTask<String, String, String> {

  private LoadingDialogFragment mLoading;
  private AppCompatActivity mContext;
  private String localIdOrScoreNo;

  /**
   * Instantiates a new on roll back score.
   *
   * @param context          the context
   * @param localIdOrScoreNo the uuid
   */
  public OnRollBackScore(AppCompatActivity context, String localIdOrScoreNo) {
    mContext = context;
    this.localIdOrScoreNo = localIdOrScoreNo;
    mLoading = LoadingDialogFragment.newInstance(false);
  }

  /* (非 Javadoc)
   * @see android.os.AsyncTask#onPreExecute()
   */
  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    if (!mContext.isFinishing()) {
      mLoading.showNow(mContext.getSupportFragmentManager(), LoadingDialogFragment.Companion.getTag());
    }
  }

  /* (非 Javadoc)
   * @see android.os.AsyncTask#doInBackground(Params[])
   */
  @Override
  protected String doInBackground(String... params) {
    // Runs off the UI thread; the id given to the constructor is the only input.
    ScoreListModel.getInstance().deleteScoreList(1, localIdOrScoreNo);
    return null;
  }

  /* (非 Javadoc)
   * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
   */
  @Override
  protected void onPostExecute(String result) {
    super.onPostExecute(result);
    if (!mContext.isFinishing()) {
      mLoading.dismiss();
    }
    // The preference reset and finish run even when the activity was already finishing, so the
    // dialog may be skipped but the cleanup is not.
    Utilities.getInstance().resetCurrentHolePref(mContext);
    mContext.finish();
  }

}
