/*
 * Suspending CourseMapActivity extension that only awaits updatePremiumPlanState, so it must be
 * called from a coroutine.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

private suspend fun CourseMapActivity.startForResultAction() {
    // アクティビティ復帰時にプレミアムの購入状況を再取得します
    updatePremiumPlanState()
}
