package jp.co.fennevo.reserve.score.viewmodel.scorecard

/**
 * Delay one layout phase for 10ms or more
 *
 * @param checkProcess If you get true, there is a layout process,
 *                     if you get false, there is not a layout process
 */
suspend fun awaitVisibleLayout(checkProcess: () -> Boolean) {
    // The body always runs before the first check, so the wait is at least 10ms.
    do {
        Thread.sleep(10)
    } while (checkProcess())
}
