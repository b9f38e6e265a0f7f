package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 下卷 十三覃（第一段）
 */
public class LiWengDuiYun28
{
	//原文
	public static final String[] yuan_wen_data = {
		"千(qiān)对(duì)百(bǎi)，两(liǎng)对(duì)三(sān)。地(dì)北(běi)对(duì)天(tiān)南(nán)。"
		,"佛(fó)堂(táng)对(duì)仙(xiān)洞(dòng)，道(dào)院(yuàn)对(duì)禅(chán)庵(ān)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
