/*
 * Lists Chinese characters that share a radical and offers a slide-in panel of all radicals for
 * picking another one. onCreate binds the result adapter to bu_shou_search_result_list and starts
 * two background tasks: one fetches and parses the characters for the radical from the intent's
 * "bushou" extra (or 木), the other fetches the radical list. Each task's onPostExecute attaches
 * its adapter and passes the shared loading dialog to closeDialog. Tapping a radical cell reruns
 * the search task and slides the panel out. Tapping a character opens XinHuaZiDian, and tapping
 * its pinyin opens a chooser that leads to PinYinSearchResult.
 */
package com.example.jinyici.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.aitangba.swipeback.SwipeBackActivity;
import com.example.jinyici.adapter.TestAdapter;
import com.sx.util.GetJson;
import com.sx.util.HandleJson;
import com.sx.util.JudgeNewworkCanUse;
import com.example.jinyici.util.PinYinHandle;
import com.example.jinyici.util.T;
import com.example.jinyici.util.Util;
import com.sx.util.UtilAd;
import com.example.jinyici.util.UtilAnimation;
import com.sx.util.WeiboDialogUtils;
import com.example.machen.fantizi.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.widget.NormalListDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuShouSearchResult extends SwipeBackActivity{

	ListView bu_shou_search_result_listview,bu_shou_lie_biao_listview;
	/**
	 * Rows of the radical panel, filled directly by BackGetBuShouLieBiao's background parse before
	 * its adapter is created.
	 */
	List<Map<String, Object>> bu_shou_lie_biao_list = new ArrayList<Map<String, Object>>();
	/**
	 * Backing list of buShouSearchResultAdapter, which is created once, so new results must be
	 * written into this same instance instead of a new list.
	 */
	List<Map<String, Object>> bu_shou_search_result_list = new ArrayList<Map<String, Object>>();
	
	/**
	 * Loading dialog that is replaced each time a search starts and is passed to closeDialog by
	 * both tasks' onPostExecute.
	 */
	private Dialog mWeiboDialog;
	String current_bu_shou_str = null;
	BuShouSearchResultAdapter buShouSearchResultAdapter;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bu_shou_search_result);
		bu_shou_search_result_listview = (ListView) findViewById(R.id.bu_shou_search_result_listview);
		bu_shou_lie_biao_listview = (ListView) findViewById(R.id.bu_shou_lie_biao_listview);
		
		TextView head_text = (TextView) findViewById(R.id.head_text);
		head_text.setTypeface(StartActivity.tf);
		  
		// Keys of each result row map, matched by position to the TextView ids in the row layout.
		String[] from = new String[] { "hanzi","bushou","bihua","pinyin" };
		int[] to = new int[] { R.id.han_zi,R.id.bu_shou,R.id.bi_hua,R.id.pin_yin };

		
		buShouSearchResultAdapter = new BuShouSearchResultAdapter(BuShouSearchResult.this, bu_shou_search_result_list, R.layout.bu_shou_search_result_item, from, to);
		
		
		
		
		// The close control and the select button below both toggle the same panel: it slides out
		// when visible and slides in otherwise.
		findViewById(R.id.bu_shou_select_layout_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				View bu_shou_select_layout = findViewById(R.id.bu_shou_select_layout);
				if (bu_shou_select_layout.getVisibility() == View.VISIBLE) {
					UtilAnimation.addBottomMoveOutAnimation(bu_shou_select_layout);
					
				} else {
					UtilAnimation.addBottomMoveInAnimation(bu_shou_select_layout);
				}
			}
		});
		
		findViewById(R.id.bu_shou_select_button_layout).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				View pin_yin_select_layout = findViewById(R.id.bu_shou_select_layout);
				if (pin_yin_select_layout.getVisibility() == View.VISIBLE) {
					UtilAnimation.addBottomMoveOutAnimation(pin_yin_select_layout);
				} else {
					UtilAnimation.addBottomMoveInAnimation(pin_yin_select_layout);
				}

			}
		});

		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					BuShouSearchResult.this.finish();
					BuShouSearchResult.this.overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
			}
		});
		


		String han_zi_intent = getIntent().getStringExtra("bushou");
		// With an extra, the panel is slid away so the results show at once; without one, the
		// default radical 木 is searched and the panel stays as laid out.
		if(han_zi_intent!=null){
			current_bu_shou_str = han_zi_intent;
			mWeiboDialog = WeiboDialogUtils.createLoadingDialog(BuShouSearchResult.this, "加载中...");
			new BackGetBuShouSearchResult(current_bu_shou_str).execute();
			

			View bu_shou_select_layout = findViewById(R.id.bu_shou_select_layout);
			UtilAnimation.addBottomMoveOutAnimation(bu_shou_select_layout);
			
		}else{
			current_bu_shou_str = "木";
			mWeiboDialog = WeiboDialogUtils.createLoadingDialog(BuShouSearchResult.this, "加载中...");
			new BackGetBuShouSearchResult(current_bu_shou_str).execute();
		}
		
		
		// The radical list loads in parallel with the first search, whichever branch ran; its
		// constructor ignores the empty argument.
		new BackGetBuShouLieBiao("").execute();

	}
	

	
	/**
	 * Fetches and parses the characters for one radical; a new instance is needed per search
	 * because an AsyncTask runs only once.
	 */
	class BackGetBuShouSearchResult extends AsyncTask<String, Void, String>{
		private String bu_shou_str;
		// 后台解析到这里，回到界面线程再换进列表
		private List<Map<String, Object>> result_list = new ArrayList<Map<String, Object>>();
		
		public BackGetBuShouSearchResult(String bu_shou_str){
			this.bu_shou_str = bu_shou_str;
		}
		@Override
		protected String doInBackground(String... params) {
			String bu_shou_search_result_json;
			try {
				// Any exception in fetching or parsing sets the JSON to null, and onPostExecute
				// treats that as a failed load.
				bu_shou_search_result_json = GetJson.getBuShouSearchHanZiJson(bu_shou_str);
				HandleJson.handleBuShouSearchResultJson(bu_shou_search_result_json, result_list);
				System.out.println("网络加载中！！！！！！");
			} catch (Exception e) {
				e.printStackTrace();
				bu_shou_search_result_json = null;
			}

			return bu_shou_search_result_json;
		}
		

		@Override
		protected void onPostExecute(String result) {
			// On failure the previous results stay in the list and a toast is shown; on success
			// the list's contents are replaced in place.
			if (result == null) {
				Util.showToastOne(getString(R.string.load_failed), BuShouSearchResult.this, StartActivity.tf);
			} else {
				bu_shou_search_result_list.clear();
				bu_shou_search_result_list.addAll(result_list);
			}
			showBuShouSearchResult();
			// Setting the adapter again after each search rebinds the list view to the updated
			// data.
			bu_shou_search_result_listview.setAdapter(buShouSearchResultAdapter);
			WeiboDialogUtils.closeDialog(mWeiboDialog);
			
		}
		

	}
	/**
	 * Fetches the full radical list once, from onCreate.
	 */
	class BackGetBuShouLieBiao extends AsyncTask<String, Void, String>{
		public BackGetBuShouLieBiao(String pin_yin_str){

		}
		@Override
		protected String doInBackground(String... params) {
			String bu_shou_lie_biao_json;
			try {
				bu_shou_lie_biao_json = GetJson.getBuShouLieBiaoJson();
				System.out.println("  pin_yin_search_result_json  =  "+bu_shou_lie_biao_json);
				// The parse writes straight into the shared panel list from the background thread;
				// the adapter only reads it after onPostExecute runs.
				HandleJson.handleBuShouLieBiaoJson(bu_shou_lie_biao_json, bu_shou_lie_biao_list);
				System.out.println("网络加载中！！！！！！");
				System.out.println("pin_yin_search_result_list.size() "+bu_shou_lie_biao_list.size());
			} catch (Exception e) {
				e.printStackTrace();
				bu_shou_lie_biao_json = null;
			}

			return bu_shou_lie_biao_json;
		}
		@Override
		protected void onPostExecute(String result) {
			// Even after a failed load the adapter is still built over whatever rows were parsed,
			// possibly none.
			if (result == null) {
				Util.showToastOne(getString(R.string.load_failed), BuShouSearchResult.this, StartActivity.tf);
			}
			showBuShouSearchResult();
			
			// Each panel row holds four radical cells under keys bu_shou01 to bu_shou04.
			String[] from = new String[] { "bu_shou01","bu_shou02","bu_shou03","bu_shou04"};
			int[] to = new int[] { R.id.bu_shou01,R.id.bu_shou02,R.id.bu_shou03,R.id.bu_shou04 };
			BuShouLieBiaoAdapter buShouLieBiaoAdapter = new BuShouLieBiaoAdapter(BuShouSearchResult.this, bu_shou_lie_biao_list, R.layout.bu_shou_lie_biao_item, from, to);
			
			bu_shou_lie_biao_listview.setAdapter(buShouLieBiaoAdapter);
			WeiboDialogUtils.closeDialog(mWeiboDialog);
			
		}
		

	}
	
	private void showBuShouSearchResult() {
	}
	
	
	/**
	 * Splits a comma-separated pinyin string into readings; one reading is only shown as a toast,
	 * several open a list dialog whose item leads to PinYinSearchResult.
	 */
	private void showSelectPinYinDialog(String str_pin_yin) {

		
		
		String str_pin_yin_now = str_pin_yin;

		// 去掉首尾两个位置的 英文逗号 ','
		if (str_pin_yin_now.startsWith(",")) {
			str_pin_yin_now = str_pin_yin_now.substring(1);
		}
		// Only one leading and one trailing comma are removed, so "ma,mǎ," becomes "ma,mǎ".
		if (str_pin_yin_now.length() > 0 && str_pin_yin_now.endsWith(",")) {
			str_pin_yin_now = str_pin_yin_now.substring(0,
					str_pin_yin_now.length() - 1);
		}

		final ArrayList<DialogMenuItem> pinYinItems = new ArrayList<DialogMenuItem>();

		// 显示拼音 与 数字 的对应关系，方便查询的时候点击item 进行查询
		final Map<String, Object> number_to_pin_yin = new HashMap<String, Object>();

		if (str_pin_yin_now.indexOf(",") < 0) {
			// 只有一个读音，直接提示该拼音
			
			T.showShort(BuShouSearchResult.this, PinYinHandle.getSearchedPinYin(str_pin_yin_now));
			
		} else {
			// For "a,b,c": "a" is stored under "0" and the rest becomes "b,c"; "b" goes under "1"
			// and the rest becomes "c"; having no comma left, "c" is added under "2" inside the
			// loop, which then ends.
			while ((str_pin_yin_now.indexOf(",") > 0)) {
				int position = str_pin_yin_now.indexOf(",");
				System.out.println("当前的  position  = " + position);
				String str_current_pin_yin = str_pin_yin_now.substring(0, position);
				number_to_pin_yin.put("" + number_to_pin_yin.size(), str_current_pin_yin);
				pinYinItems.add(new DialogMenuItem("拼音： " + str_current_pin_yin,R.mipmap.ic_winstyle_favor));
				// 获取 被截取之后的新的字符串, 并继续判断
				str_pin_yin_now = str_pin_yin_now.substring(position + 1);
				System.out.println("当前的  str_pin_yin_now  = " + str_pin_yin_now);
				if (str_pin_yin_now.indexOf(",") < 0) {
					number_to_pin_yin.put("" + number_to_pin_yin.size(), str_pin_yin_now);
					pinYinItems.add(new DialogMenuItem("拼音： " + str_pin_yin_now,R.mipmap.ic_winstyle_favor));
				}
			}
			
			TestAdapter testAdapter = new TestAdapter(BuShouSearchResult.this,pinYinItems);
			final NormalListDialog dialog = new NormalListDialog(BuShouSearchResult.this, testAdapter);
			dialog.title("请选择拼音查询").show(R.style.myDialogAnim);
			dialog.setOnOperItemClickL(new OnOperItemClickL() {
				@Override
				public void onOperItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The clicked position is turned back into a map key to recover the raw
					// reading, which is converted with getSearchedPinYin before it is passed as
					// the "pinyin" extra.
					String current_pin_yin_str = ""+number_to_pin_yin.get(""+position);
					current_pin_yin_str = PinYinHandle.getSearchedPinYin(current_pin_yin_str);
					Intent it01 = new Intent(BuShouSearchResult.this,PinYinSearchResult.class);
					it01.putExtra("pinyin",
							current_pin_yin_str);
					startActivity(it01);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					dialog.dismiss();

				}
			});

		}
	}
	

	/**
	 * Adapter for the result list: SimpleAdapter binds the four text fields, and getView adds
	 * fonts, click handling and ads.
	 */
	public class BuShouSearchResultAdapter extends SimpleAdapter {


		public BuShouSearchResultAdapter(Context context,
				List<? extends Map<String, ?>> data, int resource, String[] from,
				int[] to) {
			super(context, data, resource, from, to);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			View localView = super.getView(position, convertView, parent);
			
			
			final TextView han_zi = (TextView) localView.findViewById(R.id.han_zi);
			TextView bu_shou = (TextView) localView.findViewById(R.id.bu_shou);
			final TextView pin_yin = (TextView) localView.findViewById(R.id.pin_yin);
			
			han_zi.setTypeface(StartActivity.tf);
			bu_shou.setTypeface(StartActivity.tf);
			
			// The whole row and the character cell both open XinHuaZiDian for the character shown
			// in the row.
			localView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
							Intent it01 = new Intent(BuShouSearchResult.this,
									XinHuaZiDian.class);
							it01.putExtra("hanzi", han_zi.getText().toString());
							startActivity(it01);
							BuShouSearchResult.this.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
				}
			});
			han_zi.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
							Intent it01 = new Intent(BuShouSearchResult.this,
									XinHuaZiDian.class);
							it01.putExtra("hanzi", han_zi.getText().toString());
							startActivity(it01);
							BuShouSearchResult.this.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
				}
			});

			// The pinyin cell may hold several readings separated by commas, which
			// showSelectPinYinDialog splits.
			pin_yin.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showSelectPinYinDialog(pin_yin.getText().toString());
				}
			});
			
			//广告的实现
			if (position != 0 && position%12 == 0) {
				LinearLayout container00 = (LinearLayout) localView.findViewById(com.sx.brainsharp.R.id.rl00);
				// Removing old children first keeps a recycled row from holding more than one ad.
				container00.removeAllViews();
				UtilAd.showSmallCustomAd(container00,BuShouSearchResult.this);
			} else {
				LinearLayout ll = (LinearLayout) localView.findViewById(com.sx.brainsharp.R.id.rl00);
				ll.setVisibility(View.GONE);
			}
			
			return localView;
		}

	}
	
	
	/**
	 * Adapter for the radical panel; rows come from bu_shou_lie_biao_list, and a non-null "show"
	 * marks a row that starts a new stroke-count group.
	 */
	public class BuShouLieBiaoAdapter extends SimpleAdapter {

		public BuShouLieBiaoAdapter(Context context,
				List<? extends Map<String, ?>> data, int resource, String[] from,
				int[] to) {
			super(context, data, resource, from, to);
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View localView = super.getView(position, convertView, parent);
			String show = (String) bu_shou_lie_biao_list.get(position).get("show");
			TextView head_bi_hua_shu = (TextView) localView.findViewById(R.id.head_bi_hua_shu);

			// A row without "show" hides its stroke header; a row with it shows "笔画：" followed by
			// the row's bu_shou_bi_hua_current value.
			if(show == null){
				localView.findViewById(R.id.head_bi_hua_shu_layout).setVisibility(View.GONE);
			}else{
				localView.findViewById(R.id.head_bi_hua_shu_layout).setVisibility(View.VISIBLE);
				head_bi_hua_shu.setText("笔画："+bu_shou_lie_biao_list.get(position).get("bu_shou_bi_hua_current"));
				RelativeLayout layout = (RelativeLayout) localView.findViewById(R.id.bannercontainer);
			}
			
			// The first row always shows its header with the fixed text 笔画一, whatever its "show"
			// value is.
			if(position == 0){
				localView.findViewById(R.id.head_bi_hua_shu_layout).setVisibility(View.VISIBLE);
				head_bi_hua_shu.setText("笔画一");
			}
			
			
			View.OnClickListener click_listener = new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					
					// Without a network connection the dialog from remingNoWifi is shown and no
					// search starts.
					if (!JudgeNewworkCanUse.checkNetworkAvailable(BuShouSearchResult.this)) {
						
						remingNoWifi();				
						return;
					} 
					
					// The listener is attached only to the radical TextViews, so the clicked
					// view's text is the radical to search for.
					TextView bu_shou_click = (TextView)arg0;
					String str_search = bu_shou_click.getText().toString();
					mWeiboDialog = WeiboDialogUtils.createLoadingDialog(BuShouSearchResult.this, "加载中...");
					new BackGetBuShouSearchResult(str_search).execute();
					
					UtilAnimation.addBottomMoveOutAnimation(findViewById(R.id.bu_shou_select_layout));	
				}
			};
			TextView bu_shou01 = (TextView) localView.findViewById(R.id.bu_shou01);
			TextView bu_shou02 = (TextView) localView.findViewById(R.id.bu_shou02);
			TextView bu_shou03 = (TextView) localView.findViewById(R.id.bu_shou03);
			TextView bu_shou04 = (TextView) localView.findViewById(R.id.bu_shou04);
			
			// These texts were just bound by super.getView, so an empty text means the row has
			// fewer than four radicals.
			String str02 = bu_shou02.getText().toString();
			String str03 = bu_shou03.getText().toString();
			String str04 = bu_shou04.getText().toString();
			
			// The first cell always gets the listener, so every row is expected to hold at least
			// one radical.
			bu_shou01.setOnClickListener(click_listener);
			// Recycled views keep earlier listeners, so empty cells clear theirs explicitly and
			// get the placeholder background; filled cells get both restored.
			if(str02 == null || str02.equals("") ){
				bu_shou02.setBackgroundResource(R.drawable.button_change00);
				bu_shou02.setOnClickListener(null);
			}else{
				bu_shou02.setOnClickListener(click_listener);
				bu_shou02.setBackgroundResource(R.drawable.single_bushou_bg);
			}
			if(str03 == null || str03.equals("")  ){
				bu_shou03.setBackgroundResource(R.drawable.button_change00);
				bu_shou03.setOnClickListener(null);
			}else{
				bu_shou03.setOnClickListener(click_listener);
				bu_shou03.setBackgroundResource(R.drawable.single_bushou_bg);
			}
			if(str04 == null || str04.equals("")  ){
				bu_shou04.setBackgroundResource(R.drawable.button_change00);
				bu_shou04.setOnClickListener(null);
			}else{
				bu_shou04.setOnClickListener(click_listener);
				bu_shou04.setBackgroundResource(R.drawable.single_bushou_bg);
			}
			
			
			// Every twentieth row after the first shows a small ad, for example at positions 20
			// and 40.
			if (position != 0 && position%20 == 0) {
				LinearLayout container00 = (LinearLayout) localView.findViewById(com.sx.brainsharp.R.id.rl00);
				container00.removeAllViews();
				UtilAd.showSmallCustomAd(container00,BuShouSearchResult.this);
			} else {
				LinearLayout ll = (LinearLayout) localView.findViewById(com.sx.brainsharp.R.id.rl00);
				ll.setVisibility(View.GONE);
			}
			
			
			return localView;
		}

	}
	
	
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Back leaves with the same right-slide animation as the exit button; every other key
	        // returns false without calling super.
	        if (keyCode == KeyEvent.KEYCODE_BACK
	                && event.getAction() == KeyEvent.ACTION_DOWN) {
	        	this.finish();
	    		BuShouSearchResult.this.overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
	            return true;
	        }
	        return false;
	    }
	 
	

	 /**
	  * Offers two buttons: the first only dismisses, while the second opens the Wi-Fi settings
	  * screen and leaves the dialog open.
	  */
	 public void remingNoWifi(){
			

			final MaterialDialog dialog = new MaterialDialog(BuShouSearchResult.this);
			dialog.content("手机没有网络，请先连接网络!").btnText("关闭", "连接网络")
					.showAnim(new BounceTopEnter()).dismissAnim(new SlideBottomExit())
					.show();

			dialog.setOnBtnClickL(new OnBtnClickL() {

				@Override
				public void onBtnClick() {

					dialog.dismiss();

				}
			}, new OnBtnClickL() {

				@Override
				public void onBtnClick() {

					Intent intent = new Intent(
							android.provider.Settings.ACTION_WIFI_SETTINGS);
					BuShouSearchResult.this.startActivity(intent);
					BuShouSearchResult.this.overridePendingTransition(R.anim.push_left_in,
							R.anim.push_left_out);
				}
			});
			
		}
	
}
