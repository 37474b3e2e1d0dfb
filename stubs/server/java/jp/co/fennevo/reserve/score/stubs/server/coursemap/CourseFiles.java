// Part of the stand-in for the course-map SDK's servers (see CourseMapStandIn and the README)
package jp.co.fennevo.reserve.score.stubs.server.coursemap;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Part of the course-map stand-in: makes the course files of the GLX course files store from the compact description
 * in data/coursemap/courses.tsv (the courses of ScoreApp.db), in the formats and encryption the SDK's readers take
 * (app/datasource/CourseLoader, app/crypto/EncryptedFiles, app/geo/ShapeReader, the com.galtavel.golftech models):
 * <ul>
 * <li>{@value #COURSE_DATA}: CourseData JSON (tee boxes; per hole par, handicap, heading, image map, placemarks t1..t3 /
 * g (gR) / r / bunkers b1 b2, green rings gPts, tee boxes tPts), gzip, Base64, AES;</li>
 * <li>{@value #EXTRA_DATA}: CourseExtraData JSON (fairway fPts, bunkers bPts, trees trPts), the same way;</li>
 * <li>{@value #ELEVATION}: ElevationData JSON ([lon, lat, altitude] points over each hole), AES;</li>
 * <li>{@value #HOLE_ZIP}: per hole &lt;n&gt;.jpg (the hole image, green at the top) and H&lt;n&gt;.shp (the hole outline as an
 * ESRI polygon in lon/lat), each AES;</li>
 * <li>{@value #GREEN_ZIP}: {@value #GREEN_DATA} (GreenTLBR list) and Hole&lt;n&gt;_Contour.png / _Heatmap.png, each AES;</li>
 * <li>{@value #RAW_ZIP}: {@value #RAW_DATA} (RawTLBR, gzip, Base64, AES) and the north-up raw images &lt;n&gt;.jpg, AES;</li>
 * <li>the score card (gzip, Base64, AES with GlxCrypto.SCORECARD_KEY/IV) and the course list CSV.</li>
 * </ul>
 * AES is AES/CBC/PKCS5Padding with the course's key and iv (from its id); the API hands both out RSA-encrypted (kk1, vv1).
 * The holes are laid out straight from the back tee to the green, the tee-to-green distances being the yardages.
 */
final class CourseFiles {

    static final String COURSE_DATA = "CourseData.dat", EXTRA_DATA = "CourseExtData.dat", ELEVATION = "Elevation.dat",
            GREEN_DATA = "GreenData.dat", RAW_DATA = "RawData.dat";
    static final String HOLE_ZIP = "HoleImages.zip", GREEN_ZIP = "GreenImages.zip", RAW_ZIP = "RawImages.zip";
    static final String VERSION = "1.0";
    static final double YARD = 0.9144;
    /** Metres per pixel of the hole images; their width in pixels; the size of the raw (north-up) images. */
    static final double SCALE = 1.25;
    static final int WIDTH = 160, RAW = 256;

    static final class Course {
        String id, name, state;
        double lat, lon;
        int greens;
        final List<String[]> tees = new ArrayList<>();  // tee_no, name, rating
        final List<int[]> holes = new ArrayList<>();    // holeno, par, hdcp, yards of tee 1, 2, 3
        byte[] key, iv;
    }

    /** The courses of courses.tsv by GLX id. */
    static Map<String, Course> load(String text) {
        Map<String, Course> courses = new LinkedHashMap<>();
        for (String line : text.split("\n")) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.replace("\r", "").split("\t");
            if (f[0].equals("course")) {
                Course c = new Course();
                c.id = f[1];
                c.lat = Double.parseDouble(f[2]);
                c.lon = Double.parseDouble(f[3]);
                c.greens = Integer.parseInt(f[4]);
                c.state = f[5];
                c.name = f[6];
                byte[] h = GlxCrypto.sha256("glx-standin-course:" + c.id);
                c.key = Arrays.copyOfRange(h, 0, 16);
                c.iv = Arrays.copyOfRange(h, 16, 32);
                courses.put(c.id, c);
            } else if (f[0].equals("tee")) {
                courses.get(f[1]).tees.add(new String[] {f[2], f[3], f[4]});
            } else if (f[0].equals("hole")) {
                int[] h = new int[f.length - 2];
                for (int i = 2; i < f.length; i++) h[i - 2] = Integer.parseInt(f[i]);
                courses.get(f[1]).holes.add(h);
            }
        }
        return courses;
    }

    /**
     * One hole's layout in metres: a = along the hole (toward the green, 0 at the main green's centre), c = across
     * (to the right of the line of play).
     */
    static final class Hole {
        final Course course;
        final int no, par, hdcp;
        final int[] yards;
        final double length, beta, ge, gn, ue, un, ve, vn, mLat, mLon, aMin, aMax, aO, mainC;
        final int w, h, s;

        Hole(Course course, int[] row) {
            this.course = course;
            no = row[0];
            par = row[1];
            hdcp = row[2];
            yards = Arrays.copyOfRange(row, 3, row.length);
            length = yards[0] * YARD;
            int rows = (course.holes.size() + 5) / 6;
            double me = ((no - 1) % 6 - 2.5) * 170, mn = ((no - 1) / 6 - (rows - 1) / 2.0) * 700;
            beta = (((no % 2 == 1 ? 0 : 180) + (no * 23) % 41 - 20) + 360) % 360;
            ue = Math.sin(Math.toRadians(beta));
            un = Math.cos(Math.toRadians(beta));
            ve = un;
            vn = -ue;
            ge = me + ue * length / 2;
            gn = mn + un * length / 2;
            double phi = Math.toRadians(course.lat);
            mLat = 111132.92 - 559.82 * Math.cos(2 * phi) + 1.175 * Math.cos(4 * phi);
            mLon = 111412.84 * Math.cos(phi) - 93.5 * Math.cos(3 * phi);
            mainC = course.greens == 2 ? -15 : 0;
            aMin = -(length + 15);
            aMax = 28;
            aO = (aMin + aMax) / 2;
            w = WIDTH;
            h = even((aMax - aMin + 20) / SCALE);
            s = even(Math.hypot(w, h)) + 2;
        }

        static int even(double v) {
            int i = (int) Math.ceil(v);
            return i + (i & 1);
        }

        double east(double a, double c) {
            return ge + ue * a + ve * c;
        }

        double north(double a, double c) {
            return gn + un * a + vn * c;
        }

        /** [lon, lat] of a point, as the GLX files hold coordinates. */
        List<Double> geo(double a, double c) {
            return lonLat(east(a, c), north(a, c));
        }

        List<Double> lonLat(double e, double n) {
            return List.of(course.lon + e / mLon, course.lat + n / mLat);
        }

        /** Heading of the hole image: rotating the north-up image by it puts the green at the top (CourseLoader.toScreenPoint). */
        double heading() {
            return (360 - beta) % 360;
        }

        double altitude(double a, double c) {
            return 40 + (no * 7) % 30 + 0.018 * (a + length) + 1.5 * Math.sin(c / 15 + no);
        }

        /** Corners of the north-up square the image map (tlbr) names: [top left, bottom right] as [lon, lat]. */
        List<List<Double>> box() {
            double half = s * SCALE / 2, oe = east(aO, 0), on = north(aO, 0);
            return List.of(lonLat(oe - half, on + half), lonLat(oe + half, on - half));
        }

        // ---- features, as rings of (a, c) ----
        List<double[]> ellipse(double a0, double c0, double ra, double rc, int n) {
            List<double[]> ring = new ArrayList<>();
            for (int i = 0; i <= n; i++) {
                double t = 2 * Math.PI * (i % n) / n;
                ring.add(new double[] {a0 + ra * Math.cos(t), c0 + rc * Math.sin(t)});
            }
            return ring;
        }

        List<double[]> rect(double a0, double a1, double c0, double c1) {
            return List.of(new double[] {a0, c0}, new double[] {a1, c0}, new double[] {a1, c1}, new double[] {a0, c1}, new double[] {a0, c0});
        }

        List<double[]> green(boolean sub) {
            return ellipse(0, sub ? 15 : mainC, 15, 12, 24);
        }

        List<double[]> outline() {
            double half = course.greens == 2 ? 50 : 45;
            return rect(aMin, aMax, -half, half);
        }

        List<double[]> fairway() {
            return par >= 4 ? rect(-(length - 90), -18, -17, 17) : null;
        }

        /** Bunkers: b1 beside the main green, b2 in the landing area of the longer holes. */
        List<double[]> bunkers() {
            List<double[]> b = new ArrayList<>();
            b.add(new double[] {-4, mainC - 22});
            if (length > 300) b.add(new double[] {-(length - 230), 22});
            return b;
        }

        double teeA(int i) {
            return -yards[i] * YARD;
        }

        List<double[]> trees() {
            List<double[]> t = new ArrayList<>();
            for (double a = aMin + 40; a < -40; a += 70) t.add(new double[] {a, (t.size() % 2 == 0 ? -1 : 1) * 38});
            return t;
        }

        List<List<Double>> ring(List<double[]> pts) {
            List<List<Double>> r = new ArrayList<>();
            for (double[] p : pts) r.add(geo(p[0], p[1]));
            return r;
        }

        Map<String, Object> mark(String name, double a, double c) {
            return Json.obj("alt", Math.round(altitude(a, c) * 10) / 10.0, "n", name, "pt", geo(a, c));
        }

        /** One entry of CourseData.hls. */
        Map<String, Object> data() {
            List<Object> marks = new ArrayList<>();
            List<Object> tees = new ArrayList<>();
            for (int i = 0; i < yards.length; i++) {
                marks.add(mark("t" + (i + 1), teeA(i), 0));
                tees.add(List.of(geo(teeA(i) + 5, -7), geo(teeA(i) - 5, 7))); // front left, back right
            }
            marks.add(mark("g", 0, mainC));
            if (course.greens == 2) marks.add(mark("gR", 0, 15));
            marks.add(mark("r", -40, 0));
            List<double[]> b = bunkers();
            for (int i = 0; i < b.size(); i++) marks.add(mark("b" + (i + 1), b.get(i)[0], b.get(i)[1]));
            List<Object> greens = new ArrayList<>();
            greens.add(ring(green(false)));
            if (course.greens == 2) greens.add(ring(green(true)));
            List<List<Double>> box = box();
            return Json.obj("gw", (int) Math.round(30 / YARD), "h", hdcp, "ha", heading(), "hl", no, "p", par,
                    "tlbr", Json.obj("adjPt", List.of(s / 2 - w / 2, s / 2 - h / 2), "br", box.get(1), "sz", List.of(s, s), "tl", box.get(0)),
                    "pl", marks, "gPts", greens, "tPts", tees);
        }

        /** One entry of CourseExtraData.hls. */
        Map<String, Object> extra() {
            List<Object> bunkers = new ArrayList<>();
            for (double[] b : bunkers()) bunkers.add(ring(ellipse(b[0], b[1], 8, 5, 12)));
            List<Object> trees = new ArrayList<>();
            for (double[] t : trees()) trees.add(Json.obj("ag", 0, "pt", geo(t[0], t[1])));
            return Json.obj("hl", no, "fPts", fairway() == null ? List.of() : List.of(ring(fairway())), "wPts", List.of(),
                    "bPts", bunkers, "brPts", List.of(), "pPts", List.of(), "trPts", trees);
        }

        /** Draws the hole with a mapping from (a, c) to pixels. */
        void draw(Graphics2D g, BiFunction<Double, Double, double[]> px, double pxPerMetre) {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(new Color(58, 104, 48));
            g.fillRect(0, 0, 4096, 4096);
            fill(g, px, outline(), new Color(84, 142, 62));
            if (fairway() != null) fill(g, px, fairway(), new Color(118, 184, 86));
            for (double[] b : bunkers()) fill(g, px, ellipse(b[0], b[1], 8, 5, 12), new Color(232, 216, 164));
            fill(g, px, green(false), new Color(72, 204, 96));
            if (course.greens == 2) fill(g, px, green(true), new Color(72, 204, 96));
            for (int i = 0; i < yards.length; i++) fill(g, px, rect(teeA(i) - 5, teeA(i) + 5, -7, 7), new Color(96, 176, 84));
            g.setColor(new Color(28, 74, 30));
            for (double[] t : trees()) {
                double[] p = px.apply(t[0], t[1]);
                double r = 6 * pxPerMetre;
                g.fill(new Ellipse2D.Double(p[0] - r, p[1] - r, 2 * r, 2 * r));
            }
            g.setColor(Color.WHITE);
            g.setStroke(new BasicStroke(1.5f));
            double[] pin = px.apply(0.0, mainC);
            g.draw(new Ellipse2D.Double(pin[0] - 2, pin[1] - 2, 4, 4));
        }

        static void fill(Graphics2D g, BiFunction<Double, Double, double[]> px, List<double[]> ring, Color color) {
            Path2D.Double path = new Path2D.Double();
            for (int i = 0; i < ring.size(); i++) {
                double[] p = px.apply(ring.get(i)[0], ring.get(i)[1]);
                if (i == 0) path.moveTo(p[0], p[1]);
                else path.lineTo(p[0], p[1]);
            }
            path.closePath();
            g.setColor(color);
            g.fill(path);
        }

        /** The hole image: green at the top, 1/SCALE pixels per metre, centred on the hole. */
        byte[] image() {
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            draw(g, (a, c) -> new double[] {w / 2.0 + c / SCALE, h / 2.0 - (a - aO) / SCALE}, 1 / SCALE);
            g.dispose();
            return encode(img, "jpg");
        }

        /** The raw image: the north-up square of the image map, RAW pixels wide. */
        byte[] rawImage() {
            BufferedImage img = new BufferedImage(RAW, RAW, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            double side = s * SCALE, oe = east(aO, 0), on = north(aO, 0);
            draw(g, (a, c) -> new double[] {((east(a, c) - oe) / side + 0.5) * RAW, (-(north(a, c) - on) / side + 0.5) * RAW}, RAW / side);
            g.dispose();
            return encode(img, "jpg");
        }

        /** The green's overlay (contour lines or slope heat map) over the north-up 40 m square of GreenData. */
        byte[] greenImage(boolean contour) {
            int n = 96;
            BufferedImage img = new BufferedImage(n, n, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            double ce = east(0, mainC), cn = north(0, mainC);
            BiFunction<Double, Double, double[]> px = (a, c) -> new double[] {((east(a, c) - ce) / 40 + 0.5) * n, (-(north(a, c) - cn) / 40 + 0.5) * n};
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            for (int k = 5; k >= 1; k--) {
                List<double[]> ring = ellipse(-2 * (5 - k), mainC, 3 * k, 2.4 * k, 24);
                if (contour) {
                    Path2D.Double path = new Path2D.Double();
                    for (int i = 0; i < ring.size(); i++) {
                        double[] p = px.apply(ring.get(i)[0], ring.get(i)[1]);
                        if (i == 0) path.moveTo(p[0], p[1]);
                        else path.lineTo(p[0], p[1]);
                    }
                    g.setColor(new Color(255, 255, 255, 200));
                    g.draw(path);
                } else {
                    fill(g, px, ring, new Color(255, 40 * k, 0, 120));
                }
            }
            g.dispose();
            return encode(img, "png");
        }

        /** H&lt;n&gt;.shp: the hole outline as a one-record ESRI polygon (x = lon, y = lat). */
        byte[] shape() {
            List<List<Double>> ring = ring(outline());
            double[] bb = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
            for (List<Double> p : ring) {
                bb[0] = Math.min(bb[0], p.get(0));
                bb[1] = Math.min(bb[1], p.get(1));
                bb[2] = Math.max(bb[2], p.get(0));
                bb[3] = Math.max(bb[3], p.get(1));
            }
            int content = 4 + 32 + 4 + 4 + 4 + 16 * ring.size();
            ByteBuffer b = ByteBuffer.allocate(100 + 8 + content);
            b.order(ByteOrder.BIG_ENDIAN).putInt(9994).putInt(0).putInt(0).putInt(0).putInt(0).putInt(0).putInt(b.capacity() / 2);
            b.order(ByteOrder.LITTLE_ENDIAN).putInt(1000).putInt(5);
            for (double v : bb) b.putDouble(v);
            b.putDouble(0).putDouble(0).putDouble(0).putDouble(0);
            b.order(ByteOrder.BIG_ENDIAN).putInt(1).putInt(content / 2);
            b.order(ByteOrder.LITTLE_ENDIAN).putInt(5);
            for (double v : bb) b.putDouble(v);
            b.putInt(1).putInt(ring.size()).putInt(0);
            for (List<Double> p : ring) b.putDouble(p.get(0)).putDouble(p.get(1)); // clockwise, closed
            return b.array();
        }
    }

    static byte[] encode(BufferedImage img, String format) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, format, out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static List<Hole> holes(Course c) {
        List<Hole> holes = new ArrayList<>();
        for (int[] row : c.holes) holes.add(new Hole(c, row));
        return holes;
    }

    /** All files of one course by file name (the names the course info's URLs end in). */
    static Map<String, byte[]> build(Course c) {
        List<Hole> holes = holes(c);
        List<Object> teeBoxes = new ArrayList<>(), data = new ArrayList<>(), extra = new ArrayList<>(), elevation = new ArrayList<>(),
                greens = new ArrayList<>(), raw = new ArrayList<>();
        for (String[] t : c.tees) teeBoxes.add(Json.obj("nm", t[1], "rt", Double.parseDouble(t[2]), "sl", 113, "wrt", 0, "wsl", 0));
        Map<String, byte[]> holeZip = new LinkedHashMap<>(), greenZip = new LinkedHashMap<>(), rawZip = new LinkedHashMap<>();
        for (Hole h : holes) {
            data.add(h.data());
            extra.add(h.extra());
            for (double a = h.aMin; a <= h.aMax; a += 25) {
                for (double cc = -40; cc <= 40; cc += 20) {
                    List<Double> p = h.geo(a, cc);
                    elevation.add(List.of(p.get(0), p.get(1), Math.round(h.altitude(a, cc) * 10) / 10.0));
                }
            }
            List<Double> lt = h.lonLat(h.east(0, h.mainC) - 20, h.north(0, h.mainC) + 20), rb = h.lonLat(h.east(0, h.mainC) + 20, h.north(0, h.mainC) - 20);
            greens.add(Json.obj("Hole", h.no, "TopLeftLat", lt.get(1), "TopLeftLon", lt.get(0), "BottomRightLat", rb.get(1), "BottomRightLon", rb.get(0)));
            List<List<Double>> box = h.box();
            raw.add(Json.obj("hole", h.no, "angle", h.heading(), "tl", box.get(0), "br", box.get(1)));
            holeZip.put(h.no + ".jpg", aes(c, h.image()));
            holeZip.put("H" + h.no + ".shp", aes(c, h.shape()));
            greenZip.put("Hole" + h.no + "_Contour.png", aes(c, h.greenImage(true)));
            greenZip.put("Hole" + h.no + "_Heatmap.png", aes(c, h.greenImage(false)));
            rawZip.put(h.no + ".jpg", aes(c, h.rawImage()));
        }
        greenZip.put(GREEN_DATA, aes(c, Json.write(greens).getBytes(StandardCharsets.UTF_8)));
        rawZip.put(RAW_DATA, aes(c, GlxCrypto.gzipBase64(Json.write(Json.obj("id", c.id, "ver", VERSION, "isC", false, "hls", raw)))));
        Map<String, byte[]> files = new LinkedHashMap<>();
        files.put(COURSE_DATA, aes(c, GlxCrypto.gzipBase64(Json.write(Json.obj("id", c.id, "TeeBox", teeBoxes, "hls", data, "ver", VERSION)))));
        files.put(EXTRA_DATA, aes(c, GlxCrypto.gzipBase64(Json.write(Json.obj("id", c.id, "hls", extra, "ver", VERSION, "isC", false)))));
        files.put(ELEVATION, aes(c, Json.write(Json.obj("coordinates", elevation)).getBytes(StandardCharsets.UTF_8)));
        files.put(HOLE_ZIP, zip(holeZip));
        files.put(GREEN_ZIP, zip(greenZip));
        files.put(RAW_ZIP, zip(rawZip));
        return files;
    }

    /** The score card of CourseDataRepository.downloadScoreCard (ScoreCardInfo JSON, gzip, Base64, AES). */
    static byte[] scoreCard(Course c) {
        List<Object> holes = new ArrayList<>(), teeBoxes = new ArrayList<>();
        for (int[] h : c.holes) holes.add(Json.obj("hl", h[0], "p", h[1], "h", h[2]));
        for (String[] t : c.tees) teeBoxes.add(Json.obj("nm", t[1], "rt", Double.parseDouble(t[2]), "sl", 113.0, "wrt", 0.0, "wsl", 0.0));
        String json = Json.write(Json.obj("id", c.id, "ver", VERSION, "isC", false, "hls", holes, "TeeBox", teeBoxes));
        return GlxCrypto.encrypt(GlxCrypto.SCORECARD_KEY.getBytes(StandardCharsets.UTF_8), GlxCrypto.SCORECARD_IV.getBytes(StandardCharsets.UTF_8), GlxCrypto.gzipBase64(json));
    }

    /** The course list of CourseDataRepository.downloadCourseList: a header, then ID, Ver, Country, State. */
    static byte[] courseList(Map<String, Course> courses) {
        StringBuilder sb = new StringBuilder("ID,Ver,Country,State\n");
        for (Course c : courses.values()) sb.append(c.id).append(',').append(VERSION).append(",JP,").append(c.state).append('\n');
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    static byte[] aes(Course c, byte[] plain) {
        return GlxCrypto.encrypt(c.key, c.iv, plain);
    }

    static byte[] zip(Map<String, byte[]> entries) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(bytes)) {
                for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                    z.putNextEntry(new ZipEntry(e.getKey()));
                    z.write(e.getValue());
                    z.closeEntry();
                }
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
