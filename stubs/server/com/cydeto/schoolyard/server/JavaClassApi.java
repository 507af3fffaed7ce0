// Stand-in for the app's school server (it cannot be had): the Java version's class joining,
// voice homework and uploads.
package com.cydeto.schoolyard.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * The Java version's paths under /cydeto-school-plus/ for joining a class (a student's products,
 * the classes and teachers of a product's line, class details and members, joining), voice
 * homework (the unfinished and finished lists, the detail, submitting, whether one is answered)
 * and file uploads (oss/upload, oss/uploadBatch; kept and served under oss/file/). Its own state
 * is seeded from java-class-seed.json.
 */
public final class JavaClassApi {

    static final String ROOT = JavaCoreApi.ROOT;
    private static final Map<Store, JavaClassApi> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    final JsonArray teachers;
    final JsonArray products;
    final JsonArray classes;
    final JsonArray homework;
    final JsonArray submissions;
    /** Uploaded and made files by name (served at oss/file/{name}). */
    final Map<String, byte[]> files = new HashMap<>();
    /** Each upload: {path (the folder asked for), name (the client's file name), url, contentType, size}. */
    public final List<JsonObject> uploads = new ArrayList<>();

    private JavaClassApi(JsonObject seed, Store s) {
        teachers = J.a(seed, "teachers");
        products = J.a(seed, "products");
        classes = J.a(seed, "classes");
        homework = J.a(seed, "homework");
        submissions = J.a(seed, "submissions");
        settle(s);
    }

    /** The state of a server's store. */
    public static JavaClassApi of(Store store) {
        return STATES.get(store);
    }

    /** A copy of the submission with this id, or null. */
    public synchronized JsonObject submission(int workVoiceSubmitId) {
        JsonObject o = J.find(submissions, "workVoiceSubmitId", workVoiceSubmitId);
        return o == null ? null : o.deepCopy();
    }

    /** The user ids in the class, or null when there is no such class. */
    public synchronized List<Integer> studentsOf(int classId) {
        JsonObject c = J.find(classes, "classId", classId);
        if (c == null) return null;
        List<Integer> out = new ArrayList<>();
        for (com.google.gson.JsonElement e : J.a(c, "students")) out.add(e.getAsInt());
        return out;
    }

    /** The class a student product is placed in (0 = none). */
    public synchronized int classOfProduct(int studentProductId) {
        return J.i(J.find(products, "studentProductId", studentProductId), "classId");
    }

    static void register(Router r, Store store) {
        JavaClassApi api = new JavaClassApi(loadSeed(), store);
        STATES.put(store, api);

        r.get(ROOT + "oss/file/{name}", q -> {
            byte[] b;
            synchronized (api) {
                b = api.files.get(q.var("name"));
            }
            if (b == null && q.var("name").endsWith(".png")) b = Media.png(q.var("name"));
            return b == null ? Reply.text(404, "not found") : Reply.bytes(Media.contentType(q.var("name")), b);
        });
        // Another part of the stand-in may take single uploads already; its URLs serve the file too.
        if (r.find("POST", ROOT + "oss/upload").route == null) {
            r.post(ROOT + "oss/upload", q -> {
                q.user();
                String path = q.need("path");
                Part file = null;
                for (Part p : Part.parse(q)) if ("file".equals(p.name) && p.filename != null) file = p;
                if (file == null || file.content.length == 0) throw new ApiError(400, "请选择要上传的文件");
                synchronized (api) {
                    return J.obj("url", api.keep(q, path, file));
                }
            });
        }
        r.post(ROOT + "oss/uploadBatch", q -> {
            q.user();
            String path = q.need("path");
            List<String> urls = new ArrayList<>();
            synchronized (api) {
                for (Part p : Part.parse(q)) {
                    if (p.filename != null && p.content.length > 0) urls.add(api.keep(q, path, p));
                }
            }
            if (urls.isEmpty()) throw new ApiError(400, "请选择要上传的文件");
            return J.obj("url", J.tree(urls));
        });

        // ---- voice homework ----
        r.get(ROOT + "voiceWork/studentUnFinishhWorkVoiceList", q -> {
            int uid = J.i(q.user(), "id");
            synchronized (api) {
                List<JsonObject> rows = api.homeworkRows(q, uid, false, q.str("key"));
                JsonObject page = J.page(rows, q.intOf("page", 1), q.intOf("pageSize", 10));
                Map<String, List<JsonObject>> byDate = new LinkedHashMap<>();
                for (JsonObject h : J.list(J.a(page, "data"))) {
                    byDate.computeIfAbsent(J.s(h, "pushTime").substring(0, 10), k -> new ArrayList<>()).add(h);
                }
                List<JsonObject> dates = new ArrayList<>();
                byDate.forEach((d, list) -> dates.add(J.obj("date", d, "list", J.arr(list))));
                page.add("data", J.arr(dates));
                return page;
            }
        });
        r.get(ROOT + "voiceWork/studentFinishWorkVoiceList", q -> {
            int uid = J.i(q.user(), "id");
            synchronized (api) {
                return J.page(api.homeworkRows(q, uid, true, q.str("key")), q.intOf("page", 1), q.intOf("pageSize", 10));
            }
        });
        r.get(ROOT + "voiceWork/workVoiceSubmitDetail/{id}", q -> {
            JsonObject u = q.user();
            synchronized (api) {
                return api.detail(q, api.ownSubmission(J.i(u, "id"), q.varInt("id")));
            }
        });
        r.get(ROOT + "voiceWork/judgeAnswer/{workVoiceClassId}", q -> {
            int uid = J.i(q.user(), "id");
            int hw = q.varInt("workVoiceClassId");
            synchronized (api) {
                for (JsonObject sub : J.list(api.submissions)) {
                    if (J.i(sub, "userId") == uid && J.i(sub, "workVoiceClassId") == hw) {
                        return J.obj("flag", submitted(sub), "workVoiceSubmitId", J.i(sub, "workVoiceSubmitId"));
                    }
                }
            }
            throw new ApiError(404, "作业不存在");
        });
        r.post(ROOT + "voiceWork/submitWorkVoice", q -> {
            int uid = J.i(q.user(), "id");
            JsonObject in = q.jsonObject();
            synchronized (api) {
                JsonObject sub = api.ownSubmission(uid, J.i(in, "workVoiceSubmitId"));
                JsonObject hw = api.homeworkOf(sub);
                if (J.i(in, "workVoiceClassId") != J.i(hw, "workVoiceClassId")) throw new ApiError(400, "参数错误: workVoiceClassId");
                if (submitted(sub)) throw new ApiError(400, "作业已提交，请勿重复提交");
                if (q.store.now() > J.l(hw, "endMillis")) throw new ApiError(400, "作业已截止，无法提交");
                String content = J.s(in, "answerContent").trim();
                if (content.isEmpty()) throw new ApiError(400, "请输入作答内容");
                if (J.s(in, "answerVoiceUrl").isEmpty()) throw new ApiError(400, "请上传语音内容");
                List<String> images = J.strings(J.a(in, "answerImgList"));
                if (images.size() > 9) throw new ApiError(400, "图片最多9张");
                sub.addProperty("answerContent", content);
                sub.addProperty("answerVoiceUrl", J.s(in, "answerVoiceUrl"));
                sub.addProperty("answerVoiceSize", J.l(in, "answerVoiceSize"));
                sub.add("answerImgList", J.tree(images));
                sub.addProperty("submitTime", q.store.fmt(q.store.now(), "yyyy-MM-dd HH:mm:ss"));
            }
            return Reply.envelope(200, "提交成功", null);
        });

        // ---- joining a class ----
        r.get(ROOT + "selfJoinClass/teachbaseList/{pid}", q -> {
            synchronized (api) {
                JsonObject p = api.ownProduct(q, q.varInt("pid"));
                Map<Integer, JsonObject> bases = new TreeMap<>();
                for (JsonObject c : api.openClasses(p)) {
                    JsonObject b = q.store.teachbase(J.i(c, "teachbaseId"));
                    if (b != null) bases.put(J.i(b, "teachBaseId"), J.obj("teachBaseId", J.i(b, "teachBaseId"), "name", J.s(b, "name")));
                }
                return J.arr(bases.values());
            }
        });
        r.get(ROOT + "selfJoinClass/classList", q -> {
            synchronized (api) {
                JsonObject p = api.ownProduct(q, q.intOf("studentProductId", 0));
                String teacherId = q.str("teacherId");
                String bases = q.str("teachbaseIds");
                List<String> baseIds = bases == null || bases.isEmpty() ? null : Arrays.asList(bases.split(","));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : api.openClasses(p)) {
                    if (teacherId != null && !teacherId.equals(String.valueOf(J.i(c, "teacherId")))) continue;
                    if (baseIds != null && !baseIds.contains(String.valueOf(J.i(c, "teachbaseId")))) continue;
                    rows.add(api.classRow(q, c));
                }
                return J.page(rows, q.intOf("page", 1), q.intOf("pageSize", 10));
            }
        });
        r.get(ROOT + "selfJoinClass/teachList/{pid}", q -> {
            synchronized (api) {
                JsonObject p = api.ownProduct(q, q.varInt("pid"));
                Map<Integer, Integer> waiting = new LinkedHashMap<>();
                for (JsonObject c : api.openClasses(p)) {
                    if (J.i(c, "teacherId") != 0) waiting.merge(J.i(c, "teacherId"), 1, Integer::sum);
                }
                List<JsonObject> out = new ArrayList<>();
                waiting.forEach((id, count) -> {
                    JsonObject t = api.teacher(id);
                    out.add(J.obj("teacherId", id, "teacherName", J.s(t, "teacherName"),
                            "headImg", api.fileUrl(q, J.s(t, "headImg")), "proclaim", J.s(t, "proclaim"),
                            "waitClassCount", count));
                });
                return J.arr(out);
            }
        });
        r.get(ROOT + "selfJoinClass/teacherInfo/{teacherId}", q -> {
            q.user();
            synchronized (api) {
                JsonObject t = api.teacher(q.varInt("teacherId"));
                if (t == null) throw new ApiError(404, "老师不存在");
                JsonObject o = J.pick(t, "teacherId", "teacherName", "mobile", "proclaim", "meritList");
                o.addProperty("headImg", api.fileUrl(q, J.s(t, "headImg")));
                return o;
            }
        });
        r.get(ROOT + "selfJoinClass/classExplainExt/{classId}/{pid}", q -> {
            int uid = J.i(q.user(), "id");
            synchronized (api) {
                JsonObject c = api.joinClass(q.varInt("classId"));
                JsonObject p = J.find(api.products, "studentProductId", q.varInt("pid"));
                boolean fits = p != null && J.i(p, "userId") == uid && J.s(p, "line").equals(J.s(c, "line"));
                JsonObject o = J.pick(c, "classId", "className", "language", "openDate", "classCycle",
                        "classProfile", "latitude", "longitude", "status");
                o.addProperty("teachbaseName", J.s(q.store.teachbase(J.i(c, "teachbaseId")), "name"));
                o.addProperty("backGroundImg", api.fileUrl(q, J.s(c, "backGroundImg")));
                o.addProperty("existClass", api.inClass(c, uid));
                o.addProperty("studentProductId", fits ? J.i(p, "studentProductId") : 0);
                o.addProperty("allowAutoJoin", 1);
                return o;
            }
        });
        r.get(ROOT + "selfJoinClass/classMember/{classId}", q -> {
            q.user();
            synchronized (api) {
                JsonObject c = api.joinClass(q.varInt("classId"));
                JsonObject t = api.teacher(J.i(c, "teacherId"));
                List<JsonObject> students = new ArrayList<>();
                for (com.google.gson.JsonElement e : J.a(c, "students")) {
                    JsonObject u = q.store.user(e.getAsInt());
                    students.add(J.obj("userId", e.getAsInt(), "userName", q.store.userName(u),
                            "headImg", u == null ? "" : q.url(J.s(u, "headImg"))));
                }
                return J.obj("classId", J.i(c, "classId"), "className", J.s(c, "className"),
                        "language", J.i(c, "language"), "maxStudents", J.i(c, "maxStudents"),
                        "curStudents", students.size(), "teacherId", t == null ? 0 : J.i(t, "teacherId"),
                        "teacherName", J.s(t, "teacherName"), "teacherHeadImg", api.fileUrl(q, J.s(t, "headImg")),
                        "studentList", J.arr(students));
            }
        });
        r.post(ROOT + "selfJoinClass/joinClass", q -> {
            int uid = J.i(q.user(), "id");
            JsonObject in = q.jsonObject();
            synchronized (api) {
                JsonObject c = api.joinClass(J.i(in, "classId"));
                List<String> ids = J.strings(J.a(in, "studentProductIds"));
                if (ids.isEmpty()) throw new ApiError(400, "请选择要选班的产品");
                List<JsonObject> ps = new ArrayList<>();
                for (String id : ids) {
                    JsonObject p = id.matches("\\d+") ? J.find(api.products, "studentProductId", Long.parseLong(id)) : null;
                    if (p == null || J.i(p, "userId") != uid) throw new ApiError(400, "产品不存在");
                    if (!J.s(p, "line").equals(J.s(c, "line"))) throw new ApiError(400, "该班级不属于所购产品");
                    ps.add(p);
                }
                int status = J.i(c, "status");
                if (status != 0 && status != 1) throw new ApiError(400, "该班级已开课或已结课，不能加入");
                if (api.inClass(c, uid)) throw new ApiError(400, "你已在该班级中");
                if (J.a(c, "students").size() >= J.i(c, "maxStudents")) throw new ApiError(400, "班级人数已满");
                for (JsonObject p : ps) {
                    JsonObject old = J.find(api.classes, "classId", J.i(p, "classId"));
                    if (old != null) api.leave(old, uid);
                    p.addProperty("classId", J.i(c, "classId"));
                }
                J.a(c, "students").add(uid);
                return Reply.envelope(200, "操作成功", "已加入" + J.s(c, "className"));
            }
        });
    }

    // ---- homework ----

    private void settle(Store s) {
        LocalDate today = LocalDate.now(s.zone);
        int tone = 0;
        for (JsonObject h : J.list(homework)) {
            h.addProperty("pushTime", s.fmt(s.millis(today.plusDays(J.i(h, "pushDayOffset")), "09:00"), "yyyy-MM-dd HH:mm:ss"));
            long end = s.millis(today.plusDays(J.i(h, "endDayOffset")), "23:59") + 59_000L;
            h.addProperty("endMillis", end);
            h.addProperty("endTime", s.fmt(end, "yyyy-MM-dd HH:mm:ss"));
            String voice = "hw" + J.i(h, "workVoiceClassId") + ".wav";
            files.put(voice, Media.wav(J.l(h, "voiceMs"), 330 + 55 * (tone++ % 8)));
            h.addProperty("voice", voice);
        }
        for (JsonObject sub : J.list(submissions)) {
            int id = J.i(sub, "workVoiceSubmitId");
            if (sub.has("answerVoiceMs")) {
                files.put("ans" + id + ".wav", Media.wav(J.l(sub, "answerVoiceMs"), 440));
                sub.addProperty("answerVoiceUrl", "ans" + id + ".wav");
                sub.addProperty("answerVoiceSize", J.l(sub, "answerVoiceMs"));
                sub.add("answerImgList", J.a(sub, "answerImages"));
                sub.addProperty("submitTime", s.fmt(s.millis(today.plusDays(J.i(sub, "submitDayOffset")), "20:00"), "yyyy-MM-dd HH:mm:ss"));
            }
            if (sub.has("commentVoiceMs")) {
                files.put("cmt" + id + ".wav", Media.wav(J.l(sub, "commentVoiceMs"), 550));
                sub.addProperty("teacherCommentVoiceUrl", "cmt" + id + ".wav");
                sub.addProperty("teacherCommentVoiceSize", J.l(sub, "commentVoiceMs"));
                sub.add("teacherCommentImgList", J.a(sub, "commentImages"));
                sub.addProperty("teacherCommentTime", s.fmt(s.millis(today.plusDays(J.i(sub, "commentDayOffset")), "10:00"), "yyyy-MM-dd HH:mm:ss"));
            }
        }
    }

    private static boolean submitted(JsonObject sub) {
        return !J.s(sub, "answerContent").isEmpty();
    }

    /** 0 not submitted, 1 under review, 2 reviewed. */
    private static int readOverState(JsonObject sub) {
        return !submitted(sub) ? 0 : J.s(sub, "teacherComment").isEmpty() ? 1 : 2;
    }

    private JsonObject homeworkOf(JsonObject sub) {
        return J.find(homework, "workVoiceClassId", J.i(sub, "workVoiceClassId"));
    }

    private JsonObject ownSubmission(int uid, int id) {
        JsonObject sub = J.find(submissions, "workVoiceSubmitId", id);
        if (sub == null || J.i(sub, "userId") != uid) throw new ApiError(404, "作业不存在");
        return sub;
    }

    /** The user's homework rows, newest first: submitted ones or the others, a key matching the title. */
    private List<JsonObject> homeworkRows(Request q, int uid, boolean done, String key) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sub : J.list(submissions)) {
            if (J.i(sub, "userId") != uid || submitted(sub) != done) continue;
            JsonObject h = homeworkOf(sub);
            if (key != null && !key.isEmpty() && !J.s(h, "title").contains(key)) continue;
            JsonObject c = J.find(classes, "classId", J.i(h, "classId"));
            rows.add(J.obj("workVoiceId", J.i(h, "workVoiceClassId"), "workVoiceClassId", J.i(h, "workVoiceClassId"),
                    "workVoiceSubmitId", J.i(sub, "workVoiceSubmitId"), "type", J.i(h, "type"),
                    "title", J.s(h, "title"), "className", J.s(c, "className"), "language", J.s(h, "language"),
                    "pushTime", J.s(h, "pushTime"), "endTime", J.s(h, "endTime"),
                    "readOverState", readOverState(sub), "submitState", done ? 1 : 0));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> J.s(o, "pushTime")).reversed()
                .thenComparing(o -> J.i(o, "workVoiceSubmitId")));
        return rows;
    }

    private JsonObject detail(Request q, JsonObject sub) {
        JsonObject h = homeworkOf(sub);
        JsonObject u = q.store.user(J.i(sub, "userId"));
        JsonObject t = teacher(J.i(sub, "teacherId"));
        int id = J.i(sub, "workVoiceSubmitId");
        JsonObject content = J.obj("workVoiceId", J.i(h, "workVoiceClassId"), "workVoiceClassId", J.i(h, "workVoiceClassId"),
                "title", J.s(h, "title"), "workContent", J.s(h, "workContent"), "voiceUrl", fileUrl(q, J.s(h, "voice")),
                "videoSize", J.l(h, "voiceMs"), "endTime", J.s(h, "endTime"), "pushTime", J.s(h, "pushTime"),
                "workImgList", urls(q, J.a(h, "images")));
        JsonObject answer = J.obj("workVoiceSubmitId", id, "userId", J.i(sub, "userId"), "userName", q.store.userName(u),
                "headImg", u == null ? "" : q.url(J.s(u, "headImg")), "studentId", J.i(sub, "userId"),
                "answerContent", J.s(sub, "answerContent"), "answerVoiceUrl", fileUrl(q, J.s(sub, "answerVoiceUrl")),
                "answerVoiceSize", J.l(sub, "answerVoiceSize"), "answerImgList", urls(q, J.a(sub, "answerImgList")),
                "submitTime", J.s(sub, "submitTime"));
        JsonObject comment = J.obj("workVoiceSubmitId", id, "teacherId", J.i(sub, "teacherId"),
                "teacherName", J.s(t, "teacherName"), "teacherComment", J.s(sub, "teacherComment"),
                "teacherCommentVoiceUrl", fileUrl(q, J.s(sub, "teacherCommentVoiceUrl")),
                "teacherCommentVoiceSize", J.l(sub, "teacherCommentVoiceSize"),
                "teacherCommentImgList", urls(q, J.a(sub, "teacherCommentImgList")),
                "teacherCommentTime", J.s(sub, "teacherCommentTime"));
        return J.obj("workVoiceSubmitModel", content, "workVoiceStudentSubmitModel", answer,
                "workVoiceTeacherSubmitModel", comment);
    }

    // ---- files ----

    /** The URL of a file kept here; a full URL (an upload's) stays as it is, "" stays "". */
    private String fileUrl(Request q, String name) {
        if (name.isEmpty() || name.startsWith("http://") || name.startsWith("https://")) return name;
        return q.origin + ROOT.substring(1) + "oss/file/" + name;
    }

    private JsonArray urls(Request q, JsonArray names) {
        JsonArray out = new JsonArray();
        for (String n : J.strings(names)) out.add(fileUrl(q, n));
        return out;
    }

    private String keep(Request q, String path, Part p) {
        int dot = p.filename.lastIndexOf('.');
        String name = UUID.randomUUID().toString().replace("-", "") + (dot < 0 ? "" : p.filename.substring(dot));
        files.put(name, p.content);
        String url = fileUrl(q, name);
        uploads.add(J.obj("path", path, "name", p.filename, "url", url, "contentType", p.contentType, "size", p.content.length));
        return url;
    }

    // ---- classes ----

    private JsonObject teacher(int id) {
        return J.find(teachers, "teacherId", id);
    }

    private JsonObject joinClass(int classId) {
        JsonObject c = J.find(classes, "classId", classId);
        if (c == null) throw new ApiError(404, "班级不存在");
        return c;
    }

    private JsonObject ownProduct(Request q, int id) {
        int uid = J.i(q.user(), "id");
        JsonObject p = J.find(products, "studentProductId", id);
        if (p == null || J.i(p, "userId") != uid) throw new ApiError(400, "产品不存在");
        return p;
    }

    /** The classes of the product's line that take students (status 0 waiting, 1 about to start). */
    private List<JsonObject> openClasses(JsonObject product) {
        return J.filter(classes, c -> J.s(c, "line").equals(J.s(product, "line"))
                && (J.i(c, "status") == 0 || J.i(c, "status") == 1));
    }

    private boolean inClass(JsonObject c, int uid) {
        for (com.google.gson.JsonElement e : J.a(c, "students")) if (e.getAsInt() == uid) return true;
        return false;
    }

    private void leave(JsonObject c, int uid) {
        JsonArray students = J.a(c, "students");
        for (int i = students.size() - 1; i >= 0; i--) if (students.get(i).getAsInt() == uid) students.remove(i);
    }

    private JsonObject classRow(Request q, JsonObject c) {
        JsonObject t = teacher(J.i(c, "teacherId"));
        return J.obj("classId", J.i(c, "classId"), "className", J.s(c, "className"),
                "teacherId", J.i(c, "teacherId"), "teacherName", t == null ? "待定" : J.s(t, "teacherName"),
                "headImg", fileUrl(q, J.s(t, "headImg")),
                "restCount", J.i(c, "maxStudents") - J.a(c, "students").size(),
                "openDate", J.s(c, "openDate"), "classCycle", J.s(c, "classCycle"),
                "teachbaseId", J.i(c, "teachbaseId"), "teachbaseName", J.s(q.store.teachbase(J.i(c, "teachbaseId")), "name"),
                "language", J.i(c, "language"), "languageStr", "日语");
    }

    private static JsonObject loadSeed() {
        try (InputStream in = JavaClassApi.class.getResourceAsStream("/java-class-seed.json")) {
            if (in == null) throw new IOException("java-class-seed.json not on the class path");
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return J.GSON.fromJson(r, JsonObject.class);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
