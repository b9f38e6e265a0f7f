/*
 * Looks up all readings of one character with pinyin4j, in lowercase with tone marks and ü as a
 * Unicode letter. It replaces breve marks with carons and drops duplicate readings. Each call
 * updates one of two static counters shared by every caller, and nothing in this class resets
 * them.
 */
package com.example.jinyici.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 汉字转拼音：带声调的所有读音，第一个是常用读音
 */
public class UtilHanZiToPinYin {
    // 转换过的多音字的数量
    public static int num_duoyinzi = 0;
    // 转换过的非汉字的数量
    public static int num_feihanzi = 0;

    /**
     * @return 汉字的所有读音（不重复），不是汉字时返回 null
     */
    public static String[] toPinYin(char c) {
        // A new output format is built on every call. The format exception is turned into null, so
        // it is handled the same as a character with no readings.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
        format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
        String[] pinyin_array;
        try {
            pinyin_array = PinyinHelper.toHanyuPinyinStringArray(c, format);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            pinyin_array = null;
        }
        // Both null and an empty array count as a non-Chinese character and raise num_feihanzi by
        // one.
        if (pinyin_array == null || pinyin_array.length == 0) {
            num_feihanzi++;
            return null;
        }
        // LinkedHashSet keeps first-seen order, so the first reading from pinyin4j stays first.
        // Readings that become equal after the breve replacement collapse into one: hăo and hǎo
        // leave a single hǎo.
        Set<String> pinyin_set = new LinkedHashSet<>();
        for (String pinyin : pinyin_array) {
            // pinyin4j 用短音符标第三声的 a e i o u
            pinyin_set.add(pinyin.replace('ă', 'ǎ').replace('ĕ', 'ě').replace('ĭ', 'ǐ').replace('ŏ', 'ǒ').replace('ŭ', 'ǔ'));
        }
        // Counted as polyphonic only when more than one distinct reading is left after merging;
        // tones count, so hǎo and hào make two.
        if (pinyin_set.size() > 1) {
            num_duoyinzi++;
        }
        return pinyin_set.toArray(new String[0]);
    }
}
