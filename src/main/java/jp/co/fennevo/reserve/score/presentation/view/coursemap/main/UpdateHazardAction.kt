/*
 * Calls the fragment's updateHazard each time this action is invoked.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

internal class UpdateHazardAction(private val fragment: CourseMapFragment): () -> Unit {

  override fun invoke(): Unit = with(fragment) {
    updateHazard()
  }
}
