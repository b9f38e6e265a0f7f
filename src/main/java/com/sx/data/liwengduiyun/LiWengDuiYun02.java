package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 上卷 二冬（第一段）
 */
public class LiWengDuiYun02
{
	//原文
	public static final String[] yuan_wen_data = {
		"晨(chén)对(duì)午(wǔ)，夏(xià)对(duì)冬(dōng)。下(xià)饷(xiǎng)对(duì)高(gāo)舂(chōng)。"
		,"青(qīng)春(chūn)对(duì)白(bái)昼(zhòu)，古(gǔ)柏(bǎi)对(duì)苍(cāng)松(sōng)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
