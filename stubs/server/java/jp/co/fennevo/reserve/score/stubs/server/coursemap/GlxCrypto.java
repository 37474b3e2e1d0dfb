// Part of the stand-in for the course-map SDK's servers (see CourseMapStandIn and the README)
package jp.co.fennevo.reserve.score.stubs.server.coursemap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the course-map SDK maker's side of its crypto (GLX API and course files store): the values the SDK's
 * app/log/ConfigCrypto decrypts, made the way it decrypts them, and the stand-in's own key material
 * (data/coursemap/glx-keys.properties: the RSA public key and the parts of the private key the API hands out).
 *
 * <p>As a program it prints the encrypted literals the SDK code holds ({@code literals}), or makes a new RSA key pair
 * and the private-key templates of ConfigCrypto.decryptTemplate / buildSignedTemplate ({@code keys <properties file>}):
 * {@code java -cp <classes> jp.co.fennevo.reserve.score.stubs.server.coursemap.GlxCrypto literals|keys <file>}.
 */
public final class GlxCrypto {

    // ---- the stand-in secrets the SDK holds ----
    static final String BUILT_IN_SECRET = "GlxStandInBuiltInKey";   // ConfigCrypto.buildSecretTable()
    static final String CONFIG_SECRET = "GlxStandInConfigKey";      // ConfigCrypto.buildConfigTable()
    static final String FIXED_IV_SOURCE = "GLPlayManagerGLSDKSetting";
    static final String TABLE_KEY = "GLSDKSettingGLPlayManager";
    static final String APP_SECRET = "glx-standin-app-secret";      // GlxInfo.json App_Secret
    static final String DEBUG_TOKEN = "glx-standin-debug-token";    // GlxInfo.json Debug_Token (emulators)
    static final String API_KEY = "YOUR_GLX_SDK_KEY";               // GLXManager.initialize -> x-api-key
    static final String BUNDLE_ID = "jp.co.fennevo.reserve.score";
    /** AES key and iv of the STS token (EncryptedFiles.decodeStsToken). */
    static final String STS_KEY = "GlxStsStandInKey", STS_IV = "GlxStsStandInIv0";
    /** AES key and iv of the score cards (CourseDataRepository.downloadScoreCard -> EncryptedFiles.readKeyedFile). */
    static final String SCORECARD_KEY = "GlxScoreStandIn1", SCORECARD_IV = "GlxScoreStandIv1";

    /** What the SDK's empty literals were filled with (plain text); {@link #main} prints them encrypted. */
    static final String[][] LITERALS = {
        {"ApiClient: _API_ (GlxInfo.json) and its built-in default", "https://api.golftech.example/glx/"},
        {"ApiClient: emulator base", "https://api-dev.golftech.example/glx/"},
        {"ApiClient: suffix", "v2/"},
        {"CourseRepository.fetchCourseInfo", "course/info/"},
        {"CourseRepository.fetchCourseVersion", "course/version/"},
        {"CourseRepository.validateDevice", "device/validate"},
        {"CourseRepository.fetchStsToken", "sts/token/"},
        {"CourseRequestFactory type 1", "course/check/1/"},
        {"CourseRequestFactory type 2", "course/check/2/"},
        {"CourseRequestFactory free project", "course/free/"},
        {"CourseRequestFactory project", "course/check/project/"},
        {"CourseDataRepository region", "ap-northeast-1"},
        {"CourseDataRepository score card bucket", "glx-scorecard"},
        {"CourseDataRepository course list bucket", "glx-courselist"},
        {"CourseDataRepository score card key", SCORECARD_KEY},
        {"CourseDataRepository score card iv", SCORECARD_IV},
        {"EncryptedFiles.decodeStsToken key", STS_KEY},
        {"EncryptedFiles.decodeStsToken iv", STS_IV},
        {"CourseLoader course data / ConfigCrypto.fileHashKey", CourseFiles.COURSE_DATA},
        {"CourseLoader extra data", CourseFiles.EXTRA_DATA},
        {"CourseLoader elevation", CourseFiles.ELEVATION},
        {"EncryptedFiles.readAesRootFile (green view)", CourseFiles.GREEN_DATA},
        {"EncryptedFiles.readBase64RootFile (raw images)", CourseFiles.RAW_DATA},
    };

    private GlxCrypto() {
    }

    /** ConfigCrypto.deriveKeyBytes: the text reversed, twice, the first 16 characters. */
    static byte[] derive(String s) {
        String r = new StringBuilder(s).reverse().toString();
        return (r + r).substring(0, 16).getBytes(StandardCharsets.UTF_8);
    }

    static byte[] aes(int mode, byte[] key, byte[] iv, byte[] data) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return c.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] encrypt(byte[] key, byte[] iv, byte[] data) {
        return aes(Cipher.ENCRYPT_MODE, key, iv, data);
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String b64(byte[] b) {
        return Base64.getEncoder().encodeToString(b);
    }

    static String b64(String s) {
        return b64(s.getBytes(StandardCharsets.UTF_8));
    }

    /** What ConfigCrypto.decryptWithBuiltInKey reads back as {@code plain}. */
    static String builtIn(String plain) {
        return b64(hex(encrypt(derive(BUILT_IN_SECRET), derive(FIXED_IV_SOURCE), plain.getBytes(StandardCharsets.UTF_8))));
    }

    /** gzip, then Base64: the inside of the files EncryptedFiles.readBase64AesFile and readKeyedFile read. */
    static byte[] gzipBase64(String text) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (OutputStream out = new GZIPOutputStream(bytes)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return b64(bytes.toByteArray()).getBytes(StandardCharsets.UTF_8);
    }

    /** The STS token of DeviceValidateResponse / StsTokenResponse: AES of {"kid","ks","tk"}, Base64. */
    static String stsToken(String kid, String ks, String tk) {
        String json = "{\"kid\":" + Json.quote(kid) + ",\"ks\":" + Json.quote(ks) + ",\"tk\":" + Json.quote(tk) + "}";
        return b64(encrypt(STS_KEY.getBytes(StandardCharsets.UTF_8), STS_IV.getBytes(StandardCharsets.UTF_8), json.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * ConfigCrypto.buildSignature as the API checks it: "<seconds>-<HMAC-SHA256, Base64 with + / = as - , _>" over
     * seconds + token + device id + "GET" + path, keyed with App_Secret + package + the device's table secret
     * (the config table on phones, the built-in one on emulators).
     */
    static boolean signatureMatches(String signature, String token, String uid, String path) {
        int dash = signature == null ? -1 : signature.indexOf('-');
        if (dash < 0) return false;
        String seconds = signature.substring(0, dash);
        for (String secret : new String[] {CONFIG_SECRET, BUILT_IN_SECRET}) {
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec((APP_SECRET + BUNDLE_ID + secret).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                String expected = b64(mac.doFinal((seconds + token + uid + "GET" + path).getBytes(StandardCharsets.UTF_8)))
                        .replace("+", "-").replace("/", ",").replace("=", "_");
                if (expected.equals(signature.substring(dash + 1))) return true;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // =====================================================================================
    // the RSA key of the course files
    // =====================================================================================

    /** The stand-in's key material: public key, ss1 (key of the template lines), gg1 and uu1 (the two lines it hands out). */
    static final class Keys {
        final PublicKey publicKey;
        final String ss1, gg1, uu1;

        Keys(Properties p) {
            try {
                publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(p.getProperty("publicKey"))));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            ss1 = p.getProperty("ss1");
            gg1 = p.getProperty("gg1");
            uu1 = p.getProperty("uu1");
        }

        /** kk1 / vv1 of the course info: an AES key or iv, RSA-encrypted as ConfigCrypto.rsaDecrypt reads it. */
        String rsa(byte[] plain) {
            try {
                Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                c.init(Cipher.ENCRYPT_MODE, publicKey);
                return b64(c.doFinal(plain));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static Keys loadKeys() {
        Properties p = new Properties();
        try (InputStream in = CourseMapStandIn.data("glx-keys.properties")) {
            p.load(in);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("no coursemap/glx-keys.properties", e);
        }
        return new Keys(p);
    }

    /**
     * One private-key template of ConfigCrypto: the PEM lines stored in shuffled slots, each AES-encrypted with
     * derive(ss1) and derive(tableSecret); the slots {@code first} and {@code second} hold placeholders, because the
     * app puts gg1 and uu1 (lines {@code a} and {@code b} of the PEM) there. Returns {indices literal, lines literal}.
     */
    static String[] template(List<String> pem, int a, int b, int first, int second, String ss1, String tableSecret, SecureRandom random) {
        int slotCount = second + 1;
        List<Integer> free = new ArrayList<>();
        for (int i = 0; i < slotCount; i++) if (i != first && i != second) free.add(i);
        Collections.shuffle(free, random);
        String[] slots = new String[slotCount];
        Arrays.fill(slots, "");
        StringBuilder indices = new StringBuilder();
        int next = 0;
        for (int line = 0; line < pem.size(); line++) {
            int slot = line == a ? first : line == b ? second : free.get(next++);
            slots[slot] = slot == first || slot == second ? "00"
                    : hex(encrypt(derive(ss1), derive(tableSecret), pem.get(line).getBytes(StandardCharsets.UTF_8)));
            indices.append(hex(encrypt(derive(tableSecret), derive(FIXED_IV_SOURCE), String.valueOf(slot).getBytes(StandardCharsets.UTF_8)))).append('&');
        }
        return new String[] {b64(indices.toString()), b64(String.join("&", slots))};
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 1 && args[0].equals("keys")) {
            SecureRandom random = new SecureRandom();
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048, random);
            KeyPair pair = g.generateKeyPair();
            String body = b64(pair.getPrivate().getEncoded());
            List<String> pem = new ArrayList<>();
            pem.add("-----BEGIN PRIVATE KEY-----");
            for (int i = 0; i < body.length(); i += 64) pem.add(body.substring(i, Math.min(body.length(), i + 64)));
            pem.add("-----END PRIVATE KEY-----");
            int a = 5, b = pem.size() - 6;
            byte[] ssBytes = new byte[18];
            random.nextBytes(ssBytes);
            String ss1 = Base64.getUrlEncoder().withoutPadding().encodeToString(ssBytes);
            String[] phone = template(pem, a, b, 14, 32, ss1, CONFIG_SECRET, random);
            String[] emulator = template(pem, a, b, 10, 31, ss1, BUILT_IN_SECRET, random);
            System.out.println("ConfigCrypto.decryptTemplate indices: " + phone[0]);
            System.out.println("ConfigCrypto.decryptTemplate lines:   " + phone[1]);
            System.out.println("ConfigCrypto.buildSignedTemplate indices: " + emulator[0]);
            System.out.println("ConfigCrypto.buildSignedTemplate lines:   " + emulator[1]);
            Properties p = new Properties();
            p.setProperty("publicKey", b64(pair.getPublic().getEncoded()));
            p.setProperty("ss1", ss1);
            p.setProperty("gg1", pem.get(a));
            p.setProperty("uu1", pem.get(b));
            try (OutputStream out = Files.newOutputStream(Path.of(args[1]))) {
                p.store(out, "GLX stand-in: RSA public key of the course-file keys, and ss1/gg1/uu1 of the course info (GlxCrypto keys)");
            }
            return;
        }
        for (String[] l : LITERALS) System.out.println(l[0] + " = \"" + l[1] + "\": " + builtIn(l[1]));
        System.out.println("GlxInfo.json App_Secret: v1&l" + b64(hex(encrypt(derive(BUILT_IN_SECRET), derive(API_KEY), APP_SECRET.getBytes(StandardCharsets.UTF_8)))));
        System.out.println("GlxInfo.json Debug_Token: v1&l" + b64(hex(encrypt(derive(BUILT_IN_SECRET), derive(API_KEY), DEBUG_TOKEN.getBytes(StandardCharsets.UTF_8)))));
    }
}
