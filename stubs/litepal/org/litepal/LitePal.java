// Stand-in for LitePal (org.litepal), which Maven Central does not serve: only the members this app
// calls. The rows of each model class are kept as JSON in the app's files directory
// (files/litepal/<class name>.json) instead of an SQLite table.
package org.litepal;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class LitePal {
    private static final Gson GSON = new Gson();

    private LitePal() {
    }

    /** The largest value of a column, or null when the table is empty. */
    public static synchronized <T> T max(Class<?> modelClass, String columnName, Class<T> columnType) {
        T max = null;
        for (Object row : rows(modelClass)) {
            Object v = field(row, columnName);
            if (v == null) continue;
            if (max == null || compare(v, max) > 0) max = columnType.cast(v);
        }
        return max;
    }

    /** Adds the rows to their class's table. */
    public static synchronized <T> boolean saveAll(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) return true;
        Class<?> type = collection.iterator().next().getClass();
        JsonArray table = read(type);
        for (T row : collection) table.add(GSON.toJsonTree(row));
        write(type, table);
        return true;
    }

    /** Conditions of the form "column LIKE ?" or "column = ?" (joined with AND), one argument each. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static final class FluentQuery {
        private final String[] conditions;

        FluentQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            String[] clauses = conditions.length == 0 ? new String[0] : conditions[0].split("(?i)\\s+and\\s+");
            List<T> out = new ArrayList<>();
            synchronized (LitePal.class) {
                for (T row : rows(modelClass)) {
                    boolean ok = true;
                    for (int i = 0; i < clauses.length && ok; i++) {
                        String[] p = clauses[i].trim().split("\\s+");
                        Object v = field(row, p[0]);
                        String value = v == null ? "" : String.valueOf(v);
                        String arg = i + 1 < conditions.length ? conditions[i + 1] : "";
                        ok = p[1].equalsIgnoreCase("like") ? like(value, arg) : value.equals(arg);
                    }
                    if (ok) out.add(row);
                }
            }
            return out;
        }
    }

    private static boolean like(String value, String pattern) {
        StringBuilder re = new StringBuilder();
        for (char c : pattern.toLowerCase(Locale.ROOT).toCharArray()) {
            if (c == '%') re.append(".*");
            else if (c == '_') re.append('.');
            else re.append(java.util.regex.Pattern.quote(String.valueOf(c)));
        }
        return value.toLowerCase(Locale.ROOT).matches(re.toString());
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        return ((Comparable<Object>) a).compareTo(b);
    }

    private static <T> List<T> rows(Class<T> type) {
        List<T> out = new ArrayList<>();
        for (JsonElement e : read(type)) out.add(GSON.fromJson(e, type));
        return out;
    }

    private static Object field(Object row, String name) {
        for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equalsIgnoreCase(name)) {
                    try {
                        f.setAccessible(true);
                        return f.get(row);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalArgumentException("no column " + name + " in " + row.getClass().getName());
    }

    private static File file(Class<?> type) {
        Context app = Utils.getApp();
        File dir = new File(app.getFilesDir(), "litepal");
        dir.mkdirs();
        return new File(dir, type.getName() + ".json");
    }

    private static JsonArray read(Class<?> type) {
        File f = file(type);
        if (!f.isFile()) return new JsonArray();
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException | RuntimeException e) {
            return new JsonArray();
        }
    }

    private static void write(Class<?> type, JsonArray table) {
        try {
            Files.write(file(type).toPath(), GSON.toJson(table).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
