/*
 * Shows the morelmain_jzw layout and reports each resume and pause of this screen to MobileAgent
 * in matching lifecycle callbacks.
 */
package com.sx.brainsharp;

import android.app.Activity;
import android.os.Bundle;

import com.chinaMobile.MobileAgent;

public class OtherActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.morelmain_jzw);
	
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobileAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}
}
