/*
 * Shows a random question fetched from the network and lets the user reveal the answer, fetch
 * another question, share, or copy. onCreate wires the views, the ad banner and the title. If a
 * network is available, it shows a loading dialog and starts BackGetJiZhuanWanData. That task's
 * worker thread fills the shared map current_ji_zhaun_wanu_map through GetJson and HandleJson.
 * onPostExecute then shows the map's "question" and closes the dialog. The click handlers read
 * "question" and "answer" from the same map, so they show whatever the last fetch left there.
 */
package com.sx.brainsharp;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chinaMobile.MobileAgent;
import com.sx.util.CommonUtil;
import com.sx.util.DateUtil;
import com.sx.util.GetJson;
import com.sx.util.HandleJson;
import com.sx.util.JudgeNewworkCanUse;
import com.sx.util.SharedPreferencesForLogin;
import com.sx.util.UtilAd;
import com.sx.util.WeiboDialogUtils;

import java.util.HashMap;
import java.util.Map;

public class SuiJiJiZhuanWanActivity extends Activity implements View.OnClickListener{
	
	private TextView tx_content ; 

	/**
	 * Key passed to CommonUtil.getApp to look up the name shown as the title.
	 */
	String type = "10001";

	private TextView tx_title;

	private Button content_shoucang_app;

	private SharedPreferencesForLogin index_info ;		
	private TextView btn_answer;
	/**
	 * Written on the background thread, read on the UI thread; until a fetch fills it, get returns
	 * null, and the string concatenations show "null".
	 */
	Map<String, Object> current_ji_zhaun_wanu_map = new HashMap<String, Object>();
	/**
	 * Replaced by a new dialog each time a fetch starts and closed in onPostExecute.
	 */
	private Dialog mWeiboDialog ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sui_ji_ji_zhuan_wan);
		LinearLayout banner_ads_layout = (LinearLayout) findViewById(R.id.banner_ads_layout);
		UtilAd.showSmallCustomAd(banner_ads_layout,
				SuiJiJiZhuanWanActivity.this);
		TextView content_title = (TextView) findViewById(R.id.content_title) ;
		content_title.setTypeface(StartActivity.tf);
		
		tx_content = (TextView) findViewById(R.id.btn_content);
		tx_title = (TextView) findViewById(R.id.content_title);
		btn_answer = (TextView) findViewById(R.id.btn_answer) ; //// 答案 

		tx_content.setTypeface(StartActivity.tf);
		btn_answer.setTypeface(StartActivity.tf);

		init() ;

		tx_title.setText(CommonUtil.getApp(type).getName());

		findViewById(R.id.button_finish_activity).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		
		// Without a network no task starts, so the question text stays unset and the map stays
		// empty.
		if(!JudgeNewworkCanUse.checkNetworkAvailable(SuiJiJiZhuanWanActivity.this)){
			Toast.makeText(SuiJiJiZhuanWanActivity.this, "没有网络，请先链接网络", Toast.LENGTH_SHORT).show();
		}else {
			mWeiboDialog = WeiboDialogUtils.createLoadingDialog(SuiJiJiZhuanWanActivity.this, "准备中...");
			new BackGetJiZhuanWanData("").execute();
		}
		
		if(DateUtil.isTime()){
	}
		
	}
	/**
	 * Must run after setContentView, since it looks up the four buttons and routes their clicks to
	 * onClick.
	 */
	public void init() {
		findViewById(R.id.fuzhi).setOnClickListener(this);
		findViewById(R.id.fenxiang).setOnClickListener(this);
		findViewById(R.id.btn_daan).setOnClickListener(this);
		findViewById(R.id.btn_zai_lai_yi_ti).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_zai_lai_yi_ti:	
			if(!JudgeNewworkCanUse.checkNetworkAvailable(SuiJiJiZhuanWanActivity.this)){
				Toast.makeText(SuiJiJiZhuanWanActivity.this, "没有网络，请先链接网络", Toast.LENGTH_SHORT).show();
			}else {
				 mWeiboDialog = WeiboDialogUtils.createLoadingDialog(SuiJiJiZhuanWanActivity.this, "准备中...");
				new BackGetJiZhuanWanData("").execute();	
				// Hides the previous answer so it is not shown next to the new question.
				btn_answer.setVisibility(View.INVISIBLE);
				}

			break;
		case R.id.btn_daan:
			btn_answer.setVisibility(View.VISIBLE);
			// The empty-string prefix turns the map value into text, including a missing answer.
			btn_answer.setText(""+current_ji_zhaun_wanu_map.get("answer"));
			break;
		case R.id.fenxiang:
			// 分享 
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("text/plain");								
			intent.putExtra(android.content.Intent.EXTRA_SUBJECT,"分享");
			
			intent.putExtra(
					android.content.Intent.EXTRA_TEXT,
					current_ji_zhaun_wanu_map.get("question")+"\n答案是 ："+current_ji_zhaun_wanu_map.get("answer"));

			// Opens a chooser titled with the activity title; the shared text is the question and
			// answer on separate lines.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(Intent.createChooser(intent, getTitle()));

			break;
		case R.id.fuzhi:
			ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
			// Copies the question followed directly by the answer as plain text.
			cm.setText(current_ji_zhaun_wanu_map.get("question")+ "答案是："+ current_ji_zhaun_wanu_map.get("answer"));			
			Toast.makeText(SuiJiJiZhuanWanActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
			break ;



		}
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



	class BackGetJiZhuanWanData extends AsyncTask<String, Void,String> {
		
		private String han_zi_str ;  // 上传过来的 汉字
		public BackGetJiZhuanWanData(String han_zi_str) {
			this.han_zi_str = han_zi_str ;
		}
		@Override
		protected String doInBackground(String... params) {
			
			String ji_zhuan_wan_json ;
			
			try {
					// The parsed fields are written into the shared map on the worker thread; if
					// either call throws, null is returned and the map keeps whatever it held
					// before.
					ji_zhuan_wan_json = GetJson.getRandomJiZhuanWanJson() ;
					HandleJson.handleJiZhuanWanJson(ji_zhuan_wan_json, current_ji_zhaun_wanu_map);									
			} catch (Exception e) {
				e.printStackTrace();
				ji_zhuan_wan_json= null ;
			}		

			return ji_zhuan_wan_json;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			System.out.println(" result  =====  "+ result);
			System.out.println(" result.length()  =====  "+ (result == null ? 0 : result.length()));
			System.out.println(" current_ji_zhaun_wanu_map.length()  =====  "+ current_ji_zhaun_wanu_map.size());
			// On failure only a toast is added; the text is still refreshed from the map and the
			// dialog is still closed.
			if (result == null) {
				Toast.makeText(SuiJiJiZhuanWanActivity.this, "获取题目失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
			}

			tx_content.setText(current_ji_zhaun_wanu_map.get("question")+ "");
			
			WeiboDialogUtils.closeDialog(mWeiboDialog);
		
		}
	}
	
	
}
