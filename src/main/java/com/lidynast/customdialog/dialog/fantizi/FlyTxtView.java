/*
 * TextView that reveals the text given to setTexts one character at a time. A Runnable posted on
 * the view's own message queue drives it.
 */
package com.lidynast.customdialog.dialog.fantizi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 逐字显示文字的控件
 */
public class FlyTxtView extends TextView {
    private static final long CHAR_DELAY = 60;
    private String mTexts = "";
    private int mShown;

    public FlyTxtView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTexts(String texts) {
        mTexts = texts;
    }

    // 从第一个字开始，每隔 CHAR_DELAY 毫秒多显示一个字
    public void startAnimation() {
        mShown = 0;
        // Pending steps are removed first, so restarting does not run two reveal chains at once.
        removeCallbacks(showNext);
        post(showNext);
    }

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            setText(mTexts.substring(0, mShown));
            // Shows mShown characters, then reposts while the count was below the length. For "汉字"
            // it shows "", "汉", "汉字" at 0, 60 and 120 ms, then stops.
            if (mShown++ < mTexts.length()) {
                postDelayed(this, CHAR_DELAY);
            }
        }
    };
}
