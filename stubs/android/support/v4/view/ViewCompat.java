// Stand-in for support-v4's ViewCompat. Maven Central serves support-v4 only up to r7, whose ViewCompat lacks
// postInvalidateOnAnimation, which hellocharts 1.5.8 calls; this class takes its place with the calls that r7's
// ViewPager and hellocharts make, each handed to the framework's View.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static boolean canScrollHorizontally(View v, int direction) {
        return v.canScrollHorizontally(direction);
    }

    public static int getOverScrollMode(View v) {
        return v.getOverScrollMode();
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
