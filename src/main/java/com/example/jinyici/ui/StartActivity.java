/*
 * Home screen that lists features in a grid. Tapping a cell dispatches on the cell's text to open
 * another screen, a mode dialog or a help dialog. A drop-down popup anchored to the about button
 * offers feedback, about, user agreement and privacy policy. Pages opened from here go through
 * startPage, so they share one slide transition. The asset font is kept in a static field that can
 * be read without an activity reference.
 */
package com.example.jinyici.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.jinyici.data.Data;
import com.example.jinyici.view.CustomBaseDialog;
import com.example.machen.fantizi.R;
import com.flyco.animation.SlideEnter.SlideTopEnter;
import com.flyco.animation.SlideExit.SlideTopExit;
import com.flyco.dialog.widget.popup.base.BasePopup;
import com.melvebex.chengyu.jielong.util.UtilDialog;

/**
 * 启动页：列出所有功能
 */
public class StartActivity extends Activity {

    /**
     * Replaced with a fresh Typeface from the asset font each time onCreate runs; it stays null
     * until this activity has been created once.
     */
    public static Typeface tf;
    //高精度拍照识别的剩余次数，点击广告可增加
    public static int hign_accurcy_photo_numbers;

    private SimpleCustomPop mQuickCustomPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_function);
        tf = Typeface.createFromAsset(getAssets(), "fonts/hanyiquantang.ttf");
        ((TextView) findViewById(R.id.toolbar_head_title)).setText(R.string.app_name);
        findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //更多：意见建议、关于、用户协议、隐私政策
        findViewById(R.id.about_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on every tap, so its view bindings and click handlers are
                // set up again each time it is shown.
                mQuickCustomPopup = new SimpleCustomPop(StartActivity.this);
                mQuickCustomPopup
                        .anchorView(findViewById(R.id.about_us))
                        .gravity(Gravity.BOTTOM)
                        .showAnim(new SlideTopEnter())
                        .dismissAnim(new SlideTopExit())
                        .offset(-4, 12)
                        .dimEnabled(true)
                        .show();
            }
        });
        GridView more_function_grid = (GridView) findViewById(R.id.more_function_grid);
        // The grid shows the same array that the click handler indexes, so a grid position maps
        // straight to the text passed to openFunction.
        more_function_grid.setAdapter(new ArrayAdapter<>(this, R.layout.more_function_item, Data.more_function_text_array));
        more_function_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openFunction(Data.more_function_text_array[position]);
            }
        });
    }

    /**
     * 打开功能
     */
    private void openFunction(String function_name) {
        // Matching is by the displayed text, so a cell whose text has no case here does nothing
        // when tapped. Renaming an entry in the data array needs the same change here.
        switch (function_name) {
            case "成语接龙":
                UtilDialog.showJIeLongModeSelectedDialog(this);
                break;
            case "谜语大全":
                startPage(com.sx.brainsharp.StartActivity.class);
                break;
            case "新华字典":
                startPage(XinHuaZiDian.class);
                break;
            case "成语词典":
                startPage(ChengYuCiDian.class);
                break;
            case "繁体字":
                startPage(com.example.mali.baidu.fantizi.StartActivity.class);
                break;
            case "转拼音":
                startPage(HanZiToPinYin.class);
                break;
            case "多音字":
                startPage(DuoYinZi.class);
                break;
            case "归属地":
                startPage(ShouJiGuiShuDi.class);
                break;
            case "使用说明":
                // Usage help opens as a dialog over this screen rather than as a new page.
                new CustomBaseDialog(this, Data.str_shi_zyong_shuo_ming, "使用说明").show();
                break;
        }
    }

    /**
     * Starts the given activity and replaces the default transition with the push-left pair.
     * overridePendingTransition has to come right after startActivity to apply to that transition.
     */
    private void startPage(Class<?> page) {
        startActivity(new Intent(this, page));
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * An inner rather than static class, so its click handlers can call startPage and use
     * StartActivity.this as the dialog context.
     */
    public class SimpleCustomPop extends BasePopup<SimpleCustomPop> {

        @Bind(R.id.tv_item_1)
        TextView mTvItem1;
        @Bind(R.id.tv_item_2)
        TextView mTvItem2;
        @Bind(R.id.tv_item_3)
        TextView mTvItem3;
        @Bind(R.id.tv_item_4)
        TextView mTvItem4;

        public SimpleCustomPop(Context context) {
            super(context);
        }

        @Override
        public View onCreatePopupView() {
            View inflate = View.inflate(mContext, R.layout.start_popup, null);
            // The four TextView fields stay null until this bind runs, so setUiBeforShow relies on
            // the popup view having been created first.
            ButterKnife.bind(this, inflate);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            // Each handler opens its target and then dismisses the popup, so the popup is not left
            // over the page that slides in.
            mTvItem1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startPage(FeedbackActivity.class);
                    dismiss();
                }
            });
            mTvItem2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new CustomBaseDialog(StartActivity.this, Data.str_about_zhou_gong_jie_meng, "关于").show();
                    dismiss();
                }
            });
            mTvItem3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startPage(UserAgreementActivity.class);
                    dismiss();
                }
            });
            mTvItem4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startPage(PrivacyActivity.class);
                    dismiss();
                }
            });
        }
    }
}
