/*
 * Read-only property reference to ScoreCardActivity.compeOwner, a String per its descriptor; get
 * fails the cast for any receiver that is not a ScoreCardActivity.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

import jp.co.fennevo.reserve.score.presentation.view.scorecard.ScoreCardActivity

import kotlin.jvm.internal.PropertyReference1Impl

private object GotoScoreCardCompeOwner : PropertyReference1Impl(ScoreCardActivity::class.java, "compeOwner",
    "getCompeOwner()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ScoreCardActivity).compeOwner
    }
}
