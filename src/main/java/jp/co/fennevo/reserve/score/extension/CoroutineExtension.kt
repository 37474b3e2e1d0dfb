package jp.co.fennevo.reserve.score.extension

import kotlinx.coroutines.runBlocking

/**
 * Coroutinesを同期実行で実行する
 * 期待として One Shot API を実行(成功・失敗に関わらず1回きり)
 *
 * @param process 実行したい処理
 * @param exception 例外が発生した場合に行う処理
 */
fun syncLaunch(process: suspend () -> Unit, exception: (Exception) -> Unit) {
    // Blocks the calling thread until process ends; only Exception subclasses reach the handler.
    runBlocking {
        try {
            process()
        } catch (e: Exception) {
            exception(e)
        }
    }
}
