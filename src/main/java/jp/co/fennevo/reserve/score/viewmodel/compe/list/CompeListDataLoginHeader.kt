/*
 * Entry with no data whose cell type is always LoginHeader.
 */
package jp.co.fennevo.reserve.score.viewmodel.compe.list

class CompeListDataLoginHeader : CompeListData(CompeListCellType.LoginHeader)
