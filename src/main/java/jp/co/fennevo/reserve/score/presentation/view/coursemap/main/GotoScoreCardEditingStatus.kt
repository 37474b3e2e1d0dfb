/*
 * Read-only property reference to ScoreCardActivity.editingStatus, typed by its descriptor as the
 * nested EditStatus of ScoreCardViewModel; the dollar sign is escaped so Kotlin keeps it literal
 * in the string.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

import jp.co.fennevo.reserve.score.presentation.view.scorecard.ScoreCardActivity

import kotlin.jvm.internal.PropertyReference1Impl

private object GotoScoreCardEditingStatus : PropertyReference1Impl(ScoreCardActivity::class.java, "editingStatus",
    "getEditingStatus()Ljp/co/fennevo/reserve/score/viewmodel/scorecard/ScoreCardViewModel\$EditStatus;",
    0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ScoreCardActivity).editingStatus
    }
}
