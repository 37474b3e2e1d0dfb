package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

import jp.co.fennevo.reserve.score.presentation.view.scorecard.ScoreCardActivity

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * The signature ends in I, a primitive int, so get returns it boxed as Any.
 */
private object GotoScoreCardDbIndex : PropertyReference1Impl(ScoreCardActivity::class.java, "dbIndex",
    "getDbIndex()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ScoreCardActivity).dbIndex
    }
}
