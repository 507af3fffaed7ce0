// Stand-in for the app's school server (it cannot be had): the IM side. The NetEase NIM cloud
// cannot be had either; the NIM SDK stand-in (stubs/nim) talks to these endpoints.
package com.cydeto.schoolyard.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * IM accounts are the users' ids ("1001"); a team is a class (team id = class id, members = its
 * teacher and students). The app server hands out the IM token (wangyiCloud/im/refreshToken), the
 * contact groups and the class-team check; the NIM stand-in logs in with the token
 * (nim/login), sends (nim/send), pulls what is new (nim/sync) and marks sessions read (nim/read).
 * A second login of an account kicks the first: its next sync answers "kicked".
 */
final class NimApi {

    /** The IM state of one server. */
    static final class State {
        /** {seq, uuid, from, to, sessionType "P2P"|"Team", msgType "text"|"custom"|"notification", content, attach, time}. */
        final JsonArray messages = new JsonArray();
        /** Account to its IM token. */
        final Map<String, String> tokens = new HashMap<>();
        /** Live IM session to its account. */
        final Map<String, String> sessions = new HashMap<>();
        /** Sessions taken over by a later login of their account. */
        final Set<String> kicked = new LinkedHashSet<>();
        /** Account to ("P2P:other" | "Team:id") to the last read seq. */
        final Map<String, Map<String, Long>> readMarks = new HashMap<>();
        long seq;

        /**
         * Seed messages: {from, to, sessionType, msgType, content, attach (object), minutesAgo};
         * "@server/" in an attach stands for this server's /school-plus/ as the client reaches it.
         */
        State(JsonArray seed, long now) {
            for (JsonObject m : J.list(seed)) {
                JsonElement attach = m.get("attach");
                add(J.s(m, "from"), J.s(m, "to"), J.s(m, "sessionType"), J.s(m, "msgType"), J.s(m, "content"),
                        attach == null || attach.isJsonNull() ? "" : attach.isJsonPrimitive() ? attach.getAsString()
                                : attach.toString(),
                        now - J.l(m, "minutesAgo") * 60_000L, UUID.randomUUID().toString());
            }
        }

        JsonObject add(String from, String to, String sessionType, String msgType, String content, String attach,
                       long time, String uuid) {
            JsonObject m = J.obj("seq", ++seq, "uuid", uuid, "from", from, "to", to, "sessionType", sessionType,
                    "msgType", msgType, "content", content, "attach", attach, "time", time);
            messages.add(m);
            return m;
        }
    }

    private NimApi() {
    }

    static void register(Router r, String root) {
        String app = JavaCoreApi.ROOT + "wangyiCloud/im/";
        r.get(app + "refreshToken", q -> {
            String accid = String.valueOf(J.i(q.user(), "id"));
            String token = q.store.nim.tokens.computeIfAbsent(accid, a -> UUID.randomUUID().toString().replace("-", ""));
            return J.obj("accid", accid, "token", token);
        });
        r.get(app + "contactList", NimApi::contactList);
        r.get(app + "checkClassTeam", q -> teams(q.store, String.valueOf(J.i(q.user(), "id"))).isEmpty()
                ? J.obj("type", 2, "msg", "您还没有加入班级，暂无班级群")
                : J.obj("type", 1, "msg", "班级群已创建"));

        String nim = root + "nim/";
        r.post(nim + "login", NimApi::login);
        r.post(nim + "logout", q -> {
            String s = q.header("NIM-Session");
            if (s != null) q.store.nim.sessions.remove(s);
            return null;
        });
        r.get(nim + "sync", NimApi::sync);
        r.post(nim + "send", NimApi::send);
        r.post(nim + "read", q -> {
            String me = account(q);
            String key = q.need("sessionType") + ":" + q.need("sessionId");
            q.store.nim.readMarks.computeIfAbsent(me, a -> new HashMap<>())
                    .merge(key, (long) q.intOf("seq", 0), Math::max);
            return null;
        });
        r.get(nim + "teams", q -> {
            String me = account(q);
            JsonArray out = new JsonArray();
            for (JsonObject c : teams(q.store, me)) {
                out.add(J.obj("id", String.valueOf(J.i(c, "classId")), "name", J.s(c, "className"),
                        "icon", q.url(J.s(c, "classHeadImg"))));
            }
            return out;
        });
        r.get(nim + "users", q -> {
            account(q);
            JsonArray out = new JsonArray();
            for (String a : q.need("accids").split(",")) {
                JsonObject u = user(q.store, a.trim());
                if (u != null) {
                    out.add(J.obj("accid", a.trim(), "name", q.store.userName(u), "icon", q.url(J.s(u, "headImg"))));
                }
            }
            return out;
        });
    }

    /** By account + IM token; 302 when they do not match. A live session of the account is kicked. */
    private static Object login(Request q) {
        State st = q.store.nim;
        String accid = q.need("accid");
        String token = q.str("token");
        if (user(q.store, accid) == null || token == null || !token.equals(st.tokens.get(accid))) {
            throw new ApiError(302, "账号或密码错误");
        }
        for (Map.Entry<String, String> e : st.sessions.entrySet()) {
            if (e.getValue().equals(accid)) st.kicked.add(e.getKey());
        }
        st.sessions.keySet().removeAll(st.kicked);
        String session = UUID.randomUUID().toString();
        st.sessions.put(session, accid);
        return J.obj("session", session);
    }

    /** What is new for the session's account after seq "after", with its read marks. */
    private static Object sync(Request q) {
        State st = q.store.nim;
        String s = q.header("NIM-Session");
        if (s != null && st.kicked.contains(s)) return J.obj("state", "kicked");
        String me = s == null ? null : st.sessions.get(s);
        if (me == null) return J.obj("state", "offline");
        long after = q.intOf("after", 0);
        JsonArray out = new JsonArray();
        for (JsonObject m : J.list(st.messages)) {
            if (J.l(m, "seq") > after && sees(q.store, me, m)) {
                JsonObject c = m.deepCopy();
                c.addProperty("attach", J.s(m, "attach").replace("@server/", q.origin + SchoolServer.ROOT.substring(1)));
                out.add(c);
            }
        }
        JsonObject marks = new JsonObject();
        st.readMarks.getOrDefault(me, new HashMap<>()).forEach(marks::addProperty);
        return J.obj("state", "online", "messages", out, "readMarks", marks);
    }

    private static Object send(Request q) {
        State st = q.store.nim;
        String me = account(q);
        String to = q.need("sessionId");
        String type = q.need("sessionType");
        String msgType = q.need("msgType");
        if (!msgType.equals("text") && !msgType.equals("custom")) throw new ApiError(400, "不支持的消息类型");
        if (type.equals("P2P")) {
            if (user(q.store, to) == null) throw new ApiError(404, "对方账号不存在");
        } else if (!type.equals("Team") || !member(q.store, me, to)) {
            throw new ApiError(403, "不是该群成员");
        }
        String text = q.str("content");
        if (msgType.equals("text") && (text == null || text.trim().isEmpty())) throw new ApiError(400, "消息内容不能为空");
        String uuid = q.str("uuid");
        JsonObject m = st.add(me, to, type, msgType, text == null ? "" : text,
                q.str("attach") == null ? "" : q.str("attach"), q.store.now(),
                uuid == null ? UUID.randomUUID().toString() : uuid);
        return J.obj("seq", J.l(m, "seq"), "time", J.l(m, "time"));
    }

    /** Groups of accounts: a student sees the teachers and classmates of the classes, a teacher the students per class. */
    private static Object contactList(Request q) {
        JsonObject u = q.user();
        int id = J.i(u, "id");
        List<JsonObject> groups = new ArrayList<>();
        if (J.i(u, "identity") == 2) {
            for (JsonObject c : q.store.classesOfTeacher(id)) {
                Set<String> accs = new LinkedHashSet<>();
                for (JsonElement s : J.a(c, "students")) accs.add(s.getAsString());
                groups.add(group(J.s(c, "className"), accs));
            }
        } else {
            Map<String, Set<String>> byGroup = new LinkedHashMap<>();
            byGroup.put("老师", new LinkedHashSet<>());
            byGroup.put("同学", new LinkedHashSet<>());
            for (JsonObject c : q.store.classesOfStudent(id)) {
                byGroup.get("老师").add(String.valueOf(J.i(c, "teacherId")));
                for (JsonElement s : J.a(c, "students")) {
                    if (s.getAsInt() != id) byGroup.get("同学").add(s.getAsString());
                }
            }
            byGroup.forEach((name, accs) -> groups.add(group(name, accs)));
        }
        groups.removeIf(g -> g.getAsJsonArray("accidList").size() == 0);
        return J.arr(groups);
    }

    private static JsonObject group(String name, Set<String> accs) {
        JsonArray a = new JsonArray();
        accs.forEach(a::add);
        return J.obj("groupName", name, "accidList", a);
    }

    private static String account(Request q) {
        String s = q.header("NIM-Session");
        String me = s == null ? null : q.store.nim.sessions.get(s);
        if (me == null) throw new ApiError(401, "未登录");
        return me;
    }

    private static JsonObject user(Store s, String accid) {
        try {
            return s.user(Integer.parseInt(accid));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The classes (teams) an account belongs to. */
    private static List<JsonObject> teams(Store s, String accid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : J.list(s.classes)) if (member(s, accid, String.valueOf(J.i(c, "classId")))) out.add(c);
        return out;
    }

    private static boolean member(Store s, String accid, String teamId) {
        JsonObject c;
        int id;
        try {
            c = s.classOf(Integer.parseInt(teamId));
            id = Integer.parseInt(accid);
        } catch (NumberFormatException e) {
            return false;
        }
        return c != null && (J.i(c, "teacherId") == id || s.inClass(c, id));
    }

    private static boolean sees(Store s, String me, JsonObject m) {
        if (J.s(m, "sessionType").equals("Team")) return member(s, me, J.s(m, "to"));
        return J.s(m, "from").equals(me) || J.s(m, "to").equals(me);
    }
}
