/*
 * Immutable single-value holder; out T lets OnceResult<Sub> pass as OnceResult<Super>.
 */
package jp.co.fennevo.reserve.score.utils

data class OnceResult<out T>(val result: T)
