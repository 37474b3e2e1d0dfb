/*
 * Invoking this task runs the callback passed at construction, nothing more.
 */
package jp.co.fennevo.reserve.score.viewmodel.input.score

internal class Input3SaveLocalCachePrevProcessTask(
    private val prevProcess: () -> Unit
) {
    suspend operator fun invoke() {
        prevProcess()
    }
}
