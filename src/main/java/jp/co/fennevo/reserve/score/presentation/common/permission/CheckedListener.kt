package jp.co.fennevo.reserve.score.presentation.common.permission

/**
 * パーミッションリクエストの結果リスナー.
 */
interface CheckedListener<T : Any?> {

    /**
     * 許可.
     */
    fun allow()

    /**
     * 拒否.
     */
    fun denied()

    /**
     * 強い拒否.
     */
    fun strongDenied()
}
