/*
 * Builds the home chapter list in array order, one map per chapter name, each holding the name
 * under the key "zhangjie".
 */
package com.example.mali.data.fantizi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页的章节，顺序与 StartActivity.goToShowPage 一致
 */
public class ZhangJie {
    static final String[] zhang_jie_names = {"认识繁体字", "繁体字转换", "多繁一简", "我的关注", "繁体字挑战"};

    public static List<Map<String, Object>> getZhangJieShow() {
        // A new list and new maps are built on every call, so one caller's changes do not reach
        // another.
        List<Map<String, Object>> zhang_jie_list = new ArrayList<Map<String, Object>>();
        for (String name : zhang_jie_names) {
            Map<String, Object> zhang_jie = new HashMap<String, Object>();
            zhang_jie.put("zhangjie", name);
            zhang_jie_list.add(zhang_jie);
        }
        return zhang_jie_list;
    }
}
