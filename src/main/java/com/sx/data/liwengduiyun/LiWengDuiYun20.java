package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 下卷 五歌（第一段）
 */
public class LiWengDuiYun20
{
	//原文
	public static final String[] yuan_wen_data = {
		"山(shān)对(duì)水(shuǐ)，海(hǎi)对(duì)河(hé)。雪(xuě)竹(zhú)对(duì)烟(yān)萝(luó)。"
		,"新(xīn)欢(huān)对(duì)旧(jiù)恨(hèn)，痛(tòng)饮(yǐn)对(duì)高(gāo)歌(gē)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
