// Stand-in for the app's school server (it cannot be had): JSON helpers over Gson trees.
package com.cydeto.schoolyard.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

/** Short helpers for building and reading Gson trees. */
final class J {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private J() {
    }

    /** An object from key/value pairs: obj("id", 1, "name", "x"). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], tree(kv[i + 1]));
        }
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return GSON.toJsonTree(v);
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    /** The string at k, "" when absent or null. */
    static String s(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsString() : "";
    }

    static int i(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsInt() : 0;
    }

    static long l(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsLong() : 0L;
    }

    static double d(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsDouble() : 0.0;
    }

    static boolean b(JsonObject o, String k) {
        return has(o, k) && o.get(k).getAsBoolean();
    }

    static JsonArray a(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    /** The objects of an array, as a list view copy. */
    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    static List<JsonObject> filter(JsonArray a, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** The first object whose numeric key equals v, or null. */
    static JsonObject find(JsonArray a, String k, long v) {
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (has(o, k) && o.get(k).getAsLong() == v) return o;
        }
        return null;
    }

    /** A shallow copy holding only the given keys (absent keys stay absent). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (o.has(k)) out.add(k, o.get(k).deepCopy());
        return out;
    }

    /** The strings of an array. */
    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) if (!e.isJsonNull()) out.add(e.getAsString());
        return out;
    }

    /** One page (1-based) of rows as {"data":[...],"page","pageSize","total"}, as PageResult reads it. */
    static JsonObject page(List<JsonObject> rows, int page, int pageSize) {
        int p = Math.max(page, 1);
        int n = pageSize <= 0 ? 10 : pageSize;
        int from = Math.min((p - 1) * n, rows.size());
        int to = Math.min(from + n, rows.size());
        return obj("data", arr(rows.subList(from, to)), "page", p, "pageSize", n, "total", rows.size());
    }
}
