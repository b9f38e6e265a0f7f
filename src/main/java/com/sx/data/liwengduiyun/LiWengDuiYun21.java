package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 下卷 六麻（第一段）
 */
public class LiWengDuiYun21
{
	//原文
	public static final String[] yuan_wen_data = {
		"松(sōng)对(duì)柏(bǎi)，缕(lǚ)对(duì)麻(má)。蚁(yǐ)阵(zhèn)对(duì)蜂(fēng)衙(yá)。"
		,"赪(chēng)鳞(lín)对(duì)白(bái)鹭(lù)，冻(dòng)雀(què)对(duì)昏(hūn)鸦(yā)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
