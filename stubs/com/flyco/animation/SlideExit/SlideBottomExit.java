// Stand-in for FlycoDialog's animations (not on Maven Central): slides out to the bottom.
package com.flyco.animation.SlideExit;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomExit extends BaseAnimatorSet {
    @Override
    protected void setAnimation(View view) {
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", 0, height(view)),
                ObjectAnimator.ofFloat(view, "alpha", 1, 0));
    }
}
