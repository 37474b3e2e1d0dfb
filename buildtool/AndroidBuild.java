/*
 * Reads the AAR lists in target, unpacks each runtime AAR's jars into classes and its filtered,
 * rewritten res into aar-res, and unpacks each test-only AAR's jars into test-classes. It then
 * links the source trees, runs aapt over the app res and the library res, and points the test
 * config at the results. A stamp built from both AAR lists and a hash of this program decides
 * whether the unpacked output is rebuilt. unpack still runs on every call, because it also gathers
 * the res folders and packages that aapt needs. main sets base and target first, and aars,
 * linkSources and aapt resolve their paths against them.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android steps of the Maven build (run by exec-maven-plugin as a single-file program):
 * unpacks the AARs' classes and res, links the sources that are in the build into target/src-in-build,
 * runs Debian's aapt to make R and the resource apk, and writes Robolectric's test config.
 * Arguments are key=value: base, target, package, framework, leftOut.
 */
public class AndroidBuild {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>();
        // Each argument is split at its first '=', so a value may itself hold '='. An argument
        // with no '=' makes substring throw, and a repeated key keeps its last value.
        for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
        base = Paths.get(a.get("base"));
        target = Paths.get(a.get("target"));
        List<Path> runtime = aars("aar-runtime.txt"), test = aars("aar-test.txt");
        // Test AARs that also sit on the runtime list are dropped, so each AAR is unpacked once
        // and its classes land only in classes.
        test.removeAll(runtime);
        Path resRoot = target.resolve("aar-res");
        List<String> extraPackages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        // The stamp changes when either list changes in content or order, or when this source text
        // is edited.
        String stamp = runtime + "|" + test + "|" + Files.readString(base.resolve("buildtool/AndroidBuild.java")).hashCode();
        Path stampFile = target.resolve("aar.stamp");
        boolean fresh = !Files.exists(stampFile) || !Files.readString(stampFile).equals(stamp);
        // When the stamp is missing or differs, the three output folders are wiped, so nothing
        // from an AAR that has since been removed stays behind.
        if (fresh) for (String d : List.of("aar-res", "classes", "test-classes")) deleteTree(target.resolve(d));
        // This runs even when not fresh: unpack then writes nothing but still fills resDirs and
        // extraPackages.
        for (Path aar : runtime) unpack(aar, target.resolve("classes"), resRoot, resDirs, extraPackages, fresh);
        // With null res arguments, unpack skips res and returns right after the jars, so test-only
        // AARs add nothing to aapt.
        for (Path aar : test) unpack(aar, target.resolve("test-classes"), null, null, null, fresh);
        // The stamp is written only after every unpack has returned. A failed unpack therefore
        // leaves the old stamp, or none, and the next run is fresh again.
        Files.writeString(stampFile, stamp);
        linkSources(a.getOrDefault("leftOut", ""));
        aapt(a.get("framework"), a.get("package"), resDirs, extraPackages);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + a.get("package") + "\n");
    }

    static List<Path> aars(String name) throws IOException {
        Path f = target.resolve(name);
        if (!Files.exists(f)) return new ArrayList<>();
        // A missing list file means no AARs. Otherwise the paths are split on the platform path
        // separator, anything not ending in .aar is dropped, and a mutable list is returned for
        // removeAll.
        return Arrays.stream(Files.readString(f).trim().split(File.pathSeparator))
                .filter(s -> s.endsWith(".aar")).map(Paths::get).collect(Collectors.toCollection(ArrayList::new));
    }

    /** classes.jar and libs/*.jar into classesDir; res/ into resRoot/<group>_<artifact>. */
    static void unpack(Path aar, Path classesDir, Path resRoot, List<Path> resDirs, List<String> extraPackages,
                       boolean fresh) throws IOException {
        // This relies on the repository layout group/artifact/version/file.aar, where group is the
        // last folder of the group path. For example, .../com/example/lib/1.0/lib-1.0.aar gives
        // the folder example_lib.
        Path versionDir = aar.getParent(), artifactDir = versionDir.getParent();
        String group = artifactDir.getParent().getFileName().toString();
        String folder = group + "_" + artifactDir.getFileName();
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            String manifest = null, rTxt = null;
            Map<String, String> macros = new HashMap<>();
            // The first pass collects every macro from res/values*.xml, so the second pass can
            // inline them whatever order the files come in. A repeated macro name keeps its later
            // value.
            for (ZipEntry e : Collections.list(zip.entries()))
                if (e.getName().startsWith("res/values") && e.getName().endsWith(".xml"))
                    try (InputStream in = zip.getInputStream(e)) {
                        Matcher m = MACRO.matcher(new String(in.readAllBytes(), "UTF-8"));
                        while (m.find()) macros.put(m.group(1), m.group(2).trim());
                    }
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // Jars are extracted only when fresh; otherwise the classes from the earlier run
                // are still in place.
                if (fresh && (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) {
                    try (InputStream in = zip.getInputStream(e)) { unzipJar(in, classesDir); }
                } else if (resRoot != null && n.startsWith("res/") && !newerThanFramework(n)) {
                    Path out = resRoot.resolve(folder).resolve(n);
                    if (fresh) {
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            byte[] data = in.readAllBytes();
                            // Only XML is rewritten; images and other binary files are copied byte
                            // for byte.
                            if (n.endsWith(".xml")) data = rewriteRes(n, new String(data, "UTF-8"), macros).getBytes("UTF-8");
                            Files.write(out, data);
                        }
                    }
                } else if (n.equals("AndroidManifest.xml")) {
                    try (InputStream in = zip.getInputStream(e)) { manifest = new String(in.readAllBytes(), "UTF-8"); }
                } else if (n.equals("R.txt")) {
                    try (InputStream in = zip.getInputStream(e)) { rTxt = new String(in.readAllBytes(), "UTF-8"); }
                }
            }
            // Test AARs stop here, so their manifest and R.txt are never used.
            if (resRoot == null) return;
            Path res = resRoot.resolve(folder).resolve("res");
            // The folder is added only if some res was written, now or on an earlier fresh run.
            if (Files.isDirectory(res)) resDirs.add(res);
            if (rTxt != null && !rTxt.isBlank() && manifest != null) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                // A package is added only for an AAR with a non-blank R.txt and a package
                // attribute, and each package is added once.
                if (m.find() && !extraPackages.contains(m.group(1))) extraPackages.add(m.group(1));
            }
        }
    }

    /** res folders for API 30 and up need a newer framework table than Debian's (API 29): left out. */
    static boolean newerThanFramework(String entry) {
        Matcher m = Pattern.compile("^res/[^/]*-v(\\d+)[^/]*/").matcher(entry);
        // Looks for a -vNN qualifier in the first folder under res/. For example,
        // res/values-v31/values.xml gives 31 and is left out, while res/layout/a.xml has no match
        // and is kept.
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    static void unzipJar(InputStream in, Path dir) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // && binds tighter than ||, so an entry is skipped if it is a folder, or if it is
            // under META-INF/ but neither under META-INF/services/ nor a .kotlin_module file.
            if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().startsWith("META-INF/services/")
                    && !e.getName().endsWith(".kotlin_module")) continue; // Kotlin finds top-level functions through these
            Path out = dir.resolve(e.getName());
            Files.createDirectories(out.getParent());
            // The copy stops at the end of the current entry, and a later jar overwrites a class
            // at the same path from an earlier jar.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * The trailing whitespace is matched too, so removing a macro leaves no blank line behind.
     * Group 2 is the value, read up to the first '<'.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");

    /** What aapt 1 can't read in newer library res. */
    static String rewriteRes(String name, String xml, Map<String, String> macros) {
        if (name.contains("/values")) {
            // For example, <dimen name="w">50%</dimen> becomes a fraction item holding 50%, and
            // <id name="a"/> becomes an id item.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                     .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                     .replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>",
                             "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            xml = MACRO.matcher(xml).replaceAll("");
            Matcher attr = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (attr.find()) attr.appendReplacement(sb, Matcher.quoteReplacement(attr.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
            xml = attr.appendTail(sb).toString();
        } else {
            // For non-values XML, turning @id/ into @+id/ makes aapt create an id that no values
            // file declares.
            xml = xml.replaceAll("\"@id/", "\"@+id/");
        }
        // Running up to three rounds also inlines a macro whose value names another macro. Only
        // references ending at a quote or '<' are replaced; for example, "@macro/m" with m = 8dp
        // becomes "8dp".
        for (int i = 0; i < 3 && xml.contains("@macro/"); i++)
            for (Map.Entry<String, String> e : macros.entrySet())
                xml = xml.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
        // android:lStar (API 31) is not in the API 29 framework table: a local attr keeps the styleable's index name
        xml = xml.replaceAll("\\s+android:lStar=\"[^\"]*\"", "")
                 .replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
        return xml;
    }

    /** src/main/java and stubs/java, less the left-out list, as hard links in target/src-in-build. */
    static void linkSources(String leftOut) throws IOException {
        // Blank entries are dropped. An entry ending in / leaves out a whole subtree by prefix,
        // while any other entry must equal the path relative to the root.
        List<String> out = Arrays.stream(leftOut.split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
        Path dest = target.resolve("src-in-build");
        // Rebuilt on every run, so a file removed from a root, or newly left out, disappears.
        deleteTree(dest);
        for (Path root : List.of(base.resolve("src/main/java"), base.resolve("stubs/java"))) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> files = Files.walk(root)) {
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    // Backslashes become '/', so left-out entries match on every platform.
                    String rel = root.relativize(f).toString().replace('\\', '/');
                    if (out.stream().anyMatch(o -> o.endsWith("/") ? rel.startsWith(o) : rel.equals(o))) continue;
                    Path d = dest.resolve(rel);
                    Files.createDirectories(d.getParent());
                    // A hard link shares the file's content without copying it. Where the file
                    // system refuses a link, the file is copied; a path found in both roots throws
                    // on the second.
                    try { Files.createLink(d, f); } catch (IOException | UnsupportedOperationException e) { Files.copy(f, d); }
                }
            }
        }
    }

    static void aapt(String framework, String pkg, List<Path> resDirs, List<String> extraPackages) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // -m with -J writes R.java under package folders in gen; -F writes the resource apk that
        // the test config points to.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework,
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        // The app's res comes first, then each AAR's res in runtime list order.
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        // Packages are joined with ':' so that aapt also writes an R class for each library
        // package.
        if (!extraPackages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", extraPackages)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt's output goes straight to this console, and a non-zero exit stops the build.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order lists children before their parents, so each folder is already empty
            // when it is deleted.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
