package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 上卷 一东（第一段）
 */
public class LiWengDuiYun01
{
	//原文
	public static final String[] yuan_wen_data = {
		"天(tiān)对(duì)地(dì)，雨(yǔ)对(duì)风(fēng)。大(dà)陆(lù)对(duì)长(cháng)空(kōng)。"
		,"山(shān)花(huā)对(duì)海(hǎi)树(shù)，赤(chì)日(rì)对(duì)苍(cāng)穹(qióng)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
