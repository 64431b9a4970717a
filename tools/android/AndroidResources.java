// The build's Android resource step, run by exec-maven-plugin in generate-sources:
// unpacks the libraries' AARs (classes onto the class paths, res/ with fix-ups for Debian's aapt 1),
// links the app's and the libraries' resources in one aapt run, writes the app's R and one small R
// per library package, and the test_config.properties that Robolectric's binary resources read.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AndroidResources {
    /**
     * Shared output locations, set once at the start of main; every other method that reads work
     * or genR relies on main having run first.
     */
    static Path base, work, classes, testClasses, genR;
    static final String AAPT_NS = "http://schemas.android.com/aapt";

    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>();
        // Each argument is key=value split at the first '=', so "a=b=c" gives key a and value
        // "b=c"; a later duplicate key wins, and an argument without '=' throws
        // StringIndexOutOfBoundsException.
        for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
        base = Paths.get(a.get("basedir"));
        Path target = Paths.get(a.get("target"));
        work = target.resolve("android");
        classes = target.resolve("classes");
        testClasses = target.resolve("test-classes");
        genR = target.resolve("generated-sources/android-r");
        List<Path> main = aars(work.resolve("aars-main.txt"));
        List<Path> all = aars(work.resolve("aars-all.txt"));
        // Test-only libraries are those in the full list but not in the main one, kept in listed
        // order; they add classes to test-classes and nothing to resources.
        List<Path> testOnly = all.stream().filter(p -> !main.contains(p)).collect(Collectors.toList());
        // The stamp is both lists' text, such as "[a.aar, b.aar]|[c.aar]"; the slow unpack below
        // runs only when it differs from the saved stamp or none was saved.
        String stamp = main + "|" + testOnly;
        Path stampFile = work.resolve("aars.stamp");
        Path resRoot = work.resolve("aar-res");
        if (!Files.exists(stampFile) || !Files.readString(stampFile).equals(stamp)) {
            // Whole directories are emptied so that classes, resources and assets of a library
            // dropped from the lists do not linger.
            clean(classes); clean(testClasses); clean(resRoot); clean(work.resolve("assets"));
            Files.createDirectories(resRoot);
            // Service registration files from all jars are gathered here and written once, since
            // copying each jar's file in turn would keep only the last one.
            Map<String, StringBuilder> services = new TreeMap<>();
            int n = 0;
            // The three-digit counter makes the sorted listing of resRoot below follow the main
            // list's order, as in 000-first, 001-second.
            for (Path aar : main) unpack(aar, classes, resRoot.resolve(String.format("%03d-%s", n++, name(aar))), services);
            writeServices(classes, services);
            Map<String, StringBuilder> testServices = new TreeMap<>();
            for (Path aar : testOnly) unpack(aar, testClasses, null, testServices);
            writeServices(testClasses, testServices);
            fixLibraryResources(resRoot);
            // Written last, so an interrupted unpack leaves a stale or missing stamp and runs
            // again next time.
            Files.writeString(stampFile, stamp);
        }
        List<Path> libs;
        // Sorted by name, which through the counter prefix is the main list's order.
        try (Stream<Path> s = Files.list(resRoot)) { libs = s.sorted().collect(Collectors.toList()); }
        Path appRes = base.resolve(a.getOrDefault("res", "src/main/res"));
        // Must run before the link, which reads the ids file it writes under work/app-ids.
        writeIds(appRes, libs);
        Path extras = work.resolve("framework-extras.apk");
        // The extras are packaged first because the main link below includes their apk with -I.
        run(List.of("aapt", "package", "-f", "-x", "-M", base.resolve("tools/android/framework-extras/AndroidManifest.xml").toString(),
                "-S", base.resolve("tools/android/framework-extras/res").toString(), "-F", extras.toString()));
        Files.createDirectories(genR);
        Files.createDirectories(work.resolve("assets"));
        // -m with -J writes the app's R.java under genR, and --output-text-symbols writes
        // work/R.txt, which writeLibraryRs reads back.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", extras.toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-A", work.resolve("assets").toString(),
                "-J", genR.toString(), "--output-text-symbols", work.toString(), "--min-sdk-version", "21",
                "--target-sdk-version", a.getOrDefault("targetSdk", "34"), "-F", work.resolve("resources.ap_").toString()));
        // With aapt 1 the leftmost -S wins a clash, so the app's resources override the
        // libraries', and libraries earlier in main order override later ones; --auto-add-overlay
        // lets later directories add new names.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        cmd.add("-S"); cmd.add(work.resolve("app-ids/res").toString());
        for (Path l : libs) if (Files.isDirectory(l.resolve("res"))) { cmd.add("-S"); cmd.add(l.resolve("res").toString()); }
        run(cmd);
        // All IDs come from this single link, so each library's R takes its values from the app's
        // R.txt.
        writeLibraryRs(libs, readSymbols(work.resolve("R.txt")));
        Files.copy(base.resolve("src/main/AndroidManifest.xml"), work.resolve("AndroidManifest.xml"), StandardCopyOption.REPLACE_EXISTING);
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Robolectric reads these keys; a missing package argument is written as the text null.
        Files.writeString(cfg, "android_merged_assets=" + work.resolve("assets") + "\nandroid_resource_apk=" + work.resolve("resources.ap_")
                + "\nandroid_custom_package=" + a.get("package") + "\nandroid_merged_manifest=" + work.resolve("AndroidManifest.xml") + "\n");
    }

    /**
     * The list file holds paths joined by the platform path separator, e.g. "a.aar:b.aar" on
     * Unix-like systems; a missing or blank file gives an empty list.
     */
    static List<Path> aars(Path list) throws IOException {
        String s = Files.exists(list) ? Files.readString(list).trim() : "";
        return s.isEmpty() ? List.of() : Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    /**
     * Only a trailing .aar is removed: lib.aar gives lib.
     */
    static String name(Path aar) { return aar.getFileName().toString().replaceAll("\\.aar$", ""); }

    static void clean(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        // Reverse order puts the deepest paths first, so each directory is empty when deleted;
        // failed deletions are ignored, and the directory itself is removed too.
        try (Stream<Path> s = Files.walk(dir)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
    }

    /**
     * Jars are unpacked into classDir; with a null resDir (test-only libraries) resources, R.txt,
     * manifest and assets are skipped; assets of all libraries share work/assets, so a later
     * library's file replaces an earlier one of the same name.
     */
    static void unpack(Path aar, Path classDir, Path resDir, Map<String, StringBuilder> services) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) { unjar(in, classDir, services); }
                } else if (resDir != null && (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
                    copy(zip.getInputStream(e), resDir.resolve(n));
                } else if (resDir != null && n.startsWith("assets/")) {
                    copy(zip.getInputStream(e), work.resolve(n));
                }
            }
        }
    }

    static void unjar(InputStream jar, Path dir, Map<String, StringBuilder> services) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            // Module descriptors, signature files and the jar manifest belong to a single jar and
            // are not merged into the shared class directory.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)") || n.equals("META-INF/MANIFEST.MF")) continue;
            if (n.startsWith("META-INF/services/")) {
                // A newline is appended so the next jar's lines never join a last line that lacked
                // one.
                services.computeIfAbsent(n, k -> new StringBuilder()).append(new String(in.readAllBytes(), StandardCharsets.UTF_8)).append('\n');
                continue;
            }
            Path out = dir.resolve(n);
            Files.createDirectories(out.getParent());
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void writeServices(Path dir, Map<String, StringBuilder> services) throws IOException {
        for (Map.Entry<String, StringBuilder> s : services.entrySet()) {
            Path out = dir.resolve(s.getKey());
            Files.createDirectories(out.getParent());
            Files.writeString(out, s.getValue());
        }
    }

    static void copy(InputStream in, Path out) throws IOException {
        Files.createDirectories(out.getParent());
        // try (in) closes the zip entry stream once it is copied.
        try (in) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
    }

    /** Rewrites what aapt 1 can't read in the libraries' aapt2-era resources. */
    static void fixLibraryResources(Path resRoot) throws Exception {
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(resRoot)) {
            // Only XML files directly inside a type folder under res, e.g. res/values/values.xml;
            // R.txt and the manifest fall outside.
            xmls = s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getParent().getFileName().toString().equals("res")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
        for (Path p : xmls) {
            if (!p.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = macro.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        for (Path p : xmls) {
            String s = Files.readString(p);
            String orig = s;
            // Macro definitions are removed, since aapt 1 cannot read them.
            s = macro.matcher(s).replaceAll("");
            // Up to five passes resolve macros that refer to other macros, e.g. @macro/a to
            // @macro/b to @string/x takes two; unknown names stay as written, which keeps all five
            // passes running.
            for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
                StringBuilder b = new StringBuilder();
                while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(b);
                s = b.toString();
            }
            boolean values = p.getParent().getFileName().toString().startsWith("values");
            if (values) {
                // Both id forms become item elements: <id name="x"/> turns into <item type="id"
                // name="x"/>.
                s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // A percentage dimen such as 50% becomes a fraction item.
                s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                // Attributes redeclared from the android namespace lose their format, whichever
                // order name and format are written in.
                s = s.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
            }
            // Only changed files are rewritten; the two DOM steps below parse the file from disk,
            // so they see this text.
            if (!s.equals(orig)) Files.writeString(p, s);
            if (values && s.contains("declare-styleable")) dedupeStyleables(f, p);
            if (s.contains(AAPT_NS)) extractInline(f, p);
        }
    }

    static void dedupeStyleables(DocumentBuilderFactory f, Path p) throws Exception {
        Document d = f.newDocumentBuilder().parse(p.toFile());
        boolean changed = false;
        NodeList ss = d.getElementsByTagName("declare-styleable");
        for (int i = 0; i < ss.getLength(); i++) {
            Set<String> seen = new HashSet<>();
            NodeList attrs = ((Element) ss.item(i)).getElementsByTagName("attr");
            // Copied to a list first because the NodeList is live and would shift as nodes are
            // removed.
            for (Node n : toList(attrs)) {
                // Only direct children count, and seen is per styleable, so the same attr in two
                // styleables stays; the first of each name is kept.
                if (n.getParentNode() != ss.item(i)) continue;
                if (!seen.add(((Element) n).getAttribute("name"))) { n.getParentNode().removeChild(n); changed = true; }
            }
        }
        if (changed) save(d, p);
    }

    /** Splits inline <aapt:attr> resources into files of their own, as aapt2 does. */
    static void extractInline(DocumentBuilderFactory f, Path p) throws Exception {
        Document d = f.newDocumentBuilder().parse(p.toFile());
        // A snapshot of the live list, since the loop removes these elements.
        List<Node> inline = toList(d.getElementsByTagNameNS(AAPT_NS, "attr"));
        String stem = p.getFileName().toString().replace(".xml", "");
        int n = 0;
        for (Node node : inline) {
            Element e = (Element) node;
            String attr = e.getAttribute("name");
            // The inline resource's type follows the attribute's name: android:animation gives
            // animator, android:interpolator gives interpolator, anything else gives drawable.
            String type = attr.endsWith(":animation") ? "animator" : attr.endsWith(":interpolator") ? "interpolator" : "drawable";
            Element child = null;
            for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) { child = (Element) c; break; }
            Element parent = (Element) e.getParentNode();
            parent.removeChild(e);
            // An aapt:attr with no element child is dropped with no replacement.
            if (child == null) continue;
            // Numbers count only extracted resources per file: the second from avd.xml is
            // aapt_inline_avd__1.
            String name = "aapt_inline_" + stem + "__" + (n++);
            Document out = f.newDocumentBuilder().newDocument();
            Element root = (Element) out.importNode(child, true);
            // The new root declares the android prefix itself, since it no longer sits under the
            // source file's root.
            root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", "http://schemas.android.com/apk/res/android");
            out.appendChild(root);
            // The folder keeps the source's qualifiers: an inline drawable from drawable-v21 goes
            // to drawable-v21, an animation to animator-v21.
            Path dir = p.getParent().resolveSibling(type + qualifiers(p.getParent().getFileName().toString()));
            Files.createDirectories(dir);
            save(out, dir.resolve(name + ".xml"));
            // The parent now points at the new file, e.g.
            // android:drawable="@drawable/aapt_inline_avd__0".
            parent.setAttributeNS("http://schemas.android.com/apk/res/android", attr, "@" + type + "/" + name);
        }
        // Saved even when nothing was extracted.
        save(d, p);
    }

    /**
     * "values-v21" gives "-v21", "drawable" gives "".
     */
    static String qualifiers(String dir) { int i = dir.indexOf('-'); return i < 0 ? "" : dir.substring(i); }

    static List<Node> toList(NodeList l) { List<Node> r = new ArrayList<>(); for (int i = 0; i < l.getLength(); i++) r.add(l.item(i)); return r; }

    static void save(Document d, Path p) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.transform(new DOMSource(d), new StreamResult(p.toFile()));
    }

    /** Declares every @+id of the app and the libraries up front: aapt 1 needs an id defined before an @id use or a public pin. */
    static void writeIds(Path appRes, List<Path> libs) throws IOException {
        // A sorted set, so each id is declared once and the file's order is stable.
        Set<String> ids = new TreeSet<>();
        List<Path> roots = new ArrayList<>();
        if (Files.isDirectory(appRes)) roots.add(appRes);
        for (Path l : libs) if (Files.isDirectory(l.resolve("res"))) roots.add(l.resolve("res"));
        // Matches name characters up to the first other one, so @+id/title" yields title; ids
        // pinned by <public type="id"> are collected too.
        Pattern id = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        Pattern pub = Pattern.compile("<public\\s+type=\"id\"\\s+name=\"([^\"]+)\"");
        for (Path r : roots) try (Stream<Path> s = Files.walk(r)) {
            for (Path p : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String x = Files.readString(p);
                for (Matcher m = id.matcher(x); m.find(); ) ids.add(m.group(1));
                for (Matcher m = pub.matcher(x); m.find(); ) ids.add(m.group(1));
            }
        }
        // This directory is passed to the link with -S.
        Path out = work.resolve("app-ids/res/values/aapt1_ids.xml");
        Files.createDirectories(out.getParent());
        Files.writeString(out, "<resources>\n" + ids.stream().map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read to the end before waitFor, so a full pipe cannot stall aapt; stderr is
        // merged into it.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        for (String line : out.split("\n"))
            if (!line.isBlank() && !line.contains("entry count inconsistent") && !line.contains("is beyond type entryCount")) System.out.println(line);
        // The message names only the first two words, e.g. aapt package.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd.subList(0, 2)));
    }

    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        Map<String, String> m = new HashMap<>();
        for (String l : Files.readAllLines(rtxt)) {
            // "int id title 0x7f080001" maps key "id title" to "int 0x7f080001"; the limit of 4
            // keeps an int[] value's list whole, braces included.
            String[] p = l.split(" ", 4);
            if (p.length == 4) m.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        return m;
    }

    /** One R per library package, holding that library's symbols valued from the app's R.txt (as the Android Gradle plugin does). */
    static void writeLibraryRs(List<Path> libs, Map<String, String> app) throws Exception {
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        Set<String> done = new HashSet<>();
        for (Path l : libs) {
            Path rtxt = l.resolve("R.txt"), man = l.resolve("AndroidManifest.xml");
            // A library needs both its R.txt and its manifest to get an R.
            if (!Files.exists(rtxt) || !Files.exists(man)) continue;
            Matcher m = pkg.matcher(Files.readString(man));
            // Each package gets one R: a later library with the same package is skipped.
            if (!m.find() || !done.add(m.group(1))) continue;
            // TreeMap orders the nested classes by type name.
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 3) continue;
                String v = app.get(p[1] + " " + p[2]);
                // Symbols the app's R.txt lacks are left out.
                if (v == null) continue;
                String[] tv = v.split(" ", 2);
                // An int[] value "{ 0x1, 0x2 }" is rewritten as {0x1, 0x2}; other values are used
                // as they are.
                String value = tv[0].equals("int[]") ? "{" + tv[1].replaceAll("[{}]", "").trim() + "}" : tv[1];
                types.computeIfAbsent(p[1], k -> new StringBuilder())
                        .append("    public static final ").append(tv[0]).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + m.group(1) + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            src.append("}\n");
            // Package com.example.lib is written to genR/com/example/lib/R.java.
            Path out = genR.resolve(m.group(1).replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src.toString());
        }
    }
}
