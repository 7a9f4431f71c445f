/*
 * Work runs top to bottom in main. Each AAR is unpacked once into its own folder under aar-work,
 * and its classes and resources are separated. A single aapt2 link call then combines the
 * framework APK, a generated android stub, every library's compiled resources and the app's own
 * resources. The R.txt from that link is the only source of ids: every generated R class copies
 * its values from it, so app and library code agree on ids. The static paths base, target and work
 * are set at the start of main and read by androidStub. Cached work (.done stamps, per-library
 * flat zips, the stub APK) is reused until aar-work is deleted.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step for the Android parts that Maven can't do: extracts the AARs' classes into
 * target/classes, compiles and links all resources with Debian's aapt2 into target/resources.ap_,
 * writes the R classes and Robolectric's test_config.properties.
 * Run as: java -cp android-all.jar build-helper/AndroidBuild.java BASEDIR
 */
public class AndroidBuild {
    /**
     * Passed to aapt2 link with -I, so framework resources can be referenced but are not copied
     * into the linked output.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Must match the package in src/main/AndroidManifest.xml, because main reads aapt2's generated
     * R.java from the folder path built from this name.
     */
    static final String APP_PACKAGE = "com.obrirel.lekang";
    /**
     * These packages get an R holding every linked symbol, like the app's, instead of only the
     * entries from their own R.txt.
     */
    static final String[] APP_EXTRA_PACKAGES = {"com.dalsalix.base", "com.dalsalix.common", "com.dalsalix.network", "com.obrirel.module_user"};

    static Path base, target, work;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        work = target.resolve("aar-work");
        Path rOut = target.resolve("generated-sources/r");
        Files.createDirectories(work.resolve("flat"));

        List<Path> aars = list(target.resolve("aar-files"), ".aar");
        Map<String, Path> resDirs = new LinkedHashMap<>();
        Map<String, String> packages = new HashMap<>();
        Map<String, Integer> rSize = new HashMap<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = work.resolve("aar").resolve(name);
            Path stamp = dir.resolve(".done");
            // The stamp is written only after unzip, class extraction and macro expansion all
            // finish, so an interrupted run redoes this AAR next time instead of reusing a
            // half-filled folder.
            if (!Files.exists(stamp)) {
                unzip(aar, dir);
                extractClasses(dir, target.resolve("classes"));
                expandMacros(dir.resolve("res"));
                Files.writeString(stamp, "");
            }
            // Only AARs with both a res folder and an R.txt take part in linking and R generation;
            // class-only libraries stop here.
            if (Files.isDirectory(dir.resolve("res")) && Files.exists(dir.resolve("R.txt"))) {
                resDirs.put(name, dir);
                packages.put(name, manifestPackage(dir.resolve("AndroidManifest.xml")));
                // The line count of R.txt serves as the library's size for link order, so a
                // 40-line library links before a 900-line one.
                rSize.put(name, Files.readAllLines(dir.resolve("R.txt")).size());
            }
        }
        // Test AARs are keyed by their full file name and contribute classes only; their resources
        // are never compiled or linked.
        for (Path aar : list(target.resolve("test-aar-files"), ".aar")) {
            Path dir = work.resolve("test-aar").resolve(aar.getFileName().toString());
            if (Files.exists(dir.resolve(".done"))) continue;
            unzip(aar, dir);
            extractClasses(dir, target.resolve("test-classes"));
            Files.writeString(dir.resolve(".done"), "");
        }

        // Libraries are linked as overlays ordered by the size of their R.txt, the app last.
        List<String> order = new ArrayList<>(resDirs.keySet());
        // With -R overlays the last conflicting definition wins, so larger libraries override
        // smaller ones and the app overrides all. List.sort is stable, so equal counts keep the
        // file-name order that list produced.
        order.sort(Comparator.comparing(rSize::get));
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-I", FRAMEWORK, "-I", androidStub().toString(),
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(), "--auto-add-overlay", "--warn-manifest-validation",
                "--java", work.resolve("r").toString(), "--output-text-symbols", work.resolve("R.txt").toString(),
                "-o", target.resolve("resources.ap_").toString()));
        for (String name : order) {
            Path flat = work.resolve("flat").resolve(name + ".zip");
            // Library flat zips are compiled once and then reused; deleting aar-work/flat forces
            // them to be recompiled.
            if (!Files.exists(flat)) run("aapt2", "compile", "--dir", resDirs.get(name).resolve("res").toString(), "-o", flat.toString());
            link.add("-R");
            link.add(flat.toString());
        }
        Path appFlat = work.resolve("flat/app.zip");
        // The app's resources can change between builds, so its flat zip is always removed and
        // compiled again.
        Files.deleteIfExists(appFlat);
        run("aapt2", "compile", "--dir", base.resolve("src/main/res").toString(), "-o", appFlat.toString());
        link.add("-R");
        link.add(appFlat.toString());
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            link.add("-A");
            link.add(base.resolve("src/main/assets").toString());
        }
        // Clears the previous --java output so that no R.java from an earlier link is picked up by
        // the copy step below.
        deleteTree(work.resolve("r"));
        run(link.toArray(new String[0]));

        // R classes: the app's packages get every symbol, each library only those of its own R.txt.
        deleteTree(rOut);
        Map<String, String> linked = symbols(work.resolve("R.txt"));
        // aapt2 writes the app R.java under the package path of the manifest given to link, so
        // this read works only if that package equals APP_PACKAGE.
        Path appR = work.resolve("r").resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        writeTo(rOut, APP_PACKAGE, Files.readString(appR));
        for (String pkg : APP_EXTRA_PACKAGES) writeR(rOut, pkg, linked, linked.keySet());
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (String name : order) {
            String pkg = packages.get(name);
            // A library with no manifest package, or with the app's package, gets no R of its own;
            // the app R already holds every symbol.
            if (pkg == null || pkg.equals(APP_PACKAGE)) continue;
            // Several AARs that share a package merge their symbol sets into one R class.
            byPackage.computeIfAbsent(pkg, k -> new LinkedHashSet<>()).addAll(symbols(resDirs.get(name).resolve("R.txt")).keySet());
        }
        // The TreeMap writes packages in name order. Id values always come from the linked map,
        // never from the library's own R.txt.
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) writeR(rOut, e.getKey(), linked, e.getValue());

        // Writing under test-classes puts the file on the test classpath at
        // com/android/tools/test_config.properties.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** The API-29 framework lacks newer symbols (lStar, system_* colours): a stub "android" package has them all. */
    static Path androidStub() throws Exception {
        // Built once per aar-work; delete this APK to regenerate the stub after the android-all
        // jar changes.
        Path apk = work.resolve("android-stub.apk");
        if (Files.exists(apk)) return apk;
        Path dir = work.resolve("android-stub");
        Files.createDirectories(dir.resolve("res/values"));
        StringBuilder defs = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        for (String type : List.of("attr", "color", "dimen", "bool", "integer", "string", "id")) {
            // Reads the nested android.R classes from the android-all jar on the classpath; a
            // missing type class stops the build with ClassNotFoundException.
            Class<?> c = Class.forName("android.R$" + type);
            Map<Integer, Integer> typeBytes = new HashMap<>();
            List<Field> fields = new ArrayList<>();
            for (Field f : c.getFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class) {
                    fields.add(f);
                    // Counts fields by type byte, which is bits 16 to 23 of the id: 0x01010000
                    // gives (0x01010000 >> 16) & 0xff = 0x01.
                    typeBytes.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
                }
            }
            // The most frequent type byte is taken as this type's own; fields whose ids carry any
            // other type byte are left out of the stub.
            int usual = Collections.max(typeBytes.entrySet(), Map.Entry.comparingByValue()).getKey();
            for (Field f : fields) {
                int id = f.getInt(null);
                if (((id >> 16) & 0xff) != usual) continue;
                String n = f.getName();
                switch (type) {
                    // The values are placeholders: only the names, and the ids fixed in
                    // public.xml, matter to the link.
                    case "attr": defs.append("<attr name=\"").append(n).append("\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n"); break;
                    case "color": defs.append("<color name=\"").append(n).append("\">#000000</color>\n"); break;
                    case "dimen": defs.append("<dimen name=\"").append(n).append("\">0dp</dimen>\n"); break;
                    case "bool": defs.append("<bool name=\"").append(n).append("\">false</bool>\n"); break;
                    case "integer": defs.append("<integer name=\"").append(n).append("\">0</integer>\n"); break;
                    case "string": defs.append("<string name=\"").append(n).append("\">").append(n).append("</string>\n"); break;
                    default: defs.append("<item type=\"id\" name=\"").append(n).append("\"/>\n");
                }
                // public.xml pins each resource to its exact android.R id, so ids resolved against
                // the stub equal the constants of the classpath's android.R.
                pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, n, id));
            }
        }
        Files.writeString(dir.resolve("res/values/values.xml"), defs.append("</resources>\n"));
        Files.writeString(dir.resolve("res/values/public.xml"), pub.append("</resources>\n"));
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        run("aapt2", "compile", "--dir", dir.resolve("res").toString(), "-o", dir.resolve("stub.zip").toString());
        run("aapt2", "link", "-x", "--manifest", dir.resolve("AndroidManifest.xml").toString(), dir.resolve("stub.zip").toString(), "-o", apk.toString());
        return apk;
    }

    /** aapt2 2.19 has no <macro>: each @macro/x is replaced by its value and the definitions are dropped. */
    static void expandMacros(Path res) throws IOException {
        // AARs without resources have nothing to expand.
        if (!Files.isDirectory(res)) return;
        Pattern def = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // The first pass collects definitions from every file before any use is replaced, because
        // a macro can be used in a file other than the one defining it. The definition pattern
        // also consumes leading whitespace and accepts only plain-text values.
        for (Path p : xmls) {
            String text = Files.readString(p);
            if (!text.contains("<macro")) continue;
            Matcher m = def.matcher(text);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            Files.writeString(p, def.matcher(text).replaceAll(""));
        }
        if (macros.isEmpty()) return;
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path p : xmls) {
            String text = Files.readString(p);
            if (!text.contains("@macro/")) continue;
            // quoteReplacement makes dollar signs and backslashes in macro values literal in the
            // replacement text.
            Files.writeString(p, use.matcher(text).replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1)))));
        }
    }

    static void extractClasses(Path aarDir, Path classes) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        // Jars unzip into the shared classes folder in turn, and unzip's REPLACE_EXISTING lets a
        // later jar overwrite a class at the same path.
        jars.addAll(list(aarDir.resolve("libs"), ".jar"));
        for (Path jar : jars) unzip(jar, classes);
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        // Returns the first package attribute found in the raw text, or null when there is none.
        return m.find() ? m.group(1) : null;
    }

    /** "type name" → the R.txt line's value part, e.g. "int id foo 0x7f0a0001". */
    static Map<String, String> symbols(Path rTxt) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // For a styleable line such as "int[] styleable Foo { 0x7f010001, 0x7f010002 }", the
            // split limit of 4 keeps the whole brace list in p[3]. Lines with fewer than four
            // parts, such as blank ones, are skipped.
            String[] p = line.split(" ", 4);
            if (p.length == 4) map.put(p[1] + " " + p[2], line);
        }
        return map;
    }

    static void writeR(Path out, String pkg, Map<String, String> linked, Collection<String> wanted) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String key : wanted) {
            String line = linked.get(key);
            // A symbol that a library lists but the final link lacks is dropped instead of being
            // given an id.
            if (line == null) continue;
            String[] p = line.split(" ", 4);
            // Groups fields by resource type into nested classes: "int id foo 0x7f0a0001" becomes
            // "public static final int foo = 0x7f0a0001;" inside class id, and styleable lines
            // become int[] fields with a brace initializer.
            types.computeIfAbsent(p[1], k -> new StringBuilder())
                    .append("    public static final ").append(p[0]).append(' ').append(p[2]).append(" = ").append(p[3]).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet()) {
            src.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        }
        writeTo(out, pkg, src.append("}\n").toString());
    }

    static void writeTo(Path out, String pkg, String source) throws IOException {
        Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, source);
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        // A missing folder yields an empty list; results are sorted so the processing order is the
        // same on every run.
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                // Entries whose normalized path falls outside the destination are skipped, as are
                // directory entries; folders are created from each file's parent instead.
                if (!out.startsWith(to.normalize()) || e.isDirectory()) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse lexical order lists children before their parent, so every directory is
            // already empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static void run(String... cmd) throws Exception {
        // stderr is merged into stdout and read completely before waitFor, so the child process
        // cannot stall on a full output pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            // Output is printed only when the exit code is nonzero.
            System.err.println(output);
            throw new IllegalStateException("failed: " + String.join(" ", cmd).substring(0, 200));
        }
    }
}
