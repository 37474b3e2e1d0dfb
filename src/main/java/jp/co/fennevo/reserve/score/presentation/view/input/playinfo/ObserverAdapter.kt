/*
 * Adapts a plain function to a lifecycle Observer and passes each changed value to it; two
 * adapters that wrap the same function compare equal.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import androidx.lifecycle.Observer

/**
 * Observer that forwards each change to a function.
 */
internal class ObserverAdapter(private val function: (content: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality follows the wrapped function rather than adapter identity, and hashCode matches
     * this rule.
     */
    override fun equals(other: Any?): Boolean {
        return other is ObserverAdapter && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
