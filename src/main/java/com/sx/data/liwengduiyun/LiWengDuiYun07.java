package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 上卷 七虞（第一段）
 */
public class LiWengDuiYun07
{
	//原文
	public static final String[] yuan_wen_data = {
		"金(jīn)对(duì)玉(yù)，宝(bǎo)对(duì)珠(zhū)。玉(yù)兔(tù)对(duì)金(jīn)乌(wū)。"
		,"孤(gū)舟(zhōu)对(duì)短(duǎn)棹(zhào)，一(yī)雁(yàn)对(duì)双(shuāng)凫(fú)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
