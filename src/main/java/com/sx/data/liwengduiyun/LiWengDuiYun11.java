package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 上卷 十一真（第一段）
 */
public class LiWengDuiYun11
{
	//原文
	public static final String[] yuan_wen_data = {
		"莲(lián)对(duì)菊(jú)，凤(fèng)对(duì)麟(lín)。浊(zhuó)富(fù)对(duì)清(qīng)贫(pín)。"
		,"渔(yú)庄(zhuāng)对(duì)佛(fó)舍(shè)，松(sōng)盖(gài)对(duì)花(huā)茵(yīn)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
