// Stand-in for the app's school server (it cannot be had): timetables, sign-in and course publishing.
package com.cydeto.schoolyard.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * The student's timetable and sign-in (classTable/..., attend/, signRecordList), the teacher's
 * timetable with start/end of lessons (classTableTeacher/...), the dictionaries the publish forms
 * pick from (eTeacher, eTeachbase, eClassRoom) and publishing: single lessons, cycle schedules
 * (preview, then save) and public/preach course applications.
 */
final class TimetableApi {

    private TimetableApi() {
    }

    static void register(Router r, String root) {
        r.get(root + "classTable/getScheduledate", q -> scheduleDates(q, q.student(), false));
        r.get(root + "classTable/", q -> lessonsOfDay(q, q.student(), false));
        r.post(root + "attend/", TimetableApi::sign);
        r.get(root + "signRecordList", TimetableApi::signRecords);

        r.get(root + "classTableTeacher/getScheduledate/", q -> scheduleDates(q, q.teacher(), true));
        r.get(root + "classTableTeacher/classTable/", q -> lessonsOfDay(q, q.teacher(), true));
        r.post(root + "classTableTeacher/checkPreStart/{classId}/{classTableId}", TimetableApi::checkPreStart);
        r.post(root + "classTableTeacher/start/{classId}/{classTableId}", q -> startOrEnd(q, true));
        r.post(root + "classTableTeacher/end/{classId}/{classTableId}", q -> startOrEnd(q, false));

        r.get(root + "classTableTeacher/arrangeCourseClassList/", TimetableApi::classList);
        r.get(root + "eTeacher/dict", TimetableApi::teacherDict);
        r.get(root + "eTeachbase/dict", q -> {
            q.teacher();
            int region = q.intOf("regionId", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : J.filter(q.store.teachbases, b -> region == 0 || J.i(b, "regionId") == region)) {
                out.add(J.pick(b, "teachBaseId", "name", "cityName"));
            }
            return J.arr(out);
        });
        r.get(root + "eClassRoom/dict", q -> {
            q.teacher();
            int base = q.intOf("teachbaseId", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : J.filter(q.store.classrooms, c -> J.i(c, "teachbaseId") == base)) {
                out.add(J.pick(c, "roomId", "roomName"));
            }
            return J.arr(out);
        });
        r.get(root + "classTableTeacher/periodCycleCourse/flag", q -> {
            q.teacher();
            JsonArray p = q.store.pendingCycle.get(q.intOf("classId", 0));
            return p != null && p.size() > 0;
        });
        r.post(root + "classTableTeacher/arrangeCycleCourse", TimetableApi::previewCycle);
        r.get(root + "classTableTeacher/arrangeCycleCourseList/{classId}", TimetableApi::cycleList);
        r.put(root + "classTableTeacher/saveArrangeCycleCourse", TimetableApi::saveCycle);
        r.post(root + "classTableTeacher/arrangeSingleCourse/", TimetableApi::single);
        r.post(root + "classTableTeacher/applyPublicPreachCourse/", TimetableApi::applyCourse);
    }

    // ---- lessons ----

    private static int teacherOf(Store s, JsonObject t) {
        if (J.has(t, "teacherId")) return J.i(t, "teacherId");
        JsonObject c = s.classOf(J.i(t, "classId"));
        return c == null ? 0 : J.i(c, "teacherId");
    }

    /** The lessons the user sees: the teacher's own, or those of the student's classes. */
    static List<JsonObject> lessonsOf(Store s, JsonObject u, boolean teacher) {
        int uid = J.i(u, "id");
        return J.filter(s.classTables, t -> {
            if (teacher) return teacherOf(s, t) == uid;
            JsonObject c = s.classOf(J.i(t, "classId"));
            return c != null && s.inClass(c, uid);
        });
    }

    private static JsonObject attendOf(Store s, int classTableId, int userId) {
        for (JsonObject a : J.list(s.attends)) {
            if (J.i(a, "classTableId") == classTableId && J.i(a, "userId") == userId) return a;
        }
        return null;
    }

    private static long endMillis(Store s, JsonObject t) {
        return s.millis(s.date(J.s(t, "date")), J.s(t, "endTime"));
    }

    /** A ClassTimeTable; student fields (sign state, product) when student is not null. */
    static JsonObject lessonJson(Request q, JsonObject t, JsonObject student) {
        Store s = q.store;
        JsonObject c = s.classOf(J.i(t, "classId"));
        JsonObject base = s.teachbase(J.i(t, "teachbaseId"));
        JsonObject room = s.classroom(J.i(t, "classroomId"));
        JsonObject teacher = s.user(teacherOf(s, t));
        String teacherName = teacher != null ? s.userName(teacher) : J.s(c, "teacherName");
        int signStatus = 0;
        int signAfter = 0;
        String productId = "";
        String studentName = "";
        if (student != null) {
            JsonObject a = attendOf(s, J.i(t, "classTableId"), J.i(student, "id"));
            signStatus = a == null ? 0 : 1;
            signAfter = a != null ? J.i(a, "signAfter") : endMillis(s, t) < s.now() ? 1 : 0;
            JsonObject p = s.product(J.i(student, "id"), J.i(t, "classId"));
            productId = p == null ? "" : J.s(p, "studentProductId");
            studentName = s.userName(student);
        }
        LocalTime begin = s.time(J.s(t, "beginTime"));
        return J.obj("classTableId", J.i(t, "classTableId"), "date", J.s(t, "date"),
                "teachbaseName", J.has(t, "teachbaseName") ? J.s(t, "teachbaseName") : J.s(base, "name"),
                "teacherName", teacherName, "language", J.s(c, "language"),
                "timeAxis", begin.getHour() < 12 ? "上午" : begin.getHour() < 18 ? "下午" : "晚上",
                "classHeadImg", q.url(J.s(c, "classHeadImg")), "classId", J.i(t, "classId"),
                "classroomName", J.has(t, "classroomName") ? J.s(t, "classroomName") : J.s(room, "roomName"),
                "courseInfo", J.s(t, "courseInfo"), "beginTime", J.s(t, "beginTime"),
                "endTime", J.s(t, "endTime"), "className", J.s(c, "className"), "status", J.i(t, "status"),
                "signStatus", signStatus, "signAfter", signAfter, "studentProductId", productId,
                "studentName", studentName, "classType", J.i(t, "classType"),
                "actualCourseId", J.i(t, "classTableId"),
                "actualBeginTimestamp", J.l(t, "actualBeginTimestamp"),
                "actualEndTimestamp", J.l(t, "actualEndTimestamp"), "newOld", 0,
                "isOnline", J.b(t, "isOnline"));
    }

    /** GET ...getScheduledate?scheduleDate=Y-M-1: the days of that month with lessons, "yyyy-MM-dd". */
    private static Object scheduleDates(Request q, JsonObject u, boolean teacher) {
        Store s = q.store;
        YearMonth month = YearMonth.from(s.date(q.need("scheduleDate")));
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject t : lessonsOf(s, u, teacher)) {
            LocalDate d = s.date(J.s(t, "date"));
            if (YearMonth.from(d).equals(month) && J.i(t, "status") != -1) days.add(s.iso(d));
        }
        List<String> out = new ArrayList<>(days);
        return out;
    }

    /** GET classTable/?courseDate=Y-M-D (student) or classTableTeacher/classTable/ (teacher). */
    private static Object lessonsOfDay(Request q, JsonObject u, boolean teacher) {
        Store s = q.store;
        LocalDate day = s.date(q.need("courseDate"));
        List<JsonObject> rows = J.filter(J.arr(lessonsOf(s, u, teacher)), t -> s.date(J.s(t, "date")).equals(day));
        rows.sort(Comparator.comparing((JsonObject t) -> s.time(J.s(t, "beginTime"))));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : rows) out.add(lessonJson(q, t, teacher ? null : u));
        return J.arr(out);
    }

    /**
     * POST attend/ (classTableId, attendType): data 1 signed, 3 signed afterwards (make-up), 2 signed
     * before, 4 the product's agreement is not signed yet (nothing recorded).
     */
    private static Object sign(Request q) {
        Store s = q.store;
        JsonObject u = q.student();
        int uid = J.i(u, "id");
        JsonObject t = J.find(s.classTables, "classTableId", q.intOf("classTableId", 0));
        JsonObject c = t == null ? null : s.classOf(J.i(t, "classId"));
        if (c == null || !s.inClass(c, uid)) throw new ApiError(404, "课程不存在");
        if (J.i(t, "status") == -1) throw new ApiError(400, "课程已取消，无需签到");
        if (attendOf(s, J.i(t, "classTableId"), uid) != null) return 2;
        if (s.date(J.s(t, "date")).isAfter(LocalDate.now(s.zone))) throw new ApiError(400, "未到上课日期，不能签到");
        JsonObject p = s.product(uid, J.i(c, "classId"));
        if (p != null && J.i(p, "agreementStatus") == 1) return 4;
        boolean late = endMillis(s, t) < s.now();
        s.attends.add(J.obj("id", s.nextId(), "classTableId", J.i(t, "classTableId"), "userId", uid,
                "signAfter", late ? 1 : 0, "attendType", q.intOf("attendType", 1), "signDate", s.now()));
        return late ? 3 : 1;
    }

    /** GET signRecordList?type=3&classId (0 all)&page&pageSize: the student's signs, newest first. */
    private static Object signRecords(Request q) {
        Store s = q.store;
        JsonObject u = q.student();
        int classId = q.intOf("classId", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : J.filter(s.attends, a -> J.i(a, "userId") == J.i(u, "id"))) {
            JsonObject t = J.find(s.classTables, "classTableId", J.i(a, "classTableId"));
            if (t == null || (classId != 0 && J.i(t, "classId") != classId)) continue;
            JsonObject l = lessonJson(q, t, u);
            LocalDate d = s.date(J.s(t, "date"));
            rows.add(J.obj("id", String.valueOf(J.i(a, "id")), "classTableId", String.valueOf(J.i(t, "classTableId")),
                    "classId", String.valueOf(J.i(t, "classId")), "className", J.s(l, "className"),
                    "classroomName", J.s(l, "classroomName"), "signStatus", 1, "signAfter", J.i(a, "signAfter"),
                    "language", J.s(l, "language"), "classHeadImg", J.s(l, "classHeadImg"),
                    "courseInfo", J.s(t, "courseInfo"), "signDate", J.l(a, "signDate"),
                    "beginTime", s.millis(d, J.s(t, "beginTime")), "endTime", s.millis(d, J.s(t, "endTime")),
                    "teachbaseId", String.valueOf(J.i(t, "teachbaseId")), "teachbaseName", J.s(l, "teachbaseName"),
                    "studentProductId", J.s(l, "studentProductId"), "studentName", J.s(l, "studentName"),
                    "newOld", 0));
        }
        rows.sort(Comparator.comparingLong((JsonObject x) -> J.l(x, "signDate")).reversed());
        return J.page(rows, q.intOf("page", 1), q.intOf("pageSize", 10));
    }

    /** The teacher's lesson named by the path, else refused. */
    private static JsonObject ownLesson(Request q, JsonObject u) {
        JsonObject t = J.find(q.store.classTables, "classTableId", q.varInt("classTableId"));
        if (t == null || J.i(t, "classId") != q.varInt("classId") || teacherOf(q.store, t) != J.i(u, "id")) {
            throw new ApiError(404, "课程不存在");
        }
        return t;
    }

    /** RunningCourse: bizCode "0000" may start, "218" another lesson of the teacher is still running. */
    private static Object checkPreStart(Request q) {
        Store s = q.store;
        JsonObject u = q.teacher();
        JsonObject t = ownLesson(q, u);
        if (J.i(t, "status") != 0) throw new ApiError(400, "该课程不能开始上课");
        for (JsonObject o : lessonsOf(s, u, true)) {
            if (J.i(o, "status") == 1 && o != t) {
                return J.obj("bizCode", "218", "bizMsg", "您有未下课的课程，请先下课",
                        "preClassTableId", J.i(o, "classTableId"), "preClassId", J.i(o, "classId"),
                        "preDate", J.s(o, "date"), "preActualBeginTime", J.l(o, "actualBeginTimestamp"));
            }
        }
        return J.obj("bizCode", "0000", "bizMsg", "可以上课", "preClassTableId", 0, "preClassId", 0,
                "preDate", "", "preActualBeginTime", 0L);
    }

    /** start: status 0 to 1; end: 1 to 2 (lng/lat in the JSON body are kept). */
    private static Object startOrEnd(Request q, boolean start) {
        Store s = q.store;
        JsonObject u = q.teacher();
        JsonObject t = ownLesson(q, u);
        if (start) {
            if (J.i(t, "status") != 0) throw new ApiError(400, "该课程不能开始上课");
            for (JsonObject o : lessonsOf(s, u, true)) {
                if (J.i(o, "status") == 1) throw new ApiError(400, "您有未下课的课程，请先下课");
            }
            t.addProperty("status", 1);
            t.addProperty("actualBeginTimestamp", s.now());
        } else {
            if (J.i(t, "status") != 1) throw new ApiError(400, "该课程尚未开始");
            t.addProperty("status", 2);
            t.addProperty("actualEndTimestamp", s.now());
        }
        t.addProperty(start ? "startLng" : "endLng", q.str("lng") == null ? "0" : q.str("lng"));
        t.addProperty(start ? "startLat" : "endLat", q.str("lat") == null ? "0" : q.str("lat"));
        return Reply.envelope(200, start ? "开始上课" : "已下课", null);
    }

    // ---- publishing ----

    /** GET classTableTeacher/arrangeCourseClassList/?courseType: the teacher's classes. */
    private static Object classList(Request q) {
        Store s = q.store;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.classesOfTeacher(J.i(q.teacher(), "id"))) {
            out.add(J.obj("classId", J.i(c, "classId"), "className", J.s(c, "className"),
                    "regionId", J.i(c, "regionId"), "language", J.s(c, "language"),
                    "teacherId", J.i(c, "teacherId"), "teacherName", s.userName(s.user(J.i(c, "teacherId"))),
                    "ismultilingual", J.i(c, "ismultilingual")));
        }
        return J.arr(out);
    }

    /** GET eTeacher/dict?language&validFlag: teachers of a language (all when no language). */
    private static Object teacherDict(Request q) {
        q.teacher();
        String lang = q.str("language");
        int valid = q.intOf("validFlag", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : J.list(q.store.teachers)) {
            if (lang != null && !lang.isEmpty() && !lang.equals(J.s(t, "language"))) continue;
            if (valid == 1 && J.has(t, "validFlag") && J.i(t, "validFlag") != 1) continue;
            out.add(J.pick(t, "id", "name"));
        }
        return J.arr(out);
    }

    /** The class named by a publish body, taught by the caller. */
    private static JsonObject ownClass(Request q, JsonObject u, JsonObject in) {
        JsonObject c = q.store.classOf(J.i(in, "classId"));
        if (c == null || J.i(c, "teacherId") != J.i(u, "id")) throw new ApiError(400, "请选择班级");
        return c;
    }

    /** Checks begin/end ("HH:mm"): end after begin, 30 to 300 minutes. */
    private static void checkTimes(Store s, String begin, String end) {
        if (begin.isEmpty()) throw new ApiError(400, "请选择开始时间");
        if (end.isEmpty()) throw new ApiError(400, "请选择结束时间");
        long minutes = java.time.Duration.between(s.time(begin), s.time(end)).toMinutes();
        if (minutes < 30 || minutes > 300) throw new ApiError(400, "课程时长需在30至300分钟之间");
    }

    /** A lesson that overlaps (same class, teacher or offline room) the given slot, or null. */
    private static JsonObject clash(Store s, LocalDate d, String begin, String end, int classId, int teacherId,
                                    int roomId) {
        LocalTime b = s.time(begin);
        LocalTime e = s.time(end);
        for (JsonObject t : J.list(s.classTables)) {
            if (J.i(t, "status") == -1 || !s.date(J.s(t, "date")).equals(d)) continue;
            boolean overlap = s.time(J.s(t, "beginTime")).isBefore(e) && b.isBefore(s.time(J.s(t, "endTime")));
            boolean shared = J.i(t, "classId") == classId || teacherOf(s, t) == teacherId
                    || (roomId != 0 && J.i(t, "classroomId") == roomId);
            if (overlap && shared) return t;
        }
        return null;
    }

    private static JsonObject lesson(Store s, JsonObject cls, int teacherId, LocalDate d, String begin, String end,
                                     int baseId, int roomId, int classType, boolean online) {
        JsonObject base = s.teachbase(baseId);
        JsonObject room = s.classroom(roomId);
        return J.obj("classTableId", s.nextId(), "classId", J.i(cls, "classId"), "teacherId", teacherId,
                "date", s.iso(d), "beginTime", begin, "endTime", end, "teachbaseId", baseId,
                "teachbaseName", base == null ? "" : J.s(base, "name"), "classroomId", roomId,
                "classroomName", room == null ? "" : J.s(room, "roomName"), "classType", classType,
                "isOnline", online, "status", 0, "courseInfo", "");
    }

    private static int teacherIdOf(JsonObject in, JsonObject cls) {
        return J.i(in, "teacherId") != 0 ? J.i(in, "teacherId") : J.i(cls, "teacherId");
    }

    /** POST classTableTeacher/arrangeSingleCourse/ (ReqSingleCourse / ReqPublicBenefitCourse). */
    private static Object single(Request q) {
        Store s = q.store;
        JsonObject u = q.teacher();
        JsonObject in = q.jsonObject();
        JsonObject cls = ownClass(q, u, in);
        if (J.s(in, "date").isEmpty()) throw new ApiError(400, "请选择上课日期");
        LocalDate d = s.date(J.s(in, "date"));
        if (d.isBefore(LocalDate.now(s.zone))) throw new ApiError(400, "上课日期不能早于今天");
        checkTimes(s, J.s(in, "beginTime"), J.s(in, "endTime"));
        boolean online = J.b(in, "isOnline");
        if (!online && J.i(in, "classroomId") == 0) throw new ApiError(400, "请选择教室");
        int teacherId = teacherIdOf(in, cls);
        JsonObject c = clash(s, d, J.s(in, "beginTime"), J.s(in, "endTime"), J.i(cls, "classId"), teacherId,
                online ? 0 : J.i(in, "classroomId"));
        if (c != null) throw new ApiError(400, "与" + J.s(c, "date") + " " + J.s(c, "beginTime") + "的课程时间冲突");
        JsonObject t = lesson(s, cls, teacherId, d, J.s(in, "beginTime"), J.s(in, "endTime"),
                J.i(in, "teachbaseId"), J.i(in, "classroomId"), J.has(in, "classType") ? J.i(in, "classType") : 1,
                online);
        s.classTables.add(t);
        return Reply.envelope(200, "排课成功", J.i(t, "classTableId"));
    }

    /**
     * POST classTableTeacher/arrangeCycleCourse (ReqCycleCourse): lays out the lessons of each slot
     * (period 0 every day, 1..7 Monday..Sunday) between its dates and keeps them as the class's
     * preview; status 0 fits, 1 clashes. data = number of lessons.
     */
    private static Object previewCycle(Request q) {
        Store s = q.store;
        JsonObject u = q.teacher();
        JsonObject in = q.jsonObject();
        JsonObject cls = ownClass(q, u, in);
        JsonArray slots = J.a(in, "attendClassTimeList");
        if (slots.size() == 0) throw new ApiError(400, "请设置上课时间");
        boolean online = J.b(in, "isOnline");
        int teacherId = teacherIdOf(in, cls);
        JsonArray lessons = new JsonArray();
        for (JsonObject m : J.list(slots)) {
            if (J.s(m, "beginDate").isEmpty() || J.s(m, "endDate").isEmpty()) throw new ApiError(400, "请选择开始和结束日期");
            LocalDate from = s.date(J.s(m, "beginDate"));
            LocalDate to = s.date(J.s(m, "endDate"));
            if (to.isBefore(from)) throw new ApiError(400, "结束日期不能早于开始日期");
            if (from.plusDays(366).isBefore(to)) throw new ApiError(400, "排课周期不能超过一年");
            int period = J.has(m, "period") ? J.i(m, "period") : -1;
            if (period < 0 || period > 7) throw new ApiError(400, "请选择上课周期");
            checkTimes(s, J.s(m, "beginTime"), J.s(m, "endTime"));
            if (!online && J.i(m, "classroomId") == 0) throw new ApiError(400, "请选择教室");
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                if (period != 0 && d.getDayOfWeek().getValue() != period) continue;
                JsonObject t = lesson(s, cls, teacherId, d, J.s(m, "beginTime"), J.s(m, "endTime"),
                        J.i(m, "teachbaseId"), J.i(m, "classroomId"), 1, online);
                boolean clash = clash(s, d, J.s(m, "beginTime"), J.s(m, "endTime"), J.i(cls, "classId"), teacherId,
                        online ? 0 : J.i(m, "classroomId")) != null;
                t.addProperty("status", clash ? 1 : 0);
                lessons.add(t);
            }
        }
        if (lessons.size() == 0) throw new ApiError(400, "所选日期内没有符合周期的上课日");
        s.pendingCycle.put(J.i(cls, "classId"), lessons);
        return Reply.envelope(200, "预排课成功", lessons.size());
    }

    /** GET classTableTeacher/arrangeCycleCourseList/{classId}: the preview grouped by month. */
    private static Object cycleList(Request q) {
        Store s = q.store;
        JsonObject u = q.teacher();
        JsonObject cls = ownClass(q, u, J.obj("classId", q.varInt("classId")));
        JsonArray lessons = s.pendingCycle.getOrDefault(J.i(cls, "classId"), new JsonArray());
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject t : J.list(lessons)) {
            LocalDate d = s.date(J.s(t, "date"));
            String name = d.getYear() + "年" + d.getMonthValue() + "月";
            JsonObject teacher = s.user(J.i(t, "teacherId"));
            groups.computeIfAbsent(name, k -> new ArrayList<>()).add(J.obj(
                    "classId", J.i(t, "classId"), "className", J.s(cls, "className"),
                    "classTableTmpId", J.i(t, "classTableId"), "classType", J.i(t, "classType"),
                    "classroomId", J.i(t, "classroomId"), "classroomName", J.s(t, "classroomName"),
                    "date", J.s(t, "date"), "beginTime", J.s(t, "beginTime"), "endTime", J.s(t, "endTime"),
                    "regionId", J.i(cls, "regionId"), "status", J.i(t, "status"),
                    "teachbaseId", J.i(t, "teachbaseId"), "teachbaseName", J.s(t, "teachbaseName"),
                    "teacherId", J.i(t, "teacherId"), "teacherName", s.userName(teacher),
                    "week", d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.CHINA),
                    "language", J.s(cls, "language")));
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            out.add(J.obj("groupName", g.getKey(), "classTableTmpList", J.arr(g.getValue())));
        }
        return J.arr(out);
    }

    /** PUT classTableTeacher/saveArrangeCycleCourse?classId: adds the fitting previewed lessons. */
    private static Object saveCycle(Request q) {
        Store s = q.store;
        JsonObject u = q.teacher();
        JsonObject cls = ownClass(q, u, J.obj("classId", q.intOf("classId", 0)));
        JsonArray lessons = s.pendingCycle.remove(J.i(cls, "classId"));
        if (lessons == null || lessons.size() == 0) throw new ApiError(400, "没有待保存的预排课");
        int added = 0;
        for (JsonObject t : J.list(lessons)) {
            if (J.i(t, "status") != 0) continue;
            if (clash(s, s.date(J.s(t, "date")), J.s(t, "beginTime"), J.s(t, "endTime"), J.i(t, "classId"),
                    J.i(t, "teacherId"), J.b(t, "isOnline") ? 0 : J.i(t, "classroomId")) != null) {
                continue;
            }
            s.classTables.add(t);
            added++;
        }
        return Reply.envelope(200, "排课成功", added);
    }

    /** POST classTableTeacher/applyPublicPreachCourse/ (applyType 2 public, 3 preach): kept for review. */
    private static Object applyCourse(Request q) {
        Store s = q.store;
        JsonObject u = q.teacher();
        JsonObject in = q.jsonObject();
        ownClass(q, u, in);
        int type = J.i(in, "applyType");
        if (type != 2 && type != 3) throw new ApiError(400, "申请类型错误");
        if (J.s(in, "classDate").isEmpty()) throw new ApiError(400, "请选择上课日期");
        LocalDate d = s.date(J.s(in, "classDate"));
        if (d.isBefore(LocalDate.now(s.zone))) throw new ApiError(400, "上课日期不能早于今天");
        checkTimes(s, J.s(in, "classBeginTime"), J.s(in, "classEndTime"));
        if (J.i(in, "classroomId") == 0) throw new ApiError(400, "请选择教室");
        JsonObject a = in.deepCopy();
        a.addProperty("id", s.nextId());
        a.addProperty("applicantId", J.i(u, "id"));
        a.addProperty("state", 1);
        a.addProperty("createTimeStamp", s.now());
        s.courseApplies.add(a);
        return Reply.envelope(200, "申请成功", J.i(a, "id"));
    }
}
