// Stand-in for the LitePal library (org.litepal): only the members this app calls.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.Tables;

import java.util.Collection;

/**
 * The app's SQLite database of LitePalSupport models (see {@link Tables} for the tables).
 * {@link #initialize} must be called first, as with the real library.
 */
public class LitePal {

    public static void initialize(Context context) {
        Tables.init(context);
    }

    /** The greatest value of a column, or null when the table has no row with one. */
    public static <T> T max(Class<?> modelClass, String columnName, Class<T> columnType) {
        try (Cursor c = Tables.database(modelClass).rawQuery(
                "SELECT MAX(" + columnName + ") FROM " + modelClass.getSimpleName(), null)) {
            if (!c.moveToFirst() || c.isNull(0)) {
                return null;
            }
            Object value;
            if (columnType == String.class) {
                value = c.getString(0);
            } else if (columnType == Integer.class || columnType == int.class) {
                value = c.getInt(0);
            } else if (columnType == Long.class || columnType == long.class) {
                value = c.getLong(0);
            } else if (columnType == Float.class || columnType == float.class) {
                value = c.getFloat(0);
            } else {
                value = c.getDouble(0);
            }
            @SuppressWarnings("unchecked") T t = (T) value;
            return t;
        }
    }

    /** Saves every model in one transaction; false, with nothing saved, if one fails. */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return true;
        }
        SQLiteDatabase db = Tables.database(collection.iterator().next().getClass());
        db.beginTransaction();
        try {
            for (T model : collection) {
                if (!model.save()) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    /** A query whose WHERE clause is the first argument, with the rest bound to its "?"s. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}
