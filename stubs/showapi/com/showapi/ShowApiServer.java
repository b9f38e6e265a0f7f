// Stand-in for ShowAPI and 聚合数据's character conversion (outside services that can't be had here): an HTTP
// server on 127.0.0.1 that the tests and the start command run in-process. It answers each path that
// com.sx.util.GetJson and UtilGetJson call, in their shape, computed from the request: pinyin from pinyin4j,
// synonyms and 繁简 conversion from HanLP, the rest (火星文 and phone ranges too) from its own small data file
// showapi.json. Unknown input gets ShowAPI's empty answer.
package com.showapi;

import com.hankcs.hanlp.HanLP;
import com.hankcs.hanlp.corpus.synonym.Synonym;
import com.hankcs.hanlp.dictionary.CoreSynonymDictionary;
import com.hankcs.hanlp.dictionary.common.CommonSynonymDictionary;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Does not check the showapi_appid and showapi_sign that ShowAPI requires, nor 聚合数据's key, so any
 * request on a known path gets an answer.
 */
public class ShowApiServer {
    private static String url;
    private final java.util.Random random = new java.util.Random();
    private int lastJiZhuanWan = -1;
    private final JSONObject data;
    // The 汉字 of GB2312 level 1, the common ones a pinyin search lists.
    private final String commonHanZi;

    private ShowApiServer() throws Exception {
        try (InputStream in = ShowApiServer.class.getResourceAsStream("showapi.json")) {
            data = new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
        StringBuilder hanzi = new StringBuilder();
        for (int hi = 0xB0; hi <= 0xD7; hi++) {
            for (int lo = 0xA1; lo <= 0xFE && !(hi == 0xD7 && lo > 0xF9); lo++) {
                hanzi.append(new String(new byte[]{(byte) hi, (byte) lo}, Charset.forName("GB2312")));
            }
        }
        commonHanZi = hanzi.toString();
    }

    /** Starts the server once, points GetJson and UtilGetJson at it (system properties showapi.url, juhe.url), returns its address. */
    public static synchronized String start() throws Exception {
        if (url == null) {
            final ShowApiServer api = new ShowApiServer();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> api.handle(exchange));
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        System.setProperty("showapi.url", url);
        System.setProperty("juhe.url", url);
        return url;
    }

    private void handle(HttpExchange exchange) throws java.io.IOException {
        byte[] reply;
        try {
            Map<String, String> query = new HashMap<>();
            // Parameters come only from the URL query; a form-encoded POST body, which ShowAPI
            // also takes, is ignored.
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            String path = exchange.getRequestURI().getPath();
            JSONObject root;
            if (path.equals("/charconvert/change.from")) {
                // 聚合数据's envelope
                root = new JSONObject().put("reason", "success").put("error_code", 0)
                        .put("result", new JSONObject().put("data", convert(query.get("text"), query.get("type"))));
            } else {
                JSONObject body = answer(path, query);
                root = new JSONObject().put("showapi_res_code", 0).put("showapi_res_error", "")
                        .put("showapi_res_body", body == null ? new JSONObject().put("ret_code", -1) : body.put("ret_code", 0));
            }
            reply = root.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            reply = new JSONObject().toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** The body for a path, or null for ShowAPI's empty answer. */
    private JSONObject answer(String path, Map<String, String> q) throws Exception {
        switch (path) {
            case "/xhzd/hanzi":
                return hanZi(q.get("hanzi"));
            case "/chengyu/search": {
                JSONArray found = new JSONArray();
                for (String title : names("chengyu")) {
                    if (title.contains(q.get("keyword"))) {
                        found.put(new JSONObject().put("title", title));
                    }
                }
                return new JSONObject().put("data", found);
            }
            case "/chengyu/detail": {
                JSONObject chengyu = data.getJSONObject("chengyu").optJSONObject(q.get("chengyu"));
                return chengyu == null ? null : new JSONObject().put("data", new JSONObject(chengyu.toString()).put("title", q.get("chengyu")));
            }
            case "/ciyu/detail": {
                JSONObject ciyu = data.getJSONObject("ciyu").optJSONObject(q.get("ciyu"));
                return ciyu == null ? null : new JSONObject().put("ciyu", q.get("ciyu")).put("pinyin", ciyu.getString("pinyin"))
                        .put("cidian_explain", ciyu.getString("cidian_explain")).put("allusion_explain", ciyu.optString("allusion_explain"));
            }
            case "/ciyu/jinyici":
                return words(jinYiCi(q.get("ciyu")));
            case "/ciyu/fanyici": {
                JSONObject ciyu = data.getJSONObject("ciyu").optJSONObject(q.get("ciyu"));
                List<String> fan = new ArrayList<>();
                JSONArray array = ciyu == null ? new JSONArray() : ciyu.optJSONArray("fanyici");
                for (int i = 0; array != null && i < array.length(); i++) {
                    fan.add(array.getString(i));
                }
                return words(fan);
            }
            case "/pinyin/list": {
                TreeSet<String> all = new TreeSet<>();
                for (char c : commonHanZi.toCharArray()) {
                    for (String reading : readings(c, HanyuPinyinToneType.WITHOUT_TONE)) {
                        all.add(reading);
                    }
                }
                JSONArray datas = new JSONArray();
                for (String pinyin : all) {
                    datas.put(new JSONObject().put("py_initial", pinyin.substring(0, 1).toUpperCase()).put("pinyin", pinyin));
                }
                return new JSONObject().put("datas", datas);
            }
            case "/pinyin/hanzi": {
                JSONArray datas = new JSONArray();
                for (char c : commonHanZi.toCharArray()) {
                    if (readings(c, HanyuPinyinToneType.WITHOUT_TONE).contains(q.get("pinyin"))) {
                        datas.put(new JSONObject().put("hanzi", String.valueOf(c)).put("pinyin", q.get("pinyin"))
                                .put("py_tone", String.join(",", readings(c, HanyuPinyinToneType.WITH_TONE_MARK)))
                                .put("bihua", field(String.valueOf(c), "bihua")));
                    }
                }
                return datas.length() == 0 ? null : new JSONObject().put("datas", datas);
            }
            case "/bushou/list": {
                TreeMap<Integer, Set<String>> byStrokes = new TreeMap<>();
                JSONObject radicals = data.getJSONObject("bushou");
                for (String bushou : names("bushou")) {
                    byStrokes.computeIfAbsent(radicals.getInt(bushou), k -> new TreeSet<>()).add(bushou);
                }
                JSONArray datas = new JSONArray();
                for (Map.Entry<Integer, Set<String>> group : byStrokes.entrySet()) {
                    for (String bushou : group.getValue()) {
                        datas.put(new JSONObject().put("bihua", String.valueOf(group.getKey())).put("bushou", bushou));
                    }
                }
                return new JSONObject().put("datas", datas);
            }
            case "/bushou/hanzi": {
                JSONArray datas = new JSONArray();
                for (String hanzi : names("hanzi")) {
                    if (field(hanzi, "bushou").equals(q.get("bushou"))) {
                        datas.put(new JSONObject().put("hanzi", hanzi).put("bushou", q.get("bushou")).put("bihua", field(hanzi, "bihua"))
                                .put("pinyin", String.join(",", readings(hanzi.charAt(0), HanyuPinyinToneType.WITH_TONE_MARK))));
                    }
                }
                return datas.length() == 0 ? null : new JSONObject().put("datas", datas);
            }
            case "/shouji": {
                String num = q.get("num");
                JSONObject segment = num.length() == 11 ? data.getJSONObject("shouji").optJSONObject(num.substring(0, 7)) : null;
                return segment == null ? null : new JSONObject().put("prov", segment.getString("prov")).put("city", segment.getString("city"))
                        .put("areaCode", segment.getString("areaCode")).put("name", data.getJSONObject("yunyingshang").getString(num.substring(0, 3)))
                        .put("num", Integer.parseInt(num.substring(0, 7)));
            }
            case "/jizhuanwan/random": {
                JSONArray all = data.getJSONArray("jizhuanwan");
                int index;
                do {
                    index = random.nextInt(all.length());
                } while (index == lastJiZhuanWan && all.length() > 1);
                lastJiZhuanWan = index;
                return new JSONObject().put("list", new JSONArray().put(all.getJSONObject(index)));
            }
            case "/cangtoushi":
                return cangTouShi(q.get("key"), Integer.parseInt(q.get("num")), Integer.parseInt(q.get("type")));
            default:
                return null;
        }
    }

    // Three poems: line i carries keyword character i at the place the type asks (1 first, 2 last, 3 middle,
    // 4 moving forward, 5 moving back): poem p takes the p-th bank line that has it there, else puts it into one.
    private JSONObject cangTouShi(String key, int num, int type) throws Exception {
        if (key == null || key.length() < 2 || !key.matches("[\\u4e00-\\u9fa5]+")) {
            return null;
        }
        JSONArray bank = data.getJSONObject("shiju").getJSONArray(String.valueOf(num));
        JSONArray list = new JSONArray();
        for (int p = 0; p < 3; p++) {
            StringBuilder poem = new StringBuilder();
            for (int i = 0; i < key.length(); i++) {
                int at = type == 1 ? 0 : type == 2 ? num - 1 : type == 3 ? (num == 5 ? 2 : 3)
                        : type == 4 ? Math.min(i, num - 1) : Math.max(num - 1 - i, 0);
                char c = key.charAt(i);
                List<String> matches = new ArrayList<>();
                for (int b = 0; b < bank.length(); b++) {
                    if (bank.getString(b).charAt(at) == c && poem.indexOf(bank.getString(b)) < 0) {
                        matches.add(bank.getString(b));
                    }
                }
                String line;
                if (p < matches.size()) {
                    line = matches.get(p);
                } else {
                    String base = bank.getString((p * (key.length() + 1) + i) % bank.length());
                    line = base.substring(0, at) + c + base.substring(at + 1);
                }
                poem.append(line).append(i == key.length() - 1 || i % 2 == 1 ? "。" : "，");
            }
            list.put(poem.toString());
        }
        return new JSONObject().put("list", list);
    }

    // type 0 繁→简, 1 简→繁, 2 简→火星文; the result keeps one character for each one of the text.
    private String convert(String text, String type) {
        if (type.equals("2")) {
            StringBuilder huoXing = new StringBuilder();
            for (char c : text.toCharArray()) {
                String mapped = data.optJSONObject("huoxingwen").optString(String.valueOf(c), null);
                huoXing.append(mapped != null ? mapped : convert(String.valueOf(c), "1"));
            }
            return huoXing.toString();
        }
        String converted = type.equals("0") ? HanLP.t2s(text) : HanLP.s2t(text);
        if (converted.length() != text.length()) {
            StringBuilder byChar = new StringBuilder();
            for (char c : text.toCharArray()) {
                String one = type.equals("0") ? HanLP.t2s(String.valueOf(c)) : HanLP.s2t(String.valueOf(c));
                byChar.append(one.length() == 1 ? one : String.valueOf(c));
            }
            converted = byChar.toString();
        }
        return converted;
    }

    private JSONObject hanZi(String hanzi) throws Exception {
        if (hanzi == null || hanzi.length() != 1 || readings(hanzi.charAt(0), HanyuPinyinToneType.WITH_TONE_MARK).isEmpty()) {
            return null;
        }
        JSONObject body = new JSONObject().put("hanzi", hanzi)
                .put("pinyin", String.join(",", readings(hanzi.charAt(0), HanyuPinyinToneType.WITH_TONE_MARK)));
        for (String key : new String[]{"bushou", "bihua", "wubi", "words", "basic_explain", "detail_explain"}) {
            body.put(key, field(hanzi, key));
        }
        return body;
    }

    private List<String> jinYiCi(String ciyu) {
        List<String> jin = new ArrayList<>();
        CommonSynonymDictionary.SynonymItem item = CoreSynonymDictionary.get(ciyu);
        if (item != null && item.type == Synonym.Type.EQUAL) {
            for (Synonym synonym : item.synonymList) {
                if (!synonym.realWord.equals(ciyu) && jin.size() < 10) {
                    jin.add(synonym.realWord);
                }
            }
        }
        return jin;
    }

    // Each word with its meaning where the data file has it, else its pinyin.
    private JSONObject words(List<String> words) throws Exception {
        if (words.isEmpty()) {
            return null;
        }
        JSONArray result = new JSONArray();
        for (String word : words) {
            JSONObject ciyu = data.getJSONObject("ciyu").optJSONObject(word);
            StringBuilder pinyin = new StringBuilder();
            for (char c : word.toCharArray()) {
                List<String> r = readings(c, HanyuPinyinToneType.WITH_TONE_MARK);
                pinyin.append(pinyin.length() > 0 ? " " : "").append(r.isEmpty() ? String.valueOf(c) : r.get(0));
            }
            result.put(new JSONObject().put("words", word).put("wordsDetail", ciyu == null ? pinyin.toString() : ciyu.getString("cidian_explain")));
        }
        return new JSONObject().put("result", result);
    }

    private String field(String hanzi, String key) {
        JSONObject entry = data.optJSONObject("hanzi").optJSONObject(hanzi);
        return entry == null ? "" : entry.optString(key);
    }

    private List<String> names(String table) {
        List<String> names = new ArrayList<>();
        for (Iterator<String> keys = data.optJSONObject(table).keys(); keys.hasNext(); ) {
            names.add(keys.next());
        }
        return names;
    }

    private static List<String> readings(char c, HanyuPinyinToneType tone) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(tone);
        format.setVCharType(tone == HanyuPinyinToneType.WITH_TONE_MARK ? HanyuPinyinVCharType.WITH_U_UNICODE : HanyuPinyinVCharType.WITH_V);
        try {
            String[] all = PinyinHelper.toHanyuPinyinStringArray(c, format);
            Set<String> distinct = new LinkedHashSet<>();
            for (int i = 0; all != null && i < all.length; i++) {
                // pinyin4j marks the third tone of a, e, i, o, u with a breve
                distinct.add(all[i].replace('ă', 'ǎ').replace('ĕ', 'ě').replace('ĭ', 'ǐ').replace('ŏ', 'ǒ').replace('ŭ', 'ǔ'));
            }
            return new ArrayList<>(distinct);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
