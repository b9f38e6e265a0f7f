package com.sx.data.liwengduiyun;

/**
 * 笠翁对韵 上卷 十五删（第一段）
 */
public class LiWengDuiYun15
{
	//原文
	public static final String[] yuan_wen_data = {
		"兴(xīng)对(duì)废(fèi)，附(fù)对(duì)攀(pān)。露(lù)草(cǎo)对(duì)霜(shuāng)菅(jiān)。"
		,"歌(gē)廉(lián)对(duì)借(jiè)寇(kòu)，习(xí)孔(kǒng)对(duì)希(xī)颜(yán)。"
	};

	//注释
	public static final String[][] jie_shi_data = {};

	//在原文的哪一句后面添加注释
	public static final int[] where_add_jie_shi_array = {0, 0};
}
