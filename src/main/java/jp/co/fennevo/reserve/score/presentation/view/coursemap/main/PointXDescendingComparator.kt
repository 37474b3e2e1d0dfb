/*
 * Orders points by display x, largest first, by comparing the negated coordinates.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.Point

class PointXDescendingComparator : Comparator<Point> {

  override fun compare(a: Point, b: Point): Int = when {
    else -> compareValues(-a.displayPoint.x, -b.displayPoint.x)
  }
}
