// Stand-in for LitePal (not on Maven Central): keeps a bean's String fields in a table of the app's SQLite
// database named after its class, one TEXT column a field.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataSupport {

    private static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (Field f : c.getDeclaredFields()) {
            // Only non-static String fields are stored, while LitePal also maps numeric, boolean
            // and date fields, which this stub drops.
            if (!Modifier.isStatic(f.getModifiers()) && f.getType() == String.class) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static SQLiteDatabase table(Class<?> c) {
        SQLiteDatabase db = Connector.getDatabase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + c.getSimpleName()
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(c)) {
            sql.append(", ").append(f.getName()).append(" TEXT");
        }
        db.execSQL(sql.append(")").toString());
        return db;
    }

    private ContentValues values() {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(getClass())) {
                if (f.get(this) != null) {
                    values.put(f.getName(), (String) f.get(this));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static String[] args(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    public boolean save() {
        // Unlike LitePal, the generated id is not written back to the bean, and the table is built
        // from the class on each call.
        return table(getClass()).insert(getClass().getSimpleName(), null, values()) != -1;
    }

    public int updateAll(String... conditions) {
        return table(getClass()).update(getClass().getSimpleName(), values(),
                conditions.length > 0 ? conditions[0] : null, args(conditions));
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        Cursor cursor = table(modelClass).query(modelClass.getSimpleName(), null, null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                T bean = modelClass.newInstance();
                for (Field f : fields(modelClass)) {
                    f.set(bean, cursor.getString(cursor.getColumnIndexOrThrow(f.getName())));
                }
                list.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return table(modelClass).delete(modelClass.getSimpleName(),
                conditions.length > 0 ? conditions[0] : null, args(conditions));
    }
}
