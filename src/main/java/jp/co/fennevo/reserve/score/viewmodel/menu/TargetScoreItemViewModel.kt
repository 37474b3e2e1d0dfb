package jp.co.fennevo.reserve.score.viewmodel.menu

/**
 * マイスコアメニュー画面 目標スコア設定画面 ItemRecycleViewのViewModel.
 *
 * @property label 表示テキスト
 * @property clickItem クリックイベント
 * @property isSelected 選択されたか否か
 */
data class TargetScoreItemViewModel(
    val label: String,
    val isSelected: Boolean,
    val clickItem: () -> Unit
)
