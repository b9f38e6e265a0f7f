/*
 * Lets the user type Chinese text, sends it to a remote conversion service in one of three modes,
 * and shows input and result characters side by side, five per list row. Each mode button checks
 * the network and the input, stores the mode in change_mode_number, shows a loading dialog and
 * starts BackGetFanTiZi. That task fetches JSON through UtilGetJson and parses it into
 * fan_ti_zi_map. Back on the UI thread, it copies the "data" value into han_zi_result_str and
 * refills the static row list through getDataOfShowInListView. Copy, share and the row click
 * handlers then read these shared fields. A privacy dialog opens on each start until its accept
 * button stores a flag.
 */
package com.example.jinyici.ui;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.aitangba.swipeback.SwipeBackActivity;
import com.example.jinyici.data.HanZiData;
import com.sx.util.HandleJson;
import com.sx.util.JudgeNewworkCanUse;
import com.example.jinyici.util.SPUtil;
import com.example.jinyici.util.Util;
import com.sx.util.UtilAd;
import com.example.jinyici.util.UtilGetJson;
import com.sx.util.UtilHanZi;
import com.sx.util.WeiboDialogUtils;
import com.example.jinyici.view.PrivacyDialog;
import com.example.machen.fantizi.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FanTiZiJianTiZi extends SwipeBackActivity {
	EditText han_zi_input;
	String han_zi_input_str;
	ListView fan_ti_zi_change_result_listview;
	FanTiZiChangeResultAdapter fan_ti_zi_change_result_adapter;
	/**
	 * Static, so it is shared by every instance of this activity. The adapter built in initView
	 * holds this same list, so getDataOfShowInListView clears and refills it in place instead of
	 * replacing it.
	 */
	static List<Map<String, Object>> change_result_of_show_list=new ArrayList<Map<String, Object>>();; 
	
	/**
	 * Mode 0 labels the input 繁体字 and the result 简体字, 1 the reverse, and 2 (or any other value)
	 * labels the result 火星文. A button sets it before the task starts, because the request, the
	 * share text and the row clicks all read it.
	 */
	int change_mode_number;
	/**
	 * Filled by HandleJson in the background. Only its "data" entry is read here, and a null one
	 * counts as a failed load. The map is reused across conversions and is not cleared in this
	 * class.
	 */
	Map<String, Object> fan_ti_zi_map=new HashMap<String, Object>();
	
	/**
	 * 加载
	 */
	private Dialog mWeiboDialog;
	/**
	 * Converted text from the last successful task. While it is null or empty, copy and share only
	 * show a toast.
	 */
	String han_zi_result_str;
	/**
	 * Preference key for whether the privacy dialog was accepted. The exit button stores false and
	 * the accept button stores true.
	 */
	private String FAN_TI_ZI_PRIVACY="fan_ti_zi_privacy";
	private boolean isCheckPrivacy = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fan_ti_zi_jian_ti_zi);
		initView();
		// Runs after initView, so the shared typeface used by the toasts is already loaded.
		isCheckPrivacy = (Boolean) SPUtil.get(this, FAN_TI_ZI_PRIVACY, false);
		if (!isCheckPrivacy) {
			showPrivacy();
		}
	}
	
	private void initView() {
		// Static typeface used by toasts, the input box and every list cell, so it must be
		// assigned before any of those run.
		StartActivity.tf=Typeface.createFromAsset(getAssets(),"fonts/hanyiquantang.ttf");
        fan_ti_zi_change_result_listview=(ListView)findViewById(R.id.fan_ti_zi_change_result_listview);
		
		findViewById(R.id.clear_all_han_zi).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clearing re-enters the input's TextWatcher, whose first check skips empty text,
				// so clearing is never rolled back.
				han_zi_input.setText("");
			}
		});
		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		});
		// Opens a chooser for a plain-text email with a preset subject and body.
		findViewById(R.id.button_jian_yi).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				String[] recipients = new String[]{"feedback@mail.example", ""};
				emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "繁体字转换建议");
				emailIntent.putExtra(Intent.EXTRA_TEXT, "繁体字转换的建议:\n");
				emailIntent.setType("text/plain");
				startActivity(Intent.createChooser(emailIntent, "Choose Email Client"));
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		findViewById(R.id.fan_ti_to_jian_ti).setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				// The three conversion buttons follow the same sequence: network check,
				// empty-input check, then mode, loading dialog and task. Only the mode number
				// differs: 0 here, 1 and 2 below.
				if (!JudgeNewworkCanUse.checkNetworkAvailable(FanTiZiJianTiZi.this)) {
					remingNoWifi();
				} else {
					String str_han_zi_input = han_zi_input.getText().toString();
					if (str_han_zi_input == null || str_han_zi_input.equals("")) {
						Util.showToastOne("请输入汉字！", FanTiZiJianTiZi.this, StartActivity.tf);
					} else {
						// Set before execute, because doInBackground builds its request from this
						// field when it runs.
						change_mode_number=0;
						// Closed in onPostExecute on both the failure and the success path.
						mWeiboDialog = WeiboDialogUtils.createLoadingDialog(FanTiZiJianTiZi.this, "加载中...");
						han_zi_input_str=han_zi_input.getText().toString();
						// The text is passed through the constructor, so execute gets no
						// arguments.
						new BackGetFanTiZi(han_zi_input_str).execute();
					}
				}
			}
		});
		
		findViewById(R.id.jian_ti_to_fan_ti).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!JudgeNewworkCanUse.checkNetworkAvailable(FanTiZiJianTiZi.this)) {
					remingNoWifi();
				} else {
					String str_han_zi_input = han_zi_input.getText().toString();
					if (str_han_zi_input == null || str_han_zi_input.equals("")) {
						Util.showToastOne("请输入汉字！", FanTiZiJianTiZi.this, StartActivity.tf);
					} else {
						change_mode_number=1;
						mWeiboDialog = WeiboDialogUtils.createLoadingDialog(FanTiZiJianTiZi.this, "加载中...");
						han_zi_input_str=han_zi_input.getText().toString();
						new BackGetFanTiZi(han_zi_input_str).execute();
					}
				}
			}
		});
		
		findViewById(R.id.to_huo_xing_wen).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!JudgeNewworkCanUse.checkNetworkAvailable(FanTiZiJianTiZi.this)) {
					remingNoWifi();
				} else {
					String str_han_zi_input = han_zi_input.getText().toString();
					if (str_han_zi_input == null || str_han_zi_input.equals("")) {
						Util.showToastOne("请输入汉字！", FanTiZiJianTiZi.this, StartActivity.tf);
					} else {
						change_mode_number=2;
						mWeiboDialog = WeiboDialogUtils.createLoadingDialog(FanTiZiJianTiZi.this, "加载中...");
						han_zi_input_str=han_zi_input.getText().toString();
						new BackGetFanTiZi(han_zi_input_str).execute();
					}
				}
			 }
		});
		findViewById(R.id.button_copy_result).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Guard against a missing result. The text copied is the labelled two-line form
				// from getShareResultString, not the bare result.
				if (han_zi_result_str == null||han_zi_result_str.equals("")) {
					Toast.makeText(FanTiZiJianTiZi.this, "没有可复制结果", Toast.LENGTH_SHORT).show();
				} else {
					ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					cm.setText(getShareResultString());
					Toast.makeText(FanTiZiJianTiZi.this, "转换复制成功", Toast.LENGTH_SHORT).show();
				}
			}
		});
		findViewById(R.id.button_share_result).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (han_zi_result_str == null||han_zi_result_str.equals("")) {
					Toast.makeText(FanTiZiJianTiZi.this, "没有可分享结果", Toast.LENGTH_SHORT).show();
				} else {
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
					intent.putExtra(Intent.EXTRA_TEXT, getShareResultString());
					// Marks the chooser launch as a new task.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(Intent.createChooser(intent, getTitle()));
				}
			}
		});
		han_zi_input = (EditText) findViewById(R.id.han_zi_input);
		han_zi_input.setTypeface(StartActivity.tf);
		// SimpleAdapter binds each key to the cell with the same id, for example "input03" to
		// R.id.input03. Keys missing from a short last row bind as empty text, and getView relies
		// on that to drop those cells' click handlers.
		fan_ti_zi_change_result_adapter=new FanTiZiChangeResultAdapter(FanTiZiJianTiZi.this,change_result_of_show_list, R.layout.fan_ti_zi_change_result_item, 
				new String[] {"input01","input02","input03","input04","input05","result01","result02","result03","result04","result05"}, 
				new int[] {R.id.input01,R.id.input02,R.id.input03,R.id.input04,R.id.input05,R.id.result01,R.id.result02,R.id.result03,R.id.result04,R.id.result05});
		
		//判断是否是 除汉字外 字符  ，   不是汉字，恢复为修改前的内容
				han_zi_input.addTextChangedListener(new TextWatcher() {
					// Text before the current edit, recorded in beforeTextChanged and used to roll
					// back rejected input.
					String str_before;
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}
					
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						 str_before=s.toString();
					}
					
					@Override
					public void afterTextChanged(Editable s) {
						String str_after=s.toString();
						// Empty or unchanged text is not checked at all, which also keeps a
						// rollback from being checked against itself.
						if (!str_after.equals("")&&str_after!=null&&!str_after.equals(str_before)) {
							// Text is kept if UtilHanZi.isChinese accepts it, or if it lies wholly
							// in U+4E00–U+9FA5. It is also kept if one of the six listed marks
							// occurs after the first position and removing all six leaves only
							// characters in that range. Because && binds tighter than ||, the
							// punctuation test pairs only with the stripped-text test. Example:
							// "你好，世界" passes the last rule, while "，你好" fails it because indexOf
							// returns 0.
							if(UtilHanZi.isChinese(str_after)){
							}else if((str_after.matches("^[\u4E00-\u9FA5]{0,}$"))||(
									str_after.indexOf("，") > 0||str_after.indexOf("、") > 0||str_after.indexOf("？") > 0||str_after.indexOf("。") > 0||str_after.indexOf("！") > 0||str_after.indexOf("∶") > 0
									)&&(str_after.replaceAll("，", "").replaceAll("、", "").replaceAll("？", "").replaceAll("。", "").replaceAll("！", "").replaceAll("∶", "")
									).matches("^[\u4E00-\u9FA5]{0,}$")){
							}else if(str_after.equals("，")||str_after.equals("、")||str_after.equals("？")||str_after.equals("。")||str_after.equals("！")||str_after.equals("∶")){
								// A lone mark from the six is rolled back. This setText re-enters
								// the watcher, and the restored text, which was empty or accepted
								// before, is kept.
								han_zi_input.setText(str_before);
								Util.showToastOne("输入框必须汉字开头！", FanTiZiJianTiZi.this, StartActivity.tf);
							}else{
								// Anything else is rolled back, for example text containing Latin
								// letters or digits.
								han_zi_input.setText(str_before);
								Util.showToastOne("输入框只能输入汉字和标点符号！", FanTiZiJianTiZi.this, StartActivity.tf);
							}
						}
					}
				});
		
		// Applied after the watcher is attached, so preset text gets the same check. Since
		// str_before is then empty, rejected text leaves an empty box.
		String han_zi_wangt_to_change=getIntent().getStringExtra("han_zi_wangt_to_change");
		if (han_zi_wangt_to_change!=null) {
			han_zi_input.setText(han_zi_wangt_to_change);
		}
	}
	/**
	 * Runs the remote conversion off the UI thread, then fills the list and closes the loading
	 * dialog on the UI thread.
	 */
	class BackGetFanTiZi extends AsyncTask<String, Void, String>{
		
		private String han_zi_str;
		
		public BackGetFanTiZi(String han_zi_str) {
			this.han_zi_str=han_zi_str;
		}
		
		@Override
		protected String doInBackground(String... params) {
			// Stays empty on success. The actual result travels through fan_ti_zi_map, and the
			// return value only signals success (non-null) or failure (null).
			String fan_ti_zi_json="";
			try {
				//聚合繁体转换结果 json
				String jue_he_fan_ti_zi_json=UtilGetJson.getFanTiZiResultJsonString(han_zi_str,""+change_mode_number);
				System.out.println("聚合繁体转换结果 jue_he_fanttizi   ====    "+jue_he_fan_ti_zi_json);
				HandleJson.handleJuHeFanTiZiJson(jue_he_fan_ti_zi_json, fan_ti_zi_map);
				// A parsed response without "data" is treated the same as an exception.
				if (fan_ti_zi_map.get("data") == null) {
					fan_ti_zi_json = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				fan_ti_zi_json=null;
			}
			return fan_ti_zi_json;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// On failure the dialog is closed and a toast is shown. The list and han_zi_result_str
			// keep their previous contents.
			if (result == null) {
				WeiboDialogUtils.closeDialog(mWeiboDialog);
				Util.showToastOne(getString(R.string.load_failed), FanTiZiJianTiZi.this, StartActivity.tf);
				return;
			}
			// String concatenation turns a non-String "data" value into its toString form.
			han_zi_result_str=""+fan_ti_zi_map.get("data");
			getDataOfShowInListView(han_zi_input_str, han_zi_result_str);
			// Setting the adapter again makes the list redraw from the refilled shared list.
			fan_ti_zi_change_result_listview.setAdapter(fan_ti_zi_change_result_adapter);
			WeiboDialogUtils.closeDialog(mWeiboDialog);
		}
		
	}
	/**
	 * Builds a two-line labelled text. Example for mode 1 with input 汉 and result 漢: "简体字： 汉\n繁体字：
	 * 漢".
	 */
	private String getShareResultString() {
		String result;
		if (change_mode_number==0) {
			result= "繁体字： "+han_zi_input_str+"\n简体字： "+han_zi_result_str;
		} else if (change_mode_number==1) {
			result= "简体字： "+han_zi_input_str+"\n繁体字： "+han_zi_result_str;
		} else {
			result= "简体字： "+han_zi_input_str+"\n火星文： "+han_zi_result_str;
		}
		return result;
	}
	/**
	 * Counts the characters of HanZiData.ji_ben_han_zi_string that do or do not occur in
	 * ji_ben_han_zi_more_string. It prints each missing character and then both counts.
	 */
	private void test() {
		int number_another_string_no=0;
		int number_another_string_you=0;
		String ji_ben_han_zi_string=HanZiData.ji_ben_han_zi_string;
		String ji_ben_han_zi_more_string=HanZiData.ji_ben_han_zi_more_string;
		System.out.println("ji_ben_han_zi_string.length()   =  "+ji_ben_han_zi_string.length());
		for (int i = 0; i <ji_ben_han_zi_string.length(); i++) {
			String han_zi_str=ji_ben_han_zi_string.substring(i,i+1);
			if (ji_ben_han_zi_more_string.indexOf(han_zi_str)<0) {
				number_another_string_no++;
				System.out.println("han_zi_str   =  "+han_zi_str);
			} else {
				number_another_string_you++;
			}
		}
		System.out.println("number_another_string_no   =  "+number_another_string_no);
		System.out.println("number_another_string_you   =  "+number_another_string_you);
	}
	

	
	/**
	 * Splits input and result into rows of five cell pairs, paired by position.
	 */
	public void getDataOfShowInListView(String han_zi_input_str, String han_zi_result_str) {
		change_result_of_show_list.clear();
		Map<String, Object> input_and_result_map=new HashMap<String, Object>();
		// Works per Java char, so input character i is paired with result character i.
		for (int i = 0; i < han_zi_input_str.length(); i++) {
				String han_zi_input=han_zi_input_str.substring(i, i+1);
				// A result shorter than the input pads with empty cells, and extra result
				// characters are dropped.
				String han_zi_result_=i < han_zi_result_str.length() ? han_zi_result_str.substring(i, i+1) : "";
				
				// Trace for seven characters: i=0..4 fill keys 01–05. At i=5 the full map is added
				// and a new one gets input01, and i=6 fills input02. The last row is added after
				// the loop, giving 2 rows.
				int n=i%5;
				switch (n) {
				case 0:
					if(i!=0){
						if(input_and_result_map.size()!=0){
							change_result_of_show_list.add(input_and_result_map);
						}
						input_and_result_map=new HashMap<String, Object>();
						System.out.println("result_of_show的size() = "+change_result_of_show_list.size());
						}
						input_and_result_map.put("input01", ""+han_zi_input);
						input_and_result_map.put("result01", ""+han_zi_result_);
					break;
				case 1:
						input_and_result_map.put("input02", ""+han_zi_input);
						input_and_result_map.put("result02", ""+han_zi_result_);
					break;
				case 2:
						input_and_result_map.put("input03", ""+han_zi_input);
						input_and_result_map.put("result03", ""+han_zi_result_);
					break;	
				case 3:
						input_and_result_map.put("input04", ""+han_zi_input);
						input_and_result_map.put("result04", ""+han_zi_result_);
					break;
				case 4:
						input_and_result_map.put("input05", ""+han_zi_input);
						input_and_result_map.put("result05", ""+han_zi_result_);
					break;

				default:
					break;
				}
		}
		// Always adds the final map, so the list is never left empty. An empty input would give
		// one blank row.
		change_result_of_show_list.add(input_and_result_map);
	}
	
	/**
	 * Adds typeface, dictionary clicks and occasional ad slots to SimpleAdapter's text binding.
	 */
	public class FanTiZiChangeResultAdapter extends SimpleAdapter{
		public FanTiZiChangeResultAdapter(Context context,
				List<? extends Map<String, ?>> data, int resource,
				String[] from, int[] to) {
			super(context, data, resource, from, to);
		}
		
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// The superclass binds this row's texts first, so the emptiness checks below see the
			// current row even when a view is recycled.
			View localView = super.getView(position, convertView, parent);
			
			final TextView input01=((TextView)localView.findViewById(R.id.input01));
			final TextView input02=((TextView)localView.findViewById(R.id.input02));
			final TextView input03=((TextView)localView.findViewById(R.id.input03));
			final TextView input04=((TextView)localView.findViewById(R.id.input04));
			final TextView input05=((TextView)localView.findViewById(R.id.input05));
			
			input01.setTypeface(StartActivity.tf);
			input02.setTypeface(StartActivity.tf);
			input03.setTypeface(StartActivity.tf);
			input04.setTypeface(StartActivity.tf);
			input05.setTypeface(StartActivity.tf);
			
			final TextView result01=((TextView)localView.findViewById(R.id.result01));
			final TextView result02=((TextView)localView.findViewById(R.id.result02));
			final TextView result03=((TextView)localView.findViewById(R.id.result03));
			final TextView result04=((TextView)localView.findViewById(R.id.result04));
			final TextView result05=((TextView)localView.findViewById(R.id.result05));
			
			result01.setTypeface(StartActivity.tf);
			result02.setTypeface(StartActivity.tf);
			result03.setTypeface(StartActivity.tf);
			result04.setTypeface(StartActivity.tf);
			result05.setTypeface(StartActivity.tf);
			
			// A filled cell gets a click handler, and an empty one gets null so a recycled view
			// cannot keep an old handler.
			if (!(input01.getText().toString().equals(""))) {
				localView.findViewById(R.id.han_zi_layout01).setOnClickListener(new View.OnClickListener() {	
					@Override
					public void onClick(View v) {
						if (!JudgeNewworkCanUse.checkNetworkAvailable(FanTiZiJianTiZi.this)) {
							remingNoWifi();
						}else {
							String str=input01.getText().toString();
							//判断是否是纯汉字
							if(str.matches("^[\u4E00-\u9FA5]{0,}$")){
								Intent it01=new Intent(FanTiZiJianTiZi.this,com.example.jinyici.ui.XinHuaZiDian.class);
								// Going by the labels in getShareResultString, the character sent
								// is the one labelled 简体字 in every mode. That is the input in
								// modes 1 and 2 and the result in mode 0.
								if(change_mode_number==1||change_mode_number==2){
									it01.putExtra("hanzi", input01.getText().toString());
								}else{
									it01.putExtra("hanzi", result01.getText().toString());
								}
								startActivity(it01);
								overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							}
						}
					};
				});
			} else {
				localView.findViewById(R.id.han_zi_layout01).setOnClickListener(null);
			}
			// Cells two to five repeat the first cell's logic with their own views and layout ids.
			if (!(input02.getText().toString().equals(""))) {
				localView.findViewById(R.id.han_zi_layout02).setOnClickListener(new View.OnClickListener() {	
					@Override
					public void onClick(View v) {
						if (!JudgeNewworkCanUse.checkNetworkAvailable(FanTiZiJianTiZi.this)) {
							remingNoWifi();
						}else {
							String str=input02.getText().toString();
							//判断是否是纯汉字
							if(str.matches("^[\u4E00-\u9FA5]{0,}$")){
								Intent it01=new Intent(FanTiZiJianTiZi.this,com.example.jinyici.ui.XinHuaZiDian.class);
								if(change_mode_number==1||change_mode_number==2){
									it01.putExtra("hanzi", input02.getText().toString());
								}else{
									it01.putExtra("hanzi", result02.getText().toString());
								}
								startActivity(it01);
								overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							}
						}
					};
				});
			} else {
				localView.findViewById(R.id.han_zi_layout02).setOnClickListener(null);
			}
			
			if (!(input03.getText().toString().equals(""))) {
				localView.findViewById(R.id.han_zi_layout03).setOnClickListener(new View.OnClickListener() {	
					@Override
					public void onClick(View v) {
						if (!JudgeNewworkCanUse.checkNetworkAvailable(FanTiZiJianTiZi.this)) {
							remingNoWifi();
						}else {
							String str=input03.getText().toString();
							//判断是否是纯汉字
							if(str.matches("^[\u4E00-\u9FA5]{0,}$")){
								Intent it01=new Intent(FanTiZiJianTiZi.this,com.example.jinyici.ui.XinHuaZiDian.class);
								if(change_mode_number==1||change_mode_number==2){
									it01.putExtra("hanzi", input03.getText().toString());
								}else{
									it01.putExtra("hanzi", result03.getText().toString());
								}
								startActivity(it01);
								overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							}
						}
					};
				});
			} else {
				localView.findViewById(R.id.han_zi_layout03).setOnClickListener(null);
			}
			
			if (!(input04.getText().toString().equals(""))) {
				localView.findViewById(R.id.han_zi_layout04).setOnClickListener(new View.OnClickListener() {	
					@Override
					public void onClick(View v) {
						if (!JudgeNewworkCanUse.checkNetworkAvailable(FanTiZiJianTiZi.this)) {
							remingNoWifi();
						}else {
							String str=input04.getText().toString();
							//判断是否是纯汉字
							if(str.matches("^[\u4E00-\u9FA5]{0,}$")){
								Intent it01=new Intent(FanTiZiJianTiZi.this,com.example.jinyici.ui.XinHuaZiDian.class);
								if(change_mode_number==1||change_mode_number==2){
									it01.putExtra("hanzi", input04.getText().toString());
								}else{
									it01.putExtra("hanzi", result04.getText().toString());
								}
								startActivity(it01);
								overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							}
						}
					};
				});
			} else {
				localView.findViewById(R.id.han_zi_layout04).setOnClickListener(null);
			}
			if (!(input05.getText().toString().equals(""))) {
				localView.findViewById(R.id.han_zi_layout05).setOnClickListener(new View.OnClickListener() {	
					@Override
					public void onClick(View v) {
						if (!JudgeNewworkCanUse.checkNetworkAvailable(FanTiZiJianTiZi.this)) {
							remingNoWifi();
						}else {
							String str=input05.getText().toString();
							//判断是否是纯汉字
							if(str.matches("^[\u4E00-\u9FA5]{0,}$")){
								Intent it01=new Intent(FanTiZiJianTiZi.this,com.example.jinyici.ui.XinHuaZiDian.class);
								if(change_mode_number==1||change_mode_number==2){
									it01.putExtra("hanzi", input05.getText().toString());
								}else{
									it01.putExtra("hanzi", result05.getText().toString());
								}
								startActivity(it01);
								overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							}
						}
					};
				});
			} else {
				localView.findViewById(R.id.han_zi_layout05).setOnClickListener(null);
			}
			// Rows 3, 6, 9 and so on get an ad, row 0 never does, and other rows hide the
			// container.
			if (position != 0 && position % 3 == 0) {
				LinearLayout container00 = (LinearLayout) localView.findViewById(com.sx.brainsharp.R.id.rl00);
				// Emptied first so a recycled row does not stack a second ad.
				container00.removeAllViews();
				UtilAd.showSmallCustomAd(container00, FanTiZiJianTiZi.this);
			} else {
				LinearLayout container00 = (LinearLayout) localView.findViewById(com.sx.brainsharp.R.id.rl00);
				container00.setVisibility(View.GONE);
			}
			return localView;
		}
	}

	/**
	 * Shown when a network check fails. The left button closes it, and the right one opens Wi-Fi
	 * settings while the dialog stays open.
	 */
	public void remingNoWifi() {
		final MaterialDialog dialog = new MaterialDialog(FanTiZiJianTiZi.this);
		dialog.content("手机没有网络，请先连接网络!").btnText("关闭", "连接网络").showAnim(new BounceTopEnter()).dismissAnim(new SlideBottomExit()).show();
		dialog.setOnBtnClickL(new OnBtnClickL() {
			@Override
			public void onBtnClick() {
				dialog.dismiss();
			}
		}, new OnBtnClickL() {
			@Override
			public void onBtnClick() {
				Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}
	/**
	 * Builds the privacy dialog, with the two key phrases in the tips made blue, larger and
	 * tappable.
	 */
	private void showPrivacy() {
		final PrivacyDialog dialog = new PrivacyDialog(this, R.layout.dialog_privacy);
		TextView tv_privacy_tips = dialog.findViewById(R.id.tv_privacy_tips);
		TextView btn_exit = dialog.findViewById(R.id.btn_exit);
		TextView btn_enter = dialog.findViewById(R.id.btn_enter);
		dialog.show();
        String string = getResources().getString(R.string.privacy_tips);
        String key1 = getResources().getString(R.string.privacy_tips_key1);
        String key2 = getResources().getString(R.string.privacy_tips_key2);
        // Both key strings must occur in the tips text. Otherwise indexOf gives -1 and setSpan
        // receives an invalid range.
        int ksy1Start = string.indexOf(key1);
        int ksy2Start = string.indexOf(key2);
        SpannableString spannedString = new SpannableString(string);
        ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.colorBlue));
        // Blue color, an 18dp size (true means the size is in dip) and a click target are all
        // applied over the same two ranges.
        spannedString.setSpan(span1, ksy1Start,ksy1Start+key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.colorBlue));
        spannedString.setSpan(span2, ksy2Start,ksy2Start+key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(18, true);
        spannedString.setSpan(sizeSpan1, ksy1Start,ksy1Start+key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(18, true);
        spannedString.setSpan(sizeSpan2, ksy2Start,ksy2Start+key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan c1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FanTiZiJianTiZi.this, UserAgreementActivity.class);
                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the clickable phrases from being underlined.
                ds.setUnderlineText(false);
            }
        };
        spannedString.setSpan(c1, ksy1Start,ksy1Start+key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan c2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FanTiZiJianTiZi.this, PrivacyActivity.class);
                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannedString.setSpan(c2, ksy2Start,ksy2Start+key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Removes the tap highlight. LinkMovementMethod is what passes taps to the ClickableSpans.
        tv_privacy_tips.setHighlightColor(Color.TRANSPARENT);
        tv_privacy_tips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_privacy_tips.setText(spannedString);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Dialog width is 80% of the display width, for example 1080 px gives 864.
        params.width = (int) (defaultDisplay.getWidth() * 0.8);
        dialog.getWindow().setAttributes(params);
		btn_exit.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dialog.dismiss();
				// Stores false and closes the screen, so the dialog appears again on the next
				// start.
				SPUtil.put(FanTiZiJianTiZi.this, FAN_TI_ZI_PRIVACY, false);
				finish();
			}
		});
		btn_enter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				// Stores true, so onCreate skips the dialog from then on.
				SPUtil.put(FanTiZiJianTiZi.this, FAN_TI_ZI_PRIVACY, true);
				Toast.makeText(FanTiZiJianTiZi.this, getString(R.string.confirmed),Toast.LENGTH_SHORT).show();
			}
		});
	}
}
