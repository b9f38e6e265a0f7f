/*
 * Three view animations: a quick fade for list items, a press-shrink for buttons, and a
 * stage-welcome banner that drops in, rests, fades and then hides.
 */
package com.example.mali.util.fantizi;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 点击效果和过关提示的动画
 */
public class Util {
    // 列表项点击时闪一下
    public static void addListViewItemClickEffect(View view) {
        // Fades to 40% over 150 ms, then the single reverse repeat brings it back to full over
        // another 150 ms, 300 ms in all.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.4f);
        animation.setDuration(150);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    // 按钮点击时缩小再复原
    public static void addViewClickEffect(View view) {
        // The pivot is at 0.5 of the view's own size, so it shrinks to 85% toward its centre, then
        // reverses, 200 ms in total.
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.85f, 1.0f, 0.85f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(100);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    // “欢迎进入第 N 关”从上方落下，停留后淡出，结束时隐藏
    public static void addWelcomeGotoNextStageAnimation00(final View view) {
        // Passing true makes the child animations share one interpolator.
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation drop = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_PARENT, -1, Animation.RELATIVE_TO_SELF, 0);
        drop.setDuration(500);
        set.addAnimation(drop);
        AlphaAnimation fade = new AlphaAnimation(1.0f, 0.0f);
        // The fade starts 1500 ms into the set, so the banner rests for 1000 ms after landing and
        // has faded out by 2000 ms.
        fade.setStartOffset(1500);
        fade.setDuration(500);
        set.addAnimation(fade);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Without a fill the view would return to full opacity when the set ends; hiding
                // it here prevents that.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(set);
    }
}
