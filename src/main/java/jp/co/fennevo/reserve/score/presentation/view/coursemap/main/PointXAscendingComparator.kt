/*
 * Orders points by their display x coordinate, smallest first, using compareValues.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.Point

class PointXAscendingComparator : Comparator<Point> {

  override fun compare(a: Point, b: Point): Int = when {
    else -> compareValues(a.displayPoint.x, b.displayPoint.x)
  }
}
