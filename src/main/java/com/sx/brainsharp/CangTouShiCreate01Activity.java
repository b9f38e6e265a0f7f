/*
 * Builds the input screen for an acrostic-poem request: the user enters 2 to 8 Chinese characters
 * and picks one option in each of three button groups (line length, where the characters are
 * placed, rhyme scheme). Each group's choice is kept in an int field, and the group's buttons are
 * recoloured so the chosen one shows red. Pressing the create button or the keyboard search action
 * starts BackGetCangTouShiata, which fetches JSON through GetJson while a loading dialog is shown.
 * On success it opens CangTouShiActivity with the keyword, the JSON and the location choice.
 */
package com.sx.brainsharp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chinaMobile.MobileAgent;
import com.sx.util.GetJson;
import com.sx.util.JudgeNewworkCanUse;
import com.sx.util.UtilAd;
import com.sx.util.WeiboDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class CangTouShiCreate01Activity extends Activity{


    /**
     * Assigned partway through initView, after the create-button listener is registered; that
     * listener reads it only when clicked, so the order is harmless.
     */
    EditText cang_tou_shi_input;

    /**
     * Replaced each time a request starts and closed in onPostExecute on both the success and the
     * failure path.
     */
    private Dialog mWeiboDialog;// dialog，弹出框

    /**
     * Each list holds its group's buttons in the order they are added in initView, and the
     * matching reSet method highlights by list position, so the add order must match the numbers
     * the click handlers assign.
     */
    List<TextView> ge_shi_button_list = new ArrayList<TextView>();
    List<TextView> loaction_button_list = new ArrayList<TextView>();
    List<TextView> ya_yun_button_list =  new ArrayList<TextView>();

    /**
     * The three choices are sent to the server as decimal strings: line length is 5 or 7, location
     * is 1 to 5 and rhyme is 1 to 3. The initial values match the first button in each group.
     */
    int ge_shi_number = 5;
    int loaction_number = 1;
    int ya_yun_number = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView runs, because initView looks up every widget
        // by id.
        setContentView(R.layout.cang_tou_shi_create01_activity);

        LinearLayout banner_ads_layout = (LinearLayout) this.findViewById(R.id.banner_ads_layout);
        UtilAd.showSmallCustomAd(banner_ads_layout, this);

        initView();
    }

    public void initView()
    {
        TextView ge_shi_head = (TextView)findViewById(R.id.ge_shi_head);
        TextView loaction_head = (TextView)findViewById(R.id.loaction_head);
        TextView ya_yun_head = (TextView)findViewById(R.id.ya_yun_head);

        // Applies StartActivity.tf to the section headings; the same call is repeated below for
        // every button and for the input box.
        ge_shi_head.setTypeface(StartActivity.tf);
        loaction_head.setTypeface(StartActivity.tf);
        ya_yun_head.setTypeface(StartActivity.tf);

        TextView button_activity_head = (TextView)findViewById(R.id.button_activity_head);
        button_activity_head.setTypeface(StartActivity.tf);
        findViewById(R.id.button_exit).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                CangTouShiCreate01Activity.this.finish();
            }
        });
        LinearLayout btn_cang_tou_shi_create = (LinearLayout)findViewById(R.id.btn_cang_tou_shi_create);

        // Runs the same validation as the keyboard search action below, but without the network
        // check; a failed fetch is reported later in onPostExecute.
        btn_cang_tou_shi_create.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword_input_str = cang_tou_shi_input.getText().toString();
                if (keyword_input_str != "" && keyword_input_str.length() != 0 ) {
                    // A single character is rejected; the upper limit of 8 is enforced as the user
                    // types, in afterTextChanged.
                    if (keyword_input_str.length() == 1) {    // 少于两个字
                        Toast.makeText(CangTouShiCreate01Activity.this, "藏头内容至少两个汉字", Toast.LENGTH_SHORT).show();
                    } else {
                        // The dialog is created before the task starts so it is visible while the
                        // request runs; onPostExecute closes it.
                        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(CangTouShiCreate01Activity.this, "准备中...");
                        new BackGetCangTouShiata(keyword_input_str).execute();
                    }
                }
                else {
                    Toast.makeText(CangTouShiCreate01Activity.this, "请输入藏头内容", Toast.LENGTH_SHORT).show();
                }
            }
        });


        //输入内容
        cang_tou_shi_input = (EditText)findViewById(R.id.cang_tou_shi_input);
        cang_tou_shi_input.setTypeface(StartActivity.tf);
        // Handles only IME_ACTION_SEARCH; it returns true to consume that action and false for any
        // other action so the default handling applies.
        cang_tou_shi_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        // The keyboard is hidden before the network check so any toast or loading
                        // dialog is not covered.
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                    boolean flag_new = JudgeNewworkCanUse.checkNetworkAvailable(CangTouShiCreate01Activity.this);
                    if(flag_new == false) {
                        Toast.makeText(CangTouShiCreate01Activity.this, "没有网络，请先链接网络", Toast.LENGTH_SHORT).show();
                    }else {
                        String keyword_input_str = cang_tou_shi_input.getText().toString();
                        if (keyword_input_str != "" && keyword_input_str.length() != 0 ) {
                            if (keyword_input_str.length() == 1) {    // 少于两个字
                                Toast.makeText(CangTouShiCreate01Activity.this, "藏头内容至少两个汉字", Toast.LENGTH_SHORT).show();
                            } else {
                                mWeiboDialog = WeiboDialogUtils.createLoadingDialog(CangTouShiCreate01Activity.this, "准备中...");
                                new BackGetCangTouShiata(keyword_input_str).execute();
                            }
                        }
                        else {
                            Toast.makeText(CangTouShiCreate01Activity.this, "请输入藏头内容", Toast.LENGTH_SHORT).show();
                        }
                    }

                    return true;
                }
                return false;
            }
        });
        // Reverts any edit that breaks the limits by restoring the text captured just before the
        // change.
        cang_tou_shi_input.addTextChangedListener(new TextWatcher() {
            String str_before;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Snapshot of the text before each edit; afterTextChanged restores it when the new
                // text is invalid.
                str_before = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str_after = s.toString();

                // Empty text is skipped, so the user can always clear the box.
                if(!str_after.equals("") && str_after != null) {
                    if(!str_after.equals(str_before)) {
                        if(str_after.length() > 8) {    // 不多于8个字
                            // setText here calls the watcher again. In that nested call the
                            // snapshot is the invalid text and the new text is the restored valid
                            // text, so it differs, passes both checks and is kept without looping.
                            // Example: with 8 characters present, typing a 9th gives length 9 > 8,
                            // and the 8-character text comes back.
                            cang_tou_shi_input.setText(str_before);
                            Toast.makeText(CangTouShiCreate01Activity.this, "最多能输入8个汉字", Toast.LENGTH_SHORT).show();
                        } else if(!str_after.matches("^[\u4e00-\u9fa5]{0,}$")) {    // 验证是否都为中文
                            cang_tou_shi_input.setText(str_before);
                            Toast.makeText(CangTouShiCreate01Activity.this, "只能输入汉字", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        TextView btn_wu_yan = (TextView)findViewById(R.id.btn_wu_yan);
        TextView btn_qi_yan = (TextView)findViewById(R.id.btn_qi_yan);
        btn_wu_yan.setTypeface(StartActivity.tf);
        btn_qi_yan.setTypeface(StartActivity.tf);

        ge_shi_button_list.add(btn_wu_yan);
        ge_shi_button_list.add(btn_qi_yan);

        btn_wu_yan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ge_shi_number = 5;

                // reSetGeShiButton takes a 0-based list index: 5 maps to index 0 and 7 to index 1.
                // The other two groups pass their 1-based number instead.
                reSetGeShiButton(0);
            }
        });

        btn_qi_yan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ge_shi_number = 7;

                reSetGeShiButton(1);
            }
        });


        TextView btn_cang_tou = (TextView)findViewById(R.id.btn_cang_tou);
        TextView btn_cang_wei = (TextView)findViewById(R.id.btn_cang_wei);
        TextView btn_cang_zhong = (TextView)findViewById(R.id.btn_cang_zhong);
        TextView btn_di_zeng = (TextView)findViewById(R.id.btn_di_zeng);
        TextView btn_di_jian = (TextView)findViewById(R.id.btn_di_jian);
        btn_cang_tou.setTypeface(StartActivity.tf);
        btn_cang_wei.setTypeface(StartActivity.tf);
        btn_cang_zhong.setTypeface(StartActivity.tf);
        btn_di_zeng.setTypeface(StartActivity.tf);
        btn_di_jian.setTypeface(StartActivity.tf);

        loaction_button_list.add(btn_cang_tou);
        loaction_button_list.add(btn_cang_wei);
        loaction_button_list.add(btn_cang_zhong);
        loaction_button_list.add(btn_di_zeng);
        loaction_button_list.add(btn_di_jian);

        btn_cang_tou.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loaction_number = 1;
                // The location number is 1-based and equals the button's list position plus one;
                // reSetLoactionButton subtracts 1 from it.
                reSetLoactionButton(loaction_number);
            }
        });
        btn_cang_wei.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loaction_number = 2;
                reSetLoactionButton(loaction_number);
            }
        });
        btn_cang_zhong.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loaction_number = 3;
                reSetLoactionButton(loaction_number);
            }
        });
        btn_di_zeng.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loaction_number = 4;
                reSetLoactionButton(loaction_number);
            }
        });
        btn_di_jian.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loaction_number = 5;
                reSetLoactionButton(loaction_number);
            }
        });


        TextView btn_shuang_ju_yi_ya = (TextView)findViewById(R.id.btn_shuang_ju_yi_ya);
        TextView btn_shuang_ju_ya_yun = (TextView)findViewById(R.id.btn_shuang_ju_ya_yun);
        TextView btn_one_two_three_ya = (TextView)findViewById(R.id.btn_one_two_three_ya);
        btn_shuang_ju_yi_ya.setTypeface(StartActivity.tf);
        btn_shuang_ju_ya_yun.setTypeface(StartActivity.tf);
        btn_one_two_three_ya.setTypeface(StartActivity.tf);

        ya_yun_button_list.add(btn_shuang_ju_yi_ya);
        ya_yun_button_list.add(btn_shuang_ju_ya_yun);
        ya_yun_button_list.add(btn_one_two_three_ya);

        btn_shuang_ju_yi_ya.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ya_yun_number = 1;
                reSetYaYunButton(ya_yun_number);
            }
        });
        btn_shuang_ju_ya_yun.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ya_yun_number = 2;
                reSetYaYunButton(ya_yun_number);
            }
        });
        btn_one_two_three_ya.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ya_yun_number = 3;
                reSetYaYunButton(ya_yun_number);
            }
        });

    }

    // 重置按钮文字颜色
    public void reSetGeShiButton(int ge_shi_num) {

        // Marks the button at ge_shi_num red and every other button in the group gray, so exactly
        // one appears selected when the index is 0 or 1.
        for(int i = 0; i < ge_shi_button_list.size(); i++) {
            if(i== ge_shi_num) {
                ge_shi_button_list.get(i).setTextColor(getResources().getColor(R.color.red));
            }else {
                ge_shi_button_list.get(i).setTextColor(getResources().getColor(R.color.gray03_jzy));
            }
        }
    }

    public void reSetLoactionButton(int loaction_num) {

        for(int i = 0; i < loaction_button_list.size(); i++) {
            // Example: loaction_num 3 gives index 2, so btn_cang_zhong turns red and the other
            // four turn gray.
            if(i== loaction_num - 1) {
                loaction_button_list.get(i).setTextColor(getResources().getColor(R.color.red));
            }else {
                loaction_button_list.get(i).setTextColor(getResources().getColor(R.color.gray03_jzy));
            }
        }
    }

    public void reSetYaYunButton(int ya_yun_num) {

        for(int i = 0; i < ya_yun_button_list.size(); i++) {
            // Same 1-based mapping: ya_yun_num 2 highlights btn_shuang_ju_ya_yun at index 1.
            if(i== ya_yun_num - 1) {
                ya_yun_button_list.get(i).setTextColor(getResources().getColor(R.color.red));
            }else {
                ya_yun_button_list.get(i).setTextColor(getResources().getColor(R.color.gray03_jzy));
            }
        }
    }

    /*---- 向服务器请求 藏头诗的json ----*/
    class BackGetCangTouShiata extends AsyncTask<String,Void,String> {

        /**
         * The keyword is fixed when the task is built. The three option fields are read later,
         * when doInBackground runs, so they hold the values current at that moment.
         */
        private String keyword_str;
        public BackGetCangTouShiata(String keyword_str) {
            this.keyword_str = keyword_str;
        }

        @Override
        protected String doInBackground(String... params) {

            String cang_tou_shi_json = null;
            try {
                // Runs on the background thread; each int is turned into a string by concatenating
                // it with an empty string before being passed to GetJson.
                cang_tou_shi_json = GetJson.getCangTouShiJson(keyword_str,"" + ge_shi_number,"" + loaction_number,"" + ya_yun_number);
            } catch (Exception e) {
                // Any exception leaves the result null, which onPostExecute treats as a failed
                // request.
                e.printStackTrace();
            }

            return cang_tou_shi_json;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            //在这里返回结果
            System.out.println(" result  =====  " + result);
            // A null result means the fetch failed or threw; the dialog is closed and a retry
            // toast is shown, and no screen is opened.
            if (result == null) {
                WeiboDialogUtils.closeDialog(mWeiboDialog);
                Toast.makeText(CangTouShiCreate01Activity.this, "生成藏头诗失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                return;
            }

            // CangTouShiActivity receives the keyword, the raw JSON string and the location number
            // as an int extra under these keys.
            Intent intent=new Intent();
            intent.setClass(CangTouShiCreate01Activity.this,CangTouShiActivity.class);
            intent.putExtra("keyword_string", keyword_str);
            intent.putExtra("cang_tou_shi_json_string", result);
            intent.putExtra("cang_tou_location" , loaction_number);
            startActivity(intent);

            // The dialog is closed after startActivity, on the UI thread where onPostExecute runs.
            WeiboDialogUtils.closeDialog(mWeiboDialog);  // 关闭dialog
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports resume to MobileAgent; onPause below reports the matching pause.
        MobileAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobileAgent.onPause(this);
    }
}
