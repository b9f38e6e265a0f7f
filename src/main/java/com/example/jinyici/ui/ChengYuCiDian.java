/*
 * Looks up Chinese idioms. Each change in the search box starts a background search that fills
 * four candidate lists, shown under four tabs. Submitting a query, or tapping a candidate or
 * history tag, starts a second task that reads the idiom's details from the local LitePal ChengYu
 * table or, when no row matches, fetches and parses JSON. Both tasks fill private results off the
 * main thread and swap them into the activity fields in onPostExecute, so those fields are only
 * written on the UI thread. A matching result is displayed and saved back to the same table, which
 * also feeds the search history; each character becomes a large button that opens XinHuaZiDian,
 * and tapping the pinyin opens PinYinSearchResult.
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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView.OnTagClickListener;

import com.aitangba.swipeback.SwipeBackActivity;
import com.example.jinyici.adapter.TestAdapter;
import com.example.jinyici.bean.ChengYu;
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

/**
 * Activity with swipe-back. It holds the current query, the candidate lists and the detail map as
 * fields, which the view methods and the two AsyncTask inner classes share.
 */
public class ChengYuCiDian extends SwipeBackActivity {
	TagContainerLayout cheng_yu_search_list;
	
	RelativeLayout big_cheng_yu_text_layout;
	
	EditText text_search_input;
	/**
	 * Detail record for the shown idiom, keyed "title", "spell", "content", "derivation" and
	 * "samples". BackGetChengYuXinXi replaces it as a whole object instead of editing it in place.
	 */
	Map<String, Object> cheng_yu_xin_xi_map = new HashMap<String, Object>();
	
	TagContainerLayout cheng_yu_search_history;
	
	TextView cheng_yu;
	TextView pin_yin;
	TextView jie_shi;
	TextView dian_gu;
	TextView li_zi;
	
	/**
	 * Idiom currently queried; the detail task compares the returned "title" against it, and
	 * showBigTextChengYu draws its characters.
	 */
	String current_cheng_yu_str;
	
	/**
	 * Candidate lists for tab positions 0 to 3 in mTitles order. BackGetChengYu swaps in new list
	 * objects after a successful search rather than filling these.
	 */
	List<String> cheng_yu_all_list = new ArrayList<String>();
	List<String> cheng_yu_frong_list = new ArrayList<String>();
	List<String> cheng_yu_middle_list = new ArrayList<String>();
	List<String> cheng_yu_behind_list = new ArrayList<String>();
	
	SegmentTabLayout tab_view;
	/**
	 * Tab titles; their order fixes the position-to-list mapping used in showChengYuSearchResult
	 * and its tag click handler.
	 */
	private String[] mTitles = {"全部","前面","中间","后面"};
	/**
	 * The single loading dialog. Each query start creates one here, and each task's onPostExecute
	 * closes it.
	 */
	private Dialog mWeiboDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	
	  setContentView(R.layout.cheng_yu_ci_dian);
	  
	  // Must run before setTabData and the pin_yin listener below, because those fields are null
	  // until initViews assigns them.
	  initViews();
	  
	  tab_view.setTabData(mTitles);
	  
	  LinearLayout container00 = (LinearLayout) this.findViewById(com.sx.brainsharp.R.id.rl00);
	  UtilAd.showSmallCustomAd(container00,ChengYuCiDian.this);
	 
	  // Default idiom used until a search, tag tap or intent extra replaces it.
	  current_cheng_yu_str = "一心一意";
	  //点击后退显示主界面
	  this.findViewById(R.id.exit_app).setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
			overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
		}
	  });
	  
	  //清空搜索记录
	  this.findViewById(R.id.delete_all_ci_yu_history_bt).setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			deleteAllChengYuSearchHistory();
		}
	  });

	  //点击后清空输入框
	  this.findViewById(R.id.search_text_delete_bt).setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			text_search_input.setText("");
		}
	  });
	  
	  //点击后跳转到拼音查询界面
	  pin_yin.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			showSelectPinYinDialog(pin_yin.getText().toString());
		}
	  });
	  
	 //自动成语
	  text_search_input = (EditText)findViewById(R.id.text_search_input);
	  //点击键盘搜索键后关闭键盘并查询
	  text_search_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
	    @Override
	    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	    	// Only the keyboard's search action is handled and consumed with true; other actions
	    	// return false so the default handling still runs.
	    	if(actionId == EditorInfo.IME_ACTION_SEARCH){
	    		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	    		if (imm.isActive()) {
					imm.hideSoftInputFromWindow( v.getApplicationWindowToken(), 0 );
				}	
			        
			    //判断网络是否可用
				if(JudgeNewworkCanUse.checkNetworkAvailable(ChengYuCiDian.this) == false){
					remingNoWifi();
				}else{
					//查询输入框的内容进行查询
					String str_search = text_search_input.getText().toString();
					if(str_search == null || str_search.equals("") ){
						Util.showToastOne("请输入要查询的内容", ChengYuCiDian.this,StartActivity.tf);
					}else{
						
						if(str_search.length() < 4){
							
						}else if(str_search.startsWith("，") == false && str_search.endsWith("，")){
							
						}
						
						
						//必须是中文，不能是英文、数字等
						if(str_search.matches("^[\u4e00-\u9fa5]{0,}$")){
							current_cheng_yu_str = text_search_input.getText().toString();
							mWeiboDialog = WeiboDialogUtils.createLoadingDialog(ChengYuCiDian.this,"加载中...");
							//查询成语数据
							 new BackGetChengYuXinXi(current_cheng_yu_str).execute();		
						}else{
							//其次就是必须是汉字，汉字之间必须用“，”隔开
							if(str_search.indexOf("，") > 0 && str_search.replaceAll("，","").matches("^[\u4e00-\u9fa5]{0,}$")){
								current_cheng_yu_str = text_search_input.getText().toString();
								mWeiboDialog = WeiboDialogUtils.createLoadingDialog(ChengYuCiDian.this,"加载中...");
								//查询成语数据
								 new BackGetChengYuXinXi(current_cheng_yu_str).execute();	
							}
						}
					}
				}
				return true;
			}
			return false;
	     }
	  });
	  
	  //自动匹配文字
	  text_search_input.addTextChangedListener(new TextWatcher(){
		// Text snapshot taken in beforeTextChanged so afterTextChanged can restore it when the new
		// text is rejected.
		String str_before;
		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		}
		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			str_before = arg0.toString();
		}
		@Override
		public void afterTextChanged(Editable arg0) {
			String str_after = arg0.toString();
			// Clearing the box shows the search history again instead of searching.
			if(str_after.equals("") || str_after == null){
				showCiYuSearchHistory();
			}else{
				// Acts only on a real change. A candidate search starts for every changed,
				// non-empty text, before the character checks below run.
				if(str_after.equals(str_before) == false){
					findViewById(R.id.search_text_delete_bt).setVisibility(View.VISIBLE);
					WeiboDialogUtils.closeDialog(mWeiboDialog);
				    mWeiboDialog = WeiboDialogUtils.createLoadingDialog(ChengYuCiDian.this,"加载中...");
					//查询汉字加载成语文字
				    new BackGetChengYu(str_after).execute();
						
				    //判断输入的是否是汉字
					if(str_after.matches("^[\u4e00-\u9fa5]{0,}$")){
										
					}else{
						//判断输入的是否是以 "，"隔开的汉字
						if(str_after.indexOf("，") > 0 && str_after.replaceAll("，","").matches("^[\u4e00-\u9fa5]{0,}$")){
							
						}else if(str_after.equals("，")){
							// setText runs this watcher again with the restored text, which then
							// differs from the rejected one and starts its own search.
							text_search_input.setText(str_before);
							Util.showToastOne("输入框必须汉字开头！",ChengYuCiDian.this,StartActivity.tf);
						}else{
							text_search_input.setText(str_before);
							Util.showToastOne("输入框只能输入汉字和逗号！",ChengYuCiDian.this,StartActivity.tf);
						}
					}
				}
			}
		}});
	  
	  //显示查询历史
	  showCiYuSearchHistory();
	  
	  //获取从其它页面跳转过来的数据
	  String cheng_yu_intent = getIntent().getStringExtra("chengyu");
	  if(cheng_yu_intent != null){
		  current_cheng_yu_str = cheng_yu_intent;
		  text_search_input.setText(current_cheng_yu_str);
		  text_search_input.setSelection(text_search_input.getText().length());
		  if (mWeiboDialog != null && mWeiboDialog.isShowing()) {
				mWeiboDialog.dismiss();
			} 
		  WeiboDialogUtils.closeDialog(mWeiboDialog);
		  mWeiboDialog = WeiboDialogUtils.createLoadingDialog(ChengYuCiDian.this,"加载中...");
		  //查询成语数据
		  new BackGetChengYuXinXi(current_cheng_yu_str).execute();	
	  }
	}
	//显示成语文字
	private void showChengYuSearchResult() {
		findViewById(R.id.ci_yu_search_history_layout00).setVisibility(View.VISIBLE);
	    tab_view.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				if(position == 0){
					cheng_yu_search_list.setTags(cheng_yu_all_list);
					if(cheng_yu_all_list.size() == 0){
						findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.VISIBLE);
					}else{
						findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.INVISIBLE);
					}
				}else if(position == 1){
					cheng_yu_search_list.setTags(cheng_yu_frong_list);
					if(cheng_yu_frong_list.size() == 0){
						findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.VISIBLE);
					}else{
						findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.INVISIBLE);
					}
				}else if(position == 2){
					cheng_yu_search_list.setTags(cheng_yu_middle_list);
					if(cheng_yu_middle_list.size() == 0){
						findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.VISIBLE);
					}else{
						findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.INVISIBLE);
					}
				}else{
					cheng_yu_search_list.setTags(cheng_yu_behind_list);
					if(cheng_yu_behind_list.size() == 0){
						findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.VISIBLE);
					}else{
						findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.INVISIBLE);
					}
				}
			}
			@Override
			public void onTabReselect(int position) {}
		});
		// Applies the same mapping as onTabSelect to the tab already selected, so fresh results
		// appear without a tab change.
		if(tab_view.getCurrentTab() == 0){
			cheng_yu_search_list.setTags(cheng_yu_all_list);
			if(cheng_yu_all_list.size() == 0){
				findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.VISIBLE);
			}else{
				findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.INVISIBLE);
			}	
		}else if(tab_view.getCurrentTab() == 1){
			cheng_yu_search_list.setTags(cheng_yu_frong_list);
			if(cheng_yu_frong_list.size() == 0){
				findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.VISIBLE);
			}else{
				findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.INVISIBLE);
			}	
		}else if(tab_view.getCurrentTab() == 2){
			cheng_yu_search_list.setTags(cheng_yu_middle_list);
			if(cheng_yu_middle_list.size() == 0){
				findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.VISIBLE);
			}else{
				findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.INVISIBLE);
			}	
		}else{
			cheng_yu_search_list.setTags(cheng_yu_behind_list);
			if(cheng_yu_behind_list.size() == 0){
				findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.VISIBLE);
			}else{
				findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.INVISIBLE);
			}	
		}
				
		// The tag position indexes the list for the current tab, which is the list the tags were
		// last set from, so both must stay in step.
		cheng_yu_search_list.setOnTagClickListener(new OnTagClickListener() {
			@Override
			public void onTagClick(int position, String text) {
				if(tab_view.getCurrentTab() == 0){
					current_cheng_yu_str = cheng_yu_all_list.get(position);
				}else if(tab_view.getCurrentTab() == 1){
					current_cheng_yu_str = cheng_yu_frong_list.get(position);
				}else if(tab_view.getCurrentTab() == 2){
					current_cheng_yu_str = cheng_yu_middle_list.get(position);
				}else{
					current_cheng_yu_str = cheng_yu_behind_list.get(position);
				}
				mWeiboDialog = WeiboDialogUtils.createLoadingDialog(ChengYuCiDian.this,"加载中...");
				//查询成语数据
				new BackGetChengYuXinXi(current_cheng_yu_str).execute();			
			}
			@Override
			public void onTagLongClick(final int position, final String text) {}
			@Override
			public void onTagCrossClick(int position) {
				Toast.makeText(ChengYuCiDian.this, "Click TagView cross! position = " + position, Toast.LENGTH_SHORT).show();
			}
	    });
	}
	//拼音查字
	private void showSelectPinYinDialog(String str_pin_yin) {
		String str_pin_yin_now = str_pin_yin;
		str_pin_yin_now = str_pin_yin_now.trim();
		System.out.println("当前的  str_pin_yin_now03  = " + str_pin_yin_now);
		str_pin_yin_now = str_pin_yin_now.replaceAll("， ",",").replaceAll("，", ",").replaceAll("   ",",").replaceAll("  ",",").replaceAll(" ",",").replaceAll(",+", ",");
		System.out.println("当前的  str_pin_yin_now01  = " + str_pin_yin_now);
		if(str_pin_yin_now.startsWith(",")){
			str_pin_yin_now = str_pin_yin_now.substring(1);
		}
		if(str_pin_yin_now.length()>0){
			if(str_pin_yin_now.endsWith(",")){
				 str_pin_yin_now = str_pin_yin_now.substring(0,str_pin_yin_now.length() - 1);
			}
		}
		ArrayList<DialogMenuItem> pinYinItems = new ArrayList<DialogMenuItem>();
		final Map<String, Object> number_to_pin_yin = new HashMap<String, Object>();
		System.out.println("当前的  str_pin_yin_now02  = " + str_pin_yin_now);
		// With a single syllable there is nothing to choose from, so PinYinSearchResult opens
		// directly with the processed pinyin in the "pinyin" extra.
		if(str_pin_yin_now.indexOf(",") < 0){
			T.showShort(this,PinYinHandle.getSearchedPinYin(str_pin_yin_now));
			str_pin_yin_now = PinYinHandle.getSearchedPinYin(str_pin_yin_now);
			Intent it01 = new Intent(ChengYuCiDian.this,PinYinSearchResult.class);
			it01.putExtra("pinyin", str_pin_yin_now);
			startActivity(it01);
			overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
		}else{
			// Takes one syllable from the front on each pass and keys it by the map's current
			// size, so the keys "0", "1" and so on match the dialog row positions. For
			// "yī,xīn,yì", pass 1 stores "0"=yī and leaves "xīn,yì". Pass 2 stores "1"=xīn and
			// leaves "yì", which has no comma, so "2"=yì is added and the loop ends. Repeated
			// syllables stay as separate rows.
			while(str_pin_yin_now.indexOf(",") > 0){
				int position = str_pin_yin_now.indexOf(",");
				System.out.println("当前的  position  = " + position);
				String str_current_pin_yin = str_pin_yin_now.substring(0,position);
				number_to_pin_yin.put(number_to_pin_yin.size()+"",str_current_pin_yin);
				
				pinYinItems.add(new DialogMenuItem("拼音： " + str_current_pin_yin,R.mipmap.ic_winstyle_favor));
				str_pin_yin_now = str_pin_yin_now.substring(position+1);
				System.out.println("当前的  str_pin_yin_now  = " + str_pin_yin_now);
				if(str_pin_yin_now.indexOf(",") < 0){
					number_to_pin_yin.put(number_to_pin_yin.size()+"",str_pin_yin_now);
					pinYinItems.add(new DialogMenuItem("拼音： "+str_pin_yin_now,R.mipmap.ic_winstyle_favor));
				}
			}
			final NormalListDialog dialog = new NormalListDialog(this, new TestAdapter(this, pinYinItems));
			dialog.title("请选择拼音查询")
				.show(R.style.myDialogAnim);
			dialog.setOnOperItemClickL(new OnOperItemClickL() {
				@Override
				public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The row position is turned back into a string key to find the syllable
					// stored by the loop above.
					String current_pin_yin_str = number_to_pin_yin.get(""+position) + "";
					current_pin_yin_str = PinYinHandle.getSearchedPinYin(current_pin_yin_str);
					Intent it01 = new Intent(ChengYuCiDian.this,PinYinSearchResult.class);
					it01.putExtra("pinyin", current_pin_yin_str);
					startActivity(it01);
					overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
					dialog.dismiss();
				}
			});
		}
		
	}

	//显示放大的文字
	private void showBigTextChengYu() {
		// Clears buttons left by the previous lookup so characters don't pile up. Sizes are raw
		// pixels: 160 px squares on a 170 px pitch, six per row, offset 10 px. Character i=7 gives
		// lm=1 and tm=1, so leftMargin=180 and topMargin=180.
		if(big_cheng_yu_text_layout != null){
			//每次记载网络加载的时候先清楚以前的所有产生的组件（组件并没有被释放）
			big_cheng_yu_text_layout.removeAllViews();
			int btnwidth = 160;
			System.out.println("current_cheng_yu_str  = " + current_cheng_yu_str);
			for(int i = 0 ;i < current_cheng_yu_str.length() ;i++){
				final Button button = new Button(this);
				button.setPadding(0, 0, 0, 0);
				button.setGravity(Gravity.CENTER);
				
				final RelativeLayout.LayoutParams btParams = new RelativeLayout.LayoutParams(btnwidth,btnwidth);	
				int lm = i % 6;
				int tm = i / 6;
				btParams.leftMargin =  lm*170+10;
				btParams.topMargin = tm*170 + 10;
				
				button.setBackgroundResource(com.sx.brainsharp.R.drawable.han_zi_bg);
				button.setText(current_cheng_yu_str.substring(i, i+1));
				button.setTextColor(getResources().getColor(R.color.gray08));
				button.setTextSize(TypedValue.COMPLEX_UNIT_PX, 80);
				button.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						//点击后判断是否是属于汉字，不是的话不会进入程序
						if(button.getText().toString().matches("^[\u4e00-\u9fa5]{0,}$")){
							Intent it01 = new Intent(ChengYuCiDian.this,XinHuaZiDian.class);
							it01.putExtra("hanzi", button.getText().toString());
							startActivity(it01);
							overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
						}else{
							T.showShort(ChengYuCiDian.this, "请选择汉字");
						}
					}
				});
				big_cheng_yu_text_layout.addView(button,btParams);
			}
		}
	}
	

	//初始化所有的组件
	private void initViews() {
		
		tab_view = (SegmentTabLayout)findViewById(R.id.tab_view);
		
		cheng_yu_search_list = (TagContainerLayout)findViewById(R.id.cheng_yu_search_list);
		
		big_cheng_yu_text_layout = (RelativeLayout)findViewById(R.id.big_cheng_yu_text_layout);
		
		cheng_yu_search_history = (TagContainerLayout)findViewById(R.id.ci_yu_search_history);
		
		cheng_yu = (TextView)findViewById(R.id.cheng_yu);
		pin_yin = (TextView)findViewById(R.id.pin_yin);
		jie_shi = (TextView)findViewById(R.id.jie_shi);
		dian_gu = (TextView)findViewById(R.id.dian_gu);
		li_zi = (TextView)findViewById(R.id.li_zi);
		
		cheng_yu.setTypeface(StartActivity.tf);
		jie_shi.setTypeface(StartActivity.tf);
		dian_gu.setTypeface(StartActivity.tf);
		li_zi.setTypeface(StartActivity.tf);
	}
	
    /**
     * Asks for confirmation, then deletes by each row's ci_yu value, which removes every row with
     * that text, and redraws the emptied history.
     */
    public void deleteAllChengYuSearchHistory(){
		AlertDialog dialog = new AlertDialog.Builder(ChengYuCiDian.this) 
        .setTitle("友情提醒")  
        .setMessage("确定清空搜索记录")  
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {  
            @Override  
            public void onClick(DialogInterface dialog, int which) { 
            	List<ChengYu> han_zi_all_data = new ArrayList<ChengYu>();
    			han_zi_all_data = DataSupport.findAll(ChengYu.class);
    			for(int i = 0 ;i < han_zi_all_data.size() ;i++){
    				DataSupport.deleteAll(ChengYu.class, "ci_yu = ?", han_zi_all_data.get(i).getCi_yu());
    			}
    			showCiYuSearchHistory();
            }           
        })  
        .setNegativeButton("取消", new DialogInterface.OnClickListener() {  
             @Override  
            public void onClick(DialogInterface dialog, int which) {  
                 dialog.dismiss();
            }  
        })
       .create();
       dialog.show();
	}
	
    //显示词语查询历史
	public void showCiYuSearchHistory(){
		findViewById(R.id.ci_yu_search_history_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.search_text_delete_bt).setVisibility(View.GONE);
		findViewById(R.id.ci_yu_search_history_layout00).setVisibility(View.GONE);
		List<String> ci_yi_search_history_list = new ArrayList<String>();
		List<ChengYu> han_zi_all_data = new ArrayList<ChengYu>();
		han_zi_all_data = DataSupport.findAll(ChengYu.class);
		for(int i = han_zi_all_data.size()-1 ;i >=0 ;i--){
			ci_yi_search_history_list.add(han_zi_all_data.get(i).getCi_yu());
		}
		cheng_yu_search_history.setTags(ci_yi_search_history_list);
		//查询历史的点击事件
		cheng_yu_search_history.setOnTagClickListener(new OnTagClickListener() {
			@Override
			public void onTagClick(int position, String text) {
				// Puts the tapped history entry in the box and looks up its details. The setText
				// also starts a candidate search through the watcher.
				current_cheng_yu_str = text;
				text_search_input.setText(current_cheng_yu_str);
				text_search_input.setSelection(text_search_input.getText().length());
				WeiboDialogUtils.closeDialog(mWeiboDialog);
				mWeiboDialog = WeiboDialogUtils.createLoadingDialog(ChengYuCiDian.this,"加载中...");
				//查询成语文字加载成语数据
				new BackGetChengYuXinXi(current_cheng_yu_str).execute();	
			}

			@Override
			public void onTagLongClick(final int position, final String text) {
				AlertDialog dialog = new AlertDialog.Builder(ChengYuCiDian.this) 
		        .setTitle("友情提醒")  
		        .setMessage("确定删除搜索记录："+text)  
		        .setPositiveButton("确定", new DialogInterface.OnClickListener() {  
		            @Override  
		            public void onClick(DialogInterface dialog, int which) { 
		    			// Deletes only while the long-pressed position is still within the current
		    			// tag count, then redraws the history.
		    			if((position) < cheng_yu_search_history.getChildCount()){
		    		    	DataSupport.deleteAll(ChengYu.class, "ci_yu = ?", text);
		    		    	showCiYuSearchHistory();
		    			}
		            }           
		        })  
		        .setNegativeButton("取消", new DialogInterface.OnClickListener() {  
		             @Override  
		            public void onClick(DialogInterface dialog, int which) {  
		                 dialog.dismiss();
		            }  
		        })
		       .create();
			  dialog.show();
			}
			
			@Override
			public void onTagCrossClick(int position) {
				Toast.makeText(ChengYuCiDian.this, "Click TagView cross! position = " + position, Toast.LENGTH_SHORT).show();
			}
	    });
	}

	//显示成语的详细信息
	private void showChengYuData() {
		// Values are joined with "" so they show as text; a key the parser did not fill shows as
		// "null".
		if(cheng_yu_xin_xi_map != null){
			cheng_yu.setText(current_cheng_yu_str);
			pin_yin.setText(cheng_yu_xin_xi_map.get("spell") + "");
			jie_shi.setText(cheng_yu_xin_xi_map.get("content") + "");
			dian_gu.setText(cheng_yu_xin_xi_map.get("derivation") + "");
			li_zi.setText(cheng_yu_xin_xi_map.get("samples") + "");
		}
	}
	
	//将成语展示所有的数据保存到数据库特定的一行中
	private void saveChengYuData() {
		// Deletes any existing rows for this idiom before saving, so the table keeps one row per
		// idiom and a re-viewed idiom becomes the newest row. Only called after the returned title
		// matched the query.
		if(cheng_yu_xin_xi_map != null){
			ChengYu cheng_yu = new ChengYu();
			cheng_yu.setCi_yu(current_cheng_yu_str);
			cheng_yu.setPin_yin(cheng_yu_xin_xi_map.get("spell") + "");
			cheng_yu.setJie_shi(cheng_yu_xin_xi_map.get("content") + "");
			cheng_yu.setDian_gu(cheng_yu_xin_xi_map.get("derivation") + "");
			cheng_yu.setLi_zi(cheng_yu_xin_xi_map.get("samples")+"");
			DataSupport.deleteAll(ChengYu.class, "ci_yu = ?", current_cheng_yu_str);
			cheng_yu.save();
		}
	}
	
	//手机没有网络提醒
	public void remingNoWifi(){
        final MaterialDialog dialog = new MaterialDialog(ChengYuCiDian.this);
        dialog.content("手机没有网络，请先连接网络!")
        .btnText("关闭", "连接网络")
        .showAnim(new BounceTopEnter())
        .dismissAnim(new SlideBottomExit())
        .show();
        dialog.setOnBtnClickL(
              new OnBtnClickL(){
                  @Override
                  public void onBtnClick() {
                      dialog.dismiss();
                  }
              },
              new OnBtnClickL(){
                  @Override
                  public void onBtnClick() {
                      //先申明一个Intent,Settings.ACTION_WIFI_SETTINGS表示打开WLAN设置这个动作
                     Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                      //使用startActivity将这个Intent传入,这样Android就会自动为我们打开系统设置界面
                     startActivity(intent);
                     overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                }
              }
        );
	}
	
	//查询字词
	class BackGetChengYu extends AsyncTask<String, Void, String> { 
		private String han_zi_str;
		// 后台解析到这里，回到界面线程再换进列表
		private List<String> all_list = new ArrayList<String>();
		private List<String> frong_list = new ArrayList<String>();
		private List<String> middle_list = new ArrayList<String>();
		private List<String> behind_list = new ArrayList<String>();
	    public BackGetChengYu(String han_zi_str) {
	    this.han_zi_str = han_zi_str;
	    }
	    @Override
	    protected String doInBackground(String... params) { 
	       String han_zi_jie_shi_json = "";
	       try { 
	    	   String search_cheng_yu_json = GetJson.getSearchChengYuJson(han_zi_str);
	    	   // HandleJson fills the task's own four lists in the background; the activity fields
	    	   // are not touched until onPostExecute.
	    	   HandleJson.handleChengSearchJson(search_cheng_yu_json,han_zi_str,all_list,frong_list,middle_list,behind_list);    		   
	       	} catch (Exception e) { 
               e.printStackTrace(); 
               han_zi_jie_shi_json = null;
	       	}
	       	return han_zi_jie_shi_json;  
	    	}  
	    	@Override  
	    	protected void onPostExecute(String result) { 
            super.onPostExecute(result);
            // On failure the previous lists are kept and shown again. In both cases the result
            // area is redrawn and the loading dialog closed.
            if (result == null) {
            	Util.showToastOne(getString(R.string.load_failed), ChengYuCiDian.this, StartActivity.tf);
            } else {
            	cheng_yu_all_list = all_list;
            	cheng_yu_frong_list = frong_list;
            	cheng_yu_middle_list = middle_list;
            	cheng_yu_behind_list = behind_list;
            }
            showChengYuSearchResult();
            WeiboDialogUtils.closeDialog(mWeiboDialog);
	       }  
	}	
	
	//查询成语
	class BackGetChengYuXinXi extends AsyncTask<String, Void, String> { 
		private String cheng_yu_str;
		// 后台查到这里，回到界面线程再换进 cheng_yu_xin_xi_map
		private Map<String, Object> result_map = new HashMap<String, Object>();
	    public BackGetChengYuXinXi(String cheng_yu_str) {
	    	this.cheng_yu_str = cheng_yu_str;
	    }
	    @Override
	    protected String doInBackground(String... params) { 
	       String cheng_yu_jie_shi_json = "";
	       try { 
	    	   ChengYu chengyu = null;
		       // Scans every saved row; if several share the text, the last one wins.
		       List<ChengYu> chengyus = DataSupport.findAll(ChengYu.class);
		       for(int i = 0 ;i < chengyus.size() ;i++){
		    	   if(cheng_yu_str.equals(chengyus.get(i).getCi_yu())){
		    		   chengyu = chengyus.get(i);
		    	   }
		       }
		       // A table hit leaves the status as "", and a network fetch returns the JSON text;
		       // both count as success in onPostExecute.
		       if(chengyu != null){
		    	   result_map.put("title", chengyu.getCi_yu());
		    	   result_map.put("spell",chengyu.getPin_yin());
		    	   result_map.put("content",chengyu.getJie_shi());
		    	   result_map.put("derivation",chengyu.getDian_gu());
		    	   result_map.put("samples",chengyu.getLi_zi());
		    	   System.out.println("数据库加载中！！！！！！");
		    	}else{
		        	cheng_yu_jie_shi_json = GetJson.getChengYuJson(cheng_yu_str);
		        	HandleJson.handleChengYuJieShiJson(cheng_yu_jie_shi_json, result_map);
		        	System.out.println("网络加载中！！！！！！");
		    	       
		    	}	    		   
	       	} catch (Exception e) { 
               e.printStackTrace(); 
               cheng_yu_jie_shi_json = null;
	       	}
	       	return cheng_yu_jie_shi_json;  
	    	}  
	    	@Override  
	    	protected void onPostExecute(String result) { 
            super.onPostExecute(result);
            if (result == null) {
            	WeiboDialogUtils.closeDialog(mWeiboDialog);
            	Util.showToastOne(getString(R.string.load_failed), ChengYuCiDian.this, StartActivity.tf);
            	return;
            }
            cheng_yu_xin_xi_map = result_map;
            // When the title in the result does not equal the query, the text is treated as not an
            // idiom: a notice is shown and nothing is saved or displayed in the detail fields.
            if(current_cheng_yu_str.equals(cheng_yu_xin_xi_map.get("title") + "")){
            	findViewById(R.id.ci_yu_search_history_layout).setVisibility(View.GONE);
            	findViewById(R.id.ci_yu_search_history_layout00).setVisibility(View.GONE);
	        	//然后展示成语相关的信息
	        	showChengYuData();
	        	
	        	//然后将所有字词信息保存到数据库中
	        	saveChengYuData();
			}else{
				AlertDialog dialog = new AlertDialog.Builder(ChengYuCiDian.this) 
				.setTitle("友情提醒")  
				.setMessage("您输入的不是成语，请重新输入")  
				.setNegativeButton("关  闭", new DialogInterface.OnClickListener() {  
				  @Override  
				  public void onClick(DialogInterface dialog, int which) {  
				     dialog.dismiss();
				  }  
				})
				.create();
				dialog.show();
			}
            //显示成语放大的文字
            showBigTextChengYu();
            WeiboDialogUtils.closeDialog(mWeiboDialog);
	    	
	       }  
	}
	
	//按返回键退出当前界面
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handles only the back key-down: it finishes with the same slide-out animation as the
		// exit button. Every other key returns false without calling the superclass.
		boolean flag = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK )&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
			flag= true;
	    }
		return flag;
	}
	
}
