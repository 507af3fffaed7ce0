// Stand-in for the app's school server (it cannot be had): its in-memory state.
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The server's state, seeded from seed.json (class-path resource "/seed.json", else the file named
 * by the system property "school.seed", else stubs/server/seed.json or seed.json under the working
 * directory). Every handler runs while holding this object's monitor, so plain collections do.
 * Seed times are given relative to the start (dayOffset, ...OffsetMinutes) so the data is current.
 */
public final class Store {

    final ZoneId zone = ZoneId.systemDefault();
    final JsonObject version;
    final JsonArray users, regions, teachbases, classrooms, teachers, classes, products;
    final JsonArray classTables, attends, courseApplies;
    final JsonArray library, stock, applies, sales;
    final JsonArray recordingBooks, papers, exams, examRecords;
    /** Cycle schedules previewed but not yet saved, per class id. */
    final Map<Integer, JsonArray> pendingCycle = new HashMap<>();
    /** Login token to user id. */
    final Map<String, Integer> tokens = new HashMap<>();
    /** "type:phone" to {code, expiry millis}. */
    final Map<String, String[]> smsCodes = new HashMap<>();
    /** Phone to the latest code sent to it. */
    final Map<String, String> outbox = new LinkedHashMap<>();
    /** Files under files/ (path after "files/") to bytes. */
    final Map<String, byte[]> files = new HashMap<>();
    /** The IM side: messages, IM tokens and sessions, read marks (NimApi). */
    final NimApi.State nim;
    /** The Java version's home and campus state (CampusApi). */
    final CampusApi.State campus;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 100000;

    Store(JsonObject seed) {
        version = seed.has("version") ? seed.getAsJsonObject("version") : new JsonObject();
        users = J.a(seed, "users");
        regions = J.a(seed, "regions");
        teachbases = J.a(seed, "teachbases");
        classrooms = J.a(seed, "classrooms");
        teachers = J.a(seed, "teachers");
        classes = J.a(seed, "classes");
        products = J.a(seed, "products");
        classTables = J.a(seed, "classTables");
        attends = J.a(seed, "attends");
        courseApplies = J.a(seed, "courseApplies");
        library = J.a(seed, "library");
        stock = J.a(seed, "stock");
        applies = J.a(seed, "applies");
        sales = J.a(seed, "sales");
        recordingBooks = J.a(seed, "recordingBooks");
        papers = J.a(seed, "papers");
        exams = J.a(seed, "exams");
        examRecords = J.a(seed, "examRecords");
        nim = new NimApi.State(J.a(seed, "nimMessages"), now());
        campus = new CampusApi.State(seed.has("campus") ? seed.getAsJsonObject("campus") : new JsonObject(), now());
        settleTimes();
        makeFiles();
        StudyApi.settleSeedRecords(this);
    }

    /** Reads the seed from the class path or the file system. */
    static Store load() {
        try (InputStream in = openSeed();
             Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(J.GSON.fromJson(r, JsonObject.class));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static InputStream openSeed() throws IOException {
        InputStream in = SchoolServer.class.getResourceAsStream("/seed.json");
        if (in != null) return in;
        String prop = System.getProperty("school.seed");
        for (String p : new String[]{prop, "stubs/server/seed.json", "seed.json"}) {
            if (p != null && Files.isRegularFile(Paths.get(p))) return Files.newInputStream(Path.of(p));
        }
        throw new IOException("seed.json not found (class path /seed.json, -Dschool.seed, stubs/server/seed.json)");
    }

    // ---- ids, time ----

    int nextId() {
        return ++nextId;
    }

    long now() {
        return System.currentTimeMillis();
    }

    String fmt(long millis, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochMilli(millis).atZone(zone));
    }

    /** "2024-3-5" or "2024-03-05" (a time part is ignored). */
    LocalDate date(String s) {
        try {
            String[] p = s.trim().split("[ T]")[0].split("-");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            throw new ApiError(400, "日期格式错误: " + s);
        }
    }

    /** "HH:mm" on a date, as epoch millis. */
    long millis(LocalDate d, String hhmm) {
        return LocalDateTime.of(d, time(hhmm)).atZone(zone).toInstant().toEpochMilli();
    }

    LocalTime time(String hhmm) {
        try {
            String[] p = hhmm.trim().split(":");
            return LocalTime.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]));
        } catch (RuntimeException e) {
            throw new ApiError(400, "时间格式错误: " + hhmm);
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" (seconds optional) as epoch millis. */
    long dateTime(String s) {
        try {
            String[] dt = s.trim().split("[ T]");
            LocalTime t = LocalTime.parse(dt[1].length() == 5 ? dt[1] + ":00" : dt[1]);
            return LocalDateTime.of(date(dt[0]), t).atZone(zone).toInstant().toEpochMilli();
        } catch (ApiError e) {
            throw e;
        } catch (RuntimeException e) {
            throw new ApiError(400, "时间格式错误: " + s);
        }
    }

    String iso(LocalDate d) {
        return d.toString();
    }

    /** Turns the seed's relative times into dates and timestamps. */
    private void settleTimes() {
        LocalDate today = LocalDate.now(zone);
        long now = now();
        for (JsonObject t : J.list(classTables)) {
            if (t.has("dayOffset")) t.addProperty("date", iso(today.plusDays(J.i(t, "dayOffset"))));
            if (t.has("startOffsetMinutes")) {
                // a lesson around now, kept inside today
                LocalDateTime n = LocalDateTime.now(zone).withSecond(0).withNano(0);
                LocalDateTime b = n.plusMinutes(J.l(t, "startOffsetMinutes"));
                if (!b.toLocalDate().equals(today)) b = b.isBefore(n) ? today.atStartOfDay() : today.atTime(23, 0);
                LocalDateTime e = b.plusMinutes(Math.max(30, J.l(t, "lengthMinutes")));
                if (!e.toLocalDate().equals(today)) e = today.atTime(23, 59);
                t.addProperty("date", iso(today));
                t.addProperty("beginTime", b.toLocalTime().toString());
                t.addProperty("endTime", e.toLocalTime().toString());
            }
            if (J.i(t, "status") == 2 && !t.has("actualBeginTimestamp")) {
                LocalDate d = date(J.s(t, "date"));
                t.addProperty("actualBeginTimestamp", millis(d, J.s(t, "beginTime")));
                t.addProperty("actualEndTimestamp", millis(d, J.s(t, "endTime")));
            }
        }
        for (JsonObject a : J.list(attends)) {
            if (!a.has("signDate")) {
                JsonObject t = J.find(classTables, "classTableId", J.i(a, "classTableId"));
                long begin = t == null ? now : millis(date(J.s(t, "date")), J.s(t, "beginTime"));
                a.addProperty("signDate", begin + 5 * 60_000L + (J.i(a, "signAfter") == 1 ? 86_400_000L : 0));
            }
        }
        for (JsonObject a : J.list(applies)) {
            a.addProperty("createTimeStamp", now + J.l(a, "createdDayOffset") * 86_400_000L);
            a.addProperty("bookUseDateTimeStamp",
                    millis(today.plusDays(J.i(a, "bookUseDayOffset")), "00:00"));
            for (JsonObject d : J.list(J.a(a, "details"))) {
                for (JsonObject g : J.list(J.a(d, "grants"))) {
                    g.addProperty("createTimeStamp", now + J.l(g, "createdDayOffset") * 86_400_000L);
                }
            }
        }
        for (JsonObject s : J.list(sales)) {
            s.addProperty("createTimeStamp", now + J.l(s, "createdDayOffset") * 86_400_000L);
        }
        for (JsonObject e : J.list(exams)) {
            e.addProperty("pushTimeStamp", now + J.l(e, "pushOffsetMinutes") * 60_000L);
            e.addProperty("validTimeStamp", now + J.l(e, "validOffsetMinutes") * 60_000L);
            e.addProperty("createTime",
                    fmt(now + J.l(e, "createdOffsetMinutes") * 60_000L, "yyyy-MM-dd HH:mm:ss"));
        }
        for (JsonObject r : J.list(examRecords)) {
            long begin = now + J.l(r, "beginOffsetMinutes") * 60_000L;
            r.addProperty("beginTimeStamp", begin);
            if (J.i(r, "state") == 3) r.addProperty("handTimeStamp", begin + J.l(r, "answerSeconds") * 1000L);
        }
    }

    /** Makes the audio, book zips and apk the server hands out. */
    private void makeFiles() {
        int tone = 0;
        for (JsonObject book : J.list(recordingBooks)) {
            int bookId = J.i(book, "id");
            Map<String, byte[]> entries = new LinkedHashMap<>();
            int count = 0;
            for (JsonObject ch : J.list(J.a(book, "chapters"))) {
                for (JsonObject f : J.list(J.a(ch, "files"))) {
                    byte[] wav = Media.wav(J.l(f, "videoTime"), 330 + 55 * (tone++ % 8));
                    files.put("audio/" + bookId + "/" + J.s(f, "fileName"), wav);
                    entries.put(bookId + "/" + J.s(f, "fileName"), wav);
                    count++;
                }
            }
            byte[] zip = Media.zip(entries);
            files.put("book/" + bookId + ".zip", zip);
            book.addProperty("videoZipSize", (long) zip.length);
            book.addProperty("videoFileNum", count);
        }
        for (JsonObject paper : J.list(papers)) {
            for (JsonObject sec : J.list(J.a(paper, "sections"))) {
                for (JsonObject q : J.list(J.a(sec, "questions"))) {
                    if (!J.s(q, "voices").isEmpty()) {
                        files.put(J.s(q, "voices").replaceFirst("^files/", ""),
                                Media.wav(J.l(q, "voiceDuration") * 1000L, 440));
                    }
                }
            }
        }
        // The update package is a zip holding only a comment-only manifest and a short classes.dex
        // entry, so it is not an installable app, unlike the real server's update apk.
        Map<String, byte[]> apk = new LinkedHashMap<>();
        apk.put("AndroidManifest.xml", ("<!-- stand-in update package " + J.s(version, "versionName")
                + " -->").getBytes(StandardCharsets.UTF_8));
        apk.put("classes.dex", new byte[]{'d', 'e', 'x', '\n', '0', '3', '5', 0});
        files.put("apk/campus.apk", Media.zip(apk));
    }

    /** A file under files/: held bytes, or a made picture (img/*.png) or page (page/*.html). */
    byte[] file(String rel) {
        byte[] b = files.get(rel);
        if (b != null) return b;
        if (rel.startsWith("img/") && rel.endsWith(".png")) return Media.png(rel);
        if (rel.startsWith("page/") && rel.endsWith(".html")) {
            return Media.html(rel.substring(5, rel.length() - 5), "学校服务器替身提供的页面。");
        }
        return null;
    }

    // ---- users, tokens, sms ----

    JsonObject user(int id) {
        return J.find(users, "id", id);
    }

    /** The (not destroyed) user with this phone, or null. */
    JsonObject userByPhone(String phone) {
        for (JsonObject u : J.list(users)) {
            if (phone.equals(J.s(u, "mobile")) || phone.equals(J.s(u, "account"))) return u;
        }
        return null;
    }

    JsonObject userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : user(id);
    }

    String newToken(JsonObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, J.i(user, "id"));
        return t;
    }

    void dropTokens(int userId) {
        tokens.values().removeIf(v -> v == userId);
    }

    /** Makes a random 6-digit code for (type, phone), keeps it 10 minutes, logs it to the outbox. */
    String sendSms(String type, String phone) {
        // The code is never sent as a text message: it is only kept in smsCodes and outbox and
        // printed to stdout, unlike the real school server, which texts it to the phone.
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(type + ":" + phone, new String[]{code, String.valueOf(now() + 600_000L)});
        outbox.put(phone, code);
        System.out.println("SMS " + phone + " " + code);
        return code;
    }

    /** Whether code is the live code for (type, phone); consume drops it after a match. */
    boolean checkSms(String type, String phone, String code, boolean consume) {
        String key = type + ":" + phone;
        String[] c = smsCodes.get(key);
        boolean ok = c != null && c[0].equals(code) && Long.parseLong(c[1]) >= now();
        if (ok && consume) smsCodes.remove(key);
        return ok;
    }

    /** The latest code sent to the phone, or null. */
    public synchronized String latestSms(String phone) {
        return outbox.get(phone);
    }

    // ---- for tests ----

    /** A copy of one part of the state by its seed name ("users", "exams", "version", ...), or null. */
    public synchronized JsonElement read(String name) {
        JsonElement e;
        switch (name) {
            case "version": e = version; break;
            case "users": e = users; break;
            case "classes": e = classes; break;
            case "products": e = products; break;
            case "classTables": e = classTables; break;
            case "attends": e = attends; break;
            case "courseApplies": e = courseApplies; break;
            case "stock": e = stock; break;
            case "applies": e = applies; break;
            case "sales": e = sales; break;
            case "recordingBooks": e = recordingBooks; break;
            case "exams": e = exams; break;
            case "examRecords": e = examRecords; break;
            case "nimMessages": e = nim.messages; break;
            case "sysMsgs": e = campus.sysMsgs; break;
            case "authConfirmations": e = campus.confirmations; break;
            default: e = null;
        }
        return e == null ? null : e.deepCopy();
    }

    /** Sets what the update check offers (a versionNum above the app's 418 shows the update popup). */
    public synchronized void setVersion(int versionNum, String versionName, boolean force) {
        version.addProperty("versionNum", versionNum);
        version.addProperty("versionName", versionName);
        version.addProperty("isForceUpdate", force);
    }

    // ---- school data lookups ----

    JsonObject classOf(int classId) {
        return J.find(classes, "classId", classId);
    }

    boolean inClass(JsonObject cls, int userId) {
        for (JsonElement e : J.a(cls, "students")) if (e.getAsInt() == userId) return true;
        return false;
    }

    List<JsonObject> classesOfStudent(int userId) {
        return J.filter(classes, c -> inClass(c, userId));
    }

    List<JsonObject> classesOfTeacher(int userId) {
        return J.filter(classes, c -> J.i(c, "teacherId") == userId);
    }

    JsonObject region(int id) {
        return J.find(regions, "regionId", id);
    }

    JsonObject teachbase(int id) {
        return J.find(teachbases, "teachBaseId", id);
    }

    JsonObject classroom(int id) {
        return J.find(classrooms, "roomId", id);
    }

    /** The student's product for a class, or null. */
    JsonObject product(int userId, int classId) {
        for (JsonObject p : J.list(products)) {
            if (J.i(p, "userId") == userId && J.i(p, "classId") == classId) return p;
        }
        return null;
    }

    String userName(JsonObject u) {
        if (u == null) return "";
        String n = J.s(u, "nickName");
        return n.isEmpty() ? J.s(u, "cydetoNickName") : n;
    }
}
