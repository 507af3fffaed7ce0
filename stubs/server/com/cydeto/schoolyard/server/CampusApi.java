// Stand-in for the app's school server (it cannot be had): the Java version's home and campus
// endpoints (system notifications, the home screen's start-up checks, the centre menu).
package com.cydeto.schoolyard.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Under /cydeto-school-plus/: sysMsg/* (the campus system notifications of the logged-in user),
 * updateUniversity/, settingConfig/, authChangeNotice/* (a changed protocol to confirm once),
 * monthExamStudent/currMonthExam (an exam of JavaExamApi the student began and has not handed in),
 * index/info and appCarouselAdvertis/{appType}. State: seed "campus".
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
