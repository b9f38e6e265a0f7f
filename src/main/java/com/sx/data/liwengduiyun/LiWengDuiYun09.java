package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 上卷 九佳（第一段）
 */
public class LiWengDuiYun09
{
	//原文
	public static final String[] yuan_wen_data = {
		"河(hé)对(duì)海(hǎi)，汉(hàn)对(duì)淮(huái)。赤(chì)岸(àn)对(duì)朱(zhū)崖(yá)。"
		,"鹭(lù)飞(fēi)对(duì)鱼(yú)跃(yuè)，宝(bǎo)钿(diàn)对(duì)金(jīn)钗(chāi)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
