// Stand-in for the app's school server (it cannot be had): recordings, teacher books, month exams.
package com.cydeto.schoolyard.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Student recordings (book/...), the teacher's books (stock, applications, sales), the student's
 * month exams (begin, answer, hand in, marking, report) and the teacher's month exams (list,
 * detail, publish).
 */
final class StudyApi {

    private StudyApi() {
    }

    static void register(Router r, String root) {
        r.get(root + "book/0", StudyApi::recordingBooks);
        r.get(root + "book/chapter/{bookId}", StudyApi::chapters);

        r.get(root + "libraryTeacher/stock", StudyApi::stock);
        r.get(root + "libraryTeacher/apply", StudyApi::applies);
        r.post(root + "libraryTeacher/apply", StudyApi::apply);
        r.delete(root + "libraryTeacher/apply/{id}", StudyApi::cancelApply);
        r.get(root + "libraryTeacher/apply/detail/{libraryApplyDetailId}", StudyApi::grants);
        r.get(root + "libraryTeacher/apply/region", q -> {
            q.teacher();
            return q.store.regions;
        });
        r.get(root + "libraryTeacher/library", StudyApi::library);
        r.get(root + "libraryTeacher/sale", StudyApi::sales);
        r.get(root + "libraryTeacher/sale/grant/class", StudyApi::saleClasses);
        r.post(root + "libraryTeacher/sale/grant", StudyApi::sell);

        r.get(root + "monthExamStudent/v2", StudyApi::studentExams);
        r.get(root + "monthExamStudent/testPaperDetail/{testPaperId}", StudyApi::paperDesc);
        r.post(root + "monthExamStudent/begin", StudyApi::begin);
        r.get(root + "monthExamStudent/{monthExamId}/{testPaperId}", StudyApi::answerCards);
        r.get(root + "monthExamStudent/testPaper/{monthExamId}/{testPaperId}", StudyApi::examPaper);
        r.post(root + "monthExamStudent/", StudyApi::answer);
        r.post(root + "monthExamStudent/hand", StudyApi::hand);
        r.get(root + "monthExamStudent/report", StudyApi::report);
        r.get(root + "monthExamStudent/questionDetail", StudyApi::questionDetail);

        r.get(root + "monthExamTeacher/", StudyApi::teacherExams);
        r.get(root + "monthExamTeacher/{id}", StudyApi::teacherExam);
        r.get(root + "monthExamTeacher/pushClass/", StudyApi::pushClasses);
        r.get(root + "monthExamTeacher/pushTestPaper", StudyApi::pushPapers);
        r.post(root + "monthExamTeacher/", StudyApi::publish);
    }

    // ---- recordings ----

    private static Object recordingBooks(Request q) {
        q.student();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : J.list(q.store.recordingBooks)) {
            out.add(J.obj("id", J.i(b, "id"), "shortName", J.s(b, "shortName"),
                    "picUrl", q.url(J.s(b, "picUrl")), "videoFileNum", J.i(b, "videoFileNum"),
                    "videoZipSize", J.l(b, "videoZipSize"),
                    "videoZipUrl", q.url("files/book/" + J.i(b, "id") + ".zip"),
                    "language", J.s(b, "language")));
        }
        return J.arr(out);
    }

    private static Object chapters(Request q) {
        q.student();
        int bookId = q.varInt("bookId");
        JsonObject b = J.find(q.store.recordingBooks, "id", bookId);
        if (b == null) throw new ApiError(404, "教材不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ch : J.list(J.a(b, "chapters"))) {
            List<JsonObject> files = new ArrayList<>();
            for (JsonObject f : J.list(J.a(ch, "files"))) {
                String name = J.s(f, "fileName");
                files.add(J.obj("fileId", J.i(f, "fileId"), "title", J.s(f, "title"), "fileName", name,
                        "soundUrl", q.url("files/audio/" + bookId + "/" + name),
                        "videoTime", J.l(f, "videoTime"), "chapterId", String.valueOf(J.i(ch, "id")),
                        "bookId", bookId, "suffix", name.substring(name.lastIndexOf('.') + 1)));
            }
            out.add(J.obj("id", J.i(ch, "id"), "chapterName", J.s(ch, "chapterName"), "bookId", bookId,
                    "bookFileList", J.arr(files)));
        }
        return J.arr(out);
    }

    // ---- teacher books ----

    private static JsonObject libraryBook(Store s, int libraryId) {
        JsonObject b = J.find(s.library, "id", libraryId);
        if (b == null) throw new ApiError(400, "图书不存在: " + libraryId);
        return b;
    }

    /** Book as the stock list reads it. */
    private static JsonObject stockJson(Request q, JsonObject st) {
        JsonObject b = libraryBook(q.store, J.i(st, "libraryId"));
        return J.obj("id", J.i(st, "libraryStockId"), "libraryStockId", J.i(st, "libraryStockId"),
                "libraryId", J.i(b, "id"), "libraryCoverUrl", q.url(J.s(b, "coverUrl")),
                "libraryName", J.s(b, "name"), "libraryNumber", J.s(b, "number"),
                "libraryPressId", J.i(b, "libraryPressId"), "libraryPressName", J.s(b, "libraryPressName"),
                "currentStockCount", J.i(st, "currentStockCount"), "libraryApplyCount", 0,
                "libraryCategoryId", J.i(b, "libraryCategoryId"),
                "libraryCategoryName", J.s(b, "libraryCategoryName"));
    }

    private static JsonObject stockOf(Store s, int teacherId, int libraryId) {
        for (JsonObject st : J.list(s.stock)) {
            if (J.i(st, "teacherId") == teacherId && J.i(st, "libraryId") == libraryId) return st;
        }
        return null;
    }

    private static Object stock(Request q) {
        int tid = J.i(q.teacher(), "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : J.filter(q.store.stock, st -> J.i(st, "teacherId") == tid
                && J.i(st, "currentStockCount") > 0)) {
            out.add(stockJson(q, st));
        }
        return J.arr(out);
    }

    private static JsonObject applyJson(Request q, JsonObject a) {
        Store s = q.store;
        JsonObject region = s.region(J.i(a, "regionId"));
        List<JsonObject> details = new ArrayList<>();
        for (JsonObject d : J.list(J.a(a, "details"))) {
            JsonObject b = libraryBook(s, J.i(d, "libraryId"));
            int granted = 0;
            for (JsonObject g : J.list(J.a(d, "grants"))) granted += J.i(g, "grantCount");
            details.add(J.obj("id", J.i(d, "id"), "libraryId", J.i(b, "id"),
                    "libraryApplyCount", J.i(d, "libraryApplyCount"), "alreadyGrantCount", granted,
                    "libraryApplyId", J.i(a, "id"), "libraryCoverUrl", q.url(J.s(b, "coverUrl")),
                    "libraryName", J.s(b, "name"), "libraryNumber", J.s(b, "number"),
                    "libraryPressId", J.i(b, "libraryPressId"), "libraryPressName", J.s(b, "libraryPressName"),
                    "state", J.i(d, "state"), "rejectReason", J.s(d, "rejectReason"),
                    "libraryCategoryName", J.s(b, "libraryCategoryName")));
        }
        return J.obj("id", J.i(a, "id"), "orderNumber", J.s(a, "orderNumber"), "purpose", J.s(a, "purpose"),
                "regionId", J.i(a, "regionId"), "regionName", region == null ? "" : J.s(region, "regionName"),
                "userId", J.i(a, "teacherId"), "userName", s.userName(s.user(J.i(a, "teacherId"))),
                "createTimeStamp", J.l(a, "createTimeStamp"),
                "bookUseDateTimeStamp", J.l(a, "bookUseDateTimeStamp"),
                "classLevel", J.i(a, "classLevel"), "classCategory", J.i(a, "classCategory"),
                "libraryApplyDetailModels", J.arr(details));
    }

    /** GET libraryTeacher/apply?state (0 all, 1 to send, 2 sent, 3 rejected)&page&pageSize. */
    private static Object applies(Request q) {
        int tid = J.i(q.teacher(), "id");
        int state = q.intOf("state", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : J.filter(q.store.applies, a -> J.i(a, "teacherId") == tid)) {
            boolean fits = state == 0;
            for (JsonObject d : J.list(J.a(a, "details"))) fits |= J.i(d, "state") == state;
            if (fits) rows.add(a);
        }
        rows.sort(Comparator.comparingLong((JsonObject a) -> J.l(a, "createTimeStamp")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows) out.add(applyJson(q, a));
        return J.page(out, q.intOf("page", 1), q.intOf("pageSize", 10));
    }

    /** POST libraryTeacher/apply with a ReqApplyBook body. */
    private static Object apply(Request q) {
        Store s = q.store;
        int tid = J.i(q.teacher(), "id");
        JsonObject in = q.jsonObject();
        if (s.region(J.i(in, "regionId")) == null) throw new ApiError(400, "请选择分校");
        int category = J.i(in, "classCategory");
        if (category < 1 || category > 3) throw new ApiError(400, "请选择班级分类");
        if (J.s(in, "bookUseDate").isEmpty()) throw new ApiError(400, "请选择用书日期");
        long useDate = s.millis(s.date(J.s(in, "bookUseDate")), "00:00");
        JsonArray books = J.a(in, "libraryApplyDetailModels");
        if (books.size() == 0) throw new ApiError(400, "请选择图书");
        JsonArray details = new JsonArray();
        for (JsonObject b : J.list(books)) {
            libraryBook(s, J.i(b, "libraryId"));
            if (J.i(b, "libraryApplyCount") <= 0) throw new ApiError(400, "申请数量必须大于0");
            details.add(J.obj("id", s.nextId(), "libraryId", J.i(b, "libraryId"),
                    "libraryApplyCount", J.i(b, "libraryApplyCount"), "state", 1, "rejectReason", "",
                    "grants", new JsonArray()));
        }
        int id = s.nextId();
        s.applies.add(J.obj("id", id, "orderNumber", "SQ" + s.fmt(s.now(), "yyyyMMddHHmmss") + id % 1000,
                "teacherId", tid, "purpose", J.s(in, "purpose"), "regionId", J.i(in, "regionId"),
                "createTimeStamp", s.now(), "bookUseDateTimeStamp", useDate,
                "classCategory", category, "classLevel", category == 1 ? J.i(in, "classLevel") : 0,
                "details", details));
        return Reply.envelope(200, "申请成功", id);
    }

    /** DELETE libraryTeacher/apply/{id}: withdraws an application nothing was sent for yet. */
    private static Object cancelApply(Request q) {
        int tid = J.i(q.teacher(), "id");
        JsonObject a = J.find(q.store.applies, "id", q.varInt("id"));
        if (a == null || J.i(a, "teacherId") != tid) throw new ApiError(404, "申请记录不存在");
        for (JsonObject d : J.list(J.a(a, "details"))) {
            if (J.i(d, "state") != 1 || J.a(d, "grants").size() > 0) {
                throw new ApiError(400, "只有待发书的申请可以撤回");
            }
        }
        q.store.applies.remove(a);
        return Reply.envelope(200, "撤回成功", null);
    }

    /** GET libraryTeacher/apply/detail/{libraryApplyDetailId}: the grants for one applied book. */
    private static Object grants(Request q) {
        int tid = J.i(q.teacher(), "id");
        int detailId = q.varInt("libraryApplyDetailId");
        for (JsonObject a : J.filter(q.store.applies, a -> J.i(a, "teacherId") == tid)) {
            JsonObject d = J.find(J.a(a, "details"), "id", detailId);
            if (d == null) continue;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : J.list(J.a(d, "grants"))) {
                out.add(J.obj("id", J.i(g, "id"), "libraryApplyDetailId", detailId,
                        "operatorId", J.i(g, "operatorId"), "operatorName", J.s(g, "operatorName"),
                        "grantCount", J.i(g, "grantCount"), "currentStockCount", J.i(g, "currentStockCount"),
                        "createTimeStamp", J.l(g, "createTimeStamp")));
            }
            return J.arr(out);
        }
        throw new ApiError(404, "申请明细不存在");
    }

    /** GET libraryTeacher/library?key&libraryCategoryId (0 = all): the catalogue as PickBook. */
    private static Object library(Request q) {
        q.teacher();
        String key = q.str("key");
        int category = q.intOf("libraryCategoryId", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : J.list(q.store.library)) {
            if (category != 0 && J.i(b, "libraryCategoryId") != category) continue;
            if (key != null && !key.isEmpty() && !J.s(b, "name").contains(key) && !J.s(b, "number").contains(key)) {
                continue;
            }
            out.add(J.obj("id", J.i(b, "id"), "name", J.s(b, "name"), "coverUrl", q.url(J.s(b, "coverUrl")),
                    "libraryPressId", J.i(b, "libraryPressId"), "libraryPressName", J.s(b, "libraryPressName"),
                    "number", J.s(b, "number"), "libraryCategoryName", J.s(b, "libraryCategoryName"),
                    "stockCount", J.i(b, "stockCount")));
        }
        return J.arr(out);
    }

    /** GET libraryTeacher/sale?page&pageSize: the teacher's sales, newest first. */
    private static Object sales(Request q) {
        Store s = q.store;
        int tid = J.i(q.teacher(), "id");
        List<JsonObject> rows = J.filter(s.sales, x -> J.i(x, "teacherId") == tid);
        rows.sort(Comparator.comparingLong((JsonObject x) -> J.l(x, "createTimeStamp")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : rows) {
            JsonObject cls = s.classOf(J.i(x, "classId"));
            JsonObject region = cls == null ? null : s.region(J.i(cls, "regionId"));
            JsonObject student = s.user(J.i(x, "studentId"));
            out.add(J.obj("id", J.i(x, "id"), "classId", J.i(x, "classId"),
                    "className", cls == null ? "" : J.s(cls, "className"),
                    "createTimeStamp", J.l(x, "createTimeStamp"),
                    "mobile", J.has(x, "mobile") ? J.s(x, "mobile") : J.s(student, "mobile"),
                    "regionId", cls == null ? 0 : J.i(cls, "regionId"),
                    "regionName", region == null ? "" : J.s(region, "regionName"),
                    "orderNumber", J.s(x, "orderNumber"), "studentId", J.i(x, "studentId"),
                    "studentName", J.has(x, "studentName") ? J.s(x, "studentName") : s.userName(student),
                    "libraryCount", J.i(x, "libraryCount")));
        }
        return J.page(out, q.intOf("page", 1), q.intOf("pageSize", 10));
    }

    /** GET libraryTeacher/sale/grant/class: the teacher's classes with their students. */
    private static Object saleClasses(Request q) {
        Store s = q.store;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.classesOfTeacher(J.i(q.teacher(), "id"))) {
            List<JsonObject> students = new ArrayList<>();
            for (JsonElement e : J.a(c, "students")) {
                JsonObject u = s.user(e.getAsInt());
                if (u == null) continue;
                students.add(J.obj("studentId", J.i(u, "id"), "studentName", s.userName(u),
                        "mobile", J.s(u, "mobile")));
            }
            JsonObject region = s.region(J.i(c, "regionId"));
            out.add(J.obj("classId", J.i(c, "classId"), "className", J.s(c, "className"),
                    "regionId", J.i(c, "regionId"), "regionName", region == null ? "" : J.s(region, "regionName"),
                    "libraryGiveOutClassStudentModels", J.arr(students)));
        }
        return J.arr(out);
    }

    /**
     * POST libraryTeacher/sale/grant (ReqBatchSellBook): one copy of each picked book to each ticked
     * student, taken from the teacher's stock; one sale record per student.
     */
    private static Object sell(Request q) {
        Store s = q.store;
        int tid = J.i(q.teacher(), "id");
        JsonObject in = q.jsonObject();
        Set<Integer> bookIds = new LinkedHashSet<>();
        for (JsonObject b : J.list(J.a(in, "libraryModels"))) bookIds.add(J.i(b, "id"));
        if (bookIds.isEmpty()) throw new ApiError(400, "请选择图书");
        List<int[]> buyers = new ArrayList<>();
        Set<Integer> seen = new HashSet<>();
        for (JsonObject c : J.list(J.a(in, "libraryGiveOutClassModels"))) {
            JsonObject cls = s.classOf(J.i(c, "classId"));
            if (cls == null || J.i(cls, "teacherId") != tid) throw new ApiError(400, "班级不存在");
            for (JsonObject st : J.list(J.a(c, "libraryGiveOutClassStudentModels"))) {
                int sid = J.i(st, "studentId");
                if (!s.inClass(cls, sid)) throw new ApiError(400, "学员不在该班级");
                if (seen.add(sid)) buyers.add(new int[]{J.i(cls, "classId"), sid});
            }
        }
        if (buyers.isEmpty()) throw new ApiError(400, "请至少选择一个学生");
        for (int id : bookIds) {
            JsonObject st = stockOf(s, tid, id);
            if (st == null || J.i(st, "currentStockCount") < buyers.size()) {
                throw new ApiError(400, "《" + J.s(libraryBook(s, id), "name") + "》库存不足");
            }
        }
        for (int id : bookIds) {
            JsonObject st = stockOf(s, tid, id);
            st.addProperty("currentStockCount", J.i(st, "currentStockCount") - buyers.size());
        }
        for (int[] b : buyers) {
            JsonObject u = s.user(b[1]);
            int id = s.nextId();
            JsonArray books = new JsonArray();
            for (int bid : bookIds) books.add(bid);
            s.sales.add(J.obj("id", id, "teacherId", tid, "classId", b[0], "studentId", b[1],
                    "studentName", s.userName(u), "mobile", J.s(u, "mobile"),
                    "orderNumber", "XS" + s.fmt(s.now(), "yyyyMMddHHmmss") + id % 1000,
                    "libraryCount", bookIds.size(), "libraryIds", books, "createTimeStamp", s.now()));
        }
        return Reply.envelope(200, "发放成功", null);
    }

    // ---- month exams: papers, cards, marking ----

    static JsonObject paper(Store s, int id) {
        JsonObject p = J.find(s.papers, "id", id);
        if (p == null) throw new ApiError(404, "试卷不存在");
        return p;
    }

    /** The answerable items of a paper in order: {question, child or null}. */
    static List<JsonObject[]> items(JsonObject paper) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject sec : J.list(J.a(paper, "sections"))) {
            for (JsonObject qn : J.list(J.a(sec, "questions"))) {
                if (J.i(qn, "topic") == 3) {
                    for (JsonObject ch : J.list(J.a(qn, "children"))) out.add(new JsonObject[]{qn, ch});
                } else {
                    out.add(new JsonObject[]{qn, null});
                }
            }
        }
        return out;
    }

    private static double itemScore(JsonObject[] it) {
        return J.d(it[1] != null ? it[1] : it[0], "scores");
    }

    static int totalScores(JsonObject paper) {
        double t = 0;
        for (JsonObject[] it : items(paper)) t += itemScore(it);
        return (int) Math.round(t);
    }

    /** A fresh answer card, one item per answerable question. */
    private static JsonArray makeCards(Store s, int examId, JsonObject paper) {
        JsonArray cards = new JsonArray();
        String now = s.fmt(s.now(), "yyyy-MM-dd HH:mm:ss");
        int n = 1;
        for (JsonObject[] it : items(paper)) {
            JsonObject src = it[1] != null ? it[1] : it[0];
            cards.add(J.obj("id", s.nextId(), "answerArr", new JsonArray(),
                    "rightAnswer", J.s(src, "rightAnswers"), "isRight", 0, "createTime", now,
                    "lastUpdateTime", now, "monthExamId", examId, "testPaperId", J.i(paper, "id"),
                    "questionLibraryId", J.i(it[0], "id"),
                    "questionLibraryChildId", it[1] == null ? 0 : J.i(it[1], "id"),
                    "scores", (int) Math.round(itemScore(it)), "serialNumber", String.valueOf(n++)));
        }
        return cards;
    }

    private static Set<String> answerSet(String csv) {
        Set<String> out = new HashSet<>();
        for (String p : csv.split("[,，]")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }

    /** Marks every card (1 right, 2 wrong or unanswered) and sets the record's score. */
    private static void mark(JsonObject rec) {
        double score = 0;
        int wrong = 0;
        for (JsonObject c : J.list(J.a(rec, "cards"))) {
            Set<String> given = new HashSet<>(J.strings(J.a(c, "answerArr")));
            boolean right = !given.isEmpty() && given.equals(answerSet(J.s(c, "rightAnswer")));
            c.addProperty("isRight", right ? 1 : 2);
            if (right) score += J.i(c, "scores");
            else wrong++;
        }
        rec.addProperty("scores", score);
        rec.addProperty("errorSheetCount", wrong);
    }

    /** Gives the seed's exam records their cards (answers from "answers": {questionId: [tags]}). */
    static void settleSeedRecords(Store s) {
        for (JsonObject rec : J.list(s.examRecords)) {
            JsonObject exam = J.find(s.exams, "id", J.i(rec, "monthExamId"));
            if (exam == null) continue;
            JsonArray cards = makeCards(s, J.i(exam, "id"), paper(s, J.i(exam, "testPaperId")));
            JsonObject answers = rec.has("answers") ? rec.getAsJsonObject("answers") : new JsonObject();
            for (JsonObject c : J.list(cards)) {
                int qid = J.i(c, "questionLibraryChildId") != 0 ? J.i(c, "questionLibraryChildId")
                        : J.i(c, "questionLibraryId");
                if (answers.has(String.valueOf(qid))) c.add("answerArr", answers.get(String.valueOf(qid)).deepCopy());
            }
            rec.add("cards", cards);
            rec.remove("answers");
            if (!rec.has("isMakeUp")) rec.addProperty("isMakeUp", 1);
            if (J.i(rec, "state") == 3) mark(rec);
        }
    }

    private static JsonObject record(Store s, int examId, int userId) {
        for (JsonObject r : J.list(s.examRecords)) {
            if (J.i(r, "monthExamId") == examId && J.i(r, "userId") == userId) return r;
        }
        return null;
    }

    /** The exam if the student's class has it and it is published, else refused. */
    private static JsonObject studentExam(Request q, JsonObject u, int examId) {
        JsonObject e = J.find(q.store.exams, "id", examId);
        JsonObject cls = e == null ? null : q.store.classOf(J.i(e, "classId"));
        if (cls == null || !q.store.inClass(cls, J.i(u, "id")) || J.l(e, "pushTimeStamp") > q.store.now()) {
            throw new ApiError(404, "月考不存在");
        }
        return e;
    }

    /** The student's begun record for the exam, else refused. */
    private static JsonObject begunRecord(Request q, JsonObject u, int examId) {
        studentExam(q, u, examId);
        JsonObject rec = record(q.store, examId, J.i(u, "id"));
        if (rec == null) throw new ApiError(400, "请先开始考试");
        return rec;
    }

    /** Picture, audio and option URLs made absolute. */
    private static String urls(Request q, String csv) {
        if (csv.isEmpty()) return "";
        List<String> out = new ArrayList<>();
        for (String p : csv.split(",")) out.add(q.url(p.trim()));
        return String.join(",", out);
    }

    private static JsonArray options(Request q, JsonObject src) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : J.list(J.a(src, "options"))) {
            out.add(J.obj("tag", J.s(o, "tag"), "desc", J.s(o, "desc"), "img", urls(q, J.s(o, "img"))));
        }
        return J.arr(out);
    }

    private static JsonArray answersOf(JsonObject rec, int qid, boolean child) {
        if (rec == null) return new JsonArray();
        for (JsonObject c : J.list(J.a(rec, "cards"))) {
            int id = child ? J.i(c, "questionLibraryChildId") : J.i(c, "questionLibraryId");
            if (id == qid && (child || J.i(c, "questionLibraryChildId") == 0)) return J.a(c, "answerArr").deepCopy();
        }
        return new JsonArray();
    }

    /**
     * A Question as the app reads it, with the student's answers; right answers and analysis only
     * when reveal. onlyChild (not 0) keeps one child of a reading question.
     */
    private static JsonObject questionJson(Request q, JsonObject qn, JsonObject rec, boolean reveal, int onlyChild) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject ch : J.list(J.a(qn, "children"))) {
            if (onlyChild != 0 && J.i(ch, "id") != onlyChild) continue;
            children.add(J.obj("id", J.i(ch, "id"), "type", J.i(ch, "type"),
                    "questionDesc", J.s(ch, "questionDesc"), "imgs", urls(q, J.s(ch, "imgs")),
                    "voices", urls(q, J.s(ch, "voices")), "voiceDuration", J.l(ch, "voiceDuration"),
                    "scores", J.d(ch, "scores"), "idx", J.i(ch, "idx"), "optionModels", options(q, ch),
                    "analysis", reveal ? J.s(ch, "analysis") : "",
                    "rightAnswers", reveal ? J.s(ch, "rightAnswers") : "",
                    "answersArr", answersOf(rec, J.i(ch, "id"), true)));
        }
        return J.obj("id", J.i(qn, "id"), "type", J.i(qn, "type"), "topic", J.i(qn, "topic"),
                "questionDesc", J.s(qn, "questionDesc"), "imgs", urls(q, J.s(qn, "imgs")),
                "voices", urls(q, J.s(qn, "voices")), "voiceDuration", J.l(qn, "voiceDuration"),
                "scores", J.d(qn, "scores"), "optionModels", options(q, qn), "isChild", 0,
                "questionLibraryChildModels", J.arr(children),
                "analysis", reveal ? J.s(qn, "analysis") : "",
                "rightAnswers", reveal ? J.s(qn, "rightAnswers") : "",
                "answersArr", answersOf(rec, J.i(qn, "id"), false));
    }

    /** A TestPaper; questions only when withQuestions. */
    private static JsonObject paperJson(Request q, JsonObject paper, JsonObject rec, boolean withQuestions) {
        boolean reveal = rec != null && J.i(rec, "state") == 3;
        List<JsonObject> sections = new ArrayList<>();
        for (JsonObject sec : J.list(J.a(paper, "sections"))) {
            List<JsonObject> qs = new ArrayList<>();
            int count = 0;
            double score = 0;
            for (JsonObject qn : J.list(J.a(sec, "questions"))) {
                if (withQuestions) qs.add(questionJson(q, qn, rec, reveal, 0));
                if (J.i(qn, "topic") == 3) {
                    for (JsonObject ch : J.list(J.a(qn, "children"))) {
                        count++;
                        score += J.d(ch, "scores");
                    }
                } else {
                    count++;
                    score += J.d(qn, "scores");
                }
            }
            sections.add(J.obj("id", J.i(sec, "id"), "questionCount", count,
                    "questionScores", (int) Math.round(score), "testPaperId", J.i(paper, "id"),
                    "questionTypeDesc", J.s(sec, "questionTypeDesc"), "questionLibraryModels", J.arr(qs)));
        }
        return J.obj("id", J.i(paper, "id"), "name", J.s(paper, "name"),
                "paperExplain", J.s(paper, "paperExplain"), "questionCount", items(paper).size(),
                "lengthOfTime", J.i(paper, "lengthOfTime"), "isMakeUp", rec == null ? 1 : J.i(rec, "isMakeUp"),
                "totalScores", totalScores(paper), "testPaperDetailModels", J.arr(sections));
    }

    private static JsonArray cardsJson(JsonObject rec) {
        JsonArray cards = J.a(rec, "cards").deepCopy();
        if (J.i(rec, "state") != 3) {
            for (JsonObject c : J.list(cards)) {
                c.addProperty("rightAnswer", "");
                c.addProperty("isRight", 0);
            }
        }
        return cards;
    }

    // ---- month exams: student ----

    /** GET monthExamStudent/v2/?type=1: published exams of the student's classes, newest first. */
    private static Object studentExams(Request q) {
        Store s = q.store;
        JsonObject u = q.student();
        int uid = J.i(u, "id");
        long now = s.now();
        List<JsonObject> rows = J.filter(s.exams, e -> {
            JsonObject c = s.classOf(J.i(e, "classId"));
            return c != null && s.inClass(c, uid) && J.l(e, "pushTimeStamp") <= now;
        });
        rows.sort(Comparator.comparingLong((JsonObject e) -> J.l(e, "pushTimeStamp")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : rows) {
            JsonObject cls = s.classOf(J.i(e, "classId"));
            JsonObject paper = paper(s, J.i(e, "testPaperId"));
            JsonObject rec = record(s, J.i(e, "id"), uid);
            String lang = J.s(cls, "language");
            out.add(J.obj("id", J.i(e, "id"), "monthExamId", J.i(e, "id"), "className", J.s(cls, "className"),
                    "state", rec == null ? 1 : J.i(rec, "state"), "type", J.i(e, "type"),
                    "scores", rec == null ? 0.0 : J.d(rec, "scores"),
                    "isMakeUp", rec != null ? J.i(rec, "isMakeUp") : now > J.l(e, "validTimeStamp") ? 2 : 1,
                    "language", lang.isEmpty() ? "" : lang.substring(0, 1),
                    "testPaperId", J.i(paper, "id"), "testPaperName", J.s(paper, "name"),
                    "pushTimeStamp", J.l(e, "pushTimeStamp"), "validTimeStamp", J.l(e, "validTimeStamp"),
                    "handTimeStamp", rec == null ? 0L : J.l(rec, "handTimeStamp"),
                    "beginTimeStamp", rec == null ? 0L : J.l(rec, "beginTimeStamp")));
        }
        return J.arr(out);
    }

    /** GET monthExamStudent/testPaperDetail/{testPaperId}: the paper's description and sections. */
    private static Object paperDesc(Request q) {
        JsonObject u = q.student();
        int paperId = q.varInt("testPaperId");
        for (JsonObject e : J.list(q.store.exams)) {
            if (J.i(e, "testPaperId") != paperId) continue;
            JsonObject cls = q.store.classOf(J.i(e, "classId"));
            if (cls != null && q.store.inClass(cls, J.i(u, "id"))) {
                return paperJson(q, paper(q.store, paperId), record(q.store, J.i(e, "id"), J.i(u, "id")), false);
            }
        }
        throw new ApiError(404, "试卷不存在");
    }

    /** POST monthExamStudent/begin (monthExamId, testPaperId): starts the student's exam once. */
    private static Object begin(Request q) {
        Store s = q.store;
        JsonObject u = q.student();
        JsonObject e = studentExam(q, u, q.intOf("monthExamId", 0));
        if (q.intOf("testPaperId", J.i(e, "testPaperId")) != J.i(e, "testPaperId")) {
            throw new ApiError(400, "试卷与月考不符");
        }
        JsonObject rec = record(s, J.i(e, "id"), J.i(u, "id"));
        if (rec != null && J.i(rec, "state") == 3) throw new ApiError(400, "考试已提交");
        if (rec == null) {
            rec = J.obj("monthExamId", J.i(e, "id"), "userId", J.i(u, "id"), "state", 2,
                    "beginTimeStamp", s.now(), "handTimeStamp", 0L, "scores", 0.0,
                    "isMakeUp", s.now() > J.l(e, "validTimeStamp") ? 2 : 1,
                    "cards", makeCards(s, J.i(e, "id"), paper(s, J.i(e, "testPaperId"))));
            s.examRecords.add(rec);
        }
        return Reply.envelope(200, "考试开始", null);
    }

    /** GET monthExamStudent/{monthExamId}/{testPaperId}: the answer card, in question order. */
    private static Object answerCards(Request q) {
        return cardsJson(begunRecord(q, q.student(), q.varInt("monthExamId")));
    }

    /** GET monthExamStudent/testPaper/{monthExamId}/{testPaperId}: the paper with the student's answers. */
    private static Object examPaper(Request q) {
        Store s = q.store;
        int examId = q.varInt("monthExamId");
        JsonObject rec = begunRecord(q, q.student(), examId);
        return paperJson(q, paper(s, J.i(J.find(s.exams, "id", examId), "testPaperId")), rec, true);
    }

    /** POST monthExamStudent/ with an AnswerCardItem body: saves the answer of one card. */
    private static Object answer(Request q) {
        Store s = q.store;
        JsonObject u = q.student();
        JsonObject in = q.jsonObject();
        JsonObject rec = begunRecord(q, u, J.i(in, "monthExamId"));
        if (J.i(rec, "state") == 3) throw new ApiError(400, "考试已提交，不能再作答");
        JsonObject card = J.find(J.a(rec, "cards"), "id", J.i(in, "id"));
        if (card == null) throw new ApiError(400, "答题卡不存在");
        JsonArray given = new JsonArray();
        for (String a : new LinkedHashSet<>(J.strings(J.a(in, "answerArr")))) given.add(a);
        card.add("answerArr", given);
        card.addProperty("lastUpdateTime", s.fmt(s.now(), "yyyy-MM-dd HH:mm:ss"));
        return Reply.envelope(200, "作答成功", J.i(card, "id"));
    }

    /** POST monthExamStudent/hand (monthExamId, testPaperId): hands in and marks. */
    private static Object hand(Request q) {
        JsonObject u = q.student();
        JsonObject rec = begunRecord(q, u, q.intOf("monthExamId", 0));
        if (J.i(rec, "state") == 3) throw new ApiError(400, "考试已提交");
        mark(rec);
        rec.addProperty("state", 3);
        rec.addProperty("handTimeStamp", q.store.now());
        return Reply.envelope(200, "交卷成功", null);
    }

    private static JsonObject handedRecord(Request q, JsonObject u, int examId) {
        JsonObject rec = begunRecord(q, u, examId);
        if (J.i(rec, "state") != 3) throw new ApiError(400, "考试尚未提交");
        return rec;
    }

    /** GET monthExamStudent/report?monthExamId&testPaperId. */
    private static Object report(Request q) {
        Store s = q.store;
        JsonObject u = q.student();
        int examId = q.intOf("monthExamId", 0);
        JsonObject rec = handedRecord(q, u, examId);
        JsonObject paper = paper(s, J.i(J.find(s.exams, "id", examId), "testPaperId"));
        int ranking = 1;
        for (JsonObject r : J.list(s.examRecords)) {
            if (J.i(r, "monthExamId") == examId && J.i(r, "state") == 3 && J.d(r, "scores") > J.d(rec, "scores")) {
                ranking++;
            }
        }
        long begin = J.l(rec, "beginTimeStamp");
        return J.obj("monthExamId", examId, "testPaperId", J.i(paper, "id"), "testPaperName", J.s(paper, "name"),
                "totalScores", totalScores(paper), "scores", J.d(rec, "scores"), "ranking", ranking,
                "isMakeUp", J.i(rec, "isMakeUp"), "beginTime", s.fmt(begin, "yyyy-MM-dd HH:mm:ss"),
                "answerTime", (int) Math.max(0, (J.l(rec, "handTimeStamp") - begin) / 1000),
                "errorSheetCount", J.i(rec, "errorSheetCount"), "monthExamAnswerCards", cardsJson(rec));
    }

    /** GET monthExamStudent/questionDetail?monthExamId&questionLibraryId&questionLibraryChildId. */
    private static Object questionDetail(Request q) {
        Store s = q.store;
        JsonObject u = q.student();
        int examId = q.intOf("monthExamId", 0);
        JsonObject rec = handedRecord(q, u, examId);
        JsonObject paper = paper(s, J.i(J.find(s.exams, "id", examId), "testPaperId"));
        int qid = q.intOf("questionLibraryId", 0);
        int childId = q.intOf("questionLibraryChildId", 0);
        for (JsonObject[] it : items(paper)) {
            if (J.i(it[0], "id") == qid && (childId == 0 || (it[1] != null && J.i(it[1], "id") == childId))) {
                return questionJson(q, it[0], rec, true, childId);
            }
        }
        throw new ApiError(404, "题目不存在");
    }

    // ---- month exams: teacher ----

    /** 1 waiting to be published, 2 running, 3 ended. */
    private static int examState(Store s, JsonObject e) {
        long now = s.now();
        return now < J.l(e, "pushTimeStamp") ? 1 : now < J.l(e, "validTimeStamp") ? 2 : 3;
    }

    private static JsonObject teacherExamJson(Request q, JsonObject e) {
        Store s = q.store;
        JsonObject cls = s.classOf(J.i(e, "classId"));
        JsonObject paper = paper(s, J.i(e, "testPaperId"));
        List<JsonObject> members = new ArrayList<>();
        int submitted = 0;
        double sum = 0;
        int counted = 0;
        for (JsonElement id : J.a(cls, "students")) {
            JsonObject u = s.user(id.getAsInt());
            if (u == null) continue;
            JsonObject rec = record(s, J.i(e, "id"), J.i(u, "id"));
            int state = rec == null ? 1 : J.i(rec, "state");
            int makeUp = rec != null ? J.i(rec, "isMakeUp") : s.now() > J.l(e, "validTimeStamp") ? 2 : 1;
            if (state == 3) {
                submitted++;
                if (makeUp != 2) {
                    sum += J.d(rec, "scores");
                    counted++;
                }
            }
            members.add(J.obj("userId", J.i(u, "id"), "userName", s.userName(u),
                    "headImg", q.url(J.s(u, "headImg")), "mobile", J.s(u, "mobile"), "type", 1,
                    "submitTime", state == 3 ? s.fmt(J.l(rec, "handTimeStamp"), "yyyy-MM-dd HH:mm:ss") : "",
                    "state", state, "scores", rec == null ? 0.0 : J.d(rec, "scores"), "isMakeUp", makeUp));
        }
        int count = members.size();
        return J.obj("id", J.i(e, "id"), "className", J.s(cls, "className"), "state", examState(s, e),
                "type", J.i(e, "type"), "avgScores", counted == 0 ? 0.0 : sum / counted,
                "examCount", count, "pushTimeStamp", J.l(e, "pushTimeStamp"), "submitCount", submitted,
                "testPaperId", J.i(paper, "id"), "testPaperName", J.s(paper, "name"),
                "validTimeStamp", J.l(e, "validTimeStamp"),
                "joinMonthExamPercentage", (count == 0 ? 0 : submitted * 100 / count) + "%",
                "createTime", J.s(e, "createTime"), "examMemberModels", J.arr(members));
    }

    private static List<JsonObject> examsOfTeacher(Store s, int tid) {
        List<JsonObject> rows = J.filter(s.exams, e -> {
            JsonObject c = s.classOf(J.i(e, "classId"));
            return c != null && J.i(c, "teacherId") == tid;
        });
        rows.sort(Comparator.comparingLong((JsonObject e) -> J.l(e, "pushTimeStamp")).reversed());
        return rows;
    }

    private static Object teacherExams(Request q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : examsOfTeacher(q.store, J.i(q.teacher(), "id"))) out.add(teacherExamJson(q, e));
        return J.arr(out);
    }

    private static Object teacherExam(Request q) {
        int id = q.varInt("id");
        for (JsonObject e : examsOfTeacher(q.store, J.i(q.teacher(), "id"))) {
            if (J.i(e, "id") == id) return teacherExamJson(q, e);
        }
        throw new ApiError(404, "月考不存在");
    }

    private static JsonObject examInMonth(Store s, int classId, long millis) {
        YearMonth m = YearMonth.from(Instant.ofEpochMilli(millis).atZone(s.zone));
        for (JsonObject e : J.list(s.exams)) {
            if (J.i(e, "classId") == classId
                    && YearMonth.from(Instant.ofEpochMilli(J.l(e, "pushTimeStamp")).atZone(s.zone)).equals(m)) {
                return e;
            }
        }
        return null;
    }

    /** GET monthExamTeacher/pushClass/: the teacher's classes with this month's exam state (0 none). */
    private static Object pushClasses(Request q) {
        Store s = q.store;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.classesOfTeacher(J.i(q.teacher(), "id"))) {
            JsonObject e = examInMonth(s, J.i(c, "classId"), s.now());
            out.add(J.obj("classId", J.i(c, "classId"), "className", J.s(c, "className"),
                    "state", e == null ? 0 : examState(s, e)));
        }
        return J.arr(out);
    }

    /** GET monthExamTeacher/pushTestPaper?classId: papers in the class's language. */
    private static Object pushPapers(Request q) {
        Store s = q.store;
        JsonObject cls = s.classOf(q.intOf("classId", 0));
        if (cls == null || J.i(cls, "teacherId") != J.i(q.teacher(), "id")) throw new ApiError(400, "请选择班级");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : J.list(s.papers)) {
            if (!J.s(p, "language").equals(J.s(cls, "language"))) continue;
            out.add(J.obj("lengthOfTime", J.i(p, "lengthOfTime"), "questionCount", items(p).size(), "state", 0,
                    "testPaperId", J.i(p, "id"), "testPaperName", J.s(p, "name"),
                    "totalScores", (double) totalScores(p)));
        }
        return J.arr(out);
    }

    /** POST monthExamTeacher/ with a ReqPublishExam body: one exam per class and month. */
    private static Object publish(Request q) {
        Store s = q.store;
        int tid = J.i(q.teacher(), "id");
        JsonObject in = q.jsonObject();
        JsonObject cls = s.classOf(J.i(in, "classId"));
        if (cls == null || J.i(cls, "teacherId") != tid) throw new ApiError(400, "请选择班级");
        if (J.find(s.papers, "id", J.i(in, "testPaperId")) == null) throw new ApiError(400, "请选择试卷");
        if (J.s(in, "pushTime").isEmpty()) throw new ApiError(400, "请选择发布时间");
        long push = s.dateTime(J.s(in, "pushTime"));
        if (push <= s.now()) throw new ApiError(400, "发布时间必须晚于当前时间");
        long valid = J.s(in, "validTime").isEmpty() ? push + 3 * 86_400_000L : s.dateTime(J.s(in, "validTime"));
        if (valid <= push) throw new ApiError(400, "截止时间必须晚于发布时间");
        if (examInMonth(s, J.i(cls, "classId"), push) != null) throw new ApiError(400, "该班级本月已发布月考");
        int id = s.nextId();
        s.exams.add(J.obj("id", id, "classId", J.i(cls, "classId"), "testPaperId", J.i(in, "testPaperId"),
                "type", J.has(in, "type") ? J.i(in, "type") : 1, "pushTimeStamp", push, "validTimeStamp", valid,
                "createTime", s.fmt(s.now(), "yyyy-MM-dd HH:mm:ss")));
        return Reply.envelope(200, "发布成功", id);
    }
}
