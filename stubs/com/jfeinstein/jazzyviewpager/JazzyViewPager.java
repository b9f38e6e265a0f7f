// Stand-in for JazzyViewPager (not on Maven Central): support-v4's ViewPager that remembers the view of each
// position and, while paging, moves the two pages in view by the chosen transition effect and fades them.
package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Lacks setOutlineEnabled; each effect here only rotates, scales or fades a page about its default
 * pivot, whereas JazzyViewPager also sets pivots and translations per effect, so these transitions
 * only approximate it.
 */
public class JazzyViewPager extends ViewPager {

    public enum TransitionEffect {
        Standard, Tablet, CubeIn, CubeOut, FlipVertical, FlipHorizontal, Stack, ZoomIn, ZoomOut, RotateUp, RotateDown, Accordion
    }

    private final Map<Integer, Object> mObjs = new HashMap<>();
    private TransitionEffect mEffect = TransitionEffect.Standard;
    private boolean mFadeEnabled;

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        mEffect = effect;
    }

    public void setFadeEnabled(boolean enabled) {
        mFadeEnabled = enabled;
    }

    public void setObjectForPosition(Object obj, int position) {
        mObjs.put(position, obj);
    }

    public View findViewFromObject(int position) {
        Object obj = mObjs.get(position);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getAdapter() != null && getAdapter().isViewFromObject(child, obj)) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        transform(findViewFromObject(position), offset);
        transform(findViewFromObject(position + 1), offset - 1);
        super.onPageScrolled(position, offset, offsetPixels);
    }

    // offset: 0 in place, towards 1 leaving to the left, towards -1 coming from the right.
    private void transform(View page, float offset) {
        if (page == null) {
            return;
        }
        float turn = -offset * 90;
        float scale = 1 - Math.abs(offset) / 2;
        page.setRotationY(mEffect == TransitionEffect.Tablet || mEffect == TransitionEffect.CubeIn
                || mEffect == TransitionEffect.CubeOut || mEffect == TransitionEffect.FlipHorizontal ? turn : 0);
        page.setRotationX(mEffect == TransitionEffect.FlipVertical ? turn : 0);
        page.setRotation(mEffect == TransitionEffect.RotateUp ? -turn / 6 : mEffect == TransitionEffect.RotateDown ? turn / 6 : 0);
        boolean zoom = mEffect == TransitionEffect.Stack || mEffect == TransitionEffect.ZoomIn || mEffect == TransitionEffect.ZoomOut;
        page.setScaleX(zoom || mEffect == TransitionEffect.Accordion ? scale : 1);
        page.setScaleY(zoom ? scale : 1);
        page.setAlpha(mFadeEnabled ? 1 - Math.abs(offset) : 1);
    }
}
