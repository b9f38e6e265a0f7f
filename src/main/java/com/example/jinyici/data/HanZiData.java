/*
 * Builds strings of GB2312 characters once, when the class loads, by decoding every two-byte code
 * in a range of rows.
 */
package com.example.jinyici.data;

import java.nio.charset.Charset;

/**
 * 汉字数据：GB2312 的一级汉字（基本汉字）和全部汉字
 */
public class HanZiData {
    // 基本汉字：GB2312 一级汉字，3755 个
    public static String ji_ben_han_zi_string = gb2312(0xB0, 0xD7);
    // 更多汉字：GB2312 全部汉字，6763 个
    public static String ji_ben_han_zi_more_string = gb2312(0xB0, 0xF7);

    private static String gb2312(int first_row, int last_row) {
        StringBuilder han_zi = new StringBuilder();
        for (int row = first_row; row <= last_row; row++) {
            // D7 区只到 F9 位
            int last_cell = row == 0xD7 ? 0xF9 : 0xFE;
            for (int cell = 0xA1; cell <= last_cell; cell++) {
                han_zi.append(new String(new byte[]{(byte) row, (byte) cell}, Charset.forName("GB2312")));
            }
        }
        return han_zi.toString();
    }
}
