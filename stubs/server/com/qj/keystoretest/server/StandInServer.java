/*
 * Imitates the app's HTTP backend in memory. The constructor loads the seed JSON, indexes users by
 * id and registers one handler per endpoint name. handle() sends a request to the handler named by
 * the last path segment, or to media() when the path lacks Api/index/. Query and form-body
 * parameters merge into one map, and body values replace query values of the same key. Every
 * handler runs under the server's lock, so requests read and change the users, orders, codes and
 * uploads maps and the seed tree one at a time. Changes stay in memory and are never written back
 * to the seed file.
 */
package com.qj.keystoretest.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend: answers POST .../Api/index/<name> with {code, message, info, data} computed from
 * in-memory state seeded from stubs/server/seed.json, and serves media and image paths (generated PNG / WAV, uploads).
 * Reached through the JVM proxy setting http.proxyHost=127.0.0.1, http.proxyPort=start().
 */
public class StandInServer {
    static class Refusal extends RuntimeException {
        final int http;
        Refusal(int http, String message) { super(message); this.http = http; }
    }

    private final JsonObject db;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Boolean> failing = new HashMap<>();
    private final Map<String, Function<Map<String, String>, Object>> api = new HashMap<>();
    private final Random random = new Random();
    private int seq = 100;
    private HttpServer http;

    public StandInServer() {
        try {
            db = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement u : db.getAsJsonArray("users")) users.put(s(u, "id"), u.getAsJsonObject());
        routes();
    }

    public synchronized int start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        log("listening on 127.0.0.1:" + http.getAddress().getPort());
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
    }

    /** The last SMS code "sent" to this phone (the SMS gateway is an outside host). */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /**
     * For tests: from now on these endpoints fail, dropped (the connection closes with no answer, as when the network
     * goes) or refused (answered {code: 400}); no names: all answer again.
     */
    public synchronized void fail(boolean dropped, String... names) {
        failing.clear();
        for (String name : names) failing.put(name, dropped);
    }

    public static void main(String[] args) throws IOException {
        int port = new StandInServer().start();
        System.out.println("Run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port);
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int at = path.indexOf("Api/index/");
        if (at < 0) {
            media(ex, path.replaceFirst("^/+", ""));
            return;
        }
        Map<String, String> p = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) body.write(buf, 0, n);
        form(body.toString("UTF-8"), p);
        String name = path.substring(path.lastIndexOf('/') + 1);
        JsonObject env = new JsonObject();
        int status = 200;
        synchronized (this) {
            Function<Map<String, String>, Object> h = api.get(name);
            if (Boolean.TRUE.equals(failing.get(name))) {
                log(name + " " + p.keySet() + " -> dropped");
                ex.close();
                return;
            }
            try {
                if (h == null) throw new Refusal(404, "接口不存在: " + name);
                if (failing.containsKey(name)) throw new Refusal(200, "拒绝: " + name);
                Object data = h.apply(p);
                env.addProperty("code", 200);
                env.addProperty("message", "成功");
                env.addProperty("info", "");
                env.add("data", data instanceof JsonElement ? (JsonElement) data : new JsonPrimitive(String.valueOf(data)));
            } catch (RuntimeException e) {
                status = e instanceof Refusal ? ((Refusal) e).http : 500;
                env.addProperty("code", status == 500 ? 500 : 400);
                env.addProperty("message", e instanceof Refusal ? e.getMessage() : "服务器错误: " + e);
                env.addProperty("info", "");
            }
        }
        log(name + " " + p.keySet() + " -> " + env.get("code") + " " + env.get("message").getAsString());
        send(ex, status, "application/json; charset=utf-8", new GsonBuilder().disableHtmlEscaping().create().toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /**
     * Every path that is not an upload gets made-up content. Names that end like audio or video
     * get the same one-second tone, including mp4 and flv. All other names get a checkerboard PNG
     * whose hue comes from the path's hash, so an unknown path never answers 404.
     */
    private void media(HttpExchange ex, String path) throws IOException {
        byte[] up;
        synchronized (this) { up = uploads.get(path); }
        String lower = path.toLowerCase();
        if (up != null) send(ex, 200, "image/jpeg", up);
        else if (lower.matches(".*\\.(mp3|wav|m4a|aac|mp4|3gp|flv)$")) send(ex, 200, "audio/wav", wav());
        else send(ex, 200, "image/png", png(path));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(bytes); }
    }

    private static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, (x / 12 + y / 12) % 2 == 0 ? c.getRGB() : c.darker().getRGB());
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, "png", o);
        return o.toByteArray();
    }

    /** One second of a 440 Hz tone, 8 kHz 8-bit mono PCM WAV. */
    private static byte[] wav() {
        int n = 8000;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        return b.array();
    }

    private static void log(String s) {
        System.out.println("[stand-in] " + s);
    }

    // ---------------------------------------------------------------- helpers

    private static Refusal no(String message) {
        return new Refusal(200, message);
    }

    private static String s(JsonElement o, String k) {
        JsonElement e = o.getAsJsonObject().get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) r.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) r.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) r.addProperty((String) kv[i], (Boolean) v);
            else if (v != null) r.addProperty((String) kv[i], v.toString());
        }
        return r;
    }

    private static JsonArray list(JsonArray from, Predicate<JsonObject> keep, Function<JsonObject, JsonObject> view) {
        JsonArray r = new JsonArray();
        for (JsonElement e : from) if (keep.test(e.getAsJsonObject())) r.add(view.apply(e.getAsJsonObject()));
        return r;
    }

    private static JsonArray nonEmpty(JsonArray a, String refusal) {
        if (a.size() == 0) throw no(refusal);
        return a;
    }

    private static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    private static boolean has(JsonArray a, String v) {
        return a.contains(new JsonPrimitive(v));
    }

    private static JsonObject find(JsonArray a, String id) {
        for (JsonElement e : a) if (s(e, "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static List<String> ids(Map<String, String> p) {
        List<String> r = new ArrayList<>();
        for (Map.Entry<String, String> e : p.entrySet()) if (e.getKey().startsWith("id[")) r.add(e.getValue());
        return r;
    }

    private static String money(BigDecimal d) {
        return d.stripTrailingZeros().toPlainString();
    }

    private static BigDecimal dec(String s) {
        return new BigDecimal(s.isEmpty() ? "0" : s);
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private String next() {
        return String.valueOf(++seq);
    }

    private JsonObject user(Map<String, String> p) {
        JsonObject u = users.get(p.getOrDefault("uid", ""));
        if (u == null) throw no("请先登录");
        return u;
    }

    private JsonObject byPhone(String phone) {
        for (JsonObject u : users.values()) if (s(u, "phone").equals(phone)) return u;
        return null;
    }

    private void checkCode(Map<String, String> p) {
        String c = codes.get(p.getOrDefault("phone", ""));
        if (c == null || !c.equals(p.get("code"))) throw no("验证码错误");
    }

    private JsonObject course(String id) {
        JsonObject c = find(db.getAsJsonArray("courses"), id);
        if (c == null) throw no("课程不存在");
        return c;
    }

    private List<JsonObject> sections(JsonObject course) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement ch : course.getAsJsonArray("chapters")) for (JsonElement j : ch.getAsJsonObject().getAsJsonArray("jie")) r.add(j.getAsJsonObject());
        return r;
    }

    private JsonObject section(String id) {
        for (JsonElement c : db.getAsJsonArray("courses")) for (JsonObject j : sections(c.getAsJsonObject())) if (s(j, "id").equals(id)) return j;
        throw no("章节不存在");
    }

    private String courseOf(String sectionId) {
        for (JsonElement c : db.getAsJsonArray("courses")) for (JsonObject j : sections(c.getAsJsonObject())) if (s(j, "id").equals(sectionId)) return s(c, "id");
        return "";
    }

    private List<JsonObject> notesOf(String cid) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement n : arr(db, "notes")) if (s(n, "cid").equals(cid)) r.add(n.getAsJsonObject());
        return r;
    }

    private String firstFile(JsonObject c) {
        return s(sections(c).get(0), "file");
    }

    private long released(JsonObject c) {
        return sections(c).stream().filter(j -> !s(j, "file").isEmpty()).count();
    }

    /** AllKinds_Lessons row: a free course has an empty price. */
    private JsonObject lesson(JsonObject c) {
        return o("id", s(c, "id"), "title", s(c, "title"), "brief", s(c, "brief"), "name", s(c, "name"), "num", s(c, "num"),
                "lie_tou", s(c, "lie_tou"), "file", firstFile(c), "price", s(c, "price").equals("0") ? "" : s(c, "price"),
                "state", s(c, "state"), "jie", "共" + released(c) + "节");
    }

    /** HasKind_ListenerData_Bean row (bid) or, with the reader's name, a Day_ListenerBooks_Bean / search LookBean row. */
    private static JsonObject bookRow(JsonObject b, boolean named) {
        return o("id", s(b, "id"), named ? "name" : "bid", named ? s(b, "name") : s(b, "id"), "title", s(b, "title"), "brief", s(b, "brief"),
                "num", s(b, "num"), "lie_tou", s(b, "lie_tou"), "price", s(b, "price"));
    }

    private JsonObject book(String id) {
        JsonObject b = find(db.getAsJsonArray("books"), id);
        if (b == null) throw no("书籍不存在");
        return b;
    }

    private JsonObject product(String id) {
        JsonObject b = find(db.getAsJsonArray("products"), id);
        if (b == null) throw no("商品不存在");
        return b;
    }

    private JsonObject order(Map<String, String> p) {
        JsonObject o = orders.get(p.getOrDefault("order", ""));
        if (o == null || p.containsKey("uid") && !s(o, "uid").equals(p.get("uid"))) throw no("订单不存在");
        return o;
    }

    private JsonObject newOrder(JsonObject u, String kind, String money, String subject) {
        String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + next();
        JsonObject o = o("order", no, "uid", s(u, "id"), "kind", kind, "state", "1", "money", money, "subject", subject,
                "body", kind.equals("mall") ? "商城订单" : subject, "time", now());
        orders.put(no, o);
        return o;
    }

    private static JsonObject payInfo(JsonObject o) {
        return o("order", s(o, "order"), "body", s(o, "body"), "money", s(o, "money"), "subject", s(o, "subject"));
    }

    private static int secondsLeft(JsonObject o) {
        return (int) (1800 - (System.currentTimeMillis() / 1000 - Long.parseLong(s(o, "time"))));
    }

    /** Users whose referrer (pid) chain reaches uid in exactly `level` steps. */
    private List<JsonObject> team(String uid, int level) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject u : users.values()) {
            JsonObject at = u;
            for (int i = 0; i < level && at != null; i++) at = users.get(s(at, "pid"));
            if (at != null && s(at, "id").equals(uid)) r.add(u);
        }
        return r;
    }

    private static boolean removeIf(JsonArray a, Predicate<JsonObject> test) {
        boolean any = false;
        for (int i = a.size() - 1; i >= 0; i--) if (test.test(a.get(i).getAsJsonObject())) { a.remove(i); any = true; }
        return any;
    }

    private void points(JsonObject u, int n, String title) {
        u.addProperty("integral", String.valueOf(Integer.parseInt(s(u, "integral")) + n));
        arr(u, "ji").add(o("content", title, "integral", "+" + n, "time", now()));
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        JsonArray courses = db.getAsJsonArray("courses"), books = db.getAsJsonArray("books"), products = db.getAsJsonArray("products");

        // accounts
        Function<Boolean, Function<Map<String, String>, Object>> sms = known -> p -> {
            String phone = p.getOrDefault("phone", "");
            if (!phone.matches("1\\d{10}")) throw no("请输入正确的手机号码");
            if (known && byPhone(phone) == null) throw no("该手机号尚未注册");
            // No message is sent. The code goes only to the log and to codes, where a newer
            // request for the same phone replaces it.
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            log("SMS to " + phone + ": 验证码 " + code);
            return new JsonObject();
        };
        api.put("yzm1", sms.apply(false));
        api.put("yzm2", sms.apply(true));
        Function<Map<String, String>, JsonObject> create = p -> {
            String pid = p.getOrDefault("pid", "");
            if (!pid.isEmpty() && !users.containsKey(pid)) throw no("推荐码不存在");
            String id = String.valueOf(users.size() + 1), phone = p.get("phone");
            JsonArray hong = new JsonArray();
            hong.add(o("id", next(), "money", "20", "used", false));
            hong.add(o("id", next(), "money", "50", "used", false));
            JsonObject u = o("id", id, "phone", phone, "password", p.getOrDefault("password", ""), "pid", pid, "lever", "1", "wallet", "0", "integral", "0",
                    "nickname", p.getOrDefault("nickname", "学员" + phone.substring(7)), "img", p.getOrDefault("img", ""), "hong", hong);
            users.put(id, u);
            codes.remove(phone);
            return u;
        };
        api.put("register", p -> {
            checkCode(p);
            if (byPhone(p.get("phone")) != null) throw no("该手机号已注册");
            if (p.getOrDefault("password", "").length() < 6) throw no("密码不能少于6位");
            JsonObject u = create.apply(p);
            return o("id", s(u, "id"), "nickname", s(u, "nickname"));
        });
        api.put("show_register", p -> {
            checkCode(p);
            JsonObject u = byPhone(p.get("phone"));
            if (u == null) u = create.apply(p);
            u.addProperty("wxopenid", p.getOrDefault("wxopenid", ""));
            return o("id", s(u, "id"), "nickname", s(u, "nickname"));
        });
        api.put("login", p -> {
            JsonObject u = byPhone(p.getOrDefault("phone", ""));
            if (u == null || !s(u, "password").equals(p.get("password"))) throw no("手机号或密码错误");
            return o("id", s(u, "id"), "nickname", s(u, "nickname"));
        });
        Function<Map<String, String>, Object> setPass = p -> {
            checkCode(p);
            JsonObject u = byPhone(p.get("phone"));
            if (u == null) throw no("该手机号尚未注册");
            if (p.getOrDefault("password", "").length() < 6) throw no("密码不能少于6位");
            u.addProperty("password", p.get("password"));
            codes.remove(p.get("phone"));
            return new JsonObject();
        };
        api.put("forgetpass", setPass);
        api.put("passedit", setPass);
        api.put("ge", p -> {
            JsonObject u = user(p);
            return o("id", s(u, "id"), "lever", s(u, "lever"), "img", s(u, "img"), "nickname", s(u, "nickname"), "wallet", s(u, "wallet"), "integral", s(u, "integral"));
        });
        api.put("cha_qian", p -> o("qian", today().equals(s(user(p), "qian")) ? "1" : "0"));
        api.put("qian", p -> {
            JsonObject u = user(p);
            if (today().equals(s(u, "qian"))) throw no("您今天已经签到过了");
            u.addProperty("qian", today());
            points(u, 10, "每日签到");
            return new JsonObject();
        });
        api.put("useredit", p -> {
            JsonObject u = user(p);
            if (p.containsKey("nickname")) {
                if (p.get("nickname").trim().isEmpty()) throw no("昵称不能为空");
                u.addProperty("nickname", p.get("nickname").trim());
            }
            if (p.containsKey("img")) {
                String path = "Public/avatar/" + s(u, "id") + "_" + next() + ".jpg";
                uploads.put(path, Base64.getMimeDecoder().decode(p.get("img")));
                u.addProperty("img", path);
            }
            return new JsonObject();
        });
        api.put("feedback", p -> {
            JsonObject u = user(p);
            if (p.getOrDefault("content", "").trim().isEmpty()) throw no("请输入您的意见");
            arr(db, "feedback").add(o("uid", s(u, "id"), "content", p.get("content"), "time", now()));
            return new JsonObject();
        });
        api.put("message", p -> db.getAsJsonArray("messages"));
        api.put("base", p -> new JsonObject());
        api.put("user_agreement", p -> o("content", db.get("agreement").getAsString()));
        api.put("us", p -> o("content", db.get("about").getAsString()));

        // lessons
        api.put("flash", p -> {
            JsonArray r = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("flash")) r.add(o("pic", e.getAsString()));
            return r;
        });
        Function<JsonObject, JsonObject> free = c -> o("jid", s(c, "id"), "file", firstFile(c), "lie_tou", s(c, "lie_tou"),
                "lecturer_title", s(c, "lecturer_title"), "title", s(c, "title"), "price", s(c, "price"));
        api.put("shou_jiang", p -> o(
                "jiang", list(courses, c -> c.get("hot").getAsBoolean(), c -> o("id", s(c, "id"), "title", s(c, "title"), "brief", s(c, "brief"),
                        "lie_tou", s(c, "lie_tou"), "file", firstFile(c), "price", s(c, "price"), "num", s(c, "num"), "state", s(c, "state"))),
                "course", list(courses, c -> true, free)));
        api.put("ke", p -> {
            String kid = p.getOrDefault("kid", "3");
            JsonArray all = kid.equals("1") ? list(courses, c -> s(c, "price").equals("0"), free)
                    : list(courses, c -> !kid.equals("2") || c.get("hot").getAsBoolean(), this::lesson);
            int page = Integer.parseInt(p.getOrDefault("page", "1")), size = 10;
            JsonArray r = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) r.add(all.get(i));
            return nonEmpty(r, "没有更多课程了");
        });
        api.put("lei", p -> db.getAsJsonArray("lei"));
        api.put("lei_ke", p -> list(courses, c -> s(c, "lid").equals(p.get("lid")), this::lesson));
        api.put("course_lie", p -> {
            JsonObject c = course(p.get("jid"));
            JsonObject u = users.get(p.getOrDefault("uid", ""));
            boolean all = s(c, "price").equals("0") || u != null && (has(arr(u, "gou"), s(c, "id")) || !s(u, "lever").equals("1"));
            String first = s(sections(c).get(0), "id");
            JsonArray r = new JsonArray();
            for (JsonElement ch : c.getAsJsonArray("chapters"))
                r.add(o("title", s(ch, "title"), "jie", list(ch.getAsJsonObject().getAsJsonArray("jie"), j -> !s(j, "file").isEmpty(),
                        j -> o("id", s(j, "id"), "title", s(j, "title"), "name", s(c, "name"), "file", s(j, "file"), "chang", s(j, "chang"),
                                "state", all || s(j, "id").equals(first) ? "1" : "0"))));
            return r;
        });
        api.put("course_geng", p -> {
            JsonObject c = course(p.get("jid"));
            return o("jiang", o("name", s(c, "name"), "title", s(c, "title"), "ban_tou", s(c, "ban_tou"), "num", s(c, "num")),
                    "zhang", o("count", released(c), "shu", sections(c).size()));
        });
        api.put("course_wei", p -> {
            JsonArray r = new JsonArray();
            for (JsonObject j : sections(course(p.get("jid")))) if (s(j, "file").isEmpty()) r.add(o("title", s(j, "title"), "file", ""));
            return r;
        });
        api.put("jie", p -> o("course", s(course(p.get("jid")), "course")));
        api.put("course_xq", p -> {
            String cid = p.getOrDefault("cid", "");
            JsonObject j = section(cid), u = users.get(p.getOrDefault("uid", ""));
            if (u != null && !has(arr(u, "ke"), courseOf(cid))) arr(u, "ke").add(courseOf(cid));
            JsonArray notes = new JsonArray();
            for (JsonObject n : notesOf(cid)) {
                JsonObject w = users.get(s(n, "uid"));
                notes.add(o("img", s(w, "img"), "nickname", s(w, "nickname"), "content", s(n, "content"),
                        "up", String.valueOf(arr(n, "likes").size()), "status", u != null && has(arr(n, "likes"), s(u, "id")) ? "1" : "2"));
            }
            return o("wen", s(j, "wen"), "list", notes);
        });
        // the note is the num-th of the section's list as course_xq gave it
        Function<Boolean, Function<Map<String, String>, Object>> like = on -> p -> {
            JsonObject u = user(p);
            List<JsonObject> notes = notesOf(p.getOrDefault("cid", ""));
            int num = Integer.parseInt(p.getOrDefault("num", "-1"));
            if (num < 0 || num >= notes.size()) throw no("笔记不存在");
            JsonArray likes = arr(notes.get(num), "likes");
            if (on == has(likes, s(u, "id"))) throw no(on ? "您已经点过赞了" : "您还没有点赞");
            if (on) likes.add(s(u, "id"));
            else likes.remove(new JsonPrimitive(s(u, "id")));
            return String.valueOf(likes.size());
        };
        api.put("up", like.apply(true));
        api.put("qu_up", like.apply(false));
        api.put("ti_test", p -> {
            JsonObject u = user(p);
            if (p.getOrDefault("content", "").trim().isEmpty()) throw no("请输入笔记内容");
            section(p.get("cid"));
            arr(db, "notes").add(o("uid", s(u, "id"), "cid", p.get("cid"), "content", p.get("content"), "time", now()));
            return new JsonObject();
        });
        api.put("us_xie", p -> {
            String uid = s(user(p), "id");
            JsonArray r = list(arr(db, "notes"), n -> s(n, "uid").equals(uid), n -> o("content", s(n, "content"), "time", s(n, "time")));
            return nonEmpty(r, "您还没有写过笔记");
        });
        api.put("test", p -> {
            JsonObject j = section(p.getOrDefault("cid", ""));
            return nonEmpty(j.has("ti") ? j.getAsJsonArray("ti") : new JsonArray(), "本节暂无测试题");
        });
        api.put("gou", p -> {
            JsonArray mine = arr(user(p), "gou");
            return nonEmpty(list(courses, c -> has(mine, s(c, "id")), this::lesson), "您还没有购买课程");
        });
        api.put("cha_bo_ke", p -> {
            JsonArray mine = arr(user(p), "ke");
            return nonEmpty(list(courses, c -> has(mine, s(c, "id")), this::lesson), "暂无学习记录");
        });

        // books
        api.put("listen_book", p -> {
            List<JsonElement> all = new ArrayList<>();
            books.forEach(all::add);
            Collections.rotate(all, -(int) (System.currentTimeMillis() / 86400000L % all.size()));
            JsonArray r = new JsonArray();
            for (JsonElement b : all.subList(0, 3)) r.add(bookRow(b.getAsJsonObject(), true));
            return r;
        });
        api.put("hot_book", p -> list(books, b -> b.get("hot").getAsBoolean(), b -> o("id", s(b, "id"), "title", s(b, "title"), "lie_tou", s(b, "lie_tou"))));
        api.put("book_lei", p -> db.getAsJsonArray("book_lei"));
        api.put("all_book", p -> {
            String lei = p.getOrDefault("lei", "1");
            return list(books, b -> lei.equals("2") ? s(b, "price").equals("0") : lei.equals("3") ? b.get("hot").getAsBoolean()
                    : lei.equals("5") ? b.get("trial").getAsBoolean() : !lei.equals("4") || s(b, "lid").equals(p.get("lid")), b -> bookRow(b, false));
        });
        api.put("book_xq", p -> {
            JsonObject b = book(p.get("id")), u = users.get(p.getOrDefault("uid", ""));
            boolean bought = u != null && has(arr(u, "books"), s(b, "id"));
            return o("ban_tou", s(b, "ban_tou"), "title", s(b, "title"), "brief", s(b, "brief"), "jia", s(b, "jia"), "time", s(b, "time"),
                    "course", s(b, "course"), "price", s(b, "price"), "file", s(b, "file"), "bid", bought ? s(b, "id") : null, "state", bought ? "2" : "1");
        });
        api.put("bo", p -> {
            JsonObject u = user(p);
            String bid = s(book(p.getOrDefault("bid", "")), "id");
            if (!has(arr(u, "bo"), bid)) arr(u, "bo").add(bid);
            return "ok";
        });
        api.put("cha_bo", p -> {
            JsonArray mine = arr(user(p), "bo");
            return nonEmpty(list(books, b -> has(mine, s(b, "id")), b -> bookRow(b, false)), "暂无听书记录");
        });
        api.put("book_gou1", p -> {
            JsonArray mine = arr(user(p), "books");
            return nonEmpty(list(books, b -> has(mine, s(b, "id")), b -> bookRow(b, false)), "您还没有购买书籍");
        });
        api.put("cha_jiao", p -> o("charge", db.get("vip_charge").getAsString()));
        api.put("search", p -> {
            String k = p.getOrDefault("keyword", "").trim().toLowerCase();
            return o("jiang", list(courses, c -> s(c, "title").toLowerCase().contains(k), this::lesson),
                    "look", list(books, b -> s(b, "title").toLowerCase().contains(k), b -> bookRow(b, true)));
        });
        api.put("book_gou", p -> {
            JsonObject u = user(p), b = book(p.get("id"));
            if (has(arr(u, "books"), s(b, "id"))) throw no("您已购买过该书籍");
            JsonObject o = newOrder(u, "book", s(b, "price"), s(b, "title"));
            o.addProperty("bid", s(b, "id"));
            return payInfo(o);
        });
        api.put("zf_jiao", p -> {
            JsonObject u = user(p);
            if (!s(u, "lever").equals("1")) throw no("您已经是会员了");
            return payInfo(newOrder(u, "vip", db.get("vip_charge").getAsString(), "会员年费"));
        });
        api.put("zfapp", p -> {
            JsonObject o = order(p);
            // The order string is built without any private key. Its sign is the uppercase MD5 hex
            // of the order number, not an RSA2 signature as sign_type states.
            return "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + new Gson().toJson(o("out_trade_no", s(o, "order"),
                    "total_amount", s(o, "money"), "subject", s(o, "subject"), "body", s(o, "body"))) + "&sign_type=RSA2&sign=" + md5(s(o, "order"));
        });
        api.put("weChatPay", p -> {
            JsonObject o = order(p);
            String nonce = Long.toHexString(random.nextLong()), ts = now();
            // appid and partnerid are fixed values. The sign is the MD5 of the order number, nonce
            // and timestamp joined together, not WeChat Pay's signature over the sorted key=value
            // pairs with a merchant key.
            return o("datas", o("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", "wx" + s(o, "order"), "noncestr", nonce,
                    "timestamp", ts, "sign", md5(s(o, "order") + nonce + ts)));
        });
        // Only jiang_gou moves an order to state 2. Nothing here plays the payment services'
        // notice, so an order started through zfapp or weChatPay still reads state 1 when polled.
        Function<Map<String, String>, Object> state = p -> o("state", s(order(p), "state"));
        api.put("wei_jiao_pay", state);
        api.put("wei_dai_pay", state);

        // mall
        api.put("pro_flash", p -> {
            JsonArray r = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("pro_flash")) r.add(o("pic", e.getAsString()));
            return r;
        });
        api.put("product", p -> list(products, x -> true, x -> o("id", s(x, "id"), "product_name", s(x, "product_name"), "simg", s(x, "simg"), "price", s(x, "price"))));
        api.put("product_xq", p -> {
            JsonObject x = product(p.get("id"));
            return o("id", s(x, "id"), "product_name", s(x, "product_name"), "price", s(x, "price"), "postage", s(x, "postage"), "num", s(x, "num"), "stock", s(x, "stock"));
        });
        api.put("product_img", p -> {
            JsonArray r = new JsonArray();
            for (JsonElement e : product(p.get("id")).getAsJsonArray("imgs")) r.add(o("simg", e.getAsString()));
            return r;
        });
        api.put("shop", p -> {
            JsonArray cart = arr(user(p), "cart");
            JsonObject x = product(p.get("id")), line = find(cart, s(x, "id"));
            int count = line == null ? 1 : line.get("count").getAsInt() + 1;
            if (count > Integer.parseInt(s(x, "stock"))) throw no("库存不足");
            if (line == null) cart.add(o("id", s(x, "id"), "count", 1));
            else line.addProperty("count", count);
            return "已加入购物车";
        });
        api.put("cha_shop", p -> nonEmpty(list(arr(user(p), "cart"), l -> true, l -> {
            JsonObject x = product(s(l, "id"));
            return o("pid", s(x, "id"), "product_name", s(x, "product_name"), "simg", s(x, "simg"), "price", s(x, "price"),
                    "count", s(l, "count"), "stock", s(x, "stock"), "postage", s(x, "postage"));
        }), "购物车还是空的"));
        api.put("delete_shop", p -> {
            List<String> del = ids(p);
            removeIf(arr(user(p), "cart"), l -> del.contains(s(l, "id")));
            return "ok";
        });
        api.put("gou_ti_order", p -> {
            JsonObject u = user(p);
            JsonArray lines = new JsonArray();
            for (String part : p.getOrDefault("id", "").split(",")) {
                if (part.trim().isEmpty()) continue;
                String[] pc = part.split("/");
                JsonObject x = product(pc[0]);
                int count = Integer.parseInt(pc[1].trim());
                if (count < 1 || count > Integer.parseInt(s(x, "stock"))) throw no(s(x, "product_name") + " 库存不足");
                JsonObject line = find(arr(u, "cart"), s(x, "id"));
                if (line != null) line.addProperty("count", count);
                lines.add(o("id", next(), "pid", s(x, "id"), "count", count));
            }
            u.add("checkout", nonEmpty(lines, "请选择商品"));
            return "ok";
        });
        api.put("gou_order1", p -> {
            List<String> pids = ids(p);
            return nonEmpty(list(arr(user(p), "checkout"), l -> pids.contains(s(l, "pid")), l -> o("id", s(l, "id"))), "请先选择商品");
        });
        api.put("select_hong", p -> nonEmpty(list(arr(user(p), "hong"), h -> !h.get("used").getAsBoolean(), h -> o("id", s(h, "id"), "money", s(h, "money"))), "暂无可用红包"));
        api.put("product_order", p -> {
            JsonObject u = user(p), addr = find(arr(u, "addr"), p.getOrDefault("rid", ""));
            if (addr == null) throw no("请选择您当前的收货地址");
            String hid = p.getOrDefault("hid", "0");
            JsonObject hong = find(arr(u, "hong"), hid);
            if (!hid.equals("0") && (hong == null || hong.get("used").getAsBoolean())) throw no("该红包不可用");
            List<String> lineIds = ids(p);
            JsonArray lines = list(arr(u, "checkout"), l -> lineIds.contains(s(l, "id")), l -> l);
            nonEmpty(lines, "请选择商品");
            BigDecimal goods = BigDecimal.ZERO;
            JsonArray chan = new JsonArray();
            for (JsonElement l : lines) {
                JsonObject x = product(s(l, "pid"));
                goods = goods.add(dec(s(x, "price")).multiply(dec(s(l, "count"))));
                chan.add(o("name", s(x, "product_name"), "price", s(x, "price"), "number", s(l, "count"), "simg", s(x, "simg")));
            }
            BigDecimal postage = dec(s(product(s(lines.get(0), "pid")), "postage")), off = hong == null ? BigDecimal.ZERO : dec(s(hong, "money"));
            String subject = s(chan.get(0), "name") + (chan.size() > 1 ? "等" + chan.size() + "件商品" : "");
            JsonObject o = newOrder(u, "mall", money(goods.add(postage).subtract(off).max(BigDecimal.ZERO)), subject);
            o.add("chan", chan);
            o.add("addr", addr);
            for (Map.Entry<String, JsonElement> e : o("pay", p.getOrDefault("pay", "1"), "hid", hid, "waste", money(goods), "postage", money(postage),
                    "off", hong == null ? "" : money(off)).entrySet()) o.add(e.getKey(), e.getValue());
            List<String> pids = new ArrayList<>();
            lines.forEach(l -> pids.add(s(l, "pid")));
            removeIf(arr(u, "cart"), l -> pids.contains(s(l, "id")));
            removeIf(arr(u, "checkout"), l -> lineIds.contains(s(l, "id")));
            return payInfo(o);
        });
        api.put("pro_order", p -> {
            String uid = s(user(p), "id");
            JsonArray r = new JsonArray();
            List<JsonObject> all = new ArrayList<>(orders.values());
            Collections.reverse(all);
            for (JsonObject o : all)
                if (s(o, "uid").equals(uid) && s(o, "kind").equals("mall"))
                    r.add(o("order", s(o, "order"), "state", s(o, "state"), "postage", s(o, "postage"), "zprice", s(o, "money"), "pay", s(o, "pay"),
                            "hid", s(o, "hid"), "body", s(o, "body"), "subject", s(o, "subject"), "chan", o.get("chan")));
            return nonEmpty(r, "您还没有订单");
        });
        api.put("qu_pro_order", p -> {
            JsonObject o = order(p);
            if (!s(o, "state").equals("1")) throw no("订单已支付，不能取消");
            orders.remove(s(o, "order"));
            return "ok";
        });
        api.put("zhi_pro_order", p -> {
            JsonObject o = order(p), a = o.has("addr") ? o.getAsJsonObject("addr") : new JsonObject();
            return o("state", s(o, "state"), "adr", s(a, "adr"), "phone", s(a, "phone"), "province", s(a, "province"), "order", s(o, "order"),
                    "time", s(o, o.has("paytime") ? "paytime" : "time"), "pay", s(o, "pay"), "waste", s(o, "waste"), "postage", s(o, "postage"), "money", s(o, "off"));
        });
        api.put("deductible", p -> {
            JsonObject u = user(p);
            order(p);
            String hid = p.getOrDefault("hid", "0");
            if (hid.isEmpty() || hid.equals("0")) return "ok";
            JsonObject h = find(arr(u, "hong"), hid);
            if (h == null || h.get("used").getAsBoolean()) throw no("该红包不可用");
            h.addProperty("used", true);
            return "ok";
        });

        // addresses
        api.put("select_receipt", p -> nonEmpty(list(arr(user(p), "addr"), a -> true, a -> a), "您还没有收货地址"));
        Function<Boolean, Function<Map<String, String>, Object>> saveAddr = isNew -> p -> {
            JsonArray addr = arr(user(p), "addr");
            for (String k : new String[]{"name", "phone", "province", "adr"})
                if (p.getOrDefault(k, "").trim().isEmpty()) throw no("请完善收货信息");
            JsonObject a = isNew ? o("id", next(), "mid", addr.size() == 0 ? "1" : "0") : find(addr, p.getOrDefault("id", ""));
            if (a == null) throw no("地址不存在");
            for (String k : new String[]{"name", "phone", "province", "adr"}) a.addProperty(k, p.get(k).trim());
            if (isNew) addr.add(a);
            return "ok";
        };
        api.put("add_receipt", saveAddr.apply(true));
        api.put("save_receipt", saveAddr.apply(false));
        api.put("delete_receipt", p -> {
            if (!removeIf(arr(user(p), "addr"), a -> s(a, "id").equals(p.get("id")))) throw no("地址不存在");
            return "ok";
        });
        api.put("mo_receipt", p -> {
            JsonArray addr = arr(user(p), "addr");
            if (find(addr, p.getOrDefault("id", "")) == null) throw no("地址不存在");
            for (JsonElement a : addr) a.getAsJsonObject().addProperty("mid", s(a, "id").equals(p.get("id")) ? "1" : "0");
            return "ok";
        });

        // cashier
        api.put("gou_guo", p -> o("sheng", secondsLeft(order(p))));
        api.put("jiang_gou", p -> {
            JsonObject u = user(p), o = order(p);
            if (!s(o, "state").equals("1")) throw no("该订单已支付");
            if (secondsLeft(o) <= 0) throw no("订单已超时");
            BigDecimal wallet = dec(s(u, "wallet")), price = dec(s(o, "money"));
            if (wallet.compareTo(price) < 0) throw no("您的奖学金余额不足");
            u.addProperty("wallet", money(wallet.subtract(price)));
            o.addProperty("state", "2");
            o.addProperty("pay", "2");
            o.addProperty("paytime", now());
            if (s(o, "kind").equals("book")) arr(u, "books").add(s(o, "bid"));
            if (s(o, "kind").equals("vip")) u.addProperty("lever", "2");
            return "支付成功";
        });

        // scholarship and team
        api.put("bonus", p -> nonEmpty(list(arr(user(p), "bonus"), b -> true, b -> b), "暂无收益记录"));
        api.put("tx_record", p -> nonEmpty(list(arr(user(p), "tx"), t -> true,
                t -> o("money", s(t, "money"), "card", s(t, "card"), "time", s(t, "time"), "state", s(t, "state"))), "暂无提现记录"));
        api.put("us_withdrawals", p -> {
            JsonObject u = users.get(p.getOrDefault("uid", ""));
            if (u == null) throw new Refusal(403, "请先登录");
            BigDecimal m;
            try {
                m = new BigDecimal(p.getOrDefault("money", ""));
            } catch (NumberFormatException e) {
                throw new Refusal(400, "提现金额有误");
            }
            if (m.compareTo(new BigDecimal(100)) < 0) throw new Refusal(400, "提现金额不能小于100");
            if (m.compareTo(dec(s(u, "wallet"))) > 0) throw new Refusal(400, "奖学金余额不足");
            if (p.getOrDefault("card", "").trim().isEmpty() || p.getOrDefault("remarks", "").trim().isEmpty()) throw new Refusal(400, "请补全您当前的信息");
            u.addProperty("wallet", money(dec(s(u, "wallet")).subtract(m)));
            arr(u, "tx").add(o("money", money(m), "card", p.get("card"), "remarks", p.get("remarks"), "time", now(), "state", "1"));
            return "ok";
        });
        api.put("jiang", p -> {
            List<JsonObject> all = new ArrayList<>(users.values());
            all.sort((a, b) -> dec(s(b, "wallet")).compareTo(dec(s(a, "wallet"))));
            JsonArray r = new JsonArray();
            for (JsonObject u : all.subList(0, Math.min(20, all.size()))) r.add(o("nickname", s(u, "nickname"), "wallet", s(u, "wallet"), "img", s(u, "img")));
            return r;
        });
        api.put("hong", p -> nonEmpty(list(arr(user(p), "hong"), h -> !h.get("used").getAsBoolean(), h -> o("money", s(h, "money"))), "您暂时没有红包"));
        api.put("tuan", p -> {
            JsonObject u = user(p);
            int count = 0, tuan = 0;
            for (int l = 1; l <= 3; l++) for (JsonObject m : team(s(u, "id"), l)) { count++; tuan += Integer.parseInt(s(m, "integral")); }
            BigDecimal earned = BigDecimal.ZERO;
            for (JsonElement b : arr(u, "bonus")) earned = earned.add(dec(s(b, "money")));
            return o("count", count, "zwallet", money(earned), "ge", Integer.parseInt(s(u, "integral")), "tuan", tuan);
        });
        String[] levels = {"user_tuan_yi", "user_tuan_er", "user_tuan_san"};
        for (int l = 0; l < 3; l++) {
            int level = l + 1;
            api.put(levels[l], p -> {
                JsonArray r = new JsonArray();
                for (JsonObject m : team(s(user(p), "id"), level)) r.add(o("phone", s(m, "phone"), "nickname", s(m, "nickname"), "lever", s(m, "lever")));
                return nonEmpty(r, "您的代理数据暂时为空");
            });
        }
        api.put("ji_xq", p -> nonEmpty(list(arr(user(p), "ji"), j -> true, j -> j), "暂无积分记录"));
        api.put("integral_dui", p -> {
            user(p);
            return new JsonObject();
        });
        // The path returned here falls through to media(), which answers it with a generated
        // checkerboard PNG, not a QR code.
        api.put("scerweima2", p -> o("img", "Public/qrcode/" + s(user(p), "id") + ".png"));
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02X", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
