/*
 * Static helpers for Chinese text. One is a regex check that a string contains only basic CJK
 * ideographs; the other is a switch that maps the integers 1 to 15 to Chinese numeral strings.
 */
package com.sx.util;

/**
 * Description: 汉字处理类
 */

public class UtilHanZi {

    // 判断字符串是否是全部是汉字
    public static boolean judgeWhetherAllHanZi(String str_han_zi){
        // The whole string must match, and {0,} allows zero characters, so "" returns true.
        // Chinese punctuation, digits or Latin letters return false, and a null argument throws
        // NullPointerException.
        return  str_han_zi.matches("^[\u4e00-\u9fa5]{0,}$");
    }

    // 判断字符串是否是中文（全部是汉字）
    public static boolean isChinese(String str){
        // Delegates directly, so the empty string also counts as Chinese here.
        return judgeWhetherAllHanZi(str);
    }



    /**************************************************************************
     * 函数描述: 	将 1-15 变成 一-十五，其他数字返回空字符串
     * 输入变量: 	int number   1-15
     * 返回变量:   String
     */
    public static String getShuZiDaXie(int number){
        // Starts empty, so 0, negatives and values above 15 fall through to default and return "".
        String han_zi = "";
        switch (number) {
        case 1:
            han_zi = "一";
            break;
            
        case 2:
            han_zi = "二";
            break;
            
        case 3:
            han_zi = "三";
            break;
            
        case 4:
            han_zi = "四";
            break;
            
        case 5:
            han_zi = "五";
            break;
            
        case 6:
            han_zi = "六";
            break;
            
        case 7:
            han_zi = "七";
            break;
            
        case 8:
            han_zi = "八";
            break;
            
        case 9:
            han_zi = "九";
            break;
            
        case 10:
            han_zi = "十";
            break;
            
        case 11:
            // From 11 up, the value is 十 followed by the units digit, so 13 gives "十三".
            han_zi = "十一";
            break;
            
        case 12:
            han_zi = "十二";
            break;
            
        case 13:
            han_zi = "十三";
            break;
            
        case 14:
            han_zi = "十四";
            break;
            
        case 15:
            han_zi = "十五";
            break;

        default:
            break;
        }
        return han_zi;
    }
}
