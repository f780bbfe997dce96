/*
 * Stand-in for the game's server (the backend the app reaches at BaseNetWorkAllApi.baseUrlIP).
 * A plain in-memory server on a loopback port: JDK HttpServer + Gson. It answers every path of
 * BaseNetWorkAllApi with HTTP 200 and a JSON body that always has `code` and `msg` (the try-play
 * offer-wall paths answer in their own `status`/`msg`/`info` form). Its state follows the requests.
 * The images it names answer as plain placeholders: under img/ a solid fill of one colour per picture
 * (PNG, or GIF for the names ending in .gif), under upload/ the bytes of an uploaded avatar.
 */
package gameserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi.*;

public class GameServer {

    /** Code of every successful answer. */
    public static final int OK = 200;
    /** Code for an unknown or empty Authorization token. */
    public static final int LOGGED_OUT = 11002;
    /** Code of a refused request (wrong code, too little balance, ...). */
    public static final int FAIL = 500;

    /** What one request brought: method, query and form fields, headers (lower-case names), file parts (field → file name, and their bytes). */
    public static final class RecordedRequest {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;
        public final Map<String, String> files;
        final Map<String, byte[]> contents;

        RecordedRequest(String method, String path, Map<String, String> params, Map<String, String> headers, Map<String, String> files,
                        Map<String, byte[]> contents) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.files = files;
            this.contents = contents;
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
        public String alipayId = "";
        public String realName = "";
        public String idNo = "";
        public String registerTime = now();
        public boolean vip;
        public double curGold;
        public double curPetGold = 500;
        public double curFireGold = 20;
        /** Energy items (propType 0) and fragments (propType 1) in the item backpack. */
        public int energyProps = 10;
        public int debris = 30;
        /** Souls from converted pets. */
        public int mind;
        /** Minutes of energy left (0..60); the nine-grid pets produce only while it lasts. */
        public int curPowerVal = 60;
        public int sudokuOpenCount = 3;
        public int packsackOpenCount = 5;
        public int signInDayCount;
        public int signInWeekCount;
        public boolean signedToday;
        public int curStealCount = 3;
        public int curTaskStealCount;
        public int advSurplusPowerCount = 15;
        public int stoveSurplusPowerCount = 15;
        public int feedSurplusCount = 5;
        public int todayExtractCount;
        public int shopBuyCount;
        public int draws;
        public boolean joinedToday;
        public boolean vipBagToday;
        public double transferUserGold;
        /** Expedition end in epoch millis (0 = none running). */
        public long expeditionEnd;
        public final Map<String, Integer> fragments = new LinkedHashMap<>();
        public final List<Pet> pets = new ArrayList<>();
        public final List<Map<String, Object>> earnings = new ArrayList<>();
        public final List<Map<String, Object>> devices = new ArrayList<>();
        String day = today();
        long lastTick = System.currentTimeMillis();

        /** The pet with this packsack id, or null. */
        public Pet pet(long packsackId) {
            for (Pet p : pets) {
                if (p.packsackId == packsackId) {
                    return p;
                }
            }
            return null;
        }

        int count(int location) {
            int n = 0;
            for (Pet p : pets) {
                n += p.location == location ? 1 : 0;
            }
            return n;
        }
    }

    /** One owned pet. location 1 = packsack, 2 = nine-grid. */
    public static final class Pet {
        public long packsackId;
        public String petId;
        public int level = 1;
        public int location = 1;
        public int feedCountSum;
        public int toDayFeedCount;
        public double petGoldUnget;
        public double fireGoldUnget;
        public String haveTime = now();
    }

    private interface Handler {
        Object handle(Map<String, String> p, User u);
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, Handler> open = new HashMap<>();
    private final Map<String, Handler> authed = new HashMap<>();
    private final Map<String, RecordedRequest> requests = new ConcurrentHashMap<>();
    /** Uploaded avatars by their path, "upload/<userId>/<file name>". */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, Integer> answered = new ConcurrentHashMap<>();
    /** Last code made per phone, and the codes not yet used. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> unused = new ConcurrentHashMap<>();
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

    /** How many requests on this path have been answered (their state changes made). */
    public int count(String path) {
        return answered.getOrDefault(path, 0);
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
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        if (path.startsWith("img/") || path.startsWith("upload/")) {
            byte[] image = path.startsWith("img/") ? placeholder(path) : uploads.get(path);
            String type = URLConnection.guessContentTypeFromName(path);
            ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            ex.sendResponseHeaders(image == null ? 404 : 200, image == null ? -1 : image.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(image == null ? new byte[0] : image);
            }
            return;
        }
        String body;
        try {
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, String> files = new LinkedHashMap<>();
            Map<String, byte[]> contents = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] raw = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(raw, type, params, files, contents);
            } else if (raw.length > 0) {
                parseForm(new String(raw, StandardCharsets.UTF_8), params);
            }
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
            synchronized (this) {
                requests.put(path, new RecordedRequest(ex.getRequestMethod(), path, params, headers, files, contents));
                body = gson.toJson(dispatch(path, params, headers.get("authorization")));
                answered.merge(path, 1, Integer::sum);
            }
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

    /** A picture path that the server names: id, stage, kind of picture, its number, format. */
    private static final Pattern PICTURE = Pattern.compile("img/[a-z]+(\\d+)(?:_(\\d)?([A-Za-z]*)(\\d?))?\\.(png|gif)");

    /**
     * A 64×64 image of one colour for a picture path it names, or null: the hue follows the pet's or game's id and
     * the stage, spread by the golden ratio; GIF pictures are paler, the second of a kind darker.
     */
    private static byte[] placeholder(String path) throws IOException {
        Matcher m = PICTURE.matcher(path);
        if (!m.matches()) {
            return null;
        }
        int key = Integer.parseInt(m.group(1)) * 3 + (m.group(2) == null ? 0 : Integer.parseInt(m.group(2)));
        int[] fill = new int[64 * 64];
        Arrays.fill(fill, Color.HSBtoRGB(key * 0.618034f % 1, "Gif".equals(m.group(3)) ? 0.45f : 0.75f,
                "2".equals(m.group(4)) ? 0.7f : 0.95f));
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 64, 64, fill, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, m.group(5), out);
        return out.toByteArray();
    }

    /** Text parts go into params, file parts into files (field name → file name) and contents (field name → bytes). */
    private static void parseMultipart(byte[] raw, String type, Map<String, String> params, Map<String, String> files,
                                       Map<String, byte[]> contents) {
        String boundary = type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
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
                contents.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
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
        unused.put(phone, code);
        System.out.println("[game server] code for " + phone + ": " + code);
        return code;
    }

    /** True once, when code is the last one made for phone; a used code is gone. */
    private boolean takeCode(String phone, String code) {
        return phone != null && code != null && unused.remove(phone, code);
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
            User user = login(phone);
            user.devices.add(obj("equipmentName", decrypt(p.get("facilityName"), "yhxq9527"),
                    "equipmentIemi", decrypt(p.get("facilityIemi"), "yhxq9527"), "loginAddr", "127.0.0.1", "lastTime", now()));
            Map<String, Object> r = ok(loginData(user));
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
        authed.put(APP_binding_phone, (p, u) -> {
            String phone = p.get("phone");
            if (!isPhone(phone)) {
                return fail("手机号格式不正确");
            }
            User owner = userByPhone(phone);
            if (owner != null && owner != u) {
                return fail("该手机号已绑定其他账号");
            }
            if (!takeCode(phone, p.get("verificationCode"))) {
                return fail("验证码错误");
            }
            u.phone = phone;
            return answer(OK, "绑定成功");
        });
        open.put(APP_login_wenxin, (p, u) -> wxLogin(p.get("code")));
        authed.put(APP_binding_wenxin, (p, u) -> wxBind(u, p.get("code")));
        openRoutes();
        mineRoutes();
        homeRoutes();
        earningsRoutes();
    }

    private Object sendCode(String phone) {
        if (!isPhone(phone)) {
            return fail("手机号格式不正确");
        }
        makeCode(phone);
        return obj("code", OK, "msg", "ok", "data", "验证码已发送");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String today() {
        return now().substring(0, 10);
    }

    private static double num(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Day rollover and the nine-grid pets' output for the whole minutes gone by while energy lasted. */
    private void touch(User u) {
        if (!today().equals(u.day)) {
            u.day = today();
            u.signedToday = false;
            u.joinedToday = false;
            u.vipBagToday = false;
            u.curStealCount = 3;
            u.advSurplusPowerCount = 15;
            u.stoveSurplusPowerCount = 15;
            u.feedSurplusCount = 5;
            u.todayExtractCount = 0;
            for (Pet pet : u.pets) {
                pet.toDayFeedCount = 0;
            }
        }
        long minutes = (System.currentTimeMillis() - u.lastTick) / 60000;
        u.lastTick += minutes * 60000;
        long m = Math.min(minutes, u.curPowerVal);
        if (m > 0) {
            for (Pet pet : u.pets) {
                if (pet.location == 2) {
                    pet.petGoldUnget += m * 0.05 * pet.level;
                    pet.fireGoldUnget += m * 0.01 * pet.level;
                }
            }
            u.curPowerVal -= (int) m;
        }
    }

    /** An earnings row: type "0" 火源, "1" 兽币; goldType 0 income, 1 expense. */
    private static void record(User u, String type, int goldType, double amount, String detail) {
        if (amount <= 0) {
            return;
        }
        u.earnings.add(0, obj("earningType", type, "curTime", now(), "detail", detail, "goldType", goldType,
                "goldMoney", money(amount), "sumGold", money(amount), "levelEarnings", "0.00",
                "twoLevelEarnings", "0.00", "myLevelEarnings", money(amount)));
    }

    /** The page of rows asked for; total is the number of all rows, 0 when the page is past the end. */
    private static Map<String, Object> page(List<?> all, Map<String, String> p) {
        int size = Math.max(1, (int) num(p.getOrDefault("pageSize", p.getOrDefault("pagesize", "10"))));
        int page = Math.max(1, (int) num(p.getOrDefault("pageNum", p.getOrDefault("page", "1"))));
        int from = Math.min(all.size(), (page - 1) * size);
        List<?> rows = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        Map<String, Object> m = answer(OK, "ok");
        m.put("total", rows.isEmpty() ? 0 : all.size());
        m.put("rows", rows);
        return m;
    }

    private Object wxLogin(String code) {
        if (code == null || code.isEmpty()) {
            return fail("微信授权失败");
        }
        User u = null;
        for (User x : users) {
            u = code.equals(x.wxCode) ? x : u;
        }
        if (u == null) {
            u = newUser(null);
            u.wxCode = code;
        }
        issueToken(u);
        Map<String, Object> r = ok(obj("userId", u.userId, "nikeName", u.nikeName, "userImg", u.userImg,
                "userPhone", u.phone == null ? "" : u.phone, "token", u.token));
        r.put("msg", "登录成功");
        return r;
    }

    private Object wxBind(User u, String code) {
        if (code == null || code.isEmpty()) {
            return fail("微信授权失败");
        }
        for (User x : users) {
            if (x != u && code.equals(x.wxCode)) {
                return fail("该微信已绑定其他账号");
            }
        }
        u.wxCode = code;
        return answer(OK, "绑定成功");
    }

    private Map<String, Object> account(User u) {
        touch(u);
        return obj("userId", String.valueOf(u.userId), "userPhone", u.phone == null ? "" : u.phone,
                "nikeName", u.nikeName, "userName", u.realName, "userImg", u.userImg,
                "inviteCode", u.inviteCode, "inviteCodeUrl", url() + "invite?code=" + u.inviteCode,
                "isVip", u.vip ? "1" : "0", "vipOverTime", u.vip ? "2099-12-31 23:59:59" : "",
                "alipayId", u.alipayId, "wxpayId", u.wxCode == null ? "" : u.wxCode,
                "curGold", money(u.curGold), "curPetGold", money(u.curPetGold), "curFireGold", money(u.curFireGold),
                "todaySignIn", u.signedToday ? "0" : "1", "signInDayCount", u.signInDayCount,
                "signInWeekCount", u.signInWeekCount, "curStealCount", u.curStealCount,
                "curTaskStealCount", u.curTaskStealCount, "curPowerVal", u.curPowerVal, "curPowerPlan", powerPlan(u),
                "advSurplusPowerCount", u.advSurplusPowerCount, "stoveSurplusPowerCount", u.stoveSurplusPowerCount,
                "toDaySurplusCount", u.feedSurplusCount, "sudokuOpenCount", u.sudokuOpenCount,
                "packsackOpenCount", u.packsackOpenCount, "todayExtractCount", u.todayExtractCount,
                "isHavePhenix", "0", "registerTime", u.registerTime);
    }

    private static int powerPlan(User u) {
        return 100 - u.curPowerVal * 100 / 60;
    }

    // ---- public pages: links, help texts, notices, app version, the pet catalogue, the try-play offer wall

    private static final String[][] CATALOGUE = {
            // petId, name, buyPetGold, petStatus (0 buyable, 1 activity only, 2 unpublished)
            {"30", "火焰狐", "100", "0"}, {"31", "水晶龟", "300", "0"}, {"32", "雷霆鸟", "0", "1"}, {"33", "暗影猫", "0", "2"}};

    private static String[] catalogue(String petId) {
        for (String[] c : CATALOGUE) {
            if (c[0].equals(petId)) {
                return c;
            }
        }
        return null;
    }

    /** The app version the server offers (the app asks to update above 2), and the latest notice. */
    public int apkVersion = 1;
    public String apkUrl = "";
    public String apkDes = "当前已是最新版本";
    public int noticeId = 1;
    public String noticeContent = "<p>欢迎来到萌宠养成记！</p>";

    private static final String[][] GAMES = {{"101", "星际矿工", "3.50"}, {"102", "消消乐园", "2.00"}, {"103", "神龙传说", "8.80"}};

    private void openRoutes() {
        open.put(APP_outher_url, (p, u) -> {
            String[] pages = {"agreement.html", "privacy.html", "service.html"};
            int type = (int) num(p.get("type"));
            return type < 0 || type > 2 ? fail("链接不存在") : ok(url() + "h5/" + pages[type]);
        });
        open.put(APP_help_notice, (p, u) -> {
            int type = (int) num(p.get("type"));
            return ok(obj("helpId", type, "helpTitle", "说明" + type, "helpContent", "<p>说明内容（类型" + type + "）</p>",
                    "helpType", type, "helpState", 1, "helpSort", 1, "helpTime", "2021-01-01 00:00:00"));
        });
        open.put(APP_Help_notice, (p, u) -> ok(Arrays.asList(
                obj("helpTitle", "如何获得兽币？", "helpContent", "<p>九宫格里的宠物在有能量时持续产出兽币和火源。</p>"),
                obj("helpTitle", "如何提现？", "helpContent", "<p>绑定微信并实名后，可在我的页面提现火源。</p>"))));
        open.put(APP_project_getLast, (p, u) -> ok(obj("noticeId", noticeId, "noticeContent", noticeContent)));
        open.put(APP_project_info, (p, u) -> ok(obj("apkUrl", apkUrl, "apkVersion", apkVersion, "apkDes", apkDes)));
        open.put(APP_pet_last, (p, u) -> {
            List<Object> list = new ArrayList<>();
            for (String[] c : CATALOGUE) {
                Map<String, Object> m = obj("petId", c[0], "petName", c[1], "initImg", img(c[0], "init"));
                for (int stage = 1; stage <= 3; stage++) {
                    for (String kind : new String[]{"Img1", "Img2", "Gif1", "Gif2"}) {
                        m.put("stageLevel" + stage + kind, img(c[0], stage + kind));
                    }
                }
                m.putAll(obj("buyPetGold", c[2], "buyFireGold", "0", "petStatus", Integer.parseInt(c[3]),
                        "petDes", c[1] + "的介绍", "petFeedCount", 10, "petMindCount", 5, "creatorTime", "2021-01-01 00:00:00"));
                list.add(m);
            }
            return ok(list);
        });
        open.put(APP_try_api_list, (p, u) -> {
            List<Object> items = new ArrayList<>();
            for (String[] g : GAMES) {
                items.add(obj("adid", g[0], "adname", g[1], "adnamecut", g[1], "issue", "", "adtype", 1, "intro", g[1] + "试玩",
                        "appsize", "50M", "imgurl", url() + "img/game" + g[0] + ".png", "showmoney", g[2], "starttime", "",
                        "stoptime", "", "ustatus", "", "unit", "元", "adlink", "", "first_des", "", "longMoney", 0,
                        "magnitude", "", "trialinfo", "", "pagename", "", "stoptimsec", 0, "avgMoney", g[2]));
            }
            Map<String, Object> pg = page(items, p);
            return obj("status", 0, "msg", "", "info", "", "current_timestamp", System.currentTimeMillis() / 1000,
                    "ptype", 2, "userId", p.getOrDefault("appsign", ""), "items", pg.get("rows"));
        });
        open.put(APP_try_api_adInfo, (p, u) -> {
            for (String[] g : GAMES) {
                if (g[0].equals(p.get("adid"))) {
                    Map<String, Object> award = obj("event", "注册并试玩", "money", num(g[2]), "unit", "元", "progress", "未完成",
                            "progressType", false, "num", 1, "dlevel", 0, "needlevel", 0.0, "groupname", "", "awardgroup", 0);
                    Map<String, Object> info = obj("baseInfo", obj("adName", g[1], "appIntro", g[1] + "试玩",
                                    "imgUrl", url() + "img/game" + g[0] + ".png", "adid", Integer.parseInt(g[0]), "adtype", 1),
                            "awardList", obj("award0", Collections.singletonList(award), "award1", new ArrayList<>()),
                            "butInfo", obj("isLocalAPP", 0, "showBut", 1, "butName", "开始试玩"), "awardName", new ArrayList<>());
                    return obj("status", 0, "msg", "", "info", "", "current_timestamp", System.currentTimeMillis() / 1000,
                            "ptype", 2, "userId", (long) num(p.get("appsign")), "ADInfo", info);
                }
            }
            return obj("status", 1, "msg", "", "info", "广告不存在");
        });
    }

    private String img(String petId, String kind) {
        return url() + "img/pet" + petId + "_" + kind + (kind.contains("Gif") ? ".gif" : ".png");
    }

    // ---- mine: profile, sign-in, VIP, payments, binding, withdrawal, welfare

    private void mineRoutes() {
        authed.put(APP_updatex_nikeName, (p, u) -> {
            String name = p.get("userNikeName");
            if (name == null || name.trim().isEmpty()) {
                return fail("昵称不能为空");
            }
            u.nikeName = name.trim();
            return answer(OK, "修改成功");
        });
        authed.put(APP_updatex_userImg, (p, u) -> {
            RecordedRequest upload = requests.get(APP_updatex_userImg);
            if (!upload.files.containsKey("file")) {
                return fail("请选择图片");
            }
            String path = "upload/" + u.userId + "/" + upload.files.get("file");
            uploads.put(path, upload.contents.get("file"));
            u.userImg = url() + path;
            return answer(OK, "上传成功");
        });
        authed.put(APP_sign_index, (p, u) -> {
            touch(u);
            return ok(obj("oneDay", "5", "twoDay", "5", "threeDay", "5", "fourDay", "10", "fiveDay", "5", "sixDay", "5",
                    "sevenDay", "100", "signInDayCount", u.signInDayCount % 7 == 0 && !u.signedToday ? 0 : (u.signInDayCount - 1) % 7 + 1,
                    "signInWeekCount", u.signInWeekCount, "todaySignIn", u.signedToday ? 0 : 1));
        });
        authed.put(APP_sign_user, (p, u) -> {
            touch(u);
            if (u.signedToday) {
                return fail("今日已签到");
            }
            double reward = SIGN_REWARDS[u.signInDayCount % 7];
            u.signedToday = true;
            u.signInDayCount++;
            if (u.signInDayCount % 7 == 0) {
                u.signInWeekCount = Math.min(3, u.signInWeekCount + 1);
            }
            u.curPetGold += reward;
            record(u, "1", 0, reward, "签到奖励");
            return answer(OK, "签到成功，获得" + (int) reward + "兽币");
        });
        authed.put(APP_project_vip, (p, u) -> ok(obj("petGoldVipGet", 50, "powerVipGet", 10, "fireGoldVipGet", 5, "petDebrisVipGet", 20)));
        authed.put(APP_getBag_vip, (p, u) -> {
            touch(u);
            if (!u.vip) {
                return fail("开通VIP后可领取");
            }
            if (u.vipBagToday) {
                return fail("今日礼包已领取");
            }
            u.vipBagToday = true;
            u.curPetGold += 50;
            u.energyProps += 10;
            u.curFireGold += 5;
            u.debris += 20;
            record(u, "1", 0, 50, "VIP礼包");
            record(u, "0", 0, 5, "VIP礼包");
            return answer(OK, "领取成功");
        });
        // Payments only make an order: this stand-in never reports a payment as made.
        authed.put(APP_user_pay_pay, (p, u) -> {
            if (num(p.get("payMoney")) <= 0) {
                return fail("金额不正确");
            }
            String no = "WX" + System.nanoTime();
            Map<String, Object> wx = new LinkedHashMap<>();
            for (String k : new String[]{"partnerId", "prepayId", "nonceStr", "timeStamp", "paySign", "appId", "signType",
                    "prePayParams", "payUri", "orderId", "mwebUrl", "body", "codeUrl", "attach", "payPlatformEnum"}) {
                wx.put(k, "stub");
            }
            wx.putAll(obj("package", "Sign=WXPay", "orderAmount", p.get("payMoney"), "outTradeNo", no));
            return ok(obj("privateOrderNo", no, "wxRes", wx));
        });
        authed.put(APP_user_pay_aliy, (p, u) -> {
            if (num(p.get("payMoney")) <= 0) {
                return fail("金额不正确");
            }
            String no = "ALI" + System.nanoTime();
            return ok(obj("privateOrderNo", no, "aliRes", obj("body", "out_trade_no=" + no + "&total_amount=" + p.get("payMoney"),
                    "code", "10000", "msg", "Success", "subCode", "", "subMsg", "", "outTradeNo", no, "tradeNo", "",
                    "totalAmount", p.get("payMoney"), "sellerId", "", "merchantOrderNo", no, "creditAgreementId", "",
                    "creditBizOrderId", "", "creditPayMode", "", "serialVersionUID", 0, "params", new LinkedHashMap<>())));
        });
        authed.put(APP_binding_wxAliPay, (p, u) -> {
            String name = p.get("name");
            String idNo = p.get("idNo");
            if (name == null || name.isEmpty() || idNo == null || idNo.isEmpty()) {
                return fail("请填写姓名和身份证号");
            }
            u.realName = name;
            u.idNo = idNo;
            return answer(OK, "认证成功");
        });
        authed.put(APP_withdrawal, (p, u) -> {
            touch(u);
            double amount = num(p.get("withdrawalMoney"));
            boolean wx = "0".equals(p.get("withdrawalType"));
            if (amount <= 0) {
                return fail("请输入提现金额");
            }
            if (wx && u.wxCode == null) {
                return fail("请先绑定微信");
            }
            if (amount > u.curFireGold) {
                return fail("火源不足");
            }
            u.curFireGold -= amount;
            u.todayExtractCount++;
            record(u, "0", 1, amount, "提现");
            return answer(OK, "提现申请已提交");
        });
        authed.put(APP_bonus_index, (p, u) -> {
            touch(u);
            List<String> imgs = new ArrayList<>();
            int joined = 0;
            for (User x : users) {
                if (x.joinedToday) {
                    joined++;
                    if (imgs.size() < 3) {
                        imgs.add(x.userImg);
                    }
                }
            }
            int progress = (int) Math.min(100, u.transferUserGold * 100 / TRANSFER_NEED);
            return ok(obj("status", u.joinedToday ? "1" : "0", "jackpotFireGold", money(jackpot), "transferUserGold", money(u.transferUserGold),
                    "transferUserGoldProgress", progress, "nextNeedGold", money(TRANSFER_NEED), "toDayCamp", String.valueOf(joined),
                    "probablyCarveGold", money(joined == 0 ? jackpot : jackpot / joined), "inviteUserCount", String.valueOf(invitees(u, 1).size()),
                    "useRawRecruit", "0", "viewAdvCount", "0", "userImg", imgs,
                    "activityStr", u.joinedToday ? Collections.singletonList(u.nikeName + "已参与今日活动") : new ArrayList<>(),
                    "activityLevel", "1", "activityExpectMoney", "2.00", "toDayCampProgress", Math.min(100, joined * 10)));
        });
        authed.put(APP_participation_activity, (p, u) -> {
            touch(u);
            if (u.joinedToday) {
                return fail("今日已参与");
            }
            u.joinedToday = true;
            u.transferUserGold += 2;
            int joined = 0;
            for (User x : users) {
                joined += x.joinedToday ? 1 : 0;
            }
            Map<String, Object> r = ok(obj("hintInfo", "参与成功，获得2火源", "toDayCamp", String.valueOf(joined)));
            r.put("msg", "参与成功");
            return r;
        });
        authed.put(APP_updatex_transfer, (p, u) -> {
            if (u.transferUserGold < TRANSFER_NEED) {
                return fail("满" + (int) TRANSFER_NEED + "火源可转入火源钱包");
            }
            u.curFireGold += u.transferUserGold;
            record(u, "0", 0, u.transferUserGold, "活动转入");
            u.transferUserGold = 0;
            return answer(OK, "转入成功");
        });
        authed.put(APP_equipment, (p, u) -> ok(u.devices));
    }

    private static final double[] SIGN_REWARDS = {5, 5, 5, 10, 5, 5, 100};
    private static final double TRANSFER_NEED = 10;
    /** The shared fire-gold pool shown by the welfare, lottery and dividend pages. */
    public double jackpot = 1000;

    // ---- home: pets, nine-grid and packsack, output, energy, shop, lottery, steal, expedition, greenhouse

    private static final double SUDOKU_OPEN_PET_GOLD = 100;
    private static final double PACKSACK_OPEN_FIRE_GOLD = 50;
    private static final Object[][] SHOP_TOOLS = {{16578, 0, 10, 11.86}, {16579, 1, 100, 20.0}, {16580, 2, 100, 50.0}};
    private long nextPacksackId = 1;

    private static Map<String, Object> petJson(Pet pet, boolean textOutput, boolean intLocation) {
        return obj("packsackId", pet.packsackId, "petId", pet.petId, "petLevel", pet.level, "petHaveTime", pet.haveTime,
                "feedCountSum", pet.feedCountSum, "toDayFeedCount", pet.toDayFeedCount,
                "curPetGoldUnget", textOutput ? money(pet.petGoldUnget) : round(pet.petGoldUnget),
                "curFireGoldUnget", textOutput ? money(pet.fireGoldUnget) : round(pet.fireGoldUnget),
                "curLocation", intLocation ? (Object) pet.location : String.valueOf(pet.location));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static List<Object> pets(User u, int location, boolean textOutput, boolean intLocation) {
        List<Object> list = new ArrayList<>();
        for (Pet pet : u.pets) {
            if (location == 0 || pet.location == location) {
                list.add(petJson(pet, textOutput, intLocation));
            }
        }
        return list;
    }

    private Pet petOf(User u, Map<String, String> p, String packsackKey, String petKey, String key) {
        String id = key == null ? p.get(packsackKey) : decrypt(p.get(packsackKey), key);
        Pet pet = u.pet((long) num(id));
        String petId = key == null ? p.get(petKey) : decrypt(p.get(petKey), key);
        return pet == null || petId != null && !petId.equals(pet.petId) ? null : pet;
    }

    private void homeRoutes() {
        authed.put(APP_user_indexInfo, (p, u) -> {
            touch(u);
            double petUnget = 0;
            double fireUnget = 0;
            for (Pet pet : u.pets) {
                petUnget += pet.petGoldUnget;
                fireUnget += pet.fireGoldUnget;
            }
            return ok(obj("nikeName", u.nikeName, "userImg", u.userImg, "curPowerVal", u.curPowerVal, "curPowerPlan", powerPlan(u),
                    "addPowerLastTime", now(), "accountType", u.phone == null ? "1" : u.wxCode == null ? "0" : "2",
                    "curGold", round(u.curGold), "curFireGold", round(u.curFireGold), "curPetGold", round(u.curPetGold),
                    "stealFireGoldJackpot", jackpot, "openNotice", "",
                    "petRes", obj("curPetGoldUngetCount", round(petUnget), "curFireGoldUngetCount", round(fireUnget),
                            "petList", pets(u, 2, true, false))));
        });
        authed.put(APP_user_petGold, (p, u) -> {
            touch(u);
            Pet pet = petOf(u, p, "packsackId", "petId", null);
            if (pet == null) {
                return fail("宠物不存在");
            }
            int petUnget = 0;
            int fireUnget = 0;
            for (Pet x : u.pets) {
                petUnget += (int) x.petGoldUnget;
                fireUnget += (int) x.fireGoldUnget;
            }
            Map<String, Object> res = petJson(pet, false, false);
            res.put("petId", (int) num(pet.petId));
            return ok(obj("curPetGoldUngetCount", petUnget, "curFireGoldUngetCount", fireUnget, "petRes", res));
        });
        authed.put(APP_petAll_get, (p, u) -> {
            touch(u);
            String type = decrypt(p.get("getType"), "yhxq1212");
            List<Pet> from = new ArrayList<>();
            if ("0".equals(type)) {
                from.addAll(u.pets);
            } else {
                Pet pet = petOf(u, p, "packsackId", "petId", "yhxq1212");
                if (pet == null || !"1".equals(type) && !"2".equals(type)) {
                    return fail("宠物不存在");
                }
                from.add(pet);
            }
            double gold = 0;
            double fire = 0;
            for (Pet pet : from) {
                if (!"2".equals(type)) {
                    gold += round(pet.petGoldUnget);
                    pet.petGoldUnget = 0;
                }
                if (!"1".equals(type)) {
                    fire += round(pet.fireGoldUnget);
                    pet.fireGoldUnget = 0;
                }
            }
            u.curPetGold += gold;
            u.curFireGold += fire;
            record(u, "1", 0, gold, "宠物产出");
            record(u, "0", 0, fire, "宠物产出");
            return ok(obj("fireGoldSumGet", round(fire), "petGoldSumGet", round(gold),
                    "advSurplusPowerCount", u.advSurplusPowerCount, "stoveSurplusPowerCount", u.stoveSurplusPowerCount));
        });
        authed.put(APP_replenish, (p, u) -> {
            touch(u);
            if (u.advSurplusPowerCount <= 0) {
                return fail("今日广告补充次数已用完");
            }
            u.advSurplusPowerCount--;
            u.curPowerVal = 60;
            return answer(OK, "能量已补满");
        });
        authed.put(APP_packsack_count, (p, u) -> answer(OK, String.valueOf("0".equals(p.get("type")) ? u.energyProps : u.debris)));
        authed.put(APP_packsack, (p, u) -> ok(Arrays.asList(
                obj("propPacksackId", 1, "userId", u.userId, "propType", 0, "havePropTime", u.registerTime, "propCount", u.energyProps, "version", 0),
                obj("propPacksackId", 2, "userId", u.userId, "propType", 1, "havePropTime", u.registerTime, "propCount", u.debris, "version", 0))));
        authed.put(APP_user_power, (p, u) -> {
            touch(u);
            int n = (int) num(p.get("propCount"));
            if (n < 1) {
                return fail("数量不能少于1");
            }
            if (n > u.energyProps) {
                return fail("能量道具不足");
            }
            if (u.stoveSurplusPowerCount <= 0) {
                return fail("今日道具补充次数已用完");
            }
            u.energyProps -= n;
            u.stoveSurplusPowerCount--;
            u.curPowerVal = Math.min(60, u.curPowerVal + 10 * n);
            return answer(OK, "使用成功");
        });
        authed.put(APP_project_shop, (p, u) -> {
            List<Object> tools = new ArrayList<>();
            for (Object[] t : SHOP_TOOLS) {
                tools.add(obj("shopId", t[0], "toolType", t[1], "toolCount", t[2], "buyMoney", t[3], "toolSort", tools.size()));
            }
            return ok(obj("shopIsPay", 0, "shopBuyCount", Math.min(2, u.shopBuyCount), "curFireGold", round(u.curFireGold),
                    "sprog", obj("shopSprogId", 1, "petGoldCount", "10.00", "goldSumCount", "75.00", "petDebrisCount", "10.00", "buyMoney", "10"),
                    "shopTools", tools));
        });
        authed.put(APP_power_buy, (p, u) -> {
            for (Object[] t : SHOP_TOOLS) {
                if (String.valueOf(t[0]).equals(p.get("shopId"))) {
                    double price = (Double) t[3];
                    if (u.curFireGold < price) {
                        return fail("火源不足");
                    }
                    u.curFireGold -= price;
                    int count = (Integer) t[2];
                    int type = (Integer) t[1];
                    if (type == 0) {
                        u.energyProps += count;
                    } else if (type == 1) {
                        u.debris += count;
                    } else {
                        u.curPetGold += count;
                    }
                    u.shopBuyCount++;
                    record(u, "0", 1, price, "商店购买");
                    return answer(OK, "购买成功");
                }
            }
            return fail("商品不存在");
        });
        authed.put(APP_petShop_buy, (p, u) -> {
            String[] c = catalogue(p.get("petId"));
            if (c == null || !"0".equals(c[3])) {
                return fail(c == null || "2".equals(c[3]) ? "宠物未发布" : "该宠物通过活动获取");
            }
            if (u.count(1) >= u.packsackOpenCount) {
                return fail("背包已满");
            }
            double price = num(c[2]);
            if (u.curPetGold < price) {
                return fail("兽币不足");
            }
            u.curPetGold -= price;
            record(u, "1", 1, price, "购买宠物");
            Pet pet = new Pet();
            pet.packsackId = nextPacksackId++;
            pet.petId = c[0];
            u.pets.add(pet);
            return answer(OK, "购买成功");
        });
        authed.put(APP_pet_sudoku, (p, u) -> {
            touch(u);
            return ok(obj("sudokuOpenCount", u.sudokuOpenCount, "packsackOpenCount", u.packsackOpenCount,
                    "sudokuOpenPetGold", SUDOKU_OPEN_PET_GOLD, "packsackOpenFireGold", PACKSACK_OPEN_FIRE_GOLD, "petList", pets(u, 0, false, true)));
        });
        authed.put(APP_pet_move, (p, u) -> {
            touch(u);
            Pet pet = petOf(u, p, "packsackId", "petId", null);
            int to = (int) num(p.get("location"));
            if (pet == null || to != 1 && to != 2) {
                return fail("宠物不存在");
            }
            if (pet.location != to && u.count(to) >= (to == 2 ? u.sudokuOpenCount : u.packsackOpenCount)) {
                return fail(to == 2 ? "九宫格已满" : "背包已满");
            }
            pet.location = to;
            return answer(OK, "移动成功");
        });
        authed.put(APP_add_sudoku, (p, u) -> {
            boolean packsack = "1".equals(p.get("sudokuAddType"));
            if (packsack ? u.packsackOpenCount >= 25 : u.sudokuOpenCount >= 9) {
                return fail("已全部开启");
            }
            double price = packsack ? PACKSACK_OPEN_FIRE_GOLD : SUDOKU_OPEN_PET_GOLD;
            if ((packsack ? u.curFireGold : u.curPetGold) < price) {
                return fail(packsack ? "火源不足" : "兽币不足");
            }
            if (packsack) {
                u.curFireGold -= price;
                u.packsackOpenCount++;
            } else {
                u.curPetGold -= price;
                u.sudokuOpenCount++;
            }
            record(u, packsack ? "0" : "1", 1, price, "开启格子");
            return answer(OK, "开启成功");
        });
        authed.put(APP_petMind, (p, u) -> ok(pets(u, 1, false, false)));
        authed.put(APP_conversionpetMind, (p, u) -> {
            Pet pet = petOf(u, p, "packsackId", "petId", null);
            if (pet == null || pet.location != 1) {
                return fail("只能转化背包里的宠物");
            }
            u.pets.remove(pet);
            u.mind += 5 * pet.level;
            return answer(OK, "转化成功");
        });
        authed.put(APP_gamble_index, (p, u) -> ok(obj("petDebris", (double) u.debris, "jackpot", jackpot)));
        authed.put(APP_gamble_debris, (p, u) -> {
            if (u.debris < DRAW_COST) {
                return fail("碎片不足，每次抽奖需要" + DRAW_COST + "碎片");
            }
            u.debris -= DRAW_COST;
            int[] prize = PRIZES[u.draws++ % PRIZES.length];
            if (prize[0] == 0) {
                u.curPetGold += prize[1];
                record(u, "1", 0, prize[1], "幸运抽奖");
            } else if (prize[0] == 1) {
                u.curFireGold += prize[1];
                record(u, "0", 0, prize[1], "幸运抽奖");
            } else if (prize[0] == 2) {
                u.debris += prize[1];
            } else if (prize[0] == 3) {
                u.energyProps += prize[1];
            }
            return ok(obj("gambleType", prize[0], "count", (double) prize[1]));
        });
        authed.put(APP_user_steal, (p, u) -> {
            touch(u);
            if (u.curStealCount + u.curTaskStealCount <= 0) {
                return fail("今日偷取次数已用完");
            }
            User victim = null;
            for (User x : users) {
                if (x != u && x.curPetGold >= 100 && (victim == null || x.curPetGold > victim.curPetGold)) {
                    victim = x;
                }
            }
            if (victim == null) {
                return answer(OK, "没有搜寻到可以偷取的玩家");
            }
            if (u.curStealCount > 0) {
                u.curStealCount--;
            } else {
                u.curTaskStealCount--;
            }
            double gold = round(victim.curPetGold * 0.05);
            double fire = round(victim.curFireGold * 0.05);
            Map<String, Object> data = obj("stealUserImg", victim.userImg, "stealUserNikeName", victim.nikeName,
                    "stealUserPetGold", round(victim.curPetGold), "stealUserFireGold", round(victim.curFireGold),
                    "stealPetGold", gold, "stealFireGold", fire, "curStealCount", u.curStealCount,
                    "curTaskStealCount", u.curTaskStealCount, "donatePetGold", round(gold * 0.1), "donateFireGold", round(fire * 0.1));
            victim.curPetGold -= gold;
            victim.curFireGold -= fire;
            u.curPetGold += gold - round(gold * 0.1);
            u.curFireGold += fire - round(fire * 0.1);
            record(u, "1", 0, gold - round(gold * 0.1), "偷取");
            record(u, "0", 0, fire - round(fire * 0.1), "偷取");
            return ok(data);
        });
        authed.put(APP_phenix_divide, (p, u) -> {
            List<Object> list = new ArrayList<>();
            for (User x : users) {
                if (list.size() < 10) {
                    list.add(obj("nikeName", x.nikeName, "userImg", x.userImg, "haveType", "凤凰", "phenixDivide", 1.5));
                }
            }
            return ok(obj("allUserCount", users.size(), "forOutput", 5, "curOutput", 3, "stealFireGoldJackpot", jackpot,
                    "fireDivideInfo", 1.0, "userList", list));
        });
        authed.put(APP_expedition_pet, (p, u) -> {
            List<Object> list = new ArrayList<>();
            u.fragments.forEach((petId, count) -> list.add(obj("packsackId", petId, "petId", petId, "count", count)));
            long left = Math.max(0, u.expeditionEnd - System.currentTimeMillis());
            return ok(obj("list", list, "curPetGold", money(u.curPetGold), "expeditionTime", (int) ((left + 59999) / 60000),
                    "expeditionPetGold", money(EXPEDITION_PET_GOLD), "expeditionFireGold", money(EXPEDITION_FIRE_GOLD),
                    "expeditionGoldSum", money(EXPEDITION_REWARD)));
        });
        authed.put(APP_expedition, (p, u) -> {
            if (u.expeditionEnd != 0) {
                return fail("探险进行中");
            }
            if (u.curPetGold < EXPEDITION_PET_GOLD || u.curFireGold < EXPEDITION_FIRE_GOLD) {
                return fail("兽币或火源不足");
            }
            u.curPetGold -= EXPEDITION_PET_GOLD;
            u.curFireGold -= EXPEDITION_FIRE_GOLD;
            record(u, "1", 1, EXPEDITION_PET_GOLD, "探险");
            record(u, "0", 1, EXPEDITION_FIRE_GOLD, "探险");
            u.expeditionEnd = System.currentTimeMillis() + 60 * 60000L;
            return answer(OK, "探险开始");
        });
        authed.put(APP_expedition_time, (p, u) -> {
            if (u.expeditionEnd == 0) {
                return fail("没有进行中的探险");
            }
            u.expeditionEnd -= 30 * 60000L * (long) Math.max(1, num(p.get("timeAdv")));
            return answer(OK, "探险加速30分钟");
        });
        authed.put(APP_lingqujiangli_pet, (p, u) -> {
            if (u.expeditionEnd == 0 || u.expeditionEnd > System.currentTimeMillis()) {
                return fail(u.expeditionEnd == 0 ? "没有进行中的探险" : "探险尚未结束");
            }
            u.expeditionEnd = 0;
            u.curPetGold += EXPEDITION_REWARD;
            record(u, "1", 0, EXPEDITION_REWARD, "探险奖励");
            u.fragments.merge(CATALOGUE[2][0], 1, Integer::sum);
            return answer(OK, "领取成功，获得" + (int) EXPEDITION_REWARD + "兽币和1个" + CATALOGUE[2][1] + "碎片");
        });
        authed.put(APP_feed_index, (p, u) -> {
            touch(u);
            List<Object> index = new ArrayList<>();
            for (Pet pet : u.pets) {
                Map<String, Object> m = petJson(pet, false, false);
                m.put("needFeedCountSum", FEEDS_PER_LEVEL);
                index.add(m);
            }
            return ok(obj("surplusCount", u.feedSurplusCount, "nextFeedTime", u.feedSurplusCount > 0 ? "" : today() + " 24:00:00", "index", index));
        });
        authed.put(APP_pet_feed, (p, u) -> {
            touch(u);
            if (u.feedSurplusCount <= 0) {
                return fail("今日喂养次数已用完");
            }
            if (u.pets.isEmpty()) {
                return fail("还没有宠物");
            }
            u.feedSurplusCount--;
            for (Pet pet : u.pets) {
                pet.toDayFeedCount++;
                if (++pet.feedCountSum >= FEEDS_PER_LEVEL) {
                    pet.feedCountSum = 0;
                    pet.level++;
                }
            }
            return answer(OK, "喂养成功");
        });
    }

    private static final int DRAW_COST = 10;
    /** Lottery prizes in turn: {gambleType, count}; type 0 兽币, 1 火源, 2 碎片, 3 能量, 4 none. */
    private static final int[][] PRIZES = {{0, 20}, {1, 2}, {2, 15}, {3, 5}, {4, 0}};
    private static final double EXPEDITION_PET_GOLD = 10;
    private static final double EXPEDITION_FIRE_GOLD = 1;
    private static final double EXPEDITION_REWARD = 50;
    private static final int FEEDS_PER_LEVEL = 10;

    // ---- earnings: stages, details, team

    private List<User> invitees(User u, int level) {
        List<User> list = new ArrayList<>();
        for (User x : users) {
            if (u.inviteCode.equals(x.invitedBy)) {
                list.add(x);
            }
        }
        if (level == 2) {
            List<User> second = new ArrayList<>();
            for (User x : list) {
                second.addAll(invitees(x, 1));
            }
            return second;
        }
        return list;
    }

    private void earningsRoutes() {
        authed.put(APP_earnings_details, (p, u) -> {
            String type = p.get("earningType");
            String date = p.get("dateFilter");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> row : u.earnings) {
                if ((type == null || type.equals(row.get("earningType")))
                        && (date == null || date.isEmpty() || "null".equals(date) || ((String) row.get("curTime")).startsWith(date))) {
                    rows.add(row);
                }
            }
            return page(rows, p);
        });
        authed.put(APP_team_index, (p, u) -> {
            String level = "2".equals(p.get("type")) ? "2" : "1";
            List<Object> rows = new ArrayList<>();
            for (User x : invitees(u, Integer.parseInt(level))) {
                rows.add(obj("inviteId", rows.size() + 1, "userId", x.userId, "nextLevelUser", invitees(x, 1).size(),
                        "inviteLevel", level, "donateFireGold", "0.00", "monthFireGold", "0.00", "resetLastTime", x.registerTime,
                        "inviteTime", x.registerTime, "nikeName", x.nikeName, "userImg", x.userImg, "userPhone", x.phone == null ? "" : x.phone));
            }
            return page(rows, p);
        });
        authed.put(APP_earnings_index, (p, u) -> {
            double total = 0;
            for (Map<String, Object> row : u.earnings) {
                if ("0".equals(row.get("earningType")) && Integer.valueOf(0).equals(row.get("goldType"))) {
                    total += num((String) row.get("goldMoney"));
                }
            }
            int stage = 0;
            while (stage < STAGES.length - 2 && total >= STAGES[stage + 1][1]) {
                stage++;
            }
            double from = STAGES[stage][1];
            double to = STAGES[stage + 1][1];
            return ok(obj("curStage", stage(stage), "nextStage", stage(stage + 1),
                    "curStagePlan", round(Math.min(100, (total - from) * 100 / (to - from))), "curStageBalance", round(Math.max(0, to - total)),
                    "totalEarnings", round(total), "twoLevelEarnings", 0.0, "threeLevelEarnings", 0.0));
        });
    }

    /** {stageMultiple, stageEarnings (fire gold earned to reach the stage)}. */
    private static final double[][] STAGES = {{1.0, 0}, {1.2, 100}, {1.5, 500}, {2.0, 2000}};

    private static Map<String, Object> stage(int i) {
        return obj("stageId", i + 1, "stageLevel", i + 1, "stageName", (i + 1) + "阶", "stageMultiple", STAGES[i][0],
                "stageEarnings", STAGES[i][1], "stageDes", "收益" + STAGES[i][0] + "倍");
    }
}
