/*
 * Enumerates two tab kinds, GolfFriend and FellowList, carrying no extra data.
 */
package jp.co.fennevo.reserve.score.viewmodel.selectmember

enum class TabType {
    GolfFriend,
    FellowList
}
