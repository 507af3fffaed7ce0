// Stand-in for the app's school server (it cannot be had): the Java version's home and campus
// endpoints (system notifications, the home screen's start-up checks, the centre menu).
package com.cydeto.schoolyard.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;

/**
 * Under /cydeto-school-plus/: sysMsg/* (the campus system notifications of the logged-in user),
 * updateUniversity/, settingConfig/, authChangeNotice/* (a changed protocol to confirm once),
 * monthExamStudent/currMonthExam (an exam of JavaExamApi the student began and has not handed in),
 * index/info, appCarouselAdvertis/{appType} and classTableAxis/ (the timetable by date, over the
 * Kotlin version's lessons). State: seed "campus".
 */
final class CampusApi {

    /** The campus state of one server. */
    static final class State {
        /** {id, userId, msgTitle, msgAbstract, pushDate (millis), type, readState, state (1 shown, 0 deleted)}. */
        final JsonArray sysMsgs;
        final JsonArray universities;
        final JsonObject settingConfig;
        final String proclaim;
        final JsonArray carousel;
        /** {authChangeId, type, content}: the latest of a type is the one to confirm. */
        final JsonArray authChangeNotices;
        /** Confirmations as posted: {userId, authChangeId, type, mobileModel, osVersion, osType, isConfirm}. */
        final JsonArray confirmations = new JsonArray();

        State(JsonObject seed, long now) {
            sysMsgs = J.a(seed, "sysMsgs");
            for (JsonObject m : J.list(sysMsgs)) {
                m.addProperty("pushDate", now - J.l(m, "minutesAgo") * 60_000L);
                if (!m.has("state")) m.addProperty("state", 1);
            }
            universities = J.a(seed, "universities");
            settingConfig = J.has(seed, "settingConfig") ? seed.getAsJsonObject("settingConfig") : new JsonObject();
            proclaim = J.s(seed, "proclaim");
            carousel = J.a(seed, "carousel");
            authChangeNotices = J.a(seed, "authChangeNotices");
        }
    }

    private static final int AXIS_DAYS = 5;
    private static final String[] CLASS_TYPES = {"", "正式课", "公开课", "宣讲课", "公益课"};

    private CampusApi() {
    }

    static void register(Router r) {
        String root = JavaCoreApi.ROOT;
        r.get(root + "sysMsg/unreadMsgCount", q -> {
            int count = 0;
            for (JsonObject m : mine(q)) if (J.i(m, "readState") == 0) count++;
            return J.obj("unreadMsgCount", count);
        });
        r.get(root + "sysMsg/mgsList", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : mine(q)) {
                rows.add(0, J.pick(m, "id", "msgTitle", "msgAbstract", "pushDate", "type", "readState", "bisId"));
            }
            return J.page(rows, q.intOf("page", 1), q.intOf("pageSize", 10));
        });
        r.post(root + "sysMsg/edit", q -> {
            int id = q.intOf("id", 0);
            for (JsonObject m : mine(q)) {
                if (J.i(m, "id") == id) {
                    m.addProperty("readState", q.intOf("readState", J.i(m, "readState")));
                    m.addProperty("state", q.intOf("state", J.i(m, "state")));
                    return Reply.envelope(200, "操作成功", null);
                }
            }
            throw new ApiError(404, "通知不存在");
        });
        r.put(root + "sysMsg/setAllMsgAlreadyRead", q -> {
            for (JsonObject m : mine(q)) m.addProperty("readState", 1);
            return Reply.envelope(200, "操作成功", null);
        });
        r.post(root + "updateUniversity/", q -> {
            String after = q.str("updatetime");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : J.list(q.store.campus.universities)) {
                if (after == null || J.s(u, "updateTime").compareTo(after) > 0) out.add(u);
            }
            return J.arr(out);
        });
        r.get(root + "settingConfig/", q -> q.store.campus.settingConfig);
        r.get(root + "authChangeNotice/check/{type}", q -> {
            int userId = J.i(q.user(), "id");
            JsonObject notice = latestNotice(q.store.campus, q.varInt("type"));
            if (notice == null || confirmed(q.store.campus, userId).contains(J.i(notice, "authChangeId"))) {
                return J.obj("isConfirm", 0, "type", q.varInt("type"), "authChangeId", 0, "content", "");
            }
            JsonObject o = notice.deepCopy();
            o.addProperty("isConfirm", 1);
            return o;
        });
        r.post(root + "authChangeNotice/", q -> {
            int userId = J.i(q.user(), "id");
            JsonObject in = q.jsonObject();
            JsonObject notice = J.find(q.store.campus.authChangeNotices, "authChangeId", J.i(in, "authChangeId"));
            if (notice == null) throw new ApiError(404, "协议不存在");
            JsonObject c = in.deepCopy();
            c.addProperty("userId", userId);
            q.store.campus.confirmations.add(c);
            return Reply.envelope(200, "操作成功", null);
        });
        r.get(root + "monthExamStudent/currMonthExam", q -> {
            // the Java version's exams (JavaExamApi): one the student began and has not handed in
            int uid = J.i(q.student(), "id");
            JavaExamApi exams = JavaExamApi.of(q.store);
            for (JsonObject rec : J.list(exams.records)) {
                if (J.i(rec, "userId") != uid || J.i(rec, "state") != 2) continue;
                JsonObject e = J.find(exams.exams, "id", J.i(rec, "monthExamId"));
                if (e == null || J.l(e, "validTimeStamp") < q.store.now()) continue;
                JsonObject paper = J.find(exams.papers, "id", J.i(e, "testPaperId"));
                return J.obj("id", J.i(e, "id"), "monthExamId", J.i(e, "id"), "testPaperId", J.i(e, "testPaperId"),
                        "testPaperName", J.s(paper, "name"), "type", J.i(e, "type"), "isMakeUp", J.i(rec, "isMakeUp"));
            }
            return J.obj("id", 0);
        });
        r.get(root + "classTableAxis/", CampusApi::timetableAxis);
        r.get(root + "index/info", q -> {
            q.user();
            return J.obj("proclaim", q.store.campus.proclaim);
        });
        r.get(root + "appCarouselAdvertis/{appType}", q -> {
            q.user();
            JsonArray out = new JsonArray();
            for (JsonObject a : J.list(q.store.campus.carousel)) {
                if (J.i(a, "appType") != q.varInt("appType")) continue;
                JsonObject o = a.deepCopy();
                o.addProperty("priUrl", q.url(J.s(a, "priUrl")));
                o.addProperty("forwardUrl", q.url(J.s(a, "forwardUrl")));
                out.add(o);
            }
            return out;
        });
    }

    /**
     * The user's lessons grouped by date, AXIS_DAYS dates a page: type 0 from courseDate on, 1 after
     * it, -1 the dates just before it (oldest first).
     */
    private static Object timetableAxis(Request q) {
        JsonObject u = q.user();
        boolean teacher = J.i(u, "identity") == 2;
        int type = q.intOf("type", 0);
        LocalDate from = q.store.date(q.need("courseDate"));
        TreeMap<LocalDate, List<JsonObject>> byDate = new TreeMap<>();
        for (JsonObject t : TimetableApi.lessonsOf(q.store, u, teacher)) {
            LocalDate d = q.store.date(J.s(t, "date"));
            boolean in = type < 0 ? d.isBefore(from) : type > 0 ? d.isAfter(from) : !d.isBefore(from);
            if (in) byDate.computeIfAbsent(d, k -> new ArrayList<>()).add(t);
        }
        List<LocalDate> dates = new ArrayList<>(byDate.keySet());
        dates = type < 0 ? dates.subList(Math.max(0, dates.size() - AXIS_DAYS), dates.size())
                : dates.subList(0, Math.min(AXIS_DAYS, dates.size()));
        JsonArray out = new JsonArray();
        for (LocalDate d : dates) {
            List<JsonObject> lessons = byDate.get(d);
            lessons.sort(Comparator.comparing(t -> J.s(t, "beginTime")));
            JsonArray courses = new JsonArray();
            for (JsonObject t : lessons) {
                JsonObject c = TimetableApi.lessonJson(q, t, teacher ? null : u);
                c.addProperty("classTypeName", CLASS_TYPES[Math.max(0, Math.min(J.i(t, "classType"), 4))]);
                c.addProperty("studentId", teacher ? 0 : J.i(u, "id"));
                courses.add(c);
            }
            out.add(J.obj("courseDate", q.store.iso(d),
                    "week", d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.CHINA), "courseList", courses));
        }
        return out;
    }

    /** The logged-in user's shown notifications, oldest first. */
    private static List<JsonObject> mine(Request q) {
        int userId = J.i(q.user(), "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : J.list(q.store.campus.sysMsgs)) {
            if (J.i(m, "userId") == userId && J.i(m, "state") == 1) out.add(m);
        }
        return out;
    }

    private static JsonObject latestNotice(State st, int type) {
        JsonObject latest = null;
        for (JsonObject n : J.list(st.authChangeNotices)) {
            if (J.i(n, "type") == type && (latest == null || J.i(n, "authChangeId") > J.i(latest, "authChangeId"))) latest = n;
        }
        return latest;
    }

    private static Set<Integer> confirmed(State st, int userId) {
        Set<Integer> out = new HashSet<>();
        for (JsonObject c : J.list(st.confirmations)) if (J.i(c, "userId") == userId) out.add(J.i(c, "authChangeId"));
        return out;
    }
}
