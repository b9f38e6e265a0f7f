/*
 * isTime is true once the current time passes a fixed moment in the device's default time zone.
 */
package com.sx.util;

import java.util.Calendar;

/**
 * Description: 时间工具类
 */
public class DateUtil {
    // 是否已到显示广告的日期（上架审核之后）
    public static boolean isTime() {
        Calendar start = Calendar.getInstance();
        start.set(2018, Calendar.JANUARY, 1, 0, 0, 0);
        return Calendar.getInstance().after(start);
    }
}
