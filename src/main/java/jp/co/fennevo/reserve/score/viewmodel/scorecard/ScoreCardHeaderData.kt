package jp.co.fennevo.reserve.score.viewmodel.scorecard

/**
 * scorecard header ViewModel data.
 * @property userName String
 * @property fellowFirstName String?
 * @property fellowSecondName String?
 * @property fellowThirdName String?
 * @property isActivePuttFlag Boolean
 */
data class ScoreCardHeaderData(
    val userName: String,
    val fellowFirstName: String?,
    val fellowSecondName: String?,
    val fellowThirdName: String?,
    val isActivePuttFlag: Boolean)
