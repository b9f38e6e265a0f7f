/*
 * Shows a list of acrostic poems, parsed from JSON sent in the launching Intent, as pages of a
 * JazzyViewPager with one poem per page. Each poem line is drawn one character per TextView, and
 * the character that matches the keyword for that line is coloured red according to
 * cang_tou_location. Each page has previous and next buttons and three share buttons. A share
 * click stores its target in fen_xiang_mode, opens a loading dialog and starts ScreenShotBitmap.
 * That task captures the poem on the UI thread, writes it to filePath in the background, then
 * hands the file to the matching share helper and closes the dialog.
 */
package com.sx.brainsharp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chinaMobile.MobileAgent;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.jfeinstein.jazzyviewpager.OutlineContainer;
import com.sx.util.HandleJson;
import com.sx.util.UtilAd;
import com.sx.util.UtilApplication;
import com.sx.util.UtilScreenShot;
import com.sx.util.WeiboDialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CangTouShiDanShouShiActivity extends Activity  {
	/**
	 * Fixed output path: every share writes its screenshot here, replacing the last one, and the
	 * share helpers are given this same path.
	 */
	String filePath = Environment.getExternalStorageDirectory()
			+ "/马里/screenshot/scroll01.jpg";
	private JazzyViewPager jazzyViewPager;
	/**
	 * Outer list holds one entry per poem (one pager page); inner list holds that poem's lines in
	 * order, so inner index i is paired with keyword character i.
	 */
	List<List<String>> cang_tou_shi_arraylist = new ArrayList<List<String>>();
	String keyword_string = "一生一世我都爱你";
	String cang_tou_shi_json_string;
	LayoutInflater inflater;
	/**
	 * Chooses which character of a line may be highlighted: 1 the first, 2 the second-to-last, 3 a
	 * middle one, and any other value every matching character. onCreate replaces it with the
	 * Intent extra, which defaults to 0.
	 */
	int cang_tou_location = 3;
	/**
	 * 1 shares to WeChat friend, 2 to QQ, any other value to WeChat Moments; it holds whichever
	 * share button was tapped last.
	 */
	int fen_xiang_mode = 1;//default is share as weixin
	/**
	 * Created on each share click and closed in onPostExecute on both the success and the failure
	 * path.
	 */
	private Dialog mWeiboDialog;
	int click_cang_tou_shi_position;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cang_tou_shi_dan_shou_shi_activity);
		LinearLayout banner_ads_layout = (LinearLayout) findViewById(R.id.banner_ads_layout);
		UtilAd.showSmallCustomAd(banner_ads_layout, this);

		Intent intent = getIntent();
		keyword_string = intent.getStringExtra("keyword_string");
		cang_tou_location = intent.getIntExtra("cang_tou_location", 0);
		cang_tou_shi_json_string = intent.getStringExtra("cang_tou_shi_json_string");
		click_cang_tou_shi_position = intent.getIntExtra("click_cang_tou_shi_position", 0);
		// Must run before the adapter is attached below, because getCount and instantiateItem read
		// this list directly.
		HandleJson.handleCangTouShiJson(cang_tou_shi_json_string, cang_tou_shi_arraylist);
		inflater = LayoutInflater.from(CangTouShiDanShouShiActivity.this);

		TextView button_activity_head = (TextView) findViewById(R.id.button_activity_head);
		button_activity_head.setTypeface(StartActivity.tf);
		findViewById(R.id.button_exit).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						CangTouShiDanShouShiActivity.this.finish();
					}
				});

		JazzyViewPager.TransitionEffect[] transitionEffectArray = {
				JazzyViewPager.TransitionEffect.Standard,
				JazzyViewPager.TransitionEffect.Tablet,
				JazzyViewPager.TransitionEffect.CubeIn,
				JazzyViewPager.TransitionEffect.CubeOut,
				JazzyViewPager.TransitionEffect.FlipVertical,
				JazzyViewPager.TransitionEffect.FlipHorizontal,
				JazzyViewPager.TransitionEffect.Stack,
				JazzyViewPager.TransitionEffect.ZoomIn,
				JazzyViewPager.TransitionEffect.ZoomOut,
				JazzyViewPager.TransitionEffect.RotateUp,
				JazzyViewPager.TransitionEffect.RotateDown,
				JazzyViewPager.TransitionEffect.Accordion, };

		this.jazzyViewPager = (JazzyViewPager) findViewById(R.id.jazzyViewPager);
		int random_index = (int) (Math.random() * 12);
		int position = 0;

		// position is 0 here, so the Standard effect is the one applied.
		this.jazzyViewPager
				.setTransitionEffect(transitionEffectArray[position]);
		this.jazzyViewPager.setPageMargin(10);
		this.jazzyViewPager.setFadeEnabled(true);
		this.jazzyViewPager.setAdapter(new MyViewPagerAdapter());
		this.jazzyViewPager.setOnPageChangeListener(null);
		// Opens the poem the user tapped, with a smooth scroll.
		this.jazzyViewPager.setCurrentItem(click_cang_tou_shi_position, true);
	}

	/**
	 * Appends one inflated TextView per character of the line. The keyword character for this line
	 * is the character of keyword_string at keyword_position, the line's index in the poem; e.g.
	 * with "一生一世我都爱你", line index 1 looks for "生".
	 */
	private void addSingleLine(String single_line_text_str,
			LinearLayout cang_tou_shi_single_line, int keyword_position) {
		String currengt_keyword = "";
		// When the poem has more lines than the keyword has characters, currengt_keyword stays
		// empty and no single character can equal it, so nothing is coloured.
		if (keyword_position + 1 <= keyword_string.length()) {
			currengt_keyword = keyword_string.substring(keyword_position,
					keyword_position + 1);
		}
		for (int i = 0; i < single_line_text_str.length(); i++) {
			View cang_tou_shi_single_text_layout = inflater.inflate(
					R.layout.cang_tou_shi_single_text, null);
			TextView cang_tou_text = (TextView) cang_tou_shi_single_text_layout
					.findViewById(R.id.cang_tou_text);
			String current_text = single_line_text_str.substring(i, i + 1);
			cang_tou_text.setText(current_text);
			cang_tou_text.setTypeface(StartActivity.tf);
			if (currengt_keyword.equals(current_text)) {
				if (cang_tou_location == 1) {
					if (i == 0) {
						cang_tou_text.setTextColor(getResources().getColor(
								R.color.red));
					}
				} else if (cang_tou_location == 2) {
					// For a 7-character line this marks index 5.
					if (i == single_line_text_str.length() - 2) {
						cang_tou_text.setTextColor(getResources().getColor(
								R.color.red));
					}
				} else if (cang_tou_location == 3) {
					// Six-character lines mark index 2; any other length marks index 3, e.g. the
					// 4th character of a 7-character line.
					if (single_line_text_str.length() == 6) {
						if (i == 2) {
							cang_tou_text.setTextColor(getResources().getColor(
									R.color.red));
						}
					} else {
						if (i == 3) {
							cang_tou_text.setTextColor(getResources().getColor(
									R.color.red));
						}
					}

				}

				else {
					// Any other location value colours every character in the line that equals the
					// keyword character.
					cang_tou_text.setTextColor(getResources().getColor(
							R.color.red));
				}

			}
			cang_tou_shi_single_line.addView(cang_tou_shi_single_text_layout);
		}
	}

	/**
	 * One page per poem; each page is built fresh in instantiateItem and removed again in
	 * destroyItem.
	 */
	class MyViewPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return cang_tou_shi_arraylist.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// JazzyViewPager may wrap a page in an OutlineContainer, so the page returned by
			// instantiateItem is compared with that container's first child.
			if (view instanceof OutlineContainer) {
				return ((OutlineContainer) view).getChildAt(0) == obj;
			} else {
				return view == obj;
			}
		}

		@Override
		public Object instantiateItem(android.view.ViewGroup container,
				final int position) {
			View viewpager_layout = inflater.inflate(R.layout.viewpager_layout,
					null);
			List<String> cang_tou_shi_dan_shou_arraylist = cang_tou_shi_arraylist
					.get(position);
			final LinearLayout dan_shou_shi_layout = (LinearLayout) viewpager_layout
					.findViewById(R.id.dan_shou_shi_layout);
			TextView current_question_number_text = (TextView) viewpager_layout
					.findViewById(R.id.current_question_number_text);
			// Shows a 1-based counter, e.g. position 2 of 10 poems reads "3/10".
			current_question_number_text.setText(position + 1 + "/"
					+ cang_tou_shi_arraylist.size());
			current_question_number_text.setTypeface(StartActivity.tf);
			viewpager_layout.findViewById(R.id.btn_previous)
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// position is captured per page, so the buttons step relative to the
							// page they were built for and show a toast at either end.
							if (position == 0) {
								Toast.makeText(CangTouShiDanShouShiActivity.this,
										"您好，已经是第一首诗", Toast.LENGTH_SHORT).show();
							}
							else {
								jazzyViewPager.setCurrentItem(position - 1, true);
							}
						}
					});
			viewpager_layout.findViewById(R.id.btn_next).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (position == cang_tou_shi_arraylist.size() - 1) {
								Toast.makeText(CangTouShiDanShouShiActivity.this,
										"您好，已经是最后一首诗", Toast.LENGTH_SHORT).show();
							}
							else {
								jazzyViewPager.setCurrentItem(position + 1, true);
							}
						}
					});
			viewpager_layout.findViewById(R.id.bt_qq_frieng_share).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mWeiboDialog = WeiboDialogUtils.createLoadingDialog(CangTouShiDanShouShiActivity.this,
							"准备中...");
					fen_xiang_mode = 2;
					// Only dan_shou_shi_layout, the poem lines, is captured; the counter and
					// buttons are not in the screenshot.
					new ScreenShotBitmap(dan_shou_shi_layout)
							.execute("http://m.weather.com.cn/data/101010100.html");
				}
			});
			viewpager_layout.findViewById(R.id.bt_weixin_frieng_share).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mWeiboDialog = WeiboDialogUtils.createLoadingDialog(CangTouShiDanShouShiActivity.this,
							"准备中...");
					fen_xiang_mode = 1;
					new ScreenShotBitmap(dan_shou_shi_layout)
							.execute("http://m.weather.com.cn/data/101010100.html");
				}
			});
			viewpager_layout.findViewById(R.id.bt_weixin_pengyouquan_share).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mWeiboDialog = WeiboDialogUtils.createLoadingDialog(CangTouShiDanShouShiActivity.this,
							"准备中...");
					fen_xiang_mode = 3;
					new ScreenShotBitmap(dan_shou_shi_layout)
							.execute("http://m.weather.com.cn/data/101010100.html");
				}
			});

			View cang_tou_shi_dan_shou_shi_layout = inflater.inflate(
					R.layout.cang_tou_shi_dan_shou_shi_layout, null);

			// Adds one row per poem line, passing the line index so addSingleLine picks the
			// matching keyword character.
			for (int i = 0; i < cang_tou_shi_dan_shou_arraylist.size(); i++) {
				View cang_tou_shi_single_line_layout = inflater.inflate(
						R.layout.cang_tou_shi_single_line, null);
				LinearLayout cang_tou_shi_single_line = (LinearLayout) cang_tou_shi_single_line_layout
						.findViewById(R.id.cang_tou_shi_single_line);
				addSingleLine(cang_tou_shi_dan_shou_arraylist.get(i),
						cang_tou_shi_single_line, i);
				dan_shou_shi_layout.addView(cang_tou_shi_single_line_layout);
			}

			container.addView(viewpager_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// Registers the page under its position so destroyItem can find it through
			// findViewFromObject.
			jazzyViewPager.setObjectForPosition(viewpager_layout, position);
			return viewpager_layout;
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object obj) {
			// Looks up the view registered for this position instead of using obj directly.
			container.removeView(jazzyViewPager.findViewFromObject(position));
		}
	}

	/**
	 * Reads the view's drawing cache and copies it with createBitmap, so the returned copy stays
	 * usable after the cache is disabled again.
	 */
	public Bitmap testViewSnapshot(View view) {
		view.setDrawingCacheEnabled(true);
		Bitmap bm = view.getDrawingCache();

		Bitmap b1 = Bitmap.createBitmap(bm);
		view.setDrawingCacheEnabled(false);
		return b1;
	}

	/**
	 * Returns an empty string on success and null on failure; onPostExecute uses null to decide
	 * whether to share.
	 */
	class ScreenShotBitmap extends AsyncTask<String, Void, String> {
		View view;
		Bitmap bitmap;

		public ScreenShotBitmap(View view) {
			this.view = view;
		}

		// 截图要在界面线程里做，保存放到后台
		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before doInBackground; if capture throws, bitmap stays null
			// and is passed on as is.
			try {
				bitmap = testViewSnapshot(view);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(String... strings) {

			String tq = "";
			try {
				// An Exception from shoot sets tq to null and reports failure; any other Throwable
				// is caught by the outer block and tq stays "", so onPostExecute still goes on to
				// share.
				try {
					UtilScreenShot.shoot(CangTouShiDanShouShiActivity.this, new File(
							filePath), bitmap);
					System.out.println(" 000000000   === 0");
				} catch (Exception e) {
					e.printStackTrace();
					tq = null;
					System.out.println("  出问题了  === 0");
				}
			} catch (Throwable e) {
			}
			return tq;
		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			// On failure the dialog is closed and a toast is shown, returning before any share
			// helper runs.
			if(s == null){
				WeiboDialogUtils.closeDialog(mWeiboDialog);
				Toast.makeText(CangTouShiDanShouShiActivity.this, "保存图片失败，无法分享", Toast.LENGTH_SHORT).show();
				return;
			}
			// fen_xiang_mode is read when the task finishes, so it reflects the most recent share
			// click.
			if(fen_xiang_mode == 1){
				UtilApplication.shareWechatFriend(CangTouShiDanShouShiActivity.this, filePath);
			}
			else if(fen_xiang_mode == 2){
				UtilApplication.shareImageToQQ(CangTouShiDanShouShiActivity.this, filePath);
			}
			else {
				UtilApplication.shareWechatMoment(CangTouShiDanShouShiActivity.this, filePath);
			}
			WeiboDialogUtils.closeDialog(mWeiboDialog);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobileAgent.onPause in onPause so the agent can time how long the screen is
		// visible.
		MobileAgent.onResume(this);                            //统计时长
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}
}
