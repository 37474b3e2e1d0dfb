/*
 * Callback contract: selectionBar receives an AbstractScoreBank; selectionOutsizeBar takes no
 * argument.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.chart;

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank;

public interface onClickBarChart {
    public void selectionBar(AbstractScoreBank obj);
    public void selectionOutsizeBar();
}
