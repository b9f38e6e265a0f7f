/*
 * Builds a character-conversion request URL and returns whatever GetJson.getJson returns for it.
 * I/O failures propagate to the caller.
 */
package com.example.jinyici.util;

import com.sx.util.GetJson;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * 聚合数据的繁简转换接口，地址由系统属性 juhe.url 指定（默认聚合数据的地址）
 */
public class UtilGetJson {
    private static final String JU_HE_URL = "https://japi.juhe.cn";
    private static final String JU_HE_KEY = "YOUR_JUHE_KEY";

    /**
     * @param type 0 繁体转简体，1 简体转繁体，2 简体转火星文
     */
    public static String getFanTiZiResultJsonString(String text, String type) throws IOException {
        // The host comes from the system property juhe.url when it is set, otherwise from the
        // constant. Only text is URL-encoded as UTF-8; type is appended exactly as given.
        String url = System.getProperty("juhe.url", JU_HE_URL) + "/charconvert/change.from?key=" + JU_HE_KEY
                + "&type=" + type + "&text=" + URLEncoder.encode(text, "UTF-8");
        return GetJson.getJson(url);
    }
}
