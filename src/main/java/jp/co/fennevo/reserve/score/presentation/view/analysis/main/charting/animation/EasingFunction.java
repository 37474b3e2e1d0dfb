/*
 * Interface extending TimeInterpolator that redeclares getInterpolation, which maps an animation's
 * input fraction to an output value.
 */
package jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.animation;

import android.animation.TimeInterpolator;

public interface EasingFunction extends TimeInterpolator {

	@Override
	float getInterpolation(float input);
}
