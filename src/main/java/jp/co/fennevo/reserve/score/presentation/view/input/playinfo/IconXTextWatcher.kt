package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import android.text.Editable
import android.text.TextWatcher

/**
 * Every callback is empty, so attaching this watcher leaves the edited text and its spans
 * unchanged.
 */
class IconXTextWatcher : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        // После изменения текста
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Перед изменением текста
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Во время изменения текста
    }
}
