// Stand-in for the app's school server (it cannot be had): the Java version's sign-in and ratings.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The Java version's sign-in under /cydeto-school-plus/ (signRecordList by type, attend with its
 * result codes, the sign point of a lesson, the questionnaire a lesson asks before signing, the
 * gift adverts) and its lesson ratings (the student's lessons to rate and rated, details,
 * publishing and editing; the teacher's classes, summary and rating list). Lessons, classes,
 * products and signs are the store's own (the Kotlin version sees the same signs); the sign
 * points, questionnaires, star levels and ratings are seeded from java-sign-seed.json.
 */
public final class JavaSignApi {

    private static final String ROOT = JavaCoreApi.ROOT;
    private static final Map<Store, JavaSignApi> STATES = Collections.synchronizedMap(new WeakHashMap<>());
    private static final long MINUTE = 60_000L;
    private static final long DAY = 86_400_000L;
    private static final String[] LEVEL_KEYS = {"oneStarList", "towStarList", "threeStarList", "fourStarList", "fiveStarList"};

    /** {teachbaseId, latitude, longitude (bd09ll), signRadius (m)}. */
    final JsonArray signPoints;
    /** The lessons signed on the map, inside the sign point's radius. */
    public final List<Integer> locationLessons = new ArrayList<>();
    /** Products whose owner signs in on the agreement login page first (attend answers 5). */
    public final List<String> loginPageProducts = new ArrayList<>();
    /** {id, isGift, classTableIds[], surveyLibraryModels[], giftName, detail, imgUlr, giftStock}. */
    final JsonArray surveys;
    /** Submitted answers: {userId, classTableId, surveyId, surveyLibraryModels[], winning}. */
    public final List<JsonObject> surveyAnswers = new ArrayList<>();
    /** Gift adverts {appType, serviceType, priUrl}. */
    final JsonArray giftAds;
    /** The star levels' {desc, tagList} keyed oneStarList ... fiveStarList. */
    final JsonObject levels;
    /** Ratings {userId, classTableId, level, review, discussTagList[], imgsList[], scoreTime}. */
    public final JsonArray comments;
    /** How long a rating may be edited after it was given, in minutes. */
    final long editMinutes;
    private final Store store;

    private JavaSignApi(JsonObject seed, Store store) {
        signPoints = J.a(seed, "signPoints");
        for (JsonElement e : J.a(seed, "locationLessons")) locationLessons.add(e.getAsInt());
        for (JsonElement e : J.a(seed, "loginPageProducts")) loginPageProducts.add(e.getAsString());
        surveys = J.a(seed, "surveys");
        giftAds = J.a(seed, "giftAds");
        levels = seed.has("levels") ? seed.getAsJsonObject("levels") : new JsonObject();
        this.store = store;
        editMinutes = J.l(seed, "editMinutes");
        comments = J.a(seed, "comments");
        for (JsonObject c : J.list(comments)) {
            c.addProperty("scoreTime", store.now() + J.l(c, "scoreOffsetMinutes") * MINUTE);
        }
    }

    /** The sign and rating state of a server's store. */
    public static JavaSignApi of(Store store) {
        return STATES.get(store);
    }

    /** The user's rating of a lesson, or null. */
    public synchronized JsonObject comment(int userId, int classTableId) {
        for (JsonObject c : J.list(comments)) {
            if (J.i(c, "userId") == userId && J.i(c, "classTableId") == classTableId) return c;
        }
        return null;
    }

    /** The student's sign of a lesson (shared with the Kotlin version), or null. */
    public JsonObject attend(int userId, int classTableId) {
        synchronized (store) {
            return attendOf(store, classTableId, userId);
        }
    }

    static void register(Router r, Store store) {
        JavaSignApi api = new JavaSignApi(loadSeed(), store);
        STATES.put(store, api);
        r.get(ROOT + "signRecordList", q -> api.signList(q));
        r.post(ROOT + "attend", q -> api.attend(q));
        r.get(ROOT + "signPosition", q -> api.signPoint(q));
        r.get(ROOT + "survey/getService/{classTableId}", q -> api.survey(q));
        r.post(ROOT + "survey", q -> api.answer(q));
        r.get(ROOT + "appCarouselAdvertis2/{appType}/{serviceType}", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : J.list(api.giftAds)) {
                if (J.i(a, "appType") == q.varInt("appType") && J.i(a, "serviceType") == q.varInt("serviceType")) {
                    JsonObject o = a.deepCopy();
                    o.addProperty("priUrl", image(q, J.s(a, "priUrl")));
                    out.add(o);
                }
            }
            return J.arr(out);
        });
        r.get(ROOT + "courseComment/noCommentList", q -> api.toRate(q));
        r.get(ROOT + "courseComment/commentList", q -> api.rated(q));
        r.get(ROOT + "courseComment/{classTableId}", q -> api.details(q));
        r.post(ROOT + "courseComment", q -> api.rate(q));
        r.get(ROOT + "courseComment/switchClass/{classId}", q -> api.teacherClasses(q));
        r.get(ROOT + "courseComment/commentSum/{classId}", q -> api.summary(q));
        r.get(ROOT + "courseComment/commentListForTeacher", q -> api.teacherRatings(q));
    }

    // ---- lessons ----

    private static long begin(Store s, JsonObject t) {
        return s.millis(s.date(J.s(t, "date")), J.s(t, "beginTime"));
    }

    private static long end(Store s, JsonObject t) {
        return s.millis(s.date(J.s(t, "date")), J.s(t, "endTime"));
    }

    private static boolean ended(Store s, JsonObject t) {
        return J.i(t, "status") == 2 || end(s, t) < s.now();
    }

    private static JsonObject attendOf(Store s, int classTableId, int userId) {
        for (JsonObject a : J.list(s.attends)) {
            if (J.i(a, "classTableId") == classTableId && J.i(a, "userId") == userId) return a;
        }
        return null;
    }

    /** The (not cancelled) lessons of the student's classes, of one class unless classId is 0, oldest first. */
    private static List<JsonObject> lessonsOf(Store s, int userId, int classId) {
        List<JsonObject> out = J.filter(s.classTables, t -> {
            JsonObject c = s.classOf(J.i(t, "classId"));
            return c != null && s.inClass(c, userId) && J.i(t, "status") != -1
                    && (classId == 0 || J.i(t, "classId") == classId);
        });
        out.sort(Comparator.comparingLong(t -> begin(s, t)));
        return out;
    }

    /** The student's lesson named by the request, else refused. */
    private static JsonObject ownLesson(Store s, int userId, int classTableId) {
        JsonObject t = J.find(s.classTables, "classTableId", classTableId);
        JsonObject c = t == null ? null : s.classOf(J.i(t, "classId"));
        if (c == null || !s.inClass(c, userId)) throw new ApiError(404, "课程不存在");
        return t;
    }

    /** The product id as the Java version reads it: the number in "SP1001301". */
    private static int productNumber(JsonObject p) {
        String digits = p == null ? "" : J.s(p, "studentProductId").replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static int language(JsonObject cls) {
        switch (J.s(cls, "language")) {
            case "日语": return 1;
            case "韩语": return 2;
            case "英语": return 3;
            case "法语": return 4;
            case "德语": return 5;
            case "西班牙语": return 6;
            default: return 0;
        }
    }

    /** A lesson as SignCourse, WaitRatingBean.Rating and RatedBean.Rated read it. */
    private JsonObject lessonJson(Request q, JsonObject t, JsonObject student) {
        Store s = q.store;
        JsonObject c = s.classOf(J.i(t, "classId"));
        JsonObject room = s.classroom(J.i(t, "classroomId"));
        JsonObject base = s.teachbase(J.i(t, "teachbaseId"));
        return J.obj("classTableId", J.i(t, "classTableId"), "classId", J.i(t, "classId"),
                "className", J.s(c, "className"), "classHeadImg", q.url(J.s(c, "classHeadImg")),
                "courseInfo", J.s(t, "courseInfo"), "beginTime", begin(s, t), "endTime", end(s, t),
                "teachbaseId", J.i(t, "teachbaseId"), "teachbaseName", J.s(base, "name"),
                "classroomName", J.s(room, "roomName"), "language", language(c),
                "teacherName", s.userName(s.user(J.i(c, "teacherId"))),
                "classType", J.i(t, "classType"), "classTypeName", J.i(t, "classType") == 2 ? "公开课" : "常规课",
                "studentName", s.userName(student),
                "studentProductId", productNumber(s.product(J.i(student, "id"), J.i(t, "classId"))));
    }

    // ---- sign-in ----

    /**
     * GET signRecordList?classId&type&page&pageSize: type 4 the class's lessons up to today (the
     * sign list), 1 today's lessons, 2 the ended lessons not signed (make-up), 3 the signs made,
     * newest first.
     */
    private Object signList(Request q) {
        Store s = q.store;
        JsonObject u = q.student();
        int uid = J.i(u, "id");
        int classId = q.intOf("classId", 0);
        int type = q.intOf("type", 0);
        LocalDate today = LocalDate.now(s.zone);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : lessonsOf(s, uid, classId)) {
            LocalDate day = s.date(J.s(t, "date"));
            JsonObject a = attendOf(s, J.i(t, "classTableId"), uid);
            boolean take = type == 4 ? !day.isAfter(today)
                    : type == 1 ? day.equals(today)
                    : type == 2 ? a == null && ended(s, t)
                    : type == 3 && a != null;
            if (!take) continue;
            JsonObject o = lessonJson(q, t, u);
            o.addProperty("signStatus", a != null ? 1 : 2);
            o.addProperty("signAfter", a != null ? J.i(a, "signAfter") : ended(s, t) ? 1 : 0);
            o.addProperty("newOld", 2);
            o.addProperty("signRadiusFlag", locationLessons.contains(J.i(t, "classTableId")) ? 1 : 0);
            if (a != null) o.addProperty("signDate", J.l(a, "signDate"));
            rows.add(o);
        }
        if (type == 3) rows.sort(Comparator.comparingLong((JsonObject o) -> J.l(o, "signDate")).reversed());
        return J.page(rows, q.intOf("page", 1), q.intOf("pageSize", 10));
    }

    private JsonObject signPointOf(int teachbaseId) {
        JsonObject p = J.find(signPoints, "teachbaseId", teachbaseId);
        if (p == null) throw new ApiError(404, "该校区未设置签到点");
        return p;
    }

    /** GET signPosition?classTableId&teachbaseId: where and from when the lesson is signed. */
    private Object signPoint(Request q) {
        Store s = q.store;
        JsonObject t = ownLesson(s, J.i(q.student(), "id"), q.intOf("classTableId", 0));
        JsonObject p = signPointOf(q.intOf("teachbaseId", J.i(t, "teachbaseId")));
        JsonObject room = s.classroom(J.i(t, "classroomId"));
        return J.obj("classRoomName", J.s(room, "roomName"),
                "signRadiusFlag", locationLessons.contains(J.i(t, "classTableId")) ? 1 : 0,
                "signRadius", J.i(p, "signRadius"), "latitude", J.d(p, "latitude"),
                "longitude", J.d(p, "longitude"), "beginTime", begin(s, t));
    }

    /**
     * POST attend (classTableId, attendType, longitude, latitude): data 1 signed (a make-up of an
     * ended lesson too), 3 signed late (after the lesson began), 2 signed before, 4 the product's
     * agreement is not signed, 5 the student signs in on the agreement login page first, 6 the
     * lesson's questionnaire is not answered yet (nothing recorded for 2, 4, 5, 6). A map lesson
     * is refused outside the sign point's radius.
     */
    private Object attend(Request q) {
        Store s = q.store;
        JsonObject u = q.student();
        int uid = J.i(u, "id");
        JsonObject t = ownLesson(s, uid, q.intOf("classTableId", 0));
        int id = J.i(t, "classTableId");
        if (attendOf(s, id, uid) != null) return 2;
        if (s.date(J.s(t, "date")).isAfter(LocalDate.now(s.zone))) throw new ApiError(400, "未到上课日期，不能签到");
        JsonObject product = s.product(uid, J.i(t, "classId"));
        if (product != null && J.i(product, "agreementStatus") == 1) return 4;
        if (product != null && loginPageProducts.contains(J.s(product, "studentProductId"))) return 5;
        JsonObject survey = surveyOf(id);
        if (survey != null && answerOf(uid, id) == null) return 6;
        double lat = Double.parseDouble(q.str("latitude") == null ? "0" : q.str("latitude"));
        double lng = Double.parseDouble(q.str("longitude") == null ? "0" : q.str("longitude"));
        if (locationLessons.contains(id)) {
            JsonObject p = signPointOf(J.i(t, "teachbaseId"));
            if (distance(lat, lng, J.d(p, "latitude"), J.d(p, "longitude")) > J.i(p, "signRadius")) {
                throw new ApiError(400, "不在签到范围内");
            }
        }
        boolean makeUp = ended(s, t);
        s.attends.add(J.obj("id", s.nextId(), "classTableId", id, "userId", uid, "signAfter", makeUp ? 1 : 0,
                "attendType", q.intOf("attendType", 1), "signDate", s.now(), "longitude", lng, "latitude", lat));
        return !makeUp && s.now() > begin(s, t) ? 3 : 1;
    }

    /** Metres between two points (haversine). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    // ---- questionnaires ----

    private JsonObject surveyOf(int classTableId) {
        for (JsonObject v : J.list(surveys)) {
            for (JsonElement e : J.a(v, "classTableIds")) if (e.getAsInt() == classTableId) return v;
        }
        return null;
    }

    private JsonObject answerOf(int userId, int classTableId) {
        for (JsonObject a : surveyAnswers) {
            if (J.i(a, "userId") == userId && J.i(a, "classTableId") == classTableId) return a;
        }
        return null;
    }

    /** GET survey/getService/{classTableId}: the lesson's questionnaire. */
    private Object survey(Request q) {
        ownLesson(q.store, J.i(q.student(), "id"), q.varInt("classTableId"));
        JsonObject v = surveyOf(q.varInt("classTableId"));
        if (v == null) throw new ApiError(404, "该课程没有问卷");
        return J.pick(v, "id", "name", "isGift", "surveyLibraryModels");
    }

    /**
     * POST survey/ {classTableId, surveyId, surveyLibraryModels[{surveyLibraryId, type, answer}]}:
     * every question answered (one option for type 1, one or more for 2, text for 3). A gift
     * questionnaire wins while its gift stock lasts.
     */
    private synchronized Object answer(Request q) {
        JsonObject u = q.student();
        JsonObject in = q.jsonObject();
        int classTableId = J.i(in, "classTableId");
        ownLesson(q.store, J.i(u, "id"), classTableId);
        JsonObject v = surveyOf(classTableId);
        if (v == null || J.i(v, "id") != J.i(in, "surveyId")) throw new ApiError(400, "问卷不存在");
        if (answerOf(J.i(u, "id"), classTableId) != null) throw new ApiError(400, "您已提交过问卷");
        List<JsonObject> answers = J.list(J.a(in, "surveyLibraryModels"));
        for (JsonObject question : J.list(J.a(v, "surveyLibraryModels"))) {
            JsonObject a = null;
            for (JsonObject x : answers) if (J.i(x, "surveyLibraryId") == J.i(question, "id")) a = x;
            String text = a == null ? "" : J.s(a, "answer").trim();
            int type = J.i(question, "type");
            List<String> picked = new ArrayList<>();
            if (type != 3) {
                for (String idx : text.split(",")) {
                    if (idx.isEmpty()) continue;
                    boolean known = false;
                    for (JsonObject o : J.list(J.a(question, "optionModels"))) known |= String.valueOf(J.i(o, "idx")).equals(idx);
                    if (!known) throw new ApiError(400, "选项不存在: " + idx);
                    picked.add(idx);
                }
            }
            boolean answered = type == 3 ? !text.isEmpty() : type == 1 ? picked.size() == 1 : !picked.isEmpty();
            if (!answered) throw new ApiError(400, "请完成第" + (J.list(J.a(v, "surveyLibraryModels")).indexOf(question) + 1) + "题");
        }
        boolean winning = J.b(v, "isGift") && J.i(v, "giftStock") > 0;
        if (winning) v.addProperty("giftStock", J.i(v, "giftStock") - 1);
        surveyAnswers.add(J.obj("userId", J.i(u, "id"), "classTableId", classTableId, "surveyId", J.i(v, "id"),
                "surveyLibraryModels", J.arr(answers), "winning", winning));
        return J.obj("winning", winning, "giftName", winning ? J.s(v, "giftName") : "",
                "detail", winning ? J.s(v, "detail") : "", "imgUlr", winning ? image(q, J.s(v, "imgUlr")) : "");
    }

    // ---- ratings: student ----

    private int editFlag(Store s, JsonObject c) {
        return s.now() - J.l(c, "scoreTime") > editMinutes * MINUTE ? 1 : 0;
    }

    private JsonObject withLevels(JsonObject o) {
        for (String k : LEVEL_KEYS) o.add(k, levels.has(k) ? levels.get(k).deepCopy() : J.obj("desc", "", "tagList", new JsonArray()));
        return o;
    }

    /** GET courseComment/noCommentList/?classId&page&pageSize: the ended lessons not rated yet, newest first. */
    private Object toRate(Request q) {
        Store s = q.store;
        JsonObject u = q.student();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : lessonsOf(s, J.i(u, "id"), q.intOf("classId", 0))) {
            if (ended(s, t) && comment(J.i(u, "id"), J.i(t, "classTableId")) == null) {
                rows.add(0, withLevels(lessonJson(q, t, u)));
            }
        }
        return J.page(rows, q.intOf("page", 1), q.intOf("pageSize", 10));
    }

    private JsonObject ratedJson(Request q, JsonObject c, JsonObject u) {
        JsonObject t = J.find(q.store.classTables, "classTableId", J.i(c, "classTableId"));
        JsonObject o = lessonJson(q, t, u);
        o.addProperty("scoreTime", J.l(c, "scoreTime"));
        o.addProperty("level", J.i(c, "level"));
        o.addProperty("review", J.s(c, "review"));
        JsonArray images = new JsonArray();
        for (String img : J.strings(J.a(c, "imgsList"))) images.add(q.url(img));
        o.add("imgsList", images);
        o.add("discussTagList", J.a(c, "discussTagList").deepCopy());
        o.addProperty("editFlag", editFlag(q.store, c));
        return o;
    }

    /** GET courseComment/commentList/?classId&page&pageSize: the student's ratings, newest first. */
    private synchronized Object rated(Request q) {
        JsonObject u = q.student();
        int classId = q.intOf("classId", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : J.list(comments)) {
            JsonObject t = J.find(q.store.classTables, "classTableId", J.i(c, "classTableId"));
            if (J.i(c, "userId") != J.i(u, "id") || t == null || (classId != 0 && J.i(t, "classId") != classId)) continue;
            rows.add(ratedJson(q, c, u));
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> J.l(o, "scoreTime")).reversed());
        return J.page(rows, q.intOf("page", 1), q.intOf("pageSize", 10));
    }

    /** GET courseComment/{classTableId}: the student's rating of the lesson with the star levels. */
    private synchronized Object details(Request q) {
        JsonObject u = q.student();
        ownLesson(q.store, J.i(u, "id"), q.varInt("classTableId"));
        JsonObject c = comment(J.i(u, "id"), q.varInt("classTableId"));
        if (c == null) throw new ApiError(404, "尚未评价该课程");
        return withLevels(ratedJson(q, c, u));
    }

    /**
     * POST courseComment/ (ReqRating): rates an ended lesson of the student's class (level 1 to 5),
     * or changes the rating while it may still be edited. data {bizCode 0, bizMsg}; a rating past
     * its edit time is kept and answered with bizCode 1.
     */
    private synchronized Object rate(Request q) {
        Store s = q.store;
        JsonObject u = q.student();
        JsonObject in = q.jsonObject();
        JsonObject t = ownLesson(s, J.i(u, "id"), J.i(in, "classTableId"));
        if (!ended(s, t)) throw new ApiError(400, "课程尚未结束，不能评价");
        int level = J.i(in, "level");
        if (level < 1 || level > 5) throw new ApiError(400, "请选择评价星级");
        JsonObject c = comment(J.i(u, "id"), J.i(t, "classTableId"));
        if (c != null && editFlag(s, c) == 1) return J.obj("bizCode", 1, "bizMsg", "评价已超过可修改时间");
        if (c == null) {
            c = J.obj("userId", J.i(u, "id"), "classTableId", J.i(t, "classTableId"));
            comments.add(c);
        }
        c.addProperty("level", level);
        c.addProperty("review", J.s(in, "review"));
        c.add("discussTagList", J.a(in, "discussTagList").deepCopy());
        c.add("imgsList", J.a(in, "imgsList").deepCopy());
        c.addProperty("scoreTime", s.now());
        return J.obj("bizCode", 0, "bizMsg", "评价成功");
    }

    // ---- ratings: teacher ----

    /** GET courseComment/switchClass/{classId}: the teacher's classes, the named one first. */
    private Object teacherClasses(Request q) {
        Store s = q.store;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.classesOfTeacher(J.i(q.teacher(), "id"))) {
            JsonObject o = J.obj("classId", J.i(c, "classId"), "className", J.s(c, "className"),
                    "classHeadImg", q.url(J.s(c, "classHeadImg")));
            if (J.i(c, "classId") == q.varInt("classId")) out.add(0, o);
            else out.add(o);
        }
        return J.arr(out);
    }

    private JsonObject teacherClass(Request q, int classId) {
        JsonObject c = q.store.classOf(classId);
        if (c == null || J.i(c, "teacherId") != J.i(q.teacher(), "id")) throw new ApiError(404, "班级不存在");
        return c;
    }

    /** The ratings given on the ended lessons of a class. */
    private List<JsonObject> classComments(Store s, int classId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : J.list(comments)) {
            JsonObject t = J.find(s.classTables, "classTableId", J.i(c, "classTableId"));
            if (t != null && J.i(t, "classId") == classId) out.add(c);
        }
        return out;
    }

    /**
     * GET courseComment/commentSum/{classId}: multipleScore is the mean level on a scale of 10, in
     * tenths (a mean of 4.35 stars is 87); noCommentCount the students' ended lessons not rated.
     */
    private synchronized Object summary(Request q) {
        Store s = q.store;
        JsonObject cls = teacherClass(q, q.varInt("classId"));
        List<JsonObject> rated = classComments(s, J.i(cls, "classId"));
        int[] stars = new int[6];
        int sum = 0;
        for (JsonObject c : rated) {
            stars[J.i(c, "level")]++;
            sum += J.i(c, "level");
        }
        int owed = 0;
        for (JsonObject t : J.filter(s.classTables, t -> J.i(t, "classId") == J.i(cls, "classId")
                && J.i(t, "status") != -1 && ended(s, t))) {
            owed += J.a(cls, "students").size();
        }
        int score = rated.isEmpty() ? 0 : Math.round(sum * 20f / rated.size());
        return J.obj("multipleScore", score, "commentCount", rated.size(),
                "noCommentCount", Math.max(0, owed - rated.size()), "fiveStarCount", stars[5],
                "fourStarCount", stars[4], "threeStarCount", stars[3], "twoStarCount", stars[2],
                "oneStarCount", stars[1]);
    }

    /**
     * GET courseComment/commentListForTeacher/?classId&level&page&pageSize: level 0 all, 3 the
     * negative ones (1 to 3 stars), 4 and 5 those levels; newest first.
     */
    private synchronized Object teacherRatings(Request q) {
        Store s = q.store;
        JsonObject cls = teacherClass(q, q.intOf("classId", 0));
        int level = q.intOf("level", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : classComments(s, J.i(cls, "classId"))) {
            int l = J.i(c, "level");
            if (level != 0 && (level == 3 ? l > 3 : l != level)) continue;
            JsonObject student = s.user(J.i(c, "userId"));
            JsonObject o = ratedJson(q, c, student);
            JsonObject t = J.find(s.classTables, "classTableId", J.i(c, "classTableId"));
            o.addProperty("id", J.i(c, "userId") * 10000 + J.i(c, "classTableId"));
            o.addProperty("head", q.url(J.s(student, "headImg")));
            o.addProperty("nick", s.userName(student));
            o.addProperty("date", begin(s, t));
            rows.add(o);
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> J.l(o, "scoreTime")).reversed());
        return J.page(rows, q.intOf("page", 1), q.intOf("pageSize", 10));
    }

    /** The URL of a picture the Java version's API serves (a PNG drawn for its name). */
    private static String image(Request q, String name) {
        return q.origin + ROOT.substring(1) + "image/" + name;
    }

    private static JsonObject loadSeed() {
        try (InputStream in = JavaSignApi.class.getResourceAsStream("/java-sign-seed.json")) {
            if (in == null) throw new IOException("java-sign-seed.json not on the class path");
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return J.GSON.fromJson(r, JsonObject.class);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
