/*
 * Wraps a function as a lifecycle Observer: each changed value is passed straight to it, and
 * equality and hashing depend only on that function.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.score

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer adapter that is equal to any other adapter wrapping the same function
internal class Input3ActivityObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that also implements FunctionAdapter can match, not just this class; the two
     * delegates are compared with ==.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
