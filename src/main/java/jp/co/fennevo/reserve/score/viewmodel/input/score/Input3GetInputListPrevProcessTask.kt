/*
 * Wraps a supplied callback as a suspend task that simply calls it.
 */
package jp.co.fennevo.reserve.score.viewmodel.input.score

internal class Input3GetInputListPrevProcessTask(
    private val prevProcess: () -> Unit
) {
    suspend operator fun invoke() {
        prevProcess()
    }
}
