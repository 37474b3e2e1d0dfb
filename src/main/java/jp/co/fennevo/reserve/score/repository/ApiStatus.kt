package jp.co.fennevo.reserve.score.repository

/**
 * ステータス
 */
enum class ApiStatus(val value: String) {
    /**
     * 正常
     */
    Success("1"),

    /**
     * システムエラー
     */
    SystemError("101"),

    /**
     * 認証エラー
     */
    AuthError("102"),

    /**
     * パラメータエラー
     */
    ParameterError("103"),

    /**
     * 重複データエラー
     */
    DuplicateError("104"),

    /**
     * ０件エラー
     */
    ZeroError("105"),

    /**
     * データ数ゼロ
     */
    CountZero("106")
}
