/*
 * Looks up and displays the registration details of a mobile number. On opening, the screen
 * fetches data for a default number. Pressing the keyboard's search action with a valid 11-digit
 * number shows a loading dialog and starts a background task. That task fetches JSON through
 * GetJson and has HandleJson fill the shared map, returning null to signal failure. Back on the
 * main thread, the result either fills six text views from the map or shows a load-failed toast,
 * and the dialog is closed in both cases. A text watcher keeps the input at 11 characters or
 * fewer.
 */
package com.example.jinyici.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.aitangba.swipeback.SwipeBackActivity;
import com.sx.util.GetJson;
import com.sx.util.HandleJson;
import com.sx.util.JudgeNewworkCanUse;
import com.example.jinyici.util.MobileNumUtil;
import com.example.jinyici.util.Util;
import com.sx.util.UtilAd;
import com.sx.util.WeiboDialogUtils;
import com.example.machen.fantizi.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机归属地查询页面
 * 
 */
public class ShouJiGuiShuDi extends SwipeBackActivity {
	/**
	 * 要查询的电话号码
	 */
	String current_shou_ji_hao_str;

	/**
	 * 保存手机号信息的容器
	 */
	Map<String, Object> shou_ji_hao_xin_xi_map = new HashMap<String, Object>();

	/**
	 * 加载对话框
	 */
	private Dialog mWeiboDialog;

	/**
	 * 手机号码
	 */
	TextView shou_ji_hao;

	/**
	 * 手机号码省份
	 */
	TextView sheng_fen;

	/**
	 * 手机号码城市
	 */
	TextView cheng_shi;

	/**
	 * 运营商
	 */
	TextView yun_ying_shang;

	/**
	 * 区号
	 */
	TextView qu_hao;

	/**
	 * 号段
	 */
	TextView han_duan;

	/**
	 * 手机号输入框
	 */
	EditText number_search_input;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shou_ji_gui_shu_di);
		// Must run before the listener setup below, which dereferences number_search_input and
		// would throw if the views were not yet bound.
		initViews();

		// 显示广告
		LinearLayout container00 = (LinearLayout) this.findViewById(com.sx.brainsharp.R.id.rl00);
		UtilAd.showSmallCustomAd(container00, ShouJiGuiShuDi.this);

		// 默认的手机号码
		current_shou_ji_hao_str = "13912345678";

		// 只能输入数字
		number_search_input.setInputType(InputType.TYPE_CLASS_NUMBER);

		// ==================================== 点击按钮事件 start
		// ======================================
		// 清空搜索栏
		findViewById(R.id.search_text_delete_bt).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						number_search_input.setText("");
					}
				});

		// 退出该页面
		findViewById(R.id.exit_app).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
						overridePendingTransition(R.anim.push_right_in,
								R.anim.push_right_out);
					}
				});

		// ================================ 点击回车事件 start
		// ==========================================
		number_search_input
				.setOnEditorActionListener(new OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						// Stays false for any action other than search, so the input method's
						// default handling still applies to those keys.
						boolean flag = false;
						// 判断actionId是否是搜索键
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							// 隐藏软键盘
							InputMethodManager imm = (InputMethodManager) v
									.getContext().getSystemService(
											Context.INPUT_METHOD_SERVICE);
							if (imm.isActive()) {
								imm.hideSoftInputFromWindow(
										v.getApplicationWindowToken(), 0);
							}
							flag = true;

							// ================= 搜索代码 start
							// =======================================
							// 判断网络是否可用
							if (!JudgeNewworkCanUse.checkNetworkAvailable(ShouJiGuiShuDi.this)) {
								remingNoWifi();
							} else {
								String str_search = number_search_input
										.getText().toString();
								if (str_search == null || str_search.equals("")) {
									Util.showToastOne("请输入要查询的内容",
											ShouJiGuiShuDi.this,
											StartActivity.tf);
								} else {
									// Because the text watcher reverts any text of 12 or more
									// characters, input that gets past this length check is
									// normally exactly 11 characters before the pattern check.
									if (str_search.length() < 11) {
										Util.showToastOne("手机号请输入完整",
												ShouJiGuiShuDi.this,
												StartActivity.tf);
									} else if (MobileNumUtil
											.isPhoneNumber(str_search)) {
										current_shou_ji_hao_str = number_search_input.getText().toString();

										// ================== 异步去网络获取手机信息数据
										// start ============================
										// 显示正在加载转圈
										mWeiboDialog = WeiboDialogUtils
												.createLoadingDialog(
														ShouJiGuiShuDi.this,
														"加载中...");
										new BackGetChengYuXinXi(
												current_shou_ji_hao_str)
												.execute();
										// ================== 异步去网络获取手机信息数据
										// end ==============================
									} else {
										Util.showToastOne("输入的不是手机号",
												ShouJiGuiShuDi.this,
												StartActivity.tf);
									}
								}
							}
							// ================= 搜索代码 end
							// =======================================
						}
						return flag;
					}
				});
		// ================================ 点击回车事件 end
		// ==========================================

		// ================================ 输入栏控制 start
		// ===========================================
		// 给输入框加上EditText监听器
		number_search_input.addTextChangedListener(new TextWatcher() {
			// Holds the text as it was just before each edit, so afterTextChanged can restore it
			// when the new text is rejected.
			String str_before;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// s 变化前 EditText字符串；start 起始位置；count 被替换的字符串长度；after 替换的字符串长度
				// 记录之前的字段
				str_before = s.toString();
			}

			@Override
			public void afterTextChanged(Editable s) {
				// s 变化后 EditText字符串；
				String str_after = s.toString();
				// Empty text hides the clear button; any non-empty accepted text shows it again
				// below.
				if (str_after.equals("") || str_after == null) {
					findViewById(R.id.search_text_delete_bt).setVisibility(
							View.GONE);
				} else {
					if (!str_after.equals(str_before)) {
						// For example, typing a ninth digit onto the 11-character text 13912345678
						// gives 12 characters, so the field is set back to 13912345678 and a toast
						// is shown.
						if (str_after.length() >= 12) {
							number_search_input.setText(str_before);
							Util.showToastOne("手机号只有11位", ShouJiGuiShuDi.this,
									StartActivity.tf);
						} else {
							findViewById(R.id.search_text_delete_bt)
									.setVisibility(View.VISIBLE);

							// 当输入的是11位时判断是不是手机号
							if (str_after.length() == 11
									&& !MobileNumUtil.isPhoneNumber(str_after)) {
								number_search_input.setText(str_before);
								Util.showToastOne("输入框只能输入数字！",
										ShouJiGuiShuDi.this,
										StartActivity.tf);
							}
						}
					}
				}
			}
		});
		// ================================ 输入栏控制 end
		// ===========================================

		// ==========================初始化加载手机信息 start
		// ============================
		// 显示正在加载转圈
		mWeiboDialog = WeiboDialogUtils.createLoadingDialog(
				ShouJiGuiShuDi.this, "加载中...");
		new BackGetChengYuXinXi(current_shou_ji_hao_str).execute();
		// ==========================初始化加载手机信息 end
		// ============================
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		shou_ji_hao = (TextView) findViewById(R.id.shou_ji_hao);
		sheng_fen = (TextView) findViewById(R.id.sheng_fen);
		cheng_shi = (TextView) findViewById(R.id.cheng_shi);
		yun_ying_shang = (TextView) findViewById(R.id.yun_ying_shang);
		qu_hao = (TextView) findViewById(R.id.qu_hao);
		han_duan = (TextView) findViewById(R.id.han_duan);
		number_search_input = (EditText) findViewById(R.id.number_search_input);
	}

	/**
	 * 显示手机信息数据
	 */
	private void showShouJiXinXiData() {
		if (shou_ji_hao_xin_xi_map != null) {
			shou_ji_hao.setText(current_shou_ji_hao_str);
			// Each value is joined to an empty string, so a key missing from the map shows the
			// text null rather than throwing; the keys must match those HandleJson writes.
			sheng_fen.setText("" + shou_ji_hao_xin_xi_map.get("prov"));
			cheng_shi.setText("" + shou_ji_hao_xin_xi_map.get("city"));
			yun_ying_shang.setText("" + shou_ji_hao_xin_xi_map.get("name"));
			qu_hao.setText("" + shou_ji_hao_xin_xi_map.get("areaCode"));
			han_duan.setText("" + shou_ji_hao_xin_xi_map.get("num"));
		}
	}

	/**
	 * 手机没有网络时的提醒
	 */
	public void remingNoWifi() {
		final MaterialDialog dialog = new MaterialDialog(ShouJiGuiShuDi.this);
		dialog.content("手机没有网络，请先连接网络!").btnText("关闭", "连接网络")
				.showAnim(new BounceTopEnter())
				.dismissAnim(new SlideBottomExit()).show();
		// The first button only dismisses the dialog; the second opens the Wi-Fi settings screen
		// without dismissing it.
		dialog.setOnBtnClickL(new OnBtnClickL() {
			@Override
			public void onBtnClick() {
				dialog.dismiss();

			}
		}, new OnBtnClickL() {
			@Override
			public void onBtnClick() {
				// 跳到网络设置页面
				Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
				startActivity(intent);
				ShouJiGuiShuDi.this.overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
		});
	}

	/**
	 * 按下手机的返回键执行的操作
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the down event of the back key is consumed, finishing with the same slide animation
		// as the exit button; every other key returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			return true;
		}
		return false;
	}

	// ==================================== 联网获取手机归属地信息
	// start============================
	class BackGetChengYuXinXi extends AsyncTask<String, Void, String> {
		/**
		 * The number is fixed at construction; execute() is called with no arguments, so params in
		 * doInBackground is empty.
		 */
		private String shou_ji_hao_str;

		public BackGetChengYuXinXi(String shou_ji_hao_str) {
			this.shou_ji_hao_str = shou_ji_hao_str;
		}

		@Override
		protected String doInBackground(String... params) {
			// 存储联网获取的手机信息json
			String shou_ji_xin_xi_json = null;
			try {
				// Runs off the main thread and fills the activity's shared map, which
				// showShouJiXinXiData later reads on the main thread.
				shou_ji_xin_xi_json = GetJson.getShouJiJson(shou_ji_hao_str);
				// 解析网络加载回来的手机号码信息json
				HandleJson.handleShouJiJson(shou_ji_xin_xi_json,
						shou_ji_hao_xin_xi_map);
				// A response that parses but yields no prov value is treated like a failed
				// request, so onPostExecute shows the failure toast instead of blank fields.
				if (shou_ji_hao_xin_xi_map.get("prov") == null) {
					shou_ji_xin_xi_json = null;
				}
				System.out.println("网络加载中！！！！！！");
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception while fetching or parsing also maps to null, the single failure
				// signal checked in onPostExecute.
				shou_ji_xin_xi_json = null;
			}
			return shou_ji_xin_xi_json;
		}

		@Override
		protected void onPostExecute(String result) {

			// 显示信息数据，查询失败时提示并保留原来的信息
			if (result == null) {
				// On failure the result views keep the previous lookup, including the displayed
				// number, even though current_shou_ji_hao_str may already hold the new input.
				Util.showToastOne(getString(R.string.load_failed), ShouJiGuiShuDi.this, StartActivity.tf);
			} else {
				// Number and map values are shown together only here, after a successful result.
				showShouJiXinXiData();
			}
			// 让旋转提示框消失
			WeiboDialogUtils.closeDialog(mWeiboDialog);
		}

	}

	// ==================================== 联网获取手机归属地信息
	// end============================

}
