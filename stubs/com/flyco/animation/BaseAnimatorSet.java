// Stand-in for FlycoDialog's animations (not on Maven Central): a set of property animators played on a view.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {
    protected AnimatorSet animatorSet = new AnimatorSet();

    /** Fills animatorSet for this view. */
    protected abstract void setAnimation(View view);

    public void playOn(View view, final Runnable end) {
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(300);
        if (end != null) {
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.run();
                }
            });
        }
        animatorSet.start();
    }

    protected float height(View view) {
        return view.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
