/*
 * Shows the Chinese characters that match a pinyin syllable, with a slide-in panel of all
 * syllables for picking another one. onCreate starts two background tasks. One fetches and parses
 * the search result for the syllable given in the intent, or a default syllable. The other fetches
 * the syllable list. Each task, back on the UI thread, attaches its list to a ListView and closes
 * the loading dialog held in mWeiboDialog. Tapping a syllable starts a new search that replaces
 * pin_yin_search_result_list; tapping a result opens XinHuaZiDian, and tapping its pinyin shows or
 * lets the user choose among the character's readings.
 */
package com.example.jinyici.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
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

public class PinYinSearchResult extends SwipeBackActivity {
	private Dialog mWeiboDialog;
	ListView pin_yin_lie_biao_listview;
	ListView pin_yin_search_result_listview;
	PinYinSearchResultAdapter pinYinSearchResultAdapter;
	/**
	 * Rows for the syllable panel; its adapter is built on this same list object, so it must be
	 * filled in place rather than replaced.
	 */
	List<Map<String, Object>> pin_yin_lie_biao_list = new ArrayList<Map<String, Object>>();
	/**
	 * Rows for the result list; pinYinSearchResultAdapter keeps this exact instance, so updates go
	 * through clear and addAll, never reassignment.
	 */
	List<Map<String, Object>> pin_yin_search_result_list = new ArrayList<Map<String, Object>>();
	/**
	 * Last syllable searched, set from the intent, the default, or a panel tap.
	 */
	String current_pin_yin_str;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pin_yin_search_result);

		pin_yin_search_result_listview = (ListView) findViewById(R.id.pin_yin_search_result_listview);
		pin_yin_lie_biao_listview = (ListView) findViewById(R.id.pin_yin_lie_biao_listview);

		// The empty view appears whenever the result list has no rows, including before the first
		// search finishes.
		View emptyview = findViewById(R.id.emptyview);
		pin_yin_search_result_listview.setEmptyView(emptyview);

		TextView head_text = (TextView) findViewById(R.id.head_text);
		head_text.setTypeface(StartActivity.tf);

		// Map keys in each result row, bound in order to the four view ids below, so "pinyin"
		// fills pin_yin_lei_xing and "py_tone" fills pin_yin.
		String[] from = { "hanzi", "pinyin", "bihua", "py_tone" };
		pinYinSearchResultAdapter = new PinYinSearchResultAdapter(this,
				pin_yin_search_result_list, R.layout.pin_yin_search_result_item,
				from, new int[] { R.id.han_zi, R.id.pin_yin_lei_xing,
						R.id.bi_hua, R.id.pin_yin });

		findViewById(R.id.exit_app).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View arg0) {
						PinYinSearchResult.this.finish();
						PinYinSearchResult.this.overridePendingTransition(
								R.anim.push_right_in, R.anim.push_right_out);
					}
				});
		// This button and the one below toggle the same panel: a visible panel slides out, a
		// hidden one slides in.
		findViewById(R.id.pin_yin_select_layout_close).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						View pin_yin_select_layout = findViewById(R.id.pin_yin_select_layout);
						if (pin_yin_select_layout.getVisibility() == View.VISIBLE) {
							UtilAnimation
									.addBottomMoveOutAnimation(pin_yin_select_layout);
						} else {
							UtilAnimation
									.addBottomMoveInAnimation(pin_yin_select_layout);
						}
					}
				});
		findViewById(R.id.pin_yin_select_button_layout).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						View pin_yin_select_layout = findViewById(R.id.pin_yin_select_layout);
						if (pin_yin_select_layout.getVisibility() == View.VISIBLE) {
							UtilAnimation
									.addBottomMoveOutAnimation(pin_yin_select_layout);
						} else {
							UtilAnimation
									.addBottomMoveInAnimation(pin_yin_select_layout);
						}
					}
				});
		Intent in = this.getIntent();
		String pin_yin_intent = in.getStringExtra("pinyin");
		if (pin_yin_intent != null) {
			// Trims and then drops every inner space, so " pi ao " becomes "piao".
			current_pin_yin_str = pin_yin_intent.trim().replaceAll(" ", "");
			mWeiboDialog = WeiboDialogUtils.createLoadingDialog(
					PinYinSearchResult.this, "加载中...");
			new BackGetPinYinSearchResult(current_pin_yin_str).execute();
			View pin_yin_select_layout = findViewById(R.id.pin_yin_select_layout);
			// When a syllable arrives from the intent, the selector panel is moved out so the
			// results are shown first.
			UtilAnimation.addBottomMoveOutAnimation(pin_yin_select_layout);
		} else {
			// With no extra, "piao" is searched and the panel is left as the layout shows it.
			current_pin_yin_str = "piao";
			mWeiboDialog = WeiboDialogUtils.createLoadingDialog(
					PinYinSearchResult.this, "加载中...");
			new BackGetPinYinSearchResult(current_pin_yin_str).execute();
		}
		// Runs alongside the search task; both close mWeiboDialog, so whichever finishes first
		// dismisses the loading dialog.
		new BackGetPinYinLieBiao("").execute();
	}

	/**
	 * 获取拼音列表的数据
	 */
	class BackGetPinYinLieBiao extends AsyncTask<String, Void, String> {
		public BackGetPinYinLieBiao(String pin_yin_str) {
		};

		/**
		 * Fetches the syllable list JSON and has HandleJson fill pin_yin_lie_biao_list from it;
		 * any exception makes the result null so onPostExecute can report failure.
		 */
		@Override
		protected String doInBackground(String... params) {
			String pin_yin_lie_biao_json = null;
			try {
				pin_yin_lie_biao_json = GetJson.getPinYinLieBiaoJson();
				System.out.println("  pin_yin_search_result_json  =  "
						+ pin_yin_lie_biao_json);
				HandleJson.handlePinYinLieBiaoJson(pin_yin_lie_biao_json,
						pin_yin_lie_biao_list);
				System.out.println("网络加载中！！！！！！");
				System.out.println("pin_yin_search_result_list.size() "
						+ pin_yin_search_result_list.size());
			} catch (Exception e) {
				e.printStackTrace();
				pin_yin_lie_biao_json = null;
			}
			return pin_yin_lie_biao_json;
		}

		@Override
		protected void onPostExecute(String result) {
			// On failure a toast is shown, but the adapters are still attached, so whatever rows
			// the list holds are displayed.
			if (result == null) {
				Util.showToastOne(getString(R.string.load_failed), PinYinSearchResult.this, StartActivity.tf);
			}
			showBuShouSearchResult();

			// Each panel row holds up to four syllables under keys pin_yin01 to pin_yin04.
			String[] from = { "pin_yin01", "pin_yin02", "pin_yin03",
					"pin_yin04" };
			PinYinLieBiaoAdapter pinYinLieBiaoAdapter = new PinYinLieBiaoAdapter(
					PinYinSearchResult.this, pin_yin_lie_biao_list,
					R.layout.pin_yin_lie_biao_item, from, new int[] {
							R.id.pin_yin01, R.id.pin_yin02, R.id.pin_yin03,
							R.id.pin_yin04 });
			pin_yin_lie_biao_listview.setAdapter(pinYinLieBiaoAdapter);
			pin_yin_search_result_listview.setAdapter(pinYinSearchResultAdapter);
			WeiboDialogUtils.closeDialog(mWeiboDialog);
		}
	}

	/**
	 * Binds one row of up to four syllable buttons, with an optional letter header and a periodic
	 * ad slot.
	 */
	public class PinYinLieBiaoAdapter extends SimpleAdapter {
		public PinYinLieBiaoAdapter(Context context,
				List<? extends Map<String, ?>> data, int resource,
				String[] from, int[] to) {
			super(context, data, resource, from, to);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View localView = super.getView(position, convertView, parent);
			String show = (String) pin_yin_lie_biao_list.get(position).get(
					"show");
			TextView head_shou_zi_mu = (TextView) localView
					.findViewById(R.id.head_shou_zi_mu);

			// A row whose map has a "show" entry starts a new letter group, and its header shows
			// the letter stored under "pin_yin_shou_zi_mu".
			if (show == null) {
				localView.findViewById(R.id.head_bihuashu_layout)
						.setVisibility(View.GONE);
			} else {
				localView.findViewById(R.id.head_bihuashu_layout)
						.setVisibility(View.VISIBLE);
				head_shou_zi_mu.setText("字母："
						+ pin_yin_lie_biao_list.get(position).get(
								"pin_yin_shou_zi_mu"));
				RelativeLayout layout = (RelativeLayout) localView
						.findViewById(R.id.bannercontainer);
			}
			// The first row always gets a header reading "A", whatever its map holds.
			if (position == 0) {
				localView.findViewById(R.id.head_bihuashu_layout)
						.setVisibility(View.VISIBLE);
				head_shou_zi_mu.setText("字母：" + "A");
			}

			// One listener serves all four buttons; it reads the tapped view's own text as the
			// syllable to search.
			View.OnClickListener click_listener = new View.OnClickListener() {
				public void onClick(View arg0) {
					// Without a network, the no-network dialog is shown and no task is started.
					if (!JudgeNewworkCanUse
							.checkNetworkAvailable(PinYinSearchResult.this)) {
						remingNoWifi();
						return;
					}

					TextView bu_shou_click = (TextView) arg0;
					String str_search = bu_shou_click.getText().toString();
					// The search field is updated before the task starts, so it holds the tapped
					// syllable even if loading fails.
					current_pin_yin_str = str_search;
					mWeiboDialog = WeiboDialogUtils.createLoadingDialog(
							PinYinSearchResult.this, "加载中...");
					new BackGetPinYinSearchResult(str_search).execute();
					UtilAnimation
							.addBottomMoveOutAnimation(findViewById(R.id.pin_yin_select_layout));
				}
			};

			TextView pin_yin01 = (TextView) localView
					.findViewById(R.id.pin_yin01);
			TextView pin_yin02 = (TextView) localView
					.findViewById(R.id.pin_yin02);
			TextView pin_yin03 = (TextView) localView
					.findViewById(R.id.pin_yin03);
			TextView pin_yin04 = (TextView) localView
					.findViewById(R.id.pin_yin04);

			// These texts are read after super.getView has bound the current row, so they reflect
			// this position even when the view is recycled.
			String str02 = pin_yin02.getText().toString();
			String str03 = pin_yin03.getText().toString();
			String str04 = pin_yin04.getText().toString();

			pin_yin01.setOnClickListener(click_listener);
			// Empty slots get a plain background and a null listener, which also clears any
			// listener left on a recycled view.
			if (str02 == null || str02.equals("")) {
				pin_yin02.setBackgroundResource(R.drawable.button_change00);
				pin_yin02.setOnClickListener(null);
			} else {
				pin_yin02.setOnClickListener(click_listener);
				pin_yin02.setBackgroundResource(R.drawable.single_bushou_bg);
			}

			if (str03 == null || str03.equals("")) {
				pin_yin03.setBackgroundResource(R.drawable.button_change00);
				pin_yin03.setOnClickListener(null);
			} else {
				pin_yin03.setOnClickListener(click_listener);
				pin_yin03.setBackgroundResource(R.drawable.single_bushou_bg);
			}

			if (str04 == null || str04.equals("")) {
				pin_yin04.setBackgroundResource(R.drawable.button_change00);
				pin_yin04.setOnClickListener(null);
			} else {
				pin_yin04.setOnClickListener(click_listener);
				pin_yin04.setBackgroundResource(R.drawable.single_bushou_bg);
			}

			// 每隔20行显示一条广告
			if (position == 0 || position % 20 != 0) {
				LinearLayout rl00 = (LinearLayout) localView
						.findViewById(com.sx.brainsharp.R.id.rl00);
				rl00.setVisibility(View.GONE);
			} else {
				LinearLayout rl00 = (LinearLayout) localView
						.findViewById(com.sx.brainsharp.R.id.rl00);
				// Old children are removed first, since a recycled view may already hold an ad;
				// rows 20, 40, 60 and so on get one, while row 0 and every other row hide the
				// slot.
				rl00.removeAllViews();
				UtilAd.showSmallCustomAd(rl00, PinYinSearchResult.this);
			}
			return localView;
		}
	}

	private void showBuShouSearchResult() {
	}

	/**
	 * 获取拼音查询的结果
	 */
	class BackGetPinYinSearchResult extends AsyncTask<String, Void, String> {
		/**
		 * Syllable to search, taken in the constructor; execute is called with no parameters.
		 */
		private String pin_yin_str;
		// 后台解析到这里，回到界面线程再换进列表
		private List<Map<String, Object>> result_list = new ArrayList<Map<String, Object>>();

		public BackGetPinYinSearchResult(String pin_yin_str) {
			super();
			this.pin_yin_str = pin_yin_str;
		}

		/**
		 * Parses into result_list only, so the shared list is untouched while the request runs; an
		 * exception turns the result into null.
		 */
		@Override
		protected String doInBackground(String... params) {
			String pin_yin_search_result_json = null;
			try {
				pin_yin_search_result_json = GetJson
						.getPinYinSearchHanZiJson(pin_yin_str);
				System.out.println("  pin_yin_search_result_json  =  "
						+ pin_yin_search_result_json);
				HandleJson.handlePinYinSearchResultJson(
						pin_yin_search_result_json, result_list);
				System.out.println("网络加载中！！！！！！");
				System.out.println("pin_yin_search_result_list.size() "
						+ result_list.size());
			} catch (Exception e) {
				e.printStackTrace();
				pin_yin_search_result_json = null;
			}
			return pin_yin_search_result_json;
		}

		@Override
		protected void onPostExecute(String result) {
			// On failure the shared list keeps its previous rows, so the last good result stays on
			// screen.
			if (result == null) {
				Util.showToastOne(getString(R.string.load_failed), PinYinSearchResult.this, StartActivity.tf);
			} else {
				pin_yin_search_result_list.clear();
				pin_yin_search_result_list.addAll(result_list);
			}
			showBuShouSearchResult();
			// Setting the adapter again makes the list view redraw from the updated shared list.
			pin_yin_search_result_listview
					.setAdapter(pinYinSearchResultAdapter);

			// Closes the dialog the field holds at this moment, which is the one made by the
			// latest call that set it.
			WeiboDialogUtils.closeDialog(mWeiboDialog);
		}
	}

	/**
	 * 拼音查询结果的适配器：点击汉字打开字典页，点击拼音弹出拼音选择
	 */
	public class PinYinSearchResultAdapter extends SimpleAdapter {

		public PinYinSearchResultAdapter(Context context,
				List<? extends Map<String, ?>> data, int resource,
				String[] from, int[] to) {
			super(context, data, resource, from, to);
		}

		/**
		 * Binds one result row; the listeners capture this row's TextViews and read their text at
		 * click time, so a recycled view opens whatever it currently shows.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			View localView = super.getView(position, convertView, parent);

			TextView han_zi = (TextView) localView.findViewById(R.id.han_zi);
			TextView pin_yin = (TextView) localView.findViewById(R.id.pin_yin);

			han_zi.setTypeface(StartActivity.tf);

			// Tapping the row or the character sends the character text as "hanzi" to
			// XinHuaZiDian.
			localView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent it01 = new Intent(PinYinSearchResult.this,
							XinHuaZiDian.class);
					it01.putExtra("hanzi", han_zi.getText().toString());
					PinYinSearchResult.this.startActivity(it01);
					PinYinSearchResult.this.overridePendingTransition(
							R.anim.push_left_in, R.anim.push_left_out);
				}
			});
			han_zi.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent it01 = new Intent(PinYinSearchResult.this,
							XinHuaZiDian.class);
					it01.putExtra("hanzi", han_zi.getText().toString());
					PinYinSearchResult.this.startActivity(it01);
					PinYinSearchResult.this.overridePendingTransition(
							R.anim.push_left_in, R.anim.push_left_out);
				}
			});

			// The pinyin text may hold several comma-separated readings, which
			// showSelectPinYinDialog splits.
			pin_yin.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					showSelectPinYinDialog(pin_yin.getText().toString());
				}
			});

			// 每隔12行显示一条广告
			if (position == 0 || position % 12 != 0) {
				LinearLayout rl00 = (LinearLayout) localView
						.findViewById(com.sx.brainsharp.R.id.rl00);
				rl00.setVisibility(View.GONE);
			} else {
				// The ad spacing here is 12, so rows 12, 24, 36 and so on get an ad, and row 0
				// never does.
				LinearLayout rl00 = (LinearLayout) localView
						.findViewById(com.sx.brainsharp.R.id.rl00);
				rl00.removeAllViews();
				UtilAd.showSmallCustomAd(rl00, PinYinSearchResult.this);
			}
			return localView;
		}
	}

	/**
	 * Strips one leading and one trailing comma, then either shows a single reading directly or
	 * builds a list dialog of all readings. For example ",hao,hào," becomes "hao,hào", giving keys
	 * "0" to "hao" and "1" to "hào".
	 */
	private void showSelectPinYinDialog(String str_pin_yin) {
		String str_pin_yin_now = str_pin_yin;
		// An empty string reaches here safely, because startsWith and endsWith return false for
		// it.
		if (str_pin_yin_now.startsWith(",")) {
			str_pin_yin_now = str_pin_yin_now.substring(1);
		}
		if (str_pin_yin_now.length() > 0 && str_pin_yin_now.endsWith(",")) {
			str_pin_yin_now = str_pin_yin_now.substring(0,
					str_pin_yin_now.length() - 1);
		}
		final ArrayList<DialogMenuItem> pinYinItems = new ArrayList<DialogMenuItem>();
		final Map<String, Object> number_to_pin_yin = new HashMap<String, Object>();

		// With no comma left there is only one reading, so it is shown at once through
		// PinYinHandle and no dialog opens.
		if (str_pin_yin_now.indexOf(",") < 0) {
			T.showShort(this,
					PinYinHandle.getSearchedPinYin(str_pin_yin_now));
		} else {
			// The loop runs only while the next comma is at index 1 or later; each pass cuts off
			// one reading, and when no comma remains the last piece is added too.
			while (str_pin_yin_now.indexOf(",") > 0) {
				int position = str_pin_yin_now.indexOf(",");
				System.out.println("当前的  position  = " + position);

				String str_current_pin_yin = str_pin_yin_now.substring(0,
						position);
				// Keys are the current map size as a string, so they count up from "0" in the same
				// order as the dialog items.
				number_to_pin_yin.put("" + number_to_pin_yin.size(),
						str_current_pin_yin);
				pinYinItems.add(new DialogMenuItem("拼音： "
						+ str_current_pin_yin, R.mipmap.ic_winstyle_favor));

				str_pin_yin_now = str_pin_yin_now.substring(position + 1);
				System.out.println("当前的  str_pin_yin_now  = "
						+ str_pin_yin_now);
				if (str_pin_yin_now.indexOf(",") < 0) {
					number_to_pin_yin.put("" + number_to_pin_yin.size(),
							str_pin_yin_now);
					pinYinItems.add(new DialogMenuItem("拼音： " + str_pin_yin_now,
							R.mipmap.ic_winstyle_favor));
				}
			}

			final NormalListDialog dialog = new NormalListDialog(this,
					new TestAdapter(this, pinYinItems));
			dialog.title("请选择拼音查询")
					.show(R.style.myDialogAnim);

			dialog.setOnOperItemClickL(new OnOperItemClickL() {
				public void onOperItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The clicked position is turned into the matching key; this local variable
					// shadows the field, so the field keeps its previous value.
					String current_pin_yin_str = ""
							+ number_to_pin_yin.get("" + position);
					T.showShort(PinYinSearchResult.this,
							PinYinHandle.getSearchedPinYin(current_pin_yin_str));
					dialog.dismiss();
				}
			});

		}
	}

	/**
	 * Only a back key press is consumed: it closes the activity with the right-slide animation and
	 * returns true. Any other key returns false without calling the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			PinYinSearchResult.this.finish();
			PinYinSearchResult.this.overridePendingTransition(
					R.anim.push_right_in, R.anim.push_right_out);
			handled = true;
		}
		return handled;
	}

	/**
	 * Warns that there is no network: the left button just closes the dialog, the right one opens
	 * Wi-Fi settings and leaves the dialog open.
	 */
	public void remingNoWifi() {
		final MaterialDialog dialog = new MaterialDialog(this);
		dialog.content("手机没有网络，请先连接网络!").btnText("关闭", "连接网络")
				.showAnim(new BounceTopEnter())
				.dismissAnim(new SlideBottomExit()).show();

		dialog.setOnBtnClickL(new OnBtnClickL() {
			public void onBtnClick() {
				dialog.dismiss();
			}
		}, new OnBtnClickL() {
			public void onBtnClick() {
				Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
				startActivity(intent);
				PinYinSearchResult.this.overridePendingTransition(
						R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}

}
