package jp.co.fennevo.reserve.score.utils.tracking

sealed class FBAnalyticsException(message: String?): Exception(message) {
    abstract val typeID: String
}
