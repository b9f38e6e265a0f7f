package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 下卷 十四盐（第一段）
 */
public class LiWengDuiYun29
{
	//原文
	public static final String[] yuan_wen_data = {
		"悲(bēi)对(duì)乐(lè)，爱(ài)对(duì)嫌(xián)。玉(yù)兔(tù)对(duì)银(yín)蟾(chán)。"
		,"醉(zuì)侯(hóu)对(duì)诗(shī)史(shǐ)，眼(yǎn)底(dǐ)对(duì)眉(méi)尖(jiān)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
