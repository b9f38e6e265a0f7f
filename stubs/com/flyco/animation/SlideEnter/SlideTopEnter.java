// Stand-in for FlycoDialog's animations (not on Maven Central): slides in from the top.
package com.flyco.animation.SlideEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class SlideTopEnter extends BaseAnimatorSet {
    @Override
    protected void setAnimation(View view) {
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", -250 * view.getResources().getDisplayMetrics().density, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1));
    }
}
