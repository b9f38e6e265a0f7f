/*
 * Slides a view in from one of its own heights above or below its place, or out to that position,
 * over 300 ms. The move-in methods make the view visible before starting. The move-out methods
 * leave it visible during the slide and set GONE only when the animation ends.
 */
package com.example.jinyici.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 选择面板的滑入、滑出动画：滑入时显示，滑出结束后隐藏
 */
public class UtilAnimation {
    public static void addTopMoveInAnimation(View view) {
        // Because translate uses RELATIVE_TO_SELF, -1 means one full view height above the resting
        // place; the bottom methods pass 1, one height below.
        moveIn(view, -1);
    }

    public static void addTopMoveOutAnimation(View view) {
        moveOut(view, -1);
    }

    public static void addBottomMoveInAnimation(View view) {
        moveIn(view, 1);
    }

    public static void addBottomMoveOutAnimation(View view) {
        moveOut(view, 1);
    }

    private static void moveIn(View view, float from) {
        // Visibility is set before starting, since animating a view that is still hidden would
        // show nothing.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(translate(from, 0));
    }

    private static void moveOut(final View view, float to) {
        Animation animation = translate(0, to);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // No fill is set, so the view would jump back into place when the animation ends.
                // Hiding it here keeps it out of sight and also frees its layout space.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    private static Animation translate(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }
}
