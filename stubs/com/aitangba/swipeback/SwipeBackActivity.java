// Stand-in for the SwipeBack library (not on Maven Central): a swipe to the right across a third of the screen closes it.
package com.aitangba.swipeback;

import android.app.Activity;
import android.view.MotionEvent;

public class SwipeBackActivity extends Activity {
    private float mDownX, mDownY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - mDownX;
            if (dx > getResources().getDisplayMetrics().widthPixels / 3f && dx > 2 * Math.abs(ev.getY() - mDownY)) {
                finish();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
