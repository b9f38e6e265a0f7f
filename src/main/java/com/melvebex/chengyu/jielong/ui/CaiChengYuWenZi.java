/*
 * Shows an idiom with its second and fourth characters hidden, so 画蛇添足 appears as 画□添□, and stores
 * the full idiom in da_an.
 */
package com.melvebex.chengyu.jielong.ui;

import java.util.List;

/**
 * 猜成语文字：补全缺了第二、第四个字的成语
 */
public class CaiChengYuWenZi extends ChengYuTiMuActivity {
    @Override
    protected void ask(String cheng_yu, List<String> qi_ta_cheng_yu) {
        da_an = cheng_yu;
        ti_mu_text.setText("补全成语：" + cheng_yu.charAt(0) + "□" + cheng_yu.charAt(2) + "□" + cheng_yu.substring(4));
        setInput();
    }
}
