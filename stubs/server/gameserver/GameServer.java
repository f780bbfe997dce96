/*
 * Stand-in for the game's server (the backend the app reaches at BaseNetWorkAllApi.baseUrlIP).
 * A plain in-memory server on a loopback port: JDK HttpServer + Gson. It answers every path of
 * BaseNetWorkAllApi with HTTP 200 and a JSON body that always has `code` and `msg` (the try-play
 * offer-wall paths answer in their own `status`/`msg`/`info` form). Its state follows the requests.
 */
package gameserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi.*;

public class GameServer {

    /** Code of every successful answer. */
    public static final int OK = 200;
    /** Code for an unknown or empty Authorization token. */
    public static final int LOGGED_OUT = 11002;
    /** Code of a refused request (wrong code, too little balance, ...). */
    public static final int FAIL = 500;

    /** What one request brought: method, query and form fields, headers (lower-case names), file parts (field → file name). */
    public static final class RecordedRequest {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;
        public final Map<String, String> files;

        RecordedRequest(String method, String path, Map<String, String> params, Map<String, String> headers, Map<String, String> files) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.files = files;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }
    }

    /** One player; tests may read and set the fields directly. */
    public static final class User {
        public long userId;
        public String phone;
        public String token;
        public String nikeName;
        public String userImg = "";
        public String inviteCode;
        public String invitedBy = "";
        public String wxCode;
        public String realName = "";
        public double curGold;
        public double curPetGold;
        public double curFireGold;
        public boolean vip;
    }

    private interface Handler {
        Object handle(Map<String, String> p, User u);
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, Handler> open = new HashMap<>();
    private final Map<String, Handler> authed = new HashMap<>();
    private final Map<String, RecordedRequest> requests = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    private final List<User> users = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer http;
    private long nextUserId = 1001;

    private GameServer() throws IOException {
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "game-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts a server on a free loopback port. */
    public static GameServer start() {
        try {
            return new GameServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The base URL, "http://127.0.0.1:PORT/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The last login or SMS code made for this phone, or null. */
    public String loginCode(String phone) {
        return codes.get(phone);
    }

    public void stop() {
        http.stop(0);
    }

    /** The last request that arrived on this path (a BaseNetWorkAllApi constant), or null. */
    public RecordedRequest lastRequest(String path) {
        return requests.get(path);
    }

    /** The user this token belongs to, or null. */
    public User user(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** The user with this phone, or null. */
    public synchronized User userByPhone(String phone) {
        for (User u : users) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    /** Makes (or finds) the user with this phone and gives it a fresh token, as a login does. */
    public synchronized User login(String phone) {
        User u = userByPhone(phone);
        if (u == null) {
            u = newUser(phone);
        }
        return issueToken(u);
    }

    private User newUser(String phone) {
        User u = new User();
        u.userId = nextUserId++;
        u.phone = phone;
        u.nikeName = "玩家" + u.userId;
        u.inviteCode = "I" + u.userId;
        users.add(u);
        return u;
    }

    private User issueToken(User u) {
        if (u.token != null) {
            byToken.remove(u.token);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(u.token, u);
        return u;
    }

    // ------------------------------------------------------------------ transport

    private void serve(HttpExchange ex) throws IOException {
        String body;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, String> files = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] raw = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(raw, type, params, files);
            } else if (raw.length > 0) {
                parseForm(new String(raw, StandardCharsets.UTF_8), params);
            }
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
            requests.put(path, new RecordedRequest(ex.getRequestMethod(), path, params, headers, files));
            body = gson.toJson(dispatch(path, params, headers.get("authorization")));
        } catch (RuntimeException e) {
            e.printStackTrace();
            body = gson.toJson(answer(FAIL, "服务器错误"));
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(String path, Map<String, String> params, String token) {
        synchronized (this) {
            Handler h = open.get(path);
            if (h != null) {
                return h.handle(params, user(token));
            }
            h = authed.get(path);
            if (h == null) {
                return answer(404, "接口不存在");
            }
            User u = user(token);
            return u == null ? answer(LOGGED_OUT, "登录失效，请重新登录") : h.handle(params, u);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Text parts go into params, file parts into files (field name → file name). */
    private static void parseMultipart(byte[] raw, String type, Map<String, String> params, Map<String, String> files) {
        String boundary = type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4).replaceFirst("\r\n$", "");
            String name = head.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                files.put(name, new String(head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1")
                        .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Undoes EncryptUtil.encrypt(value, key): DES/ECB/PKCS5Padding over the UTF-8 text, Base64. Null when it cannot. */
    static String decrypt(String value, String key) {
        if (value == null) {
            return null;
        }
        try {
            Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "DES"));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ answers

    private static Map<String, Object> answer(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = answer(OK, "ok");
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> fail(String msg) {
        return answer(FAIL, msg);
    }

    /** A map from alternating keys and values. */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    private String makeCode(String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[game server] code for " + phone + ": " + code);
        return code;
    }

    /** True once, when code is the last one made for phone; a used code is gone. */
    private boolean takeCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    private static Map<String, Object> loginData(User u) {
        return obj("token", u.token, "userId", String.valueOf(u.userId), "userPhone", u.phone == null ? "" : u.phone,
                "nikeName", u.nikeName, "userImg", u.userImg);
    }

    // ------------------------------------------------------------------ endpoints

    private void routes() {
        open.put(APP_login_code, (p, u) -> sendCode(p.get("phone")));
        open.put(APP_smsCode, (p, u) -> sendCode(p.get("phone")));
        open.put(APP_login_auth, (p, u) -> {
            String phone = decrypt(p.get("phone"), "yhxq9527");
            if (!isPhone(phone)) {
                return fail("手机号格式不正确");
            }
            if (!takeCode(phone, decrypt(p.get("verificationCode"), "yhxq9527"))) {
                return fail("验证码错误");
            }
            Map<String, Object> r = ok(loginData(login(phone)));
            r.put("msg", "登录成功");
            return r;
        });
        open.put(APP_register, (p, u) -> {
            String phone = p.get("phone");
            if (!isPhone(phone)) {
                return fail("手机号格式不正确");
            }
            if (userByPhone(phone) != null) {
                return fail("该手机号已注册");
            }
            if (!takeCode(phone, p.get("verificationCode"))) {
                return fail("验证码错误");
            }
            newUser(phone).invitedBy = p.getOrDefault("inviteCode", "");
            return answer(OK, "注册成功");
        });
        authed.put(APP_user_account, (p, u) -> ok(account(u)));
    }

    private Object sendCode(String phone) {
        if (!isPhone(phone)) {
            return fail("手机号格式不正确");
        }
        makeCode(phone);
        return obj("code", OK, "msg", "ok", "data", "验证码已发送");
    }

    private Map<String, Object> account(User u) {
        return obj("userId", String.valueOf(u.userId), "userPhone", u.phone == null ? "" : u.phone,
                "nikeName", u.nikeName, "userName", u.realName, "userImg", u.userImg,
                "inviteCode", u.inviteCode, "inviteCodeUrl", url() + "invite?code=" + u.inviteCode,
                "isVip", u.vip ? "1" : "0", "vipOverTime", u.vip ? "2099-12-31 23:59:59" : "",
                "alipayId", "", "wxpayId", u.wxCode == null ? "" : u.wxCode,
                "curGold", money(u.curGold), "curPetGold", money(u.curPetGold), "curFireGold", money(u.curFireGold));
    }
}
