// Stand-in for the Tencent GDT ad SDK (an ad service, not rebuilt): an empty ad view.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;

public class NativeExpressADView extends View {
    public NativeExpressADView(Context context) {
        super(context);
    }

    /**
     * Shows no ad, unlike the GDT SDK.
     */
    public void render() {
    }

    public void destroy() {
    }
}
