/*
 * Shows the app's start menu: a ListView of entries from ZhangJie.getZhangJieShow(), where tapping
 * row n opens the screen that goToShowPage maps to n. AltColorAdapter binds each row's click and
 * ad container. On each launch, a one-time disclaimer dialog appears until the user chooses not to
 * see it again, recorded under WHETHER_SHOW_SHENG_MING in the "data" preferences. A separate
 * layout opens the AboutUs screen.
 */
package com.example.mali.baidu.fantizi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import com.example.jinyici.ui.FanTiZiJianTiZi;
import com.example.mali.data.fantizi.ZhangJie;
import com.example.jinyici.view.MyDialog;
import com.example.mali.more.function.fantizichange.R;
import com.example.mali.util.fantizi.Util;
import com.sx.util.UtilAd;
import com.lidynast.customdialog.dialog.effects.fantizi.BaseEffects;
import com.lidynast.customdialog.dialog.fantizi.Effectstype;
import com.lidynast.customdialog.dialog.fantizi.FlyTxtView;

import java.util.List;
import java.util.Map;

public class StartActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏标题（代码放在super.onCreate(savedInstanceState);后面）
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.start_fantizi);
        ListView zhang_jie = (ListView) findViewById(R.id.zhang_jie);
        // Each map must provide a "zhangjie" value for the row label; the row's position, not its
        // text, decides which screen opens.
        AltColorAdapter simpleAdapter_zhang_jie_adapter = new AltColorAdapter(this, ZhangJie.getZhangJieShow(),
                R.layout.zhang_jie_single_line_fantizi,
                new String[]{"zhangjie"},
                new int[]{R.id.zhang_jie_name});
        zhang_jie.setAdapter(simpleAdapter_zhang_jie_adapter);




        //声明软件
        SharedPreferences sharedPreferences_data_store = getSharedPreferences("data", MODE_PRIVATE);
        // A missing key reads as 0, so the disclaimer appears on every launch until not_show_later
        // stores 1.
        if (sharedPreferences_data_store.getInt(WHETHER_SHOW_SHENG_MING, 0) == 0) {
            showShengMing();
        }


        //关于我们按钮
        RelativeLayout layout_goto_aboutus = (RelativeLayout) findViewById(R.id.layout_goto_helper);
        // Opens AboutUs with the same left-push transition used for every screen opened from here.
        layout_goto_aboutus.setOnClickListener(new RelativeLayout.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent it01 = new Intent(StartActivity.this, AboutUs.class);
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        UtilAd.showInScreenAd(this);


    }




    /**
     * After SimpleAdapter sets the label, reattaches the row's click listener and sets its ad
     * container.
     */
    public class AltColorAdapter extends SimpleAdapter {


        public AltColorAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from,
                               int[] to) {
            super(context, data, resource, from, to);

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View localView = super.getView(position, convertView, parent);
            final View single_layout=localView.findViewById(R.id.zhang_jie_layout);
            // position is captured per bind, so a recycled row's listener is replaced by one for
            // its current position.
            single_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Util.addListViewItemClickEffect(single_layout);
                    goToShowPage(position);
                }
            });






            //自定义广告
            if(position==0){
                LinearLayout container=(LinearLayout)localView.findViewById(R.id.container);
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }
            else{
                if((position+1)%3==0){
                    LinearLayout container=(LinearLayout)localView.findViewById(R.id.container);
                    container.setVisibility(View.GONE);
                    UtilAd.showSmallCustomAd(container,StartActivity.this);
                }
                else{
                    LinearLayout container=(LinearLayout)localView.findViewById(R.id.container);
                    container.removeAllViews();
                    container.setVisibility(View.GONE);
                }
            }








            return localView;
        }
    }





    /**
     * Rows 0 to 3 each open their own screen; any other value, including 4 and above or a negative
     * number, falls through to StageSelect.
     */
    public void goToShowPage(int mode) {

        if (mode == 0) {
            Intent it01 = new Intent(this, RenShiFanTiZi.class);
            startActivity(it01);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (mode == 1) {
            Intent it01 = new Intent(this, FanTiZiJianTiZi.class);
            startActivity(it01);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (mode == 2) {
            Intent it01 = new Intent(this, DuoFanYiJian.class);
            startActivity(it01);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (mode == 3) {
            Intent it01 = new Intent(this, GuanZhuFanTiZi.class);
            startActivity(it01);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            Intent it01 = new Intent(this, StageSelect.class);
            startActivity(it01);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }


    }


    /**
     * Builds the disclaimer dialog from its own layout, starts the FlyTxtView text animation, then
     * shows the dialog with a 700 ms slide-from-top effect on its content.
     */
    public void showShengMing() {
        View view = LayoutInflater.from(this).inflate(R.layout.sheng_ming_software, null);
        new AlertDialog.Builder(this);
        final MyDialog dialog = new MyDialog(StartActivity.this, view, R.style.dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getWindowManager();
        m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        dialogWindow.setAttributes(p);


        FlyTxtView single_fan_ti_zi = (FlyTxtView) view.findViewById(R.id.single_fan_ti_zi);
        // The text is styled at size 25 in the gray04 colour before its animation starts.
        single_fan_ti_zi.setTextSize(25);
        single_fan_ti_zi.setTextColor(getResources().getColor(R.color.gray04));
        single_fan_ti_zi.setTexts("  \u60a8\u597d\uff0c\u8c22\u8c22\u4f7f\u7528\u8f6f\u4ef6!\n\u8f6f\u4ef6\u7684\u6240\u6709\u7e41\u5b57\u4f53\u76f8\u5173\u8d44\u6599\u90fd\u662f\u672c\u4eba\u5728\u7f51\u4e0a\u548c\u4e66\u4e0a\u6536\u96c6\uff0c\u53ef\u80fd\u4f1a\u6709\u9519\u8bef\uff0c\u7531\u4e8e\u6b64\u8f6f\u4ef6\u9519\u8bef\u5bfc\u81f4\u7684\u635f\u5931\uff0c\u672c\u4eba\u6982\u4e0d\u8d1f\u8d23.\u5f53\u7136\uff0c\u975e\u5e38\u6b22\u8fce\u5927\u5bb6\u6307\u6b63\u9519\u8bef\uff01");
        single_fan_ti_zi.startAnimation();

        dialog.show();
        Effectstype ffect = Effectstype.Slidetop;
        BaseEffects animator = ffect.getAnimator();
        animator.setDuration(700);
        animator.start(view);


        // Only this button stores the flag, hiding the dialog on later launches. Close and cancel
        // just dismiss it, so it shows again next time.
        final Button not_show_later = (Button) view.findViewById(R.id.not_show_later);
        not_show_later.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
                editor.putInt(WHETHER_SHOW_SHENG_MING, 1);
                editor.commit();
                dialog.dismiss();
            }
        });
        ImageButton close = (ImageButton) view.findViewById(R.id.close);
        close.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        Button cancel = (Button) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });


    }

    /**
     * Key in the "data" preferences; 0 or absent means show the disclaimer, 1 means skip it.
     */
    static final String WHETHER_SHOW_SHENG_MING = "whetheShowShengMing";


    //-------------广告代码开始---------------------
    private static final String TAG = "VerticalSplash";
    private static final String POSITION_ID = "YOUR_POSITION_ID";
    private ViewGroup mContainer;
//-------------广告代码结束---------------------
}
