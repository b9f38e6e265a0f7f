/*
 * Each public method fetches one ShowAPI endpoint. It names a path and query pairs, get builds the
 * URL from them, and getJson downloads the response body as text. Every call blocks until the body
 * is read or a timeout fires.
 */
package com.sx.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Description: 从 ShowAPI 获取 JSON 数据
 * 接口地址由系统属性 showapi.url 指定（默认 ShowAPI 的地址）
 */
public class GetJson {
    private static final String SHOW_API_URL = "https://route.showapi.com";
    private static final String SHOW_API_APP = "showapi_appid=YOUR_SHOWAPI_APPID&showapi_sign=YOUR_SHOWAPI_SIGN";

    // 汉字的拼音、部首、笔画、五笔、组词、解释
    public static String getHanZiJson(String hanzi) throws IOException {
        return get("/xhzd/hanzi", "hanzi", hanzi);
    }

    // 含有关键字的成语
    public static String getSearchChengYuJson(String keyword) throws IOException {
        return get("/chengyu/search", "keyword", keyword);
    }

    // 成语的拼音、解释、出处、例子
    public static String getChengYuJson(String chengyu) throws IOException {
        return get("/chengyu/detail", "chengyu", chengyu);
    }

    // 词语的拼音、解释
    public static String getCiYuJieShiJson(String ciyu) throws IOException {
        return get("/ciyu/detail", "ciyu", ciyu);
    }

    // 近义词
    public static String getJinYiCiJson(String ciyu) throws IOException {
        return get("/ciyu/jinyici", "ciyu", ciyu);
    }

    // 反义词
    public static String getFanYiCiJson(String ciyu) throws IOException {
        return get("/ciyu/fanyici", "ciyu", ciyu);
    }

    // 手机号归属地
    public static String getShouJiJson(String phone) throws IOException {
        return get("/shouji", "num", phone);
    }

    // 随机的一道脑筋急转弯
    public static String getRandomJiZhuanWanJson() throws IOException {
        // Takes no parameters, so only the app parameters follow the path.
        return get("/jizhuanwan/random");
    }

    /**
     * 藏头诗
     * @param num 5 五言，7 七言
     * @param type 1 藏头，2 藏尾，3 藏中，4 递增，5 递减
     * @param yaYunType 1 双句一压，2 双句押韵，3 一二四压
     */
    public static String getCangTouShiJson(String keyword, String num, String type, String yaYunType) throws IOException {
        return get("/cangtoushi", "key", keyword, "num", num, "type", type, "yayuntype", yaYunType);
    }

    // 所有拼音，按首字母排列
    public static String getPinYinLieBiaoJson() throws IOException {
        return get("/pinyin/list");
    }

    // 某个拼音（不带声调）的所有汉字
    public static String getPinYinSearchHanZiJson(String pinyin) throws IOException {
        return get("/pinyin/hanzi", "pinyin", pinyin);
    }

    // 所有部首，按笔画排列
    public static String getBuShouLieBiaoJson() throws IOException {
        return get("/bushou/list");
    }

    // 某个部首的所有汉字
    public static String getBuShouSearchHanZiJson(String bushou) throws IOException {
        return get("/bushou/hanzi", "bushou", bushou);
    }

    private static String get(String path, String... params) throws IOException {
        // The base address is the showapi.url system property when it is set, otherwise
        // SHOW_API_URL. The path and the app parameters always follow it.
        StringBuilder url = new StringBuilder(System.getProperty("showapi.url", SHOW_API_URL))
                .append(path).append('?').append(SHOW_API_APP);
        // params holds name and value pairs, and the test i + 1 < length drops an unpaired
        // trailing name. Only values are URL-encoded, and each value must be non-null. For
        // example, get("/chengyu/detail", "chengyu", "画蛇添足") adds &chengyu= followed by the
        // percent-encoded UTF-8 bytes of the idiom.
        for (int i = 0; i + 1 < params.length; i += 2) {
            url.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        return getJson(url.toString());
    }

    // 读取地址返回的 JSON 文本
    public static String getJson(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Both limits are 8000 ms: one for connecting and one for each wait on data.
        connection.setConnectTimeout(8000);
        connection.setReadTimeout(8000);
        // An error status makes getInputStream throw IOException, which goes to the caller. The
        // stream is closed before the finally block disconnects.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Collects all bytes before decoding, so a multi-byte UTF-8 character split across two
            // buffers still decodes correctly.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
