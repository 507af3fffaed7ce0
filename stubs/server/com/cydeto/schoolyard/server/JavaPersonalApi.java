// Stand-in for the app's school server (it cannot be had): the Java version's personal-page endpoints.
package com.cydeto.schoolyard.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * The Java version's personal page: VIP flag, shopping addresses (default address, add, edit,
 * delete), gifts (list by state, receive), level exam results, the head image upload
 * (oss/upload), wish cards (eligibility, list, detail, upload keys, the OSS form upload they
 * allow, the reimbursement application) and the webcast playback service (course list, video
 * list, video files) that the app addresses by its own host (the client sends it here). State is
 * seeded from java-personal-seed.json and kept per store.
 */
public final class JavaPersonalApi {

    static final String ROOT = JavaCoreApi.ROOT;
    static final String ERP = "/erp/";
    static final String WEBCAST = "/cloud-webcast/";
    /** Where the issued OSS policies post to (the wish card images). */
    static final String OSS = "/oss/wishcard";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final Map<Store, JavaPersonalApi> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    final JsonArray vipUsers;
    final JsonArray addresses;
    final JsonArray gifts;
    final JsonArray levelExams;
    final JsonArray playbackCourses;
    final JsonArray wishCards;
    /** Uploaded files (head images, wish card images) by name. */
    final Map<String, byte[]> files = new HashMap<>();
    /** Issued OSS upload keys by key: {key, filePath, policy, signature, accessKeyId, userId, stored}. */
    final Map<String, JsonObject> uploadKeys = new LinkedHashMap<>();
    private int nextId = 1000;

    private JavaPersonalApi(JsonObject seed) {
        vipUsers = J.a(seed, "vipUsers");
        addresses = J.a(seed, "addresses");
        gifts = J.a(seed, "gifts");
        levelExams = J.a(seed, "levelExams");
        playbackCourses = J.a(seed, "playbackCourses");
        wishCards = J.a(seed, "wishCards");
        LocalDate today = LocalDate.now();
        for (JsonObject g : J.list(gifts)) {
            g.addProperty("createTime", TIME.format(today.plusDays(J.i(g, "createDayOffset"))
                    .atTime(LocalTime.parse(J.s(g, "createClock")))));
        }
        for (JsonObject c : J.list(playbackCourses)) {
            LocalDateTime begin = today.plusDays(J.i(c, "beginDayOffset")).atTime(LocalTime.parse(J.s(c, "beginClock")));
            c.addProperty("planBeginTime", TIME.format(begin));
            c.addProperty("planEndTime", TIME.format(begin.plusMinutes(J.i(c, "minutes"))));
            int n = 0;
            for (JsonObject v : J.list(J.a(c, "videos"))) {
                v.addProperty("beginTime", TIME.format(begin.plusMinutes(50L * n++)));
            }
        }
        for (JsonObject w : J.list(wishCards)) {
            w.addProperty("expirationTime", TIME.format(today.plusDays(J.i(w, "expirationDayOffset")).atTime(23, 59, 59)));
            w.addProperty("applyTime", w.has("applyDayOffset")
                    ? TIME.format(today.plusDays(J.i(w, "applyDayOffset")).atTime(10, 0)) : "");
        }
    }

    /** The personal-page state of a server's store. */
    public static JavaPersonalApi of(Store store) {
        return STATES.get(store);
    }

    /** A copy of one part of the state by its seed name ("addresses", "gifts", "wishCards", ...). */
    public synchronized JsonArray read(String name) {
        switch (name) {
            case "addresses": return addresses.deepCopy();
            case "gifts": return gifts.deepCopy();
            case "wishCards": return wishCards.deepCopy();
            case "levelExams": return levelExams.deepCopy();
            case "playbackCourses": return playbackCourses.deepCopy();
            default: return null;
        }
    }

    /** The bytes of an uploaded file by its name or the URL the server gave for it, or null. */
    public synchronized byte[] uploaded(String url) {
        return url == null ? null : files.get(url.substring(url.lastIndexOf('/') + 1));
    }

    static void register(Router r, Store store) {
        JavaPersonalApi api = new JavaPersonalApi(loadSeed());
        STATES.put(store, api);

        r.get(ERP + "studentProduct/vip", q -> {
            int uid = J.i(q.user(), "id");
            synchronized (api) {
                for (JsonElement e : api.vipUsers) if (e.getAsInt() == uid) return 1;
            }
            return 0;
        });

        // ---- shopping addresses ----
        r.get(ROOT + "userCollectAddress/", q -> {
            int uid = J.i(q.user(), "id");
            synchronized (api) {
                List<JsonObject> mine = J.filter(api.addresses, a -> J.i(a, "userId") == uid);
                mine.sort((a, b) -> Boolean.compare(J.b(b, "isDefault"), J.b(a, "isDefault")));
                return J.arr(mine);
            }
        });
        r.get(ROOT + "userCollectAddress/{id}", q -> {
            int uid = J.i(q.user(), "id");
            synchronized (api) {
                return api.address(uid, q.varInt("id")).deepCopy();
            }
        });
        r.post(ROOT + "userCollectAddress/", q -> {
            int uid = J.i(q.user(), "id");
            JsonObject in = q.jsonObject();
            synchronized (api) {
                JsonObject a = J.obj("id", api.nextId++, "userId", uid);
                api.fill(a, in);
                api.addresses.add(a);
                api.keepOneDefault(uid, a);
            }
            return Reply.envelope(200, "添加成功", null);
        });
        r.put(ROOT + "userCollectAddress/{id}", q -> {
            int uid = J.i(q.user(), "id");
            JsonObject in = q.jsonObject();
            synchronized (api) {
                JsonObject a = api.address(uid, q.varInt("id"));
                JsonObject copy = a.deepCopy();
                api.fill(copy, in);
                for (Map.Entry<String, JsonElement> e : copy.entrySet()) a.add(e.getKey(), e.getValue());
                api.keepOneDefault(uid, a);
            }
            return Reply.envelope(200, "保存成功", null);
        });
        r.delete(ROOT + "userCollectAddress/{id}", q -> {
            int uid = J.i(q.user(), "id");
            synchronized (api) {
                api.addresses.remove(api.address(uid, q.varInt("id")));
            }
            return Reply.envelope(200, "删除成功", null);
        });

        // ---- gifts ----
        r.get(ROOT + "userGift/self/{state}", q -> {
            int uid = J.i(q.user(), "id");
            int state = q.varInt("state");
            synchronized (api) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject g : J.filter(api.gifts, g -> J.i(g, "userId") == uid && J.i(g, "state") == state)) {
                    JsonObject o = g.deepCopy();
                    o.addProperty("giftImg", image(q, J.s(g, "giftImg")));
                    out.add(o);
                }
                out.sort((a, b) -> J.s(b, "createTime").compareTo(J.s(a, "createTime")));
                return J.arr(out);
            }
        });
        r.put(ROOT + "userGift/state/{id}/self", q -> {
            int uid = J.i(q.user(), "id");
            synchronized (api) {
                JsonObject g = J.find(api.gifts, "id", q.varInt("id"));
                if (g == null || J.i(g, "userId") != uid) throw new ApiError(404, "礼品不存在");
                if (J.i(g, "state") != 1) throw new ApiError(400, "该礼品已领取");
                JsonObject address = null;
                for (JsonObject a : J.list(api.addresses)) {
                    if (J.i(a, "userId") == uid && J.b(a, "isDefault")) address = a;
                }
                if (address == null) throw new ApiError(400, "请先添加默认收货地址");
                for (String k : new String[]{"collectUserName", "mobile", "province", "city", "area", "roadDetail"}) {
                    g.addProperty(k, J.s(address, k));
                }
                g.addProperty("addressId", J.i(address, "id"));
                g.addProperty("state", 2);
                g.addProperty("receiveType", 1);
                g.addProperty("logisticsName", "顺丰速运");
                g.addProperty("logisticsOrder", String.format(Locale.ROOT, "SF%010d", 3_000_000_000L + J.i(g, "id")));
                g.addProperty("giftTime", TIME.format(LocalDateTime.now()));
            }
            return Reply.envelope(200, "领取成功", null);
        });

        // ---- level exams ----
        r.get(ROOT + "grade/myGradeInfo/", q -> {
            int uid = J.i(q.user(), "id");
            synchronized (api) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject e : J.filter(api.levelExams, e -> J.i(e, "userId") == uid)) {
                    JsonObject o = e.deepCopy();
                    o.remove("userId");
                    o.addProperty("linkUrl", q.origin + ROOT.substring(1) + "grade/page/" + J.i(e, "gradeStudentInfoId"));
                    out.add(o);
                }
                return J.arr(out);
            }
        });
        r.get(ROOT + "grade/page/{id}", q -> {
            JsonObject e;
            synchronized (api) {
                e = J.find(api.levelExams, "gradeStudentInfoId", q.varInt("id"));
            }
            if (e == null) return Reply.text(404, "not found");
            return Reply.bytes("text/html; charset=utf-8", Media.html(J.s(e, "gradeName") + " " + J.s(e, "level"),
                    J.b(e, "pass") ? "通过，成绩 " + J.d(e, "totalScore")
                            : J.d(e, "totalScore") == 0 ? "成绩未录入" : "未通过，成绩 " + J.d(e, "totalScore")));
        });

        r.get(ROOT + "personal/file/{name}", q -> api.file(q.var("name")));
        // Head images go through oss/upload, which JavaClassApi serves.

        // ---- wish cards ----
        r.get(ERP + "student/product/wish/card/isEligible", q -> {
            int uid = J.i(q.user(), "id");
            synchronized (api) {
                return !J.filter(api.wishCards, w -> J.i(w, "userId") == uid).isEmpty();
            }
        });
        r.get(ERP + "student/product/wish/card/dict", q -> {
            int uid = J.i(q.user(), "id");
            synchronized (api) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject w : J.filter(api.wishCards, w -> J.i(w, "userId") == uid)) out.add(api.card(q, w));
                return J.arr(out);
            }
        });
        r.get(ERP + "student/product/wish/card/{id}/dict", q -> {
            int uid = J.i(q.user(), "id");
            synchronized (api) {
                return api.card(q, api.wishCard(uid, q.varInt("id")));
            }
        });
        r.get(ERP + "student/product/wish/card/upload/key", q -> {
            int uid = J.i(q.user(), "id");
            String key = UUID.randomUUID().toString().replace("-", "");
            JsonObject k = J.obj("key", key, "filePath", "wishcard/" + key + ".jpg",
                    "encodedPolicy", UUID.randomUUID().toString(), "postSignature", UUID.randomUUID().toString(),
                    "accessKeyId", "stand-in-" + uid, "userId", uid, "stored", false);
            synchronized (api) {
                api.uploadKeys.put(key, k);
            }
            JsonObject o = J.pick(k, "key", "filePath", "encodedPolicy", "postSignature", "accessKeyId");
            o.addProperty("postUrl", q.origin + OSS.substring(1));
            return o;
        });
        r.post(OSS, q -> {
            Map<String, Part> parts = new HashMap<>();
            for (Part p : Part.parse(q)) parts.put(p.name, p);
            String path = text(parts.get("key"));
            synchronized (api) {
                JsonObject k = null;
                for (JsonObject c : api.uploadKeys.values()) if (J.s(c, "filePath").equals(path)) k = c;
                // Alibaba Cloud OSS verifies a form upload by checking the signature against the
                // policy with the account's secret key, and applies the policy's expiry and
                // conditions. This stub instead compares the posted policy, signature and
                // OSSAccessKeyId with the strings it issued for that file path, and accepts each
                // key only once.
                if (k == null || J.b(k, "stored")
                        || !J.s(k, "encodedPolicy").equals(text(parts.get("policy")))
                        || !J.s(k, "postSignature").equals(text(parts.get("signature")))
                        || !J.s(k, "accessKeyId").equals(text(parts.get("OSSAccessKeyId")))) {
                    return Reply.text(403, "AccessDenied");
                }
                Part file = parts.get("file");
                if (file == null || file.content.length == 0) return Reply.text(400, "InvalidArgument");
                api.files.put(J.s(k, "key") + ".jpg", file.content);
                k.addProperty("stored", true);
            }
            return new Reply(204, "text/plain", new byte[0]);
        });
        r.get(OSS + "/{name}", q -> api.file(q.var("name")));
        r.put(ERP + "student/product/wish/card/apply/returns", q -> {
            int uid = J.i(q.user(), "id");
            JsonObject in = q.jsonObject();
            synchronized (api) {
                JsonObject w = api.wishCard(uid, J.i(in, "id"));
                if (J.i(w, "status") != 1) throw new ApiError(400, "该心愿卡不能申请");
                if (LocalDateTime.parse(J.s(w, "expirationTime"), TIME).isBefore(LocalDateTime.now())) {
                    throw new ApiError(400, "心愿卡已过期");
                }
                List<String> names = new ArrayList<>();
                for (String key : J.strings(J.a(in, "imgFileKeys"))) {
                    JsonObject k = api.uploadKeys.get(key);
                    if (k == null || J.i(k, "userId") != uid || !J.b(k, "stored")) {
                        throw new ApiError(400, "图片凭证无效");
                    }
                    names.add(key + ".jpg");
                }
                if (names.isEmpty()) throw new ApiError(400, "请上传图片凭证");
                w.addProperty("imageUrls", String.join(",", names));
                w.addProperty("status", 0);
                w.addProperty("applyTime", TIME.format(LocalDateTime.now()));
            }
            return Reply.envelope(200, "申请成功", null);
        });

        // ---- webcast playback (App-Code School-Student) ----
        r.get(WEBCAST + "room/student/self", q -> {
            int uid = api.webcastUser(q);
            int type = q.intOf("type", 0);
            int status = q.intOf("status", 3);
            int start = q.intOf("start", 0);
            int size = q.intOf("pageSize", 10);
            synchronized (api) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : J.filter(api.playbackCourses,
                        c -> J.i(c, "userId") == uid && J.i(c, "type") == type && J.i(c, "status") == status)) {
                    rows.add(J.pick(c, "uuid", "title", "teacherName", "planBeginTime", "planEndTime"));
                }
                rows.sort((a, b) -> J.s(b, "planBeginTime").compareTo(J.s(a, "planBeginTime")));
                int from = Math.min(Math.max(start, 0) * size, rows.size());
                int to = Math.min(from + size, rows.size());
                return J.obj("data", J.arr(rows.subList(from, to)), "total", rows.size());
            }
        });
        r.get(WEBCAST + "room/vod/key/{type}/{joinKey}", q -> {
            int uid = api.webcastUser(q);
            int type = q.varInt("type");
            synchronized (api) {
                // type 1: the key is the room's uuid; type 3: the timetable id of a university course
                String keyName = type == 1 ? "uuid" : type == 3 ? "timetableId" : null;
                if (keyName == null) throw new ApiError(400, "参数错误: type");
                JsonObject course = null;
                for (JsonObject c : J.list(api.playbackCourses)) {
                    if (J.i(c, "userId") == uid && J.s(c, keyName).equals(q.var("joinKey"))) course = c;
                }
                if (course == null) throw new ApiError(404, "直播间不存在");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject v : J.list(J.a(course, "videos"))) {
                    out.add(J.obj("url", q.origin + WEBCAST.substring(1) + "vod/" + J.s(v, "name"),
                            "beginTime", J.s(v, "beginTime"), "duration", J.d(v, "duration")));
                }
                return J.arr(out);
            }
        });
        r.get(WEBCAST + "vod/{name}", q -> {
            byte[] video = ("stand-in recording " + q.var("name")).getBytes(StandardCharsets.UTF_8);
            return Reply.bytes("video/mp4", video);
        });
    }

    // ---- helpers ----

    private int webcastUser(Request q) {
        if (!"School-Student".equals(q.header("App-Code"))) throw new ApiError(403, "应用标识错误");
        return J.i(q.student(), "id");
    }

    private JsonObject address(int uid, int id) {
        JsonObject a = J.find(addresses, "id", id);
        if (a == null || J.i(a, "userId") != uid) throw new ApiError(404, "收货地址不存在");
        return a;
    }

    /** Takes the posted address fields; the four the form requires must be there. */
    private void fill(JsonObject a, JsonObject in) {
        for (String k : new String[]{"collectUserName", "mobile", "roadDetail", "province", "city", "area"}) {
            if (J.s(in, k).trim().isEmpty()) throw new ApiError(400, "缺少参数: " + k);
            a.addProperty(k, J.s(in, k).trim());
        }
        for (String k : new String[]{"provinceCode", "cityCode", "areaCode"}) {
            if (J.i(in, k) <= 0) throw new ApiError(400, "请选择所在区域");
            a.addProperty(k, J.i(in, k));
        }
        a.addProperty("isDefault", J.b(in, "isDefault"));
    }

    /** One default address per user: the given one when it is default, else the oldest. */
    private void keepOneDefault(int uid, JsonObject chosen) {
        List<JsonObject> mine = J.filter(addresses, a -> J.i(a, "userId") == uid);
        if (J.b(chosen, "isDefault")) {
            for (JsonObject a : mine) if (a != chosen) a.addProperty("isDefault", false);
        } else if (mine.stream().noneMatch(a -> J.b(a, "isDefault")) && !mine.isEmpty()) {
            mine.get(0).addProperty("isDefault", true);
        }
    }

    private JsonObject wishCard(int uid, int id) {
        JsonObject w = J.find(wishCards, "id", id);
        if (w == null || J.i(w, "userId") != uid) throw new ApiError(404, "心愿卡不存在");
        return w;
    }

    /** A wish card as the app reads it: its images as URLs. */
    private JsonObject card(Request q, JsonObject w) {
        JsonObject o = J.pick(w, "id", "status", "language", "quarter", "productName", "actualFee", "payFee",
                "productSurchargeFee", "reimburseUserName", "expirationTime", "applyTime");
        List<String> urls = new ArrayList<>();
        for (String name : J.s(w, "imageUrls").split(",")) {
            if (!name.isEmpty()) urls.add(q.origin + OSS.substring(1) + "/" + name);
        }
        o.addProperty("imageUrls", String.join(",", urls));
        return o;
    }

    private Reply file(String name) {
        byte[] b;
        synchronized (this) {
            b = files.get(name);
        }
        if (b == null && name.endsWith(".png")) b = Media.png(name);
        return b == null ? Reply.text(404, "not found") : Reply.bytes(Media.contentType(name), b);
    }

    /** The URL of a picture this API serves (drawn for its name). */
    private static String image(Request q, String name) {
        return q.origin + ROOT.substring(1) + "personal/file/" + name;
    }

    private static String text(Part p) {
        return p == null ? "" : new String(p.content, StandardCharsets.UTF_8);
    }

    private static JsonObject loadSeed() {
        try (InputStream in = JavaPersonalApi.class.getResourceAsStream("/java-personal-seed.json")) {
            if (in == null) throw new IOException("java-personal-seed.json not on the class path");
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return J.GSON.fromJson(r, JsonObject.class);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
