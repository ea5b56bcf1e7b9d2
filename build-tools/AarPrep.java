// Run by the Maven build (exec-maven-plugin, phase generate-sources) with the JDK's
// single-file source launcher:  java build-tools/AarPrep.java key=value ...
// It turns AARs into what javac and Robolectric need, without Gradle or the Android SDK:
//  0. unzips every AAR listed by maven-dependency-plugin:build-classpath (Maven's order) into
//     target/aar/unpacked/{main,test}/NNN-<artifact>-<version>/;
//  1. extracts classes.jar and libs/*.jar of main AARs into target/classes, of test-only AARs
//     (androidx.test:monitor, ...) into target/test-classes (module-info, META-INF/versions and
//     signatures skipped);
//  2. copies each AAR's res/ into target/aar/res/NNN-.../res, rewriting what Debian's aapt 10
//     (aapt1) rejects: <id name>, <macro>/@macro refs, format= on android: attrs in styleables,
//     android: attrs newer than the framework (android:lStar -> app attr android_lStar),
//     fractions in <dimen>, and dropping -vNN resource folders above maxApi (default 29);
//  3. declares every @+id/ name in one generated values file (aapt1 rejects forward @id refs);
//  4. runs aapt package over app res (highest priority) + all AAR res (Maven order) with
//     --auto-add-overlay and --extra-packages (one R.java per library package, final constant
//     fields) into target/generated-sources/aapt, and makes the resource apk (-F);
//  5. writes com/android/tools/test_config.properties (Robolectric's build-system properties).
// Pre-AndroidX AARs (classes naming android/support/) are first run through Jetifier
// (jetifier-processor, on this program's class path) into target/aar/jetified/.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarPrep {
  static Map<String, String> a = new HashMap<>();

  public static void main(String[] args) throws Exception {
    for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
    // AAR files, in Maven's dependency order (maven-dependency-plugin:build-classpath, one a line);
    // the AARs in allAars but not in mainAars are test-only (e.g. androidx.test:monitor).
    List<String> mainList = readList(a.get("mainAars"));
    List<String> testList = new ArrayList<>(readList(a.get("allAars")));
    testList.removeAll(mainList);
    Path unpack = Paths.get(a.get("unpack"));
    deleteTree(unpack);
    List<Path> aars = new ArrayList<>(), testAars = new ArrayList<>();
    for (String f : mainList) aars.add(unzip(jetifyIfNeeded(Paths.get(f), unpack.resolveSibling("jetified")), unpack.resolve("main"), aars.size()));
    for (String f : testList) testAars.add(unzip(Paths.get(f), unpack.resolve("test"), testAars.size()));
    Path classes = Paths.get(a.get("classes"));
    Path testClasses = Paths.get(a.get("testClasses"));
    Path work = Paths.get(a.get("work"));
    Path gen = Paths.get(a.get("gen"));
    Path apk = Paths.get(a.get("apk"));
    Path manifest = Paths.get(a.get("manifest"));
    Path appRes = Paths.get(a.get("res"));
    String framework = a.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    String aapt = a.getOrDefault("aapt", "aapt");

    // the attrs that the framework we link against defines (aapt dump resources)
    Process dump = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
    Matcher fm = Pattern.compile("spec resource 0x0101[0-9a-f]+ android:attr/([A-Za-z0-9_]+)").matcher(new String(dump.getInputStream().readAllBytes()));
    while (fm.find()) FRAMEWORK_ATTRS.add(fm.group(1));
    dump.waitFor();
    // 1. classes
    for (Path d : aars) extractJars(d, classes);
    for (Path d : testAars) extractJars(d, testClasses);

    // 2. res + packages
    deleteTree(work);
    List<Path> resDirs = new ArrayList<>();
    LinkedHashSet<String> pkgs = new LinkedHashSet<>();
    String appPkg = packageOf(manifest);
    // aapt2-only <macro> (material >= 1.7): gather them all, expand @macro/x references later
    for (Path d : aars) {
      Path res = d.resolve("res");
      if (!Files.isDirectory(res)) continue;
      try (Stream<Path> s = Files.walk(res)) {
        for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
          Matcher mm = MACRO.matcher(Files.readString(f, StandardCharsets.UTF_8));
          while (mm.find()) MACROS.put(mm.group(1), mm.group(2).trim());
        }
      }
    }
    for (Path d : aars) {
      Path res = d.resolve("res");
      String pkg = Files.exists(d.resolve("AndroidManifest.xml")) ? packageOf(d.resolve("AndroidManifest.xml")) : null;
      boolean hasRes = Files.isDirectory(res) && hasFiles(res);
      Path rtxt = d.resolve("R.txt");
      boolean hasR = hasRes || (Files.exists(rtxt) && Files.size(rtxt) > 0);
      // a package whose R the project keeps as source (src/main/java/androidx/lifecycle/runtime/R.java) gets none
      boolean ownR = pkg != null && a.containsKey("src") && Files.exists(Paths.get(a.get("src")).resolve(pkg.replace('.', '/')).resolve("R.java"));
      if (pkg != null && hasR && !ownR && !pkg.equals(appPkg)) pkgs.add(pkg);
      if (hasRes) {
        Path out = work.resolve(d.getFileName().toString()).resolve("res");
        copySanitized(res, out);
        resDirs.add(out);
      }
    }
    // 3. ids
    TreeSet<String> ids = new TreeSet<>();
    Pattern idp = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    List<Path> all = new ArrayList<>(); all.add(appRes); all.addAll(resDirs);
    for (Path r : all) {
      if (!Files.isDirectory(r)) continue;
      try (Stream<Path> s = Files.walk(r)) {
        for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
          Matcher m = idp.matcher(Files.readString(f, StandardCharsets.UTF_8));
          while (m.find()) ids.add(m.group(1));
        }
      }
    }
    Path idsRes = work.resolve("_ids").resolve("res");
    Files.createDirectories(idsRes.resolve("values"));
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    Files.writeString(idsRes.resolve("values").resolve("aarprep_ids.xml"), sb.append("</resources>\n"));

    // 4. aapt
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString()));
    if (a.containsKey("minSdk")) { cmd.add("--min-sdk-version"); cmd.add(a.get("minSdk")); }
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    cmd.add("-S"); cmd.add(idsRes.toString());
    if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
    Path log = work.resolve("aapt.log");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start();
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(Files.readString(log));
      System.err.println("aapt failed (rc=" + rc + "): " + String.join(" ", cmd));
      System.exit(1);
    }
    stripComments(gen);
    System.out.println("[AarPrep] " + aars.size() + " AARs, " + resDirs.size() + " res dirs, R for " + (pkgs.size() + 1) + " packages -> " + apk);

    // 5. Robolectric's build-system properties
    if (a.containsKey("testConfig")) {
      Path tc = Paths.get(a.get("testConfig"));
      Files.createDirectories(tc.getParent());
      Properties pr = new Properties();
      pr.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
      pr.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
      pr.setProperty("android_custom_package", appPkg);
      if (a.containsKey("assets")) pr.setProperty("android_merged_assets", Paths.get(a.get("assets")).toAbsolutePath().toString());
      try (OutputStream o = Files.newOutputStream(tc)) { pr.store(o, "written by AarPrep"); }
    }
  }

  // aapt1 (Debian aapt 10) rejects some aapt2-era constructs found in AAR values files.
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
  static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\">\\s*([0-9.]+%p?)\\s*</dimen>");
  static final Pattern ANDROID_ATTR_REF = Pattern.compile("<attr\\s+name=\"android:([A-Za-z0-9_]+)\"(\\s*/?>)");
  static Set<String> FRAMEWORK_ATTRS = new HashSet<>();
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Map<String, String> MACROS = new HashMap<>();
  static String expandMacros(String xml) {
    if (MACROS.isEmpty() || !xml.contains("@macro/")) return xml;
    for (int i = 0; i < 10 && xml.contains("@macro/"); i++) {
      Matcher m = MACRO_REF.matcher(xml);
      StringBuilder out = new StringBuilder();
      while (m.find()) {
        String v = MACROS.get(m.group(1));
        if (v == null) throw new IllegalStateException("unknown macro " + m.group());
        m.appendReplacement(out, Matcher.quoteReplacement(v));
      }
      m.appendTail(out);
      xml = out.toString();
    }
    return xml;
  }

  static String sanitize(String xml) {
    xml = MACRO.matcher(xml).replaceAll("");
    xml = ID_TAG.matcher(xml).replaceAll("<item type=\"id\" name=\"$1\"/>");
    // <declare-styleable> re-declaring a framework attr with a format: aapt1 says "already defined"
    xml = ANDROID_ATTR_FORMAT.matcher(xml).replaceAll("<attr name=\"$1\"");
    // <declare-styleable> naming a framework attr newer than the framework we link against
    // (core >= 1.7: <attr name="android:lStar"/>): declare an app attr "android_lStar" instead,
    // so that R.styleable.ColorStateListItem_android_lStar still exists for the library code.
    Matcher m = ANDROID_ATTR_REF.matcher(xml);
    StringBuilder out = new StringBuilder();
    while (m.find()) {
      String name = m.group(1);
      String rep = FRAMEWORK_ATTRS.contains(name) ? m.group() : "<attr name=\"android_" + name + "\" format=\"float|integer|reference|string|boolean|dimension|color|fraction\"" + m.group(2);
      m.appendReplacement(out, Matcher.quoteReplacement(rep));
    }
    m.appendTail(out);
    xml = out.toString();
    // aapt2 accepts a fraction in <dimen> (material: <dimen name="m3_fab_corner_size">30%</dimen>)
    xml = DIMEN_FRACTION.matcher(xml).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
    return xml;
  }

  // Resource folders qualified for an API level above the framework that aapt links against
  // (e.g. values-v31 naming @android:color/system_neutral1_1000) cannot link: leave them out.
  static final Pattern API_QUAL = Pattern.compile("-v(\\d+)(-|$)");
  static boolean tooNew(Path rel) {
    if (rel.getNameCount() == 0) return false;
    Matcher m = API_QUAL.matcher(rel.getName(0).toString());
    return m.find() && Integer.parseInt(m.group(1)) > Integer.parseInt(a.getOrDefault("maxApi", "29"));
  }

  static void copySanitized(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path f : s.collect(Collectors.toList())) {
        Path t = to.resolve(from.relativize(f).toString());
        if (tooNew(from.relativize(f))) continue;
        if (Files.isDirectory(f)) { Files.createDirectories(t); continue; }
        String dir = f.getParent().getFileName().toString();
        if (dir.startsWith("values") && f.toString().endsWith(".xml")) {
          Files.writeString(t, expandMacros(sanitize(Files.readString(f, StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } else if (f.toString().endsWith(".xml")) {
          String x = Files.readString(f, StandardCharsets.UTF_8);
          if (x.contains("@macro/")) Files.writeString(t, expandMacros(x), StandardCharsets.UTF_8);
          else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
        } else {
          Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  static void extractJars(Path aar, Path dest) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.exists(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
    if (Files.isDirectory(aar.resolve("libs"))) jars.addAll(list(aar.resolve("libs")).stream().filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList()));
    for (Path j : jars) {
      try (ZipInputStream z = new ZipInputStream(Files.newInputStream(j))) {
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
          String n = e.getName();
          if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")
              || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
          Path t = dest.resolve(n);
          Files.createDirectories(t.getParent());
          Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  // An AAR built on the old support library gets its references mapped to AndroidX by Jetifier.
  static Path jetifyIfNeeded(Path aar, Path dir) throws IOException {
    boolean old = false;
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
      for (ZipEntry e; !old && (e = z.getNextEntry()) != null; ) {
        if (!e.getName().equals("classes.jar")) continue;
        try (ZipInputStream c = new ZipInputStream(z)) {
          for (ZipEntry ce; (ce = c.getNextEntry()) != null; ) {
            if (ce.getName().startsWith("androidx/")) { old = false; break; }  // an AndroidX library itself
            if (!old && ce.getName().endsWith(".class") && new String(c.readAllBytes(), StandardCharsets.ISO_8859_1).contains("android/support/")) old = true;
          }
        }
        break;
      }
    }
    if (!old) return aar;
    Files.createDirectories(dir);
    Path out = dir.resolve(aar.getFileName());
    com.android.tools.build.jetifier.core.config.Config config =
        com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig();
    com.android.tools.build.jetifier.processor.Processor processor =
        com.android.tools.build.jetifier.processor.Processor.Companion.createProcessor3(
            config, false, false, true, false, false, null);
    processor.transform(Set.of(new com.android.tools.build.jetifier.processor.FileMapping(aar.toFile(), out.toFile())), false);
    System.out.println("[AarPrep] jetified " + aar.getFileName());
    return out;
  }

  // R.java files carry a javadoc comment per field: drop them, they only slow javac down.
  static void stripComments(Path gen) throws IOException {
    Pattern doc = Pattern.compile("/\\*.*?\\*/\\s*", Pattern.DOTALL);
    try (Stream<Path> s = Files.walk(gen)) {
      for (Path f : s.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList())) {
        Files.writeString(f, doc.matcher(Files.readString(f)).replaceAll(""));
      }
    }
  }

  static List<String> readList(String file) throws IOException {
    List<String> out = new ArrayList<>();
    if (file == null || !Files.exists(Paths.get(file))) return out;
    for (String l : Files.readAllLines(Paths.get(file))) {
      for (String x : l.split(File.pathSeparator)) if (!x.isBlank()) out.add(x.trim());
    }
    return out;
  }

  // unzip one AAR into dir/<file name without .aar>
  static Path unzip(Path aar, Path dir, int index) throws IOException {
    String n = aar.getFileName().toString().replaceAll("\\.aar$", "");
    Path dest = dir.resolve(String.format("%03d-%s", index, n));
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (e.isDirectory()) continue;
        Path t = dest.resolve(e.getName()).normalize();
        if (!t.startsWith(dest)) continue;
        Files.createDirectories(t.getParent());
        Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    return dest;
  }

  static String packageOf(Path manifest) throws IOException {
    Matcher m = Pattern.compile("<manifest\\b[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }
  static boolean hasFiles(Path d) throws IOException { try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); } }
  static List<Path> list(Path d) throws IOException {
    if (!Files.isDirectory(d)) return List.of();
    try (Stream<Path> s = Files.list(d)) { return s.sorted().collect(Collectors.toList()); }
  }
  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) { for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p); }
  }
}
