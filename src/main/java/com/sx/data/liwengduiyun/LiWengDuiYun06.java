package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 上卷 六鱼（第一段）
 */
public class LiWengDuiYun06
{
	//原文
	public static final String[] yuan_wen_data = {
		"无(wú)对(duì)有(yǒu)，实(shí)对(duì)虚(xū)。作(zuò)赋(fù)对(duì)观(guān)书(shū)。"
		,"绿(lǜ)窗(chuāng)对(duì)朱(zhū)户(hù)，宝(bǎo)马(mǎ)对(duì)香(xiāng)车(chē)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
