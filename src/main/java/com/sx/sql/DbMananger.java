/*
 * Constructing one opens the database for writing, which creates brainsharp.db if needed, then
 * closes it.
 */
package com.sx.sql;

import android.content.Context;

/**
 * 数据库管理：启动时打开一次数据库，第一次时创建
 */
public class DbMananger {

    public DbMananger(Context context) {
        DatabaseHelper helper = new DatabaseHelper(context);
        helper.getWritableDatabase();
        helper.close();
    }
}
