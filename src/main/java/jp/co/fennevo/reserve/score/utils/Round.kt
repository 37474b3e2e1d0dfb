/*
 * Declares three constants, _0_5, _1 and _1_5, in ordinal order.
 */
package jp.co.fennevo.reserve.score.utils

enum class Round {
    _0_5,
    _1,
    _1_5
}
