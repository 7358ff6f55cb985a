// Stand-in for LitePal (not served): base of stored models; save() inserts the object as a new row.
package org.litepal.crud;

import android.content.ContentValues;

import java.lang.reflect.Field;

import org.litepal.LitePal;

public class LitePalSupport {
    /** Inserts this object and writes the new row id into its "id" field, if it has one. */
    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field f : LitePal.fields(getClass())) {
                Object v = f.get(this);
                if (f.getName().equalsIgnoreCase("id")) idField = f;
                else if (v == null) values.putNull(f.getName());
                else values.put(f.getName(), v instanceof Boolean ? ((Boolean) v ? "1" : "0") : String.valueOf(v));
            }
            // A new row is always inserted here. LitePal's save() updates the existing row instead
            // when the object was saved before.
            long id = LitePal.db(getClass()).insert(LitePal.table(getClass()), null, values);
            if (id == -1) return false;
            if (idField != null) {
                if (idField.getType() == int.class || idField.getType() == Integer.class) idField.set(this, (int) id);
                else idField.set(this, id);
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
