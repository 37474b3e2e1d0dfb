package jp.co.fennevo.reserve.score.viewmodel.menu

/**
 * ターゲットのスコアを選択するモデル
 *
 * @property clickCancel クリックキャンセル
 */
data class SelectTargetScoreModel(val clickCancel: () -> Unit)
