/*
 * Reuses the kind and question lists of BrainSharpKindSelectActivity for riddles. It supplies part
 * number 2, the riddle kinds and MiYuData items keyed by title, and hides the random button.
 */
package com.sx.brainsharp;

import android.os.Bundle;
import android.view.View;

import com.sx.data.MiYuData;
import com.sx.model.AppInfo;

import java.util.List;
import java.util.Map;

/**
 * 谜语大全：选择种类，再看这一类的谜语，点击谜语看答案
 */
public class MiYuKindSelectActivity extends BrainSharpKindSelectActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate has set the layout, so the button already exists.
		findViewById(R.id.btn_sui_ji).setVisibility(View.GONE);
	}

	@Override
	protected int partNumber() {
		return 2;
	}

	@Override
	protected String partName() {
		return "谜语大全";
	}

	@Override
	protected List<AppInfo> kinds() {
		return StartActivity.miYuKindList;
	}

	@Override
	protected List<Map<String, Object>> items(String kind_id) {
		return MiYuData.get_mi_yu_arrayList(kind_id, this);
	}

	@Override
	protected String questionKey() {
		return "title";
	}
}
