/*
 * Stand-in for florent37 ViewAnimator (com.github.florent37:viewanimator), which no registry this
 * build reaches serves. Only what the analysis fragments call: animate(view).fadeIn()/fadeOut()
 * .duration(ms).onStart{}.onStop{}.start(), run for real with android.animation.
 */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final ViewAnimator viewAnimator;
    private final View[] views;
    final List<Animator> animators = new ArrayList<>();

    AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        this.viewAnimator = viewAnimator;
        this.views = views;
    }

    private AnimationBuilder alpha(float... values) {
        for (View view : views) animators.add(ObjectAnimator.ofFloat(view, View.ALPHA, values));
        return this;
    }

    public AnimationBuilder fadeIn() { return alpha(0f, 0.25f, 0.5f, 0.75f, 1f); }

    public AnimationBuilder fadeOut() { return alpha(1f, 0.75f, 0.5f, 0.25f, 0f); }

    public AnimationBuilder duration(long duration) {
        viewAnimator.duration(duration);
        return this;
    }

    public ViewAnimator onStart(AnimationListener.Start startListener) { return viewAnimator.onStart(startListener); }

    public ViewAnimator onStop(AnimationListener.Stop stopListener) { return viewAnimator.onStop(stopListener); }

    public ViewAnimator start() { return viewAnimator.start(); }
}
