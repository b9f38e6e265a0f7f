package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 上卷 八齐（第一段）
 */
public class LiWengDuiYun08
{
	//原文
	public static final String[] yuan_wen_data = {
		"岩(yán)对(duì)岫(xiù)，涧(jiàn)对(duì)溪(xī)。远(yuǎn)岸(àn)对(duì)危(wēi)堤(dī)。"
		,"鹤(hè)长(cháng)对(duì)凫(fú)短(duǎn)，水(shuǐ)雁(yàn)对(duì)山(shān)鸡(jī)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
