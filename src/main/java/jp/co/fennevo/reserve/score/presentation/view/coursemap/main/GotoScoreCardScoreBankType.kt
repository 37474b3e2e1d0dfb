package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

import jp.co.fennevo.reserve.score.presentation.view.scorecard.ScoreCardActivity

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * The signature ends in I, a primitive int; the receiver must be a ScoreCardActivity.
 */
private object GotoScoreCardScoreBankType : PropertyReference1Impl(ScoreCardActivity::class.java, "scoreBankType",
    "getScoreBankType()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ScoreCardActivity).scoreBankType
    }
}
