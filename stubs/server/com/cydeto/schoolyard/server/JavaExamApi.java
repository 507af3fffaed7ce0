// Stand-in for the app's school server (it cannot be had): the Java version's exams and record books.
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
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The Java version's paths under /cydeto-school-plus/ for month exams (type 1) and out-exams
 * (type 3): the list by month, the notice, a paper's sections, its audio pack (a zip of the
 * listening clips), begin, the paper, the answer card, saving an answer, handing in, the report,
 * the ranking, one question with its key, the wrong answers; and the record books by language with
 * their chapters (the books, files and zips of the Kotlin version's recordings).
 * <p>
 * Exams, papers and records are seeded from java-exam-seed.json and kept per store. Answer cards
 * are numbered as the app numbers its answers ("4", or "5-2" for the second child of question 5).
 * A timed paper (isMakeUp 1: begun before the exam's deadline) refuses answers with code 1004 once
 * its time is over. Handing in marks each card from the paper's keys: isRight 1 right, 0 wrong,
 * -1 unanswered; wrong and unanswered cards are the wrong answers (errorSheetCount, errorSheet).
 */
public final class JavaExamApi {

    private static final String ROOT = JavaCoreApi.ROOT;
    private static final Map<Store, JavaExamApi> STATES = Collections.synchronizedMap(new WeakHashMap<>());
    /** The Java version's language tabs (RecordBookActivity): 1 日语 ... 6 汉语; 0 is all. */
    private static final String[] LANGUAGES = {"", "Japanese", "Korean", "French", "German", "Spanish", "Chinese"};

    private final Store store;
    final JsonObject notices;
    final JsonArray papers;
    final JsonArray exams;
    final JsonArray records;

    private JavaExamApi(Store store, JsonObject seed) {
        this.store = store;
        notices = seed.getAsJsonObject("notices");
        papers = J.a(seed, "papers");
        exams = J.a(seed, "exams");
        records = J.a(seed, "records");
        long now = store.now();
        for (JsonObject e : J.list(exams)) {
            e.addProperty("pushTimeStamp", now + J.l(e, "pushOffsetMinutes") * 60_000L);
            e.addProperty("validTimeStamp", now + J.l(e, "validOffsetMinutes") * 60_000L);
        }
        for (JsonObject r : J.list(records)) {
            JsonObject exam = J.find(exams, "id", J.i(r, "monthExamId"));
            long begin = now + J.l(r, "beginOffsetMinutes") * 60_000L;
            r.addProperty("beginTimeStamp", begin);
            r.addProperty("isMakeUp", begin > J.l(exam, "validTimeStamp") ? 2 : 1);
            JsonArray cards = makeCards(paper(J.i(exam, "testPaperId")));
            JsonObject answers = r.has("answers") ? r.getAsJsonObject("answers") : new JsonObject();
            for (JsonObject c : J.list(cards)) {
                String key = String.valueOf(J.i(c, "questionLibraryChildId") != 0
                        ? J.i(c, "questionLibraryChildId") : J.i(c, "questionLibraryId"));
                if (answers.has(key)) c.add("answerArr", answers.get(key).deepCopy());
            }
            r.add("cards", cards);
            r.remove("answers");
            if (J.i(r, "state") == 3) {
                r.addProperty("handTimeStamp", begin + J.l(r, "answerSeconds") * 1000L);
                mark(r);
            }
        }
        for (JsonObject p : J.list(papers)) {
            Map<String, byte[]> pack = new LinkedHashMap<>();
            for (JsonObject[] it : items(p)) {
                String voices = J.s(it[0], "voices");
                if (it[1] == null && !voices.isEmpty()) {
                    byte[] wav = Media.wav(J.l(it[0], "voiceMillis"), 523);
                    store.files.put(voices, wav);
                    pack.put(voices.substring(voices.lastIndexOf('/') + 1), wav);
                }
            }
            if (!pack.isEmpty()) store.files.put("javaexam/" + J.i(p, "id") + ".zip", Media.zip(pack));
        }
    }

    /** The Java exams' state of a server's store. */
    public static JavaExamApi of(Store store) {
        return STATES.get(store);
    }

    /** A copy of the student's record of an exam (state, scores, cards with answerArr/isRight), or null. */
    public JsonObject record(int examId, int userId) {
        synchronized (store) {
            JsonObject r = find(examId, userId);
            return r == null ? null : r.deepCopy();
        }
    }

    /** Moves the start of a begun exam back by seconds, as if the student had begun that much earlier. */
    public void startedEarlier(int examId, int userId, long seconds) {
        synchronized (store) {
            JsonObject r = find(examId, userId);
            r.addProperty("beginTimeStamp", J.l(r, "beginTimeStamp") - seconds * 1000L);
        }
    }

    static void register(Router r, Store store) {
        JavaExamApi api = new JavaExamApi(store, loadSeed());
        STATES.put(store, api);
        String x = ROOT + "monthExamStudent/";
        r.get(x, api::list);
        r.get(x + "notice", q -> {
            q.student();
            String type = String.valueOf(q.intOf("type", 1));
            if (!J.has(api.notices, type)) throw new ApiError(404, "没有考试须知");
            return api.notices.get(type).getAsString();
        });
        r.get(x + "testPaperDetail/{testPaperId}", api::paperDetail);
        r.get(x + "testPaper/voicezipUrl/{testPaperId}", api::voiceZip);
        r.post(x + "begin", api::begin);
        r.get(x + "testPaper/{monthExamId}/{testPaperId}", api::testPaper);
        r.get(x + "{monthExamId}/{testPaperId}", api::answerCard);
        r.post(x, api::answer);
        r.post(x + "hand", api::hand);
        r.get(x + "report", api::report);
        r.get(x + "ranking", api::ranking);
        r.get(x + "questionDetail", api::questionDetail);
        r.get(x + "errorSheet", api::errorSheet);
        r.get(ROOT + "book/{language}", api::books);
        // The chapters are the Kotlin version's (book/chapter/{bookId} under /school-plus/).
        Router.Handler chapters = r.find("GET", SchoolServer.ROOT + "book/chapter/0").route.handler;
        r.get(ROOT + "book/chapter/{bookId}", chapters);
    }

    // ---- papers, cards, marking ----

    private JsonObject paper(int id) {
        JsonObject p = J.find(papers, "id", id);
        if (p == null) throw new ApiError(404, "试卷不存在");
        return p;
    }

    /** The answerable items in paper order: {question, child or null, section}. */
    private static List<JsonObject[]> items(JsonObject paper) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject sec : J.list(J.a(paper, "sections"))) {
            for (JsonObject qn : J.list(J.a(sec, "questions"))) {
                if (J.i(qn, "topic") == 3) {
                    for (JsonObject ch : J.list(J.a(qn, "children"))) out.add(new JsonObject[]{qn, ch, sec});
                } else {
                    out.add(new JsonObject[]{qn, null, sec});
                }
            }
        }
        return out;
    }

    private static double totalScores(JsonObject paper) {
        double t = 0;
        for (JsonObject[] it : items(paper)) t += J.d(it[1] != null ? it[1] : it[0], "scores");
        return t;
    }

    /** One card per answerable item, numbered "i" (question i of the paper) or "i-j" (its child j). */
    private JsonArray makeCards(JsonObject paper) {
        JsonArray cards = new JsonArray();
        int question = 0;
        int child = 0;
        JsonObject last = null;
        for (JsonObject[] it : items(paper)) {
            if (it[0] != last) {
                question++;
                child = 0;
                last = it[0];
            }
            String serial = it[1] == null ? String.valueOf(question) : question + "-" + (++child);
            cards.add(J.obj("id", store.nextId(), "serialNumber", serial, "testPaperId", J.i(paper, "id"),
                    "testPaperDetailId", J.i(it[2], "id"), "questionLibraryId", J.i(it[0], "id"),
                    "questionLibraryChildId", it[1] == null ? 0 : J.i(it[1], "id"),
                    "idx", J.i(it[1] != null ? it[1] : it[0], "idx"), "answerArr", new JsonArray(), "isRight", -1));
        }
        return cards;
    }

    /** The question or child a card answers. */
    private static JsonObject itemOf(JsonObject paper, JsonObject card) {
        for (JsonObject[] it : items(paper)) {
            if (J.i(it[0], "id") == J.i(card, "questionLibraryId")
                    && (it[1] == null ? 0 : J.i(it[1], "id")) == J.i(card, "questionLibraryChildId")) {
                return it[1] != null ? it[1] : it[0];
            }
        }
        throw new ApiError(404, "题目不存在");
    }

    /** Marks every card from the keys and sets the record's score and its count of wrong answers. */
    private void mark(JsonObject rec) {
        JsonObject paper = paper(J.i(J.find(exams, "id", J.i(rec, "monthExamId")), "testPaperId"));
        double score = 0;
        int wrong = 0;
        for (JsonObject c : J.list(J.a(rec, "cards"))) {
            JsonObject item = itemOf(paper, c);
            Set<String> given = new HashSet<>(J.strings(J.a(c, "answerArr")));
            boolean right = !given.isEmpty() && given.equals(new HashSet<>(J.strings(J.a(item, "rightAnswers"))));
            c.addProperty("isRight", given.isEmpty() ? -1 : right ? 1 : 0);
            if (right) score += J.d(item, "scores");
            else wrong++;
        }
        rec.addProperty("scores", score);
        rec.addProperty("errorSheetCount", wrong);
    }

    // ---- exams and records ----

    private JsonObject find(int examId, int userId) {
        for (JsonObject r : J.list(records)) {
            if (J.i(r, "monthExamId") == examId && J.i(r, "userId") == userId) return r;
        }
        return null;
    }

    private boolean visibleTo(JsonObject exam, int userId) {
        JsonObject cls = store.classOf(J.i(exam, "classId"));
        return cls != null && store.inClass(cls, userId) && J.l(exam, "pushTimeStamp") <= store.now();
    }

    /** The student's published exam, checked against the paper named with it (when named). */
    private JsonObject exam(Request q, int userId, int examId, int paperId) {
        JsonObject e = J.find(exams, "id", examId);
        if (e == null || !visibleTo(e, userId)) throw new ApiError(404, "考试不存在");
        if (paperId != 0 && paperId != J.i(e, "testPaperId")) throw new ApiError(400, "试卷与考试不符");
        return e;
    }

    private JsonObject begun(Request q, int userId, int examId, int paperId) {
        exam(q, userId, examId, paperId);
        JsonObject r = find(examId, userId);
        if (r == null) throw new ApiError(400, "请先开始考试");
        return r;
    }

    private JsonObject handed(Request q, int userId, int examId, int paperId) {
        JsonObject r = begun(q, userId, examId, paperId);
        if (J.i(r, "state") != 3) throw new ApiError(400, "考试尚未交卷");
        return r;
    }

    /** Seconds left of a timed paper (isMakeUp 1), counted from its start. */
    private long secondsLeft(JsonObject rec, JsonObject paper) {
        long used = (store.now() - J.l(rec, "beginTimeStamp")) / 1000;
        return Math.max(0, J.i(paper, "lengthOfTime") - used);
    }

    /** GET monthExamStudent/?type=1|3&state=1 (not handed in) or 2 (handed in): by month, newest first. */
    private Object list(Request q) {
        int uid = J.i(q.student(), "id");
        int type = q.intOf("type", 1);
        boolean done = q.intOf("state", 1) == 2;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : J.list(exams)) {
            if (J.i(e, "type") != type || !visibleTo(e, uid)) continue;
            JsonObject r = find(J.i(e, "id"), uid);
            if ((r != null && J.i(r, "state") == 3) == done) rows.add(e);
        }
        rows.sort(Comparator.comparingLong((JsonObject e) -> J.l(e, "pushTimeStamp")).reversed());
        Map<String, JsonArray> months = new LinkedHashMap<>();
        for (JsonObject e : rows) {
            JsonObject r = find(J.i(e, "id"), uid);
            JsonObject cls = store.classOf(J.i(e, "classId"));
            JsonObject paper = paper(J.i(e, "testPaperId"));
            String lang = J.s(paper, "language");
            months.computeIfAbsent(store.fmt(J.l(e, "pushTimeStamp"), "yyyy年MM月"), k -> new JsonArray())
                    .add(J.obj("monthExamId", J.i(e, "id"), "testPaperId", J.i(paper, "id"),
                            "testPaperName", J.s(paper, "name"), "type", type,
                            "language", lang.isEmpty() ? "" : lang.substring(0, 1),
                            "classId", J.i(cls, "classId"), "className", J.s(cls, "className"),
                            "state", r == null ? 1 : J.i(r, "state"),
                            "isMakeUp", r != null ? J.i(r, "isMakeUp") : store.now() > J.l(e, "validTimeStamp") ? 2 : 1,
                            "scores", r == null ? 0.0 : J.d(r, "scores"),
                            "beginTimeStamp", r == null ? 0L : J.l(r, "beginTimeStamp"),
                            "validTimeStamp", J.l(e, "validTimeStamp"),
                            "handTimeStamp", r == null ? 0L : J.l(r, "handTimeStamp")));
        }
        List<JsonObject> out = new ArrayList<>();
        months.forEach((date, list) -> out.add(J.obj("date", date, "monthExamStudentModels", list)));
        return J.arr(out);
    }

    /** GET monthExamStudent/testPaperDetail/{testPaperId}: the paper's sections (for one of the student's exams). */
    private Object paperDetail(Request q) {
        int uid = J.i(q.student(), "id");
        int paperId = q.varInt("testPaperId");
        for (JsonObject e : J.list(exams)) {
            if (J.i(e, "testPaperId") == paperId && visibleTo(e, uid)) return paperJson(q, paper(paperId), null);
        }
        throw new ApiError(404, "试卷不存在");
    }

    /** GET monthExamStudent/testPaper/voicezipUrl/{testPaperId}: the audio pack's URL, "" when it has no audio. */
    private Object voiceZip(Request q) {
        q.student();
        int paperId = q.varInt("testPaperId");
        paper(paperId);
        String rel = "javaexam/" + paperId + ".zip";
        return store.files.containsKey(rel) ? q.url("files/" + rel) : "";
    }

    /** POST monthExamStudent/begin (monthExamId, testPaperId): starts the exam once (again: no change). */
    private Object begin(Request q) {
        int uid = J.i(q.student(), "id");
        JsonObject e = exam(q, uid, q.intOf("monthExamId", 0), q.intOf("testPaperId", 0));
        JsonObject r = find(J.i(e, "id"), uid);
        if (r != null && J.i(r, "state") == 3) throw new ApiError(400, "考试已交卷");
        if (r == null) {
            records.add(J.obj("monthExamId", J.i(e, "id"), "userId", uid, "state", 2,
                    "beginTimeStamp", store.now(), "handTimeStamp", 0L, "scores", 0.0, "errorSheetCount", 0,
                    "isMakeUp", store.now() > J.l(e, "validTimeStamp") ? 2 : 1,
                    "cards", makeCards(paper(J.i(e, "testPaperId")))));
        }
        return Reply.envelope(200, "开始考试", null);
    }

    private static JsonArray options(JsonObject src) {
        List<JsonObject> out = new ArrayList<>();
        int idx = 1;
        for (JsonObject o : J.list(J.a(src, "options"))) {
            out.add(J.obj("tag", J.s(o, "tag"), "desc", J.s(o, "desc"), "img", J.s(o, "img"), "idx", idx++));
        }
        return J.arr(out);
    }

    private static JsonObject childJson(Request q, JsonObject ch) {
        return J.obj("id", J.i(ch, "id"), "type", J.i(ch, "type"), "idx", J.i(ch, "idx"),
                "questionDesc", J.s(ch, "questionDesc"), "imgs", images(q, J.s(ch, "imgs")),
                "scores", J.d(ch, "scores"), "optionModels", options(ch));
    }

    private static String images(Request q, String csv) {
        if (csv.isEmpty()) return "";
        List<String> out = new ArrayList<>();
        for (String p : csv.split(",")) out.add(q.url("files/" + p.trim()));
        return String.join(",", out);
    }

    /** The paper with its sections; with questions (no keys) when rec is given. */
    private JsonObject paperJson(Request q, JsonObject paper, JsonObject rec) {
        List<JsonObject> sections = new ArrayList<>();
        for (JsonObject sec : J.list(J.a(paper, "sections"))) {
            List<JsonObject> qs = new ArrayList<>();
            int count = 0;
            for (JsonObject qn : J.list(J.a(sec, "questions"))) {
                count += J.i(qn, "topic") == 3 ? J.a(qn, "children").size() : 1;
                if (rec == null) continue;
                List<JsonObject> children = new ArrayList<>();
                for (JsonObject ch : J.list(J.a(qn, "children"))) children.add(childJson(q, ch));
                qs.add(J.obj("id", J.i(qn, "id"), "type", J.i(qn, "type"), "idx", J.i(qn, "idx"),
                        "topic", J.i(qn, "topic"), "questionDesc", J.s(qn, "questionDesc"),
                        "imgs", images(q, J.s(qn, "imgs")),
                        "voices", J.s(qn, "voices").isEmpty() ? "" : q.url("files/" + J.s(qn, "voices")),
                        "scores", J.d(qn, "scores"), "optionModels", options(qn),
                        "questionLibraryChildModels", J.arr(children)));
            }
            sections.add(J.obj("id", J.i(sec, "id"), "questionTypeDesc", J.s(sec, "questionTypeDesc"),
                    "questionCount", count, "questionLibraryModels", J.arr(qs)));
        }
        boolean timed = rec != null && J.i(rec, "isMakeUp") == 1;
        return J.obj("id", J.i(paper, "id"), "name", J.s(paper, "name"), "language", J.s(paper, "language"),
                "paperExplain", J.s(paper, "paperExplain"), "questionCount", items(paper).size(),
                "isMakeUp", rec == null ? 1 : J.i(rec, "isMakeUp"),
                "lengthOfTime", timed ? secondsLeft(rec, paper) : J.i(paper, "lengthOfTime"),
                "testPaperDetailModels", J.arr(sections));
    }

    /** GET monthExamStudent/testPaper/{monthExamId}/{testPaperId}: the questions; lengthOfTime is what is left. */
    private Object testPaper(Request q) {
        int uid = J.i(q.student(), "id");
        JsonObject rec = begun(q, uid, q.varInt("monthExamId"), q.varInt("testPaperId"));
        if (J.i(rec, "state") == 3) throw new ApiError(400, "考试已交卷");
        return paperJson(q, paper(q.varInt("testPaperId")), rec);
    }

    private static JsonArray cardsJson(JsonObject rec) {
        return J.a(rec, "cards").deepCopy();
    }

    /** GET monthExamStudent/{monthExamId}/{testPaperId}: the answer card with the saved answers. */
    private Object answerCard(Request q) {
        int uid = J.i(q.student(), "id");
        return cardsJson(begun(q, uid, q.varInt("monthExamId"), q.varInt("testPaperId")));
    }

    /** POST monthExamStudent/ with an Answer: saves one card's answer (1004 when the time is over). */
    private Object answer(Request q) {
        int uid = J.i(q.student(), "id");
        JsonObject in = q.jsonObject();
        JsonObject rec = begun(q, uid, J.i(in, "monthExamId"), J.i(in, "testPaperId"));
        if (J.i(rec, "state") == 3) throw new ApiError(400, "考试已交卷，不能再作答");
        JsonObject paper = paper(J.i(J.find(exams, "id", J.i(rec, "monthExamId")), "testPaperId"));
        if (J.i(rec, "isMakeUp") == 1 && secondsLeft(rec, paper) == 0) {
            return Reply.envelope(1004, "考试时间已到，请交卷", null);
        }
        JsonObject card = null;
        for (JsonObject c : J.list(J.a(rec, "cards"))) {
            boolean byId = J.i(in, "id") != 0 && J.i(c, "id") == J.i(in, "id");
            boolean byQuestion = J.i(in, "id") == 0 && J.i(c, "questionLibraryId") == J.i(in, "questionLibraryId")
                    && J.i(c, "questionLibraryChildId") == J.i(in, "questionLibraryChildId");
            if (byId || byQuestion) card = c;
        }
        if (card == null || J.i(card, "questionLibraryId") != J.i(in, "questionLibraryId")
                || J.i(card, "questionLibraryChildId") != J.i(in, "questionLibraryChildId")) {
            throw new ApiError(400, "答题卡不存在");
        }
        Set<String> tags = new HashSet<>();
        for (JsonObject o : J.list(J.a(itemOf(paper, card), "options"))) tags.add(J.s(o, "tag"));
        JsonArray given = new JsonArray();
        for (String a : new LinkedHashSet<>(J.strings(J.a(in, "answerArr")))) {
            if (!tags.contains(a)) throw new ApiError(400, "选项不存在: " + a);
            given.add(a);
        }
        card.add("answerArr", given);
        rec.addProperty("surplusTime", J.l(in, "surplusTime"));
        return Reply.envelope(200, "作答成功", null);
    }

    /** POST monthExamStudent/hand (monthExamId, testPaperId): hands in and marks. */
    private Object hand(Request q) {
        int uid = J.i(q.student(), "id");
        JsonObject rec = begun(q, uid, q.intOf("monthExamId", 0), q.intOf("testPaperId", 0));
        if (J.i(rec, "state") == 3) throw new ApiError(400, "考试已交卷");
        rec.addProperty("state", 3);
        rec.addProperty("handTimeStamp", store.now());
        mark(rec);
        return Reply.envelope(200, "交卷成功", null);
    }

    /** The handed-in records of an exam, best first. */
    private List<JsonObject> handedRecords(int examId) {
        List<JsonObject> out = J.filter(records, r -> J.i(r, "monthExamId") == examId && J.i(r, "state") == 3);
        out.sort(Comparator.comparingDouble((JsonObject r) -> J.d(r, "scores")).reversed());
        return out;
    }

    /** 1 + the number of handed-in records of the exam with a higher score. */
    private int rankOf(JsonObject rec) {
        int rank = 1;
        for (JsonObject r : handedRecords(J.i(rec, "monthExamId"))) if (J.d(r, "scores") > J.d(rec, "scores")) rank++;
        return rank;
    }

    /** GET monthExamStudent/report?monthExamId&testPaperId. */
    private Object report(Request q) {
        int uid = J.i(q.student(), "id");
        JsonObject rec = handed(q, uid, q.intOf("monthExamId", 0), q.intOf("testPaperId", 0));
        JsonObject exam = J.find(exams, "id", J.i(rec, "monthExamId"));
        JsonObject paper = paper(J.i(exam, "testPaperId"));
        long begin = J.l(rec, "beginTimeStamp");
        return J.obj("monthExamId", J.i(exam, "id"), "testPaperId", J.i(paper, "id"),
                "testPaperName", J.s(paper, "name"), "beginTime", store.fmt(begin, "yyyy-MM-dd HH:mm"),
                "answerTime", (int) ((J.l(rec, "handTimeStamp") - begin) / 1000),
                "errorSheetCount", J.i(rec, "errorSheetCount"), "ranking", rankOf(rec),
                "scores", J.d(rec, "scores"), "totalScores", (int) Math.round(totalScores(paper)),
                "isMakeUp", J.i(rec, "isMakeUp"), "monthExamAnswerCards", cardsJson(rec));
    }

    /** GET monthExamStudent/ranking?monthExamId&testPaperId: everyone who handed the exam in, best first. */
    private Object ranking(Request q) {
        int uid = J.i(q.student(), "id");
        JsonObject rec = handed(q, uid, q.intOf("monthExamId", 0), q.intOf("testPaperId", 0));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : handedRecords(J.i(rec, "monthExamId"))) {
            JsonObject u = store.user(J.i(r, "userId"));
            out.add(J.obj("top", rankOf(r), "userName", store.userName(u), "headImg", q.url(J.s(u, "headImg")),
                    "scores", (int) Math.round(J.d(r, "scores"))));
        }
        return J.arr(out);
    }

    /** A question with its key and the student's answer; a reading question's child as its one child. */
    private JsonObject detailJson(Request q, JsonObject rec, JsonObject paper, JsonObject card) {
        JsonObject qn = null;
        JsonObject ch = null;
        for (JsonObject[] it : items(paper)) {
            if (J.i(it[0], "id") == J.i(card, "questionLibraryId")
                    && (it[1] == null ? 0 : J.i(it[1], "id")) == J.i(card, "questionLibraryChildId")) {
                qn = it[0];
                ch = it[1];
            }
        }
        JsonArray given = J.a(card, "answerArr").deepCopy();
        JsonObject src = ch != null ? ch : qn;
        JsonArray children = new JsonArray();
        if (ch != null) {
            JsonObject c = childJson(q, ch);
            c.add("rightAnswersArr", J.a(ch, "rightAnswers").deepCopy());
            c.add("answersArr", given);
            children.add(c);
        }
        return J.obj("id", J.i(qn, "id"), "type", J.i(src, "type"), "topic", J.i(qn, "topic"),
                "serialNumber", J.s(card, "serialNumber"), "questionDesc", J.s(qn, "questionDesc"),
                "imgs", images(q, J.s(qn, "imgs")),
                "voices", J.s(qn, "voices").isEmpty() ? "" : q.url("files/" + J.s(qn, "voices")),
                "isChild", ch == null ? 0 : 1, "optionModels", ch == null ? options(qn) : new JsonArray(),
                "rightAnswersArr", J.a(src, "rightAnswers").deepCopy(), "answersArr", given.deepCopy(),
                "questionLibraryChildModels", children);
    }

    /** GET monthExamStudent/questionDetail?monthExamId&questionLibraryId&questionLibraryChildId (after handing in). */
    private Object questionDetail(Request q) {
        int uid = J.i(q.student(), "id");
        JsonObject rec = handed(q, uid, q.intOf("monthExamId", 0), 0);
        JsonObject paper = paper(J.i(J.find(exams, "id", J.i(rec, "monthExamId")), "testPaperId"));
        int qid = q.intOf("questionLibraryId", 0);
        int childId = q.intOf("questionLibraryChildId", 0);
        for (JsonObject c : J.list(J.a(rec, "cards"))) {
            if (J.i(c, "questionLibraryId") == qid && J.i(c, "questionLibraryChildId") == childId) {
                return detailJson(q, rec, paper, c);
            }
        }
        throw new ApiError(404, "题目不存在");
    }

    /** GET monthExamStudent/errorSheet?monthExamId&testPaperId: the wrong and unanswered questions. */
    private Object errorSheet(Request q) {
        int uid = J.i(q.student(), "id");
        JsonObject rec = handed(q, uid, q.intOf("monthExamId", 0), q.intOf("testPaperId", 0));
        JsonObject paper = paper(J.i(J.find(exams, "id", J.i(rec, "monthExamId")), "testPaperId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : J.list(J.a(rec, "cards"))) {
            if (J.i(c, "isRight") == 1) continue;
            JsonObject d = detailJson(q, rec, paper, c);
            if (J.i(d, "isChild") == 1) {
                d.addProperty("questionDesc", J.s(itemOf(paper, c), "questionDesc"));
            }
            out.add(d);
        }
        return J.arr(out);
    }

    // ---- record books ----

    /** GET book/{language}: the record books of one language tab (0: all). */
    private Object books(Request q) {
        q.student();
        int language = q.varInt("language");
        if (language < 0 || language >= LANGUAGES.length) throw new ApiError(400, "参数错误: language");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : J.list(store.recordingBooks)) {
            if (language != 0 && !LANGUAGES[language].equals(J.s(b, "language"))) continue;
            out.add(J.obj("id", J.i(b, "id"), "shortName", J.s(b, "shortName"), "picUrl", q.url(J.s(b, "picUrl")),
                    "videoFileNum", J.i(b, "videoFileNum"), "videoZipSize", J.l(b, "videoZipSize"),
                    "videoZipUrl", q.url("files/book/" + J.i(b, "id") + ".zip")));
        }
        return J.arr(out);
    }

    private static JsonObject loadSeed() {
        try (InputStream in = JavaExamApi.class.getResourceAsStream("/java-exam-seed.json")) {
            if (in == null) throw new IOException("java-exam-seed.json not on the class path");
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return J.GSON.fromJson(r, JsonObject.class);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
