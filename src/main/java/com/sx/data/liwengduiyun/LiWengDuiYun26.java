package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 下卷 十一尤（第一段）
 */
public class LiWengDuiYun26
{
	//原文
	public static final String[] yuan_wen_data = {
		"荣(róng)对(duì)辱(rǔ)，喜(xǐ)对(duì)忧(yōu)。夜(yè)宴(yàn)对(duì)春(chūn)游(yóu)。"
		,"燕(yàn)关(guān)对(duì)楚(chǔ)水(shuǐ)，蜀(shǔ)犬(quǎn)对(duì)吴(wú)牛(niú)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
