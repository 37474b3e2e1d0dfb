/*
 * Builds, on a background thread, a list of the golf courses a user has played: one entry per
 * course id, with name and kana looked up, sorted by kana. The ProcessListener is called at each
 * AsyncTask stage, with the pre-execute and post-execute calls on the AsyncTask's caller side and
 * doInBackground receiving the raw course list on the worker thread before sorting.
 */
package jp.co.fennevo.reserve.score.model.analysis

import android.content.Context
import android.os.AsyncTask

import jp.co.fennevo.reserve.score.entity.dto.GolfCourseSorted
import jp.co.fennevo.reserve.score.entity.dto.ScoreCourseInfo
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.utils.ScoreAnalysisUtils

class GetListPlayedGolfCourseTask(
    private val context: Context,
    private val selectType: Int,
    private val processListener: ProcessListener
) : AsyncTask<String, Void, ArrayList<GolfCourseSorted>>() {

    override fun onPreExecute() {
        super.onPreExecute()
        processListener.onPreExecute()
    }

    override fun doInBackground(vararg params: String): ArrayList<GolfCourseSorted> {
        val courseList = ScoreAnalysisUtils.getScoreCourseInfoList(context, selectType)

        // A null or empty list returns an empty list without calling the listener's
        // doInBackground.
        if (courseList != null && courseList.isNotEmpty()) {
            val scoreList = ArrayList<GolfCourseSorted>()
            // Holds the ids already added, so courses with ids 10, 10 and 20 give two entries, the
            // id-10 name taken from the first such row's mIdx.
            val con = HashSet<Any>()

            for (course in courseList) {
                val scoreData = GolfCourseSorted()
                scoreData.mGcId = course.mGcId

                if (!con.contains(scoreData.mGcId)) {
                    con.add(scoreData.mGcId)

                    val gcType = GolfCourseModel.getGCType(context, course.mGcId, course.mIdx)
                    val strName = GolfCourseModel.getGCNameAndKana(context, course.mGcId, gcType)
                    // Names are set only when the lookup yields at least two strings, index 0 as
                    // the name and index 1 as the kana; otherwise the entry is kept without names.
                    if (strName != null && strName.size >= 2) {
                        scoreData.mGcName = strName[0]
                        scoreData.mGcNameKana = strName[1]
                    }

                    scoreList.add(scoreData)
                }
            }

            // The listener gets the full unfiltered course list, not the deduplicated one.
            processListener.doInBackground(courseList)
            return resortScoreList(scoreList)
        }

        return ArrayList()
    }

    override fun onPostExecute(result: ArrayList<GolfCourseSorted>) {
        super.onPostExecute(result)
        processListener.onPostExecute(result)
    }

    private fun resortScoreList(scoreList: ArrayList<GolfCourseSorted>): ArrayList<GolfCourseSorted> {
        // Nulls sort last, entries without kana sort after those with kana, two entries without
        // kana compare equal, and the rest sort by kana string order.
        scoreList.sortWith(Comparator { o1, o2 ->
            if (o1 == null) {
                1
            } else {
                val name1 = o1.mGcNameKana
                val name2 = o2?.mGcNameKana

                if (name1 != null && o2 != null && name2 != null) {
                    if (o1.mGcId == o2.mGcId) {
                        scoreList.remove(o2)
                        0
                    } else {
                        o1.mGcNameKana.compareTo(o2.mGcNameKana!!)
                    }
                } else {
                    when {
                        o2 == null -> -1
                        name1 == null && name2 == null -> 0
                        name1 == null -> 1
                        else -> -1
                    }
                }
            }
        })

        return scoreList
    }

    interface ProcessListener {

        fun onPreExecute()

        fun doInBackground(courseList: ArrayList<ScoreCourseInfo>)

        fun onPostExecute(resultList: ArrayList<GolfCourseSorted>)
    }

}
