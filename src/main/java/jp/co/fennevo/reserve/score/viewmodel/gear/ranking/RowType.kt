/*
 * Kinds of rows a gear ranking list can hold, one per row.
 */
package jp.co.fennevo.reserve.score.viewmodel.gear.ranking

enum class RowType { HeaderMenu, HeaderMenuFooter, Empty, Item, HeartItem, Dummy }
