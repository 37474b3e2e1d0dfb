/*
 * Like the other drag callbacks, each call returns the fragment's getDragXY pair.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

internal class PinPositionModeStartDragXyAlt(private val fragment: CourseMapFragment) : () -> Pair<Float, Float> {
    override fun invoke(): Pair<Float, Float> = with(fragment) {
        getDragXY()
    }
}
