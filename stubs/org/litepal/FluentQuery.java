// Stand-in for LitePal (not served): a where clause waiting for the model class to read.
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** Rows matching the clause, in id order, as new model objects. */
    public <T> List<T> find(Class<T> type) {
        List<T> out = new ArrayList<>();
        List<Field> fields = LitePal.fields(type);
        // Always sorted by id here, and other field types are read as double; LitePal's find adds
        // no order unless one is set, and it maps types such as Date.
        try (Cursor c = LitePal.db(type).query(LitePal.table(type), null, LitePal.clause(conditions),
                LitePal.args(conditions), null, null, "id")) {
            Constructor<T> make = type.getDeclaredConstructor();
            make.setAccessible(true);
            while (c.moveToNext()) {
                T row = make.newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(row, c.getString(i));
                    else if (t == long.class || t == Long.class) f.set(row, c.getLong(i));
                    else if (t == int.class || t == Integer.class) f.set(row, c.getInt(i));
                    else if (t == short.class || t == Short.class) f.set(row, c.getShort(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(row, c.getInt(i) != 0);
                    else if (t == float.class || t == Float.class) f.set(row, c.getFloat(i));
                    else f.set(row, c.getDouble(i));
                }
                out.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot read " + type.getName(), e);
        }
        return out;
    }
}
