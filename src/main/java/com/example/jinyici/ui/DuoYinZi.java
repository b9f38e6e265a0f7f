/*
 * Lists Chinese characters that have more than one pinyin reading, each as a row with the
 * character and up to ten reading buttons. A BackGetDuoYinZi task picks the characters: with no
 * query it loads a cached string, building it once from HanZiData, and with a query it keeps only
 * the query's characters that have several readings. Its onPostExecute fills the shared
 * duo_yin_zi_adapter_data list and then creates or refreshes DuoYinZiAdapter. DuoYinZiAdapter lays
 * out each row and opens the dictionary or pinyin search screen on a tap. Every load opens a
 * loading dialog first, and the task closes it when it finishes.
 */
package com.example.jinyici.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.aitangba.swipeback.SwipeBackActivity;
import com.example.jinyici.data.HanZiData;
import com.sx.util.JudgeNewworkCanUse;
import com.example.jinyici.util.PinYinHandle;
import com.example.jinyici.util.Util;
import com.sx.util.UtilAd;
import com.example.jinyici.util.UtilAnimation;
import com.sx.util.UtilEdit;
import com.example.jinyici.util.UtilHanZiToPinYin;
import com.sx.util.WeiboDialogUtils;
import com.example.machen.fantizi.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DuoYinZi extends SwipeBackActivity {

	/**
	 * Holds the loading dialog opened most recently before a BackGetDuoYinZi run; onPostExecute
	 * closes whatever dialog this field refers to at that moment.
	 */
	private Dialog mWeiboDialog;
	EditText duo_yin_zi_input;
	ListView duo_yin_zi_listview;
	DuoYinZiAdapter duoYinZiAdapter;
	/**
	 * Keys under which getDuoYinZiAdapterData stores a character's readings, in order; they must
	 * match the from-keys given to DuoYinZiAdapter in onPostExecute, or the readings will not bind
	 * to the pinyin buttons.
	 */
	String[] pin_yin_string_array = new String[] {"piyin01", "piyin02", "piyin03", "piyin04", "piyin05", "piyin06", "piyin07", "piyin08", "piyin09", "piyin10"};
	/**
	 * The same list instance is cleared and refilled on every load, so the adapter built on the
	 * first load keeps showing current data after notifyDataSetChanged.
	 */
	List<Map<String,Object>> duo_yin_zi_adapter_data = new ArrayList<Map<String,Object>>(); // ListView列表使用的数据Adapter

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.duo_yin_zi);
		
		/** 返回按钮 */
		findViewById(R.id.exit_app).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				DuoYinZi.this.finish();
				DuoYinZi.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		});
		
		duo_yin_zi_listview = (ListView) findViewById(R.id.duo_yin_zi_listview);
		
		/** 搜索  */
		findViewById(R.id.duo_yin_zi_search_layout).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles the search bar: it slides out when visible and slides in otherwise.
				if (findViewById(R.id.duo_yin_zi_input_layout).getVisibility() == View.VISIBLE) {
					UtilAnimation.addTopMoveOutAnimation(findViewById(R.id.duo_yin_zi_input_layout));
				} else {
					UtilAnimation.addTopMoveInAnimation(findViewById(R.id.duo_yin_zi_input_layout));
				}
			}
		});
		
		/** 清空搜索框的文字内容  */
		findViewById(R.id.search_text_delete_bt).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				duo_yin_zi_input.setText("");
			}
		});
		
		duo_yin_zi_input = (EditText)findViewById(R.id.duo_yin_zi_input);
		
		/** 点击键盘搜索键触发该方法 */
		duo_yin_zi_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean flag = false;
				// Only the keyboard's search action is handled and consumed; any other action
				// returns false so the editor keeps its default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					if (imm.isActive()) {  // 如果键盘此时是打开的状态
						imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);  // 隐藏键盘
					}
					
					// A search runs only while a network is available; otherwise a dialog offers
					// to open the Wi-Fi settings.
					if(!JudgeNewworkCanUse.checkNetworkAvailable(DuoYinZi.this)){
						remingNoWifi();
					} else {
						/** 获取输入框中的文本内容  */
						String str_search = duo_yin_zi_input.getText().toString();
						if (str_search != null && !str_search.equals("")) {
							if (str_search.length() >= 4 && !str_search.startsWith("，") && str_search.endsWith("，")) {
							}
							
							// The range covers the basic CJK ideograph block; any other character
							// makes the search do nothing, without a message.
							if (str_search.matches("^[\\u4e00-\\u9fa5]{0,}$")) {  // 判断输入框中输入的字符是不是中文
								mWeiboDialog = WeiboDialogUtils.createLoadingDialog(DuoYinZi.this, "加载中...");
								// The task keeps only the query's characters with more than one
								// reading, so three typed characters of which one is polyphonic
								// give a single row.
								new BackGetDuoYinZi(duo_yin_zi_input.getText().toString()).execute();
							}
								
						} else {
							Util.showToastOne("请输入要查询的内容", DuoYinZi.this, StartActivity.tf);
						}
					}
					flag = true;
				}
				return flag;
			}
		});
		
		/** 点击搜索图标  */
		findViewById(R.id.search_icon_bt).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the search icon follows the same checks as the keyboard search action
				// above.
				if(!JudgeNewworkCanUse.checkNetworkAvailable(DuoYinZi.this)){
					remingNoWifi();
				} else {
					/** 获取输入框中的文本内容  */
					String str_search = duo_yin_zi_input.getText().toString();
					if (str_search != null && !str_search.equals("")) {
						if (str_search.length() >= 4 && !str_search.startsWith("，") && str_search.endsWith("，")) {
						}
						
						if (str_search.matches("^[\\u4e00-\\u9fa5]{0,}$")) {  // 判断输入框中输入的字符是不是中文
							mWeiboDialog = WeiboDialogUtils.createLoadingDialog(DuoYinZi.this, "加载中...");
							new BackGetDuoYinZi(duo_yin_zi_input.getText().toString()).execute();
						}
							
					} else {
						Util.showToastOne("请输入要查询的内容", DuoYinZi.this, StartActivity.tf);
					}
				}
			}
		});
		
		/** 输入框内容变化监听  */
		duo_yin_zi_input.addTextChangedListener(new TextWatcher() {
			// Captured before every edit so afterTextChanged can put the previous text back when
			// the new text is rejected.
			String str_before;  // 输入框变化前的内容
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				str_before = s.toString();
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String str_after = s.toString();  // 输入框变化后的内容
				
				// Clearing the box reloads the full cached list rather than leaving the list
				// empty.
				if (str_after == null || str_after.equals("")) {
					findViewById(R.id.search_text_delete_bt).setVisibility(View.GONE);
					mWeiboDialog = WeiboDialogUtils.createLoadingDialog(DuoYinZi.this, "加载中...");
					new BackGetDuoYinZi(null).execute();

				} else {
					// Calling setText inside this watcher runs the watcher again, and unchanged
					// text is ignored here.
					if (str_after.equals(str_before)) {
						return;
					} else {
						
						// Input is capped at ten characters: an eleventh character restores the
						// previous text.
						if (str_after.length() > 10) {
							duo_yin_zi_input.setText(str_before);
							return;
						}
						findViewById(R.id.search_text_delete_bt).setVisibility(View.VISIBLE);
						
						// Typing only checks the text and never starts a search; text with
						// anything other than Chinese characters is reverted and a toast explains
						// why.
						if (str_after.matches("^[\\u4e00-\\u9fa5]{0,}$")) {  // 判断输入框中输入的字符是不是中文
							
						} else {
							duo_yin_zi_input.setText(str_before);
							Util.showToastOne("输入框只能输入汉字！", DuoYinZi.this, StartActivity.tf);
							return;
						}
					}
				}
			}
		});

		/** 显示加载框 */
		mWeiboDialog = WeiboDialogUtils.createLoadingDialog(DuoYinZi.this, "加载中...");
		// A null query makes the task load the full cached list of polyphonic characters.
		new BackGetDuoYinZi(null).execute();
	}

	/**
	 * 得到多音子Adapter的Data
	 * @param duo_yin_zi_str 作为基础的那个多音字字符串
	 */
	private void getDuoYinZiAdapterData(String duo_yin_zi_str){
		
		// Clearing first stops rows from earlier searches piling up, because the list object is
		// shared with the adapter.
		duo_yin_zi_adapter_data.clear();
		
		// Builds one map per character, holding the character under "han_zi" and its readings
		// under the pin_yin_string_array keys.
		for (int i = 0; i < duo_yin_zi_str.length(); i++) {
			Map<String,Object> duo_yin_zi_single_map = new HashMap<String, Object>();
			String current_han_zi_str = duo_yin_zi_str.substring(i, i + 1);
			duo_yin_zi_single_map.put("han_zi", current_han_zi_str);
			
			String[] pinyin_array = UtilHanZiToPinYin.toPinYin(current_han_zi_str.charAt(0));
			for (int j = 0; j < pinyin_array.length; j++) {
				// Readings beyond the tenth have no key and no button, so a character with twelve
				// readings shows only its first ten.
				if (j < pin_yin_string_array.length) {
					duo_yin_zi_single_map.put(pin_yin_string_array[j], pinyin_array[j]);
System.out.println("循环运行了");
					
				}
			}
			duo_yin_zi_adapter_data.add(duo_yin_zi_single_map);
		}
System.out.println("duo_yin_zi_adapter_data.size()  = " + duo_yin_zi_adapter_data.size());
System.out.println("duo_yin_zi_adapter_data  = " + duo_yin_zi_adapter_data);
	}
	
	/**
	 * 传入一个汉字字符串，得到一个多音字的汉字字符串
	 * @param ji_ben_han_zi  基础汉字
	 * @return  得到的多音字汉字
	 */
	private String getDuoYinZiHanZi(String ji_ben_han_zi){
		// Characters are appended in input order, and any character with a single reading is
		// dropped.
		String duo_yin_zi_han_zi_str = "";
		for (int i = 0; i < ji_ben_han_zi.length(); i++) {
			if (UtilHanZiToPinYin.toPinYin(ji_ben_han_zi.charAt(i)).length > 1) {
				duo_yin_zi_han_zi_str = duo_yin_zi_han_zi_str + ji_ben_han_zi.charAt(i);
			}
		}
		
System.out.println("得到的多音字汉字字符串    =  " + duo_yin_zi_han_zi_str);

		return duo_yin_zi_han_zi_str;
	}


	/**
	 * 网络连接不可用状态弹出的对话框
	 */
	public void remingNoWifi(){
		// The first button only dismisses the dialog; the second opens the system Wi-Fi settings
		// with a slide-in animation.
		final MaterialDialog dialog = new MaterialDialog(DuoYinZi.this);
		dialog.content("手机没有网络，请先连接网络!")
		.btnText("关闭", "连接网络")
		.showAnim(new BounceTopEnter())
		.dismissAnim(new SlideBottomExit())
		.show();
		dialog.setOnBtnClickL(new OnBtnClickL() {
			@Override
			public void onBtnClick() {
				dialog.dismiss();
			}
		}, new OnBtnClickL() {
			@Override
			public void onBtnClick() {
				Intent intent = new Intent (Settings.ACTION_WIFI_SETTINGS);
				startActivity(intent);
				DuoYinZi.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}



	/**
	 * The query comes in through the constructor and the execute parameters go unused.
	 * doInBackground works off the UI thread, and onPostExecute updates the list on the UI thread.
	 */
	class BackGetDuoYinZi extends AsyncTask<String, Void, String> {
		String ji_ben_han_zi_str;
		public BackGetDuoYinZi(String ji_ben_han_zi_str) {
			this.ji_ben_han_zi_str = ji_ben_han_zi_str;
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				
				String duo_yin_zi_han_zi_str = "";
				// With no query, the full list is stored under "duiYinZiString" and computed from
				// HanZiData only when that entry is missing or empty.
				if (ji_ben_han_zi_str == null) {
					
					if (UtilEdit.readString(DuoYinZi.this, "duiYinZiString") == null || UtilEdit.readString(DuoYinZi.this, "duiYinZiString").equals("")) {
						// 需要得到的多音字字符串
						duo_yin_zi_han_zi_str = getDuoYinZiHanZi(HanZiData.ji_ben_han_zi_more_string);
						UtilEdit.saveString(DuoYinZi.this, "duiYinZiString", duo_yin_zi_han_zi_str);
					}
					
					// The value is read back from storage, so the first run and later runs return
					// the same stored string.
					duo_yin_zi_han_zi_str = UtilEdit.readString(DuoYinZi.this, "duiYinZiString");
				} else {
					duo_yin_zi_han_zi_str = getDuoYinZiHanZi(ji_ben_han_zi_str);
				}
				return duo_yin_zi_han_zi_str;
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Reached only after an exception, in which case the task returns null.
			return null;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			getDuoYinZiAdapterData(result);
			

			// The adapter is created and attached on the first result; later results only notify
			// it, because it already wraps the shared list.
			if (duoYinZiAdapter == null) {
				duoYinZiAdapter = new DuoYinZiAdapter(
						DuoYinZi.this,
						duo_yin_zi_adapter_data,
						R.layout.duo_yin_zi_item,
						new String[] {"han_zi", "piyin01", "piyin02", "piyin03", "piyin04", "piyin05", "piyin06", "piyin07", "piyin08", "piyin09", "piyin10"},
						new int[] {R.id.han_zi, R.id.pinyin01, R.id.pinyin02, R.id.pinyin03, R.id.pinyin04, R.id.pinyin05, R.id.pinyin06, R.id.pinyin07, R.id.pinyin08, R.id.pinyin09, R.id.pinyin10});
				duo_yin_zi_listview.setAdapter(duoYinZiAdapter);
			} else {
				duoYinZiAdapter.notifyDataSetChanged();
			}
			

			// The loading dialog is closed only after the list has been updated.
			WeiboDialogUtils.closeDialog(mWeiboDialog);
		}
	}
	
	/**
	 * 多音字ListView的SimpleAdapter派生类
	 */
	public class DuoYinZiAdapter extends SimpleAdapter{

		public DuoYinZiAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from,
				int[] to) {
			super(context, data, resource, from, to);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// super.getView binds this row's map into the views, so the han_zi button text read
			// below is this row's character.
			View localView = super.getView(position, convertView, parent);
			
			// Ten reading buttons with nine separators between them; separator k sits between
			// buttons k and k+1.
			final Button[] button_pinyin = new Button[10];
			final Button[] button_jiange = new Button[9];  // 拼音之间的间隔符数组
			
			button_pinyin[0] = (Button)localView.findViewById(R.id.pinyin01);
			button_jiange[0] = (Button)localView.findViewById(R.id.pinyin_jiange01);
			button_pinyin[1] = (Button)localView.findViewById(R.id.pinyin02);
			button_jiange[1] = (Button)localView.findViewById(R.id.pinyin_jiange02);
			button_pinyin[2] = (Button)localView.findViewById(R.id.pinyin03);
			button_jiange[2] = (Button)localView.findViewById(R.id.pinyin_jiange03);
			button_pinyin[3] = (Button)localView.findViewById(R.id.pinyin04);
			button_jiange[3] = (Button)localView.findViewById(R.id.pinyin_jiange04);
			button_pinyin[4] = (Button)localView.findViewById(R.id.pinyin05);
			button_jiange[4] = (Button)localView.findViewById(R.id.pinyin_jiange05);
			button_pinyin[5] = (Button)localView.findViewById(R.id.pinyin06);
			button_jiange[5] = (Button)localView.findViewById(R.id.pinyin_jiange06);
			button_pinyin[6] = (Button)localView.findViewById(R.id.pinyin07);
			button_jiange[6] = (Button)localView.findViewById(R.id.pinyin_jiange07);
			button_pinyin[7] = (Button)localView.findViewById(R.id.pinyin08);
			button_jiange[7] = (Button)localView.findViewById(R.id.pinyin_jiange08);
			button_pinyin[8] = (Button)localView.findViewById(R.id.pinyin09);
			button_jiange[8] = (Button)localView.findViewById(R.id.pinyin_jiange09);
			button_pinyin[9] = (Button)localView.findViewById(R.id.pinyin10);
			
			final Button han_zi = (Button)localView.findViewById(R.id.han_zi);
			// The character is read back from the bound button and is used below to recompute its
			// readings.
			String str_han_zi = han_zi.getText().toString();  // 汉字按钮中的文本
			
			han_zi.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent it01=new Intent(DuoYinZi.this,XinHuaZiDian.class);
					// The dictionary screen receives the character under the "hanzi" extra.
					it01.putExtra("hanzi", han_zi.getText().toString());
					startActivity(it01);
					DuoYinZi.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
			});
			
			// Row views are recycled, so every reading button is first made visible again and then
			// hidden below as needed.
			for (int i = 0; i < button_pinyin.length; i++) {
				button_pinyin[i].setVisibility(View.VISIBLE);
				
				String[] pinyin_array = UtilHanZiToPinYin.toPinYin(str_han_zi.charAt(0));
				
				final Button current_pin_yin_button = button_pinyin[i];
				
				// Only buttons that hold a reading get a click listener.
				if (i <= pinyin_array.length - 1) {
					button_pinyin[i].setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							
							String current_pin_yin_str = current_pin_yin_button.getText().toString();
							// PinYinHandle turns the displayed reading into the form passed to
							// PinYinSearchResult under "pinyin".
							current_pin_yin_str = PinYinHandle.getSearchedPinYin(current_pin_yin_str);
							
							// 跳转到拼音搜索汉字界面
							Intent it01=new Intent(DuoYinZi.this,PinYinSearchResult.class);
							it01.putExtra("pinyin", current_pin_yin_str);
							startActivity(it01);
							DuoYinZi.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
						}
					});
				}
				
				// The button for the last reading gets the cancel_dialog background and those
				// between the first and the last get middle_dialog; the first keeps its layout
				// background.
				if (i == pinyin_array.length - 1) {
					button_pinyin[i].setBackgroundResource(R.drawable.cancel_dialog);
				}
				if (i > 0 && i < pinyin_array.length - 1) {
					button_pinyin[i].setBackgroundResource(R.drawable.middle_dialog);
				}
			}
			for (int i = 0; i < button_jiange.length; i++) {
				button_jiange[i].setVisibility(View.VISIBLE);
			}
			

			// Hides the unused slots. With 3 readings, separator 2 is hidden at i=2, buttons and
			// separators 3 to 8 are hidden, and i=9 hides only button 9, because no tenth
			// separator exists.
			if (str_han_zi != null && str_han_zi.length() > 0) {
				String[] pinyin_array = UtilHanZiToPinYin.toPinYin(str_han_zi.charAt(0));
				for (int i = pinyin_array.length - 1; i < button_pinyin.length; i++) {
					if (i == pinyin_array.length - 1) {
						button_jiange[i].setVisibility(View.GONE);
					} else if (i == button_pinyin.length - 1) {
						button_pinyin[i].setVisibility(View.GONE);
					} else {
						button_jiange[i].setVisibility(View.GONE);
						button_pinyin[i].setVisibility(View.GONE);
					}
 				}
			}
			
			// Every fifth row except the first hosts a small ad, with old ad views removed first;
			// every other row hides the ad container.
			if(position != 0&&position%5==0){
				LinearLayout container00  = (LinearLayout) localView.findViewById(com.sx.brainsharp.R.id.rl00);    
		         container00.removeAllViews();
				 UtilAd.showSmallCustomAd(container00,DuoYinZi.this);
			}
		    else {
		         
				LinearLayout container00  = (LinearLayout)localView.findViewById(com.sx.brainsharp.R.id.rl00);    
		         container00.setVisibility(View.GONE);
		        		    }
			return localView;
		}
		
	}
}
