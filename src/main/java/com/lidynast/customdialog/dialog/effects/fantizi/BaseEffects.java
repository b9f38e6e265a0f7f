/*
 * Template for dialog entrance animations. A subclass builds the AnimatorSet for a view, and start
 * applies one duration to it and runs it.
 */
package com.lidynast.customdialog.dialog.effects.fantizi;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * 对话框的出场动画
 */
public abstract class BaseEffects {
    private long mDuration = 700;

    protected abstract AnimatorSet setupAnimation(View view);

    public void start(View view) {
        AnimatorSet animatorSet = setupAnimation(view);
        // AnimatorSet.setDuration applies to every child, overriding durations set in
        // setupAnimation. The default is 700 ms; setDuration changes it only if called before
        // start.
        animatorSet.setDuration(mDuration);
        animatorSet.start();
    }

    public BaseEffects setDuration(long duration) {
        this.mDuration = duration;
        return this;
    }
}
