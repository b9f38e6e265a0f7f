/*
 * Maps kind keys to display names through parallel arrays, where entry i of a key array matches
 * entry i of its name array. Each lookup returns a new AppInfo.
 */
package com.sx.util;

import com.sx.model.AppInfo;

/**
 * Description: 脑筋急转弯和谜语的种类
 */
public class CommonUtil {
    // 脑筋急转弯的种类，与 JiZhuanWanData 的数据文件顺序一致
    public static String[] MainAppApp = {"10001", "10002", "10003", "10004", "10005", "10006", "10007", "10008", "10009"};
    /**
     * Must stay the same length and order as MainAppApp, with nine entries each.
     */
    private static final String[] MainAppName = {"搞笑脑筋急转弯", "幽默脑筋急转弯", "趣味脑筋急转弯", "动物脑筋急转弯",
            "经典脑筋急转弯", "整人脑筋急转弯", "综合脑筋急转弯", "特色脑筋急转弯", "风趣脑筋急转弯"};

    // 谜语的种类，与 MiYuData 的数据文件顺序一致
    public static String[] MiYuZhongLeiArray = {"gaoxiao", "zimi", "chengyu", "dongwu", "aiqing", "dengmi", "renming",
            "diming", "ciyu", "daige", "yongyu", "wupin", "zhiwu", "mingmi", "shubao", "suyu", "yaopin", "yinyue",
            "yingshi", "chengwei", "quwei", "zhilihuida"};
    /**
     * Holds twenty-two names, one for each MiYuZhongLeiArray key, in the same order.
     */
    private static final String[] MiYuName = {"搞笑谜语", "字谜", "成语谜语", "动物谜语", "爱情谜语", "灯谜", "人名谜语",
            "地名谜语", "词语谜语", "带格谜语", "用语谜语", "物品谜语", "植物谜语", "名谜", "书报谜语", "俗语谜语", "药品谜语",
            "音乐谜语", "影视谜语", "称谓谜语", "趣味谜语", "智力问答"};

    public static AppInfo getApp(String id) {
        for (int i = 0; i < MainAppApp.length; i++) {
            if (MainAppApp[i].equals(id)) {
                return new AppInfo(id, MainAppName[i]);
            }
        }
        // 10010：添加
        return new AppInfo(id, "添加");
    }

    public static AppInfo getMiYuKind(String id) {
        for (int i = 0; i < MiYuZhongLeiArray.length; i++) {
            if (MiYuZhongLeiArray[i].equals(id)) {
                return new AppInfo(id, MiYuName[i]);
            }
        }
        // Unknown keys get an empty name. For example, zimi is index 1 and gives 字谜.
        return new AppInfo(id, "");
    }
}
