package com.meldalia.pssp.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

/**
 * Stand-in for the app's backend, which can't be had. Serves every HttpService call as
 * GET /&lt;method&gt;?&lt;params&gt; (token in header Authorization) with real logic over seed.json and
 * in-memory state, runs an embedded Moquette MQTT broker for the home and live-room events, and serves
 * /img/*.png, /book/&lt;id&gt;.txt, /page/&lt;name&gt;.html and /download/pssp.apk (not an APK of this app).
 */
public class StubServer {
    static final Gson GSON = new Gson();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String HOME = "pssp/home";
    static final String[] FILES = {"books", "videos", "perceptions"}, FILE_ID = {"booksId", "videoId", "perceptionId"},
            FILE_NAME = {"booksName", "videoName", "title"}, FILE_PIC = {"booksPic", "videoPic", "perceptionPic"},
            FILE_INTRO = {"booksTitle", "videoIntroduce", "perceptionDetails"};

    interface Route { JsonObject on(Req r); }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
        Fail(String msg) { this(500, msg); }
    }

    static class Req {
        Map<String, String> q = new HashMap<>();
        JsonObject user;
        int uid() { return user == null ? -1 : n(user, "consumerId"); }
        String s(String k) {
            String v = q.get(k);
            if (v == null || v.trim().isEmpty()) throw new Fail("缺少参数" + k);
            return v.trim();
        }
        int i(String k) {
            try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { throw new Fail("参数错误" + k); }
        }
        int i(String k, int d) { return q.get(k) == null || q.get(k).isEmpty() ? d : i(k); }
    }

    /** What the server holds for users; rows are JSON objects with the keys the API uses. */
    public static class Store {
        final List<JsonObject> users = new ArrayList<>(), orders = new ArrayList<>(), addresses = new ArrayList<>(),
                enrolments = new ArrayList<>(), collects = new ArrayList<>(), follows = new ArrayList<>(),
                stars = new ArrayList<>(), subscriptions = new ArrayList<>(), pointsDetails = new ArrayList<>(),
                signIns = new ArrayList<>(), watchRecords = new ArrayList<>(), liveViews = new ArrayList<>(),
                opinions = new ArrayList<>(), readMessages = new ArrayList<>();
        final Map<String, Integer> tokens = new HashMap<>();
        public List<JsonObject> getUsers() { return users; }
        public List<JsonObject> getOrders() { return orders; }
        public List<JsonObject> getAddresses() { return addresses; }
        public List<JsonObject> getEnrolments() { return enrolments; }
        public List<JsonObject> getCollects() { return collects; }
        public List<JsonObject> getFollows() { return follows; }
        public List<JsonObject> getStars() { return stars; }
        public List<JsonObject> getSubscriptions() { return subscriptions; }
        public List<JsonObject> getPointsDetails() { return pointsDetails; }
        public List<JsonObject> getSignIns() { return signIns; }
        public List<JsonObject> getWatchRecords() { return watchRecords; }
        public List<JsonObject> getLiveViews() { return liveViews; }
        public List<JsonObject> getOpinions() { return opinions; }
        public List<JsonObject> getReadMessages() { return readMessages; }
        public Map<String, Integer> getTokens() { return tokens; }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> needsUser = new HashMap<>();
    private final Set<String> failing = new HashSet<>();
    private HttpServer http;
    private Server broker;
    private int mqttPort, clientSeq;
    private String base;
    private JsonObject seed;
    private Map<String, List<JsonObject>> data;
    private Store store;

    public static StubServer start(int port) {
        StubServer s = new StubServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.base = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
            try (ServerSocket free = new ServerSocket(0)) { s.mqttPort = free.getLocalPort(); }
            Properties p = new Properties();
            p.setProperty("host", "127.0.0.1");
            p.setProperty("port", "" + s.mqttPort);
            p.setProperty("websocket_port", "disabled");
            p.setProperty("persistence_enabled", "false");
            p.setProperty("allow_anonymous", "true");
            p.setProperty("telemetry_enabled", "false");
            s.broker = new Server();
            s.broker.startServer(new MemoryConfig(p));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.routes();
        s.reset();
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public static void main(String[] args) {
        StubServer s = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8080")));
        System.out.println("StubServer " + s.baseUrl() + " MQTT tcp://127.0.0.1:" + s.mqttPort());
    }

    public String baseUrl() { return base; }

    public int mqttPort() { return mqttPort; }

    public Store store() { return store; }

    /** The seed as loaded (tests change its rows in place). */
    public JsonObject seed() { return seed; }

    public void stop() {
        http.stop(0);
        broker.stopServer();
    }

    /** Reloads the seed data and clears all in-memory state (users back to the seed users). */
    public synchronized void reset() {
        String text;
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int k; (k = in.read(b)) > 0; ) out.write(b, 0, k);
            text = new String(out.toByteArray(), StandardCharsets.UTF_8).replace("{base}", base);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // "@<days> HH:mm" in the seed is a time relative to today
        Matcher m = Pattern.compile("@(-?\\d+) (\\d\\d:\\d\\d)").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, LocalDate.now().plusDays(Long.parseLong(m.group(1))) + " " + m.group(2) + ":00");
        m.appendTail(sb);
        seed = GSON.fromJson(sb.toString(), JsonObject.class);
        data = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray() || !e.getValue().getAsJsonArray().get(0).isJsonObject()) continue;
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement x : e.getValue().getAsJsonArray()) l.add(x.getAsJsonObject());
            data.put(e.getKey(), l);
        }
        for (JsonObject l : t("lives")) {
            l.addProperty("livePicUrl", base + "img/live" + n(l, "liveId") + ".png");
            // No route in serveFile matches media/live<id>.flv, or the .mp4 playback url that
            // endLive sets, so both urls answer 404. A backend with real rooms streams video at
            // its pull url.
            l.addProperty("livePullUrl", base + "media/live" + n(l, "liveId") + ".flv");
            for (String k : new String[]{"pplNum", "pplBase", "starNum", "starBase", "giftNum", "subscribeNum", "activityId"}) add(l, k, 0);
        }
        store = new Store();
        failing.clear();
        store.users.addAll(t("users"));
        pushHome();
    }

    /** The next call of the route fails as a dropped connection's would, with HTTP 503 and no answer. */
    public synchronized void failNext(String route) { failing.add(route); }

    /** How many MQTT clients are connected to the broker. */
    public int mqttClients() { return broker.listConnectedClients().size(); }

    /** Starts a room (liveStatus 2) and publishes the new list of live rooms on the home topic. */
    public synchronized void startLive(int liveId) {
        get("lives", "liveId", liveId).addProperty("liveStatus", 2);
        pushHome();
    }

    /** Ends a room (liveStatus 3): type 5 on the room's topic, and the new list on the home topic. */
    public synchronized void endLive(int liveId) {
        JsonObject l = get("lives", "liveId", liveId);
        l.addProperty("liveStatus", 3);
        l.addProperty("liveEndTime", now());
        if (!l.has("playbackUrl")) l.addProperty("playbackUrl", base + "media/live" + liveId + ".mp4");
        publish(room(liveId), o("mqttMsgType", 5, "data", o("liveId", liveId)), false);
        pushHome();
    }

    // ---- JSON and table helpers ----

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            j.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return j;
    }

    static JsonObject ok(Object... kv) {
        JsonObject j = o("code", 200, "msg", "操作成功");
        for (Map.Entry<String, JsonElement> e : o(kv).entrySet()) j.add(e.getKey(), e.getValue());
        return j;
    }

    static int n(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static void add(JsonObject o, String k, int d) { o.addProperty(k, Math.max(0, n(o, k) + d)); }

    static boolean is(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            JsonElement e = o.get((String) kv[i]);
            if (e == null || e.isJsonNull() || !e.getAsString().equals(String.valueOf(kv[i + 1]))) return false;
        }
        return true;
    }

    static List<JsonObject> where(List<JsonObject> l, Object... kv) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : l) if (is(o, kv)) r.add(o);
        return r;
    }

    static JsonObject first(List<JsonObject> l, Object... kv) {
        List<JsonObject> r = where(l, kv);
        return r.isEmpty() ? null : r.get(0);
    }

    static List<JsonObject> newest(List<JsonObject> l) {
        List<JsonObject> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }

    static int next(List<JsonObject> l, String key) {
        int m = 0;
        for (JsonObject o : l) m = Math.max(m, n(o, key));
        return m + 1;
    }

    static String now() { return LocalDateTime.now().format(TIME); }

    static String today() { return LocalDate.now().toString(); }

    public List<JsonObject> t(String table) { return data.get(table); }

    JsonObject get(String table, String key, int id) {
        JsonObject r = first(t(table), key, id);
        if (r == null) throw new Fail("数据不存在");
        return r;
    }

    static JsonObject page(Req r, List<JsonObject> all) {
        int num = Math.max(1, r.i("pageNum", 1)), size = Math.max(1, r.i("pageSize", 10));
        int from = Math.min(all.size(), (num - 1) * size);
        return ok("total", all.size(), "rows", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }

    JsonObject mine(List<JsonObject> l, Req r, Object... kv) {
        if (r.user == null) return null;
        for (JsonObject o : where(l, "consumerId", r.uid())) if (is(o, kv)) return o;
        return null;
    }

    /** 0 = the user has it (followed, starred, collected), 1 = not, as the app reads these flags. */
    int flag(List<JsonObject> l, Req r, Object... kv) { return mine(l, r, kv) == null ? 1 : 0; }

    // ---- views of seed rows for a user ----

    JsonObject withMonk(Req r, JsonObject src) {
        JsonObject j = src.deepCopy(), m = first(t("monks"), "monkId", n(src, "monkId"));
        if (m != null) {
            for (String k : new String[]{"monkName", "monkIntroduce", "monkAvatar", "followNum", "followBase"}) j.add(k, m.get(k));
            j.addProperty("followStatus", flag(store.follows, r, "monkId", n(m, "monkId")));
        }
        return j;
    }

    JsonObject liveRow(Req r, JsonObject l) {
        JsonObject j = withMonk(r, l);
        j.addProperty("liveSubscribeStatus", 1 - flag(store.subscriptions, r, "liveId", n(l, "liveId")));
        j.add("subscribePic", l.get("livePicUrl"));
        return j;
    }

    JsonObject videoRow(Req r, JsonObject v) {
        JsonObject j = withMonk(r, v);
        int id = n(v, "videoId");
        j.addProperty("starStatus", flag(store.stars, r, "fileId", id, "starType", 2));
        j.addProperty("collectStatus", flag(store.collects, r, "fileId", id, "collectType", 2));
        JsonArray eps = (JsonArray) j.remove("episodes");
        List<JsonObject> res = new ArrayList<>();
        for (int i = 0; i < eps.size(); i++) res.add(o("videoNum", i + 1, "videoUrl", eps.get(i), "isChoose", 0));
        j.add("serialVideoRes", GSON.toJsonTree(res));
        j.addProperty("videoNum", eps.size());
        j.add("videoUrl", eps.get(0));
        JsonObject rec = mine(store.watchRecords, r, "videoId", id);
        j.addProperty("tVideoNum", rec == null ? 0 : Math.max(0, Math.min(n(rec, "videoNum"), eps.size() - 1)));
        j.addProperty("timeVaule", rec == null ? 0 : rec.get("timeVaule").getAsLong());
        return j;
    }

    JsonObject bookRow(Req r, JsonObject b) {
        JsonObject j = b.deepCopy();
        j.remove("text");
        j.addProperty("collectStatus", flag(store.collects, r, "fileId", n(b, "booksId"), "collectType", 1));
        j.add("shareUrl", b.get("booksUrl"));
        return j;
    }

    JsonObject perceptionRow(Req r, JsonObject p) {
        JsonObject j = withMonk(r, p);
        j.addProperty("collectStatus", flag(store.collects, r, "fileId", n(p, "perceptionId"), "collectType", 3));
        j.addProperty("starStatus", flag(store.stars, r, "fileId", n(p, "perceptionId"), "starType", 3));
        return j;
    }

    /** 0 can enrol, 1 enrolled, 2 enrolment closed, 3 activity over. */
    JsonObject activityRow(Req r, JsonObject a) {
        JsonObject j = a.deepCopy();
        String time = now();
        int st = mine(store.enrolments, r, "activityId", n(a, "activityId")) != null ? 1 : n(a, "activityType") == 3 ? 3
                : time.compareTo(str(a, "enrollStartTime")) >= 0 && time.compareTo(str(a, "enrollEndTime")) <= 0 ? 0 : 2;
        j.addProperty("enrollStatus", st);
        return j;
    }

    List<JsonObject> rows(Req r, List<JsonObject> l, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : l)
            out.add(kind.equals("live") ? liveRow(r, x) : kind.equals("video") ? videoRow(r, x) : kind.equals("book") ? bookRow(r, x)
                    : kind.equals("activity") ? activityRow(r, x) : withMonk(r, x));
        return out;
    }

    int grade(int points) {
        int g = 1;
        for (JsonObject x : t("grades")) if (points >= n(x, "minIntegral")) g = n(x, "grade");
        return g;
    }

    JsonObject mqttInfo(String topic) {
        JsonObject m = seed.getAsJsonObject("mqtt");
        return o("host", "127.0.0.1:" + mqttPort, "clientId", "pssp_" + (++clientSeq) + "_" + UUID.randomUUID().toString().substring(0, 8),
                "username", m.get("username"), "password", m.get("password"), "topics", Collections.singletonList(o("topic", topic, "actions", "R")));
    }

    static String room(int liveId) { return "pssp/live/" + liveId; }

    void pushHome() {
        List<JsonObject> d = new ArrayList<>();
        for (JsonObject l : where(t("lives"), "liveStatus", 2))
            d.add(o("liveId", l.get("liveId"), "monkId", l.get("monkId"), "monkAvatar", get("monks", "monkId", n(l, "monkId")).get("monkAvatar")));
        publish(HOME, o("mqttMsgType", 1, "data", d), true);
    }

    void publish(String topic, JsonObject msg, boolean retain) {
        if (broker == null) return;
        broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(retain).messageId(1)
                .qos(retain ? MqttQoS.AT_LEAST_ONCE : MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.copiedBuffer(msg.toString().getBytes(StandardCharsets.UTF_8))).build(), "stub-server");
    }

    void points(JsonObject u, int pts, String reason, int taskType) {
        add(u, "consumerIntegral", pts);
        store.pointsDetails.add(o("detailId", next(store.pointsDetails, "detailId"), "consumerId", u.get("consumerId"), "integral", Math.abs(pts),
                "integralStatus", pts >= 0 ? 1 : 2, "integralReason", reason, "createTime", now(), "taskType", taskType));
    }

    int doneToday(Req r, int type) {
        int c = 0;
        for (JsonObject d : where(store.pointsDetails, "consumerId", r.uid(), "taskType", type)) if (str(d, "createTime").startsWith(today())) c++;
        return c;
    }

    /** A task event: gives the task's points while today's count is under finishTimes. */
    void task(Req r, int type) {
        JsonObject task = first(t("tasks"), "jumpType", type);
        if (r.user != null && task != null && doneToday(r, type) < n(task, "finishTimes")) points(r.user, n(task, "taskIntegral"), str(task, "taskName"), type);
    }

    int[] signIntegral() {
        JsonArray a = seed.getAsJsonArray("signIntegral");
        int[] r = new int[7];
        for (int i = 0; i < 7; i++) r[i] = a.get(i).getAsInt();
        return r;
    }

    boolean signedOn(Req r, String day) { return mine(store.signIns, r, "signDate", day) != null; }

    JsonObject file(int type, int id) {
        if (type < 1 || type > 3) throw new Fail("参数错误collectType");
        return get(FILES[type - 1], FILE_ID[type - 1], id);
    }

    JsonObject myRow(List<JsonObject> l, Req r, String key) {
        JsonObject o = mine(l, r, key, r.i(key));
        if (o == null) throw new Fail("数据不存在");
        return o;
    }

    void setDefault(JsonObject a, int isoffDefault) {
        if (isoffDefault == 0) for (JsonObject x : where(store.addresses, "consumerId", a.get("consumerId"))) x.addProperty("isoffDefault", 1);
        a.addProperty("isoffDefault", isoffDefault == 0 ? 0 : 1);
    }

    void fillAddress(Req r, JsonObject a) {
        for (String k : new String[]{"name", "iphone", "cityname", "address"}) a.addProperty(k, r.s(k));
        setDefault(a, r.i("isoffDefault", 1));
    }

    JsonObject consumer(JsonObject u) {
        JsonObject j = u.deepCopy();
        j.remove("password");
        Req r = new Req();
        r.user = u;
        j.addProperty("consumerGrade", grade(n(u, "consumerIntegral")));
        j.addProperty("signStatus", signedOn(r, today()) ? 1 : 0);
        j.add("picList", seed.get("invitePics"));
        return j;
    }

    void on(String name, boolean auth, Route route) {
        routes.put(name, route);
        needsUser.put(name, auth);
    }

    // ---- the 69 HttpService methods (get(url) is any of the URLs served here) ----

    private void routes() {
        // The answer is a success code with only a message and no upload credentials, so nothing
        // can be uploaded through it; the app's backend answers this call with an OSS token.
        on("oss_getToken", true, r -> ok("msg", "本地替身不提供OSS上传"));
        on("appVersion", false, r -> ok("data", r.q.containsKey("versdionType") ? where(t("appVersion"), "versionType", r.s("versdionType")) : t("appVersion")));
        // Every WeChat login fails here because the authorization code is never checked with
        // WeChat; a working WeChat login exchanges that code with WeChat and signs the user in.
        on("wxlogin", false, r -> { throw new Fail("微信登录不可用：无法验证授权码"); });
        on("register", false, r -> {
            String name = r.s("username");
            if (first(store.users, "username", name) != null) throw new Fail("用户名已存在");
            int id = next(store.users, "consumerId");
            store.users.add(o("consumerId", id, "username", name, "password", r.s("password"), "consumerName", name, "consumerAvatar",
                    base + "img/user" + id + ".png", "consumeSignature", "", "consumerSex", "0", "consumerBirthday", "", "consumerIntegral", 0));
            return ok("msg", "注册成功");
        });
        on("login", false, r -> {
            JsonObject u = first(store.users, "username", r.s("username"));
            if (u == null) throw new Fail("用户不存在");
            if (!str(u, "password").equals(r.s("password"))) throw new Fail("密码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            store.tokens.put(token, n(u, "consumerId"));
            return ok("msg", "登录成功", "token", token, "consumerId", u.get("consumerId"));
        });
        on("page_pageHome", false, r -> {
            List<JsonObject> lives = new ArrayList<>(where(t("lives"), "liveStatus", 2));
            lives.addAll(where(t("lives"), "liveStatus", 1));
            List<JsonObject> acts = where(t("activities"), "activityType", 2);
            acts.addAll(where(t("activities"), "activityType", 1));
            pushHome();
            return ok("pageBanner", seed.get("pageBanner"), "live", rows(r, lives, "live"), "video", rows(r, t("videos"), "video"),
                    "books", rows(r, t("books"), "book"), "activity", acts.isEmpty() ? null : activityRow(r, acts.get(0)),
                    "oldActivity", rows(r, where(t("activities"), "activityType", 3), "activity"), "info", mqttInfo(HOME));
        });
        on("customerService_info", false, r -> ok("data", seed.get("customerService")));
        on("recent_list", false, r -> {
            List<JsonObject> l = new ArrayList<>(where(t("lives"), "liveStatus", 2));
            l.addAll(where(t("lives"), "liveStatus", 1));
            return page(r, rows(r, l, "live"));
        });
        on("live", false, r -> {
            JsonObject l = get("lives", "liveId", r.i("liveId"));
            if (n(l, "liveStatus") == 2) {
                add(l, "pplNum", 1);
                publish(room(n(l, "liveId")), o("mqttMsgType", 2, "data", o("consumerName", r.user == null ? "游客" : str(r.user, "consumerName"))), false);
                task(r, 1);
            }
            if (r.user != null) store.liveViews.add(o("consumerId", r.uid(), "liveId", l.get("liveId"), "createTime", now()));
            JsonObject j = liveRow(r, l);
            for (Map.Entry<String, JsonElement> e : mqttInfo(room(n(l, "liveId"))).entrySet()) j.add(e.getKey(), e.getValue());
            return ok("data", j);
        });
        on("livegift_list", false, r -> ok("data", t("gifts")));
        on("livegift_send", true, r -> {
            JsonObject l = get("lives", "liveId", r.i("liveId")), g = get("gifts", "liveGiftId", r.i("liveGiftId"));
            if (n(l, "liveStatus") != 2) throw new Fail("直播未在进行");
            if (grade(n(r.user, "consumerIntegral")) < n(g, "minGrade")) throw new Fail("等级不足，需要Lv" + n(g, "minGrade"));
            add(l, "giftNum", 1);
            JsonObject msg = o("mqttMsgType", 4, "data", o("consumerId", r.uid(), "consumerName", r.user.get("consumerName"), "consumerAvatar",
                    r.user.get("consumerAvatar"), "giftName", g.get("giftName"), "giftPic", g.get("giftPic"), "gitAnimationUrl", g.get("gitAnimationUrl")));
            publish(room(n(l, "liveId")), msg, false);
            return ok("data", msg);
        });
        on("live_list", false, r -> page(r, rows(r, where(t("lives"), "liveStatus", 2), "live")));
        on("live_list_my", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : where(t("lives"), "liveStatus", 2)) if (mine(store.follows, r, "monkId", n(x, "monkId")) != null) l.add(x);
            return page(r, rows(r, l, "live"));
        });
        on("live_star", true, r -> {
            add(get("lives", "liveId", r.i("liveId")), "starNum", 1);
            return ok();
        });
        on("live_record", false, r -> ok("data", liveRow(r, get("lives", "liveId", r.i("liveId")))));
        on("consumer_info", true, r -> ok("data", consumer(r.user)));
        on("consumer", true, r -> {
            for (String k : new String[]{"consumerName", "consumerAvatar", "consumeSignature", "consumerSex", "consumerBirthday"})
                if (r.q.get(k) != null && !r.q.get(k).trim().isEmpty()) r.user.addProperty(k, r.q.get(k).trim());
            return ok("msg", "修改成功");
        });
        on("consumer_integralDetails", true, r -> page(r, newest(where(store.pointsDetails, "consumerId", r.uid()))));
        on("consumer_signList", true, r -> {
            int[] si = signIntegral();
            LocalDate day = LocalDate.now(), monday = day.minusDays(day.getDayOfWeek().getValue() - 1);
            List<JsonObject> signs = new ArrayList<>(), tasks = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                LocalDate d = monday.plusDays(i);
                signs.add(o("signStatus", signedOn(r, d.toString()) ? 0 : d.equals(day) ? 1 : 2, "integral", si[i], "todayStatus", d.equals(day) ? 0 : 1,
                        "signInTime", d.format(DateTimeFormatter.ofPattern("MM.dd"))));
            }
            for (JsonObject task : t("tasks")) {
                JsonObject j = task.deepCopy();
                int done = Math.min(doneToday(r, n(task, "jumpType")), n(task, "finishTimes"));
                j.addProperty("doneTimes", done);
                j.addProperty("finishStatus", done >= n(task, "finishTimes") ? 1 : 0);
                tasks.add(j);
            }
            return ok("data", o("integral", r.user.get("consumerIntegral"), "signList", signs, "taskList", tasks));
        });
        on("consumer_sign", true, r -> {
            if (signedOn(r, today())) throw new Fail("今日已签到");
            int[] si = signIntegral();
            int i = LocalDate.now().getDayOfWeek().getValue() - 1;
            store.signIns.add(o("consumerId", r.uid(), "signDate", today()));
            points(r.user, si[i], "每日签到", 7);
            return ok("msg", "签到成功", "data", o("todayIntegral", si[i], "tomorrowIntegral", si[(i + 1) % 7]));
        });
        on("consumer_share", true, r -> {
            task(r, 2);
            return ok("msg", "分享成功");
        });
        on("consumer_grade_info", true, r -> {
            int pts = n(r.user, "consumerIntegral"), g = grade(pts);
            JsonObject cur = get("grades", "grade", g), nx = first(t("grades"), "grade", g + 1);
            int max = nx == null ? n(cur, "minIntegral") : n(nx, "minIntegral");
            return ok("data", o("consumerName", r.user.get("consumerName"), "consumerAvatar", r.user.get("consumerAvatar"), "consumerIntegral", pts,
                    "consumerGrade", g, "nextGrade", nx == null ? g : g + 1, "minIntegral", n(cur, "minIntegral"), "needIntegral", Math.max(0, max - pts),
                    "maxIntegral", max, "maxGradeStatus", nx == null ? 1 : 0));
        });
        on("message_list", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : newest(t("messages"))) {
                JsonObject j = m.deepCopy();
                j.addProperty("isoffRead", 1 - flag(store.readMessages, r, "messageId", n(m, "messageId")));
                l.add(j);
            }
            return page(r, l);
        });
        on("message", true, r -> {
            JsonObject m = get("messages", "messageId", r.i("messageId"));
            if (mine(store.readMessages, r, "messageId", n(m, "messageId")) == null)
                store.readMessages.add(o("consumerId", r.uid(), "messageId", m.get("messageId"), "createTime", now()));
            return ok("data", m);
        });
        on("opinion", true, r -> {
            if (r.q.isEmpty()) throw new Fail("请填写反馈内容");
            JsonObject j = GSON.toJsonTree(r.q).getAsJsonObject();
            j.addProperty("consumerId", r.uid());
            j.addProperty("createTime", now());
            store.opinions.add(j);
            return ok("msg", "感谢您的反馈");
        });
        on("order_list", true, r -> page(r, newest(where(store.orders, "consumerId", r.uid()))));
        on("order_info", true, r -> ok("data", myRow(store.orders, r, "orderId")));
        on("goods_list", false, r -> page(r, t("goods")));
        on("goods_info", false, r -> ok("data", get("goods", "goodsId", r.i("goodsId"))));
        // The order is stored like a real order, but the prepay answer holds fixed values (partner
        // "stub", sign "unsigned") and a random nonce. WeChat Pay would refuse it, since the
        // payment parameters it accepts must carry a valid signature.
        on("pay", true, r -> {
            JsonObject g = get("goods", "goodsId", r.i("goodsId"));
            int num = r.i("goodsNum"), id = next(store.orders, "orderId");
            if (num < 1) throw new Fail("商品数量错误");
            if (r.i("orderPrice") != n(g, "goodsPrice") * num) throw new Fail("订单金额错误");
            store.orders.add(o("orderId", id, "consumerId", r.uid(), "goodsId", g.get("goodsId"), "goodsName", g.get("goodsName"), "goodsPic",
                    g.get("goodsPic"), "goodsNum", num, "orderPrice", n(g, "goodsPrice") * num, "orderStatus", 1, "orderTime", now(),
                    "calculateSend", g.get("calculateSend"), "consignee", r.s("consignee"), "consigneePhone", r.s("consigneePhone"),
                    "consigneeAddress", r.s("consigneeAddress")));
            // billing is a stand-in: the order stays unpaid (orderStatus 1), nothing ever confirms payment
            return ok("data", o("orderId", id, "partnerid", "stub", "prepayid", "stub_prepay_" + id, "package", "Sign=WXPay", "noncestr",
                    UUID.randomUUID().toString().replace("-", "").substring(0, 16), "timestamp", "" + System.currentTimeMillis() / 1000, "sign", "unsigned"));
        });
        on("address_list", true, r -> {
            List<JsonObject> l = new ArrayList<>(where(store.addresses, "consumerId", r.uid(), "isoffDefault", 0));
            l.addAll(where(store.addresses, "consumerId", r.uid(), "isoffDefault", 1));
            return ok("data", l);
        });
        on("get_address", true, r -> {
            JsonObject j = myRow(store.addresses, r, "addressId").deepCopy();
            j.addProperty("code", 200);
            j.addProperty("msg", "操作成功");
            return j;
        });
        on("post_address", true, r -> {
            JsonObject a = o("addressId", next(store.addresses, "addressId"), "consumerId", r.uid());
            fillAddress(r, a);
            store.addresses.add(a);
            return ok("msg", "添加成功");
        });
        on("put_address", true, r -> {
            fillAddress(r, myRow(store.addresses, r, "addressId"));
            return ok("msg", "修改成功");
        });
        on("address_delete", true, r -> {
            store.addresses.remove(myRow(store.addresses, r, "addressId"));
            return ok("msg", "删除成功");
        });
        on("address_changeDefault", true, r -> {
            setDefault(myRow(store.addresses, r, "addressId"), r.i("isoffDefault"));
            return ok();
        });
        on("address_default", true, r -> {
            JsonObject d = mine(store.addresses, r, "isoffDefault", 0);
            return ok("tag", d == null ? 1 : 0, "data", d);
        });
        on("livesubscribe_list", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : newest(where(store.subscriptions, "consumerId", r.uid()))) l.add(get("lives", "liveId", n(s, "liveId")));
            return page(r, rows(r, l, "live"));
        });
        on("recent", false, r -> {
            JsonObject l = get("lives", "liveId", r.i("liveId"));
            if (r.user != null) store.liveViews.add(o("consumerId", r.uid(), "liveId", l.get("liveId"), "createTime", now()));
            return ok("data", liveRow(r, l));
        });
        on("livesubscribe", true, r -> {
            JsonObject l = get("lives", "liveId", r.i("liveId")), s = mine(store.subscriptions, r, "liveId", n(l, "liveId"));
            if (s != null) {
                store.subscriptions.remove(s);
                add(l, "subscribeNum", -1);
                return ok("msg", "已取消预约");
            }
            if (n(l, "liveStatus") != 1) throw new Fail("直播已开始或已结束，无需预约");
            store.subscriptions.add(o("consumerId", r.uid(), "liveId", l.get("liveId"), "createTime", now()));
            add(l, "subscribeNum", 1);
            return ok("msg", "预约成功");
        });
        on("collect_list", true, r -> {
            int type = r.i("collectType");
            if (type < 1 || type > 3) throw new Fail("参数错误collectType");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : newest(where(store.collects, "consumerId", r.uid(), "collectType", type))) {
                JsonObject f = file(type, n(c, "fileId"));
                l.add(o("fileId", c.get("fileId"), "collectType", type, "type", type - 1, "name", f.get(FILE_NAME[type - 1]), "picUrl",
                        f.get(FILE_PIC[type - 1]), "introduce", f.get(FILE_INTRO[type - 1]), "collectNum", f.get("collectNum"), "booksType", n(f, "booksType")));
            }
            return page(r, l);
        });
        on("collect", true, r -> {
            int type = r.i("collectType");
            JsonObject f = file(type, r.i("fileId"));
            if (mine(store.collects, r, "fileId", r.i("fileId"), "collectType", type) != null) throw new Fail("已收藏");
            store.collects.add(o("consumerId", r.uid(), "fileId", r.i("fileId"), "collectType", type, "createTime", now()));
            add(f, "collectNum", 1);
            if (type == 2) task(r, 5);
            return ok("msg", "收藏成功");
        });
        on("collect_p", true, r -> {
            int type = r.i("collectType");
            JsonObject f = file(type, r.i("fileId")), c = mine(store.collects, r, "fileId", r.i("fileId"), "collectType", type);
            if (c == null) throw new Fail("未收藏");
            store.collects.remove(c);
            add(f, "collectNum", -1);
            return ok("msg", "已取消收藏");
        });
        on("follow_list", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : newest(where(store.follows, "consumerId", r.uid()))) {
                JsonObject m = get("monks", "monkId", n(f, "monkId"));
                l.add(o("followId", f.get("followId"), "monkId", m.get("monkId"), "monkName", m.get("monkName"), "monkAvatar", m.get("monkAvatar"),
                        "followNum", m.get("followNum")));
            }
            return page(r, l);
        });
        on("follow", true, r -> {
            JsonObject m = get("monks", "monkId", r.i("monkId"));
            if (mine(store.follows, r, "monkId", n(m, "monkId")) != null) throw new Fail("已关注");
            store.follows.add(o("followId", next(store.follows, "followId"), "consumerId", r.uid(), "monkId", m.get("monkId"), "createTime", now()));
            add(m, "followNum", 1);
            for (JsonObject l : where(t("lives"), "monkId", n(m, "monkId"), "liveStatus", 2))
                publish(room(n(l, "liveId")), o("mqttMsgType", 3, "data", o("consumerName", r.user.get("consumerName"))), false);
            return ok("msg", "关注成功");
        });
        on("follow_p", true, r -> {
            JsonObject m = get("monks", "monkId", r.i("monkId")), f = mine(store.follows, r, "monkId", n(m, "monkId"));
            if (f == null) throw new Fail("未关注");
            store.follows.remove(f);
            add(m, "followNum", -1);
            return ok("msg", "已取消关注");
        });
        on("star", true, r -> {
            int type = r.i("starStatus");
            if (type != 2 && type != 3) throw new Fail("参数错误starStatus");
            JsonObject f = file(type, r.i("fileId"));
            if (mine(store.stars, r, "fileId", r.i("fileId"), "starType", type) != null) throw new Fail("已点赞");
            store.stars.add(o("consumerId", r.uid(), "fileId", r.i("fileId"), "starType", type, "createTime", now()));
            add(f, "starNum", 1);
            if (type == 2 && n(f, "videoType") == 2) task(r, 6);
            return ok("msg", "点赞成功");
        });
        on("star_p", true, r -> {
            int type = r.i("starStatus");
            if (type != 2 && type != 3) throw new Fail("参数错误starStatus");
            JsonObject f = file(type, r.i("fileId")), s = mine(store.stars, r, "fileId", r.i("fileId"), "starType", type);
            if (s == null) throw new Fail("未点赞");
            store.stars.remove(s);
            add(f, "starNum", -1);
            return ok("msg", "已取消点赞");
        });
        on("monk_info", false, r -> ok("data", withMonk(r, get("monks", "monkId", r.i("monkId")))));
        on("monk_list", false, r -> {
            int monk = r.i("monkId");
            JsonObject m = get("monks", "monkId", monk);
            List<JsonObject> l = new ArrayList<>();
            if (r.i("tag", 1) == 2) {
                for (JsonObject v : where(t("videos"), "monkId", monk))
                    l.add(o("videoId", v.get("videoId"), "name", v.get("videoName"), "picUrl", v.get("videoPic"), "monkName", m.get("monkName"),
                            "monkAvatar", m.get("monkAvatar"), "videoStatus", v.get("videoStatus"), "type", 1));
            } else {
                for (JsonObject v : newest(where(t("lives"), "monkId", monk, "liveStatus", 3)))
                    l.add(o("videoId", v.get("liveId"), "name", v.get("liveName"), "picUrl", v.get("livePicUrl"), "monkName", m.get("monkName"),
                            "monkAvatar", m.get("monkAvatar"), "videoStatus", 2, "liveStartTime", v.get("liveStartTime"), "type", 0));
            }
            return page(r, l);
        });
        on("books_category", false, r -> ok("data", t("booksCategories")));
        on("books_list", false, r -> {
            List<JsonObject> l = new ArrayList<>();
            String name = r.q.get("booksName");
            int cat = r.i("booksCategoryId", 0);
            for (JsonObject b : t("books"))
                if (name != null ? str(b, "booksName").contains(name.trim()) : cat == 0 || n(b, "booksCategoryId") == cat) l.add(b);
            return page(r, rows(r, l, "book"));
        });
        on("books_info", false, r -> {
            JsonObject b = get("books", "booksId", r.i("booksId"));
            add(b, "playTimes", 1);
            return ok("data", bookRow(r, b));
        });
        on("books_next", false, r -> {
            JsonObject b = get("books", "booksId", r.i("booksId"));
            for (JsonObject x : where(t("books"), "booksCategoryId", n(b, "booksCategoryId")))
                if (n(x, "booksId") > n(b, "booksId")) return ok("data", bookRow(r, x));
            throw new Fail("已是最后一本");
        });
        on("video_banner", false, r -> ok("data", seed.get("videoBanner")));
        Route videos = r -> page(r, rows(r, r.q.containsKey("videoType") ? where(t("videos"), "videoType", r.i("videoType")) : t("videos"), "video"));
        on("video_list", false, videos);
        on("video_infoList", false, videos);
        on("video_followList", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject v : t("videos"))
                if (mine(store.follows, r, "monkId", n(v, "monkId")) != null && (!r.q.containsKey("videoType") || n(v, "videoType") == r.i("videoType"))) l.add(v);
            return page(r, rows(r, l, "video"));
        });
        on("video_info", false, r -> {
            JsonObject v = get("videos", "videoId", r.i("videoId"));
            add(v, "playNum", 1);
            return ok("data", videoRow(r, v));
        });
        on("video_record_time", true, r -> {
            JsonObject v = get("videos", "videoId", r.i("videoId")), rec = mine(store.watchRecords, r, "videoId", n(v, "videoId"));
            if (rec == null) store.watchRecords.add(rec = o("consumerId", r.uid(), "videoId", v.get("videoId")));
            rec.addProperty("videoNum", r.i("videoNum", 0));
            rec.addProperty("timeVaule", Long.parseLong(r.q.getOrDefault("timeVaule", "0").trim()));
            rec.addProperty("createTime", now());
            task(r, 4);
            return ok();
        });
        on("perception_list", false, r -> page(r, t("perceptions")));
        on("perception_info", false, r -> {
            JsonObject p = get("perceptions", "perceptionId", r.i("perceptionId"));
            task(r, 8);
            return ok("data", perceptionRow(r, p));
        });
        on("perception_share", false, r -> {
            add(get("perceptions", "perceptionId", r.i("perceptionId")), "shareNum", 1);
            return ok();
        });
        on("activity_list", false, r -> page(r, rows(r, where(t("activities"), "activityType", r.i("activityType")), "activity")));
        on("activity_info", false, r -> ok("data", activityRow(r, get("activities", "activityId", r.i("activityId")))));
        on("activity_enroll", true, r -> {
            JsonObject a = get("activities", "activityId", r.i("activityId"));
            int st = n(activityRow(r, a), "enrollStatus");
            if (st != 0) throw new Fail(st == 1 ? "您已报名该活动" : st == 3 ? "活动已结束" : "不在报名时间内");
            int id = next(store.enrolments, "enrollId");
            store.enrolments.add(o("enrollId", id, "consumerId", r.uid(), "activityId", a.get("activityId"), "consumerName", r.s("consumerName"),
                    "identityCard", r.s("identityCard"), "consumerIphone", r.s("consumerIphone"), "activityStatus", 1,
                    "qrCode", "PSSP-" + n(a, "activityId") + "-" + r.uid() + "-" + id, "createTime", now()));
            add(a, "enrollNum", 1);
            task(r, 3);
            return ok("msg", "报名成功");
        });
        on("activity_enroll_info", true, r -> {
            JsonObject e = mine(store.enrolments, r, "activityId", r.i("activityId"));
            if (e == null) throw new Fail("未报名该活动");
            JsonObject a = get("activities", "activityId", n(e, "activityId"));
            return ok("data", o("activityName", a.get("activityName"), "qrCode", e.get("qrCode"), "startTime", a.get("startTime"),
                    "activityAddress", a.get("activityAddress"), "activityStatus", e.get("activityStatus")));
        });
        on("activity_my_activity", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : newest(where(store.enrolments, "consumerId", r.uid()))) {
                JsonObject a = get("activities", "activityId", n(e, "activityId"));
                l.add(o("activityId", a.get("activityId"), "activityName", a.get("activityName"), "activityPic", a.get("activityPic"),
                        "startTime", a.get("startTime"), "joinStatus", n(a, "activityType") == 3 ? 1 : 0));
            }
            return page(r, l);
        });
    }

    // ---- HTTP ----

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Route route = routes.get(path);
        try {
            if (failing.remove(path)) {
                send(ex, 503, "text/plain; charset=utf-8", "unavailable".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (route == null) {
                serveFile(ex, path);
                return;
            }
            Req r = new Req();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) r.q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
            Integer uid = store.tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
            r.user = uid == null ? null : first(store.users, "consumerId", uid);
            if (r.user == null && needsUser.get(path)) throw new Fail(401, "请先登录");
            send(ex, 200, "application/json; charset=utf-8", route.on(r).toString().getBytes(StandardCharsets.UTF_8));
        } catch (Fail f) {
            send(ex, 200, "application/json; charset=utf-8", o("code", f.code, "msg", f.getMessage()).toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8", o("code", 500, "msg", "服务器错误：" + e).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        Matcher m;
        if ((m = Pattern.compile("img/([\\w.-]+)\\.png").matcher(path)).matches()) {
            // Any image name gives a 16×16 PNG in a single colour, taken from the name's hash,
            // instead of the picture the name stands for. The same name always gives the same
            // colour.
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 256; i++) img.setRGB(i % 16, i / 16, m.group(1).hashCode() & 0xFFFFFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
        } else if ((m = Pattern.compile("book/(\\d+)\\.txt").matcher(path)).matches() && first(t("books"), "booksId", m.group(1), "booksType", 1) != null) {
            send(ex, 200, "text/plain; charset=utf-8", str(first(t("books"), "booksId", m.group(1)), "text").getBytes(StandardCharsets.UTF_8));
        } else if ((m = Pattern.compile("page/(\\w+)\\.html").matcher(path)).matches() && seed.getAsJsonObject("pages").has(m.group(1))) {
            send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"></head><body>"
                    + seed.getAsJsonObject("pages").get(m.group(1)).getAsString() + "</body></html>").getBytes(StandardCharsets.UTF_8));
        } else if (path.matches("media/gift\\d+\\.svga")) {
            send(ex, 200, "application/octet-stream", ("stand-in animation " + path).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("download/pssp.apk")) {
            // deliberately not an APK of this app: the app's package/signature check must fail
            send(ex, 200, "application/vnd.android.package-archive", "stand-in update: not an APK".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
