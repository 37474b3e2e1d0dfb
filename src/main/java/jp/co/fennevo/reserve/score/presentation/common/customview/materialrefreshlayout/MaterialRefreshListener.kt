package jp.co.fennevo.reserve.score.presentation.common.customview.materialrefreshlayout

/**
 * Callbacks of [MaterialRefreshLayout]: a pull started a refresh, and a refresh was finished.
 */
interface MaterialRefreshListener {
    fun onRefresh(materialRefreshLayout: MaterialRefreshLayout)
    fun onFinish()
}
