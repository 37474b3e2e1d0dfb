/*
 * Stores each emitted GLResource into the shared ObjectRef, rebuilt as success with its data or as
 * error with its code; each emission overwrites the one before.
 */
package app.db

import com.galtavel.golftech.helper.GLResource
import com.galtavel.golftech.helper.GLXStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ResourceRefCollector(val target: Ref.ObjectRef<Any?>) : FlowCollector<GLResource<*>> {
  override suspend fun emit(value: GLResource<*>) {
    target.element =
      if (value.status == GLXStatus.SUCCESS)
        GLResource.success<Any?>(value.data)
      else
        GLResource.error<Any?>(value.errorCode)
  }
}
