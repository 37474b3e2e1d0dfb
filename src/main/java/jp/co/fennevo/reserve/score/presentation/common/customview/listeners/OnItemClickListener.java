/*
 * Three overloaded click callbacks that all carry an int type, paired with a GolfCourseSorted
 * model, with a String, or with nothing else.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.listeners;

import jp.co.fennevo.reserve.score.entity.dto.GolfCourseSorted;

public interface OnItemClickListener {
    void onItemClick(GolfCourseSorted model, int type);
    void onItemClick(int type);
    void onItemClick(String text, int type);
}
