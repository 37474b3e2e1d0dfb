/*
 * Wraps a Kotlin function as an androidx Observer and passes each onChanged value straight to it;
 * equality and hashing go by the wrapped function.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

import androidx.lifecycle.Observer

private class ObserverFunctionAdapter<T : Any?>(
    private val function: kotlin.jvm.functions.Function1<T, Unit>
):  kotlin.jvm.internal.FunctionAdapter, Observer<T> {

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * The other side must be both an Observer and a FunctionAdapter, so a plain Observer never
     * equals an adapter.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()

    override fun getFunctionDelegate() =
        function
}
