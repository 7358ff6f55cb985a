// Stand-in for LitePal (not served): a small object store over Android's SQLite. Each model class gets a
// table named after the class, with an "id" row key and one column per instance field of a plain type.
// Conditions are a where clause with ? marks followed by its values.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> created = new HashSet<>();

    public static synchronized void initialize(Context context) {
        created.clear();
        if (helper != null) helper.close();
        // The name and version are fixed, and onCreate and onUpgrade do nothing. LitePal itself
        // reads both from litepal.xml and creates its mapped tables when the database is made.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    /** SQL type for a field type, or null when the field is not stored. */
    static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        return null;
    }

    /** Stored fields of the model, the "id" field included. */
    public static List<Field> fields(Class<?> type) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (java.lang.reflect.Modifier.isStatic(m) || java.lang.reflect.Modifier.isTransient(m) || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    public static synchronized SQLiteDatabase db(Class<?> type) {
        if (helper == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
        SQLiteDatabase db = helper.getWritableDatabase();
        if (created.add(type)) {
            // Tables appear on a class's first use, and a table that already exists keeps its
            // columns. LitePal alters its tables on a version upgrade.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(type) + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(type)) {
                if (!f.getName().equalsIgnoreCase("id")) sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    static String clause(String[] conditions) {
        return conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> type) {
        return where().find(type);
    }

    public static int update(Class<?> type, ContentValues values, long id) {
        return db(type).update(table(type), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int updateAll(Class<?> type, ContentValues values, String... conditions) {
        return db(type).update(table(type), values, clause(conditions), args(conditions));
    }

    public static int deleteAll(Class<?> type, String... conditions) {
        return db(type).delete(table(type), clause(conditions), args(conditions));
    }
}
