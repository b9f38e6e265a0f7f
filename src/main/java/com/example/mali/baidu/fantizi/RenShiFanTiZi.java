/*
 * Shows a scrollable table of simplified characters, each above its traditional form, and lets the
 * user open any traditional character in a detail dialog. getResultOfShow splits the two parallel
 * strings into rows of five slots and stores them in the static result_of_show list, which
 * AltColorAdapter binds to the ListView. While binding each row, the adapter passes every slot's
 * button and simplified text to AddFanTiZiListener, which builds the dialog with copy and
 * add-to-follow actions. The list's scroll position and the followed characters are stored in the
 * "data" SharedPreferences, so the scroll position survives between visits.
 */
package com.example.mali.baidu.fantizi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jinyici.view.MyDialog;
import com.example.jinyici.util.UtilHanZiToPinYin;
import com.example.jinyici.ui.HanZiToPinYin;
import com.example.mali.more.function.fantizichange.R;
import com.example.mali.util.fantizi.Util;
import com.sx.util.UtilAd;
import com.lidynast.customdialog.dialog.effects.fantizi.BaseEffects;
import com.lidynast.customdialog.dialog.fantizi.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//人识繁体字
public class RenShiFanTiZi extends Activity {

	/**
	 * Static, so it is shared by every instance of this activity; getResultOfShow clears it before
	 * refilling, so recreating the activity rebuilds the rows instead of appending to them.
	 */
	static List<Map<String,Object>> result_of_show=new ArrayList<Map<String,Object>>();

	/**
	 * Parallel strings: the character at index i of jianTiChar is paired with the one at the same
	 * index of fanTiChar, so fanTiChar must be at least as long as jianTiChar or the substring in
	 * getResultOfShow throws.
	 */
	String jianTiChar=GetFanOrJianHanZiString.jianTiChar,
			fanTiChar=GetFanOrJianHanZiString.fanTiChar;
	AltColorAdapter simpleAdapter_result_pinyin_of_result;
	ListView ren_shi_fan_ti_zi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//隐藏标题（代码放在super.onCreate(savedInstanceState);后面）
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.ren_shi_fan_ti_zi00);
		ImageButton return_calculator=(ImageButton)findViewById(R.id.return_calculator);
		return_calculator.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		// The list must be filled before the adapter is built because the adapter reads
		// result_of_show directly; the "from" keys must match the keys written in getResultOfShow,
		// with the piyin keys (holding simplified characters) going to the TextViews and the hanzi
		// keys to the buttons.
		getResultOfShow();
		simpleAdapter_result_pinyin_of_result = new AltColorAdapter(this, result_of_show,
				R.layout.singleine_fantizi,
				new String[] { "piyin01","piyin02","piyin03","piyin04","piyin05",
						"hanzi01","hanzi02","hanzi03","hanzi04","hanzi05"},
				new int[] {R.id.pinyin0001,R.id.pinyin0002,R.id.pinyin0003,R.id.pinyin0004,R.id.pinyin0005,
						R.id.hanzi01,R.id.hanzi02,R.id.hanzi03,R.id.hanzi04,R.id.hanzi05});




		ren_shi_fan_ti_zi = (ListView)findViewById(R.id.ren_shi_fan_ti_zi);
		ren_shi_fan_ti_zi.setAdapter(simpleAdapter_result_pinyin_of_result);

		//获取之前保存在sharedPreferences在listView记住的position
		SharedPreferences sharedPreferences_data_store = getSharedPreferences("data", MODE_PRIVATE);
		// Reads 0, the top of the list, until onWindowFocusChanged has stored a position.
		int position=sharedPreferences_data_store.getInt(FIRST_VISIBLE_POSITION_RSFTZ,0);
		//定位到指定项
		ren_shi_fan_ti_zi.setSelection(position);



		ren_shi_fan_ti_zi.setLayoutAnimation(HanZiToPinYin.getListAnimation());
	}


	/**
	 * Lets SimpleAdapter bind the ten texts of a row, then handles the row's ad slot and attaches
	 * click listeners to its five traditional-character buttons.
	 */
	public class AltColorAdapter extends SimpleAdapter{

		public AltColorAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from,
							   int[] to) {
			super(context, data, resource, from, to);
		}


		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View localView = super.getView(position, convertView, parent);
			System.out.println("位置信息等于  position---=" +position);
			// Every row hides this layout; rows whose position leaves remainder 2 when divided by
			// 3 (2, 5, 8, ...) also get the small custom ad placed into it.
			LinearLayout yourOriginnalLayout = (LinearLayout)localView.findViewById(R.id.rl);

			//------------------------------下面用于对listview的item中添加可以繁简互换的汉字按钮--------------------------------------------------------

			if (position%3==2){
				yourOriginnalLayout.setVisibility(View.GONE);
				UtilAd.showSmallCustomAd(yourOriginnalLayout,RenShiFanTiZi.this);
			}
			else {
				yourOriginnalLayout.setVisibility(View.GONE);
			}







			// Runs after super.getView, so the TextViews already hold this row's simplified
			// characters. Listeners are reattached on every call because convertView may be a
			// recycled row whose buttons still carry another row's listener.
			for(int i=1;i<6;i++)
			{
				switch (i){
					case 1:
						Button buttonHanZi001=(Button)localView.findViewById(R.id.hanzi01);
						final TextView textViewJianTi001=(TextView)localView.findViewById(R.id.pinyin0001);
						AddFanTiZiListener(buttonHanZi001,textViewJianTi001.getText().toString());
						break;
					case 2:
						Button buttonHanZi002=(Button)localView.findViewById(R.id.hanzi02);
						final TextView textViewJianTi002=(TextView)localView.findViewById(R.id.pinyin0002);
						AddFanTiZiListener(buttonHanZi002, textViewJianTi002.getText().toString());
						break;
					case 3:
						Button buttonHanZi003=(Button)localView.findViewById(R.id.hanzi03);
						final TextView textViewJianTi003=(TextView)localView.findViewById(R.id.pinyin0003);
						AddFanTiZiListener(buttonHanZi003, textViewJianTi003.getText().toString());
						break;
					case 4:
						Button buttonHanZi004=(Button)localView.findViewById(R.id.hanzi04);
						final TextView textViewJianTi004=(TextView)localView.findViewById(R.id.pinyin0004);
						AddFanTiZiListener(buttonHanZi004, textViewJianTi004.getText().toString());
						break;
					case 5:
						Button buttonHanZi005=(Button)localView.findViewById(R.id.hanzi05);
						final TextView textViewJianTi005=(TextView)localView.findViewById(R.id.pinyin0005);
						AddFanTiZiListener(buttonHanZi005, textViewJianTi005.getText().toString());
						break;
				}
			}


			return localView;
		}
	}


	/**
	 * Walks the strings one index at a time, putting slot i%5+1 of the current map, and starts a
	 * new map every fifth character. Example: 12 characters give rows for indices 0–4 and 5–9,
	 * plus a third row holding only slots 01 and 02.
	 */
	public void getResultOfShow(){
		result_of_show.clear();
		String pinyin;
		String hanzi;

		Map<String,Object> pinyin_and_hanzi=new HashMap<String,Object>();

		for(int i=0;i<jianTiChar.length();i++){
			System.out.println("第" + i + "次运行");

			hanzi=fanTiChar.substring(i, i+1);
			System.out.println("第" + i + "次运行汉字 = " +hanzi);
			pinyin=jianTiChar.substring(i, i+1);
			switch(i%5){
				case 0:
					// The map is added only when the next row begins (i = 5, 10, ...); skipping i
					// = 0 keeps an empty map out of the front of the list.
					if(i!=0){
						System.out.println("pinyin_and_hanzi = " +pinyin_and_hanzi);
						result_of_show.add(pinyin_and_hanzi);
						pinyin_and_hanzi =new HashMap<String,Object>();
						System.out.println("result_of_show的size() = " +result_of_show.size());
					}
					pinyin_and_hanzi.put("piyin01", "" +pinyin);
					pinyin_and_hanzi.put("hanzi01","" +hanzi);
					break;
				case 1:
					pinyin_and_hanzi.put("piyin02", "" +pinyin);
					pinyin_and_hanzi.put("hanzi02","" +hanzi);
					break;
				case 2:
					pinyin_and_hanzi.put("piyin03", "" +pinyin);
					pinyin_and_hanzi.put("hanzi03","" +hanzi);
					break;
				case 3:
					pinyin_and_hanzi.put("piyin04", "" +pinyin);
					pinyin_and_hanzi.put("hanzi04","" +hanzi);
					break;
				case 4:
					pinyin_and_hanzi.put("piyin05", "" +pinyin);
					pinyin_and_hanzi.put("hanzi05","" +hanzi);
					break;
				default:break;
			}
		}
		// Adds the last row, which the loop never adds itself. Missing keys show as empty text in
		// SimpleAdapter. An empty jianTiChar still yields one blank row.
		result_of_show.add(pinyin_and_hanzi);

	}


	/**
	 * strJianTi is the simplified character from the same slot. When it is empty, as in unfilled
	 * slots of the last row, the listener is removed so the blank button does nothing. Otherwise a
	 * button with text opens the detail dialog for that pair.
	 */
	public void AddFanTiZiListener(final Button buttonFanTiZi,final String strJianTi){
		if(strJianTi.equals("")||strJianTi==null)
		{
			buttonFanTiZi.setOnClickListener(null);
		}
		else if(!buttonFanTiZi.getText().toString().equals("")&&buttonFanTiZi.getText().toString()!=null)
			buttonFanTiZi.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Util.addViewClickEffect(buttonFanTiZi);
					View view = LayoutInflater.from(RenShiFanTiZi.this).inflate(R.layout.single_fan_ti_zi, null);
					new AlertDialog.Builder(RenShiFanTiZi.this);
					final MyDialog dialog = new MyDialog(RenShiFanTiZi.this,view,R.style.dialog);

					Window dialogWindow = dialog.getWindow();
			        WindowManager m = getWindowManager();
			        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
			        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
			        // Dialog width is 80% of the display width, e.g. a 1080 px screen gives 864
			        // px; the height is left unchanged.
			        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
			        dialogWindow.setAttributes(p);

					// The slide-from-top animation runs on the content view after show(), lasting
					// 700 ms.
					dialog.show();
					Effectstype ffect = Effectstype.Slidetop;
					BaseEffects animator = ffect.getAnimator();
					animator.setDuration(700);
					animator.start(view);
					final Button single_pin_yin=(Button)view.findViewById(R.id.single_pin_yin);
					// Pinyin is taken from the first character of the button text, and only the
					// first entry of the returned array is shown.
					single_pin_yin.setText(UtilHanZiToPinYin.toPinYin(buttonFanTiZi.getText().toString().charAt(0))[0]);
					final Button single_jian_ti_zi=(Button)view.findViewById(R.id.single_jian_ti_zi);
					single_jian_ti_zi.setText(strJianTi);
					final Button single_fan_ti_zi=(Button)view.findViewById(R.id.single_fan_ti_zi);
					single_fan_ti_zi.setText(buttonFanTiZi.getText().toString());
					final Button copy=(Button)view.findViewById(R.id.copy);
					final Button confirm=(Button)view.findViewById(R.id.confirm);
					ImageButton close=(ImageButton)view.findViewById(R.id.close);

					Button button=(Button)view.findViewById(R.id.change_result_head);


					copy.setOnClickListener(new Button.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							ClipboardManager clipboard = (ClipboardManager) RenShiFanTiZi.this
									.getSystemService(Context.CLIPBOARD_SERVICE);
							// Copies the traditional character, not the simplified one, then
							// closes the dialog before confirming with a toast.
							clipboard.setText(buttonFanTiZi.getText().toString());//这里填你欲显示到剪切板的内容
							dialog.dismiss();
							showToast("复制成功");
						}
					});

					confirm.setOnClickListener(new Button.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							dialog.dismiss();
							String strMiddle=getSharedPreferences("data", MODE_PRIVATE)
									.getString(SAVE_FAN_TI_ZI, "");
							// If the traditional character already occurs in the saved string,
							// only a toast is shown. Otherwise the traditional and simplified
							// characters are appended to their two strings in the same click, so
							// entries line up by position across both strings.
							if(strMiddle.indexOf(buttonFanTiZi.getText().toString())>=0){
								showToast("此繁体字已添加关注");
							}else{
								SharedPreferences.Editor editor=getSharedPreferences("data",MODE_PRIVATE).edit();
								strMiddle=getSharedPreferences("data", MODE_PRIVATE)
										.getString(SAVE_FAN_TI_ZI, "")+buttonFanTiZi.getText().toString();
								editor.putString(SAVE_FAN_TI_ZI, strMiddle);
								editor.commit();
								strMiddle=getSharedPreferences("data", MODE_PRIVATE)
										.getString(SAVE_JIAN_TI_ZI, "")+strJianTi;
								editor.putString(SAVE_JIAN_TI_ZI, strMiddle);
								editor.commit();
							}
						}
					});

					close.setOnClickListener(new ImageButton.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							dialog.dismiss();
						}
					});

				}

			});
	}







	/**
	 * Builds a centred short toast from a custom layout, with the message shown as the text of a
	 * button inside it.
	 */
	public void showToast(String str_show){
		View view = LayoutInflater.from(this).inflate(R.layout.toast_show, null);
		Toast toast = new Toast(this);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		Button button_str_show=(Button)view.findViewById(R.id.button_str_show);
		button_str_show.setText(str_show);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();


	}


	/**
	 * Saving happens whenever focus is lost, including when a dialog from this screen opens, so
	 * onCreate can restore the last first-visible row.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);
		//失去焦点时保存列表当前的第一个可见位置
		if(!hasFocus)
		{
			SharedPreferences.Editor editor=getSharedPreferences("data",MODE_PRIVATE).edit();
			int position = ren_shi_fan_ti_zi.getFirstVisiblePosition();
			editor.putInt(FIRST_VISIBLE_POSITION_RSFTZ, position);
			editor.commit();
		}

	}

	/**
	 * Keys within the "data" preferences: the saved scroll position, then the appended traditional
	 * and simplified strings written by the confirm button.
	 */
	static final String FIRST_VISIBLE_POSITION_RSFTZ="firstVisiblePosition_RSFTZ";
	static final String SAVE_FAN_TI_ZI="saveFanTiZi";
	static final String SAVE_JIAN_TI_ZI="saveJianTiZi";




}
