// Stand-in for LitePal (not on Maven Central): opens the app's SQLite database.
package org.litepal.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

public class Connector {
    private static SQLiteDatabase database;
    private static Context openedFor;

    public static synchronized SQLiteDatabase getDatabase() {
        Context context = LitePalApplication.getContext();
        if (database == null || !database.isOpen() || openedFor != context) {
            // The file name is fixed here, while LitePal takes it from litepal.xml.
            database = context.openOrCreateDatabase("litepal.db", 0, null);
            openedFor = context;
        }
        return database;
    }
}
