package jp.co.fennevo.reserve.score.customview

import jp.co.fennevo.reserve.score.analysis.Rounds
import jp.co.fennevo.reserve.score.server.SignIn
import jp.co.fennevo.reserve.score.testing.AppTest
import org.junit.Test

class ZzScratchTest : AppTest() {
    @Test
    fun explore() {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("UNCAUGHT " + t.name); e.printStackTrace() }
        SignIn.`as`("yamada")
        val id = Rounds.save(Rounds.SAKURA, 1_700_000_000_000L, IntArray(18) { Rounds.PARS[it] + 1 }, IntArray(18) { 2 })
        Rounds.backup(id)
        Rounds.until { false.also { Thread.sleep(50) } || System.currentTimeMillis() % 100000 < 0 || (System.nanoTime() / 1_000_000_000L) % 5 == 0L }
    }
}
