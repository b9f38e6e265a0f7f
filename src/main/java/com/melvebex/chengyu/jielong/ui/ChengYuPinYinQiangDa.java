/*
 * Asks whether a pinyin reading is right. ask shows the idiom with either its stored spell or a
 * copy in which huanShengDiao has shifted the first tone mark, and da_an records which of the two
 * was shown.
 */
package com.melvebex.chengyu.jielong.ui;

import java.util.Arrays;
import java.util.List;

/**
 * 成语拼音抢答：判断成语的读音有没有读错
 */
public class ChengYuPinYinQiangDa extends ChengYuTiMuActivity {
    static final String DU_YIN_ZHENG_QUE = "读音正确";
    static final String DU_YIN_YOU_CUO = "读音有错";
    // 同一个韵母的四个声调
    static final String[] SHENG_DIAO = {"āáǎà", "ēéěè", "īíǐì", "ōóǒò", "ūúǔù", "ǖǘǚǜ"};

    @Override
    protected void ask(String cheng_yu, List<String> qi_ta_cheng_yu) {
        // A missing spell entry becomes the text "null".
        String spell = "" + cheng_yu_xin_xi_map.get("spell");
        String shown = ChengYuJieLong.random.nextBoolean() ? huanShengDiao(spell) : spell;
        da_an = shown.equals(spell) ? DU_YIN_ZHENG_QUE : DU_YIN_YOU_CUO;
        ti_mu_text.setText("这个读音对不对？\n" + cheng_yu + "\n" + shown);
        setXuanXiang(Arrays.asList(DU_YIN_ZHENG_QUE, DU_YIN_YOU_CUO));
    }

    // 把第一个带声调的字母换成下一个声调
    static String huanShengDiao(String spell) {
        for (int i = 0; i < spell.length(); i++) {
            for (String group : SHENG_DIAO) {
                int tone = group.indexOf(spell.charAt(i));
                if (tone >= 0) {
                    // Tones wrap within a vowel group: à is index 3, and (3+1)%4 = 0 gives ā, so
                    // huà becomes huā.
                    return spell.substring(0, i) + group.charAt((tone + 1) % 4) + spell.substring(i + 1);
                }
            }
        }
        // A reading with no tone mark comes back unchanged, so ask then expects 读音正确.
        return spell;
    }

    public void playNext() {
        play();
    }
}
