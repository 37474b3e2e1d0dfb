package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

import androidx.lifecycle.Observer

/**
 * LiveData の値の変化を Observer を受け取り function に値を渡す
 */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // Passes every value, including null, unchanged to the function.
        function(t)
    }
}
