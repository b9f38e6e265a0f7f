/*
 * Activity that turns typed Chinese text into pinyin and shows the result in a full-screen dialog,
 * five characters per row. A TextWatcher limits the input to CJK characters and a few full-width
 * punctuation marks. On the convert click, getResultOfShow splits str into row maps held in
 * result_of_show, listToString flattens them into str_pinyin, str_hanzi and num_hanzi, and
 * showPinYinAndHanZiString formats the summary text. AltColorAdapter binds each row and, through
 * addDuoYinZiButtonClickListener, lets a polyphonic character take another reading; that reading
 * is written back into result_of_show and the flatten-and-show steps run again. When nothing is
 * stored yet, an AsyncTask scans a character table for polyphonic characters and saves them under
 * DUO_YIN_Zi_STRING.
 */
package com.example.jinyici.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.aitangba.swipeback.SwipeBackActivity;
import com.example.jinyici.data.HanZiData;
import com.example.jinyici.util.PinYinHandle;
import com.example.jinyici.util.T;
import com.example.jinyici.util.Util;
import com.sx.util.UtilAd;
import com.sx.util.UtilEdit;
import com.sx.util.UtilHanZi;
import com.example.jinyici.util.UtilHanZiToPinYin;
import com.sx.util.WeiboDialogUtils;
import com.example.jinyici.view.MyDialog;
import com.example.machen.fantizi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HanZiToPinYin extends SwipeBackActivity {
    EditText tView;
    // 用来储存多音字的汉字字符串
    public static final String DUO_YIN_Zi_STRING = "duiYinZiString";
    Button changeToPinYin, button_clear;
    ViewGroup container;
    RelativeLayout layout_goto_aboutus;
    /**
     * Rows of the result grid. Each map holds up to five slot pairs, piyin01..piyin05 and
     * hanzi01..hanzi05, filled from slot 01 upward, so a row with k filled slots has 2k entries;
     * listToString relies on that count.
     */
    List<Map<String, Object>> result_of_show = new ArrayList<Map<String, Object>>();
    ListView result_pinyin_of_result;
    AltColorAdapter simpleAdapter_result_pinyin_of_result;
    /**
     * Text being converted; the convert click overwrites this initial value with the input before
     * getResultOfShow reads it.
     */
    String str = "你好呀！我是小明的爸爸";
    Button button = null;
    Button button_middle = null;
    TextView textview_pinyin = null;
    /**
     * Wires the input validator and the buttons, starts the polyphone scan if nothing is stored
     * yet, and finally prefills the input from the han_zi_wangt_to_change extra.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.han_zi_to_pin_yin);
        LinearLayout container00 = (LinearLayout) findViewById(com.sx.brainsharp.R.id.rl00);
        UtilAd.showSmallCustomAd(container00, this);
        tView = (EditText) findViewById(R.id.input);
        container = (ViewGroup) findViewById(R.id.rl);

        tView.setEnabled(true);
        tView.setFocusable(true);
        tView.addTextChangedListener(new TextWatcher() {
            // Snapshot taken in beforeTextChanged on each edit, used to roll back an edit that
            // afterTextChanged rejects.
            String str_before;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                str_before = s.toString();
            }

            // Checks run in order and the first match wins: empty, unchanged, accepted by
            // UtilHanZi.isChinese, or all in U+4E00–U+9FA5 are kept as they are. Rejected text is
            // replaced by str_before, and that setText re-enters this watcher with the restored
            // text. For example "你好，" has a comma past index 0, so the marks are stripped and "你好"
            // passes the range check; if isChinese rejects "你a，", it strips to "你a", fails the
            // range check and is rolled back.
            @Override
            public void afterTextChanged(Editable s) {
                String str_after = s.toString();
                // 输入框内只能输入汉字和标点，
                boolean if_huanhang_Not_begin_hanzi = false;
                if (str_after.equals("") || str_after == null) {// 输入框为空字符串
                } else if (str_after.equals(str_before)) {// 内容没有变化

                } else if (UtilHanZi.isChinese(str_after)) {

                } else if (str_after.matches("^[\\u4E00-\\u9FA5]{0,}$")) {// 全是汉字
                } else if ((str_after.indexOf("，") > 0 || str_after.indexOf("、") > 0
                        || str_after.indexOf("？") > 0 || str_after.indexOf("。") > 0 || str_after
                        .indexOf("！") > 0)
                        || (str_after.indexOf("∶") > 0)) {// 输入框中有汉字标点（不在开头）
                    // Reached only when one of the six marks occurs past index 0; every occurrence
                    // of each mark is removed so that the remainder can be tested as pure CJK.
                    str_after = str_after.replaceAll("，", "").replaceAll("、", "")
                            .replaceAll("？", "").replaceAll("。", "").replaceAll("！", "")
                            .replaceAll("∶", "");

                    boolean if_hanzi = str_after.matches("^[\\u4E00-\\u9FA5]{0,}$");
                    if (if_hanzi) { // 各种标点中间都是汉字

                    } else { // 各种标点中间混有除了汉字以外的元素
                        // 变为原来的文本，并且提示
                        tView.setText(str_before);
                        Util.showToastOne("输入框只能输入汉字和标点符号！", HanZiToPinYin.this, StartActivity.tf);
                    }

                } else if (str_after.equals("，") || str_after.equals("、")
                        || str_after.equals("？") || str_after.equals("。") || str_after.equals("！")
                        || str_after.equals("∶")) {// 输入框中只有一个汉字标点符号

                    // A lone mark in an otherwise empty field is refused with its own message
                    // below, not the generic one used by the other rejections.
                    if_huanhang_Not_begin_hanzi = true;
                } else {
                    // 混有汉字和标点以外的字符
                    tView.setText(str_before);
                    Util.showToastOne("输入框只能输入汉字和标点符号！", HanZiToPinYin.this, StartActivity.tf);
                }
                if (if_huanhang_Not_begin_hanzi) {
                    tView.setText(str_before);
                    Util.showToastOne("输入框必须汉字开头！", HanZiToPinYin.this, StartActivity.tf);
                }
            }
        });
        // 清空button
        button_clear = (Button) findViewById(R.id.button_clear);
        button_clear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clearing passes through the watcher, whose first check accepts an empty field,
                // so this is never rolled back.
                tView.setText("");
            }
        });
        // 多音字button
        Button duo_yin_zi = (Button) findViewById(R.id.duo_yin_zi);
        duo_yin_zi.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent it01 = new Intent(HanZiToPinYin.this, DuoYinZi.class);
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        ImageButton img_exit = (ImageButton) findViewById(R.id.img_exit);
        img_exit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The transition is overridden right after finish so that the exit uses the
                // right-push animations.
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });

        layout_goto_aboutus = (RelativeLayout) findViewById(R.id.layout_goto_aboutus);
        layout_goto_aboutus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        changeToPinYin = (Button) findViewById(R.id.changeToPinYin);
        changeToPinYin.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            public void onClick(View v) {
                // Cleared first because getResultOfShow only appends; without this, rows from an
                // earlier conversion would stay in the grid.
                result_of_show.clear();
                // 获得要处理的汉字字符串
                str = tView.getText().toString();
                // With nothing to convert, a custom toast is placed at the top centre, offset to
                // the button's screen y minus a quarter of its height, so it appears over the
                // button.
                if (str.equals("")) {
                    // 当输入框内容为空但是点击按钮
                    View view = LayoutInflater.from(HanZiToPinYin.this).inflate(
                            R.layout.toast_show_one, null);

                    Toast toast = new Toast(HanZiToPinYin.this);
                    toast.setDuration(Toast.LENGTH_SHORT);

                    toast.setView(view);
                    int[] location = new int[2];
                    changeToPinYin.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, y
                            - changeToPinYin.getHeight() / 4
                    );
                    toast.show();
                } else {
                    // Order matters: getResultOfShow fills result_of_show from str, listToString
                    // derives str_pinyin, str_hanzi and num_hanzi from it, and only then can the
                    // summary and copy buttons use those fields.
                    getResultOfShow();
                    System.out.println("result_of_show的size() = " + result_of_show.size());
                    System.out.println("result_of_show = " + result_of_show);

                    listToString(result_of_show);
                    System.out.println("str_pinyin = " + str_pinyin);
                    System.out.println("String str_hanzi = " + str_hanzi);

                    // 结果转换 显示
                    View view = LayoutInflater.from(HanZiToPinYin.this).inflate(
                            R.layout.result_of_change, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(HanZiToPinYin.this);

                    // The result dialog is stretched to the full display by writing the display's
                    // width and height into its window attributes before show.
                    MyDialog dialog2 = new MyDialog(HanZiToPinYin.this, view, com.sx.brainsharp.R.style.dialog);

                    Window dialogWindow = dialog2.getWindow();
                    Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
                    WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

                    p.height = (int) (d.getHeight() * 1); // 高度设置为屏幕高度
                    p.width = (int) (d.getWidth() * 1); // 宽度设置为屏幕宽度
                    dialogWindow.setAttributes(p);
                    dialog2.show();

                    // Despite the ids, copyFanTi copies only str_pinyin, and copyFanTiAndJianTi
                    // copies the labelled summary str_show.
                    Button confirm = (Button) view.findViewById(R.id.copyFanTi);
                    Button cancel = (Button) view.findViewById(R.id.copyFanTiAndJianTi);
                    ImageButton close = (ImageButton) view.findViewById(R.id.close);

                    cancel.setOnClickListener(new View.OnClickListener() {

                        @SuppressWarnings("deprecation")
                        @Override
                        public void onClick(View v) {
                            // Reads str_show at click time, so a reading chosen later in the
                            // polyphone picker is included in the copy.
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            System.out.println("复制拼音和汉字的内容 =  " + str_show);
                            clipboard.setText(str_show);
                            showToast("拼音和汉字复制成功");
                        }
                    });

                    // The summary view must be bound before showPinYinAndHanZiString runs, because
                    // that method writes into this field.
                    textview_str_hanzi_and_pinyin = (TextView) view
                            .findViewById(R.id.textview_str_hanzi_and_pinyin);
                    listToString(result_of_show);
                    showPinYinAndHanZiString();

                    confirm.setOnClickListener(new View.OnClickListener() {
                        @SuppressWarnings("deprecation")
                        @Override
                        public void onClick(View v) {
                            // 获得剪贴板管理器
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            // str_pinyin prefixes every slot with a space, so the copied text
                            // starts with a space, e.g. " a b" for two slots.
                            clipboard.setText(str_pinyin);
                            showToast("拼音复制成功");
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog2.dismiss();
                        }
                    });

                    // ListView设置适配器
                    simpleAdapter_result_pinyin_of_result = new AltColorAdapter(
                            HanZiToPinYin.this, result_of_show, R.layout.singleine,
                            new String[] { "piyin01", "piyin02", "piyin03", "piyin04", "piyin05",
                                    "hanzi01", "hanzi02", "hanzi03", "hanzi04", "hanzi05" },
                            new int[] { R.id.pinyin0001, R.id.pinyin0002, R.id.pinyin0003,
                                    R.id.pinyin0004, R.id.pinyin0005, R.id.hanzi01, R.id.hanzi02,
                                    R.id.hanzi03, R.id.hanzi04, R.id.hanzi05 });
                    // The adapter built just above maps each slot key to its view in one singleine
                    // row. It is kept in a field so that the polyphone picker can call
                    // notifyDataSetChanged after editing a row.
                    result_pinyin_of_result = (ListView) view
                            .findViewById(R.id.result_pinyin_of_result);
                    result_pinyin_of_result.setAdapter(simpleAdapter_result_pinyin_of_result);

                    // Rows fade in and slide down from one row height above; see getListAnimation.
                    result_pinyin_of_result.setLayoutAnimation(getListAnimation());

                }

            }

        });
        // The scan runs only when the stored string is missing or empty; otherwise the result
        // saved by an earlier run is reused.
        if (UtilEdit.readString(HanZiToPinYin.this, DUO_YIN_Zi_STRING) != null
                && !UtilEdit.readString(HanZiToPinYin.this, DUO_YIN_Zi_STRING).equals("")) {
            // 已经保存了多音字文件
        } else {
            // 没有保存
            T.showLong(HanZiToPinYin.this, "多音字运行了");
            // The loading dialog is stored in mWeiboDialog before the task starts so that
            // onPostExecute can close it.
            mWeiboDialog = WeiboDialogUtils.createLoadingDialog(this, "加载中...");
            new BackGetDuoYinZi().execute();
        }

        // The extra is set after the watcher is attached, so it passes the same validation as
        // typed text and is rolled back to the empty field if rejected.
        String han_zi_wangt_to_change = getIntent().getStringExtra("han_zi_wangt_to_change");
        if (han_zi_wangt_to_change != null) {
            tView.setText(han_zi_wangt_to_change);
        }

    }

    /**
     * Walks every character of HanZiData.ji_ben_han_zi_more_string and keeps, in their original
     * order, those for which UtilHanZiToPinYin.toPinYin returns more than one reading. It runs
     * from BackGetDuoYinZi off the main thread; an exception from the lookup ends the scan and
     * reaches the catch in doInBackground.
     */
    private String getDuoYinZiHanZi() {
        String duo_yin_zi_han_zi_str = "";
        String ji_ben_han_zi_string = HanZiData.ji_ben_han_zi_string;
        String ji_ben_han_zi = HanZiData.ji_ben_han_zi_more_string;
        for (int i = 0; i < ji_ben_han_zi.length(); i++) {

            String[] pinyin_array_duo = UtilHanZiToPinYin.toPinYin(ji_ben_han_zi.charAt(i));

            if (pinyin_array_duo.length > 1) {
                duo_yin_zi_han_zi_str += ji_ben_han_zi.charAt(i);
            }
        }
        System.out.println("得到的多音字汉字字符串    =  " + duo_yin_zi_han_zi_str);
        return duo_yin_zi_han_zi_str;

    }

    /**
     * Inflates R.menu.main; returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Builds the row entry animation: alpha 0 to 1 over 300 ms together with a slide from one own
     * height above (-1.0 relative to self) down to rest over 500 ms. The set reports its longest
     * child, 500 ms, so the 0.5 delay starts each row about 250 ms after the previous one.
     */
    public static LayoutAnimationController getListAnimation() {
        AnimationSet set = new AnimationSet(true);
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        set.addAnimation(animation);
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(500);
        set.addAnimation(animation);
        return new LayoutAnimationController(set, 0.5f);
    }

    /**
     * Short toast using the toast_show_one layout with the given text on its button_str_show,
     * centred on screen; the parameter shadows the str_show field.
     */
    public void showToast(String str_show) {

        View view = LayoutInflater.from(HanZiToPinYin.this).inflate(R.layout.toast_show_one, null);

        Toast toast = new Toast(HanZiToPinYin.this);
        toast.setDuration(Toast.LENGTH_SHORT);

        toast.setView(view);

        Button button_str_show = (Button) view.findViewById(R.id.button_str_show);
        button_str_show.setText(str_show);
        int[] location = new int[2];
        changeToPinYin.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 获取拼音和汉字的map的list
     * */
    // 处理前的字符串 str
    public void getResultOfShow() {

        // Packs str into rows of five slots. The slot index is (i + location_cuowei) % 5, and
        // location_cuowei stays 0 here, so character i goes to row i / 5, slot i % 5. Each time
        // slot 0 comes round again (i > 0), the filled map is appended and a new one is started.
        // Example: "你好呀！我是" gives row 0 with slots 1–5 for 你好呀！我 and row 1 with only slot 1 for 是.
        Map<String, Object> pinyin_and_hanzi = new HashMap<String, Object>();
        // 多音字的数量
        UtilHanZiToPinYin.num_duoyinzi = 0;
        // 非汉字的数量
        UtilHanZiToPinYin.num_feihanzi = 0;
        String hanzi;
        // 出错的地方的次数 防止对后面产生影响
        int location_cuowei = 0;

        for (int i = 0; i < str.length(); i++) {
            String pinyin;

            String[] pinyin_array = null;

            System.out.println("第" + i + "次运行");
            hanzi = str.substring(i, i + 1);
            System.out.println("第" + i + "次运行汉字 = " + hanzi);
            // If the lookup throws, or returns null or an empty array so that length or [0]
            // throws, the character itself stands in as its pinyin; otherwise only the first
            // reading is displayed.
            try {
                pinyin_array = UtilHanZiToPinYin.toPinYin(str.charAt(i));
                System.out.println("数组  pinyin_array的大小  = " + pinyin_array.length);
                pinyin = pinyin_array[0];
            } catch (Exception e) {
                pinyin = hanzi;
            }

            // A null array (the lookup threw, or returned null) marks a character such as
            // punctuation. It still takes a slot, with its own text on both lines, so the pinyin
            // and the characters stay aligned.
            if (pinyin_array == null) {
                /**
                 * 不是汉字（如标点），拼音用原字符代替
                 */
                switch ((i + location_cuowei) % 5) {
                    case 0:
                        if (i + location_cuowei != 0) {
                            System.out.println("pinyin_and_hanzi = " + pinyin_and_hanzi);
                            result_of_show.add(pinyin_and_hanzi);
                            pinyin_and_hanzi = new HashMap<String, Object>();
                            System.out.println("result_of_show的size() = " + result_of_show.size());
                        }
                        pinyin_and_hanzi.put("piyin01", "" + pinyin);
                        pinyin_and_hanzi.put("hanzi01", "" + hanzi);
                        break;
                    case 1:
                        pinyin_and_hanzi.put("piyin02", "" + pinyin);
                        pinyin_and_hanzi.put("hanzi02", "" + hanzi);
                        break;
                    case 2:
                        pinyin_and_hanzi.put("piyin03", "" + pinyin);
                        pinyin_and_hanzi.put("hanzi03", "" + hanzi);
                        break;
                    case 3:
                        pinyin_and_hanzi.put("piyin04", "" + pinyin);
                        pinyin_and_hanzi.put("hanzi04", "" + hanzi);
                        break;
                    case 4:
                        pinyin_and_hanzi.put("piyin05", "" + pinyin);
                        pinyin_and_hanzi.put("hanzi05", "" + hanzi);
                        break;
                }

            } else {
                if (pinyin_array.length > 1) {
                    /**
                     * 是多音字
                     */
                }

                // Same slot placement as the branch above. A polyphonic character also starts with
                // its first reading, which the user can later replace through
                // changePinYinInMapOfList.
                switch ((i + location_cuowei) % 5) {
                    case 0:
                        if (i + location_cuowei != 0) {
                            System.out.println("pinyin_and_hanzi = " + pinyin_and_hanzi);
                            result_of_show.add(pinyin_and_hanzi);
                            pinyin_and_hanzi = new HashMap<String, Object>();
                            System.out.println("result_of_show的size() = " + result_of_show.size());
                        }
                        pinyin_and_hanzi.put("piyin01", "" + pinyin);
                        pinyin_and_hanzi.put("hanzi01", "" + hanzi);
                        break;
                    case 1:
                        pinyin_and_hanzi.put("piyin02", "" + pinyin);
                        pinyin_and_hanzi.put("hanzi02", "" + hanzi);
                        break;
                    case 2:
                        pinyin_and_hanzi.put("piyin03", "" + pinyin);
                        pinyin_and_hanzi.put("hanzi03", "" + hanzi);
                        break;
                    case 3:
                        pinyin_and_hanzi.put("piyin04", "" + pinyin);
                        pinyin_and_hanzi.put("hanzi04", "" + hanzi);
                        break;
                    case 4:
                        pinyin_and_hanzi.put("piyin05", "" + pinyin);
                        pinyin_and_hanzi.put("hanzi05", "" + hanzi);
                        break;

                }

            }

        }

        // Appends the row still being filled; without this the last one to five characters would
        // be lost.
        result_of_show.add(pinyin_and_hanzi);

    }

    /**
     * Count of filled slots across all rows, punctuation included. listToString sets it, and
     * showPinYinAndHanZiString uses it to pick a label.
     */
    int num_hanzi;

    // 给多音字button设置监听
    public void addDuoYinZiButtonClickListener(final int hang, final int lie,
                                               final Button button_hanzi_click, final TextView textView) {
        // Sets up the character button at row hang, slot lie, from the readings of its first
        // character. With no readings the button gets a disabled style, with exactly one it opens
        // the dictionary screen, and with more than one it opens a choice between changing the
        // reading and viewing the explanation. An empty slot has no first character, so charAt(0)
        // throws, the array stays null and the button is disabled.
        final TextView textView00 = textView;
        final String hanzi_click = button_hanzi_click.getText().toString();

        String[] pinyin_array = null;
        final Button button03 = button_hanzi_click;
        final int hang00 = hang;
        final int lie00 = lie;

        try {
            pinyin_array = UtilHanZiToPinYin.toPinYin(button_hanzi_click.getText().charAt(0));
        } catch (Exception e) {
            System.out.println("异常运行0000000000000000000000");
        }
        if (pinyin_array == null) {
            System.out.println("不是拼音运行111111111111111111111");
            // This background replaces the button_duoyinzi background that getView applies first.
            button_hanzi_click.setBackgroundResource(R.drawable.hanzi_fei_duoyinzi);
            button_hanzi_click.setClickable(false);

        } else {
            final String[] pinyin_array00 = pinyin_array;
            // Only polyphonic characters keep the adapter's button_duoyinzi background and get the
            // two-choice dialog.
            if (pinyin_array.length > 1) {
                button_hanzi_click.setClickable(true);
                // 多音字
                button_hanzi_click.setOnClickListener(new View.OnClickListener() {

                    // The positive button changes the reading and the negative one views the
                    // explanation; the reading picker is built only when the positive button is
                    // pressed.
                    @Override
                    public void onClick(View v) {
                        // 弹出对话框
                        AlertDialog dialog = new AlertDialog.Builder(HanZiToPinYin.this)
                                .setTitle("友情提醒").setMessage("请选择操作类型")
                                .setPositiveButton("更改拼音", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        View view = LayoutInflater.from(HanZiToPinYin.this)
                                                .inflate(R.layout.duo_yin_zi_show_dialog, null);
                                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                                HanZiToPinYin.this);

                                        // Reading picker sized to 96% of the display width; its
                                        // height is left as it is.
                                        MyDialog dialog2 = new MyDialog(HanZiToPinYin.this, view,
                                                R.style.dialog01);

                                        Window dialogWindow = dialog2.getWindow();
                                        WindowManager m = getWindowManager();
                                        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
                                        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                                        p.width = (int) (d.getWidth() * 0.96); // 宽度设置为屏幕的0.96
                                        dialogWindow.setAttributes(p);
                                        dialog2.show();

                                        // Fills up to ten reading buttons from the captured array.
                                        // Positions 1 to length-1 show readings 0 to length-2,
                                        // position 10 always shows the last reading, and the
                                        // positions in between are hidden along with their
                                        // separators. Example with three readings: buttons 1 and 2
                                        // show readings 0 and 1, buttons 3–9 and their separators
                                        // are gone, and button 10 shows reading 2.
                                        for (int i = 1; i < 11; i++) {
                                            Button button00 = null;
                                            Button pinyin_jiange = null;
                                            switch (i) {
                                                case 1:

                                                    button00 = (Button) view
                                                            .findViewById(R.id.pinyin01);
                                                    pinyin_jiange = (Button) view
                                                            .findViewById(R.id.pinyin_jiange01);
                                                    break;
                                                case 2:
                                                    button00 = (Button) view
                                                            .findViewById(R.id.pinyin02);
                                                    pinyin_jiange = (Button) view
                                                            .findViewById(R.id.pinyin_jiange02);
                                                    break;
                                                case 3:
                                                    button00 = (Button) view
                                                            .findViewById(R.id.pinyin03);
                                                    pinyin_jiange = (Button) view
                                                            .findViewById(R.id.pinyin_jiange03);
                                                    break;
                                                case 4:
                                                    button00 = (Button) view
                                                            .findViewById(R.id.pinyin04);
                                                    pinyin_jiange = (Button) view
                                                            .findViewById(R.id.pinyin_jiange04);
                                                    break;
                                                case 5:
                                                    button00 = (Button) view
                                                            .findViewById(R.id.pinyin05);
                                                    pinyin_jiange = (Button) view
                                                            .findViewById(R.id.pinyin_jiange05);
                                                    break;
                                                case 6:
                                                    button00 = (Button) view
                                                            .findViewById(R.id.pinyin06);
                                                    pinyin_jiange = (Button) view
                                                            .findViewById(R.id.pinyin_jiange06);
                                                    break;
                                                case 7:
                                                    button00 = (Button) view
                                                            .findViewById(R.id.pinyin07);
                                                    pinyin_jiange = (Button) view
                                                            .findViewById(R.id.pinyin_jiange07);
                                                    break;
                                                case 8:
                                                    button00 = (Button) view
                                                            .findViewById(R.id.pinyin08);
                                                    pinyin_jiange = (Button) view
                                                            .findViewById(R.id.pinyin_jiange08);
                                                    break;
                                                case 9:
                                                    button00 = (Button) view
                                                            .findViewById(R.id.pinyin09);
                                                    pinyin_jiange = (Button) view
                                                            .findViewById(R.id.pinyin_jiange09);
                                                    break;
                                                case 10:
                                                    button00 = (Button) view
                                                            .findViewById(R.id.pinyin10);
                                                    break;

                                            }
                                            // Final copy so that the click handler can read this
                                            // button's own text as the chosen reading.
                                            final Button button01 = button00;
                                            if (i < pinyin_array00.length) {
                                                button00.setText(pinyin_array00[i - 1]);
                                                button00.setOnClickListener(new View.OnClickListener() {

                                                    @Override
                                                    public void onClick(View v) {
                                                        // 更改该汉字的拼音并刷新显示
                                                        changePinYinInMapOfList(result_of_show,
                                                                hang00, lie00, button01.getText()
                                                                        .toString());
                                                        // After the map changes, the adapter redraws the
                                                        // row, then the flattened strings and the summary
                                                        // are rebuilt so that both copy buttons use the new
                                                        // reading.
                                                        simpleAdapter_result_pinyin_of_result
                                                                .notifyDataSetChanged();
                                                        listToString(result_of_show);
                                                        showPinYinAndHanZiString();
                                                        dialog2.dismiss();

                                                    }
                                                });
                                                if (i == pinyin_array00.length) {
                                                    System.out
                                                            .println("if  i==pinyin_array00.length   运行了");
                                                    textView00.setBackgroundResource(R.drawable.cancel_dialog);
                                                }
                                            } else {
                                                // Button 10 has no separator view (pinyin_jiange
                                                // stays null for it), which is why only the other
                                                // positions hide a separator.
                                                if (i == 10) {

                                                    button00.setText(pinyin_array00[pinyin_array00.length - 1]);
                                                    button00.setOnClickListener(new View.OnClickListener() {

                                                        @Override
                                                        public void onClick(View v) {
                                                            // 更改该汉字的拼音并刷新显示
                                                            changePinYinInMapOfList(result_of_show,
                                                                    hang00, lie00, button01.getText()
                                                                            .toString());
                                                            simpleAdapter_result_pinyin_of_result
                                                                    .notifyDataSetChanged();
                                                            listToString(result_of_show);
                                                            showPinYinAndHanZiString();
                                                            dialog2.dismiss();

                                                        }
                                                    });
                                                } else {
                                                    button00.setVisibility(View.GONE);
                                                    pinyin_jiange.setVisibility(View.GONE);
                                                }

                                            }
                                        }
                                        ImageButton close = (ImageButton) view
                                                .findViewById(R.id.close);
                                        close.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog2.dismiss();
                                            }
                                        });

                                        Button hanzi_show = (Button) view
                                                .findViewById(R.id.hanzi_show);
                                        // Shows the character being edited at the top of the
                                        // picker.
                                        hanzi_show.setText(button03.getText().toString());

                                        // This is the callback's DialogInterface, the first choice
                                        // dialog, which closes once the picker is up.
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("查看解释", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Passes the character to XinHuaZiDian under the extra key
                                        // hanzi.
                                        Intent it01 = new Intent(HanZiToPinYin.this,
                                                XinHuaZiDian.class);
                                        it01.putExtra("hanzi", button_hanzi_click.getText()
                                                .toString());
                                        startActivity(it01);
                                        overridePendingTransition(R.anim.push_left_in,
                                                R.anim.push_left_out);

                                    }
                                }).create();
                        dialog.show();

                    }
                });
            } else {
                // 不是多音字
                button_hanzi_click.setBackgroundResource(R.drawable.close_button_bg);
                // A single-reading character skips the choice dialog and goes straight to the
                // dictionary screen with the same hanzi extra.
                button_hanzi_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it01 = new Intent(HanZiToPinYin.this, XinHuaZiDian.class);
                        it01.putExtra("hanzi", button_hanzi_click.getText().toString());
                        startActivity(it01);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                    }
                });
            }
        }

    }

    /**
     * Runs getDuoYinZiHanZi off the main thread and saves the result under DUO_YIN_Zi_STRING, so
     * later runs of onCreate skip the scan. When the scan throws, it saves nothing and returns
     * null.
     */
    class BackGetDuoYinZi extends AsyncTask<String, Void, String> {

        public BackGetDuoYinZi() {
            super();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                String duo_yin_zi_han_zi_str = getDuoYinZiHanZi();
                UtilEdit.saveString(HanZiToPinYin.this, DUO_YIN_Zi_STRING, duo_yin_zi_han_zi_str);
                return duo_yin_zi_han_zi_str;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Closes the loading dialog whether or not the scan succeeded, since result is not
            // checked.
            WeiboDialogUtils.closeDialog(mWeiboDialog);

        }
    }

    /**
     * 拼音和汉字的字符串
     */
    String str_pinyin = "", str_hanzi = "";

    /**
     * Flattens the rows into str_pinyin and str_hanzi, with each slot prefixed by one space, and
     * counts the slots into num_hanzi. A row map with 2k entries yields its first k slots, which
     * matches how getResultOfShow fills slots from 01 upward. Example: six characters give one row
     * with 5 pairs and one with 1, so num_hanzi is 6. The fields are reset first, so calling this
     * twice gives the same result.
     */
    public void listToString(List list) {
        str_pinyin = "";
        str_hanzi = "";
        num_hanzi = 0;
        for (int i = 0; i < list.size(); i++) {
            Map map = (Map) list.get(i);
            System.out.println("外for循环运行0000000000000000");
            for (int m = 0; m < map.size() / 2; m++) {

                System.out.println("内for循环运行0000000000000000");
                switch (m) {
                    case 0:
                        num_hanzi++;
                        str_pinyin += " " + map.get("piyin01").toString();
                        str_hanzi += " " + map.get("hanzi01").toString();
                        break;
                    case 1:
                        num_hanzi++;
                        str_pinyin += " " + map.get("piyin02").toString();
                        str_hanzi += " " + map.get("hanzi02").toString();
                        break;
                    case 2:
                        num_hanzi++;
                        str_pinyin += " " + map.get("piyin03").toString();
                        str_hanzi += " " + map.get("hanzi03").toString();
                        break;
                    case 3:
                        num_hanzi++;
                        str_pinyin += " " + map.get("piyin04").toString();
                        str_hanzi += " " + map.get("hanzi04").toString();
                        break;
                    case 4:
                        num_hanzi++;
                        str_pinyin += " " + map.get("piyin05").toString();
                        str_hanzi += " " + map.get("hanzi05").toString();
                        break;
                }
            }
        }
    }

    // 更改result_of_show里面的内容
    public void changePinYinInMapOfList(List list, int hang,
                                        int lie, String changeTo) {
        // Writes a new reading into row hang at slot lie, where 0 to 4 map to piyin01 to piyin05.
        // The character key is left alone, and any other lie changes nothing. The map is shared
        // with the adapter, so notifyDataSetChanged shows the change.
        Map map_change = (Map) list.get(hang);
        switch (lie) {
            case 0:
                map_change.put("piyin01", changeTo);
                break;
            case 1:
                map_change.put("piyin02", changeTo);
                break;
            case 2:
                map_change.put("piyin03", changeTo);
                break;
            case 3:
                map_change.put("piyin04", changeTo);
                break;
            case 4:
                map_change.put("piyin05", changeTo);
                break;
        }
    }

    /**
     * Loading dialog shown during the polyphone scan; created in onCreate and closed in
     * onPostExecute.
     */
    private Dialog mWeiboDialog;

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Summary view inside the result dialog; it is rebound each time a result dialog is built.
     */
    TextView textview_str_hanzi_and_pinyin;
    /**
     * Labelled summary built by showPinYinAndHanZiString and copied by copyFanTiAndJianTi.
     */
    String str_show = "";

    /**
     * Builds str_show from the values left by listToString, so it must run after that method. The
     * first line holds the pinyin and the second the characters, labelled as a character for one
     * slot, a word for two, and a phrase for three or more. Punctuation counts as a slot, so "你！"
     * gets the word label. With an empty result_of_show, nothing is written to the view.
     */
    public void showPinYinAndHanZiString() {
        System.out.println("showPinYinAndHanZiString()运行0000000000000000");
        str_show = "";
        if (result_of_show.size() >= 1) {
            System.out.println("showPinYinAndHanZiString()运行111111111111111111");
            Map<String, Object> map = result_of_show.get(0);

            if (num_hanzi == 1) {
                str_show = "拼音:" + str_pinyin + "\n汉字:" + str_hanzi;
            } else if (num_hanzi == 2) {
                str_show = "拼音:" + str_pinyin + "\n词语:" + str_hanzi;
            } else {
                str_show = "拼音:" + str_pinyin + "\n短句:" + str_hanzi;
            }

            System.out.println("showPinYinAndHanZiString()运行22222222222222222");
            textview_str_hanzi_and_pinyin.setText(str_show);
        }

    }

    /**
     * Set to each slot number 1 to 5 in turn while getView binds a row, so it holds 5 after every
     * bind.
     */
    int which_hanzi_button_click;

    /**
     * SimpleAdapter subclass that, after the standard text binding, adds click behaviour for each
     * slot of a row.
     */
    public class AltColorAdapter extends SimpleAdapter {

        public AltColorAdapter(Context context, List<? extends Map<String, ?>> data, int resource,
                               String[] from, int[] to) {
            super(context, data, resource, from, to);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // super binds the text for each key; slots missing from the map, such as the tail of
            // the last row, show empty text.
            View localView = super.getView(position, convertView, parent);
            System.out.println("位置信息等于  position---=" + position);

            // Every character button is reset to button_duoyinzi first, and
            // addDuoYinZiButtonClickListener later swaps the background for single-reading and
            // empty slots, so a reused row view does not keep an earlier style.
            Button button = (Button) localView.findViewById(R.id.hanzi01);
            button.setBackgroundResource(R.drawable.button_duoyinzi);

            Button button1 = (Button) localView.findViewById(R.id.hanzi02);
            button1.setBackgroundResource(R.drawable.button_duoyinzi);

            Button button2 = (Button) localView.findViewById(R.id.hanzi03);
            button2.setBackgroundResource(R.drawable.button_duoyinzi);

            Button button3 = (Button) localView.findViewById(R.id.hanzi04);
            button3.setBackgroundResource(R.drawable.button_duoyinzi);

            Button button4 = (Button) localView.findViewById(R.id.hanzi05);
            button4.setBackgroundResource(R.drawable.button_duoyinzi);

            TextView[] pin_yin_button_array = {(TextView) localView.findViewById(R.id.pinyin0001),
                    (TextView) localView.findViewById(R.id.pinyin0002),
                    (TextView) localView.findViewById(R.id.pinyin0003),
                    (TextView) localView.findViewById(R.id.pinyin0004),
                    (TextView) localView.findViewById(R.id.pinyin0005),};

            // A filled pinyin slot opens PinYinSearchResult with its text passed through
            // PinYinHandle.getSearchedPinYin; an empty slot is made unclickable. The text is read
            // after binding, so it reflects any reading changed in the picker.
            for (int k = 0; k < pin_yin_button_array.length; k++) {

                final String pin_yin_current = pin_yin_button_array[k].getText().toString();
                if (pin_yin_current != null && !pin_yin_current.equals("")) {
                    pin_yin_button_array[k].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it01 = new Intent(HanZiToPinYin.this, PinYinSearchResult.class);
                            it01.putExtra("pinyin", PinYinHandle.getSearchedPinYin(pin_yin_current));
                            startActivity(it01);
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    });
                } else {
                    pin_yin_button_array[k].setClickable(false);
                }
            }

            // Slot m (1–5) pairs hanzi0m with pinyin000m and is registered with the row position
            // and zero-based column m - 1, the same coordinates that changePinYinInMapOfList uses.
            for (int m = 1; m < 6; m++) {
                which_hanzi_button_click = m;
                switch (m) {
                    case 1:
                        final int hang = position;
                        final int lie = 0;
                        final Button button_hanzi001 = (Button) localView.findViewById(R.id.hanzi01);
                        final TextView textview_pinyin001 = (TextView) localView
                                .findViewById(R.id.pinyin0001);
                        addDuoYinZiButtonClickListener(hang, lie, button_hanzi001,
                                textview_pinyin001);

                        break;
                    case 2:
                        final int hang00 = position;
                        final int lie00 = 1;
                        final Button button_hanzi002 = (Button) localView.findViewById(R.id.hanzi02);
                        final TextView textview_pinyin002 = (TextView) localView
                                .findViewById(R.id.pinyin0002);
                        addDuoYinZiButtonClickListener(hang00, lie00, button_hanzi002,
                                textview_pinyin002);

                        break;
                    case 3:
                        final int hang01 = position;
                        final int lie01 = 2;
                        final Button button_hanzi003 = (Button) localView.findViewById(R.id.hanzi03);
                        final TextView textview_pinyin003 = (TextView) localView
                                .findViewById(R.id.pinyin0003);
                        addDuoYinZiButtonClickListener(hang01, lie01, button_hanzi003,
                                textview_pinyin003);

                        break;
                    case 4:
                        final int hang02 = position;
                        final int lie02 = 3;
                        final Button button_hanzi004 = (Button) localView.findViewById(R.id.hanzi04);
                        final TextView textview_pinyin004 = (TextView) localView
                                .findViewById(R.id.pinyin0004);
                        addDuoYinZiButtonClickListener(hang02, lie02, button_hanzi004,
                                textview_pinyin004);
                        break;
                    case 5:
                        final int hang03 = position;
                        final int lie03 = 4;
                        final Button button_hanzi005 = (Button) localView.findViewById(R.id.hanzi05);
                        final TextView textview_pinyin005 = (TextView) localView
                                .findViewById(R.id.pinyin0005);
                        addDuoYinZiButtonClickListener(hang03, lie03, button_hanzi005,
                                textview_pinyin005);

                        break;
                }
            }

            return localView;
        }

    }

}
