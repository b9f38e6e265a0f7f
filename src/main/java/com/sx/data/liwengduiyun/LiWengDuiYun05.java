package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 上卷 五微（第一段）
 */
public class LiWengDuiYun05
{
	//原文
	public static final String[] yuan_wen_data = {
		"来(lái)对(duì)往(wǎng)，密(mì)对(duì)稀(xī)。燕(yàn)舞(wǔ)对(duì)莺(yīng)飞(fēi)。"
		,"风(fēng)清(qīng)对(duì)月(yuè)朗(lǎng)，露(lù)重(zhòng)对(duì)烟(yān)微(wēi)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
