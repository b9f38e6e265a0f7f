package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 上卷 十二文（第一段）
 */
public class LiWengDuiYun12
{
	//原文
	public static final String[] yuan_wen_data = {
		"家(jiā)对(duì)国(guó)，武(wǔ)对(duì)文(wén)。四(sì)辅(fǔ)对(duì)三(sān)军(jūn)。"
		,"九(jiǔ)经(jīng)对(duì)三(sān)史(shǐ)，菊(jú)馥(fù)对(duì)兰(lán)芬(fēn)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
