package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 下卷 十蒸（第一段）
 */
public class LiWengDuiYun25
{
	//原文
	public static final String[] yuan_wen_data = {
		"新(xīn)对(duì)旧(jiù)，降(jiàng)对(duì)升(shēng)。白(bái)犬(quǎn)对(duì)苍(cāng)鹰(yīng)。"
		,"葛(gé)巾(jīn)对(duì)藜(lí)杖(zhàng)，涧(jiàn)水(shuǐ)对(duì)池(chí)冰(bīng)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
