package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 下卷 一先（第一段）
 */
public class LiWengDuiYun16
{
	//原文
	public static final String[] yuan_wen_data = {
		"晴(qíng)对(duì)雨(yǔ)，地(dì)对(duì)天(tiān)。天(tiān)地(dì)对(duì)山(shān)川(chuān)。"
		,"山(shān)川(chuān)对(duì)草(cǎo)木(mù)，赤(chì)壁(bì)对(duì)青(qīng)田(tián)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
