/*
 * Moves the view from 300 pixels above its place down to it while fading it from transparent to
 * opaque. Both run together for the duration set by BaseEffects.
 */
package com.lidynast.customdialog.dialog.effects.fantizi;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 从上方滑入并淡入
 */
public class SlideTop extends BaseEffects {
    @Override
    protected AnimatorSet setupAnimation(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", -300, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0, 1));
        return animatorSet;
    }
}
