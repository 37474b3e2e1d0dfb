/*
 * Holds an unbound reference to BallHistoryActivity's prevScreenName member, visible module-wide.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import jp.co.fennevo.reserve.score.presentation.view.ball.history.BallHistoryActivity

internal val BallHistoryPrevScreenName = BallHistoryActivity::prevScreenName
