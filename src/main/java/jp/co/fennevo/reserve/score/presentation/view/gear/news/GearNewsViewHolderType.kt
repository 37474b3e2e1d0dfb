/*
 * Row kinds for the news list: ordinary items and a more row.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.news

enum class GearNewsViewHolderType {
    Item,
    More
}
