/*
 * Converts each successful ScoreCardInfo emission into a GLScoreCard and writes the result into
 * the shared ObjectRef, replacing any earlier value. A failed emission becomes an error resource
 * that keeps only the error code.
 */
package app.db

import com.galtavel.golftech.helper.GLResource
import com.galtavel.golftech.helper.GLXStatus
import com.galtavel.golftech.model.GLHole
import com.galtavel.golftech.model.GLScoreCard
import com.galtavel.golftech.model.GLTeeBox
import com.galtavel.golftech.model.ScoreCardInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ScoreCardCollector(val target: Ref.ObjectRef<Any?>) : FlowCollector<GLResource<*>> {
  override suspend fun emit(value: GLResource<*>) {
    val resource =
      if (value.status == GLXStatus.SUCCESS) {
        // The cast throws if data is non-null but of another type; null data gives a success that
        // carries a null score card.
        val obj = value.data as ScoreCardInfo?
        val scoreCard =
          obj?.run {
            // Each source hole and tee box maps to exactly one output item, in the same order.
            val hls = obj.hls.map { GLHole(it.hl, it.h, it.p) }
            val teeBox =
              obj.teeBox.map { GLTeeBox(it.nm, it.sl.toFloat(), it.rt.toFloat(),
                it.wsl.toFloat(), it.wrt.toFloat()) }
            GLScoreCard(obj.id, obj.ver, obj.isC, hls, teeBox)
          }
        GLResource.success<GLScoreCard>(scoreCard)
      } else {
        GLResource.error<GLScoreCard>(value.errorCode)
      }
    target.element = resource
  }
}
