// Stand-in for FlycoDialog's animations (not on Maven Central): drops in from the top with a bounce.
package com.flyco.animation.BounceEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class BounceTopEnter extends BaseAnimatorSet {
    @Override
    protected void setAnimation(View view) {
        float h = height(view);
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", -h, 30, -10, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1));
    }
}
