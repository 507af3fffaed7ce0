// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), whose cloud cannot be had: the SDK's inner workings.
package com.netease.nimlib.impl;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.IMMessageFilter;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The SDK: one login at a time. After login it pulls the account's messages from the server
 * (GET nim/sync) and keeps polling for new ones and for a kick-off; it keeps the sessions, their
 * read marks and the fetched user infos locally, as the real SDK keeps its local database.
 * Callbacks and observers run on the main thread.
 */
public final class Nim implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve,
        TeamService, UserService {

    private static final Nim INSTANCE = new Nim();
    /**
     * Messages, read marks and kick-offs reach this stub only by polling the app server's nim/sync
     * every 300 ms; the NIM SDK gets them pushed over its own connection to the NetEase cloud.
     */
    private static final long POLL_MILLIS = 300;
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient http = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
    private final ExecutorService io = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "nim-sdk");
        t.setDaemon(true);
        return t;
    });

    private final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();

    // guarded by this
    private volatile StatusCode status = StatusCode.UNLOGIN;
    private String account;
    private String session;
    private int generation;
    private long lastSeq;
    private final Map<String, List<Message>> sessions = new LinkedHashMap<>();
    private final Map<String, Long> readMarks = new HashMap<>();
    private final Map<String, NimUserInfo> users = new HashMap<>();
    private MsgAttachmentParser parser;
    private IMMessageFilter filter;

    private Nim() {
    }

    public static Nim get() {
        return INSTANCE;
    }

    static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static String key(SessionTypeEnum type, String sessionId) {
        return type.name() + ":" + sessionId;
    }

    public void init() {
        // nothing to load: the state lives on the server and comes with the login
    }

    public StatusCode status() {
        return status;
    }

    public synchronized String account() {
        return account;
    }

    public <T> T service(Class<T> service) {
        if (service.isInstance(this)) return service.cast(this);
        throw new IllegalArgumentException("no such NIM service: " + service.getName());
    }

    private void setStatus(StatusCode code) {
        if (status == code) return;
        status = code;
        onMain(() -> {
            for (Observer<StatusCode> o : statusObservers) o.onEvent(code);
        });
    }

    // ---- auth ----

    @Override
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        Future<LoginInfo> f = new Future<>();
        int gen;
        synchronized (this) {
            // a running login's poller stops here, so it cannot take this login's kick-off of it for its own
            gen = ++generation;
            session = null;
        }
        setStatus(StatusCode.LOGINING);
        io.execute(() -> {
            try {
                JsonObject r = call(new Request.Builder().url(url("login")).post(new FormBody.Builder()
                        .add("accid", String.valueOf(info.getAccount()))
                        .add("token", String.valueOf(info.getToken())).build()), null);
                int code = r.get("code").getAsInt();
                if (code != 200) {
                    setStatus(code == 302 ? StatusCode.PWD_ERROR : StatusCode.UNLOGIN);
                    f.fail(code);
                    return;
                }
                synchronized (this) {
                    if (gen != generation) {
                        f.fail(1000);
                        return;
                    }
                    account = info.getAccount();
                    session = r.getAsJsonObject("data").get("session").getAsString();
                    lastSeq = 0;
                    sessions.clear();
                    readMarks.clear();
                }
                sync(gen, false);
                setStatus(StatusCode.LOGINED);
                f.succeed(info);
                poll(gen);
            } catch (IOException | RuntimeException e) {
                setStatus(StatusCode.UNLOGIN);
                f.exception(e);
            }
        });
        return f;
    }

    @Override
    public void logout() {
        String s;
        synchronized (this) {
            s = session;
            generation++;
            session = null;
            account = null;
            sessions.clear();
            readMarks.clear();
        }
        setStatus(StatusCode.UNLOGIN);
        if (s != null) {
            io.execute(() -> {
                try {
                    call(new Request.Builder().url(url("logout")).post(new FormBody.Builder().build()), s);
                } catch (IOException | RuntimeException ignored) {
                    // the server forgets the session on the next login anyway
                }
            });
        }
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        if (register) statusObservers.add(observer);
        else statusObservers.remove(observer);
    }

    // ---- sync ----

    private void poll(int gen) {
        io.execute(() -> {
            while (true) {
                synchronized (this) {
                    if (gen != generation) return;
                }
                try {
                    Thread.sleep(POLL_MILLIS);
                    sync(gen, true);
                } catch (InterruptedException e) {
                    return;
                } catch (IOException | RuntimeException e) {
                    // server not reachable for now: try again on the next round
                }
            }
        });
    }

    /** Pulls what is new since lastSeq; notify = tell the observers (not at login). */
    private void sync(int gen, boolean notify) throws IOException {
        String s;
        long after;
        synchronized (this) {
            if (gen != generation) return;
            s = session;
            after = lastSeq;
        }
        JsonObject r = call(new Request.Builder().url(url("sync").newBuilder()
                .addQueryParameter("after", String.valueOf(after)).build()).get(), s);
        JsonObject data = r.getAsJsonObject("data");
        String state = data == null ? "offline" : data.get("state").getAsString();
        if (!"online".equals(state)) {
            synchronized (this) {
                if (gen != generation) return;
                generation++;
                session = null;
            }
            setStatus("kicked".equals(state) ? StatusCode.KICKOUT : StatusCode.UNLOGIN);
            return;
        }
        List<IMMessage> received = new ArrayList<>();
        Set<String> changed = new LinkedHashSet<>();
        synchronized (this) {
            if (gen != generation) return;
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("readMarks").entrySet()) {
                readMarks.merge(e.getKey(), e.getValue().getAsLong(), Math::max);
                changed.add(e.getKey());
            }
            for (JsonElement e : data.getAsJsonArray("messages")) {
                Message m = Message.fromServer(e.getAsJsonObject(), account, parser);
                lastSeq = Math.max(lastSeq, m.seq);
                if (find(m.key(), m.uuid) != null) continue;
                if (filter != null && filter.shouldIgnore(m)) continue;
                sessions.computeIfAbsent(m.key(), k -> new ArrayList<>()).add(m);
                changed.add(m.key());
                if (m.direct == MsgDirectionEnum.In) received.add(m);
            }
            changed.retainAll(sessions.keySet());
        }
        if (notify) {
            if (!received.isEmpty()) {
                onMain(() -> {
                    for (Observer<List<IMMessage>> o : receiveObservers) o.onEvent(received);
                });
            }
            notifyRecent(changed);
        }
    }

    private Message find(String key, String uuid) {
        List<Message> list = sessions.get(key);
        if (list != null) for (Message m : list) if (m.uuid.equals(uuid)) return m;
        return null;
    }

    private void notifyRecent(Set<String> keys) {
        if (keys.isEmpty()) return;
        List<RecentContact> list = new ArrayList<>();
        synchronized (this) {
            for (String k : keys) {
                RecentContact c = recent(k);
                if (c != null) list.add(c);
            }
        }
        if (list.isEmpty()) return;
        onMain(() -> {
            for (Observer<List<RecentContact>> o : recentObservers) o.onEvent(list);
        });
    }

    /** A snapshot of one session; caller holds the lock. */
    private RecentContact recent(String key) {
        List<Message> list = sessions.get(key);
        if (list == null || list.isEmpty()) return null;
        long mark = readMarks.getOrDefault(key, 0L);
        int unread = 0;
        for (Message m : list) if (m.direct == MsgDirectionEnum.In && m.seq > mark) unread++;
        return new Recent(list.get(list.size() - 1), unread);
    }

    // ---- messages ----

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        // The resend flag is ignored here, and the message joins its local session only once the
        // server answers with a seq; the NIM SDK stores an outgoing message locally at once, with
        // a sending status.
        Future<Void> f = new Future<>();
        Message m = (Message) message;
        String s = session();
        if (s == null) {
            f.fail(1000);
            return f;
        }
        JsonObject body = new JsonObject();
        body.addProperty("uuid", m.uuid);
        body.addProperty("sessionId", m.sessionId);
        body.addProperty("sessionType", m.sessionType.name());
        body.addProperty("msgType", m.msgType.name());
        body.addProperty("content", m.content);
        MsgAttachment a = m.attachment;
        if (a != null) body.addProperty("attach", a.toJson(true));
        io.execute(() -> {
            try {
                JsonObject r = call(new Request.Builder().url(url("send"))
                        .post(RequestBody.create(body.toString(), JSON)), s);
                int code = r.get("code").getAsInt();
                if (code != 200) {
                    f.fail(code);
                    return;
                }
                JsonObject data = r.getAsJsonObject("data");
                synchronized (this) {
                    m.seq = data.get("seq").getAsLong();
                    m.time = data.get("time").getAsLong();
                    if (find(m.key(), m.uuid) == null) {
                        sessions.computeIfAbsent(m.key(), k -> new ArrayList<>()).add(m);
                    }
                }
                f.succeed(null);
                Set<String> k = new LinkedHashSet<>();
                k.add(m.key());
                notifyRecent(k);
            } catch (IOException | RuntimeException e) {
                f.exception(e);
            }
        });
        return f;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType,
                                                              long offset, int limit) {
        Future<List<IMMessage>> f = new Future<>();
        List<IMMessage> out = new ArrayList<>();
        synchronized (this) {
            List<Message> list = sessions.get(key(sessionType, account));
            if (list != null) {
                for (Message m : list) if (offset <= 0 || m.time < offset) out.add(m);
            }
        }
        f.succeed(new ArrayList<>(out.subList(Math.max(0, out.size() - limit), out.size())));
        return f;
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        Future<List<RecentContact>> f = new Future<>();
        List<RecentContact> out = new ArrayList<>();
        synchronized (this) {
            for (String k : sessions.keySet()) {
                RecentContact c = recent(k);
                if (c != null) out.add(c);
            }
        }
        out.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        f.succeed(out);
        return f;
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        String k = key(sessionType, account);
        String s;
        long seq;
        synchronized (this) {
            s = session;
            List<Message> list = sessions.get(k);
            if (s == null || list == null || list.isEmpty()) return;
            seq = 0;
            for (Message m : list) seq = Math.max(seq, m.seq);
            if (readMarks.getOrDefault(k, 0L) >= seq) return;
            readMarks.put(k, seq);
        }
        Set<String> keys = new LinkedHashSet<>();
        keys.add(k);
        notifyRecent(keys);
        long mark = seq;
        io.execute(() -> {
            try {
                call(new Request.Builder().url(url("read")).post(new FormBody.Builder()
                        .add("sessionId", account).add("sessionType", sessionType.name())
                        .add("seq", String.valueOf(mark)).build()), s);
            } catch (IOException | RuntimeException ignored) {
                // kept locally; the server hears of it with the next clear
            }
        });
    }

    @Override
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    @Override
    public synchronized void registerIMMessageFilter(IMMessageFilter filter) {
        this.filter = filter;
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        if (register) receiveObservers.add(observer);
        else receiveObservers.remove(observer);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        if (register) recentObservers.add(observer);
        else recentObservers.remove(observer);
    }

    // ---- teams and users ----

    @Override
    public InvocationFuture<List<Team>> queryTeamList() {
        Future<List<Team>> f = new Future<>();
        String s = session();
        io.execute(() -> {
            try {
                JsonObject r = call(new Request.Builder().url(url("teams")).get(), s);
                if (r.get("code").getAsInt() != 200) {
                    f.fail(r.get("code").getAsInt());
                    return;
                }
                List<Team> teams = new ArrayList<>();
                for (JsonElement e : r.getAsJsonArray("data")) {
                    JsonObject t = e.getAsJsonObject();
                    teams.add(new Info(t.get("id").getAsString(), t.get("name").getAsString(),
                            t.get("icon").getAsString()));
                }
                f.succeed(teams);
            } catch (IOException | RuntimeException e) {
                f.exception(e);
            }
        });
        return f;
    }

    @Override
    public synchronized NimUserInfo getUserInfo(String account) {
        // Only infos fetched by fetchUserInfo in this process are known here, as users lives in
        // memory; the NIM SDK also answers from the user infos its local database kept from
        // earlier runs.
        return users.get(account);
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        Future<List<NimUserInfo>> f = new Future<>();
        String s = session();
        io.execute(() -> {
            try {
                JsonObject r = call(new Request.Builder().url(url("users").newBuilder()
                        .addQueryParameter("accids", String.join(",", accounts)).build()).get(), s);
                if (r.get("code").getAsInt() != 200) {
                    f.fail(r.get("code").getAsInt());
                    return;
                }
                List<NimUserInfo> out = new ArrayList<>();
                for (JsonElement e : r.getAsJsonArray("data")) {
                    JsonObject u = e.getAsJsonObject();
                    out.add(new Info(u.get("accid").getAsString(), u.get("name").getAsString(),
                            u.get("icon").getAsString()));
                }
                synchronized (this) {
                    for (NimUserInfo u : out) users.put(u.getAccount(), u);
                }
                f.succeed(out);
            } catch (IOException | RuntimeException e) {
                f.exception(e);
            }
        });
        return f;
    }

    // ---- http ----

    private synchronized String session() {
        return session;
    }

    /** The app's server setting plus "nim/" and the path. */
    private static HttpUrl url(String path) {
        String base = System.getProperty("schoolyard.server");
        if (base == null || base.isEmpty()) {
            try {
                base = (String) Class.forName("com.cydeto.schoolyard.http.CommonAPI")
                        .getField("BASE_URL").get(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no base URL: set schoolyard.server", e);
            }
        }
        return HttpUrl.get(base.endsWith("/") ? base : base + "/").resolve("nim/" + path);
    }

    /** Runs a request and returns its {"code","msg","data"} envelope. */
    private JsonObject call(Request.Builder request, String session) throws IOException {
        if (session != null) request.header("NIM-Session", session);
        try (Response response = http.newCall(request.build()).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    /** A team or a user: id, name and picture. */
    private static final class Info implements Team, NimUserInfo {
        private final String id;
        private final String name;
        private final String icon;

        Info(String id, String name, String icon) {
            this.id = id;
            this.name = name;
            this.icon = icon;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getAccount() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getIcon() {
            return icon;
        }

        @Override
        public String getAvatar() {
            return icon;
        }
    }

    /** A session's snapshot. */
    private static final class Recent implements RecentContact {
        private final Message last;
        private final int unread;

        Recent(Message last, int unread) {
            this.last = last;
            this.unread = unread;
        }

        @Override
        public String getContactId() {
            return last.sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return last.sessionType;
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }

        @Override
        public String getFromAccount() {
            return last.from;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return last.msgType;
        }

        @Override
        public String getContent() {
            return last.content;
        }

        @Override
        public MsgAttachment getAttachment() {
            return last.attachment;
        }

        @Override
        public long getTime() {
            return last.time;
        }
    }
}
