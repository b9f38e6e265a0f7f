/*
 * Shows one chapter of a text, chosen by the zero-based "zhang_jie" intent extra, and plays its
 * audio. onCreate loads that chapter's lines from LiWengDuiYun into a list adapter. It builds an
 * audio address from the chapter number and prepares the shared MediaPlayer asynchronously. The
 * play button pauses, refuses, or starts playback depending on whether the player is playing and
 * whether the prepared callback has set the ready flag. onPause pauses and resets the button, and
 * onDestroy stops and releases the player. fenLiPinYinAndHanZi splits a "字(pinyin)" string into
 * two parallel lists and passes them to showHanZiAndPinYin, which lays them out as a grid of
 * cells.
 */
package com.sx.brainsharp;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sx.adapter.LiWengDuiYunYuanWenAdapter;
import com.sx.data.liwengduiyun.LiWengDuiYun;
import com.sx.util.UtilHanZi;
import com.sx.util.WeiboDialogUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LiWengDuiYunActivity extends BaseActivity {
	TextView button_play;
	ListView yuan_wen_listview;
	public String[] yuan_wen_array_data ;
	public List<String> yuan_wen_list_data ;
	
	/**
	 * Zero-based chapter index: it is used directly as the row index into yuan_wen_data, and plus
	 * one as the audio file number.
	 */
	public int current_zhang_jie ; // 当前的章节
	public int[] where_add_jie_shi_array ; // 在源文 的那一句意思 是添加小标题
	LayoutInflater inflater ;
	private Dialog mWeiboDialog ;
	public String yin_pin_di_zhi_qian_zhui = "http://media-host.example/" ; 
	/**
	 * Created together with the activity and given its data source once, in onCreate; onDestroy
	 * releases it, so it must not be used after that.
	 */
	private  MediaPlayer mediaPlayer = new MediaPlayer();
	/**
	 * Set only by the onPrepared callback; the click handler refuses to start playback until it is
	 * true.
	 */
	private boolean zhun_bei_hao = false;  // 音频是否已经准备好
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.li_weng_dui_yun_activity);

		// The dialog is closed at the end of onCreate, so it does not wait for the audio to finish
		// buffering.
		mWeiboDialog = WeiboDialogUtils.createLoadingDialog(LiWengDuiYunActivity.this, "准备中...");
		
		// Falls back to chapter index 0 when the extra is absent.
		current_zhang_jie = getIntent().getIntExtra("zhang_jie", 0) ;
		yuan_wen_array_data = LiWengDuiYun.yuan_wen_data[current_zhang_jie];
		 // 源文 s
		yuan_wen_list_data = Arrays.asList(yuan_wen_array_data) ;
		
		yuan_wen_listview = (ListView) findViewById(R.id.yuan_wen_listview);
		
		LiWengDuiYunYuanWenAdapter yuanWenAdapter  = new LiWengDuiYunYuanWenAdapter(LiWengDuiYunActivity.this);
		yuanWenAdapter.setData(yuan_wen_list_data);
		yuan_wen_listview.setAdapter(yuanWenAdapter);
		inflater = LayoutInflater.from(LiWengDuiYunActivity.this);
		
		
		String yin_pin_di_zhi_str = "";
		String middle ;
		// Pads the one-based chapter number to two digits, e.g. index 2 gives "03" and index 11
		// gives "12".
		if((current_zhang_jie+1) < 10){
			 middle = "《笠翁对韵》"+"0"+(current_zhang_jie+1);
		}else {
			 middle = "《笠翁对韵》"+(current_zhang_jie+1);
		}
		String middle01 = ".mp3";
		System.out.println("当前的汉字   ======" + middle);
		
		try {
			// Only the title part is URL-encoded; the prefix and ".mp3" are appended unchanged.
			yin_pin_di_zhi_str = yin_pin_di_zhi_qian_zhui + URLEncoder.encode(middle, "UTF-8") + middle01;				
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		initMediaPlayer(yin_pin_di_zhi_str) ;
		
		button_play = (TextView) findViewById(R.id.button_play);
		button_play.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The three branches: a playing player is paused; one that is not yet prepared
				// only shows a toast; a prepared, paused player is started.
				if(mediaPlayer != null){
					if(mediaPlayer.isPlaying()){
						button_play.setBackgroundResource(R.drawable.button_play01);

						mediaPlayer.pause();
					}else if(!zhun_bei_hao){
						Toast.makeText(LiWengDuiYunActivity.this, "音频还没有加载好，请稍后再试", Toast.LENGTH_SHORT).show();
					}else {
						button_play.setBackgroundResource(R.drawable.button_pause01);							

						try {
							mediaPlayer.start();
							
					        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
							int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
							int progress ;
							// Every start sets the music stream to two thirds of its maximum,
							// truncated, e.g. a max of 15 gives 10; flag 0 shows no volume UI.
							double now_progress = max / 1.5 ;
							progress = (int)(now_progress) ;
							// 设置音量的大小 
							audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
									progress, 0);
							// Registered on each start, replacing the earlier listener; it resets
							// the icon to "play" when the track ends.
							mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
								  @Override
								  public void onCompletion(MediaPlayer arg0) {
									  button_play.setBackgroundResource(R.drawable.button_play01);

									}
								});
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			
			}
		});
		
		WeiboDialogUtils.closeDialog(mWeiboDialog);

	}
	
	/**
	 * 初始化声音的路径 
	 */
	private void initMediaPlayer(String yin_pin_di_zhi_str) {
		try {
			// If setDataSource throws, prepareAsync is skipped, so the ready flag stays false and
			// every click only shows the toast.
			mediaPlayer.setDataSource(yin_pin_di_zhi_str);
			// 在后台缓冲，准备好后才能播放
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					zhun_bei_hao = true;
				}
			});
			// Returns at once; buffering runs in the background until onPrepared fires.
			mediaPlayer.prepareAsync();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	
	public void  initView() {
		
	}
	
	/**
	 * 分离拼音和汉字 
	 */
	public void fenLiPinYinAndHanZi(String han_zi_and_pin_yin, RelativeLayout relativeLayout) {
		
		List<String> han_zi_arrayList = new ArrayList<String>() ;
		List<String> pin_yin_arrayList = new ArrayList<String>() ;
		
		int first_qian_position ; // 第一个  ( 的位置 
		int first_hou_position ; // 第一个  ） 的位置 
				
		// Each pass consumes one "text(pinyin)" group, e.g. "天(tiān)对地(dì)" yields han_zi [天, 对,
		// 地] and pin_yin [tiān, 对, dì]. When the text before "(" has several characters, the first
		// is also put into the pinyin list as a placeholder, so both lists keep the same index for
		// each entry.
		while(han_zi_and_pin_yin.indexOf(")") > 0){
			
			first_qian_position = han_zi_and_pin_yin.indexOf("(") ;
		    first_hou_position = han_zi_and_pin_yin.indexOf(")") ;	
			String han_zi = han_zi_and_pin_yin.substring(0, first_qian_position);
			String pin_yin = han_zi_and_pin_yin.substring(first_qian_position+1, first_hou_position);
			if(han_zi.length() == 1){
				han_zi_arrayList.add(han_zi) ;		
			}else {
				han_zi_arrayList.add(han_zi.substring(0, 1)) ;
				pin_yin_arrayList.add(han_zi.substring(0, 1)) ;
				han_zi_arrayList.add(han_zi.substring(1, han_zi.length())) ;
			}
			
			pin_yin_arrayList.add(pin_yin) ;
			System.out.println(" han_zi === " + han_zi );
			System.out.println(" pin_yin === " + pin_yin );
			han_zi_and_pin_yin = han_zi_and_pin_yin.substring(first_hou_position+1) ;			
			System.out.println(" han_zi_and_pin_yin === " + han_zi_and_pin_yin );
			// A single trailing character after the last ")" goes into both lists, keeping them
			// the same length.
			if(han_zi_and_pin_yin.length() == 1){
				String last_han_zi = han_zi_and_pin_yin ;
				han_zi_arrayList.add(last_han_zi) ;		
				pin_yin_arrayList.add(last_han_zi) ;		
			}
					
		}
		
		System.out.println(" han_zi_arrayList === " + han_zi_arrayList);
		System.out.println(" pin_yin_arrayList === " + pin_yin_arrayList);
		
		showHanZiAndPinYin(han_zi_arrayList, pin_yin_arrayList, relativeLayout);

	}
	
	/**
	 * Requires inflater, which is set in onCreate, and a pinyin list at least as long as the
	 * character list.
	 */
	public void showHanZiAndPinYin(List<String> han_zi_arrayList, List<String> pin_yin_arrayList,RelativeLayout relativeLayout) {
		if(relativeLayout != null) {
			relativeLayout.removeAllViews() ;
			View single_han_zi_and_pin_yin_layout ;
			TextView btn_han_zi ;
			TextView btn_pin_yin ;
			int btnwidth = 140 ;
			int btnheight = 220 ;
			int lm;  // left margin
			int tm;  // top margin
			String current_han_zi ;
			for (int i = 0; i < han_zi_arrayList.size(); i++) {

				RelativeLayout.LayoutParams btParams = new RelativeLayout.LayoutParams(btnwidth, btnheight);
				// Grid of 14 columns with a step of 145×225 and a 10-pixel offset, e.g. i = 15
				// gives column 1, row 1, leftMargin 155, topMargin 235.
				lm = i % 14;
				tm =  (i / 14);
				btParams.leftMargin = lm * 145+10;
				btParams.topMargin = tm *  225+10;
				 current_han_zi = han_zi_arrayList.get(i) ;
				
				// Only entries made entirely of Chinese characters show the pinyin at the same
				// index; other entries get a blank pinyin line.
				if(UtilHanZi.judgeWhetherAllHanZi(current_han_zi)){
					single_han_zi_and_pin_yin_layout = inflater.inflate(R.layout.single_han_zi_and_pin_yin, null);
					btn_han_zi = (TextView) single_han_zi_and_pin_yin_layout.findViewById(R.id.han_zi);
					btn_pin_yin = (TextView) single_han_zi_and_pin_yin_layout.findViewById(R.id.pin_yin);
					btn_han_zi.setText(current_han_zi);
					btn_pin_yin.setText(pin_yin_arrayList.get(i));	
					btn_han_zi.setTypeface(StartActivity.tf);
					btn_pin_yin.setTypeface(StartActivity.tf);
					relativeLayout.addView(single_han_zi_and_pin_yin_layout, btParams);
					
				}else {	
					single_han_zi_and_pin_yin_layout = inflater.inflate(R.layout.single_han_zi_and_pin_yin, null);
					btn_han_zi = (TextView) single_han_zi_and_pin_yin_layout.findViewById(R.id.han_zi);
					btn_pin_yin = (TextView) single_han_zi_and_pin_yin_layout.findViewById(R.id.pin_yin);
					btn_han_zi.setText(current_han_zi);
					btn_pin_yin.setText("");
					btn_han_zi.setTypeface(StartActivity.tf);
					btn_pin_yin.setTypeface(StartActivity.tf);
					relativeLayout.addView(single_han_zi_and_pin_yin_layout, btParams);
				}
			}

		}	
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pausing here keeps the position, and resetting the icon means the next click resumes
		// playback.
		if(mediaPlayer.isPlaying()){
			mediaPlayer.pause();
			button_play.setBackgroundResource(R.drawable.button_play01);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The field is set at construction, so this check passes; release frees the player for
		// good.
		if(mediaPlayer != null){
			mediaPlayer.stop();
			mediaPlayer.release();
		}
	}
	

}
