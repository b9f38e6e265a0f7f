// Stand-in for LitePal (not on Maven Central): opens the app's SQLite database.
package org.litepal.tablemanager;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

public class Connector {
    private static SQLiteDatabase database;

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            database = LitePalApplication.getContext().openOrCreateDatabase("litepal.db", 0, null);
        }
        return database;
    }
}
