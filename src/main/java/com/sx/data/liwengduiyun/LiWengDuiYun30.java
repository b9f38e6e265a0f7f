package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 下卷 十五咸（第一段）
 */
public class LiWengDuiYun30
{
	//原文
	public static final String[] yuan_wen_data = {
		"清(qīng)对(duì)浊(zhuó)，苦(kǔ)对(duì)咸(xián)。一(yī)启(qǐ)对(duì)三(sān)缄(jiān)。"
		,"烟(yān)蓑(suō)对(duì)雨(yǔ)笠(lì)，月(yuè)榜(bǎng)对(duì)风(fēng)帆(fān)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
