package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 上卷 十灰（第一段）
 */
public class LiWengDuiYun10
{
	//原文
	public static final String[] yuan_wen_data = {
		"春(chūn)对(duì)夏(xià)，喜(xǐ)对(duì)哀(āi)。大(dà)手(shǒu)对(duì)长(cháng)才(cái)。"
		,"风(fēng)清(qīng)对(duì)月(yuè)朗(lǎng)，地(dì)阔(kuò)对(duì)天(tiān)开(kāi)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
