package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 上卷 三江（第一段）
 */
public class LiWengDuiYun03
{
	//原文
	public static final String[] yuan_wen_data = {
		"楼(lóu)对(duì)阁(gé)，户(hù)对(duì)窗(chuāng)。巨(jù)海(hǎi)对(duì)长(cháng)江(jiāng)。"
		,"蓉(róng)裳(cháng)对(duì)蕙(huì)帐(zhàng)，玉(yù)斝(jiǎ)对(duì)银(yín)釭(gāng)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
