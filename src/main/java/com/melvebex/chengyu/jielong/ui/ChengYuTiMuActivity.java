/*
 * Base screen for idiom quizzes: ChuTi fetches a random idiom and its details in the background,
 * then the subclass's ask turns it into a question by setting da_an and calling setXuanXiang for
 * choices or setInput for free entry. Every answer is compared exactly with da_an; a right one
 * opens the next-question dialog with cheng_yu_xin_xi_map, and a wrong one only shows a toast.
 */
package com.melvebex.chengyu.jielong.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.machen.fantizi.R;
import com.melvebex.chengyu.jielong.util.UtilDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 成语题目：每次随机一个成语出一道题，答对时显示这个成语的解释，再出下一题
 */
public abstract class ChengYuTiMuActivity extends Activity {
    // 出题用的字
    static final String CHU_TI_ZI = "一心大天日月风人山水";
    /**
     * Replaced by ChuTi on the background thread with the current idiom's details, then read by
     * answer.
     */
    protected Map<String, Object> cheng_yu_xin_xi_map = new HashMap<String, Object>();
    // 正确答案
    protected String da_an;
    TextView ti_mu_text;
    LinearLayout xuan_xiang_layout;
    View da_an_input_layout;
    EditText da_an_input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cheng_yu_ti_mu);
        ((TextView) findViewById(R.id.ti_mu_head)).setText(getTitle());
        ti_mu_text = (TextView) findViewById(R.id.ti_mu_text);
        xuan_xiang_layout = (LinearLayout) findViewById(R.id.xuan_xiang_layout);
        da_an_input_layout = findViewById(R.id.da_an_input_layout);
        da_an_input = (EditText) findViewById(R.id.da_an_input);
        findViewById(R.id.da_an_ti_jiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(da_an_input.getText().toString().trim());
            }
        });
        findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first question is requested only after all views are found, because ask fills them.
        play();
    }

    // 出下一题
    public void play() {
        new ChuTi().execute();
    }

    /**
     * 用这个成语出题：设置题目、正确答案，以及选项或输入框
     */
    protected abstract void ask(String cheng_yu, List<String> qi_ta_cheng_yu);

    // 选择题：每个选项一个按钮
    protected void setXuanXiang(List<String> xuan_xiang) {
        da_an_input_layout.setVisibility(View.GONE);
        // Removes the previous question's buttons so options do not pile up.
        xuan_xiang_layout.removeAllViews();
        for (final String text : xuan_xiang) {
            Button button = new Button(this);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each button submits its own text as the answer.
                    answer(text);
                }
            });
            xuan_xiang_layout.addView(button);
        }
    }

    // 填空题：输入答案
    protected void setInput() {
        xuan_xiang_layout.removeAllViews();
        da_an_input_layout.setVisibility(View.VISIBLE);
        // Clears the last typed answer.
        da_an_input.setText("");
    }

    protected void answer(String given) {
        // Until ask sets da_an it is null, so no answer counts as right; the match is exact.
        if (given.equals(da_an)) {
            UtilDialog.showCaiChengYuGoToNextQuestionDialog(this, cheng_yu_xin_xi_map);
        } else {
            Toast.makeText(this, "答错了，再想想", Toast.LENGTH_SHORT).show();
        }
    }

    // 随机取一个成语和它的解释，以及别的成语（做选项用）
    class ChuTi extends AsyncTask<Void, Void, List<String>> {
        @Override
        protected List<String> doInBackground(Void... params) {
            try {
                // At most ten attempts, one per character in CHU_TI_ZI, each drawing a character
                // at random, so a character can be tried twice.
                for (int i = 0; i < CHU_TI_ZI.length(); i++) {
                    int start = ChengYuJieLong.random.nextInt(CHU_TI_ZI.length());
                    List<String> cheng_yu_list = ChengYuJieLong.souChengYu(CHU_TI_ZI.substring(start, start + 1), new ArrayList<String>());
                    if (!cheng_yu_list.isEmpty()) {
                        Collections.shuffle(cheng_yu_list, ChengYuJieLong.random);
                        // Assigned even when the lookup fails, which leaves an empty map until a
                        // later attempt succeeds.
                        cheng_yu_xin_xi_map = ChengYuJieLong.chaChengYu(cheng_yu_list.get(0));
                        if (!cheng_yu_xin_xi_map.isEmpty()) {
                            // The shuffled list now holds the chosen idiom first, followed by
                            // further search results for use as other options.
                            cheng_yu_list.addAll(ChengYuJieLong.souChengYu("", new ArrayList<String>()));
                            return cheng_yu_list;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after ten failed attempts or an exception.
            return null;
        }

        @Override
        protected void onPostExecute(List<String> cheng_yu_list) {
            if (cheng_yu_list == null) {
                ti_mu_text.setText("没有取到题目，请检查网络");
                return;
            }
            String cheng_yu = cheng_yu_list.remove(0);
            // Removing every copy of the chosen idiom keeps it out of the other list, so it cannot
            // appear as a wrong option.
            cheng_yu_list.removeAll(Collections.singleton(cheng_yu));
            ask(cheng_yu, cheng_yu_list);
        }
    }
}
