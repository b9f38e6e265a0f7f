package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 上卷 十四寒（第一段）
 */
public class LiWengDuiYun14
{
	//原文
	public static final String[] yuan_wen_data = {
		"多(duō)对(duì)少(shǎo)，易(yì)对(duì)难(nán)。虎(hǔ)踞(jù)对(duì)龙(lóng)蟠(pán)。"
		,"龙(lóng)舟(zhōu)对(duì)凤(fèng)辇(niǎn)，白(bái)鹤(hè)对(duì)青(qīng)鸾(luán)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
