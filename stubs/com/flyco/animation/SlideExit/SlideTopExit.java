// Stand-in for FlycoDialog's animations (not on Maven Central): slides out to the top.
package com.flyco.animation.SlideExit;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class SlideTopExit extends BaseAnimatorSet {
    @Override
    protected void setAnimation(View view) {
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", 0, -250 * view.getResources().getDisplayMetrics().density),
                ObjectAnimator.ofFloat(view, "alpha", 1, 0));
    }
}
