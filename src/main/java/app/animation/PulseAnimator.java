/*
 * Pulses a view by scaling it to 110% and back on both axes.
 */
package app.animation;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import android.animation.Animator;
import android.animation.ObjectAnimator;

public class PulseAnimator extends BaseViewAnimator {
    public PulseAnimator() {
    }

    @Override
    public void prepare(final View target) {
        // Both animators share keyframes and run together, so width and height grow evenly and end
        // at scale 1.0.
        getAnimatorAgent().playTogether(new Animator[]{ObjectAnimator.ofFloat(target, "scaleY", new float[]{1.0F, 1.1F, 1.0F}), ObjectAnimator.ofFloat(target, "scaleX", new float[]{1.0F, 1.1F, 1.0F})});
    }
}
