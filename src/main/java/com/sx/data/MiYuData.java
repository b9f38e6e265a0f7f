/*
 * Loads title-and-answer entries from bundled JSON asset files picked by a type code.
 * get_mi_yu_arrayList gets the file text from get_mi_yu_json_data_string and copies each item of
 * showapi_res_body.pb.contentlist into a map. The code is matched against
 * CommonUtil.MiYuZhongLeiArray, whose positions must line up with mi_yu_json_array. Parse failures
 * are printed and swallowed.
 */
package com.sx.data;

import android.content.Context;

import com.sx.util.CommonUtil;
import com.sx.util.UtilHandleJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MiYuData {

    /**
     * Twenty-two asset paths, where position i belongs to the code at
     * CommonUtil.MiYuZhongLeiArray[i].
     */
    public static final String[] mi_yu_json_array = {
            "miyudata/gaoxiao.json",
            "miyudata/zimi.json",
            "miyudata/chengyu.json",
            "miyudata/dongwu.json",
            "miyudata/aiqing.json",
            "miyudata/dengmi.json",
            "miyudata/renming.json",
            "miyudata/diming.json",
            "miyudata/ciyu.json",
            "miyudata/daige.json",
            "miyudata/yongyu.json",
            "miyudata/wupin.json",
            "miyudata/zhiwu.json",
            "miyudata/mingmi.json",
            "miyudata/shubao.json",
            "miyudata/suyu.json",
            "miyudata/yaopin.json",
            "miyudata/yinyue.json",
            "miyudata/yingshi.json",
            "miyudata/chengwei.json",
            "miyudata/quwei.json",
            "miyudata/zhilihuida.json"
    };

    /**
     * Returns a new, never-null list of maps holding "title" and "answer" Strings. A missing key
     * or malformed JSON ends parsing, and the entries collected so far are returned.
     */
    public static final List<Map<String, Object>> get_mi_yu_arrayList(final String type_number_string, Context context) {

        String mi_yu_json_data_str = get_mi_yu_json_data_string(type_number_string, context);
        List<Map<String, Object>> mi_yu_arraylist = new ArrayList<Map<String, Object>>();
        try {
            JSONObject root_jsonObject = new JSONObject(mi_yu_json_data_str);
            JSONObject show_api_jsonObject = root_jsonObject.getJSONObject("showapi_res_body");
            JSONObject pb_jsonObject = show_api_jsonObject.getJSONObject("pb");
            JSONArray pb_contentlist_jsonArray = pb_jsonObject.getJSONArray("contentlist");
            System.out.println("array.length() = " + pb_contentlist_jsonArray.length());

            for (int i = 0; i < pb_contentlist_jsonArray.length(); i++) {
                Map<String, Object> mi_yu_map = new HashMap<String, Object>();
                JSONObject jsonObject = pb_contentlist_jsonArray.getJSONObject(i);
                mi_yu_map.put("title", jsonObject.getString("title"));
                mi_yu_map.put("answer", jsonObject.getString("answer"));
                mi_yu_arraylist.add(mi_yu_map);
            }
            System.out.println(" nao_jin_ji_zhuan_wan_arraylist.size() = " + mi_yu_arraylist);
            System.out.println(" nao_jin_ji_zhuan_wan_arraylist.size() = " + mi_yu_arraylist.size());
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("出问题了121212");
        }

        return mi_yu_arraylist;
    }



    /**
     * 根据类型数字，拿到
     * json字符串的数据
     * @param type_number_string   类型数字
     */
    public static final String get_mi_yu_json_data_string(final String type_number_string, Context context) {

        // Stays empty when no code matches and is passed on unchanged to the asset reader.
        String mi_yu_json_string = "";
        // The loop does not break, so if a code occurs twice in CommonUtil.MiYuZhongLeiArray the
        // last match wins. A match at an index beyond 21 would throw
        // ArrayIndexOutOfBoundsException.
        for(int i=0; i< CommonUtil.MiYuZhongLeiArray.length; i++){
            if( type_number_string.equals(CommonUtil.MiYuZhongLeiArray[i]) ){
                mi_yu_json_string = mi_yu_json_array[i];
            }
        }

        // 返回json数据
        return UtilHandleJson.getJsonFromAsstets(mi_yu_json_string, context);


    }



}
