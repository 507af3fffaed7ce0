// Stand-in for the LitePal library (org.litepal): only the members this app calls.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The tables behind LitePal, in the database file "litepal.db". Each model class has a table
 * of its simple name, made on first use, with an "id" key and one column per instance field of
 * a plain type (numbers, boolean, String, Date), named as the field; a model field named "id"
 * holds the key.
 */
public final class Tables {

    /**
     * The database name is fixed here, whereas LitePal takes it from litepal.xml.
     */
    private static final String DB_NAME = "litepal.db";

    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> made = new HashSet<>();

    private Tables() {
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (Tables.context != app) {
            // another start of the app (a new process): its database is opened anew
            if (db != null && db.isOpen()) db.close();
            db = null;
            made.clear();
        }
        Tables.context = app;
    }

    /** The database, with the model's table made if it is not there yet. */
    public static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (context == null) {
            throw new IllegalStateException("LitePal is not initialized: call LitePal.initialize(context)");
        }
        if (db == null) {
            db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        }
        if (made.add(modelClass)) {
            // A table is only made when it is missing, so a field added to a model later gets no
            // column here and SQLite refuses the writes that include it; LitePal itself builds and
            // upgrades tables from the models listed in its litepal.xml.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(modelClass.getSimpleName()).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(modelClass)) {
                Class<?> t = f.getType();
                String type = t == String.class ? "TEXT"
                        : t == float.class || t == Float.class || t == double.class || t == Double.class ? "REAL" : "INTEGER";
                sql.append(", ").append(f.getName()).append(' ').append(type);
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    static boolean save(LitePalSupport model) {
        Class<?> modelClass = model.getClass();
        SQLiteDatabase database = database(modelClass);
        try {
            ContentValues values = new ContentValues();
            for (Field f : columns(modelClass)) {
                put(values, f.getName(), f.get(model));
            }
            String table = modelClass.getSimpleName();
            if (model.baseObjId > 0
                    && database.update(table, values, "id = ?", new String[]{String.valueOf(model.baseObjId)}) > 0) {
                return true;
            }
            long key = database.insert(table, null, values);
            if (key == -1) {
                return false;
            }
            setKey(model, key);
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    /** The matching rows as models, in key order. */
    public static <T> List<T> find(Class<T> modelClass, String where, String[] args) {
        List<T> list = new ArrayList<>();
        List<Field> columns = columns(modelClass);
        try (Cursor c = database(modelClass).query(modelClass.getSimpleName(), null, where, args, null, null, "id")) {
            Constructor<T> make = modelClass.getDeclaredConstructor();
            make.setAccessible(true);
            while (c.moveToNext()) {
                T model = make.newInstance();
                setKey((LitePalSupport) model, c.getLong(c.getColumnIndexOrThrow("id")));
                for (Field f : columns) {
                    int index = c.getColumnIndex(f.getName());
                    if (index >= 0 && !c.isNull(index)) {
                        f.set(model, read(c, index, f.getType()));
                    }
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + modelClass.getName(), e);
        }
        return list;
    }

    /** The instance fields of plain types, from the model class up to LitePalSupport, less "id". */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()
                        && plain(f.getType()) && !f.getName().equalsIgnoreCase("id")) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static boolean plain(Class<?> t) {
        return t.isPrimitive() && t != char.class || t == String.class || t == Date.class || t == Integer.class
                || t == Long.class || t == Short.class || t == Byte.class || t == Float.class
                || t == Double.class || t == Boolean.class;
    }

    /** Records the row key on the model, and in its "id" field if it has one. */
    private static void setKey(LitePalSupport model, long key) throws IllegalAccessException {
        model.baseObjId = key;
        for (Class<?> c = model.getClass(); c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Class<?> t = f.getType();
                if (f.getName().equalsIgnoreCase("id") && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    if (t == int.class || t == Integer.class) {
                        f.set(model, (int) key);
                    } else if (t == long.class || t == Long.class) {
                        f.set(model, key);
                    }
                    return;
                }
            }
        }
    }

    private static void put(ContentValues values, String name, Object v) {
        if (v == null) {
            values.putNull(name);
        } else if (v instanceof Boolean) {
            values.put(name, (Boolean) v ? 1 : 0);
        } else if (v instanceof Date) {
            values.put(name, ((Date) v).getTime());
        } else if (v instanceof Float || v instanceof Double) {
            values.put(name, ((Number) v).doubleValue());
        } else if (v instanceof Number) {
            values.put(name, ((Number) v).longValue());
        } else {
            values.put(name, v.toString());
        }
    }

    private static Object read(Cursor c, int index, Class<?> t) {
        if (t == String.class) {
            return c.getString(index);
        } else if (t == int.class || t == Integer.class) {
            return c.getInt(index);
        } else if (t == long.class || t == Long.class) {
            return c.getLong(index);
        } else if (t == short.class || t == Short.class) {
            return c.getShort(index);
        } else if (t == byte.class || t == Byte.class) {
            return (byte) c.getInt(index);
        } else if (t == float.class || t == Float.class) {
            return c.getFloat(index);
        } else if (t == double.class || t == Double.class) {
            return c.getDouble(index);
        } else if (t == boolean.class || t == Boolean.class) {
            return c.getInt(index) != 0;
        }
        return new Date(c.getLong(index));
    }
}
