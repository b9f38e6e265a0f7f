/*
 * Strips tone marks from a pinyin string by mapping each marked letter to its plain letter, with
 * the ü forms becoming v.
 */
package com.example.jinyici.util;

/**
 * 拼音处理：去掉声调，得到查询用的拼音，如 piāo → piao，lǜ → lv
 */
public class PinYinHandle {
    /**
     * Both strings have 29 characters and pair up by index, so a character added to one must go in
     * at the same place in the other. For example, ǜ is at index 23 and PLAIN_CHARS has v there,
     * so "lǜ" becomes "lv".
     */
    private static final String TONE_CHARS = "āáǎàēéěèīíǐìōóǒòūúǔùǖǘǚǜüńňǹḿ";
    private static final String PLAIN_CHARS = "aaaaeeeeiiiioooouuuuvvvvvnnnm";

    public static String getSearchedPinYin(String pin_yin) {
        StringBuilder searched = new StringBuilder();
        // Only surrounding whitespace is removed. Characters not in the table, including capitals
        // and inner spaces, pass through unchanged.
        for (char c : pin_yin.trim().toCharArray()) {
            int index = TONE_CHARS.indexOf(c);
            searched.append(index < 0 ? c : PLAIN_CHARS.charAt(index));
        }
        return searched.toString();
    }
}
