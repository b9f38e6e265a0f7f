/*
 * Asks which idiom matches a meaning. The content text is shown, and the options are the answer
 * plus up to five distinct other idioms, in shuffled order.
 */
package com.melvebex.chengyu.jielong.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 小成语：从六个成语中选出符合解释的一个
 */
public class XiaoChengYu extends ChengYuTiMuActivity {
    // 当前题目的成语
    public String current_cheng_yu_xiao_cheng_yu;

    @Override
    protected void ask(String cheng_yu, List<String> qi_ta_cheng_yu) {
        current_cheng_yu_xiao_cheng_yu = cheng_yu;
        da_an = cheng_yu;
        ti_mu_text.setText("哪个成语的意思是：\n" + cheng_yu_xin_xi_map.get("content"));
        List<String> xuan_xiang = new ArrayList<String>();
        xuan_xiang.add(cheng_yu);
        for (String qi_ta : qi_ta_cheng_yu) {
            // Skips duplicates and the answer itself and caps the options at six, so fewer other
            // idioms give fewer options.
            if (xuan_xiang.size() < 6 && !xuan_xiang.contains(qi_ta)) {
                xuan_xiang.add(qi_ta);
            }
        }
        Collections.shuffle(xuan_xiang, ChengYuJieLong.random);
        setXuanXiang(xuan_xiang);
    }
}
