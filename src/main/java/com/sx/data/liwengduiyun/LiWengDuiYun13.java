package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 上卷 十三元（第一段）
 */
public class LiWengDuiYun13
{
	//原文
	public static final String[] yuan_wen_data = {
		"卑(bēi)对(duì)长(cháng)，季(jì)对(duì)昆(kūn)。永(yǒng)巷(xiàng)对(duì)长(cháng)门(mén)。"
		,"山(shān)亭(tíng)对(duì)水(shuǐ)阁(gé)，旅(lǚ)舍(shè)对(duì)军(jūn)屯(tún)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
