/*
 * Adapts a Kotlin function taking a nullable value into a LiveData Observer.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class HomeFragmentObserverAdapter<T: Any>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {

    /**
     * Equality and hash depend only on the wrapped function, so two adapters around the same
     * function count as the same observer, for example when removing one.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}
