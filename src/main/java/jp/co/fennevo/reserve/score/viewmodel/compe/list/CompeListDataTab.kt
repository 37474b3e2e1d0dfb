/*
 * Entry with no data whose cell type is always Tab.
 */
package jp.co.fennevo.reserve.score.viewmodel.compe.list

class CompeListDataTab : CompeListData(CompeListCellType.Tab)
