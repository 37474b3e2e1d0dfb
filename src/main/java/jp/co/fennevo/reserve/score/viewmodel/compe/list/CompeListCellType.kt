/*
 * Enumerates the four kinds of cell the competition list can show.
 */
package jp.co.fennevo.reserve.score.viewmodel.compe.list

enum class CompeListCellType {
    LoginHeader,
    LogoutHeader,
    Tab,
    RowItem
}
