// Stand-in for China Mobile's analytics SDK (an outside service, not rebuilt): records nothing.
package com.chinaMobile;

import android.content.Context;

public class MobileAgent {
    public static void init(Context context, String appId, String channelId) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
