/*
 * Shows two levels in one ListView: first the kinds from kinds(), then the questions of the tapped
 * kind from items(). A tap on a question opens a dialog with its answer. item_list is null while
 * the kinds are shown and holds the current kind's items otherwise, and back() uses it to step
 * back or to close. Subclasses change the part by overriding partNumber, partName, kinds, items
 * and questionKey, and the overrides already apply inside this onCreate.
 */
package com.sx.brainsharp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sx.data.JiZhuanWanData;
import com.sx.model.AppInfo;
import com.sx.util.UtilEdit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 脑筋急转弯：选择种类，再看这一类的题目，点击题目看答案
 */
public class BrainSharpKindSelectActivity extends Activity {
	ListView kind_listview;
	TextView kind_head;
	List<Map<String, Object>> item_list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kind_select_activity);
		// 下次打开首页时直接跳到这里
		UtilEdit.saveInt(this, StartActivity.TIAN_ZHUAN_WHICH_ACTIVITY, partNumber());
		kind_listview = (ListView) findViewById(R.id.kind_listview);
		kind_head = (TextView) findViewById(R.id.kind_head);
		kind_head.setTypeface(StartActivity.tf);
		findViewById(R.id.button_exit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});
		findViewById(R.id.btn_sui_ji).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(BrainSharpKindSelectActivity.this, SuiJiJiZhuanWanActivity.class));
			}
		});
		showKinds();
	}

	// 第几个部分：1 脑筋急转弯
	protected int partNumber() {
		return 1;
	}

	protected String partName() {
		return "脑筋急转弯";
	}

	protected List<AppInfo> kinds() {
		return StartActivity.allApps;
	}

	protected List<Map<String, Object>> items(String kind_id) {
		return JiZhuanWanData.get_nao_jin_ji_zhuan_wan_arrayList(kind_id, this);
	}

	// 题目在 items 中的键
	protected String questionKey() {
		return "question";
	}

	private void showKinds() {
		// Cleared first so that back() knows the kind list is showing.
		item_list = null;
		kind_head.setText(partName());
		// Kept final so that the listener maps a tapped position to the same kind, since names are
		// added in the same order as kinds.
		final List<AppInfo> kinds = kinds();
		List<String> names = new ArrayList<String>();
		for (AppInfo kind : kinds) {
			names.add(kind.getName());
		}
		kind_listview.setAdapter(new ArrayAdapter<String>(this, R.layout.item, names));
		kind_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showItems(kinds.get(position));
			}
		});
	}

	private void showItems(AppInfo kind) {
		kind_head.setText(kind.getName());
		// The kind's appId is the key passed to items(). item_list must not be null, because the
		// loop walks it.
		item_list = items(kind.getAppId());
		List<String> questions = new ArrayList<String>();
		for (Map<String, Object> item : item_list) {
			// A missing question shows as "null".
			questions.add("" + item.get(questionKey()));
		}
		kind_listview.setAdapter(new ArrayAdapter<String>(this, R.layout.item, questions));
		kind_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Looks up the tapped row in item_list again; the positions match because
				// questions were added in item_list order. The answer key is "answer" in every
				// part.
				new AlertDialog.Builder(BrainSharpKindSelectActivity.this)
						.setTitle("" + item_list.get(position).get(questionKey()))
						.setMessage("答案：" + item_list.get(position).get("answer"))
						.setPositiveButton("知道了", null)
						.show();
			}
		});
	}

	// 在题目列表时返回种类列表，否则关闭
	private void back() {
		if (item_list != null) {
			showKinds();
		} else {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
