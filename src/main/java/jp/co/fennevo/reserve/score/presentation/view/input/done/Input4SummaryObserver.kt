/*
 * Turns a lambda with a receiver into an androidx Observer, running that lambda with each changed
 * value as the receiver.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.done

import androidx.lifecycle.Observer

private class Input4SummaryObserver<T>(private val function: T.() -> Unit) : Observer<T> {
	override fun onChanged(value: T) = value.function()
}
