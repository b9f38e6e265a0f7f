package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 下卷 三肴（第一段）
 */
public class LiWengDuiYun18
{
	//原文
	public static final String[] yuan_wen_data = {
		"风(fēng)对(duì)雅(yǎ)，象(xiàng)对(duì)爻(yáo)。巨(jù)蟒(mǎng)对(duì)长(cháng)蛟(jiāo)。"
		,"天(tiān)文(wén)对(duì)地(dì)理(lǐ)，蟋(xī)蟀(shuài)对(duì)螵(piāo)蛸(xiāo)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
