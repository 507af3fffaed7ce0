// Stand-in for the app's school server (it cannot be had): the Java version's core endpoints.
package com.cydeto.schoolyard.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The Java version's paths under /cydeto-school-plus/: the account endpoints it shares with the
 * Kotlin version (login, SMS codes, activation, password reset: the same handlers and users), start
 * adverts and click reports, articles with collecting, read time and the
 * collection list. Its own state is seeded from java-core-seed.json and kept per store.
 */
public final class JavaCoreApi {

    /** The Java version's path root. */
    public static final String ROOT = "/cydeto-school-plus/";

    private static final Map<Store, JavaCoreApi> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    final JsonArray articles;
    /** {userId, articleId}, newest last. */
    final JsonArray collections;
    final JsonArray adverts;
    /** Reported advert clicks (the posted JSON). */
    public final List<JsonObject> clicks = new ArrayList<>();
    /** Reported read times: {userId, recordId, ms}. */
    public final List<JsonObject> readTimes = new ArrayList<>();

    private JavaCoreApi(JsonObject seed) {
        articles = J.a(seed, "articles");
        collections = J.a(seed, "collections");
        adverts = J.a(seed, "adverts");
    }

    /** The Java version's state of a server's store. */
    public static JavaCoreApi of(Store store) {
        return STATES.get(store);
    }

    /** The article ids the user has collected, newest first. */
    public synchronized List<Integer> collectedBy(int userId) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject c : J.list(collections)) {
            if (J.i(c, "userId") == userId) out.add(0, J.i(c, "articleId"));
        }
        return out;
    }

    static void register(Router r, Store store) {
        JavaCoreApi api = new JavaCoreApi(loadSeed());
        STATES.put(store, api);
        AccountApi.register(r, ROOT);
        r.get(ROOT + "appAdvertis/{appType}", q -> {
            JsonObject ad = J.find(api.adverts, "appType", q.varInt("appType"));
            if (ad == null) return J.obj("state", false);
            JsonObject o = ad.deepCopy();
            o.addProperty("priUrl", image(q, J.s(ad, "priUrl")));
            return o;
        });
        r.post(ROOT + "clickAdvertis/", q -> {
            synchronized (api) {
                api.clicks.add(q.jsonObject());
            }
            return Reply.envelope(200, "操作成功", null);
        });
        r.get(ROOT + "ads/queryAdsInfoDetail/{id}", q -> {
            JsonObject u = q.user();
            JsonObject a = api.article(q.varInt("id"));
            JsonObject o = J.pick(a, "recordId", "title", "tags", "shareDesc", "pushUserName", "pushTime");
            o.addProperty("img", image(q, J.s(a, "img")));
            o.addProperty("link", q.origin + ROOT.substring(1) + "ads/page/" + J.i(a, "recordId"));
            o.addProperty("isCollection", api.collectedBy(J.i(u, "id")).contains(J.i(a, "recordId")) ? 1 : 2);
            return o;
        });
        r.get(ROOT + "image/{name}", q -> Reply.bytes("image/png", Media.png(q.var("name"))));
        r.get(ROOT + "ads/page/{id}", q -> {
            JsonObject a = api.article(q.varInt("id"));
            return Reply.bytes("text/html; charset=utf-8",
                    ("<html><head><title>" + J.s(a, "title") + "</title></head><body>" + J.s(a, "body")
                            + "</body></html>").getBytes(StandardCharsets.UTF_8));
        });
        r.post(ROOT + "ads/collectionAds", q -> {
            int userId = J.i(q.user(), "id");
            int id = J.i(api.article(q.intOf("id", 0)), "recordId");
            int type = q.intOf("type", 0);
            synchronized (api) {
                boolean has = api.collectedBy(userId).contains(id);
                if (type == 1) {
                    if (!has) api.collections.add(J.obj("userId", userId, "articleId", id));
                    return Reply.envelope(200, "收藏成功", null);
                } else if (type == 2) {
                    for (int i = api.collections.size() - 1; i >= 0; i--) {
                        JsonObject c = api.collections.get(i).getAsJsonObject();
                        if (J.i(c, "userId") == userId && J.i(c, "articleId") == id) api.collections.remove(i);
                    }
                    return Reply.envelope(200, "取消收藏成功", null);
                }
            }
            throw new ApiError(400, "参数错误: type");
        });
        r.post(ROOT + "ads/browseTime", q -> {
            int userId = J.i(q.user(), "id");
            int id = J.i(api.article(q.intOf("recordId", 0)), "recordId");
            long ms = Long.parseLong(q.need("ms"));
            if (ms < 0) throw new ApiError(400, "参数错误: ms");
            synchronized (api) {
                api.readTimes.add(J.obj("userId", userId, "recordId", id, "ms", ms));
            }
            return Reply.envelope(200, "操作成功", null);
        });
        r.get(ROOT + "ads/appAdsCollectionList", q -> {
            int userId = J.i(q.user(), "id");
            List<JsonObject> rows = new ArrayList<>();
            for (int id : api.collectedBy(userId)) {
                JsonObject a = api.article(id);
                JsonObject o = J.pick(a, "title", "tags", "shareDesc", "pushUserName", "pushTime");
                o.addProperty("id", id);
                o.addProperty("img", image(q, J.s(a, "img")));
                o.addProperty("pushUserHead", "");
                o.addProperty("link", q.origin + ROOT.substring(1) + "ads/page/" + id);
                rows.add(o);
            }
            return J.page(rows, q.intOf("page", 1), q.intOf("pageSize", 10));
        });
    }

    /** The URL of a picture this API serves (a PNG drawn for its name). */
    private static String image(Request q, String name) {
        return q.origin + ROOT.substring(1) + "image/" + name;
    }

    private JsonObject article(int id) {
        JsonObject a = J.find(articles, "recordId", id);
        if (a == null) throw new ApiError(404, "文章不存在");
        return a;
    }

    private static JsonObject loadSeed() {
        try (InputStream in = JavaCoreApi.class.getResourceAsStream("/java-core-seed.json")) {
            if (in == null) throw new IOException("java-core-seed.json not on the class path");
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return J.GSON.fromJson(r, JsonObject.class);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
