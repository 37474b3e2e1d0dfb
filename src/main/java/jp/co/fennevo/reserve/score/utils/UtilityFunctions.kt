/*
 * Two small helpers: a LiveData observer that skips a value equal to the previous one, and a
 * wrapper that runs a block on its first call and returns null after that.
 */
package jp.co.fennevo.reserve.score.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * 値が前回発行された値と違う場合にのみ処理を行う
 */
fun <T> LiveData<T>.observeOnChanged(owner:LifecycleOwner, observer: Observer<T>) {
    var latestValue:T? = null
    observe(owner, Observer{ value ->
        if (latestValue == null || latestValue != value) {
            observer.onChanged(value)
        }
        latestValue = value
    })
}

/**
 * 初回の呼出時だけブロックを実行するラムダを返す関数
 */
fun <T> once(block: () -> T): () -> OnceResult<T>? {
    var executed = false
    return {
        if(executed) null else {
            executed = true
            OnceResult(block())
        }
    }
}
