/*
 * Shifts a distance-and-elevation view to the stored point's x and y after the observed view's
 * next layout change, then stops listening.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

import android.view.View
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.Point
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.pointarea.PointToPointYardArea

/**
 * 距離測定レイヤ用リスナクラス
 */
internal class PointDistanceLayoutListener(
  private val deView: PointToPointYardArea.DistanceAndElevationView,
  private val p: Point.PointData
) : View.OnLayoutChangeListener {
  override fun onLayoutChange(
    v: View?,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int
  ) {
    // The listener is removed first so the shift runs once per registration, and v must be
    // non-null or this throws.
    v!!.removeOnLayoutChangeListener(this)
    deView.shift(p.x, p.y)
  }
}
