package com.sx.util;

/**
 * Description: 动态生成字符串问题
 */
public class UtilString {
	
	/** 以 "downloaded_data_fen_lei_of_"+菜谱分类名称 为名称保存当前菜谱分类已经下载的数据到本地
	 * @param  cai_pu_fen_lei_name_str 具體的分類名稱
	 * @return public static String
	 */
	public static String getKindSearchedSResultSaveUsedString(String cai_pu_fen_lei_name_str){
		return "downloaded_data_fen_lei_of_"+cai_pu_fen_lei_name_str;
	}
	
	/** 以 "downloaded_data_numbers_kind_of_"+菜谱分类名称 为名称保存当前菜谱分类已经下载的数据数量到本地
	 * @param  cai_pu_fen_lei_name_str 具體的分類名稱
	 * @return public static String
	 */
	public static String getKindDownloadNumberSaveUsedString(String cai_pu_fen_lei_name_str){
		return "downloaded_data_numbers_kind_of_"+cai_pu_fen_lei_name_str;
	}
	
	/** 以 "max_downloaded_data_numbers_kind_of_"+菜谱分类名称 为名称保存当前菜谱分类的最大数据数量到本地
	 * @param  cai_pu_fen_lei_name_str 具體的分類名稱
	 * @return public static String
	 */
	public static String getKindMaxSearchedSResultSaveUsedString(String cai_pu_fen_lei_name_str){
		return "max_downloaded_data_numbers_kind_of_"+cai_pu_fen_lei_name_str;
	}
	
	/** 以 "downloaded_data_cai_pu_name_of_"+菜谱名称 为名称保存当前菜谱名称已经下载的数据到本地
	 * @param  cai_pu_name_str 具體的菜谱名稱
	 * @return public static String
	 */
	public static String getNameSearchedSResultSaveUsedString(String cai_pu_name_str){
		return "downloaded_data_cai_pu_name_of_"+cai_pu_name_str;
	}
	
	/** 以 "downloaded_data_number_cai_pu_name_of_"+菜谱名称 为名称保存当前菜谱名称已经下载的数据数量到本地
	 * @param  cai_pu_name_str 具體的菜谱名稱
	 * @return public static String
	 */
	public static String getNameDownloadNumberSaveUsedString(String cai_pu_name_str){
		return "downloaded_data_number_cai_pu_name_of_"+cai_pu_name_str;
	}
	
	/** 以 "max_downloaded_data_cai_pu_name_of_"+菜谱名称 为名称保存当前菜谱名称的最大数据数量到本地
	 * @param  cai_pu_name_str 具體的菜谱名稱
	 * @return public static String
	 */
	public static String getNameMaxSearchedSResultSaveUsedString(String cai_pu_name_str){
		return "max_downloaded_data_cai_pu_name_of_"+cai_pu_name_str;
	}
	
}
