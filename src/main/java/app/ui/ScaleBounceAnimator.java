/*
 * Plays a 400ms bounce that scales a view on both axes from 1.6 times down to normal size with an
 * overshoot. It keeps the running set, so the next call can stop it first.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class ScaleBounceAnimator {
    public Animator animator = null;

    public void playBounce(View view) {

        // Listeners are removed before end and cancel, so stopping the old set fires no callbacks.
        // end also jumps its targets to the final scale of 1.
        if (animator != null) {
            animator.removeAllListeners();
            animator.end();
            animator.cancel();
        }
        ObjectAnimator ox = ObjectAnimator.ofFloat(view, "scaleX", 1.6f,1f);
        ObjectAnimator oy = ObjectAnimator.ofFloat(view, "scaleY", 1.6f,1f);

        AnimatorSet set = new AnimatorSet();
        animator = set;
        set.setDuration(400);
        set.setInterpolator(new OvershootInterpolator());
        set.playTogether(ox, oy);
        set.start();
    }
}
