// Stand-in for the servers of the course-map SDK (see the class comment and the README)
package jp.co.fennevo.reserve.score.stubs.server.coursemap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the servers of the course-map SDK (com.galtavel.golftech / app.*), which cannot be had here:
 * <ul>
 * <li>its API (api.golftech.example/glx/v2/, and api-dev.golftech.example for emulators): device validation
 * ({@code device/validate}: the app's GLX token, a Play Integrity token or the debug token), temporary storage
 * credentials ({@code sts/token/}), course info and version ({@code course/info/}, {@code course/version/}) and the
 * course check ({@code course/check/1/}, {@code course/check/2/}, {@code course/free/}, {@code course/check/project/});
 * every call is checked for the SDK key, its signature and its session token;</li>
 * <li>its course files store on S3 (s3.ap-northeast-1.amazonaws.com, path-style): GetObject of the score cards
 * (bucket glx-scorecard), the course list (glx-courselist) and the course files (glx-coursedata, through the
 * pre-signed addresses the course info hands out), with the temporary credentials it issued.</li>
 * </ul>
 * It answers on the app's stand-in server ({@link #attach}, called by StubServer.start): the app's ServerSetting turns
 * "https://host/path" into "&lt;score.server&gt;/host/path". The courses are those of ScoreApp.db
 * (data/coursemap/courses.tsv), their files made by {@link CourseFiles} when first asked for.
 */
public final class CourseMapStandIn {

    static final List<String> API_HOSTS = List.of("api.golftech.example", "api-dev.golftech.example");
    static final String API_BASE = "/glx/v2/";
    static final String S3_HOST = "s3.ap-northeast-1.amazonaws.com";
    static final String COURSE_BUCKET = "glx-coursedata", SCORECARD_BUCKET = "glx-scorecard", COURSE_LIST_BUCKET = "glx-courselist";
    static final long SESSION_SECONDS = 86400, STS_SECONDS = 3600;

    private final Predicate<String> glxTokens;
    private final Map<String, CourseFiles.Course> courses;
    private final Map<String, Map<String, byte[]>> files = new HashMap<>();
    private final GlxCrypto.Keys keys;
    private final SecureRandom random = new SecureRandom();
    /** Session tokens (DeviceValidateResponse.token) and their expiry, in epoch seconds. */
    private final Map<String, Long> sessions = new HashMap<>();
    /** Temporary credentials by access key id: secret key, session token, expiry. */
    private final Map<String, String[]> credentials = new HashMap<>();

    private CourseMapStandIn(Predicate<String> glxTokens) {
        this.glxTokens = glxTokens;
        try (InputStream in = data("courses.tsv")) {
            courses = CourseFiles.load(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("no coursemap/courses.tsv", e);
        }
        keys = GlxCrypto.loadKeys();
    }

    /**
     * Answers the course-map SDK's API and S3 store on {@code http} (the app's stand-in server). {@code glxTokens}
     * tells which course-map tokens the app's server issued (GLX/createGlxToken): the SDK validates the device with one.
     */
    public static void attach(HttpServer http, Predicate<String> glxTokens) {
        CourseMapStandIn s = new CourseMapStandIn(glxTokens);
        for (String host : API_HOSTS) http.createContext("/" + host + API_BASE, s::api);
        http.createContext("/" + S3_HOST + "/", s::s3);
    }

    /** A file of data/coursemap, from the test class path or the folder score.server.data names. */
    static InputStream data(String name) throws IOException {
        InputStream in = CourseMapStandIn.class.getResourceAsStream("/stubs/server/data/coursemap/" + name);
        return in != null ? in : Files.newInputStream(Path.of(System.getProperty("score.server.data", "stubs/server/data"), "coursemap", name));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private String random(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return GlxCrypto.hex(b);
    }

    // =====================================================================================
    // the API
    // =====================================================================================

    private void api(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            synchronized (this) {
                body = call(ex);
            }
        } catch (Fail f) {
            status = f.status;
            body = Json.obj("staus", f.status, "message", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = Json.obj("staus", 500, "message", e.toString());
        }
        send(ex, status, "application/json; charset=UTF-8", Json.write(body).getBytes(StandardCharsets.UTF_8), Map.of());
    }

    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private Object call(HttpExchange ex) {
        String raw = ex.getRequestURI().getRawPath();
        String path = raw.substring(ex.getHttpContext().getPath().length());
        if (!ex.getRequestMethod().equals("GET")) throw new Fail(405, "method not allowed");
        String token = header(ex, "token"), uid = header(ex, "uid");
        if (!GlxCrypto.API_KEY.equals(header(ex, "x-api-key"))) throw new Fail(403, "invalid api key");
        if (!GlxCrypto.signatureMatches(header(ex, "signature"), token, uid, "/" + path)) throw new Fail(401, "invalid signature");
        if (path.equals("device/validate")) return validate(ex, token);
        Long expiry = sessions.get(token);
        if (expiry == null || expiry < now()) throw new Fail(401, "Unauthorized");
        if (path.startsWith("sts/token/")) return sts();
        String base = "http://" + header(ex, "Host") + "/" + S3_HOST + "/" + COURSE_BUCKET + "/";
        for (String p : new String[] {"course/info/", "course/version/"}) {
            if (path.startsWith(p)) return courseInfo(course(path.substring(p.length())), base);
        }
        for (String p : new String[] {"course/check/1/", "course/check/2/", "course/free/", "course/check/project/"}) {
            if (path.startsWith(p)) return courseCheck(course(path.substring(p.length())), base);
        }
        throw new Fail(404, "not found: " + path);
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    private CourseFiles.Course course(String id) {
        CourseFiles.Course c = courses.get(URLDecoder.decode(id, StandardCharsets.UTF_8));
        if (c == null) throw new Fail(404, "no such course: " + id);
        return c;
    }

    /**
     * device/validate: ctk "1" carries the GLX token the app's server issued; ctk "0" with a nonce header a Play Integrity
     * token; ctk "0" without one the debug token of GlxInfo.json (emulators). Answers a session token, its expiry
     * and temporary storage credentials.
     */
    private Object validate(HttpExchange ex, String token) {
        String ctk = header(ex, "ctk"), nonce = header(ex, "nonce");
        boolean valid = ctk.equals("1") ? glxTokens.test(token)
                : !nonce.isEmpty() ? integrityTokenMatches(token, nonce)
                : GlxCrypto.DEBUG_TOKEN.equals(token);
        if (!valid) throw new Fail(401, "Unauthorized");
        String session = random(24);
        sessions.put(session, now() + SESSION_SECONDS);
        return Json.obj("staus", 1, "message", "success", "token", session, "expiresIn", now() + SESSION_SECONDS, "stsToken", sts());
    }

    /**
     * A Play Integrity token as the integrity stand-in answers it: Base64url JSON with the request's nonce and package,
     * and the verdicts Google's server would decrypt from a real one (app recognized, device meets integrity).
     */
    static boolean integrityTokenMatches(String token, String nonce) {
        try {
            String json = new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8).replace(" ", "");
            return json.contains("\"nonce\":\"" + nonce + "\"") && json.contains("\"requestPackageName\":\"" + GlxCrypto.BUNDLE_ID + "\"")
                    && json.contains("\"appRecognitionVerdict\":\"PLAY_RECOGNIZED\"") && json.contains("MEETS_DEVICE_INTEGRITY");
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** New temporary storage credentials: their access key id. */
    private String issue() {
        String kid = "ASIA" + random(8).toUpperCase();
        credentials.put(kid, new String[] {random(20), random(32), String.valueOf(now() + STS_SECONDS)});
        return kid;
    }

    /** New temporary storage credentials, as StsTokenResponse. */
    private Object sts() {
        String kid = issue();
        String[] c = credentials.get(kid);
        return Json.obj("staus", 1, "message", "success", "ex", Long.parseLong(c[2]), "stsTk", GlxCrypto.stsToken(kid, c[0], c[1]));
    }

    private synchronized Map<String, byte[]> files(CourseFiles.Course c) {
        return files.computeIfAbsent(c.id, id -> CourseFiles.build(c));
    }

    /** A pre-signed address of a course file in the store: valid for an hour with credentials issued here. */
    private String presigned(String base, String kid, CourseFiles.Course c, String name) {
        String key = c.id + "/" + CourseFiles.VERSION + "/" + name;
        long expires = now() + STS_SECONDS;
        return base + key + "?X-Amz-Credential=" + kid + "&X-Amz-Expires=" + expires
                + "&X-Amz-Signature=" + presignature(credentials.get(kid)[0], COURSE_BUCKET + "/" + key, expires);
    }

    static String presignature(String secret, String resource, long expires) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return GlxCrypto.hex(mac.doFinal((resource + "\n" + expires).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** course/info/ and course/version/: CourseInfoResponse. */
    private Object courseInfo(CourseFiles.Course c, String base) {
        String kid = issue();
        return Json.obj("staus", 1, "message", "success",
                "dataURL", presigned(base, kid, c, CourseFiles.COURSE_DATA), "imageURL", presigned(base, kid, c, CourseFiles.HOLE_ZIP),
                "shapeURL", "", "imageGreenURL", presigned(base, kid, c, CourseFiles.GREEN_ZIP),
                "vv1", keys.rsa(c.iv), "kk1", keys.rsa(c.key), "ver", CourseFiles.VERSION, "nm", c.name,
                "no", Integer.parseInt(c.id.replaceAll("\\D", "")), "hls", c.holes.size(), "hasGV", true,
                "ss1", keys.ss1, "gg1", keys.gg1, "uu1", keys.uu1,
                "dataExtURL", presigned(base, kid, c, CourseFiles.EXTRA_DATA), "rawImageURL", presigned(base, kid, c, CourseFiles.RAW_ZIP),
                "elvURL", presigned(base, kid, c, CourseFiles.ELEVATION));
    }

    /** course/check/...: CourseDeviceCheckResponse (the course data file and the hole images, with sizes and ETags). */
    private Object courseCheck(CourseFiles.Course c, String base) {
        Map<String, byte[]> f = files(c);
        String kid = issue();
        byte[] data = f.get(CourseFiles.COURSE_DATA), images = f.get(CourseFiles.HOLE_ZIP);
        return Json.obj("ver", CourseFiles.VERSION, "leVer", CourseFiles.VERSION, "heVer", CourseFiles.VERSION,
                "idx", c.id.replaceAll("\\D", ""), "clst", String.valueOf(c.holes.size()), "sz", data.length, "etag", md5(data),
                "url", presigned(base, kid, c, CourseFiles.COURSE_DATA), "staus", 1, "message", "success",
                "imgurl", presigned(base, kid, c, CourseFiles.HOLE_ZIP), "imgsz", String.valueOf(images.length), "imgetag", md5(images));
    }

    static String md5(byte[] b) {
        try {
            return GlxCrypto.hex(MessageDigest.getInstance("MD5").digest(b));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // =====================================================================================
    // the S3 store (GetObject, path-style: /<bucket>/<key>)
    // =====================================================================================

    private void s3(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().substring(ex.getHttpContext().getPath().length());
        Map<String, String> query = new LinkedHashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) query.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        byte[] body;
        synchronized (this) {
            String denied = authorize(ex, path, query);
            if (denied != null) {
                s3Error(ex, denied.equals("ExpiredToken") ? 400 : 403, denied, path);
                return;
            }
            body = object(URLDecoder.decode(path, StandardCharsets.UTF_8));
        }
        if (body == null) {
            s3Error(ex, 404, "NoSuchKey", path);
        } else if (ex.getRequestMethod().equals("GET")) {
            send(ex, 200, "application/octet-stream", body, Map.of("ETag", "\"" + md5(body) + "\"", "x-amz-request-id", random(8), "Last-Modified", "Mon, 01 Dec 2025 00:00:00 GMT"));
        } else {
            s3Error(ex, 405, "MethodNotAllowed", path);
        }
    }

    /** Null when the request carries credentials issued here (signed headers or a pre-signed address), else the S3 error code. */
    private String authorize(HttpExchange ex, String path, Map<String, String> query) {
        String kid = query.get("X-Amz-Credential");
        String auth = header(ex, "Authorization");
        if (kid == null && auth.startsWith("AWS4-HMAC-SHA256 Credential=")) {
            kid = auth.substring("AWS4-HMAC-SHA256 Credential=".length()).split("/")[0];
        }
        String[] c = kid == null ? null : credentials.get(kid);
        if (c == null) return "AccessDenied";
        if (Long.parseLong(c[2]) < now()) return "ExpiredToken";
        if (query.containsKey("X-Amz-Signature")) {
            long expires = Long.parseLong(query.getOrDefault("X-Amz-Expires", "0"));
            return expires >= now() && presignature(c[0], path, expires).equals(query.get("X-Amz-Signature")) ? null : "AccessDenied";
        }
        return c[1].equals(header(ex, "x-amz-security-token")) ? null : "InvalidToken";
    }

    private byte[] object(String path) {
        int slash = path.indexOf('/');
        if (slash < 0) return null;
        String bucket = path.substring(0, slash), key = path.substring(slash + 1);
        if (bucket.equals(SCORECARD_BUCKET) && key.startsWith("scorecard/") && key.endsWith(".json")) {
            CourseFiles.Course c = courses.get(key.substring(10, key.length() - 5));
            return c == null ? null : CourseFiles.scoreCard(c);
        }
        if (bucket.equals(COURSE_LIST_BUCKET) && key.startsWith("courselist/courselist_ver_") && key.endsWith(".csv")) {
            return CourseFiles.courseList(courses);
        }
        if (bucket.equals(COURSE_BUCKET)) {
            String[] k = key.split("/");
            CourseFiles.Course c = k.length == 3 && k[1].equals(CourseFiles.VERSION) ? courses.get(k[0]) : null;
            return c == null ? null : files(c).get(k[2]);
        }
        return null;
    }

    private void s3Error(HttpExchange ex, int status, String code, String resource) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + code
                + "</Message><Resource>/" + resource + "</Resource><RequestId>" + random(8) + "</RequestId><HostId>" + random(16) + "</HostId></Error>";
        send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8), Map.of());
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, Map<String, String> headers) throws IOException {
        headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }
}
