/*
 * Lists the GLX SDK error codes as enum entries, each holding its integer value in code. The
 * values rise in declaration order but skip numbers, such as 1005 to 1009, so an arbitrary integer
 * error code need not match any entry.
 */
package jp.co.fennevo.reserve.score.model.coursemap

/**
 * GLXSDKのエラーコード
 */
enum class GLXError(val code: Int) {
    /** 不正なリクエストです。 */
    BAD_REQUEST(1000),

    /** 非対応のデバイスです。 */
    INVALID_DEVICE(1001),

    /** コースが存在しません。 */
    NOT_FOUND(1004),

    /** ネットワークに接続されていません。 */
    NETWORK_LOST(1005),

    /** ネットワークエラーが発生しました。 */
    NETWORK_ERROR(1009),

    /** ネットワークエラーが発生しました(タイムアウト)。 */
    NETWORK_TIMEOUT(1010),

    /** コースが存在しません。 */
    COURSE_NOT_FOUND(1014),

    /** プログラムエラーです。 */
    FILE_PARSE_ERROR(1022),

    /** コースのダウンロードに失敗しました。 */
    FILE_DOWNLOAD_ERROR(1024),

    SECURE_CONNECTION_FAILED(1025),

    /** コースの適用に失敗しました。 */
    INVALID_COURSE_FILE(1029),

    /** コースの適用に失敗しました。 */
    FILE_UNARCHIVE_ERROR(1030),

    /** プログラムエラーです。 */
    INVALID_HOLE_INDEX(1032),

    /** 未認証のエラーです。 */
    UNAUTHORIZED(1034),

    /** サーバーエラーが発生しました。<br>
     * 通信状況などをご確認の上、時間をしてから、ご利用ください。　*/
    INTERNAL_SERVER_ERROR(1050),

    /**
     * Ordinals differ from codes: CANCELLED has ordinal 15 but code 1051, so any lookup by value
     * must compare code.
     */
    CANCELLED(1051),

    TOO_MANY_CALL(1053),

    /** 同時ダウンロード数超過のエラーです。 */
    TOO_MANY_COURSE_DOWNLOAD(1055),

    /** 内部ロジックのエラーです。 */
    INTERNAL_SDK_ERROR(1060),

    /** 未認証のエラーです。 */
    INVALID_TOKEN(1061),

    PLAY_SERVICE_OUT_DATED(1065),

    /** ネットワークエラーが発生しました。 */
    PLAY_SERVICE_NETWORK_ERROR(1066),
}
