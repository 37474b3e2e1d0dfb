/*
 * Keeps a file-private property reference that reads localId from any NewAnalysisActivity passed
 * to it.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.done

import jp.co.fennevo.reserve.score.presentation.view.analysis.main.NewAnalysisActivity

private val AnalyticsLocalIdGetter = NewAnalysisActivity::localId
