package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 下卷 九青（第一段）
 */
public class LiWengDuiYun24
{
	//原文
	public static final String[] yuan_wen_data = {
		"庚(gēng)对(duì)甲(jiǎ)，巳(sì)对(duì)丁(dīng)。魏(wèi)阙(què)对(duì)彤(tóng)庭(tíng)。"
		,"梅(méi)妻(qī)对(duì)鹤(hè)子(zǐ)，凤(fèng)翮(hé)对(duì)鹏(péng)翎(líng)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
