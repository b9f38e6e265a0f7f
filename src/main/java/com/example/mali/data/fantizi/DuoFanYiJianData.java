/*
 * Static tables for simplified characters that have several traditional forms. Each call turns
 * them into a fresh HashMap: either simplified → string of its traditional forms, or traditional →
 * example words.
 */
package com.example.mali.data.fantizi;

import java.util.HashMap;
import java.util.Map;

/**
 * 多繁一简：一个简体字对应多个繁体字，以及每个繁体字的组词
 */
public class DuoFanYiJianData {
    // 有多个繁体字的简体字
    public static String jia_Ti_Duo_Fan = "发干后里面松台系钟只复历范丑云冲斗谷获尽卷蒙余征制准脏当";

    // 简体字 → 它的繁体字（2-4 个）
    static final String[] fan_ti = {"發髮", "干乾幹", "后後", "裏里", "面麵", "松鬆", "台臺颱檯", "系係繫", "鐘鍾", "只隻",
            "復複覆", "歷曆", "范範", "丑醜", "云雲", "沖衝", "斗鬥", "谷穀", "獲穫", "盡儘", "卷捲", "蒙矇濛懞", "余餘",
            "征徵", "制製", "准準", "髒臟", "當噹"};

    // 繁体字 → 组词
    static final String[] zu_ci = {
            "發：發展 出發", "髮：頭髮 理髮", "干：干擾 天干", "乾：乾淨 乾燥", "幹：幹部 樹幹", "後：後來 前後", "后：皇后 王后",
            "裏：裏面 這裏", "里：公里 鄰里", "面：面孔 見面", "麵：麵條 麵包", "松：松樹 松柏", "鬆：放鬆 鬆軟",
            "台：天台 兄台", "臺：舞臺 講臺", "颱：颱風", "檯：檯燈 櫃檯", "系：系統 中文系", "係：關係", "繫：聯繫 繫鞋帶",
            "鐘：時鐘 鐘錶", "鍾：鍾情 鍾愛", "只：只有 只是", "隻：一隻 隻身", "復：恢復 復習", "複：複雜 重複",
            "覆：覆蓋 答覆", "歷：歷史 經歷", "曆：日曆 農曆", "范：范姓", "範：模範 範圍", "丑：子丑寅卯", "醜：醜陋 醜聞",
            "云：人云亦云", "雲：白雲 雲彩", "沖：沖洗 沖茶", "衝：衝鋒 衝動", "斗：北斗 斗笠", "鬥：戰鬥 鬥爭",
            "谷：山谷 峽谷", "穀：穀物 稻穀", "獲：獲得 捕獲", "穫：收穫", "盡：盡力 無窮無盡", "儘：儘管 儘量",
            "卷：試卷 畫卷", "捲：捲髮 席捲", "蒙：蒙古 啟蒙", "矇：矇騙", "濛：濛濛細雨", "懞：懞懂", "余：余姓",
            "餘：剩餘 多餘", "征：征服 長征", "徵：特徵 徵求", "制：制度 限制", "製：製造 複製", "准：批准 准許",
            "準：標準 準備", "髒：骯髒 髒話", "臟：心臟 內臟", "當：當然 應當", "噹：叮噹"};

    public static Map<String, Object> getDuoFanYiJianFanTi() {
        Map<String, Object> duo_fan_yi_jian = new HashMap<String, Object>();
        // The loop walks the simplified string and reads fan_ti at the same position, so both hold
        // 28 entries and must keep matching order. For example, 台 at index 6 maps to "台臺颱檯".
        for (int i = 0; i < jia_Ti_Duo_Fan.length(); i++) {
            duo_fan_yi_jian.put(jia_Ti_Duo_Fan.substring(i, i + 1), fan_ti[i]);
        }
        return duo_fan_yi_jian;
    }

    public static Map<String, Object> getFanTiZuCi() {
        Map<String, Object> fan_ti_zu_ci = new HashMap<String, Object>();
        for (String line : zu_ci) {
            // Each entry is one key character, a full-width colon at index 1, then the words.
            // "發：發展 出發" gives key 發 and value "發展 出發". If a key character repeated, the later
            // entry would win.
            fan_ti_zu_ci.put(line.substring(0, 1), line.substring(2));
        }
        return fan_ti_zu_ci;
    }
}
