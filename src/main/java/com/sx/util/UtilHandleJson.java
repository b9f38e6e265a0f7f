/*
 * Turns JSON text into lists of string-keyed maps for list screens: question-answer items, recipe
 * categories, recipe search pages, recipe steps and cached recipes. Every parser catches any
 * exception, prints it and keeps what it built up to that point, so bad input gives a partial or
 * empty result instead of an error. The two search parsers also persist through UtilEdit: they
 * store the reported total under a UtilString key and add the page's raw data array to the cached
 * array for that term. jieXiCaiPuSavedJSONArrayJson later maps that cached array into the same
 * seven keys.
 */
package com.sx.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 处理网络下载数据相关
 */
public class UtilHandleJson {
	
	/**
	 * 获取本地Assets中的Json文件内容
	 * @param fileName Assets中的文件名
	 * @param context
	 * @return 文件内容，读取失败时为已读取的部分
	 */
	public static String getJsonFromAsstets(String fileName, Context context){
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取，读完或出错时关闭
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
            String line;
            // readLine drops line terminators, so lines are joined with nothing between them. JSON
            // text still parses because newlines only separate tokens.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            
        } catch (IOException e) {
            // An IOException, including a missing asset, keeps the lines read so far. An asset
            // that cannot be opened returns an empty string.
            e.printStackTrace();
        }
        System.out.println("stringBuilder   =  "+stringBuilder);

        return stringBuilder.toString();
    }
	
	/** 解析网络请求回来的收到消息
	 * @param ji_zhuan_wan_json_data_str 收到的网络请求回来的json数据
	 */
	public static List<Map<String, Object>> jieXiJsonString(String ji_zhuan_wan_json_data_str){
		List<Map<String, Object>> nao_jin_ji_zhuan_wan_arraylist;
		nao_jin_ji_zhuan_wan_arraylist = new ArrayList<Map<String, Object>>();
		
		try {
	        // Expects an object whose showapi_res_body holds a contentlist array; each element
	        // must carry question and answer strings.
	        JSONObject json = new JSONObject(ji_zhuan_wan_json_data_str);
//			将JSON格式的String类型 变成 JSONArray
	        JSONArray array_object = json.getJSONObject("showapi_res_body").getJSONArray("contentlist");
//			将JSON中的所有的String变成MapArrayList			
	        System.out.println("array.length() = "+array_object.length());
			for (int i = 0; i < array_object.length(); i++) {
				Map<String, Object> ji_zhaun_wan_map = new HashMap<String, Object>();
				JSONObject jsonObject = array_object.getJSONObject(i);
				// Each item becomes a two-key map: question and answer.
				ji_zhaun_wan_map.put("question", jsonObject.getString("question"));
				ji_zhaun_wan_map.put("answer", jsonObject.getString("answer"));
				nao_jin_ji_zhuan_wan_arraylist.add(ji_zhaun_wan_map);
			}
			System.out.println(" nao_jin_ji_zhuan_wan_arraylist.size() = "+nao_jin_ji_zhuan_wan_arraylist);
			System.out.println(" nao_jin_ji_zhuan_wan_arraylist.size() = "+nao_jin_ji_zhuan_wan_arraylist.size());
			
	    } catch (Exception e) {
	        // A failure keeps the items already added. For example, if element 2 of 5 lacks
	        // answer, only elements 0 and 1 are returned.
	        e.printStackTrace();
	        System.out.println("出问题了121212");
	    }
		return nao_jin_ji_zhuan_wan_arraylist;
	}
	
	/** 解析菜谱分类的网络数据
	 * @param  cai_pu_fen_lei_json_str 收到的菜谱分类的网络请求数据
	 * @param cai_pu_fen_lei_xiang_qing_arraylist 一个ArrayList<List<Map<String, Object>>> 每个大类下的分类列表
	 * @param cai_pu_fen_lei_kind_arraylist ArrayList<String> 大类名称列表
	 * @param fei_lei_ming_to_ID Map<String,Integer> 将分类名称映射为菜谱ID Integer类型
	 * @param cai_pu_fen_lei_xiang_qing_arraylist_all 一个ListVIEW中每行两个分类的数据
	 * @param fei_lei_ming_to_listview_position 大类名称到其在 cai_pu_fen_lei_xiang_qing_arraylist_all 中起始位置的映射
	 */
	public static void jieXiCaiPuFenLeiJson(String cai_pu_fen_lei_json_str, 
											List<List<Map<String, Object>>> cai_pu_fen_lei_xiang_qing_arraylist ,
											List<String> cai_pu_fen_lei_kind_arraylist,
											Map<String,Integer> fei_lei_ming_to_ID,
											List<Map<String, Object>> cai_pu_fen_lei_xiang_qing_arraylist_all ,
											/**完整版的ListView分类*/
											Map<String,Integer> fei_lei_ming_to_listview_position
														){
		
		// All five output collections belong to the caller and are emptied first, so each call
		// rebuilds them from scratch. After a parse error they hold only what was added before the
		// failure.
		cai_pu_fen_lei_xiang_qing_arraylist.clear();
		cai_pu_fen_lei_kind_arraylist.clear();
		fei_lei_ming_to_ID.clear();
		cai_pu_fen_lei_xiang_qing_arraylist_all.clear();
		fei_lei_ming_to_listview_position.clear();
		
		// 一个大类下的所有分类
		List<Map<String, Object>> single_king_fen_lei_arrayList;
		
		try {
	        // Each element of result is a top category with a name and a list of subcategories;
	        // each subcategory has name, id and parentId.
	        JSONObject json = new JSONObject(cai_pu_fen_lei_json_str);
//			将JSON格式的String类型 变成 JSONArray
	        JSONArray array_object = json.getJSONArray("result");
//			将JSON中的所有的String变成MapArrayList			
	        System.out.println("array.length() = "+array_object.length());
			for (int i = 0; i < array_object.length(); i++) {
				single_king_fen_lei_arrayList = new ArrayList<Map<String,Object>>();
				
				// The category name goes into the kind list before its subcategories are parsed.
				// If a subcategory then fails, that name has no matching detail list, because the
				// detail list is added only after the inner loop.
				JSONObject jsonObject = array_object.getJSONObject(i);
				
				// 分类列表 的 每一个元素 
				cai_pu_fen_lei_kind_arraylist.add(jsonObject.getString("name"));
				// 一个list_01 保存一类中所有分类
				JSONArray array01_object = jsonObject.getJSONArray("list");
				System.out.println("array01.length() = "+array01_object.length());
				
				// 一个新的大的分类名称，记录在数组中以创建一个 菜谱名称 字节点时获得 一个分类名称的位置
				fei_lei_ming_to_listview_position.put(jsonObject.getString("name"), cai_pu_fen_lei_xiang_qing_arraylist_all.size());
				// ListView中单行，多列中的一行
				Map<String, Object> single_fen_lei_single_line_map = new HashMap<String, Object>();
				// 保存一个分类中的所有元素
				for (int j = 0; j < array01_object.length(); j++) {
					// Each subcategory's id is stored both as text in its map and as an int in the
					// name-to-ID map. A non-numeric id throws NumberFormatException, which ends
					// parsing of this and all later categories. A repeated subcategory name keeps
					// the last id.
					JSONObject jsonObject01 = array01_object.getJSONObject(j);
					// 保存 某个分类中的所有元素中的一个单独的分类元素
					Map<String, Object> single_fen_lei_kingd_map = new HashMap<String, Object>();
					single_fen_lei_kingd_map.put("name", jsonObject01.getString("name"));
					single_fen_lei_kingd_map.put("id", jsonObject01.getString("id"));
					single_fen_lei_kingd_map.put("parentId", jsonObject01.getString("parentId"));
					single_king_fen_lei_arrayList.add(single_fen_lei_kingd_map);
					// 设置一个 分类名称到分类ID的Map映射
					fei_lei_ming_to_ID.put(jsonObject01.getString("name"), Integer.parseInt(jsonObject01.getString("id")));
					// ListView中单行，多列中的一个元素，多行，多列中的一个元素
					if (j == 0) {
						// 本行中，即记录大类名称又记录菜谱名称
						single_fen_lei_single_line_map.put("cai_pu_fen_lei_name_one", jsonObject01.getString("name")); 
						// The first row of a category also carries the category name as its head,
						// so the adapter can show a header on that row. The position map above
						// gives that row's index: a first category with 3 subcategories starts at
						// 0 and fills 2 rows, so the next starts at 2.
						single_fen_lei_single_line_map.put("cai_pu_fen_lei_head", jsonObject.getString("name")); 
						// 如果这行就是最后一行，则直接添加到 单行添加数组
						if (array01_object.length() == 1) {
							// A category with exactly one subcategory fills one half-empty row,
							// which must be added here because no odd index will close it. A
							// category with no subcategories adds no row, though its start
							// position is still recorded.
							cai_pu_fen_lei_xiang_qing_arraylist_all.add(single_fen_lei_single_line_map);
						}
					}else {
						// Subcategories are packed two per row. An even index opens the left slot
						// and an odd index fills the right slot and closes the row. For A, B, C
						// the rows are [A|B] with the head, then [C].
						if (j%2 == 0) {
							single_fen_lei_single_line_map.put("cai_pu_fen_lei_name_one", jsonObject01.getString("name"));
							// An even index that is also the last one leaves a row with only its
							// left slot filled, so it is added here.
							if (j == (array01_object.length()-1)) {
								// 说明本行为最后一行
								cai_pu_fen_lei_xiang_qing_arraylist_all.add(single_fen_lei_single_line_map);
							}
						}else {
							single_fen_lei_single_line_map.put("cai_pu_fen_lei_name_two", jsonObject01.getString("name"));
							// 添加完成后，往 单行添加数组的 大数组中添加一个数组，并重新创建 新的Map用于添加BaseAdapter的新行
							cai_pu_fen_lei_xiang_qing_arraylist_all.add(single_fen_lei_single_line_map);
							// A new map is needed after each full row; reusing the old one would
							// overwrite the row just added.
							single_fen_lei_single_line_map = new HashMap<String, Object>();
						}
					} 
				}
				// 一个 cai_pu_fen_lei_xiang_qing_arraylist    i表示某个大的分类
				cai_pu_fen_lei_xiang_qing_arraylist.add(single_king_fen_lei_arrayList);
			}
//			 cai_pu_fen_lei_xiang_qing_arraylist 实质是 一个ExpandListView 二级列表的 Group_List 
//			 cai_pu_fen_lei_kind_arraylist 实质上是 一个ExpandListView 二级列表中的 Children_List 对应关系
//			 cai_pu_fen_lei_xiang_qing_arraylist_all 是一个BaseAdapter 中的 DATA
			System.out.println(" fei_lei_ming_to_listview_position.size() = "+fei_lei_ming_to_listview_position);
	    } catch (Exception e) {
	        e.printStackTrace();
	        System.out.println("出问题了121212");
	    }
	}
	
	/** 解析菜名搜索結果,取得每一个菜谱对象的 封面图片，标签列表，菜谱名称，菜谱简介，主料，辅料，做法步骤
	 * @param  cai_pu_ming_zi_search_result_json_str 菜谱名称搜索结果的JSON数据
	 * @param cai_pu__name_str 此次搜索的菜谱名称字符串，在菜谱名称搜索结果中并不具有
	 * @return List<Map<String, Object>> 一个ArrayList<Map<String, Object>> 菜谱数组
	 */
	public static List<Map<String, Object>> jieXiCaiPuNameSearchResultJson(String cai_pu_ming_zi_search_result_json_str, String cai_pu__name_str, Context context){
		
		List<Map<String, Object>> cai_pu_kind_search_result_arraylist;
		cai_pu_kind_search_result_arraylist = new ArrayList<Map<String, Object>>();
		
		try {
	        JSONObject json = new JSONObject(cai_pu_ming_zi_search_result_json_str);
//			取得JSON格式的String类型中的菜谱详细内容部分				
	        JSONObject result =  json.getJSONObject("result");
//	        将 最大菜谱数量保存，保存至 max_downloaded_data_cai_pu_name_of_菜谱名称
	        String  max_downloaded_data_numbers_kind_of_cai_pu_fen_lei_str = UtilString.getNameMaxSearchedSResultSaveUsedString(cai_pu__name_str);
	        // totalNum is read as a string and parsed to int. It is saved before data is read, so
	        // the total is stored even if the data array is missing, and each page overwrites it.
	        UtilEdit.saveInt(context, max_downloaded_data_numbers_kind_of_cai_pu_fen_lei_str, Integer.parseInt((result.getString("totalNum"))));
//			取得数组中的菜谱详细内容		
	        JSONArray array = result.getJSONArray("data");
	        // 以 "downloaded_data_cai_pu_name_of_"+菜谱名称 为名称保存当前菜谱名称已经下载的数据到本地
	        String saved_searched_result_data = UtilEdit.readString(context, UtilString.getNameSearchedSResultSaveUsedString(cai_pu__name_str));
	        // An empty cache means this term has nothing saved yet, so the page is stored as is.
	        // Otherwise the saved array and this page are passed to UtilJsonArray.joinJSONArray
	        // and its result replaces the saved text.
	        if (saved_searched_result_data != null  &&  !saved_searched_result_data.equals("")) {
//	        	如果保存的信息不为空，则需要 和历史保存的 信息进行链接
//	        	将保存的数组编程JSON数组
	        	JSONArray array_saved = new JSONArray(saved_searched_result_data);
//	        	将两个JSON数组链接起来
	        	String joinJSONArray = UtilJsonArray.joinJSONArray(array_saved, array);
	        	// The cache is updated before the items below are parsed, so a page whose items
	        	// fail to parse is still written.
	        	UtilEdit.saveString(context, UtilString.getNameSearchedSResultSaveUsedString(cai_pu__name_str), joinJSONArray);
			}else {
//				如果没有保存过，则需要直接将当前数据保存到本地
				// 以 "downloaded_data_cai_pu_name_of_"+菜谱名称 为名称保存当前菜谱名称已经下载的数据到本地
				UtilEdit.saveString(context, UtilString.getNameSearchedSResultSaveUsedString(cai_pu__name_str), array. toString());
				// Read back only to print the stored text.
				String saved_searched_result_data01 = UtilEdit.readString(context, UtilString.getNameSearchedSResultSaveUsedString(cai_pu__name_str));
				System.out.println("saved_searched_result_data01  =   "+saved_searched_result_data01);
			}
	        System.out.println("array.length() = "+array.length());
			
			for (int i = 0; i < array.length(); i++) {
				Map<String, Object> cai_pu_xiang_qing_map = new HashMap<String, Object>();
				JSONObject jsonObject = array.getJSONObject(i);
				// Each recipe needs an albums array with at least one entry. getString(0) on an
				// empty array throws and ends the loop, so only the earlier recipes are returned.
				JSONArray array01 = jsonObject.getJSONArray("albums");
		        System.out.println("array01.length() = "+array01.length());
//				第 i 个菜谱的 封面图片,只取第一張
				cai_pu_xiang_qing_map.put("cai_pu_cu_lue_tu_url", "" + array01.getString(0));
//				第 i 个菜谱的 菜谱标签列表
				cai_pu_xiang_qing_map.put("cai_pu_biao_qian", jsonObject.getString("tags"));
//				第 i 个菜谱的 菜谱名称
				cai_pu_xiang_qing_map.put("cai_pu_name", jsonObject.getString("title"));
//				第 i 个菜谱的 菜谱小知识
				cai_pu_xiang_qing_map.put("cai_pu_xiao_zhi_shi", jsonObject.getString("imtro"));
//				第 i 个菜谱的 主料
				cai_pu_xiang_qing_map.put("zhu_liao", jsonObject.getString("ingredients"));
//				第 i 个菜谱的 附料
				cai_pu_xiang_qing_map.put("fu_liao", jsonObject.getString("burden"));
//				第 i 个菜谱的 做法步骤
				cai_pu_xiang_qing_map.put("zuo_fa_bu_zhou", jsonObject.getString("steps"));
				// Each recipe map has seven string values: cover image URL, tags, title, intro,
				// main ingredients, extra ingredients and steps. The steps value is stored as the
				// text getString returns.
				cai_pu_kind_search_result_arraylist.add(cai_pu_xiang_qing_map);
			}
			System.out.println(" cai_pu_detail_arraylist.size() = "+cai_pu_kind_search_result_arraylist.size());
	    } catch (Exception e) {
	        e.printStackTrace();
	        System.out.println("出问题了121212");
	    }
		
		return cai_pu_kind_search_result_arraylist;
	}
	
	/** 解析菜式搜索結果,取得每一个菜谱对象的 封面图片，标签列表，菜谱名称，菜谱简介，主料，辅料，做法步骤
	 * @param cai_pu_ming_zi_search_result_json_str 菜谱分类搜索结果的JSON数据
	 * @param kind_name_str 此次搜索的菜谱分类字符串
	 * @return List<Map<String, Object>> 一个ArrayList<Map<String, Object>> 菜谱数组
	 */
	public static List<Map<String, Object>> jieXiCaiPuKindSearchResultJson(String cai_pu_ming_zi_search_result_json_str, String kind_name_str, Context context){
		
		List<Map<String, Object>> cai_pu_kind_search_result_arraylist;
		cai_pu_kind_search_result_arraylist = new ArrayList<Map<String, Object>>();
		
		try {
	        // Same flow as the name search, but the total and cache keys are built from the
	        // category name with different prefixes. A name search and a category search with the
	        // same text therefore never share saved data.
	        JSONObject json = new JSONObject(cai_pu_ming_zi_search_result_json_str);
//			取得JSON格式的String类型中的菜谱详细内容部分				
	        JSONObject result =  json.getJSONObject("result");
//	        将 最大菜谱数量保存，保存至 max_downloaded_data_numbers_kind_of_菜谱分类名称
	        String  max_downloaded_data_numbers_kind_of_cai_pu_fen_lei_str = UtilString.getKindMaxSearchedSResultSaveUsedString(kind_name_str);
	        // Stored under the category total key and replaced on every page.
	        UtilEdit.saveInt(context, max_downloaded_data_numbers_kind_of_cai_pu_fen_lei_str, Integer.parseInt((result.getString("totalNum"))));
//			取得数组中的菜谱详细内容		
	        JSONArray array = result.getJSONArray("data");
	        // 以 "downloaded_data_fen_lei_of_"+菜谱分类名称 为名称保存当前菜谱分类已经下载的数据到本地
	        String saved_searched_result_data = UtilEdit.readString(context, UtilString.getKindSearchedSResultSaveUsedString(kind_name_str));
	        // Empty means no earlier page for this category; readString never returns null.
	        if (saved_searched_result_data != null  &&  !saved_searched_result_data.equals("")) {
//	        	如果保存的信息不为空，则需要 和历史保存的 信息进行链接
//	        	将保存的数组编程JSON数组
	        	JSONArray array_saved = new JSONArray(saved_searched_result_data);
//	        	将两个JSON数组链接起来
	        	String joinJSONArray = UtilJsonArray.joinJSONArray(array_saved, array);
	        	// Written before the items are parsed, like the name search.
	        	UtilEdit.saveString(context, UtilString.getKindSearchedSResultSaveUsedString(kind_name_str), joinJSONArray);
			}else {
//				如果没有保存过，则需要直接将当前数据保存到本地
				// 以 "downloaded_data_fen_lei_of_"+菜谱分类名称 为名称保存当前菜谱分类已经下载的数据到本地
				UtilEdit.saveString(context, UtilString.getKindSearchedSResultSaveUsedString(kind_name_str), array.toString());
			}
	        System.out.println("array.length() = "+array.length());
			
			for (int i = 0; i < array.length(); i++) {
				Map<String, Object> cai_pu_xiang_qing_map = new HashMap<String, Object>();
				JSONObject jsonObject = array.getJSONObject(i);
				// The albums array needs at least one element here too, or the loop stops with the
				// recipes parsed so far.
				JSONArray array01 = jsonObject.getJSONArray("albums");
		        System.out.println("array01.length() = "+array01.length());
//				第 i 个菜谱的 封面图片,只取第一張
				cai_pu_xiang_qing_map.put("cai_pu_cu_lue_tu_url", "" + array01.getString(0));
//				第 i 个菜谱的 菜谱标签列表
				cai_pu_xiang_qing_map.put("cai_pu_biao_qian", jsonObject.getString("tags"));
//				第 i 个菜谱的 菜谱名称
				cai_pu_xiang_qing_map.put("cai_pu_name", jsonObject.getString("title"));
//				第 i 个菜谱的 菜谱小知识
				cai_pu_xiang_qing_map.put("cai_pu_xiao_zhi_shi", jsonObject.getString("imtro"));
//				第 i 个菜谱的 主料
				cai_pu_xiang_qing_map.put("zhu_liao", jsonObject.getString("ingredients"));
//				第 i 个菜谱的 附料
				cai_pu_xiang_qing_map.put("fu_liao", jsonObject.getString("burden"));
//				第 i 个菜谱的 做法步骤
				cai_pu_xiang_qing_map.put("zuo_fa_bu_zhou", jsonObject.getString("steps"));
				cai_pu_kind_search_result_arraylist.add(cai_pu_xiang_qing_map);
			}
			System.out.println(" cai_pu_detail_arraylist.size() = "+cai_pu_kind_search_result_arraylist.size());
	    } catch (Exception e) {
	        e.printStackTrace();
	        System.out.println("出问题了121212");
	    }
		
		return cai_pu_kind_search_result_arraylist;
	}
	
	/** 解析菜谱步骤的网络数据
	 * @param  cai_pu_bu_zhou_json_str 收到的菜谱步骤的网络请求数据
	 * @param cai_pu_bu_zhou_image_arrayList 菜谱步骤图片地址列表，会被清空后重新填充
	 * @param cai_pu_bu_zhou_text_arrayList 菜谱步骤文字列表，会被清空后重新填充
	 * @return List<Map<String, Object>> 菜谱步骤列表
	 */
	public static List<Map<String, Object>> jieXiCaiPuBuZhouJson(String cai_pu_bu_zhou_json_str ,
//      将菜谱步骤的图片地址数组好文字数组，传递到方法中用于显示图片数据
		List<String> cai_pu_bu_zhou_image_arrayList ,
		List<String> cai_pu_bu_zhou_text_arrayList
														){
		
		// arrayList<菜谱步骤二级列表对象>
		List<Map<String, Object>> cai_pu_bu_zhou_arraylist;
		// The caller's image and text lists are emptied first and refilled in step order, so index
		// i in both lists and in the returned list is step i.
		cai_pu_bu_zhou_arraylist = new ArrayList<Map<String, Object>>();
		
		// 清除 菜谱步骤图片地址清单
		cai_pu_bu_zhou_image_arrayList.clear();
        cai_pu_bu_zhou_text_arrayList.clear();
		
		try {
	        // The input must be a bare JSON array whose elements carry img and step; anything else
	        // yields an empty result.
	        JSONArray array = new JSONArray(cai_pu_bu_zhou_json_str);
//			将JSON中的所有的String变成MapArrayList			
	        System.out.println("array.length() = "+array.length());
			for (int i = 0; i < array.length(); i++) {
				Map<String, Object> cai_pu_bu_zhou_map = new HashMap<String, Object>();
				JSONObject jsonObject = array.getJSONObject(i);
				
//		        将菜谱_第i步的图片地址添加到图片数据结构中，并用于显示图片
				cai_pu_bu_zhou_image_arrayList.add(jsonObject.getString("img"));
				// If an element lacks step, its image is already in the image list, so the image
				// list ends one entry longer than the text list.
				cai_pu_bu_zhou_text_arrayList.add(jsonObject.getString("step"));
				
//		        第 i 步的 图片地址
				cai_pu_bu_zhou_map.put("img_url", jsonObject.getString("img"));
//				第 i 步的 文字
				cai_pu_bu_zhou_map.put("bu_zhou_xiang_qing_text", jsonObject.getString("step"));
				
//				将解析得到的 这一个数据 添加到 总的 菜谱数组中
				cai_pu_bu_zhou_arraylist.add(cai_pu_bu_zhou_map);
			}
			System.out.println(" cai_pu_detail_arraylist.size()9999 = "+cai_pu_bu_zhou_arraylist.size());
			
	    } catch (Exception e) {
	        e.printStackTrace();
	        System.out.println("出问题了121212");
	    }
		// Returns the steps parsed before any failure, each with img_url and
		// bu_zhou_xiang_qing_text.
		return cai_pu_bu_zhou_arraylist;
	}
	
	/** 解析本地已保存的菜谱JSONArray字符串，转换为Map列表
	 * @param  cai_pu_saved_JSONArray__str 本地已保存的菜谱JSONArray字符串
	 * @return List<Map<String, Object>> 一个ArrayList<Map<String, Object>> 菜谱数组
	 */
	public static List<Map<String, Object>> jieXiCaiPuSavedJSONArrayJson(String cai_pu_saved_JSONArray__str){
		
		List<Map<String, Object>> cai_pu_kind_search_result_arraylist;
		// An empty or non-array string fails to parse and yields an empty list. This is the case
		// when readString finds no cached array and returns its empty default.
		cai_pu_kind_search_result_arraylist = new ArrayList<Map<String, Object>>();
		
		try {
//			将数组重新转换为JSON数组数据
	        JSONArray array = new JSONArray(cai_pu_saved_JSONArray__str);
//			将JSON中的所有的String变成MapArrayList			
	        System.out.println("array.length() = "+array.length());
			for (int i = 0; i < array.length(); i++) {
				Map<String, Object> cai_pu_xiang_qing_map = new HashMap<String, Object>();
				// Elements are the raw recipe objects cached by the search parsers, so the same
				// source keys are read here and mapped to the same seven keys, matching fresh
				// search results.
				JSONObject jsonObject = array.getJSONObject(i);
				JSONArray array01 = jsonObject.getJSONArray("albums");
		        System.out.println("array01.length() = "+array01.length());
//				第 i 个菜谱的 封面图片,只取第一張
				cai_pu_xiang_qing_map.put("cai_pu_cu_lue_tu_url", "" + array01.getString(0));
//				第 i 个菜谱的 菜谱标签列表
				cai_pu_xiang_qing_map.put("cai_pu_biao_qian", jsonObject.getString("tags"));
//				第 i 个菜谱的 菜谱名称
				cai_pu_xiang_qing_map.put("cai_pu_name", jsonObject.getString("title"));
//				第 i 个菜谱的 菜谱小知识
				cai_pu_xiang_qing_map.put("cai_pu_xiao_zhi_shi", jsonObject.getString("imtro"));
//				第 i 个菜谱的 主料
				cai_pu_xiang_qing_map.put("zhu_liao", jsonObject.getString("ingredients"));
//				第 i 个菜谱的 附料
				cai_pu_xiang_qing_map.put("fu_liao", jsonObject.getString("burden"));
//				第 i 个菜谱的 做法步骤
				cai_pu_xiang_qing_map.put("zuo_fa_bu_zhou", jsonObject.getString("steps"));
//				將數據加入到數組中
				cai_pu_kind_search_result_arraylist.add(cai_pu_xiang_qing_map);
			}
			System.out.println(" cai_pu_detail_arraylist.size() = "+cai_pu_kind_search_result_arraylist.size());
	    } catch (Exception e) {
	        e.printStackTrace();
	        System.out.println("出问题了121212");
	    }
		
		// A cached recipe with an empty albums array stops the loop, so only the recipes before it
		// are returned.
		return cai_pu_kind_search_result_arraylist;
	}
	
}
