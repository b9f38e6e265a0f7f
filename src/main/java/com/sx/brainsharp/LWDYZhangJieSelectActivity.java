/*
 * Lists the chapters of both volumes in one list and opens LiWengDuiYunActivity with the tapped
 * position as the zhang_jie extra. It reuses the kind-select layout, hides its random button and
 * saves part number 3 under StartActivity.TIAN_ZHUAN_WHICH_ACTIVITY.
 */
package com.sx.brainsharp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sx.data.liwengduiyun.LiWengDuiYun;
import com.sx.util.UtilEdit;
import com.sx.util.UtilHanZi;

import java.util.ArrayList;
import java.util.List;

/**
 * 笠翁对韵：选择章节（上卷、下卷各十五章）
 */
public class LWDYZhangJieSelectActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kind_select_activity);
		// 下次打开首页时直接跳到这里
		UtilEdit.saveInt(this, StartActivity.TIAN_ZHUAN_WHICH_ACTIVITY, 3);
		findViewById(R.id.btn_sui_ji).setVisibility(View.GONE);
		TextView kind_head = (TextView) findViewById(R.id.kind_head);
		kind_head.setText("笠翁对韵");
		kind_head.setTypeface(StartActivity.tf);
		findViewById(R.id.button_exit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// 上卷第 i 章是第 i 章，下卷第 i 章是第 15+i 章
		List<String> zhang_jie_list = new ArrayList<String>();
		for (int i = 0; i < LiWengDuiYun.shang_juan_biao_ti_array.length; i++) {
			// getShuZiDaXie gets the 1-based chapter number i + 1, which goes ahead of each title.
			zhang_jie_list.add("上卷  " + UtilHanZi.getShuZiDaXie(i + 1) + LiWengDuiYun.shang_juan_biao_ti_array[i]);
		}
		for (int i = 0; i < LiWengDuiYun.xia_juan_biao_ti_array.length; i++) {
			// For example, with fifteen upper titles, lower chapter two (i = 1) sits at list
			// position 16.
			zhang_jie_list.add("下卷  " + UtilHanZi.getShuZiDaXie(i + 1) + LiWengDuiYun.xia_juan_biao_ti_array[i]);
		}
		ListView kind_listview = (ListView) findViewById(R.id.kind_listview);
		kind_listview.setAdapter(new ArrayAdapter<String>(this, R.layout.item, zhang_jie_list));
		kind_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(LWDYZhangJieSelectActivity.this, LiWengDuiYunActivity.class);
				// zhang_jie is the position in the combined list, counting from 0.
				intent.putExtra("zhang_jie", position);
				startActivity(intent);
			}
		});
	}
}
