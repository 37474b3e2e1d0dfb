/*
 * Base for list entries; each subclass fixes its cell type at construction.
 */
package jp.co.fennevo.reserve.score.viewmodel.compe.list

sealed class CompeListData(val type: CompeListCellType)
