package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 下卷 四豪（第一段）
 */
public class LiWengDuiYun19
{
	//原文
	public static final String[] yuan_wen_data = {
		"琴(qín)对(duì)瑟(sè)，剑(jiàn)对(duì)刀(dāo)。地(dì)迥(jiǒng)对(duì)天(tiān)高(gāo)。"
		,"峨(é)冠(guān)对(duì)博(bó)带(dài)，紫(zǐ)绶(shòu)对(duì)绯(fēi)袍(páo)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
