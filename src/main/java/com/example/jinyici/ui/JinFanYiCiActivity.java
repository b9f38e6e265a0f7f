/*
 * Looks up a Chinese word and shows its pinyin, an explanation, and two word lists under the tab
 * titles in mTitles. A lookup can start from four places: the keyboard search action, the search
 * icon, a history tag, or a "ciyu" intent extra. Each entry point sets current_ci_yu_str, opens a
 * loading dialog and runs BackGetCiYuXinXi. That task reads a matching stored CiYu row through
 * LitePal or fetches JSON through GetJson, and parses it with HandleJson. onPostExecute then fills
 * the shared lists behind both adapters, the text views and the big character buttons, and
 * replaces the stored row for that word. The stored CiYu rows also serve as the search history
 * shown as tags.
 */
package com.example.jinyici.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.aitangba.swipeback.SwipeBackActivity;
import com.example.jinyici.adapter.TestAdapter;
import com.example.jinyici.bean.CiYu;
import com.sx.util.GetJson;
import com.sx.util.HandleJson;
import com.sx.util.JudgeNewworkCanUse;
import com.example.jinyici.util.PinYinHandle;
import com.example.jinyici.util.T;
import com.example.jinyici.util.Util;
import com.sx.util.UtilAd;
import com.sx.util.WeiboDialogUtils;
import com.example.machen.fantizi.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.widget.NormalListDialog;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;
import org.litepal.tablemanager.Connector;

public class JinFanYiCiActivity extends SwipeBackActivity {
	/**
	 * The word being looked up. Every entry point sets it before starting the task, and the task,
	 * onPostExecute and showBigTextCiYu all read it.
	 */
	String current_ci_yu_str ;
	
	RelativeLayout big_ci_yu_text_layout;
	SegmentTabLayout tab_view;
	
	TagContainerLayout ci_yu_search_history;
	TextView ci_yu;
	TextView pin_yin;
	TextView jie_shi;
	ListView jin_yi_ci_listview;
	
	/**
	 * Both adapters use the same layout and keys but wrap separate lists. Switching tabs just
	 * swaps which adapter the single list view shows.
	 */
	JinYinCiAdapter jinYiCiAdapter;
	JinYinCiAdapter fanYiCiAdapter;
	
	/**
	 * Tab index 0 selects jinYiCiAdapter and any other index selects fanYiCiAdapter, both here and
	 * in onPostExecute.
	 */
	private String[] mTitles = {"近义词", "反义词"};
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jin_fan_yi_ci);
		// initViews must run after setContentView and before the listeners below, because they use
		// the view fields it assigns.
		initViews();
		
		LinearLayout container00 = (LinearLayout)findViewById(com.sx.brainsharp.R.id.rl00);
		UtilAd.showSmallCustomAd(container00, this);
		
		// The empty view shows whenever the current adapter has no rows, including before the
		// first lookup.
		View emptyView = this.findViewById(R.id.emptyview);
		jin_yi_ci_listview.setEmptyView(emptyView);

		// History is shown at start and hidden again by onPostExecute once a lookup succeeds.
		showCiYuSearchHistory();

		// Opens the LitePal database, creating its tables if they do not exist yet.
		Connector.getDatabase();
		
		// Each row map in jin_yi_ci_list and fan_yi_ci_list is bound by these keys, "words" to
		// ci_ming and "wordsDetail" to ci_yi. Parsed results must use the same keys.
		String[] from = new String[] { "words", "wordsDetail" };
		int[] to = new int[] { R.id.ci_ming, R.id.ci_yi };
		jinYiCiAdapter = new JinYinCiAdapter(this, jin_yi_ci_list, R.layout.jin_yi_ci_item, from, to);
		fanYiCiAdapter = new JinYinCiAdapter(this, fan_yi_ci_list, R.layout.jin_yi_ci_item, from, to);


		// Saves two fixed sample rows. Because stored rows are the history, they appear as tags
		// the next time the history is refreshed.
		findViewById(R.id.insert_data).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CiYu ci_yu = new CiYu();
				ci_yu.setCi_yu("一心一意");
				ci_yu.setPin_yin("一心一意1");
				ci_yu.setJie_shi("一心一意2");
				ci_yu.setJin_yi_ci_json("一心一意3");
				ci_yu.setFan_yi_ci_json("一心一意4");
				ci_yu.save();
				
				CiYu ci_yu01 = new CiYu();
				ci_yu01.setCi_yu("三心二意");
				ci_yu01.setPin_yin("三心二意1");
				ci_yu01.setJie_shi("三心二意2");
				ci_yu01.setJin_yi_ci_json("三心二意3");
				ci_yu01.setFan_yi_ci_json("三心二意4");
				ci_yu01.save();
			}
		});

		// LitePal's updateAll writes only the fields set on this object, so only fan_yi_ci_json
		// changes on rows whose ci_yu equals the given word.
		findViewById(R.id.update_data).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CiYu ci_yu = new CiYu();
				ci_yu.setFan_yi_ci_json("一心一意99999999999");
				ci_yu.updateAll("ci_yu = ?", "一心一意");
			}
		});

		findViewById(R.id.query_data).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logs every field of every stored row.
				List<CiYu> ciyus = DataSupport.findAll(CiYu.class);
				
				for (CiYu ciyu : ciyus) {
					Log.d("JinFanYiCiActivity", "book ciyu is " + ciyu.getCi_yu());
					Log.d("JinFanYiCiActivity", "book pinyin is " + ciyu.getPin_yin());
					Log.d("JinFanYiCiActivity", "book jishi is " + ciyu.getJie_shi());
					Log.d("JinFanYiCiActivity", "book jinyici is " + ciyu.getJin_yi_ci_json());
					Log.d("JinFanYiCiActivity", "book fanyici is " + ciyu.getFan_yi_ci_json());
				}
			}
		});

		// Clearing the text triggers afterTextChanged, which shows the history again and hides
		// this button.
		findViewById(R.id.search_text_delete_bt).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				text_search_input.setText("");
			}
		});
		
		findViewById(R.id.delete_all_ci_yu_history_bt).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteAllCiYuSearchHistory();
			}
		});
		
		findViewById(R.id.exit_app).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		});
		
		// Passes the pinyin text as displayed. Before any lookup this is whatever text the layout
		// starts with.
		pin_yin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showSelectPinYinDialog(pin_yin.getText().toString());
			}
		});
		
		tab_view.setTabData(mTitles);
		tab_view.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            	if(position == 0){
            		// The list view starts with no adapter and gets one only here or in
            		// onPostExecute.
            		jin_yi_ci_listview.setAdapter(jinYiCiAdapter);
            	}else{
            		jin_yi_ci_listview.setAdapter(fanYiCiAdapter);
            	}
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
		
		// text_search_input is assigned here, after earlier listeners that reference it. That
		// works because those listeners only run on a later click.
		text_search_input = (EditText) findViewById( R.id.text_search_input );
		text_search_input.setOnEditorActionListener( new TextView.OnEditorActionListener(){
			public boolean onEditorAction(TextView v, int actionId ,KeyEvent event){
				// Only the search action is handled. Returning true consumes it, and any other
				// action returns false so the default handling applies.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					if (imm.isActive()){
						// Hides the soft keyboard before the result or a dialog appears.
						imm.hideSoftInputFromWindow(v.getApplicationWindowToken() , 0);
					}
					
					// The network check comes first, so with no network no lookup starts, even for
					// a word already stored in the database.
					if(!JudgeNewworkCanUse.checkNetworkAvailable(JinFanYiCiActivity.this)){
						remingNoWifi();
					}else{
	        			String str_search = text_search_input.getText().toString();
	        			
	        			if(str_search == null || str_search.equals("")){
	        				// An empty query shows a toast and starts nothing.
	        				Util.showToastOne("请输入要查询的内容",JinFanYiCiActivity.this,StartActivity.tf);
	        			}else{
	        				//进行成语的判断
	        				//以逗号作为开始或者结尾
	        				if (str_search.length() >= 4) {
	        					if (str_search.startsWith("，")) {
	        						
	        					}else if (str_search.endsWith("，")) {
	        						
								}
	        					
	        				}
	        				
	        				if (str_search.matches("^[\u4e00-\u9fa5]{0,}$")) {
	        					current_ci_yu_str = text_search_input.getText().toString();
	        					// The dialog is created before the task starts, and onPostExecute
	        					// closes it on both the success and the failure path.
	        					mWeiboDialog = WeiboDialogUtils.createLoadingDialog(JinFanYiCiActivity.this, "加载中...");
	        					new BackGetCiYuXinXi(current_ci_yu_str).execute();
							}
	        				
	        			}
					}
					 return true;
	            }else{
	            	return false;
	        	}
			} 
		});
		
		// Runs the same checks and lookup as the keyboard search action.
		findViewById(R.id.search_icon_bt).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!JudgeNewworkCanUse.checkNetworkAvailable(JinFanYiCiActivity.this)){
					remingNoWifi();
				}else{
        			String str_search = text_search_input.getText().toString();
        			
        			if(str_search == null || str_search.equals("")){
        				Util.showToastOne("请输入要查询的内容",JinFanYiCiActivity.this,StartActivity.tf);
        			}else{
        				//进行成语的判断
        				//以逗号作为开始或者结尾
        				if (str_search.length() >= 4) {
        					if (str_search.startsWith("，")) {
        						
        					}else if (str_search.endsWith("，")) {
        						
							}
        					
        				}
        				
        				if (str_search.matches("^[\u4e00-\u9fa5]{0,}$")) {
        					current_ci_yu_str = text_search_input.getText().toString();
        					mWeiboDialog = WeiboDialogUtils.createLoadingDialog(JinFanYiCiActivity.this, "加载中...");
        					new BackGetCiYuXinXi(current_ci_yu_str).execute();
						}
        				
        			}
				}
			}
		});

		
		text_search_input.addTextChangedListener(new TextWatcher() {
			String str_before;
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {
				// Saves the text as it was before the edit so afterTextChanged can restore it.
				str_before = arg0.toString();
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				String str_after = arg0.toString();
				// When the field is emptied, the history comes back and the delete button is
				// hidden.
				if (str_after.equals("") || str_after == null) {
					showCiYuSearchHistory();
					findViewById(R.id.search_text_delete_bt).setVisibility(View.GONE);
				}else {
					// Skips text that did not actually change. The setText calls below re-enter
					// this watcher, and the restored text then passes the checks, so the recursion
					// stops.
					if (!str_after.equals(str_before)) {
						// Eleven or more characters puts back the previous text. The delete
						// button's visibility is left unchanged in that case.
						if (str_after.length() > 10) {
							text_search_input.setText(str_before);
						}else {
							findViewById(R.id.search_text_delete_bt).setVisibility(View.VISIBLE);
							if (!str_after.matches("^[\u4e00-\u9fa5]{0,}$")) {
								text_search_input.setText(str_before);
								Util.showToastOne("输入框只能输入汉字！",JinFanYiCiActivity.this,StartActivity.tf);
							}
						}
					}
				}
				
			}
		});
		
		// Another screen can pass a word under "ciyu", and the list item click below starts a new
		// instance of this activity this way. Here the lookup runs at once, with no network or
		// character check. setText also fires the watcher, which shows the delete button.
		String cheng_yu_intent = getIntent().getStringExtra("ciyu");
		if(cheng_yu_intent != null){
			current_ci_yu_str = cheng_yu_intent;
			text_search_input.setText(cheng_yu_intent);
			// Puts the cursor at the end of the prefilled text.
			text_search_input.setSelection(text_search_input.getText().length());
			mWeiboDialog = WeiboDialogUtils.createLoadingDialog(this, "加载中...");
        	new BackGetCiYuXinXi(current_ci_yu_str).execute();
		}
		
	}
    
    /**
     * Turns the displayed pinyin into a comma-separated list. One reading opens PinYinSearchResult
     * directly, and several readings show a list dialog to choose from. For example, "hǎo， hào"
     * becomes "hǎo,hào" and gives two menu items.
     */
    private void showSelectPinYinDialog(String str_pin_yin) {
		String str_pin_yin_now = str_pin_yin;
		
		str_pin_yin_now = str_pin_yin_now.trim();
		System.out.println("当前的  str_pin_yin_now03  = " + str_pin_yin_now);
		// Order matters here. The full-width comma followed by a space is replaced before the bare
		// full-width comma, and three spaces before two before one, so a comma with a trailing
		// space or a run of up to three spaces becomes a single comma.
		str_pin_yin_now = str_pin_yin_now.replaceAll("， ", ",").replaceAll("，", ",").replaceAll("   ", ",").replaceAll("  ", ",")
				.replaceAll(" ", ",");
		System.out.println("当前的  str_pin_yin_now01  = " + str_pin_yin_now);
		// Only one leading comma and one trailing comma are removed.
		if (str_pin_yin_now.startsWith(",")) {
			str_pin_yin_now = str_pin_yin_now.substring(1);
		}
		
		if (str_pin_yin_now.length() > 0) {
			if (str_pin_yin_now.endsWith(",")) {
				str_pin_yin_now = str_pin_yin_now.substring(0,str_pin_yin_now.length()-1);
			}
		}
		
		
		final ArrayList<DialogMenuItem> pinYinItems = new ArrayList<>();
		
		final Map<String, Object> number_to_pin_yin = new HashMap<String, Object>();
		
		System.out.println("当前的  str_pin_yin_now02  = " + str_pin_yin_now);
		//   只有一个拼音读音
		if (str_pin_yin_now.indexOf(",") < 0) {
			// PinYinHandle.getSearchedPinYin converts the reading to the form passed as the
			// "pinyin" extra. The same conversion is applied in the dialog branch.
			T.showShort(this,PinYinHandle.getSearchedPinYin(str_pin_yin_now));
			str_pin_yin_now = PinYinHandle.getSearchedPinYin(str_pin_yin_now);
			Intent it01 = new Intent(JinFanYiCiActivity.this, PinYinSearchResult.class);
			it01.putExtra("pinyin", str_pin_yin_now);
			startActivity(it01);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}else {
			// 有多个拼音读音
			while (str_pin_yin_now.indexOf(",") > 0) {
				int position = str_pin_yin_now.indexOf(",");
				System.out.println("当前的  position  = " + position);
				String str_current_pin_yin = str_pin_yin_now.substring(0, position);
				
				// The keys are the insertion count as a string ("0", "1", "2"), so they match the
				// menu item positions used on click.
				number_to_pin_yin.put(""+number_to_pin_yin.size(), str_current_pin_yin);
				pinYinItems.add(new DialogMenuItem("拼音： "+str_current_pin_yin, R.mipmap.ic_winstyle_favor));
				
				str_pin_yin_now = str_pin_yin_now.substring(position+1);
				System.out.println("当前的  str_pin_yin_now  = " + str_pin_yin_now);
				if (str_pin_yin_now.indexOf(",") < 0) {
					number_to_pin_yin.put(""+number_to_pin_yin.size(), str_pin_yin_now);
					pinYinItems.add(new DialogMenuItem("拼音： "+str_pin_yin_now, R.mipmap.ic_winstyle_favor));
				}
			}
			
			final NormalListDialog dialog = new NormalListDialog(this, new TestAdapter(this,pinYinItems));
			dialog.title("请选择拼音查询").show(R.style.myDialogAnim);
			dialog.setOnOperItemClickL(new OnOperItemClickL() {
				
				@Override
				public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Looks up the reading by the clicked row position, using the same string key
					// written while the items were built.
					String current_pin_yin_str = ""+number_to_pin_yin.get(""+position);
					
					current_pin_yin_str = PinYinHandle.getSearchedPinYin(current_pin_yin_str);
					
					Intent it01 = new Intent(JinFanYiCiActivity.this, PinYinSearchResult.class);
					it01.putExtra("pinyin", current_pin_yin_str);
					startActivity(it01);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					
					dialog.dismiss();
				}
			});
			
		}
	
		
	}
    
    /**
     * Draws current_ci_yu_str as one 160px square button per character, in rows of six with 10px
     * gaps. For example, i = 7 gives column 1 and row 1, so leftMargin = 10 + 170 = 180 and
     * topMargin = 180. Tapping a button opens XinHuaZiDian with that character as "hanzi".
     */
    private void showBigTextCiYu(){
    	if (big_ci_yu_text_layout != null) {
    		// Old buttons are removed first so a new lookup does not stack on top of the previous
    		// word.
    		big_ci_yu_text_layout.removeAllViews();
			final int btnwidth = 160;

			System.out.println("current_cheng_yu_str  = " + current_ci_yu_str);
			for (int i = 0; i < current_ci_yu_str.length(); i++) {
				final Button button = new Button(this);
				button.setPadding(0, 0, 0, 0);
				button.setGravity(Gravity.CENTER);

				// 宽度，高度
				RelativeLayout.LayoutParams btParams = new RelativeLayout.LayoutParams(btnwidth,
						btnwidth);
				
				int lm = i % 6;
				int tm = i / 6;
				btParams.leftMargin = 10 + lm * (btnwidth + 10);
				btParams.topMargin = 10 + tm * (btnwidth + 10);
				button.setBackgroundResource(com.sx.brainsharp.R.drawable.han_zi_bg);
				button.setText(current_ci_yu_str.substring(i, i + 1));
				button.setTextColor(getResources().getColor(R.color.gray08));
				button.setTextSize(TypedValue.COMPLEX_UNIT_PX, 80);
				
				button.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent it01 = new Intent(JinFanYiCiActivity.this, XinHuaZiDian.class);
						it01.putExtra("hanzi", button.getText().toString());
						startActivity(it01);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				});
				
				big_ci_yu_text_layout.addView(button, btParams);
			}
		}
    }
    
    /**
     * Same grid as showBigTextCiYu, but for a list row's layout and that row's word. It clears the
     * layout first so a recycled row shows only its new word.
     */
    private void showBigTextCiYuInList(RelativeLayout relativeLayout,String ci_yu_str){
    	if (relativeLayout != null) {
    		relativeLayout.removeAllViews();
			final int btnwidth = 160;

			System.out.println("ci_yu_str  = " + ci_yu_str);
			for (int i = 0; i < ci_yu_str.length(); i++) {
				final Button button = new Button(this);
				button.setPadding(0, 0, 0, 0);
				button.setGravity(Gravity.CENTER);

				// 宽度，高度
				RelativeLayout.LayoutParams btParams = new RelativeLayout.LayoutParams(btnwidth,
						btnwidth);
				
				int lm = i % 6;
				int tm = i / 6;
				btParams.leftMargin = 10 + lm * (btnwidth + 10);
				btParams.topMargin = 10 + tm * (btnwidth + 10);
				button.setBackgroundResource(com.sx.brainsharp.R.drawable.han_zi_bg);
				button.setText(ci_yu_str.substring(i, i + 1));
				button.setTextColor(getResources().getColor(R.color.gray08));
				button.setTextSize(TypedValue.COMPLEX_UNIT_PX, 80);
				
				button.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent it01 = new Intent(JinFanYiCiActivity.this, XinHuaZiDian.class);
						it01.putExtra("hanzi", button.getText().toString());
						startActivity(it01);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				});
				
				relativeLayout.addView(button, btParams);
			}
		}
    }
    
    /**
     * Asks for confirmation before deleting. On confirm it deletes rows by each stored word, which
     * removes every row, and then redraws the now empty history.
     */
    public void deleteAllCiYuSearchHistory(){
    	AlertDialog dialog = new AlertDialog.Builder(this)
		.setTitle("友情提醒")
		.setMessage("确定清空搜索记录")
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				final List<String> ci_yi_search_history_list = new ArrayList<String>();
				
				List<CiYu> ciyus = DataSupport.findAll(CiYu.class);
				for (int i = 0; i < ciyus.size(); i++) {
					// Deletes every row with that word. Duplicate words are gone after their first
					// pass, so later iterations for them delete nothing.
					DataSupport.deleteAll(CiYu.class, "ci_yu = ?", ciyus.get(i).getCi_yu());
				}
				
				showCiYuSearchHistory();
				
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).create();
		
    	dialog.show();
    	
    }
    
    /**
     * Rebuilds the history tags from all stored rows in the reverse of findAll's order. Because
     * onPostExecute deletes and re-saves a word, the newest entry appears first when rows come
     * back in insertion order.
     */
    public void showCiYuSearchHistory() {
		findViewById(R.id.ci_yu_search_history_layout).setVisibility(View.VISIBLE);
		
		final List<String> ci_yi_search_history_list = new ArrayList<String>();
		
		List<CiYu> ciyus = DataSupport.findAll(CiYu.class);
		for (int i = ciyus.size() - 1; i >= 0 ; i--) {
			ci_yi_search_history_list.add(ciyus.get(i).getCi_yu());
		}
		
		ci_yu_search_history.setTags(ci_yi_search_history_list);
		// The click listener is replaced on every refresh.
		ci_yu_search_history.setOnTagClickListener(new TagView.OnTagClickListener() {
			@Override
			public void onTagClick(int position, String text) {
				// A tag click starts a lookup directly, with no network check, unlike the search
				// box paths.
				current_ci_yu_str = text;
				text_search_input.setText(current_ci_yu_str);
				text_search_input.setSelection(text_search_input.getText().length());
				mWeiboDialog = WeiboDialogUtils.createLoadingDialog(JinFanYiCiActivity.this, "加载中...");
				new BackGetCiYuXinXi(current_ci_yu_str).execute();
				
			}
			
			@Override
			public void onTagLongClick(final int position, final String text) {
				AlertDialog dialog = new AlertDialog.Builder(JinFanYiCiActivity.this)
				.setTitle("友情提醒")
				.setMessage("确定删除搜索记录："+text)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Deletes by the tag text, not by position, so every stored row with that
						// word goes, then the tags are redrawn.
						if (position < ci_yu_search_history.getChildCount()) {
							DataSupport.deleteAll(CiYu.class, "ci_yu = ?", text);
							showCiYuSearchHistory();
						}
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create();
				
		    	dialog.show();
		    	
			}
			
			@Override
			public void onTagCrossClick(int position) {
				// A cross click only shows a toast with the position and deletes nothing.
				Toast.makeText(JinFanYiCiActivity.this, "Click TagView cross! position = " + position, Toast.LENGTH_SHORT).show();
				
			}
		});
	}
    
     /**
      * Finds the views used by the rest of the activity and applies the shared font
      * StartActivity.tf to the word and explanation.
      */
     public void initViews(){
    	 big_ci_yu_text_layout = (RelativeLayout) findViewById(R.id.big_ci_yu_text_layout);
    	 tab_view = (SegmentTabLayout) findViewById(R.id.tab_view);
    	 
    	 ci_yu_search_history = (TagContainerLayout) findViewById(R.id.ci_yu_search_history);
    	 jin_yi_ci_listview = (ListView) findViewById(R.id.jin_yi_ci_list);
    	 
    	 ci_yu = (TextView) findViewById(R.id.ci_yu);
    	 pin_yin = (TextView) findViewById(R.id.pin_yin);
    	 jie_shi = (TextView) findViewById(R.id.jie_shi);
    	 
    	 ci_yu.setTypeface(StartActivity.tf);
    	 jie_shi.setTypeface(StartActivity.tf);
     }
    
	/**
	 * Raw JSON of the last lookup. The background thread writes it, and onPostExecute stores it in
	 * the database so a later lookup can parse it without fetching.
	 */
	String current_jin_yi_ci_json_str;
	String current_fan_yi_ci_json_str;
	
	/**
	 * Filled by HandleJson during the task. onPostExecute reads "pinyin", "cidian_explain" and
	 * "allusion_explain" from it.
	 */
	Map<String,Object> ci_yi_xin_xi_map = new HashMap<String,Object>();
	/**
	 * These two lists are the data of jinYiCiAdapter and fanYiCiAdapter. They change only on the
	 * UI thread in onPostExecute.
	 */
	List<Map<String,Object>> jin_yi_ci_list = new ArrayList<Map<String,Object>>();
	List<Map<String,Object>> fan_yi_ci_list = new ArrayList<Map<String,Object>>();
	
	class BackGetCiYuXinXi extends AsyncTask<String, Void, String>{
		private String ci_yu_str;
		// 后台解析到这里，回到界面线程再换进列表
		private List<Map<String,Object>> jin_yi_ci_result = new ArrayList<Map<String,Object>>();
		private List<Map<String,Object>> fan_yi_ci_result = new ArrayList<Map<String,Object>>();
		
		public BackGetCiYuXinXi(String ci_yu_str){
			this.ci_yu_str = ci_yu_str;
		}

		@Override
		protected String doInBackground(String... params) {
			// This JSON serves only as a success flag, since a null return means failure in
			// onPostExecute.
			String ci_yu_jie_shi_json = null;
			try {
				CiYu ciyu = null;
				// Scans all rows, and the last row matching current_ci_yu_str wins. With a match,
				// only the explanation is fetched and both lists are parsed from stored JSON.
				// Without one, all three are fetched.
				List<CiYu> ciyus = DataSupport.findAll(CiYu.class);
				for (int i = 0; i < ciyus.size(); i++) {
					if (current_ci_yu_str.equals(ciyus.get(i).getCi_yu())) {
						ciyu = ciyus.get(i);
					}
				}
				
				if (ciyu != null) {
					ci_yu_jie_shi_json = GetJson.getCiYuJieShiJson(ci_yu_str);
					HandleJson.handleCiYuJieShiJson(ci_yu_jie_shi_json,ci_yi_xin_xi_map);
					
					current_jin_yi_ci_json_str = ciyu.getJin_yi_ci_json();
					HandleJson.handleJinYiCiJson(current_jin_yi_ci_json_str,jin_yi_ci_result);
					
					current_fan_yi_ci_json_str = ciyu.getFan_yi_ci_json();
					HandleJson.handleJinYiCiJson(current_fan_yi_ci_json_str,fan_yi_ci_result);
					
					System.out.println("数据库加载中！！！！！！");
				}else {
					ci_yu_jie_shi_json = GetJson.getCiYuJieShiJson(ci_yu_str);
					HandleJson.handleCiYuJieShiJson(ci_yu_jie_shi_json,ci_yi_xin_xi_map);
					
					current_jin_yi_ci_json_str = GetJson.getJinYiCiJson(ci_yu_str);
					HandleJson.handleJinYiCiJson(current_jin_yi_ci_json_str,jin_yi_ci_result);
					
					current_fan_yi_ci_json_str = GetJson.getFanYiCiJson(ci_yu_str);
					HandleJson.handleJinYiCiJson(current_fan_yi_ci_json_str,fan_yi_ci_result);
					
					System.out.println("网络加载中！！！！！！");
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			return ci_yu_jie_shi_json;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// On failure the dialog still closes before returning.
			if (result == null) {
				WeiboDialogUtils.closeDialog(mWeiboDialog);
				Util.showToastOne(getString(R.string.load_failed), JinFanYiCiActivity.this, StartActivity.tf);
				return;
			}
			// The lists are cleared and refilled in place, so both adapters keep pointing at the
			// same list objects.
			jin_yi_ci_list.clear();
			jin_yi_ci_list.addAll(jin_yi_ci_result);
			fan_yi_ci_list.clear();
			fan_yi_ci_list.addAll(fan_yi_ci_result);
			
			System.out.println("tab_view.getCurrentTab()=   "+tab_view.getCurrentTab());
			// Reattaches the adapter for the selected tab so the list view rebinds to the new
			// rows.
			if (tab_view.getCurrentTab() == 0) {
				jin_yi_ci_listview.setAdapter(jinYiCiAdapter);
			}else{
				jin_yi_ci_listview.setAdapter(fanYiCiAdapter);
			}
			
			
			ci_yu.setText(current_ci_yu_str);
			
			// With no pinyin in the result, a placeholder is shown instead.
			if (ci_yi_xin_xi_map.get("pinyin") == null) {
				pin_yin.setText("无");
			}else {
				pin_yin.setText(""+ci_yi_xin_xi_map.get("pinyin"));
			}
			
			// Prefers a non-empty "cidian_explain", otherwise uses "allusion_explain". The
			// placeholder is shown when the chosen key has no value.
			String cidian_explain = ci_yi_xin_xi_map.get("cidian_explain") == null ? null : ""+ci_yi_xin_xi_map.get("cidian_explain");
			if (cidian_explain != null && !cidian_explain.equals("")) {
				jie_shi.setText(cidian_explain);
				if(ci_yi_xin_xi_map.get("cidian_explain") == null){
					jie_shi.setText("无");
				}else{
					jie_shi.setText(""+ci_yi_xin_xi_map.get("cidian_explain"));
				}
			}else {
				jie_shi.setText(""+ci_yi_xin_xi_map.get("allusion_explain"));
				if(ci_yi_xin_xi_map.get("allusion_explain") == null){
					jie_shi.setText("无");
				}else{
					jie_shi.setText(""+ci_yi_xin_xi_map.get("allusion_explain"));
				}
			}
			
			
			// Once a result is shown, the history panel is hidden.
			findViewById(R.id.ci_yu_search_history_layout).setVisibility(View.GONE);
			
			CiYu ci_yu = new CiYu();
			ci_yu.setCi_yu(current_ci_yu_str);
			// String concatenation stores "null" as text when the map has no pinyin.
			ci_yu.setPin_yin(""+ci_yi_xin_xi_map.get("pinyin"));
			ci_yu.setJie_shi(jie_shi.getText().toString());
			ci_yu.setJin_yi_ci_json(current_jin_yi_ci_json_str);
			ci_yu.setFan_yi_ci_json(current_fan_yi_ci_json_str);
			
			 // Deleting before saving keeps one row per word and moves the word to the end, so it
			 // heads the history next time.
			 DataSupport.deleteAll(CiYu.class, "ci_yu = ?", current_ci_yu_str);
			
			ci_yu.save();
			
			showBigTextCiYu();
			
			WeiboDialogUtils.closeDialog(mWeiboDialog);
		}
	}			
	
	/**
	 * After SimpleAdapter binds the two text views, each row gets the shared font and its word as
	 * big buttons. Tapping the word opens a new instance of this activity with it as "ciyu".
	 */
	public class JinYinCiAdapter extends SimpleAdapter{

		public JinYinCiAdapter(Context context,
				List<? extends Map<String, ?>> data, int resource, String[] from,
				int[] to) {
			super(context, data, resource, from, to);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View localView = super.getView(position, convertView, parent);
			final TextView ci_ming = (TextView) localView.findViewById(R.id.ci_ming);
			TextView ci_yi = (TextView) localView.findViewById(R.id.ci_yi);
			
			ci_ming.setTypeface(StartActivity.tf);
			ci_yi.setTypeface(StartActivity.tf);
			
			String ci_ming_str = ci_ming.getText().toString();
			
			RelativeLayout big_ci_yu_text_layout = (RelativeLayout) localView.findViewById(R.id.big_ci_yu_text_layout);
			showBigTextCiYuInList(big_ci_yu_text_layout, ci_ming_str);
			
			ci_ming.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent it01 = new Intent(JinFanYiCiActivity.this, JinFanYiCiActivity.class);
					it01.putExtra("ciyu", ci_ming.getText().toString());
					startActivity(it01);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
			});
			
			// Rows 2, 4, 6 and so on get a fresh ad in their container. Row 0 and odd rows hide
			// it.
			if(position !=0 && position % 2 == 0 ){
				LinearLayout container00 = (LinearLayout)localView.findViewById(com.sx.brainsharp.R.id.rl00);
				container00.removeAllViews();
				UtilAd.showSmallCustomAd(container00, JinFanYiCiActivity.this);
			}else{
				localView.findViewById(com.sx.brainsharp.R.id.rl00).setVisibility(View.GONE);
			}
			
			return localView;
		}
	}
	
	
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true shows the inflated menu.
		return true;
	}

	EditText text_search_input;
	
	/**
	 * Shown when no network is available. The left button closes the dialog and the right button
	 * opens the system Wi-Fi settings.
	 */
	public void remingNoWifi(){
			final MaterialDialog dialog = new MaterialDialog(this);
			dialog.content("手机没有网络，请先连接网络!")
			.btnText("关闭", "连接网络")
			.showAnim(new BounceTopEnter())
			.dismissAnim(new SlideBottomExit())
			.show();
			
			dialog.setOnBtnClickL(
			new OnBtnClickL() {//left btn click listener
					@Override
					public void onBtnClick() {
						dialog.dismiss();
					}
				},
				new OnBtnClickL() {//right btn click listener
					@Override
					public void onBtnClick() {
						Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS); 
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				}
			);
	}
	
	/**
	 * Back finishes with the same slide-out animation as the exit button. Other keys return false
	 * without calling super, so the activity does not handle them here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		}
		return false;
	}
	
	/**
	 * The loading dialog of the latest lookup. Each lookup replaces it, and onPostExecute closes
	 * whichever dialog the field holds at that moment.
	 */
	private Dialog mWeiboDialog;
	
}
