import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Makes the app's placeholder art from buildtool/placeholder-art.tsv: one plain shape a drawable, in a colour, with
 * the word or digit the control stands for where it has one (the word taken from res/values/strings.xml when the row
 * names a string). Not part of the build: the PNGs and XML it writes are committed, so the build needs no font.
 *
 *   java -Djava.awt.headless=true buildtool/PlaceholderArt.java [font.ttf]
 *
 * from the checkout root; the font (default: the machine's Japanese gothic, e.g. Debian's fonts-ipafont-gothic) must
 * hold the Japanese words. A row of the table:
 *
 *   name  folder  width  height  shape  fill  text  textColour
 *
 * folder: drawable (1 px a dp) or drawable-xxhdpi (3 px a dp); width and height in dp, width 0 fits the text;
 * shape: rect, round, oval, up, down, left, right (triangles pointing there), diamond, none (text alone) or fill
 * (an XML shape that fills its view: fill colour, textColour its 1 dp border or -); text: -, a literal or
 * @string/name. Colours #RRGGBB or #AARRGGBB.
 */
public class PlaceholderArt {

    public static void main(String[] args) throws Exception {
        String fontPath = args.length > 0 ? args[0] : "/usr/share/fonts/truetype/fonts-japanese-gothic.ttf";
        Font font = Font.createFont(Font.TRUETYPE_FONT, new File(fontPath));
        Map<String, String> strings = readStrings(Path.of("src/main/res/values/strings.xml"));
        List<String> lines = Files.readAllLines(Path.of("buildtool/placeholder-art.tsv"), StandardCharsets.UTF_8);
        int count = 0;
        for (String line : lines) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] cells = line.split("\t");
            String name = cells[0];
            String folder = cells[1];
            int width = Integer.parseInt(cells[2]);
            int height = Integer.parseInt(cells[3]);
            String shape = cells[4];
            String fill = cells[5];
            String text = cells.length > 6 ? cells[6] : "-";
            String textColour = cells.length > 7 ? cells[7] : "#1A1A1A";
            if (text.startsWith("@string/")) {
                text = strings.get(text.substring("@string/".length()));
                if (text == null) throw new IllegalArgumentException("no such string: " + cells[6]);
            }
            Path dir = Path.of("src/main/res", folder);
            Files.createDirectories(dir);
            if (shape.equals("fill")) {
                Files.writeString(dir.resolve(name + ".xml"), shapeXml(fill, textColour));
            } else {
                int scale = folder.endsWith("xxhdpi") ? 3 : 1;
                BufferedImage image = draw(font, width, height, shape, colour(fill),
                        text.equals("-") ? null : text, colour(textColour.equals("-") ? "#1A1A1A" : textColour), scale);
                ImageIO.write(image, "png", dir.resolve(name + ".png").toFile());
            }
            count++;
        }
        System.out.println(count + " drawables written");
    }

    static String shapeXml(String fill, String stroke) {
        String border = stroke.equals("-") ? ""
                : "    <stroke android:width=\"1dp\" android:color=\"" + stroke + "\" />\n";
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<!-- Placeholder art (buildtool/PlaceholderArt.java): fills its view. -->\n"
                + "<shape xmlns:android=\"http://schemas.android.com/apk/res/android\" android:shape=\"rectangle\">\n"
                + "    <solid android:color=\"" + fill + "\" />\n" + border + "</shape>\n";
    }

    static BufferedImage draw(Font baseFont, int widthDp, int heightDp, String shape, Color fill, String text,
            Color textColour, int scale) {
        int height = heightDp * scale;
        // A digit or sign takes half the height, a word at most 16 dp.
        float size = text != null && text.length() <= 2 ? height * 0.5f : Math.min(height * 0.6f, 16f * scale);
        Font font = baseFont.deriveFont(Font.PLAIN, size);
        BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        FontMetrics metrics = probe.createGraphics().getFontMetrics(font);
        int width = widthDp * scale;
        if (text != null && width == 0) width = metrics.stringWidth(text) + 12 * scale;
        if (text != null) {
            // Shrinks the word until it fits the shape with a margin.
            while (metrics.stringWidth(text) > width - 6 * scale && font.getSize2D() > 6 * scale) {
                font = font.deriveFont(font.getSize2D() - 1);
                metrics = probe.createGraphics().getFontMetrics(font);
            }
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        Shape outline = outline(shape, width, height, scale);
        if (outline != null) {
            g.setColor(fill);
            g.fill(outline);
        }
        if (text != null) {
            g.setFont(font);
            g.setColor(textColour);
            int x = (width - metrics.stringWidth(text)) / 2;
            int y = (height - metrics.getAscent() - metrics.getDescent()) / 2 + metrics.getAscent();
            g.drawString(text, x, y);
        }
        g.dispose();
        return image;
    }

    static Shape outline(String shape, int w, int h, int scale) {
        switch (shape) {
            case "rect": return new Rectangle2D.Float(0, 0, w, h);
            case "round": return new RoundRectangle2D.Float(0, 0, w, h, 10 * scale, 10 * scale);
            case "oval": return new Ellipse2D.Float(0, 0, w, h);
            case "up": return new Polygon(new int[] {w / 2, w, 0}, new int[] {0, h, h}, 3);
            case "down": return new Polygon(new int[] {0, w, w / 2}, new int[] {0, 0, h}, 3);
            case "left": return new Polygon(new int[] {w, w, 0}, new int[] {0, h, h / 2}, 3);
            case "right": return new Polygon(new int[] {0, w, 0}, new int[] {0, h / 2, h}, 3);
            case "diamond": return new Polygon(new int[] {w / 2, w, w / 2, 0}, new int[] {0, h / 2, h, h / 2}, 4);
            case "none": return null;
            default: throw new IllegalArgumentException("no such shape: " + shape);
        }
    }

    static Color colour(String hex) {
        long value = Long.parseLong(hex.substring(1), 16);
        return hex.length() == 7 ? new Color((int) value) : new Color((int) value, true);
    }

    static Map<String, String> readStrings(Path file) throws Exception {
        Map<String, String> strings = new HashMap<>();
        Matcher m = Pattern.compile("<string name=\"(\\w+)\"[^>]*>([^<]*)</string>").matcher(Files.readString(file));
        while (m.find()) strings.put(m.group(1), m.group(2).replace("\\n", " ").replace("\\'", "'"));
        return strings;
    }
}
