/*
 * Static helpers that save and read ints and strings in one app-private preferences file named
 * "data". Every caller therefore shares one key space, so the key builders in UtilString keep
 * entries apart. Saves use commit, which writes before returning.
 */
package com.sx.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description: 参数存储
 */
public class UtilEdit {
	public static void saveInt(Context context, String str_constant, int int_number){
		final SharedPreferences shared_buffer=context.getSharedPreferences("data", Context.MODE_PRIVATE);
		final SharedPreferences.Editor edit = shared_buffer.edit();
		edit.putInt(str_constant, int_number);
		edit.commit();
	}
	/**
	 * 读取存在本地的Int型
	 * @param context      要读取Sharedpreferences 的当前Activity，一般是这里的this
	 * @param str_constant 读取数据的字符串常量
	 * @return 读取到的int型
	 */
	public static int readInt(Context context, String str_constant){
		final SharedPreferences shared_buffer=context.getSharedPreferences("data", Context.MODE_PRIVATE);
		// A missing key reads as 0, so an absent entry and a stored 0 look the same.
		return shared_buffer.getInt(str_constant, 0);
	}
	
	public static void saveString(Context context, String str_constant, String str_want_to_save){
		final SharedPreferences shared_buffer=context.getSharedPreferences("data", Context.MODE_PRIVATE);
		final SharedPreferences.Editor edit = shared_buffer.edit();
		edit.putString(str_constant, str_want_to_save);
		edit.commit();
	}
	
	public static String readString(Context context, String str_constant){
		final SharedPreferences shared_buffer=context.getSharedPreferences("data", Context.MODE_PRIVATE);
		// A missing key reads as an empty string rather than null. The search parsers test for
		// this to tell a first download from a later one.
		return shared_buffer.getString(str_constant, "");
	}
}
