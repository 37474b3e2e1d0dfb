package jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.animation;

/**
 * Easing curves a chart animation can follow.
 */
public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }

    /**
     * Slow start, fast middle, slow end: 0.25 gives 0.125 and 0.5 gives 0.5.
     */
    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2f;
        if (t < 1f) {
            return 0.5f * t * t;
        }
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };

    public static EasingFunction getEasingFunctionFromOption(EasingOption easing) {
        switch (easing) {
            case EaseInOutQuad:
            default:
                return EaseInOutQuad;
        }
    }
}
