/*
 * Shakes a view sideways in shrinking swings while tilting it, ending at rest.
 */
package app.animation;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import android.animation.Animator;
import android.animation.ObjectAnimator;

public class ShakeAnimator extends BaseViewAnimator {
    public ShakeAnimator() {
    }

    @Override
    public void prepare(final View target) {
        // One percent of the view's width, so the swing scales with it: a 200px view first moves
        // 50px left (-25 × 2); before layout the width is 0 and only rotation shows.
        float w = (float)((float)target.getWidth() / 100.0D);
        getAnimatorAgent().playTogether(new Animator[]{ObjectAnimator.ofFloat(target, "translationX", w * 0.0F, -25.0F * w, 20.0F * w, -15.0F * w, 10.0F * w, -5.0F * w, 0.0F * w, 0.0F), ObjectAnimator.ofFloat(target, "rotation", 0.0F, -5.0F, 3.0F, -3.0F, 2.0F, -1.0F, 0.0F)});
    }
}
