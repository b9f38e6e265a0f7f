/*
 * Loads question-and-answer entries from bundled JSON asset files chosen by a numeric type code.
 * get_nao_jin_ji_zhuan_wan_arrayList first calls get_ji_zhuan_wan_data_json_data_string. That
 * method maps the code onto an asset path in nao_jin_ji_zhuan_wan_json_array and reads the file
 * through UtilHandleJson.getJsonFromAsstets with the caller's Context. The list method then walks
 * showapi_res_body.contentlist and copies each entry's "question" and "answer" into its own map.
 * Parse errors are printed, not thrown, so callers always get a list back.
 */
package com.sx.data;

import android.content.Context;

import com.sx.util.UtilHandleJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JiZhuanWanData {

    /**
     * Asset paths indexed by the type code minus 10001, so "10001" reads index 0 and "10009" reads
     * index 8, which is also the fallback for unknown codes.
     */
    public static final String[] nao_jin_ji_zhuan_wan_json_array = {
            "jzwdata/gaoxiao.json",
            "jzwdata/youmo.json",
            "jzwdata/quwei.json",
            "jzwdata/dongwu.json",
            "jzwdata/jingdian.json",
            "jzwdata/zhengren.json",
            "jzwdata/zonghe.json",
            "jzwdata/tese.json",
            "jzwdata/fengqu.json"
    };

    /**
     * Returns a new list of maps whose String values sit under the keys "question" and "answer".
     * If the JSON lacks a key or is malformed, the loop stops and the entries added before the
     * failure are returned.
     */
    public static final List<Map<String, Object>> get_nao_jin_ji_zhuan_wan_arrayList(final String type_number_string, Context context) {

        String ji_zhuan_wan_json_data_str = get_ji_zhuan_wan_data_json_data_string(type_number_string, context);
        List<Map<String, Object>> nao_jin_ji_zhuan_wan_arraylist = new ArrayList<Map<String, Object>>();
        try {
            // Invalid JSON text throws here, so nothing is added and an empty list is returned.
            JSONObject root_jsonObject = new JSONObject(ji_zhuan_wan_json_data_str);
            JSONObject show_api_jsonObject = root_jsonObject.getJSONObject("showapi_res_body");
            JSONArray showapi_res_body_contentlist_jsonArray = show_api_jsonObject.getJSONArray("contentlist");
            System.out.println("array.length() = " + showapi_res_body_contentlist_jsonArray.length());

            for (int i = 0; i < showapi_res_body_contentlist_jsonArray.length(); i++) {
                Map<String, Object> ji_zhaun_wan_map = new HashMap<String, Object>();
                JSONObject jsonObject = showapi_res_body_contentlist_jsonArray.getJSONObject(i);
                ji_zhaun_wan_map.put("question", jsonObject.getString("question"));
                ji_zhaun_wan_map.put("answer", jsonObject.getString("answer"));
                nao_jin_ji_zhuan_wan_arraylist.add(ji_zhaun_wan_map);
            }
            System.out.println(" nao_jin_ji_zhuan_wan_arraylist.size() = " + nao_jin_ji_zhuan_wan_arraylist);
            System.out.println(" nao_jin_ji_zhuan_wan_arraylist.size() = " + nao_jin_ji_zhuan_wan_arraylist.size());
        } catch (Exception e) {
            // Every exception from parsing is swallowed here, and the caller cannot tell a failed
            // load from an empty one.
            e.printStackTrace();
            System.out.println("出问题了121212");
        }

        return nao_jin_ji_zhuan_wan_arraylist;
    }

    /**
     * type_number_string must not be null, because equals is called on it. For example, "10004"
     * selects "jzwdata/dongwu.json", and any code outside "10001" to "10009" falls through to the
     * last branch.
     */
    public static final String get_ji_zhuan_wan_data_json_data_string(final String type_number_string, Context context) {


        String jin_ji_zhuan_wan_json_string = "";

        //默认是 10009  风趣脑筋急转弯
        if( type_number_string.equals("10001") )
        {
            jin_ji_zhuan_wan_json_string = nao_jin_ji_zhuan_wan_json_array[0];
        }
        else if( type_number_string.equals("10002") )
        {
            jin_ji_zhuan_wan_json_string = nao_jin_ji_zhuan_wan_json_array[1];
        }
        else  if( type_number_string.equals("10003") )
        {
            jin_ji_zhuan_wan_json_string = nao_jin_ji_zhuan_wan_json_array[2];
        }
        else  if( type_number_string.equals("10004") )
        {
            jin_ji_zhuan_wan_json_string = nao_jin_ji_zhuan_wan_json_array[3];;
        }
        else  if( type_number_string.equals("10005") )
        {
            jin_ji_zhuan_wan_json_string = nao_jin_ji_zhuan_wan_json_array[4];;
        }
        else  if( type_number_string.equals("10006") )
        {
            jin_ji_zhuan_wan_json_string = nao_jin_ji_zhuan_wan_json_array[5];;        }
        else  if( type_number_string.equals("10007") )
        {
            jin_ji_zhuan_wan_json_string = nao_jin_ji_zhuan_wan_json_array[6];;
        }
        else  if( type_number_string.equals("10008") )
        {
            jin_ji_zhuan_wan_json_string = nao_jin_ji_zhuan_wan_json_array[7];;
        }
        else  if( type_number_string.equals("10009") )
        {
            jin_ji_zhuan_wan_json_string = nao_jin_ji_zhuan_wan_json_array[8];;
        }
        else
        {
            // Any unrecognized code gets the same file as "10009".
            jin_ji_zhuan_wan_json_string = nao_jin_ji_zhuan_wan_json_array[8];;
        }

        // 返回json数据
        return UtilHandleJson.getJsonFromAsstets ( jin_ji_zhuan_wan_json_string , context );


    }






}
