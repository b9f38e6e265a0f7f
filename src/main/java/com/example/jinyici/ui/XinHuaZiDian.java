/*
 * Looks up a single Chinese character and shows its details together with the idioms that contain
 * it. A lookup starts from the search box (the keyboard search action or the search icon), from an
 * incoming "hanzi" extra, or from a history tag. Input with more than one character first goes
 * through a picker dialog. BackGetHanZiXinXi reads the character from the LitePal HanZi table, or
 * fetches it over the network if it is not stored, and always fetches idiom JSON split into four
 * lists. onPostExecute swaps those results into the shared fields, fills the text views, re-saves
 * the record as history and shows the idioms under the tab bar. Every path that starts the task
 * creates mWeiboDialog first, because onPostExecute closes it.
 */
package com.example.jinyici.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.aitangba.swipeback.SwipeBackActivity;
import com.example.jinyici.adapter.TestAdapter;
import com.example.jinyici.bean.HanZi;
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
import com.flyco.animation.SlideEnter.SlideTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.animation.SlideExit.SlideTopExit;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.widget.NormalListDialog;
import com.flyco.dialog.widget.popup.base.BasePopup;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * 新华字典
 */
public class XinHuaZiDian extends SwipeBackActivity {

    /**
     * Tab order matches the four idiom lists: index 0 all, 1 front, 2 middle, 3 behind.
     * showChengYuSearchResult and its tag-click handler both rely on this order to choose a list.
     */
    private String[] mTitles = {"全部", "前面", "中间", "后面"};
    SegmentTabLayout tab_view;
    EditText text_search_input;
    TagContainerLayout cheng_yu_search_list;
    TagContainerLayout han_zi_search_history;
    /**
     * Character currently being looked up. It is set before each task starts, compared in
     * onPostExecute against the returned "hanzi" value, and used as the row key in saveHanZiData.
     */
    String current_han_zi_str;
    //搜索出来的所有成语
    List<String> cheng_yu_all_list = new ArrayList<String>();
    //搜索出来的前面成语
    List<String> cheng_yu_frong_list = new ArrayList<String>();
    //搜索出来的中间成语
    List<String> cheng_yu_middle_list = new ArrayList<>();
    //搜索出来的后面成语
    List<String> cheng_yu_behind_list = new ArrayList<>();

    /**
     * Filled only by showHanZiData. The click handlers read back the pin_yin, bu_shou and zu_ci
     * texts, so the comma- or space-separated format of those values decides which dialog or
     * screen opens.
     */
    TextView han_zi;
    TextView pin_yin;
    TextView bu_shou;
    TextView bi_hua;
    TextView wu_bi;
    TextView zu_ci;
    TextView basic_jie_shi;
    TextView detail_jie_shi;

    /**
     * Replaced as a whole by the task's result_map on success. Its keys are hanzi, pinyin, bushou,
     * bihua, wubi, words, basic_explain and detail_explain, and both showHanZiData and
     * saveHanZiData read them.
     */
    Map<String, Object> han_zi_xin_xi_map = new HashMap<>();
    /**
     * Loading dialog. Each lookup overwrites it, and onPostExecute closes whichever instance is
     * stored here when it runs.
     */
    private Dialog mWeiboDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xin_hua_zi_dian);
        // Must run before the listeners below, because bu_shou, pin_yin, zu_ci and tab_view are
        // used right away and would still be null otherwise.
        initViews();
        LinearLayout container00 = (LinearLayout) findViewById(com.sx.brainsharp.R.id.rl00);
        // Fills the ad container with a small ad. The container id comes from a different R class
        // than the rest of the layout.
        UtilAd.showSmallCustomAd(container00,XinHuaZiDian.this);
        tab_view.setTabData(mTitles);
        //设置返回按钮事件
        findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Plays the slide-right transition after finishing. The back-key handler in
                // onKeyDown uses the same transition.
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
        //删除字词搜索记录
        findViewById(R.id.delete_all_ci_yu_history_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteAllHanZiSearchHistory();
            }
        });
        //删除搜索框的按钮
        findViewById(R.id.search_text_delete_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only clears a non-empty box. Setting the text to empty goes through
                // afterTextChanged's empty branch, which reloads the history and hides this delete
                // button.
                if (!text_search_input.getText().toString().equals("")) {
                    text_search_input.setText("");
                }
            }
        });
        //部首的相关事件
        bu_shou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it01 = new Intent(XinHuaZiDian.this, BuShouSearchResult.class);
                // Passes the radical exactly as displayed. Before the first lookup this is
                // whatever text the layout gives the view.
                it01.putExtra("bushou", bu_shou.getText().toString());
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        //拼音的点击事件
        pin_yin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the raw pinyin text to the dialog, which splits it on commas.
                showSelectPinYinDialog(pin_yin.getText().toString());
            }
        });
        //词语的点击事件
        zu_ci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the raw word text to the dialog, which turns spaces into commas and splits
                // on them.
                showSelectCiYuDialog(zu_ci.getText().toString());
            }
        });
        //设置查询模式选择的点击事件
        findViewById(R.id.search_mode_select_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on every tap, so its ButterKnife bindings and listeners are
                // set up fresh each time.
                mQuickCustomPopup = new SimpleCustomPop(XinHuaZiDian.this);
                mQuickCustomPopup
                        .anchorView(findViewById(R.id.search_mode_select_layout))
                        .gravity(Gravity.BOTTOM)
                        .showAnim(new SlideTopEnter())
                        .dismissAnim(new SlideTopExit())
                        .offset(-4, 12)
                        .dimEnabled(true)
                        .show();
            }
        });
        //设置搜索框的相关事件
        text_search_input = (EditText) findViewById(R.id.text_search_input);
        //软键盘监听事件
        text_search_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for the search action, so other editor actions keep their
                // default handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before the network check, so the no-network dialog or the
                    // loading dialog is not covered by it.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    //开始搜索
                    //1判断网络情况
                    if (!JudgeNewworkCanUse.checkNetworkAvailable(XinHuaZiDian.this)) {
                        //如果没有网络则提示是否连接网络
                        remingNoWifi();
                    } else {
                        //判断输入框内容是否为空
                        String str_search = text_search_input.getText().toString();
                        // An empty box only shows a toast, and no task is started.
                        if (str_search == null || str_search.equals("")) {
                            Util.showToastOne("请输入要查询的内容", XinHuaZiDian.this, StartActivity.tf);
                        } else {
                            //判断是否输入了标点符号
                            if (str_search.length() >= 4 && !str_search.startsWith("，") && str_search.endsWith("，")) {
                            }
                            //判断是否全部为汉字
                            if (str_search.matches("^[\u4e00-\u9fa5]{0,}$")) {
                                // Re-reads the box into the shared field. The text watcher has
                                // already limited it to 10 characters in the CJK unified ideograph
                                // range, and input that fails the regex starts no lookup.
                                current_han_zi_str = text_search_input.getText().toString();
                                // A single character is looked up at once. The loading dialog is
                                // created before execute because onPostExecute closes it.
                                if (current_han_zi_str.length() == 1) {
                                    mWeiboDialog = WeiboDialogUtils.createLoadingDialog(XinHuaZiDian.this, "加载中...");
                                    new BackGetHanZiXinXi(current_han_zi_str).execute();
                                } else {
                                    //弹出选择对话框，是搜索哪一个汉字
                                    selectHanZiDialog(current_han_zi_str);
                                }
                            }
                        }
                    }
                    // The search action counts as handled even when no lookup started, for example
                    // with no network or an empty box.
                    handled = true;
                }
                return handled;
            }
        });
        // The search icon runs the same flow as the keyboard search action, apart from hiding the
        // keyboard.
        findViewById(R.id.search_icon_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开始搜索
                //1判断网络情况
                if (!JudgeNewworkCanUse.checkNetworkAvailable(XinHuaZiDian.this)) {
                    //如果没有网络则提示是否连接网络
                    remingNoWifi();
                } else {
                    //判断输入框内容是否为空
                    String str_search = text_search_input.getText().toString();
                    if (str_search == null || str_search.equals("")) {
                        Util.showToastOne("请输入要查询的内容", XinHuaZiDian.this, StartActivity.tf);
                    } else {
                        //判断是否输入了标点符号
                        if (str_search.length() >= 4 && !str_search.startsWith("，") && str_search.endsWith("，")) {
                        }
                        //判断是否全部为汉字
                        if (str_search.matches("^[\u4e00-\u9fa5]{0,}$")) {
                            current_han_zi_str = text_search_input.getText().toString();
                            if (current_han_zi_str.length() == 1) {
                                mWeiboDialog = WeiboDialogUtils.createLoadingDialog(XinHuaZiDian.this, "加载中...");
                                new BackGetHanZiXinXi(current_han_zi_str).execute();
                            } else {
                                //弹出选择对话框，是搜索哪一个汉字
                                selectHanZiDialog(current_han_zi_str);
                            }
                        }
                    }
                }
            }
        });
        //搜索输入框的监听事件
        text_search_input.addTextChangedListener(new TextWatcher() {
            // Holds the text from just before each edit, so a rejected edit can be rolled back to
            // it.
            String str_before;

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // Captured before every change, including the changes made by setText calls inside
                // afterTextChanged.
                str_before = arg0.toString();
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                String str_after = arg0.toString();
                // Only a non-empty text that really changed is checked. Re-setting identical text
                // falls through without action.
                if (str_after != null && !str_after.equals("")) {
                    if (!str_after.equals(str_before)) {
                        // Input longer than 10 characters is rolled back, for example a pasted
                        // 11-character string. The nested setText call sees the rejected text as
                        // str_before and the restored text as str_after, which passes both checks,
                        // so the recursion ends after one level.
                        if (str_after.length() > 10) {
                            text_search_input.setText(str_before);
                        } else {
                            findViewById(R.id.search_text_delete_bt).setVisibility(View.VISIBLE);
                            //判断文本中是否全是汉字
                            if (!str_after.matches("^[\u4e00-\u9fa5]{0,}$")) {
                                text_search_input.setText(str_before);
                                Util.showToastOne("输入框只能输入汉字！", XinHuaZiDian.this, StartActivity.tf);
                            }
                        }
                    }
                } else {
                    // An empty box brings the history back into view and hides the clear button.
                    showCiYuSearchHistory();
                    findViewById(R.id.search_text_delete_bt).setVisibility(View.GONE);
                }
            }
        });
        // Shows the stored history on first display, before any lookup.
        showCiYuSearchHistory();
        //判断是否为从其他页面跳转过来
        String han_zi_intent = getIntent().getStringExtra("hanzi");
        // An extra from another screen starts a lookup right away, without waiting for user input.
        if (han_zi_intent != null) {
            current_han_zi_str = han_zi_intent;
            if (current_han_zi_str.length() == 1) {
                // Only the single-character case is copied into the box. In the multi-character
                // case the box is left as it was, and the picker decides which character to look
                // up.
                text_search_input.setText(current_han_zi_str);
                // Moves the cursor to the end of the inserted text.
                text_search_input.setSelection(text_search_input.getText().length());
                mWeiboDialog = WeiboDialogUtils.createLoadingDialog(XinHuaZiDian.this, "加载中...");
                new BackGetHanZiXinXi(current_han_zi_str).execute();
            } else {
                //弹出选择对话框，是搜索哪一个汉字
                selectHanZiDialog(current_han_zi_str);
            }
        }
    }

    /**
     * Built on each tap of the mode selector. The field keeps a reference to the popup that was
     * shown last.
     */
    private SimpleCustomPop mQuickCustomPopup;

    /**
     * Popup shown below the search-mode selector. It offers two entries that open the radical
     * search screen or the pinyin search screen, each without any extra.
     */
    public class SimpleCustomPop extends BasePopup<SimpleCustomPop> {

        @Bind(R.id.bu_shou_search)
        TextView bu_shou_search;
        @Bind(R.id.pin_yin_search)
        TextView pin_yin_search;

        public SimpleCustomPop(Context context) {
            super(context);
        }

        @Override
        public View onCreatePopupView() {
            // Binds the two entry views before setUiBeforShow uses them. Skipping the bind would
            // leave both of them null.
            View inflate = View.inflate(mContext, R.layout.xin_hua_zi_dian_search_mode_select, null);
            ButterKnife.bind(this, inflate);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            // Opens the radical screen with no "bushou" extra, unlike the click on the radical
            // field in onCreate.
            bu_shou_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(XinHuaZiDian.this, BuShouSearchResult.class);
                    XinHuaZiDian.this.startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    // Dismisses the popup after starting the screen, so it is gone when the user
                    // comes back.
                    dismiss();
                }
            });
            pin_yin_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(XinHuaZiDian.this, PinYinSearchResult.class);
                    XinHuaZiDian.this.startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    dismiss();
                }
            });
        }
    }

    /**
     * 展示拼音选择的对话框
     */
    private void showSelectPinYinDialog(String str_pin_yin) {
        // Strips a single leading and a single trailing comma, so ",hǎo,hào," becomes "hǎo,hào".
        String str_pin_yin_now = str_pin_yin;
        if (str_pin_yin_now.startsWith(",")) {
            str_pin_yin_now = str_pin_yin_now.substring(1);
        }
        // The length check keeps the substring call from running on an empty string.
        if (str_pin_yin_now.length() > 0 && str_pin_yin_now.endsWith(",")) {
            str_pin_yin_now = str_pin_yin_now.substring(0, str_pin_yin_now.length() - 1);
        }
        ArrayList<DialogMenuItem> pinYinItems = new ArrayList<>();
        final Map<String, Object> number_to_pin_yin = new HashMap<>();
        //判断拼音中是否有逗号
        if (str_pin_yin_now.indexOf(",") < 0) {
            //直接跳转
            T.showShort(XinHuaZiDian.this, PinYinHandle.getSearchedPinYin(str_pin_yin_now));
            // The reading is normalised by PinYinHandle before it is passed as the "pinyin" extra,
            // and the same call is used on dialog picks.
            str_pin_yin_now = PinYinHandle.getSearchedPinYin(str_pin_yin_now);
            Intent it01 = new Intent(XinHuaZiDian.this, PinYinSearchResult.class);
            it01.putExtra("pinyin", str_pin_yin_now);
            startActivity(it01);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            // Splits on commas. For "hǎo,hào", the first pass stores "0"→"hǎo" and leaves "hào".
            // That remainder has no comma, so it is stored as "1"→"hào" inside the same pass, and
            // the loop then ends because indexOf returns -1.
            while (str_pin_yin_now.indexOf(",") > 0) {
                int position = str_pin_yin_now.indexOf(",");
                System.out.println("当前的  position  = " + position);
                String str_current_pin_yin = str_pin_yin_now.substring(0, position);
                // The key is the map's current size as a string, so keys run "0", "1", … in the
                // same order as pinYinItems. This lets a list position be mapped back to its
                // reading.
                number_to_pin_yin.put(number_to_pin_yin.size() + "", str_current_pin_yin);
                pinYinItems.add(new DialogMenuItem("拼音： " + str_current_pin_yin, R.mipmap.ic_winstyle_favor));
                str_pin_yin_now = str_pin_yin_now.substring(position + 1);
                System.out.println("当前的  str_pin_yin_now  = " + str_pin_yin_now);
                if (str_pin_yin_now.indexOf(",") < 0) {
                    number_to_pin_yin.put(number_to_pin_yin.size() + "", str_pin_yin_now);
                    pinYinItems.add(new DialogMenuItem("拼音： " + str_pin_yin_now, R.mipmap.ic_winstyle_favor));
                }
            }
            // The list items are shown through TestAdapter in the order they were added.
            final NormalListDialog dialog = new NormalListDialog(this, new TestAdapter(XinHuaZiDian.this, pinYinItems));
            dialog.title("请选择拼音查询").show(R.style.myDialogAnim);
            dialog.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView parent, View view, int position, long id) {
                    // Converts the clicked position to the matching string key used when the map
                    // was filled.
                    String current_pin_yin_str = "" + number_to_pin_yin.get(position + "");
                    current_pin_yin_str = PinYinHandle.getSearchedPinYin(current_pin_yin_str);
                    Intent it01 = new Intent(XinHuaZiDian.this, PinYinSearchResult.class);
                    it01.putExtra("pinyin", current_pin_yin_str);
                    startActivity(it01);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    dialog.dismiss();
                }
            });
        }

    }

    /**
     * 弹出词语选择框
     */
    private void showSelectCiYuDialog(String str_ci_yu) {
        // Trims first, so surrounding whitespace does not block the comma stripping below.
        String str_ci_yu_now = str_ci_yu.trim();
        if (str_ci_yu_now.startsWith(",")) {
            str_ci_yu_now = str_ci_yu_now.substring(1);
        }
        if (str_ci_yu_now.length() > 0 && str_ci_yu_now.endsWith(",")) {
            str_ci_yu_now = str_ci_yu_now.substring(0, str_ci_yu_now.length() - 1);
        }
        // Runs of three, then two, then one space become a single comma. "好人   好事" becomes
        // "好人,好事". Replacing single spaces first would turn the three spaces into ",,,".
        str_ci_yu_now = str_ci_yu_now.replaceAll("   ",",");
        str_ci_yu_now = str_ci_yu_now.replaceAll("  ",",");
        str_ci_yu_now = str_ci_yu_now.replaceAll(" ",",");
        ArrayList<DialogMenuItem> ciYuItems = new ArrayList<>();
        final Map<String, Object> number_to_ci_yu = new HashMap<>();
        //判断词语中是否有逗号
        if (str_ci_yu_now.indexOf(",") < 0) {
            //直接跳转
            T.showShort(XinHuaZiDian.this, PinYinHandle.getSearchedPinYin(str_ci_yu_now));
            str_ci_yu_now = PinYinHandle.getSearchedPinYin(str_ci_yu_now);
            Intent it01 = new Intent(XinHuaZiDian.this, JinFanYiCiActivity.class);
            it01.putExtra("ciyu", str_ci_yu_now);
            startActivity(it01);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            // Same splitting as the pinyin dialog. Keys "0", "1", … follow the item order, so a
            // clicked position finds its word.
            while (str_ci_yu_now.indexOf(",") > 0) {
                int position = str_ci_yu_now.indexOf(",");
                System.out.println("当前的  position  = " + position);
                String str_current_pin_yin = str_ci_yu_now.substring(0, position);
                number_to_ci_yu.put(number_to_ci_yu.size() + "", str_current_pin_yin);
                ciYuItems.add(new DialogMenuItem("词语： " + str_current_pin_yin, R.mipmap.ic_winstyle_favor));
                str_ci_yu_now = str_ci_yu_now.substring(position + 1);
                System.out.println("当前的  str_pin_yin_now  = " + str_ci_yu_now);
                if (str_ci_yu_now.indexOf(",") < 0) {
                    number_to_ci_yu.put(number_to_ci_yu.size() + "", str_ci_yu_now);
                    ciYuItems.add(new DialogMenuItem("词语： " + str_ci_yu_now, R.mipmap.ic_winstyle_favor));
                }
            }
            final NormalListDialog dialog = new NormalListDialog(this, new TestAdapter(XinHuaZiDian.this, ciYuItems));
            dialog.title("请选择拼音查询").show(R.style.myDialogAnim);
            dialog.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView parent, View view, int position, long id) {
                    // Maps the clicked position back to its word through the string key.
                    String current_pin_yin_str = "" + number_to_ci_yu.get(position + "");
                    current_pin_yin_str = PinYinHandle.getSearchedPinYin(current_pin_yin_str);
                    Intent it01 = new Intent(XinHuaZiDian.this, JinFanYiCiActivity.class);
                    it01.putExtra("ciyu", current_pin_yin_str);
                    startActivity(it01);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 展示成语搜索的结果
     */
    private void showChengYuSearchResult() {
        // The listener is set again on every call and replaces the previous one. It reads the list
        // fields when a tab is tapped, so it always sees the lists from the latest successful
        // lookup.
        tab_view.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    cheng_yu_search_list.setTags(cheng_yu_all_list);
                    if (cheng_yu_all_list.size() == 0) {
                        // The "no idioms" hint is shown or hidden for each list separately.
                        // INVISIBLE keeps its space in the layout.
                        findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.INVISIBLE);
                    }
                } else if (position == 1) {
                    cheng_yu_search_list.setTags(cheng_yu_frong_list);
                    if (cheng_yu_frong_list.size() == 0) {
                        findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.INVISIBLE);
                    }
                } else if (position == 2) {
                    cheng_yu_search_list.setTags(cheng_yu_middle_list);
                    if (cheng_yu_middle_list.size() == 0) {
                        findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.INVISIBLE);
                    }
                } else {
                    cheng_yu_search_list.setTags(cheng_yu_behind_list);
                    if (cheng_yu_behind_list.size() == 0) {
                        findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Fills the tag view for the tab already selected. onTabSelect fires only on a change, so
        // without this block fresh results would not appear until the tab changed.
        if (tab_view.getCurrentTab() == 0) {
            cheng_yu_search_list.setTags(cheng_yu_all_list);
            if (cheng_yu_all_list.size() == 0) {
                findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.INVISIBLE);
            }
        } else if (tab_view.getCurrentTab() == 1) {
            cheng_yu_search_list.setTags(cheng_yu_frong_list);
            if (cheng_yu_frong_list.size() == 0) {
                findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.INVISIBLE);
            }
        } else if (tab_view.getCurrentTab() == 2) {
            cheng_yu_search_list.setTags(cheng_yu_middle_list);
            if (cheng_yu_middle_list.size() == 0) {
                findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.INVISIBLE);
            }
        } else {
            cheng_yu_search_list.setTags(cheng_yu_behind_list);
            if (cheng_yu_behind_list.size() == 0) {
                findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.text_ti_shi_mei_you_cheng_yu).setVisibility(View.INVISIBLE);
            }
        }

        // Uses the clicked position as an index into the list for the current tab. The tags were
        // set from that same list, so the indexes match.
        cheng_yu_search_list.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                Intent it01 = new Intent(XinHuaZiDian.this, ChengYuCiDian.class);
                if (tab_view.getCurrentTab() == 0) {
                    it01.putExtra("chengyu", cheng_yu_all_list.get(position));
                } else if (tab_view.getCurrentTab() == 1) {
                    it01.putExtra("chengyu", cheng_yu_frong_list.get(position));
                } else if (tab_view.getCurrentTab() == 2) {
                    it01.putExtra("chengyu", cheng_yu_middle_list.get(position));
                } else {
                    it01.putExtra("chengyu", cheng_yu_behind_list.get(position));
                }
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }

            @Override
            public void onTagLongClick(final int position, String text) {
            }

            @Override
            public void onTagCrossClick(int position) {
                // Tapping a tag's cross only shows a toast with its position, and nothing is
                // removed.
                Toast.makeText(XinHuaZiDian.this, "Click TagView cross! position = " + position, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 选择汉字对话框
     */
    private void selectHanZiDialog(String str_hanzi) {
        //展示对话框
        ArrayList<DialogMenuItem> testItems = new ArrayList<>();
        // Used as a seen-set so each distinct character is listed once. "好好人" gives two items:
        // "0"→好 and "1"→人.
        Map<String, Object> hanZi_to_number = new HashMap<>();
        final Map<String, Object> number_to_hanZi = new HashMap<>();
        for (int i = 0; i < str_hanzi.length(); i++) {
            String str_single_hanzi = str_hanzi.substring(i, i + 1);
            if (hanZi_to_number.get(str_single_hanzi) == null) {
                hanZi_to_number.put(str_single_hanzi, "1");
                number_to_hanZi.put(number_to_hanZi.size() + "", str_single_hanzi);
                testItems.add(new DialogMenuItem("汉字： " + str_single_hanzi, R.mipmap.ic_winstyle_favor));
            }
        }
        // When there is only one distinct character, as in "好好", the dialog is skipped and the
        // first character is looked up directly.
        if (testItems.size() == 1) {
            current_han_zi_str = str_hanzi.substring(0, 1);
            mWeiboDialog = WeiboDialogUtils.createLoadingDialog(XinHuaZiDian.this, "加载中...");
            new BackGetHanZiXinXi(current_han_zi_str).execute();
        } else {
            final NormalListDialog dialog = new NormalListDialog(this, new TestAdapter(XinHuaZiDian.this, testItems));
            dialog.title("请选择汉字查询").show(R.style.myDialogAnim);
            dialog.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView parent, View view, int position, long id) {
                    // Maps the picked row back to its character through the string key, then
                    // starts the lookup.
                    current_han_zi_str = "" + number_to_hanZi.get(position + "");
                    mWeiboDialog = WeiboDialogUtils.createLoadingDialog(XinHuaZiDian.this, "加载中...");
                    new BackGetHanZiXinXi(current_han_zi_str).execute();
                    dialog.dismiss();
                }
            });
        }

    }

    /**
     * 删除所有的字词搜索记录
     */
    public void deleteAllHanZiSearchHistory() {
        // Asks for confirmation first. Only the positive button touches the database.
        final AlertDialog dialog = new AlertDialog.Builder(XinHuaZiDian.this).setTitle("友情提醒").setMessage("确定清空搜索记录").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                List<String> current_ci_yi_search_all_history_list = new ArrayList<>();
                // Deletes by each stored character, so rows that share a character are removed
                // together.
                List<HanZi> hanzis = DataSupport.findAll(HanZi.class);
                for (int i = 0; i < hanzis.size(); i++) {
                    DataSupport.deleteAll(HanZi.class, "han_zi = ?", hanzis.get(i).getHan_zi());
                }
                // Refreshes the tags so the cleared history disappears right away.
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
     * 展示汉字搜索记录状态
     */
    public void showCiYuSearchHistory() {
        // Brings the history back into view. onPostExecute hides it after a successful lookup.
        findViewById(R.id.ci_yu_search_history_layout).setVisibility(View.VISIBLE);

        List<String> ci_yi_search_history_list = new ArrayList<>();
        List<HanZi> hanzis = DataSupport.findAll(HanZi.class);

        // Walks the rows backward, so the last rows returned by findAll appear as the first tags.
        for (int i = hanzis.size() - 1; i >= 0; i--) {
            ci_yi_search_history_list.add(hanzis.get(i).getHan_zi());
        }
        han_zi_search_history.setTags(ci_yi_search_history_list);
        han_zi_search_history.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Putting the tag into the box runs the text watcher. A stored character passes
                // its checks, so the box keeps it.
                current_han_zi_str = text;
                //把文字放到搜索栏,并且把焦点放到输入框的最后
                text_search_input.setText(current_han_zi_str);
                text_search_input.setSelection(text_search_input.getText().length());
                // History tags skip the network check and start the lookup directly.
                mWeiboDialog = WeiboDialogUtils.createLoadingDialog(XinHuaZiDian.this, "加载中...");
                new BackGetHanZiXinXi(current_han_zi_str).execute();
            }

            @Override
            public void onTagLongClick(final int position, final String text) {
                //提醒是否删除历史记录
                final AlertDialog dialog = new AlertDialog.Builder(XinHuaZiDian.this).setTitle("友情提醒").setMessage("确定删除搜索记录：" + text).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes only if the long-pressed position is still within the current
                        // tag count when the user confirms.
                        if (position < han_zi_search_history.getChildCount()) {
                            // Deletes every row holding that text, then rebuilds the tags from the
                            // database.
                            DataSupport.deleteAll(HanZi.class, "han_zi = ?", text);
                            //刷新字词搜索记录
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
                Toast.makeText(XinHuaZiDian.this, "Click TagView cross! position = " + position, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 加载数据
     */
    class BackGetHanZiXinXi extends AsyncTask<String, Void, String> {
        /**
         * The character this task looks up. It is fixed at construction, independent of later
         * changes to current_han_zi_str.
         */
        private String han_zi_str;
        // 后台查到这里，回到界面线程再换进 han_zi_xin_xi_map 和成语列表
        private Map<String, Object> result_map = new HashMap<>();
        /**
         * These four lists and result_map are filled only on the background thread. They are
         * handed to the activity in onPostExecute.
         */
        private List<String> all_list = new ArrayList<>();
        private List<String> frong_list = new ArrayList<>();
        private List<String> middle_list = new ArrayList<>();
        private List<String> behind_list = new ArrayList<>();

        public BackGetHanZiXinXi(String han_zi_str) {
            this.han_zi_str = han_zi_str;
        }

        @Override
        protected String doInBackground(String... params) {
            // The return value signals the outcome. It is an empty string after a database hit,
            // the fetched JSON after a network fetch, and null after any exception, which
            // onPostExecute treats as failure.
            String han_zi_jie_shi_json = "";
            try {
                HanZi hanzi = null;
                // Scans every stored row. If several rows match, the last one wins.
                List<HanZi> hanzis = DataSupport.findAll(HanZi.class);
                for (int i = 0; i < hanzis.size(); i++) {
                    if (han_zi_str.equals(hanzis.get(i).getHan_zi())) {
                        hanzi = hanzis.get(i);
                    }
                }
                // A stored row supplies all eight detail fields, so no network call is needed for
                // the details.
                if (hanzi != null) {
                    result_map.put("hanzi", hanzi.getHan_zi());
                    result_map.put("pinyin", hanzi.getPin_yin());
                    result_map.put("bushou", hanzi.getBu_shou());
                    result_map.put("bihua", hanzi.getBi_hua());
                    result_map.put("wubi", hanzi.getWu_bi());
                    result_map.put("words", hanzi.getZu_ci());
                    result_map.put("basic_explain", hanzi.getBasic_explain());
                    result_map.put("detail_explain", hanzi.getDetail_explain());
                    System.out.println("数据库加载中！！！！！！");
                } else {
                    // No stored row, so the details are fetched and parsed into result_map under
                    // the same keys that the database branch uses.
                    han_zi_jie_shi_json = GetJson.getHanZiJson(han_zi_str);
                    HandleJson.handleHanZiJieShiJson(han_zi_jie_shi_json, result_map);
                    System.out.println("网络加载中！！！！！！");
                }

                //获取成语搜索的内容
                String search_cheng_yu_json = GetJson.getSearchChengYuJson(han_zi_str);
                HandleJson.handleChengSearchJson(search_cheng_yu_json, han_zi_str, all_list, frong_list, middle_list, behind_list);
            } catch (Exception e) {
                e.printStackTrace();
                // Null tells onPostExecute that the lookup failed.
                han_zi_jie_shi_json = null;
            }
            return han_zi_jie_shi_json;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // On failure the dialog is closed and a toast is shown. The fields keep their earlier
            // values, because nothing has been swapped in yet.
            if (result == null) {
                WeiboDialogUtils.closeDialog(mWeiboDialog);
                Util.showToastOne(getString(R.string.load_failed), XinHuaZiDian.this, StartActivity.tf);
                return;
            }
            // Swaps in the new results on the UI thread, so the tab and tag listeners never read
            // lists that are only half filled.
            han_zi_xin_xi_map = result_map;
            cheng_yu_all_list = all_list;
            cheng_yu_frong_list = frong_list;
            cheng_yu_middle_list = middle_list;
            cheng_yu_behind_list = behind_list;
            //获取到数据以后，赋值到界面上去,如果返回的汉字有错误，告警
            if (!current_han_zi_str.equals("" + han_zi_xin_xi_map.get("hanzi"))) {
                final AlertDialog dialog = new AlertDialog.Builder(XinHuaZiDian.this).setTitle("友情提醒").setMessage("您输入的不是汉字，请重新输入").setNegativeButton("关  闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
                dialog.show();
            } else {
                // Hides the history on success, so the character details take its place.
                findViewById(R.id.ci_yu_search_history_layout).setVisibility(View.GONE);
                showHanZiData();
                //保存当前字词的信息
                saveHanZiData();
            }
            //显示成语的内容
            showChengYuSearchResult();
            // Closes the loading dialog last, after all UI updates.
            WeiboDialogUtils.closeDialog(mWeiboDialog);
        }
    }

    private void showHanZiData() {
        // The map is never null after a swap, so this check only guards the field's own state.
        if (han_zi_xin_xi_map != null) {
            // Prefixing "" turns a missing key into the text "null" rather than throwing an error.
            han_zi.setText("" + han_zi_xin_xi_map.get("hanzi"));
            pin_yin.setText("" + han_zi_xin_xi_map.get("pinyin"));
            bu_shou.setText("" + han_zi_xin_xi_map.get("bushou"));
            bi_hua.setText("" + han_zi_xin_xi_map.get("bihua"));
            wu_bi.setText("" + han_zi_xin_xi_map.get("wubi"));
            zu_ci.setText("" + han_zi_xin_xi_map.get("words"));
            basic_jie_shi.setText("" + han_zi_xin_xi_map.get("basic_explain"));
            detail_jie_shi.setText("" + han_zi_xin_xi_map.get("detail_explain"));
        }
    }

    private void saveHanZiData() {

        if (han_zi_xin_xi_map != null) {
            HanZi han_zi = new HanZi();
            // The row key comes from current_han_zi_str, not from the map. onPostExecute only
            // calls this method after checking that the two are equal.
            han_zi.setHan_zi(current_han_zi_str);
            han_zi.setPin_yin(""+han_zi_xin_xi_map.get("pinyin"));
            han_zi.setBu_shou(""+han_zi_xin_xi_map.get("bushou"));
            han_zi.setBi_hua(""+han_zi_xin_xi_map.get("bihua"));
            han_zi.setWu_bi(""+han_zi_xin_xi_map.get("wubi"));
            han_zi.setZu_ci(""+han_zi_xin_xi_map.get("words"));
            han_zi.setBasic_explain(""+han_zi_xin_xi_map.get("basic_explain"));
            han_zi.setDetail_explain(""+han_zi_xin_xi_map.get("detail_explain"));
            // Deleting before saving replaces an earlier row for the same character, so there is
            // no duplicate.
            DataSupport.deleteAll(HanZi.class,"han_zi = ?",current_han_zi_str);
            han_zi.save();
        }
    }

    private void initViews() {
        // All later methods read these views, so this must run right after setContentView.
        tab_view = (SegmentTabLayout) findViewById(R.id.tab_view);
        cheng_yu_search_list = (TagContainerLayout) findViewById(R.id.cheng_yu_search_list);
        han_zi_search_history = (TagContainerLayout) findViewById(R.id.ci_yu_search_history);

        han_zi = (TextView) findViewById(R.id.han_zi);
        pin_yin = (TextView) findViewById(R.id.pin_yin);
        bu_shou = (TextView) findViewById(R.id.bu_shou);
        bi_hua = (TextView) findViewById(R.id.bi_hua);
        wu_bi = (TextView) findViewById(R.id.wu_bi);
        zu_ci = (TextView) findViewById(R.id.zu_ci);
        basic_jie_shi = (TextView) findViewById(R.id.basic_jie_shi);
        detail_jie_shi = (TextView) findViewById(R.id.detail_jie_shi);

        // Applies the shared typeface held in StartActivity.tf, which the toasts in this screen
        // also use.
        han_zi.setTypeface(StartActivity.tf);
        pin_yin.setTypeface(StartActivity.tf);
        bu_shou.setTypeface(StartActivity.tf);
        bi_hua.setTypeface(StartActivity.tf);
        wu_bi.setTypeface(StartActivity.tf);
        zu_ci.setTypeface(StartActivity.tf);
        basic_jie_shi.setTypeface(StartActivity.tf);
        detail_jie_shi.setTypeface(StartActivity.tf);
    }

    /**
     * 没有网络的时候提示去连接网络
     */
    public void remingNoWifi() {
        final MaterialDialog dialog = new MaterialDialog(this);
        // Left button "关闭" closes the dialog. Right button "连接网络" opens system settings.
        dialog.content("手机没有网络，请先连接网络!").btnText("关闭", "连接网络").showAnim(new BounceTopEnter()).dismissAnim(new SlideBottomExit()).show();

        // The left listener dismisses the dialog. The right listener opens settings and leaves the
        // dialog open.
        dialog.setOnBtnClickL(new OnBtnClickL() {//left btn click listener
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {//right btn click listener
            @Override
            public void onBtnClick() {
                // Opens the system Wi-Fi settings screen through its standard action string.
                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on key down with the same exit transition as the back button in the
        // layout. Every other key returns false without calling the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            return true;
        }
        return false;
    }
}
