/*
 * Holds the gear ranking filter choices while on screen and writes them to shared preferences on
 * save. Sex, score list and age list start from the stored preferences. The score and age lists
 * are comma-joined code strings, where "0" means none. The two filters exclude each other:
 * choosing any score clears age, and choosing any age clears score. mSelectedCheck is recomputed
 * only by the two toggle methods, to flag when neither filter is on.
 */
package jp.co.fennevo.reserve.score.viewmodel.gear.ranking.settings

import androidx.lifecycle.ViewModel

import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences

class GearRankingSettingsViewModel : ViewModel() {
    companion object {
        const val NOT_SELECTED_OFF = 0

        const val NOT_SELECTED_ON = 1

        const val SEX_NON_SELECT = 0

        const val SEX_MALE = 1
        const val SEX_FEMALE = 2

        const val SCORE_LIST_OFF = "0"
        const val SCORE_LIST_ON = "1"

        const val SCORE_106 = "1"
        const val SCORE_95 = "3"
        const val SCORE_85 = "4"
        const val SCORE_105 = "2"

        const val AGE_OFF = "0"
        const val AGE_ON = "1"

        const val AGE_10 = "1"
        const val AGE_20 = "2"
        const val AGE_30 = "3"
        const val AGE_40 = "4"
        const val AGE_50 = "5"
        const val AGE_60 = "6"
    }

    /**
     * Becomes NOT_SELECTED_ON only when both the age and score lists are off, as set by
     * setSelectedScoreList and setSelectedAge.
     */
    var mSelectedCheck = NOT_SELECTED_OFF
    var mSelectedSex = AppSharedPreferences().GEAR_RANKING_PREF_SEX
    var mSelectedAgeList = AppSharedPreferences().GEAR_RANKING_PREF_AGE
    var mSelectedScoreList = AppSharedPreferences().GEAR_RANKING_PREF_SCORE

    /**
     * When a score filter is already stored, age is forced off so that only one filter stays
     * active.
     */
    fun setInitialValues() {
        if (SCORE_LIST_OFF != mSelectedScoreList) {
            mSelectedAgeList = AGE_OFF
        }
    }

    fun setSelectedSex(sex: Int) {
        // Tapping the already selected sex clears it, so MALE followed by MALE gives
        // SEX_NON_SELECT.
        mSelectedSex = if (mSelectedSex == sex) SEX_NON_SELECT else sex
    }

    fun setSelectedScoreList() {
        if (mSelectedScoreList == SCORE_LIST_OFF) {
            mSelectedScoreList = SCORE_LIST_ON
            mSelectedAgeList = AGE_OFF
        } else {
            mSelectedScoreList = SCORE_LIST_OFF
        }
        mSelectedCheck =
            if (mSelectedAgeList == AGE_OFF && mSelectedScoreList == SCORE_LIST_OFF) NOT_SELECTED_ON else NOT_SELECTED_OFF
    }

    /**
     * Toggles one code in the comma list: "1,3" with "3" gives "1", "1,3" with "4" gives "1,3,4",
     * and "1" with "1" gives "0".
     */
    fun selectedScore(score: String) {
        if (mSelectedScoreList.contains(score)) {
            mSelectedScoreList = if (mSelectedScoreList == score) SCORE_LIST_OFF
            else if (mSelectedScoreList.endsWith(score))
                mSelectedScoreList.replace(",$score".toRegex(), "")
            else
                mSelectedScoreList.replace("$score,".toRegex(), "")
        } else {
            mSelectedScoreList = if (mSelectedScoreList == SCORE_LIST_OFF) score else "$mSelectedScoreList,$score"
        }
        mSelectedAgeList = AGE_OFF
    }

    fun setSelectedAge() {
        if (mSelectedAgeList == AGE_OFF) {
            mSelectedAgeList = AGE_ON
            mSelectedScoreList = SCORE_LIST_OFF
        } else {
            mSelectedAgeList = AGE_OFF
        }

        mSelectedCheck =
            if (mSelectedAgeList == AGE_OFF && mSelectedScoreList == SCORE_LIST_OFF) NOT_SELECTED_ON else NOT_SELECTED_OFF
    }

    /**
     * Toggles one code in the age list in the same way as selectedScore, then clears the score
     * list.
     */
    fun selectedAge( age: String) {
        if (mSelectedAgeList.contains(age)) {
            mSelectedAgeList = if (mSelectedAgeList == age) AGE_OFF
            else if (mSelectedAgeList.endsWith(age))
                mSelectedAgeList.replace(",$age".toRegex(), "")
            else
                mSelectedAgeList.replace("$age,".toRegex(), "")
        } else {
            mSelectedAgeList = if (mSelectedAgeList == AGE_OFF) age else "$mSelectedAgeList,$age"
        }

        mSelectedScoreList = SCORE_LIST_OFF
    }

    /**
     * Besides the three choices, also marks that settings were made and sets the gear tab value to
     * 1.
     */
    fun save() {
        AppSharedPreferences().GEAR_RANKING_PREF_SEX = mSelectedSex
        AppSharedPreferences().GEAR_RANKING_PREF_SCORE = mSelectedScoreList
        AppSharedPreferences().GEAR_RANKING_PREF_AGE = mSelectedAgeList
        AppSharedPreferences().GEAR_RANKING_PREF_ALREADY_SETTING = true
        AppSharedPreferences().GEAR_TAB_OPEN = 1
    }
}
