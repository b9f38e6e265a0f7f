/*
 * Home screen. On creation it starts MobileAgent, loads a font, creates the database manager,
 * fills the static app lists and wires six buttons that each open another screen. An integer saved
 * under TIAN_ZHUAN_WHICH_ACTIVITY in the "data" preferences can forward the user straight to one
 * of four of those screens. The lists and the typeface are static, so they are shared process-wide
 * and outlive any single instance of this activity.
 */
package com.sx.brainsharp;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.chinaMobile.MobileAgent;
import com.sx.adapter.HomeEditappAdapter;
import com.sx.model.AppInfo;
import com.sx.sql.DatabaseHelper;
import com.sx.sql.DbMananger;
import com.sx.util.CommonUtil;
import com.sx.util.DateUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class StartActivity extends BaseActivity {
	/**
	 * Static, so it is set on each onCreate and holds the last font loaded.
	 */
	public static Typeface tf;
	protected DatabaseHelper sqlHelper ; // 要连接的表

	public static List<AppInfo> miYuKindList = new ArrayList<AppInfo>();
	public static List<AppInfo> allApps = new ArrayList<AppInfo>();
	public static LinkedList<AppInfo> addAppInfos = new LinkedList<AppInfo>();

	/**
	 * Preference key. Values 1 to 4 select the screen that onCreate opens at once; 0, the default,
	 * or any other value stays on the home screen.
	 */
	public static String TIAN_ZHUAN_WHICH_ACTIVITY = "TianZhuanWhichActivity";

	private GridView app_gridview;
	private HomeEditappAdapter editappAdapter;

	private Vibrator mVibrator;

	private boolean isShowDelete;

	private long firstime = 0;

	private String appId = "YOUR_APP_ID";
	private String channelId = "channe_mm";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_activity);
		MobileAgent.init(this, appId, channelId);
		tf = Typeface.createFromAsset(getAssets(), "fonts/hanyiquantang.ttf");
		new DbMananger(
				StartActivity.this);

		if(DateUtil.isTime()){
	}

		initView();

		// Example: a stored 3 opens LWDYZhangJieSelectActivity on top of this screen, which stays
		// underneath in the back stack.
		int tiao_zhuan_which_activity = getSharedPreferences("data",
				MODE_PRIVATE).getInt(
				StartActivity.TIAN_ZHUAN_WHICH_ACTIVITY, 0);

		if (tiao_zhuan_which_activity == 1) {
			Intent intent = new Intent();
			intent.setClass(StartActivity.this,
					BrainSharpKindSelectActivity.class);
			startActivity(intent);
		} else if (tiao_zhuan_which_activity == 2) {
			Intent intent = new Intent();
			intent.setClass(StartActivity.this,
					MiYuKindSelectActivity.class);
			startActivity(intent);
		} else if (tiao_zhuan_which_activity == 3) {
			Intent intent = new Intent();
			intent.setClass(StartActivity.this,
					LWDYZhangJieSelectActivity.class);
			startActivity(intent);
		}else if (tiao_zhuan_which_activity == 4) {
			Intent intent = new Intent();
			intent.setClass(StartActivity.this,
					CangTouShiCreateActivity.class);
			startActivity(intent);
		}

	}

	public void initView() {

		// This must run before setData, because the adapter is handed the static addAppInfos list
		// that this call fills.
		initAppInfos();
		editappAdapter = new HomeEditappAdapter(
				StartActivity.this);
		editappAdapter.setData(StartActivity.addAppInfos);
		
		findViewById(R.id.btn_ji_zhuan_wan).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(StartActivity.this,
						BrainSharpKindSelectActivity.class);
				startActivity(intent);
			}
		});

		findViewById(R.id.btn_mi_yu_da_quan).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(StartActivity.this,
						MiYuKindSelectActivity.class);
				startActivity(intent);
			}
		});

		findViewById(R.id.btn_li_weng_dui_yun).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(StartActivity.this,
						LWDYZhangJieSelectActivity.class);
				startActivity(intent);
			}
		});
		
		findViewById(R.id.btn_cang_tou_shi).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(StartActivity.this,
						CangTouShiCreateActivity.class);
				startActivity(intent);
			}
		});
		
		
		findViewById(R.id.btn_draw_line).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(StartActivity.this,
						DrawLineActivity.class);
				startActivity(intent);
			}
		});

		findViewById(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(StartActivity.this, OtherActivity.class));
			}
		});


	}

	/**
	 * Fills the three static lists. Ids are 1-based, so array index 0 gets id 1.
	 */
	private void initAppInfos() {

		// The lists are static, so a new instance of this activity finds them already filled. Once
		// allApps holds 8 or more entries, this whole block is skipped and nothing is appended
		// again.
		if (StartActivity.allApps.size() < 8) {

			for (int i = 0; i < CommonUtil.MainAppApp.length; i++) {
				AppInfo appInfo = CommonUtil
						.getApp(CommonUtil.MainAppApp[i]);
				appInfo.setId(i + 1);
				StartActivity.allApps.add(appInfo);
			}

			for (int i = 0; i < CommonUtil.MiYuZhongLeiArray.length; i++) {
				AppInfo appInfo = CommonUtil.getMiYuKind(CommonUtil.MiYuZhongLeiArray[i]);
				appInfo.setId(i + 1);
				StartActivity.miYuKindList.add(appInfo);
			}

			// The same AppInfo object is added twice, so both entries refer to one instance.
			AppInfo _appInfo = CommonUtil.getApp("10010");
			StartActivity.addAppInfos.add(_appInfo);
			StartActivity.addAppInfos.add(_appInfo);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// editappAdapter is created in onCreate, so it exists here. This call makes the adapter
		// re-read the shared addAppInfos list when the screen comes back.
		editappAdapter.notifyDataSetChanged();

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

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// finish() ends the activity, but the key event is still passed on to the superclass
		// below.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}
}
