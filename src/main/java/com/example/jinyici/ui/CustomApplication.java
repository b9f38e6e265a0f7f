/*
 * Runs LitePalApplication's startup first, then registers the lifecycle callbacks built by
 * ActivityLifecycleHelper, so the swipe-back library sees each activity's lifecycle.
 */
package com.example.jinyici.ui;

import com.aitangba.swipeback.ActivityLifecycleHelper;

import org.litepal.LitePalApplication;

public class CustomApplication extends LitePalApplication{
	@Override
	public void onCreate() {
		super.onCreate();
		//这段代码就是Application里的实现，关键在于 ActivityLifecycleHelper.build()
		registerActivityLifecycleCallbacks(ActivityLifecycleHelper.build());
	}

}
