// Stand-in for the score app's own servers (see the class comment and the README)
package jp.co.fennevo.reserve.score.stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the score app's own servers, which cannot be had here: the score API
 * (api.scorecard.example/v2.5: MM, GS, GLX), the static files (img.scorecard.example/appData/...),
 * the news feeds (news.scorecard.example, news.example), the round server (round.scorecard.example),
 * the friend list (api.example, reserve.scorecard.example: /friend_list/friend_api) and the sign-in
 * pages (usr.scorecard.example, usr.demo.example: /pg/frlogin.php, /pg/frlogout.php).
 *
 * <p>The app reaches it when the system property {@code score.server} holds this server's base URL:
 * the app's ServerSetting turns "https://host/path" into "&lt;score.server&gt;/host/path", so the first
 * path segment is the original host and the rest is routed as the real servers would.
 * Members, tokens, rounds, competitions and friend lists live in memory; the server's own data
 * (members, course master, reservations, events, buddies, feeds, static XML) is read from
 * {@code stubs/server/data} on the class path, or from the folder named by {@code score.server.data}
 * (default stubs/server/data).
 *
 * <p>Start: {@link #start(int)} (0 = a free loopback port) returns the port, {@link #stop()} ends it;
 * alone: {@code java -cp <classes> jp.co.fennevo.reserve.score.stubs.server.StubServer [port]}.
 */
public final class StubServer {

    /** Where the login page sends the browser: the callback DialogSocialLogin.userAuthFromScheme reads. */
    static final String CALLBACK = "gdoscoreapp://reserve.score-app.example/?access_token=";
    static final long TOKEN_SECONDS = 3600;
    /** Members a competition takes (joinCompe answers 116 beyond it). */
    static final int COMPE_CAPACITY = 100;
    static final ZoneId JST = ZoneId.of("Asia/Tokyo");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss.SSS");
    static final DateTimeFormatter LIST_STAMP = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter SLASH = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    private HttpServer http;
    private final SecureRandom random = new SecureRandom();
    /** Competition codes follow one fixed sequence, so a walk knows the code of the first competition it makes. */
    private final Random codes = new Random(19);

    // ---- state ----
    private final Map<String, Member> membersByLogin = new LinkedHashMap<>();
    private final Map<String, Member> membersById = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final Map<String, String> glxTokens = new HashMap<>();
    private final Map<String, Member> sessions = new HashMap<>();
    private final Map<Long, Round> rounds = new LinkedHashMap<>();
    private final Map<String, Compe> compes = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> friends = new HashMap<>();
    private final List<Map<String, String>> purchaseLinks = new ArrayList<>();
    private final Map<String, Long> eventLinks = new HashMap<>();
    private long nextMemberId = 100001, nextGuestId = 900001, nextRoundId = 1, nextListId = 1;
    private LocalDateTime lastStamp = LocalDateTime.MIN;

    // ---- course master (same rows as ScoreApp.db) ----
    private final Map<Integer, String[]> courses = new LinkedHashMap<>();
    private final Map<Integer, List<String[]>> greens = new HashMap<>();
    private final Map<String, String> nineNames = new LinkedHashMap<>();
    private final Map<String, List<String[]>> holes = new LinkedHashMap<>();

    static final class Member {
        String id, login, name = "", name2 = "", sex = "", pref = "", birthday = "", mail = "";
    }

    static final class Token {
        String access, refresh, session;
        Member member;
        long expires;
    }

    static final class Round {
        long id;
        Member member;
        boolean free;
        Map<String, String> f = new LinkedHashMap<>();
        List<Map<String, String>> friendMembers = new ArrayList<>();
        LocalDateTime created, modified;
    }

    static final class Compe {
        String code, owner, ownerName, name, playDate;
        int gcId, idx, weather, wind, peoria, netRanking, doubleCut, max36, lock;
        String gcName;
        boolean deleted;
        List<Map<String, String>> courses = new ArrayList<>();
        Map<String, String[]> members = new LinkedHashMap<>(); // id -> {name, handicap, parent}
        Map<String, Map<String, String>> scores = new LinkedHashMap<>(); // member id -> posted halves
    }

    /** An answer that stops the request: HTTP status plus the API's status, error code and text. */
    static final class Fail extends RuntimeException {
        final int http;
        final String status, code;

        Fail(int http, String status, String code, String text) {
            super(text);
            this.http = http;
            this.status = status;
            this.code = code;
        }
    }

    // =====================================================================================
    // start / stop
    // =====================================================================================

    private static StubServer running;

    /**
     * Starts a server with fresh state on the loopback port (0 = a free one) and returns the port;
     * the app is pointed at it with score.server=http://127.0.0.1:&lt;port&gt;. Unless set already, it
     * also selects {@link AndroidSaxParserFactory}, so that the app's SAX handlers read this server's
     * XML on the JVM as they do on a device.
     */
    public static synchronized int start(int port) throws IOException {
        if (System.getProperty("javax.xml.parsers.SAXParserFactory") == null) {
            System.setProperty("javax.xml.parsers.SAXParserFactory", AndroidSaxParserFactory.class.getName());
        }
        StubServer s = new StubServer();
        s.loadData();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::handle);
        jp.co.fennevo.reserve.score.stubs.server.coursemap.CourseMapStandIn.attach(s.http, t -> { synchronized (s) { return s.glxTokens.containsKey(t); } }); // the course-map SDK's servers
        s.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "score-server");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        running = s;
        return s.http.getAddress().getPort();
    }

    /** Stops the server the last start began. */
    public static synchronized void stop() {
        if (running != null) running.http.stop(0);
        running = null;
    }

    public static void main(String[] args) throws Exception {
        String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server on " + url + " (point the app at it with -Dscore.server=" + url + ")");
        Thread.currentThread().join();
    }

    // =====================================================================================
    // HTTP plumbing
    // =====================================================================================

    static final class Req {
        String method, host, path, body = "", responseType;
        Map<String, String> query = new LinkedHashMap<>(), top = new LinkedHashMap<>(), api = new LinkedHashMap<>();
        Map<String, String> auth = new HashMap<>(), cookies = new HashMap<>();
        Element apiXml;
        Object apiJson;
        boolean xmlBody;

        String p(String name) {
            String v = api.get(name);
            if (v == null) v = top.get(name);
            if (v == null) v = query.get(name);
            return v == null || v.equals("null") ? "" : v.trim();
        }

        boolean xmlOut() {
            return responseType != null ? responseType.equalsIgnoreCase("xml") : xmlBody;
        }
    }

    static final class Resp {
        int status = 200;
        String type;
        byte[] body;
        Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        Req r = null;
        try {
            r = read(ex);
            synchronized (this) {
                resp = route(r);
            }
        } catch (Fail f) {
            resp = failure(r, f);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            resp = new Resp(500, "text/plain; charset=UTF-8", "server error: " + e);
        }
        // the images the data names on the static-file host are handed out as addresses of this server (image())
        String self = ex.getRequestHeaders().getFirst("Host");
        String text = resp.type.startsWith("image/") ? "" : new String(resp.body, StandardCharsets.UTF_8);
        if (self != null && text.contains(IMAGE_HOST)) {
            resp.body = text.replace(IMAGE_HOST, "http://" + self + "/img.scorecard.example/").getBytes(StandardCharsets.UTF_8);
        }
        resp.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.getResponseHeaders().set("Content-Type", resp.type);
        ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
        if (resp.body.length > 0) ex.getResponseBody().write(resp.body);
        ex.close();
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String raw = ex.getRequestURI().getRawPath();
        int slash = raw.indexOf('/', 1);
        r.host = slash < 0 ? raw.substring(1) : raw.substring(1, slash);
        r.path = slash < 0 ? "/" : raw.substring(slash);
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        try (InputStream in = ex.getRequestBody()) {
            r.body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("OAuth ")) parseForm(auth.substring(6), r.auth);
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String c : cookie.split(";")) {
                int eq = c.indexOf('=');
                if (eq > 0) r.cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
            }
        }
        String b = r.body.trim();
        if (b.startsWith("<")) {
            r.xmlBody = true;
            Element root = parseXml(b);
            Element api = root.getTagName().equals("api") ? root : child(root, "api");
            r.top.putAll(leaves(root));
            if (api != null) {
                r.apiXml = api;
                r.api.putAll(leaves(api));
            }
        } else if (b.startsWith("{")) {
            Map<?, ?> json = (Map<?, ?>) new Json(b).value();
            json.forEach((k, v) -> {
                if (!(v instanceof Map) && !(v instanceof List) && v != null) r.top.put((String) k, Json.text(v));
            });
            Object api = json.containsKey("api") ? json.get("api") : json.get("data");
            if (api instanceof Map) {
                r.apiJson = api;
                ((Map<?, ?>) api).forEach((k, v) -> {
                    if (!(v instanceof Map) && !(v instanceof List) && v != null) r.api.put((String) k, Json.text(v));
                });
            }
        } else if (!b.isEmpty()) {
            parseForm(b, r.top);
        }
        r.responseType = r.top.get("response_type");
        return r;
    }

    private Resp route(Req r) {
        String p = r.path;
        if (p.startsWith("/v2.5/")) return api(r, p.substring(6));
        switch (p) {
            case "/pg/frlogin.php": return login(r);
            case "/pg/frlogout.php": return logout(r);
            case "/friend_list/friend_api": return friendApi(r);
            case "/feed/rss.json": return rss(r);
            case "/feed/scoreapp.json": return gearNews(r);
            case "/scoreappLogic/tablist.json": return file("tablist.json", "application/json");
            case "/score/isGdonForNoti": return gdon(r);
            case "/score/rankingJson": return ranking(r);
            case "/gear/saleJson": return gearSale();
            case "/gear/informationJson": return gearInformation();
            default:
                if (p.startsWith("/appData/scoreapp/") || p.startsWith("/appData/gdoscoreapp/")) {
                    String name = p.substring(p.lastIndexOf('/') + 1);
                    if (name.endsWith(".xml")) return file(name, "application/xml");
                }
                if (p.startsWith("/sp/lesson/")) return lessonPage(r, p.substring(11).replace("/", ""));
                if (p.matches(".*\\.(png|jpe?g|gif|webp)")) return image();
                return new Resp(404, "text/plain; charset=UTF-8", "not found: " + r.host + p);
        }
    }

    private Resp api(Req r, String call) {
        switch (call) {
            case "MM/createToken": return createToken(r);
            case "MM/refreshToken": return refreshToken(r);
            case "MM/referMember": return referMember(r);
            case "MM/redirectRequest":
            case "MM/inviteRedirectRequest": return redirect(r.p("url"));
            case "MM/appRedirect": return appRedirect(r);
            case "GS/postScore": return postScore(r);
            case "GS/postScoreFree": return postScoreFree(r);
            case "GS/getScore": return getScore(r);
            case "GS/getScoreList": return getScoreList(r);
            case "GS/deleteScore": return deleteScore(r);
            case "GS/getHdcp": return getHdcp(r);
            case "GS/getGolfCourseDetail": return golfCourseDetail(r);
            case "GS/getReservedGolfCourse": return reservedGolfCourse(r);
            case "GS/checkCooperationEvent": return cooperationEvent(r);
            case "GS/getGolfBuddyInfo": return golfBuddyInfo(r);
            case "GS/referPurchaseLinkForGoogle": return purchaseLink(r);
            case "GLX/createGlxToken": return glxToken(r);
            case "GS/createCompe": return createCompe(r);
            case "GS/getCompeList": return compeList(r);
            case "GS/getCompeDetail": return compeDetail(r);
            case "GS/getCompeAlert": return compeAlert(r);
            case "GS/joinCompe": return joinCompe(r);
            case "GS/joinCompe_Multi": return joinCompeMulti(r);
            case "GS/leaveCompe": return leaveCompe(r);
            case "GS/getCompeMembers": return compeMembers(r);
            case "GS/updateCompeMembers": return updateCompeMembers(r);
            case "GS/deleteCompe": return deleteCompe(r);
            case "GS/synAccount": return synAccount(r);
            case "GS/postCompeScore": return postCompeScore(r);
            case "GS/getLeaderBoard": return leaderBoard(r);
            default: return new Resp(404, "text/plain; charset=UTF-8", "no such API: " + call);
        }
    }

    // ---- answers in the two envelopes the app reads ----

    /** XML: &lt;response&gt;&lt;api&gt;...&lt;/api&gt;&lt;error_code/&gt;&lt;error_text/&gt;&lt;/response&gt;. */
    static Resp xml(X api) {
        return xml(api, "0", "");
    }

    static Resp xml(X api, String code, String text) {
        return new Resp(200, "application/xml; charset=UTF-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><api>"
                + api.sb + "</api><error_code>" + code + "</error_code><error_text>" + esc(text) + "</error_text></response>");
    }

    /** JSON: {"api": ..., "error_code": "0", "error_text": ""}. */
    static Resp json(Object api) {
        return jsonRaw(obj("api", api, "error_code", "0", "error_text", ""));
    }

    static Resp jsonRaw(Object value) {
        return new Resp(200, "application/json; charset=UTF-8", Json.write(value));
    }

    private Resp failure(Req r, Fail f) {
        Resp resp = r == null || r.xmlOut()
                ? xml(new X().el("status", f.status).el("Status", f.status), f.code, f.getMessage())
                : jsonRaw(obj("api", obj("status", f.status, "Status", f.status, "ErrorMessage", f.getMessage()),
                        "error_code", f.code, "error_text", f.getMessage()));
        resp.status = f.http;
        return resp;
    }

    /** A status other than 1 with error_code 0: the call was understood but could not be done. */
    static Fail status(String status, String text) {
        return new Fail(200, status, "0", text);
    }

    static Resp redirect(String location) {
        Resp r = new Resp(302, "text/html; charset=UTF-8", "<a href=\"" + esc(location) + "\">continue</a>");
        StringBuilder ascii = new StringBuilder(); // a header carries printable ASCII only: the rest (non-ASCII, spaces) percent-encoded
        for (byte b : location.getBytes(StandardCharsets.UTF_8)) ascii.append(b > ' ' && b < 127 ? String.valueOf((char) b) : String.format("%%%02X", b));
        r.headers.put("Location", ascii.toString());
        return r;
    }

    /** The static-file host whose images the data names; handle() hands them out as &lt;this server&gt;/img.scorecard.example/... */
    static final String IMAGE_HOST = "https://img.scorecard.example/";
    private static byte[] placeholder;

    /** Any image address: a plain placeholder, a light grey 320x240 PNG made once. */
    private static synchronized Resp image() {
        // Every image address gets this one grey PNG, whatever file it names; a static-file host
        // serves the image stored at that address.
        if (placeholder == null) {
            BufferedImage grey = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
            Arrays.fill(((DataBufferInt) grey.getRaster().getDataBuffer()).getData(), 0xDDDDDD);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(grey, "png", png);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            placeholder = png.toByteArray();
        }
        Resp r = new Resp(200, "image/png", "");
        r.body = placeholder;
        return r;
    }

    private Resp file(String name, String type) {
        String text = data(name);
        return text == null ? new Resp(404, "text/plain; charset=UTF-8", "no data file " + name)
                : new Resp(200, type + "; charset=UTF-8", text);
    }

    // =====================================================================================
    // tokens and sign-in
    // =====================================================================================

    private void client(Req r) {
        if (r.auth.getOrDefault("client_id", "").isEmpty() || r.auth.getOrDefault("client_secret", "").isEmpty())
            throw new Fail(401, "102", "6", "invalid_client");
    }

    private Token issue(Member m, String session) {
        Token t = new Token();
        t.access = randomHex(16);
        t.refresh = randomHex(16);
        t.member = m;
        t.session = session;
        t.expires = System.currentTimeMillis() + TOKEN_SECONDS * 1000;
        tokens.put(t.access, t);
        refreshTokens.put(t.refresh, t);
        return t;
    }

    /** The token in the OAuth header, app or member; anything else is a 401 the app treats as a lost login. */
    private Token token(Req r) {
        client(r);
        Token t = tokens.get(r.auth.getOrDefault("oauth_token", ""));
        if (t == null) throw new Fail(401, "102", "6", "invalid_token");
        if (t.expires <= System.currentTimeMillis()) throw new Fail(401, "102", "6", "expired_token");
        return t;
    }

    private Member user(Req r) {
        Member m = token(r).member;
        if (m == null) throw new Fail(401, "102", "6", "invalid_token");
        return m;
    }

    /** The uid a member call names must be the member behind the token. */
    private Member user(Req r, String uidField) {
        Member m = user(r);
        if (!m.id.equals(r.p(uidField))) throw status("102", "uid does not match the token");
        return m;
    }

    private Map<String, Object> tokenJson(Token t) {
        return obj("access_token", t.access, "expires_in", TOKEN_SECONDS, "refresh_token", t.refresh,
                "error_code", "0", "error_text", "");
    }

    private Resp createToken(Req r) {
        client(r);
        return jsonRaw(tokenJson(issue(null, null)));
    }

    private Resp refreshToken(Req r) {
        client(r);
        Token old = refreshTokens.remove(r.p("refresh_token"));
        if (old == null) throw new Fail(401, "102", "5", "invalid_token");
        tokens.remove(old.access);
        if (old.member != null && !membersById.containsKey(old.member.id)) throw new Fail(401, "102", "5", "invalid_token");
        return jsonRaw(tokenJson(issue(old.member, old.session)));
    }

    private Resp referMember(Req r) {
        Member m = user(r);
        if (r.xmlOut()) {
            return xml(new X().el("gdousr_id", m.id).el("dsloginname", m.login).el("dsname", m.name).el("dsname2", m.name2)
                    .el("dsseibetsu", m.sex).el("dspref", m.pref).el("dsbirthday", m.birthday).el("dsmail", m.mail));
        }
        Map<String, Object> api = obj("gdouser_id", m.id, "dsname", m.name, "dsname2", m.name2, "dspref", m.pref,
                "dsbirthday", m.birthday, "dsmail", m.mail);
        if (m.sex.matches("\\d+")) api.put("dsseibetsu", Integer.parseInt(m.sex));
        return json(api);
    }

    /**
     * The sign-in page: without a user name a small form; with one (GET or POST field "login") the
     * member is signed in and the browser is sent to the app's callback with the tokens issued.
     */
    private Resp login(Req r) {
        String login = r.p("login");
        if (login.isEmpty()) {
            return new Resp(200, "text/html; charset=UTF-8", "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>Login</title></head><body>"
                    + "<form method=\"post\" action=\"frlogin.php\">"
                    + "<input type=\"hidden\" name=\"mm_sid\" value=\"" + esc(r.p("mm_sid")) + "\">"
                    + "<input type=\"hidden\" name=\"mm_rurl\" value=\"" + esc(r.p("mm_rurl")) + "\">"
                    + "<label>User name <input type=\"text\" name=\"login\"></label> "
                    + "<button type=\"submit\">Login</button></form></body></html>");
        }
        Member m = member(login);
        String session = r.cookies.getOrDefault("frsid", "");
        if (session.isEmpty()) session = randomHex(12);
        sessions.put(session, m);
        Token t = issue(m, session);
        Resp resp = redirect(callback(t));
        resp.headers.put("Set-Cookie", "frsid=" + session + "; Path=/");
        return resp;
    }

    private static String callback(Token t) {
        return CALLBACK + t.access + "&expires_in=" + TOKEN_SECONDS + "&refresh_token=" + t.refresh;
    }

    /** MM/appRedirect: the login return; a signed-in browser gets fresh tokens at the callback. */
    private Resp appRedirect(Req r) {
        Member m = sessions.get(r.cookies.getOrDefault("frsid", ""));
        if (m == null) return redirect("/usr.scorecard.example/pg/frlogin.php");
        return redirect(callback(issue(m, r.cookies.get("frsid"))));
    }

    /** Ends the browser's sign-in: the session's tokens stop working, then back to qUrl. */
    private Resp logout(Req r) {
        String session = r.cookies.getOrDefault("frsid", "");
        if (sessions.remove(session) != null) {
            tokens.values().removeIf(t -> session.equals(t.session));
            refreshTokens.values().removeIf(t -> session.equals(t.session));
        }
        String back = r.p("qUrl");
        Resp resp = back.isEmpty() ? new Resp(200, "text/html; charset=UTF-8", "<!DOCTYPE html><html><body>Logged out</body></html>")
                : redirect(back);
        resp.headers.put("Set-Cookie", "frsid=; Path=/; Max-Age=0");
        return resp;
    }

    /** The member with this login name; a name not yet known becomes a new member. */
    private Member member(String login) {
        Member m = membersByLogin.get(login);
        if (m == null) {
            m = new Member();
            m.login = login;
            m.name = login;
            m.id = String.valueOf(nextMemberId++);
            membersByLogin.put(login, m);
            membersById.put(m.id, m);
        }
        return m;
    }

    // =====================================================================================
    // scores
    // =====================================================================================

    private LocalDateTime stamp() {
        LocalDateTime now = LocalDateTime.now(JST);
        now = now.withNano(now.getNano() / 1_000_000 * 1_000_000);
        if (!now.isAfter(lastStamp)) now = lastStamp.plusNanos(1_000_000);
        lastStamp = now;
        return now;
    }

    private static final String[] HALVES = {"front", "back", "extra"};

    /** GS/postScore: the body SyncMakeScoreBank builds; mode 1 stores a new round, mode 2 replaces one. */
    private Resp postScore(Req r) {
        Member m = user(r, "uid");
        Map<String, String> f = new LinkedHashMap<>(r.api);
        f.values().removeIf("null"::equals);
        if (!f.getOrDefault("rounddate", "").matches("\\d{8}")) throw status("103", "rounddate must be yyyyMMdd");
        List<Map<String, String>> friendList = new ArrayList<>();
        for (Element e : children(r.apiXml, "friend_member")) friendList.add(leaves(e));
        Round rd;
        if ("2".equals(r.p("mode"))) {
            rd = rounds.get(num(r.p("id")));
            if (rd == null || rd.member != m || rd.free) throw status("105", "no such round");
        } else {
            for (Round o : rounds.values()) {
                if (o.member == m && !o.free && eq(o.f.get("gid"), f.get("gid")) && eq(o.f.get("rounddate"), f.get("rounddate"))
                        && Arrays.stream(HALVES).allMatch(h -> eq(o.f.get(h + "score"), f.get(h + "score"))))
                    throw status("104", "the same round is stored already");
            }
            rd = newRound(m, false);
        }
        f.remove("createdate");
        rd.f = f;
        rd.friendMembers = friendList;
        rd.modified = stamp();
        if (rd.created == null) rd.created = rd.modified;
        X x = new X().el("status", "1").el("ScoreId", rd.id).el("id", rd.id)
                .el("ModifyDate", STAMP.format(rd.modified)).el("CreateDate", STAMP.format(rd.created));
        for (int i = 1; i <= 3; i++) x.el("Member" + i + "Id", f.get("member" + i + "Id"));
        return xml(x);
    }

    private Round newRound(Member m, boolean free) {
        Round rd = new Round();
        rd.id = nextRoundId++;
        rd.member = m;
        rd.free = free;
        rounds.put(rd.id, rd);
        return rd;
    }

    /** GS/postScoreFree: a round on a course outside the master (JSON, PostScoreFreeRequest). */
    private Resp postScoreFree(Req r) {
        Member m = user(r, "uid");
        if (!r.p("rounddate").matches("\\d{8}")) throw status("103", "rounddate must be yyyyMMdd");
        Round rd;
        if ("2".equals(r.p("mode"))) {
            rd = rounds.get(num(r.p("scoreid")));
            if (rd == null || rd.member != m || !rd.free) throw status("105", "no such round");
        } else {
            rd = newRound(m, true);
        }
        rd.f = new LinkedHashMap<>(r.api);
        rd.f.values().removeIf("null"::equals);
        rd.f.remove("createdate");
        rd.modified = stamp();
        if (rd.created == null) rd.created = rd.modified;
        return json(obj("Status", "1", "Total", 1, "Position", 1, "Results", 1,
                "Result", obj("ScoreId", rd.id, "RoundDate", rd.f.get("rounddate"),
                        "ModifyDate", STAMP.format(rd.modified), "CreateDate", STAMP.format(rd.created))));
    }

    /** GS/getScore: a round by id, a free round by scoreid, else the member's round on gid and date (and createdate). */
    private Resp getScore(Req r) {
        Member m = user(r, "uid");
        Round found = null;
        long scoreId = num(r.p("scoreid")), id = num(r.p("id"));
        for (Round rd : rounds.values()) {
            if (rd.member != m) continue;
            boolean match;
            if (scoreId > 0) match = rd.free && rd.id == scoreId;
            else if (id > 0) match = !rd.free && rd.id == id;
            else match = !rd.free && eq(rd.f.get("gid"), r.p("gid")) && eq(rd.f.get("rounddate"), r.p("date"))
                        && (r.p("createdate").isEmpty() || r.p("createdate").equals(STAMP.format(rd.created)));
            if (match) found = rd;
        }
        X x = new X().el("Status", "1").el("Total", found == null ? 0 : 1);
        if (found != null) x.open("Result").raw(roundXml(found)).close("Result");
        return xml(x);
    }

    /** One stored round in the element names SyncScoreDownHandler reads. */
    private String roundXml(Round rd) {
        Map<String, String> f = rd.f;
        X x = new X().el("id", rd.id).el("ScoreId", rd.id).el("UserId", rd.member.id).el("RoundDate", f.get("rounddate"));
        int gid = (int) num(f.get("gid"));
        if (rd.free) {
            x.el("GName", f.get("course")).el("Address", f.get("address")).el("GreenName", f.get("green")).el("TeeName", f.get("tee"));
        } else {
            String[] course = courses.get(gid);
            x.el("Gid", gid).el("GName", course == null ? null : course[3]).el("GreenCd", f.get("green"))
                    .el("GreenName", greenName(gid, f.get("green"))).el("TeeCd", f.get("tee")).el("TeeName", teeName(gid, f.get("tee")));
        }
        x.el("CourseRate", f.get("courserate")).el("Weather", f.get("weather")).el("Wind", f.get("wind"))
                .el("PatFlg", f.get("patflg")).el("FairwayFlg", f.get("fairwayflg")).el("OBFlg", f.get("obflg"))
                .el("BunkerFlg", f.get("bunkerflg")).el("PenaltyFlg", f.get("penaltyflg"))
                .el("BallId", f.get("ballid")).el("BallMakerId", f.get("ballmakerid")).el("BallName", f.get("ballname"))
                .el("BallMakerName", f.get("ballmakername")).el("Comment", f.get("comment"));
        for (int i = 1; i <= 3; i++) {
            x.el("Member" + i, f.get("member" + i)).el("Member" + i + "Id", f.get("member" + i + "Id"))
                    .el("member" + i + "_hdcp", f.get("member" + i + "_hdcp"));
        }
        x.el("user_hdcp", f.get("user_hdcp")).el("ModifyDate", STAMP.format(rd.modified)).el("CreateDate", STAMP.format(rd.created))
                .el("compe_code", f.get("compe_code")).el("compe_members", f.get("compe_members"));
        for (Map<String, String> fm : rd.friendMembers) {
            x.open("friend_member");
            fm.forEach(x::el);
            x.close("friend_member");
        }
        String[] tags = {"Front", "Back", "Other"};
        for (int h = 0; h < 3; h++) {
            String half = HALVES[h], tag = tags[h];
            String courseCd = f.get(half + "course"), inout = f.get(half + "inout");
            if (courseCd == null || courseCd.isEmpty()) continue;
            if (rd.free) {
                x.el(tag + "CourseName", courseCd).el(tag + "InoutType", inout);
            } else {
                x.el(tag + "CourseCd", courseCd).el(tag + "InoutType", inout).el(tag + "CourseName", nineNames.get(gid + "/" + courseCd + "/" + inout));
            }
            for (int i = 1; i <= 3; i++) x.el(half + "memberscore" + i, f.get(half + "memberscore" + i));
            for (String d : new String[]{"club", "fairwaydetail", "obdetail", "bunkerdetail", "penaltydetail"}) x.el(half + d, f.get(half + d));
            String[] scores = split(f.get(half + "score")), pats = split(f.get(half + "pat"));
            String[] yards = split(f.get(half + "yard")), pars = split(f.get(half + "par"));
            List<String[]> holeRows = rd.free ? null : holes.get(gid + "/" + courseCd + "/" + inout);
            int count = holeRows != null ? holeRows.size() : scores.length;
            for (int i = 0; i < count; i++) {
                x.sb.append('<').append(tag).append("Score ").append(tag).append("Score_index=\"").append(i + 1).append("\">");
                if (holeRows != null) {
                    String[] hole = holeRows.get(i);
                    x.el("HoleIdNo", hole[4]).el("Par", hole[5]).el("HandicapNo", hole[6]).el("Yard", yard(hole, f.get("tee")));
                } else {
                    x.el("Par", at(pars, i)).el("Yard", at(yards, i));
                }
                x.el("Score", at(scores, i)).el("Pat", at(pats, i));
                for (String[] flag : new String[][]{{"fairway", "Fairway"}, {"ob", "OB"}, {"bunker", "Bunker"}, {"penalty", "Penalty"}}) {
                    String v = f.get(half + flag[0]);
                    if (v != null && i < v.length() && Character.isDigit(v.charAt(i))) x.el(flag[1], v.charAt(i));
                }
                x.close(tag + "Score");
            }
        }
        return x.sb.toString();
    }

    /** GS/getScoreList: every stored round of the member (GetScoreListResponse). */
    private Resp getScoreList(Req r) {
        Member m = user(r, "uid");
        List<Object> normal = new ArrayList<>(), free = new ArrayList<>();
        for (Round rd : rounds.values()) {
            if (rd.member != m) continue;
            String date = LIST_STAMP.format(LocalDate.parse(rd.f.get("rounddate"), YMD).atStartOfDay());
            if (rd.free) {
                free.add(obj("userId", m.id, "round_date", date, "score_no", rd.id,
                        "modify_datetime", LIST_STAMP.format(rd.modified), "create_datetime", LIST_STAMP.format(rd.created)));
            } else {
                normal.add(obj("id", rd.id, "userId", m.id, "idx", num(rd.f.get("idx")), "round_date", date, "gc_id", num(rd.f.get("gid")),
                        "modify_datetime", LIST_STAMP.format(rd.modified), "create_datetime", LIST_STAMP.format(rd.created)));
            }
        }
        return json(obj("status", "1", "scorebank", obj("Round", normal), "scorebank_free", obj("Round", free)));
    }

    /** GS/deleteScore: a round by id (gid alongside) or a free round by scoreid. */
    private Resp deleteScore(Req r) {
        Member m = user(r, "uid");
        long scoreId = num(r.p("scoreid")), id = num(r.p("id"));
        Round rd = rounds.get(scoreId > 0 ? scoreId : id);
        if (rd == null || rd.member != m || rd.free != (scoreId > 0) || (!rd.free && !eq(rd.f.get("gid"), r.p("gid"))))
            throw status("105", "no such round");
        rounds.remove(rd.id);
        return xml(new X().el("status", "1"));
    }

    /**
     * GS/getHdcp: from the member's stored 18-hole rounds, differential = gross - course rate; the
     * handicap is the mean of the best half (at most 10) of the latest 20 differentials x 0.96,
     * RealHandicap unrounded, Handicap to one decimal, at most 36.
     */
    private Resp getHdcp(Req r) {
        Member m = user(r, "uid");
        List<Round> list = new ArrayList<>();
        for (Round rd : rounds.values()) if (rd.member == m && gross(rd) > 0) list.add(rd);
        list.sort(Comparator.comparing((Round rd) -> rd.f.get("rounddate")).reversed());
        List<Double> diffs = new ArrayList<>();
        for (Round rd : list.subList(0, Math.min(20, list.size()))) {
            double rate = dbl(rd.f.get("courserate"));
            diffs.add(gross(rd) - (rate > 0 ? rate : 72.0));
        }
        diffs.sort(null);
        int best = Math.min(10, Math.max(1, diffs.size() / 2));
        double real = 0;
        if (!diffs.isEmpty()) real = diffs.subList(0, best).stream().mapToDouble(Double::doubleValue).average().orElse(0) * 0.96;
        double shown = Math.min(36.0, Math.floor(real * 10) / 10.0);
        return json(obj("status", diffs.isEmpty() ? "106" : "1", "Results", diffs.size(), "Position", 1,
                "Result", obj("UserId", m.id, "Handicap", shown, "RealHandicap", Math.round(real * 100) / 100.0)));
    }

    /** Gross of a round of 18 holes (front and back both complete), else 0. */
    private static int gross(Round rd) {
        int total = 0, holesPlayed = 0;
        for (String half : new String[]{"front", "back"}) {
            for (String s : split(rd.f.get(half + "score"))) {
                int v = (int) num(s);
                if (v > 0) {
                    total += v;
                    holesPlayed++;
                }
            }
        }
        return holesPlayed == 18 ? total : 0;
    }

    // =====================================================================================
    // course master, reservations, events, buddies, purchases, course-map token
    // =====================================================================================

    /** GS/getGolfCourseDetail: the course as GetCourseDetailHandler reads it, from the same rows as ScoreApp.db. */
    private Resp golfCourseDetail(Req r) {
        token(r);
        int gid = (int) num(r.p("gid"));
        String[] c = courses.get(gid);
        if (c == null) return xml(new X().el("Status", "105").el("Total", 0));
        X x = new X().el("Status", "1").el("Total", 1).open("Result").el("Gid", gid).el("idx", c[2]).el("GName", c[3]).el("GNameKana", c[4]);
        for (String[] g : greens.getOrDefault(gid, List.of())) x.open("Green").el("GreenId", g[2]).el("GreenName", g[3]).close("Green");
        nineNames.forEach((key, name) -> {
            String[] k = key.split("/");
            if (!k[0].equals(String.valueOf(gid))) return;
            x.open("Course").el("CouseId", k[1]).el("CourseName", name).el("InoutType", k[2]);
            List<String[]> rows = holes.get(key);
            for (String tee : rows.get(0)[7].split(",")) {
                String[] t = tee.split(":");
                x.open("Tee").el("TeeId", t[0]).el("TeeName", t[1]);
                for (String[] h : rows) {
                    x.open("HoleList").el("hole_id_no", h[4]).el("par", h[5]).el("yard", yard(h, t[0])).el("hdcp_no", h[6]).close("HoleList");
                }
                x.close("Tee");
            }
            x.close("Course");
        });
        return xml(x.close("Result"));
    }

    /**
     * GS/getReservedGolfCourse: the member's tee-time reservations from data/reservations.tsv
     * (login, days from today, gc_id, course_id_no, inout_type, companions); the member comes first in Friend.
     */
    private Resp reservedGolfCourse(Req r) {
        Member m = user(r, "uid");
        List<Object> list = new ArrayList<>();
        for (String[] row : rows("reservations.tsv")) {
            if (!row[0].equals(m.login) || !courses.containsKey(Integer.parseInt(row[2]))) continue;
            List<Object> friendNames = new ArrayList<>();
            friendNames.add(obj("name", (m.name + " " + m.name2).trim()));
            for (String n : row.length > 5 ? row[5].split(",") : new String[0]) if (!n.isBlank()) friendNames.add(obj("name", n.trim()));
            int gid = Integer.parseInt(row[2]);
            list.add(obj("GolfCourse", courses.get(gid)[3], "PlayDate", SLASH.format(LocalDate.now(JST).plusDays(Integer.parseInt(row[1]))),
                    "gc_id", gid, "idx", Integer.parseInt(courses.get(gid)[2]), "Course_Id_No", Integer.parseInt(row[3]),
                    "Inout_Type", Integer.parseInt(row[4]), "Friend", friendNames));
        }
        if (list.isEmpty()) list.add(obj("Status", "106"));
        return json(list);
    }

    /**
     * GS/checkCooperationEvent: golf-friend events from data/events.tsv (event id, gc_id, days from
     * today, participant logins); a round the member played at the event's course on its day is linked to it.
     */
    private Resp cooperationEvent(Req r) {
        Member m = user(r, "uid");
        int total = 0;
        for (String[] row : rows("events.tsv")) {
            String day = YMD.format(LocalDate.now(JST).plusDays(Integer.parseInt(row[2])));
            if (row[1].equals(r.p("gid")) && day.equals(r.p("date")) && Arrays.asList(row[3].split(",")).contains(m.login)) {
                total++;
                eventLinks.put(row[0] + "/" + m.id, num(r.p("scoreid")));
            }
        }
        return jsonRaw(obj("api", obj("Status", 1, "Total", String.valueOf(total), "linked", total > 0 ? 1 : 0),
                "error_code", 0, "error_text", ""));
    }

    /** GS/getGolfBuddyInfo: the member's golf-friend groups from data/buddies.tsv (login, group id, group name, friend id, friend login). */
    private Resp golfBuddyInfo(Req r) {
        Member m = user(r, "uid");
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        // the app reads the group without a GroupId as the whole list of golf friends
        Map<String, Object> all = groups.computeIfAbsent("", id -> obj("GroupName", "すべて", "Friend", new ArrayList<>()));
        for (String[] row : rows("buddies.tsv")) {
            if (!row[0].equals(m.login)) continue;
            Member friend = member(row[4]);
            Map<String, Object> g = groups.computeIfAbsent(row[1], id -> obj("GroupId", id, "GroupName", row[2], "Friend", new ArrayList<>()));
            Map<String, Object> f = obj("FriendId", Integer.parseInt(row[3]), "FriendName", (friend.name + " " + friend.name2).trim(),
                    "FriendImagePath", "", "UserId", friend.id);
            ((List<Object>) g.get("Friend")).add(f);
            if (!((List<Object>) all.get("Friend")).contains(f)) ((List<Object>) all.get("Friend")).add(f);
        }
        if (groups.size() == 1) groups.clear();
        return jsonRaw(obj("api", obj("Status", 1, "Total", groups.size(), "Group", new ArrayList<>(groups.values())),
                "error_code", 0, "error_text", ""));
    }

    /** GS/referPurchaseLinkForGoogle: records which member holds which Play subscription; answers the status as a JSON string. */
    private Resp purchaseLink(Req r) {
        Member m = user(r, "user_id");
        purchaseLinks.add(Map.of("user_id", m.id, "purchase_token", r.p("purchase_token"), "subscription_id", r.p("subscription_id")));
        return jsonRaw("1");
    }

    /** GLX/createGlxToken: a course-map token for the member. */
    private Resp glxToken(Req r) {
        Member m = user(r);
        String t = randomHex(16);
        glxTokens.put(t, m.id);
        return jsonRaw(obj("glx_access_token", t, "expires_in", String.valueOf(TOKEN_SECONDS), "error_code", "0", "error_text", ""));
    }

    // =====================================================================================
    // competitions
    // =====================================================================================

    private Compe compe(String code) {
        Compe c = compes.get(code);
        if (c == null) throw status("117", "no such competition");
        if (c.deleted) throw status("115", "the competition was deleted");
        return c;
    }

    private String guestId() {
        return String.valueOf(nextGuestId++);
    }

    /** GS/createCompe (JSON): mode 1 creates, mode 2 updates the owner's competition. */
    private Resp createCompe(Req r) {
        token(r);
        Compe c;
        String owner = r.p("compe_owner");
        if ("2".equals(r.p("mode"))) {
            c = compe(r.p("compe_code"));
            if (!c.owner.equals(owner)) throw status("102", "only the owner edits the competition");
        } else {
            for (Compe o : compes.values()) {
                if (!o.deleted && o.owner.equals(owner) && o.name.equals(r.p("compe_name")) && o.playDate.equals(r.p("play_date"))
                        && o.gcId == num(r.p("gc_id")))
                    throw status("118", "the same competition exists");
            }
            c = new Compe();
            do c.code = randomCode(); while (compes.containsKey(c.code));
            c.owner = owner.isEmpty() ? guestId() : owner;
            compes.put(c.code, c);
        }
        c.ownerName = r.p("compe_owner_name");
        c.name = r.p("compe_name");
        c.playDate = r.p("play_date");
        c.gcId = (int) num(r.p("gc_id"));
        c.idx = (int) num(r.p("idx"));
        c.gcName = r.p("gc_name");
        c.weather = (int) num(r.p("weather"));
        c.wind = (int) num(r.p("wind"));
        c.peoria = (int) num(r.p("peoria_rule"));
        c.netRanking = (int) num(r.p("net_ranking"));
        c.doubleCut = (int) num(r.p("double_par_cut"));
        c.max36 = (int) num(r.p("handicap_max36"));
        c.lock = (int) num(r.p("handicap_lock"));
        c.courses.clear();
        Object list = r.apiJson instanceof Map ? ((Map<?, ?>) r.apiJson).get("course") : null;
        if (list instanceof List) {
            for (Object o : (List<?>) list) {
                Map<String, String> course = new LinkedHashMap<>();
                ((Map<?, ?>) o).forEach((k, v) -> course.put((String) k, v == null ? "" : Json.text(v)));
                course.putIfAbsent("hidden_holes", "");
                course.putIfAbsent("course_name", nineNames.getOrDefault(c.gcId + "/" + course.get("course_id_no") + "/" + course.get("inout_type"), ""));
                c.courses.add(course);
            }
        }
        c.members.putIfAbsent(c.owner, new String[]{c.ownerName, "0", ""});
        c.members.get(c.owner)[0] = c.ownerName;
        return json(obj("status", "1", "Result", obj("compe_code", c.code, "current_id", c.owner, "current_name", c.ownerName)));
    }

    private X compeXml(Compe c, String currentId) {
        X x = new X().el("status", "1").el("compe_code", c.code).el("compe_name", c.name).el("compe_owner", c.owner)
                .el("compe_owner_name", c.ownerName).el("play_date", slash(c.playDate)).el("gc_id", c.gcId).el("idx", c.idx)
                .el("gc_name", c.gcName).el("member_total", c.members.size()).el("weather", c.weather).el("wind", c.wind)
                .el("peoria_rule", c.peoria).el("net_ranking", c.netRanking).el("double_par_cut", c.doubleCut)
                .el("handicap_max36", c.max36).el("handicap_lock", c.lock);
        for (Map<String, String> course : c.courses) {
            x.open("course").el("course_id_no", course.get("course_id_no")).el("inout_type", course.get("inout_type"))
                    .el("course_name", course.get("course_name")).el("hidden_holes", course.get("hidden_holes")).close("course");
        }
        if (currentId != null && c.members.containsKey(currentId)) x.el("current_id", currentId).el("current_name", c.members.get(currentId)[0]);
        return x;
    }

    private Resp compeDetail(Req r) {
        token(r);
        return xml(compeXml(compe(r.p("compe_code")), r.p("gdousr_id")));
    }

    /** Adds a member by name (a new guest id when no id is given): 116 when full, 119 when the name is taken. */
    private String join(Compe c, String id, String name, String parent) {
        if (!id.isEmpty() && c.members.containsKey(id)) {
            if (!name.isEmpty()) c.members.get(id)[0] = name;
            return id;
        }
        if (c.members.size() >= COMPE_CAPACITY) throw status("116", "the competition is full");
        for (String[] mb : c.members.values()) if (mb[0].equals(name)) throw status("119", "the name has joined already");
        String newId = id.isEmpty() ? guestId() : id;
        c.members.put(newId, new String[]{name, "0", parent});
        return newId;
    }

    /** GS/joinCompe: XML (CompeWebService, answers the detail) or JSON (JoinCompeSingleRequest, answers "compe"). */
    private Resp joinCompe(Req r) {
        token(r);
        Compe c = compe(r.p("compe_code"));
        String id = join(c, r.p("gdousr_id"), r.p("gdousr_name"), "");
        if (r.xmlOut()) return xml(compeXml(c, id));
        List<Object> courseList = new ArrayList<>();
        for (Map<String, String> course : c.courses) {
            courseList.add(obj("course_id_no", num(course.get("course_id_no")), "inout_type", course.get("inout_type"),
                    "course_name", course.get("course_name")));
        }
        return json(obj("status", "1", "compe", obj("compe_owner", c.owner, "compe_code", c.code, "compe_name", c.name,
                "play_date", slash(c.playDate), "gc_id", c.gcId, "idx", c.idx, "gc_name", c.gcName, "weather", String.valueOf(c.weather),
                "wind", String.valueOf(c.wind), "member_total", c.members.size(), "peoria_rule", c.peoria, "net_ranking", c.netRanking,
                "double_par_cut", c.doubleCut, "handicap_max36", c.max36, "current_id", id, "current_name", c.members.get(id)[0],
                "course", courseList)));
    }

    /** GS/joinCompe_Multi: companions by name under a parent; answers their ids in the order sent (a name already in keeps its id). */
    private Resp joinCompeMulti(Req r) {
        token(r);
        Compe c = compe(r.p("compe_code"));
        List<String> ids = new ArrayList<>();
        for (String name : r.p("gdousr_name").split(",")) {
            if (name.isBlank()) continue;
            String existing = null;
            for (Map.Entry<String, String[]> e : c.members.entrySet()) if (e.getValue()[0].equals(name.trim())) existing = e.getKey();
            ids.add(existing != null ? existing : join(c, "", name.trim(), r.p("parent_id")));
        }
        return xml(new X().el("status", "1").el("arr_ids", String.join(",", ids)).el("arr_parent", r.p("parent_id")));
    }

    /** GS/leaveCompe: removes members_id; the owner may remove anyone, others themselves and the companions they added. */
    private Resp leaveCompe(Req r) {
        token(r);
        Compe c = compe(r.p("compe_code"));
        String by = r.p("gdousr_id");
        for (String id : r.p("members_id").split(",")) {
            String[] mb = c.members.get(id.trim());
            if (mb == null) continue;
            if (!by.equals(c.owner) && !by.equals(id.trim()) && !by.equals(mb[2])) throw status("102", "not allowed to remove " + id);
            c.members.remove(id.trim());
            c.scores.remove(id.trim());
        }
        return r.xmlOut() ? xml(new X().el("status", "1").el("compe_code", c.code)) : json(obj("status", "1"));
    }

    private Resp compeMembers(Req r) {
        token(r);
        Compe c = compe(r.p("compe_code"));
        X x = new X().el("status", "1");
        c.members.forEach((id, mb) -> x.open("member").el("gdousr_id", id).el("gdousr_name", mb[0]).el("handicap", mb[1]).close("member"));
        return xml(x);
    }

    private Resp updateCompeMembers(Req r) {
        token(r);
        Compe c = compe(r.p("compe_code"));
        for (Element e : children(r.apiXml, "member")) {
            Map<String, String> mb = leaves(e);
            String[] member = c.members.get(mb.getOrDefault("gdousr_id", ""));
            if (member != null) member[1] = mb.getOrDefault("handicap", "-");
        }
        return xml(new X().el("status", "1"));
    }

    private Resp deleteCompe(Req r) {
        token(r);
        Compe c = compe(r.p("compe_code"));
        if (!c.owner.equals(r.p("gdousr_id"))) throw status("102", "only the owner deletes the competition");
        c.deleted = true;
        return xml(new X().el("status", "1").el("compe_code", c.code));
    }

    /** GS/synAccount: what a guest id joined or owns passes to the member who signed in. */
    private Resp synAccount(Req r) {
        token(r);
        String id = r.p("gdousr_id"), name = r.p("gdousr_name"), guest = r.p("guest_id");
        if (id.isEmpty()) throw status("103", "gdousr_id is required");
        for (Compe c : compes.values()) {
            if (!guest.isEmpty() && c.members.containsKey(guest)) {
                String[] mb = c.members.remove(guest);
                c.members.putIfAbsent(id, mb);
                Map<String, String> s = c.scores.remove(guest);
                if (s != null) c.scores.putIfAbsent(id, s);
                if (c.owner.equals(guest)) c.owner = id;
                for (String[] other : c.members.values()) if (guest.equals(other[2])) other[2] = id;
            }
            if (c.members.containsKey(id) && !name.isBlank()) c.members.get(id)[0] = name;
            if (c.owner.equals(id) && !name.isBlank()) c.ownerName = name;
        }
        return xml(new X().el("status", "1"));
    }

    /** GS/getCompeAlert: how many of the user's competitions are today or ahead (XML or JSON). */
    private Resp compeAlert(Req r) {
        token(r);
        String user = r.p("gdousr_id"), today = r.p("current_date");
        int upcoming = 0;
        boolean any = false, isToday = false;
        for (Compe c : compes.values()) {
            if (c.deleted || !c.members.containsKey(user)) continue;
            any = true;
            if (c.playDate.compareTo(today) >= 0) upcoming++;
            if (c.playDate.equals(today)) isToday = true;
        }
        String type = isToday ? "1" : upcoming > 0 ? "2" : "0";
        if (r.xmlOut()) {
            return xml(new X().el("status", "1").el("compe_number", upcoming).el("compe_type_alert", type).el("exists_status", any ? 1 : 0));
        }
        return json(obj("status", "1", "Result", obj("compe_number", String.valueOf(upcoming), "compe_type_alert", type,
                "exists_status", any ? "1" : "0")));
    }

    /** GS/getCompeList: the user's competitions, compe_type 2 = today and later, 1 = earlier, paged from page_index 1. */
    private Resp compeList(Req r) {
        token(r);
        String user = r.p("gdousr_id"), today = r.p("current_date");
        boolean future = !"1".equals(r.p("compe_type"));
        List<Compe> list = new ArrayList<>();
        for (Compe c : compes.values()) {
            if (!c.deleted && c.members.containsKey(user) && (c.playDate.compareTo(today) >= 0) == future) list.add(c);
        }
        list.sort(future ? Comparator.comparing((Compe c) -> c.playDate) : Comparator.comparing((Compe c) -> c.playDate).reversed());
        int size = Math.max(1, (int) num(r.p("page_size"))), page = Math.max(1, (int) num(r.p("page_index")));
        X x = new X().el("status", "1").el("total_all", list.size()).el("total_page", (list.size() + size - 1) / size);
        for (Compe c : list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size))) {
            x.open("compe").el("compe_code", c.code).el("compe_name", c.name).el("play_date", slash(c.playDate)).el("gc_id", c.gcId)
                    .el("gc_name", c.gcName).el("weather", c.weather).el("wind", c.wind).el("member_total", c.members.size()).close("compe");
        }
        return xml(x);
    }

    /** GS/postCompeScore: the halves LeaderBoardMakeBody sends, for the poster and the companions it names (JSON answer). */
    private Resp postCompeScore(Req r) {
        token(r);
        Compe c = compe(r.p("compe_code"));
        String user = r.p("gdousr_id");
        if (!c.members.containsKey(user)) throw status("103", "not a member of the competition");
        Map<String, String> common = new LinkedHashMap<>();
        for (String k : new String[]{"front_course_id_no", "front_inout_type", "back_course_id_no", "back_inout_type", "front_pars", "back_pars"}) {
            common.put(k, r.p(k));
        }
        Map<String, String> mine = new LinkedHashMap<>(common);
        mine.put("front_scores", r.p("front_scores"));
        mine.put("back_scores", r.p("back_scores"));
        c.scores.put(user, mine);
        String[] ids = r.p("member_id").split(",");
        for (int i = 0; i < ids.length && i < 3; i++) {
            if (!c.members.containsKey(ids[i].trim())) continue;
            Map<String, String> s = new LinkedHashMap<>(common);
            s.put("front_scores", r.p("front_scores_member" + (i + 1)));
            s.put("back_scores", r.p("back_scores_member" + (i + 1)));
            c.scores.put(ids[i].trim(), s);
        }
        return json(obj("status", "1"));
    }

    /**
     * GS/getLeaderBoard: members ranked on strokes to par over the holes played (type_rank 1: less
     * the handicap). The handicap is the member's, or with the Peoria rule (scores on the hidden holes
     * x 18 / their count - par) x 0.8, double par cut and the 36 cap as the competition sets.
     */
    private Resp leaderBoard(Req r) {
        token(r);
        Compe c = compe(r.p("compe_code"));
        boolean net = "1".equals(r.p("type_rank"));
        List<Map<String, String>> rows = new ArrayList<>();
        Map<Map<String, String>, Double> key = new IdentityHashMap<>();
        c.members.forEach((id, mb) -> {
            Map<String, String> s = c.scores.getOrDefault(id, Map.of());
            Map<String, String> row = new LinkedHashMap<>();
            int played = 0, gross = 0, toPar = 0;
            for (String half : new String[]{"front", "back"}) {
                String[] sc = split(s.get(half + "_scores")), pars = split(s.get(half + "_pars"));
                for (int i = 0; i < sc.length; i++) {
                    int v = (int) num(sc[i]);
                    if (v > 0) {
                        played++;
                        gross += v;
                        toPar += v - (int) num(at(pars, i));
                    }
                }
            }
            double hdcp = c.peoria == 1 ? (played == 18 ? peoria(c, s) : 0) : dbl(mb[1]);
            row.put("gdousr_id", id);
            row.put("gdousr_name", mb[0]);
            row.put("current_hole", String.valueOf(played));
            row.put("gross", String.valueOf(gross));
            row.put("display_scores", played > 0 ? "1" : "0");
            row.put("hdcp", decimal(hdcp));
            row.put("net", decimal(gross - hdcp));
            for (String half : new String[]{"front", "back"}) {
                Map<String, String> course = compeCourse(c, s.get(half + "_course_id_no"), s.get(half + "_inout_type"));
                row.put(half + "_scores", s.getOrDefault(half + "_scores", ""));
                row.put(half + "_pars", s.getOrDefault(half + "_pars", ""));
                row.put(half + "_course_name", course == null ? "" : course.get("course_name"));
                row.put(half + "_hidden_holes", course == null ? "" : course.get("hidden_holes"));
            }
            rows.add(row);
            key.put(row, played == 0 ? null : toPar - (net ? hdcp : 0));
        });
        rows.sort(Comparator.comparing(key::get, Comparator.nullsLast(Comparator.naturalOrder())));
        int rank = 0;
        for (int i = 0; i < rows.size(); i++) {
            Double k = key.get(rows.get(i));
            if (k == null) rank = 0;
            else if (i == 0 || !k.equals(key.get(rows.get(i - 1)))) rank = i + 1;
            rows.get(i).put("ranks", String.valueOf(rank));
        }
        X x = new X().el("status", "1").el("compe_code", c.code).el("compe_name", c.name).el("play_date", slash(c.playDate))
                .el("gc_id", c.gcId).el("idx", c.idx).el("gc_name", c.gcName).el("weather", c.weather).el("wind", c.wind)
                .el("member_total", c.members.size()).el("peoria_rule", c.peoria).el("net_ranking", c.netRanking);
        for (Map<String, String> course : c.courses) {
            x.open("course").el("course_id_no", course.get("course_id_no")).el("inout_type", course.get("inout_type"))
                    .el("course_name", course.get("course_name")).el("hidden_holes", course.get("hidden_holes")).close("course");
        }
        for (Map<String, String> row : rows) {
            x.open("member");
            row.forEach(x::el);
            x.close("member");
        }
        return xml(x);
    }

    private static Map<String, String> compeCourse(Compe c, String courseId, String inout) {
        for (Map<String, String> course : c.courses) {
            if (course.get("course_id_no").equals(courseId) && course.get("inout_type").equals(inout)) return course;
        }
        return null;
    }

    private static double peoria(Compe c, Map<String, String> s) {
        double hidden = 0, par = 0;
        int count = 0;
        for (String half : new String[]{"front", "back"}) {
            String[] sc = split(s.get(half + "_scores")), pars = split(s.get(half + "_pars"));
            for (String p : pars) par += num(p);
            Map<String, String> course = compeCourse(c, s.get(half + "_course_id_no"), s.get(half + "_inout_type"));
            if (course == null) continue;
            for (String pos : split(course.get("hidden_holes"))) {
                int i = (int) num(pos) - 1;
                if (i < 0 || i >= sc.length) continue;
                double v = num(sc[i]);
                if (c.doubleCut == 1) v = Math.min(v, 2 * num(at(pars, i)));
                hidden += v;
                count++;
            }
        }
        if (count == 0) return 0;
        double h = (hidden * 18.0 / count - par) * 0.8;
        if (c.max36 == 1) h = Math.min(h, 36);
        return Math.round(h * 10) / 10.0;
    }

    // =====================================================================================
    // friend list, feeds, round server
    // =====================================================================================

    /** friend_list/friend_api: the member's friend list; friend_info entries sent are added (empty list_id), changed or deleted (delete_flg 1). */
    private Resp friendApi(Req r) {
        String user = r.p("gdouser_id");
        X x = new X();
        if (user.isEmpty()) {
            x.el("status_code", "1");
        } else {
            List<Map<String, String>> list = friends.computeIfAbsent(user, k -> new ArrayList<>());
            for (Element e : children(r.apiXml, "friend_info")) {
                Map<String, String> in = leaves(e);
                String listId = in.getOrDefault("list_id", "");
                Map<String, String> old = null;
                for (Map<String, String> f : list) {
                    if (listId.isEmpty() ? f.get("friend_name1").equals(in.getOrDefault("friend_name1", ""))
                            && f.get("email").equals(in.getOrDefault("email", "")) : f.get("list_id").equals(listId)) old = f;
                }
                if ("1".equals(in.get("delete_flg"))) {
                    list.remove(old);
                    continue;
                }
                Map<String, String> f = old != null ? old : new LinkedHashMap<>();
                if (old == null) {
                    f.put("list_id", String.valueOf(nextListId++));
                    list.add(f);
                }
                for (String k : new String[]{"friend_name1", "friend_name2", "friend_kana1", "friend_kana2", "email", "latitude", "longitude"}) {
                    f.put(k, in.getOrDefault(k, f.getOrDefault(k, "")));
                }
            }
            x.el("status_code", "0");
            for (Map<String, String> f : list) {
                x.open("friend_info");
                f.forEach(x::el);
                x.close("friend_info");
            }
        }
        return new Resp(200, "application/xml; charset=UTF-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response>" + x.sb + "</response>");
    }

    /** feed/rss.json: articles of data/rss-&lt;type&gt;.json, newest first, narrowed by contentsTag, at most limit. */
    private Resp rss(Req r) {
        String text = data("rss-" + r.p("type").replaceAll("[^a-z]", "") + ".json");
        List<Object> all = text == null ? new ArrayList<>() : new ArrayList<>((List<?>) new Json(text).value());
        String tag = r.p("contentsTag");
        if (!tag.isEmpty()) all.removeIf(a -> !((List<?>) ((Map<?, ?>) a).get("ContentsTag")).contains(tag));
        all.sort(Comparator.comparing((Object a) -> (String) ((Map<?, ?>) a).get("Date")).reversed());
        int limit = r.p("limit").isEmpty() ? all.size() : (int) Math.min(all.size(), num(r.p("limit")));
        return jsonRaw(all.subList(0, limit));
    }

    /** sp/lesson/?tag=<key>: the page of a score-up tab, the lessons of the feed under the tab's title (tablist.json), newest first; sp/lesson/<id>/: one lesson. */
    private Resp lessonPage(Req r, String id) {
        String title = "";
        for (Object t : (List<?>) new Json(data("tablist.json")).value()) if (r.p("tag").equals(((Map<?, ?>) t).get("key"))) title = (String) ((Map<?, ?>) t).get("title");
        List<Object> all = new ArrayList<>((List<?>) new Json(data("rss-lesson.json")).value());
        all.sort(Comparator.comparing((Object a) -> (String) ((Map<?, ?>) a).get("Date")).reversed());
        StringBuilder body = new StringBuilder();
        for (Object o : all) {
            Map<?, ?> a = (Map<?, ?>) o;
            if (id.isEmpty() && ((List<?>) a.get("ContentsTag")).contains(title)) body.append("<li><a href=\"").append(esc((String) a.get("UrlSp"))).append("\">").append(esc((String) a.get("Title"))).append("</a></li>");
            if (id.equals(a.get("ContentsId"))) body.append("<h1>").append(esc((String) a.get("Title"))).append("</h1><p>").append(esc(String.join(" ", ((List<?>) a.get("Description")).stream().map(String::valueOf).toList()))).append("</p>");
        }
        if (!id.isEmpty() && body.length() == 0) return new Resp(404, "text/plain; charset=UTF-8", "not found: " + r.host + r.path);
        return new Resp(200, "text/html; charset=UTF-8", "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + esc(id.isEmpty() ? title : "レッスン")
                + "</title></head><body>" + (id.isEmpty() ? "<ul>" + body + "</ul>" : body) + "</body></html>");
    }

    /** feed/scoreapp.json?type=gear&limit=: the gear news of data/gearNews.json, newest first, as [[{"GearNew":..}]]. */
    private Resp gearNews(Req r) {
        List<Object> all = new ArrayList<>((List<?>) new Json(data("gearNews.json")).value());
        all.sort(Comparator.comparing((Object a) -> (String) ((Map<?, ?>) ((Map<?, ?>) a).get("GearNew")).get("updated")).reversed());
        int limit = r.p("limit").isEmpty() ? all.size() : (int) Math.min(all.size(), num(r.p("limit")));
        return jsonRaw(List.of(all.subList(0, limit)));
    }

    private Resp gearSale() {
        return jsonRaw(List.of(new Json(data("gearSale.json")).value()));
    }

    /** gear/informationJson: when the gear news or sales last changed. */
    private Resp gearInformation() {
        String latest = "";
        for (Object o : (List<?>) new Json(data("gearNews.json")).value()) latest = max(latest, (String) ((Map<?, ?>) ((Map<?, ?>) o).get("GearNew")).get("updated"));
        for (Object o : (List<?>) new Json(data("gearSale.json")).value()) latest = max(latest, (String) ((Map<?, ?>) ((Map<?, ?>) o).get("GearSale")).get("updated"));
        return jsonRaw(obj("updated", latest));
    }

    /**
     * score/rankingJson: data/gearRanking.tsv rows for the genre whose sex, age and score columns match (* = any), by
     * rank; genre 0 (すべて) ranks every genre's rows together: by their rank, genre by genre within a rank, numbered anew.
     */
    private Resp ranking(Req r) {
        boolean all = r.p("genre").equals("0");
        List<String[]> list = new ArrayList<>();
        for (String[] row : rows("gearRanking.tsv")) {
            if ((all || row[0].equals(r.p("genre"))) && any(row[1], r.p("sex")) && any(row[2], r.p("age")) && any(row[3], r.p("averageScore"))) list.add(row);
        }
        list.sort(Comparator.comparingInt(row -> Integer.parseInt(row[4])));
        List<Object> out = new ArrayList<>();
        for (String[] row : list) {
            out.add(obj("Ranking", obj("rank", all ? out.size() + 1 : Integer.parseInt(row[4]), "status", Integer.parseInt(row[5]), "productName", row[6],
                    "makerName", row[7], "imageUrl", row[8], "productUrl", row[9], "created", row[10])));
        }
        return jsonRaw(List.of(out));
    }

    /** score/isGdonForNoti?id=: "1\n&lt;notice ids&gt;" when the member is a GDON member (data/gdon.tsv: login, ids), else "0". */
    private Resp gdon(Req r) {
        Member m = membersById.get(r.p("id"));
        for (String[] row : rows("gdon.tsv")) {
            if (m != null && row[0].equals(m.login)) return new Resp(200, "text/plain; charset=UTF-8", "1\n" + row[1]);
        }
        return new Resp(200, "text/plain; charset=UTF-8", "0");
    }

    // =====================================================================================
    // data
    // =====================================================================================

    private static String data(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubs/server/data/" + name)) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Path p = Path.of(System.getProperty("score.server.data", "stubs/server/data"), name);
            return Files.exists(p) ? Files.readString(p) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** The tab-separated rows of a data file, comments (#) and blank lines left out. */
    private static List<String[]> rows(String name) {
        List<String[]> out = new ArrayList<>();
        String text = data(name);
        if (text == null) return out;
        for (String line : text.split("\n")) {
            if (!line.isBlank() && !line.startsWith("#")) out.add(line.replace("\r", "").split("\t", -1));
        }
        return out;
    }

    private void loadData() {
        for (String[] row : rows("courses.tsv")) {
            switch (row[0]) {
                case "course": courses.put(Integer.parseInt(row[1]), row); break;
                case "green": greens.computeIfAbsent(Integer.parseInt(row[1]), k -> new ArrayList<>()).add(row); break;
                case "nine": nineNames.put(row[1] + "/" + row[2] + "/" + row[3], row[4]); break;
                case "hole": holes.computeIfAbsent(row[1] + "/" + row[2] + "/" + row[3], k -> new ArrayList<>()).add(row); break;
                default: break;
            }
        }
        for (String[] row : rows("members.tsv")) {
            Member m = member(row[0]);
            m.name = row[1];
            m.name2 = row[2];
            m.sex = row[3];
            m.pref = row[4];
            m.birthday = row[5];
            m.mail = row[6];
        }
    }

    private String greenName(int gid, String no) {
        for (String[] g : greens.getOrDefault(gid, List.of())) if (g[2].equals(no)) return g[3];
        return null;
    }

    private String teeName(int gid, String no) {
        for (Map.Entry<String, List<String[]>> e : holes.entrySet()) {
            if (!e.getKey().startsWith(gid + "/")) continue;
            for (String tee : e.getValue().get(0)[7].split(",")) if (tee.split(":")[0].equals(no)) return tee.split(":")[1];
        }
        return null;
    }

    private static String yard(String[] hole, String teeNo) {
        for (String tee : hole[7].split(",")) if (tee.split(":")[0].equals(teeNo)) return tee.split(":")[2];
        return null;
    }

    // =====================================================================================
    // small helpers
    // =====================================================================================

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte v : b) sb.append(String.format("%02x", v));
        return sb.toString();
    }

    /** Five lowercase letters and digits: what the app's code field (LoginHeaderViewHolder) lets a person type. */
    private String randomCode() {
        String chars = "abcdefghjkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 5; i++) sb.append(chars.charAt(codes.nextInt(chars.length())));
        return sb.toString();
    }

    static long num(String s) {
        try {
            return s == null ? 0 : (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String decimal(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.1f", v);
    }

    static String[] split(String s) {
        return s == null || s.isEmpty() || s.equals("null") ? new String[0] : s.split(",");
    }

    static String at(String[] a, int i) {
        return i < a.length ? a[i].trim() : null;
    }

    static boolean eq(String a, String b) {
        return Objects.equals(a, b);
    }

    static boolean any(String pattern, String value) {
        return pattern.equals("*") || pattern.equals(value);
    }

    static String max(String a, String b) {
        return b != null && b.compareTo(a) > 0 ? b : a;
    }

    /** yyyyMMdd as the app reads play dates: yyyy/MM/dd. */
    static String slash(String ymd) {
        try {
            return SLASH.format(LocalDate.parse(ymd, YMD));
        } catch (RuntimeException e) {
            return ymd;
        }
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static String esc(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Builds XML by plain string building; null values are left out. */
    static final class X {
        final StringBuilder sb = new StringBuilder();

        X open(String n) {
            sb.append('<').append(n).append('>');
            return this;
        }

        X close(String n) {
            sb.append("</").append(n).append('>');
            return this;
        }

        X el(String n, Object v) {
            if (v != null) sb.append('<').append(n).append('>').append(esc(String.valueOf(v))).append("</").append(n).append('>');
            return this;
        }

        X raw(String s) {
            sb.append(s);
            return this;
        }
    }

    static Element parseXml(String text) {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            return f.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        } catch (Exception e) {
            throw new Fail(400, "103", "0", "unreadable XML body: " + e.getMessage());
        }
    }

    static Element child(Element e, String name) {
        List<Element> l = children(e, name);
        return l.isEmpty() ? null : l.get(0);
    }

    static List<Element> children(Element e, String name) {
        List<Element> out = new ArrayList<>();
        if (e == null) return out;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (name == null || ((Element) n).getTagName().equals(name))) out.add((Element) n);
        }
        return out;
    }

    /** Text of the child elements that hold no elements themselves (the first of each name). */
    static Map<String, String> leaves(Element e) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Element c : children(e, null)) {
            if (children(c, null).isEmpty()) out.putIfAbsent(c.getTagName(), c.getTextContent().trim());
        }
        return out;
    }

    /** Just enough JSON: parse to Map / List / String / Double / Boolean / null, and write those back. */
    static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                while (true) {
                    ws();
                    String k = (String) value();
                    ws();
                    i++; // ':'
                    m.put(k, value());
                    ws();
                    if (s.charAt(i++) == '}') return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                while (true) {
                    l.add(value());
                    ws();
                    if (s.charAt(i++) == ']') return l;
                }
            }
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                i++;
                while (s.charAt(i) != '"') {
                    char ch = s.charAt(i++);
                    if (ch == '\\') {
                        char e = s.charAt(i++);
                        switch (e) {
                            case 'n': sb.append('\n'); break;
                            case 't': sb.append('\t'); break;
                            case 'r': sb.append('\r'); break;
                            case 'b': sb.append('\b'); break;
                            case 'f': sb.append('\f'); break;
                            case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                            default: sb.append(e);
                        }
                    } else {
                        sb.append(ch);
                    }
                }
                i++;
                return sb.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            switch (word) {
                case "true": return Boolean.TRUE;
                case "false": return Boolean.FALSE;
                case "null": return null;
                default: return Double.valueOf(word);
            }
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        /** A scalar as the text a form field would carry (2.0 -> "2"). */
        static String text(Object v) {
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
            return String.valueOf(v);
        }

        static String write(Object v) {
            StringBuilder sb = new StringBuilder();
            write(v, sb);
            return sb.toString();
        }

        private static void write(Object v, StringBuilder sb) {
            if (v == null) {
                sb.append("null");
            } else if (v instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (e.getValue() == null) continue;
                    if (!first) sb.append(',');
                    first = false;
                    write(String.valueOf(e.getKey()), sb);
                    sb.append(':');
                    write(e.getValue(), sb);
                }
                sb.append('}');
            } else if (v instanceof List) {
                sb.append('[');
                boolean first = true;
                for (Object o : (List<?>) v) {
                    if (!first) sb.append(',');
                    first = false;
                    write(o, sb);
                }
                sb.append(']');
            } else if (v instanceof Number || v instanceof Boolean) {
                sb.append(v instanceof Double ? text(v) : String.valueOf(v));
            } else {
                sb.append('"');
                for (char c : String.valueOf(v).toCharArray()) {
                    if (c == '"' || c == '\\') sb.append('\\').append(c);
                    else if (c == '\n') sb.append("\\n");
                    else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
                }
                sb.append('"');
            }
        }
    }
}
