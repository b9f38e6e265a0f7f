package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 下卷 二萧（第一段）
 */
public class LiWengDuiYun17
{
	//原文
	public static final String[] yuan_wen_data = {
		"恭(gōng)对(duì)慢(màn)，吝(lìn)对(duì)骄(jiāo)。水(shuǐ)远(yuǎn)对(duì)山(shān)遥(yáo)。"
		,"松(sōng)轩(xuān)对(duì)竹(zhú)槛(jiàn)，雪(xuě)赋(fù)对(duì)风(fēng)谣(yáo)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
