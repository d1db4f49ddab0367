/*
 * Wobbles a view by rotating it back and forth.
 */
package app.animation;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import android.animation.Animator;
import android.animation.ObjectAnimator;

public class WobbleAnimator extends BaseViewAnimator {
    public WobbleAnimator() {
    }

    @Override
    public void prepare(final View target) {
        // Rotation keyframes in degrees alternate sides with shrinking amplitude and end at 0.
        getAnimatorAgent().playTogether(new Animator[]{ObjectAnimator.ofFloat(target, "rotation", new float[]{0.0F, 10.0F, -10.0F, 6.0F, -6.0F, 3.0F, -3.0F, 0.0F})});
    }
}
