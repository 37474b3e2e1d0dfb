/*
 * Decides an extra count for an 18-hole round by classifying each hole's strokes against its par.
 * A round passes only if its first hole has never been modified, the total is at least 65 and it
 * has fewer than 4 eagle-or-better holes. A round that fails gets -1. A round with no hole-in-one
 * or albatross gets 0. Otherwise it gets the number of such holes, capped by a daily limit of 5
 * minus the count already stored in shared preferences for today. getTotalBirdie adds this value
 * to the round's birdie and eagle count, and saveCurrentSaien records a count with today's date.
 */
package jp.co.fennevo.reserve.score.model.input.score

import jp.co.fennevo.reserve.score.entity.localfile.ScoreInputEntity
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.DateTimeUtils

class ValidateSaienDialogModel {

    companion object {
        /**
         * Returned by getValidatedSaien when the round fails a check, and used by getTotalBirdie
         * to return 0.
         */
        private const val anAvailableDisplayAction = -1

        private const val availableDisplayAction = 0

        private const val oneRoundHoleCount = 18

        private const val saienLowestBoarderScore = 65

        private const val limitOfScoreAboveEagle = 4

        private const val holeInOneAndAlbatrossDailyLimit = 5
    }

    /**
     * diff is strokes minus par; getTypeOfScore also uses ScoreZeroOrMoreThanPar as the fallback
     * for any diff with no matching entry.
     */
    private enum class ScoreType(val diff: Int) {
        Birdie(-1),
        Eagle(-2),
        HoleInOneOrAlbatross(-3),
        ScoreZeroOrMoreThanPar(0)
    }

    /**
     * Check the valid input of the current round: total score, number of eagles, number of modify, ...
     */
    fun getValidatedSaien(mListScoreInput: List<ScoreInputEntity>): Int {
        // Any list that is not exactly 18 entries skips every check and returns -1.
        if (mListScoreInput.size == oneRoundHoleCount) {
            // 最初のホールが更新済みかどうか
            val isFirstHoleUpdated = mListScoreInput[0].modifyDateTime > 0
            // 合計スコアが 65 ストローク以上の場合
            val scoreAtLeast65 = mListScoreInput[0].totalUserScore >= saienLowestBoarderScore
            // イーグル以上の回数が4回未満の場合
            val countEagle = getSaienInRound(mListScoreInput) < limitOfScoreAboveEagle

            if (!isFirstHoleUpdated
                && scoreAtLeast65
                && countEagle
            ) {
                // 1ラウンドにアルバトロスが入っている数をカウント
                val totalAlbatross = getSumAlbatross(mListScoreInput)

                // アルバトロスがない場合
                if (totalAlbatross == 0) {
                    return availableDisplayAction
                }

                // 同じ日に保存済みの件数を加える
                val currentDate = DateTimeUtils.epochMsToday()
                var currentCount = 0
                // The stored count only counts when its date equals today's; a count from an
                // earlier day is ignored.
                if (currentDate == getSaienCurrentDate()) {
                    currentCount += getSaienCurrentCount()
                }
                return getMaxAlbatross(currentCount, totalAlbatross)
            }
        }
        return anAvailableDisplayAction
    }

    fun getSaienCurrentDate(): Long {
        val sharedPreferences = AppSharedPreferences()
        return sharedPreferences.SAIEN_CURRENT_DATE
    }

    fun getSaienCurrentCount(): Int {
        val sharedPreferences = AppSharedPreferences()
        return sharedPreferences.SAIEN_CURRENT_ALBATROSS_COUNT
    }

    /**
     * Caps the result so today's total never goes past 5. Examples: 0 stored and 7 found gives 5;
     * 3 stored and 4 found gives 2; 2 stored and 2 found gives 2; 5 or more stored gives 0.
     */
    private fun getMaxAlbatross(currentCount: Int, totalAlbatross: Int): Int {
        return when {
            currentCount >= holeInOneAndAlbatrossDailyLimit -> 0
            currentCount == 0 -> {
                if (totalAlbatross > holeInOneAndAlbatrossDailyLimit) holeInOneAndAlbatrossDailyLimit else totalAlbatross
            }
            currentCount + totalAlbatross > holeInOneAndAlbatrossDailyLimit -> holeInOneAndAlbatrossDailyLimit - currentCount
            else -> totalAlbatross
        }
    }

    /**
     * Returns 0 for a null or empty list or an ineligible round. Example: 3 birdies, 1 eagle and 2
     * albatrosses with 4 already stored today gives 4 + 1 = 5.
     */
    fun getTotalBirdie(mListScoreInput: List<ScoreInputEntity>?): Int {
        var result = 0
        mListScoreInput?.let {
            if (mListScoreInput.isNotEmpty()) {
                val validatedSaien = getValidatedSaien(mListScoreInput)
                if (validatedSaien == anAvailableDisplayAction) return 0

                for (value in mListScoreInput) {
                    // Hole-in-one and albatross holes are not counted here; they only enter
                    // through the validated value added below.
                    when (getTypeOfScore(value.userScore, value.par)) {
                        ScoreType.Birdie, ScoreType.Eagle -> {
                            result++
                        }
                        else -> {
                        }
                    }
                }
                result += validatedSaien
            }
        }
        return result
    }

    private fun getSaienInRound(mListScoreInput: List<ScoreInputEntity>?): Int {
        var result = 0
        mListScoreInput?.let {
            for (value in mListScoreInput) {
                when (getTypeOfScore(value.userScore, value.par)) {
                    ScoreType.Eagle, ScoreType.HoleInOneOrAlbatross -> {
                        result++
                    }
                    else -> {
                    }
                }
            }
        }
        return result
    }

    /**
     * アルバトロスの数を数える
     */
    fun getSumAlbatross(mListScoreInput: List<ScoreInputEntity>?): Int {
        var result = 0
        mListScoreInput?.let {
            for (value in mListScoreInput) {
                when (getTypeOfScore(value.userScore, value.par)) {
                    ScoreType.HoleInOneOrAlbatross -> {
                        result++
                    }
                    else -> {
                    }
                }
            }
        }
        return result
    }

    /**
     * Replaces the stored count instead of adding to it and stamps it with today's date, so the
     * next getValidatedSaien today subtracts exactly this value from the limit.
     */
    fun saveCurrentSaien(totalAlbatross: Int) {
        val sharedPreferences = AppSharedPreferences()
        sharedPreferences.SAIEN_CURRENT_ALBATROSS_COUNT = totalAlbatross
        sharedPreferences.SAIEN_CURRENT_DATE = DateTimeUtils.epochMsToday()
    }

    private fun getTypeOfScore(score: Int, par: Int): ScoreType {
        // Zero or negative strokes are treated as not entered and never counted.
        if (score <= 0) {
            return ScoreType.ScoreZeroOrMoreThanPar
        }
        // Checked before the par difference, so a hole-in-one on a par 3 (diff -2) counts as
        // HoleInOneOrAlbatross, not Eagle.
        if (score == 1) {
            return ScoreType.HoleInOneOrAlbatross
        }
        // Example: par 5 in 2 strokes gives diff -3 (HoleInOneOrAlbatross); par 4 in 5 gives +1,
        // which has no entry and falls back to ScoreZeroOrMoreThanPar.
        val diff = score - par
        val holeInOneOrEagleOrSomething = ScoreType.values().find {
            diff == it.diff
        }
        return holeInOneOrEagleOrSomething ?: ScoreType.ScoreZeroOrMoreThanPar
    }
}
