// Stand-in for the app's school server (it cannot be had): one incoming request.
package com.cydeto.schoolyard.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request as the handlers read it: path variables, parameters from the query string and the
 * urlencoded body together (the app sends some form fields as query), the JSON body, headers and
 * the user its Login-Token names.
 */
final class Request {

    final String method;
    final String path;
    final Headers headers;
    final String body;
    /** The body as sent (a multipart upload is binary). */
    byte[] raw = new byte[0];
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, String> vars;
    final Store store;
    /** "http://<host>/" as the client addressed this server; absolute URLs are built on it. */
    final String origin;
    private JsonElement json;

    Request(String method, String path, String query, Headers headers, String body,
            Map<String, String> vars, Store store, String origin) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body == null ? "" : body;
        this.vars = vars;
        this.store = store;
        this.origin = origin;
        parseForm(query);
        String type = headers.getFirst("Content-Type");
        boolean form = type != null && type.contains("x-www-form-urlencoded");
        boolean multipart = type != null && type.startsWith("multipart/");
        String t = this.body.trim();
        if (form || (!multipart && !t.isEmpty() && !t.startsWith("{") && !t.startsWith("[") && t.contains("="))) {
            parseForm(this.body);
        }
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.put(k, v);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A path variable ({name} in the route pattern). */
    String var(String name) {
        return vars.get(name);
    }

    int varInt(String name) {
        try {
            return Integer.parseInt(vars.get(name));
        } catch (RuntimeException e) {
            throw new ApiError(400, "参数错误: " + name);
        }
    }

    /** A query/form parameter, or null; a JSON body's top-level field counts too. */
    String str(String name) {
        String v = params.get(name);
        if (v == null && json() != null && json().isJsonObject() && J.has(json().getAsJsonObject(), name)) {
            JsonElement e = json().getAsJsonObject().get(name);
            v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return v == null || v.equals("null") ? null : v;
    }

    /** A parameter that must be there and not be empty. */
    String need(String name) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) throw new ApiError(400, "缺少参数: " + name);
        return v.trim();
    }

    int intOf(String name, int def) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数错误: " + name);
        }
    }

    /** The JSON body, or null when the body is not JSON. */
    JsonElement json() {
        if (json == null) {
            String t = body.trim();
            if (t.startsWith("{") || t.startsWith("[")) {
                try {
                    json = J.GSON.fromJson(t, JsonElement.class);
                } catch (RuntimeException e) {
                    throw new ApiError(400, "请求体不是合法的JSON");
                }
            }
        }
        return json;
    }

    /** The JSON object body; a missing or non-object body is refused. */
    JsonObject jsonObject() {
        JsonElement e = json();
        if (e == null || !e.isJsonObject()) throw new ApiError(400, "请求体必须是JSON对象");
        return e.getAsJsonObject();
    }

    String header(String name) {
        return headers.getFirst(name);
    }

    /** The user the Login-Token header names; refused with 401 when there is none. */
    JsonObject user() {
        String token = header("Login-Token");
        JsonObject u = token == null ? null : store.userByToken(token);
        if (u == null) throw new ApiError(401, "登录已失效，请重新登录");
        return u;
    }

    JsonObject student() {
        JsonObject u = user();
        if (J.i(u, "identity") != 1) throw new ApiError(403, "仅学生可用");
        return u;
    }

    JsonObject teacher() {
        JsonObject u = user();
        if (J.i(u, "identity") != 2) throw new ApiError(403, "仅老师可用");
        return u;
    }

    /** The absolute URL of a path under /school-plus/ ("files/book/1.zip"), as seen by the client. */
    String url(String rel) {
        if (rel == null || rel.isEmpty() || rel.startsWith("http://") || rel.startsWith("https://")) {
            return rel == null ? "" : rel;
        }
        return origin + SchoolServer.ROOT.substring(1) + rel;
    }
}
