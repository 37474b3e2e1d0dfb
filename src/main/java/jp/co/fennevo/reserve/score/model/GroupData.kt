package jp.co.fennevo.reserve.score.model

/**
 * グループ情報
 *
 * @property id グループID
 * @property name グループ名
 * @property memberCount グループに所属するゴルフフレンド件数
 * @property isSelected 選択中かどうか
 */
data class GroupData(
    val id: Int?,
    val name: String,
    val memberCount: Int,
    val isSelected: Boolean,
)
