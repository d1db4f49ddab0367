package com.zalralio.h_doctor.view.animateLike;

/**
 * Told when a SmallBang like animation starts and ends.
 */
public interface AnimationListener {
    void onAnimationStart();

    void onAnimationEnd();
}
