/*
 * Works out on a background thread whether a competition's Peoria rule setup is valid and collects
 * its course names, then hands both as a Pair to the callback on the main thread. The golf course
 * type is looked up first because both the in/out course list and the rule check depend on it.
 */
package jp.co.fennevo.reserve.score.model.compe

import android.os.AsyncTask
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils

/**
 * Validates the Peoria rule setup of a competition and collects its course names.
 */
class PeriaValidateTask(
    private val competitionDetailInfo: CompeDetailInfo,
    private val onPostProcess: (Pair<Boolean, ArrayList<String>>) -> Unit
) : AsyncTask<Void, Void, Pair<Boolean, ArrayList<String>>>() {

    override fun doInBackground(vararg voids: Void?): Pair<Boolean, ArrayList<String>> {
        // A hidden-hole list with fewer than two entries gives false with no names and skips every
        // course lookup; a null list skips this check.
        if (competitionDetailInfo.mCourseHiddenHoles != null && competitionDetailInfo.mCourseHiddenHoles!!.size < 2) {
            return Pair(false, ArrayList())
        }
        val context = ScoreApplication.getInstance()
        // The course type comes from the course id and idx.
        val gcType =
            GolfCourseModel.getGCType(context, competitionDetailInfo.gc_id, competitionDetailInfo.idx)
        val golfCourseInoutList =
            GolfCourseModel.getGolfCourseInoutList(context, competitionDetailInfo.gc_id, gcType)
        val isPeriaRuleRecognize = CompeUtils.getInstance().checkPeoriaRuleValidate(
            context,
            gcType,
            competitionDetailInfo
        )
        val courseNames =
            CompeUtils.getInstance().getCompeCourseName(
                context,
                golfCourseInoutList,
                competitionDetailInfo
            )
        return Pair(isPeriaRuleRecognize, courseNames)
    }

    override fun onPostExecute(result: Pair<Boolean, ArrayList<String>>) {
        super.onPostExecute(result)
        onPostProcess(result)
    }
}
