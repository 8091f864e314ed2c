// Build step, not app code. Maven runs it in phase generate-sources (pom.xml, exec execution "android-prep"):
//   java build/AndroidPrep.java basedir=... target=... manifest=... res=... assets=... package=... framework=... noR=...
// It does what the Android Gradle plugin would do for a plain javac + Robolectric build:
//  1. unzips each AAR of target/aars/main into target/aar/<name>/ (res/, assets/, AndroidManifest.xml, classes.jar, libs/*.jar)
//     and extracts its classes into target/classes; the AARs of target/aars/test only give classes, into target/test-classes;
//  2. runs aapt once: R.java for the app and for every AAR package (target/generated-sources/r) plus the resource
//     package target/resources.ap_ that Robolectric loads;
//  3. writes target/test-classes/com/android/tools/test_config.properties, which points Robolectric at them.
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Holds the regex that takes an AAR's package name from its manifest text. Only the first match is
 * used, so for package="androidx.core" the captured group is androidx.core.
 */
public class AndroidPrep {
    static final Pattern PACKAGE = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"");

    /**
     * Each argument is split at its first '=', so a value may itself contain '='. A key given
     * twice keeps its last value, and any key left out falls back to the default written beside
     * it.
     */
    public static void main(String[] args) throws Exception {
        Map<String, String> arg = new HashMap<>();
        for (String a : args) {
            int eq = a.indexOf('=');
            // An argument without '=' stops the run before anything is unpacked or deleted.
            if (eq < 0) throw new IllegalArgumentException("expected key=value, got " + a);
            arg.put(a.substring(0, eq), a.substring(eq + 1));
        }
        // Every later path is resolved against this absolute base. Path.resolve returns an
        // absolute argument unchanged, so absolute paths on the command line stay as given.
        Path base = Path.of(arg.getOrDefault("basedir", ".")).toAbsolutePath();
        Path target = base.resolve(arg.getOrDefault("target", "target"));
        Path manifest = base.resolve(arg.getOrDefault("manifest", "src/main/AndroidManifest.xml"));
        Path appRes = base.resolve(arg.getOrDefault("res", "src/main/res"));
        Path appAssets = base.resolve(arg.getOrDefault("assets", "src/main/assets"));
        String appPackage = arg.getOrDefault("package", "com.drarevel.school");
        String framework = arg.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
        // A comma- or colon-separated list of AAR package names. Step 1 leaves these out of
        // --extra-packages, so aapt writes no R.java for them.
        Set<String> noR = new HashSet<>(Arrays.asList(arg.getOrDefault("noR", "").split("[,:]")));

        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path aarRoot = target.resolve("aar"), gen = target.resolve("generated-sources/r");
        Path apk = target.resolve("resources.ap_");

        // 1. AARs
        List<String> resDirs = new ArrayList<>();
        // A TreeSet drops duplicate package names and keeps them sorted, so the --extra-packages
        // value is the same on every run.
        Set<String> packages = new TreeSet<>();
        // aars() returns the files sorted by path, which fixes the order of resDirs and therefore
        // the order of the library -S flags.
        for (Path aar : aars(target.resolve("aars/main"))) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = aarRoot.resolve(name);
            // The directory is emptied first, so files of an earlier AAR with the same name do not
            // survive next to the new ones.
            deleteTree(dir);
            unzip(aar, dir, e -> e.startsWith("res/") || e.startsWith("assets/") || e.equals("AndroidManifest.xml")
                    || e.equals("classes.jar") || (e.startsWith("libs/") && e.endsWith(".jar")));
            // All AARs extract into the same class directory, and an entry already there is
            // overwritten, so the AAR that sorts later wins for a duplicate class.
            extractClasses(dir, classes);
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res").toString());
            Path m = dir.resolve("AndroidManifest.xml");
            if (Files.exists(m)) {
                Matcher pm = PACKAGE.matcher(Files.readString(m));
                // The app's own package is skipped because --custom-package already produces its
                // R.java.
                if (pm.find() && !noR.contains(pm.group(1)) && !pm.group(1).equals(appPackage)) packages.add(pm.group(1));
            }
        }
        for (Path aar : aars(target.resolve("aars/test"))) {
            // Test AARs unpack under aar/test/, so one with the same file name as a main AAR does
            // not overwrite it.
            Path dir = aarRoot.resolve("test").resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
            deleteTree(dir);
            unzip(aar, dir, e -> e.equals("classes.jar") || (e.startsWith("libs/") && e.endsWith(".jar")));
            extractClasses(dir, testClasses);
        }

        // 2. aapt: the app's res first (the first -S wins), then the libraries'
        deleteTree(gen);
        // gen was emptied just before, so R.java files of packages dropped from the list do not
        // linger. It is then recreated as aapt's -J output directory.
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", framework, "-J", gen.toString(),
                "--custom-package", appPackage, "-F", apk.toString()));
        // The app's res and assets are passed only if the directories exist, so a project without
        // them still builds.
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        for (String r : resDirs) cmd.addAll(List.of("-S", r));
        if (Files.isDirectory(appAssets)) cmd.addAll(List.of("-A", appAssets.toString()));
        // The packages are colon-joined, for example "androidx.appcompat:androidx.core", and aapt
        // writes one more R.java for each.
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        // stderr is merged into stdout, so one stream holds all output. That stream is read to the
        // end before waitFor, so a full pipe cannot stall aapt.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // On failure the command line and aapt's output are printed and the JVM exits with 1,
        // which fails the Maven build.
        if (rc != 0) {
            System.err.println("AndroidPrep: aapt failed (exit " + rc + "):\n" + String.join(" ", cmd) + "\n" + out);
            System.exit(1);
        }
        if (!out.isBlank()) System.out.print(out);

        // 3. Robolectric's view of the build (DefaultManifestFactory reads exactly these three keys)
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // manifest and apk were resolved from the absolute base, so the properties hold absolute
        // paths and do not depend on the test's working directory.
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    /**
     * Lists only the direct children of dir that end in ".aar", sorted. A missing directory gives
     * an empty list.
     */
    static List<Path> aars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /** classes.jar and libs/*.jar of an unpacked AAR, extracted into a class output directory. */
    static void extractClasses(Path aarDir, Path into) throws IOException {
        // classes.jar comes first, then the libs jars in sorted order. Because unzip replaces
        // existing files, a later jar overwrites an earlier jar's class of the same name.
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        if (Files.isDirectory(aarDir.resolve("libs")))
            try (Stream<Path> s = Files.list(aarDir.resolve("libs"))) { s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add); }
        // Each jar's META-INF/MANIFEST.MF is skipped, so none of them is written into the class
        // directory.
        for (Path jar : jars) unzip(jar, into, e -> !e.equals("META-INF/MANIFEST.MF"));
    }

    /**
     * Receives each entry's name exactly as stored in the archive, with "/" separators and no
     * leading output path.
     */
    interface EntryFilter { boolean accept(String name); }

    /**
     * Writes every accepted file entry under into. Directory entries are skipped because each
     * file's parent directories are created as it is written.
     */
    static void unzip(Path zip, Path into, EntryFilter filter) throws IOException {
        Path root = into.toAbsolutePath().normalize();
        try (InputStream in = Files.newInputStream(zip); ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.accept(e.getName())) continue;
                Path out = root.resolve(e.getName()).normalize();
                // The name is normalized against the absolute root first, so an entry such as
                // "../x" lands outside into and throws instead of being written.
                if (!out.startsWith(root)) throw new IOException("bad entry " + e.getName() + " in " + zip);
                Files.createDirectories(out.getParent());
                // Files.copy reads the ZipInputStream only to the end of the current entry, so
                // each output file gets just that entry's bytes.
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * A missing directory is a no-op. Sorting the paths in reverse puts each child before its
     * parent, for example a/b/c, a/b, a, so every directory is already empty when Files.delete
     * reaches it.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
