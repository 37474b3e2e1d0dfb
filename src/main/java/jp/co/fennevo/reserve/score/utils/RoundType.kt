/*
 * Lists the FRONT, BACK and EXTRA round types, with ordinals 0 to 2.
 */
package jp.co.fennevo.reserve.score.utils

enum class RoundType {
    FRONT,
    BACK,
    EXTRA,
}
