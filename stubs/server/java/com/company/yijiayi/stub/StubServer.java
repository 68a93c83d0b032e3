/* Stand-in for the app's server: a small working replacement of every ApiService call, run on MockWebServer. */
package com.company.yijiayi.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Every ApiService call over HTTP on 127.0.0.1, with state (users, SMS codes,
 * tokens, likes, favourites, bookings, subscriptions, footprints, statistics) loaded from stub/seed.json, the
 * live-notice websocket at /ws, and a solid-colour PNG for every /img/ path.
 */
public class StubServer extends Dispatcher {
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static final int PER_PAGE = 10;
    private static final int SECTION = 6;
    private static StubServer instance;

    private final MockWebServer server = new MockWebServer();
    private final String base;
    private final List<WebSocket> sockets = new CopyOnWriteArrayList<>();
    private final Random random = new Random();
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private JSONObject seed;
    private Map<Integer, JSONObject> lives, news, collections, users, doctors;
    private Map<String, Integer> tokens;
    private Map<String, String> codes, lastCodes, rongTokens;
    private Map<Integer, Set<Integer>> bookings, favourites, subscriptions, likes;
    private Map<Integer, Set<String>> viewers;
    private Map<Integer, LinkedList<Integer>> footprints;
    private Map<Integer, String> jpushIds;
    private Map<String, byte[]> uploads;
    private List<JSONObject> onlineRecords, liveTimeRecords;
    private List<String> feedback, calls;
    private Map<String, String> refusals;
    private int nextUserId;

    private static class Refusal extends RuntimeException {
        Refusal(String msg) {
            super(msg);
        }
    }

    private final WebSocketListener socketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            sockets.add(webSocket);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sockets.remove(webSocket);
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sockets.remove(webSocket);
        }
    };

    private StubServer() throws IOException {
        SERVER_LOG.setLevel(Level.WARNING);
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        base = "http://127.0.0.1:" + server.getPort() + "/";
        reset();
    }

    public static synchronized StubServer get() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.url", instance.base);
            System.setProperty("ws.url", "ws://127.0.0.1:" + instance.server.getPort() + "/ws");
        }
        return instance;
    }

    public static void main(String[] args) throws InterruptedException {
        get();
        System.out.println("[stub-server] api.url=" + System.getProperty("api.url"));
        System.out.println("[stub-server] ws.url=" + System.getProperty("ws.url"));
        Thread.currentThread().join();
    }

    /** Reloads the seed: all users, records and counts go back to seed.json. */
    public synchronized void reset() {
        String text;
        try (InputStream in = StubServer.class.getResourceAsStream("/stub/seed.json")) {
            text = new Buffer().readFrom(in).readUtf8();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        seed = JSON.parseObject(text.replaceAll("\"(img|video|page)/", "\"" + base + "$1/"));
        long now = System.currentTimeMillis();
        lives = byId("lives");
        for (JSONObject live : lives.values()) {
            int id = live.getIntValue("id");
            JSONObject merged = new JSONObject();
            merged.putAll(seed.getJSONObject("live_defaults"));
            merged.putAll(live);
            merged.put("start_time", format.format(new Date(now + (long) (live.getDoubleValue("start") * 3600_000))));
            merged.putIfAbsent("img", base + "img/live" + id + ".png");
            merged.putIfAbsent("group", "live-" + id);
            lives.put(id, merged);
        }
        news = byId("news");
        news.values().forEach(n -> n.putIfAbsent("referral_img", base + "img/news" + n.getIntValue("id") + ".png"));
        collections = byId("collections");
        collections.values().forEach(c -> c.putIfAbsent("img", base + "img/collect" + c.getIntValue("id") + ".png"));
        doctors = byId("doctors");
        users = new LinkedHashMap<>();
        tokens = new HashMap<>();
        codes = new HashMap<>();
        lastCodes = new HashMap<>();
        rongTokens = new HashMap<>();
        bookings = new HashMap<>();
        favourites = new HashMap<>();
        subscriptions = new HashMap<>();
        likes = new HashMap<>();
        viewers = new HashMap<>();
        footprints = new HashMap<>();
        jpushIds = new HashMap<>();
        uploads = new HashMap<>();
        onlineRecords = new ArrayList<>();
        liveTimeRecords = new ArrayList<>();
        feedback = new ArrayList<>();
        calls = new ArrayList<>();
        refusals = new HashMap<>();
        nextUserId = 1;
        for (JSONObject u : seed.getJSONArray("users").toJavaList(JSONObject.class)) {
            int id = u.getIntValue("id");
            bookings.put(id, new HashSet<>(u.getJSONArray("bookings").toJavaList(Integer.class)));
            favourites.put(id, new HashSet<>(u.getJSONArray("favourites").toJavaList(Integer.class)));
            subscriptions.put(id, new HashSet<>(u.getJSONArray("subscriptions").toJavaList(Integer.class)));
            likes.put(id, new HashSet<>(u.getJSONArray("likes").toJavaList(Integer.class)));
            footprints.put(id, new LinkedList<>(u.getJSONArray("footprints").toJavaList(Integer.class)));
            addUser(id, u.getString("phone"), u.getString("nickname"), u.getString("avatar"), u.getIntValue("identity_status"), u.getIntValue("type"));
        }
    }

    /** The last SMS code made for this phone, of any type (null when none was asked). */
    public synchronized String smsCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Sets a live's live_status and tells every open websocket: {"data":{"status":S,"live_id":N}}. */
    public void setLiveStatus(int liveId, int status) {
        synchronized (this) {
            JSONObject live = live(liveId);
            live.put("live_status", status);
            if (status == 2) {
                live.put("official_start_time", format.format(new Date()));
            }
        }
        String notice = "{\"data\":{\"status\":" + status + ",\"live_id\":" + liveId + "}}";
        for (WebSocket socket : sockets) {
            socket.send(notice);
        }
    }

    /** Live-notice websockets open now. */
    public int openSockets() {
        return sockets.size();
    }

    public synchronized List<Integer> footprints(int uid) {
        return new ArrayList<>(footprints.getOrDefault(uid, new LinkedList<>()));
    }

    public synchronized String jpushId(int uid) {
        return jpushIds.get(uid);
    }

    /** The next call of path (e.g. "api/live/category") is refused with msg, as a failing server would. */
    public synchronized void refuseNext(String path, String msg) {
        refusals.put(path, msg);
    }

    public synchronized List<JSONObject> onlineRecords() {
        return new ArrayList<>(onlineRecords);
    }

    public synchronized List<JSONObject> liveTimeRecords() {
        return new ArrayList<>(liveTimeRecords);
    }

    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The API paths asked since the last reset, in order (e.g. "api/user/jpush"). */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (path.equals("/ws")) {
            return new MockResponse().withWebSocketUpgrade(socketListener);
        }
        if (path.startsWith("/img/")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(image(path.substring(1))));
        }
        if (path.startsWith("/page/")) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><body><h1>" + path.substring(6) + "</h1></body></html>");
        }
        Map<String, String> form = path.equals("/api/user/avatar") ? multipart(request) : form(request.getBody().readUtf8());
        JSONObject answer = new JSONObject(true);
        try {
            Object data;
            synchronized (this) {
                calls.add(path.substring(1));
                data = handle(path.substring(1), form);
            }
            answer.put("code", 200);
            answer.put("msg", "ok");
            answer.put("data", data);
        } catch (Refusal refusal) {
            answer.put("code", 400);
            answer.put("msg", refusal.getMessage());
        } catch (UnsupportedOperationException unknown) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue));
    }

    private Object handle(String path, Map<String, String> f) {
        if (refusals.containsKey(path)) throw new Refusal(refusals.remove(path));
        int uid = optUser(f.get("token"));
        switch (path) {
            case "stub/live-status":
                setLiveStatus(num(f, "id"), num(f, "status"));
                return null;
            case "api/sms/code": {
                String phone = f.getOrDefault("phone", "");
                if (!phone.matches("1\\d{10}")) throw new Refusal("手机号格式错误");
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(phone + ":" + f.get("type"), code);
                lastCodes.put(phone, code);
                System.out.println("[stub-server] SMS code for " + phone + " (type " + f.get("type") + "): " + code);
                return obj("phone", phone, "type", num(f, "type"));
            }
            case "api/login/phone": {
                String phone = f.get("phone");
                useCode(phone, 1, f.get("code"));
                JSONObject user = users.values().stream().filter(u -> phone.equals(u.getString("phone"))).findFirst()
                        .orElseGet(() -> addUser(nextUserId, phone, "用户" + phone.substring(phone.length() - 4), base + "img/avatar.png", 0, 4));
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, user.getIntValue("id"));
                return userJson(user, token);
            }
            case "api/rong/token": return obj("token", rongTokens.computeIfAbsent(String.valueOf(user(f)), k -> "chat-" + k + "-" + UUID.randomUUID()));
            case "api/user/jpush":
                jpushIds.put(user(f), f.get("registration_id"));
                return null;
            case "api/home/live": {
                int page = f.getOrDefault("page", "").isEmpty() ? 1 : num(f, "page");
                return sections(0, uid, paged(recent(0, uid), page, PER_PAGE));
            }
            case "api/home/banner": return seed.getJSONArray("home_banner");
            case "api/live/banner": return seed.getJSONArray("live_banner");
            case "api/user/banner": return seed.getJSONArray("mine_banner");
            case "api/home/news":
                return obj("data", news.values().stream().sorted(Comparator.comparing((JSONObject n) -> n.getString("create_time")).reversed())
                        .map(n -> pick(n, "id", "title", "referral_img", "watch_count")).collect(Collectors.toList()));
            case "api/home/hot": {
                String skip = f.getOrDefault("watch_count", "");
                int liker = optUser(f.get("like_count"));
                return obj("data", news.values().stream().filter(n -> !n.getString("id").equals(skip))
                        .sorted(Comparator.comparingInt((JSONObject n) -> n.getIntValue("watch_count")).reversed())
                        .map(n -> {
                            JSONObject o = pick(n, "id", "title", "summary", "referral_img", "watch_count");
                            o.put("like_count", likeCount(n.getIntValue("id")));
                            if (has(likes, liker, n.getIntValue("id"))) o.put("like", obj("article_id", n.getIntValue("id")));
                            return o;
                        }).collect(Collectors.toList()));
            }
            case "api/news/detail": {
                JSONObject n = article(num(f, "id"));
                JSONObject o = pick(n, "id", "title", "summary", "referral_img", "create_time", "watch_count", "content");
                o.put("like_count", likeCount(n.getIntValue("id")));
                o.put("is_like", has(likes, uid, n.getIntValue("id")) ? 1 : 0);
                return o;
            }
            case "api/news/like": return mark(likes, user(f), article(num(f, "article_id")), true);
            case "api/news/unlike": return mark(likes, user(f), article(num(f, "article_id")), false);
            case "api/news/watch": {
                JSONObject n = article(num(f, "article_id"));
                n.put("watch_count", n.getIntValue("watch_count") + 1);
                return null;
            }
            case "api/search": {
                String key = f.getOrDefault("key", "");
                if (num(f, "type") == 1) {
                    return obj("data", collections.values().stream().filter(c -> c.getString("name").contains(key))
                            .map(c -> collection(c, uid)).collect(Collectors.toList()));
                }
                List<JSONObject> found = lives.values().stream().filter(l -> l.getString("title").contains(key))
                        .map(l -> item(l, uid)).collect(Collectors.toList());
                return paged(found, 1, Math.max(1, found.size()));
            }
            case "api/live/category": return seed.getJSONArray("live_categories");
            case "api/live/list": return sections(num(f, "lcategory_id"), uid, obj("data", limit(recent(num(f, "lcategory_id"), uid))));
            case "api/live/recent": return paged(recent(num(f, "lcategory_id"), uid), num(f, "page"), PER_PAGE);
            case "api/live/fiery": return paged(fiery(num(f, "lcategory_id")), num(f, "page"), PER_PAGE);
            case "api/live/recommend": return paged(recommend(num(f, "lcategory_id"), uid), num(f, "page"), num(f, "limit"));
            case "api/live/detail": return detail(live(num(f, "id")), uid);
            case "api/live/password": {
                JSONObject live = live(num(f, "id"));
                if (!live.getString("password").equals(f.get("password"))) throw new Refusal("密码错误");
                return obj("live_url", obj("rtmp", "rtmp://127.0.0.1/live/" + live.getIntValue("id")), "playback_url", live.getJSONArray("playback"));
            }
            case "api/live/reserve": return mark(bookings, user(f), live(num(f, "live_id")), true);
            case "api/live/unreserve": return mark(bookings, user(f), live(num(f, "live_id")), false);
            case "api/live/favor": return mark(favourites, user(f), live(num(f, "live_id")), true);
            case "api/live/unfavor": return mark(favourites, user(f), live(num(f, "live_id")), false);
            case "api/stat/online":
                set(viewers, live(num(f, "live_id")).getIntValue("id")).add(f.get("uuid"));
                onlineRecords.add(obj("type", num(f, "type"), "live_id", num(f, "live_id"), "uuid", f.get("uuid"), "platform", num(f, "platform")));
                return null;
            case "api/stat/time":
                liveTimeRecords.add(obj("uid", uid, "type", num(f, "type"), "action", num(f, "action"), "live_id", num(f, "live_id"),
                        "platform", num(f, "platform"), "time", format.format(new Date())));
                return null;
            case "api/user/foot/add": {
                LinkedList<Integer> list = footprints.computeIfAbsent(user(f), k -> new LinkedList<>());
                Integer liveId = live(num(f, "live_id")).getInteger("id");
                list.remove(liveId);
                list.addFirst(liveId);
                return null;
            }
            case "api/collect/category": return seed.getJSONArray("collect_categories");
            case "api/collect/list":
                return obj("data", collections.values().stream().filter(c -> c.getIntValue("tcategory_id") == num(f, "tcategory_id"))
                        .map(c -> collection(c, uid)).collect(Collectors.toList()));
            case "api/collect/detail": {
                JSONObject c = collection(num(f, "id"));
                JSONObject o = collection(c, uid);
                o.put("description", c.getString("description"));
                o.put("live", c.getJSONArray("lives").toJavaList(Integer.class).stream().map(id -> item(lives.get(id), uid)).collect(Collectors.toList()));
                return o;
            }
            case "api/collect/subscribe": return mark(subscriptions, user(f), collection(num(f, "theme_id")), true);
            case "api/collect/unsubscribe": return mark(subscriptions, user(f), collection(num(f, "theme_id")), false);
            case "api/user/info": return userJson(users.get(user(f)), f.get("token"));
            case "api/user/count": {
                int u = user(f);
                return obj("reservation_count", set(bookings, u).size(), "subscribe_count", set(subscriptions, u).size(),
                        "favor_count", set(favourites, u).size(), "trail_count", footprints(u).size());
            }
            case "api/user/reserve": return paged(set(bookings, user(f)).stream().sorted().map(id -> item(lives.get(id), uid)).collect(Collectors.toList()), num(f, "page"), PER_PAGE);
            case "api/user/favor": return paged(set(favourites, user(f)).stream().sorted().map(id -> item(lives.get(id), uid)).collect(Collectors.toList()), num(f, "page"), PER_PAGE);
            case "api/user/foot": {
                List<JSONObject> list = footprints(user(f)).stream().map(id -> item(lives.get(id), uid)).collect(Collectors.toList());
                return paged(list, 1, Math.max(1, list.size()));
            }
            case "api/user/subscribe": return obj("data", set(subscriptions, user(f)).stream().sorted().map(id -> collection(collections.get(id), uid)).collect(Collectors.toList()));
            case "api/user/message": {
                JSONObject u = users.get(user(f));
                JSONArray list = new JSONArray();
                for (JSONObject m : seed.getJSONArray("messages").toJavaList(JSONObject.class)) {
                    list.add(obj("id", list.size() + 1, "title", m.getString("title"), "content", m.getString("content"), "create_time", u.getString("created")));
                }
                return list;
            }
            case "api/user/advise": {
                int u = user(f);
                if (f.getOrDefault("content", "").trim().isEmpty()) throw new Refusal("请填写反馈内容");
                feedback.add(u + ": " + f.get("content"));
                return null;
            }
            case "api/user/nickname": {
                int u = user(f);
                if (f.getOrDefault("nickname", "").trim().isEmpty()) throw new Refusal("昵称不能为空");
                users.get(u).put("nickname", f.get("nickname").trim());
                return null;
            }
            case "api/user/avatar": {
                JSONObject u = users.get(user(f));
                String name = u.getString("id") + "-" + (uploads.size() + 1) + ".png";
                uploads.put("img/avatar/" + name, f.containsKey("file") ? f.get("file").getBytes(StandardCharsets.ISO_8859_1) : new byte[0]);
                u.put("avatar", base + "img/avatar/" + name);
                u.put("avatar_name", name);
                return userJson(u, f.get("token"));
            }
            case "api/user/password": {
                JSONObject u = users.get(user(f));
                useCode(f.get("phone"), 3, f.get("code"));
                if (f.getOrDefault("password", "").isEmpty()) throw new Refusal("请输入密码");
                u.put("password", f.get("password"));
                return null;
            }
            case "api/user/phone": {
                JSONObject u = users.get(user(f));
                String phone = f.get("phone");
                useCode(phone, 4, f.get("code"));
                if (users.values().stream().anyMatch(o -> o != u && phone.equals(o.getString("phone")))) throw new Refusal("该手机号已被使用");
                u.put("phone", phone);
                return null;
            }
            case "api/user/identity": {
                JSONObject u = users.get(user(f));
                u.put("type", num(f, "type"));
                u.put("identity_status", 1);
                return null;
            }
            default:
                throw new UnsupportedOperationException(path);
        }
    }

    // --- lives ---

    private List<JSONObject> recent(int category, int uid) {
        return lives.values().stream().filter(l -> inCategory(l, category) && l.getIntValue("live_status") != 3)
                .sorted(Comparator.comparing((JSONObject l) -> l.getString("start_time")))
                .map(l -> item(l, uid)).collect(Collectors.toList());
    }

    private List<JSONObject> fiery(int category) {
        return lives.values().stream().filter(l -> inCategory(l, category) && l.getIntValue("live_status") == 3)
                .map(l -> item(l, 0)).sorted(Comparator.comparingInt((JSONObject l) -> l.getIntValue("play_count")).reversed())
                .collect(Collectors.toList());
    }

    private List<JSONObject> recommend(int category, int uid) {
        return lives.values().stream().filter(l -> inCategory(l, category)).map(l -> item(l, uid)).collect(Collectors.toList());
    }

    private JSONObject sections(int category, int uid, JSONObject recentLive) {
        return obj("recent_live", recentLive, "fiery_live", obj("data", limit(fiery(category))),
                "commendation_live", obj("data", limit(recommend(category, uid))));
    }

    private static boolean inCategory(JSONObject live, int category) {
        return category == 0 || live.getIntValue("lcategory_id") == category;
    }

    private static List<JSONObject> limit(List<JSONObject> list) {
        return new ArrayList<>(list.subList(0, Math.min(SECTION, list.size())));
    }

    private JSONObject item(JSONObject live, int uid) {
        int id = live.getIntValue("id");
        JSONObject o = pick(live, "id", "title", "img", "start_time", "live_status", "watch_type", "lcategory_id");
        o.put("is_reserve", has(bookings, uid, id) ? 1 : 0);
        o.put("reserve_count", live.getIntValue("reserve_count") + count(bookings, id));
        o.put("play_count", live.getIntValue("play_count") + set(viewers, id).size());
        return o;
    }

    private JSONObject detail(JSONObject live, int uid) {
        int id = live.getIntValue("id");
        JSONObject o = item(live, uid);
        o.putAll(pick(live, "group", "detail_title", "detail_content", "custom_title", "custom_content", "custom_status"));
        o.put("online_count", live.getIntValue("online_count") + set(viewers, id).size());
        o.put("official_start_time", live.getIntValue("live_status") == 1 ? "" : live.getOrDefault("official_start_time", live.getString("start_time")));
        o.put("is_favor", has(favourites, uid, id) ? 1 : 0);
        o.put("doctor", live.getJSONArray("doctor").toJavaList(Integer.class).stream().map(doctors::get).collect(Collectors.toList()));
        o.put("son_live", live.getJSONArray("son_live").toJavaList(Integer.class).stream()
                .map(s -> pick(lives.get(s), "id", "title", "img")).collect(Collectors.toList()));
        if (live.getIntValue("watch_type") == 1) {
            o.put("live_url", obj("rtmp", "rtmp://127.0.0.1/live/" + id));
            o.put("playback_url", live.getJSONArray("playback"));
        }
        return o;
    }

    private JSONObject live(int id) {
        return find(lives, id, "直播不存在");
    }

    private JSONObject article(int id) {
        return find(news, id, "文章不存在");
    }

    private JSONObject collection(int id) {
        return find(collections, id, "专题不存在");
    }

    private static JSONObject find(Map<Integer, JSONObject> map, int id, String missing) {
        if (!map.containsKey(id)) throw new Refusal(missing);
        return map.get(id);
    }

    private JSONObject collection(JSONObject c, int uid) {
        int id = c.getIntValue("id");
        JSONObject o = pick(c, "id", "name", "img");
        o.put("update_count", c.getJSONArray("lives").size());
        o.put("subscribe_count", c.getIntValue("subscribe_count") + count(subscriptions, id));
        o.put("is_subscribe", has(subscriptions, uid, id) ? 1 : 0);
        return o;
    }

    private static Object mark(Map<Integer, Set<Integer>> map, int uid, JSONObject target, boolean on) {
        if (on) set(map, uid).add(target.getIntValue("id"));
        else set(map, uid).remove(target.getIntValue("id"));
        return null;
    }

    private int likeCount(int articleId) {
        return news.get(articleId).getIntValue("like_count") + count(likes, articleId);
    }

    // --- users and codes ---

    private JSONObject addUser(int id, String phone, String nickname, String avatar, int identityStatus, int type) {
        JSONObject u = obj("id", id, "phone", phone, "nickname", nickname, "avatar", avatar,
                "avatar_name", avatar.substring(avatar.lastIndexOf('/') + 1), "identity_status", identityStatus, "type", type);
        u.put("created", format.format(new Date()));
        users.put(id, u);
        nextUserId = Math.max(nextUserId, id + 1);
        return u;
    }

    private JSONObject userJson(JSONObject u, String token) {
        JSONObject o = pick(u, "id", "nickname", "avatar", "avatar_name", "phone", "identity_status", "type");
        o.put("token", token);
        return o;
    }

    private void useCode(String phone, int type, String code) {
        String key = phone + ":" + type;
        if (code == null || code.isEmpty() || !code.equals(codes.get(key))) throw new Refusal("验证码错误");
        codes.remove(key);
    }

    private int optUser(String token) {
        return token == null ? 0 : tokens.getOrDefault(token, 0);
    }

    private int user(Map<String, String> f) {
        int uid = optUser(f.get("token"));
        if (uid == 0) throw new Refusal("请先登录");
        return uid;
    }

    // --- small helpers ---

    private Map<Integer, JSONObject> byId(String key) {
        Map<Integer, JSONObject> map = new LinkedHashMap<>();
        for (JSONObject o : seed.getJSONArray(key).toJavaList(JSONObject.class)) {
            map.put(o.getIntValue("id"), o);
        }
        return map;
    }

    private static <T> Set<T> set(Map<Integer, Set<T>> map, int key) {
        return map.computeIfAbsent(key, k -> new HashSet<>());
    }

    private static boolean has(Map<Integer, Set<Integer>> map, int uid, int id) {
        return uid != 0 && set(map, uid).contains(id);
    }

    private static int count(Map<Integer, Set<Integer>> map, int id) {
        return (int) map.values().stream().filter(s -> s.contains(id)).count();
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) o.put(k, from.get(k));
        return o;
    }

    private static JSONObject obj(Object... pairs) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) o.put((String) pairs[i], pairs[i + 1]);
        return o;
    }

    private static JSONObject paged(List<JSONObject> all, int page, int perPage) {
        int per = Math.max(1, perPage);
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * per);
        return obj("current_page", Math.max(1, page), "last_page", Math.max(1, (all.size() + per - 1) / per), "per_page", per,
                "total", all.size(), "data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + per))));
    }

    private static int num(Map<String, String> f, String key) {
        try {
            return Integer.parseInt(f.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].isEmpty()) continue;
            try {
                f.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return f;
    }

    /** Parts of a multipart body: text parts as UTF-8, a part with a filename as ISO-8859-1 (its bytes). */
    private static Map<String, String> multipart(RecordedRequest request) {
        String type = request.getHeader("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(request.getBody().readByteArray(), StandardCharsets.ISO_8859_1);
        Map<String, String> f = new HashMap<>();
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            f.put(name.group(1), headers.contains("filename=") ? content
                    : new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return f;
    }

    private synchronized byte[] image(String path) {
        if (uploads.containsKey(path)) return uploads.get(path);
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
