/*
 * Gives each fairway result a resource id. Fine and Failure hold plain numbers, not drawables.
 */
package jp.co.fennevo.reserve.score.viewmodel.scorecard

import jp.co.fennevo.reserve.score.R

/**
 * Note： FairwayTypeの順番は変更しない
 */
enum class FairwayType(val resId: Int) {
    Up(R.drawable.icn_fairway_up),
    Left(R.drawable.icn_fairway_left),
    Fine(2),
    Right(R.drawable.icn_fairway_right),
    Down(R.drawable.icn_fairway_down),
    Failure(9)
}
