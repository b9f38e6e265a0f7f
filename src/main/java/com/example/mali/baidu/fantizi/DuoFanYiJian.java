/*
 * Shows a list in which each simplified character taken from DuoFanYiJianData.jia_Ti_Duo_Fan sits
 * beside the several traditional characters it maps to, and lets the user open a detail dialog for
 * any traditional character. getResultOfShow turns the mapping into rows in the static
 * result_of_show list, which AltColorAdapter renders, filling the middle slots straight from the
 * mapping string. AddFanTiZiListener wires each traditional-character button to a dialog that can
 * copy the character or save it, with its simplified form, into the "data" preferences. The list's
 * scroll position is stored in the same preferences when the window loses focus and is restored in
 * onCreate.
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
import android.widget.Toast;

import com.example.mali.data.fantizi.DuoFanYiJianData;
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

public class DuoFanYiJian extends Activity{
	ListView duo_fan_yi_jian;
	Map<String, Object> fan_jian_dui_zhao=DuoFanYiJianData.getDuoFanYiJianFanTi();
	Map<String, Object> fan_ti_zu_ci=DuoFanYiJianData.getFanTiZuCi();
	/**
	 * Static, so it is shared by every instance of this activity; getResultOfShow clears and
	 * refills it, which has to happen before the adapter is built on it.
	 */
	static List<Map<String, Object>> result_of_show=new ArrayList<Map<String, Object>>();

	static final String LISTVIEW_SCROLLEDX = "scrolledx";
	static final String LISTVIEW_SCROLLEDY = "scrolledy";
	static final String FIRST_VISIBLE_POSITION_DFYJ = "firstVisiblePosition_DFYJ";

	String jia_Ti_Duo_Fan=DuoFanYiJianData.jia_Ti_Duo_Fan;
	
 	AltColorAdapter simpleAdapter_result_pinyin_of_result;

	
	@Override
    protected void onCreate(Bundle savedInstanceState) {   
        super.onCreate(savedInstanceState); 
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.duo_fan_yi_jian_fantizi);
		ImageButton return_calculator=(ImageButton)findViewById(R.id.return_calculator);
		return_calculator.setOnClickListener(new View.OnClickListener()
		  {
		   @Override
		   public void onClick(View v) {
			   DuoFanYiJian.this.finish();
			   DuoFanYiJian.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		   }
		  }
				);
		// Rows have to exist before the adapter is created; each row map supplies the keys in the
		// from array, which are bound to the matching button ids.
		getResultOfShow();
		simpleAdapter_result_pinyin_of_result=new AltColorAdapter(this,result_of_show,
				R.layout.duo_fan_yi_jian_single_fantizi,
				new String[]{"fanti01","fanti02","fanti03","fanti04","jianti"},
				new int[]{R.id.fanti01,R.id.fanti02,R.id.fanti03,R.id.fanti04,R.id.jianti});
		duo_fan_yi_jian=(ListView) findViewById(R.id.duo_fan_yi_jian);
    	duo_fan_yi_jian.setAdapter(simpleAdapter_result_pinyin_of_result);
    	SharedPreferences share= getSharedPreferences("data",Context.MODE_PRIVATE);
    	// Restores the row saved by onWindowFocusChanged, or the first row when nothing is stored
    	// yet.
    	duo_fan_yi_jian.setSelection(share.getInt(FIRST_VISIBLE_POSITION_DFYJ, 0));
		duo_fan_yi_jian.setLayoutAnimation(HanZiToPinYin.getListAnimation());
	}
	/**
	 * Builds one row per character of jia_Ti_Duo_Fan; every such character must have a string
	 * entry in fan_jian_dui_zhao.
	 */
	public void getResultOfShow(){
		result_of_show.clear();
		for(int i=0;i<jia_Ti_Duo_Fan.length();i++){
			Map<String, Object> duofan_yijian=new HashMap<String, Object>();
			String middle=(String) fan_jian_dui_zhao.get(jia_Ti_Duo_Fan.substring(i, i+1));
			System.out.println("middle = "+middle);
			duofan_yijian.put("jianti", jia_Ti_Duo_Fan.substring(i, i+1));
			// The last character of the mapping goes to fanti04 and earlier ones go to fanti01,
			// fanti02 and so on; for a mapping "ABC" the loop puts fanti01=A, fanti02=B,
			// fanti04=C.
			for(int j=0;j<middle.length();j++){
				if(j==(middle.length()-1)){
					duofan_yijian.put("fanti04", middle.substring(j, j+1));
				}else{
					duofan_yijian.put("fanti0"+(j+1), middle.substring(j, j+1));
				}
			}
			// The middle slots are then blanked, so the row binds only fanti01, fanti04 and
			// jianti; getView fills fanti02 and fanti03 itself from the mapping string.
			duofan_yijian.put("fanti03", "");
			duofan_yijian.put("fanti02", "");
			result_of_show.add(duofan_yijian);
		}
	}
	@Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
        // Saving on focus loss captures the position whenever the activity is covered or left, and
        // commit writes it synchronously.
        if(!hasFocus) {
            SharedPreferences share= getSharedPreferences("data",Context.MODE_PRIVATE);
            SharedPreferences.Editor e= share.edit();
            int position=duo_fan_yi_jian.getFirstVisiblePosition();
            e.putInt(FIRST_VISIBLE_POSITION_DFYJ, position);
            e.commit();
        }
    }
	/**
	 * A SimpleAdapter that, after the usual binding, adjusts each row: it hides the rl layout,
	 * shows or hides the middle traditional buttons according to the mapping length, and attaches
	 * the detail-dialog listeners.
	 */
	public class AltColorAdapter extends SimpleAdapter {  
	      
	     public AltColorAdapter(Context context,  
	             List<? extends Map<String, ?>> data, int resource,  
	             String[] from, int[] to) {  
	         super(context, data, resource, from, to);  
	     }  
	      
	     @Override  
	     public View getView(int position, View convertView, ViewGroup parent) {  
	    	 View localView = super.getView(position, convertView, parent);
		      System.out.println("位置信息等于"+"  position---="+position);
		      LinearLayout yourOriginnalLayout = (LinearLayout) localView.findViewById(R.id.rl);
	      
	      // The rl layout is hidden on every row; on positions 2, 5, 8 and so on it is also passed
	      // to UtilAd.showSmallCustomAd.
	      if(position%3==2){
		      yourOriginnalLayout.setVisibility(View.GONE);
		      UtilAd.showSmallCustomAd(yourOriginnalLayout,DuoFanYiJian.this);
	      }else{
	      yourOriginnalLayout.setVisibility(View.GONE);
	      }
	      
	      Button jianti=(Button)localView.findViewById(R.id.jianti);

	      // Looks the mapping up again from the simplified text bound to the jianti button,
	      // because the row map holds blanks for the middle slots.
	      String middle=(String) fan_jian_dui_zhao.get(jianti.getText().toString());
	      Button fanti01=(Button)localView.findViewById(R.id.fanti01);
	      AddFanTiZiListener(fanti01,jianti.getText().toString());
		      Button fanti02=(Button)localView.findViewById(R.id.fanti02);
		      Button fanti03=(Button)localView.findViewById(R.id.fanti03);
		      Button fanti_jiange02=(Button)localView.findViewById(R.id.fanti_jiange02);
		      Button fanti_jiange03=(Button)localView.findViewById(R.id.fanti_jiange03);
	    	  // Visibility is set in every branch because convertView may be a recycled row left
	    	  // in another state. A mapping "AB" hides both middle buttons and their separators;
	    	  // "ABC" shows fanti02=B only; "ABCD" shows fanti02=B and fanti03=C, with D bound to
	    	  // fanti04.
	    	  if(middle.length()>=3){
	    		  if(middle.length()==3){
	    			  fanti02.setVisibility(View.VISIBLE);
	    			  fanti_jiange02.setVisibility(View.VISIBLE);
	    			  fanti02.setText(middle.substring(1, 2));
			  		  AddFanTiZiListener(fanti02,jianti.getText().toString());
	    			  fanti03.setVisibility(View.GONE);
	    			  fanti_jiange03.setVisibility(View.GONE);
	    		  }else{
	    			  fanti02.setVisibility(View.VISIBLE);
	    			  fanti_jiange02.setVisibility(View.VISIBLE);
	    			  fanti02.setText(middle.substring(1, 2));
			  		  AddFanTiZiListener(fanti02,jianti.getText().toString());
	    			  fanti03.setVisibility(View.VISIBLE);
	    			  fanti_jiange03.setVisibility(View.VISIBLE);
	    			  fanti03.setText(middle.substring(2, 3));
			  		  AddFanTiZiListener(fanti03,jianti.getText().toString());
	    		  }
	    	  }else{
	    			  fanti02.setVisibility(View.GONE);
					  fanti_jiange02.setVisibility(View.GONE);
	    			  fanti03.setVisibility(View.GONE);
	    			  fanti_jiange03.setVisibility(View.GONE);
	    	  }
		      Button fanti04=(Button)localView.findViewById(R.id.fanti04);
		      // Listeners are reattached on every getView call, replacing those of the recycled
		      // view, so each button opens the dialog for the character it now shows.
		      AddFanTiZiListener(fanti04,jianti.getText().toString());

	         return localView;  
	     }  
	  
	 }  
	 /**
	  * Shows str_show on a button in a custom toast layout, centred on screen, for a short
	  * duration.
	  */
	 public void showToast(String str_show){
		View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast_show, null);
		 Toast toast = new Toast(this);
		 toast.setDuration(Toast.LENGTH_SHORT);
		 toast.setView(toastRoot);
		 Button button_str_show=(Button)toastRoot.findViewById(R.id.button_str_show);
		 button_str_show.setText(str_show);
		 toast.setGravity(Gravity.CENTER, 0, 0);
		 toast.show();
	 }
	 /**
	  * Sets the click handler that opens a detail dialog for the traditional character on
	  * buttonFanTiZi, paired with its simplified form strJianTi. The character is read from the
	  * button text at click time, so that text must already be set when the user taps.
	  */
	 public void AddFanTiZiListener(final Button buttonFanTiZi,final String strJianTi){
	    	buttonFanTiZi.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Util.addViewClickEffect(buttonFanTiZi);
						View view = LayoutInflater.from(DuoFanYiJian.this).inflate(R.layout.single_fan_ti_zi, null);
					    new AlertDialog.Builder(DuoFanYiJian.this);
					    final MyDialog dialog = new MyDialog(DuoFanYiJian.this,view,R.style.dialog);
					    // dialog takes 80% of the screen width
					    Window dialogWindow = dialog.getWindow();
					    WindowManager m = getWindowManager();
					    Display d = m.getDefaultDisplay();
					    WindowManager.LayoutParams p = dialogWindow.getAttributes();
					    // Width is 80% of the display width, so a 1080 px wide display gives 864
					    // px; the height keeps whatever value the window attributes already had.
					    p.width = (int) (d.getWidth() * 0.8);
					    dialogWindow.setAttributes(p);
					    dialog.show();
					    Effectstype ffect = Effectstype.Slidetop;
						BaseEffects animator = ffect.getAnimator();
						animator.setDuration(700);
						animator.start(view);
						
						Button single_pin_yin=(Button)view.findViewById(R.id.single_pin_yin);
						// Shows the first pinyin reading returned for the first character of the
						// button text.
						single_pin_yin.setText(UtilHanZiToPinYin.toPinYin(buttonFanTiZi.getText().toString().charAt(0))[0]);
						Button single_jian_ti_zi=(Button)view.findViewById(R.id.single_jian_ti_zi);
						single_jian_ti_zi.setText(strJianTi);
						Button single_fan_ti_zi=(Button)view.findViewById(R.id.single_fan_ti_zi);
						single_fan_ti_zi.setText(buttonFanTiZi.getText().toString());
						Button copy=(Button)view.findViewById(R.id.copy);
						Button confirm=(Button)view.findViewById(R.id.confirm);
						ImageButton close=(ImageButton)view.findViewById(R.id.close);
						Button button = (Button)view.findViewById(R.id.change_result_head);
						
						Button fan_ti_zu_ci_ = (Button)view.findViewById(R.id.fan_ti_zu_ci);
						fan_ti_zu_ci_.setVisibility(View.VISIBLE);
						// Word examples for the traditional character come from fan_ti_zu_ci,
						// keyed by the same character.
						String middle=(String) fan_ti_zu_ci.get(buttonFanTiZi.getText().toString());
						fan_ti_zu_ci_.setText(middle);
						copy.setOnClickListener(new View.OnClickListener(){

							@Override
							public void onClick(View v) {
								ClipboardManager clipboard = (ClipboardManager) DuoFanYiJian.this.getSystemService(Context.CLIPBOARD_SERVICE);
								clipboard.setText(buttonFanTiZi.getText().toString());  
								dialog.dismiss();
								showToast("复制成功");
							}
							
						});
						confirm.setOnClickListener(new View.OnClickListener(){

							@Override
							public void onClick(View v) {
								dialog.dismiss();
								String saveFanTiZi = getSharedPreferences("data", Context.MODE_PRIVATE).getString("saveFanTiZi","");
					    	  	// A character already contained anywhere in saveFanTiZi is
					    	  	// reported and not stored again.
					    	  	if(saveFanTiZi.indexOf(buttonFanTiZi.getText().toString())>=0){
					    	  			showToast("此繁体字已添加关注");
					    	  	}else{
					    	  		SharedPreferences share= getSharedPreferences("data",Context.MODE_PRIVATE);
					    	  		SharedPreferences.Editor e= share.edit();
					    	  		// Appends the traditional character to saveFanTiZi and the
					    	  		// simplified one to saveJianTiZi, so the two strings grow in
					    	  		// step; with "X" and "x" already stored, saving Y for y gives
					    	  		// "XY" and "xy".
					    	  		String strMiddle=getSharedPreferences("data",Context.MODE_PRIVATE).getString("saveFanTiZi", "");
					    	  		strMiddle=strMiddle+buttonFanTiZi.getText().toString();
									e.putString("saveFanTiZi", strMiddle);
									e.commit();
									strMiddle=getSharedPreferences("data",Context.MODE_PRIVATE).getString("saveJianTiZi", "");
									strMiddle=strMiddle+strJianTi;
									e.putString("saveJianTiZi", strMiddle);
									e.commit();
								
					    	  		}
							}
							
						});
						close.setOnClickListener(new View.OnClickListener(){

							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
							
						});
					}});
	    }
}
