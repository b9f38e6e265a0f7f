/*
 * Asks for an idiom from its explanation. The answer is the idiom itself, the prompt is the
 * "content" entry of cheng_yu_xin_xi_map, and the list of other idioms is not used.
 */
package com.melvebex.chengyu.jielong.ui;

import java.util.List;

/**
 * 猜成语：根据解释写出成语
 */
public class CaiChengYu extends ChengYuTiMuActivity {
    @Override
    protected void ask(String cheng_yu, List<String> qi_ta_cheng_yu) {
        da_an = cheng_yu;
        ti_mu_text.setText("根据解释猜成语：\n" + cheng_yu_xin_xi_map.get("content"));
        setInput();
    }
}
