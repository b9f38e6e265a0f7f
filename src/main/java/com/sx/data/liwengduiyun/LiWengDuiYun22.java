package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 下卷 七阳（第一段）
 */
public class LiWengDuiYun22
{
	//原文
	public static final String[] yuan_wen_data = {
		"高(gāo)对(duì)下(xià)，短(duǎn)对(duì)长(cháng)。柳(liǔ)影(yǐng)对(duì)花(huā)香(xiāng)。"
		,"词(cí)人(rén)对(duì)赋(fù)客(kè)，五(wǔ)帝(dì)对(duì)三(sān)王(wáng)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
