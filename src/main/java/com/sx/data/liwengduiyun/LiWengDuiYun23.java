package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 下卷 八庚（第一段）
 */
public class LiWengDuiYun23
{
	//原文
	public static final String[] yuan_wen_data = {
		"深(shēn)对(duì)浅(qiǎn)，重(zhòng)对(duì)轻(qīng)。有(yǒu)影(yǐng)对(duì)无(wú)声(shēng)。"
		,"蜂(fēng)腰(yāo)对(duì)蝶(dié)翅(chì)，宿(sù)醉(zuì)对(duì)余(yú)酲(chéng)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
