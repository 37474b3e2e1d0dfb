/*
 * Row model for one round filter choice: display labels, selection flag and click callback.
 */
package jp.co.fennevo.reserve.score.viewmodel.home

data class RoundFilterItemViewModel(
    val conditionLabel: String,
    val roundCountLabel: String,
    val isSelected: Boolean,
    val onClickCondition: () -> Unit
)
