/*
 * Entry with no data whose cell type is always LogoutHeader.
 */
package jp.co.fennevo.reserve.score.viewmodel.compe.list

class CompeListDataLogoutHeader : CompeListData(CompeListCellType.LogoutHeader)
