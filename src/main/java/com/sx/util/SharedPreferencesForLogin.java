/*
 * Wraps one named, app-private SharedPreferences file as a string key-value store: the constructor
 * opens the file and later calls read, write or wipe it. Each write takes a fresh editor and
 * commits at once, so the value is stored before the call returns.
 */
package com.sx.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description: 以字符串键值对保存数据到SharedPreferences
 */
public class SharedPreferencesForLogin {
    Context context;
    SharedPreferences sp;  // 定义个SharedPreferences对象
    SharedPreferences.Editor editor;  // 编写和修改SharedPreferences对象要用到

    public SharedPreferencesForLogin(Context c, String name){
        context = c;
        // name类名+共享参数文件 0模式private
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // 编写和去修改SharedPreferences对象要用到
        editor = sp.edit();
    }

    // 存值，编写和修改SharedPreferences对象要用到
    public void putValue(String key, String value){
        editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    // 取值
    public String getValue(String key){
        // A key that was never saved reads as null.
        return sp.getString(key, null);
    }
    // 清除数据
    public void clear(){
        editor = sp.edit();
        editor.clear();
        editor.commit();
    }
}
