package com.sx.util;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Description: JSON数组工具类
 */
public class UtilJsonArray {
    // 将两个JSON数组连接成一个，返回其字符串
    public static String joinJSONArray(JSONArray array_saved, JSONArray array) throws JSONException {
        // Copies array_saved by reparsing its text, so the original is not changed. For example,
        // [1,2] joined with [3] gives "[1,2,3]".
        JSONArray join = new JSONArray(array_saved.toString());
        for (int i = 0; i < array.length(); i++) {
            join.put(array.get(i));
        }
        return join.toString();
    }
}
