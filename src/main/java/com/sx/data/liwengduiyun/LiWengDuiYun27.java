package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 下卷 十二侵（第一段）
 */
public class LiWengDuiYun27
{
	//原文
	public static final String[] yuan_wen_data = {
		"眉(méi)对(duì)目(mù)，口(kǒu)对(duì)心(xīn)。锦(jǐn)瑟(sè)对(duì)瑶(yáo)琴(qín)。"
		,"晓(xiǎo)耕(gēng)对(duì)寒(hán)钓(diào)，晚(wǎn)笛(dí)对(duì)秋(qiū)砧(zhēn)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
