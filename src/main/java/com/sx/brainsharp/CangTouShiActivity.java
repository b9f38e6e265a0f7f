/*
 * Lists hidden-keyword poems from a JSON extra: that string and cang_tou_shi_arraylist are passed
 * to HandleJson.handleCangTouShiJson, and each list entry is then read as one poem's lines. In
 * line k, the k-th keyword character is colored red where keywordIndex finds it. A tap opens
 * CangTouShiDanShouShiActivity with this intent's extras plus the tapped position.
 */
package com.sx.brainsharp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sx.util.HandleJson;

import java.util.ArrayList;
import java.util.List;

/**
 * 藏头诗列表：藏着关键字的字标红，点击一首诗逐首查看和分享
 */
public class CangTouShiActivity extends Activity {
	List<List<String>> cang_tou_shi_arraylist = new ArrayList<List<String>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cang_tou_shi_activity);
		final Intent intent = getIntent();
		final String keyword_string = intent.getStringExtra("keyword_string");
		final int cang_tou_location = intent.getIntExtra("cang_tou_location", 1);
		HandleJson.handleCangTouShiJson(intent.getStringExtra("cang_tou_shi_json_string"), cang_tou_shi_arraylist);

		TextView button_activity_head = (TextView) findViewById(R.id.button_activity_head);
		button_activity_head.setTypeface(StartActivity.tf);
		findViewById(R.id.button_exit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 再写一首
		findViewById(R.id.btn_zai_xie_yi_shou).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(CangTouShiActivity.this, CangTouShiCreate01Activity.class));
				finish();
			}
		});

		List<CharSequence> poems = new ArrayList<CharSequence>();
		for (List<String> poem : cang_tou_shi_arraylist) {
			SpannableStringBuilder text = new SpannableStringBuilder();
			for (int k = 0; k < poem.size(); k++) {
				String line = poem.get(k);
				// Taken before appending, so start + index points into the whole poem. After a
				// six-character first line and its newline, the second line starts at 7.
				int start = text.length();
				text.append(line).append(k < poem.size() - 1 ? "\n" : "");
				// Only the first keyword_string.length() lines are colored, and keyword_string
				// must be non-null once any poem has a line.
				if (k < keyword_string.length()) {
					int index = keywordIndex(line, keyword_string.substring(k, k + 1), cang_tou_location);
					if (index >= 0) {
						text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)),
								start + index, start + index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
			}
			poems.add(text);
		}
		findViewById(R.id.cang_tou_shi_empty).setVisibility(poems.isEmpty() ? View.VISIBLE : View.GONE);

		ListView cang_tou_shi_listview = (ListView) findViewById(R.id.cang_tou_shi_listview);
		cang_tou_shi_listview.setAdapter(new ArrayAdapter<CharSequence>(this, R.layout.item, poems));
		cang_tou_shi_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent dan_shou = new Intent(CangTouShiActivity.this, CangTouShiDanShouShiActivity.class);
				dan_shou.putExtras(intent);
				dan_shou.putExtra("click_cang_tou_shi_position", position);
				startActivity(dan_shou);
			}
		});
	}

	/**
	 * 关键字在这一句诗中的位置，不在应在的位置时返回 -1
	 * @param cang_tou_location 1 藏头，2 藏尾（句末标点前），3 藏中，4、5 任意位置
	 */
	static int keywordIndex(String line, String keyword, int cang_tou_location) {
		int index;
		if (cang_tou_location == 1) {
			index = 0;
		} else if (cang_tou_location == 2) {
			// Skips the closing punctuation: in 春眠不觉晓， (length 6), index 4 is 晓.
			index = line.length() - 2;
		} else if (cang_tou_location == 3) {
			// A line of length 6 (five characters plus punctuation) has its middle at 2. Every
			// other length uses 3, the middle of a seven-character line.
			index = line.length() == 6 ? 2 : 3;
		} else {
			// Every other location value, not only 4 and 5, takes the first match anywhere in the
			// line, or -1.
			return line.indexOf(keyword);
		}
		// A negative index, as from a one-character line at location 2, gives -1. Otherwise the
		// line needs at least index + 1 characters.
		return index >= 0 && line.substring(index, index + 1).equals(keyword) ? index : -1;
	}
}
