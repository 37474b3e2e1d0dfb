/*
 * Each call returns the fragment's getDragXY pair unchanged.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

internal class PinPositionModeStartDragXy(private val fragment: CourseMapFragment) : () -> Pair<Float, Float> {
    override fun invoke(): Pair<Float, Float> = with(fragment) {
        getDragXY()
    }
}
