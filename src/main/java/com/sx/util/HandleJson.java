/*
 * Turns JSON response texts into Java collections that the caller supplies and reuses. Each static
 * method first empties its target list or map, then walks a fixed path of keys (most start at
 * showapi_res_body) and copies selected fields across. Only the synonym handler returns anything,
 * so callers read results from the collection they passed in. A parse or missing-key failure is
 * caught, printed and swallowed, which leaves any entries added before the failure. Two list
 * handlers also regroup flat records into display rows of up to four items under a header.
 */
package com.sx.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the parsers only: every method is static and works on its arguments alone.
 */
public class HandleJson {


    /**
     * 现在是处理藏头诗的json数据
     */

    public static void handleCangTouShiJson(String Cang_tou_shi_json, List<List<String>> cang_tou_shi_arraylist) {

        // Clearing first means a call replaces the results of the previous call on the same list
        // rather than adding to them.
        if (cang_tou_shi_arraylist != null) {
            cang_tou_shi_arraylist.clear();
        }
        try {
            // Each element of list is one whole poem held as a single string.
            JSONArray array = new JSONObject(Cang_tou_shi_json).getJSONObject("showapi_res_body").getJSONArray("list");
            System.out.println("array.length() = " + array.length());

            for (int i = 0; i < array.length(); i++) {
                List<String> dang_shou_shi_list = new ArrayList<String>();
                // Full stops become commas so one split yields every line: "A，B。C，D。" gives
                // ["A","B","C","D"], because String.split drops the trailing empty piece.
                String[] shi_ju_array = array.getString(i).replaceAll("。", "，").split("，");

                System.out.println("shi_ju_array = " + shi_ju_array[0]);
                System.out.println("shi_ju_array.length = " + shi_ju_array.length);

                // An even count alternates comma and full stop, so the four lines A, B, C, D come
                // out as A， B。 C， D。.
                if (shi_ju_array.length % 2 == 0) {  //说明长度是偶数，四句，六句，八句，
                    for (int j = 0; j < shi_ju_array.length; j++) {

                        if (j % 2 == 0) {
                            dang_shou_shi_list.add(shi_ju_array[j].trim() + "，");
                        } else {
                            dang_shou_shi_list.add(shi_ju_array[j].trim() + "。");
                        }

                    }

                } else {        //说明数组长度是奇数
                    // Odd counts use fixed patterns for 3, 5 and 7 lines. Any other odd count,
                    // such as 1 or 9, adds nothing to the poem's list.
                    if (shi_ju_array.length == 3) {
                        dang_shou_shi_list.add(shi_ju_array[0].trim() + "，");
                        dang_shou_shi_list.add(shi_ju_array[1].trim() + "，");
                        dang_shou_shi_list.add(shi_ju_array[2].trim() + "。");

                    } else if (shi_ju_array.length == 5) {
                        // Five lines are split as two then three, ending ， 。 ， ， 。.
                        dang_shou_shi_list.add(shi_ju_array[0].trim() + "，");
                        dang_shou_shi_list.add(shi_ju_array[1].trim() + "。");
                        dang_shou_shi_list.add(shi_ju_array[2].trim() + "，");
                        dang_shou_shi_list.add(shi_ju_array[3].trim() + "，");
                        dang_shou_shi_list.add(shi_ju_array[4].trim() + "。");

                    } else if (shi_ju_array.length == 7) {
                        // Seven lines end in full stops at the second, fourth and seventh lines: ，
                        // 。 ， 。 ， ， 。.
                        dang_shou_shi_list.add(shi_ju_array[0].trim() + "，");
                        dang_shou_shi_list.add(shi_ju_array[1].trim() + "。");
                        dang_shou_shi_list.add(shi_ju_array[2].trim() + "，");
                        dang_shou_shi_list.add(shi_ju_array[3].trim() + "。");
                        dang_shou_shi_list.add(shi_ju_array[4].trim() + "，");
                        dang_shou_shi_list.add(shi_ju_array[5].trim() + "，");
                        dang_shou_shi_list.add(shi_ju_array[6].trim() + "。");
                    }

                }
                // Each poem is added even when its line list is empty.
                cang_tou_shi_arraylist.add(dang_shou_shi_list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("出问题了121212");

        }


    }

    /**
     * Keeps only the first entry of pagebean.contentlist and stores its title and answer; an empty
     * contentlist leaves the map empty.
     */
    public static void handleMiYuJson(String mi_yu_json, Map<String, Object> current_mi_yu_map) {
        if (current_mi_yu_map != null) {
            current_mi_yu_map.clear();
        }

        try {
            JSONArray array = new JSONObject(mi_yu_json).getJSONObject("showapi_res_body").getJSONObject("pagebean").getJSONArray("contentlist");
            System.out.println("array.length() = " + array.length());

            if (array.length() > 0) {

                JSONObject jsonObject = array.getJSONObject(0);
                current_mi_yu_map.put("title", jsonObject.getString("title"));
                current_mi_yu_map.put("answer", jsonObject.getString("answer"));

            }

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("出问题了121212");
        }

    }


    /**
     * Follows the same pattern as the riddle handler, but reads showapi_res_body.list and stores
     * question and answer from the first entry.
     */
    public static void handleJiZhuanWanJson(String ji_zhuan_wan_json, Map<String, Object> current_ji_zhaun_wan_map) {
        if (current_ji_zhaun_wan_map != null) {
            current_ji_zhaun_wan_map.clear();
        }

        try {
            JSONArray array = new JSONObject(ji_zhuan_wan_json).getJSONObject("showapi_res_body").getJSONArray("list");
            System.out.println("array.length() = " + array.length());

            if (array.length() > 0) {

                JSONObject jsonObject = array.getJSONObject(0);
                current_ji_zhaun_wan_map.put("question", jsonObject.getString("question"));
                current_ji_zhaun_wan_map.put("answer", jsonObject.getString("answer"));

            }

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("出问题了121212");
        }

    }


    /**
     * Reads a top-level words_result array with no showapi_res_body wrapper and appends each
     * entry's words string in array order.
     */
    public static void handleChengYuPhotoSearchedJson(String cheng_yu_photo_searched_json, List<String> cheng_yu_photo_searched_list) {

        if (cheng_yu_photo_searched_list != null) {
            cheng_yu_photo_searched_list.clear();
        }

        try {
            JSONArray array = new JSONObject(cheng_yu_photo_searched_json).getJSONArray("words_result");
            System.out.println("22222得到的 array的length() = " + array.length());

            for (int i = 0; i < array.length(); i++) {
                String cheng_yu_current = array.getJSONObject(i).getString("words");
                cheng_yu_photo_searched_list.add(cheng_yu_current);

            }


        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("出问题了");
        }
    }

    /**
     * Copies four string fields straight from showapi_res_body. If one is missing, getString
     * throws and the keys put before it stay in the map.
     */
    public static void handleCiYuJieShiJson(String ci_yu_json, Map<String, Object> ci_yi_xin_xi_map) {


        if (ci_yi_xin_xi_map != null) {
            ci_yi_xin_xi_map.clear();
        }

        try {
            JSONObject ja = new JSONObject(ci_yu_json).getJSONObject("showapi_res_body");

            ci_yi_xin_xi_map.put("ciyu", ja.getString("ciyu"));
            ci_yi_xin_xi_map.put("pinyin", ja.getString("pinyin"));
            ci_yi_xin_xi_map.put("cidian_explain", ja.getString("cidian_explain"));
            ci_yi_xin_xi_map.put("allusion_explain", ja.getString("allusion_explain"));

        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("出问题了");
        }
    }

    /**
     * Sorts each title from showapi_res_body.data by where key_word sits. Every title goes to the
     * all list, and then to exactly one of the front, behind or middle lists.
     */
    public static void handleChengSearchJson(String cheng_yu_search_json, String key_word,
                                             List<String> cheng_yu_all_list,
                                             List<String> cheng_yu_frong_list,
                                             List<String> cheng_yu_middle_list,
                                             List<String> cheng_yu_behind_list) {
        if (cheng_yu_all_list != null) {
            cheng_yu_all_list.clear();
        }
        if (cheng_yu_frong_list != null) {
            cheng_yu_frong_list.clear();
        }
        if (cheng_yu_middle_list != null) {
            cheng_yu_middle_list.clear();
        }
        if (cheng_yu_behind_list != null) {
            cheng_yu_behind_list.clear();
        }

        try {
            JSONArray array = new JSONObject(cheng_yu_search_json).getJSONObject("showapi_res_body").getJSONArray("data");
            System.out.println("22222得到的 array的length() = " + array.length());

            for (int i = 0; i < array.length(); i++) {
                String cheng_yu_current = array.getJSONObject(i).getString("title");
                cheng_yu_all_list.add(cheng_yu_current);
                // startsWith is tested first, so with key "ab" the title "abcab" goes to the front
                // list even though it also ends with the key. An empty key_word sends every title
                // to the front list.
                if (cheng_yu_current.startsWith(key_word)) {
                    cheng_yu_frong_list.add(cheng_yu_current);
                } else if (cheng_yu_current.endsWith(key_word)) {
                    cheng_yu_behind_list.add(cheng_yu_current);
                } else {
                    // The middle list also takes titles that do not contain key_word at all.
                    cheng_yu_middle_list.add(cheng_yu_current);
                }


            }


        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("出问题了");
        }
    }

    /**
     * Works like the word handler, but the fields sit one level deeper, under
     * showapi_res_body.data.
     */
    public static void handleChengYuJieShiJson(String ci_yu_json, Map<String, Object> ci_yi_xin_xi_map) {

        if (ci_yi_xin_xi_map != null) {
            ci_yi_xin_xi_map.clear();
        }

        try {
            JSONObject ja = new JSONObject(ci_yu_json).getJSONObject("showapi_res_body").getJSONObject("data");

            ci_yi_xin_xi_map.put("title", ja.getString("title"));
            ci_yi_xin_xi_map.put("spell", ja.getString("spell"));
            ci_yi_xin_xi_map.put("content", ja.getString("content"));
            ci_yi_xin_xi_map.put("derivation", ja.getString("derivation"));
            ci_yi_xin_xi_map.put("samples", ja.getString("samples"));

        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("出问题了");
        }
    }

    /**
     * Copies eight character fields as strings from showapi_res_body; a failure part way through
     * leaves the earlier keys set.
     */
    public static void handleHanZiJieShiJson(String ci_yu_json, Map<String, Object> ci_yi_xin_xi_map) {
        if (ci_yi_xin_xi_map != null) {
            ci_yi_xin_xi_map.clear();
        }

        try {
            JSONObject ja = new JSONObject(ci_yu_json).getJSONObject("showapi_res_body");

            ci_yi_xin_xi_map.put("hanzi", ja.getString("hanzi"));
            ci_yi_xin_xi_map.put("pinyin", ja.getString("pinyin"));
            ci_yi_xin_xi_map.put("bushou", ja.getString("bushou"));
            ci_yi_xin_xi_map.put("bihua", ja.getString("bihua"));
            ci_yi_xin_xi_map.put("wubi", ja.getString("wubi"));
            ci_yi_xin_xi_map.put("words", ja.getString("words"));
            ci_yi_xin_xi_map.put("basic_explain", ja.getString("basic_explain"));
            ci_yi_xin_xi_map.put("detail_explain", ja.getString("detail_explain"));

        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("出问题了");
        }


    }


    /**
     * Builds one map per record of showapi_res_body.datas. get stores each value as the parsed
     * object rather than requiring a string.
     */
    public static void handleBuShouSearchResultJson(String bu_shou_search_json, List<Map<String, Object>> bu_shou_search_ci_yu_list) {
        if (bu_shou_search_ci_yu_list != null) {
            bu_shou_search_ci_yu_list.clear();      //list在每次运行前都清理一次数据
        }

        try {
            JSONArray array = new JSONObject(bu_shou_search_json).getJSONObject("showapi_res_body").getJSONArray("datas");

            for (int i = 0; i < array.length(); i++) {
                System.out.println(i + "---------------  === " + i);
                JSONObject jsonObject = array.getJSONObject(i);

                Map<String, Object> hanZiXinXi = new HashMap<String, Object>();

                hanZiXinXi.put("hanzi", jsonObject.get("hanzi"));
                hanZiXinXi.put("bushou", jsonObject.get("bushou"));
                hanZiXinXi.put("bihua", jsonObject.get("bihua"));
                hanZiXinXi.put("pinyin", jsonObject.get("pinyin"));

                bu_shou_search_ci_yu_list.add(hanZiXinXi);
            }

            System.out.println("22222得到的 jin_yi_ci_list的size() = " + bu_shou_search_ci_yu_list.size());

        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("出问题了");
        }

    }

    /**
     * Has the same shape as the radical search, with py_tone in place of bushou.
     */
    public static void handlePinYinSearchResultJson(String pin_yin_search_json, List<Map<String, Object>> pin_yin_search_ci_yu_list) {
        if (pin_yin_search_ci_yu_list != null) {
            pin_yin_search_ci_yu_list.clear();      //list在每次运行前都清理一次数据
        }

        try {
            JSONArray array = new JSONObject(pin_yin_search_json).getJSONObject("showapi_res_body").getJSONArray("datas");

            for (int i = 0; i < array.length(); i++) {
                System.out.println(i + "---------------  === " + i);
                JSONObject jsonObject = array.getJSONObject(i);

                Map<String, Object> hanZiXinXi = new HashMap<String, Object>();

                hanZiXinXi.put("py_tone", jsonObject.get("py_tone"));
                hanZiXinXi.put("bihua", jsonObject.get("bihua"));
                hanZiXinXi.put("pinyin", jsonObject.get("pinyin"));
                hanZiXinXi.put("hanzi", jsonObject.get("hanzi"));

                pin_yin_search_ci_yu_list.add(hanZiXinXi);
            }

            System.out.println("22222得到的 jin_yi_ci_list的size() = " + pin_yin_search_ci_yu_list.size());

        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("出问题了");
        }

    }

    /**
     * Packs the flat datas array into rows of at most four pinyin values, pin_yin01 to pin_yin04.
     * A change of py_initial closes the current row and opens a new one marked with show and the
     * initial as a section header. For initials A,A,A,A,A,B the rows are: header A with four
     * values, then a row holding only pin_yin01, then header B with one value. Continuation rows
     * carry no header keys.
     */
    public static void handlePinYinLieBiaoJson(String pin_yin_lie_biao_json, List<Map<String, Object>> pin_yin_lie_biao_list) {

        if (pin_yin_lie_biao_list != null) {
            pin_yin_lie_biao_list.clear();      //list在每次运行前都清理一次数据
        }

        try {
            JSONArray array = new JSONObject(pin_yin_lie_biao_json).getJSONObject("showapi_res_body").getJSONArray("datas");

            // Holds the row being filled. It is added to the list only when it is full, when the
            // initial changes, or at the last record.
            Map<String, Object> pin_yin_xin_xi_map = new HashMap<String, Object>();


            // Starting before as "" makes the first record open a header row unless its py_initial
            // is itself empty.
            String pinyin_key_before = "", pinyin_key_current = "A";
            // Slot index, 0 to 3, within the current row.
            int which_pin_yin = 0;
            for (int i = 0; i < array.length(); i++) {
                System.out.println(i + "---------------  === " + i);
                JSONObject jsonObject = array.getJSONObject(i);
                pinyin_key_current = jsonObject.getString("py_initial");
                if (!pinyin_key_before.equals(pinyin_key_current)) {
                    pinyin_key_before = pinyin_key_current;
                    which_pin_yin = 0;
                    //将现在的pin_yin_xin_xi_map 放进去，并新建一个pin_yin_xin_xi_map
                    //如果是新建pin_yin_xin_xi_map时，就进行页头显示字母的存储
                    if (pin_yin_xin_xi_map.size() != 0) {
                        // The size check skips the empty map left behind when the fourth slot has
                        // just completed the previous row.
                        pin_yin_lie_biao_list.add(pin_yin_xin_xi_map);
                    }

                    pin_yin_xin_xi_map = new HashMap<String, Object>();
                    pin_yin_xin_xi_map.put("show", "是");
                    pin_yin_xin_xi_map.put("pin_yin_shou_zi_mu", pinyin_key_current);


                }
                if (which_pin_yin == 0) {
                    pin_yin_xin_xi_map.put("pin_yin01", jsonObject.get("pinyin"));
                    which_pin_yin++;
                    // On the last record a partly filled row is flushed here, since no later
                    // change of initial would add it.
                    if (i == array.length() - 1)
                        if (pin_yin_xin_xi_map.size() != 0) {
                            pin_yin_lie_biao_list.add(pin_yin_xin_xi_map);
                        }

                } else if (which_pin_yin == 1) {
                    pin_yin_xin_xi_map.put("pin_yin02", jsonObject.get("pinyin"));
                    which_pin_yin++;
                    if (i == array.length() - 1)
                        if (pin_yin_xin_xi_map.size() != 0) {
                            pin_yin_lie_biao_list.add(pin_yin_xin_xi_map);
                        }

                } else if (which_pin_yin == 2) {
                    pin_yin_xin_xi_map.put("pin_yin03", jsonObject.get("pinyin"));
                    which_pin_yin++;
                    if (i == array.length() - 1)
                        if (pin_yin_xin_xi_map.size() != 0) {
                            pin_yin_lie_biao_list.add(pin_yin_xin_xi_map);
                        }

                } else if (which_pin_yin == 3) {
                    pin_yin_xin_xi_map.put("pin_yin04", jsonObject.get("pinyin"));
                    // A full row is added at once and a fresh map is started. If this was the last
                    // record, the empty new map fails the size check and is not added.
                    pin_yin_lie_biao_list.add(pin_yin_xin_xi_map);
                    pin_yin_xin_xi_map = new HashMap<String, Object>();
                    which_pin_yin = 0;
                    if (i == array.length() - 1)
                        if (pin_yin_xin_xi_map.size() != 0) {
                            pin_yin_lie_biao_list.add(pin_yin_xin_xi_map);
                        }
                }
            }

            System.out.println("22222得到的 jin_yi_ci_list的size() = " + pin_yin_lie_biao_list.size());

        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("出问题了");
        }

    }

    /**
     * Uses the same grouping as the pinyin list, but rows hold up to four radicals, bu_shou01 to
     * bu_shou04. The header is the bihua value, stored under bu_shou_bi_hua_current.
     */
    public static void handleBuShouLieBiaoJson(String bu_shou_lie_biao_json, List<Map<String, Object>> Bu_shou_lie_biao_list) {

        if (Bu_shou_lie_biao_list != null) {
            Bu_shou_lie_biao_list.clear();      //list在每次运行前都清理一次数据
        }

        try {
            JSONArray array = new JSONObject(bu_shou_lie_biao_json).getJSONObject("showapi_res_body").getJSONArray("datas");

            Map<String, Object> bu_shou_xin_xi_map = new HashMap<String, Object>();


            // The starting value is compared with the first record's bihua. If they match, no
            // change is seen, so the first group gets no show or header keys.
            String bu_shou_bi_hua_before = "笔画一", bu_shou_bi_hua_current = "笔画一";
            int which_bu_shou = 0;
            for (int i = 0; i < array.length(); i++) {
                System.out.println(i + "---------------  === " + i);
                JSONObject jsonObject = array.getJSONObject(i);
                bu_shou_bi_hua_current = jsonObject.getString("bihua");
                if (!bu_shou_bi_hua_before.equals(bu_shou_bi_hua_current)) {
                    bu_shou_bi_hua_before = bu_shou_bi_hua_current;
                    which_bu_shou = 0;
                    //将现在的bu_shou_xin_xi_map 放进去，并新建一个bu_shou_xin_xi_map
                    if (bu_shou_xin_xi_map.size() != 0) {
                        Bu_shou_lie_biao_list.add(bu_shou_xin_xi_map);
                    }

                    bu_shou_xin_xi_map = new HashMap<String, Object>();
                    bu_shou_xin_xi_map.put("show", "是");
                    bu_shou_xin_xi_map.put("bu_shou_bi_hua_current", bu_shou_bi_hua_current);


                }
                if (which_bu_shou == 0) {
                    bu_shou_xin_xi_map.put("bu_shou01", jsonObject.get("bushou"));
                    which_bu_shou++;
                    if (i == array.length() - 1)
                        if (bu_shou_xin_xi_map.size() != 0) {
                            Bu_shou_lie_biao_list.add(bu_shou_xin_xi_map);
                        }

                } else if (which_bu_shou == 1) {
                    bu_shou_xin_xi_map.put("bu_shou02", jsonObject.get("bushou"));
                    which_bu_shou++;
                    if (i == array.length() - 1)
                        if (bu_shou_xin_xi_map.size() != 0) {
                            Bu_shou_lie_biao_list.add(bu_shou_xin_xi_map);
                        }

                } else if (which_bu_shou == 2) {
                    bu_shou_xin_xi_map.put("bu_shou03", jsonObject.get("bushou"));
                    which_bu_shou++;
                    if (i == array.length() - 1)
                        if (bu_shou_xin_xi_map.size() != 0) {
                            Bu_shou_lie_biao_list.add(bu_shou_xin_xi_map);
                        }

                } else if (which_bu_shou == 3) {
                    bu_shou_xin_xi_map.put("bu_shou04", jsonObject.get("bushou"));
                    Bu_shou_lie_biao_list.add(bu_shou_xin_xi_map);
                    bu_shou_xin_xi_map = new HashMap<String, Object>();
                    which_bu_shou = 0;
                    if (i == array.length() - 1)
                        if (bu_shou_xin_xi_map.size() != 0) {
                            Bu_shou_lie_biao_list.add(bu_shou_xin_xi_map);
                        }
                }
            }

            System.out.println("22222得到的 jin_yi_ci_list的size() = " + Bu_shou_lie_biao_list.size());

        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("出问题了");
        }
    }


    /**
     * Stores words and wordsDetail for each entry of showapi_res_body.result and returns the same
     * list object it was given. Unlike most handlers, it catches every Exception.
     */
    public static List<Map<String, Object>> handleJinYiCiJson(String jin_yi_ci_json, List<Map<String, Object>> jin_yi_ci_list) {
        if (jin_yi_ci_list != null) {
            jin_yi_ci_list.clear();      //list在每次运行前都清理一次数据
        }

        try {
            JSONArray array = new JSONObject(jin_yi_ci_json).getJSONObject("showapi_res_body").getJSONArray("result");
            System.out.println("22222得到的 array的length() = " + array.length());

            for (int i = 0; i < array.length(); i++) {
                System.out.println(i + "---------------  === " + i);
                JSONObject jsonObject = array.getJSONObject(i);

                Map<String, Object> hanZi = new HashMap<String, Object>();
                hanZi.put("words", jsonObject.get("words"));
                hanZi.put("wordsDetail", jsonObject.get("wordsDetail"));
                jin_yi_ci_list.add(hanZi);

            }

            System.out.println("22222得到的 jin_yi_ci_list的size() = " + jin_yi_ci_list.size());

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("出问题了");

        }
        return jin_yi_ci_list;
    }

    /**
     * Copies the region fields as strings, but reads num with get, so it keeps its parsed JSON
     * type.
     */
    public static void handleShouJiJson(String shou_ji_json, Map<String, Object> shou_ji_xin_xi_map) {

        if (shou_ji_xin_xi_map != null) {
            shou_ji_xin_xi_map.clear();
        }

        try {
            JSONObject ja = new JSONObject(shou_ji_json).getJSONObject("showapi_res_body");

            shou_ji_xin_xi_map.put("prov", ja.getString("prov"));
            shou_ji_xin_xi_map.put("city", ja.getString("city"));
            shou_ji_xin_xi_map.put("name", ja.getString("name"));
            shou_ji_xin_xi_map.put("areaCode", ja.getString("areaCode"));
            shou_ji_xin_xi_map.put("num", ja.get("num"));

        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("出问题了");

        }

    }

    /**
     * Stores data and flag from showapi_res_body as strings.
     */
    public static void handleFanTiZiJson(String fan_ti_zi_json, Map<String, Object> fan_ti_zi_xin_xi_map) {

        if (fan_ti_zi_xin_xi_map != null) {
            fan_ti_zi_xin_xi_map.clear();
        }

        try {
            JSONObject ja = new JSONObject(fan_ti_zi_json).getJSONObject("showapi_res_body");

            fan_ti_zi_xin_xi_map.put("data", ja.getString("data"));//繁体字
            fan_ti_zi_xin_xi_map.put("flag", ja.getString("flag"));

        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("出问题了");

        }
    }

    // 聚合数据繁简转换的结果：{"error_code":0,"result":{"data":转换后的文字}}
    public static void handleJuHeFanTiZiJson(String fan_ti_zi_json, Map<String, Object> fan_ti_zi_xin_xi_map) {
        // Reads result at the top level, with no showapi_res_body wrapper, and copies only data.
        if (fan_ti_zi_xin_xi_map != null) {
            fan_ti_zi_xin_xi_map.clear();
        }
        try {
            JSONObject result = new JSONObject(fan_ti_zi_json).getJSONObject("result");
            fan_ti_zi_xin_xi_map.put("data", result.getString("data"));
        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("出问题了");
        }
    }
}
