/*
 * Entry wrapping one CompeInfo record, with cell type RowItem.
 */
package jp.co.fennevo.reserve.score.viewmodel.compe.list

import jp.co.fennevo.reserve.score.entity.api.CompeInfo

class CompeListDataRowData(val rowData: CompeInfo) : CompeListData(CompeListCellType.RowItem)
