package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 上卷 四支（第一段）
 */
public class LiWengDuiYun04
{
	//原文
	public static final String[] yuan_wen_data = {
		"茶(chá)对(duì)酒(jiǔ)，赋(fù)对(duì)诗(shī)。燕(yàn)子(zǐ)对(duì)莺(yīng)儿(ér)。"
		,"栽(zāi)花(huā)对(duì)种(zhòng)竹(zhú)，落(luò)絮(xù)对(duì)游(yóu)丝(sī)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
