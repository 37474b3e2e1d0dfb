/*
 * Display data for one home list row, including its click action.
 */
package jp.co.fennevo.reserve.score.viewmodel.home

data class HomeSubContentItem(
    val imgUrl: String,
    val title: String,
    val dateCategory: String,
    val onClickItem: () -> Unit
)
