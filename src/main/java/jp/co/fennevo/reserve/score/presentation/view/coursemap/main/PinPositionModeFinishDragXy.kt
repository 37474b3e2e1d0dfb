/*
 * Each call returns the fragment's getDragXY result as an x/y pair.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

internal class PinPositionModeFinishDragXy(private val fragment: CourseMapFragment) : () -> Pair<Float, Float> {
    override fun invoke(): Pair<Float, Float> = with(fragment) {
        getDragXY()
    }
}
