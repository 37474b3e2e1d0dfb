/*
 * Stand-in for florent37 ViewAnimator (com.github.florent37:viewanimator), which no registry this
 * build reaches serves. Only what the analysis fragments call: animate(view).fadeIn()/fadeOut()
 * .duration(ms).onStart{}.onStop{}.start(), run for real with android.animation.
 */
package com.github.florent37.viewanimator;

public class AnimationListener {
    public interface Start { void onStart(); }

    public interface Stop { void onStop(); }
}
