/*
 * Asks whether the shown idiom has a wrong character. ask sometimes swaps one character for
 * another idiom's character at the same place, and sets da_an by whether the text changed.
 */
package com.melvebex.chengyu.jielong.ui;

import java.util.Arrays;
import java.util.List;

/**
 * 成语错字抢答：判断显示的成语有没有写错字
 */
public class ChengYuCuoZiQiangDa extends ChengYuTiMuActivity {
    static final String MEI_YOU_CUO_ZI = "没有错字";
    static final String YOU_CUO_ZI = "有错字";

    @Override
    protected void ask(String cheng_yu, List<String> qi_ta_cheng_yu) {
        String shown = cheng_yu;
        // 一半的题目把一个字换成别的成语里的字
        if (ChengYuJieLong.random.nextBoolean() && !qi_ta_cheng_yu.isEmpty()) {
            String qi_ta = qi_ta_cheng_yu.get(ChengYuJieLong.random.nextInt(qi_ta_cheng_yu.size()));
            int i = ChengYuJieLong.random.nextInt(4);
            // If both idioms have the same character at i, the idiom stays unchanged and the
            // answer is 没有错字. Both idioms need at least i+1 characters.
            if (qi_ta.charAt(i) != cheng_yu.charAt(i)) {
                shown = cheng_yu.substring(0, i) + qi_ta.charAt(i) + cheng_yu.substring(i + 1);
            }
        }
        da_an = shown.equals(cheng_yu) ? MEI_YOU_CUO_ZI : YOU_CUO_ZI;
        ti_mu_text.setText("这个成语有没有错字？\n" + shown);
        setXuanXiang(Arrays.asList(MEI_YOU_CUO_ZI, YOU_CUO_ZI));
    }

    public void playNext() {
        play();
    }
}
