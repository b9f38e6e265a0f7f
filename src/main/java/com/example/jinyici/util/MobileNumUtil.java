package com.example.jinyici.util;

/**
 * 手机号工具类
 */
public class MobileNumUtil {
    // 中国大陆手机号：1 开头，第二位 3-9，共 11 位数字
    public static boolean isPhoneNumber(String number) {
        return number != null && number.matches("^1[3-9]\\d{9}$");
    }
}
