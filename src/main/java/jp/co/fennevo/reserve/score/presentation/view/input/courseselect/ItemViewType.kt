/*
 * Declares two row kinds, Header and ListItem, in that order.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.courseselect

enum class ItemViewType {
    Header,
    ListItem;

}
